/*
 * Binds the activity_capture_video layout to typed fields. inflate builds the view tree and
 * optionally adds it to a parent. bind then looks up the progress bar and the frame layout under
 * the root and throws if either is absent. The root is stored twice, as rootView and as
 * constraintRoot.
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

public final class CaptureVideoBinding {
    public final ConstraintLayout constraintRoot;
    public final ProgressBar mainProgressBar;
    public final FrameLayout rootLayout;
    private final ConstraintLayout rootView;

    private CaptureVideoBinding(ConstraintLayout rootView, ProgressBar mainProgressBar, ConstraintLayout constraintRoot, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.mainProgressBar = mainProgressBar;
        this.constraintRoot = constraintRoot;
        this.rootLayout = rootLayout;
    }

    public static CaptureVideoBinding bind(View rootView) {
        int id = R.id.mainProgressBar;
        ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (mainProgressBar != null) {
            // The root is cast between the two lookups. A root that is not a ConstraintLayout
            // throws ClassCastException here, before root_layout is checked. A missing
            // mainProgressBar is reported ahead of either.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout != null) {
                return new CaptureVideoBinding(constraintRoot, mainProgressBar, constraintRoot, rootLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CaptureVideoBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so no parent layout parameters are applied to the
        // inflated root.
        return inflate(inflater, null, false);
    }

    public static CaptureVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_capture_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
