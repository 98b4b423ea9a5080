/*
 * Binds a fragment layout that has an enter button, a progress bar, a title and a top bar under a
 * RelativeLayout root. inflate builds the tree from the layout and passes it to bind. bind looks
 * up each required child by ID below the root and throws NullPointerException naming the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class OpenBackendServiceBinding {
  private final RelativeLayout rootView;

  public final Button enterButton;

  public final ProgressBar openBackendServiceProgressBar;

  public final RelativeLayout container;

  public final TextView title;

  public final RelativeLayout topbar;

  private OpenBackendServiceBinding(RelativeLayout rootView, Button enterButton,
      ProgressBar openBackendServiceProgressBar, RelativeLayout container,
      TextView title, RelativeLayout topbar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.openBackendServiceProgressBar = openBackendServiceProgressBar;
    this.container = container;
    this.title = title;
    this.topbar = topbar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static OpenBackendServiceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.enterButton;
      // The cast throws ClassCastException instead of yielding null when the ID matches a view
      // that is not a Button.
      Button enterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.openBackendServiceProgressBar;
      ProgressBar openBackendServiceProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (openBackendServiceProgressBar == null) {
        break missingId;
      }

      // The root doubles as container. Its cast sits after two lookups, so a missing enter button
      // is reported before a wrong root type.
      RelativeLayout container = (RelativeLayout) rootView;

      // R.id.title and R.id.topbar are also used by other layouts here. The lookup is scoped to
      // this root, so only this tree's views match.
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

      return new OpenBackendServiceBinding((RelativeLayout) rootView, enterButton,
          openBackendServiceProgressBar, container, title, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OpenBackendServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_backend_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
