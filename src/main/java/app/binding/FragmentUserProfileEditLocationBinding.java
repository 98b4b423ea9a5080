/*
 * Binds the fragment_user_profile_edit_location layout, exposing a back image view, a done
 * TextView, two LinearLayouts and a progress bar. inflate creates the view tree unattached,
 * optionally adds it to a parent, and calls bind on it. bind looks up five children in order and
 * raises a NullPointerException naming the first id with no matching view. rootView and rootLayout
 * both refer to the root it was given.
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

public final class FragmentUserProfileEditLocationBinding {
    /**
     * The object getRoot returns, shared with rootLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final TextView doneButton;

    public final LinearLayout selectOptionContainer;

    /**
     * Like selectOptionContainer, this container is looked up by id and stored without being
     * modified here.
     */
    public final LinearLayout userProfileForm;

    public final ProgressBar userProfileProgressBar;

    /**
     * Set by bind to the root view itself; no id lookup backs it.
     */
    public final RelativeLayout rootLayout;

    private FragmentUserProfileEditLocationBinding(RelativeLayout rootView,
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

    public static FragmentUserProfileEditLocationBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, lends layout params to the root; attach is false because the
        // addView below handles attaching.
        View root = inflater.inflate(R.layout.fragment_user_profile_edit_location, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserProfileEditLocationBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            // backButton is checked first, so a layout missing every id reports backButton.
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
            // The final lookup; reaching the return below means none of the five ids were missing.
            ProgressBar userProfileProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.userProfileProgressBar);
            if (userProfileProgressBar == null) {
                break missingId;
            }

            // One view is cast twice. If the root is not a RelativeLayout, this throws
            // ClassCastException only after all lookups succeed.
            return new FragmentUserProfileEditLocationBinding((RelativeLayout) rootView, backButton,
                  doneButton, selectOptionContainer, userProfileForm, userProfileProgressBar,
                  (RelativeLayout) rootView);
        }

        // Maps the id to a resource name such as package:id/selectOptionContainer so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
