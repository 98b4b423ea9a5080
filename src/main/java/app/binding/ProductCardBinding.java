/*
 * Binds a product card layout whose root is a CardView, keeping its title and description texts
 * and its image. inflate builds the card from its layout and calls bind. bind looks up the three
 * children in a fixed order and throws on the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding {
  private final CardView rootView;

  public final TextView descTextView;

  public final ImageView imageView;

  public final TextView titleTextView;

  private ProductCardBinding(CardView rootView, TextView descTextView,
      ImageView imageView, TextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  public CardView getRootView() {
    return rootView;
  }

  public static ProductCardBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null when no view there has the ID,
      // which sends control to the throw.
      id = R.id.descTextView;
      TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A non-CardView root that has the
      // children therefore fails with ClassCastException here.
      return new ProductCardBinding((CardView) rootView, descTextView, imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardrecyclerview_product_dto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
