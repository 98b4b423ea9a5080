/*
 * Holds typed references to every view of the new-password layout: a back button, two password
 * fields, three tick images with three labels, two logo images, a reset button, a button panel, a
 * progress bar and the scrolling form. inflate creates the view tree and hands it to bind. bind
 * finds each required child and passes all of them to the private constructor, so an instance
 * never carries a null field. Code that already has the inflated tree can call bind directly.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ForgetSetNewPasswordBinding {
  /**
   * The top of the bound tree, returned by getRoot. rootContainer refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final NestedScrollView forgetSetNewPasswordForm;

  @NonNull
  public final ProgressBar forgetSetNewPasswordProgressBar;

  @NonNull
  public final ImageView icTickImage1;

  @NonNull
  public final ImageView icTickImage2;

  @NonNull
  public final ImageView icTickImage3;

  @NonNull
  public final TextView icTickWord1;

  @NonNull
  public final TextView icTickWord2;

  @NonNull
  public final TextView icTickWord3;

  @NonNull
  public final ImageView logoBannerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText newPasswordAgainField;

  @NonNull
  public final EditText newPasswordField;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Private, so instances come only from bind once every view has been found. The parameter order
   * must match the argument order in bind's return statement, because most parameters share a type
   * and a swap would still compile.
   */
  private ForgetSetNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout buttonPanel,
      @NonNull RelativeLayout rootContainer, @NonNull NestedScrollView forgetSetNewPasswordForm,
      @NonNull ProgressBar forgetSetNewPasswordProgressBar, @NonNull ImageView icTickImage1,
      @NonNull ImageView icTickImage2, @NonNull ImageView icTickImage3,
      @NonNull TextView icTickWord1, @NonNull TextView icTickWord2, @NonNull TextView icTickWord3,
      @NonNull ImageView logoBannerImage, @NonNull ImageView logoImage,
      @NonNull EditText newPasswordAgainField, @NonNull EditText newPasswordField,
      @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonPanel = buttonPanel;
    this.rootContainer = rootContainer;
    this.forgetSetNewPasswordForm = forgetSetNewPasswordForm;
    this.forgetSetNewPasswordProgressBar = forgetSetNewPasswordProgressBar;
    this.icTickImage1 = icTickImage1;
    this.icTickImage2 = icTickImage2;
    this.icTickImage3 = icTickImage3;
    this.icTickWord1 = icTickWord1;
    this.icTickWord2 = icTickWord2;
    this.icTickWord3 = icTickWord3;
    this.logoBannerImage = logoBannerImage;
    this.logoImage = logoImage;
    this.newPasswordAgainField = newPasswordAgainField;
    this.newPasswordField = newPasswordField;
    this.resetPasswordButton = resetPasswordButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_forget_set_new_password, parent, false);
    // Attaching is done by hand after inflating. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetSetNewPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error code below,
    // skipping the constructor.
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      final RelativeLayout buttonPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      // The root cast needs no ID, so it sits between lookups without changing what the error
      // reports. A root that is not a RelativeLayout throws ClassCastException here.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.forgetSetNewPasswordForm;
      final NestedScrollView forgetSetNewPasswordForm =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (forgetSetNewPasswordForm == null) {
        break missingId;
      }

      id = R.id.forgetSetNewPasswordProgressBar;
      final ProgressBar forgetSetNewPasswordProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (forgetSetNewPasswordProgressBar == null) {
        break missingId;
      }

      // The three tick images and three tick labels are found one at a time. If any of the six is
      // absent, binding fails at that point rather than later, when other code touches the view.
      id = R.id.ic_tick_image1;
      final ImageView icTickImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTickImage1 == null) {
        break missingId;
      }

      id = R.id.ic_tick_image2;
      final ImageView icTickImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTickImage2 == null) {
        break missingId;
      }

      id = R.id.ic_tick_image3;
      final ImageView icTickImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTickImage3 == null) {
        break missingId;
      }

      id = R.id.ic_tick_word1;
      final TextView icTickWord1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icTickWord1 == null) {
        break missingId;
      }

      id = R.id.ic_tick_word2;
      final TextView icTickWord2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icTickWord2 == null) {
        break missingId;
      }

      id = R.id.ic_tick_word3;
      final TextView icTickWord3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icTickWord3 == null) {
        break missingId;
      }

      id = R.id.logo_banner_image;
      final ImageView logoBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If both password fields are absent, the error names
      // newPasswordAgainField, because it is checked before newPasswordField.
      id = R.id.newPasswordAgainField;
      final EditText newPasswordAgainField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAgainField == null) {
        break missingId;
      }

      id = R.id.newPasswordField;
      final EditText newPasswordField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      // A view with this ID that is not a Button throws ClassCastException instead of producing
      // the missing-view message.
      final Button resetPasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // Fifteen looked-up views plus the root, which is passed twice so that rootView and
      // rootContainer name the same view.
      return new ForgetSetNewPasswordBinding((RelativeLayout) rootView, backButton, buttonPanel,
          rootContainer, forgetSetNewPasswordForm, forgetSetNewPasswordProgressBar, icTickImage1,
          icTickImage2, icTickImage3, icTickWord1, icTickWord2, icTickWord3, logoBannerImage,
          logoImage, newPasswordAgainField, newPasswordField, resetPasswordButton);
    }
    // id still holds the lookup that returned null. getResourceName turns it into the
    // package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
