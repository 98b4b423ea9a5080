/*
 * Gives typed access to the views of the activity_chat_invite layout. inflate builds the tree and
 * passes its root to bind; a caller can also pass bind a tree that is already inflated. bind looks
 * up each required child by id and returns a holder whose fields are all final. getRoot returns
 * the view to install, and a missing child makes bind throw rather than return a partial holder.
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

public final class ActivityChatInviteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityChatInviteBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChatInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens through
    // addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that was
    // missing, so the code after the block can name that view.
    missingId: {
      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ActivityChatInviteBinding((ConstraintLayout) rootView, mainProgressBar, container,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
