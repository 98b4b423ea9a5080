/*
 * Binds the web access screen's layout to typed view fields. inflate builds the view tree from
 * fragment_web_access, attaches it to the parent if asked, and hands it to bind. bind finds each
 * required child by id, casts it, and builds the instance through the private constructor. If any
 * child is missing, bind throws instead of returning a half-filled binding. Every field is final
 * and set once, so a binding stays tied to the one view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the web access fragment layout. container and getRootView return the same
 * RelativeLayout.
 */
public final class WebAccessFragmentBinding {
  /**
   * The top of the view tree, returned by getRootView. bind only accepts a root that is a
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final ImageView menuVerticalButton;

  public final RoundedCornerImageView profilePic;

  public final ProgressBar progressIndicator;

  public final TextView title;

  public final RelativeLayout titlebar;

  public final RelativeLayout topbar;

  public final TextView usernameTextView;

  public final RelativeLayout container;

  public final WebView webView;

  public final LinearLayout webViewContainer;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private WebAccessFragmentBinding(RelativeLayout rootView, ImageView backButton,
      ImageView menuVerticalButton, RoundedCornerImageView profilePic,
      ProgressBar progressIndicator, TextView title,
      RelativeLayout titlebar, RelativeLayout topbar,
      TextView usernameTextView, RelativeLayout container,
      WebView webView, LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuVerticalButton = menuVerticalButton;
    this.profilePic = profilePic;
    this.progressIndicator = progressIndicator;
    this.title = title;
    this.titlebar = titlebar;
    this.topbar = topbar;
    this.usernameTextView = usernameTextView;
    this.container = container;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Ten children are looked up in a fixed order, and the first one missing ends the block so the
   * exception names it. A child of a different type than its cast throws ClassCastException
   * instead.
   */
  public static WebAccessFragmentBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was not
    // found.
    int id;
    // The labeled block replaces nested ifs: each null check breaks out to the error path below,
    // and only a run that passes every check reaches the return.
    missingId: {
      id = R.ViewIds.backButton;
      // findChildViewById looks through rootView's children for the id and returns null when none
      // has it.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.menuVerticalButton;
      ImageView menuVerticalButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuVerticalButton == null) {
        break missingId;
      }

      id = R.ViewIds.profilePic;
      // profilePic must be a RoundedCornerImageView, not a plain ImageView, or this cast fails.
      RoundedCornerImageView profilePic =
          (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.ViewIds.progressIndicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.titlebar;
      RelativeLayout titlebar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.ViewIds.topbar;
      RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.ViewIds.usernameTextView;
      TextView usernameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root doubles as container. This cast fails for a non-RelativeLayout root before
      // webView and webViewContainer are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.ViewIds.webViewContainer;
      LinearLayout webViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here. The root and container fields therefore end up
      // pointing at the same object.
      return new WebAccessFragmentBinding((RelativeLayout) rootView, backButton, menuVerticalButton,
          profilePic, progressIndicator, title, titlebar, topbar, usernameTextView, container,
          webView, webViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if webViewContainer is absent, the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  public static WebAccessFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached before bind runs, so if bind throws, the view stays in parent.
    View root = inflater.inflate(R.layout.fragment_web_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
