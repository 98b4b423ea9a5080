/*
 * Binds the game task screen: a header with a profile picture, name, points and next-level text,
 * back and share buttons, an image named progressBar, and a scrolling container whose content is a
 * LinearLayout, alongside a ProgressBar. inflate creates the tree and calls bind. bind looks up
 * the twelve children in a fixed order and hands them, with the root, to the private constructor.
 * The first absent child stops binding with an exception naming its ID, so a returned instance
 * never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBindings;

public final class GameTaskBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView currentPointsTextField;

  @NonNull
  public final NestedScrollView gameTaskContainer;

  @NonNull
  public final LinearLayout gameTaskContent;

  /**
   * This field is a ProgressBar, while the field named progressBar is an ImageView; each is cast
   * to its own type in bind.
   */
  @NonNull
  public final ProgressBar gameTaskProgressBar;

  /**
   * Not found by ID: bind assigns the root here, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView nextLevelLabel;

  @NonNull
  public final TextView nextLevelTextField;

  @NonNull
  public final TextView passportNameField;

  @NonNull
  public final RoundedCornerImageView profilePic;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final ImageView shareButton;

  /**
   * Private, reached only from bind after all lookups succeed. Several parameters share TextView
   * or ImageView types, so the argument order in bind must follow this list exactly.
   */
  private GameTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView currentPointsTextField, @NonNull NestedScrollView gameTaskContainer,
      @NonNull LinearLayout gameTaskContent, @NonNull ProgressBar gameTaskProgressBar,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout headerView,
      @NonNull TextView nextLevelLabel, @NonNull TextView nextLevelTextField,
      @NonNull TextView passportNameField, @NonNull RoundedCornerImageView profilePic,
      @NonNull ImageView progressBar, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.currentPointsTextField = currentPointsTextField;
    this.gameTaskContainer = gameTaskContainer;
    this.gameTaskContent = gameTaskContent;
    this.gameTaskProgressBar = gameTaskProgressBar;
    this.rootContainer = rootContainer;
    this.headerView = headerView;
    this.nextLevelLabel = nextLevelLabel;
    this.nextLevelTextField = nextLevelTextField;
    this.passportNameField = passportNameField;
    this.profilePic = profilePic;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a given parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_game_task, parent, false);
    // A true attachToParent adds the root by hand, which throws NullPointerException if parent is
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the error code after it, skipping the
    // constructor call.
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.currentPointsTextField;
      final TextView currentPointsTextField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPointsTextField == null) {
        break missingId;
      }

      id = R.id.gameTaskContainer;
      final NestedScrollView gameTaskContainer =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (gameTaskContainer == null) {
        break missingId;
      }

      id = R.id.gameTaskContent;
      final LinearLayout gameTaskContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameTaskContent == null) {
        break missingId;
      }

      id = R.id.gameTaskProgressBar;
      final ProgressBar gameTaskProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (gameTaskProgressBar == null) {
        break missingId;
      }

      // Assigned between lookups without touching id. A root of another type throws
      // ClassCastException here rather than reaching the error path.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.headerView;
      final RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.nextLevelLabel;
      final TextView nextLevelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextLevelLabel == null) {
        break missingId;
      }

      id = R.id.nextLevelTextField;
      final TextView nextLevelTextField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextLevelTextField == null) {
        break missingId;
      }

      id = R.id.passportNameField;
      final TextView passportNameField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passportNameField == null) {
        break missingId;
      }

      // The view with this ID must be a RoundedCornerImageView or a subclass; a plain ImageView
      // there throws ClassCastException.
      id = R.id.profilePic;
      final RoundedCornerImageView profilePic =
          (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // Cast to ImageView despite its name, so the layout's view with this ID must be an
      // ImageView.
      id = R.id.progressBar;
      final ImageView progressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      final ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new GameTaskBinding((RelativeLayout) rootView, backButton, currentPointsTextField,
          gameTaskContainer, gameTaskContent, gameTaskProgressBar, rootContainer, headerView,
          nextLevelLabel, nextLevelTextField, passportNameField, profilePic, progressBar,
          shareButton);
    }
    // id holds the failing lookup. For example, if every view up to passportNameField is present
    // but profilePic is absent, the message names profilePic and the later IDs are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
