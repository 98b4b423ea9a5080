/*
 * Binds the web access layout. The root ConstraintLayout, which is also exposed as container,
 * holds a progress bar and a FrameLayout under the root_layout id. bind looks up those two
 * children in order and throws a NullPointerException naming the first one missing. The
 * one-argument inflate inflates with no parent.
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

public final class WebAccessBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, filled by casting the root, not by an id lookup.
     */
    public final ConstraintLayout container;

    /**
     * A child FrameLayout found by the root_layout id; despite the name, it is not the root view.
     */
    public final FrameLayout rootLayout;

    public final ProgressBar progressBar;

    private WebAccessBinding(ConstraintLayout rootView, ConstraintLayout container,
            FrameLayout rootLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the addView branch is skipped and no parent supplies
     * layout parameters.
     */
    public static WebAccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebAccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebAccessBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mainProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // A cast, so id keeps the mainProgressBar id, and a root that is not a
                // ConstraintLayout throws ClassCastException.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.root_layout;
                FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (rootLayout != null) {
                    return new WebAccessBinding((ConstraintLayout) rootView, container, rootLayout, progressBar);
                }
            }
        }
        // Reached when a lookup returned null; for example, a missing FrameLayout reports the
        // root_layout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
