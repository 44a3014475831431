/*
 * Answers IDataProvider requests from local data instead of network calls, shaping several answers
 * by the user name last given to setCurrentLoggedInUserForUITesting. Most methods build a result
 * with a response type's getMock and either pass it to the callback before returning, post it to a
 * Handler after a delay, or call it from a block given to launchInMillis on a new Dispatchers.IO
 * scope. A few read JSON from the asset folder, a class-loader resource or the Configurator and
 * parse it with Gson. Many methods are empty and never call their callback. The user name must be
 * set before the user-dependent methods run, or their when expressions fall into the else branch.
 */
package com.elrelia.mobile.asimov.networking

import android.location.Location
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Pair

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.requestEntities.OpenSupportCaseEntity
import com.elrelia.mobile.asimov.core.networking.requestEntities.V5DutyState.V5DutyStateRequest
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmRegisterTokenRequest
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmUnregisterTokenRequest
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity
import com.elrelia.mobile.asimov.core.networking.requests.videos.VideosByUriRequest
import com.elrelia.mobile.asimov.core.networking.responses.AppInfo.AppInfo
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse
import com.elrelia.mobile.asimov.core.networking.responses.LogoutResponse
import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordResponse
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedRequest
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedResponse
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesResponse
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponseObject
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.distractedDriving.DistractedDrivingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventsByTypeBreakdown.EventsByTypeBreakDownResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.DriverRankingResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import com.elrelia.mobile.asimov.core.networking.responses.fcm.FcmTokenResponse
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse
import com.elrelia.mobile.asimov.core.networking.responses.speedCorrection.SpeedCorrectionResponse
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse
import com.elrelia.mobile.asimov.entities.NotificationEntity
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest
import com.elrelia.mobile.asimov.entities.tripDutyManagement.UpdateTripModeRequest
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.managers.accidentReportManager.network.response.AccidentSensorsResponse
import com.elrelia.mobile.asimov.networking.networkRequests.mobileParameters.MobileParametersRequest
import com.elrelia.mobile.asimov.networking.networkResponses.NotificationsBadgeCounterResponse
import com.elrelia.mobile.asimov.networking.networkResponses.SoundsResponse
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarksResponse
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParamsResponse
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParamsV2Response
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse
import com.elrelia.mobile.asimov.networking.networkResponses.postedSpeed.PsMetaDataResponse
import com.elrelia.mobile.asimov.networking.networkResponses.tripGeofences.TripGeofenceResponse
import com.elrelia.mobile.asimov.networking.networkResponses.v5DutyState.V5DutyStateResponse
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiModel
import com.elrelia.mobile.asimov.uiTests.enums.LoginUsers
import com.elrelia.mobile.asimov.uiTests.enums.LoginUsers.*
import com.elrelia.mobile.asimov.utilities.SystemUtils
import com.elrelia.mobile.asimov.utilities.launchInMillis

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * The only mutable state is loginUserName; each method builds fresh objects per call, so calls
 * share no result and a later call never sees an earlier response.
 */
class NetworkMockManager : IDataProvider {

    /**
     * Null until setCurrentLoggedInUserForUITesting runs, which is its only writer. Read by
     * getAddons, getCurrentUser, getDutyStateUiElements, getOuHierarchyTree, getSnapToRoadLocs,
     * getTripById, getTripsHistoryByDate and login, so changing the user between calls changes
     * what those return.
     */
    private var loginUserName: String? = null

    override fun getTripsDetails(driverId: Long?, dateFrom: String, dateTo: String, callback: NetworkManager.GeneralNetworkCallback<TripSummeryResponse>) {
        // The !! turns the Long? into a Long, so this goes on to getTripsDetailsForDriver below
        // instead of calling this method again. A null driverId throws NullPointerException here.
        getTripsDetailsForDriver(driverId!!,dateFrom,dateTo,callback)
    }

    /**
     * The synchronous overload returns null whatever the uuid or paging values, so callers must
     * handle a null list.
     */
    override fun getVehiclesBeacons(uuid: String, page: Int, pageSize: Int): MutableList<VehicleBeacon>? {
        return null
    }

    /**
     * The callback overload ignores uuid, page and pageSize and answers before returning, so a
     * caller sees onSuccess inside this call.
     */
    override fun getVehiclesBeacons(
        uuid: String,
        page: Int,
        pageSize: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<VehicleBeacon>>
    ) {
        // The list holds exactly one beacon whatever pageSize asks for; paging code that waits for
        // a short page to stop will stop after this first page.
        val array = ArrayList<VehicleBeacon>()
        array.add(VehicleBeacon.getMock())

        callback.onSuccess(array)
    }

    /**
     * Public but not part of the interface; the body is Unit, so the callback passed through
     * getTripsDetails is never invoked and its caller waits with no success or failure.
     */
    fun getTripsDetailsForDriver(
        driverId: Long,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<TripSummeryResponse>
    ) = Unit

    /**
     * Both password arguments are ignored; the answer does not depend on them.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        callback: NetworkManager.GeneralNetworkCallback<ChangePasswordResponse>
    ) {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, and the callback later runs on that same thread after 7000 ms. Nothing is
        // returned to cancel the post, so the callback fires even if the caller has gone away.
        Handler().postDelayed({ callback.onSuccess(ChangePasswordResponse(false, "")) }, 7000)
    }

    /**
     * userName is ignored; every caller gets the same SsoResponse.getMock() result, delivered
     * before the method returns.
     */
    override fun checkSsoNeeded(
        userName: String,
        callback: NetworkManager.GeneralNetworkCallback<SsoResponse>
    ) { callback.onSuccess(SsoResponse.getMock()) }

    /**
     * This and the next seven eventsBreakdownByType overloads have empty bodies, so their
     * callbacks are never invoked; screens that wait for a breakdown keep waiting.
     */
    override fun eventsBreakdownByTypeForDriverForDate(
        eventTypeIds: MutableList<Int>,
        driverId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForDriverForPeriod(
        eventTypeIds: MutableList<Int>,
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForOuForDriverForDate(
        filterByCurrentDuty: Boolean,
        eventTypeIds: MutableList<Int>,
        ouId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForOuForDriverForPeriod(
        filterByCurrentDuty: Boolean,
        eventTypeIds: MutableList<Int>,
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForOuForVehicleForDate(
        filterByCurrentDuty: Boolean,
        eventTypeIds: MutableList<Int>,
        ouId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForOuForVehicleForPeriod(
        filterByCurrentDuty: Boolean,
        eventTypeIds: MutableList<Int>,
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForVehicleForDate(
        eventTypeIds: MutableList<Int>,
        vehicleId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    override fun eventsBreakdownByTypeForVehicleForPeriod(
        eventTypeIds: MutableList<Int>,
        vehicleId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>>
    ) = Unit

    /**
     * Passes the current loginUserName, possibly null, to Addons.getMock, so the add-on list
     * follows whichever user was set last.
     */
    override fun getAddons(callback: NetworkManager.GeneralNetworkCallback<MutableList<Addons>>) {
        callback.onSuccess(Addons.getMock(loginUserName))
    }

    /**
     * Empty body; the AppInfo callback is never called.
     */
    override fun getApplicationGeneralInfo(callback: NetworkManager.GeneralNetworkCallback<AppInfo>) = Unit

    /**
     * Returns null as the Call, so callers cannot cancel; the callback is the only way the result
     * arrives.
     */
    override fun getAssociatedDriverInfo(
        personalId: String,
        callback: NetworkManager.GeneralNetworkCallback<AssociatedDriverInfoResponse>
    ): Call<AssociatedDriverInfoResponse>? {
        // A new scope is created per call and not kept, so this class has no way to cancel the
        // pending block. The scope is built on Dispatchers.IO, so any coroutine launched from it
        // runs off the main thread unless launchInMillis switches context; UI callers should hop
        // back themselves.
        CoroutineScope(Dispatchers.IO).launchInMillis(7000) {
            callback.onSuccess(AssociatedDriverInfoResponse.getMock())
        }
        // Returned right away, before the callback block has run.
        return null
    }

    /**
     * This and the next three compliance-event methods call onSuccess with the shared
     * ComplianceEventsResponse.mock before returning null, so the callback has already run by the
     * time the caller gets the null Call. Arguments such as driverId or dates are ignored.
     */
    override fun getComplianceEventsForDriverByDate(
        driverId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse>
    ): Call<ComplianceEventsResponse>? {
        // The same mock instance is handed out on every call, so a caller that mutates it changes
        // what later callers receive.
        callback.onSuccess(ComplianceEventsResponse.mock)
        return null
    }

    override fun getComplianceEventsForDriverByPeriod(
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse>
    ): Call<ComplianceEventsResponse>? {
        callback.onSuccess(ComplianceEventsResponse.mock)
        return null
    }

    override fun getComplianceEventsForOuByDate(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse>
    ): Call<ComplianceEventsResponse>? {
        callback.onSuccess(ComplianceEventsResponse.mock)
        return null
    }

    override fun getComplianceEventsForOuByPeriod(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse>
    ): Call<ComplianceEventsResponse>? {
        callback.onSuccess(ComplianceEventsResponse.mock)
        return null
    }

    /**
     * Returns a one-element list built from DriverInfo.getMock with the current loginUserName.
     */
    override fun getCurrentUser(callback: NetworkManager.GeneralNetworkCallback<MutableList<DriverInfo>>) {
        val list = mutableListOf<DriverInfo>()
        list.add(DriverInfo.getMock(loginUserName))
        callback.onSuccess(list)
    }

    /**
     * Driver and OU distracted-driving overrides all answer with a one-element list before
     * returning; ids, dates and periodDays are ignored.
     */
    override fun getDistractedDrivingRateForDriverByDate(
        driverId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DistractedDrivingRateResponse>>
    ) {
        val list = mutableListOf<DistractedDrivingRateResponse>()
        list.add(DistractedDrivingRateResponse.getMock())
        callback.onSuccess(list)
    }

    override fun getDistractedDrivingRateForDriverByPeriod(
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DistractedDrivingRateResponse>>
    ) {
        val list = mutableListOf<DistractedDrivingRateResponse>()
        list.add(DistractedDrivingRateResponse.getMock())
        callback.onSuccess(list)
    }

    override fun getDistractedDrivingRateForOuByDate(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DistractedDrivingRateResponse>>
    ) {
        val list = mutableListOf<DistractedDrivingRateResponse>()
        list.add(DistractedDrivingRateResponse.getMock())
        callback.onSuccess(list)
    }

    /**
     * Not an override; a public no-op whose callback is nullable and never called.
     */
    fun getDistractedDrivingRateForOuByDateForVehicle(
        ouId: Int,
        startDate: String?,
        endDate: String?,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DistractedDrivingRateResponse>>?
    ) = Unit

    override fun getDistractedDrivingRateForOuByPeriod(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DistractedDrivingRateResponse>>
    ) {
        val list = mutableListOf<DistractedDrivingRateResponse>()
        list.add(DistractedDrivingRateResponse.getMock())
        callback.onSuccess(list)
    }

    /**
     * Not an override either; the period variant for vehicles does nothing.
     */
    fun getDistractedDrivingRateForOuByPeriodForVehicle(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DistractedDrivingRateResponse>>?
    ) = Unit

    /**
     * Uses getMockData rather than getMock; the date range is not used.
     */
    override fun getDriverRankingByPeriod(
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<DriverRankingResponse>>
    ) {
        val list = mutableListOf<DriverRankingResponse>()
        list.add(DriverRankingResponse.getMockData())
        callback.onSuccess(list)
    }

    /**
     * Builds the list of duty statuses offered to the current user. For example,
     * DriverWithNoOffDuty yields OnDuty, Personal, Passenger. A null or unlisted user falls into
     * else and gets an empty list, which is still sent as success rather than failure.
     */
    override fun getDutyStateUiElements(callback: NetworkManager.GeneralNetworkCallback<DutyStateElementsResponse>) {
        // Filled in a fixed order, OnDuty then Personal then Passenger then OffDuty, with some
        // entries skipped; code that renders statuses by index sees that order.
        val availableStatuses = mutableListOf<String>()

        // LoginUsers.getByUserName maps the stored name to an enum entry; each entry must appear
        // in at most one branch, since a when takes the first match.
        when (LoginUsers.getByUserName(loginUserName)) {
            // These users get all four statuses.
            DriverBp, DemoDriver, DemoDriverManager, DriverNoTrips, DriverManagerNoTripsForDriver, BeaconDriver,
            BeaconDriverManager, DemoDriverWithExtendedDriverSafetyScore, DemoDriverChangePassword,
            DemoDriverHasSessionData, DowDemoDriverUser -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("Personal")
                availableStatuses.add("Passenger")
                availableStatuses.add("OffDuty")
            }
            // These users get no Personal status: OnDuty, Passenger, OffDuty.
            DriverManagerNoPersonal, BeaconWithNoPersonal,
            BeaconDriverManagerWithNoPersonal, DemoDriverNoExpenseReport, DriverWithNoPersonal2, DriverWithNoPersonal -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("Passenger")
                availableStatuses.add("OffDuty")
            }
            // These users get no Passenger status: OnDuty, Personal, OffDuty.
            DriverWithNoPassenger, BeaconDriverManager2, BeaconDriver2, DriverManagerNoTrips -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("Personal")
                availableStatuses.add("OffDuty")
            }
            // Only OffDuty is left out here.
            DriverWithNoOffDuty -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("Personal")
                availableStatuses.add("Passenger")
            }
            // A single status; any screen that offers switching sees nothing to switch to.
            DriverWithOnlyOnDuty -> {
                availableStatuses.add("OnDuty")
            }
            // Two statuses, OnDuty and Personal.
            DriverWithOnDutyAndPersonal -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("Personal")
            }
            // Two statuses, OnDuty and Passenger.
            DriverWithOnDutyAndPassenger -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("Passenger")
            }
            // Two statuses, OnDuty and OffDuty.
            DriverWithOnDutyAndOffDuty -> {
                availableStatuses.add("OnDuty")
                availableStatuses.add("OffDuty")
            }
            else -> { /*ignore*/ }
        }
        // Built after the when, so every user, matched or not, reaches onSuccess.
        val response = DutyStateElementsResponse()
        response.availableStatuses = availableStatuses
        callback.onSuccess(response)
    }

    /**
     * Parses the JSON text stored in the Configurator under the key dvirUi into a DvirUiModel.
     */
    override fun getDvirForm(callback: NetworkManager.GeneralNetworkCallback<DvirUiModel?>) {
        val configurator = Configurator.get()
        // If the key holds no value, Gson returns null for null input, which the nullable callback
        // type allows.
        val dvirUiModelJson = configurator.getString("dvirUi")
        val gson = Gson()
        // Malformed JSON makes fromJson throw, and the exception goes to the caller instead of
        // onFail.
        val dvirUi = gson.fromJson(dvirUiModelJson, DvirUiModel::class.java)
        callback.onSuccess(dvirUi)
    }

    /**
     * Empty body; DynamicAttributesResponse is never delivered.
     */
    override fun getDynamicAttributes(
        callback: NetworkManager.GeneralNetworkCallback<DynamicAttributesResponse>
    ) {
    }

    /**
     * Empty body; the metadata callback is never called.
     */
    override fun getDynamicAttributesMetaData(
        callback: NetworkManager.GeneralNetworkCallback<DynamicAttributesMetadataResponse>
    ) {
    }

    /**
     * The four driver and OU event-distribution methods that return a Call answer with one mock
     * entry before returning null; their ForVehicle counterparts are no-ops.
     */
    override fun getEventDistributionForDriverByDate(
        driverId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ): Call<MutableList<EventDistributionResponse>>? {
        // A fresh list per call, so callers may modify it without affecting later calls.
        val list = mutableListOf<EventDistributionResponse>()
        list.add(EventDistributionResponse.getMock())
        callback.onSuccess(list)
        // Null is returned after the callback has already run.
        return null
    }

    /**
     * No-op; callers expecting per-vehicle distribution never get an answer.
     */
    override fun getEventDistributionForDriverByDateForVehicle(
        vehicleId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ) = Unit

    /**
     * Same as the by-date variant: periodDays is ignored.
     */
    override fun getEventDistributionForDriverByPeriod(
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ): Call<MutableList<EventDistributionResponse>>? {
        val list = mutableListOf<EventDistributionResponse>()
        list.add(EventDistributionResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getEventDistributionForDriverByPeriodForVehicle(
        vehicleId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ) = Unit

    /**
     * OU by date; ouId and dates are ignored.
     */
    override fun getEventDistributionForOuByDate(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ): Call<MutableList<EventDistributionResponse>>? {
        val list = mutableListOf<EventDistributionResponse>()
        list.add(EventDistributionResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getEventDistributionForOuByDateForVehicle(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ) = Unit

    /**
     * OU by period; answers with the same one-entry list.
     */
    override fun getEventDistributionForOuByPeriod(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ): Call<MutableList<EventDistributionResponse>>? {
        val list = mutableListOf<EventDistributionResponse>()
        list.add(EventDistributionResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getEventDistributionForOuByPeriodForVehicle(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<EventDistributionResponse>>
    ) = Unit

    /**
     * Empty; posted speed limits are never returned for the given geohash requests.
     */
    override fun getGeoHashSpeedLimit(
        request: List<PostedSpeedRequest>,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<PostedSpeedResponse>>
    ) = Unit

    /**
     * Empty; the ElreliaInfo callback is never called.
     */
    override fun getElreliaInfo(
        callback: NetworkManager.GeneralNetworkCallback<ElreliaInfo?>
    ) = Unit

    /**
     * Driver and OU idling-rate methods that return a Call answer with a one-entry list before
     * returning null; the ForVehicle variants below are no-ops.
     */
    override fun getIdlingRateForDriverByDate(
        driverId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ): Call<MutableList<IdlingRateResponse>>? {
        val list = mutableListOf<IdlingRateResponse>()
        list.add(IdlingRateResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getIdlingRateForDriverByDateForVehicle(
        vehicleId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ) = Unit

    /**
     * Same one-entry answer as the by-date variant; periodDays is ignored.
     */
    override fun getIdlingRateForDriverByPeriod(
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ): Call<MutableList<IdlingRateResponse>>? {
        val list = mutableListOf<IdlingRateResponse>()
        list.add(IdlingRateResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getIdlingRateForDriverByPeriodForVehicle(
        vehicleId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ) = Unit

    /**
     * OU by date; ouId and the dates do not change the result.
     */
    override fun getIdlingRateForOuByDate(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ): Call<MutableList<IdlingRateResponse>>? {
        val list = mutableListOf<IdlingRateResponse>()
        list.add(IdlingRateResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getIdlingRateForOuByDateForVehicle(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ) = Unit

    /**
     * OU by period; same single-entry list.
     */
    override fun getIdlingRateForOuByPeriod(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ): Call<MutableList<IdlingRateResponse>>? {
        val list = mutableListOf<IdlingRateResponse>()
        list.add(IdlingRateResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * No-op.
     */
    override fun getIdlingRateForOuByPeriodForVehicle(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<IdlingRateResponse>>
    ) = Unit

    /**
     * Empty; idling thresholds are never delivered.
     */
    override fun getIdlingThresholds(
        callback: NetworkManager.GeneralNetworkCallback<IdlingThresholds?>
    ) = Unit

    /**
     * Returns the caller's own Location next to the landmarks, so callers pairing responses with
     * requests by Location still match; languageSymbol is ignored.
     */
    override fun getLandmarks(
        location: Location,
        languageSymbol: String,
        callback: NetworkManager.GeneralNetworkCallback<Pair<LandmarksResponse?, Location?>?>
    ) { callback.onSuccess(Pair(LandmarksResponse.getMock(), location)) }

    /**
     * Always produces six tracked vehicles from six getMock calls.
     */
    override fun getLiveVehicles(callback: NetworkManager.GeneralNetworkCallback<LiveVehicleResponseObject>): Call<LiveVehicleResponseObject>? {
        // Each getMock call is separate, so the six entries are separate objects.
        val list = mutableListOf<LiveVehicleResponse>()
        list.add(LiveVehicleResponse.getMock())
        list.add(LiveVehicleResponse.getMock())
        list.add(LiveVehicleResponse.getMock())
        list.add(LiveVehicleResponse.getMock())
        list.add(LiveVehicleResponse.getMock())
        list.add(LiveVehicleResponse.getMock())

        // Reset after the six calls, so the next call of this method finds MOCK_COUNTER at 0 again
        // rather than where these calls left it.
        LiveVehicleResponse.MOCK_COUNTER = 0

        // The list is set as trackedVehicles on a new response object each call.
        val liveVehicleResponseObject = LiveVehicleResponseObject()
        liveVehicleResponseObject.trackedVehicles = list

        // Delivered before returning, on the caller's thread.
        callback.onSuccess(liveVehicleResponseObject)

        // Null, since no request is made.
        return null
    }

    /**
     * Empty; the MobileDevice list callback is never called.
     */
    override fun getMobileDevice(callback: NetworkManager.GeneralNetworkCallback<MutableList<MobileDevice>>) = Unit

    /**
     * Empty; no BT devices are returned.
     */
    override fun getMobileDeviceBTDevices(callback: NetworkManager.GeneralNetworkCallback<MutableList<BTDevice>>) = Unit

    /**
     * Answers before returning with MobileMetaDataV4.getMock().
     */
    override fun getMobileMetaDataV4(callback: NetworkManager.GeneralNetworkCallback<MobileMetaDataV4>) {
        callback.onSuccess(MobileMetaDataV4.getMock())
    }

    /**
     * vehicleIds and parametersToRequest are ignored; the same shared mock is returned.
     */
    override fun getMobileParametersV2(
        vehicleIds: MutableList<String>,
        parametersToRequest: MutableList<String>,
        callback: NetworkManager.GeneralNetworkCallback<MobileParamsV2Response>
    ) {
        // Uses a 2000 ms argument to launchInMillis on a new IO scope, so the callback does not
        // run inside this call.
        CoroutineScope(Dispatchers.IO).launchInMillis(2000) {
            callback.onSuccess(MobileParamsV2Response.mock)
        }
    }

    /**
     * Empty; the MobileParamsResponse callback is never called.
     */
    override fun getMobileParams(
        request: MobileParametersRequest,
        callback: NetworkManager.GeneralNetworkCallback<MobileParamsResponse>
    )  = Unit

    /**
     * Like changePassword, needs a Looper on the calling thread; the data arrives on that thread
     * after 2000 ms.
     */
    override fun getNotificationCenterData(callback: NetworkManager.GeneralNetworkCallback<MutableList<NotificationEntity>>) {
        // getMockData is evaluated inside the posted runnable, so it runs when the post fires, not
        // when this method is called.
        Handler().postDelayed({ callback.onSuccess(NotificationEntity.getMockData()) }, 2000)
    }

    /**
     * Empty; hot spots are never returned.
     */
    override fun getOUHotSpots(
        ouId: Int,
        slices: String,
        callback: NetworkManager.GeneralNetworkCallback<HotspotsResponse>
    ) = Unit

    /**
     * Chooses an asset file by user, reads it and parses it into OuHierarchyResponse; ouId is
     * ignored.
     */
    override fun getOuHierarchyTree(
        ouId: Int,
        callback: NetworkManager.GeneralNetworkCallback<OuHierarchyResponse>
    ) {

        // The when yields the file name and let receives it as it; DemoManager and QlDemo share
        // the same file.
        when (LoginUsers.getByUserName(loginUserName)) {
            LoginUsers.DemoManager -> "live_map_ou_tree_mock"
            LoginUsers.DemoDriverManager -> "live_map_ou_tree_with_no_childrens_mock"
            // Any other user maps to the empty string, which the isEmpty check below uses to skip
            // the callback entirely.
            LoginUsers.QlDemo -> "live_map_ou_tree_mock"
            else -> ""
        }.let {
            // Stays empty if the read throws, so parsing then sees empty input.
            var file = ""
            // The date pattern must match date fields in the asset JSON; a date written another
            // way makes fromJson throw.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
            // With an empty name, no file is read and neither onSuccess nor onFail is called.
            if(!TextUtils.isEmpty(it)) {
                try {
                    // The ?: turns a null read result into the empty string.
                    file = SystemUtils.readToStringFromAssetFolder("mockData/$it") ?: ""
                } catch (ex : Exception){
                    // The failure is only printed; execution continues to the parse with empty
                    // text.
                    ex.printStackTrace()
                }
                // Gson returns null for empty input, so a failed read still goes to onSuccess and
                // never to onFail.
                callback.onSuccess(gson.fromJson(file, OuHierarchyResponse::class.java))
            }
        }
    }

    /**
     * Answers before returning with OuInfo.getMock().
     */
    override fun getOuInfo(callback: NetworkManager.GeneralNetworkCallback<OuInfo?>) {
        callback.onSuccess(OuInfo.getMock())
    }

    /**
     * Empty; per-vehicle safety levels by date are never delivered.
     */
    override fun getOuSafetyLevelsDistributionByDateForVehicle(
        vehicleId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyLevelsDistributionResponse>>
    ) = Unit

    /**
     * Empty; the period variant is never answered.
     */
    override fun getOuSafetyLevelsDistributionByPeriodForVehicle(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyLevelsDistributionResponse>>
    ) = Unit

    /**
     * Wraps the single Prefernces.getMock() result in a new list.
     */
    override fun getPrefernces(
        callback: NetworkManager.GeneralNetworkCallback<MutableList<Prefernces>?>
    ) {
        val list = mutableListOf<Prefernces>()
        list.add(Prefernces.getMock())
        callback.onSuccess(list)
    }

    /**
     * Answers before returning with PsMetaDataResponse.getMock().
     */
    override fun getPsThresholds(
        callback: NetworkManager.GeneralNetworkCallback<PsMetaDataResponse?>
    ) {
        callback.onSuccess(PsMetaDataResponse.getMock())
    }

    /**
     * ouId is ignored; the callback runs before null is returned.
     */
    override fun getRankingboardByOuId(
        ouId: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<RankboardResponse>>
    ): Call<MutableList<RankboardResponse>>? {
        val list = mutableListOf<RankboardResponse>()
        list.add(RankboardResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * One-entry list by date; ouId and the range are ignored.
     */
    override fun getSafetyLevelsDistributionForOuByDate(
        ouId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyLevelsDistributionResponse>>
    ): Call<MutableList<SafetyLevelsDistributionResponse>>? {
        val list = mutableListOf<SafetyLevelsDistributionResponse>()
        list.add(SafetyLevelsDistributionResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * Same one-entry list for the period variant.
     */
    override fun getSafetyLevelsForOuByPeriod(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyLevelsDistributionResponse>>
    ): Call<MutableList<SafetyLevelsDistributionResponse>>? {
        val list = mutableListOf<SafetyLevelsDistributionResponse>()
        list.add(SafetyLevelsDistributionResponse.getMock())
        callback.onSuccess(list)
        return null
    }

    /**
     * The four non-vehicle safety-score methods answer after 8000 ms through a Handler, so they
     * need a Looper on the calling thread.
     */
    override fun getSafetyScoreForDriverByDate(
        driverId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ): Call<MutableList<SafetyScoreResponse>>? {
        // The list is built inside the runnable, so each post creates its own list when it fires.
        Handler().postDelayed({
            val list = mutableListOf<SafetyScoreResponse>()
            list.add(SafetyScoreResponse.getMock())
            callback.onSuccess(list)

        }, 8000)
        // Returned immediately; the callback runs about 8000 ms later.
        return null
    }

    /**
     * Empty; the per-vehicle by-date score is never delivered.
     */
    override fun getSafetyScoreForDriverByDateForVehicle(
        driverId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ) = Unit

    /**
     * Same 8000 ms Handler path as the by-date variant.
     */
    override fun getSafetyScoreForDriverByPeriod(
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ): Call<MutableList<SafetyScoreResponse>>? {
        // The list is built when the post fires, not when the method is called.
        Handler().postDelayed({
            val list = mutableListOf<SafetyScoreResponse>()
            list.add(SafetyScoreResponse.getMock())
            callback.onSuccess(list)

        }, 8000)
        return null
    }

    /**
     * Empty.
     */
    override fun getSafetyScoreForDriverByPeriodForVehicle(
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ) = Unit

    /**
     * OU by date; same delayed single-entry answer.
     */
    override fun getSafetyScoreForOuByDate(
        ouId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ): Call<MutableList<SafetyScoreResponse>>? {
        // Posted to the calling thread's Looper.
        Handler().postDelayed({
            val list = mutableListOf<SafetyScoreResponse>()
            list.add(SafetyScoreResponse.getMock())
            callback.onSuccess(list)

        }, 8000)
        return null
    }

    /**
     * Empty.
     */
    override fun getSafetyScoreForOuByDateForVehicle(
        vehicleId: Int,
        fromDate: String,
        toDate: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ) = Unit

    /**
     * OU by period; same delayed single-entry answer.
     */
    override fun getSafetyScoreForOuByPeriod(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ): Call<MutableList<SafetyScoreResponse>>? {
        Handler().postDelayed({
            val list = mutableListOf<SafetyScoreResponse>()
            list.add(SafetyScoreResponse.getMock())
            callback.onSuccess(list)

        }, 8000)
        return null
    }

    /**
     * Empty.
     */
    override fun getSafetyScoreForOuByPeriodForVehicle(
        ouId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<SafetyScoreResponse>>
    ) = Unit

    /**
     * Empty; accident sensor data is never delivered.
     */
    override fun getSensorsData(
        trip: Int,
        start: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<AccidentSensorsResponse?>
    ) = Unit

    /**
     * Both parameters are nullable; a null callback means nothing is reported.
     */
    override fun getSignedVideosByUri(request: VideosByUriRequest?, callback: NetworkManager.GeneralNetworkCallback<VideosResponse>?): Call<VideosResponse>? {
        // The safe call drops the result when callback is null, after the 3000 ms argument passed
        // to launchInMillis.
        CoroutineScope(Dispatchers.IO).launchInMillis(3000) {
            callback?.onSuccess(VideosResponse.getMock())
        }
        // Null is returned before the block runs.
        return null
    }

    /**
     * listOfLocations is ignored; the result depends only on the current user.
     */
    override fun getSnapToRoadLocs(
        listOfLocations: ArrayList<LatLng>,
        callback: NetworkManager.GeneralNetworkCallback<SnapToRoadResponse?>
    ) {
        // Built for every call but only sent in the DriverNoTrips branch.
        val resp = SnapToRoadResponse()

        // Users in the first group get parsed route data, DriverNoTrips gets an empty response,
        // and all others get no callback at all.
        when(LoginUsers.getByUserName(loginUserName)) {
            // The same user group as in getTripsHistoryByDate, so these users get both history and
            // snapped routes.
            DriverBp, DemoDriver, DriverWithNoPersonal, V5Driver, V5DriverManager, DriverWithNoDuty, DemoDriverManager, DemoDriverTripWithNoEvents-> {
                // Date pattern for any Date fields in the resource JSON.
                val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
                // Kept nullable so the finally block can close it only if opening succeeded.
                var reader: InputStreamReader? = null
                // Loads from the class-loader resources, not the asset folder used by the other
                // file reads.
                try {
                    // getResourceAsStream returns null if the resource is absent.
                    val stream =
                        NetworkMockManager::class.java.classLoader.getResourceAsStream("ui_tests_trip_summary_snap_to_road_mock_data")
                    // Decodes the stream as UTF-8 regardless of platform default.
                    reader = InputStreamReader(stream, StandardCharsets.UTF_8)
                } catch (e: Exception) {
                    // An opening failure is only printed; reader stays null and parsing still
                    // runs.
                    e.printStackTrace()
                }
                // The try expression's value is the parsed response; finally runs whether parsing
                // returns or throws.
                val snapResponse = try {
                    // Gson reads straight from the reader, so the resource is not held as one
                    // string first.
                    gson.fromJson(reader, SnapToRoadResponse::class.java)
                } finally {
                    // Closing here also closes the underlying stream; a parse exception still
                    // propagates to the caller after the close.
                    reader?.close()
                }
                // Sent on the caller's thread before returning.
                callback.onSuccess(snapResponse)
            }
            // DriverNoTrips gets the empty SnapToRoadResponse built above.
            LoginUsers.DriverNoTrips -> callback.onSuccess(resp)
            else -> { /* ignore */}
        }
    }

    /**
     * Empty; the sounds callback is never called.
     */
    override fun getSounds(callback: NetworkManager.GeneralNetworkCallback<SoundsResponse?>) = Unit

    /**
     * Empty; terms of use are never delivered.
     */
    override fun getTermsOfuse(callback: NetworkManager.GeneralNetworkCallback<TermsGetResponse?>) = Unit

    /**
     * Empty; tracked vehicle data never arrives.
     */
    override fun getTrackedVehicle(vehicleId: Int, callback: NetworkManager.GeneralNetworkCallback<LiveVehicleResponse>) = Unit

    /**
     * tripId and both dates are ignored; the trip is read from an asset file chosen by user.
     */
    override fun getTripById(
        tripId: Long,
        startDate: Date,
        endDate: Date,
        callback: NetworkManager.GeneralNetworkCallback<TripSummeryResponse>
    ) {

        // DemoDriverTripWithNoEvents gets the no-events file; every other user, including a null
        // one, gets the default file.
        val fileName = when(LoginUsers.getByUserName(loginUserName)) {
            DemoDriverTripWithNoEvents -> "ui_tests_trip_summary_no_events_mock_data"
            else -> "ui_tests_trip_summary_mock_data"
        }

        if(!TextUtils.isEmpty(fileName)) {
            // Stays empty if the read throws, so parsing then sees empty input.
            var file = ""
            // Date pattern for Date fields inside the trip JSON.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
            // Errors here are swallowed without printing, unlike getOuHierarchyTree and
            // getTripsHistoryByDate.
            try {
                // The ?: turns a null read result into the empty string.
                file = SystemUtils.readToStringFromAssetFolder("mockData/$fileName") ?: ""
            } catch (ex : Exception){}
            // Gson returns null for empty input, so a failed read reaches onSuccess and not
            // onFail.
            callback.onSuccess(gson.fromJson(file, TripSummeryResponse::class.java))
        }

    }

    /**
     * Empty; trip geofences are never delivered.
     */
    override fun getTripGeoFences(callback: NetworkManager.GeneralNetworkCallback<MutableList<TripGeofenceResponse>>) = Unit

    /**
     * The four trip-stats methods answer with a one-entry list before returning; ids and dates are
     * ignored.
     */
    override fun getTripStatsForDriverByDate(
        driverId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripSummaryWidgetResponse>>
    ) {
        val list = mutableListOf<TripSummaryWidgetResponse>()
        list.add(TripSummaryWidgetResponse.getMock())
        callback.onSuccess(list)
    }

    /**
     * Takes no period argument; same single-entry answer.
     */
    override fun getTripStatsForDriverByPeriod(
        driverId: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripSummaryWidgetResponse>>
    ) {
        val list = mutableListOf<TripSummaryWidgetResponse>()
        list.add(TripSummaryWidgetResponse.getMock())
        callback.onSuccess(list)
    }

    /**
     * OU by date; same list shape.
     */
    override fun getTripStatsForOuByDate(
        ouId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripSummaryWidgetResponse>>
    ) {
        val list = mutableListOf<TripSummaryWidgetResponse>()
        list.add(TripSummaryWidgetResponse.getMock())
        callback.onSuccess(list)
    }

    /**
     * OU by period; same list shape.
     */
    override fun getTripStatsForOuByPeriod(
        ouId: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripSummaryWidgetResponse>>
    ) {
        val list = mutableListOf<TripSummaryWidgetResponse>()
        list.add(TripSummaryWidgetResponse.getMock())
        callback.onSuccess(list)
    }

    /**
     * Every argument is ignored; only the current user picks among parsed history, an empty list,
     * or no callback.
     */
    override fun getTripsHistoryByDate(
        deviceTypes: ArrayList<String>,
        driverId: Int,
        dateFrom: String,
        dateTo: String,
        mode: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripHistoryResponse>>
    ): Call<MutableList<TripHistoryResponse>>? {

        // Sent only to DriverNoTrips; the other branches ignore it.
        val list = mutableListOf<TripHistoryResponse>()

        // An unmatched or null user falls into else and gets no callback.
        when(LoginUsers.getByUserName(loginUserName)) {
            // Same user group as getSnapToRoadLocs.
            DriverBp, DemoDriver, DriverWithNoPersonal, V5Driver, V5DriverManager, DriverWithNoDuty, DemoDriverManager, DemoDriverTripWithNoEvents-> {
                // Date pattern for Date fields in the history JSON.
                val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
                // The try expression prints any exception and yields the empty string, and the
                // outer ?: covers a null read result, so file is never null.
                val file = (try { SystemUtils.readToStringFromAssetFolder("mockData/ui_tests_trip_history_mock_data")} catch (e: Exception) { e.printStackTrace(); "" }) ?: ""
                // The TypeToken keeps the generic element type at runtime; with a raw list type
                // Gson would build maps instead of TripHistoryResponse objects.
                val listType = object : TypeToken<MutableList<TripHistoryResponse>>() {}.type
                // Empty text makes fromJson return null, which then reaches onSuccess.
                callback.onSuccess(gson.fromJson(file, listType))
            }

            // An empty list here, unlike else, still triggers onSuccess.
            LoginUsers.DriverNoTrips -> callback.onSuccess(list)
            else -> { /* ignore */}
        }
        // Null is returned after the callback has already run.
        return null
    }

    /**
     * Returns null and never calls the callback.
     */
    override fun getTripsHistoryByDateForVehicle(
        deviceTypes: ArrayList<String>,
        driverId: Int,
        dateFrom: String,
        dateTo: String,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripHistoryResponse>>
    ): Call<MutableList<TripHistoryResponse>>? = null

    /**
     * Empty; period history is never delivered.
     */
    override fun getTripsHistoryByPeriod(
        deviceTypes: ArrayList<String>,
        driverId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripHistoryResponse>>
    ) = Unit

    /**
     * Empty.
     */
    override fun getTripsHistoryByPeriodForVehicle(
        deviceTypes: ArrayList<String>,
        vehicleId: Int,
        periodDays: Int,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<TripHistoryResponse>>
    ) = Unit

    /**
     * Empty; the badge counter is never reported.
     */
    override fun getUnexposedNotificationsCountForUser(callback: NetworkManager.GeneralNetworkCallback<NotificationsBadgeCounterResponse>) = Unit

    /**
     * Answers before returning with UserSettings.getMock().
     */
    override fun getUserSettings(
        callback: NetworkManager.GeneralNetworkCallback<UserSettings?>
    ) { callback.onSuccess(UserSettings.getMock()) }

    /**
     * Empty; the V5 duty state is never delivered.
     */
    override fun getV5DutyState(callback: NetworkManager.GeneralNetworkCallback<V5DutyStateResponse>) = Unit

    /**
     * vehicleId and parameters are ignored; VehicleParameter.getMock supplies the whole list.
     */
    override fun getVehicleParameters(
        vehicleId: Int,
        parameters: MutableList<String>,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<VehicleParameter>>
    ) { callback.onSuccess(VehicleParameter.getMock()) }

    /**
     * The synchronous variant always returns null, so callers must handle a missing list.
     */
    override fun getVehicleParametersSynchroniously(
        vehicleId: Int,
        params: MutableList<String>
    ): MutableList<VehicleParameter>? = null

    /**
     * Every filter argument and isDownloadOUHierarchy are ignored; one VehicleInfo is returned.
     */
    override fun getVehicles(
        associatedUsers: MutableList<Int>,
        vehiclesId: MutableList<Int>,
        vehicleIdentifiers: MutableList<String>,
        isDownloadOUHierarchy: Boolean,
        callback: NetworkManager.GeneralNetworkCallback<MutableList<VehicleInfo>>
    ) {
        val list = mutableListOf<VehicleInfo>()
        list.add(VehicleInfo.getMock())
        callback.onSuccess(list)
    }

    /**
     * Same single-vehicle list as getVehicles.
     */
    override fun getVehiclesInfo(callback: NetworkManager.GeneralNetworkCallback<MutableList<VehicleInfo>>) {
        val list = mutableListOf<VehicleInfo>()
        list.add(VehicleInfo.getMock())
        callback.onSuccess(list)
    }

    /**
     * Empty; versions info is never delivered.
     */
    override fun getVersions(callback: NetworkManager.GeneralNetworkCallback<VersionsInfo?>) = Unit

    /**
     * Empty; the Vsp callback is never called.
     */
    override fun getVsp(vspId: Int, callback: NetworkManager.GeneralNetworkCallback<Vsp>) = Unit

    /**
     * Always false, whatever path is asked about.
     */
    override fun isUploadingFile(filePath: String): Boolean = false

    /**
     * userName and password are ignored; the token depends on loginUserName, so
     * setCurrentLoggedInUserForUITesting must run before login for the token to match the intended
     * user.
     */
    override fun login(userName: String, password: String, callback: NetworkManager.GeneralNetworkCallback<TokenResponse?>) {
        // The 7000 ms argument and new IO scope mean the callback does not arrive inside this
        // call.
        CoroutineScope(Dispatchers.IO).launchInMillis(7000) {
            callback.onSuccess(TokenResponse.getMock(loginUserName))
        }
    }

    /**
     * Empty; logout never reports back.
     */
    override fun logout(
        token: String,
        callback: NetworkManager.GeneralNetworkCallback<LogoutResponse>
    ) = Unit

    /**
     * All filters, sorting and paging are ignored; OuEntity.getMockData() is returned before null,
     * so repeating the call with a later page gives the same page again.
     */
    override fun mobileSearchEntities(
        ouId: Int,
        onDutyDrivers: Boolean,
        offDutyDrivers: Boolean,
        passengerDrivers: Boolean,
        term: String,
        isAsc: Boolean,
        dutyStatus: String,
        sortBy: String,
        includeSubOu: Boolean,
        page: Int,
        pageSize: Int,
        callback: NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>>
    ): Call<PaginatedListResponse<OuEntity>>? {
        // Delivered on the caller's thread before the null return.
        callback.onSuccess(OuEntity.getMockData())
        return null
    }

    /**
     * The V2 variant also ignores its safety date range and returns the same data as
     * mobileSearchEntities.
     */
    override fun mobileSearchEntitiesV2(
        ouId: Int,
        safetyStartDate: String,
        safetyEndDate: String,
        onDutyDrivers: Boolean,
        offDutyDrivers: Boolean,
        passengerDrivers: Boolean,
        term: String,
        isAsc: Boolean,
        dutyStatus: String,
        sortBy: String,
        includeSubOu: Boolean,
        page: Int,
        pageSize: Int,
        callback: NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>>
    ): Call<PaginatedListResponse<OuEntity>>? {
        // Same answer and timing as the first search method.
        callback.onSuccess(OuEntity.getMockData())
        return null
    }

    /**
     * Empty; a speed correction case is never answered.
     */
    override fun openSpeedCorrectionCase(
        entity: SpeedCorrectionRequestEntity,
        callback: NetworkManager.GeneralNetworkCallback<SpeedCorrectionResponse>
    ) = Unit

    /**
     * Empty; the nullable callback is never called.
     */
    override fun openSupportCase(
        entity: OpenSupportCaseEntity,
        callback: NetworkManager.GeneralNetworkCallback<Response<*>>?
    ) = Unit

    /**
     * The refresh token is ignored; this method only ever reports failure, after 5000 ms on the
     * calling thread's Looper.
     */
    override fun refreshASync(refreshToken: String, callback: NetworkManager.GeneralNetworkCallback<TokenResponse?>) {
        // Needs a Looper on the calling thread, as with the other Handler posts.
        Handler().postDelayed({
            // Logged at DEBUG under the NetworkManager tag, so log filters for that tag also show
            // this path.
            Logger.log("NetworkManager", "Network call to refresh token failed with exception: invalid_grant", Logger.DEBUG)
            // onFail receives a plain Throwable whose message is invalid_grant; code that checks
            // the message for that text takes its invalid-grant path.
            callback.onFail(Throwable("invalid_grant"))
        }, 5000)
    }

    /**
     * Returns null, so synchronous refresh callers always see no response.
     */
    override fun refreshTokenSync(refreshToken: String): Response<TokenResponse?>? = null

    /**
     * The request is ignored; a FcmTokenResponse with success status is delivered only if callback
     * is non-null.
     */
    override fun registerFcmToken(request: FcmRegisterTokenRequest?, callback: NetworkManager.GeneralNetworkCallback<FcmTokenResponse>?) {
        // 3000 ms argument on a new IO scope.
        CoroutineScope(Dispatchers.IO).launchInMillis(3000) {
            callback?.onSuccess(FcmTokenResponse("success", "Token registered successfully."))
        }
    }

    /**
     * Answers before returning with MobileDevice.getMock().
     */
    override fun registerMobileDevice(callback: NetworkManager.GeneralNetworkCallback<MobileDevice?>) {
        callback.onSuccess(MobileDevice.getMock())
    }

    /**
     * The request is ignored; after 1500 ms on the calling thread's Looper, onSuccess gets null,
     * the only value a Void result can carry.
     */
    override fun requestTripsExpenseReport(
        request: TripExpenseRequest,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) { Handler().postDelayed({ callback.onSuccess(null) }, 1500) }

    /**
     * Empty; reset password never reports back.
     */
    override fun resetPassword(userName: String, callback: NetworkManager.GeneralNetworkCallback<ResetPasswordResponse?>) = Unit

    /**
     * Empty.
     */
    override fun resetPasswordFacade(
        userName: String,
        callback: NetworkManager.GeneralNetworkCallback<OldResetPasswordResponse?>
    ) = Unit

    /**
     * The only way loginUserName is set; the user-dependent methods read it on each call, so
     * changes apply to the very next call.
     */
    override fun setCurrentLoggedInUserForUITesting(loggedInUserName: String) {
        // Stored as given, without checking it against LoginUsers; an unknown name makes the when
        // expressions take their else branches.
        this.loginUserName = loggedInUserName
    }

    /**
     * Both parameter collections are ignored; the callback, if present, receives true.
     */
    override fun setMobileParameter(
        updatedParameters: MutableList<Int>?,
        params: Map<String, String>?,
        callback: NetworkManager.GeneralNetworkCallback<Boolean>?
    ) {
        // 2000 ms argument on a new IO scope; the safe call skips a null callback.
        CoroutineScope(Dispatchers.IO).launchInMillis(2000) {
            callback?.onSuccess(true)
        }
    }

    /**
     * Empty; association mode changes are never confirmed.
     */
    override fun setVehicleAssociationMode(
        associationMode: String,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Mirror of registerFcmToken with an unregister message; also skipped when callback is null.
     */
    override fun unregisterFcmToken(request: FcmUnregisterTokenRequest?, callback: NetworkManager.GeneralNetworkCallback<FcmTokenResponse>?) {
        CoroutineScope(Dispatchers.IO).launchInMillis(3000) {
            callback?.onSuccess(FcmTokenResponse("success", "Token unregistered successfully."))
        }
    }

    /**
     * This and the following update and upload methods have empty bodies, so none of their
     * callbacks are ever called.
     */
    override fun updateDutyStatus(
        dutyStatus: Int,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Empty.
     */
    override fun updateMobileDeviceBTDevices(
        associatedVehicles: List<Vehicle>,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Empty; the updated notification is never echoed back.
     */
    override fun updateNotificationCenterItem(
        entity: NotificationEntity,
        callback: NetworkManager.GeneralNetworkCallback<NotificationEntity>
    ) = Unit

    /**
     * Empty.
     */
    override fun updateTermsInfo(
        context: Int,
        status: TermsUpdateOperationStatus,
        time: Long,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Empty.
     */
    override fun updateTripDutyModeInServer(
        updateTripModeRequest: UpdateTripModeRequest,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Empty; settings changes are not stored anywhere.
     */
    override fun updateUserSettings(
        params: Map<String, String>,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Empty.
     */
    override fun updateV5DutyState(
        mode: V5DutyStateRequest,
        callback: NetworkManager.GeneralNetworkCallback<Void>
    ) = Unit

    /**
     * Empty; the uri is never read and no ResponseBody is delivered.
     */
    override fun uploadFile(
        uri: Uri,
        callback: NetworkManager.GeneralNetworkCallback<ResponseBody>
    ) = Unit
}
