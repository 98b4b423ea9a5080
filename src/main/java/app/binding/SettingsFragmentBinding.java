/*
 * Gives typed access to the views of the fragment_settings layout: many rows, each a
 * RelativeLayout with a TextView, plus two Switches, ImageViews, a ProgressBar and a LinearLayout
 * form. inflate creates the layout detached, adds it to the parent only on request, and hands the
 * root to bind. bind looks up 29 children by id in field order, uses the root itself for
 * rootLayout, and throws NullPointerException naming the first id it cannot find. An instance
 * exists only when every lookup succeeds, so callers can use any field without a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsFragmentBinding {
  /**
   * The inflated root; rootLayout holds the same RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * arrowImageView1 and arrowImageView2 are separate ImageViews, each found by its own id.
   */
  public final ImageView arrowImageView1;

  public final ImageView arrowImageView2;

  public final ImageView backButton;

  public final TextView bindDeviceTextView;

  /**
   * Each RelativeLayout row field pairs by name stem with a TextView field, but bind looks both up
   * on their own and does not check that one contains the other.
   */
  public final RelativeLayout bindDeviceView;

  /**
   * Bound from R.id.bioAuthSwitchButton, not an id matching the field name, so renaming that id in
   * the layout has to be mirrored in bind.
   */
  public final Switch bioAuthSwitch;

  public final TextView bioAuthTextView;

  public final RelativeLayout bioAuthView;

  public final TextView currentLanguageTextView;

  public final TextView currentUatLocationTextView;

  public final TextView disclaimerTextView;

  public final RelativeLayout disclaimerView;

  public final TextView languageTextView;

  public final RelativeLayout languageView;

  public final TextView privacyTextView;

  public final RelativeLayout privacyView;

  public final ProgressBar progressBar;

  /**
   * The only LinearLayout looked up; the cast in bind fails if the layout uses another container
   * for this id.
   */
  public final LinearLayout settingsForm;

  /**
   * Not looked up: bind sets it to the root view itself.
   */
  public final RelativeLayout rootLayout;

  public final TextView title;

  public final TextView uatLocationTextView;

  public final RelativeLayout uatLocationView;

  /**
   * Bound from R.id.uatSwitchButton, so the field and id names differ here as well.
   */
  public final Switch uatSwitch;

  public final TextView uatTextView;

  public final RelativeLayout uatView;

  public final TextView unbindDeviceTextView;

  public final RelativeLayout unbindDeviceView;

  /**
   * versionLabel and versionTextView are two TextViews with separate ids inside the versionView
   * row.
   */
  public final TextView versionLabel;

  public final TextView versionTextView;

  public final RelativeLayout versionView;

  /**
   * Argument order must match the call at the end of bind; many neighbouring parameters share a
   * type, so swapped arguments would still compile and bind the wrong views.
   */
  private SettingsFragmentBinding(RelativeLayout rootView,
      ImageView arrowImageView1, ImageView arrowImageView2,
      ImageView backButton, TextView bindDeviceTextView,
      RelativeLayout bindDeviceView, Switch bioAuthSwitch,
      TextView bioAuthTextView, RelativeLayout bioAuthView,
      TextView currentLanguageTextView, TextView currentUatLocationTextView,
      TextView disclaimerTextView, RelativeLayout disclaimerView,
      TextView languageTextView, RelativeLayout languageView,
      TextView privacyTextView, RelativeLayout privacyView,
      ProgressBar progressBar, LinearLayout settingsForm,
      RelativeLayout rootLayout, TextView title,
      TextView uatLocationTextView, RelativeLayout uatLocationView,
      Switch uatSwitch, TextView uatTextView, RelativeLayout uatView,
      TextView unbindDeviceTextView, RelativeLayout unbindDeviceView,
      TextView versionLabel, TextView versionTextView,
      RelativeLayout versionView) {
    this.rootView = rootView;
    this.arrowImageView1 = arrowImageView1;
    this.arrowImageView2 = arrowImageView2;
    this.backButton = backButton;
    this.bindDeviceTextView = bindDeviceTextView;
    this.bindDeviceView = bindDeviceView;
    this.bioAuthSwitch = bioAuthSwitch;
    this.bioAuthTextView = bioAuthTextView;
    this.bioAuthView = bioAuthView;
    this.currentLanguageTextView = currentLanguageTextView;
    this.currentUatLocationTextView = currentUatLocationTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.disclaimerView = disclaimerView;
    this.languageTextView = languageTextView;
    this.languageView = languageView;
    this.privacyTextView = privacyTextView;
    this.privacyView = privacyView;
    this.progressBar = progressBar;
    this.settingsForm = settingsForm;
    this.rootLayout = rootLayout;
    this.title = title;
    this.uatLocationTextView = uatLocationTextView;
    this.uatLocationView = uatLocationView;
    this.uatSwitch = uatSwitch;
    this.uatTextView = uatTextView;
    this.uatView = uatView;
    this.unbindDeviceTextView = unbindDeviceTextView;
    this.unbindDeviceView = unbindDeviceView;
    this.versionLabel = versionLabel;
    this.versionTextView = versionTextView;
    this.versionView = versionView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static SettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root instead of the parent, which
    // bind needs as the root for its lookups.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts to RelativeLayout below throw
   * ClassCastException.
   */
  public static SettingsFragmentBinding bind(View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    missingId: {
      // The first null lookup ends the labelled block, so a call reports at most one missing id
      // even when several are absent.
      id = R.id.arrowImageView1;
      ImageView arrowImageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView1 == null) {
        break missingId;
      }

      id = R.id.arrowImageView2;
      ImageView arrowImageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView2 == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bindDeviceTextView;
      TextView bindDeviceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceTextView == null) {
        break missingId;
      }

      id = R.id.bindDeviceView;
      RelativeLayout bindDeviceView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceView == null) {
        break missingId;
      }

      // The id name differs from the local name bioAuthSwitch; the exception message uses the id's
      // resource name, bioAuthSwitchButton.
      id = R.id.bioAuthSwitchButton;
      Switch bioAuthSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (bioAuthSwitch == null) {
        break missingId;
      }

      id = R.id.bioAuthTextView;
      TextView bioAuthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bioAuthTextView == null) {
        break missingId;
      }

      id = R.id.bioAuthView;
      RelativeLayout bioAuthView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bioAuthView == null) {
        break missingId;
      }

      id = R.id.currentLanguageTextView;
      TextView currentLanguageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLanguageTextView == null) {
        break missingId;
      }

      id = R.id.currentUatLocationTextView;
      TextView currentUatLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentUatLocationTextView == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.disclaimerView;
      RelativeLayout disclaimerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.languageView;
      RelativeLayout languageView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.privacyView;
      RelativeLayout privacyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id but another class fails the cast with ClassCastException rather than
      // the missing-view path.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingsForm;
      LinearLayout settingsForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsForm == null) {
        break missingId;
      }

      // id keeps R.id.settingsForm here, which is harmless because the next step sets it again
      // before any lookup can fail.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uatLocationTextView;
      TextView uatLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uatLocationTextView == null) {
        break missingId;
      }

      id = R.id.uatLocationView;
      RelativeLayout uatLocationView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uatLocationView == null) {
        break missingId;
      }

      // The id is uatSwitchButton, while the field it fills is uatSwitch.
      id = R.id.uatSwitchButton;
      Switch uatSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (uatSwitch == null) {
        break missingId;
      }

      id = R.id.uatTextView;
      TextView uatTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uatTextView == null) {
        break missingId;
      }

      id = R.id.uatView;
      RelativeLayout uatView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uatView == null) {
        break missingId;
      }

      id = R.id.unbindDeviceTextView;
      TextView unbindDeviceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unbindDeviceTextView == null) {
        break missingId;
      }

      id = R.id.unbindDeviceView;
      RelativeLayout unbindDeviceView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (unbindDeviceView == null) {
        break missingId;
      }

      id = R.id.versionLabel;
      TextView versionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.versionView;
      RelativeLayout versionView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // All 29 found views plus the root, passed twice as rootView and rootLayout, fill the 31
      // constructor parameters.
      return new SettingsFragmentBinding((RelativeLayout) rootView, arrowImageView1,
          arrowImageView2, backButton, bindDeviceTextView, bindDeviceView, bioAuthSwitch,
          bioAuthTextView, bioAuthView, currentLanguageTextView, currentUatLocationTextView,
          disclaimerTextView, disclaimerView, languageTextView, languageView, privacyTextView,
          privacyView, progressBar, settingsForm, rootLayout, title, uatLocationTextView,
          uatLocationView, uatSwitch, uatTextView, uatView, unbindDeviceTextView, unbindDeviceView,
          versionLabel, versionTextView, versionView);
    }
    // For example, if uatView and versionView are both missing, only uatView's name appears,
    // because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
