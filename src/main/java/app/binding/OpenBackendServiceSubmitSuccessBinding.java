/*
 * Binds the submit-success fragment layout, keeping its progress bar, title and top bar alongside
 * the RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves those
 * three children by ID and throws NullPointerException naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class OpenBackendServiceSubmitSuccessBinding {
  private final RelativeLayout rootView;

  public final ProgressBar openBackendServiceFormProgressBar;

  public final RelativeLayout container;

  public final TextView title;

  public final RelativeLayout topbar;

  private OpenBackendServiceSubmitSuccessBinding(RelativeLayout rootView,
      ProgressBar openBackendServiceFormProgressBar,
      RelativeLayout container, TextView title,
      RelativeLayout topbar) {
    this.rootView = rootView;
    this.openBackendServiceFormProgressBar = openBackendServiceFormProgressBar;
    this.container = container;
    this.title = title;
    this.topbar = topbar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static OpenBackendServiceSubmitSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      // Same ID name as the form binding's progress bar. The search is limited to this root, so it
      // finds only this layout's view.
      id = R.id.openBackendServiceFormProgressBar;
      ProgressBar openBackendServiceFormProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (openBackendServiceFormProgressBar == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, but only after the progress bar
      // was found. Otherwise the missing-ID error comes first.
      RelativeLayout container = (RelativeLayout) rootView;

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

      // rootView and container receive the same object.
      return new OpenBackendServiceSubmitSuccessBinding((RelativeLayout) rootView,
          openBackendServiceFormProgressBar, container, title, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OpenBackendServiceSubmitSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add the returned root itself, and parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_open_backend_service_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
