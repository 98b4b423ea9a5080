package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;
import views.ViewFinder;

/**
 * Binding for activity_capture_video. The root ConstraintLayout is held twice, as rootView and as
 * constraintRoot.
 */
public final class CaptureVideoBinding {
    public final ConstraintLayout constraintRoot;
    public final ProgressBar mainProgressBar;
    public final FrameLayout rootLayout;
    private final ConstraintLayout rootView;

    private CaptureVideoBinding(ConstraintLayout rootView2, ProgressBar mainProgressBar2, ConstraintLayout constraintRoot2, FrameLayout rootLayout2) {
        this.rootView = rootView2;
        this.mainProgressBar = mainProgressBar2;
        this.constraintRoot = constraintRoot2;
        this.rootLayout = rootLayout2;
    }

    public static CaptureVideoBinding bind(View rootView2) {
        int i = R.id.mainProgressBar;
        ProgressBar mainProgressBar2 = (ProgressBar) ViewFinder.findChildViewById(rootView2, i);
        if (mainProgressBar2 != null) {
            // This cast runs before root_layout is looked up. A root of another type therefore
            // fails with a ClassCastException even if root_layout is missing.
            ConstraintLayout constraintRoot2 = (ConstraintLayout) rootView2;
            i = R.id.root_layout;
            FrameLayout rootLayout2 = (FrameLayout) ViewFinder.findChildViewById(rootView2, i);
            if (rootLayout2 != null) {
                return new CaptureVideoBinding(constraintRoot2, mainProgressBar2, constraintRoot2, rootLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and no attach, so the root gets no parent layout params. The caller
     * must attach it itself.
     */
    public static CaptureVideoBinding inflate(LayoutInflater inflater) {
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
