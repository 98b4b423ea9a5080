/*
 * Gives typed references to the views of the activity_capture_image layout so callers avoid
 * repeated lookups. Both inflate methods create the layout without attaching it, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each required child by id,
 * builds the instance from the found views, and throws if any child is absent; all fields are
 * final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class CaptureImageBinding {
  /**
   * The inflated root, cast to ConstraintLayout; it is the same object as rootContainer.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar mainProgressBar;

  public final ConstraintLayout rootContainer;

  public final FrameLayout rootLayout;

  private CaptureImageBinding(ConstraintLayout rootView,
      ProgressBar mainProgressBar, ConstraintLayout rootContainer,
      FrameLayout rootLayout) {
    this.rootView = rootView;
    this.mainProgressBar = mainProgressBar;
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static CaptureImageBinding inflate(LayoutInflater inflater) {
    // With no parent, attachToParent is false, so the addView call is never reached with a null
    // parent.
    return inflate(inflater, null, false);
  }

  public static CaptureImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs as its lookup base; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_capture_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CaptureImageBinding bind(View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mainProgressBar);
      if (mainProgressBar == null) {
        break missingId;
      }

      // The root itself is the container, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      return new CaptureImageBinding((ConstraintLayout) rootView, mainProgressBar, rootContainer,
          rootLayout);
    }
    // Reached only by a break: getResourceName turns the numeric id into its full resource name,
    // ending in id/mainProgressBar or id/root_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
