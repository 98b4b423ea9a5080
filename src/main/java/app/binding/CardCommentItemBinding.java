/*
 * Binds the comment list item layout: a RelativeLayout root holding name, date and description
 * texts, reply and delete text buttons, a profile picture, a message container and a nested list
 * for replies. inflate creates the item from its layout and calls bind. Unless asked to attach,
 * the item takes only its layout params from the given ViewGroup. bind resolves every child by ID
 * under the root and builds the binding once all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBindings;

public final class CardCommentItemBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final TextView dateTextView;

  public final TextView deleteButton;

  public final TextView descTextView;

  public final LinearLayout messageContainer;

  public final TextView nameTextView;

  public final RoundedCornerImageView profilePic;

  public final TextView replyButton;

  public final RecyclerView replyRecyclerView;

  private CardCommentItemBinding(RelativeLayout rootView,
      RelativeLayout container, TextView dateTextView,
      TextView deleteButton, TextView descTextView,
      LinearLayout messageContainer, TextView nameTextView,
      RoundedCornerImageView profilePic, TextView replyButton,
      RecyclerView replyRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.descTextView = descTextView;
    this.messageContainer = messageContainer;
    this.nameTextView = nameTextView;
    this.profilePic = profilePic;
    this.replyButton = replyButton;
    this.replyRecyclerView = replyRecyclerView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static CardCommentItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, this cast runs before any lookup, so a root of the wrong type
      // throws ClassCastException before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Checks run in this fixed order and stop at the first miss. If both descTextView and
      // replyButton are absent, only descTextView is reported.
      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profilePic;
      // The cast fails with ClassCastException if a view with this ID exists but is not a
      // RoundedCornerImageView, rather than breaking to the missing-ID path.
      RoundedCornerImageView profilePic =
          (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.replyButton;
      TextView replyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.replyRecyclerView;
      // The reply list is searched for only under this item's root, so it belongs to this item's
      // own view tree.
      RecyclerView replyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      return new CardCommentItemBinding((RelativeLayout) rootView, container, dateTextView,
          deleteButton, descTextView, messageContainer, nameTextView, profilePic, replyButton,
          replyRecyclerView);
    }
    // Reached only through a break. id holds the ID that was missing when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardCommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the step below calls
    // parent.addView.
    View root = inflater.inflate(R.layout.recyclerview_card_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
