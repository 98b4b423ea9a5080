/*
 * Binds the fragment_language layout. Its RelativeLayout root holds back and done controls, a
 * LinearLayout form, a progress bar, and four rows for English, Indonesian, Simplified Chinese and
 * Traditional Chinese, each made of a RelativeLayout, a RadioButton and a TextView. inflate builds
 * the tree without attaching it, adds it to parent when asked, and passes it to bind. bind checks
 * sixteen children by id in constructor order and creates the binding only when every one exists;
 * otherwise the first absent id is named in a NullPointerException. rootView and rootLayout end up
 * as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLanguageBinding {
    /**
     * Returned by getRoot. It is the same view bind received, also stored as rootLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    /**
     * Typed as TextView, so any view class extending TextView found under doneButton passes the
     * cast in bind.
     */
    public final TextView doneButton;

    /**
     * One of four radio buttons. This class only stores them and sets no listeners or checked
     * state.
     */
    public final RadioButton languageEnglishRadioButton;

    public final TextView languageEnglishTextView;

    /**
     * Row container for the English option. The other three languages repeat the same trio of row
     * layout, radio button and text view.
     */
    public final RelativeLayout languageEnglishView;

    public final LinearLayout languageForm;

    public final RadioButton languageIndonesianRadioButton;

    public final TextView languageIndonesianTextView;

    public final RelativeLayout languageIndonesianView;

    public final RadioButton languageSimplifiedChineseRadioButton;

    public final TextView languageSimplifiedChineseTextView;

    public final RelativeLayout languageSimplifiedChineseView;

    public final RadioButton languageTraditionalChineseRadioButton;

    public final TextView languageTraditionalChineseTextView;

    public final RelativeLayout languageTraditionalChineseView;

    /**
     * Found under R.id.progressBar, the last id bind checks.
     */
    public final ProgressBar progressBar;

    /**
     * Not a separate child: bind passes the root view for this parameter, so rootLayout is the
     * same instance getRoot returns.
     */
    public final RelativeLayout rootLayout;

    private FragmentLanguageBinding(RelativeLayout rootView,
            ImageView backButton, TextView doneButton,
            RadioButton languageEnglishRadioButton,
            TextView languageEnglishTextView,
            RelativeLayout languageEnglishView, LinearLayout languageForm,
            RadioButton languageIndonesianRadioButton,
            TextView languageIndonesianTextView,
            RelativeLayout languageIndonesianView,
            RadioButton languageSimplifiedChineseRadioButton,
            TextView languageSimplifiedChineseTextView,
            RelativeLayout languageSimplifiedChineseView,
            RadioButton languageTraditionalChineseRadioButton,
            TextView languageTraditionalChineseTextView,
            RelativeLayout languageTraditionalChineseView, ProgressBar progressBar,
            RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.languageEnglishRadioButton = languageEnglishRadioButton;
        this.languageEnglishTextView = languageEnglishTextView;
        this.languageEnglishView = languageEnglishView;
        this.languageForm = languageForm;
        this.languageIndonesianRadioButton = languageIndonesianRadioButton;
        this.languageIndonesianTextView = languageIndonesianTextView;
        this.languageIndonesianView = languageIndonesianView;
        this.languageSimplifiedChineseRadioButton = languageSimplifiedChineseRadioButton;
        this.languageSimplifiedChineseTextView = languageSimplifiedChineseTextView;
        this.languageSimplifiedChineseView = languageSimplifiedChineseView;
        this.languageTraditionalChineseRadioButton = languageTraditionalChineseRadioButton;
        this.languageTraditionalChineseTextView = languageTraditionalChineseTextView;
        this.languageTraditionalChineseView = languageTraditionalChineseView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent with attach false, so layout params come from parent when
        // it is given, while the addView below does any attaching.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLanguageBinding bind(View rootView) {
        // Breaking out of the block leaves id set to the first view that is missing.
        int id;
        missingId: {
            // Checks follow constructor field order, so if both backButton and progressBar are
            // missing the error names backButton.
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.doneButton);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.languageEnglishRadioButton;
            // Each lookup casts to the field type. A view of another class under this id raises
            // ClassCastException, and later ids are never checked.
            RadioButton languageEnglishRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.languageEnglishRadioButton);
            if (languageEnglishRadioButton == null) {
                break missingId;
            }

            id = R.id.languageEnglishTextView;
            TextView languageEnglishTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.languageEnglishTextView);
            if (languageEnglishTextView == null) {
                break missingId;
            }

            id = R.id.languageEnglishView;
            RelativeLayout languageEnglishView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.languageEnglishView);
            if (languageEnglishView == null) {
                break missingId;
            }

            id = R.id.languageForm;
            // The form container is checked between the English row and the Indonesian row,
            // matching its place in the constructor's parameter list.
            LinearLayout languageForm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.languageForm);
            if (languageForm == null) {
                break missingId;
            }

            id = R.id.languageIndonesianRadioButton;
            RadioButton languageIndonesianRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.languageIndonesianRadioButton);
            if (languageIndonesianRadioButton == null) {
                break missingId;
            }

            id = R.id.languageIndonesianTextView;
            TextView languageIndonesianTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.languageIndonesianTextView);
            if (languageIndonesianTextView == null) {
                break missingId;
            }

            id = R.id.languageIndonesianView;
            RelativeLayout languageIndonesianView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.languageIndonesianView);
            if (languageIndonesianView == null) {
                break missingId;
            }

            id = R.id.languageSimplifiedChineseRadioButton;
            RadioButton languageSimplifiedChineseRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.languageSimplifiedChineseRadioButton);
            if (languageSimplifiedChineseRadioButton == null) {
                break missingId;
            }

            id = R.id.languageSimplifiedChineseTextView;
            TextView languageSimplifiedChineseTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.languageSimplifiedChineseTextView);
            if (languageSimplifiedChineseTextView == null) {
                break missingId;
            }

            id = R.id.languageSimplifiedChineseView;
            RelativeLayout languageSimplifiedChineseView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.languageSimplifiedChineseView);
            if (languageSimplifiedChineseView == null) {
                break missingId;
            }

            id = R.id.languageTraditionalChineseRadioButton;
            RadioButton languageTraditionalChineseRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.languageTraditionalChineseRadioButton);
            if (languageTraditionalChineseRadioButton == null) {
                break missingId;
            }

            id = R.id.languageTraditionalChineseTextView;
            TextView languageTraditionalChineseTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.languageTraditionalChineseTextView);
            if (languageTraditionalChineseTextView == null) {
                break missingId;
            }

            id = R.id.languageTraditionalChineseView;
            RelativeLayout languageTraditionalChineseView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.languageTraditionalChineseView);
            if (languageTraditionalChineseView == null) {
                break missingId;
            }

            // Last check; reaching the return below means all sixteen children were found.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast twice, once for rootView and once for rootLayout, and both casts
            // yield the same instance. A root that is not a RelativeLayout throws
            // ClassCastException here, after every child lookup has passed.
            return new FragmentLanguageBinding((RelativeLayout) rootView, backButton, doneButton,
                  languageEnglishRadioButton, languageEnglishTextView, languageEnglishView,
                  languageForm, languageIndonesianRadioButton, languageIndonesianTextView,
                  languageIndonesianView, languageSimplifiedChineseRadioButton,
                  languageSimplifiedChineseTextView, languageSimplifiedChineseView,
                  languageTraditionalChineseRadioButton, languageTraditionalChineseTextView,
                  languageTraditionalChineseView, progressBar, (RelativeLayout) rootView);
        }

        // getResourceName turns the id into package:id/entry text; for example, it ends in
        // id/languageForm when that container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
