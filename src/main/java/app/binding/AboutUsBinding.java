/*
 * Holds typed references to the views of the about-us fragment layout (its progress bar, back and
 * share images, title, top bar and card list), so callers skip repeated ID lookups. inflate builds
 * the view tree from the layout and then hands it to bind. bind can also wrap a root inflated
 * elsewhere. It checks each required child in a fixed order and throws on the first absent one.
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

public final class AboutUsBinding {
  private final RelativeLayout rootView;

  public final ProgressBar aboutUsProgressBar;

  public final RelativeLayout container;

  public final ImageView backButton;

  public final RecyclerView cardRecyclerView;

  public final ImageView shareButton;

  public final TextView title;

  public final RelativeLayout topbar;

  private AboutUsBinding(RelativeLayout rootView,
      ProgressBar aboutUsProgressBar, RelativeLayout container,
      ImageView backButton, RecyclerView cardRecyclerView,
      ImageView shareButton, TextView title,
      RelativeLayout topbar) {
    this.rootView = rootView;
    this.aboutUsProgressBar = aboutUsProgressBar;
    this.container = container;
    this.backButton = backButton;
    this.cardRecyclerView = cardRecyclerView;
    this.shareButton = shareButton;
    this.title = title;
    this.topbar = topbar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static AboutUsBinding bind(View rootView) {
    int id;
    // Any break below skips the constructor and drops to the throw after this block, with id still
    // holding the ID just checked.
    missingId: {
      id = R.id.aboutUsProgressBar;
      ProgressBar aboutUsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsProgressBar == null) {
        break missingId;
      }

      // container is the root itself, not a child. The cast throws ClassCastException when the
      // root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new AboutUsBinding((RelativeLayout) rootView, aboutUsProgressBar, container, backButton,
          cardRecyclerView, shareButton, title, topbar);
    }
    // Turns the numeric ID into a name of the form package:id/entry, so a missing back button
    // yields a message ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view gets layout params from parent without being added.
    // Adding is done by hand below.
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
