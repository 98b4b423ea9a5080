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
import views.ViewFinder;

/**
 * Typed handles to the 37 child views of the fragment_start_menu layout, plus its root. Every one
 * is required: bind throws if any is absent, so once an instance exists no public field is null.
 * Adding a view to the binding takes four matching edits: the field, the constructor parameter,
 * the assignment and a lookup step in bind.
 */
public final class StartMenuBinding {
    public final LinearLayout aboutUsView;
    public final LinearLayout crmKpiDashboardView;
    public final LinearLayout crmsActivityView;
    public final LinearLayout crmsCalendarView;
    public final LinearLayout crmsDealView;
    public final LinearLayout crmsLeadView;
    public final LinearLayout crmsPipelineView;
    public final TextView currentPointsTextField;
    public final LinearLayout custProvView;
    public final LinearLayout customerInteractionView;
    public final LinearLayout emptyView1;
    public final LinearLayout emptyView2;
    public final LinearLayout gameTaskView;
    public final RelativeLayout headerView;
    public final LinearLayout latestNewsView;
    public final LinearLayout meetingView;
    public final TextView message1;
    public final TextView message2;
    public final TextView nextLevelLabel;
    public final TextView nextLevelTextField;
    public final LinearLayout noviceView;
    public final LinearLayout openBackendServiceView;
    public final TextView passportNameField;
    public final LinearLayout productView;
    /**
     * profilePic and shareBanner are typed as RoundedCornerImageView. The layout must declare that
     * class, or a subclass, under these ids, or bind fails at the cast.
     */
    public final RoundedCornerImageView profilePic;
    public final LinearLayout profileView;
    /**
     * Typed as ImageView, not ProgressBar. The view under this id in the layout must be an
     * ImageView or a subclass for the cast in bind to succeed.
     */
    public final ImageView progressBar;
    /**
     * This is the root view itself, the same object getRootView returns, not a separate child.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout rmNoticeView;
    private final RelativeLayout rootView;
    public final LinearLayout settingsView;
    public final RoundedCornerImageView shareBanner;
    public final ImageView shareButton;
    public final LinearLayout startMenuOptionsRow1View;
    public final LinearLayout startMenuOptionsRow2View;
    public final LinearLayout startMenuOptionsRow3View;
    public final LinearLayout startMenuOptionsRow4View;
    public final LinearLayout startMenuOptionsRow5View;

    /**
     * Most parameters are LinearLayout, so passing two of them in the wrong order still compiles
     * and silently puts views into the wrong fields. The call in bind must follow this exact
     * order. The order differs from the field declarations: rmNoticeView comes right after
     * progressBar, and rootLayout is last.
     */
    private StartMenuBinding(RelativeLayout rootView2, LinearLayout aboutUsView2, LinearLayout crmKpiDashboardView2, LinearLayout crmsActivityView2, LinearLayout crmsCalendarView2, LinearLayout crmsDealView2, LinearLayout crmsLeadView2, LinearLayout crmsPipelineView2, TextView currentPointsTextField2, LinearLayout custProvView2, LinearLayout customerInteractionView2, LinearLayout emptyView12, LinearLayout emptyView22, LinearLayout gameTaskView2, RelativeLayout headerView2, LinearLayout latestNewsView2, LinearLayout meetingView2, TextView message12, TextView message22, TextView nextLevelLabel2, TextView nextLevelTextField2, LinearLayout noviceView2, LinearLayout openBackendServiceView2, TextView passportNameField2, LinearLayout productView2, RoundedCornerImageView profilePic2, LinearLayout profileView2, ImageView progressBar2, LinearLayout rmNoticeView2, LinearLayout settingsView2, RoundedCornerImageView shareBanner2, ImageView shareButton2, LinearLayout startMenuOptionsRow1View2, LinearLayout startMenuOptionsRow2View2, LinearLayout startMenuOptionsRow3View2, LinearLayout startMenuOptionsRow4View2, LinearLayout startMenuOptionsRow5View2, RelativeLayout rootLayout2) {
        this.rootView = rootView2;
        this.aboutUsView = aboutUsView2;
        this.crmKpiDashboardView = crmKpiDashboardView2;
        this.crmsActivityView = crmsActivityView2;
        this.crmsCalendarView = crmsCalendarView2;
        this.crmsDealView = crmsDealView2;
        this.crmsLeadView = crmsLeadView2;
        this.crmsPipelineView = crmsPipelineView2;
        this.currentPointsTextField = currentPointsTextField2;
        this.custProvView = custProvView2;
        this.customerInteractionView = customerInteractionView2;
        this.emptyView1 = emptyView12;
        this.emptyView2 = emptyView22;
        this.gameTaskView = gameTaskView2;
        this.headerView = headerView2;
        this.latestNewsView = latestNewsView2;
        this.meetingView = meetingView2;
        this.message1 = message12;
        this.message2 = message22;
        this.nextLevelLabel = nextLevelLabel2;
        this.nextLevelTextField = nextLevelTextField2;
        this.noviceView = noviceView2;
        this.openBackendServiceView = openBackendServiceView2;
        this.passportNameField = passportNameField2;
        this.productView = productView2;
        this.profilePic = profilePic2;
        this.profileView = profileView2;
        this.progressBar = progressBar2;
        this.rmNoticeView = rmNoticeView2;
        this.settingsView = settingsView2;
        this.shareBanner = shareBanner2;
        this.shareButton = shareButton2;
        this.startMenuOptionsRow1View = startMenuOptionsRow1View2;
        this.startMenuOptionsRow2View = startMenuOptionsRow2View2;
        this.startMenuOptionsRow3View = startMenuOptionsRow3View2;
        this.startMenuOptionsRow4View = startMenuOptionsRow4View2;
        this.startMenuOptionsRow5View = startMenuOptionsRow5View2;
        this.rootLayout = rootLayout2;
    }

    /**
     * Looks up each required child under the given root and stops at the first that is missing. i
     * always holds the id of the step just tried, so the exception names that view. A view found
     * under the right id but of another class fails with a ClassCastException at its cast instead.
     */
    public static StartMenuBinding bind(View rootView2) {
        // The steps run in alphabetical order of id name. When several views are missing, only the
        // first in this order is reported.
        int i = R.id.aboutUsView;
        LinearLayout aboutUsView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
        if (aboutUsView2 != null) {
            i = R.id.crmKpiDashboardView;
            LinearLayout crmKpiDashboardView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
            if (crmKpiDashboardView2 != null) {
                i = R.id.crmsActivityView;
                LinearLayout crmsActivityView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                if (crmsActivityView2 != null) {
                    i = R.id.crmsCalendarView;
                    LinearLayout crmsCalendarView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                    if (crmsCalendarView2 != null) {
                        i = R.id.crmsDealView;
                        LinearLayout crmsDealView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                        if (crmsDealView2 != null) {
                            i = R.id.crmsLeadView;
                            LinearLayout crmsLeadView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                            if (crmsLeadView2 != null) {
                                i = R.id.crmsPipelineView;
                                LinearLayout crmsPipelineView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                if (crmsPipelineView2 != null) {
                                    i = R.id.currentPointsTextField;
                                    TextView currentPointsTextField2 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                    if (currentPointsTextField2 != null) {
                                        i = R.id.custProvView;
                                        LinearLayout custProvView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                        if (custProvView2 != null) {
                                            i = R.id.customerInteractionView;
                                            LinearLayout customerInteractionView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                            if (customerInteractionView2 != null) {
                                                // emptyView1 and emptyView2 are required like every
                                                // other view. Removing either from the layout makes
                                                // bind throw.
                                                i = R.id.emptyView1;
                                                LinearLayout emptyView12 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                if (emptyView12 != null) {
                                                    i = R.id.emptyView2;
                                                    LinearLayout emptyView22 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                    if (emptyView22 != null) {
                                                        i = R.id.gameTaskView;
                                                        LinearLayout gameTaskView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                        if (gameTaskView2 != null) {
                                                            // headerView is a RelativeLayout, unlike the
                                                            // LinearLayout entries around it, and the cast here
                                                            // must match.
                                                            i = R.id.headerView;
                                                            RelativeLayout headerView2 = (RelativeLayout) ViewFinder.findChildViewById(rootView2, i);
                                                            if (headerView2 != null) {
                                                                i = R.id.latestNewsView;
                                                                LinearLayout latestNewsView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                if (latestNewsView2 != null) {
                                                                    i = R.id.meetingView;
                                                                    LinearLayout meetingView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                    if (meetingView2 != null) {
                                                                        // message1 and message2 are plain TextViews and need
                                                                        // to exist only under these ids. Their content is
                                                                        // not checked here.
                                                                        i = R.id.message1;
                                                                        TextView message12 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                                                        if (message12 != null) {
                                                                            i = R.id.message2;
                                                                            TextView message22 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                                                            if (message22 != null) {
                                                                                i = R.id.nextLevelLabel;
                                                                                TextView nextLevelLabel2 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                                                                if (nextLevelLabel2 != null) {
                                                                                    i = R.id.nextLevelTextField;
                                                                                    TextView nextLevelTextField2 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                                                                    if (nextLevelTextField2 != null) {
                                                                                        i = R.id.noviceView;
                                                                                        LinearLayout noviceView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                        if (noviceView2 != null) {
                                                                                            i = R.id.openBackendServiceView;
                                                                                            LinearLayout openBackendServiceView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                            if (openBackendServiceView2 != null) {
                                                                                                i = R.id.passportNameField;
                                                                                                TextView passportNameField2 = (TextView) ViewFinder.findChildViewById(rootView2, i);
                                                                                                if (passportNameField2 != null) {
                                                                                                    i = R.id.productView;
                                                                                                    LinearLayout productView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                    if (productView2 != null) {
                                                                                                        // The cast requires the app's own
                                                                                                        // RoundedCornerImageView class here, not a framework
                                                                                                        // ImageView.
                                                                                                        i = R.id.profilePic;
                                                                                                        RoundedCornerImageView profilePic2 = (RoundedCornerImageView) ViewFinder.findChildViewById(rootView2, i);
                                                                                                        if (profilePic2 != null) {
                                                                                                            i = R.id.profileView;
                                                                                                            LinearLayout profileView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                            if (profileView2 != null) {
                                                                                                                // Cast to ImageView, matching the field type.
                                                                                                                i = R.id.progressBar;
                                                                                                                ImageView progressBar2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                if (progressBar2 != null) {
                                                                                                                    i = R.id.rmNoticeView;
                                                                                                                    LinearLayout rmNoticeView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                    if (rmNoticeView2 != null) {
                                                                                                                        i = R.id.settingsView;
                                                                                                                        LinearLayout settingsView2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                        if (settingsView2 != null) {
                                                                                                                            i = R.id.shareBanner;
                                                                                                                            RoundedCornerImageView shareBanner2 = (RoundedCornerImageView) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                            if (shareBanner2 != null) {
                                                                                                                                i = R.id.shareButton;
                                                                                                                                ImageView shareButton2 = (ImageView) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                                if (shareButton2 != null) {
                                                                                                                                    // The five option rows are separate required
                                                                                                                                    // containers. A sixth row needs its own field,
                                                                                                                                    // parameter and lookup here.
                                                                                                                                    i = R.id.startMenuOptionsRow1View;
                                                                                                                                    LinearLayout startMenuOptionsRow1View2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                                    if (startMenuOptionsRow1View2 != null) {
                                                                                                                                        i = R.id.startMenuOptionsRow2View;
                                                                                                                                        LinearLayout startMenuOptionsRow2View2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                                        if (startMenuOptionsRow2View2 != null) {
                                                                                                                                            i = R.id.startMenuOptionsRow3View;
                                                                                                                                            LinearLayout startMenuOptionsRow3View2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                                            if (startMenuOptionsRow3View2 != null) {
                                                                                                                                                i = R.id.startMenuOptionsRow4View;
                                                                                                                                                LinearLayout startMenuOptionsRow4View2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                                                if (startMenuOptionsRow4View2 != null) {
                                                                                                                                                    i = R.id.startMenuOptionsRow5View;
                                                                                                                                                    LinearLayout startMenuOptionsRow5View2 = (LinearLayout) ViewFinder.findChildViewById(rootView2, i);
                                                                                                                                                    if (startMenuOptionsRow5View2 != null) {
                                                                                                                                                        // The root must itself be a RelativeLayout. This
                                                                                                                                                        // cast runs only after all 37 lookups succeed, so a
                                                                                                                                                        // missing child is reported before a wrong root
                                                                                                                                                        // type. The same object is passed as both rootView
                                                                                                                                                        // and rootLayout.
                                                                                                                                                        RelativeLayout relativeLayout = (RelativeLayout) rootView2;
                                                                                                                                                        return new StartMenuBinding(relativeLayout, aboutUsView2, crmKpiDashboardView2, crmsActivityView2, crmsCalendarView2, crmsDealView2, crmsLeadView2, crmsPipelineView2, currentPointsTextField2, custProvView2, customerInteractionView2, emptyView12, emptyView22, gameTaskView2, headerView2, latestNewsView2, meetingView2, message12, message22, nextLevelLabel2, nextLevelTextField2, noviceView2, openBackendServiceView2, passportNameField2, productView2, profilePic2, profileView2, progressBar2, rmNoticeView2, settingsView2, shareBanner2, shareButton2, startMenuOptionsRow1View2, startMenuOptionsRow2View2, startMenuOptionsRow3View2, startMenuOptionsRow4View2, startMenuOptionsRow5View2, relativeLayout);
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
        // Reached only when some lookup returned null. The message uses the resource name of i,
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attach set to false so the returned view is the layout's own root rather than
     * parent, while parent can still supply layout params. Attaching is then done by hand. Passing
     * attachToParent true with a null parent throws on addView.
     */
    public static StartMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_start_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind cast, which is also held in rootLayout.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
