/*
 * Maps the views of the fragment_approve_login_failed layout to typed final fields. inflate
 * creates the view tree and passes it to bind. bind looks up each required child by id and either
 * builds an instance or throws, naming the first view it could not find. rootLayout is the root
 * view itself, so rootLayout and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code fragment_approve_login_failed.xml}. */
public final class ApproveLoginFailedBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout approveLoginForm;
    public final RelativeLayout rootLayout;
    public final ImageView closeButton;
    public final ImageView logoImageView;

    private ApproveLoginFailedBinding(RelativeLayout rootView,
            RelativeLayout approveLoginForm, RelativeLayout rootLayout,
            ImageView closeButton, ImageView logoImageView) {
        this.rootView = rootView;
        this.approveLoginForm = approveLoginForm;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.logoImageView = logoImageView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ApproveLoginFailedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the view. The view is
        // added by hand only when asked, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_approve_login_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApproveLoginFailedBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so a break out of this block leaves id holding the id
        // of the view that was not found. Only the first absent view in this order is reported.
        missingId: {
            id = R.id.approveLoginForm;
            RelativeLayout approveLoginForm = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.approveLoginForm);
            if (approveLoginForm == null) {
                break missingId;
            }

            // The root itself serves as rootLayout, so there is no lookup and no null check. A
            // root that is not a RelativeLayout throws ClassCastException here instead of the
            // missing-view exception.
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

            return new ApproveLoginFailedBinding((RelativeLayout) rootView, approveLoginForm,
                    rootLayout, closeButton, logoImageView);
        }
        // getResourceName turns the numeric id into a string of the form package:id/closeButton
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
