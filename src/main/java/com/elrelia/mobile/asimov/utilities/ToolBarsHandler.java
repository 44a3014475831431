/*
 * Sets up the app's top and bottom toolbars for whichever screen is showing: which top-bar icons
 * are visible, the title text, where each button's tap is forwarded, and whether each bar is shown
 * through the animation helper. The constructor looks up the top-bar child views by id and
 * configures the bottom bar from the stored driver info. On each screen change the host calls one
 * of the two updateToolBarsByScreen overloads, which first hides the icons and then lets one
 * per-screen branch turn back on what that screen needs. Taps go to a TopToolBarListener. The
 * public show, hide and toggle methods change single items between those updates.
 */
package com.elrelia.mobile.asimov.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.enums.BottomToolBarSpaces;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.BottomToolBarListener;
import com.elrelia.mobile.asimov.interfaces.IBottomToolBar;
import com.elrelia.mobile.asimov.interfaces.TopToolBarListener;
import com.elrelia.mobile.asimov.interfaces.TripManagementAccessoriseListener;
import com.elrelia.mobile.asimov.screens.ChangePasswordScreen;
import com.elrelia.mobile.asimov.screens.LoginScreen;
import com.elrelia.mobile.asimov.screens.SplashScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.screens.main.TermsScreen;
import com.elrelia.mobile.asimov.utilities.animation.ToolbarsAnimationsHelper;
import com.elrelia.mobile.asimov.views.cutomeVIews.TopToolbarTripManagementAccessoriseView;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.IPeripheralViewsActivityCommunicator;
import com.elrelia.mobile.asimov.views.main.ChangePasswordView;
import com.elrelia.mobile.asimov.views.main.ContactUsView;
import com.elrelia.mobile.asimov.views.main.DevelopersView;
import com.elrelia.mobile.asimov.views.main.DrivingView;
import com.elrelia.mobile.asimov.views.main.SearchView;
import com.elrelia.mobile.asimov.views.main.SettingsView;
import com.elrelia.mobile.asimov.views.main.TripSummaryEventDetailsView;
import com.elrelia.mobile.asimov.views.main.TripSummaryView;

/**
 * Holds no screen state of its own beyond the views and listener. The current layout is whatever
 * the last update call and later toggles left on the views.
 */
public class ToolBarsHandler {
    /**
     * Child views of topToolbar, looked up once by id in the constructor. They are never
     * reassigned, but their visibility and click listeners change on every screen update.
     */
    private final TextView toolBarTitle;
    private final ImageView backArrow, xToClose, search, funnel, filter, dropDown, tripManagementBtn, xToCloseNewUi;
    /**
     * Passed to ToolbarsAnimationsHelper for every top-bar show and hide. The background colour
     * set for the login-phase screens is changed on this view directly.
     */
    private ViewGroup topToolbar;
    /**
     * Every call into the animation helper casts this to LinearLayout, so the object supplied must
     * be a LinearLayout or those calls throw ClassCastException. The setup, space and listener
     * methods skip work when it is null. The notification getters do not check for null.
     */
    private IBottomToolBar bottomToolbar;
    /**
     * Source of DriverInfo, read in the constructor and again on every screen update so that role
     * checks use the current user.
     */
    private Dal dal;
    private ToolbarsAnimationsHelper toolbarsAnimationHelper;
    /**
     * Read at tap time by dropDownListener and by the listeners built in the private handle
     * methods. Listeners built inside the String overload and in handleScoreBoardToolBars capture
     * the listener passed into that call instead.
     */
    private TopToolBarListener topToolBarListener;
    /**
     * Menu that the trip-management button opens and closes on trip history. The String overload
     * also calls its onResume on every update.
     */
    private TopToolbarTripManagementAccessoriseView tripManagementAccessoriseView;
    /**
     * Shared by the drop-down arrow and, on the dashboard, by the title. The visibility check
     * means a tap on the title is forwarded only when showDropDownArrow made the arrow visible for
     * the current user.
     */
    SingleTapOnClickListener dropDownListener = new SingleTapOnClickListener(0L) {
        @Override
        public void onSingleClick(View v) {
            if(dropDown.getVisibility() == View.VISIBLE) {
                if(topToolBarListener != null){
                    topToolBarListener.onDropDownButtonPressed();
                }
            }
        }
    };

    /**
     * Enum-driven update. It stores the listener, hides the icons, then hands off to exactly one
     * handler and returns. Screen types with no case get only the reset: all icons are hidden and
     * bar visibility is left as it was. The driver info read here is used only by the ScoreBoard
     * case.
     */
    public void updateToolBarsByScreen(ScreensType screensType, TopToolBarListener topToolBarListener){
        this.topToolBarListener = topToolBarListener;
        // Must run before the handler, because the handlers only switch items on. Without it,
        // icons from the previous screen, such as the live-map funnel, would stay on the next one.
        resetToolbarItemVisibilities();
        DriverInfo driverInfo = dal.getDriverInfo();
        switch (screensType){
            case OthersContainerB:
                handleOthersContainerB();
                return;
            case DrivingB:
                handleDrivingScreenB();
                return;
            case TripsExpensesReport:
                handleTripsExpensesReport();
                return;
            case DOWSettigns:
                handleDOWSettingsScreen();
                return;
            case DutyStateManagement:
                handleDutyStateManagement();
                return;
            case LiveFleetFilter:
                handleLiveFleetFilterScreen();
                return;
            case LiveMap:
                handleLiveMapToolBars();
                return;
            case LocalUserDashboardB:
                handleLocalUserDashboardB();
                return;
            case GeneralMapView:
                handleGeneralMapView();
                return;
            case LocationMap:
                handleLocationMapToolBars();
                return;
            case LocalTripHistory:
                handleLocalTripHistoryToolBar();
                return;
            case NotificationCenter:
                handleNotificationCenterToolBars();
                return;
            case ScoreBoardsContainer:
                handleScoreboardsContainer();
                return;
            case ScoreBoard:
                // Receives the parameter listener rather than the field, so that screen's back and
                // search taps go to the listener of this call even if setTopToolBarListener is
                // called later.
                handleScoreBoardToolBars(screensType, topToolBarListener, driverInfo);
                return;
            case Developers:
                // With no return, Developers continues into the DrivingC case.
                // handleDrivingScreenB then repeats the same hide-top and hide-bottom calls.
                handleDevelopersScreen();
                // falls through to the driving screen setup
            case DrivingC:
                handleDrivingScreenB();
                return;
            case SpeedCorrection:
                handleSpeedCorrectionScreen();
                return;
            case SafeJourney:
                handleSafeJourneyScreen();
                return;
            case DVIR:
                handleDVIRScreen();
                return;
            case TeamsBoard:
                // As the last case, it needs no return.
                handleTeamsBoard();
        }
    }

    /**
     * String-driven update keyed by each screen's CLASS_TAG. screenName must be non-null because
     * equals is called on it. When the stored driver info is null, only the reset and the onResume
     * call happen, so the bars keep their previous visibility. Two separate if-chains follow. A
     * name can match at most one branch in each chain, and a name matching nothing leaves just the
     * reset.
     */
    public void updateToolBarsByScreen(String screenName, TopToolBarListener topToolBarListener) {
        this.topToolBarListener = topToolBarListener;
        resetToolbarItemVisibilities();
        // Called on every String-based update, which the enum overload does not do.
        tripManagementAccessoriseView.onResume();

        DriverInfo driverInfo = dal.getDriverInfo();

        if (driverInfo != null) {

            // Rankboard shows the title with the back arrow hidden. It still installs a back
            // listener so that a later toggleBackArrow(true) produces a working arrow.
            if(screenName.equals(ScreensType.Rankboard.getClassTag())){
                toolBarTitle.setText(R.string.rankboard_lower_letters);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.GONE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                         if(topToolBarListener != null){
                             topToolBarListener.onBackArrowPressed();
                         }                    }
                });
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        true, true);
            } else if (screenName.equals(LocalUserDashboardScreen.CLASS_TAG)) {
                toolBarTitle.setText(R.string.top_tool_bar_dashboard_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                // The title shares the arrow's listener, so whether a title tap opens the
                // drop-down depends on the role check below.
                toolBarTitle.setOnClickListener(dropDownListener);

                // Managers and quick locators get the search icon. Its tap is forwarded and
                // counted in analytics only when a listener was supplied.
                if (driverInfo.isManager() || driverInfo.isQuickLocator()) {
                    search.setVisibility(View.VISIBLE);
                    search.setOnClickListener(new SingleTapOnClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if(topToolBarListener != null){
                                AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_tap");
                                topToolBarListener.onSearchPressed();
                            }
                        }
                    });
                }

                // && binds tighter than ||, so for non-V5 users the condition reads manager OR
                // (driver-only AND the config allows it). Quick locators never get the arrow. V5
                // users get it only as managers. Example: a non-V5 driver-only user with
                // hideManualStartTripButton true and safeJourneyAddon false gets no arrow. A
                // non-V5 manager gets it whatever the config says.
                if (!driverInfo.isQuickLocator() &&
                        ((driverInfo.isV5User() && driverInfo.isManager()) ||
                                (!driverInfo.isV5User() && (driverInfo.isManager() || driverInfo.isDriverOnly()
                                        && (!Configurator.get().getBoolean("hideManualStartTripButton")
                                        || Configurator.get().getBoolean("safeJourneyAddon")))))) {
                    showDropDownArrow();
                }

                // The bottom-bar space is set before the bar is shown, so it appears already on
                // the Dashboard space.
                setBottomTooBarSpace(BottomToolBarSpaces.Dashboard);
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                    true, true);
            }
            else if (screenName.equals(OthersContainerScreen.CLASS_TAG)) {
                // No setText here, so the title keeps whatever text was last set, for example
                // through setToolBarTitle.
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(topToolBarListener != null){
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            }
            // This starts a second, independent if-chain, so these screens are checked even when
            // none of the branches above matched.
            if (screenName.equals(TripSummaryView.CLASS_TAG)) {
                toolBarTitle.setText(R.string.top_tool_bar_trip_summary_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                // xToClose is hidden explicitly because resetToolbarItemVisibilities does not
                // include it.
                xToClose.setVisibility(View.GONE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(topToolBarListener != null){
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                // The third argument is false here, while the other branches in this chain pass
                // true.
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, false);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } else if (screenName.equals(TripSummaryEventDetailsView.CLASS_TAG)) {
                toolBarTitle.setText(R.string.top_tool_bar_event_details_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (topToolBarListener != null) {
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } else if (screenName.equals(SettingsView.CLASS_TAG)) {
                // Settings hides the top bar and shows the bottom bar on the Settings space.
                setBottomTooBarSpace(BottomToolBarSpaces.Settings);
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                    true, true);
            } else if (screenName.equals(DrivingView.CLASS_TAG)) {
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                    false, true);
            } else if (screenName.equals(ContactUsView.CLASS_TAG)) {
                toolBarTitle.setText(R.string.top_tool_bar_support_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(topToolBarListener != null){
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } else if (screenName.equals(DevelopersView.CLASS_TAG)) {
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                    false, true);
            } else if (screenName.equals(ChangePasswordView.CLASS_TAG)) {
                toolBarTitle.setText(R.string.top_tool_bar_change_password_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(topToolBarListener != null){
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } else if (screenName.equals(SearchView.CLASS_TAG)) {
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } else if (screenName.equals(TermsScreen.CLASS_TAG)) {
                toolBarTitle.setText(R.string.top_tool_bar_terms_of_use_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.GONE);
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } else if (screenName.equals(SplashScreen.CLASS_TAG)) {
                // Splash and Login change only the top bar, so the bottom bar keeps its previous
                // state.
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
            } else if (screenName.equals(LoginScreen.CLASS_TAG)) {
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
            } else if (screenName.equals(com.elrelia.mobile.asimov.screens.TermsScreen.CLASS_TAG)) {
                // The login-phase screens recolour the top bar itself. No branch in this class
                // sets the background back.
                topToolbar.setBackgroundColor(ContextCompat.getColor(topToolbar.getContext(), R.color.settings_navbar_bg));
                toolBarTitle.setText(R.string.top_tool_bar_terms_of_use_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(topToolBarListener != null) {
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                // Unlike the change-password branch below, this branch leaves the bottom bar as it
                // was.
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
            } else if (screenName.equals(ChangePasswordScreen.CLASS_TAG)) {
                topToolbar.setBackgroundColor(ContextCompat.getColor(topToolbar.getContext(), R.color.settings_navbar_bg));
                toolBarTitle.setText(R.string.top_tool_bar_change_password_login_phase_title);
                toolBarTitle.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(topToolBarListener != null){
                            topToolBarListener.onBackArrowPressed();
                        }
                    }
                });
                toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
                toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                        false, true);
            } // add more screens here
        }
    }

    /**
     * The top-bar views are found inside topToolbar by id, so the layout passed in must contain
     * all of those ids. A missing one leaves a null field, and resetToolbarItemVisibilities would
     * then throw on the first update.
     */
    public ToolBarsHandler(ViewGroup topToolbar, IBottomToolBar bottomToolbar, Dal dal,
                           TopToolbarTripManagementAccessoriseView topToolbarTripManagementAccessoriseView,
                           IPeripheralViewsActivityCommunicator animationCommunicator) {
        this.toolbarsAnimationHelper = new ToolbarsAnimationsHelper(animationCommunicator);
        this.dal = dal;
        this.bottomToolbar = bottomToolbar;
        this.topToolbar = topToolbar;
        this.tripManagementAccessoriseView = topToolbarTripManagementAccessoriseView;
        toolBarTitle = (TextView) topToolbar.findViewById(R.id.title);
        backArrow = (ImageView) topToolbar.findViewById(R.id.backArrow);
        xToClose = (ImageView) topToolbar.findViewById(R.id.closeX);
        search = (ImageView) topToolbar.findViewById(R.id.searchIcon);
        funnel =  (ImageView) topToolbar.findViewById(R.id.funnelIcon);
        filter =  (ImageView) topToolbar.findViewById(R.id.filterIcon);
        dropDown = (ImageView) topToolbar.findViewById(R.id.dropDown);
        tripManagementBtn = (ImageView) topToolbar.findViewById(R.id.expenseReportIcon);
        xToCloseNewUi = (ImageView) topToolbar.findViewById(R.id.closeXNewUi);

        // Runs last because it reads driver info through dal, which must already be assigned.
        setupBottomToolbar();
    }

    /**
     * Uses the helper's four-argument top-bar call, which also receives the current listener. The
     * bottom bar is shown first and the Settings space is set afterwards, the reverse of the
     * Dashboard order.
     */
    private void handleDOWSettingsScreen() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true, topToolBarListener);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar, true, true);
        setBottomTooBarSpace(BottomToolBarSpaces.Settings);
    }

    /**
     * DVIR shows its title and back arrow and hides the bottom bar.
     */
    private void handleDVIRScreen() {
        toolBarTitle.setText(R.string.dvir_title);
        toolBarTitle.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (topToolBarListener != null) {
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar, false, true);
    }

    /**
     * Makes the same calls as handleDrivingScreenB, which the enum switch runs right after this
     * one.
     */
    private void handleDevelopersScreen() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * Both bars are hidden for the driving screens, so no icons are configured.
     */
    private void handleDrivingScreenB() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * The title text is set before the views become visible. The back tap reads the listener field
     * at tap time.
     */
    private void handleDutyStateManagement() {
        toolBarTitle.setText(R.string.duty_status_management);
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        backArrow.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * Both bars are hidden, as on the driving screen.
     */
    private void handleGeneralMapView() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * The filter screen shows its title and back arrow and hides the bottom bar.
     */
    private void handleLiveFleetFilterScreen() {
        toolBarTitle.setText(R.string.filters);
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        backArrow.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * Shows both funnel and filter icons. Their images can be swapped later with updateFunnelImage
     * and updateFilterImage without another screen update.
     */
    private void handleLiveMapToolBars() {
        funnel.setVisibility(View.VISIBLE);
        filter.setVisibility(View.VISIBLE);
        toolBarTitle.setText(R.string.ftue_livemap_title);
        toolBarTitle.setVisibility(View.VISIBLE);
        funnel.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onFunnelPressed();
                }
            }
        });
        filter.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onFilterPressed();
                }
            }
        });
        setBottomTooBarSpace(BottomToolBarSpaces.LiveFleet);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                    true, true);
    }

    /**
     * Installs the trip-management listener but does not make the button visible, since the reset
     * hid it. Visibility comes from showTripManagementButton.
     */
    private void handleLocalTripHistoryToolBar() {
        toolBarTitle.setText(R.string.top_tool_bar_trip_history_title);
        toolBarTitle.setVisibility(View.VISIBLE);
        tripManagementBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tap logic, traced. With the expense-report addon on and a passenger or personal
                // duty state present, the accessorise menu toggles: reveal if GONE, conceal if
                // VISIBLE, nothing if INVISIBLE. With the addon on but neither state, pick 2 is
                // sent directly. With the addon off, pick 1 is sent. The analytics event is
                // reported in every case.
                boolean hasPassengerDutyState = MobileDutyStateEnum.hasPassengerDutyStateInUiElements();
                boolean hasPersonalDutyState = MobileDutyStateEnum.hasPersonalDutyStateInUiElements();
                if (Configurator.get().getBoolean("tripsExpenseReportAddon")
                        && (hasPassengerDutyState || hasPersonalDutyState)) {
                    if (tripManagementAccessoriseView.getVisibility() == View.GONE) {
                        tripManagementAccessoriseView.reveal(new TripManagementAccessoriseListener() {
                            @Override
                            public void onManagementPicked(int pick) {
                                // The menu is concealed only after a pick reaches a listener. With
                                // no listener the menu stays open.
                                if (topToolBarListener != null) {
                                    topToolBarListener.onTripManagementPressed(pick);
                                    tripManagementAccessoriseView.conceal();
                                }
                            }
                        });
                    } else if(tripManagementAccessoriseView.getVisibility() == View.VISIBLE){
                        tripManagementAccessoriseView.conceal();
                    }
                } else if (Configurator.get().getBoolean("tripsExpenseReportAddon")) {
                    if (topToolBarListener != null) {
                        topToolBarListener.onTripManagementPressed(2); // expense report
                    }
                } else {
                    if (topToolBarListener != null) {
                        topToolBarListener.onTripManagementPressed(1); // duty status
                    }
                }
                AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Tap");
            }
        });
        setBottomTooBarSpace(BottomToolBarSpaces.TripHistory);
        // Passes the listener through to the helper's four-argument top-bar call, as the DOW
        // settings screen does.
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true, topToolBarListener);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                true, true);
    }

    /**
     * Hides the top bar with false as the third argument and shows the bottom bar on the Dashboard
     * space.
     */
    private void handleLocalUserDashboardB() {
        setBottomTooBarSpace(BottomToolBarSpaces.Dashboard);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, false);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                true, true);
    }

    /**
     * Shares the LiveFleet bottom space with the live map, but sets it after showing the bar
     * rather than before.
     */
    private void handleLocationMapToolBars() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                true, true);
        setBottomTooBarSpace(BottomToolBarSpaces.LiveFleet);

    }

    /**
     * Shows both the back arrow and the new-UI close button. xToClose is hidden explicitly because
     * the reset does not touch it. The bars are animated before the icons change.
     */
    private void handleOthersContainerB() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar, false, true);
        toolBarTitle.setVisibility(View.VISIBLE);
        xToClose.setVisibility(View.GONE);
        backArrow.setVisibility(View.VISIBLE);
        xToCloseNewUi.setVisibility(View.VISIBLE);

        xToCloseNewUi.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null) {
                    topToolBarListener.onCloseNewUiButtonPressed();
                }
            }
        });

        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
    }

    /**
     * Safe Journey shows its title and back arrow and hides the bottom bar.
     */
    private void handleSafeJourneyScreen() {
        toolBarTitle.setText(R.string.safe_journey_title);
        toolBarTitle.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * The parameter shadows the field, so these anonymous listeners keep the listener passed to
     * this call. The back listener is installed, but the arrow stays hidden from the reset unless
     * toggleBackArrow shows it. driverInfo is dereferenced without a check.
     */
    private void handleScoreBoardToolBars(ScreensType screensType, TopToolBarListener topToolBarListener, DriverInfo driverInfo) {
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        if (driverInfo.isManager() || driverInfo.isQuickLocator()){
            search.setVisibility(View.VISIBLE);
            search.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(topToolBarListener != null) {
                        topToolBarListener.onSearchPressed();
                    }
                }
            });
        }
        setBottomTooBarSpace(BottomToolBarSpaces.ScoreBoard);
        // The screen's bundle must hold a Boolean, or the cast throws ClassCastException. That
        // value decides whether the bottom bar is shown.
        Boolean isFromNotification = (Boolean) screensType.getBundle();
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar, isFromNotification, true);
    }

    /**
     * Installs back and search listeners without making either icon visible, so the host must
     * reveal them with toggleBackArrow or toggleSearchIcon. The bottom bar is left as it was.
     */
    private void handleScoreboardsContainer() {
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        search.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onSearchPressed();
                }
                // Reported even when no listener is set, unlike the dashboard search, which
                // reports only inside its null check.
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_tap");
            }
        });
        toolBarTitle.setVisibility(View.VISIBLE);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
    }

    /**
     * Speed correction installs the back listener before setting the title, then shows the top bar
     * and hides the bottom bar.
     */
    private void handleSpeedCorrectionScreen() {
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        toolBarTitle.setText(R.string.speed_correction_title);
        backArrow.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
    }

    /**
     * Matches handleOthersContainerB: back arrow plus new-UI close, xToClose hidden, bottom bar
     * hidden.
     */
    private void handleTeamsBoard() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                false, true);
        toolBarTitle.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        xToCloseNewUi.setVisibility(View.VISIBLE);
        xToClose.setVisibility(View.GONE);

        xToCloseNewUi.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null) {
                    topToolBarListener.onCloseNewUiButtonPressed();
                }
            }
        });

        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null){
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
    }

    /**
     * The expense report shows its title and back arrow with the bottom bar hidden.
     */
    private void handleTripsExpensesReport() {
        toolBarTitle.setText(R.string.expense_report_toolbar_title);
        backArrow.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null) {
                    topToolBarListener.onBackArrowPressed();
                }
            }
        });
        backArrow.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                                                    false, true);
    }

    /**
     * Only visibility is reset. Click listeners installed for earlier screens stay attached and
     * become active again if a later toggle shows the view. xToClose is not in this list.
     */
    private void resetToolbarItemVisibilities() {
        backArrow.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        toolBarTitle.setVisibility(View.GONE);
        filter.setVisibility(View.GONE);
        dropDown.setVisibility(View.GONE);
        tripManagementBtn.setVisibility(View.GONE);
        funnel.setVisibility(View.GONE);
        xToCloseNewUi.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no bottom toolbar was supplied.
     */
    private void setBottomTooBarSpace(BottomToolBarSpaces space) {
        if (bottomToolbar != null) {
            bottomToolbar.resetToSpace(space);
        }
    }

    /**
     * Configures the bottom bar for the user's role once, at construction. A later change of
     * driver info is not applied here.
     */
    private void setupBottomToolbar() {
        if(bottomToolbar != null) {
            DriverInfo driverInfo = dal.getDriverInfo();
            bottomToolbar.setupByUserType(driverInfo);
        }

    }

    /**
     * This is the only place the drop-down arrow is made visible. It reattaches the shared
     * listener each time.
     */
    private void showDropDownArrow() {
        dropDown.setVisibility(View.VISIBLE);
        dropDown.setOnClickListener(dropDownListener);
    }

    /**
     * Clears the helper's in-progress flag, for use when an interrupted animation would otherwise
     * block the next show or hide.
     */
    public void forceResetTopToolBarAnimationInProgress() {
        toolbarsAnimationHelper.forceResetAnimationInProgressFlag();
    }

    /**
     * The position is relative to the toolbar's parent. It returns 0 when the view is missing, and
     * may also be 0 before the first layout pass.
     */
    public float getDropDownArrowX() {
        if (dropDown != null) {
            return dropDown.getX();
        }
        return 0;
    }

    /**
     * Unlike the setup methods, this does not check for a null bottom toolbar.
     */
    public ImageView getNotifcationScreenButtonImageView() {
        return bottomToolbar.getNotificationsImageView();
    }

    public int[] getNotificationScreenButtonPosition() {
        return bottomToolbar.getNotificationsPosition();
    }

    /**
     * Returns the measured size as [width, height]. Both are 0 until the bottom bar has been laid
     * out.
     */
    public int[] getNotificationScreenButtonSize() {
        int[] notificationButtonSize = new int[2];
        View notificationsImageView = bottomToolbar.getNotificationsImageView();
        notificationButtonSize[0] = notificationsImageView.getWidth();
        notificationButtonSize[1] = notificationsImageView.getHeight();
        return notificationButtonSize;
    }

    /**
     * Returns the text currently shown, including text set by a screen branch or setToolBarTitle.
     */
    public String getToolBarTitle() {
        return toolBarTitle.getText().toString();
    }

    public float getTripManagementButtonX() {
        if (tripManagementBtn != null) {
            return tripManagementBtn.getX();
        }
        return 0;
    }

    /**
     * Public, and also reached through the NotificationCenter case of the enum overload. It sets
     * the Notifications space before showing the bottom bar.
     */
    public void handleNotificationCenterToolBars() {
        toolBarTitle.setText(R.string.top_tool_bar_notification_center_title);
        toolBarTitle.setVisibility(View.VISIBLE);
        setBottomTooBarSpace(BottomToolBarSpaces.Notifications);
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar,
                true, true);
    }

    /**
     * The caller chooses whether the hide is animated. The show counterpart always animates.
     */
    public void hideBottomToolBar(boolean animated) {
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar, false, animated);
    }

    public void hideTopToolBar() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, false,true);
    }

    /**
     * Also removes the click listener, unlike the reset, which only hides the view.
     */
    public void hideXToCloseNewUi(){
        xToCloseNewUi.setVisibility(View.GONE);
        xToCloseNewUi.setOnClickListener(null);
    }

    /**
     * Reflects the helper's own record of the bottom bar, not the view's visibility flag.
     */
    public boolean isBottomToolBarShown() {
        return toolbarsAnimationHelper.isBottomBarVisible();
    }

    /**
     * The same object receives both item selections and the helper's animation callbacks. Nothing
     * is registered when no bottom toolbar exists.
     */
    public void setBottomToolbarListener(BottomToolBarListener bottomToolbarListener) {
        if(bottomToolbar != null) {
            bottomToolbar.setOnNavigationItemSelectedListener(bottomToolbarListener);
            toolbarsAnimationHelper.setBottomToolbarAnimationListener(bottomToolbarListener);
        }
    }

    public void setToolBarTitle(String title) {
        toolBarTitle.setText(title);
    }

    /**
     * Affects the taps read through the field. Listeners already built inside the String overload
     * keep the listener they captured.
     */
    public void setTopToolBarListener(TopToolBarListener topToolBarListener) {
        this.topToolBarListener = topToolBarListener;
    }

    /**
     * Installs a fresh listener on each call, so it can follow hideXToCloseNewUi, which removed
     * the previous one.
     */
    public void showAndEnableXToCloseNewUi() {
        xToCloseNewUi.setVisibility(View.VISIBLE);
        xToCloseNewUi.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(topToolBarListener != null) {
                    topToolBarListener.onCloseNewUiButtonPressed();
                }
            }
        });
    }

    public void showBottomToolBar() {
        toolbarsAnimationHelper.shouldShowBottomBar((LinearLayout) bottomToolbar, true, true);
    }

    public void showTopToolBar() {
        toolbarsAnimationHelper.shouldShowTopBar(topToolbar, true, true);
    }

    /**
     * Needed on trip history, where the handler installs the listener but leaves the button
     * hidden.
     */
    public void showTripManagementButton(boolean shouldShow) {
        if (shouldShow) {
            tripManagementBtn.setVisibility(View.VISIBLE);
        } else {
            tripManagementBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the arrow without touching its listener, which the current screen's handler
     * may or may not have installed.
     */
    public void toggleBackArrow(boolean shouldShow) {
        if (shouldShow) {
            backArrow.setVisibility(View.VISIBLE);
        } else {
            backArrow.setVisibility(View.GONE);
        }
    }

    public void toggleFillterButton(boolean shouldShow) {
        if (shouldShow) {
            filter.setVisibility(View.VISIBLE);
        } else {
            filter.setVisibility(View.GONE);
        }
    }

    /**
     * Hides with INVISIBLE rather than GONE, so the icon keeps its space in the toolbar. After a
     * reset it is GONE, which also counts as not VISIBLE, so showing works from either state.
     */
    public void toggleSearchIcon(boolean shouldShow) {
        if (shouldShow) {
            if (search.getVisibility() != View.VISIBLE) {
                search.setVisibility(View.VISIBLE);
            }
        } else {
            if (search.getVisibility() != View.INVISIBLE) {
                search.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Forwards the bottom window inset so that the helper's bottom-bar animation distance accounts
     * for it.
     */
    public void updateBottomToolbarHeightToAnimateWithWindowInsets(int insetBottom) {
        toolbarsAnimationHelper.updateBottomToolbarHeightToAnimateWithWindowInsets(insetBottom);
    }

    /**
     * Changes only the image. Visibility and the tap listener stay as the live-map handler set
     * them.
     */
    public void updateFilterImage(int resId) {
        filter.setImageResource(resId);
    }

    public void updateFunnelImage(int resId) {
        funnel.setImageResource(resId);
    }
}
