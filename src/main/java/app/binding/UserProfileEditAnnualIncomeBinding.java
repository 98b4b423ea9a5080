/*
 * Gives typed access to the views of the fragment_user_profile_edit_annual_income layout. inflate
 * reads it detached, adds it to a parent when asked, and hands the root to bind. bind resolves
 * five required children by id in order, then casts the root, and returns a holder of final
 * references. A missing child ends in an exception naming its id instead of a partial holder.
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

public final class UserProfileEditAnnualIncomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout selectOptionContainer;

  /**
   * A LinearLayout here, although the profile binding casts a view with the same id name to
   * NestedScrollView; this class casts to the type its own layout declares.
   */
  @NonNull
  public final LinearLayout userProfileForm;

  @NonNull
  public final ProgressBar userProfileProgressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  private UserProfileEditAnnualIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView doneButton,
      @NonNull LinearLayout selectOptionContainer, @NonNull LinearLayout userProfileForm,
      @NonNull ProgressBar userProfileProgressBar, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.selectOptionContainer = selectOptionContainer;
    this.userProfileForm = userProfileForm;
    this.userProfileProgressBar = userProfileProgressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileEditAnnualIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView attaches the
    // root afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_profile_edit_annual_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEditAnnualIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.selectOptionContainer;
      LinearLayout selectOptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectOptionContainer == null) {
        break missingId;
      }

      id = R.id.userProfileForm;
      LinearLayout userProfileForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userProfileForm == null) {
        break missingId;
      }

      id = R.id.userProfileProgressBar;
      ProgressBar userProfileProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (userProfileProgressBar == null) {
        break missingId;
      }

      // The root is cast rather than found, since findChildViewById searches only beneath it; a
      // root of another type throws ClassCastException after all five lookups succeed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new UserProfileEditAnnualIncomeBinding((RelativeLayout) rootView, backButton,
          doneButton, selectOptionContainer, userProfileForm, userProfileProgressBar, rootLayout);
    }
    // Only the first absent view is named. With doneButton and userProfileForm both missing, the
    // message names doneButton, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
