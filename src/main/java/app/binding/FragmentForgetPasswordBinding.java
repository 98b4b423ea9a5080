/*
 * Gives typed access to the views of the fragment_forget_password layout. inflate reads the layout
 * detached, adds it to the parent on request and passes the root to bind. bind resolves each
 * required child in a fixed order and builds an instance holding final references. Only the
 * three-argument inflate exists here, so callers always state the parent and whether to attach.
 * The first view that cannot be found stops binding with an exception naming its id, so no holder
 * is returned with some views left unset.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentForgetPasswordBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final AutoCompleteTextView emailField;

  @NonNull
  public final ScrollView forgetPasswordForm;

  @NonNull
  public final ProgressBar forgetPasswordProgressBar;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for a
   * child with that id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView logoBannerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AutoCompleteTextView mobileField;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final TextView promptRegisterMessage2;

  @NonNull
  public final TextView promptRegisterMessage4;

  private FragmentForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout buttonPanel,
      @NonNull Spinner countrySpinner, @NonNull AutoCompleteTextView emailField,
      @NonNull ScrollView forgetPasswordForm, @NonNull ProgressBar forgetPasswordProgressBar,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView logoBannerImage,
      @NonNull ImageView logoImage, @NonNull AutoCompleteTextView mobileField,
      @NonNull Button nextStepButton, @NonNull TextView promptRegisterMessage2,
      @NonNull TextView promptRegisterMessage4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonPanel = buttonPanel;
    this.countrySpinner = countrySpinner;
    this.emailField = emailField;
    this.forgetPasswordForm = forgetPasswordForm;
    this.forgetPasswordProgressBar = forgetPasswordProgressBar;
    this.rootLayout = rootLayout;
    this.logoBannerImage = logoBannerImage;
    this.logoImage = logoImage;
    this.mobileField = mobileField;
    this.nextStepButton = nextStepButton;
    this.promptRegisterMessage2 = promptRegisterMessage2;
    this.promptRegisterMessage4 = promptRegisterMessage4;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed so the inflater can build layout params, but attachToRoot is false.
   * addView attaches the root only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this labeled block, id
    // names exactly the view that was missing.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.emailField;
      // emailField and mobileField are cast to AutoCompleteTextView, so a view with that id of a
      // different class fails with ClassCastException, not the missing-view exception.
      AutoCompleteTextView emailField = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.forgetPasswordForm;
      ScrollView forgetPasswordForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordForm == null) {
        break missingId;
      }

      id = R.id.forgetPasswordProgressBar;
      ProgressBar forgetPasswordProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordProgressBar == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById searches only beneath
      // rootView and cannot return the root itself. A root that is not a RelativeLayout throws at
      // this point, after the earlier lookups have already succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.logo_banner_image;
      ImageView logoBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mobileField;
      AutoCompleteTextView mobileField = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileField == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.prompt_register_message_2;
      TextView promptRegisterMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptRegisterMessage2 == null) {
        break missingId;
      }

      id = R.id.prompt_register_message_4;
      TextView promptRegisterMessage4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptRegisterMessage4 == null) {
        break missingId;
      }

      // Arguments are positional and several share a type: two ImageViews, two TextViews and two
      // RelativeLayouts. Swapping a pair would compile but store each view in the other's field.
      return new FragmentForgetPasswordBinding((RelativeLayout) rootView, backButton, buttonPanel,
          countrySpinner, emailField, forgetPasswordForm, forgetPasswordProgressBar, rootLayout,
          logoBannerImage, logoImage, mobileField, nextStepButton, promptRegisterMessage2,
          promptRegisterMessage4);
    }
    // Only the first missing view is reported. If both logo_image and mobileField are absent, the
    // message names logo_image, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
