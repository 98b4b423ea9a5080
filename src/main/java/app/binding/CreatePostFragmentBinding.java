/*
 * Gives typed access to every view of the create-post screen: form, title and description inputs,
 * image grid, video preview, link preview, toolbar buttons and progress indicators. inflate builds
 * the layout and hands the root to bind. bind looks up each required view in a fixed order and
 * throws at the first one missing, so the private constructor only ever gets non-null views. After
 * that the fields never change, and getRoot returns the view to attach or return from a fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.PlainTextEditText;
import com.pc.therichlife.pc.core.widget.WebSiteMetaTagView;
import androidx.viewbinding.ViewBindings;

public final class CreatePostFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPhotoButton;

  @NonNull
  public final LinearLayout addVideoButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final NestedScrollView createPostForm;

  @NonNull
  public final ProgressBar createPostProgressBar;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns, just reachable
   * as a field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PlainTextEditText descTextView;

  @NonNull
  public final TextView moreImagesCount;

  @NonNull
  public final ImageView moreImagesDarkOverlay;

  @NonNull
  public final ImageView multipleImage1View;

  @NonNull
  public final ImageView multipleImage2View;

  @NonNull
  public final ImageView multipleImage3View;

  @NonNull
  public final RelativeLayout multipleImage4Container;

  @NonNull
  public final ImageView multipleImage4View;

  @NonNull
  public final LinearLayout multipleImageRow1View;

  @NonNull
  public final LinearLayout multipleImageRow2View;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final PlainTextEditText titleTextView;

  @NonNull
  public final RelativeLayout upperToolBar;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final WebSiteMetaTagView webSiteMetaTagView;

  private CreatePostFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addPhotoButton, @NonNull LinearLayout addVideoButton,
      @NonNull TextView cancelButton, @NonNull NestedScrollView createPostForm,
      @NonNull ProgressBar createPostProgressBar, @NonNull RelativeLayout container,
      @NonNull PlainTextEditText descTextView, @NonNull TextView moreImagesCount,
      @NonNull ImageView moreImagesDarkOverlay, @NonNull ImageView multipleImage1View,
      @NonNull ImageView multipleImage2View, @NonNull ImageView multipleImage3View,
      @NonNull RelativeLayout multipleImage4Container, @NonNull ImageView multipleImage4View,
      @NonNull LinearLayout multipleImageRow1View, @NonNull LinearLayout multipleImageRow2View,
      @NonNull ImageView playImageView, @NonNull TextView postButton,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull PlainTextEditText titleTextView, @NonNull RelativeLayout upperToolBar,
      @NonNull RelativeLayout videoContainer, @NonNull ImageView videoImageView,
      @NonNull WebSiteMetaTagView webSiteMetaTagView) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.addVideoButton = addVideoButton;
    this.cancelButton = cancelButton;
    this.createPostForm = createPostForm;
    this.createPostProgressBar = createPostProgressBar;
    this.container = container;
    this.descTextView = descTextView;
    this.moreImagesCount = moreImagesCount;
    this.moreImagesDarkOverlay = moreImagesDarkOverlay;
    this.multipleImage1View = multipleImage1View;
    this.multipleImage2View = multipleImage2View;
    this.multipleImage3View = multipleImage3View;
    this.multipleImage4Container = multipleImage4Container;
    this.multipleImage4View = multipleImage4View;
    this.multipleImageRow1View = multipleImageRow1View;
    this.multipleImageRow2View = multipleImageRow2View;
    this.playImageView = playImageView;
    this.postButton = postButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.titleTextView = titleTextView;
    this.upperToolBar = upperToolBar;
    this.videoContainer = videoContainer;
    this.videoImageView = videoImageView;
    this.webSiteMetaTagView = webSiteMetaTagView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against the parent without attaching, then adds the root by hand if asked, so bind
   * always sees a standalone root; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id under rootView and casts it to its declared widget type. The
   * first lookup that returns null ends the search and raises an exception naming that id. A found
   * view of the wrong type raises ClassCastException instead.
   */
  @NonNull
  public static CreatePostFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block instead of throwing on the spot, so all
    // failures share the single throw below, with id left at the view that was not found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this order
      // is reported, e.g. addPhotoButton ahead of webSiteMetaTagView.
      id = R.id.addPhotoButton;
      LinearLayout addPhotoButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.addVideoButton;
      LinearLayout addVideoButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.createPostForm;
      NestedScrollView createPostForm = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (createPostForm == null) {
        break missingId;
      }

      id = R.id.createPostProgressBar;
      ProgressBar createPostProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (createPostProgressBar == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is the container, so a root that is not a
      // RelativeLayout fails here with ClassCastException before the remaining ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.descTextView;
      // The cast needs this id's view to be the custom PlainTextEditText; a plain EditText with
      // the same id passes the null check and then fails the cast.
      PlainTextEditText descTextView = (PlainTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.moreImagesCount;
      TextView moreImagesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreImagesCount == null) {
        break missingId;
      }

      id = R.id.moreImagesDarkOverlay;
      ImageView moreImagesDarkOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImagesDarkOverlay == null) {
        break missingId;
      }

      id = R.id.multipleImage1View;
      ImageView multipleImage1View = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multipleImage1View == null) {
        break missingId;
      }

      id = R.id.multipleImage2View;
      ImageView multipleImage2View = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multipleImage2View == null) {
        break missingId;
      }

      id = R.id.multipleImage3View;
      ImageView multipleImage3View = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multipleImage3View == null) {
        break missingId;
      }

      id = R.id.multipleImage4Container;
      // The cast is split over two lines only for length; like every other lookup it must be
      // followed by its own null check before use.
      RelativeLayout multipleImage4Container =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (multipleImage4Container == null) {
        break missingId;
      }

      id = R.id.multipleImage4View;
      ImageView multipleImage4View = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multipleImage4View == null) {
        break missingId;
      }

      id = R.id.multipleImageRow1View;
      LinearLayout multipleImageRow1View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (multipleImageRow1View == null) {
        break missingId;
      }

      id = R.id.multipleImageRow2View;
      LinearLayout multipleImageRow2View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (multipleImageRow2View == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.postButton;
      TextView postButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PlainTextEditText titleTextView = (PlainTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.upperToolBar;
      RelativeLayout upperToolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (upperToolBar == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.webSiteMetaTagView;
      // The last required view; reaching the return below means every lookup above found its view.
      WebSiteMetaTagView webSiteMetaTagView =
          (WebSiteMetaTagView) ViewBindings.findChildViewById(rootView, id);
      if (webSiteMetaTagView == null) {
        break missingId;
      }

      // Many parameters share a type, such as the ImageViews and LinearLayouts, so a swapped
      // argument still compiles and would silently bind the wrong view; the order here must follow
      // the constructor's parameter list.
      return new CreatePostFragmentBinding((RelativeLayout) rootView, addPhotoButton, addVideoButton,
          cancelButton, createPostForm, createPostProgressBar, container, descTextView,
          moreImagesCount, moreImagesDarkOverlay, multipleImage1View, multipleImage2View,
          multipleImage3View, multipleImage4Container, multipleImage4View, multipleImageRow1View,
          multipleImageRow2View, playImageView, postButton, progressBar, progressText,
          titleTextView, upperToolBar, videoContainer, videoImageView, webSiteMetaTagView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
