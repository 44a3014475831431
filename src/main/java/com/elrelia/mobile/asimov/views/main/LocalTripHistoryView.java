/*
 * Shows one user's trip history as a date-grouped list, with a date header, an optional trip-type
 * spinner, pull-to-refresh and an empty state. The constructor inflates the layout and wires
 * views, adapter and listeners through initView. onResume then reads the user id and name from the
 * arguments bundle, so setArgumentsBundle must come first. It also sets up the toolbar and decides
 * whether private trip data and the filter are shown. Every refresh (swipe, filter change, resume,
 * token refresh, regained connectivity) asks the DateHeaderView for an update, and trips are
 * loaded only in dateChanged, this view's header callback. onResume registers with Dal for updates
 * and onPause unregisters.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.DateHeaderView;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryAdapter;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.customViews.TopToolBar;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.enums.TripSummarySource;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripSummaryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.LocalTripHistoryScreen;
import com.elrelia.mobile.asimov.screens.main.TripHistoryTypeFilterVisibilityHelper;
import com.elrelia.mobile.asimov.screens.main.TripSummaryScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;

import java.util.List;

public class LocalTripHistoryView extends BaseScreenView<LocalTripHistoryScreen> implements DateHeaderView.TripHistoryDateHeaderViewInterface, DalUpdatableInterface {
    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.LocalTripHistoryView";

    public static final String USER_ID_BUNDLE_KEY = "userid";
    private static final String USER_NAME_BUNDLE_KEY = "userName";

    RecyclerView recyclerView;
    private RelativeLayout viewContainer;
    /**
     * The container's top padding from the layout, before any inset is added;
     * customApplyWindowInsets adds the new inset to this base so repeated inset passes don't pile
     * up.
     */
    private int baseTopPadding;
    private Spinner tripTypeFilter;
    private FrameLayout tripFilterViewContainer;

    private DateHeaderView headerView;
    private TripHistoryAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private DriverInfo driverInfo;//needed to determine if driver allow private trip data

    /**
     * Stays -1 until onResume reads the bundle, so the adapter built in initView starts with -1
     * and gets the real id through setUserId.
     */
    private int userId = -1;
    private String userName;

    private TripHistoryArgumentsBundle bundle;

    /**
     * False while initView builds the adapter, then recomputed on each onResume from driverInfo
     * and userId.
     */
    private boolean shouldShowPrivateTripData;

    /**
     * Starts as All to match the spinner selection set in initView; only the spinner listener
     * changes it.
     */
    private TripHistoryTypeFilter tripHistoryTypeFilter = TripHistoryTypeFilter.All;

    /**
     * Created lazily by shouldShowTripHistoryTypeFilter and reused by later calls.
     */
    private TripHistoryTypeFilterVisibilityHelper tripHistoryTypeFilterVisibility;


    public LocalTripHistoryView(Context context, Insets insets) {
        super(context);

        // The layout must be inflated before initView, which looks up its children by id.
        inflate(R.layout.local_user_trip_history);

        initView(insets);
    }

    @Override
    protected WindowInsetsCompat customApplyWindowInsets(Insets insets) {
        // Only the top padding is replaced; the bottom inset added once in initView is kept as is.
        viewContainer.setPadding(viewContainer.getPaddingLeft(),
                baseTopPadding + insets.top,
                viewContainer.getPaddingRight(),
                viewContainer.getPaddingBottom());

        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void dateChanged(String dateHeaderLabel, String fromDate, String toDate, Boolean isLeftArrowTap) {
        refreshLayout.setRefreshing(false);

        // For the "last seven days" label, the range passed in is discarded and rebuilt by
        // DateUtils.convertPeriodToFromAndToRange(1).
        if(dateHeaderLabel.equalsIgnoreCase(getContext().getString(R.string.date_header_last_seven_days))){
            Pair<String,String> fromAndTo = DateUtils.convertPeriodToFromAndToRange(1);
            fromDate = fromAndTo.first;
            toDate = fromAndTo.second;
        }
        // Each load uses the filter currently chosen in the spinner, so a filter change takes
        // effect on the next header update.
        adapter.loadTrips(fromDate, toDate, tripHistoryTypeFilter.getIdentifier(), OriginSource.LocalTripHistory);

        if(isLeftArrowTap){
            AnalyticsAgent.getInstance().reportEvent("TripHistory_Date_LeftArrow_tap");
        }
    }

    public void initView(Insets insets) {
        View root = getRootView();

        // Read once here and not refreshed in onResume; a null value later hides private data and
        // turns off the blind-profile check.
        driverInfo = Dal.getInstance().getDriverInfo();

        viewContainer = root.findViewById(R.id.viewContainer);

        recyclerView = root.findViewById(R.id.trip_history_fragments_recycler_view);
        tripTypeFilter = root.findViewById(R.id.tripTypeFilter);

        refreshLayout = root.findViewById(R.id.refreshSwiper);
        tripFilterViewContainer = root.findViewById(R.id.tripTypeFilterContainer);

        //handle immersive mode
        baseTopPadding = viewContainer.getPaddingTop();
        // Null insets add nothing; the bottom inset is applied only here, since later inset passes
        // touch only the top.
        viewContainer.setPadding(viewContainer.getPaddingLeft(),
                viewContainer.getPaddingTop() + (insets != null ? insets.top:0),
                viewContainer.getPaddingRight(),
                viewContainer.getPaddingBottom() + (insets != null ? insets.bottom:0));

        // Also pushes the container down by a fixed 56 dp top margin.
        setupViewContainerTopValue(viewContainer);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateData();
            }
        });

        // Without the filter the spinner gets no adapter and no listener; its container's
        // visibility is set separately in onResume.
        if(shouldShowTripHistoryTypeFilter()) {
            List<CharSequence> availableFilters = tripHistoryTypeFilterVisibility.getAvailableFilters();
            ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, availableFilters);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            tripTypeFilter.setAdapter(spinnerAdapter);

            //set selection before setting the listener
            tripTypeFilter.setSelection(TripHistoryTypeFilter.All.ordinal(), false);

            tripTypeFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // 0 - All
                    // 1 - Business
                    // 2 - Private
                    // 3 - Passenger
                    String selectedTypeFilter = ((MaterialTextView) view).getText().toString();

                    // The filter is picked by matching the row's text against the four string
                    // resources rather than by position, so it works for whatever subset the
                    // helper lists; if nothing matches, the previous filter stays.
                    if (selectedTypeFilter.equalsIgnoreCase(getContext().getString(R.string.trip_history_trip_type_filter0))) {
                        tripHistoryTypeFilter = TripHistoryTypeFilter.All;
                    } else if (selectedTypeFilter.equalsIgnoreCase(getContext().getString(R.string.trip_history_trip_type_filter1))) {
                        tripHistoryTypeFilter = TripHistoryTypeFilter.Business;
                    } else if (selectedTypeFilter.equalsIgnoreCase(getContext().getString(R.string.trip_history_trip_type_filter2))) {
                        tripHistoryTypeFilter = TripHistoryTypeFilter.Private;
                    }
                    else if (selectedTypeFilter.equalsIgnoreCase(getContext().getString(R.string.trip_history_trip_type_filter3))) {
                        tripHistoryTypeFilter = TripHistoryTypeFilter.Passenger;
                    }
                    // The reload is requested before the analytics event; the Private filter is
                    // reported under the "Personal" event name.
                    updateData();

                    switch (tripHistoryTypeFilter){
                        case All:
                            AnalyticsAgent.getInstance().reportEvent("TripHistory_FilterChange_All");
                            break;
                        case Business:
                            AnalyticsAgent.getInstance().reportEvent("TripHistory_FilterChange_Business");
                            break;
                        case Private:
                            AnalyticsAgent.getInstance().reportEvent("TripHistory_FilterChange_Personal");
                            break;
                        case Passenger:
                            AnalyticsAgent.getInstance().reportEvent("TripHistory_FilterChange_Passenger");
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter gets userId and shouldShowPrivateTripData at their initial values (-1 and
        // false); onResume pushes the real values before loading.
        adapter = new TripHistoryAdapter(getContext(), userId, R.layout.item_trip_history_list, R.layout.items_group_header_trip_history_list,
                shouldShowPrivateTripData, OriginSource.LocalTripHistory, new TripHistoryAdapter.DataRefreshListener() {
            @Override
            public void onRefreshFinished() {
                // Pairs with the swipe gesture: the spinner is cleared once the adapter finishes
                // loading.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onEmptyStateNeeded(EmptyStateType emptyStateType) {
                //noop
            }
        });

        // Passing this view makes the header call back into dateChanged when its range changes or
        // an update is requested.
        headerView = new DateHeaderView(getContext(), LocalTripHistoryView.this, false);

        FrameLayout headerHolder = root.findViewById(R.id.headerHolder);
        headerHolder.addView(headerView);

        //Empty state
        NewUiEmptyStateView emptyView = new NewUiEmptyStateView(getContext());
        // This empty view is what the adapter shows when no trips load, which is why
        // onEmptyStateNeeded above does nothing.
        emptyView.setTitle(R.string.no_business_trips_capital);
        emptyView.setImage(R.drawable.my_team_empty_state_beach_no_car);
        emptyView.setMessage(R.string.no_trips_recorded_in_time_frame, false);
        adapter.setEmptyView(emptyView);
        // Lets the adapter show its header together with the empty view instead of hiding one for
        // the other.
        adapter.setHeaderAndEmpty(true);

        //set adapter
        recyclerView.setAdapter(adapter);

        //item click
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored entirely for a user whose profile driverInfo reports as blind.
                if(driverInfo != null && driverInfo.isUserBlindProfile(userId)){
                    return;
                }
                // Every row is a TripHistoryItemsGroupHeaderModel; group header rows carry no trip
                // in t, so tapping them does nothing.
                TripHistoryItemsGroupHeaderModel item = (TripHistoryItemsGroupHeaderModel) adapter.getItem(position);

                TripHistoryItemModel trip = item.t;
                if(trip != null) {
                    TripSummaryArgumentsBundle tripSummaryArgumentsBundle =
                            new TripSummaryArgumentsBundle(TripSummarySource.LocalTripHistory, trip.getTripId(), null, trip);
                    // The screen is built through a cast of the screen's activity to MainActivity,
                    // with a bundle marking the trip as coming from local trip history.
                    Screen tripSummaryScreen = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(TripSummaryScreen.CLASS_TAG, tripSummaryArgumentsBundle);
                    getScreen().getHostingActivity().goTo(tripSummaryScreen);

                    AnalyticsAgent.getInstance().reportEvent("TripHistory_Trip_tap");
                }
            }
        });

        //on scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) count, and the event is sent at most once per
                // session.
                if(dy > 0){
                    AnalyticsAgent.getInstance().reportOnceInSessionEvent("TripHistory_view_scroll");
                }
            }
        });
    }

    private void setupViewContainerTopValue(RelativeLayout viewContainer) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();

        // The 56 dp margin is converted to pixels for the device density before being set.
        int dpTop = 56;
        int pxTop = UiUtils.get().convertDpToPxNew(getContext(), dpTop);

        // Set the top margin
        layoutParams.setMargins(layoutParams.leftMargin, pxTop, layoutParams.rightMargin, layoutParams.bottomMargin);
        viewContainer.setLayoutParams(layoutParams);
    }

    /**
     * Business and private trips are always offered; passenger trips only when the on/off duty
     * add-on flag is set. The helper then decides whether the filter is shown at all.
     */
    private boolean shouldShowTripHistoryTypeFilter(){
        if(tripHistoryTypeFilterVisibility == null){
            boolean showBusinessTrips = true;
            boolean showPrivateTrips = true;
            boolean showPassengerTrips = Configurator.get().getBoolean("isOnOffDutyAddonEnabled");
            tripHistoryTypeFilterVisibility = new TripHistoryTypeFilterVisibilityHelper(getContext(), showBusinessTrips, showPrivateTrips, showPassengerTrips);
        }
        return tripHistoryTypeFilterVisibility.shouldShowTripHistoryFilter();
    }

    public void onResume() {
        // The bundle is used without a null check, so setArgumentsBundle must be called before the
        // first onResume.
        userId = bundle.getUserId();
        userName = bundle.getUserName();

        adapter.setUserId(userId);

        Boolean expenseReportAddon = Configurator.get().getBoolean("tripsExpenseReportAddon");
        boolean hasDutyStatesInUi = MobileDutyStateEnum.hasPassengerDutyStateInUiElements()
                || MobileDutyStateEnum.hasPersonalDutyStateInUiElements();

        // The toolbar listener is installed when either the expense report add-on is on or a
        // passenger or personal duty state is in the UI; otherwise the toolbar gets no listener
        // and the expense button is hidden.
        if(expenseReportAddon || hasDutyStatesInUi) {
            getScreen().getHostingActivity().updateToolBarsByScreen(ScreensType.LocalTripHistory, new SimpleTopToolBarListener() {
                @Override
                public void onTopToolBarAnimationEnded() {
                    showExpenseReportFtueIfNeeded();
                }

                @Override
                public void onTripManagementPressed(int index) {
                    // Toolbar index 1 opens duty state management and 2 the expense report; any
                    // other index is ignored.
                    if(index == 1){
                        Screen dutyStateScreen = getScreen().getHostingActivity().getScreenByScreenClassTagName(ScreensType.DutyStateManagement.getClassTag());
                        getScreen().getHostingActivity().goTo(dutyStateScreen);
                        AnalyticsAgent.getInstance().reportEvent("TripHistory_DutyStatusManagement_tap");
                    }
                    else if(index == 2){
                        Screen expenseReportScreen = getScreen().getHostingActivity().getScreenByScreenClassTagName(ScreensType.TripsExpensesReport.getClassTag());
                        getScreen().getHostingActivity().goTo(expenseReportScreen);
                        AnalyticsAgent.getInstance().reportEvent("TripHistory_ExpenseReportRequest_tap");
                    }
                }
            });
            getScreen().getHostingActivity().showExpenseReportButton(true);
        }
        else {
            getScreen().getHostingActivity().updateToolBarsByScreen(ScreensType.LocalTripHistory, null);
            getScreen().getHostingActivity().showExpenseReportButton(false);
        }

        // Private trip data is shown only when the viewed user is the driver, e.g. driver id 42
        // with bundle id 42 gives true, and bundle id 7 gives false.
        if(driverInfo == null){
            shouldShowPrivateTripData = false;
        }
        else {
            shouldShowPrivateTripData = driverInfo.realmGet$userId() == userId;
        }

        adapter.setIsAllowPrivateTripDataToBeDisplayed(shouldShowPrivateTripData);

        // The filter needs both the helper's permission and private data being visible; viewing
        // another user's trips always hides it.
        if(shouldShowTripHistoryTypeFilter() && shouldShowPrivateTripData) {
            tripFilterViewContainer.setVisibility(View.VISIBLE);
        }
        else {
            tripFilterViewContainer.setVisibility(View.GONE);
        }

        // The data refresh is requested before Dal registration, so this first load doesn't depend
        // on any Dal event.
        updateData();

        // These registrations are undone by onPause, so updates arrive only while the screen is
        // resumed.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
    }

    public void onPause() {
        // Removes this view from every Dal update it registered for in onResume.
        Dal.getInstance().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the activity hides its top toolbar accessories and returns true, the touch is
        // intercepted and children don't receive it.
        MainActivity activity = getScreen().getHostingActivity();
        if(activity != null) {
            return activity.hideTopToolbarAccessorise();
        }
        return false;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Dal delivers updates on the UI thread, so update can touch the header view directly.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum actionKey, Object value) {
        if(actionKey == DalDataTypeEnum.RefreshTokenSuccessful){
            requestDateHeaderUpdate();
        }
        else if(actionKey == DalDataTypeEnum.NetworkConnectivityChangedState){
            // Only a change to connected (true) triggers a reload; losing connectivity leaves the
            // list as it is.
            if((Boolean)value){
                requestDateHeaderUpdate();
            }
        }
    }

    public void setArgumentsBundle(TripHistoryArgumentsBundle bundle){
        this.bundle = bundle;
    }

    private void requestDateHeaderUpdate() {
        // Guarded because this can run from Dal callbacks, unlike updateData, which calls the
        // header directly.
        if(headerView != null){
            headerView.requestDateHeaderUpdate();
        }
    }

    private void showExpenseReportFtueIfNeeded() {
        MainActivity mainActivity = getScreen().getHostingActivity();
        if(mainActivity != null) {
            TopToolBar toolBarObj = mainActivity.getTopToolBar();
            if(toolBarObj != null) {
                // Waits for the toolbar's next layout pass after requestLayout; the listener
                // removes itself so the screen is notified just once per call.
                toolBarObj.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        toolBarObj.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        getScreen().onTopToolbarReadyForFtue();
                    }
                });
                toolBarObj.requestLayout();
            }
        }
    }

    private void updateData() {
        // Loading itself happens in dateChanged, which the header calls back with its current
        // range.
        headerView.requestDateHeaderUpdate();
    }
}
