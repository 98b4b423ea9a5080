/*
 * Wraps the activity_post_media_item_preview layout and exposes its progress bar, its top
 * ConstraintLayout and a FrameLayout child. inflate creates the tree unattached, optionally adds
 * it to a parent, and passes it to bind. bind checks the two looked-up children in order and
 * throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPostMediaItemPreviewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar mainProgressBar;

    /**
     * Not looked up by id: bind stores the root view here, so this is the same object getRoot
     * returns.
     */
    public final ConstraintLayout mainLayout;

    public final FrameLayout rootLayout;

    private ActivityPostMediaItemPreviewBinding(ConstraintLayout rootView,
            ProgressBar mainProgressBar, ConstraintLayout mainLayout,
            FrameLayout rootLayout) {
        this.rootView = rootView;
        this.mainProgressBar = mainProgressBar;
        this.mainLayout = mainLayout;
        this.rootLayout = rootLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPostMediaItemPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPostMediaItemPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and adding happens below. When parent is non-null it still
        // shapes the root's layout params, even if the root is never attached.
        View root = inflater.inflate(R.layout.activity_post_media_item_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPostMediaItemPreviewBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.mainProgressBar;
            ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mainProgressBar);
            if (mainProgressBar == null) {
                break missingId;
            }

            // The cast runs before the root_layout lookup, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.root_layout);
            if (rootLayout == null) {
                break missingId;
            }

            return new ActivityPostMediaItemPreviewBinding((ConstraintLayout) rootView, mainProgressBar,
                  mainLayout, rootLayout);
        }

        // Reached only through a break. With mainProgressBar found but root_layout absent, id is
        // R.id.root_layout and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
