/*
 * Holds typed references to the views of the card item layout, so callers avoid looking them up
 * again. Both inflate methods build the view tree and pass it to bind. bind resolves each required
 * child, fails fast if one is absent, and builds the instance, whose getRoot gives the top view to
 * show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final FrameLayout rootLayout;

  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ProgressBar mainProgressBar, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.container = container;
    this.mainProgressBar = mainProgressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against any container, and the caller
    // must attach the view itself.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it; attaching is a separate
    // step, so a true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      // container is the root itself cast to ConstraintLayout, so it and getRoot return the same
      // view; a root of another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, container, mainProgressBar,
          rootLayout);
    }
    // id still holds the failed lookup: if mainProgressBar is absent, the message names it and
    // root_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
