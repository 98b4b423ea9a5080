package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import views.ViewFinder;

/**
 * Typed handles to every view in the fragment_check_verification_code layout, resolved once in
 * bind so callers never repeat lookups or casts. Once an instance exists, every public field is
 * non-null, because bind throws rather than build a binding with a missing view.
 */
public final class CheckVerificationCodeBinding {
    private final RelativeLayout rootView;
    public final ImageView backButton;
    public final RelativeLayout buttonPanel;
    public final ImageView logoBannerImage;
    public final ImageView logoImage;
    public final Button nextStepButton;
    public final Button resendButton;
    public final RelativeLayout resendContainer;
    public final TextView resendTextView;
    public final EditText verificationCodeField1;
    public final EditText verificationCodeField2;
    public final EditText verificationCodeField3;
    public final EditText verificationCodeField4;
    public final ScrollView verificationCodeForm;
    public final ProgressBar verificationCodeProgressBar;
    /**
     * This is the same object as the private rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout rootContainer;

    /**
     * Private, so instances come only from bind or inflate, which never pass a null view.
     */
    private CheckVerificationCodeBinding(RelativeLayout rootView, ImageView backButton, RelativeLayout buttonPanel, ImageView logoBannerImage, ImageView logoImage, Button nextStepButton, Button resendButton, RelativeLayout resendContainer, TextView resendTextView, EditText verificationCodeField1, EditText verificationCodeField2, EditText verificationCodeField3, EditText verificationCodeField4, ScrollView verificationCodeForm, ProgressBar verificationCodeProgressBar, RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonPanel = buttonPanel;
        this.logoBannerImage = logoBannerImage;
        this.logoImage = logoImage;
        this.nextStepButton = nextStepButton;
        this.resendButton = resendButton;
        this.resendContainer = resendContainer;
        this.resendTextView = resendTextView;
        this.verificationCodeField1 = verificationCodeField1;
        this.verificationCodeField2 = verificationCodeField2;
        this.verificationCodeField3 = verificationCodeField3;
        this.verificationCodeField4 = verificationCodeField4;
        this.verificationCodeForm = verificationCodeForm;
        this.verificationCodeProgressBar = verificationCodeProgressBar;
        this.rootContainer = rootContainer;
    }

    /**
     * Looks up each required view under the given root and stops at the first one that is missing.
     * i always holds the id of the lookup just tried, so the exception names that view. Reordering
     * the steps changes which missing view is reported. A view found under the right id but of
     * another class fails with a ClassCastException at its cast, not with the missing-view
     * message.
     */
    public static CheckVerificationCodeBinding bind(View rootView2) {
        int i = R.id.backButton;
        ImageView backButton2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
        if (backButton2 != null) {
            i = R.id.buttonPanel;
            RelativeLayout buttonPanel2 = (RelativeLayout) ViewFinder.findChildViewById(rootView2, i);
            if (buttonPanel2 != null) {
                i = R.id.logo_banner_image;
                ImageView logoBannerImage2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
                if (logoBannerImage2 != null) {
                    i = R.id.logo_image;
                    ImageView logoImage2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
                    if (logoImage2 != null) {
                        i = R.id.nextStepButton;
                        Button nextStepButton2 = (Button) ViewFinder.findChildViewById(rootView2, i);
                        if (nextStepButton2 != null) {
                            i = R.id.resendButton;
                            Button resendButton2 = (Button) ViewFinder.findChildViewById(rootView2, i);
                            if (resendButton2 != null) {
                                i = R.id.resendContainer;
                                RelativeLayout resendContainer2 = (RelativeLayout) ViewFinder.findChildViewById(rootView2, i);
                                if (resendContainer2 != null) {
                                    i = R.id.resendTextView;
                                    TextView resendTextView2 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                    if (resendTextView2 != null) {
                                        // Each of the four code fields is required on its own. A
                                        // layout with fewer of them cannot bind.
                                        i = R.id.verificationCodeField1;
                                        EditText verificationCodeField12 = (EditText) ViewFinder.findChildViewById(rootView2, i);
                                        if (verificationCodeField12 != null) {
                                            i = R.id.verificationCodeField2;
                                            EditText verificationCodeField22 = (EditText) ViewFinder.findChildViewById(rootView2, i);
                                            if (verificationCodeField22 != null) {
                                                i = R.id.verificationCodeField3;
                                                EditText verificationCodeField32 = (EditText) ViewFinder.findChildViewById(rootView2, i);
                                                if (verificationCodeField32 != null) {
                                                    i = R.id.verificationCodeField4;
                                                    EditText verificationCodeField42 = (EditText) ViewFinder.findChildViewById(rootView2, i);
                                                    if (verificationCodeField42 != null) {
                                                        i = R.id.verificationCodeForm;
                                                        ScrollView verificationCodeForm2 = (ScrollView) ViewFinder.findChildViewById(rootView2, i);
                                                        if (verificationCodeForm2 != null) {
                                                            i = R.id.verificationCodeProgressBar;
                                                            ProgressBar verificationCodeProgressBar2 = (ProgressBar) ViewFinder.findChildViewById(rootView2, i);
                                                            if (verificationCodeProgressBar2 != null) {
                                                                // The root itself must be a RelativeLayout. This
                                                                // cast comes after every child lookup, so a missing
                                                                // child is reported before a wrong root type.
                                                                RelativeLayout relativeLayout = (RelativeLayout) rootView2;
                                                                return new CheckVerificationCodeBinding(relativeLayout, backButton2, buttonPanel2, logoBannerImage2, logoImage2, nextStepButton2, resendButton2, resendContainer2, resendTextView2, verificationCodeField12, verificationCodeField22, verificationCodeField32, verificationCodeField42, verificationCodeForm2, verificationCodeProgressBar2, relativeLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into the resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attach set to false so the returned view is the layout's own root rather than
     * parent, while parent can still supply layout params. Attaching is then done by hand. Passing
     * attachToParent true with a null parent throws on addView.
     */
    public static CheckVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind cast, which is also held in rootContainer.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
