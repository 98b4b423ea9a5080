/*
 * Binds the fragment_check_verification_code layout to typed fields. inflate builds the tree from
 * a LayoutInflater, optionally adds it to a parent, and passes the root to bind. bind resolves
 * fourteen child views by id before it constructs the instance. The constructor is private and is
 * called only from bind, so every public field on a returned instance is non-null. The root
 * RelativeLayout is stored both as the private rootView and as the public rootContainer.
 */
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
import androidx.viewbinding.ViewBindings;

public final class CheckVerificationCodeBinding {
    /**
     * Private and returned by getRootView. The same object is also published as rootContainer.
     */
    private final RelativeLayout rootView;
    public final ImageView backButton;
    public final RelativeLayout buttonPanel;
    public final ImageView logoBannerImage;
    public final ImageView logoImage;
    public final Button nextStepButton;
    public final Button resendButton;
    public final RelativeLayout resendContainer;
    public final TextView resendTextView;
    /**
     * The four code fields are separate required views, bound in order 1 to 4. A layout with fewer
     * than four of them fails in bind.
     */
    public final EditText verificationCodeField1;
    public final EditText verificationCodeField2;
    public final EditText verificationCodeField3;
    public final EditText verificationCodeField4;
    public final ScrollView verificationCodeForm;
    public final ProgressBar verificationCodeProgressBar;
    public final RelativeLayout rootContainer;

    /**
     * Arguments are matched by position, and several share a type: four EditText, four
     * RelativeLayout, three ImageView and two Button. Swapping two of the same type still compiles
     * but binds the wrong view to a field.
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
     * id always holds the id of the lookup just tried, so the exception names that view. Reordering
     * the steps changes which missing view is reported. A view found under the right id but of
     * another class fails with a ClassCastException at its cast, not with the missing-view
     * message.
     */
    public static CheckVerificationCodeBinding bind(View rootView) {
        int id = R.id.backButton;
        // findChildViewById returns null rather than throwing when no view under the root carries
        // the id. Each null check below turns that into the single throw at the end.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.buttonPanel;
            RelativeLayout buttonPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonPanel != null) {
                id = R.id.logo_banner_image;
                ImageView logoBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoBannerImage != null) {
                    id = R.id.logo_image;
                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = R.id.nextStepButton;
                        Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (nextStepButton != null) {
                            id = R.id.resendButton;
                            Button resendButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (resendButton != null) {
                                id = R.id.resendContainer;
                                RelativeLayout resendContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (resendContainer != null) {
                                    id = R.id.resendTextView;
                                    TextView resendTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (resendTextView != null) {
                                        id = R.id.verificationCodeField1;
                                        EditText verificationCodeField1 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (verificationCodeField1 != null) {
                                            id = R.id.verificationCodeField2;
                                            EditText verificationCodeField2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (verificationCodeField2 != null) {
                                                id = R.id.verificationCodeField3;
                                                EditText verificationCodeField3 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (verificationCodeField3 != null) {
                                                    id = R.id.verificationCodeField4;
                                                    EditText verificationCodeField4 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (verificationCodeField4 != null) {
                                                        id = R.id.verificationCodeForm;
                                                        ScrollView verificationCodeForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (verificationCodeForm != null) {
                                                            id = R.id.verificationCodeProgressBar;
                                                            ProgressBar verificationCodeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                            if (verificationCodeProgressBar != null) {
                                                                // The root is cast only after all fourteen lookups
                                                                // succeed. A root that is not a RelativeLayout but
                                                                // has every child passes every lookup and then fails
                                                                // here, never with the missing-view message.
                                                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                                // relativeLayout is passed twice, first as rootView
                                                                // and last as rootContainer.
                                                                return new CheckVerificationCodeBinding(relativeLayout, backButton, buttonPanel, logoBannerImage, logoImage, nextStepButton, resendButton, resendContainer, resendTextView, verificationCodeField1, verificationCodeField2, verificationCodeField3, verificationCodeField4, verificationCodeForm, verificationCodeProgressBar, relativeLayout);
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
        // Example: if verificationCodeField3 is absent, ten lookups succeed and id still holds
        // R.id.verificationCodeField3. The NullPointerException message then ends with that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CheckVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters and the view is added
        // by hand below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_check_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a child is missing, the exception is thrown
        // while the new view is already inside parent.
        return bind(root);
    }

    public RelativeLayout getRootView() {
        // Same object as rootContainer.
        return this.rootView;
    }
}
