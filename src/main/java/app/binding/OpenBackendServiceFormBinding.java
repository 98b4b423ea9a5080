/*
 * Binds the backend-service form layout: two email fields, two phone fields each with a country
 * spinner, a passport name field, date-of-birth views, an image upload button, a submit button, a
 * scroll view, a progress bar and the top bar. inflate builds the view tree from the layout and
 * hands it to bind. bind resolves eighteen children by ID under a RelativeLayout root in a fixed
 * order and throws on the first absent one. The result keeps one final reference per view for the
 * caller to read and wire up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class OpenBackendServiceFormBinding {
  private final RelativeLayout rootView;

  public final EditText custEmailField1;

  public final EditText custEmailField2;

  public final Spinner custTelCountrySpinner1;

  public final Spinner custTelCountrySpinner2;

  public final EditText custTelField1;

  public final EditText custTelField2;

  public final ImageView dobButton;

  public final LinearLayout dobContainer;

  public final EditText dobField;

  public final RelativeLayout dobFieldContainer;

  public final LinearLayout dobFieldOverlay;

  public final ScrollView openBackendServiceForm;

  public final ProgressBar openBackendServiceFormProgressBar;

  public final RelativeLayout container;

  public final EditText passportNameField;

  public final Button submitButton;

  public final TextView title;

  public final RelativeLayout topbar;

  public final ImageView uploadImgButton;

  /**
   * Arguments are positional and many share a type (six EditTexts and two Spinners). Swapping two
   * of them in the call from bind still compiles but wires the wrong view to a field.
   */
  private OpenBackendServiceFormBinding(RelativeLayout rootView,
      EditText custEmailField1, EditText custEmailField2,
      Spinner custTelCountrySpinner1, Spinner custTelCountrySpinner2,
      EditText custTelField1, EditText custTelField2,
      ImageView dobButton, LinearLayout dobContainer, EditText dobField,
      RelativeLayout dobFieldContainer, LinearLayout dobFieldOverlay,
      ScrollView openBackendServiceForm,
      ProgressBar openBackendServiceFormProgressBar,
      RelativeLayout container, EditText passportNameField,
      Button submitButton, TextView title, RelativeLayout topbar,
      ImageView uploadImgButton) {
    this.rootView = rootView;
    this.custEmailField1 = custEmailField1;
    this.custEmailField2 = custEmailField2;
    this.custTelCountrySpinner1 = custTelCountrySpinner1;
    this.custTelCountrySpinner2 = custTelCountrySpinner2;
    this.custTelField1 = custTelField1;
    this.custTelField2 = custTelField2;
    this.dobButton = dobButton;
    this.dobContainer = dobContainer;
    this.dobField = dobField;
    this.dobFieldContainer = dobFieldContainer;
    this.dobFieldOverlay = dobFieldOverlay;
    this.openBackendServiceForm = openBackendServiceForm;
    this.openBackendServiceFormProgressBar = openBackendServiceFormProgressBar;
    this.container = container;
    this.passportNameField = passportNameField;
    this.submitButton = submitButton;
    this.title = title;
    this.topbar = topbar;
    this.uploadImgButton = uploadImgButton;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static OpenBackendServiceFormBinding bind(View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. With custTelField2 and submitButton
    // both absent, only custTelField2 is named.
    missingId: {
      id = R.id.custEmailField1;
      EditText custEmailField1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (custEmailField1 == null) {
        break missingId;
      }

      id = R.id.custEmailField2;
      EditText custEmailField2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (custEmailField2 == null) {
        break missingId;
      }

      id = R.id.custTelCountrySpinner1;
      Spinner custTelCountrySpinner1 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (custTelCountrySpinner1 == null) {
        break missingId;
      }

      id = R.id.custTelCountrySpinner2;
      Spinner custTelCountrySpinner2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (custTelCountrySpinner2 == null) {
        break missingId;
      }

      id = R.id.custTelField1;
      EditText custTelField1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (custTelField1 == null) {
        break missingId;
      }

      id = R.id.custTelField2;
      EditText custTelField2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (custTelField2 == null) {
        break missingId;
      }

      id = R.id.dobButton;
      ImageView dobButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dobButton == null) {
        break missingId;
      }

      id = R.id.dobContainer;
      LinearLayout dobContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dobContainer == null) {
        break missingId;
      }

      // dobField and the views around it are each found on their own. All must exist somewhere
      // under the root, but their nesting is not checked.
      id = R.id.dobField;
      EditText dobField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dobField == null) {
        break missingId;
      }

      id = R.id.dobFieldContainer;
      RelativeLayout dobFieldContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dobFieldContainer == null) {
        break missingId;
      }

      id = R.id.dobFieldOverlay;
      LinearLayout dobFieldOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dobFieldOverlay == null) {
        break missingId;
      }

      // If this ID lands on a view that is not a ScrollView, the cast throws ClassCastException
      // rather than breaking to the missing-ID path.
      id = R.id.openBackendServiceForm;
      ScrollView openBackendServiceForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (openBackendServiceForm == null) {
        break missingId;
      }

      // The submit-success binding uses the same ID name. Each binding resolves it only within its
      // own root.
      id = R.id.openBackendServiceFormProgressBar;
      ProgressBar openBackendServiceFormProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (openBackendServiceFormProgressBar == null) {
        break missingId;
      }

      // container needs no lookup: it is the root cast to RelativeLayout, and the same object is
      // passed again as rootView to the constructor.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.passportNameField;
      EditText passportNameField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passportNameField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // submitButton is typed Button while dobButton and uploadImgButton are ImageViews, so the
      // layout must declare those exact kinds.
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.uploadImgButton;
      ImageView uploadImgButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImgButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view, so every public field of the result
      // is non-null.
      return new OpenBackendServiceFormBinding((RelativeLayout) rootView, custEmailField1,
          custEmailField2, custTelCountrySpinner1, custTelCountrySpinner2, custTelField1,
          custTelField2, dobButton, dobContainer, dobField, dobFieldContainer, dobFieldOverlay,
          openBackendServiceForm, openBackendServiceFormProgressBar, container, passportNameField,
          submitButton, title, topbar, uploadImgButton);
    }
    // id still holds the ID whose lookup failed. getResourceName maps it to a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OpenBackendServiceFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params.
    // Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_backend_service_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
