/*
 * Binds the fragment_register_personal_info layout to typed views: name, surname and nickname
 * EditTexts, month and year Spinners, logo images, next-step and back controls, a progress bar and
 * a ScrollView form. inflate builds the tree and calls bind. bind resolves each child by id in
 * order, casts it and constructs the holder, or throws a NullPointerException naming the first id
 * it did not find. Each instance only holds these final references.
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
import android.widget.Spinner;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class RegisterPersonalInfoBinding {

    /**
     * Same object as rootLayout, which bind passes in both slots.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final RelativeLayout buttonPanel;

    public final ImageView logoBannerImage;

    public final ImageView logoImage;

    /**
     * monthSpinner and yearSpinner are separate Spinner fields bound from their own ids; nothing
     * here sets their contents.
     */
    public final Spinner monthSpinner;

    public final EditText nameField;

    public final Button nextStepButton;

    public final EditText nicknameField;

    public final ScrollView registerForm;

    public final ProgressBar registerProgressBar;

    public final RelativeLayout rootLayout;

    public final EditText surnameField;

    public final Spinner yearSpinner;

    /**
     * Fourteen parameters in field order; several share a type (three EditTexts, two Spinners,
     * three RelativeLayouts), so the argument order in bind must match exactly.
     */
    private RegisterPersonalInfoBinding(RelativeLayout rootView,
            ImageView backButton, RelativeLayout buttonPanel,
            ImageView logoBannerImage, ImageView logoImage,
            Spinner monthSpinner, EditText nameField,
            Button nextStepButton, EditText nicknameField,
            ScrollView registerForm, ProgressBar registerProgressBar,
            RelativeLayout rootLayout, EditText surnameField,
            Spinner yearSpinner) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonPanel = buttonPanel;
        this.logoBannerImage = logoBannerImage;
        this.logoImage = logoImage;
        this.monthSpinner = monthSpinner;
        this.nameField = nameField;
        this.nextStepButton = nextStepButton;
        this.nicknameField = nicknameField;
        this.registerForm = registerForm;
        this.registerProgressBar = registerProgressBar;
        this.rootLayout = rootLayout;
        this.surnameField = surnameField;
        this.yearSpinner = yearSpinner;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent is only used for layout params during inflation unless attachToParent is true, in
     * which case addView needs it non-null.
     */
    public static RegisterPersonalInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so bind always receives the inflated layout root rather
        // than parent.
        View root = inflater.inflate(R.layout.fragment_register_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null; e.g. if nameField and yearSpinner are both absent, nameField
     * is reported because it is checked first.
     */
    public static RegisterPersonalInfoBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            // id carries the id of the current lookup so the code after the block can name it.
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

            id = R.id.monthSpinner;
            // A Spinner cast on a view of another type throws ClassCastException here rather than
            // the missing-view message.
            Spinner monthSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.monthSpinner);
            if (monthSpinner == null) {
                break missingId;
            }

            id = R.id.nameField;
            EditText nameField = (EditText) ViewBindings.findChildViewById(rootView, R.id.nameField);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.nextStepButton;
            Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, R.id.nextStepButton);
            if (nextStepButton == null) {
                break missingId;
            }

            id = R.id.nicknameField;
            EditText nicknameField = (EditText) ViewBindings.findChildViewById(rootView, R.id.nicknameField);
            if (nicknameField == null) {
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

            // The root cast sits between the registerProgressBar and surnameField lookups, so a
            // wrong root type is hit before surnameField or yearSpinner is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.surnameField;
            EditText surnameField = (EditText) ViewBindings.findChildViewById(rootView, R.id.surnameField);
            if (surnameField == null) {
                break missingId;
            }

            id = R.id.yearSpinner;
            Spinner yearSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.yearSpinner);
            if (yearSpinner == null) {
                break missingId;
            }

            // rootLayout appears first and again in the twelfth position, filling both the private
            // root and the public field.
            return new RegisterPersonalInfoBinding(rootLayout, backButton,
                    buttonPanel, logoBannerImage, logoImage, monthSpinner, nameField,
                    nextStepButton, nicknameField, registerForm, registerProgressBar, rootLayout,
                    surnameField, yearSpinner);
        }
        // Reached only via break; getResourceName converts the stored id to its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
