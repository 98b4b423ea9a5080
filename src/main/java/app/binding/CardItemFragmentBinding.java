/*
 * Binds the fragment_card_item layout to one object that holds a final, typed field for each
 * required child. inflate creates the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each child by ID in a fixed order, casts the root, and passes
 * everything to the private constructor in one call. The fields point at the live views in the
 * tree, so changes made through them show on screen. inflate or bind must run before any field or
 * getRoot is used, because no other path produces an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import com.pc.therichlife.pc.core.widget.WebSiteMetaTagView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of the fragment_card_item layout. Instances come only from bind,
 * which has checked every listed child, so each public field is non-null once an instance exists.
 * rootView and rootLayout refer to the same object.
 */
public final class CardItemFragmentBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final LinearLayout card;

  /**
   * This field is not looked up by ID like the others. bind fills it from the cast root, so it is
   * non-null for the same reason getRoot is.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout commentArea;

  @NonNull
  public final LinearLayout commentButton;

  @NonNull
  public final TextView commentCountLabel;

  @NonNull
  public final TextView commentCountTextView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final RelativeLayout commentInputContainer;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descTextView;

  /**
   * Typed as plain View, so any view class under this ID passes bind. Only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout likeButtonContainer;

  @NonNull
  public final RelativeLayout likeCountContainer;

  @NonNull
  public final ImageView likeCountIcon;

  @NonNull
  public final TextView likeCountTextView;

  @NonNull
  public final TextView likeLabel;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout pageContainer;

  /**
   * The layout's element under this ID must be RoundedCornerImageView or a subclass. A plain
   * ImageView there makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundedCornerImageView profilePic;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as TextView, so a Button under this ID also binds, because Button extends TextView.
   */
  @NonNull
  public final TextView replyingToCancelButton;

  @NonNull
  public final LinearLayout replyingToContainer;

  @NonNull
  public final TextView replyingToUserName;

  /**
   * Must be the androidx NestedScrollView. The platform ScrollView is not a subclass of it and
   * fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ImageButton extends ImageView, but not the other way round, so a plain ImageView under this ID
   * fails the cast in bind.
   */
  @NonNull
  public final ImageButton sendIcon;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Typed as ConstraintLayout here, while the past-post card binding types its videoContainer as
   * RelativeLayout. Code that handles both bindings cannot treat the two fields alike without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView viewCountLabel;

  @NonNull
  public final TextView viewCountTextView;

  @NonNull
  public final WebSiteMetaTagView webSiteMetaTagView;

  /**
   * Private, so bind is the only way in and every argument has already been checked there. Many
   * parameters share a type, such as the TextViews and LinearLayouts, so a swapped argument in the
   * call from bind would still compile. Keep that call in this exact order.
   */
  private CardItemFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout buttonArea, @NonNull LinearLayout card,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout commentArea,
      @NonNull LinearLayout commentButton, @NonNull TextView commentCountLabel,
      @NonNull TextView commentCountTextView, @NonNull ImageView commentIcon,
      @NonNull RelativeLayout commentInputContainer, @NonNull TextView commentLabel,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView dateTextView,
      @NonNull TextView descTextView, @NonNull View divider, @NonNull EditText editText,
      @NonNull RelativeLayout headerView, @NonNull RecyclerView imageRecyclerView,
      @NonNull ImageView likeButton, @NonNull LinearLayout likeButtonContainer,
      @NonNull RelativeLayout likeCountContainer, @NonNull ImageView likeCountIcon,
      @NonNull TextView likeCountTextView, @NonNull TextView likeLabel,
      @NonNull TextView nameTextView, @NonNull LinearLayout pageContainer,
      @NonNull RoundedCornerImageView profilePic, @NonNull ProgressBar progress,
      @NonNull TextView replyingToCancelButton, @NonNull LinearLayout replyingToContainer,
      @NonNull TextView replyingToUserName, @NonNull NestedScrollView scrollView,
      @NonNull ImageButton sendIcon, @NonNull LinearLayout shareButton,
      @NonNull ImageView shareIcon, @NonNull TextView shareLabel, @NonNull TextView titleTextView,
      @NonNull RelativeLayout topBar, @NonNull ConstraintLayout videoContainer,
      @NonNull VideoView videoView, @NonNull TextView viewCountLabel,
      @NonNull TextView viewCountTextView, @NonNull WebSiteMetaTagView webSiteMetaTagView) {
    // Each argument is stored as given and nothing here checks for null, so the non-null guarantee
    // rests entirely on the checks bind makes before this call.
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonArea = buttonArea;
    this.card = card;
    this.rootLayout = rootLayout;
    this.commentArea = commentArea;
    this.commentButton = commentButton;
    this.commentCountLabel = commentCountLabel;
    this.commentCountTextView = commentCountTextView;
    this.commentIcon = commentIcon;
    this.commentInputContainer = commentInputContainer;
    this.commentLabel = commentLabel;
    this.commentRecyclerView = commentRecyclerView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.divider = divider;
    this.editText = editText;
    this.headerView = headerView;
    this.imageRecyclerView = imageRecyclerView;
    this.likeButton = likeButton;
    this.likeButtonContainer = likeButtonContainer;
    this.likeCountContainer = likeCountContainer;
    this.likeCountIcon = likeCountIcon;
    this.likeCountTextView = likeCountTextView;
    this.likeLabel = likeLabel;
    this.nameTextView = nameTextView;
    this.pageContainer = pageContainer;
    this.profilePic = profilePic;
    this.progress = progress;
    this.replyingToCancelButton = replyingToCancelButton;
    this.replyingToContainer = replyingToContainer;
    this.replyingToUserName = replyingToUserName;
    this.scrollView = scrollView;
    this.sendIcon = sendIcon;
    this.shareButton = shareButton;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewCountLabel = viewCountLabel;
    this.viewCountTextView = viewCountTextView;
    this.webSiteMetaTagView = webSiteMetaTagView;
  }

  /**
   * Returns the view given to bind, or the one inflate created.
   */
  @NonNull
  public RelativeLayout getRoot() {
    // Never null, because the constructor only receives the root after the cast in bind has
    // succeeded.
    return rootView;
  }

  /**
   * Inflates fragment_card_item and binds it. The parent only supplies layout params during
   * inflation. When attachToParent is true, parent must be non-null, because addView is called on
   * it without a check.
   */
  @NonNull
  public static CardItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent. bind needs that
    // root to cast it to RelativeLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_card_item, parent, false);
    // Attaching happens before bind, so if bind throws for a missing child, the new view stays
    // inside parent.
    if (attachToParent) {
      // addView keeps the layout params the inflater built from parent, so the root's layout
      // attributes still apply after attaching.
      parent.addView(root);
    }
    // Both entry points end in bind, so a view made here gets exactly the checks that a view
    // supplied by a caller gets.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and stops at the first that is not
   * found. It throws NullPointerException naming that ID. If rootView is not a RelativeLayout, it
   * throws ClassCastException instead.
   */
  @NonNull
  public static CardItemFragmentBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the block and is reported below.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the child that
    // was missing. A new lookup must set id before calling findView, or the error will name the
    // wrong view.
    missingId: {
      // backButton is checked first. If it and later children are all missing, only backButton is
      // reported.
      id = R.id.backButton;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view of another class under this ID throws ClassCastException here instead of being
      // reported as missing.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        // Leaves the labelled block with id still set to R.id.backButton. The code after the block
        // turns that id into the exception message.
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      // The root cast comes only after this lookup. A layout missing backButton, buttonArea or
      // card therefore fails with the missing-view error even if its root is not a RelativeLayout.
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast here, after the card lookup and before commentArea. If the root is of
      // another type, ClassCastException is thrown at this point, and children later in the list
      // are never checked or reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.commentArea;
      LinearLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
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

      // commentCountLabel and commentCountTextView are both TextView. If their IDs were swapped
      // here, bind would still succeed, with each field pointing at the other's view, so each ID
      // must match the local it fills.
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

      id = R.id.commentInputContainer;
      RelativeLayout commentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentInputContainer == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      // This and imageRecyclerView are both RecyclerView, so their type does not tell their IDs
      // apart either.
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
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

      id = R.id.editText;
      // An EditText is required here. A plain TextView under this ID fails the cast, because
      // TextView is the superclass.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      // likeButton, commentIcon, likeCountIcon and shareIcon are all ImageView, so a mix-up among
      // their IDs would bind without any error.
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

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.profilePic;
      RoundedCornerImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.replyingToCancelButton;
      TextView replyingToCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (replyingToCancelButton == null) {
        break missingId;
      }

      id = R.id.replyingToContainer;
      LinearLayout replyingToContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyingToContainer == null) {
        break missingId;
      }

      id = R.id.replyingToUserName;
      TextView replyingToUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyingToUserName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      ImageButton sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // A view of another class under this ID, such as a FrameLayout, throws ClassCastException
      // here. The children from videoView on are then never checked.
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewCountLabel;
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
      // This is the last lookup. Getting past it means all 42 looked-up children were found.
      WebSiteMetaTagView webSiteMetaTagView = ViewBindings.findChildViewById(rootView, id);
      if (webSiteMetaTagView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the public rootLayout.
      // The arguments follow the constructor's parameter order.
      return new CardItemFragmentBinding((RelativeLayout) rootView, backButton, buttonArea, card,
          rootLayout, commentArea, commentButton, commentCountLabel, commentCountTextView,
          commentIcon, commentInputContainer, commentLabel, commentRecyclerView, dateTextView,
          descTextView, divider, editText, headerView, imageRecyclerView, likeButton,
          likeButtonContainer, likeCountContainer, likeCountIcon, likeCountTextView, likeLabel,
          nameTextView, pageContainer, profilePic, progress, replyingToCancelButton,
          replyingToContainer, replyingToUserName, scrollView, sendIcon, shareButton, shareIcon,
          shareLabel, titleTextView, topBar, videoContainer, videoView, viewCountLabel,
          viewCountTextView, webSiteMetaTagView);
    }
    // Reached only through a break, with id set to the child that failed. getResourceName returns
    // the qualified "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
