/*
 * Wraps one recyclerview_card_media_image_item view: a ConstraintLayout root holding a single
 * required ImageView. inflate creates the view and bind finds the image by id. bind returns a
 * binding, or throws NullPointerException if the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code recyclerview_card_media_image_item.xml}. */
public final class MediaImageCardItemBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    private MediaImageCardItemBinding(ConstraintLayout rootView,
            ConstraintLayout rootLayout, ImageView imageView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MediaImageCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.recyclerview_card_media_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaImageCardItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is used as rootLayout through a cast, so it must be a ConstraintLayout or
            // bind throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            return new MediaImageCardItemBinding((ConstraintLayout) rootView, rootLayout, imageView);
        }
        // Only reached when imageView was not found, so here id is R.id.imageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
