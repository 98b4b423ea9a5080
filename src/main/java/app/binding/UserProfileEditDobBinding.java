/*
 * Binds the date-of-birth edit layout: a back button, a DatePicker, a done button that is a
 * TextView, a form LinearLayout and a ProgressBar inside a RelativeLayout root. inflate creates
 * the tree and passes it to bind. bind checks the five children in order and builds the instance
 * only if all are found. Otherwise it throws an exception naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class UserProfileEditDobBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Typed as a TextView, so bind accepts any TextView, including a Button, under this ID.
   */
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout userProfileForm;

  @NonNull
  public final ProgressBar userProfileProgressBar;

  /**
   * The root itself, set in bind without a lookup; it equals rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private UserProfileEditDobBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull DatePicker datePicker, @NonNull TextView doneButton,
      @NonNull LinearLayout userProfileForm, @NonNull ProgressBar userProfileProgressBar,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.datePicker = datePicker;
    this.doneButton = doneButton;
    this.userProfileForm = userProfileForm;
    this.userProfileProgressBar = userProfileProgressBar;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileEditDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. A non-null parent only gives it layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_user_profile_edit_dob, parent, false);
    // Manual attach. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEditDobBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // A view with this ID that is not a DatePicker throws ClassCastException instead of the
      // missing-view message.
      final DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.doneButton;
      final TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      // Taken only after all five lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, after every child has already been found.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new UserProfileEditDobBinding((RelativeLayout) rootView, backButton, datePicker,
          doneButton, userProfileForm, userProfileProgressBar, rootContainer);
    }
    // id is the last ID assigned before the break. If datePicker is absent, the message names
    // datePicker even when later views are also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
