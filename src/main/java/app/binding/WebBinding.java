/*
 * Binds the web page layout: the root ConstraintLayout, also exposed as container, a progress
 * indicator and a WebView. inflate inflates the layout and passes the root to bind, which finds
 * the two children by id and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class WebBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind sets it by casting the root.
     */
    public final ConstraintLayout container;

    public final ProgressBar progressIndicator;

    public final WebView webView;

    private WebBinding(ConstraintLayout rootView, ConstraintLayout container,
            ProgressBar progressIndicator, WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent with attachToParent false, so the addView step never runs on a null
     * parent.
     */
    public static WebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressIndicator;
            ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator != null) {
                // Cast of the root, not a lookup, so id stays on the progressIndicator id; a root
                // of another type throws ClassCastException here.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new WebBinding((ConstraintLayout) rootView, container, progressIndicator, webView);
                }
            }
        }
        // Reports the resource name of the id that failed; for example, a layout without the
        // WebView reports the webView name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
