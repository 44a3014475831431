/*
 * Loads a driver's trips for a date range and shows them grouped by day, then sends an expense
 * report request for the trips the user selected. requestData registers for TripsByPeriodUpdated
 * and asks the Dal for trips. update receives the result on the UI thread, drops private trips and
 * passes the rest to processData, which also drops passenger trips and builds the flat header and
 * item list for the view. onRequestTripsExpensesClicked may first show a confirm dialog, then
 * doRequestTripsExpense registers for TripsExpensesRequestResult and shows a progress bar. update
 * removes that bar and shows the outcome. Each registration is removed in update when its result
 * arrives, so every request gets one callback.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;
import android.content.DialogInterface;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper;
import com.elrelia.mobile.asimov.views.main.TripsExpenseReportView;
import com.yariksoffice.lingver.Lingver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class TripsExpenseReportScreen extends GRBaseScreen<TripsExpenseReportView, MainActivity> implements DalUpdatableInterface {
    public static final String CLASS_TAG = TripsExpenseReportScreen.class.getName();
    @Inject
    LocalizationService localizationService;
    private Dal dal = null;
    private AlertDialogHelper alertDialogHelper = null;
    private Configurator configurator = null;
    private NetworkUtils networkUtils = null;
    private ProgressBarHelper progressBarHelper = null;
    /**
     * Refreshed from the driver info for every trip item in processData. If driver info is null it
     * keeps its last value, starting from false.
     */
    private boolean isUserBlindProfile = false;

    @Override
    protected TripsExpenseReportView createView(Context context) {
        MainActivity hostingActivity = getHostingActivity();
        // Cached insets are passed only while a hosting activity is attached, otherwise null.
        return new TripsExpenseReportView(context, hostingActivity != null ? hostingActivity.cachedInsets : null);
    }

    public TripsExpenseReportScreen(ScreenDependencyFactory screenDependencyFactory) {
        // Fills the injected localizationService, which processData uses to format distances. The
        // other collaborators come from the factory.
        DI.getRootInjector().injectMembers(this);
        dal = screenDependencyFactory.getDal();
        alertDialogHelper = screenDependencyFactory.getAlertDialogHelper();
        configurator = screenDependencyFactory.getConfigurator();
        networkUtils = screenDependencyFactory.getNetworkUtils();
        progressBarHelper = screenDependencyFactory.getProgressBarHelper();
    }

    /**
     * Registers before sending so the result reaches update, where the progress bar shown here is
     * removed. When offline nothing is registered or sent, and a no-connection dialog is shown
     * instead.
     */
    private void doRequestTripsExpense(TripExpenseRequest tripExpenseRequest) {
        if (networkUtils.isNetworkingAvailable()) {
            dal.registerForUpdates(DalDataTypeEnum.TripsExpensesRequestResult, this);
            dal.requestExpenseReports(tripExpenseRequest);
            if (getHostingActivity() != null) {
                progressBarHelper.makeProgressBar(getHostingActivity(), getHostingActivity().getString(R.string.please_wait)).show();
            }
        } else {
            if (getHostingActivity() != null) {
                alertDialogHelper.makeNoInternetConnectionAvailableDialog(getHostingActivity()).show();
            }
        }
    }

    /**
     * Drops passenger trips, groups the rest by the calendar day of their start time, and hands
     * the view one flat list. Each day contributes a header followed by its trip items.
     */
    private void processData(List<TripHistoryResponse> tripHistoryResponseList) {
        List<TripHistoryResponse> privateFilteredResults = GRCollections.filter(tripHistoryResponseList, new GRCollections.Predicate<TripHistoryResponse>() {
            @Override
            public boolean apply(TripHistoryResponse realmObject) {
                return realmObject.getTripModeType() != TripHistoryTypeFilter.Passenger.getIdentifier();
            }
        });

        // One Calendar in the app locale is reused to format every day header.
        Calendar currentTime = Calendar.getInstance(Lingver.getInstance().getLocale());
        // Order trips in a map of lists by headers (days)
        TreeMap<Long, ArrayList<TripHistoryResponse>> tripByDayHeaderMap = new TreeMap<>(Collections.reverseOrder());
        for (TripHistoryResponse entry : privateFilteredResults) {
            // setMidnight returns a new Date, so the start time held by the trip object is not
            // changed.
            Long timeInMillis = DateUtils.setMidnight(entry.realmGet$startTime()).getTime();

            ArrayList<TripHistoryResponse> currList = tripByDayHeaderMap.get(timeInMillis);

            // if list does not exist create it
            if (currList == null) {
                currList = new ArrayList<>();
                tripByDayHeaderMap.put(timeInMillis, currList);
            }

            // add trip to the list
            currList.add(entry);
        }

        // Iterate over the map of lists and aggregate the trips into adapter model.
        ArrayList<TripHistoryItemsGroupHeaderModel> allTripHistoryItemsModels = new ArrayList<>();

        // Walks the days newest first, following the map's reversed ordering.
        for (Long headerKey : tripByDayHeaderMap.keySet()) {
            ArrayList<TripHistoryResponse> tripsWithOneDayRangeList = tripByDayHeaderMap.get(headerKey);
            // Lists come only from the map, so they are never null and never empty. The get(0)
            // below always has a trip.
            if (tripsWithOneDayRangeList != null) {
                // Reverses the order in which the trips of this day arrived.
                Collections.reverse(tripsWithOneDayRangeList);
            }
            //adding the header
            currentTime.setTime(tripsWithOneDayRangeList.get(0).realmGet$startTime());
            String monthStr = currentTime.getDisplayName(Calendar.MONTH, Calendar.LONG, Lingver.getInstance().getLocale());
            int dayOfMonth = currentTime.get(Calendar.DAY_OF_MONTH);
            String headerModel = monthStr + " " + dayOfMonth;

            allTripHistoryItemsModels.add(new TripHistoryItemsGroupHeaderModel(true, headerModel));
            ArrayList<TripHistoryItemModel> tripHistoryModelsList = new ArrayList<>();
            //adding the trip items
            for (int i = 0; i < tripsWithOneDayRangeList.size(); i++) {
                TripHistoryResponse tripItem = tripsWithOneDayRangeList.get(i);
                // Marks the final trip of the day group, for example index 2 of a 3-trip day.
                boolean lastTripItem = i == tripsWithOneDayRangeList.size() - 1;

                //Building  TripHistoryItemModel
                String timeTextUi = DateUtils.formatTime(tripItem.realmGet$startTime()) + " - " + DateUtils.formatTime(tripItem.realmGet$endTime());
                // A negative distance shows "N/A". Otherwise the value is formatted by the
                // localization service, though the raw double is still passed to the model.
                String distanceUi = tripItem.realmGet$distanceInKm().doubleValue() < 0.0 ? "N/A" : localizationService.getDistanceFormatted(tripItem.realmGet$distanceInKm().doubleValue());
                // The trip's own flag decides whether the item offers the expense report selection
                // layout.
                boolean shouldDisplayExpenseReportSelectionLayout = tripItem.realmGet$canGenerateExpenseReport();
                String vehicleName = tripItem.getVehicleName();
                // Driver info is read again for each trip, so the blind-profile flag follows the
                // latest value held by the Dal.
                DriverInfo driverInfo = dal.getDriverInfo();
                if (driverInfo != null) {
                    isUserBlindProfile = driverInfo.realmGet$isBlindProfile();
                }
                // For a blind profile every trip uses the ordinal 0 indicator, whatever its
                // safetyLevel.
                int resIdSafetyIcon = isUserBlindProfile ? SafetyColorResBucket.getTripHistorySafetyIndicatorDrawableByEnumOrdinal(0) : SafetyColorResBucket.getTripHistorySafetyIndicatorDrawableByEnumOrdinal(tripItem.realmGet$safetyLevel());
                tripHistoryModelsList.add(new TripHistoryItemModel(timeTextUi, distanceUi, resIdSafetyIcon, lastTripItem, tripItem.realmGet$tripSessionId(), Integer.valueOf(tripItem.realmGet$safetyLevel()), tripItem.realmGet$startTime(), tripItem.realmGet$endTime(), tripItem.getTripModeType(), shouldDisplayExpenseReportSelectionLayout, tripItem.realmGet$distanceInKm().doubleValue(), vehicleName));
            }

            // Items are appended after their day header, keeping the list in header, items,
            // header, items order.
            for (TripHistoryItemModel historyModel: tripHistoryModelsList) {
                allTripHistoryItemsModels.add(new TripHistoryItemsGroupHeaderModel(historyModel));
            }
        }
        // The view may already be gone when the Dal result arrives.
        if (getView() != null) {
            getView().updateUi(allTripHistoryItemsModels);
        }
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    protected void onDestroy() {
        if (getView() != null) {
            getView().onDestroy();
        }
    }

    @Override
    protected void onPause(Context context) {
        super.onPause(context);
    }

    /**
     * An empty trip selection does nothing. The config flag decides whether the user must confirm
     * first: OK sends the request, and Cancel only closes the dialog.
     */
    public void onRequestTripsExpensesClicked(final TripExpenseRequest tripExpenseRequest) {
        if (tripExpenseRequest.getTrips().size() > 0) {
            if (configurator.getBoolean("tripsExpenseReportAlertRequired")) {
                alertDialogHelper.makeTwoButtonsDialog(getHostingActivity(), R.string.trips_expense_select_once_dialog_title, R.string.trips_expense_select_once_dialog_msg, R.string.ok_uppercase,
                        (di, which) -> doRequestTripsExpense(tripExpenseRequest),
                        R.string.cancel_capitalized, (di, which) -> di.dismiss()).show();
            } else {
                doRequestTripsExpense(tripExpenseRequest);
            }
        }
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        // The toolbar's back arrow navigates back through the hosting activity. No null check is
        // made here, unlike the other methods.
        getHostingActivity().updateToolBarsByScreen(ScreensType.TripsExpensesReport, new SimpleTopToolBarListener() {
            @Override
            public void onBackArrowPressed() {
                getHostingActivity().goBack();
            }
        });
        if (getView() != null) {
            getView().onResume();
        }
    }

    /**
     * UI date strings are converted to English-locale dates before the call. The driver's own user
     * id and the given userId are both passed. Without driver info nothing is registered or
     * requested, so the view gets no update.
     */
    public void requestData(String startDate, String endDate, int userId) {
        DriverInfo driverInfo = dal.getDriverInfo();
        if (driverInfo != null) {
            dal.registerForUpdates(DalDataTypeEnum.TripsByPeriodUpdated, this);
            dal.getTripsByDateForTripsManagement(ExtensionsKt.uiStringDateToEnglishLocale(startDate), ExtensionsKt.uiStringDateToEnglishLocale(endDate), driverInfo.realmGet$userId(), userId);
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Dal callbacks arrive on the UI thread, so update can touch the view and show dialogs
        // directly.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dalDataTypeEnum, Object data) {
        switch (dalDataTypeEnum) {
            case TripsByPeriodUpdated:
                // Unregistering first makes the trips callback one-shot, whatever data arrives.
                dal.unregister(DalDataTypeEnum.TripsByPeriodUpdated, this);
                // A DalOutcomes value means loading failed. The view is told, and the dialog
                // chosen depends on whether the network is reachable now.
                if (data instanceof DalOutcomes) {
                    if (getView() != null) {
                        getView().onNetworkResponseFailed();
                    }

                    MainActivity mainActivity = getHostingActivity();
                    if (mainActivity != null) {
                        if (networkUtils.isNetworkingAvailable()) {
                            alertDialogHelper.showGeneralErrorDialog(mainActivity);
                        } else {
                            alertDialogHelper.showNoNetworkErrorDialog(mainActivity);
                        }
                    }
                } else if (data instanceof List) {
                    // Private trips are removed here and passenger trips in processData, so only
                    // the other trip modes reach the view.
                    List<TripHistoryResponse> tripHistoryResponseList = GRCollections.filter((List<TripHistoryResponse>) data, new GRCollections.Predicate<TripHistoryResponse>() {
                        @Override
                        public boolean apply(TripHistoryResponse realmObject) {
                            return realmObject.getTripModeType() != TripHistoryTypeFilter.Private.getIdentifier();
                        }
                    });
                    processData(tripHistoryResponseList);
                }
                break;
            case TripsExpensesRequestResult:
                dal.unregister(DalDataTypeEnum.TripsExpensesRequestResult, this);

                // The progress bar is removed for any result, including outcomes not handled
                // below.
                if (progressBarHelper != null) {
                    progressBarHelper.removeProgressBar();
                }

                if (data instanceof DalOutcomes) {
                    // Only these two outcomes show a dialog. On success, OK closes the dialog and
                    // leaves the screen.
                    switch ((DalOutcomes) data) {
                        case RESPONSE_FAILED:
                            if (getHostingActivity() != null) {
                                alertDialogHelper.showGeneralErrorDialog(getHostingActivity());
                            }
                            break;
                        case REST_CALL_FINISHED:
                            if (getHostingActivity() != null) {
                                alertDialogHelper.makeOneButtonsDialog(getHostingActivity(), null, getHostingActivity().getString(R.string.trips_expenses_request_success),
                                        getHostingActivity().getString(R.string.ok_uppercase), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getHostingActivity().goBack();
                                    }
                                }).show();
                            }
                            break;
                    }
                }
                break;
        }
    }
}
