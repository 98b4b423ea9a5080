/*
 * Holds the three text views of a marketing-message row, for a date group, a description and a
 * post time, under a LinearLayout root. inflate creates the row and delegates to bind, which also
 * accepts an existing row. bind requires each text view and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerviewMarketingMessageBinding {
  /**
   * bind casts the row to LinearLayout. Unlike the RelativeLayout-rooted bindings, this root is
   * not copied into a public field and is reached only through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView dateGroupTextView;

  public final TextView descTextView;

  public final TextView postTimeTextView;

  private RecyclerviewMarketingMessageBinding(LinearLayout rootView, TextView dateGroupTextView,
      TextView descTextView, TextView postTimeTextView) {
    this.rootView = rootView;
    this.dateGroupTextView = dateGroupTextView;
    this.descTextView = descTextView;
    this.postTimeTextView = postTimeTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerviewMarketingMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation, so bind receives the row itself; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.recyclerview_marketing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerviewMarketingMessageBinding bind(View rootView) {
    // Stops at the first missing required view; its ID is reported below.
    int id;
    missingId: {
      // Set before each lookup so that a break leaves id naming the view not found; if only
      // postTimeTextView is missing, id ends as R.id.postTimeTextView.
      id = R.id.dateGroupTextView;
      TextView dateGroupTextView =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.dateGroupTextView);
      if (dateGroupTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descTextView);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.postTimeTextView;
      TextView postTimeTextView =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.postTimeTextView);
      if (postTimeTextView == null) {
        break missingId;
      }

      return new RecyclerviewMarketingMessageBinding((LinearLayout) rootView, dateGroupTextView,
          descTextView, postTimeTextView);
    }
    // Reached only through a break, so id always holds the failed lookup's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
