/*
 * Binds the fragment_chat_invite layout to typed view references, among them a NestedScrollView
 * container, a RecyclerView and a progress bar. inflate builds the tree and hands the root to
 * bind, which looks up each required child by id and casts it. bind then either constructs the
 * holder or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ChatInviteBinding {

    /**
     * Holds the same object as rootLayout; both come from the one cast in bind.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final NestedScrollView chatInviteContainer;

    public final ProgressBar chatProgressBar;

    public final RelativeLayout rootLayout;

    public final View divider;

    public final RecyclerView recyclerView;

    public final TextView title;

    public final RelativeLayout topbar;

    private ChatInviteBinding(RelativeLayout rootView, ImageView backButton,
            NestedScrollView chatInviteContainer, ProgressBar chatProgressBar,
            RelativeLayout rootLayout, View divider,
            RecyclerView recyclerView, TextView title,
            RelativeLayout topbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.chatInviteContainer = chatInviteContainer;
        this.chatProgressBar = chatProgressBar;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.title = title;
        this.topbar = topbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent but never attaches; attachment happens through addView only when
     * attachToParent is true, so parent must then be non-null.
     */
    public static ChatInviteBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a RelativeLayout or if a found child's type
     * differs from its cast.
     */
    public static ChatInviteBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.chatInviteContainer;
            // The cast is to the androidx NestedScrollView, so a framework ScrollView carrying
            // this id would fail here with ClassCastException.
            NestedScrollView chatInviteContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView,
                    R.id.chatInviteContainer);
            if (chatInviteContainer == null) {
                break missingId;
            }

            id = R.id.chatProgressBar;
            ProgressBar chatProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.chatProgressBar);
            if (chatProgressBar == null) {
                break missingId;
            }

            // Cast after the first three lookups, so any of those three being absent yields the
            // missing-view message rather than a cast failure.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.divider;
            // No cast: any view type carrying the divider id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.topbar;
            RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.topbar);
            if (topbar == null) {
                break missingId;
            }

            // rootLayout is passed twice, once for the private root and once for the public field.
            return new ChatInviteBinding(rootLayout, backButton, chatInviteContainer,
                    chatProgressBar, rootLayout, divider, recyclerView, title, topbar);
        }
        // Only reached by a break; id then holds the last value set, e.g. R.id.title when the
        // title lookup returned null, and getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
