package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pc.therichlife.pc.R;
import views.ViewFinder;

/**
 * Typed handles to the fragment_confirm_logout views. Every one is required, so a constructed
 * binding has no null fields.
 */
public final class ConfirmLogoutBinding {
    public final ImageView backButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ScrollView confirmLogoutForm;
    public final ProgressBar confirmLogoutProgressBar;
    public final ImageView logoBannerImage;
    public final ImageView logoImage;
    public final RelativeLayout rootContainer;
    private final RelativeLayout rootView;

    /**
     * The parameter order differs from the field order: rootContainer comes before the two logo
     * images. backButton and both logos are all ImageView, so swapping them still compiles and
     * silently mixes up the fields.
     */
    private ConfirmLogoutBinding(RelativeLayout rootView2, ImageView backButton2, Button cancelButton2, Button confirmButton2, ScrollView confirmLogoutForm2, ProgressBar confirmLogoutProgressBar2, RelativeLayout rootContainer2, ImageView logoBannerImage2, ImageView logoImage2) {
        this.rootView = rootView2;
        this.backButton = backButton2;
        this.cancelButton = cancelButton2;
        this.confirmButton = confirmButton2;
        this.confirmLogoutForm = confirmLogoutForm2;
        this.confirmLogoutProgressBar = confirmLogoutProgressBar2;
        this.rootContainer = rootContainer2;
        this.logoBannerImage = logoBannerImage2;
        this.logoImage = logoImage2;
    }

    public static ConfirmLogoutBinding bind(View rootView2) {
        int i = R.id.backButton;
        ImageView backButton2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
        if (backButton2 != null) {
            i = R.id.cancelButton;
            Button cancelButton2 = (Button) ViewFinder.findChildViewById(rootView2, i);
            if (cancelButton2 != null) {
                i = R.id.confirmButton;
                Button confirmButton2 = (Button) ViewFinder.findChildViewById(rootView2, i);
                if (confirmButton2 != null) {
                    i = R.id.confirmLogoutForm;
                    ScrollView confirmLogoutForm2 = (ScrollView) ViewFinder.findChildViewById(rootView2, i);
                    if (confirmLogoutForm2 != null) {
                        i = R.id.confirmLogoutProgressBar;
                        ProgressBar confirmLogoutProgressBar2 = (ProgressBar) ViewFinder.findChildViewById(rootView2, i);
                        if (confirmLogoutProgressBar2 != null) {
                            // This cast precedes the two logo lookups. A root that is not a
                            // RelativeLayout therefore throws a ClassCastException before a
                            // missing logo could be reported.
                            RelativeLayout relativeLayout = (RelativeLayout) rootView2;
                            i = R.id.logo_banner_image;
                            ImageView logoBannerImage2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
                            if (logoBannerImage2 != null) {
                                i = R.id.logo_image;
                                ImageView logoImage2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
                                if (logoImage2 != null) {
                                    // relativeLayout is passed twice, so rootContainer and
                                    // getRootView refer to the same object.
                                    return new ConfirmLogoutBinding(relativeLayout, backButton2, cancelButton2, confirmButton2, confirmLogoutForm2, confirmLogoutProgressBar2, relativeLayout, logoBannerImage2, logoImage2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    public static ConfirmLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
