/*
 * Gives typed access to the views of the fragment_check_password layout: an EditText, Buttons,
 * TextViews, ImageViews, a ScrollView, a ProgressBar and a RelativeLayout panel inside a
 * RelativeLayout root. inflate creates the layout detached, adds it to the parent only on request,
 * and passes the root to bind. bind looks up ten children by id in a fixed order and stops at the
 * first one not found, throwing with that id's name. The binding is built only when every lookup
 * succeeds, so no field of a returned instance is null.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class CheckPasswordFragmentBinding {
  /**
   * Root of the inflated layout; rootLayout refers to the same RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final Button bioAuthButton;

  public final RelativeLayout buttonPanel;

  public final ScrollView checkPasswordForm;

  public final ProgressBar checkPasswordProgressBar;

  public final TextView forgetPasswordButton;

  public final RelativeLayout rootLayout;

  public final ImageView logoBannerImage;

  public final ImageView logoImage;

  public final Button nextStepButton;

  public final TextView noBioOptionAvailText;

  public final EditText passwordField;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private CheckPasswordFragmentBinding(RelativeLayout rootView,
      Button bioAuthButton, RelativeLayout buttonPanel,
      ScrollView checkPasswordForm, ProgressBar checkPasswordProgressBar,
      TextView forgetPasswordButton, RelativeLayout rootLayout,
      ImageView logoBannerImage, ImageView logoImage,
      Button nextStepButton, TextView noBioOptionAvailText,
      EditText passwordField) {
    this.rootView = rootView;
    this.bioAuthButton = bioAuthButton;
    this.buttonPanel = buttonPanel;
    this.checkPasswordForm = checkPasswordForm;
    this.checkPasswordProgressBar = checkPasswordProgressBar;
    this.forgetPasswordButton = forgetPasswordButton;
    this.rootLayout = rootLayout;
    this.logoBannerImage = logoBannerImage;
    this.logoImage = logoImage;
    this.nextStepButton = nextStepButton;
    this.noBioOptionAvailText = noBioOptionAvailText;
    this.passwordField = passwordField;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  public static CheckPasswordFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while the parent is still used to
    // resolve the root's layout params.
    View root = inflater.inflate(R.layout.fragment_check_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as that view's root is a
   * RelativeLayout holding every id looked up below.
   */
  public static CheckPasswordFragmentBinding bind(View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.bioAuthButton;
      // findChildViewById searches rootView's descendants; a view with the right id but another
      // class fails the cast with ClassCastException instead of reaching the missing-view path.
      Button bioAuthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bioAuthButton == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.checkPasswordForm;
      ScrollView checkPasswordForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordForm == null) {
        break missingId;
      }

      id = R.id.checkPasswordProgressBar;
      ProgressBar checkPasswordProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordProgressBar == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButton;
      TextView forgetPasswordButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged here, and a failure in the next lookup
      // reports that lookup's own id.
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

      id = R.id.nextStepButton;
      Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.noBioOptionAvailText;
      TextView noBioOptionAvailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noBioOptionAvailText == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // The rootView and rootLayout arguments receive the same object.
      return new CheckPasswordFragmentBinding((RelativeLayout) rootView, bioAuthButton, buttonPanel,
          checkPasswordForm, checkPasswordProgressBar, forgetPasswordButton, rootLayout,
          logoBannerImage, logoImage, nextStepButton, noBioOptionAvailText, passwordField);
    }
    // For example, if only passwordField is absent, the nine earlier lookups succeed and the
    // message ends with the passwordField resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
