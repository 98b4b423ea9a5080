/*
 * Binds the fragment_approve_login_success layout, including its message text view, to public
 * fields. bind checks four child ids in a fixed order: approveLoginForm,
 * approveLoginMessageTextView, closeButton, then logoImageView. It stops at the first one that is
 * absent. inflate creates the tree and then calls bind, and each instance just holds the views it
 * was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code fragment_approve_login_success.xml}. */
public final class ApproveLoginSuccessBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout approveLoginForm;
    public final TextView approveLoginMessageTextView;
    public final RelativeLayout rootLayout;
    public final ImageView closeButton;
    public final ImageView logoImageView;

    private ApproveLoginSuccessBinding(RelativeLayout rootView,
            RelativeLayout approveLoginForm,
            TextView approveLoginMessageTextView, RelativeLayout rootLayout,
            ImageView closeButton, ImageView logoImageView) {
        this.rootView = rootView;
        this.approveLoginForm = approveLoginForm;
        this.approveLoginMessageTextView = approveLoginMessageTextView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.logoImageView = logoImageView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ApproveLoginSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated without being attached and is added to parent only if
        // attachToParent is set. When the flag is false, the caller has to attach the root itself.
        View root = inflater.inflate(R.layout.fragment_approve_login_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApproveLoginSuccessBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out here with id already set to that lookup's id. For
        // example, if closeButton is absent, the two earlier views were found and logoImageView is
        // never searched.
        missingId: {
            id = R.id.approveLoginForm;
            RelativeLayout approveLoginForm = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.approveLoginForm);
            if (approveLoginForm == null) {
                break missingId;
            }

            id = R.id.approveLoginMessageTextView;
            TextView approveLoginMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.approveLoginMessageTextView);
            if (approveLoginMessageTextView == null) {
                break missingId;
            }

            // rootLayout is a cast of the root rather than a child lookup, so it needs no null
            // check. A root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeButton);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoImageView);
            if (logoImageView == null) {
                break missingId;
            }

            return new ApproveLoginSuccessBinding((RelativeLayout) rootView, approveLoginForm,
                    approveLoginMessageTextView, rootLayout, closeButton, logoImageView);
        }
        // Reached only after a break. The id becomes its full resource name for the
        // NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
