/*
 * Wraps an inflated about-us card and keeps its eight child views, plus the root card, in final
 * fields so callers never look them up again. Callers get an instance from inflate, which inflates
 * the card layout and passes the root to bind, or by calling bind directly on a root inflated
 * elsewhere. bind resolves each child by id in a fixed order and returns a binding only when every
 * lookup succeeded, so no field of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pc.therichlife.pc.R;
import androidx.viewbinding.ViewBindings;

public final class AboutUsItemBinding {
    /**
     * The view handed to bind, cast to CardView; a root of any other type makes bind throw
     * ClassCastException before a binding exists.
     */
    private final CardView rootView;

    public final TextView addressText;

    public final TextView addressTitleText;

    public final TextView descText;

    public final TextView emailText;

    public final TextView emailTitleText;

    public final ImageView imageView;

    public final TextView telText;

    public final TextView telTitleText;

    /**
     * Seven of these parameters are TextViews, so two swapped arguments in the call from bind
     * would still compile and silently cross-wire the fields; keep that call in this exact order.
     */
    private AboutUsItemBinding(CardView rootView, TextView addressText,
            TextView addressTitleText, TextView descText, TextView emailText,
            TextView emailTitleText, ImageView imageView, TextView telText,
            TextView telTitleText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.addressTitleText = addressTitleText;
        this.descText = descText;
        this.emailText = emailText;
        this.emailTitleText = emailTitleText;
        this.imageView = imageView;
        this.telText = telText;
        this.telTitleText = telTitleText;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflation always runs with attachToRoot false, so a non-null parent only supplies layout
     * parameters; the root is then added by hand when attachToParent is true, which requires
     * parent to be non-null or addView throws.
     */
    public static AboutUsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cardrecyclerview_aboutus_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsItemBinding bind(View rootView) {
        // Each lookup stores its id here first, so when a null result drops control out of the
        // labelled block, id still names the view that was missing.
        int id;
        missingId: {
            id = R.id.addressTextView;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText != null) {
                id = R.id.addressTitleTextView;
                TextView addressTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (addressTitleText != null) {
                    id = R.id.descTextView;
                    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (descText != null) {
                        id = R.id.emailTextView;
                        TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (emailText != null) {
                            id = R.id.emailTitleTextView;
                            TextView emailTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (emailTitleText != null) {
                                id = R.id.imageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = R.id.telTextView;
                                    TextView telText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (telText != null) {
                                        id = R.id.telTitleTextView;
                                        TextView telTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (telTitleText != null) {
                                            // Reached only after all eight lookups returned
                                            // non-null; because the checks are nested, a layout
                                            // missing several views reports the first one in
                                            // lookup order.
                                            return new AboutUsItemBinding((CardView) rootView, addressText,
                                                    addressTitleText, descText, emailText, emailTitleText, imageView,
                                                    telText, telTitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Converts the numeric id into its resource name for the message; for example, a layout
        // without the phone number view ends here with id holding the telTextView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
