/*
 * Declares the set of back-end operations the app's screens call for data: account and token
 * handling, trips, vehicles, devices, notifications, settings and the dashboard statistics. Almost
 * every operation takes a NetworkManager.GeneralNetworkCallback whose type argument is the
 * response type, and the result arrives through that callback rather than as a return value. Some
 * operations also return a Retrofit Call, the handle a caller keeps if it needs to cancel or
 * inspect that request later. A few operations return their result directly, so the caller waits
 * for the value instead of getting a callback. The dashboard groups repeat one query across scopes
 * (ou, driver, vehicle) and across ranges given either as start and end strings or as an int
 * period.
 */
package com.elrelia.mobile.asimov.interfaces;

import android.location.Location;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.core.networking.requestEntities.OpenSupportCaseEntity;
import com.elrelia.mobile.asimov.core.networking.requestEntities.V5DutyState.V5DutyStateRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmRegisterTokenRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmUnregisterTokenRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity;
import com.elrelia.mobile.asimov.core.networking.requests.videos.VideosByUriRequest;
import com.elrelia.mobile.asimov.core.networking.responses.AppInfo.AppInfo;
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice;
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.LogoutResponse;
import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedRequest;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponseObject;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.distractedDriving.DistractedDrivingRateResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventsByTypeBreakdown.EventsByTypeBreakDownResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.DriverRankingResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse;
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.fcm.FcmTokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.elrelia.mobile.asimov.core.networking.responses.speedCorrection.SpeedCorrectionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.entities.tripDutyManagement.UpdateTripModeRequest;
import com.elrelia.mobile.asimov.managers.accidentReportManager.network.response.AccidentSensorsResponse;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.networkRequests.mobileParameters.MobileParametersRequest;
import com.elrelia.mobile.asimov.networking.networkResponses.NotificationsBadgeCounterResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.SoundsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarksResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParamsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParamsV2Response;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.postedSpeed.PsMetaDataResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.tripGeofences.TripGeofenceResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.v5DutyState.V5DutyStateResponse;
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Contract of the data layer that sits between the UI and the back end, providing the requests
 * that build up the data shown by the application.
 */

public interface IDataProvider {

    /**
     * Returns nothing, so once issued this request can only be followed through the callback.
     * There is no handle for cancelling it from this interface.
     */
    void getApplicationGeneralInfo(NetworkManager.GeneralNetworkCallback<AppInfo> callback);

    /**
     * Hands back the Retrofit Call as well as reporting through the callback. Keeping the Call is
     * the only way a caller can cancel this request, for example before starting a newer one,
     * since the callback exposes no handle.
     */
    Call<LiveVehicleResponseObject> getLiveVehicles(NetworkManager.GeneralNetworkCallback<LiveVehicleResponseObject> callback);

    // Trips
    void getTripGeoFences(NetworkManager.GeneralNetworkCallback<List<TripGeofenceResponse>> callback);

    /**
     * The first version of the mobile parameters query takes a single MobileParametersRequest
     * object that bundles what to fetch.
     */
    void getMobileParams(MobileParametersRequest mobileParametersRequest, NetworkManager.GeneralNetworkCallback<MobileParamsResponse> callback);

    /**
     * Unlike getMobileParams, this variant receives names and indexes as two separate string lists
     * rather than a request object. It answers with a different type, MobileParamsV2Response, so
     * the two versions cannot be swapped without changing the caller's callback.
     */
    void getMobileParametersV2(List<String> names, List<String> indexes, NetworkManager.GeneralNetworkCallback<MobileParamsV2Response> callback);

    /**
     * Sends parameter names mapped to string values, applied to every driver id in
     * driversToApplyOn. The callback's Boolean carries the outcome, in contrast to the Void
     * callbacks used by most other update operations here.
     */
    void setMobileParameter(List<Integer> driversToApplyOn, Map<String, String> parametersMap, NetworkManager.GeneralNetworkCallback<Boolean> callback);

    /**
     * The trip is identified by two ids, tripId and tripCalcId, and the time window is passed as
     * strings. The interface fixes no string format, so callers must use the one the
     * implementation parses.
     */
    void getSensorsData(int tripId, int tripCalcId, final String startTime, final String endTime, NetworkManager.GeneralNetworkCallback<AccidentSensorsResponse> callback);

    void getSounds(NetworkManager.GeneralNetworkCallback<SoundsResponse> callaback);

    /**
     * The duty state screen's UI elements are fetched separately from the duty state value itself,
     * which getV5DutyState returns.
     */
    void getDutyStateUiElements(NetworkManager.GeneralNetworkCallback<DutyStateElementsResponse> callback);

    /**
     * The attribute values and their metadata come from two independent calls with different
     * response types. A screen that needs both must wait for both callbacks, in whichever order
     * they arrive.
     */
    void getDynamicAttributes(NetworkManager.GeneralNetworkCallback<DynamicAttributesResponse> callback);

    void getDynamicAttributesMetaData(NetworkManager.GeneralNetworkCallback<DynamicAttributesMetadataResponse> callback);

    /**
     * forceTripID is a boxed Long, so the signature admits null, unlike the primitive long in
     * getTripById. The dates here are strings, while getTripById takes Date objects, even though
     * both deliver a TripSummeryResponse.
     */
    void getTripsDetails(Long forceTripID, String forceTripStartDate, String forceTripEndDate, NetworkManager.GeneralNetworkCallback<TripSummeryResponse> callback);

    /**
     * Get <b>landmarks</b> near provided location
     *
     * @param location Provided location that any response should be near by
     * @param type     The type of landmarks
     * @param callback Callback for receiving landmarks paired with a location
     */
    void getLandmarks(Location location, String type, NetworkManager.GeneralNetworkCallback<Pair<LandmarksResponse, Location>> callback);

    /**
     * Takes the trip window as java.util.Date values rather than strings. Converting them into the
     * format the server expects is left to the implementation, not the caller.
     */
    void getTripById(long tripId, Date startDate, Date endDate, NetworkManager.GeneralNetworkCallback<TripSummeryResponse> callback);

    /**
     * Requires a concrete ArrayList of LatLng points, not just any List. Callers holding another
     * List type must copy it first.
     */
    void getSnapToRoadLocs(ArrayList<LatLng> tempLatLngBatch, NetworkManager.GeneralNetworkCallback<SnapToRoadResponse> callback);

    /**
     * A synchronous counterpart of getVehicleParameters: the list is the return value, so the
     * calling thread waits until it is available. Avoid calling it where blocking would stall the
     * UI.
     */
    List<VehicleParameter> getVehicleParametersSynchroniously(int mobileDeviceVehicleId, List<String> paramsToFetchFromServer);

    /**
     * An asynchronous form of the vehicle parameter fetch; the result is delivered to the callback
     * as a List of VehicleParameter.
     */
    void getVehicleParameters(int vehicleId, List<String> vehicleParametersToFetch, NetworkManager.GeneralNetworkCallback<List<VehicleParameter>> callback);

    /**
     * A synchronous, paged beacon fetch keyed by an ou id string, with page and per_page choosing
     * which slice comes back.
     */
    List<VehicleBeacon> getVehiclesBeacons(String ouId, int page, int per_page);

    /**
     * An overload of the beacon fetch, told apart by its trailing callback. Here the String
     * identifies a device rather than an ou, so passing an ou id to this form selects a different
     * lookup.
     */
    void getVehiclesBeacons(String deviceId, int page, int pageSize, NetworkManager.GeneralNetworkCallback<List<VehicleBeacon>> callback);

    void login(String identifier, String password, NetworkManager.GeneralNetworkCallback<TokenResponse> callback);

    /**
     * Logging out sends the refresh token. A caller therefore has to keep that token from the
     * login or refresh TokenResponse until logout.
     */
    void logout(String refreshToken, NetworkManager.GeneralNetworkCallback<LogoutResponse> callback);

    /**
     * An asynchronous token refresh; the new TokenResponse reaches the callback, in the same form
     * that login delivers.
     */
    void refreshASync(String refreshToken, NetworkManager.GeneralNetworkCallback<TokenResponse> callback);

    /**
     * Returns the raw Retrofit Response instead of using a callback. The caller must check
     * isSuccessful() before reading body(), because body() is null for an error response.
     */
    Response<TokenResponse> refreshTokenSync(String refreshToken);

    void getCurrentUser(NetworkManager.GeneralNetworkCallback<List<DriverInfo>> callback);

    /**
     * Returns the Call so a pending signed-URL request for videos can be cancelled. The request
     * object carries the URIs to sign.
     */
    Call<VideosResponse> getSignedVideosByUri(VideosByUriRequest request, NetworkManager.GeneralNetworkCallback<VideosResponse> callback);

    /**
     * The callback is parameterised with the raw Retrofit Response type, so the caller gets no
     * typed body and has to read the outcome from the response itself.
     */
    void openSupportCase(OpenSupportCaseEntity request, NetworkManager.GeneralNetworkCallback<Response> callback);

    /**
     * Register and unregister both answer with FcmTokenResponse. A single callback implementation
     * can therefore serve both operations.
     */
    void registerFcmToken(FcmRegisterTokenRequest request, NetworkManager.GeneralNetworkCallback<FcmTokenResponse> callback);

    void unregisterFcmToken(FcmUnregisterTokenRequest request, NetworkManager.GeneralNetworkCallback<FcmTokenResponse> callback);

    /**
     * Returns the Call for the ranking board of one ou, letting a caller cancel it if the selected
     * ou changes.
     */
    Call<List<RankboardResponse>> getRankingboardByOuId(int ouId, NetworkManager.GeneralNetworkCallback<List<RankboardResponse>> callback);

    void getTermsOfuse(NetworkManager.GeneralNetworkCallback<TermsGetResponse> callback);

    void getPrefernces(NetworkManager.GeneralNetworkCallback<List<Prefernces>> callback);

    void getAddons(NetworkManager.GeneralNetworkCallback<List<Addons>> callback);

    void getElreliaInfo(NetworkManager.GeneralNetworkCallback<ElreliaInfo> callback);

    /**
     * Settings travel as a map from string keys to string values. The Void callback means no
     * payload comes back; the caller only learns success or failure. Read current values back with
     * getUserSettings.
     */
    void updateUserSettings(Map<String, String> settingsMap, NetworkManager.GeneralNetworkCallback<Void> callback);

    void getUserSettings(NetworkManager.GeneralNetworkCallback<UserSettings> callback);

    /**
     * Records a terms-of-use status for the given user along with a long timeStamp. The interface
     * does not fix the time unit, so callers must match what the implementation sends.
     */
    void updateTermsInfo(int userId, TermsUpdateOperationStatus updateOperationStatus, long timeStamp, NetworkManager.GeneralNetworkCallback<Void> callback);

    /**
     * Pushes a trip's duty mode to the server. Nothing is returned beyond the Void callback, so
     * the caller has no updated state to read from the response.
     */
    void updateTripDutyModeInServer(UpdateTripModeRequest request, NetworkManager.GeneralNetworkCallback<Void> callback);

    void getPsThresholds(NetworkManager.GeneralNetworkCallback<PsMetaDataResponse> callback);

    /**
     * Fetches a single Vsp by its int id.
     */
    void getVsp(int vspID, NetworkManager.GeneralNetworkCallback<Vsp> callback);

    void getVersions(NetworkManager.GeneralNetworkCallback<VersionsInfo> callback);

    /**
     * Password reset by email. resetPasswordFacade offers a second route that takes a raw request
     * body string and returns OldResetPasswordResponse.
     */
    void resetPassword(String email, NetworkManager.GeneralNetworkCallback<ResetPasswordResponse> callback);

    /**
     * Takes the email together with the new password; the result arrives as a
     * ChangePasswordResponse.
     */
    void changePassword(String email, String password, NetworkManager.GeneralNetworkCallback<ChangePasswordResponse> callback);

    //Dashboard screen
    void getTripStatsForOuByDate(int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback);

    /**
     * The period form for ou trip stats takes no period argument at all, unlike
     * getTripStatsForDriverByPeriod and the other ByPeriod queries. The range is therefore not
     * chosen by the caller.
     */
    void getTripStatsForOuByPeriod(int ouId, NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback);

    void getTripStatsForDriverByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback);

    /**
     * Driver-scoped trip stats by period. The response type matches the date form, so one callback
     * can handle both.
     */
    void getTripStatsForDriverByPeriod(int driverId, NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback);

    //IdlingRate
    Call<List<IdlingRateResponse>> getIdlingRateForOuByDate(int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    /**
     * The vehicle-scoped variants in each dashboard group return void, while their ou and driver
     * counterparts return a Call. Vehicle queries therefore cannot be cancelled through this
     * interface.
     */
    void getIdlingRateForOuByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    /**
     * Period is an int code in place of the start and end strings. Each ByPeriod query in the
     * dashboard groups takes it the same way, except getTripStatsForOuByPeriod, which takes none.
     */
    Call<List<IdlingRateResponse>> getIdlingRateForOuByPeriod(int ouId, int period, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    void getIdlingRateForOuByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    /**
     * Like the ou form, this returns a Call; the first int argument selects the subject whose
     * idling rate is requested.
     */
    Call<List<IdlingRateResponse>> getIdlingRateForDriverByDate(int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    void getIdlingRateForDriverByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    Call<List<IdlingRateResponse>> getIdlingRateForDriverByPeriod(int ouId, int period, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    void getIdlingRateForDriverByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback);

    //EventDistribution
    Call<List<EventDistributionResponse>> getEventDistributionForOuByDate(int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    /**
     * Same split as the idling group: date and period forms for ou and driver return a Call, while
     * the ForVehicle forms return void.
     */
    void getEventDistributionForOuByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    Call<List<EventDistributionResponse>> getEventDistributionForOuByPeriod(int ouId, int period, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    void getEventDistributionForOuByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    /**
     * The driver and ou event distribution queries share one response type,
     * EventDistributionResponse. One callback can render either scope.
     */
    Call<List<EventDistributionResponse>> getEventDistributionForDriverByDate(int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    void getEventDistributionForDriverByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    Call<List<EventDistributionResponse>> getEventDistributionForDriverByPeriod(int ouId, int period, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    void getEventDistributionForDriverByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> callback);

    //Compliance Events
    Call<ComplianceEventsResponse> getComplianceEventsForDriverByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> callback);

    /**
     * Every compliance event query returns a Call, and this group has no vehicle-scoped variant.
     */
    Call<ComplianceEventsResponse> getComplianceEventsForDriverByPeriod(int driverId, int period, NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> callback);

    Call<ComplianceEventsResponse> getComplianceEventsForOuByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> callback);

    Call<ComplianceEventsResponse> getComplianceEventsForOuByPeriod(int driverId, int period, NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> callback);


    //DistractedDriving
    void getDistractedDrivingRateForOuByDate(int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback);

    /**
     * No distracted driving query returns a Call, so none of them can be cancelled from this
     * interface.
     */
    void getDistractedDrivingRateForOuByPeriod(int ouId, int period, NetworkManager.GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback);

    void getDistractedDrivingRateForDriverByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback);

    void getDistractedDrivingRateForDriverByPeriod(int driverId, int period, NetworkManager.GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback);
    //EventByTypeBreakdown

    void eventsBreakdownByTypeForOuForDriverForDate(boolean isRisk, List<Integer> typeIds, int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    void eventsBreakdownByTypeForOuForDriverForPeriod(boolean isRisk, List<Integer> typeIds, int ouId, int period, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    /**
     * Keyed by ouId like the method above, but aggregated per vehicle rather than per driver, for
     * the given event type ids.
     */
    void eventsBreakdownByTypeForOuForVehicleForDate(boolean isRisk, List<Integer> typeIds, int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    void eventsBreakdownByTypeForOuForVehicleForPeriod(boolean isRisk, List<Integer> typeIds, int ouId, int period, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    /**
     * The driver form takes typeIds and an id but no isRisk flag, so it cannot narrow results the
     * way the ou forms do.
     */
    void eventsBreakdownByTypeForDriverForDate(List<Integer> typeIds, int ouId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    void eventsBreakdownByTypeForDriverForPeriod(List<Integer> typeIds, int ouId, int period, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    /**
     * The vehicle form keys the breakdown by vehicleId, for the event type ids in typeIds.
     */
    void eventsBreakdownByTypeForVehicleForDate(List<Integer> typeIds, int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    void eventsBreakdownByTypeForVehicleForPeriod(List<Integer> typeIds, int vehicleId, int period, NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback);

    //SafetyScore
    Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    void getSafetyScoreForDriverByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    /**
     * Driver safety score by period also returns a Call, matching the date form.
     */
    Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByPeriod(int driverId, int period, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    void getSafetyScoreForDriverByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    /**
     * The ou-scoped safety score takes its target id as the first int argument and returns a Call,
     * like its driver counterpart.
     */
    Call<List<SafetyScoreResponse>> getSafetyScoreForOuByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    void getSafetyScoreForOuByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    Call<List<SafetyScoreResponse>> getSafetyScoreForOuByPeriod(int driverId, int period, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    /**
     * As in the other groups, the vehicle-scoped safety score by period returns void and has no
     * cancellable handle.
     */
    void getSafetyScoreForOuByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> callback);

    //SafteyLevels
    Call<List<SafetyLevelsDistributionResponse>> getSafetyLevelsDistributionForOuByDate(int driverId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback);

    /**
     * The vehicle-scoped safety level queries use the name getOuSafetyLevelsDistribution rather
     * than the naming of their Call-returning ou forms. Search by both prefixes when changing this
     * group.
     */
    void getOuSafetyLevelsDistributionByDateForVehicle(int vehicleId, String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback);

    /**
     * The period form of the ou safety level distribution returns a Call, like the date form
     * above.
     */
    Call<List<SafetyLevelsDistributionResponse>> getSafetyLevelsForOuByPeriod(int driverId, int period, NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback);

    void getOuSafetyLevelsDistributionByPeriodForVehicle(int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback);

    //Driver ranking
    void getDriverRankingByPeriod(String startDate, String endDate, NetworkManager.GeneralNetworkCallback<List<DriverRankingResponse>> callback);

    /**
     * Fetches the duty state value; updateV5DutyState writes it back from a V5DutyStateRequest.
     * updateDutyStatus is a separate update that takes only an int status.
     */
    void getV5DutyState(NetworkManager.GeneralNetworkCallback<V5DutyStateResponse> callback);

    void updateV5DutyState(V5DutyStateRequest v5DutyStateRequest, NetworkManager.GeneralNetworkCallback<Void> callback);

    /**
     * The updated NotificationEntity comes back in the callback. Callers can take the server's
     * copy from the callback rather than keep their local one.
     */
    void updateNotificationCenterItem(NotificationEntity matchingNotification, NetworkManager.GeneralNetworkCallback<NotificationEntity> callback);

    void getNotificationCenterData(NetworkManager.GeneralNetworkCallback<List<NotificationEntity>> callback);

    /**
     * Returns only the unexposed count for the badge. getNotificationCenterData is the call that
     * fetches the notification entries themselves.
     */
    void getUnexposedNotificationsCountForUser(NetworkManager.GeneralNetworkCallback<NotificationsBadgeCounterResponse> callback);

    void getMobileDevice(NetworkManager.GeneralNetworkCallback<List<MobileDevice>> callback);

    /**
     * Lists the Bluetooth devices tied to the mobile device. updateMobileDeviceBTDevices writes
     * that mapping back from a list of Vehicle objects.
     */
    void getMobileDeviceBTDevices(NetworkManager.GeneralNetworkCallback<List<BTDevice>> callback);

    void getIdlingThresholds(NetworkManager.GeneralNetworkCallback<IdlingThresholds> callback);

    void getMobileMetaDataV4(NetworkManager.GeneralNetworkCallback<MobileMetaDataV4> callback);

    /**
     * Takes no arguments, so whatever identifies the device being registered comes from the
     * implementation, not from the caller.
     */
    void registerMobileDevice(NetworkManager.GeneralNetworkCallback<MobileDevice> callback);

    void updateMobileDeviceBTDevices(List<Vehicle> updateVehicleToBTList, NetworkManager.GeneralNetworkCallback<Void> callback);

    /**
     * The association mode is passed as a plain string. The interface fixes no set of allowed
     * values.
     */
    void setVehicleAssociationMode(String mode, NetworkManager.GeneralNetworkCallback<Void> callback);

    /**
     * uploadFile takes a Uri, while isUploadingFile below takes a String path. A caller pairing
     * the two must pass matching forms of the same file.
     */
    void uploadFile(Uri fileAbsolutePath, NetworkManager.GeneralNetworkCallback<ResponseBody> callback);

    /**
     * A synchronous boolean query with no callback; it reports whether an upload of the given path
     * is under way.
     */
    boolean isUploadingFile(String fileAbsolutePath);

    /**
     * Sends a batch of PostedSpeedRequest and receives a list of PostedSpeedResponse in a single
     * round trip.
     */
    void getGeoHashSpeedLimit(List<PostedSpeedRequest> requests, NetworkManager.GeneralNetworkCallback<List<PostedSpeedResponse>> callback);

    void updateDutyStatus(int status, NetworkManager.GeneralNetworkCallback<Void> callback);

    void getDvirForm(NetworkManager.GeneralNetworkCallback<DvirUiModel> callback);

    void openSpeedCorrectionCase(SpeedCorrectionRequestEntity speedCorrectionRequestEntity, NetworkManager.GeneralNetworkCallback<SpeedCorrectionResponse> callback);

    /**
     * Fetches the hierarchy tree below the given ou id, while getOuInfo takes no id and reports on
     * an ou the implementation chooses.
     */
    void getOuHierarchyTree(int ouId, NetworkManager.GeneralNetworkCallback<OuHierarchyResponse> callback);

    void getOuInfo(NetworkManager.GeneralNetworkCallback<OuInfo> callback);

    /**
     * The V2 search takes a free search string with a scope, separate include flags for logical
     * ous, drivers and vehicles, sorting, queue type and state filters, and a child-ou flag.
     * Results are paged by page and perPage, and the returned Call lets a newer search cancel an
     * older one.
     */
    Call<PaginatedListResponse<OuEntity>> mobileSearchEntitiesV2(int ouId, String searchString, String searchScope, boolean includeLogicalOus,
                                                                 boolean includeDrivers, boolean includeVehicles,
                                                                 String sortBy, boolean isAscending,
                                                                 String queueType, String queueState,
                                                                 boolean isChildOuIncluded,
                                                                 int page, int perPage,
                                                                 NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>> callback);

    /**
     * The older search passes verbose and viewable as booleans but simple and unauthorized as
     * strings. It pages with per_page instead of perPage.
     */
    Call<PaginatedListResponse<OuEntity>> mobileSearchEntities(int ouId, boolean isLogical, boolean isDriver,
                                                               boolean isVehicle, String name, boolean verbose,
                                                               String simple, String unauthorized,
                                                               boolean viewable, int page, int per_page, NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>> callback);

    /**
     * Looks up the driver associated with a user name and returns a Call so the lookup can be
     * cancelled.
     */
    Call<AssociatedDriverInfoResponse> getAssociatedDriverInfo(String userName, NetworkManager.GeneralNetworkCallback<AssociatedDriverInfoResponse> callback);

    /**
     * Takes only a username and returns nothing; unlike most of the interface it involves no
     * callback or network result.
     */
    void setCurrentLoggedInUserForUITesting(String username);

    /**
     * Filters by vehicle ids, ou ids and trip types, with isAll as an extra flag. getVehiclesInfo
     * below takes no filters at all.
     */
    void getVehicles(List<Integer> vehicleIds, List<Integer> ouIds, List<String> triptypes,
                     boolean isAll, NetworkManager.GeneralNetworkCallback<List<VehicleInfo>> callback);

    void getVehiclesInfo(NetworkManager.GeneralNetworkCallback<List<VehicleInfo>> callback);

    /**
     * Returns a single LiveVehicleResponse for one vehicle, whereas getLiveVehicles returns the
     * collection type LiveVehicleResponseObject.
     */
    void getTrackedVehicle(int vehicleId, NetworkManager.GeneralNetworkCallback<LiveVehicleResponse> callback);

    /**
     * Submits an expense report request. The Void callback signals only whether the request was
     * accepted; no report data comes back.
     */
    void requestTripsExpenseReport(TripExpenseRequest tripExpenseRequest, NetworkManager.GeneralNetworkCallback<Void> callback);

    void resetPasswordFacade(String requestBody, NetworkManager.GeneralNetworkCallback<OldResetPasswordResponse> callback);

    /**
     * Only this trip history form takes offSet for paging. The vehicle form and the period forms
     * take none.
     */
    Call<List<TripHistoryResponse>> getTripsHistoryByDate(ArrayList<String> tripTypes, int ouId, String startTime, String endTime, int offSet, NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback);

    Call<List<TripHistoryResponse>> getTripsHistoryByDateForVehicle(ArrayList<String> tripTypes, int vehicleId, String startTime, String endTime, NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback);

    /**
     * The period forms of trip history return void, while both date forms return a Call.
     */
    void getTripsHistoryByPeriod(ArrayList<String> tripTypes, int ouId, int period, NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback);

    void getTripsHistoryByPeriodForVehicle(ArrayList<String> tripTypes, int vehicleId, int period, NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback);

    /**
     * Hotspot levels are passed as a single String rather than a list, so combining several levels
     * is left to its format.
     */
    void getOUHotSpots(int ouId, String levels, NetworkManager.GeneralNetworkCallback<HotspotsResponse> callback);

    /**
     * Takes the same kind of identifier that login receives. Its SsoResponse is delivered to a
     * callback named loginCallBack.
     */
    void checkSsoNeeded(String identifier,NetworkManager.GeneralNetworkCallback<SsoResponse>  loginCallBack);
}
