/*
 * Binds the fragment_start_menu layout to typed fields. inflate builds the view tree from a
 * LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind resolves
 * thirty-six child views by id and casts each one to its declared class. A missing child ends that
 * sequence with a NullPointerException naming the id; a match of the wrong class ends it with a
 * ClassCastException. The root RelativeLayout is stored twice, as the private rootView and the
 * public rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pc.therichlife.pc.R;
import com.pc.therichlife.pc.core.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so every instance comes from bind and holds a non-null
 * reference in each of its thirty-eight fields.
 */
public final class StartMenuBinding {
    /**
     * Each LinearLayout field from here on is required by bind. Dropping one from the layout file
     * makes bind throw rather than leave the field null.
     */
    public final LinearLayout aboutUsView;
    public final LinearLayout crmKpiDashboardView;
    public final LinearLayout crmsActivityView;
    public final LinearLayout crmsCalendarView;
    public final LinearLayout crmsDealView;
    public final LinearLayout crmsLeadView;
    public final LinearLayout crmsPipelineView;
    /**
     * This field and the other TextView fields accept any TextView subclass, such as a Button or
     * an EditText, because the check in bind is a plain cast.
     */
    public final TextView currentPointsTextField;
    public final LinearLayout custProvView;
    public final LinearLayout customerInteractionView;
    /**
     * emptyView1 and emptyView2 are looked up and null-checked like every other child, so both ids
     * must exist in the layout.
     */
    public final LinearLayout emptyView1;
    public final LinearLayout emptyView2;
    public final LinearLayout gameTaskView;
    /**
     * headerView shares the RelativeLayout type with rootView and rootLayout. The compiler cannot
     * catch it being passed in one of their constructor positions.
     */
    public final RelativeLayout headerView;
    public final LinearLayout latestNewsView;
    public final LinearLayout meetingView;
    /**
     * message1 and message2 are distinct ids checked one after the other, so the error message
     * tells which of the two is absent.
     */
    public final TextView message1;
    public final TextView message2;
    public final TextView nextLevelLabel;
    public final TextView nextLevelTextField;
    public final LinearLayout noviceView;
    public final LinearLayout openBackendServiceView;
    public final TextView passportNameField;
    public final LinearLayout productView;
    /**
     * The cast in bind requires the view under R.id.profilePic to be a RoundedCornerImageView or a
     * subclass of it. A plain ImageView there throws ClassCastException.
     */
    public final RoundedCornerImageView profilePic;
    public final LinearLayout profileView;
    /**
     * Declared and cast as ImageView, so the view under R.id.progressBar must be an ImageView or
     * one of its subclasses. An android.widget.ProgressBar would fail the cast, since it does not
     * extend ImageView.
     */
    public final ImageView progressBar;
    /**
     * Same object as rootView, taken from the root cast rather than from a lookup. It is the last
     * constructor argument even though it is declared here among the children.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout rmNoticeView;
    /**
     * Private and exposed through getRootView. It holds the view given to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final LinearLayout settingsView;
    /**
     * Same cast rule as profilePic: the view under R.id.shareBanner must be a
     * RoundedCornerImageView.
     */
    public final RoundedCornerImageView shareBanner;
    /**
     * shareButton is cast to ImageView, so any ImageView subclass under that id passes.
     */
    public final ImageView shareButton;
    /**
     * The five row containers are adjacent LinearLayout parameters in the constructor, so any
     * mix-up among them still compiles.
     */
    public final LinearLayout startMenuOptionsRow1View;
    public final LinearLayout startMenuOptionsRow2View;
    public final LinearLayout startMenuOptionsRow3View;
    public final LinearLayout startMenuOptionsRow4View;
    public final LinearLayout startMenuOptionsRow5View;

    /**
     * Called only from bind. Its thirty-eight arguments are matched by position, and twenty-five
     * of them are LinearLayout. Reordering this parameter list without reordering the call in bind
     * still compiles and binds views to the wrong fields.
     */
    private StartMenuBinding(RelativeLayout rootView, LinearLayout aboutUsView, LinearLayout crmKpiDashboardView, LinearLayout crmsActivityView, LinearLayout crmsCalendarView, LinearLayout crmsDealView, LinearLayout crmsLeadView, LinearLayout crmsPipelineView, TextView currentPointsTextField, LinearLayout custProvView, LinearLayout customerInteractionView, LinearLayout emptyView1, LinearLayout emptyView2, LinearLayout gameTaskView, RelativeLayout headerView, LinearLayout latestNewsView, LinearLayout meetingView, TextView message1, TextView message2, TextView nextLevelLabel, TextView nextLevelTextField, LinearLayout noviceView, LinearLayout openBackendServiceView, TextView passportNameField, LinearLayout productView, RoundedCornerImageView profilePic, LinearLayout profileView, ImageView progressBar, LinearLayout rmNoticeView, LinearLayout settingsView, RoundedCornerImageView shareBanner, ImageView shareButton, LinearLayout startMenuOptionsRow1View, LinearLayout startMenuOptionsRow2View, LinearLayout startMenuOptionsRow3View, LinearLayout startMenuOptionsRow4View, LinearLayout startMenuOptionsRow5View, RelativeLayout rootLayout) {
        this.rootView = rootView;
        // No argument is null-checked here, because bind calls this only after every lookup has
        // returned a view.
        this.aboutUsView = aboutUsView;
        this.crmKpiDashboardView = crmKpiDashboardView;
        this.crmsActivityView = crmsActivityView;
        this.crmsCalendarView = crmsCalendarView;
        this.crmsDealView = crmsDealView;
        this.crmsLeadView = crmsLeadView;
        this.crmsPipelineView = crmsPipelineView;
        this.currentPointsTextField = currentPointsTextField;
        this.custProvView = custProvView;
        this.customerInteractionView = customerInteractionView;
        this.emptyView1 = emptyView1;
        this.emptyView2 = emptyView2;
        this.gameTaskView = gameTaskView;
        this.headerView = headerView;
        this.latestNewsView = latestNewsView;
        this.meetingView = meetingView;
        this.message1 = message1;
        this.message2 = message2;
        this.nextLevelLabel = nextLevelLabel;
        this.nextLevelTextField = nextLevelTextField;
        this.noviceView = noviceView;
        this.openBackendServiceView = openBackendServiceView;
        this.passportNameField = passportNameField;
        this.productView = productView;
        this.profilePic = profilePic;
        this.profileView = profileView;
        this.progressBar = progressBar;
        this.rmNoticeView = rmNoticeView;
        this.settingsView = settingsView;
        this.shareBanner = shareBanner;
        this.shareButton = shareButton;
        this.startMenuOptionsRow1View = startMenuOptionsRow1View;
        this.startMenuOptionsRow2View = startMenuOptionsRow2View;
        this.startMenuOptionsRow3View = startMenuOptionsRow3View;
        this.startMenuOptionsRow4View = startMenuOptionsRow4View;
        this.startMenuOptionsRow5View = startMenuOptionsRow5View;
        // rootLayout is assigned from the last parameter, which bind fills with the same cast root
        // it passes first.
        this.rootLayout = rootLayout;
    }

    /**
     * Looks up each required child under the given root and stops at the first that is missing. id
     * always holds the id of the step just tried, so the exception names that view. A view found
     * under the right id but of another class fails with a ClassCastException at its cast instead.
     */
    public static StartMenuBinding bind(View rootView) {
        // Lookups run in ASCII order of field name, with the root cast last. id is reassigned
        // before each lookup so the shared throw can name the step that failed. Keeping that
        // pairing is what makes the error message accurate when a new view is inserted.
        int id = R.id.aboutUsView;
        // findChildViewById returns null instead of throwing when no view under the root has this
        // id. The null check that follows sends that case to the throw at the end.
        LinearLayout aboutUsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (aboutUsView != null) {
            id = R.id.crmKpiDashboardView;
            LinearLayout crmKpiDashboardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (crmKpiDashboardView != null) {
                id = R.id.crmsActivityView;
                LinearLayout crmsActivityView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (crmsActivityView != null) {
                    id = R.id.crmsCalendarView;
                    LinearLayout crmsCalendarView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (crmsCalendarView != null) {
                        id = R.id.crmsDealView;
                        LinearLayout crmsDealView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (crmsDealView != null) {
                            id = R.id.crmsLeadView;
                            LinearLayout crmsLeadView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (crmsLeadView != null) {
                                id = R.id.crmsPipelineView;
                                LinearLayout crmsPipelineView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (crmsPipelineView != null) {
                                    id = R.id.currentPointsTextField;
                                    TextView currentPointsTextField = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (currentPointsTextField != null) {
                                        id = R.id.custProvView;
                                        LinearLayout custProvView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (custProvView != null) {
                                            id = R.id.customerInteractionView;
                                            LinearLayout customerInteractionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (customerInteractionView != null) {
                                                id = R.id.emptyView1;
                                                LinearLayout emptyView1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (emptyView1 != null) {
                                                    id = R.id.emptyView2;
                                                    LinearLayout emptyView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyView2 != null) {
                                                        id = R.id.gameTaskView;
                                                        LinearLayout gameTaskView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (gameTaskView != null) {
                                                            id = R.id.headerView;
                                                            // headerView is the only child cast to
                                                            // RelativeLayout. A different layout class under
                                                            // this id throws ClassCastException here, before the
                                                            // remaining lookups run.
                                                            RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (headerView != null) {
                                                                id = R.id.latestNewsView;
                                                                LinearLayout latestNewsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (latestNewsView != null) {
                                                                    id = R.id.meetingView;
                                                                    LinearLayout meetingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (meetingView != null) {
                                                                        id = R.id.message1;
                                                                        TextView message1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (message1 != null) {
                                                                            id = R.id.message2;
                                                                            TextView message2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (message2 != null) {
                                                                                id = R.id.nextLevelLabel;
                                                                                TextView nextLevelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (nextLevelLabel != null) {
                                                                                    id = R.id.nextLevelTextField;
                                                                                    TextView nextLevelTextField = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (nextLevelTextField != null) {
                                                                                        id = R.id.noviceView;
                                                                                        LinearLayout noviceView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (noviceView != null) {
                                                                                            id = R.id.openBackendServiceView;
                                                                                            LinearLayout openBackendServiceView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (openBackendServiceView != null) {
                                                                                                id = R.id.passportNameField;
                                                                                                TextView passportNameField = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (passportNameField != null) {
                                                                                                    id = R.id.productView;
                                                                                                    LinearLayout productView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (productView != null) {
                                                                                                        id = R.id.profilePic;
                                                                                                        // The cast targets the RoundedCornerImageView class
                                                                                                        // rather than ImageView, as it does again for
                                                                                                        // shareBanner below.
                                                                                                        RoundedCornerImageView profilePic = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (profilePic != null) {
                                                                                                            id = R.id.profileView;
                                                                                                            LinearLayout profileView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (profileView != null) {
                                                                                                                id = R.id.progressBar;
                                                                                                                ImageView progressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (progressBar != null) {
                                                                                                                    id = R.id.rmNoticeView;
                                                                                                                    LinearLayout rmNoticeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (rmNoticeView != null) {
                                                                                                                        id = R.id.settingsView;
                                                                                                                        LinearLayout settingsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (settingsView != null) {
                                                                                                                            id = R.id.shareBanner;
                                                                                                                            RoundedCornerImageView shareBanner = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (shareBanner != null) {
                                                                                                                                id = R.id.shareButton;
                                                                                                                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (shareButton != null) {
                                                                                                                                    id = R.id.startMenuOptionsRow1View;
                                                                                                                                    LinearLayout startMenuOptionsRow1View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (startMenuOptionsRow1View != null) {
                                                                                                                                        id = R.id.startMenuOptionsRow2View;
                                                                                                                                        LinearLayout startMenuOptionsRow2View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (startMenuOptionsRow2View != null) {
                                                                                                                                            id = R.id.startMenuOptionsRow3View;
                                                                                                                                            LinearLayout startMenuOptionsRow3View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (startMenuOptionsRow3View != null) {
                                                                                                                                                id = R.id.startMenuOptionsRow4View;
                                                                                                                                                LinearLayout startMenuOptionsRow4View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (startMenuOptionsRow4View != null) {
                                                                                                                                                    id = R.id.startMenuOptionsRow5View;
                                                                                                                                                    LinearLayout startMenuOptionsRow5View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (startMenuOptionsRow5View != null) {
                                                                                                                                                        // The root is cast only after all thirty-six lookups
                                                                                                                                                        // pass. A root that is not a RelativeLayout gets
                                                                                                                                                        // through every lookup and then throws
                                                                                                                                                        // ClassCastException here, never the missing-view
                                                                                                                                                        // message.
                                                                                                                                                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                                                                                                                        // relativeLayout goes in twice, as the first
                                                                                                                                                        // argument for rootView and the last for rootLayout.
                                                                                                                                                        // Every other argument lines up with the constructor
                                                                                                                                                        // parameter of the same name.
                                                                                                                                                        return new StartMenuBinding(relativeLayout, aboutUsView, crmKpiDashboardView, crmsActivityView, crmsCalendarView, crmsDealView, crmsLeadView, crmsPipelineView, currentPointsTextField, custProvView, customerInteractionView, emptyView1, emptyView2, gameTaskView, headerView, latestNewsView, meetingView, message1, message2, nextLevelLabel, nextLevelTextField, noviceView, openBackendServiceView, passportNameField, productView, profilePic, profileView, progressBar, rmNoticeView, settingsView, shareBanner, shareButton, startMenuOptionsRow1View, startMenuOptionsRow2View, startMenuOptionsRow3View, startMenuOptionsRow4View, startMenuOptionsRow5View, relativeLayout);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks startMenuOptionsRow3View, the first thirty-three lookups
        // succeed and id holds R.id.startMenuOptionsRow3View. The message then ends with that id's
        // resource name in package:type/entry form. Resources come from the root view, so the name
        // is resolved through that view's context.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static StartMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters for the root, and a
        // null parent inflates without them.
        View root = inflater.inflate(R.layout.fragment_start_menu, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a child is missing, the exception is thrown with
        // the view already added to parent.
        return bind(root);
    }

    public RelativeLayout getRootView() {
        // Same object as rootLayout.
        return this.rootView;
    }
}
