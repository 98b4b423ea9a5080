/*
 * Binds a layout that pairs a WebView with previous and next image views inside a RelativeLayout
 * root. inflate creates the tree and passes it to bind. bind finds the three children in order and
 * builds the instance, or throws naming the first one absent. Only the three-argument inflate is
 * offered, so callers always state a parent, which may be null, and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class FullScreenImageViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView previousImage;

  /**
   * Set to the root in bind rather than found by ID, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final WebView webView;

  private FullScreenImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextImage,
      @NonNull ImageView previousImage, @NonNull RelativeLayout rootContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.nextImage = nextImage;
    this.previousImage = previousImage;
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A non-null parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_full_screen_image_view, parent, false);
    // Attaching is a separate addView call. attachToParent true with a null parent throws
    // NullPointerException there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nextImage;
      final ImageView nextImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.previousImage;
      final ImageView previousImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousImage == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id unchanged. A root that is not a
      // RelativeLayout throws ClassCastException.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.webView;
      // A view with this ID that is not a WebView throws ClassCastException, not the missing-view
      // error.
      final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FullScreenImageViewBinding((RelativeLayout) rootView, nextImage, previousImage,
          rootContainer, webView);
    }
    // id holds whichever lookup failed. With both arrows present but no webView, the message names
    // webView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
