/*
 * Binds the views of the recyclerview_card_item layout to typed final fields: the root,
 * forty-eight required children, and one optional container. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order, casts it to
 * its declared type, and throws an exception naming the first id it cannot find. Only when every
 * lookup succeeds does bind call the private constructor. The constructor also resolves
 * bannerContainer by itself, with no presence check. The binding holds only references into the
 * inflated tree, and getRoot returns that tree's root.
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

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import com.pc.therichlife.pc.core.widget.StatefulRecyclerView;
import com.pc.therichlife.pc.core.widget.WebSiteMetaTagView;
import com.synnapps.carouselview.CarouselView;

public final class RecyclerCardItemBinding {
    /**
     * Root of the inflated item. bind casts it to RelativeLayout, so a layout with another root
     * type fails there with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout advertisementContainer;

    /**
     * Declared with the custom RoundedCornerImageView type rather than ImageView. The cast in bind
     * requires the layout to use exactly that class, or a subclass of it, for this id.
     */
    public final RoundedCornerImageView advertisementImageView;

    public final LinearLayout buttonArea;

    public final LinearLayout cardContainer;

    public final LinearLayout cardRecyclerMarginBottom;

    public final ProgressBar cardRecyclerProgressBar;

    /**
     * Typed as CarouselView from the carouselview library. Its lookup fails with
     * ClassCastException if the layout declares another view type under R.id.carouselView.
     */
    public final CarouselView carouselView;

    public final LinearLayout commentButton;

    public final TextView commentCountLabel;

    public final TextView commentCountTextView;

    public final ImageView commentIcon;

    public final TextView commentLabel;

    public final TextView dateTextView;

    public final TextView descTextView;

    /**
     * Bound from the id R.id.divider, not from a dividerView id. It is typed as plain View, so
     * bind applies no cast and any view type with that id is accepted.
     */
    public final View dividerView;

    public final RelativeLayout headerView;

    public final LinearLayout infoArea;

    public final ImageView likeButton;

    public final LinearLayout likeButtonContainer;

    public final RelativeLayout likeCountContainer;

    public final ImageView likeCountIcon;

    public final TextView likeCountTextView;

    public final TextView likeLabel;

    public final TextView moreImagesCount;

    public final ImageView moreImagesDarkOverlay;

    /**
     * Bound from R.id.multipleImage1View. In the same way, secondImageView, thirdImageView and
     * fourthImageView come from the ids numbered 2, 3 and 4.
     */
    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    /**
     * Bound from R.id.multipleImage4Container. It is a separate required lookup from
     * fourthImageView, so both ids must be present for bind to succeed.
     */
    public final RelativeLayout fourthImageContainer;

    public final ImageView fourthImageView;

    /**
     * Bound from R.id.multipleImageRow1View, and secondImageRow from R.id.multipleImageRow2View.
     * Both must exist even if a given item shows fewer images.
     */
    public final LinearLayout firstImageRow;

    public final LinearLayout secondImageRow;

    public final TextView nameTextView;

    public final ImageView playImageView;

    public final RoundedCornerImageView profilePic;

    public final LinearLayout shareButton;

    public final ImageView shareIcon;

    public final TextView shareLabel;

    public final TextView showMoreTextView;

    /** The header row's container (carousel and tags). */
    public final LinearLayout bannerContainer;

    public final LinearLayout tagPanel;

    /**
     * Typed as the custom StatefulRecyclerView. bind casts to that class, so a plain RecyclerView
     * under this id would fail.
     */
    public final StatefulRecyclerView tagRecyclerView;

    public final TextView titleTextView;

    public final LinearLayout topBar;

    public final RelativeLayout videoContainer;

    public final ImageView videoImageView;

    public final TextView viewCountLabel;

    public final TextView viewCountTextView;

    /**
     * Last required view in the lookup order. Its absence is reported only if all forty-seven
     * earlier lookups succeeded.
     */
    public final WebSiteMetaTagView webSiteMetaTagView;

    /**
     * Takes the required views positionally in the same order bind passes them. Many parameters
     * share a type, such as TextView, ImageView or LinearLayout, so swapping two arguments still
     * compiles and silently binds the wrong views. Any reordering must change the parameter list
     * and the call in bind together.
     */
    private RecyclerCardItemBinding(RelativeLayout rootView,
            RelativeLayout advertisementContainer,
            RoundedCornerImageView advertisementImageView,
            LinearLayout buttonArea,
            LinearLayout cardContainer,
            LinearLayout cardRecyclerMarginBottom,
            ProgressBar cardRecyclerProgressBar,
            CarouselView carouselView,
            LinearLayout commentButton,
            TextView commentCountLabel,
            TextView commentCountTextView,
            ImageView commentIcon,
            TextView commentLabel,
            TextView dateTextView,
            TextView descTextView,
            View dividerView,
            RelativeLayout headerView,
            LinearLayout infoArea,
            ImageView likeButton,
            LinearLayout likeButtonContainer,
            RelativeLayout likeCountContainer,
            ImageView likeCountIcon,
            TextView likeCountTextView,
            TextView likeLabel,
            TextView moreImagesCount,
            ImageView moreImagesDarkOverlay,
            ImageView firstImageView,
            ImageView secondImageView,
            ImageView thirdImageView,
            RelativeLayout fourthImageContainer,
            ImageView fourthImageView,
            LinearLayout firstImageRow,
            LinearLayout secondImageRow,
            TextView nameTextView,
            ImageView playImageView,
            RoundedCornerImageView profilePic,
            LinearLayout shareButton,
            ImageView shareIcon,
            TextView shareLabel,
            TextView showMoreTextView,
            LinearLayout tagPanel,
            StatefulRecyclerView tagRecyclerView,
            TextView titleTextView,
            LinearLayout topBar,
            RelativeLayout videoContainer,
            ImageView videoImageView,
            TextView viewCountLabel,
            TextView viewCountTextView,
            WebSiteMetaTagView webSiteMetaTagView) {
        this.rootView = rootView;
        // Unlike the other children, this one is not checked in bind and is not a constructor
        // parameter. findViewById returns null when the id is absent, so this field may be null
        // even though every required view was found. findViewById also matches the root itself,
        // while findChildViewById does not. Callers must check for null before using it.
        this.bannerContainer = rootView.findViewById(R.id.bannerContainer);
        this.advertisementContainer = advertisementContainer;
        this.advertisementImageView = advertisementImageView;
        this.buttonArea = buttonArea;
        this.cardContainer = cardContainer;
        this.cardRecyclerMarginBottom = cardRecyclerMarginBottom;
        this.cardRecyclerProgressBar = cardRecyclerProgressBar;
        this.carouselView = carouselView;
        this.commentButton = commentButton;
        this.commentCountLabel = commentCountLabel;
        this.commentCountTextView = commentCountTextView;
        this.commentIcon = commentIcon;
        this.commentLabel = commentLabel;
        this.dateTextView = dateTextView;
        this.descTextView = descTextView;
        this.dividerView = dividerView;
        this.headerView = headerView;
        this.infoArea = infoArea;
        this.likeButton = likeButton;
        this.likeButtonContainer = likeButtonContainer;
        this.likeCountContainer = likeCountContainer;
        this.likeCountIcon = likeCountIcon;
        this.likeCountTextView = likeCountTextView;
        this.likeLabel = likeLabel;
        this.moreImagesCount = moreImagesCount;
        this.moreImagesDarkOverlay = moreImagesDarkOverlay;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageContainer = fourthImageContainer;
        this.fourthImageView = fourthImageView;
        this.firstImageRow = firstImageRow;
        this.secondImageRow = secondImageRow;
        this.nameTextView = nameTextView;
        this.playImageView = playImageView;
        this.profilePic = profilePic;
        this.shareButton = shareButton;
        this.shareIcon = shareIcon;
        this.shareLabel = shareLabel;
        this.showMoreTextView = showMoreTextView;
        this.tagPanel = tagPanel;
        this.tagRecyclerView = tagRecyclerView;
        this.titleTextView = titleTextView;
        this.topBar = topBar;
        this.videoContainer = videoContainer;
        this.videoImageView = videoImageView;
        this.viewCountLabel = viewCountLabel;
        this.viewCountTextView = viewCountTextView;
        this.webSiteMetaTagView = webSiteMetaTagView;
    }

    public static RecyclerCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the caller's flag is applied afterwards
        // with addView. When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException. When false, the caller attaches the root later, for example
        // through an adapter's view holder.
        View root = inflater.inflate(R.layout.recyclerview_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecyclerCardItemBinding.bind(root);
    }

    public static RecyclerCardItemBinding bind(View rootView) {
        // Each lookup stores its id here before searching, so a break out of the labeled block
        // leaves exactly the id that failed. For example, if only R.id.likeLabel is missing, the
        // twenty-two lookups before it succeed, id holds R.id.likeLabel, and the message names
        // that resource. Lookups run top to bottom, so with several missing views only the first
        // is reported.
        int id;
        missingId: {
            id = R.id.advertisementContainer;
            // findChildViewById searches among the descendants of rootView, not rootView itself,
            // and returns null when nothing matches. Each cast throws ClassCastException when the
            // found view has an incompatible type; that exception is not turned into the
            // missing-view message.
            RelativeLayout advertisementContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (advertisementContainer == null) {
                break missingId;
            }

            id = R.id.advertisementImageView;
            RoundedCornerImageView advertisementImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (advertisementImageView == null) {
                break missingId;
            }

            id = R.id.buttonArea;
            LinearLayout buttonArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonArea == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.cardRecyclerMarginBottom;
            LinearLayout cardRecyclerMarginBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardRecyclerMarginBottom == null) {
                break missingId;
            }

            id = R.id.cardRecyclerProgressBar;
            ProgressBar cardRecyclerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (cardRecyclerProgressBar == null) {
                break missingId;
            }

            id = R.id.carouselView;
            CarouselView carouselView = (CarouselView) ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }

            id = R.id.commentButton;
            LinearLayout commentButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentButton == null) {
                break missingId;
            }

            id = R.id.commentCountLabel;
            TextView commentCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentCountLabel == null) {
                break missingId;
            }

            id = R.id.commentCountTextView;
            TextView commentCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentCountTextView == null) {
                break missingId;
            }

            id = R.id.commentIcon;
            ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.commentLabel;
            TextView commentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentLabel == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast is needed because the field is typed View, so any view carrying R.id.divider
            // satisfies this check.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.headerView;
            RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.infoArea;
            LinearLayout infoArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoArea == null) {
                break missingId;
            }

            id = R.id.likeButton;
            ImageView likeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.likeButtonContainer;
            LinearLayout likeButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (likeButtonContainer == null) {
                break missingId;
            }

            id = R.id.likeCountContainer;
            RelativeLayout likeCountContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (likeCountContainer == null) {
                break missingId;
            }

            id = R.id.likeCountIcon;
            ImageView likeCountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeCountIcon == null) {
                break missingId;
            }

            id = R.id.likeCountTextView;
            TextView likeCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likeCountTextView == null) {
                break missingId;
            }

            id = R.id.likeLabel;
            TextView likeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likeLabel == null) {
                break missingId;
            }

            id = R.id.moreImagesCount;
            TextView moreImagesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreImagesCount == null) {
                break missingId;
            }

            id = R.id.moreImagesDarkOverlay;
            ImageView moreImagesDarkOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreImagesDarkOverlay == null) {
                break missingId;
            }

            id = R.id.multipleImage1View;
            // The layout ids carry numbers while the fields use ordinal words. Renaming either
            // side needs the id and field kept paired here.
            ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.multipleImage2View;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.multipleImage3View;
            ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.multipleImage4Container;
            // The container and the image inside it are looked up separately. A container present
            // without its child still fails, at the next lookup.
            RelativeLayout fourthImageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthImageContainer == null) {
                break missingId;
            }

            id = R.id.multipleImage4View;
            ImageView fourthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.multipleImageRow1View;
            // Both image rows are required. A layout variant that drops the second row would make
            // every bind fail at R.id.multipleImageRow2View.
            LinearLayout firstImageRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstImageRow == null) {
                break missingId;
            }

            id = R.id.multipleImageRow2View;
            LinearLayout secondImageRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondImageRow == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.playImageView;
            ImageView playImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playImageView == null) {
                break missingId;
            }

            id = R.id.profilePic;
            RoundedCornerImageView profilePic = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.shareButton;
            LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.shareIcon;
            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.shareLabel;
            TextView shareLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareLabel == null) {
                break missingId;
            }

            id = R.id.showMoreTextView;
            TextView showMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showMoreTextView == null) {
                break missingId;
            }

            id = R.id.tagPanel;
            LinearLayout tagPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagPanel == null) {
                break missingId;
            }

            id = R.id.tagRecyclerView;
            // The tag list is cast to the custom StatefulRecyclerView type. Any adapter or layout
            // manager setup happens outside this class.
            StatefulRecyclerView tagRecyclerView = (StatefulRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tagRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.topBar;
            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.videoImageView;
            ImageView videoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoImageView == null) {
                break missingId;
            }

            id = R.id.viewCountLabel;
            TextView viewCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewCountLabel == null) {
                break missingId;
            }

            id = R.id.viewCountTextView;
            TextView viewCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewCountTextView == null) {
                break missingId;
            }

            id = R.id.webSiteMetaTagView;
            WebSiteMetaTagView webSiteMetaTagView = (WebSiteMetaTagView) ViewBindings.findChildViewById(rootView, id);
            if (webSiteMetaTagView == null) {
                break missingId;
            }

            // Reached only after all forty-eight lookups returned non-null views. The argument
            // order must match the constructor's parameter order exactly, because the types alone
            // do not prevent mix-ups.
            return new RecyclerCardItemBinding((RelativeLayout) rootView, advertisementContainer,
                    advertisementImageView, buttonArea, cardContainer, cardRecyclerMarginBottom,
                    cardRecyclerProgressBar, carouselView, commentButton, commentCountLabel,
                    commentCountTextView, commentIcon, commentLabel, dateTextView, descTextView,
                    dividerView, headerView, infoArea, likeButton, likeButtonContainer, likeCountContainer,
                    likeCountIcon, likeCountTextView, likeLabel, moreImagesCount, moreImagesDarkOverlay,
                    firstImageView, secondImageView, thirdImageView, fourthImageContainer, fourthImageView,
                    firstImageRow, secondImageRow, nameTextView, playImageView, profilePic, shareButton,
                    shareIcon, shareLabel, showMoreTextView, tagPanel, tagRecyclerView, titleTextView,
                    topBar, videoContainer, videoImageView, viewCountLabel, viewCountTextView,
                    webSiteMetaTagView);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name, in package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, which is the view an adapter would
     * hand to its view holder.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
