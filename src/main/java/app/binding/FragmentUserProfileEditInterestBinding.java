/*
 * Binds the fragment_user_profile_edit_interest layout and gives typed access to a back image
 * view, a done TextView, two LinearLayouts and a progress bar. inflate inflates the layout
 * detached, attaches it to parent when requested, and delegates to bind. bind resolves five ids in
 * sequence and stops at the first missing one with a NullPointerException. The same root view is
 * kept as both rootView and rootLayout.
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

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserProfileEditInterestBinding {
    /**
     * getRoot hands back this view, which is the same instance as rootLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    /**
     * Typed as TextView, so the cast in bind accepts any TextView subclass found under doneButton.
     */
    public final TextView doneButton;

    public final LinearLayout selectOptionContainer;

    public final LinearLayout userProfileForm;

    public final ProgressBar userProfileProgressBar;

    /**
     * Filled with the root itself in bind rather than with a looked-up child.
     */
    public final RelativeLayout rootLayout;

    private FragmentUserProfileEditInterestBinding(RelativeLayout rootView,
            ImageView backButton, TextView doneButton,
            LinearLayout selectOptionContainer, LinearLayout userProfileForm,
            ProgressBar userProfileProgressBar, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.selectOptionContainer = selectOptionContainer;
        this.userProfileForm = userProfileForm;
        this.userProfileProgressBar = userProfileProgressBar;
        this.rootLayout = rootLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentUserProfileEditInterestBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root can take layout params from it; attaching is left to
        // the addView below.
        View root = inflater.inflate(R.layout.fragment_user_profile_edit_interest, parent, false);
        if (attachToParent) {
            // Callers passing attachToParent true must pass a non-null parent, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserProfileEditInterestBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.doneButton);
            if (doneButton == null) {
                break missingId;
            }

            // A view under this id that is not a LinearLayout fails with ClassCastException, and
            // the later ids are never checked.
            id = R.id.selectOptionContainer;
            LinearLayout selectOptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.selectOptionContainer);
            if (selectOptionContainer == null) {
                break missingId;
            }

            id = R.id.userProfileForm;
            LinearLayout userProfileForm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.userProfileForm);
            if (userProfileForm == null) {
                break missingId;
            }

            id = R.id.userProfileProgressBar;
            ProgressBar userProfileProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.userProfileProgressBar);
            if (userProfileProgressBar == null) {
                break missingId;
            }

            // Reached only when all five children exist. The root is then cast to RelativeLayout
            // for both rootView and rootLayout.
            return new FragmentUserProfileEditInterestBinding((RelativeLayout) rootView, backButton,
                  doneButton, selectOptionContainer, userProfileForm, userProfileProgressBar,
                  (RelativeLayout) rootView);
        }

        // For example, if only userProfileProgressBar is absent, id is that id and the message
        // ends with id/userProfileProgressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
