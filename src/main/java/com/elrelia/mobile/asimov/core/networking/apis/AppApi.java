/*
 * Declares the Retrofit service that describes every backend REST call the mobile app makes,
 * covering users, vehicles, trips, dashboards, devices, notifications, settings and search.
 * Retrofit turns each method with an HTTP annotation into a request description, and each call
 * returns a Call that sends nothing until it is executed or enqueued. The interface holds no
 * state. Callers pass identifiers, date strings or period type ids, which become path segments or
 * query parameters. The converter configured on the Retrofit instance serializes request bodies
 * and parses responses into the imported entity types. Dashboard endpoints come in families that
 * differ by scope (OU, driver, vehicle) and by range (explicit from/to pair or a period type id).
 */
package com.elrelia.mobile.asimov.core.networking.apis;

import com.elrelia.mobile.asimov.core.networking.requestEntities.MobileDeviceBTDevicesRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.OpenSupportCaseEntity;
import com.elrelia.mobile.asimov.core.networking.requestEntities.RegisterMobileDeviceRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.ScoreBoard.DutyStatusUpdate;
import com.elrelia.mobile.asimov.core.networking.requestEntities.UpdateUserSettingsRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.V5DutyState.V5DutyStateRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.VehicleAssociationModeRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmRegisterTokenRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmUnregisterTokenRequest;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity;
import com.elrelia.mobile.asimov.core.networking.requests.videos.VideosByUriRequest;
import com.elrelia.mobile.asimov.core.networking.responses.AppInfo.AppInfo;
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsPostRequest;
import com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse;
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
import com.elrelia.mobile.asimov.core.networking.responses.speedCorrection.SpeedCorrectionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.entities.tripDutyManagement.UpdateTripModeRequest;
import com.elrelia.mobile.asimov.managers.accidentReportManager.network.response.AccidentSensorsResponse;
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
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppApi {

    //region Terms
    @GET("api/users/terms")
    Call<TermsGetResponse> getTermsInfo();

    /**
     * Posts to the same path that getTermsInfo reads. The body is serialized by the configured
     * converter. With Call<Void>, no response body is parsed, so success can be judged only from
     * the HTTP status on the Response.
     */
    @POST("api/users/terms")
    Call<Void> updateTermsInfo(@Body TermsPostRequest termsPostRequest);
    //endregion

    //region Users
    @GET("api/users/current")
    Call<List<DriverInfo>> getCurrentUser();

    /**
     * Takes no arguments. Like the other "current" routes, the request this interface builds never
     * names the user or the OU.
     */
    @GET("api/users/current/ou")
    Call<OuInfo> getOuInfo();
    //endregion

    @GET("api/Sounds")
    Call<SoundsResponse> getSounds();

    //region Vehicles
    @GET("api/Vehicles")
    Call<List<VehicleInfo>> getVehicles(@Query("associatedUser") List<Integer> profileIds,
                                        @Query("vehicleId") List<Integer> vehicles,
                                        @Query("vehicleIdentifier") List<String> vehicleIdentifiers,
                                        @Query("includeProfileIdField") boolean includeUserIdField);

    /**
     * vehicleId fills the path, so 42 gives api/Vehicles/42/Parameters. Each name in
     * parameterNames becomes its own parameters entry, so [A, B] gives ?parameters=A&parameters=B.
     * A null list omits the parameter entirely.
     */
    @GET("api/Vehicles/{vehicleId}/Parameters")
    Call<List<VehicleParameter>> getVehicleParameters(@Path("vehicleId") int vehicleId,
                                                      @Query("parameters") List<String> parameterNames);

    /**
     * The uuid is a nullable String, so null drops it from the query. major, minor and the boolean
     * are primitives and are always sent. For example, uuid U, major 1, minor 2 and false give
     * api/Vehicles/Beacons?uuid=U&major=1&minor=2&includeProfileIdField=false.
     */
    @GET("api/Vehicles/Beacons")
    Call<List<VehicleBeacon>> getVehiclesBeacons(@Query("uuid") String beaconUUID,
                                         @Query("major") int beaconMajor,
                                         @Query("minor") int beaconMinor,
                                         @Query("includeProfileIdField") boolean includeUserIdField);

    /**
     * Returns the same VehicleInfo list type as getVehicles but takes no filters. Callers cannot
     * narrow the result by user, id or identifier here.
     */
    @GET("api/Users/Current/Vehicles")
    Call<List<VehicleInfo>> getVehiclesInfo();
    //endregion

    //region Mobile Params
    @GET("api/MobileParameters/GetMobileParameters")
    Call<MobileParamsResponse> getMobileParams(@Query("userId") int userId, @Query("ouId") int ouId,
                                               @Query("rootOuId") int rootOuId, @Query("vehicleIds") String vehicleIds);

    /**
     * userIds expands into one repeated parameter per element, so [5, 6] gives
     * ?userIds=5&userIds=6, and an empty list sends no userIds at all. The map becomes the request
     * body as a single object of string keys and string values. The Boolean reply is parsed from
     * the response body, separately from the HTTP status.
     */
    @PUT("/api/MobileParameters/SetUsersParameters")
    Call<Boolean> setMobileParameter(@Query("userIds") List<Integer> userIds, @Body Map<String, String> mobileParams);

    /**
     * Unlike getMobileParams, which takes vehicleIds as one pre-joined String and sends it
     * verbatim, this V2 call repeats the vehicleIds parameter once per list element. The same
     * applies to userParameters.
     */
    @GET("/api/MobileParameters/GetMobileParametersV2")
    Call<MobileParamsV2Response> getMobileParametersV2(@Query("vehicleIds") List<String> vehicleIds,
                                                 @Query("userParameters") List<String> userParameters);
    //endregion

    //region Notifications
    @GET("/api/users/notifications")
    Call<List<NotificationEntity>> getNotificationCenterItems();

    /**
     * No arguments. The count comes back wrapped in NotificationsBadgeCounterResponse rather than
     * as a bare number.
     */
    @GET("/api/users/unexposedNotificationsCountForUser")
    Call<NotificationsBadgeCounterResponse> getUnexposedNotificationCenterCountForUser();

    /**
     * The argument is serialized as the PUT body. The response is deserialized into a separate
     * NotificationEntity instance, so the object passed in is not updated by the call. Callers
     * wanting the server's version must read the returned one.
     */
    @PUT("/api/users/notification")
    Call<NotificationEntity> updateNotificationExposed(@Body NotificationEntity notificationCenterUnexposed);
    //endregion

    //region Driver History
    @GET("api/Driver/{driverId}/Trips/{dateFrom}/{dateTo}")
    Call<List<TripHistoryResponse>> getTripsHistoryByDate(@Path("driverId") int userId,
                                                          @Path("dateFrom") String startDate,
                                                          @Path("dateTo") String endDate,
                                                          @Query("tripModeType") int dutyMode,
                                                          @Query("deviceTypes") ArrayList<String> deviceTypes);

    /**
     * The vehicle variant has no tripModeType filter, unlike getTripsHistoryByDate. deviceTypes
     * repeats per element, and passing null omits it. The date strings are path values, so
     * Retrofit percent-encodes any "/" inside them instead of letting it add path segments.
     */
    @GET("/api/Vehicle/{vehicleId}/Trips/{dateFrom}/{dateTo}")
    Call<List<TripHistoryResponse>> getTripsHistoryByDateForVehicle(@Path("vehicleId") int vehicleId,
                                                                    @Path("dateFrom") String startDate,
                                                                    @Path("dateTo") String endDate,
                                                                    @Query("deviceTypes") ArrayList<String> deviceTypes);

    /**
     * The userId argument fills the {driverId} segment. This route is told apart from the
     * date-range route only by segment count: Trips/{periodTypeId} has one segment after Trips,
     * and the date form has two.
     */
    @GET("api/Driver/{driverId}/Trips/{periodTypeId}")
    Call<List<TripHistoryResponse>> getTripsHistoryByPeriod(@Path("driverId") int userId,
                                                            @Path("periodTypeId") int periodTypeId,
                                                            @Query("deviceTypes") ArrayList<String> deviceTypes);

    /**
     * Same shape as the driver period call, but keyed by vehicleId under api/Vehicle. deviceTypes
     * again repeats per element or is omitted when null.
     */
    @GET("api/Vehicle/{vehicleId}/Trips/{periodTypeId}")
    Call<List<TripHistoryResponse>> getTripsHistoryByPeriodForVehicle(@Path("vehicleId") int vehicleId,
                                                                      @Path("periodTypeId") int periodTypeId,
                                                                      @Query("deviceTypes") ArrayList<String> deviceTypes);
    //endregion

    //region Trip Summary
    @GET("/api/OU/{ouId}/Trips/{dateFrom}/{dateTo}/Stats")
    Call<List<TripSummaryWidgetResponse>> getTripStatsforOuByDate(@Path("ouId") int ouId,
                                                                  @Path("dateFrom") String dateFrom,
                                                                  @Path("dateTo") String dateTo,
                                                                  @Query("includeSubOus") boolean includeSubOus);

    /**
     * includeSubOus is a primitive and is always present. For example, ouId 7, periodTypeId 3 and
     * true give /api/OU/7/Trips/3/Stats?includeSubOus=true, resolved from the host root because of
     * the leading slash.
     */
    @GET("/api/OU/{ouId}/Trips/{periodTypeId}/Stats")
    Call<List<TripSummaryWidgetResponse>> getTripStatsForOuByPeriod(@Path("ouId") int ouId,
                                                                    @Path("periodTypeId") int periodTypeId,
                                                                    @Query("includeSubOus") boolean includeSubOus);

    /**
     * The driver-scoped stats take no includeSubOus flag, because the path names a single driver.
     * The two date strings become consecutive path segments before Stats.
     */
    @GET("/api/Driver/{driverId}/Trips/{dateFrom}/{dateTo}/Stats")
    Call<List<TripSummaryWidgetResponse>> getTripStatsForDriverByDate(@Path("driverId") int driverId,
                                                                      @Path("dateFrom") String dateFrom,
                                                                      @Path("dateTo") String dateTo);

    /**
     * Period variant of the driver stats. The server receives only the numeric periodTypeId, and
     * this interface does not map it to any range.
     */
    @GET("/api/Driver/{driverId}/Trips/{periodTypeId}/Stats")
    Call<List<TripSummaryWidgetResponse>> getTripStatsForDriverByPeriod(@Path("driverId") int driverId,
                                                                        @Path("periodTypeId") int periodTypeId);
    //endregion

    //region Trip Details
    @GET("api/Trips/{tripId}/EventDetailes")
    Call<TripSummeryResponse> getTripsDetails(@Path("tripId") Long tripId,
                                              @Query("tripStartTime") String tripStartTime,
                                              @Query("tripEndTime") String tripEndTime);
    //endregion

    //region Idling Dashboard
    @GET("api/OU/{ouId}/Idling/Rate/Driver/{dateFrom}/{dateTo}")
    Call<List<IdlingRateResponse>> idlingRateForOuByDate(@Path("ouId") int ouId,
                                                         @Path("dateFrom") String dateFrom,
                                                         @Path("dateTo") String dateTo,
                                                         @Query("includeSubOus") boolean includeSubOus);

    /**
     * The OU idling routes split by a literal Driver or Vehicle segment, and both variants return
     * the same IdlingRateResponse list type. Only the URL distinguishes a per-driver breakdown
     * from a per-vehicle one.
     */
    @GET("api/OU/{ouId}/Idling/Rate/Vehicle/{dateFrom}/{dateTo}")
    Call<List<IdlingRateResponse>> idlingRateForOuByDateForVehicle(@Path("ouId") int ouId,
                                                                   @Path("dateFrom") String dateFrom,
                                                                   @Path("dateTo") String dateTo,
                                                                   @Query("includeSubOus") boolean includeSubOus);

    /**
     * With ouId 7, periodTypeId 2 and includeSubOus false, the request is
     * api/OU/7/Idling/Rate/Driver/2?includeSubOus=false relative to the base URL. The date-range
     * sibling differs only by having two segments after Driver.
     */
    @GET("api/OU/{ouId}/Idling/Rate/Driver/{periodTypeId}")
    Call<List<IdlingRateResponse>> idlingRateForOuByPeriod(@Path("ouId") int ouId,
                                                           @Path("periodTypeId") int periodTypeId,
                                                           @Query("includeSubOus") boolean includeSubOus);


    /**
     * Vehicle-breakdown counterpart of idlingRateForOuByPeriod, with the same parameters and
     * response type.
     */
    @GET("api/OU/{ouId}/Idling/Rate/Vehicle/{periodTypeId}")
    Call<List<IdlingRateResponse>> idlingRateForOuByPeriodForVehicle(@Path("ouId") int ouId,
                                                                     @Path("periodTypeId") int periodTypeId,
                                                                     @Query("includeSubOus") boolean includeSubOus);

    /**
     * The single-driver idling route has no includeSubOus. The date strings are inserted as path
     * segments in from-then-to order.
     */
    @GET("api/Driver/{driverId}/Idling/Rate/{dateFrom}/{dateTo}")
    Call<List<IdlingRateResponse>> idlingRateForDriverByDate(@Path("driverId") int driverId,
                                                             @Path("dateFrom") String dateFrom,
                                                             @Path("dateTo") String dateTo);

    /**
     * The request goes to the api/Vehicle route keyed by vehicleId, not to a driver route. The
     * caller must pass a vehicle id here.
     */
    @GET("api/Vehicle/{vehicleId}/Idling/Rate/{dateFrom}/{dateTo}")
    Call<List<IdlingRateResponse>> idlingRateForDriverByDateForVehicle(@Path("vehicleId") int vehicleId,
                                                                       @Path("dateFrom") String dateFrom,
                                                                       @Path("dateTo") String dateTo);

    /**
     * Period form of the single-driver idling rate. It differs from the date form by the single
     * trailing segment.
     */
    @GET("api/Driver/{driverId}/Idling/Rate/{periodTypeId}")
    Call<List<IdlingRateResponse>> idlingRateForDriverByPeriod(@Path("driverId") int driverId,
                                                               @Path("periodTypeId") int periodTypeId);

    /**
     * Also targets api/Vehicle with a vehicleId despite the Driver wording in the method name,
     * using the period form.
     */
    @GET("api/Vehicle/{vehicleId}/Idling/Rate/{periodTypeId}")
    Call<List<IdlingRateResponse>> idlingRateForDriverByPeriodForVehicle(@Path("vehicleId") int vehicleId,
                                                                         @Path("periodTypeId") int periodTypeId);
    //endregion

    //region Compliance Events Dashboard
    @GET("/api/OU/{ouId}/ComplianceEvents/Driver/{dateFrom}/{dateTo}")
    Call<ComplianceEventsResponse> getComplianceEventsForOuByDate(@Path("ouId") int ouId,
                                                                    @Path("dateFrom") String dateFrom,
                                                                    @Path("dateTo") String dateTo,
                                                                    @Query("includeSubOus") boolean includeSubOus);

    /**
     * Compliance events come back as one ComplianceEventsResponse object, not a list as in most
     * other dashboard families.
     */
    @GET("/api/OU/{ouId}/ComplianceEvents/Driver/{periodTypeId}")
    Call<ComplianceEventsResponse> getComplianceEventsForOuByPeriod(@Path("ouId") int ouId,
                                                                       @Path("periodTypeId") int periodTypeId,
                                                                       @Query("includeSubOus") boolean includeSubOus);

    /**
     * The single-driver compliance route under /api/Driver takes no includeSubOus flag. The
     * leading slash resolves it from the host root.
     */
    @GET("/api/Driver/{driverId}/ComplianceEvents/{dateFrom}/{dateTo}")
    Call<ComplianceEventsResponse> getComplianceEventsForDriverByDate(@Path("driverId") int driverId,
                                                                               @Path("dateFrom") String dateFrom,
                                                                               @Path("dateTo") String dateTo);

    /**
     * Period form of the driver compliance request. Only driver and OU scopes exist in this
     * family.
     */
    @GET("/api/Driver/{driverId}/ComplianceEvents/{periodTypeId}")
    Call<ComplianceEventsResponse> getComplianceEventsForDriverByPeriod(@Path("driverId") int driverId,
                                                                       @Path("periodTypeId") int periodTypeId);
    //endregion

    //region Safety Score Dashboard
    @GET("api/OU/{ouId}/Safety/Score/Driver/{dateFrom}/{dateTo}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForOuByDate(@Path("ouId") int ouId,
                                                              @Path("dateFrom") String dateFrom,
                                                              @Path("dateTo") String dateTo,
                                                              @Query("includeSubOus") boolean includeSubOus);


    /**
     * This OU vehicle-score path starts with "/" while its Driver sibling does not. The two
     * resolve to the same prefix only when the base URL has no path of its own.
     */
    @GET("/api/OU/{ouId}/Safety/Score/Vehicle/{dateFrom}/{dateTo}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForOuByDateForVehicle(@Path("ouId") int ouId,
                                                              @Path("dateFrom") String dateFrom,
                                                              @Path("dateTo") String dateTo,
                                                              @Query("includeSubOus") boolean includeSubOus);

    /**
     * OU driver scores by period. With ouId 4, periodTypeId 1 and true, it requests
     * api/OU/4/Safety/Score/Driver/1?includeSubOus=true.
     */
    @GET("api/OU/{ouId}/Safety/Score/Driver/{periodTypeId}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForOuByPeriod(@Path("ouId") int ouId,
                                                                @Path("periodTypeId") int periodTypeId,
                                                                @Query("includeSubOus") boolean includeSubOus);

    /**
     * Vehicle breakdown of the OU safety score by period, returning the same SafetyScoreResponse
     * list type.
     */
    @GET("api/OU/{ouId}/Safety/Score/Vehicle/{periodTypeId}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForOuByPeriodForVehicle(@Path("ouId") int ouId,
                                                                     @Path("periodTypeId") int periodTypeId,
                                                                     @Query("includeSubOus") boolean includeSubOus);

    /**
     * Keyed by vehicleId under /api/Vehicle, host-root relative, with the date range as two path
     * segments.
     */
    @GET("/api/Vehicle/{vehicleId}/Safety/Score/{dateFrom}/{dateTo}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByDateForVehicle(@Path("vehicleId") int vehicleId,
                                                                  @Path("dateFrom") String dateFrom,
                                                                  @Path("dateTo") String dateTo);

    /**
     * Single-driver score by date range, relative to the base URL path because the template has no
     * leading slash.
     */
    @GET("api/Driver/{driverId}/Safety/Score/{dateFrom}/{dateTo}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByDate(@Path("driverId") int driverId,
                                                          @Path("dateFrom") String dateFrom,
                                                          @Path("dateTo") String dateTo);

    /**
     * Period form of the vehicle-keyed score. The vehicleId fills the path, and there is no query
     * string.
     */
    @GET("/api/Vehicle/{vehicleId}/Safety/Score/{periodTypeId}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByPeriodForVehicle(@Path("vehicleId") int vehicleId,
                                                                 @Path("periodTypeId") int periodTypeId);

    /**
     * Single-driver score by period. The method name and path both use driver scope here.
     */
    @GET("api/Driver/{driverId}/Safety/Score/{periodTypeId}")
    Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByPeriod(@Path("driverId") int driverId,
                                                                @Path("periodTypeId") int periodTypeId);
    //endregion

    //region Distraction Rate
    @GET("api/OU/{ouId}/Distraction/Rate/Driver/{dateFrom}/{dateTo}")
    Call<List<DistractedDrivingRateResponse>> distractedDrivingRateForOuByDate(@Path("ouId") int ouId,
                                                         @Path("dateFrom") String dateFrom,
                                                         @Path("dateTo") String dateTo,
                                                         @Query("includeSubOus") boolean includeSubOus);

    /**
     * The distraction family has only OU-driver and single-driver routes, with no Vehicle
     * variants. Callers needing per-vehicle data have no counterpart in this region.
     */
    @GET("api/OU/{ouId}/Distraction/Rate/Driver/{periodTypeId}")
    Call<List<DistractedDrivingRateResponse>> distractedDrivingRateForOuByPeriod(@Path("ouId") int ouId,
                                                           @Path("periodTypeId") int periodTypeId,
                                                           @Query("includeSubOus") boolean includeSubOus);

    /**
     * Single-driver distraction rate for an explicit date range, with no query parameters.
     */
    @GET("api/Driver/{driverId}/Distraction/Rate/{dateFrom}/{dateTo}")
    Call<List<DistractedDrivingRateResponse>> distractedDrivingRateForDriverByDate(@Path("driverId") int driverId,
                                                             @Path("dateFrom") String dateFrom,
                                                             @Path("dateTo") String dateTo);

    /**
     * Period form of the single-driver distraction rate.
     */
    @GET("api/Driver/{driverId}/Distraction/Rate/{periodTypeId}")
    Call<List<DistractedDrivingRateResponse>> distractedDrivingRateForDriverByPeriod(@Path("driverId") int driverId,
                                                               @Path("periodTypeId") int periodTypeId);
    //endregion

    //region Event Distribution
    @GET("api/OU/{ouId}/Safety/EventDistribution/Driver/{dateFrom}/{dateTo}")
    Call<List<EventDistributionResponse>> getEventDistributionForOuByDate(@Path("ouId") int ouId,
                                                                          @Path("dateFrom") String dateFrom,
                                                                          @Path("dateTo") String dateTo,
                                                                          @Query("includeSubOus") boolean includeSubOus);

    /**
     * Vehicle breakdown for the OU event distribution. The literal Vehicle segment is the only
     * difference from the Driver route above it.
     */
    @GET("api/OU/{ouId}/Safety/EventDistribution/Vehicle/{dateFrom}/{dateTo}")
    Call<List<EventDistributionResponse>> getEventDistributionForOuByDateForVehicle(@Path("ouId") int ouId,
                                                                                    @Path("dateFrom") String dateFrom,
                                                                                    @Path("dateTo") String dateTo,
                                                                                    @Query("includeSubOus") boolean includeSubOus);

    /**
     * OU event distribution by period. includeSubOus is always sent because it is a primitive.
     */
    @GET("api/OU/{ouId}/Safety/EventDistribution/Driver/{periodTypeId}")
    Call<List<EventDistributionResponse>> getEventDistributionForOuByPeriod(@Path("ouId") int ouId,
                                                                            @Path("periodTypeId") int periodTypeId,
                                                                            @Query("includeSubOus") boolean includeSubOus);

    /**
     * Vehicle breakdown of the OU event distribution by period.
     */
    @GET("api/OU/{ouId}/Safety/EventDistribution/Vehicle/{periodTypeId}")
    Call<List<EventDistributionResponse>> getEventDistributionForOuByPeriodForVehicle(@Path("ouId") int ouId,
                                                                                      @Path("periodTypeId") int periodTypeId,
                                                                                      @Query("includeSubOus") boolean includeSubOus);

    /**
     * Single-driver event distribution by date range, with dates in path order from then to.
     */
    @GET("api/Driver/{driverId}/Safety/EventDistribution/{dateFrom}/{dateTo}")
    Call<List<EventDistributionResponse>> getEventDistributionForDriverByDate(@Path("driverId") int driverId,
                                                                              @Path("dateFrom") String dateFrom,
                                                                              @Path("dateTo") String dateTo);

    /**
     * Uses the api/Vehicle route with a vehicleId despite Driver in the method name.
     */
    @GET("api/Vehicle/{vehicleId}/Safety/EventDistribution/{dateFrom}/{dateTo}")
    Call<List<EventDistributionResponse>> getEventDistributionForDriverByDateForVehicle(@Path("vehicleId") int vehicleId,
                                                                                        @Path("dateFrom") String dateFrom,
                                                                                        @Path("dateTo") String dateTo);

    /**
     * Single-driver event distribution by period.
     */
    @GET("api/Driver/{driverId}/Safety/EventDistribution/{periodTypeId}")
    Call<List<EventDistributionResponse>> getEventDistributionForDriverByPeriod(@Path("driverId") int driverId,
                                                                                @Path("periodTypeId") int periodTypeId);

    /**
     * Vehicle-keyed event distribution by period, again hitting api/Vehicle.
     */
    @GET("api/Vehicle/{vehicleId}/Safety/EventDistribution/{periodTypeId}")
    Call<List<EventDistributionResponse>> getEventDistributionForDriverByPeriodForVehicle(@Path("vehicleId") int vehicleId,
                                                                                          @Path("periodTypeId") int periodTypeId);
    //endregion

    //region Events By Type Breakdown
    @GET("api/OU/{ouId}/Safety/EventsByTypeBreakdown/Driver/{dateFrom}/{dateTo}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForOuForDriverForDate(@Path("ouId") int ouId,
                                                                 @Path("dateFrom") String dateFrom,
                                                                 @Path("dateTo") String dateTo,
                                                                 @Query("includeSubOus") boolean includeSubOus,
                                                                 @Query("eventTypeIds") List<Integer> eventTypeIds);

    /**
     * eventTypeIds repeats once per element, so [1, 4] gives eventTypeIds=1&eventTypeIds=4 after
     * includeSubOus. A null or empty list sends no filter. The response type here is ArrayList
     * rather than List.
     */
    @GET("api/OU/{ouId}/Safety/EventsByTypeBreakdown/Vehicle/{dateFrom}/{dateTo}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForOuForVehicleForDate(@Path("ouId") int ouId,
                                                                 @Path("dateFrom") String dateFrom,
                                                                 @Path("dateTo") String dateTo,
                                                                 @Query("includeSubOus") boolean includeSubOus,
                                                                 @Query("eventTypeIds") List<Integer> eventTypeIds);

    /**
     * Period form of the OU driver breakdown, with the same repeated eventTypeIds behaviour.
     */
    @GET("api/OU/{ouId}/Safety/EventsByTypeBreakdown/Driver/{periodTypeId}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForOuForDriverForPeriod(@Path("ouId") int ouId,
                                                                   @Path("periodTypeId") int periodTypeId,
                                                                   @Query("includeSubOus") boolean includeSubOus,
                                                                   @Query("eventTypeIds") List<Integer> eventTypeIds);


    /**
     * Vehicle breakdown of the OU event types by period.
     */
    @GET("api/OU/{ouId}/Safety/EventsByTypeBreakdown/Vehicle/{periodTypeId}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForOuForVehicleForPeriod(@Path("ouId") int ouId,
                                                                   @Path("periodTypeId") int periodTypeId,
                                                                   @Query("includeSubOus") boolean includeSubOus,
                                                                   @Query("eventTypeIds") List<Integer> eventTypeIds);

    /**
     * Single-driver breakdown by date range. Only the event type filter travels in the query.
     */
    @GET("api/Driver/{driverId}/Safety/EventsByTypeBreakdown/{dateFrom}/{dateTo}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForDriverForDate(@Path("driverId") int driverId,
                                                                  @Path("dateFrom") String dateFrom,
                                                                  @Path("dateTo") String dateTo,
                                                                  @Query("eventTypeIds") List<Integer> eventTypeIds);


    /**
     * Vehicle-keyed breakdown by date range under api/Vehicle.
     */
    @GET("api/Vehicle/{vehicleId}/Safety/EventsByTypeBreakdown/{dateFrom}/{dateTo}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForVehicleForDate(@Path("vehicleId") int vehicleId,
                                                                  @Path("dateFrom") String dateFrom,
                                                                  @Path("dateTo") String dateTo,
                                                                  @Query("eventTypeIds") List<Integer> eventTypeIds);

    /**
     * Single-driver breakdown by period, with eventTypeIds repeated per element.
     */
    @GET("api/Driver/{driverId}/Safety/EventsByTypeBreakdown/{periodTypeId}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForDriverForPeriod(@Path("driverId") int driverId,
                                                                    @Path("periodTypeId") int periodTypeId,
                                                                    @Query("eventTypeIds") List<Integer> eventTypeIds);

    /**
     * Vehicle-keyed breakdown by period, the last route in this family.
     */
    @GET("api/Vehicle/{vehicleId}/Safety/EventsByTypeBreakdown/{periodTypeId}")
    Call<ArrayList<EventsByTypeBreakDownResponse>> eventsBreakdownByTypeForVehicleForPeriod(@Path("vehicleId") int vehicleId,
                                                                    @Path("periodTypeId") int periodTypeId,
                                                                    @Query("eventTypeIds") List<Integer> eventTypeIds);
    //endregion

    //region Duty State
    @POST("/api/users/current/DutyStatus")
    Call<Void> updateDutyStatus(@Body DutyStatusUpdate dutyStatusUpdate);

    /**
     * Reads the duty status options for the current OU. It is separate from updateDutyStatus,
     * which posts a DutyStatusUpdate with no reply body.
     */
    @GET("api/ou/current/AvailableDutyStatuses")
    Call<DutyStateElementsResponse> getDutyStateUiElements();
    //endregion

    //region Mobile Device
    @GET("api/MobileDevices")
    Call<List<MobileDevice>> getMobileDevice(@Query("mobileUniqueDeviceId") String mobileUniqueDeviceId,
                                             @Query("mobileUniqueDeviceTypeId") Integer mobileUniqueDeviceTypeId);

    /**
     * getMobileDevice looks devices up by unique id and an Integer type id, which is omitted when
     * null. This call posts a new registration and parses the reply into a single MobileDevice.
     */
    @POST("api/MobileDevices")
    Call<MobileDevice> registerMobileDevice(@Body RegisterMobileDeviceRequest registerMobileDeviceRequest);

    /**
     * mobileDeviceId is a String path value, so null throws while the request is built, and any
     * "/" in it is percent-encoded. The BT device list travels in the body, and no reply body is
     * read.
     */
    @POST("/api/MobileDevices/{mobileDeviceId}/BTDevices")
    Call<Void> updateMobileDeviceBTDevices(@Path("mobileDeviceId") String mobileDeviceId,
                                                                     @Body MobileDeviceBTDevicesRequest mobileDeviceBTDevicesRequest);

    /**
     * Reads back the BT devices for the same path that updateMobileDeviceBTDevices posts to.
     */
    @GET("/api/MobileDevices/{mobileDeviceId}/BTDevices")
    Call<List<BTDevice>> getMobileDeviceBTDevices(@Path("mobileDeviceId") String mobileDeviceId);

    /**
     * Combines three inputs: the device id in the path, the mode and change time as query values
     * (percent-encoded, and omitted when null), and a VehicleAssociationModeRequest as the JSON or
     * other converter-produced body.
     */
    @POST("/api/MobileDevices/{mobileDeviceId}/VehicleAssociationMode")
    Call<Void> setVehicleAssociationMode(@Path("mobileDeviceId") String mobileDeviceId,
                                                               @Query("mobileDeviceMode") String mobileDeviceMode,
                                                               @Query("mobileModeChangeTimeUtc") String mobileModeChangeTimeUtc,
                                                               @Body VehicleAssociationModeRequest vehicleAssociationModeRequest);
    //endregion

    //region Accident Report
    @GET("/api/Sensors/GetSensors")
    Call<AccidentSensorsResponse> getSensorsData(@Path("unitId") int unitId, @Path("userId") int userId, @Path("dateFrom") String dateFrom, @Path("dateTo") String dateTo);

    @Multipart
    @POST("/api/MobileTrip/UploadFile")
    Call<ResponseBody> uploadFile(@Part MultipartBody.Part file);
    //endregion

    //region Dvir
    @GET("api/DriverForms")
    Call<DvirUiModel> getDvirForm();
    //endregion

    //region Expencse Report
    @POST("/api/Trips/SendTripsExpense")
    Call<Void> requestTripsExpenseReport(@Body TripExpenseRequest tripExpenseRequest);
    //endregion

    //region Map
    @GET("/api/TrackedEntities")
    Call<LiveVehicleResponseObject> getLiveVehicles(@Query("includeFaults") boolean includeFaults,
                                                            @Query("includeAlerts") boolean includeShortAlerts);

    /**
     * Tracks one vehicle by its id in the path. The response type is LiveVehicleResponse, unlike
     * the LiveVehicleResponseObject returned for the whole fleet.
     */
    @GET("api/Vehicles/TrackV2/{vehicleId}")
    Call<LiveVehicleResponse> getTrackedVehicle(@Path("vehicleId") int vehicleId);

    /**
     * Has no placeholders or query parameters, so every call requests the same URL.
     */
    @GET("api//MobileGeneralInfo")
    Call<AppInfo> getApplicationGeneralInfo();

    /**
     * The longitude travels under the query name "long". Doubles are sent as their String.valueOf
     * text, so 32.5 and 34.75 give lat=32.5&long=34.75. A null languageSymbol is omitted.
     */
    @GET("/api/v3/Landmarks")
    Call<LandmarksResponse> getLandmarks(@Query("lat") double latitude,
                                                   @Query("long") double longitude,
                                                   @Query("languageSymbol") String languageSymbol);

    @GET("")
    Call<List<TripGeofenceResponse>> getTripGeoFences();
    //endregion

    //region Assistance
    @POST("/api/Support/OpenCase")
    Call<Void> openSupportCase(@Body OpenSupportCaseEntity openSupportCaseEntity);
    //endregion

    //region Aux App
    @GET("api/users/current/ou/Addons")
    Call<List<Addons>> getAddons();

    /**
     * No arguments. The reply is parsed into ElreliaInfo from the prefernces response package.
     */
    @GET("api/ElreliaInfo")
    Call<ElreliaInfo> getElreliaInfo();

    /**
     * No arguments. It returns a ZeekTokenResponse fetched from the current user's rewards token
     * route.
     */
    @GET("api/users/current/rewards/token")
    Call<ZeekTokenResponse> getZeekToken();
    //endregion

    //region Safety Levels
    @GET("api/OU/{ouId}/Safety/LevelDistribution/Driver/{dateFrom}/{dateTo}")
    Call<List<SafetyLevelsDistributionResponse>> getOuSafetyLevelsByDate(@Path("ouId") int ouId,
                                                         @Path("dateFrom") String dateFrom,
                                                         @Path("dateTo") String dateTo,
                                                         @Query("includeSubOus") boolean includeSubOus);

    /**
     * Vehicle breakdown of the OU safety-level distribution by date range.
     */
    @GET("api/OU/{ouId}/Safety/LevelDistribution/Vehicle/{dateFrom}/{dateTo}")
    Call<List<SafetyLevelsDistributionResponse>> getOuSafetyLevelsByDateForVehicle(@Path("ouId") int ouId,
                                                                 @Path("dateFrom") String dateFrom,
                                                                 @Path("dateTo") String dateTo,
                                                                 @Query("includeSubOus") boolean includeSubOus);

    /**
     * OU driver safety levels by period. One segment after Driver marks the period form.
     */
    @GET("api/OU/{ouId}/Safety/LevelDistribution/Driver/{periodTypeId}")
    Call<List<SafetyLevelsDistributionResponse>> getOuSafetyLevelsByPeriod(@Path("ouId") int ouId,
                                                                           @Path("periodTypeId") int periodTypeId,
                                                                           @Query("includeSubOus") boolean includeSubOus);

    /**
     * Vehicle breakdown of the OU safety levels by period.
     */
    @GET("api/OU/{ouId}/Safety/LevelDistribution/Vehicle/{periodTypeId}")
    Call<List<SafetyLevelsDistributionResponse>> getOuSafetyLevelsByPeriodForVehicle(@Path("ouId") int ouId,
                                                                 @Path("periodTypeId") int periodTypeId,
                                                                 @Query("includeSubOus") boolean includeSubOus);
    //endregion

    //region Urls
    @POST("/api/signed-urls/")
    Call<VideosResponse> getSignedVideosByUri(@Body VideosByUriRequest request);
    //endregion

    //region Notification
    @POST("/api/v1/notifications/register")
    Call<FcmTokenResponse> registerFcmToken(@Body FcmRegisterTokenRequest tokenEntity);

    /**
     * Mirrors registerFcmToken on the unregister path. It takes its own request type but returns
     * the same FcmTokenResponse.
     */
    @POST("/api/v1/notifications/unregister")
    Call<FcmTokenResponse> unregisterFcmToken(@Body FcmUnregisterTokenRequest tokenEntity);
    //endregion

    //region User Settings
    @GET("api/MobileUserSettings/GetUserSettings")
    Call<UserSettings> getUserSettings();

    /**
     * PUT counterpart of getUserSettings. It sends an UpdateUserSettingsRequest rather than the
     * UserSettings type that the GET returns, and reads no reply body.
     */
    @PUT("api/MobileUserSettings/SetUserSettings")
    Call<Void> updateUserSettings(@Body UpdateUserSettingsRequest updateUserSettingsRequest);

    /**
     * Reads the idling thresholds for the current user's OU, with no arguments.
     */
    @GET("api/users/current/ou/idlingThresholds")
    Call<IdlingThresholds> getIdlingThresholds();
    //endregion

    //region Driver Ranking
    @GET("api/Driver/Current/GamificationRankHierarchy")
    Call<List<DriverRankingResponse>> getDriverRankingByPeriod (@Query("dateFrom") String dateFrom,
                                                                @Query("dateTo") String dateTo);

    /**
     * Rankings for descendants of the given OU, host-root relative. The driver ranking above
     * passes its range as query values, while most dashboards put the range in the path.
     */
    @GET("/api/OU/{ouId}/GamificationDescendantsRanks")
    Call<List<RankboardResponse>> getRankingboardByOuId(@Path("ouId") int ouId);
    //endregion

    //region V5 Duty State
    @GET("/api/Driver/Current/DrivingMode")
    Call<V5DutyStateResponse> getV5DutyState();

    /**
     * Posts to the same path that getV5DutyState reads. Success can only be judged from the HTTP
     * status, since Call<Void> parses no body.
     */
    @POST("/api/Driver/Current/DrivingMode")
    Call<Void> updateV5DutyState(@Body V5DutyStateRequest request);
    //endregion

    //region Device Area Sensors
    @GET("api/V4/MobileMetaData")
    Call<MobileMetaDataV4> getMobileMetaDataV4();
    //endregion

    //region Prefernces
    @GET("api/v2/users/current/ou/Prefernces")
    Call<List<Prefernces>> getPreferences();
    //endregion

    //region Updating DutyState
    @PUT("api/Trips/UpdateTripsTripMode")
    Call<Void> updateDutyModeForTrips(@Body UpdateTripModeRequest updateTripModeRequest);
    //endregion

    //region Safety Levels
    Call<List<SafetyLevelsDistributionResponse>> getOuSafetyLevels(@Path("ouId") int ouId,
                                                                   @Path("dateFrom") String dateFrom,
                                                                   @Path("dateTo") String dateTo,
                                                                   @Query("includeSubOus") boolean includeSubOus);


    //endregion

    //region Hierarchy
    @GET("api/v3/ou/GetOuTree/{id}")
    Call<OuHierarchyResponse> getOuHierarchyTree(@Path("id") int id);
    //endregion

    //region Associated Driver info
    @GET("/api/users/info/{personalId}/")
    Call<AssociatedDriverInfoResponse> getAssociatedDriverInfo(@Path("personalId") String personalId);

    //endregion

    //region Dynamic Attributes
    @GET("api/Users/Current/DynamicAttributes")
    Call<DynamicAttributesResponse> getDynamicAttributes();

    /**
     * Returns metadata for dynamic attributes from a route outside the current-user scope, unlike
     * getDynamicAttributes, which reads the current user's values.
     */
    @GET("api/DynamicAttributes")
    Call<DynamicAttributesMetadataResponse> getDynamicAttributesMetadata();
    //endregion

    //region Trips Hotspots
    @GET("/api/fleet/current/safety/hotspots/counters")
    Call<HotspotsResponse> getOuHotSpots(@Query("periodType") int periodType, @Query("slices") String mapBounds);
    //endregion

    //region Entities Search
    @GET("api/OU/{ouId}/MobileSearchEntities")
    Call<PaginatedListResponse<OuEntity>> mobileSearchEntities(@Path("ouId") int rootOuId,
                                        @Query("getDrivers") boolean getDrivers,
                                        @Query("getOus") boolean getOus,
                                        @Query("getVehicles") boolean getVehicles,
                                        @Query("term") String term,
                                        @Query("getOnlyActive") boolean getOnlyActive,
                                        @Query("driverDutyStatus") String dutyState,
                                        @Query("sortBy") String sortBy,
                                        @Query("reverse") boolean sortReverse,
                                        @Query("pageNo") int pageNumber,
                                        @Query("pageSize") int pageSize);

    /**
     * Takes the same filters as mobileSearchEntities plus a safety start and end sent as query
     * strings. Null strings, including term, sortBy and dutyState, are omitted. pageNo and
     * pageSize are primitives and always sent, so page 2 of 20 adds pageNo=2&pageSize=20. The
     * reply wraps OuEntity items in a PaginatedListResponse.
     */
    @GET("api/OU/{ouId}/MobileSearchEntitiesV2")
    Call<PaginatedListResponse<OuEntity>> mobileSearchEntitiesV2(@Path("ouId") int rootOuId,
                                                     @Query("safetyStartDate") String safetyStartDateUtc,
                                                     @Query("safetyEndDate") String safetyEndDateUtc,
                                                     @Query("getDrivers") boolean getDrivers,
                                                     @Query("getOus") boolean getOus,
                                                     @Query("getVehicles") boolean getVehicles,
                                                     @Query("term") String term,
                                                     @Query("getOnlyActive") boolean getOnlyActive,
                                                     @Query("driverDutyStatus") String dutyState,
                                                     @Query("sortBy") String sortBy,
                                                     @Query("reverse") boolean sortReverse,
                                                     @Query("pageNo") int pageNumber,
                                                     @Query("pageSize") int pageSize);
    //endregion

    @POST("api/PostedSpeed/GeoHashSpeedLimit")
    Call<List<PostedSpeedResponse>> getGeoHashSpeedLimit(@Body List<PostedSpeedRequest> requestBody);

    //region Speed Correction
    @POST("/api/Support/OpenSpeedCorrectionCase")
    Call<SpeedCorrectionResponse> openSpeedCorrectionCase(@Body SpeedCorrectionRequestEntity request);
    //endregion

    //region Vsp
    @GET("api/VSP/{profileId}")
    Call<Vsp> getVsp(@Path("profileId") int profileId, @Query("unCompressed") boolean unCompressed);
    //endregion

    //region Ps Thresholds
    @GET("/api/users/current/ou/PostedSpeedThresholds")
    Call<PsMetaDataResponse> getPsThrsholds();
    //endregion

    //region Versions Info
    @GET("api/Versions/Latest")
    Call<VersionsInfo> getVersionsInfo();
    //endregion
}
