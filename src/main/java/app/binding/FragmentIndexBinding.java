/*
 * Binds the fragment_index layout, a RelativeLayout holding three buttons, three image views, a
 * progress bar, a text view and a nested RelativeLayout. Only the three-argument inflate exists,
 * so callers always supply the parent and decide whether the root is attached. bind looks up nine
 * children in a fixed order and casts each to its declared widget type. It builds the object only
 * when all nine are present, and reports the first absent id in a NullPointerException. The fields
 * cannot change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentIndexBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final Button bioAuthButton;

    public final ProgressBar indexProgressBar;

    /**
     * A child found by its own id, distinct from the root view.
     */
    public final RelativeLayout indexView;

    public final ImageView languageIcon;

    public final ImageView logoBannerImage;

    public final ImageView logoImage;

    public final Button logonButton;

    public final TextView noBioOptionAvailText;

    public final Button registerButton;

    private FragmentIndexBinding(RelativeLayout rootView, Button bioAuthButton,
            ProgressBar indexProgressBar, RelativeLayout indexView,
            ImageView languageIcon, ImageView logoBannerImage,
            ImageView logoImage, Button logonButton,
            TextView noBioOptionAvailText, Button registerButton) {
        this.rootView = rootView;
        this.bioAuthButton = bioAuthButton;
        this.indexProgressBar = indexProgressBar;
        this.indexView = indexView;
        this.languageIcon = languageIcon;
        this.logoBannerImage = logoBannerImage;
        this.logoImage = logoImage;
        this.logonButton = logonButton;
        this.noBioOptionAvailText = noBioOptionAvailText;
        this.registerButton = registerButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise the addView below
        // throws.
        View root = inflater.inflate(R.layout.fragment_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIndexBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are missing the message names the
            // earliest, for example bioAuthButton before registerButton.
            id = R.id.bioAuthButton;
            Button bioAuthButton = (Button) ViewBindings.findChildViewById(rootView, R.id.bioAuthButton);
            if (bioAuthButton == null) {
                break missingId;
            }

            id = R.id.indexProgressBar;
            // A view found under this id but of another class fails the cast with
            // ClassCastException instead of producing the missing-view error.
            ProgressBar indexProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.indexProgressBar);
            if (indexProgressBar == null) {
                break missingId;
            }

            id = R.id.indexView;
            RelativeLayout indexView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.indexView);
            if (indexView == null) {
                break missingId;
            }

            id = R.id.languageIcon;
            ImageView languageIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.languageIcon);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.logo_banner_image;
            ImageView logoBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_banner_image);
            if (logoBannerImage == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_image);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.logonButton;
            Button logonButton = (Button) ViewBindings.findChildViewById(rootView, R.id.logonButton);
            if (logonButton == null) {
                break missingId;
            }

            id = R.id.noBioOptionAvailText;
            TextView noBioOptionAvailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.noBioOptionAvailText);
            if (noBioOptionAvailText == null) {
                break missingId;
            }

            id = R.id.registerButton;
            Button registerButton = (Button) ViewBindings.findChildViewById(rootView, R.id.registerButton);
            if (registerButton == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a root of the wrong type
            // surfaces after the missing-view checks have passed.
            return new FragmentIndexBinding((RelativeLayout) rootView, bioAuthButton,
                  indexProgressBar, indexView, languageIcon, logoBannerImage,
                  logoImage, logonButton, noBioOptionAvailText,
                  registerButton);
        }

        // Turns the int id into its resource name, so the message reads like
        // package:id/logonButton rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
