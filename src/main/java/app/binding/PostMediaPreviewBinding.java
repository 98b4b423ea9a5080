/*
 * Binds the fragment_post_media_item_preview layout to public fields. The layout has a topBar, a
 * backButton, a NestedScrollView, two LinearLayout page containers, an image RecyclerView, a video
 * ConstraintLayout with a VideoView, a deleteVideoButton and a ProgressBar. inflate creates the
 * tree from the layout and calls bind. bind resolves ten child ids one by one and returns a
 * binding only when all of them exist; otherwise it throws, naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code fragment_post_media_item_preview.xml}. */
public final class PostMediaPreviewBinding {
    /**
     * Root view; bind stores the same object in rootLayout.
     */
    private final RelativeLayout rootView;
    public final ImageView backButton;
    public final ImageView deleteVideoButton;
    /**
     * Required by bind along with the video views, so every binding carries both the image and
     * video widgets.
     */
    public final RecyclerView imageRecyclerView;
    public final LinearLayout pageContainer;
    public final LinearLayout pageInnerContainer;
    public final RelativeLayout rootLayout;
    public final ProgressBar progress;
    public final NestedScrollView scrollView;
    public final RelativeLayout topBar;
    /**
     * An androidx ConstraintLayout child, separate from the RelativeLayout root.
     */
    public final ConstraintLayout videoContainer;
    public final VideoView videoView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is null.
     */
    private PostMediaPreviewBinding(RelativeLayout rootView,
            ImageView backButton, ImageView deleteVideoButton,
            RecyclerView imageRecyclerView, LinearLayout pageContainer,
            LinearLayout pageInnerContainer, RelativeLayout rootLayout,
            ProgressBar progress, NestedScrollView scrollView,
            RelativeLayout topBar, ConstraintLayout videoContainer,
            VideoView videoView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteVideoButton = deleteVideoButton;
        this.imageRecyclerView = imageRecyclerView;
        this.pageContainer = pageContainer;
        this.pageInnerContainer = pageInnerContainer;
        this.rootLayout = rootLayout;
        this.progress = progress;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PostMediaPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached and is added to parent only when
        // attachToParent is true. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_post_media_item_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostMediaPreviewBinding bind(View rootView) {
        int id;
        // Ten lookups share one id variable, and each sets it before searching, so a break reports
        // the exact view. If both progress and videoView are missing, progress is named because it
        // is checked earlier.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.deleteVideoButton;
            ImageView deleteVideoButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.deleteVideoButton);
            if (deleteVideoButton == null) {
                break missingId;
            }

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.imageRecyclerView);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.pageContainer;
            LinearLayout pageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pageContainer);
            if (pageContainer == null) {
                break missingId;
            }

            id = R.id.pageInnerContainer;
            LinearLayout pageInnerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pageInnerContainer);
            if (pageInnerContainer == null) {
                break missingId;
            }

            // The root is cast rather than searched, after five lookups have passed. A root of
            // another type throws ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The view must be an androidx NestedScrollView; a platform ScrollView with this id
            // would fail the cast.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.topBar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            ConstraintLayout videoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.videoContainer);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.videoView;
            // videoView is the last check, so reaching the return means all ten lookups succeeded.
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.videoView);
            if (videoView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. rootView and rootLayout both
            // receive the root.
            return new PostMediaPreviewBinding((RelativeLayout) rootView, backButton, deleteVideoButton,
                    imageRecyclerView, pageContainer, pageInnerContainer, rootLayout, progress,
                    scrollView, topBar, videoContainer, videoView);
        }
        // Reached only through a break. The id is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
