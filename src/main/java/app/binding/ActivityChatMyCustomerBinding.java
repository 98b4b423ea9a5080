/*
 * Binds the activity_chat_my_customer layout the same way as the invite screen. The layout is
 * inflated detached, optionally added to a parent, then handed to bind, which resolves the
 * progress bar and frame by id and treats the root as the container. The resulting holder keeps
 * final references, and a required view that is absent ends in an exception naming its id.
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

public final class ActivityChatMyCustomerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mainProgressBar;

  /**
   * Not looked up: it is the root view itself, so container and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityChatMyCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar mainProgressBar, @NonNull ConstraintLayout container,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.mainProgressBar = mainProgressBar;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it size the layout params without adding the
    // view; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_chat_my_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMyCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is cast instead of found; a
      // root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ActivityChatMyCustomerBinding((ConstraintLayout) rootView, mainProgressBar,
          container, rootLayout);
    }
    // Reached only through a break, when id holds the first lookup that returned null, e.g.
    // R.id.root_layout if the progress bar was found but the frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
