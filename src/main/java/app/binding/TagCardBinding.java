/*
 * Binds a tag card layout: a LinearLayout root holding a CardView, a background image and an
 * underline view. inflate builds it from its layout and calls bind. bind resolves each child by ID
 * and throws, naming the ID, on the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class TagCardBinding {
  private final LinearLayout rootView;

  public final ImageView cardBackgroundImage;

  public final CardView tagItemCard;

  /**
   * Typed as plain View, so any view kind with this ID satisfies the lookup.
   */
  public final View underline;

  private TagCardBinding(LinearLayout rootView, ImageView cardBackgroundImage,
      CardView tagItemCard, View underline) {
    this.rootView = rootView;
    this.cardBackgroundImage = cardBackgroundImage;
    this.tagItemCard = tagItemCard;
    this.underline = underline;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static TagCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardBackgroundImage;
      ImageView cardBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tagItemCard;
      CardView tagItemCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tagItemCard == null) {
        break missingId;
      }

      id = R.id.underline;
      // No cast here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new TagCardBinding((LinearLayout) rootView, cardBackgroundImage, tagItemCard,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TagCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.cardrecyclerview_tag_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
