/*
 * Exposes the product-screen layout: a top bar with back and share buttons and a title, a
 * RecyclerView for content, and a progress bar. Views are reached either through inflate, which
 * creates the tree and passes it on, or directly through bind. bind searches the tree for six
 * required children and builds the holder only if every one is found. Otherwise it throws naming
 * the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be one.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final ProgressBar productProgressBar;

  /**
   * Same object as rootView, set from the cast root rather than looked up.
   */
  public final RelativeLayout rootLayout;

  /**
   * Only the view reference is held; this class attaches no adapter or layout manager to it.
   */
  public final RecyclerView recyclerView;

  public final ImageView shareButton;

  public final TextView title;

  public final RelativeLayout topbar;

  private FragmentProductBinding(RelativeLayout rootView, ImageView backButton,
      ProgressBar productProgressBar, RelativeLayout rootLayout, RecyclerView recyclerView,
      ImageView shareButton, TextView title, RelativeLayout topbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.productProgressBar = productProgressBar;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.title = title;
    this.topbar = topbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; it is added to parent only on
    // request.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductBinding bind(View rootView) {
    // Stops at the first missing required view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.productProgressBar;
      ProgressBar productProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.productProgressBar);
      if (productProgressBar == null) {
        break missingId;
      }

      // The two lookups above run before the root is cast, so a tree missing either of those
      // children fails with the missing-view error even when its root type is wrong.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentProductBinding((RelativeLayout) rootView, backButton, productProgressBar,
          rootLayout, recyclerView, shareButton, title, topbar);
    }
    // Reached only through a break, with id naming the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
