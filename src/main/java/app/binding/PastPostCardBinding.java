/*
 * Binds the fragment_past_post_card layout: a headerView, a backButton, a LinearLayout container,
 * a ProgressBar and a RecyclerView. inflate creates the tree and hands it to bind. bind resolves
 * five child ids in order and throws on the first one missing. The root itself becomes rootLayout,
 * so getRoot() and rootLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code fragment_past_post_card.xml}. */
public final class PastPostCardBinding {
    private final RelativeLayout rootView;
    public final ImageView backButton;
    /**
     * Bound as its own field alongside backButton, and bind requires both.
     */
    public final RelativeLayout headerView;
    public final RelativeLayout rootLayout;
    public final LinearLayout pastPostCardContainer;
    public final ProgressBar pastPostCardProgressBar;
    /**
     * The list view is exposed as is; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;

    private PastPostCardBinding(RelativeLayout rootView, ImageView backButton,
            RelativeLayout headerView, RelativeLayout rootLayout,
            LinearLayout pastPostCardContainer,
            ProgressBar pastPostCardProgressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.pastPostCardContainer = pastPostCardContainer;
        this.pastPostCardProgressBar = pastPostCardProgressBar;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PastPostCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params during inflation; attachment happens below when
        // requested.
        View root = inflater.inflate(R.layout.fragment_past_post_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PastPostCardBinding bind(View rootView) {
        int id;
        // id is assigned before each search so that a break leaves the id of the missing view. For
        // example, if recyclerView is absent, the first four views were found and id equals
        // R.id.recyclerView.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.headerView;
            RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            // The root is cast rather than looked up. This runs only after backButton and
            // headerView were found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.pastPostCardContainer;
            LinearLayout pastPostCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pastPostCardContainer);
            if (pastPostCardContainer == null) {
                break missingId;
            }

            id = R.id.pastPostCardProgressBar;
            ProgressBar pastPostCardProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pastPostCardProgressBar);
            if (pastPostCardProgressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The view must be an androidx RecyclerView; the cast throws ClassCastException for
            // any other view type.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            return new PastPostCardBinding((RelativeLayout) rootView, backButton, headerView, rootLayout,
                    pastPostCardContainer, pastPostCardProgressBar, recyclerView);
        }
        // Converts the recorded id to a resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
