/*
 * Gives typed access to the transaction screen's views: header, messages, share button, banners
 * and divider. inflate builds the layout and passes the root to bind. bind checks each required id
 * in turn and throws at the first one missing, so the private constructor only gets non-null
 * views. getRoot returns the top view for the fragment to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBindings;

public final class TransactionFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final RoundedCornerImageView openAccountBanner;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView transactionType1Arrow;

  @NonNull
  public final RelativeLayout transactionType1Banner;

  @NonNull
  public final ImageView transactionType1Icon;

  private TransactionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View divider,
      @NonNull RelativeLayout headerView, @NonNull TextView message1, @NonNull TextView message2,
      @NonNull RoundedCornerImageView openAccountBanner, @NonNull ImageView shareButton,
      @NonNull ImageView transactionType1Arrow, @NonNull RelativeLayout transactionType1Banner,
      @NonNull ImageView transactionType1Icon) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.headerView = headerView;
    this.message1 = message1;
    this.message2 = message2;
    this.openAccountBanner = openAccountBanner;
    this.shareButton = shareButton;
    this.transactionType1Arrow = transactionType1Arrow;
    this.transactionType1Banner = transactionType1Banner;
    this.transactionType1Icon = transactionType1Icon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it while attaching is left to
    // the flag below; true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is kept as a plain View with no cast, so whatever widget type has this id is
      // accepted and only its absence can fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.openAccountBanner;
      // The cast needs the view with this id to be RoundedCornerImageView; any other ImageView
      // type passes the null check but fails here with ClassCastException.
      RoundedCornerImageView openAccountBanner =
          (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (openAccountBanner == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root itself serves as container, so container and getRoot are the same object, and a
      // root that is not a RelativeLayout fails here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.transactionType1Arrow;
      ImageView transactionType1Arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transactionType1Arrow == null) {
        break missingId;
      }

      id = R.id.transactionType1Banner;
      RelativeLayout transactionType1Banner =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionType1Banner == null) {
        break missingId;
      }

      id = R.id.transactionType1Icon;
      ImageView transactionType1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transactionType1Icon == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; arguments must keep the constructor's
      // order, since several share a type and a swap would still compile.
      return new TransactionFragmentBinding((RelativeLayout) rootView, container, divider,
          headerView, message1, message2, openAccountBanner, shareButton, transactionType1Arrow,
          transactionType1Banner, transactionType1Icon);
    }
    // id is the last one assigned, which is the view that was not found, e.g. message2 when
    // message1 exists but message2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
