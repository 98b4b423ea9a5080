/*
 * Gives typed access to a video item layout made of a root ConstraintLayout, a ProgressBar and a
 * VideoView. inflate creates the tree and calls bind. bind finds the two children in order and
 * builds the instance only when both exist; otherwise it throws, naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class FullScreenCardVideoItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind sets it to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final VideoView videoView;

  private FullScreenCardVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull ProgressBar videoProgress,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenCardVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenCardVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. With attachToParent true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_card_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenCardVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Runs before id is first assigned, since the cast needs no ID. A root of another type fails
      // here with ClassCastException before any lookup.
      final ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.videoProgress;
      final ProgressBar videoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.videoView;
      final VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FullScreenCardVideoItemBinding((ConstraintLayout) rootView, constraintRoot,
          videoProgress, videoView);
    }
    // If videoProgress exists but videoView does not, id still holds R.id.videoView and the
    // message names that entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
