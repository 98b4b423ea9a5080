/*
 * Binds the recommended-page layout, giving access to a page container, a progress bar and a
 * RecyclerView under a RelativeLayout root. inflate builds the tree and delegates to bind, which
 * also accepts a tree created elsewhere. bind casts the root first. It then requires the three
 * children in order and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecommendedPageBinding {
  /**
   * bind casts its argument to this type, so the layout root must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, but is publicly readable.
   */
  public final RelativeLayout rootLayout;

  /**
   * LinearLayout for the page container.
   */
  public final LinearLayout pageContainer;

  /**
   * ProgressBar for the recommended page.
   */
  public final ProgressBar recommendedPageProgressBar;

  /**
   * RecyclerView for the recommended page.
   */
  public final RecyclerView recyclerView;

  private FragmentRecommendedPageBinding(RelativeLayout rootView, RelativeLayout rootLayout,
      LinearLayout pageContainer, ProgressBar recommendedPageProgressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pageContainer = pageContainer;
    this.recommendedPageProgressBar = recommendedPageProgressBar;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRecommendedPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root that bind needs; it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommended_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecommendedPageBinding bind(View rootView) {
    // Stops at the first missing required view; its ID is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing child can be reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pageContainer;
      LinearLayout pageContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pageContainer);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.recommendedPageProgressBar;
      ProgressBar recommendedPageProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.recommendedPageProgressBar);
      if (recommendedPageProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRecommendedPageBinding((RelativeLayout) rootView, rootLayout, pageContainer,
          recommendedPageProgressBar, recyclerView);
    }
    // Reached only through a break; id holds the last ID assigned, which is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
