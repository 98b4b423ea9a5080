/*
 * Holds typed references to the views of the bind-device layout so callers can reach them without
 * repeated lookups. A caller either calls inflate, which builds the view tree and hands it to
 * bind, or passes an already inflated tree straight to bind. bind looks up each required child by
 * ID and builds the holder only when all eleven are present. Otherwise it throws with the resource
 * name of the first absent one. Fields are final and set once, and the root is exposed through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBindDeviceBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to this type, so a layout whose top
   * element is not a RelativeLayout fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final RelativeLayout buttonPanel;

  public final TextView forgetPasswordButton;

  public final ScrollView loginForm;

  public final ProgressBar loginProgressBar;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than searching for a child.
   */
  public final RelativeLayout rootLayout;

  public final ImageView logoBannerImage;

  public final ImageView logoImage;

  public final Button logonButton;

  public final EditText passwordField;

  public final TextView registerButton;

  public final AutoCompleteTextView usernameField;

  /**
   * Private so instances come only from bind, which passes only non-null views.
   */
  private FragmentBindDeviceBinding(RelativeLayout rootView, ImageView backButton,
      RelativeLayout buttonPanel, TextView forgetPasswordButton, ScrollView loginForm,
      ProgressBar loginProgressBar, RelativeLayout rootLayout, ImageView logoBannerImage,
      ImageView logoImage, Button logonButton, EditText passwordField, TextView registerButton,
      AutoCompleteTextView usernameField) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonPanel = buttonPanel;
    this.forgetPasswordButton = forgetPasswordButton;
    this.loginForm = loginForm;
    this.loginProgressBar = loginProgressBar;
    this.rootLayout = rootLayout;
    this.logoBannerImage = logoBannerImage;
    this.logoImage = logoImage;
    this.logonButton = logonButton;
    this.passwordField = passwordField;
    this.registerButton = registerButton;
    this.usernameField = usernameField;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attachToRoot false so it returns the layout's own root
   * rather than the parent, and bind then searches under that root. The root is added by hand only
   * when requested, and parent is dereferenced only in that case.
   */
  public static FragmentBindDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBindDeviceBinding bind(View rootView) {
    // Stops at the first missing required view; its ID is reported below.
    int id;
    // Each id assignment comes right before its lookup. Every break therefore leaves id holding
    // the view that was sought, and reordering them would make the error name the wrong view.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buttonPanel);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButton;
      TextView forgetPasswordButton =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.forgetPasswordButton);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginForm;
      ScrollView loginForm = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.loginForm);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loginProgressBar);
      if (loginProgressBar == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it cannot be missing and needs no
      // id assignment.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.logo_banner_image;
      ImageView logoBannerImage =
          (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_banner_image);
      if (logoBannerImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_image);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logonButton;
      Button logonButton = (Button) ViewBindings.findChildViewById(rootView, R.id.logonButton);
      if (logonButton == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField =
          (EditText) ViewBindings.findChildViewById(rootView, R.id.passwordField);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.registerButton);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.usernameField;
      AutoCompleteTextView usernameField =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.usernameField);
      if (usernameField == null) {
        break missingId;
      }

      return new FragmentBindDeviceBinding((RelativeLayout) rootView, backButton, buttonPanel,
          forgetPasswordButton, loginForm, loginProgressBar, rootLayout, logoBannerImage, logoImage,
          logonButton, passwordField, registerButton, usernameField);
    }
    // Reached only through a break. It turns the numeric ID into its full resource name, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child surfaces here as a NullPointerException from bind, and
    // inflate passes it on the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
