/*
 * Binds the fragment_register_password layout to typed views: two password EditTexts, three tick
 * image and text pairs, logo images, a next-step button, a progress bar and a ScrollView form.
 * inflate builds the tree from the layout and calls bind. bind looks up all fifteen children by id
 * before it casts the root, then hands everything to the private constructor. Any absent id stops
 * bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class RegisterPasswordBinding {

    /**
     * Same object as rootLayout; the constructor receives the cast root in both its first and last
     * positions.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final RelativeLayout buttonPanel;

    /**
     * Bound from ic_tick_image1; the 2 and 3 fields come from ids with the matching suffix, so
     * renaming an id in the layout means the matching lookup in bind must change too.
     */
    public final ImageView icTickImage1;

    public final ImageView icTickImage2;

    public final ImageView icTickImage3;

    public final TextView icTickWord1;

    public final TextView icTickWord2;

    public final TextView icTickWord3;

    public final ImageView logoBannerImage;

    public final ImageView logoImage;

    public final Button nextStepButton;

    public final EditText passwordAgainField;

    public final EditText passwordField;

    public final ScrollView registerForm;

    public final ProgressBar registerProgressBar;

    public final RelativeLayout rootLayout;

    /**
     * Seventeen parameters, many sharing a type; only bind calls this, and a swapped argument of
     * the same type would still compile.
     */
    private RegisterPasswordBinding(RelativeLayout rootView, ImageView backButton,
            RelativeLayout buttonPanel, ImageView icTickImage1,
            ImageView icTickImage2, ImageView icTickImage3,
            TextView icTickWord1, TextView icTickWord2,
            TextView icTickWord3, ImageView logoBannerImage,
            ImageView logoImage, Button nextStepButton,
            EditText passwordAgainField, EditText passwordField,
            ScrollView registerForm, ProgressBar registerProgressBar,
            RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonPanel = buttonPanel;
        this.icTickImage1 = icTickImage1;
        this.icTickImage2 = icTickImage2;
        this.icTickImage3 = icTickImage3;
        this.icTickWord1 = icTickWord1;
        this.icTickWord2 = icTickWord2;
        this.icTickWord3 = icTickWord3;
        this.logoBannerImage = logoBannerImage;
        this.logoImage = logoImage;
        this.nextStepButton = nextStepButton;
        this.passwordAgainField = passwordAgainField;
        this.passwordField = passwordField;
        this.registerForm = registerForm;
        this.registerProgressBar = registerProgressBar;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the cast root view that bind received.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false the root is returned detached and parent may be null; with true,
     * parent must be non-null because addView is called on it.
     */
    public static RegisterPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that attachment, if any, goes through the explicit
        // addView.
        View root = inflater.inflate(R.layout.fragment_register_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order; the first null lookup ends the block and the id set just before
     * it is reported.
     */
    public static RegisterPasswordBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            // id is reassigned before every lookup; on success it is simply overwritten by the
            // next one.
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buttonPanel;
            RelativeLayout buttonPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buttonPanel);
            if (buttonPanel == null) {
                break missingId;
            }

            // Resource ids keep underscores, as in ic_tick_image1, while the field names drop
            // them; each lookup pairs the two explicitly.
            id = R.id.ic_tick_image1;
            ImageView icTickImage1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_tick_image1);
            if (icTickImage1 == null) {
                break missingId;
            }

            id = R.id.ic_tick_image2;
            ImageView icTickImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_tick_image2);
            if (icTickImage2 == null) {
                break missingId;
            }

            id = R.id.ic_tick_image3;
            ImageView icTickImage3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_tick_image3);
            if (icTickImage3 == null) {
                break missingId;
            }

            id = R.id.ic_tick_word1;
            TextView icTickWord1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ic_tick_word1);
            if (icTickWord1 == null) {
                break missingId;
            }

            id = R.id.ic_tick_word2;
            TextView icTickWord2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ic_tick_word2);
            if (icTickWord2 == null) {
                break missingId;
            }

            id = R.id.ic_tick_word3;
            TextView icTickWord3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ic_tick_word3);
            if (icTickWord3 == null) {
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

            id = R.id.nextStepButton;
            Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, R.id.nextStepButton);
            if (nextStepButton == null) {
                break missingId;
            }

            id = R.id.passwordAgainField;
            // passwordAgainField is looked up before passwordField, so with both absent the
            // message names passwordAgainField.
            EditText passwordAgainField = (EditText) ViewBindings.findChildViewById(rootView, R.id.passwordAgainField);
            if (passwordAgainField == null) {
                break missingId;
            }

            id = R.id.passwordField;
            EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, R.id.passwordField);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.registerForm;
            ScrollView registerForm = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.registerForm);
            if (registerForm == null) {
                break missingId;
            }

            id = R.id.registerProgressBar;
            ProgressBar registerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView,
                    R.id.registerProgressBar);
            if (registerProgressBar == null) {
                break missingId;
            }

            // The root is cast only after all fifteen lookups, so a layout whose root is not a
            // RelativeLayout but which lacks a child reports the missing id first; with all
            // children present it throws ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new RegisterPasswordBinding(rootLayout, backButton, buttonPanel,
                    icTickImage1, icTickImage2, icTickImage3, icTickWord1, icTickWord2, icTickWord3,
                    logoBannerImage, logoImage, nextStepButton, passwordAgainField, passwordField,
                    registerForm, registerProgressBar, rootLayout);
        }
        // Reached only via break; the resource name of id is appended to the fixed message, giving
        // the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
