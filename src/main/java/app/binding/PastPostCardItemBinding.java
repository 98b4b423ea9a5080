/*
 * Binds the recyclerview_past_post_card_item layout to one object with a final, typed field for
 * each of its 41 required children. inflate makes the view tree, optionally adds it to parent, and
 * passes the root to bind. bind checks the children in field order, and only then casts the root
 * and calls the private constructor. Unlike the fragment card binding, it has no null annotations
 * and no second reference to the root, and the root is read through getRootView. Nothing changes
 * after construction, so an instance stays tied to the one view tree it was built from.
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

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import com.pc.therichlife.pc.core.widget.WebSiteMetaTagView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed handles to the child views of recyclerview_past_post_card_item, rooted at a
 * RelativeLayout. Instances come only from bind or inflate, so every field is non-null once an
 * instance exists.
 */
public final class PastPostCardItemBinding {
  /**
   * Private and exposed only through getRootView. It is the one field that bind fills by casting
   * rather than by looking up an ID.
   */
  private final RelativeLayout rootView;

  public final LinearLayout buttonArea;

  public final LinearLayout cardContainer;

  public final LinearLayout cardRecyclerMarginBottom;

  public final ProgressBar cardRecyclerProgressBar;

  public final LinearLayout commentButton;

  public final TextView commentCountLabel;

  public final TextView commentCountTextView;

  public final ImageView commentIcon;

  public final TextView commentLabel;

  public final TextView dateTextView;

  public final TextView descTextView;

  /**
   * Typed as View, so any view class under this ID binds. Only its presence is checked.
   */
  public final View divider;

  public final LinearLayout infoArea;

  public final ImageView likeButton;

  public final LinearLayout likeButtonContainer;

  public final RelativeLayout likeCountContainer;

  public final ImageView likeCountIcon;

  public final TextView likeCountTextView;

  public final TextView likeLabel;

  public final TextView moreImagesCount;

  public final ImageView moreImagesDarkOverlay;

  /**
   * multipleImage1View through multipleImage4View are all ImageView, so bind would not notice if
   * their IDs were swapped. Each must map to its own numbered view.
   */
  public final ImageView multipleImage1View;

  public final ImageView multipleImage2View;

  public final ImageView multipleImage3View;

  /**
   * Only the fourth image has a container field. It is typed RelativeLayout, and its child view is
   * bound separately as multipleImage4View.
   */
  public final RelativeLayout multipleImage4Container;

  public final ImageView multipleImage4View;

  public final LinearLayout multipleImageRow1View;

  public final LinearLayout multipleImageRow2View;

  public final TextView nameTextView;

  public final ImageView playImageView;

  /**
   * Must be RoundedCornerImageView or a subclass in the layout. A plain ImageView under this ID
   * fails the cast in bind.
   */
  public final RoundedCornerImageView profilePic;

  public final LinearLayout shareButton;

  public final ImageView shareIcon;

  public final TextView shareLabel;

  public final TextView showMoreTextView;

  public final TextView titleTextView;

  /**
   * RelativeLayout here, while the fragment card binding types its videoContainer as
   * ConstraintLayout, so the two fields are not interchangeable.
   */
  public final RelativeLayout videoContainer;

  public final ImageView videoImageView;

  public final TextView viewCountLabel;

  public final TextView viewCountTextView;

  public final WebSiteMetaTagView webSiteMetaTagView;

  /**
   * The constructor is private, so the only way to get an instance is bind, which has already
   * checked every argument for null.
   */
  private PastPostCardItemBinding(RelativeLayout rootView, LinearLayout buttonArea,
      LinearLayout cardContainer, LinearLayout cardRecyclerMarginBottom,
      ProgressBar cardRecyclerProgressBar, LinearLayout commentButton, TextView commentCountLabel,
      TextView commentCountTextView, ImageView commentIcon, TextView commentLabel,
      TextView dateTextView, TextView descTextView, View divider, LinearLayout infoArea,
      ImageView likeButton, LinearLayout likeButtonContainer, RelativeLayout likeCountContainer,
      ImageView likeCountIcon, TextView likeCountTextView, TextView likeLabel,
      TextView moreImagesCount, ImageView moreImagesDarkOverlay, ImageView multipleImage1View,
      ImageView multipleImage2View, ImageView multipleImage3View,
      RelativeLayout multipleImage4Container, ImageView multipleImage4View,
      LinearLayout multipleImageRow1View, LinearLayout multipleImageRow2View,
      TextView nameTextView, ImageView playImageView, RoundedCornerImageView profilePic,
      LinearLayout shareButton, ImageView shareIcon, TextView shareLabel,
      TextView showMoreTextView, TextView titleTextView, RelativeLayout videoContainer,
      ImageView videoImageView, TextView viewCountLabel, TextView viewCountTextView,
      WebSiteMetaTagView webSiteMetaTagView) {
    // There are no annotations and no checks, so a null argument would be stored as is.
    // Neighbouring parameters often share a type, so a swapped argument in bind's call still
    // compiles. Keep that call in this parameter order.
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cardContainer = cardContainer;
    this.cardRecyclerMarginBottom = cardRecyclerMarginBottom;
    this.cardRecyclerProgressBar = cardRecyclerProgressBar;
    this.commentButton = commentButton;
    this.commentCountLabel = commentCountLabel;
    this.commentCountTextView = commentCountTextView;
    this.commentIcon = commentIcon;
    this.commentLabel = commentLabel;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.divider = divider;
    this.infoArea = infoArea;
    this.likeButton = likeButton;
    this.likeButtonContainer = likeButtonContainer;
    this.likeCountContainer = likeCountContainer;
    this.likeCountIcon = likeCountIcon;
    this.likeCountTextView = likeCountTextView;
    this.likeLabel = likeLabel;
    this.moreImagesCount = moreImagesCount;
    this.moreImagesDarkOverlay = moreImagesDarkOverlay;
    this.multipleImage1View = multipleImage1View;
    this.multipleImage2View = multipleImage2View;
    this.multipleImage3View = multipleImage3View;
    this.multipleImage4Container = multipleImage4Container;
    this.multipleImage4View = multipleImage4View;
    this.multipleImageRow1View = multipleImageRow1View;
    this.multipleImageRow2View = multipleImageRow2View;
    this.nameTextView = nameTextView;
    this.playImageView = playImageView;
    this.profilePic = profilePic;
    this.shareButton = shareButton;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.showMoreTextView = showMoreTextView;
    this.titleTextView = titleTextView;
    this.videoContainer = videoContainer;
    this.videoImageView = videoImageView;
    this.viewCountLabel = viewCountLabel;
    this.viewCountTextView = viewCountTextView;
    this.webSiteMetaTagView = webSiteMetaTagView;
  }

  /**
   * Binds a card that is already inflated. rootView must be the layout's root, and all 41 children
   * must be found below it.
   */
  public static PastPostCardItemBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. Reordering them changes which id is reported when several views
    // are missing, but not whether bind succeeds.
    missingId: {
      // id has to be set before each lookup so that a break carries the id of the view that
      // failed.
      id = R.id.buttonArea;
      // buttonArea is checked first, so it is the ID reported when it and later views are all
      // missing. The generic result is cast to LinearLayout, so a different view class under this
      // ID throws ClassCastException instead.
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardRecyclerMarginBottom;
      LinearLayout cardRecyclerMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerMarginBottom == null) {
        break missingId;
      }

      id = R.id.cardRecyclerProgressBar;
      ProgressBar cardRecyclerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerProgressBar == null) {
        break missingId;
      }

      id = R.id.commentButton;
      LinearLayout commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentCountLabel;
      TextView commentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentCountLabel == null) {
        break missingId;
      }

      id = R.id.commentCountTextView;
      TextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoArea;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeButtonContainer;
      LinearLayout likeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonContainer == null) {
        break missingId;
      }

      id = R.id.likeCountContainer;
      RelativeLayout likeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.likeCountIcon;
      ImageView likeCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeCountIcon == null) {
        break missingId;
      }

      id = R.id.likeCountTextView;
      TextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.likeLabel;
      TextView likeLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeLabel == null) {
        break missingId;
      }

      id = R.id.moreImagesCount;
      // moreImagesCount is a TextView and moreImagesDarkOverlay is an ImageView. If these two IDs
      // were swapped, the cast would fail rather than bind silently.
      TextView moreImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (moreImagesCount == null) {
        break missingId;
      }

      id = R.id.moreImagesDarkOverlay;
      ImageView moreImagesDarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (moreImagesDarkOverlay == null) {
        break missingId;
      }

      id = R.id.multipleImage1View;
      // The image lookups run in number order, with the fourth container before the fourth view.
      // When several are missing, the first absent one in that order is reported.
      ImageView multipleImage1View = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage1View == null) {
        break missingId;
      }

      id = R.id.multipleImage2View;
      ImageView multipleImage2View = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage2View == null) {
        break missingId;
      }

      id = R.id.multipleImage3View;
      ImageView multipleImage3View = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage3View == null) {
        break missingId;
      }

      id = R.id.multipleImage4Container;
      // The container is checked before multipleImage4View, so if both are missing, the
      // container's ID is reported.
      RelativeLayout multipleImage4Container = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage4Container == null) {
        break missingId;
      }

      id = R.id.multipleImage4View;
      ImageView multipleImage4View = ViewBindings.findChildViewById(rootView, id);
      if (multipleImage4View == null) {
        break missingId;
      }

      id = R.id.multipleImageRow1View;
      LinearLayout multipleImageRow1View = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageRow1View == null) {
        break missingId;
      }

      id = R.id.multipleImageRow2View;
      LinearLayout multipleImageRow2View = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageRow2View == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.profilePic;
      RoundedCornerImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareLabel;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.showMoreTextView;
      TextView showMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // A ConstraintLayout under this ID, as the fragment card layout uses, would fail this
      // RelativeLayout cast.
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.viewCountLabel;
      // viewCountLabel and viewCountTextView are both TextView, as are the comment and like count
      // pairs, so these pairs are told apart by their IDs alone.
      TextView viewCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCountLabel == null) {
        break missingId;
      }

      id = R.id.viewCountTextView;
      TextView viewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTextView == null) {
        break missingId;
      }

      id = R.id.webSiteMetaTagView;
      // This is the last required view. Reaching the return below means all 41 lookups returned
      // non-null.
      WebSiteMetaTagView webSiteMetaTagView = ViewBindings.findChildViewById(rootView, id);
      if (webSiteMetaTagView == null) {
        break missingId;
      }

      // The cast runs only after all 41 children have been found. A root that is not a
      // RelativeLayout therefore fails with a ClassCastException, not with the missing-view error
      // below.
      return new PastPostCardItemBinding((RelativeLayout) rootView, buttonArea, cardContainer,
          cardRecyclerMarginBottom, cardRecyclerProgressBar, commentButton, commentCountLabel,
          commentCountTextView, commentIcon, commentLabel, dateTextView, descTextView, divider,
          infoArea, likeButton, likeButtonContainer, likeCountContainer, likeCountIcon,
          likeCountTextView, likeLabel, moreImagesCount, moreImagesDarkOverlay, multipleImage1View,
          multipleImage2View, multipleImage3View, multipleImage4Container, multipleImage4View,
          multipleImageRow1View, multipleImageRow2View, nameTextView, playImageView, profilePic,
          shareButton, shareIcon, shareLabel, showMoreTextView, titleTextView, videoContainer,
          videoImageView, viewCountLabel, viewCountTextView, webSiteMetaTagView);
    }
    // This is reached only through a break, so id holds the first lookup that came back null, and
    // views after it are never checked. getResourceName gives the full form, such as
    // "package:id/likeButton", and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal. bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * attachToParent only decides whether the new view is added to parent. The returned binding
   * always wraps the inflated root, never parent.
   */
  public static PastPostCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing a non-null parent with attachToParent false lets the parent build layout params from
    // the root's layout attributes, and inflate returns the inflated root rather than parent. With
    // a null parent those attributes are not applied.
    View root = inflater.inflate(R.layout.recyclerview_past_post_card_item, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so if bind then throws for a missing child,
      // the inflated view stays attached to parent. parent must be non-null whenever
      // attachToParent is true, or addView throws a NullPointerException.
      parent.addView(root);
    }
    // Both entry points share bind, so inflated views and views supplied by a caller go through
    // the same 41 checks.
    return bind(root);
  }

  /**
   * Returns the same RelativeLayout that bind received.
   */
  public RelativeLayout getRootView() {
    // Never null, since the constructor only receives the root after the cast in bind has
    // succeeded. Unlike the fragment card binding, this getter is named getRootView.
    return rootView;
  }
}
