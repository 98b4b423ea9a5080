/*
 * Binds the fragment_chat_my_customer layout to typed view references: back and cancel controls, a
 * search box with icon and text field, two progress bars and a RecyclerView. inflate creates the
 * tree and calls bind. bind finds each child by id in a fixed order, casts it and builds the
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ChatMyCustomerBinding {

    /**
     * Same object as rootLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final TextView cancelButton;

    public final ProgressBar chatProgressBar;

    public final RelativeLayout rootLayout;

    public final View divider;

    /**
     * Bound from its own id, separate from chatProgressBar, though both share the ProgressBar
     * type.
     */
    public final ProgressBar recyclerProgressBar;

    public final RecyclerView recyclerView;

    public final RelativeLayout searchBoxContainer;

    public final ImageButton searchIcon;

    public final EditText searchText;

    public final TextView title;

    public final RelativeLayout topbar;

    private ChatMyCustomerBinding(RelativeLayout rootView, ImageView backButton,
            TextView cancelButton, ProgressBar chatProgressBar,
            RelativeLayout rootLayout, View divider,
            ProgressBar recyclerProgressBar, RecyclerView recyclerView,
            RelativeLayout searchBoxContainer, ImageButton searchIcon,
            EditText searchText, TextView title,
            RelativeLayout topbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.chatProgressBar = chatProgressBar;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.recyclerProgressBar = recyclerProgressBar;
        this.recyclerView = recyclerView;
        this.searchBoxContainer = searchBoxContainer;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.title = title;
        this.topbar = topbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent is used for layout params during inflation and is touched again only if
     * attachToParent is true, where a null parent would fail in addView.
     */
    public static ChatMyCustomerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_my_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the order below and the first null wins; e.g. if both searchIcon and topbar
     * are absent, the exception names searchIcon.
     */
    public static ChatMyCustomerBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            // id always holds the id being looked up, which is what the code after the block
            // reads.
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.chatProgressBar;
            ProgressBar chatProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.chatProgressBar);
            if (chatProgressBar == null) {
                break missingId;
            }

            // The root is not searched for; it is cast, and the cast throws ClassCastException if
            // the layout's root is another ViewGroup type.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recyclerProgressBar;
            // A mismatch between this cast and the widget in the layout surfaces as
            // ClassCastException here, not as the missing-view message.
            ProgressBar recyclerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView,
                    R.id.recyclerProgressBar);
            if (recyclerProgressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchBoxContainer;
            RelativeLayout searchBoxContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                    R.id.searchBoxContainer);
            if (searchBoxContainer == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageButton searchIcon = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.searchIcon);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchText;
            EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, R.id.searchText);
            if (searchText == null) {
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

            // Each argument position must line up with the constructor; ProgressBar, TextView and
            // RelativeLayout arguments appear more than once, so a swap would compile and bind the
            // wrong view.
            return new ChatMyCustomerBinding(rootLayout, backButton, cancelButton,
                    chatProgressBar, rootLayout, divider, recyclerProgressBar, recyclerView,
                    searchBoxContainer, searchIcon, searchText, title, topbar);
        }
        // getResourceName maps the numeric id to its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
