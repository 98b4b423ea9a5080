/*
 * Holds typed references to the required views of the registration layout: the form scroll area,
 * email and mobile fields, country spinner, buttons, logos, two prompt texts and a progress bar,
 * plus the RelativeLayout root. inflate builds the view tree and passes it to bind. bind checks
 * twelve child ids in a fixed order and either returns one holder with every field set or throws,
 * naming the first id it did not find.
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

public final class RegisterBinding {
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

  @NonNull
  public final ScrollView registerForm;

  @NonNull
  public final ProgressBar registerProgressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  private RegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout buttonPanel, @NonNull Spinner countrySpinner,
      @NonNull AutoCompleteTextView emailField, @NonNull ImageView logoBannerImage,
      @NonNull ImageView logoImage, @NonNull AutoCompleteTextView mobileField,
      @NonNull Button nextStepButton, @NonNull TextView promptRegisterMessage2,
      @NonNull TextView promptRegisterMessage4, @NonNull ScrollView registerForm,
      @NonNull ProgressBar registerProgressBar, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonPanel = buttonPanel;
    this.countrySpinner = countrySpinner;
    this.emailField = emailField;
    this.logoBannerImage = logoBannerImage;
    this.logoImage = logoImage;
    this.mobileField = mobileField;
    this.nextStepButton = nextStepButton;
    this.promptRegisterMessage2 = promptRegisterMessage2;
    this.promptRegisterMessage4 = promptRegisterMessage4;
    this.registerForm = registerForm;
    this.registerProgressBar = registerProgressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters while keeping
    // the returned view the fragment layout itself. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When asked, the root is added as the last child of parent. bind still receives the inflated
    // root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the block and is reported below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView by id. This order fixes which id is
      // reported when several are missing: a layout lacking both countrySpinner and emailField
      // fails on countrySpinner, since it is checked first.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.emailField;
      AutoCompleteTextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      // Resource names here use underscores while the fields use camel case, so logo_banner_image
      // is stored in logoBannerImage.
      id = R.id.logo_banner_image;
      ImageView logoBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (logoBannerImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mobileField;
      AutoCompleteTextView mobileField = ViewBindings.findChildViewById(rootView, id);
      if (mobileField == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.prompt_register_message_2;
      TextView promptRegisterMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (promptRegisterMessage2 == null) {
        break missingId;
      }

      id = R.id.prompt_register_message_4;
      TextView promptRegisterMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (promptRegisterMessage4 == null) {
        break missingId;
      }

      id = R.id.registerForm;
      ScrollView registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.registerProgressBar;
      ProgressBar registerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registerProgressBar == null) {
        break missingId;
      }

      // The root cast comes only after every child was found. A layout missing a child therefore
      // throws NullPointerException even when its root is not a RelativeLayout. A complete tree
      // with a different root type fails here with ClassCastException instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // rootView is cast a second time for the constructor, so the private rootView and the public
      // rootLayout hold the same instance.
      return new RegisterBinding((RelativeLayout) rootView, backButton, buttonPanel, countrySpinner,
          emailField, logoBannerImage, logoImage, mobileField, nextStepButton, promptRegisterMessage2,
          promptRegisterMessage4, registerForm, registerProgressBar, rootLayout);
    }
    // id still holds the value of the lookup that failed, and getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
