/*
 * Gives typed access to the views of the fragment_user_profile layout, which holds a large set of
 * labels, containers and arrow images. inflate reads the layout detached, optionally adds it to a
 * parent and passes the root to bind. bind checks every required child in a fixed order and then
 * casts the root, and only a complete set produces an instance. The first missing id ends binding
 * with an exception. The resulting holder's fields are final, so a caller that needs a fresh set
 * of views must bind again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;

import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding {
  /**
   * Returned by getRoot; rootLayout below holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container and value views are bound as separate fields, e.g. annualIncomeContainer and
   * annualIncomeField, so the code using this holder reaches each one directly rather than through
   * the container.
   */
  @NonNull
  public final RelativeLayout annualIncomeContainer;

  @NonNull
  public final TextView annualIncomeField;

  /**
   * Ten arrow images, each bound by its own id and each required. They are plain ImageView fields,
   * with no array or list grouping them.
   */
  @NonNull
  public final ImageView arrowImageView1;

  @NonNull
  public final ImageView arrowImageView10;

  @NonNull
  public final ImageView arrowImageView2;

  @NonNull
  public final ImageView arrowImageView3;

  @NonNull
  public final ImageView arrowImageView4;

  @NonNull
  public final ImageView arrowImageView5;

  @NonNull
  public final ImageView arrowImageView6;

  @NonNull
  public final ImageView arrowImageView7;

  @NonNull
  public final ImageView arrowImageView8;

  @NonNull
  public final ImageView arrowImageView9;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout dobContainer;

  @NonNull
  public final TextView dobField;

  @NonNull
  public final RelativeLayout educationLevelContainer;

  @NonNull
  public final TextView educationLevelField;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final RelativeLayout employmentStatusContainer;

  @NonNull
  public final TextView employmentStatusField;

  @NonNull
  public final RelativeLayout genderContainer;

  @NonNull
  public final TextView genderField;

  @NonNull
  public final RelativeLayout interestContainer;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final TextView locationField;

  @NonNull
  public final TextView mobileField;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final RelativeLayout nicknameContainer;

  @NonNull
  public final TextView passportNameField;

  @NonNull
  public final RelativeLayout passwordContainer;

  @NonNull
  public final RelativeLayout postalAddressContainer;

  @NonNull
  public final TextView postalAddressField;

  @NonNull
  public final TextView postalAddressTitle;

  /**
   * Typed as RoundedCornerImageView, so the view with id profilePic in the layout must be that
   * class or the cast in bind fails.
   */
  @NonNull
  public final RoundedCornerImageView profilePic;

  @NonNull
  public final TextView securityTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateProfilePic;

  /**
   * A NestedScrollView in this binding, while the annual-income binding casts the view with the
   * same id to LinearLayout. Each binding casts to the type its own layout uses.
   */
  @NonNull
  public final NestedScrollView userProfileForm;

  @NonNull
  public final ProgressBar userProfileProgressBar;

  /**
   * Set from the root by a cast, not by a lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private: instances come only from bind, after every view has been checked non-null. The
   * parameters are positional and many share a type (thirteen ImageViews among them), so their
   * order must match the arguments passed from bind.
   */
  private UserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout annualIncomeContainer, @NonNull TextView annualIncomeField,
      @NonNull ImageView arrowImageView1, @NonNull ImageView arrowImageView10,
      @NonNull ImageView arrowImageView2, @NonNull ImageView arrowImageView3,
      @NonNull ImageView arrowImageView4, @NonNull ImageView arrowImageView5,
      @NonNull ImageView arrowImageView6, @NonNull ImageView arrowImageView7,
      @NonNull ImageView arrowImageView8, @NonNull ImageView arrowImageView9,
      @NonNull ImageView backButton, @NonNull RelativeLayout dobContainer,
      @NonNull TextView dobField, @NonNull RelativeLayout educationLevelContainer,
      @NonNull TextView educationLevelField, @NonNull TextView emailField,
      @NonNull TextView emailTitle, @NonNull RelativeLayout employmentStatusContainer,
      @NonNull TextView employmentStatusField, @NonNull RelativeLayout genderContainer,
      @NonNull TextView genderField, @NonNull RelativeLayout interestContainer,
      @NonNull RelativeLayout locationContainer, @NonNull TextView locationField,
      @NonNull TextView mobileField, @NonNull TextView mobileTitle,
      @NonNull RelativeLayout nicknameContainer, @NonNull TextView passportNameField,
      @NonNull RelativeLayout passwordContainer,
      @NonNull RelativeLayout postalAddressContainer, @NonNull TextView postalAddressField,
      @NonNull TextView postalAddressTitle, @NonNull RoundedCornerImageView profilePic,
      @NonNull TextView securityTitle, @NonNull TextView title,
      @NonNull TextView updateProfilePic, @NonNull NestedScrollView userProfileForm,
      @NonNull ProgressBar userProfileProgressBar, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.annualIncomeContainer = annualIncomeContainer;
    this.annualIncomeField = annualIncomeField;
    this.arrowImageView1 = arrowImageView1;
    this.arrowImageView10 = arrowImageView10;
    this.arrowImageView2 = arrowImageView2;
    this.arrowImageView3 = arrowImageView3;
    this.arrowImageView4 = arrowImageView4;
    this.arrowImageView5 = arrowImageView5;
    this.arrowImageView6 = arrowImageView6;
    this.arrowImageView7 = arrowImageView7;
    this.arrowImageView8 = arrowImageView8;
    this.arrowImageView9 = arrowImageView9;
    this.backButton = backButton;
    this.dobContainer = dobContainer;
    this.dobField = dobField;
    this.educationLevelContainer = educationLevelContainer;
    this.educationLevelField = educationLevelField;
    this.emailField = emailField;
    this.emailTitle = emailTitle;
    this.employmentStatusContainer = employmentStatusContainer;
    this.employmentStatusField = employmentStatusField;
    this.genderContainer = genderContainer;
    this.genderField = genderField;
    this.interestContainer = interestContainer;
    this.locationContainer = locationContainer;
    this.locationField = locationField;
    this.mobileField = mobileField;
    this.mobileTitle = mobileTitle;
    this.nicknameContainer = nicknameContainer;
    this.passportNameField = passportNameField;
    this.passwordContainer = passwordContainer;
    this.postalAddressContainer = postalAddressContainer;
    this.postalAddressField = postalAddressField;
    this.postalAddressTitle = postalAddressTitle;
    this.profilePic = profilePic;
    this.securityTitle = securityTitle;
    this.title = title;
    this.updateProfilePic = updateProfilePic;
    this.userProfileForm = userProfileForm;
    this.userProfileProgressBar = userProfileProgressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the parent only supplies layout params; addView attaches the root
   * afterwards when attachToParent is true, and a null parent with that flag set fails at addView.
   * There is no single-argument overload here.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView, in a fixed order, and stops at the first one
   * missing. The labeled block keeps id equal to the id being looked up, so the throw after the
   * block can report it.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no child has this id, and that null is the signal to
      // break out. A view with the id but of another class fails at the cast with
      // ClassCastException instead.
      id = R.id.annualIncomeContainer;
      RelativeLayout annualIncomeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (annualIncomeContainer == null) {
        break missingId;
      }

      id = R.id.annualIncomeField;
      TextView annualIncomeField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annualIncomeField == null) {
        break missingId;
      }

      id = R.id.arrowImageView1;
      ImageView arrowImageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView1 == null) {
        break missingId;
      }

      // The arrow ids are checked in the order 1, 10, 2, 3 up to 9, not in numeric order. If
      // arrowImageView10 and arrowImageView2 are both absent, the exception names
      // arrowImageView10, because it is checked first.
      id = R.id.arrowImageView10;
      ImageView arrowImageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView10 == null) {
        break missingId;
      }

      id = R.id.arrowImageView2;
      ImageView arrowImageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView2 == null) {
        break missingId;
      }

      id = R.id.arrowImageView3;
      ImageView arrowImageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView3 == null) {
        break missingId;
      }

      id = R.id.arrowImageView4;
      ImageView arrowImageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView4 == null) {
        break missingId;
      }

      id = R.id.arrowImageView5;
      ImageView arrowImageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView5 == null) {
        break missingId;
      }

      id = R.id.arrowImageView6;
      ImageView arrowImageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView6 == null) {
        break missingId;
      }

      id = R.id.arrowImageView7;
      ImageView arrowImageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView7 == null) {
        break missingId;
      }

      id = R.id.arrowImageView8;
      ImageView arrowImageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView8 == null) {
        break missingId;
      }

      id = R.id.arrowImageView9;
      ImageView arrowImageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView9 == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dobContainer;
      RelativeLayout dobContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dobContainer == null) {
        break missingId;
      }

      id = R.id.dobField;
      TextView dobField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dobField == null) {
        break missingId;
      }

      id = R.id.educationLevelContainer;
      RelativeLayout educationLevelContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (educationLevelContainer == null) {
        break missingId;
      }

      id = R.id.educationLevelField;
      TextView educationLevelField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (educationLevelField == null) {
        break missingId;
      }

      // Cast to TextView here; the forget-password binding casts a view with the same id name to
      // AutoCompleteTextView, so the two layouts may use different classes for it.
      id = R.id.emailField;
      TextView emailField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.employmentStatusContainer;
      RelativeLayout employmentStatusContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (employmentStatusContainer == null) {
        break missingId;
      }

      id = R.id.employmentStatusField;
      TextView employmentStatusField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (employmentStatusField == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      RelativeLayout genderContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.genderField;
      TextView genderField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      id = R.id.interestContainer;
      RelativeLayout interestContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (interestContainer == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      RelativeLayout locationContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationField;
      TextView locationField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationField == null) {
        break missingId;
      }

      id = R.id.mobileField;
      TextView mobileField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileField == null) {
        break missingId;
      }

      id = R.id.mobileTitle;
      TextView mobileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      // nicknameContainer, passwordContainer and interestContainer are bound without a matching
      // field view, and passportNameField is bound without a container of its own.
      id = R.id.nicknameContainer;
      RelativeLayout nicknameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.passportNameField;
      TextView passportNameField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passportNameField == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      RelativeLayout passwordContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.postalAddressContainer;
      RelativeLayout postalAddressContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (postalAddressContainer == null) {
        break missingId;
      }

      id = R.id.postalAddressField;
      TextView postalAddressField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postalAddressField == null) {
        break missingId;
      }

      id = R.id.postalAddressTitle;
      TextView postalAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postalAddressTitle == null) {
        break missingId;
      }

      // Cast to the app's own view class; the lookup and null check work the same as for platform
      // views.
      id = R.id.profilePic;
      RoundedCornerImageView profilePic = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.securityTitle;
      TextView securityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateProfilePic;
      TextView updateProfilePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateProfilePic == null) {
        break missingId;
      }

      // Cast to NestedScrollView because that is the class this layout uses for the id, even
      // though other bindings treat the same id as another type.
      id = R.id.userProfileForm;
      NestedScrollView userProfileForm = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (userProfileForm == null) {
        break missingId;
      }

      id = R.id.userProfileProgressBar;
      ProgressBar userProfileProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (userProfileProgressBar == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, because findChildViewById never returns the root
      // itself. A root that is not a RelativeLayout throws ClassCastException here, even though
      // every child was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The argument order mirrors the constructor's parameter list. Since most arguments are
      // ImageView, TextView or RelativeLayout, swapping two of the same type would compile but
      // bind each field to the wrong view.
      return new UserProfileBinding((RelativeLayout) rootView, annualIncomeContainer,
          annualIncomeField, arrowImageView1, arrowImageView10, arrowImageView2, arrowImageView3,
          arrowImageView4, arrowImageView5, arrowImageView6, arrowImageView7, arrowImageView8,
          arrowImageView9, backButton, dobContainer, dobField, educationLevelContainer,
          educationLevelField, emailField, emailTitle, employmentStatusContainer,
          employmentStatusField, genderContainer, genderField, interestContainer,
          locationContainer, locationField, mobileField, mobileTitle, nicknameContainer,
          passportNameField, passwordContainer, postalAddressContainer, postalAddressField,
          postalAddressTitle, profilePic, securityTitle, title, updateProfilePic, userProfileForm,
          userProfileProgressBar, rootLayout);
    }
    // Reached only via a break; getResourceName turns the stored id into its resource name, so the
    // message identifies the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
