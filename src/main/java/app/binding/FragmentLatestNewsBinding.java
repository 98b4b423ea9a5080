/*
 * Binds the fragment_latest_news layout. Its RelativeLayout root holds a top bar, back and share
 * image views, a title, a progress bar, a LinearLayout form, and two LinearLayout entries each
 * paired with a badge TextView. inflate creates the tree unattached, adds it to parent on request,
 * and passes it to bind. bind resolves ten children by id in a fixed sequence and treats the root
 * itself as rootLayout. It throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentLatestNewsBinding {
    /**
     * Same instance as rootLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final LinearLayout latestNewsForm;

    public final ProgressBar latestNewsProgressBar;

    /**
     * Holds the root view itself, not a child with its own id.
     */
    public final RelativeLayout rootLayout;

    public final ImageView shareButton;

    public final LinearLayout systemNotification;

    /**
     * Looked up under system_notification_badge_notification; the field name is the camel-case
     * form of that id.
     */
    public final TextView systemNotificationBadgeNotification;

    public final TextView title;

    public final LinearLayout todayFocus;

    public final TextView todayFocusBadgeNotification;

    /**
     * A RelativeLayout child found by id, separate from the root even though it has the same
     * class.
     */
    public final RelativeLayout topbar;

    private FragmentLatestNewsBinding(RelativeLayout rootView,
            ImageView backButton, LinearLayout latestNewsForm,
            ProgressBar latestNewsProgressBar, RelativeLayout rootLayout,
            ImageView shareButton, LinearLayout systemNotification,
            TextView systemNotificationBadgeNotification, TextView title,
            LinearLayout todayFocus, TextView todayFocusBadgeNotification,
            RelativeLayout topbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.latestNewsForm = latestNewsForm;
        this.latestNewsProgressBar = latestNewsProgressBar;
        this.rootLayout = rootLayout;
        this.shareButton = shareButton;
        this.systemNotification = systemNotification;
        this.systemNotificationBadgeNotification = systemNotificationBadgeNotification;
        this.title = title;
        this.todayFocus = todayFocus;
        this.todayFocusBadgeNotification = todayFocusBadgeNotification;
        this.topbar = topbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentLatestNewsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent only informs the root's layout params here. The addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_latest_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLatestNewsBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.latestNewsForm;
            LinearLayout latestNewsForm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.latestNewsForm);
            if (latestNewsForm == null) {
                break missingId;
            }

            id = R.id.latestNewsProgressBar;
            ProgressBar latestNewsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.latestNewsProgressBar);
            if (latestNewsProgressBar == null) {
                break missingId;
            }

            // The cast runs after the backButton, latestNewsForm and latestNewsProgressBar
            // lookups. If the root is not a RelativeLayout, ClassCastException is thrown and
            // shareButton and the later ids are never checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.shareButton;
            ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareButton);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.systemNotification;
            LinearLayout systemNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.systemNotification);
            if (systemNotification == null) {
                break missingId;
            }

            id = R.id.system_notification_badge_notification;
            TextView systemNotificationBadgeNotification = (TextView) ViewBindings.findChildViewById(rootView, R.id.system_notification_badge_notification);
            if (systemNotificationBadgeNotification == null) {
                break missingId;
            }

            id = R.id.title;
            // Cast to TextView, so a view of another class under R.id.title fails with
            // ClassCastException.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.todayFocus;
            LinearLayout todayFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.todayFocus);
            if (todayFocus == null) {
                break missingId;
            }

            id = R.id.today_focus_badge_notification;
            TextView todayFocusBadgeNotification = (TextView) ViewBindings.findChildViewById(rootView, R.id.today_focus_badge_notification);
            if (todayFocusBadgeNotification == null) {
                break missingId;
            }

            id = R.id.topbar;
            RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.topbar);
            if (topbar == null) {
                break missingId;
            }

            // rootView is cast again here. It is the object already held as rootLayout, so both
            // fields refer to one view.
            return new FragmentLatestNewsBinding((RelativeLayout) rootView, backButton,
                  latestNewsForm, latestNewsProgressBar, rootLayout, shareButton,
                  systemNotification, systemNotificationBadgeNotification, title,
                  todayFocus, todayFocusBadgeNotification, topbar);
        }

        // If only topbar is absent, every earlier check passes, id remains R.id.topbar, and the
        // message ends with id/topbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
