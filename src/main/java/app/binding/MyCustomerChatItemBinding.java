/*
 * Binds one recyclerview_chat_my_customer row to eight fields. These are the root (stored again as
 * rootLayout), a divider, a RoundedCornerImageView and four TextViews: chatNotInstalledTextView,
 * lastMessageTextView, nameTextView and timeTextView. inflate produces the row from the layout and
 * calls bind. bind resolves six children by id in declaration order and returns only when all are
 * present; otherwise it throws, naming the first one missing.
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

/** Binding for {@code recyclerview_chat_my_customer.xml}. */
public final class MyCustomerChatItemBinding {
    private final RelativeLayout rootView;
    public final TextView chatNotInstalledTextView;
    public final RelativeLayout rootLayout;
    /**
     * Kept as a plain View, so no cast is applied when it is looked up.
     */
    public final View divider;
    public final TextView lastMessageTextView;
    public final TextView nameTextView;
    public final RoundedCornerImageView profilePic;
    public final TextView timeTextView;

    private MyCustomerChatItemBinding(RelativeLayout rootView,
            TextView chatNotInstalledTextView, RelativeLayout rootLayout,
            View divider, TextView lastMessageTextView,
            TextView nameTextView, RoundedCornerImageView profilePic,
            TextView timeTextView) {
        this.rootView = rootView;
        this.chatNotInstalledTextView = chatNotInstalledTextView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.lastMessageTextView = lastMessageTextView;
        this.nameTextView = nameTextView;
        this.profilePic = profilePic;
        this.timeTextView = timeTextView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MyCustomerChatItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater reads parent only for layout params here. The actual attach happens in the
        // next step, and only when requested.
        View root = inflater.inflate(R.layout.recyclerview_chat_my_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyCustomerChatItemBinding bind(View rootView) {
        int id;
        // The labelled block stands in for nested ifs: each break skips the return, and id then
        // holds the first id that could not be found. For example, id is R.id.timeTextView when
        // only that child is absent.
        missingId: {
            id = R.id.chatNotInstalledTextView;
            TextView chatNotInstalledTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.chatNotInstalledTextView);
            if (chatNotInstalledTextView == null) {
                break missingId;
            }

            // This is not a lookup; the root itself is cast. If the root is another layout type it
            // fails with ClassCastException, but only after chatNotInstalledTextView was found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.lastMessageTextView;
            TextView lastMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.lastMessageTextView);
            if (lastMessageTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTextView);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.profilePic;
            // The cast requires the view with this id to be a RoundedCornerImageView or a subclass
            // of it. A plain ImageView would throw ClassCastException.
            RoundedCornerImageView profilePic = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, R.id.profilePic);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTextView);
            if (timeTextView == null) {
                break missingId;
            }

            return new MyCustomerChatItemBinding((RelativeLayout) rootView, chatNotInstalledTextView,
                    rootLayout, divider, lastMessageTextView, nameTextView, profilePic, timeTextView);
        }
        // The id is converted to its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
