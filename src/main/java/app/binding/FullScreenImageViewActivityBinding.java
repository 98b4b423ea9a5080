/*
 * Binds the full-screen image activity layout: a root ConstraintLayout holding a FrameLayout and a
 * ProgressBar. Both inflate overloads create the tree and end in bind. bind resolves the children
 * in a fixed order, so a complete instance is returned or an exception names the first view it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class FullScreenImageViewActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * A child found by the ID root_layout, distinct from constraintRoot, which is the root itself.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FullScreenImageViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar mainProgressBar, @NonNull ConstraintLayout constraintRoot,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.mainProgressBar = mainProgressBar;
    this.constraintRoot = constraintRoot;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added by the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_full_screen_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageViewActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mainProgressBar;
      final ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      // The cast root; no ID is read, so this step cannot reach the error path. A
      // non-ConstraintLayout root throws ClassCastException.
      final ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      final FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new FullScreenImageViewActivityBinding((ConstraintLayout) rootView, mainProgressBar,
          constraintRoot, rootLayout);
    }
    // Only a break reaches here, with id left at the failing lookup. A layout with mainProgressBar
    // but no root_layout gets a message naming root_layout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
