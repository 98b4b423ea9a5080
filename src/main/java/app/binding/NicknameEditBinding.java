/*
 * Binds the nickname edit screen: a back button, a done button, the nickname field, the form, a
 * progress bar and two labels. inflate inflates the layout and hands the root to bind, which
 * checks six child ids in a fixed order and throws a NullPointerException naming the first missing
 * one. contentLayout is the root itself cast to RelativeLayout, so a returned binding has it and
 * rootView pointing at one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class NicknameEditBinding {
    private final RelativeLayout rootView;

    public final ImageView backButton;

    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup.
     */
    public final RelativeLayout contentLayout;

    public final TextView doneButton;

    public final EditText nicknameField;

    public final ProgressBar progressBar;

    public final LinearLayout userProfileForm;

    /**
     * Bound to the wordCount id, while wordLabel is bound to the word id.
     */
    public final TextView wordCountLabel;

    public final TextView wordLabel;

    /**
     * Parameter order differs from field order, and wordLabel and wordCountLabel are both
     * TextViews; swapping them in the call from bind compiles silently, so keep the call in this
     * order.
     */
    private NicknameEditBinding(RelativeLayout rootView, ImageView backButton,
            TextView doneButton, EditText nicknameField, LinearLayout userProfileForm,
            ProgressBar progressBar, RelativeLayout contentLayout, TextView wordLabel,
            TextView wordCountLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.nicknameField = nicknameField;
        this.userProfileForm = userProfileForm;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.wordLabel = wordLabel;
        this.wordCountLabel = wordCountLabel;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so a non-null parent only lends layout parameters, then
     * adds the root itself if requested; parent must be non-null when attachToParent is true.
     */
    public static NicknameEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_profile_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NicknameEditBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a null result that leaves this block keeps the
        // missing view's id for the message.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.doneButton;
                TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (doneButton != null) {
                    id = R.id.nicknameTextView;
                    // The nicknameTextView id is cast to EditText; if the layout gives that id to
                    // a view of another type, this throws ClassCastException rather than the
                    // missing-view error.
                    EditText nicknameField = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (nicknameField != null) {
                        id = R.id.userProfileForm;
                        LinearLayout userProfileForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (userProfileForm != null) {
                            id = R.id.userProfileProgressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // A cast, not a lookup, so id still holds the progress bar id;
                                // only ClassCastException can arise here.
                                RelativeLayout contentLayout = (RelativeLayout) rootView;
                                id = R.id.word;
                                TextView wordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (wordLabel != null) {
                                    id = R.id.wordCount;
                                    TextView wordCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (wordCountLabel != null) {
                                        return new NicknameEditBinding((RelativeLayout) rootView, backButton, doneButton,
                                                nicknameField, userProfileForm, progressBar, contentLayout, wordLabel,
                                                wordCountLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Builds the message from the resource name of the first id not found; for example, a
        // layout lacking the wordCount view reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
