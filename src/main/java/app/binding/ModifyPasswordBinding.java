/*
 * Binds the change-password form: three password fields, a done button, a back button, three tick
 * images with three tick words, a scrolling form and a progress bar. inflate inflates the layout
 * and passes the root to bind, which runs thirteen id lookups in a fixed order and builds the
 * binding only if all succeed. The first lookup that returns null ends bind with a
 * NullPointerException naming that id. contentLayout is not looked up; it is the root itself cast
 * to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ModifyPasswordBinding {
    private final RelativeLayout rootView;

    public final ImageView backButton;

    /**
     * Same object as rootView; bind assigns it inside the constructor call rather than by id.
     */
    public final RelativeLayout contentLayout;

    public final EditText currentPasswordField;

    public final TextView doneButton;

    /**
     * Tick images and tick words are bound by numbered ids, ic_tick_image1 to 3 and ic_tick_word1
     * to 3, and the digit in each field name matches the digit in its id.
     */
    public final ImageView tickImage1;

    public final ImageView tickImage2;

    public final ImageView tickImage3;

    public final TextView tickWord1;

    public final TextView tickWord2;

    public final TextView tickWord3;

    public final EditText passwordAgainField;

    public final EditText passwordField;

    public final ProgressBar progressBar;

    public final NestedScrollView userProfileForm;

    /**
     * The order here differs from the field order, with contentLayout last; it holds three
     * EditTexts and several ImageViews and TextViews, so swapping passwordField and
     * passwordAgainField in the call from bind would compile and silently exchange the two fields.
     */
    private ModifyPasswordBinding(RelativeLayout rootView, ImageView backButton,
            EditText currentPasswordField, TextView doneButton, ImageView tickImage1,
            ImageView tickImage2, ImageView tickImage3, TextView tickWord1,
            TextView tickWord2, TextView tickWord3, EditText passwordAgainField,
            EditText passwordField, NestedScrollView userProfileForm,
            ProgressBar progressBar, RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.currentPasswordField = currentPasswordField;
        this.doneButton = doneButton;
        this.tickImage1 = tickImage1;
        this.tickImage2 = tickImage2;
        this.tickImage3 = tickImage3;
        this.tickWord1 = tickWord1;
        this.tickWord2 = tickWord2;
        this.tickWord3 = tickWord3;
        this.passwordAgainField = passwordAgainField;
        this.passwordField = passwordField;
        this.userProfileForm = userProfileForm;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is always false during inflation, so a non-null parent only provides layout
     * parameters; the root is added afterwards if attachToParent is true, and parent must then be
     * non-null.
     */
    public static ModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_profile_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModifyPasswordBinding bind(View rootView) {
        // Set before each lookup so that, when control leaves the labelled block early, it names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.currentPasswordField;
                EditText currentPasswordField = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (currentPasswordField != null) {
                    id = R.id.doneButton;
                    TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (doneButton != null) {
                        id = R.id.ic_tick_image1;
                        ImageView tickImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (tickImage1 != null) {
                            id = R.id.ic_tick_image2;
                            ImageView tickImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (tickImage2 != null) {
                                id = R.id.ic_tick_image3;
                                ImageView tickImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (tickImage3 != null) {
                                    id = R.id.ic_tick_word1;
                                    TextView tickWord1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tickWord1 != null) {
                                        id = R.id.ic_tick_word2;
                                        TextView tickWord2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tickWord2 != null) {
                                            id = R.id.ic_tick_word3;
                                            TextView tickWord3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tickWord3 != null) {
                                                id = R.id.passwordAgainField;
                                                // The repeat field is looked up before the main
                                                // password field, so if both are missing the error
                                                // names passwordAgainField.
                                                EditText passwordAgainField = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (passwordAgainField != null) {
                                                    id = R.id.passwordField;
                                                    EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (passwordField != null) {
                                                        id = R.id.userProfileForm;
                                                        NestedScrollView userProfileForm = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (userProfileForm != null) {
                                                            id = R.id.userProfileProgressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                            if (progressBar != null) {
                                                                // Java evaluates arguments left to right, so the
                                                                // assignment inside the first argument sets
                                                                // contentLayout before the last argument reads it;
                                                                // moving that assignment after its use would no
                                                                // longer compile, because contentLayout would not be
                                                                // definitely assigned.
                                                                RelativeLayout contentLayout;
                                                                return new ModifyPasswordBinding((RelativeLayout) (contentLayout = (RelativeLayout) rootView), backButton, currentPasswordField, doneButton, tickImage1, tickImage2,
                                                                        tickImage3, tickWord1, tickWord2, tickWord3, passwordAgainField, passwordField,
                                                                        userProfileForm, progressBar, contentLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached with id holding the first id whose lookup returned null; for example, a layout
        // without the scroll form reports the userProfileForm name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
