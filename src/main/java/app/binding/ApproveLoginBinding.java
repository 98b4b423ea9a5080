/*
 * Binds the views of the fragment_approve_login layout to typed final fields, so callers reach
 * them without repeated id lookups. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order, then either builds the binding or throws an
 * exception naming the first id it could not find. The binding holds only references into the
 * inflated tree, and getRoot returns that tree's root.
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
import androidx.viewbinding.ViewBindings;

import com.pc.therichlife.pc.R;

public final class ApproveLoginBinding {
    /**
     * Holds the same object as contentRoot, because bind passes the one root view, cast to
     * RelativeLayout, for both.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout approveLoginForm;

    public final TextView approveLoginMessageTextView;

    public final ProgressBar approveLoginProgressBar;

    public final RelativeLayout contentRoot;

    public final LinearLayout cancelButton;

    public final ImageView logoImageView;

    public final LinearLayout okButton;

    public final TextView usernameTextView;

    private ApproveLoginBinding(RelativeLayout rootView, RelativeLayout approveLoginForm,
            TextView approveLoginMessageTextView, ProgressBar approveLoginProgressBar,
            RelativeLayout contentRoot, LinearLayout cancelButton, ImageView logoImageView,
            LinearLayout okButton, TextView usernameTextView) {
        this.rootView = rootView;
        this.approveLoginForm = approveLoginForm;
        this.approveLoginMessageTextView = approveLoginMessageTextView;
        this.approveLoginProgressBar = approveLoginProgressBar;
        this.contentRoot = contentRoot;
        this.cancelButton = cancelButton;
        this.logoImageView = logoImageView;
        this.okButton = okButton;
        this.usernameTextView = usernameTextView;
    }

    public static ApproveLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the caller's flag is applied afterwards
        // with addView. When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_approve_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ApproveLoginBinding.bind(root);
    }

    public static ApproveLoginBinding bind(View rootView) {
        // Each lookup stores its id here before searching, so a break out of the labeled block
        // leaves the id of the view that was not found. Lookups run in declaration order, so only
        // the first missing view is reported.
        int id;
        missingId: {
            id = R.ViewIds.approveLoginForm;
            // findChildViewById searches below rootView, not rootView itself. The cast throws
            // ClassCastException if the layout gives this id a different view type.
            RelativeLayout approveLoginForm = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (approveLoginForm == null) {
                break missingId;
            }

            id = R.ViewIds.approveLoginMessageTextView;
            TextView approveLoginMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (approveLoginMessageTextView == null) {
                break missingId;
            }

            id = R.ViewIds.approveLoginProgressBar;
            ProgressBar approveLoginProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (approveLoginProgressBar == null) {
                break missingId;
            }

            // The root needs no lookup. The cast fails with ClassCastException if the layout root
            // is not a RelativeLayout.
            RelativeLayout contentRoot = (RelativeLayout) rootView;

            id = R.ViewIds.cancelButton;
            LinearLayout cancelButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.ViewIds.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.ViewIds.okButton;
            LinearLayout okButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.ViewIds.usernameTextView;
            TextView usernameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameTextView == null) {
                break missingId;
            }

            return new ApproveLoginBinding((RelativeLayout) rootView, approveLoginForm,
                    approveLoginMessageTextView, approveLoginProgressBar, contentRoot, cancelButton,
                    logoImageView, okButton, usernameTextView);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
