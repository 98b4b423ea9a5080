/*
 * Holds typed references to the views of one recyclerview_chat_invite row: a divider, a name
 * TextView and a RoundedCornerImageView named profilePic. inflate builds the row and bind resolves
 * its children by id, throwing if any of them is missing. The root also serves as rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code recyclerview_chat_invite.xml}. */
public final class ChatInviteItemBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rootLayout;
    /**
     * Declared as a plain View, so bind stores whatever view carries this id without a cast.
     */
    public final View divider;
    public final TextView nameTextView;
    public final RoundedCornerImageView profilePic;

    private ChatInviteItemBinding(RelativeLayout rootView, RelativeLayout rootLayout,
            View divider, TextView nameTextView,
            RoundedCornerImageView profilePic) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.nameTextView = nameTextView;
        this.profilePic = profilePic;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ChatInviteItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout, and addView runs only on request. parent may
        // therefore be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.recyclerview_chat_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatInviteItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Here the cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any child is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Each lookup records its id first, and a null result breaks to the message code below
            // with that id.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTextView);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.profilePic;
            RoundedCornerImageView profilePic = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, R.id.profilePic);
            if (profilePic == null) {
                break missingId;
            }

            return new ChatInviteItemBinding((RelativeLayout) rootView, rootLayout, divider, nameTextView,
                    profilePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
