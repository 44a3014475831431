/*
 * Shows the signed-in user's dashboard as a RecyclerView of components that are chosen by user
 * type and, for manager-drivers, by the selected tab. setBundleArguments must run before onResume,
 * because onResume reads the user and OU ids from that bundle. onResume then registers with Dal,
 * loads the driver info and calls setupUi, which rebuilds the component list and requests data.
 * When the adapter's date header changes, a Bundle is attached to the affected data types and Dal
 * is asked to update them. Dal callbacks in update rebuild the list, reload data or switch between
 * the loading, empty-state and data-available modes.
 */
package com.elrelia.mobile.asimov.views.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardAdapter;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.IdlingRateView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.complianceDriving.ComplianceView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.eventsstats.EventsDistributionView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.extremeEvents.ExtremeEventsView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetscore.FleetScoreView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.notification.NotificationItem;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.quickLocator.QuickLocatorDashboardView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard.DriverSafetyScoreboardView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard.DriverSafetyScoreboardViewExtended;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.tripApproval.TripApprovalDashboardView;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.Header.DashboardStickyHeaderView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.TripApprovalTable;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.enums.ScreenMode;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel;

import me.grantland.widget.AutofitTextView;

public class LocalUserDashboardView extends BaseScreenView<LocalUserDashboardScreen> implements DalUpdatableInterface {
    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.LocalUserDashboardView";

    /**
     * Arguments bundle
     */
    private DashboardArgumentsBundle bundle;

    /**
     * Copied from the arguments bundle on every onResume and passed, with ouId, to each Dal data
     * request made from the date header listener.
     */
    private int localUserId;
    private int ouId;
    /**
     * Taken from Dal in onResume and replaced by the DriverInfoChanged payload; the setup and
     * empty-state methods read it directly.
     */
    private DriverInfo driverInfo;

    /**
     * View Members
     */
    private RecyclerView recyclerView;
    private DashboardAdapter adapter;
    private TabLayout tabLayout;
    private LinearLayout totalEmptyStateView;
    private ImageView totalEmptyStateImage;
    private AutofitTextView emptyStateHeaderDescription;
    private TextView totalEmptyStateMessage;
    private RelativeLayout layoutContainer;
    private DashboardStickyHeaderView tableHeaderView;
    private AlertDialog dialog;
    /**
     * Cached result of isInFleetPerspective, recomputed in each user-type branch of
     * setupLocalUserUi; it is read by the empty-state check and sent as the isOuNeeded flag in
     * date-header requests.
     */
    private boolean isFleetPerspective;

    /**
     * Change view perspective after tap on tab layout
     */
    private TabLayout.OnTabSelectedListener fleetTabLayoutListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setupUi();
            if (isInFleetPerspective()) {
                AnalyticsAgent.getInstance().reportEvent("Dashboard_My_fleet_View_tap");
            } else {
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Me_View_tap");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * The layout must be inflated first, because initView looks up every child view by id under
     * the root view.
     */
    public LocalUserDashboardView(Context context) {
        super(context);
        inflate(R.layout.local_user_dashboard);
        initView();
    }

    /**
     * The configurator flag picks the scoreboard variant. The extended one gets a callback that
     * opens the scoreboards container screen with a bundle built from true, and the plain one is
     * tagged with the local-dashboard origin.
     */
    private void addDriverSafetyScoreboardComponent() {
        if (getScreen().getConfigurator().getBoolean("useExtendedDriverSafetyScoreView")) {
            DriverSafetyScoreboardViewExtended scoreboard = new DriverSafetyScoreboardViewExtended(getContext());
            scoreboard.setCommunicator(() -> {
                Screen screen = getScreen().getHostingActivity().getScreenByScreenClassTagName(ScreensType.ScoreBoardsContainer.getClassTag(), new ScoreboardsContainerBundle(true));
                getScreen().getHostingActivity().goTo(screen);
            });
           adapter.addComponent(scoreboard);
        } else {
            adapter.addComponent(new DriverSafetyScoreboardView(OriginSource.LocalDashboard, getContext()));
        }
    }

    /**
     * Adds the trip approval card only when the addon is on, a next approval exists and it is
     * still inside its validity window. Example: with 30 valid minutes the limit is 1,800,000 ms,
     * so an approval stamped 10 minutes ago (600,000 ms elapsed) is shown and one stamped 31
     * minutes ago is not. The strict less-than also drops an approval exactly at the limit.
     */
    private void addTripApprovalComponent() {
        if (Configurator.get().getBoolean("safeJourneyAddon")) {
            TripApprovalTable trip = Persistence.get().getNextTripApproval();
            if (trip != null) {
                SafeJourneyModel model = Configurator.get().getAsType("safeJourneyUi", SafeJourneyModel.class);
                long startTimeDuration = System.currentTimeMillis() - trip.getTimeStamp();
                if (startTimeDuration < TimeUnit.MINUTE.toMillis(model.getValidTimeInMinutes())) {
                    adapter.addComponent(new TripApprovalDashboardView(getContext(), adapter));
                }
            }
        }
    }

    /**
     * Returns true after filling in and showing the empty-state overlay; it never hides the
     * overlay, so when it returns false the caller switches to DataAvailable. Quick locators are
     * never treated as empty.
     */
    @SuppressLint("StringFormatInvalid")
    private boolean determineTotalEmptyState() {
        if(driverInfo.isQuickLocator()) {
            return false;
        }
        boolean isEmptyState = true;

        // Fleet perspective is empty only when the manager has no session data. The "me"
        // perspective is empty when the driver has no session data or has a blind profile, and the
        // no-data check wins when both hold.
        if (isFleetPerspective) {
            if (!driverInfo.realmGet$managerHasSessionData()) {
                // The greeting is set only for a non-empty first name; otherwise the header keeps
                // whatever text it had before.
                if (!TextUtils.isEmpty(driverInfo.getFirstName())) {
                    emptyStateHeaderDescription.setText(getContext().getString(R.string.hi_user_title, driverInfo.getFirstName()));
                }

                totalEmptyStateMessage.setText(R.string.dashboard_empty_state_manager_drivers_empty);
                totalEmptyStateImage.setImageResource(R.drawable.empty_state_manager);

                // A 56dp top padding keeps the overlay below the tab strip when the tabs are
                // shown, and it is cleared when they are hidden.
                if (tabLayout.getVisibility() == VISIBLE) {
                    totalEmptyStateView.setPadding(0, UiUtils.get().convertDpToPx(getContext(), 56), 0, 0);
                } else {
                    totalEmptyStateView.setPadding(0, 0, 0, 0);
                }

                totalEmptyStateView.setVisibility(VISIBLE);
            } else {
                isEmptyState = false;
            }


        } else {
            if (!driverInfo.realmGet$driverHasSessionData()) {
                totalEmptyStateMessage.setText(R.string.dashboard_empty_state_driver_no_trips);
            } else if (driverInfo.realmGet$isBlindProfile()) {
                totalEmptyStateMessage.setText(R.string.dashboard_empty_state_driver_blind_profile);
            } else {
                isEmptyState = false;
            }

            if (isEmptyState) {
                if (!TextUtils.isEmpty(driverInfo.getFirstName())) {
                    emptyStateHeaderDescription.setText(getContext().getString(R.string.hi_user_title, driverInfo.getFirstName()));
                }

                totalEmptyStateImage.setImageResource(R.drawable.total_empty_state);

                if (tabLayout.getVisibility() == VISIBLE) {
                    totalEmptyStateView.setPadding(0, UiUtils.get().convertDpToPx(getContext(), 56), 0, 0);
                } else {
                    totalEmptyStateView.setPadding(0, 0, 0, 0);
                }

                totalEmptyStateView.setVisibility(VISIBLE);
            }
        }

        return isEmptyState;
    }

    /**
     * True only when the user is a manager and tab 0 is selected. initView selects tab 0, so a
     * manager starts in the fleet perspective, and a manager whose tabs are hidden stays there.
     */
    private boolean isInFleetPerspective() {
        if (driverInfo.isManager() && tabLayout.getSelectedTabPosition() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the component list from scratch. clearComponents runs before any add, so repeated
     * calls from tab changes or query-mode changes do not duplicate cards. Components appear in
     * the order they are added.
     */
    private void setupLocalUserUi() {

        boolean isV5User = driverInfo.isV5User();
        UserType userType = driverInfo.getUserType();

        // Reset header view according to user perspective (me/ or fleet)
        adapter.setNameInHeader(localUserId == Dal.getInstance().getDriverInfo().realmGet$userId() ? driverInfo.getFirstName() : null);
        adapter.setUserFleetEliteStatus(Dal.getInstance().getDriverInfo());
        adapter.setByVisibilityByUserType(userType);
        // Default padding is 56dp top and bottom; the manager-driver branch later sets the top to
        // 0 because its list sits below the tab strip.
        layoutContainer.setPadding(0, UiUtils.get().convertDpToPx(getContext(), 56), 0, UiUtils.get().convertDpToPx(getContext(), 56));

        // Refresh header
        if (Dal.getInstance().getDriverInfo().getUserType() != UserType.QuickLocator) {
            adapter.refreshHeader();
        }

        adapter.clearComponents();

        // There is no default branch, so a user type not listed here gets an empty list but still
        // goes through the adapter resume and the empty-state check below.
        switch (userType) {
            case Driver:
                // Hide fleet tab layout; only manager-drivers switch perspectives
                tabLayout.setVisibility(GONE);
                layoutContainer.setPadding(0, UiUtils.get().convertDpToPx(getContext(), 56), 0, UiUtils.get().convertDpToPx(getContext(), 56));
                isFleetPerspective = isInFleetPerspective();

                addDriverSafetyScoreboardComponent();
                // For drivers, V5 users get no trip approval card. In every branch the compliance
                // card needs a non-V5 user in driver API query mode, and V5 users get the idling
                // rate card instead.
                if(!isV5User) {
                    addTripApprovalComponent();
                }
                if (Configurator.get().getBoolean("extremeEventsAddon")) {
                    adapter.addComponent(new ExtremeEventsView(getContext()));
                }
                adapter.addComponent(new EventsDistributionView(getContext()));
                if(!isV5User) {
                    if (AppApiQueryMode.isInDriverApiQueryMode()) {
                        adapter.addComponent(new ComplianceView(getContext()));
                    }
                } else {
                    adapter.addComponent(new IdlingRateView(getContext()));
                }

                break;
            case Manager:
                // Hide fleet tab layout; only manager-drivers switch perspectives
                tabLayout.setVisibility(GONE);
                layoutContainer.setPadding(0, UiUtils.get().convertDpToPx(getContext(), 56), 0, UiUtils.get().convertDpToPx(getContext(), 56));
                isFleetPerspective = isInFleetPerspective();

                adapter.addComponent(new FleetScoreView(getContext()));
                if (Configurator.get().getBoolean("extremeEventsAddon")) {
                    adapter.addComponent(new ExtremeEventsView(getContext()));
                }
                adapter.addComponent(new EventsDistributionView(getContext()));
                if(!isV5User) {
                    if (AppApiQueryMode.isInDriverApiQueryMode()) {
                        adapter.addComponent(new ComplianceView(getContext()));
                    }
                } else {
                    adapter.addComponent(new IdlingRateView(getContext()));
                }
                break;
            case ManagerDriver:
                // The layout params are changed in place and then set again on the list so the
                // rule that places it below the tab layout takes effect.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.tabLayout);
                // Show fleet tab layout for manager-drivers and choose score / trip approval components by perspective
                tabLayout.setVisibility(VISIBLE);
                layoutContainer.setPadding(0, 0, 0, UiUtils.get().convertDpToPx(getContext(), 56));
                recyclerView.setLayoutParams(params);
                isFleetPerspective = isInFleetPerspective();

                // Only manager-drivers choose cards by perspective: the fleet tab shows the fleet
                // score, and the other tab shows the personal scoreboard and trip approval.
                if (isFleetPerspective) {
                    adapter.addComponent(new FleetScoreView(getContext()));
                } else {
                    addDriverSafetyScoreboardComponent();
                    addTripApprovalComponent();
                }

                if (Configurator.get().getBoolean("extremeEventsAddon")) {
                    adapter.addComponent(new ExtremeEventsView(getContext()));
                }
                adapter.addComponent(new EventsDistributionView(getContext()));

                if(!isV5User) {
                    if (AppApiQueryMode.isInDriverApiQueryMode()) {
                        adapter.addComponent(new ComplianceView(getContext()));
                    }
                } else {
                    adapter.addComponent(new IdlingRateView(getContext()));
                }

                break;
            case QuickLocator:
                tabLayout.setVisibility(GONE);
                layoutContainer.setPadding(0, UiUtils.get().convertDpToPx(getContext(), 56), 0, UiUtils.get().convertDpToPx(getContext(), 56));
                isFleetPerspective = isInFleetPerspective();
                // Quick locators get a single locator card and start in the loading state; their
                // data comes from the live-vehicle request in updateData.
                adapter.addComponent(new QuickLocatorDashboardView(getContext()));
                adapter.onLoading();
                break;
        }

        // The adapter is resumed only after all components are added. If the empty-state check has
        // already shown the overlay, the list stays hidden, as the Loading mode set in onResume
        // left it.
        adapter.onResume();
        if (!determineTotalEmptyState()) {
            updateScreenMode(ScreenMode.DataAvailable);
        }
    }

    private void updateNotification(NotificationItem notificationItem) {
    }

    /**
     * Loading hides both the list and the overlay, EmptyState hides the list and shows the
     * overlay, and DataAvailable shows only the list.
     */
    private void updateScreenMode(ScreenMode mode) {
        switch (mode) {
            case Loading:
                totalEmptyStateView.setVisibility(GONE);
                recyclerView.setVisibility(GONE);
                break;
            case EmptyState:
                // driverInfo is null-checked here because setupUi's exception path can reach this
                // mode. Driver-only users also lose the tab strip.
                if (driverInfo != null && driverInfo.isDriverOnly() && tabLayout.getVisibility() == VISIBLE) {
                    tabLayout.setVisibility(GONE);
                }

                // Text and image are refreshed only when a first name is present; otherwise the
                // overlay is shown with its previous content. Managers get the manager message;
                // other users get the blind-profile or no-trips message.
                if (driverInfo != null && driverInfo.getFirstName() != null) {
                    emptyStateHeaderDescription.setText(getContext().getString(R.string.hi_user_title, driverInfo.getFirstName()));
                    if (driverInfo.isManager()) {
                        totalEmptyStateMessage.setText(R.string.dashboard_empty_state_manager_drivers_empty);
                        totalEmptyStateImage.setImageResource(R.drawable.empty_state_manager);
                    } else {
                        if (driverInfo.realmGet$isBlindProfile()) {
                            totalEmptyStateMessage.setText(R.string.dashboard_empty_state_driver_blind_profile);
                        } else {
                            totalEmptyStateMessage.setText(R.string.dashboard_empty_state_driver_no_trips);
                        }
                        totalEmptyStateImage.setImageResource(R.drawable.total_empty_state);
                    }
                }
                recyclerView.setVisibility(GONE);
                totalEmptyStateView.setVisibility(VISIBLE);
                break;
            case DataAvailable:
                totalEmptyStateView.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                break;

        }
    }

    /**
     * view layout initialization
     */
    public void initView() {
        View root = getRootView();

        /**
         * View headers
         */
        layoutContainer = root.findViewById(R.id.dashboardContainer);
        tabLayout = root.findViewById(R.id.tabLayout);
        emptyStateHeaderDescription = root.findViewById(R.id.emptyStateHeaderDescription);

        // Empty State Header
        totalEmptyStateView = root.findViewById(R.id.totalEmptyStateView);
        totalEmptyStateMessage = root.findViewById(R.id.emptyStateMessage);
        totalEmptyStateImage = root.findViewById(R.id.emptyStateImage);

        recyclerView = root.findViewById(R.id.recyclerView);

        // Adapter initialization and interface with its view
        adapter = new DashboardAdapter(getContext());

        // A single Bundle is shared by the event distribution, compliance and extreme-events
        // requests. The period flag is true only when the selected title equals the
        // last-seven-days string, and isOuNeeded follows the perspective at the time of the
        // change. Because enum constants are single instances, each packet stays attached to its
        // constant until it is replaced.
        adapter.setHeaderDateUpdateListener((headerSelectedTitle, fromDate, toDate) -> {
            DalDataTypeEnum eventDistributionType = DalDataTypeEnum.EventDistribution;
            DalDataTypeEnum complianceType = DalDataTypeEnum.ComplianceEvents;

            Bundle bundle = new Bundle();
            bundle.putString("daldatatypeenum.fromDate", fromDate);
            bundle.putString("daldatatypeenum.toDate", toDate);
            bundle.putBoolean("daldatatypeenum.should_use_rest_request_with_period", headerSelectedTitle.equals(getContext().getString(R.string.date_header_last_seven_days)));
            bundle.putBoolean("daldatatypeenum.isOuNeeded", isFleetPerspective);
            bundle.putBoolean("daldatatypeenum.shouldCallRankingApi", true);
            bundle.putBoolean("daldatatypeenum.isOtherUserDashboard", false);

            eventDistributionType.setDataPacket(bundle);
            complianceType.setDataPacket(bundle);

            // Extreme events are requested only when the addon is on, which matches the condition
            // under which its card is added.
            if (Configurator.get().getBoolean("extremeEventsAddon")) {
                Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.ExtremeEvents.setDataPacket(bundle), localUserId, ouId);
            }

            Dal.getInstance().getUpdateForDataType(eventDistributionType, localUserId, ouId);
            Dal.getInstance().getUpdateForDataType(complianceType, localUserId, ouId);

            // The adapter is put into loading right after the requests are sent; its cards are
            // expected to update once Dal delivers the results.
            adapter.onLoading();
        });


        // recycle view and its header initialize
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The sticky header is inflated against the RecyclerView, and its top-margin flag is set
        // before the header is handed to the adapter.
        tableHeaderView = DashboardStickyHeaderView.instantiateFromLayout(getContext(), R.layout.view_header_dashboard, recyclerView);
        // Margin for sticky header
        tableHeaderView.setEnableTopMarginInTitle(true);
        adapter.initHeaderView(tableHeaderView);

        // Fleet tab layout initialization
        tabLayout.setVisibility(View.GONE);
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(fleetTabLayoutListener);

        // Report analytics once per session on downward scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) count, and the agent reports the event at
                // most once per session.
                if (dy > 0) {
                    AnalyticsAgent.getInstance().reportOnceInSessionEvent("Dashboard_User_scroll");
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MainActivity activity = getScreen().getHostingActivity();
        if(activity != null){
            activity.hideTopToolbarAccessorise();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Unregistering here pairs with the five registrations in onResume, so no Dal callbacks reach
     * the view while it is paused.
     */
    public void onPause() {
        Dal.getInstance().unregister(this);
        adapter.onPause();
    }

    /**
     * Needs the bundle from setBundleArguments. Loading mode hides both views before the rebuild,
     * and driverInfo is fetched before setupUi because the rebuild and the empty-state check read
     * it.
     */
    public void onResume() {
        localUserId = bundle.getEntityId();
        ouId = bundle.getOuId();
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DriverInfoChanged, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.AppApiQueryModeChanged, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DashboardNotificationUpdated, this);
        updateScreenMode(ScreenMode.Loading);
        driverInfo = Dal.getInstance().getDriverInfo();
        setupUi();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    public void setBundleArguments(DashboardArgumentsBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Any exception from the toolbar setup, the rebuild or the data request is logged and turns
     * the screen into the empty state instead of being passed on.
     */
    public void setupUi() {
        try {
            getScreen().setupTopToolbar();
            setupLocalUserUi();
            updateData();
        } catch (Exception e) {
            Logger.log("LocalUserDashboardView", "Failed to load dashboard with exception: " + e.getMessage(), Logger.ERROR);
            updateScreenMode(ScreenMode.EmptyState);
        }
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object data) {
        switch (dataType) {
            case AppApiQueryModeChanged:
                setupLocalUserUi();
                updateData();
                break;
            case RefreshTokenSuccessful:
                updateData();
                break;
            case NetworkConnectivityChangedState:
                if ((boolean) data == true) {
                    updateData();
                }
                break;

            case DriverInfoChanged:
                driverInfo = (DriverInfo) data;
                if (driverInfo.isManager() || (driverInfo.realmGet$driverHasSessionData() && !driverInfo.realmGet$isBlindProfile())) {
                    updateScreenMode(ScreenMode.DataAvailable);
                } else {
                    updateScreenMode(ScreenMode.EmptyState);
                }

                break;
            case DashboardNotificationUpdated:
                // A payload that is not a NotificationItem fails the cast inside this try, so the
                // error is logged without breaking the other update types.
                try {
                    updateNotification((NotificationItem) data);
                } catch (Exception e) {
                    Logger.log("LocalUserDashboardView", "Failed to load ACME Notification View in header with exception: " + e.getMessage(), Logger.ERROR);
                }
                break;
        }
    }

    /**
     * Requests fresh data: live vehicles for quick locators,
     * otherwise a date header update that reloads the dashboard components.
     */
    public void updateData() {
        // Reads the user type from Dal's current driver info rather than the driverInfo field, and
        // does nothing while Dal has none.
        if (Dal.getInstance().getDriverInfo() != null) {
            if (Dal.getInstance().getDriverInfo().getUserType() == UserType.QuickLocator) {
                Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.LiveVehicleResponse);
            } else {
                adapter.requestDateHeaderUpdate();
            }
        }
    }
}
