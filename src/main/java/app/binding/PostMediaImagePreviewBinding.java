/*
 * Wraps the image-preview item layout in typed references to its root ConstraintLayout, a delete
 * button image and the preview image. inflate creates the view tree and hands it to bind. bind
 * looks up both children by id and either builds the holder or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class PostMediaImagePreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView deletePhotoButton;

  @NonNull
  public final ImageView imageView;

  private PostMediaImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView deletePhotoButton,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.deletePhotoButton = deletePhotoButton;
    this.imageView = imageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMediaImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. Attaching is
    // done with addView afterwards, so the value passed to bind is the inflated item itself rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.recyclerview_post_media_image_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMediaImagePreviewBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the block and is reported below.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child lookup. rootLayout and rootView end up as the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.deletePhotoButton;
      // Lookups run in this order. If both children are absent, the exception names
      // deletePhotoButton and never reaches imageView.
      ImageView deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new PostMediaImagePreviewBinding((ConstraintLayout) rootView, rootLayout,
          deletePhotoButton, imageView);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
