/*
 * Wraps the capture-image layout in a holder that exposes its camera buttons and the CameraX
 * PreviewView. inflate builds the tree from the fixed layout resource and passes it to bind, which
 * also accepts a tree inflated elsewhere. Only the preview view must exist: if it is absent, bind
 * throws naming that ID, while missing buttons leave their fields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCaptureImageBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with any other root type fails the
   * cast.
   */
  private final ConstraintLayout rootView;

  public final ImageButton cameraCaptureButton;

  public final ImageButton cameraCaptureButton2;

  public final ImageButton cameraSwitchButton;

  public final ImageButton cameraSwitchButton2;

  /**
   * Never null on a constructed instance, since bind throws when it is missing.
   */
  public final PreviewView viewFinder;

  private FragmentCaptureImageBinding(ConstraintLayout rootView, ImageButton cameraCaptureButton,
      ImageButton cameraCaptureButton2, ImageButton cameraSwitchButton,
      ImageButton cameraSwitchButton2, PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraCaptureButton2 = cameraCaptureButton2;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraSwitchButton2 = cameraSwitchButton2;
    this.viewFinder = viewFinder;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCaptureImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation so that the returned view is the layout root bind
    // expects; parent is used directly only when attaching.
    View root = inflater.inflate(R.layout.fragment_capture_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCaptureImageBinding bind(View rootView) {
    // The buttons are optional and may be null; only the view finder is required.
    int id;
    missingId: {
      ImageButton cameraCaptureButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.camera_capture_button);

      ImageButton cameraCaptureButton2 =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.camera_capture_button);

      ImageButton cameraSwitchButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.camera_switch_button);

      ImageButton cameraSwitchButton2 =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.camera_switch_button);

      // id is assigned only here because this is the one lookup that can break out of the block.
      // The compiler accepts the later use of id because the only break follows this assignment.
      id = R.id.view_finder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, R.id.view_finder);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentCaptureImageBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraCaptureButton2, cameraSwitchButton, cameraSwitchButton2, viewFinder);
    }
    // Reached only when the view_finder lookup returned null, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
