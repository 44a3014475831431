/*
 * Turns trip history responses into a list of day headers and trip rows, and binds those rows to
 * views. loadTrips registers with the Dal for TripsByPeriodUpdated and starts a query. Local
 * results are processed at once, while other results arrive later through update. processData
 * groups trips by calendar day, newest day first, and hands the flat list of headers and rows to
 * setNewData. convert and convertHead then bind each entry. sourceScreen, allowPrivateData and
 * isUserBlindProfile change how rows look, and the optional listener is told when a refresh
 * finishes or an empty state is needed.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType;
import com.yariksoffice.lingver.Lingver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

public class TripHistoryAdapter extends BaseSectionQuickAdapter<TripHistoryItemsGroupHeaderModel, BaseViewHolder> implements DalUpdatableInterface {

    /**
     * Chooses which name a row shows: LocalTripHistory shows the vehicle; any other source shows
     * the vehicle in driver API query mode and the driver otherwise.
     */
    private final OriginSource sourceScreen;
    /**
     * Used only to load the vehicle or driver label strings in convert.
     */
    private Context context;
    /**
     * Filled by the root injector in the constructor, before any data can be processed;
     * processData needs it to format distances.
     */
    @Inject
    LocalizationService localizationService;
    /**
     * Gates the Private tag only; Passenger tags are shown whatever this holds.
     */
    private boolean allowPrivateData;
    /**
     * Passed to both Dal trip queries and checked for the blind profile in setUserId.
     */
    private int userID;
    /**
     * May be null; update then makes no listener calls and always reaches the common unregister
     * step.
     */
    private DataRefreshListener dataRefreshListener;
    /**
     * When true, every row gets the ordinal 0 safety indicator instead of one chosen by the trip's
     * own safety level.
     */
    private boolean isUserBlindProfile = false;

    public TripHistoryAdapter(
            Context context,
            int userID,
            int layoutResId,
            int sectionHeadResId,
            boolean allowPrivateData,
            OriginSource sourceScreen,
            @Nullable DataRefreshListener refreshListener) {

        // Starts with no data; rows appear only when processData calls setNewData.
        super(layoutResId, sectionHeadResId, null);
        this.context = context;
        this.dataRefreshListener = refreshListener;
        this.allowPrivateData = allowPrivateData;
        this.sourceScreen = sourceScreen;

        //inject android members
        DI.getRootInjector().injectMembers(this);

        // Runs after the fields are set and injection is done, so the blind profile flag is
        // settled before trips are processed.
        setUserId(userID);
    }

    /**
     * View holders are recycled, so each branch sets the margin, background and visibility again
     * rather than relying on the previous row's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, TripHistoryItemsGroupHeaderModel item) {
        int backgroundResource;
        TripHistoryItemModel i = item.t;
        if (i.isFooter()) {
            // the last item of a day group gets a bottom margin
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams());
            // A footer row closes its day group with a dp_10 gap before the next header.
            layoutParams.bottomMargin = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

            backgroundResource = R.drawable.background_trip_history_list_item_group_footer;
        } else {
            // set margin layout params to zero because, just in case the previous view was a footer
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams());
            layoutParams.bottomMargin = 0;

            backgroundResource = R.drawable.background_trip_history_list_item;
        }
        helper.setText(R.id.item_trip_history_list_time_interval, i.getTimeInterval())
                .setText(R.id.item_trip_history_list_distance, i.getDistance().trim())
                .setBackgroundRes(R.id.item_trip_history_list_indicator, i.getState())
                .setBackgroundRes(R.id.item_trip_history_list_main_layout, backgroundResource);

        if (sourceScreen == OriginSource.LocalTripHistory) {
            if (TextUtils.isEmpty(i.getVehicleName())) {
                // INVISIBLE hides the label and the value but keeps their space, so the row height
                // does not change.
                helper.getView(R.id.item_trip_history_list_vehicle_name).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tripHistoryVehicleLabel).setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.item_trip_history_list_vehicle_name, i.getVehicleName());
                helper.setText(R.id.tripHistoryVehicleLabel, context.getString(R.string.trip_history_vehicle_label));
                helper.getView(R.id.tripHistoryVehicleLabel).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_trip_history_list_vehicle_name).setVisibility(View.VISIBLE);
            }
        } else if (AppApiQueryMode.isInDriverApiQueryMode()) {
            if (TextUtils.isEmpty(i.getVehicleName())) {
                helper.getView(R.id.item_trip_history_list_vehicle_name).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tripHistoryVehicleLabel).setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.item_trip_history_list_vehicle_name, i.getVehicleName());
                helper.setText(R.id.tripHistoryVehicleLabel, context.getString(R.string.trip_history_vehicle_label));
                helper.getView(R.id.tripHistoryVehicleLabel).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_trip_history_list_vehicle_name).setVisibility(View.VISIBLE);
            }
        } else //other user option
        {
            // Here the row shows the driver name, paired with the driver label.
            if (TextUtils.isEmpty(i.getDriverName())) {
                helper.getView(R.id.item_trip_history_list_vehicle_name).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tripHistoryVehicleLabel).setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.item_trip_history_list_vehicle_name, i.getDriverName());
                helper.setText(R.id.tripHistoryVehicleLabel, context.getString(R.string.trip_history_driver_label));
                helper.getView(R.id.tripHistoryVehicleLabel).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_trip_history_list_vehicle_name).setVisibility(View.VISIBLE);
            }
        }

        // Example: a private trip with allowPrivateData false falls through to the last branch and
        // shows no tag, while a passenger trip always shows the passenger text.
        if (i.getTripTypeMode() == TripHistoryTypeFilter.Private.getIdentifier()
                && allowPrivateData) {

            helper.setText(R.id.tripModeIndicator, R.string.trip_history_list_indicator_private);
            helper.setVisible(R.id.tripModeIndicator, true);

        } else if (i.getTripTypeMode() == TripHistoryTypeFilter.Passenger.getIdentifier()) {

            helper.setText(R.id.tripModeIndicator, R.string.passenger_duty_text);
            helper.setVisible(R.id.tripModeIndicator, true);
        } else
            helper.setVisible(R.id.tripModeIndicator, false);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TripHistoryItemsGroupHeaderModel item) {
        // The header string is the month name and day of month built in processData.
        helper.setText(R.id.items_group_header_trip_history_list_date, item.header)
                .setBackgroundRes(R.id.items_group_header_trip_history_main_layout, R.drawable.background_trip_history_list_item_group_header);
    }

    /**
     * Replaces all rows with trips grouped by day. Example: trips on two days become header,
     * trips, header, trips, with the later day first, because the TreeMap orders its midnight keys
     * in reverse.
     */
    private void processData(List<TripHistoryResponse> response) {
        Calendar calendar = Calendar.getInstance(Lingver.getInstance().getLocale());
        Map<Long, ArrayList<TripHistoryResponse>> sessionsDays = new TreeMap<>(Collections.reverseOrder());
        for (TripHistoryResponse tripHistoryResponse : response) {
            // The key is the trip's day at 00:00:00.000 in the device time zone; setMidnight
            // returns a new Date, so the response's own start time is not altered.
            Long time = DateUtils.setMidnight(tripHistoryResponse.realmGet$startTime()).getTime();

            ArrayList<TripHistoryResponse> tripHistoryResponses = sessionsDays.get(time);
            if (tripHistoryResponses == null) {
                tripHistoryResponses = new ArrayList<>();
                sessionsDays.put(time, tripHistoryResponses);
            }

            tripHistoryResponses.add(tripHistoryResponse);
        }

        List<TripHistoryItemsGroupHeaderModel> daysUIObjects = new ArrayList<>();

        for (Long tripsDate : sessionsDays.keySet()) {

            ArrayList<TripHistoryResponse> tripHistoryResponseTmp;
            tripHistoryResponseTmp = sessionsDays.get(tripsDate); //get trips

            // Within a day, trips are listed in the reverse of the order the response gave them.
            if (tripHistoryResponseTmp != null)
                Collections.reverse(tripHistoryResponseTmp);

            String tripDate;

            // The label uses the first trip after the reversal, formatted with the Lingver locale,
            // e.g. "March 5" for an English locale.
            calendar.setTime(tripHistoryResponseTmp.get(0).realmGet$startTime());
            tripDate = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Lingver.getInstance().getLocale())
                    + " " + calendar.get(Calendar.DAY_OF_MONTH);

            daysUIObjects.add(new TripHistoryItemsGroupHeaderModel(true, tripDate));

            List<TripHistoryItemModel> tmpModels = new ArrayList<>();
            for (int i = 0; i < tripHistoryResponseTmp.size(); i++) {

                TripHistoryResponse th = tripHistoryResponseTmp.get(i);

                // Only the last trip of each day is a footer; convert gives it the bottom margin
                // and the footer background.
                boolean isFooter = false;
                if (i == tripHistoryResponseTmp.size() - 1)
                    isFooter = true;

                String timeInterval = DateUtils.formatTime(
                        th.realmGet$startTime()) + " - " + DateUtils.formatTime(th.realmGet$endTime());

                String formattedDistance;
                // A negative distance is shown as N/A, but the raw value is still stored as
                // distanceRaw.
                if (th.realmGet$distanceInKm() < 0)
                    formattedDistance = "N/A";
                else
                    formattedDistance = localizationService.getDistanceFormatted(th.realmGet$distanceInKm());

                boolean canBeExported = th.realmGet$canGenerateExpenseReport();

                TripHistoryItemModel tih = new TripHistoryItemModel(
                        timeInterval,
                        formattedDistance,
                        isUserBlindProfile ?
                                SafetyColorResBucket.getTripHistorySafetyIndicatorDrawableByEnumOrdinal(0) :
                                SafetyColorResBucket.getTripHistorySafetyIndicatorDrawableByEnumOrdinal(th.realmGet$safetyLevel()),
                        isFooter,
                        th.realmGet$tripSessionId(),
                        th.realmGet$safetyLevel(),
                        th.realmGet$startTime(),
                        th.realmGet$endTime(),
                        th.getTripModeType(),
                        canBeExported,
                        th.realmGet$distanceInKm(),
                        th.getVehicleName());

                tih.setDriverName(th.getDriverName());
                tmpModels.add(tih);
            }

            for (TripHistoryItemModel tripHistoryItemModel : tmpModels) {
                TripHistoryItemsGroupHeaderModel object = new TripHistoryItemsGroupHeaderModel(tripHistoryItemModel);
                daysUIObjects.add(object);
            }
        }

        // An empty response builds an empty list, so this clears the rows.
        setNewData(daysUIObjects);
    }

    /**
     * Registers before querying so a result published by the query is delivered to update.
     * LocalTripHistory shows stored trips at once and can be refreshed later through update.
     * OtherTripHistory shows nothing until update receives a list. Any other origin only
     * registers.
     */
    public void loadTrips(String startDate, String endDate, int tripTypeFilter, OriginSource origin) {

        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripsByPeriodUpdated, this);

        switch (origin) {
            case LocalTripHistory: {
                List<TripHistoryResponse> response = Dal.getInstance().getLocalTripsByDateWithNetworkRefresh(startDate, endDate, userID, tripTypeFilter);
                processData(response);
                break;
            }
            case OtherTripHistory:
                Dal.getInstance().getOtherUserTripsByDateNetworkOnly(startDate, endDate, userID, tripTypeFilter);
                break;
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Requests UiThread because update ends in setNewData and in listener calls that change
        // views.
        return DalCallbackReturnMethod.UiThread;
    }

    @SuppressWarnings("unused")
    public void setIsAllowPrivateTripDataToBeDisplayed(boolean allowPrivateTripDataToBeDisplayed) {
        allowPrivateData = allowPrivateTripDataToBeDisplayed;
    }

    /**
     * Stores the user and sets the blind profile flag when the Dal's driver info marks this user.
     * With null driver info, or an unmarked user, the flag keeps its current value.
     */
    public void setUserId(int userId)
    {
        this.userID = userId;
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo != null) {
            if (driverInfo.isUserBlindProfile(this.userID))
                this.isUserBlindProfile = true;
        }
    }

    @Override
    public void update(DalDataTypeEnum eventType, Object eventData) {
        // Every TripsByPeriodUpdated event, whatever it carries, ends with this adapter
        // unregistered, so a later event needs another loadTrips call. Other event types are
        // ignored.
        switch (eventType) {

            case TripsByPeriodUpdated:
                if (eventData instanceof DalOutcomes) {

                    switch ((DalOutcomes) eventData) {
                        // The listener is told here, and then again after the common unregister
                        // below.
                        case REST_CALL_FINISHED:
                            if (dataRefreshListener != null)
                                dataRefreshListener.onRefreshFinished();
                            break;
                        // With no listener, RESPONSE_FAILED breaks to the common unregister below
                        // and shows no empty state.
                        case RESPONSE_FAILED:
                            if (dataRefreshListener != null) {
                                dataRefreshListener.onEmptyStateNeeded(EmptyStateType.NoNetwork);
                                // Unregisters before returning, so no further
                                // TripsByPeriodUpdated events arrive.
                                Dal.getInstance().unregister(eventType, this);
                                return;
                            }
                            break;
                    }

                } else if (eventData instanceof List<?>) {

                    // This is an unchecked cast: the list's elements are taken to be
                    // TripHistoryResponse.
                    List<TripHistoryResponse> data = (List<TripHistoryResponse>) eventData;

                    // An empty list clears the current rows; with a listener it unregisters and
                    // returns.
                    if (data.isEmpty()) {
                        processData(data);
                        if (dataRefreshListener != null) {
                            dataRefreshListener.onEmptyStateNeeded(EmptyStateType.NoDataThisWeek);
                            Dal.getInstance().unregister(eventType, this);
                            return;
                        }

                    } else
                        processData(data);
                }

                // Reached by every path that did not return early, including DalOutcomes values
                // with no case above.
                Dal.getInstance().unregister(eventType, this);
                if (dataRefreshListener != null)
                    dataRefreshListener.onRefreshFinished();
                break;
        }
    }

    /**
     * Callbacks for the results of a trip data refresh.
     */

    public interface DataRefreshListener {
        void onRefreshFinished();

        /**
         * Receives NoNetwork when a response fails, or NoDataThisWeek when an empty list arrives.
         */
        void onEmptyStateNeeded(EmptyStateType type);
    }
}
