/*
 * Wraps the activity_main layout and gives callers typed references to its bottom navigation bar,
 * progress bar, FrameLayout child and web view. Both inflate overloads build the view tree without
 * attaching it, add it to a parent when asked, and then pass it to bind. bind resolves the
 * children by id in a fixed order and throws on the first one it cannot find. After that, the
 * object only holds these references, and getRoot returns the same top view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    /**
     * Same object as mainLayout. bind casts the passed view to ConstraintLayout, so a layout whose
     * top element is another type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final ProgressBar mainProgressBar;

    public final ConstraintLayout mainLayout;

    public final FrameLayout rootLayout;

    public final WebView userAgent;

    private ActivityMainBinding(ConstraintLayout rootView,
            BottomNavigationView bottomNavigationView, ProgressBar mainProgressBar,
            ConstraintLayout mainLayout, FrameLayout rootLayout,
            WebView userAgent) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.mainProgressBar = mainProgressBar;
        this.mainLayout = mainLayout;
        this.rootLayout = rootLayout;
        this.userAgent = userAgent;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is given attach false and attaching is done by addView below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigationView);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.mainProgressBar;
            ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mainProgressBar);
            if (mainProgressBar == null) {
                break missingId;
            }

            // The root itself becomes mainLayout rather than being looked up by id, so no
            // missing-view check covers it.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.root_layout);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.userAgent;
            WebView userAgent = (WebView) ViewBindings.findChildViewById(rootView, R.id.userAgent);
            if (userAgent == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
                  mainProgressBar, mainLayout, rootLayout, userAgent);
        }

        // For example, if the web view lacks its id, id still holds R.id.userAgent and the message
        // ends with the name in package:id/entry form, such as id/userAgent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
