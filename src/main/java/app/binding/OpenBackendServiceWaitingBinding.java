/*
 * Binds the fragment_open_backend_service_waiting layout to public fields. It has a topbar, a
 * title, a ProgressBar, eight TableRows, and TextViews userIdField, passportNameField, dobField,
 * emailField1, emailField2, telField1, telField2 and applyTimeField. inflate creates the tree and
 * calls bind. bind checks nineteen child ids one after another and builds the binding only if
 * every one resolves. rootLayout is the root cast to RelativeLayout, which is why there are
 * twenty-one view fields but only nineteen lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pc.therichlife.pc.R;

import androidx.viewbinding.ViewBindings;

/** Binding for {@code fragment_open_backend_service_waiting.xml}. */
public final class OpenBackendServiceWaitingBinding {
    /**
     * Root returned by getRoot(). bind stores the same object in rootLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Text fields are bound directly rather than through the TableRows, so callers reach each
     * value without searching the rows.
     */
    public final TextView applyTimeField;
    public final TextView dobField;
    public final TextView emailField1;
    public final TextView emailField2;
    public final ProgressBar openBackendServiceProgressBar;
    public final RelativeLayout rootLayout;
    public final TextView passportNameField;
    /**
     * The eight rows are bound individually as tableRow1 to tableRow8. bind requires all eight, so
     * removing a row from the layout makes bind throw.
     */
    public final TableRow tableRow1;
    public final TableRow tableRow2;
    public final TableRow tableRow3;
    public final TableRow tableRow4;
    public final TableRow tableRow5;
    public final TableRow tableRow6;
    public final TableRow tableRow7;
    public final TableRow tableRow8;
    public final TextView telField1;
    public final TextView telField2;
    public final TextView title;
    /**
     * A RelativeLayout child, separate from the root, found by id like the other children.
     */
    public final RelativeLayout topbar;
    public final TextView userIdField;

    /**
     * Private, so instances come only from bind, which passes every looked-up view non-null.
     */
    private OpenBackendServiceWaitingBinding(RelativeLayout rootView,
            TextView applyTimeField, TextView dobField,
            TextView emailField1, TextView emailField2,
            ProgressBar openBackendServiceProgressBar,
            RelativeLayout rootLayout, TextView passportNameField,
            TableRow tableRow1, TableRow tableRow2, TableRow tableRow3,
            TableRow tableRow4, TableRow tableRow5, TableRow tableRow6,
            TableRow tableRow7, TableRow tableRow8, TextView telField1,
            TextView telField2, TextView title, RelativeLayout topbar,
            TextView userIdField) {
        this.rootView = rootView;
        this.applyTimeField = applyTimeField;
        this.dobField = dobField;
        this.emailField1 = emailField1;
        this.emailField2 = emailField2;
        this.openBackendServiceProgressBar = openBackendServiceProgressBar;
        this.rootLayout = rootLayout;
        this.passportNameField = passportNameField;
        this.tableRow1 = tableRow1;
        this.tableRow2 = tableRow2;
        this.tableRow3 = tableRow3;
        this.tableRow4 = tableRow4;
        this.tableRow5 = tableRow5;
        this.tableRow6 = tableRow6;
        this.tableRow7 = tableRow7;
        this.tableRow8 = tableRow8;
        this.telField1 = telField1;
        this.telField2 = telField2;
        this.title = title;
        this.topbar = topbar;
        this.userIdField = userIdField;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OpenBackendServiceWaitingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached to parent and is added only if
        // attachToParent is true. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_open_backend_service_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OpenBackendServiceWaitingBinding bind(View rootView) {
        int id;
        // With nineteen required lookups, id tracks the current one so that a break from any of
        // them reports that exact view. A layout missing both dobField and title reports dobField,
        // because dobField is checked first.
        missingId: {
            id = R.id.applyTimeField;
            TextView applyTimeField = (TextView) ViewBindings.findChildViewById(rootView, R.id.applyTimeField);
            if (applyTimeField == null) {
                break missingId;
            }

            id = R.id.dobField;
            TextView dobField = (TextView) ViewBindings.findChildViewById(rootView, R.id.dobField);
            if (dobField == null) {
                break missingId;
            }

            id = R.id.emailField1;
            TextView emailField1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.emailField1);
            if (emailField1 == null) {
                break missingId;
            }

            id = R.id.emailField2;
            TextView emailField2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.emailField2);
            if (emailField2 == null) {
                break missingId;
            }

            id = R.id.openBackendServiceProgressBar;
            // The cast requires this view to be a ProgressBar. Any other type throws
            // ClassCastException instead of the missing-view exception.
            ProgressBar openBackendServiceProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.openBackendServiceProgressBar);
            if (openBackendServiceProgressBar == null) {
                break missingId;
            }

            // rootLayout comes from casting the root, placed here between lookups. If any of the
            // five earlier lookups fails, this cast never runs.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.passportNameField;
            TextView passportNameField = (TextView) ViewBindings.findChildViewById(rootView, R.id.passportNameField);
            if (passportNameField == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            // Each TableRow follows the same pattern: record the id, search the tree, and break on
            // null.
            TableRow tableRow1 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow1);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tableRow2;
            TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow2);
            if (tableRow2 == null) {
                break missingId;
            }

            id = R.id.tableRow3;
            TableRow tableRow3 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow3);
            if (tableRow3 == null) {
                break missingId;
            }

            id = R.id.tableRow4;
            TableRow tableRow4 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow4);
            if (tableRow4 == null) {
                break missingId;
            }

            id = R.id.tableRow5;
            TableRow tableRow5 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow5);
            if (tableRow5 == null) {
                break missingId;
            }

            id = R.id.tableRow6;
            TableRow tableRow6 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow6);
            if (tableRow6 == null) {
                break missingId;
            }

            id = R.id.tableRow7;
            TableRow tableRow7 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow7);
            if (tableRow7 == null) {
                break missingId;
            }

            id = R.id.tableRow8;
            TableRow tableRow8 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow8);
            if (tableRow8 == null) {
                break missingId;
            }

            id = R.id.telField1;
            TextView telField1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.telField1);
            if (telField1 == null) {
                break missingId;
            }

            id = R.id.telField2;
            TextView telField2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.telField2);
            if (telField2 == null) {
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

            id = R.id.userIdField;
            TextView userIdField = (TextView) ViewBindings.findChildViewById(rootView, R.id.userIdField);
            if (userIdField == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Two TextViews swapped here
            // would still compile but would bind the wrong views.
            return new OpenBackendServiceWaitingBinding((RelativeLayout) rootView, applyTimeField,
                    dobField, emailField1, emailField2, openBackendServiceProgressBar, rootLayout,
                    passportNameField, tableRow1, tableRow2, tableRow3, tableRow4, tableRow5,
                    tableRow6, tableRow7, tableRow8, telField1, telField2, title, topbar,
                    userIdField);
        }
        // Runs only after a break. getResourceName gives a readable name such as
        // package:id/tableRow5 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
