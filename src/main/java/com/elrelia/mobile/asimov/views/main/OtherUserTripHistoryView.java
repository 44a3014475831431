/*
 * Shows one user's trip history for a date range, filtered by trip type, and opens a trip summary
 * when a trip row is tapped. Every reload goes through the DateHeaderView: pull-to-refresh, a
 * filter pick, a token refresh and a regained connection each ask the header to report its range
 * again. Its dateChanged callback then hands that range and the current trip-type identifier to
 * TripHistoryAdapter.loadTrips. setArgumentsBundle must be called before onResume, which reads the
 * user from the bundle, decides what private data and filter to show, reloads, and registers for
 * Dal updates; onPause unregisters.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.enums.TripSummarySource;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripSummaryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.OtherUserTripHistoryScreen;
import com.elrelia.mobile.asimov.screens.main.TripSummaryScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType;

public class OtherUserTripHistoryView extends BaseScreenView<OtherUserTripHistoryScreen> implements DateHeaderView.TripHistoryDateHeaderViewInterface, DalUpdatableInterface {
    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.OtherUserTripHistoryView";

    RecyclerView recyclerView;
    private TripHistoryAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private DateHeaderView headerView;

    /**
     * Starts at -1 and is passed to the adapter in that state; the real id only arrives in
     * onResume through adapter.setUserId.
     */
    private int userId = -1;
    private String userName;

    /**
     * Still false when the constructor hands it to the adapter; onResume recomputes it and pushes
     * the result with setIsAllowPrivateTripDataToBeDisplayed.
     */
    private boolean shouldShowPrivateTripData;
    private Spinner tripTypeFilter;
    private FrameLayout tripFilterViewContainer;
    private TripHistoryArgumentsBundle bundle;
    private TripHistoryTypeFilter tripHistoryTypeFilter = TripHistoryTypeFilter.All;

    public OtherUserTripHistoryView(Context context) {
        super(context);
        View v = inflate(R.layout.other_user_trip_history);
        recyclerView = v.findViewById(R.id.trip_history_fragments_recycler_view);
        tripTypeFilter = v.findViewById(R.id.tripTypeFilter);
        refreshLayout = v.findViewById(R.id.refreshSwiper);
        tripFilterViewContainer = v.findViewById(R.id.tripTypeFilterContainer);
        // The filter's entries follow TripHistoryTypeFilter's order, so a position is the enum's
        // ordinal; a pick reloads through the date header, as pull-to-refresh does.
        ArrayAdapter<CharSequence> filterAdapter = ArrayAdapter.createFromResource(context, R.array.trip_history_trip_type_filter_with_personal, android.R.layout.simple_spinner_item);
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tripTypeFilter.setAdapter(filterAdapter);
        //set selection before setting the listener
        tripTypeFilter.setSelection(tripHistoryTypeFilter.ordinal(), false);
        tripTypeFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes TripHistoryTypeFilter.values(), so the spinner array may
                // hold no more entries than the enum has constants.
                tripHistoryTypeFilter = TripHistoryTypeFilter.values()[position];
                updateData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The spinner shown by this gesture is cleared both at the start of dateChanged and in the
        // adapter's onRefreshFinished callback.
        refreshLayout.setOnRefreshListener(this::updateData);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // onEmptyStateNeeded does nothing here, so the only empty state is the layout attached to
        // the adapter with setEmptyView.
        adapter = new TripHistoryAdapter(getContext(), userId, R.layout.item_trip_history_list, R.layout.items_group_header_trip_history_list, shouldShowPrivateTripData, OriginSource.OtherTripHistory, new TripHistoryAdapter.DataRefreshListener() {
            @Override
            public void onRefreshFinished() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onEmptyStateNeeded(EmptyStateType emptyStateType) {
            }
        });
        // Passing this as the listener makes dateChanged the single entry point for loading trips.
        headerView = new DateHeaderView(getContext(), this, false);
        ((FrameLayout) v.findViewById(R.id.headerHolder)).addView(headerView);
        adapter.setEmptyView(R.layout.trip_history_empty_state_view, recyclerView);
        // Keeps the adapter's header rows visible while the empty view is showing.
        adapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing when the Dal's driver info marks the viewed user as a blind
                // profile.
                if (!Dal.getInstance().getDriverInfo().isUserBlindProfile(userId)) {
                    TripHistoryItemModel tripItem = ((TripHistoryItemsGroupHeaderModel) adapter.getItem(position)).t;
                    // Rows whose model carries no trip item, such as group headers, are ignored.
                    if (tripItem == null) return;
                    TripSummaryArgumentsBundle tripSumaryArgumentsBundle = new TripSummaryArgumentsBundle(TripSummarySource.OtherTripHistory, tripItem.getTripId(), userName, tripItem);
                    // The summary screen is looked up by its class tag through MainActivity,
                    // carrying the viewed user's name, and is then pushed on the hosting activity.
                    Screen destination = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(TripSummaryScreen.CLASS_TAG, tripSumaryArgumentsBundle);
                    getScreen().getHostingActivity().goTo(destination);
                }
            }
        });
    }

    /**
     * Null-checked form used by the Dal callbacks; updateData calls the header directly because it
     * runs only after the constructor has created it.
     */
    private void requestDateHeaderUpdate() {
        if (headerView != null) {
            headerView.requestDateHeaderUpdate();
        }
    }

    private void updateData() {
        headerView.requestDateHeaderUpdate();
    }

    @Override
    public void dateChanged(String dateString, String fromDate, String toDate, Boolean isDateTimeChanged) {

        // Any pull-to-refresh spinner is stopped before the load starts.
        refreshLayout.setRefreshing(false);

        // The label is matched case-insensitively against the localized "last seven days" string;
        // on a match, the header's own from and to dates are replaced by the range DateUtils
        // builds for period 1.
        if (dateString.equalsIgnoreCase(getContext().getString(R.string.date_header_last_seven_days))) {
            Pair<String, String> days = DateUtils.convertPeriodToFromAndToRange(1);
            fromDate = days.first;
            toDate = days.second;
        }

        // The filter's identifier goes with the range, so a spinner change followed by a header
        // update loads only that trip type.
        adapter.loadTrips(fromDate, toDate,tripHistoryTypeFilter.getIdentifier(),OriginSource.OtherTripHistory);
    }

    public void onPause() {
        Dal.getInstance().unregister(this);
    }

    public void onResume() {
        // bundle is null until setArgumentsBundle runs, so it must be set before the first resume.
        userId = bundle.getUserId();
        userName = bundle.getUserName();
        adapter.setUserId(userId);

        // Private trip data is allowed only when the viewed user id equals the signed-in driver's
        // id in the Dal.
        if (Dal.getInstance().getDriverInfo().realmGet$userId() == userId) {
            shouldShowPrivateTripData = true;
        }else{
            shouldShowPrivateTripData = false;
        }
        adapter.setIsAllowPrivateTripDataToBeDisplayed(shouldShowPrivateTripData);

        boolean isOnOffDutyAddonEnabled = Configurator.get().getBoolean("isOnOffDutyAddonEnabled");

        // The trip-type filter appears only for one's own history and only when the configuration
        // flag isOnOffDutyAddonEnabled is true.
        if (isOnOffDutyAddonEnabled && shouldShowPrivateTripData) {
            tripFilterViewContainer.setVisibility(VISIBLE);
        }else{
            tripFilterViewContainer.setVisibility(GONE);
        }
        // Data is reloaded before registering, so the first load does not wait for a Dal event.
        updateData();
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Callbacks are delivered on the UI thread, which update relies on because it touches
        // views through the header.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object data) {
        if (dataType == DalDataTypeEnum.RefreshTokenSuccessful) {
            requestDateHeaderUpdate();
        } else if ((dataType == DalDataTypeEnum.NetworkConnectivityChangedState) && ((boolean) data)) {
            requestDateHeaderUpdate();
        }
    }

    public void setArgumentsBundle(TripHistoryArgumentsBundle tripHistoryArgumentsBundle) {
        bundle = tripHistoryArgumentsBundle;
    }
}
