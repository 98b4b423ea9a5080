/*
 * Binds the fragment_confirm_logout layout to typed fields. inflate builds the tree, optionally
 * adds it to a parent, and hands the root to bind. bind resolves seven child views by id before it
 * builds the instance. The root is cast to RelativeLayout partway through those lookups and stored
 * as both rootView and rootContainer. A missing child ends bind with a NullPointerException naming
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmLogoutBinding {
    public final ImageView backButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ScrollView confirmLogoutForm;
    public final ProgressBar confirmLogoutProgressBar;
    public final ImageView logoBannerImage;
    public final ImageView logoImage;
    /**
     * Same object as rootView, filled from the root cast rather than from a lookup.
     */
    public final RelativeLayout rootContainer;
    private final RelativeLayout rootView;

    /**
     * Parameter order differs from field order: rootContainer comes seventh, ahead of the two logo
     * images, and bind passes its arguments to match. The two adjacent Buttons and the two
     * adjacent logo ImageViews would also compile if swapped.
     */
    private ConfirmLogoutBinding(RelativeLayout rootView, ImageView backButton, Button cancelButton, Button confirmButton, ScrollView confirmLogoutForm, ProgressBar confirmLogoutProgressBar, RelativeLayout rootContainer, ImageView logoBannerImage, ImageView logoImage) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.confirmLogoutForm = confirmLogoutForm;
        this.confirmLogoutProgressBar = confirmLogoutProgressBar;
        this.rootContainer = rootContainer;
        this.logoBannerImage = logoBannerImage;
        this.logoImage = logoImage;
    }

    public static ConfirmLogoutBinding bind(View rootView) {
        int id = R.id.backButton;
        // findChildViewById yields null when no view under the root has this id. The check below
        // turns that into the shared throw.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.confirmButton;
                Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.confirmLogoutForm;
                    ScrollView confirmLogoutForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (confirmLogoutForm != null) {
                        id = R.id.confirmLogoutProgressBar;
                        ProgressBar confirmLogoutProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (confirmLogoutProgressBar != null) {
                            // The root cast sits after five lookups. A root that is not a
                            // RelativeLayout throws ClassCastException here, so a missing logo
                            // view after this point is never reported for such a root.
                            RelativeLayout relativeLayout = (RelativeLayout) rootView;
                            id = R.id.logo_banner_image;
                            ImageView logoBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (logoBannerImage != null) {
                                id = R.id.logo_image;
                                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (logoImage != null) {
                                    return new ConfirmLogoutBinding(relativeLayout, backButton, cancelButton, confirmButton, confirmLogoutForm, confirmLogoutProgressBar, relativeLayout, logoBannerImage, logoImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with logo_image absent, the six earlier lookups and the cast pass, id holds
        // R.id.logo_image, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ConfirmLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout parameters and the attach is done
        // below. If attachToParent is true and parent is null, addView fails with
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_confirm_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child throws after the view has already been
        // added to parent.
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
