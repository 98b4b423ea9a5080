/*
 * Gives typed access to the privacy-screen layout: a top bar with a back button and a title, a
 * scroll view holding a content text, and a progress bar. inflate creates the tree from the fixed
 * layout and delegates to bind, and bind can also wrap a tree inflated elsewhere. bind requires
 * six child views, checked in a fixed order, and throws naming the first one absent. The root
 * itself fills both rootView and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPrivacyBinding {
  /**
   * bind casts its argument to this type, so a layout rooted in anything but a RelativeLayout
   * fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final TextView contentTextView;

  public final ProgressBar privacyProgressBar;

  public final ScrollView privacyScrollView;

  /**
   * Refers to the same view as rootView, but is public, while rootView is reachable only through
   * getRoot.
   */
  public final RelativeLayout rootLayout;

  public final TextView title;

  public final RelativeLayout topbar;

  /**
   * Private so the only way to build an instance is bind, after every lookup has succeeded.
   */
  private FragmentPrivacyBinding(RelativeLayout rootView, ImageView backButton,
      TextView contentTextView, ProgressBar privacyProgressBar, ScrollView privacyScrollView,
      RelativeLayout rootLayout, TextView title, RelativeLayout topbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentTextView = contentTextView;
    this.privacyProgressBar = privacyProgressBar;
    this.privacyScrollView = privacyScrollView;
    this.rootLayout = rootLayout;
    this.title = title;
    this.topbar = topbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout itself; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacyBinding bind(View rootView) {
    // Stops at the first missing required view; its ID is reported below.
    int id;
    missingId: {
      // On a break, id holds the ID that failed. For example, a layout lacking only the title
      // passes four lookups, then breaks with id equal to R.id.title, and the message names that
      // resource.
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTextView);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.privacyProgressBar;
      ProgressBar privacyProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.privacyProgressBar);
      if (privacyProgressBar == null) {
        break missingId;
      }

      id = R.id.privacyScrollView;
      ScrollView privacyScrollView =
          (ScrollView) ViewBindings.findChildViewById(rootView, R.id.privacyScrollView);
      if (privacyScrollView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it has no failure case and sets no id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      return new FragmentPrivacyBinding((RelativeLayout) rootView, backButton, contentTextView,
          privacyProgressBar, privacyScrollView, rootLayout, title, topbar);
    }
    // Converts the failed ID to its resource name, so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
