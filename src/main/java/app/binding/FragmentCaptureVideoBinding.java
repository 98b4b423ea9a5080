/*
 * Binds the capture-video layout to a holder that exposes its switch and capture buttons, a timer
 * label and an AutoFitSurfaceView used as the viewfinder. Callers either use inflate or hand an
 * existing tree to bind. bind collects the buttons without checking them. It then requires the
 * timer and the viewfinder, in that order, and throws with the resource name of the first one that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.AutoFitSurfaceView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCaptureVideoBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with any other root type fails the
   * cast.
   */
  private final ConstraintLayout rootView;

  public final ImageButton cameraSwitchButton;

  public final ImageButton cameraSwitchButton2;

  public final ImageButton captureButton;

  public final ImageButton captureButton2;

  /**
   * Non-null on any built instance, because bind checks it before the viewfinder.
   */
  public final TextView timer;

  public final AutoFitSurfaceView viewFinder;

  private FragmentCaptureVideoBinding(ConstraintLayout rootView, ImageButton cameraSwitchButton,
      ImageButton cameraSwitchButton2, ImageButton captureButton, ImageButton captureButton2,
      TextView timer, AutoFitSurfaceView viewFinder) {
    this.rootView = rootView;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraSwitchButton2 = cameraSwitchButton2;
    this.captureButton = captureButton;
    this.captureButton2 = captureButton2;
    this.timer = timer;
    this.viewFinder = viewFinder;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCaptureVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; the root is added to parent only
    // on request, and only then is parent dereferenced.
    View root = inflater.inflate(R.layout.fragment_capture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCaptureVideoBinding bind(View rootView) {
    // The buttons are optional and may be null; the timer and view finder are required.
    int id;
    missingId: {
      ImageButton cameraSwitchButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.camera_switch_button);

      ImageButton cameraSwitchButton2 =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.camera_switch_button);

      ImageButton captureButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.capture_button);

      ImageButton captureButton2 =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.capture_button);

      // The button lookups above set no id because they never break, so id is first assigned here.
      // Every break follows an assignment, which is why id is defined at the throw below.
      id = R.id.timer;
      TextView timer = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.view_finder;
      AutoFitSurfaceView viewFinder =
          (AutoFitSurfaceView) ViewBindings.findChildViewById(rootView, R.id.view_finder);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentCaptureVideoBinding((ConstraintLayout) rootView, cameraSwitchButton,
          cameraSwitchButton2, captureButton, captureButton2, timer, viewFinder);
    }
    // If the timer and the viewfinder are both missing, the message names only the timer, because
    // checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
