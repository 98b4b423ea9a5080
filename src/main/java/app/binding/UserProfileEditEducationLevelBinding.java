/*
 * Binds the education-level edit layout: a back button, a TextView acting as the done button, a
 * LinearLayout for selectable options, a form LinearLayout and a ProgressBar under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds the five children in
 * order and passes them to the private constructor. The first one not found ends binding with an
 * exception naming its ID.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class UserProfileEditEducationLevelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doneButton;

  /**
   * Only found and typed here; nothing in this class adds views to it.
   */
  @NonNull
  public final LinearLayout selectOptionContainer;

  @NonNull
  public final LinearLayout userProfileForm;

  @NonNull
  public final ProgressBar userProfileProgressBar;

  /**
   * Assigned the root in bind rather than looked up, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Private, called only from bind. Three parameters are LinearLayout or RelativeLayout pairs, so
   * swapped arguments would still compile; the order in bind must match.
   */
  private UserProfileEditEducationLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView doneButton,
      @NonNull LinearLayout selectOptionContainer, @NonNull LinearLayout userProfileForm,
      @NonNull ProgressBar userProfileProgressBar, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.selectOptionContainer = selectOptionContainer;
    this.userProfileForm = userProfileForm;
    this.userProfileProgressBar = userProfileProgressBar;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileEditEducationLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. The parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_user_profile_edit_education_level, parent, false);
    // Attaching happens here, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEditEducationLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      final TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Must be a LinearLayout; another view type under this ID throws ClassCastException rather
      // than the missing-view error.
      id = R.id.selectOptionContainer;
      final LinearLayout selectOptionContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectOptionContainer == null) {
        break missingId;
      }

      id = R.id.userProfileForm;
      final LinearLayout userProfileForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userProfileForm == null) {
        break missingId;
      }

      id = R.id.userProfileProgressBar;
      final ProgressBar userProfileProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (userProfileProgressBar == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root of the wrong type fails only once
      // every child has been found.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new UserProfileEditEducationLevelBinding((RelativeLayout) rootView, backButton,
          doneButton, selectOptionContainer, userProfileForm, userProfileProgressBar,
          rootContainer);
    }
    // Lookups stop at the first null. If selectOptionContainer is absent, the message names it,
    // and userProfileForm and userProfileProgressBar are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
