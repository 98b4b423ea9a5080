/*
 * Binds the novice guide screen: a close button, a next-step button, an image inside a container,
 * a progress bar and an area for paging dots. inflate inflates the layout and passes the root to
 * bind, which checks six child ids in a fixed order and builds the binding only when none is
 * missing. contentLayout is the root itself, cast to RelativeLayout, and not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class NoviceBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root.
     */
    public final RelativeLayout contentLayout;

    public final ImageView closeButton;

    public final Button nextStepButton;

    /**
     * A child RelativeLayout found by the noviceContainer id, distinct from the root and from
     * contentLayout.
     */
    public final RelativeLayout noviceContainer;

    public final ImageView noviceImage;

    public final ProgressBar progressBar;

    public final LinearLayout pagingDotArea;

    /**
     * closeButton and noviceImage are both ImageViews, so swapping them in the call from bind
     * would compile and cross the two fields; keep the call matched to this order.
     */
    private NoviceBinding(RelativeLayout rootView, ImageView closeButton,
            Button nextStepButton, RelativeLayout noviceContainer,
            ImageView noviceImage, ProgressBar progressBar,
            RelativeLayout contentLayout, LinearLayout pagingDotArea) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.nextStepButton = nextStepButton;
        this.noviceContainer = noviceContainer;
        this.noviceImage = noviceImage;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.pagingDotArea = pagingDotArea;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot stays false during inflation so a non-null parent only supplies layout
     * parameters; the root is added afterwards when attachToParent is true, which needs a non-null
     * parent.
     */
    public static NoviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_novice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoviceBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so the code after this block can name whichever view
        // was missing.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.nextStepButton;
                // Cast to Button; a view with this id of another type throws ClassCastException
                // instead of the missing-view error.
                Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (nextStepButton != null) {
                    id = R.id.noviceContainer;
                    RelativeLayout noviceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (noviceContainer != null) {
                        id = R.id.noviceImageView;
                        ImageView noviceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (noviceImage != null) {
                            id = R.id.noviceProgressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // A cast of the root, not a lookup; id is left on the progress bar
                                // id and this step cannot be the one reported missing.
                                RelativeLayout contentLayout = (RelativeLayout) rootView;
                                id = R.id.pagingDotArea;
                                LinearLayout pagingDotArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (pagingDotArea != null) {
                                    return new NoviceBinding((RelativeLayout) rootView, closeButton, nextStepButton,
                                            noviceContainer, noviceImage, progressBar, contentLayout, pagingDotArea);
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached with id on the first lookup that returned null; for example, a layout without
        // pagingDotArea reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
