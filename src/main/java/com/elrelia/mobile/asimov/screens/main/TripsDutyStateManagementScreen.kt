/*
 * Loads a driver's trips for a date range and mode, turns them into day-grouped header and item
 * rows for the view, and sends duty-state changes for chosen trips to the server. requestData and
 * requestUpdateTripsMode each register this screen with the Dal for one event type, then start the
 * Dal request. Results arrive in update on the UI thread, which unregisters that event and shows
 * an error, no-internet or success dialog or builds rows through processData. onDestroy dismisses
 * any open dialogs and unregisters both events.
 */
package com.elrelia.mobile.asimov.screens.main

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import com.google.inject.Inject
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory
import com.elrelia.mobile.asimov.services.LocalizationService
import com.elrelia.mobile.asimov.utilities.DateUtils
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.uiStringDateToEnglishLocale
import com.elrelia.mobile.asimov.utilities.NetworkUtils
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper
import com.elrelia.mobile.asimov.views.main.TripsDutyStateManagementView
import com.yariksoffice.lingver.Lingver
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TreeMap

class TripsDutyStateManagementScreen(screenDependencyFactory: ScreenDependencyFactory) : GRBaseScreen<TripsDutyStateManagementView, MainActivity>(), DalUpdatableInterface {

    companion object {
        @JvmField
        val CLASS_TAG = TripsDutyStateManagementScreen::class.java.name
    }

    /**
     * Set from the screen dependency factory in init.
     */
    private val dal: Dal
    private val networkUtils: NetworkUtils
    private val progressBarHelper: ProgressBarHelper
    private val alertDialogHelper: AlertDialogHelper

    /**
     * Dialogs are kept in fields so onDestroy can dismiss whichever is still showing.
     */
    private var noInternetDialog: Dialog? = null
    private var successDialog: Dialog? = null
    private var progressBar: ProgressDialog? = null

    /**
     * Filled by injectMembers at the end of init; processData formats distances with it and gets
     * null for distance text while it is null.
     */
    @Inject
    var localizationService: LocalizationService? = null

    init {
        dal = screenDependencyFactory.dal
        networkUtils = screenDependencyFactory.networkUtils
        progressBarHelper = screenDependencyFactory.progressBarHelper
        alertDialogHelper = screenDependencyFactory.alertDialogHelper
        DI.getRootInjector().injectMembers(this)
    }

    override fun createView(context: Context): TripsDutyStateManagementView? {
        return TripsDutyStateManagementView(context, hostingActivity?.cachedInsets)
    }

    /**
     * Builds one flat row list: for each day, newest day first, a header row followed by that
     * day's trip rows, then hands the list to the view.
     */
    private fun processData(tripDataList: List<TripHistoryResponse>) {
        // Uses the Lingver locale so month names in headers follow the app's chosen language.
        val calendar = Calendar.getInstance(Lingver.getInstance().locale)
        // Trips grouped by the start of their day, newest day first
        val tripsByDates =
            TreeMap<Long?, ArrayList<TripHistoryResponse>>(Collections.reverseOrder())
        tripDataList.forEach {
            // Cloned so that zeroing hours, minutes and seconds through the Date setters does not
            // change the response's own startTime.
            val insertToDate = it.startTime.clone() as Date
            insertToDate.hours = 0
            insertToDate.minutes = 0
            insertToDate.seconds = 0
            // The first trip with a given key creates that key's list; later trips with the same
            // key are appended to it.
            val dataArray = tripsByDates.getOrPut(insertToDate.time) { arrayListOf() }
            dataArray.add(it)
        }

        val dataPackage = ArrayList<TripHistoryItemsGroupHeaderModel>()

        tripsByDates.forEach {
            val tripsOfTheDay = it.value
            // Reverses that day's list in place, so rows show in the opposite order to how the
            // trips arrived in tripDataList.
            tripsOfTheDay.reverse()
            // All trips in this list share one key, so the first one is enough to read the day for
            // the header.
            calendar.time = tripsOfTheDay.get(0).startTime
            // Header text is the long month name and the day number, for example "March 7" in an
            // English locale.
            val header = "${
                calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Lingver.getInstance().locale
                )
            } ${calendar.get(Calendar.DAY_OF_MONTH)}"
            dataPackage.add(TripHistoryItemsGroupHeaderModel(true, header))
            val tripsOfTheDayToRecyclerViewModels = arrayListOf<TripHistoryItemModel>()
            tripsOfTheDay.forEachIndexed { index, tripHistoryResponse ->
                val isLast = index == it.value.size - 1
                val timeRangeForTheTrip =
                    "${DateUtils.formatTime(tripHistoryResponse.startTime)} - ${
                        DateUtils.formatTime(
                            tripHistoryResponse.endTime
                        )
                    }"
                // A negative distance is shown as "N/A"; otherwise the localization service
                // formats the kilometre value.
                val distanceForTheTrip =
                    if (tripHistoryResponse.distanceInKm < 0) "N/A" else localizationService?.getDistanceFormatted(
                        tripHistoryResponse.distanceInKm
                    )

                val generateCSVAdded =
                    tripHistoryResponse.canGenerateExpenseReport
                tripsOfTheDayToRecyclerViewModels.add(
                    TripHistoryItemModel(
                        timeRangeForTheTrip,
                        distanceForTheTrip,
                        if (dal.getDriverInfo()?.isBlindProfile ?: false) {
                            SafetyColorResBucket.getTripHistorySafetyIndicatorDrawableByEnumOrdinal(
                                0
                            )
                        } else {
                            SafetyColorResBucket.getTripHistorySafetyIndicatorDrawableByEnumOrdinal(
                                tripHistoryResponse.safetyLevel
                            )
                        },
                        isLast,
                        tripHistoryResponse.tripSessionId,
                        tripHistoryResponse.safetyLevel,
                        tripHistoryResponse.startTime,
                        tripHistoryResponse.endTime,
                        tripHistoryResponse.tripModeType,
                        generateCSVAdded,
                        tripHistoryResponse.distanceInKm,
                        tripHistoryResponse.vehicleName
                    )
                )
            }
            // Trip rows are appended only after the header, giving header, trips, header, trips in
            // dataPackage.
            tripsOfTheDayToRecyclerViewModels.forEach {
                dataPackage.add(
                    TripHistoryItemsGroupHeaderModel(
                        it
                    )
                )
            }
        }
        // If the view is already gone, the built rows are dropped.
        getView()?.updateUi(dataPackage)
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    /**
     * Unregistering both event types stops the Dal from calling update after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        successDialog?.dismissIfShown()
        noInternetDialog?.dismissIfShown()
        progressBar?.dismissIfShown()
        dal.unregister(DalDataTypeEnum.TripsByPeriodUpdated, this)
        dal.unregister(DalDataTypeEnum.UpdateTripsDutyState, this)
        getView()?.onDestroy()
    }

    /**
     * A mode of 0 shows the nothing-selected dialog; every other value opens the mode-selection
     * dialog.
     */
    fun onModeClicked(inputMode: Int) {
        if (inputMode == 0) {
            getView()?.showNothingIsSelectedDialog(alertDialogHelper)
        } else {
            getView()?.showModeSelectionDialog(alertDialogHelper)
        }
    }

    override fun onResume(context: Context?) {
        super<GRBaseScreen>.onResume(context)
        // The toolbar's back arrow sends the hosting activity back.
        hostingActivity?.updateToolBarsByScreen(ScreensType.DutyStateManagement,
            object : SimpleTopToolBarListener() {

                override fun onBackArrowPressed() {
                    hostingActivity?.goBack()
                }
            })
        getView()?.onResume()
    }

    /**
     * Without driver info it returns before registering or requesting anything.
     */
    fun requestData(startDate: String?, endDate: String?, tripsMode: Int) {
        val relevantDriverInfo = dal.getDriverInfo() ?: return
        // Registration comes before the request so the TripsByPeriodUpdated result is not missed;
        // update removes it again, so each call registers afresh.
        dal.registerForUpdates(DalDataTypeEnum.TripsByPeriodUpdated, this)
        // Null dates pass through as null; others are converted to English-locale date strings
        // before the request.
        val convertedStartDate = startDate?.uiStringDateToEnglishLocale()
        val convertedEndDate = endDate?.uiStringDateToEnglishLocale()
        dal.getTripsByDateForTripsManagement(
            convertedStartDate,
            convertedEndDate,
            relevantDriverInfo.userId.toInt(),
            tripsMode
        )
    }

    fun requestUpdateTripsMode(tripIds: List<Int>, mode: Int) {
        // When offline, nothing is registered or sent and only the no-internet dialog appears.
        if (networkUtils.isNetworkingAvailable()) {
            dal.registerForUpdates(DalDataTypeEnum.UpdateTripsDutyState, this)
            dal.updateTripsDutyStateInServer(
                tripIds, mode
            )
            // The request is already sent at this point; the progress dialog is shown only when a
            // hosting activity exists.
            if (hostingActivity != null) {
                progressBar = progressBarHelper.makeProgressBar(
                    hostingActivity,
                    hostingActivity?.getString(R.string.please_wait)
                )
                progressBar?.show()
            }
        } else {
            if (hostingActivity != null) {
                noInternetDialog =
                    alertDialogHelper.makeNoInternetConnectionAvailableDialog(hostingActivity)
                noInternetDialog?.show()
            }
        }
    }

    /**
     * Asks the Dal to deliver update on the UI thread, which the dialog and view calls there rely
     * on.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    override fun update(ddte: DalDataTypeEnum?, notificationObject: Any?) {
        // Dismissed for either event, so a pending progress dialog closes whatever the outcome.
        progressBar?.dismissIfShown()
        if (ddte == DalDataTypeEnum.UpdateTripsDutyState) {
            dal.unregister(DalDataTypeEnum.UpdateTripsDutyState, this)
            // A DalOutcomes payload is treated as a failure; any other payload counts as success.
            if (notificationObject is DalOutcomes) {
                alertDialogHelper.showGeneralErrorDialog(activity)
            } else {
                // Refreshes the view with wasSelectionMode set, then confirms the change in a
                // one-button dialog whose button only dismisses it.
                getView()?.onResume(wasSelectionMode = true)
                successDialog = alertDialogHelper.makeOneButtonsDialog(
                    activity,
                    "",
                    activity.getString(R.string.trip_mode_change_done),
                    activity.getString(R.string.ok_uppercase),
                    { dialog, _ ->
                        dialog?.dismiss()
                    })
                successDialog?.show()
            }
        } else if (ddte == DalDataTypeEnum.TripsByPeriodUpdated) {
            dal.unregister(DalDataTypeEnum.TripsByPeriodUpdated, this)
            // On failure, a general error shows while the network is up, and the no-internet
            // dialog while it is down.
            if (notificationObject is DalOutcomes) {
                if (networkUtils.isNetworkingAvailable()) {
                    alertDialogHelper.showGeneralErrorDialog(activity)
                } else {
                    noInternetDialog =
                        alertDialogHelper.makeNoInternetConnectionAvailableDialog(activity)
                    noInternetDialog?.show()
                }
            } else if (notificationObject is List<*>) {
                processData(notificationObject as List<TripHistoryResponse>)
            }
        }
    }
}
