/*
 * Holds the views of one chat-user row: profile picture, name, last message, time, message count,
 * join button and divider. The row comes either from inflate, which hands the new tree to bind, or
 * from an existing row passed to bind directly. bind requires all seven children and throws naming
 * the first one absent, so every field of a built instance is non-null. The root RelativeLayout
 * serves as both rootView and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerviewChatUserBinding {
  /**
   * bind casts the row root to RelativeLayout, so a different root type fails the cast.
   */
  private final RelativeLayout rootView;

  /**
   * TextView for the message count.
   */
  public final TextView chatMessageCountTextView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  public final RelativeLayout rootLayout;

  /**
   * View for the divider.
   */
  public final View divider;

  /**
   * TextView for the join button.
   */
  public final TextView joinButton;

  /**
   * TextView for the last message.
   */
  public final TextView lastMessageTextView;

  /**
   * TextView for the name.
   */
  public final TextView nameTextView;

  /**
   * RoundedCornerImageView for the profile picture.
   */
  public final RoundedCornerImageView profilePic;

  /**
   * TextView for the time.
   */
  public final TextView timeTextView;

  /**
   * Private so rows are wrapped only through bind, after every lookup has succeeded.
   */
  private RecyclerviewChatUserBinding(RelativeLayout rootView, TextView chatMessageCountTextView,
      RelativeLayout rootLayout, View divider, TextView joinButton, TextView lastMessageTextView,
      TextView nameTextView, RoundedCornerImageView profilePic, TextView timeTextView) {
    this.rootView = rootView;
    this.chatMessageCountTextView = chatMessageCountTextView;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.joinButton = joinButton;
    this.lastMessageTextView = lastMessageTextView;
    this.nameTextView = nameTextView;
    this.profilePic = profilePic;
    this.timeTextView = timeTextView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecyclerviewChatUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters here and is added to only when attachToParent is
    // true. Rows built in a RecyclerView adapter normally pass false, because the RecyclerView
    // adds the row itself.
    View root = inflater.inflate(R.layout.recyclerview_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerviewChatUserBinding bind(View rootView) {
    // Stops at the first missing required view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.chatMessageCountTextView;
      TextView chatMessageCountTextView =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.chatMessageCountTextView);
      if (chatMessageCountTextView == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.divider;
      // No cast is applied because the field is typed as a plain View, so any widget with this ID
      // is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.joinButton);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.lastMessageTextView;
      TextView lastMessageTextView =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.lastMessageTextView);
      if (lastMessageTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profilePic;
      // The result is cast to the project's RoundedCornerImageView, so a different view type under
      // this ID fails with ClassCastException rather than with the missing-view exception.
      RoundedCornerImageView profilePic =
          (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, R.id.profilePic);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTextView);
      if (timeTextView == null) {
        break missingId;
      }

      return new RecyclerviewChatUserBinding((RelativeLayout) rootView, chatMessageCountTextView,
          rootLayout, divider, joinButton, lastMessageTextView, nameTextView, profilePic,
          timeTextView);
    }
    // The numeric ID of the failed lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
