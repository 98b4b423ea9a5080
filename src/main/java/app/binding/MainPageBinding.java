/*
 * Binds the main page layout: inflate inflates it and hands the root to bind, which finds the two
 * image buttons, the progress bar, the pager and the tab layout by id and stores them with the
 * root in final fields. bind stops with a NullPointerException naming the first id it cannot find,
 * so a returned binding holds no nulls. contentLayout is not a separate child; it is the root
 * itself cast to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class MainPageBinding {
    private final RelativeLayout rootView;

    public final ImageButton createPostButton;

    public final ImageButton logoButton;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    public final RelativeLayout contentLayout;

    public final ProgressBar mainProgressBar;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    private MainPageBinding(RelativeLayout rootView, ImageButton createPostButton,
            ImageButton logoButton, RelativeLayout contentLayout,
            ProgressBar mainProgressBar, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.createPostButton = createPostButton;
        this.logoButton = logoButton;
        this.contentLayout = contentLayout;
        this.mainProgressBar = mainProgressBar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is fixed at false so parent only lends layout parameters; when attachToParent
     * is true the root is added afterwards, and parent must then be non-null.
     */
    public static MainPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainPageBinding bind(View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so falling out of this block tells the
        // code below which view failed.
        missingId: {
            id = R.id.createPostButton;
            ImageButton createPostButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (createPostButton != null) {
                id = R.id.logoButton;
                ImageButton logoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (logoButton != null) {
                    id = R.id.mainPageProgressBar;
                    ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (mainProgressBar != null) {
                        // A cast rather than a lookup, so id is not changed and this step can
                        // never be the missing view reported below; a root that is not a
                        // RelativeLayout throws ClassCastException here instead.
                        RelativeLayout contentLayout = (RelativeLayout) rootView;
                        id = R.id.pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                return new MainPageBinding((RelativeLayout) rootView, createPostButton, logoButton,
                                        contentLayout, mainProgressBar, viewPager, tabLayout);
                            }
                        }
                    }
                }
            }

        }
        // Reached when any lookup returned null, with id still set to that view's id; for example,
        // a missing tab layout reports the tab_layout resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
