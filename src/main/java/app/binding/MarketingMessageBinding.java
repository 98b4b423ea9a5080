/*
 * Holds the views of the marketing message screen after inflation: a top bar with back and share
 * buttons and a title, a display container, a list, a progress bar and a text for the empty case.
 * inflate inflates the layout and passes the root to bind, which looks up eight children by id in
 * a fixed order and builds the binding only when none is missing. contentLayout is the root
 * itself, cast to RelativeLayout, and is not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class MarketingMessageBinding {
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final LinearLayout displayContainer;

    /**
     * Same object as rootView; filled by casting the root in bind, so it cannot be reported as
     * missing.
     */
    public final RelativeLayout contentLayout;

    public final TextView noMessageText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final ImageView shareButton;

    public final TextView titleText;

    public final RelativeLayout topBar;

    /**
     * Parameter order differs from field order, and several neighbours share a type; backButton
     * and shareButton are both ImageViews, so swapping them in the call from bind would compile
     * and wire the wrong buttons.
     */
    private MarketingMessageBinding(RelativeLayout rootView, ImageView backButton,
            LinearLayout displayContainer, RelativeLayout contentLayout,
            TextView noMessageText, ProgressBar progressBar, RecyclerView recyclerView,
            ImageView shareButton, TextView titleText, RelativeLayout topBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.displayContainer = displayContainer;
        this.contentLayout = contentLayout;
        this.noMessageText = noMessageText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so that a non-null parent only supplies layout parameters, then
     * calls addView itself if asked; passing attachToParent true with a null parent throws.
     */
    public static MarketingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_marketing_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarketingMessageBinding bind(View rootView) {
        // Holds whichever id is being checked; the labelled block exits as soon as a lookup yields
        // null, leaving id on the missing view.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.displayContainer;
                LinearLayout displayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (displayContainer != null) {
                    // Casting the root here needs no id, so id still holds the displayContainer
                    // id; this line can fail only with ClassCastException, never with the
                    // missing-view message.
                    RelativeLayout contentLayout = (RelativeLayout) rootView;
                    id = R.id.noMessageTextView;
                    TextView noMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (noMessageText != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.shareButton;
                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (shareButton != null) {
                                    id = R.id.title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.topbar;
                                        RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (topBar != null) {
                                            // Only reached when all eight lookups succeeded; with
                                            // several missing views, the nested order means the
                                            // earliest one, starting from the back button, is the
                                            // one named.
                                            return new MarketingMessageBinding((RelativeLayout) rootView, backButton,
                                                    displayContainer, contentLayout, noMessageText, progressBar,
                                                    recyclerView, shareButton, titleText, topBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Looks up the resource name of the failing id to build the message; for example, a layout
        // with no recycler view reports the recyclerView name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
