/*
 * Holds typed references to the views of one layout so callers need no repeated id lookups.
 * inflate builds the view tree from the fragment_chat layout and hands its root to bind. bind
 * finds each required child by id, casts it to its widget type and passes them all to the private
 * constructor. A missing id makes bind throw a NullPointerException naming it, so a built instance
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class ChatBinding {

    /**
     * Same object as rootLayout, since bind passes the cast root for both, so getRoot and
     * rootLayout return one view.
     */
    private final RelativeLayout rootView;

    public final TextView cancelButton;

    public final ProgressBar chatProgressBar;

    public final LinearLayout chatUserLinearLayout;

    public final RelativeLayout rootLayout;

    public final View divider;

    public final ImageView menuVerticalButton;

    public final RecyclerView recyclerView;

    public final RelativeLayout searchBoxContainer;

    public final LinearLayout searchBoxTopContainer;

    public final ImageButton searchIcon;

    public final EditText searchText;

    public final TextView title;

    public final RelativeLayout topbar;

    private ChatBinding(RelativeLayout rootView, TextView cancelButton,
            ProgressBar chatProgressBar, LinearLayout chatUserLinearLayout,
            RelativeLayout rootLayout, View divider,
            ImageView menuVerticalButton, RecyclerView recyclerView,
            RelativeLayout searchBoxContainer,
            LinearLayout searchBoxTopContainer, ImageButton searchIcon,
            EditText searchText, TextView title,
            RelativeLayout topbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.chatProgressBar = chatProgressBar;
        this.chatUserLinearLayout = chatUserLinearLayout;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.menuVerticalButton = menuVerticalButton;
        this.recyclerView = recyclerView;
        this.searchBoxContainer = searchBoxContainer;
        this.searchBoxTopContainer = searchBoxTopContainer;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.title = title;
        this.topbar = topbar;
    }

    /**
     * Returns the view given to bind, cast to RelativeLayout; every public view field sits under
     * it.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    public static ChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater use parent to build the root's
        // layout params, while the explicit addView below decides attachment; bind runs either
        // way.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout or the cast below throws ClassCastException; lookups run
     * in a fixed order and stop at the first miss.
     */
    public static ChatBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            // id is set before each lookup so that, on a break, it still names the view that was
            // not found.
            id = R.id.cancelButton;
            // findChildViewById searches the views under rootView, not rootView itself, and the
            // cast throws ClassCastException if the view with that id has another type.
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.chatProgressBar;
            ProgressBar chatProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.chatProgressBar);
            if (chatProgressBar == null) {
                break missingId;
            }

            id = R.id.chatUserLinearLayout;
            LinearLayout chatUserLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    R.id.chatUserLinearLayout);
            if (chatUserLinearLayout == null) {
                break missingId;
            }

            // The root needs no lookup; it is cast here, after three lookups, so a missing
            // cancelButton, chatProgressBar or chatUserLinearLayout is reported before a wrong
            // root type is.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.divider;
            // Kept as a plain View, so any widget type with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.menuVerticalButton;
            ImageView menuVerticalButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menuVerticalButton);
            if (menuVerticalButton == null) {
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

            id = R.id.searchBoxTopContainer;
            LinearLayout searchBoxTopContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    R.id.searchBoxTopContainer);
            if (searchBoxTopContainer == null) {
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

            // Argument order must match the constructor's parameter list; several arguments share
            // a type, so a swap would still compile.
            return new ChatBinding(rootLayout, cancelButton, chatProgressBar,
                    chatUserLinearLayout, rootLayout, divider, menuVerticalButton, recyclerView,
                    searchBoxContainer, searchBoxTopContainer, searchIcon, searchText, title,
                    topbar);
        }
        // Reached only through a break; getResourceName turns the id into its package:type/entry
        // name, so if both divider and title are absent the message names divider, the one checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
