/*
 * Wraps the app's Retrofit services, AsimovRestClient.AppApi() for data and getAuthApi() for
 * credentials, behind the IDataProvider interface, so callers get results through
 * GeneralNetworkCallback instead of Retrofit types. Nearly every method builds one Call, enqueues
 * it, and routes the outcome through two helpers. doNetworkOnResponse turns 2xx into onSuccess,
 * 401 into a NetworkErrorException and other codes into an ErrorResponse parsed by
 * getErrorResponse. doNetworkOnFail drops transport failures of canceled calls. Login and token
 * refresh instead map OAuth-style error strings onto the LOGIN_ERROR_* messages, and a few calls
 * block with execute(). The only mutable instance state is mUploadingFiles, which uploadFile fills
 * and drains and isUploadingFile reads.
 */
package com.elrelia.mobile.asimov.networking;

import android.accounts.NetworkErrorException;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.AsimovRestClient;
import com.elrelia.mobile.asimov.core.networking.BackoffCallback;
import com.elrelia.mobile.asimov.core.networking.requestEntities.InputStreamRequestBody;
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
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordRequest;
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.LogoutResponse;
import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordRequest;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsPostRequest;
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.ErrorResponse;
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
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenError;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.entities.tripDutyManagement.UpdateTripModeRequest;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.accidentReportManager.network.response.AccidentSensorsResponse;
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
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.MobileUniqueEntity;
import com.elrelia.mobile.asimov.utilities.StorageUtils;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Methods that return a Call hand back the same Call they already enqueued. The caller may cancel
 * it but must not enqueue or execute it again, since Retrofit allows one execution per Call.
 * Methods returning void keep no handle, so their request can only finish through the callback.
 */
public class NetworkManager implements IDataProvider {

    /**
     * Client id sent with every auth-server request that takes credentials. login, checkSsoNeeded,
     * refreshASync and refreshTokenSync each pass it together with CLIENT_SECRET.
     */
    private static final String CLIENT_ID_LOTA = "Lota";
    /**
     * Grant type passed by both refresh paths; login passes its own literal grant type instead.
     */
    private static final String TYPE_REFRESH_TOKEN = "refresh_token";
    /**
     * login and refreshASync compare this case-insensitively with TokenError.getError() and reuse
     * it as the message of the Throwable they pass to onFail, so callers test getMessage() against
     * this constant. refreshASync also produces it for any HTTP 400 without reading the body.
     */
    public static final String LOGIN_ERROR_INVALID_GRANT = "invalid_grant";
    /**
     * Third recognised auth error, with the same matching and message rules as
     * LOGIN_ERROR_INVALID_GRANT.
     */
    public static final String LOGIN_ERROR_REFRESH_TOKEN_EXPIRED = "expired";
    public static final String TAG = "NetworkManager";
    /**
     * Paths, as returned by Uri.getPath(), of uploads that uploadFile started and that have not
     * finished yet. It is a plain list, so starting the same path twice stores two entries and
     * each finish removes one, which keeps isUploadingFile true until both uploads end.
     */
    private final List<String> mUploadingFiles = new ArrayList<>();
    /**
     * Same rules as the other LOGIN_ERROR_* constants. Because matching ignores case, an error
     * value of "USER_LOCKED" still yields a Throwable whose message is exactly "user_locked".
     */
    public static final String LOGIN_ERROR_USER_LOCKED = "user_locked";
    /**
     * A pattern with no zone field, so the text is local wall-clock time in the device's default
     * time zone, shaped yyyy-MM-ddTHH:mm:ss with ASCII digits. Used by setVehicleAssociationMode.
     */
    private static final SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    /**
     * Context held for the lifetime of this object. getAccelerometerType uses it to reach
     * SensorManager. uploadFile passes it to InputStreamRequestBody and to StorageUtils together
     * with the chosen Uri.
     */
    private final Context mContext;
    /**
     * Paired with CLIENT_ID_LOTA in each credential request to the auth server.
     */
    private static final String CLIENT_SECRET = "<CLIENT_SECRET>";



    /**
     * Only stores the context; no request is made and no service is looked up until a method is
     * called.
     */
    public NetworkManager(Context context) {
        mContext = context;
    }


    /**
     * Result contract used by every asynchronous method here. Through the shared helpers a request
     * reports at most one of the two methods, and none when the callback is null or when a
     * canceled call fails.
     */
    public interface GeneralNetworkCallback<T> {
        /**
         * Receives the parsed body of a 2xx reply. It can be null, as it is for every Void
         * endpoint and for a 2xx reply with an empty body.
         */
        void onSuccess(T response);

        /**
         * Receives one of four kinds of Throwable: a NetworkErrorException with message "401", an
         * ErrorResponse built from the server's error body, a transport exception from Retrofit,
         * or a Throwable whose message is one of the LOGIN_ERROR_* constants.
         */
        void onFail(Throwable response);
    }

    @Nullable
    @Override
    public List<VehicleBeacon> getVehiclesBeacons(String lastUpdateTimeStamp, int first, int count) {
        // Blocking variant: execute() runs the request on the calling thread, so it belongs on a
        // worker thread. The fixed true is the same trailing argument the asynchronous overload
        // sends.
        Call<List<VehicleBeacon>> call = AsimovRestClient.AppApi().getVehiclesBeacons(lastUpdateTimeStamp, first, count, true);

        try {
            Response<List<VehicleBeacon>> response = call.execute();
            // A null return covers three cases: a non-2xx status, any exception during the call,
            // and a 2xx reply with no body. The error body is never read on this path.
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch(Exception e){}
        return null;
    }

    @Override
    public void getVehiclesBeacons(String lastUpdateTimeStamp, int first, int count, final GeneralNetworkCallback<List<VehicleBeacon>> callback) {


        // Same query as the blocking overload, but the result goes through the shared helpers. A
        // 401 or an error body therefore reaches onFail as a typed exception instead of collapsing
        // to null.
        AsimovRestClient.AppApi().getVehiclesBeacons(lastUpdateTimeStamp, first, count, true).enqueue(new Callback<List<VehicleBeacon>>() {
            @Override
            public void onResponse(Call<List<VehicleBeacon>> call, Response<List<VehicleBeacon>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<VehicleBeacon>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Common transport-failure path. Retrofit reports a canceled call through onFailure, so the
     * isCanceled() check keeps a deliberate cancel, for example of a Call returned to a caller,
     * from surfacing as an error. A null callback makes the request fire-and-forget.
     */
    private <T> void doNetworkOnFail(@NonNull Call<T> call, Throwable t, GeneralNetworkCallback<T> callback) {

        if (callback == null || call.isCanceled()) {
            return;
        }

        callback.onFail(t);
    }

    /**
     * Common HTTP-reply path. It does not check for cancellation, so any reply that arrives is
     * delivered. Worked cases: 200 with a body calls onSuccess(body), and 204 calls
     * onSuccess(null). 401 calls onFail(NetworkErrorException("401")) without reading the body.
     * 500 with {"ErrorCode":12,"ErrorMessage":"x"} calls onFail(ErrorResponse(12, "x")).
     */
    private <T> void doNetworkOnResponse(GeneralNetworkCallback<T> callback, Response<T> response) {
        if(callback == null) {
            return;
        }

        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        }else if (response.code() == 401) {
            // The 401 body is left unread, so callers can recognise an auth failure only by the
            // exception type or its "401" message, not by any server text.
            callback.onFail(new NetworkErrorException("401"));
        } else {
            // getErrorResponse consumes errorBody(), so nothing after this call can read it again.
            callback.onFail(getErrorResponse(response.errorBody()));
        }
    }

    /**
     * getDefaultAdapter() returns null on hardware without Bluetooth, so a non-null adapter is the
     * whole test. Whether Bluetooth is switched on is not checked. The result feeds the Bluetooth
     * flag of registerMobileDevice.
     */
    private boolean doesDeviceSupportBT(){
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        return (btAdapter != null) ? true : false;
    }

    /**
     * Reports the accelerometer's name for registerMobileDevice. Any failure, including the null
     * sensor returned on hardware without an accelerometer, leaves the default "n/a" instead of
     * throwing.
     */
    private String getAccelerometerType() {
        String result = "n/a";
        try {
            SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            result = accelerometerSensor.getName();
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Converts an error body into an ErrorResponse with a numeric code and a message. The starting
     * value is the fallback. It is returned for an empty body and, because every exception is
     * caught and logged, also for a null errorBody, a body that is not JSON, or a field of the
     * wrong type.
     */
    private ErrorResponse getErrorResponse(ResponseBody errorBody) {
        ErrorResponse errorResponse = new ErrorResponse(0, "ResponseBody is empty when handling error response");
        try {
            // string() drains the OkHttp body, which can be read only once, so callers must hand
            // it here before anything else touches it.
            String errorMessage = errorBody.string();
            if (TextUtils.isEmpty(errorMessage)) {
                return errorResponse;
            }

            JSONObject error = new JSONObject(errorMessage);
            // Accepts two shapes. If "Errors" is a non-null array whose first element is an
            // object, fields come from that element; an empty array or a null first element keeps
            // the top-level object. Example: {"Errors":[{"ErrorCode":7,"ErrorMessage":"bad"}]}
            // gives (7, "bad"). If "Errors" is present but not an array, getJSONArray throws and
            // the fallback is returned.
            if (!error.isNull("Errors")) {
                JSONArray errors = error.getJSONArray("Errors");
                if (!errors.isNull(0)) {
                    error = errors.getJSONObject(0);
                }
            }

            // grtErrorCode wins when both keys exist, so {"grtErrorCode":5,"ErrorCode":7} yields
            // 5. getInt also accepts a numeric string such as "5". A value like "abc" throws, and
            // then the whole result falls back. With neither key the code stays 0.
            int errorCode = 0;
            if (error.has("grtErrorCode") && !error.isNull("grtErrorCode")) {
                errorCode = error.getInt("grtErrorCode");
            } else if (error.has("ErrorCode") && !error.isNull("ErrorCode")) {
                errorCode = error.getInt("ErrorCode");
            }

            // message takes priority over ErrorMessage. With neither key the message is empty
            // while the parsed code is kept, so {"ErrorCode":7} gives (7, "").
            String errorBodyMessage = "";
            if (error.has("message") && !error.isNull("message")) {
                errorBodyMessage = error.getString("message");
            } else if (error.has("ErrorMessage") && !error.isNull("ErrorMessage")) {
                errorBodyMessage = error.getString("ErrorMessage");
            }

            // The result is replaced only here, after every field was read, so a parse failure
            // part-way never yields a half-filled response.
            errorResponse = new ErrorResponse(errorCode, errorBodyMessage);
        } catch (Exception ex) {
            Logger.log(TAG, ex.getMessage(), Logger.FILE_ONLY);
        }

        return errorResponse;
    }

    /**
     * Thin wrapper over SystemUtils used by getMobileDevice; registerMobileDevice calls
     * SystemUtils directly for the same value.
     */
    private MobileUniqueEntity getMobileUniqueDeviceId() {
        return SystemUtils.getMobileUniqueDeviceId();
    }

    /** Returns token or empty string */
    private String getToken() {
        // The value returned is the header form that TokenResponse.getTokenAsAuthHeader builds
        // from the stored access token, not the raw token. logout is the only caller.
        final TokenResponse token = TokenResponse.getTokenUnmanaged();
        if (token == null) return "";
        final String bearer = token.getAccess_token();
        if (TextUtils.isEmpty(bearer)) return "";
        return TokenResponse.getTokenAsAuthHeader(bearer);
    }

    /**
     * Walks every camera index through the android.hardware.Camera API, reusing one CameraInfo for
     * each lookup, and stops at the first front-facing camera. A device reporting zero cameras
     * yields false. The result feeds registerMobileDevice.
     */
    private boolean hasFrontCamera() {
        boolean result = false;
        final Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return result;
    }

    /**
     * Returns true for an empty collection, which is why getSnapToRoadLocs checks for an empty map
     * before calling it. One non-2xx response anywhere makes the whole batch count as failed.
     */
    private boolean isAllSuccessful(@NonNull Collection<Response<SnapToRoadResponse>> responses) {
        for(Response<SnapToRoadResponse> response : responses) {
            if (!response.isSuccessful()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, final GeneralNetworkCallback<ChangePasswordResponse> callback) {
        // Needs a stored refresh token, because the request sends it beside the two passwords.
        // When none is stored, onFail runs at once on the caller's thread and no request is made.
        TokenResponse token = TokenResponse.getTokenUnmanaged();
        if (token == null || TextUtils.isEmpty(token.getRefresh_token()))
        {
            callback.onFail(new Throwable("Refresh token returned null from DB. Cannot proceed with change password operation"));
            return;
        }
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(oldPassword, newPassword, token.getRefresh_token());
        // Uses the auth service, not the app service, and its V2 change-password endpoint. Results
        // go through the shared helpers, so any non-2xx other than 401 arrives as an ErrorResponse
        // parsed from the reply.
        AsimovRestClient.getAuthApi().changePasswordV2(changePasswordRequest).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(@NonNull Call<ChangePasswordResponse> call, @NonNull Response<ChangePasswordResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<ChangePasswordResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void checkSsoNeeded(String email, final GeneralNetworkCallback<SsoResponse> callback)
    {
        // Sends only the e-mail plus the client credentials; the SsoResponse body is passed
        // through unchanged.
        AsimovRestClient.getAuthApi().checkSsoNeeded(email, CLIENT_ID_LOTA, CLIENT_SECRET).enqueue(new Callback<SsoResponse>() {
            @Override
            public void onResponse(@NonNull Call<SsoResponse> call, @NonNull Response<SsoResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<SsoResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * First of eight event-breakdown variants. They differ by subject (driver, vehicle, OU by
     * driver, OU by vehicle) and by window. The ForDate forms forward startDate and endDate
     * strings untouched, and the ForPeriod forms send an int period. eventTypeIds comes first in
     * these signatures but is passed last to the service.
     */
    @Override
    public void eventsBreakdownByTypeForDriverForDate(List<Integer> eventTypeIds, int driverId, String startDate, String endDate,
                                                      final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {
        AsimovRestClient.AppApi().eventsBreakdownByTypeForDriverForDate(driverId,
                startDate, endDate, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Same as the date form, with an integer period in place of the two date strings.
     */
    @Override
    public void eventsBreakdownByTypeForDriverForPeriod(List<Integer> eventTypeIds, int driverId, int period,
                                                        final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {
        AsimovRestClient.AppApi().eventsBreakdownByTypeForDriverForPeriod(driverId,
                period, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * OU-scoped: includeChildOus is forwarded as given, whereas the other OU requests in this
     * class hard-code true as their trailing argument.
     */
    @Override
    public void eventsBreakdownByTypeForOuForDriverForDate(boolean includeChildOus, List<Integer> eventTypeIds, int ouId, String startDate, String endDate,
                                                           final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {
        AsimovRestClient.AppApi().eventsBreakdownByTypeForOuForDriverForDate(ouId,
                startDate, endDate, includeChildOus, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Period form of the OU-by-driver breakdown. Arguments go to the service as ouId, period,
     * includeChildOus, then eventTypeIds.
     */
    @Override
    public void eventsBreakdownByTypeForOuForDriverForPeriod(boolean includeChildOus, List<Integer> eventTypeIds, int ouId, int period,
                                                             final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {
        AsimovRestClient.AppApi().eventsBreakdownByTypeForOuForDriverForPeriod(ouId, period, includeChildOus, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Although OU is in the name, the id sent is vehicleId; includeChildOus is forwarded as given.
     */
    @Override
    public void eventsBreakdownByTypeForOuForVehicleForDate(boolean includeChildOus, List<Integer> eventTypeIds, int vehicleId, String startDate, String endDate,
                                                            final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {
        AsimovRestClient.AppApi().eventsBreakdownByTypeForOuForVehicleForDate(vehicleId,
                startDate, endDate, includeChildOus, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }
            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Period form of the OU-by-vehicle breakdown, sending vehicleId, period, includeChildOus and
     * eventTypeIds in that order.
     */
    @Override
    public void eventsBreakdownByTypeForOuForVehicleForPeriod(boolean includeChildOus, List<Integer> eventTypeIds, int vehicleId, int period,
                                                              final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {

        AsimovRestClient.AppApi().eventsBreakdownByTypeForOuForVehicleForPeriod(vehicleId, period, includeChildOus, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Vehicle-scoped breakdown for a date range; unlike the OU forms it has no include flag.
     */
    @Override
    public void eventsBreakdownByTypeForVehicleForDate(List<Integer> eventTypeIds, int vehicleId, String startDate, String endDate,
                                                       final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {
        AsimovRestClient.AppApi().eventsBreakdownByTypeForVehicleForDate(vehicleId,
                startDate, endDate, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Vehicle-scoped breakdown for an integer period.
     */
    @Override
    public void eventsBreakdownByTypeForVehicleForPeriod(List<Integer> eventTypeIds, int vehicleId, int period,
                                                         final GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> callback) {

        AsimovRestClient.AppApi().eventsBreakdownByTypeForVehicleForPeriod(vehicleId, period, eventTypeIds).enqueue(new Callback<ArrayList<EventsByTypeBreakDownResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Response<ArrayList<EventsByTypeBreakDownResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ArrayList<EventsByTypeBreakDownResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }


    /**
     * Takes no arguments. The add-on list reaches onSuccess as Retrofit parsed it, and is null for
     * an empty 2xx body.
     */
    @Override
    public void getAddons( final GeneralNetworkCallback<List<Addons>> callback) {

        AsimovRestClient.AppApi().getAddons().enqueue(new Callback<List<Addons>>() {
            @Override
            public void onResponse(@NonNull Call<List<Addons>> call, @NonNull Response<List<Addons>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<List<Addons>> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }


    /**
     * Plain fetch of AppInfo with no parameters through the shared helpers.
     */
    @Override
    public void getApplicationGeneralInfo(final GeneralNetworkCallback<AppInfo> callback) {
        AsimovRestClient.AppApi().getApplicationGeneralInfo().enqueue(new Callback<AppInfo>() {
            @Override
            public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<AppInfo> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. Only the failure path checks
     * cancellation, so a reply is still delivered even after a cancel.
     */
    @Override
    public Call<AssociatedDriverInfoResponse> getAssociatedDriverInfo(String driverId, final GeneralNetworkCallback<AssociatedDriverInfoResponse> callback) {
        Call<AssociatedDriverInfoResponse> call = AsimovRestClient.AppApi().getAssociatedDriverInfo(driverId);

        call.enqueue(new Callback<AssociatedDriverInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<AssociatedDriverInfoResponse> call, @NonNull Response<AssociatedDriverInfoResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<AssociatedDriverInfoResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * Compliance events come in four forms (driver or OU, date range or period), and each returns
     * its Call for cancellation.
     */
    @Override
    public Call<ComplianceEventsResponse> getComplianceEventsForDriverByDate(int driverId, String startDate, String endDate,
                                                                             final GeneralNetworkCallback<ComplianceEventsResponse> callback) {
        Call<ComplianceEventsResponse> call = AsimovRestClient.AppApi().getComplianceEventsForDriverByDate(driverId, startDate, endDate);
        call.enqueue(new Callback<ComplianceEventsResponse>() {
            @Override
            public void onResponse(Call<ComplianceEventsResponse> call, Response<ComplianceEventsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ComplianceEventsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public Call<ComplianceEventsResponse> getComplianceEventsForDriverByPeriod(int driverId, int period,
                                                                               final GeneralNetworkCallback<ComplianceEventsResponse> callback) {
        Call<ComplianceEventsResponse> call = AsimovRestClient.AppApi().getComplianceEventsForDriverByPeriod(driverId, period);
        call.enqueue(new Callback<ComplianceEventsResponse>() {
            @Override
            public void onResponse(Call<ComplianceEventsResponse> call, Response<ComplianceEventsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ComplianceEventsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public Call<ComplianceEventsResponse> getComplianceEventsForOuByDate(int ouId, String startDate, String endDate,
                                                                         final GeneralNetworkCallback<ComplianceEventsResponse> callback) {
        // The OU forms append a fixed true that the driver forms do not send.
        Call<ComplianceEventsResponse> call = AsimovRestClient.AppApi().getComplianceEventsForOuByDate(ouId, startDate, endDate, true);
        call.enqueue(new Callback<ComplianceEventsResponse>() {
            @Override
            public void onResponse(Call<ComplianceEventsResponse> call, Response<ComplianceEventsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ComplianceEventsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public Call<ComplianceEventsResponse> getComplianceEventsForOuByPeriod(int ouId, int period,
                                                                           final GeneralNetworkCallback<ComplianceEventsResponse> callback) {
        Call<ComplianceEventsResponse> call = AsimovRestClient.AppApi().getComplianceEventsForOuByPeriod(ouId, period, true);
        call.enqueue(new Callback<ComplianceEventsResponse>() {
            @Override
            public void onResponse(Call<ComplianceEventsResponse> call, Response<ComplianceEventsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ComplianceEventsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * The result arrives as a List<DriverInfo>; nothing here unwraps it or checks its size.
     */
    @Override
    public void getCurrentUser(final GeneralNetworkCallback<List<DriverInfo>> callback) {
        Call<List<DriverInfo>> call = AsimovRestClient.AppApi().getCurrentUser();
        call.enqueue(new Callback<List<DriverInfo>>() {
            @Override
            public void onResponse(Call<List<DriverInfo>> call, Response<List<DriverInfo>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<DriverInfo>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Distracted-driving rates come in driver and OU forms, each by date range or by period. None
     * of them returns its Call, so they cannot be canceled from outside.
     */
    @Override
    public void getDistractedDrivingRateForDriverByDate(int driverId, String startDate, String endDate,
                                                        final GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback) {
        Call<List<DistractedDrivingRateResponse>> call = AsimovRestClient.AppApi().distractedDrivingRateForDriverByDate(driverId, startDate, endDate);
        call.enqueue(new Callback<List<DistractedDrivingRateResponse>>() {
            @Override
            public void onResponse(Call<List<DistractedDrivingRateResponse>> call, Response<List<DistractedDrivingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<DistractedDrivingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

    }

    @Override
    public void getDistractedDrivingRateForDriverByPeriod(int driverId, int period,
                                                          final GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback) {
        Call<List<DistractedDrivingRateResponse>> call = AsimovRestClient.AppApi().distractedDrivingRateForDriverByPeriod(driverId, period);
        call.enqueue(new Callback<List<DistractedDrivingRateResponse>>() {
            @Override
            public void onResponse(Call<List<DistractedDrivingRateResponse>> call, Response<List<DistractedDrivingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<DistractedDrivingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getDistractedDrivingRateForOuByDate(int ouId, String startDate, String endDate,
                                                    final GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback) {
        // The OU form adds the fixed trailing true used by the other OU requests.
        Call<List<DistractedDrivingRateResponse>> call = AsimovRestClient.AppApi().distractedDrivingRateForOuByDate(ouId, startDate, endDate, true);
        call.enqueue(new Callback<List<DistractedDrivingRateResponse>>() {
            @Override
            public void onResponse(Call<List<DistractedDrivingRateResponse>> call, Response<List<DistractedDrivingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<DistractedDrivingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    public void getDistractedDrivingRateForOuByDateForVehicle(int ouId, String startDate, String endDate, GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback) {

    }

    @Override
    public void getDistractedDrivingRateForOuByPeriod(int ouId, int period,
                                                      final GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback) {
        // Period form for an OU, with the same fixed trailing true.
        Call<List<DistractedDrivingRateResponse>> call = AsimovRestClient.AppApi().distractedDrivingRateForOuByPeriod(ouId, period, true);
        call.enqueue(new Callback<List<DistractedDrivingRateResponse>>() {
            @Override
            public void onResponse(Call<List<DistractedDrivingRateResponse>> call, Response<List<DistractedDrivingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<DistractedDrivingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    public void getDistractedDrivingRateForOuByPeriodForVehicle(int ouId, int period, GeneralNetworkCallback<List<DistractedDrivingRateResponse>> callback) {

    }

    /**
     * The request carries only the two date strings and no driver or OU id.
     */
    @Override
    public void getDriverRankingByPeriod(String startDate, String endDate,
                                         final GeneralNetworkCallback<List<DriverRankingResponse>> callback) {
        Call<List<DriverRankingResponse>> call = AsimovRestClient.AppApi().getDriverRankingByPeriod(startDate, endDate);
        call.enqueue(new Callback<List<DriverRankingResponse>>() {
            @Override
            public void onResponse(Call<List<DriverRankingResponse>> call, Response<List<DriverRankingResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<DriverRankingResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Fetches the duty-state UI description; takes no arguments.
     */
    @Override
    public void getDutyStateUiElements(final GeneralNetworkCallback<DutyStateElementsResponse> callback) {
        AsimovRestClient.AppApi().getDutyStateUiElements().enqueue(new Callback<DutyStateElementsResponse>() {
            @Override
            public void onResponse(Call<DutyStateElementsResponse> call, Response<DutyStateElementsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<DutyStateElementsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * The DVIR form arrives directly as a DvirUiModel; no mapping happens here.
     */
    @Override
    public void getDvirForm(final GeneralNetworkCallback<DvirUiModel> callback) {
        AsimovRestClient.AppApi().getDvirForm().enqueue(new Callback<DvirUiModel>() {
            @Override
            public void onResponse(Call<DvirUiModel> call, Response<DvirUiModel> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<DvirUiModel> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Fetches dynamic attribute values; their metadata comes from the separate endpoint below.
     */
    @Override
    public void getDynamicAttributes(final GeneralNetworkCallback<DynamicAttributesResponse> callback) {
        AsimovRestClient.AppApi().getDynamicAttributes().enqueue(new Callback<DynamicAttributesResponse>() {
            @Override
            public void onResponse(Call<DynamicAttributesResponse> call, Response<DynamicAttributesResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<DynamicAttributesResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Metadata for the dynamic attributes, fetched independently of getDynamicAttributes, so
     * callers that need both must wait for two callbacks.
     */
    @Override
    public void getDynamicAttributesMetaData(final GeneralNetworkCallback<DynamicAttributesMetadataResponse> callback) {
        AsimovRestClient.AppApi().getDynamicAttributesMetadata().enqueue(new Callback<DynamicAttributesMetadataResponse>() {
            @Override
            public void onResponse(Call<DynamicAttributesMetadataResponse> call, Response<DynamicAttributesMetadataResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<DynamicAttributesMetadataResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Event distribution for a driver over a date range; returns the Call.
     */
    @Override
    public Call<List<EventDistributionResponse>> getEventDistributionForDriverByDate(int driverId, String startDate, String endDate,
                                                                                     final GeneralNetworkCallback<List<EventDistributionResponse>>
                                                                                             callback) {
        Call<List<EventDistributionResponse>> call = AsimovRestClient.AppApi().getEventDistributionForDriverByDate(driverId, startDate, endDate);
        call.enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * Vehicle form: it returns no Call and, like the other driver-named forms, sends no trailing
     * flag.
     */
    @Override
    public void getEventDistributionForDriverByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        AsimovRestClient.AppApi().getEventDistributionForDriverByDateForVehicle(vehicleId, startDate, endDate).enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public Call<List<EventDistributionResponse>> getEventDistributionForDriverByPeriod(int driverId, int period,
                                                                                       final GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        Call<List<EventDistributionResponse>> call = AsimovRestClient.AppApi().getEventDistributionForDriverByPeriod(driverId, period);
        call.enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getEventDistributionForDriverByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        AsimovRestClient.AppApi().getEventDistributionForDriverByPeriodForVehicle(vehicleId, period).enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * OU date-range form, with the fixed trailing true.
     */
    @Override
    public Call<List<EventDistributionResponse>> getEventDistributionForOuByDate(int ouId, String startDate, String endDate,
                                                                                 final GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        Call<List<EventDistributionResponse>> call = AsimovRestClient.AppApi().getEventDistributionForOuByDate(ouId, startDate, endDate, true);
        call.enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * vehicleId goes where the OU form puts the OU id, followed by the fixed trailing true;
     * nothing is returned to cancel.
     */
    @Override
    public void getEventDistributionForOuByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        AsimovRestClient.AppApi().getEventDistributionForOuByDateForVehicle(vehicleId, startDate, endDate, true).enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public Call<List<EventDistributionResponse>> getEventDistributionForOuByPeriod(int ouId, int period,
                                                                                   final GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        Call<List<EventDistributionResponse>> call = AsimovRestClient.AppApi().getEventDistributionForOuByPeriod(ouId, period, true);
        call.enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getEventDistributionForOuByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<EventDistributionResponse>> callback) {
        AsimovRestClient.AppApi().getEventDistributionForOuByPeriodForVehicle(vehicleId, period, true).enqueue(new Callback<List<EventDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<EventDistributionResponse>> call, Response<List<EventDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<EventDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Sends the whole list of PostedSpeedRequest in one request. The replies come back as one
     * list, and nothing here matches replies to requests.
     */
    @Override
    public void getGeoHashSpeedLimit(List<PostedSpeedRequest> postedSpeedRequests,
                                     final GeneralNetworkCallback<List<PostedSpeedResponse>> callback) {
        AsimovRestClient.AppApi().getGeoHashSpeedLimit(postedSpeedRequests).enqueue(new Callback<List<PostedSpeedResponse>>() {
            @Override
            public void onResponse(Call<List<PostedSpeedResponse>> call, Response<List<PostedSpeedResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<PostedSpeedResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Fetches the info object from the preferences package with no arguments.
     */
    @Override
    public void getElreliaInfo(final GeneralNetworkCallback<ElreliaInfo> callback) {
        AsimovRestClient.AppApi().getElreliaInfo().enqueue(new Callback<ElreliaInfo>() {
            @Override
            public void onResponse(Call<ElreliaInfo> call, Response<ElreliaInfo> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ElreliaInfo> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Idling rates follow the same split as the other dashboard metrics: driver or OU, date or
     * period, plain or ForVehicle. Only the forms that are not ForVehicle return their Call.
     */
    @Override
    public Call<List<IdlingRateResponse>> getIdlingRateForDriverByDate(int driverId, String startDate, String endDate,
                                                                       final GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        Call<List<IdlingRateResponse>> call = AsimovRestClient.AppApi().idlingRateForDriverByDate(driverId, startDate, endDate);
        call.enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getIdlingRateForDriverByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        AsimovRestClient.AppApi().idlingRateForDriverByDateForVehicle(vehicleId, startDate, endDate).enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public Call<List<IdlingRateResponse>> getIdlingRateForDriverByPeriod(int driverId, int period,
                                                                         final GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        Call<List<IdlingRateResponse>> call = AsimovRestClient.AppApi().idlingRateForDriverByPeriod(driverId, period);
        call.enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getIdlingRateForDriverByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        AsimovRestClient.AppApi().idlingRateForDriverByPeriodForVehicle(vehicleId, period).enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * The OU forms append the fixed trailing true.
     */
    @Override
    public Call<List<IdlingRateResponse>> getIdlingRateForOuByDate(int ouId, String startDate, String endDate,
                                                                   final GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        Call<List<IdlingRateResponse>> call = AsimovRestClient.AppApi().idlingRateForOuByDate(ouId, startDate, endDate, true);
        call.enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getIdlingRateForOuByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        AsimovRestClient.AppApi().idlingRateForOuByDateForVehicle(vehicleId, startDate, endDate, true).enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public Call<List<IdlingRateResponse>> getIdlingRateForOuByPeriod(int ouId, int period,
                                                                     final GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        Call<List<IdlingRateResponse>> call = AsimovRestClient.AppApi().idlingRateForOuByPeriod(ouId, period, true);
        call.enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getIdlingRateForOuByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<IdlingRateResponse>> callback) {
        AsimovRestClient.AppApi().idlingRateForOuByPeriodForVehicle(vehicleId, period, true).enqueue(new Callback<List<IdlingRateResponse>>() {
            @Override
            public void onResponse(Call<List<IdlingRateResponse>> call, Response<List<IdlingRateResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<IdlingRateResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Idling thresholds, fetched with no arguments.
     */
    @Override
    public void getIdlingThresholds(final GeneralNetworkCallback<IdlingThresholds> callback) {
        AsimovRestClient.AppApi().getIdlingThresholds().enqueue(new Callback<IdlingThresholds>() {
            @Override
            public void onResponse(Call<IdlingThresholds> call, Response<IdlingThresholds> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<IdlingThresholds> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Landmark lookup around a Location. The caller's callback expects a Pair, so the helpers
     * receive an adapter that attaches the queried Location to the body. That lets a caller tell
     * which position a late reply belongs to.
     */
    @Override
    public void getLandmarks(Location location, String radiusKM, final GeneralNetworkCallback<Pair<LandmarksResponse, Location>> callback) {

        // A null location is reported at once on the caller's thread and no request is made.
        if (location == null) {
            callback.onFail(new Exception("Location is null"));
            return;
        }

        // The coordinates are read now, so the query uses the position at call time. The Pair,
        // however, carries the same Location object, not a copy, so mutating it afterwards also
        // changes what the callback sees. radiusKM is sent as the caller's string.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        AsimovRestClient.AppApi().getLandmarks(latitude, longitude, radiusKM).enqueue(new Callback<LandmarksResponse>() {
            @Override
            public void onResponse(@NonNull Call<LandmarksResponse> call, @NonNull Response<LandmarksResponse> response) {
                // Adapter keeps the shared 401 and error-body handling in force; only the success
                // value changes shape, from the body to a Pair.
                doNetworkOnResponse(new GeneralNetworkCallback<LandmarksResponse>() {
                    @Override
                    public void onSuccess(LandmarksResponse response) {
                        callback.onSuccess(new Pair<>(response, location));
                    }

                    @Override
                    public void onFail(Throwable response) {
                        callback.onFail(response);
                    }
                }, response);
            }

            @Override
            public void onFailure(@NonNull Call<LandmarksResponse> call, @NonNull Throwable t) {
                // The same adapter on the failure path, so a canceled lookup also reports nothing.
                doNetworkOnFail(call, t, new GeneralNetworkCallback<LandmarksResponse>() {
                    @Override
                    public void onSuccess(LandmarksResponse response) {
                        callback.onSuccess(new Pair<>(response, location));
                    }

                    @Override
                    public void onFail(Throwable response) {
                        callback.onFail(response);
                    }
                });
            }
        });

    }

    /**
     * Live vehicle snapshot with two fixed arguments, true then false; the Call is returned for
     * cancellation.
     */
    @Override
    public Call<LiveVehicleResponseObject> getLiveVehicles(final GeneralNetworkCallback<LiveVehicleResponseObject> callback) {
        Call<LiveVehicleResponseObject> call = AsimovRestClient.AppApi().getLiveVehicles(true, false);
        call.enqueue(new Callback<LiveVehicleResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<LiveVehicleResponseObject> call,
                                   @NonNull Response<LiveVehicleResponseObject> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<LiveVehicleResponseObject> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getMobileDevice(final GeneralNetworkCallback<List<MobileDevice>> callback) {
        // The device id and its type are read from SystemUtils at call time and sent as two
        // separate values.
        MobileUniqueEntity pair = getMobileUniqueDeviceId();
        AsimovRestClient.AppApi().getMobileDevice(pair.getDeviceId(), pair.getDeviceIdType()).enqueue(new Callback<List<MobileDevice>>() {
            @Override
            public void onResponse(@NonNull Call<List<MobileDevice>> call, @NonNull Response<List<MobileDevice>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<List<MobileDevice>> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getMobileDeviceBTDevices(final GeneralNetworkCallback<List<BTDevice>> callback) {
        // The internal id is read from Configurator under "mobileDeviceInternalId" and turned into
        // its decimal string. setVehicleAssociationMode and updateMobileDeviceBTDevices read the
        // same key.
        String internalId = String.valueOf(Configurator.get().getInteger("mobileDeviceInternalId"));
        AsimovRestClient.AppApi()
                .getMobileDeviceBTDevices(internalId)
                .enqueue(new Callback<List<BTDevice>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<BTDevice>> call, @NonNull Response<List<BTDevice>> response) {
                        doNetworkOnResponse(callback, response);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<BTDevice>> call, @NonNull Throwable t) {
                        doNetworkOnFail(call, t, callback);
                    }
                });
    }

    @Override
    public void getMobileMetaDataV4(final GeneralNetworkCallback<MobileMetaDataV4> callback) {
        AsimovRestClient.AppApi().getMobileMetaDataV4().enqueue(new Callback<MobileMetaDataV4>() {
            @Override
            public void onResponse(Call<MobileMetaDataV4> call, Response<MobileMetaDataV4> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<MobileMetaDataV4> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * The group list and the name list are forwarded as given, in that order.
     */
    @Override
    public void getMobileParametersV2(List<String> paramsGroup, List<String> paramName, final GeneralNetworkCallback<MobileParamsV2Response> callback) {
        AsimovRestClient.AppApi().getMobileParametersV2(paramsGroup, paramName).enqueue(new Callback<MobileParamsV2Response>() {
            @Override
            public void onResponse(Call<MobileParamsV2Response> call, Response<MobileParamsV2Response> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<MobileParamsV2Response> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getMobileParams(MobileParametersRequest mobileParametersRequest, final GeneralNetworkCallback<MobileParamsResponse> callback) {
        // The request object is unpacked into four separate arguments, in this order: user id, OU
        // id, root OU id and vehicle ids.
        AsimovRestClient.AppApi().getMobileParams(
                mobileParametersRequest.getUserId(),
                mobileParametersRequest.getOuId(),
                mobileParametersRequest.getRootOuId(),
                mobileParametersRequest.getVehicleIds()
        ).enqueue(new Callback<MobileParamsResponse>() {
            @Override
            public void onResponse(Call<MobileParamsResponse> call, Response<MobileParamsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<MobileParamsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getNotificationCenterData(final GeneralNetworkCallback<List<NotificationEntity>> callback) {
        AsimovRestClient.AppApi().getNotificationCenterItems().enqueue(new Callback<List<NotificationEntity>>() {
            @Override
            public void onResponse(Call<List<NotificationEntity>> call, Response<List<NotificationEntity>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<NotificationEntity>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * ouId and hotType are forwarded unchanged.
     */
    @Override
    public void getOUHotSpots(int ouId, String hotType, final GeneralNetworkCallback<HotspotsResponse> callback) {
        AsimovRestClient.AppApi().getOuHotSpots(ouId, hotType).enqueue(new Callback<HotspotsResponse>() {
            @Override
            public void onResponse(Call<HotspotsResponse> call, Response<HotspotsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<HotspotsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

    }

    /**
     * Fetches the OU hierarchy for ouId as an OuHierarchyResponse.
     */
    @Override
    public void getOuHierarchyTree(int ouId, final GeneralNetworkCallback<OuHierarchyResponse> callback) {
        AsimovRestClient.AppApi().getOuHierarchyTree(ouId).enqueue(new Callback<OuHierarchyResponse>() {
            @Override
            public void onResponse(Call<OuHierarchyResponse> call, Response<OuHierarchyResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<OuHierarchyResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * OU info needs no arguments here; whatever scopes it is outside this method.
     */
    @Override
    public void getOuInfo(final GeneralNetworkCallback<OuInfo> callback) {

        AsimovRestClient.AppApi().getOuInfo().enqueue(new Callback<OuInfo>() {
            @Override
            public void onResponse(@NonNull Call<OuInfo> call, @NonNull Response<OuInfo> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<OuInfo> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Vehicle-scoped safety-level distribution for a date range, with the fixed trailing true.
     */
    @Override
    public void getOuSafetyLevelsDistributionByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback) {

        AsimovRestClient.AppApi().getOuSafetyLevelsByDateForVehicle(vehicleId, startDate, endDate, true).enqueue(new Callback<List<SafetyLevelsDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyLevelsDistributionResponse>> call, Response<List<SafetyLevelsDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyLevelsDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Period form of the same request, also with the fixed trailing true.
     */
    @Override
    public void getOuSafetyLevelsDistributionByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback) {

        AsimovRestClient.AppApi().getOuSafetyLevelsByPeriodForVehicle(vehicleId, period, true).enqueue(new Callback<List<SafetyLevelsDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyLevelsDistributionResponse>> call, Response<List<SafetyLevelsDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyLevelsDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * The method name keeps the interface's spelling, while the service method is getPreferences.
     */
    @Override
    public void getPrefernces(final GeneralNetworkCallback<List<Prefernces>> callback) {

        AsimovRestClient.AppApi().getPreferences().enqueue(new Callback<List<Prefernces>>() {
            @Override
            public void onResponse(@NonNull Call<List<Prefernces>> call, @NonNull Response<List<Prefernces>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<List<Prefernces>> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

    }

    /**
     * Delegates to the service method getPsThrsholds; the reply arrives as a PsMetaDataResponse.
     */
    @Override
    public void getPsThresholds(final GeneralNetworkCallback<PsMetaDataResponse> callback) {
        AsimovRestClient.AppApi().getPsThrsholds().enqueue(new Callback<PsMetaDataResponse>() {
            @Override
            public void onResponse(Call<PsMetaDataResponse> call, Response<PsMetaDataResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PsMetaDataResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Ranking board for one OU id with no date window; returns the Call.
     */
    @Override
    public Call<List<RankboardResponse>> getRankingboardByOuId(int ouId,
                                                               final GeneralNetworkCallback<List<RankboardResponse>> callback) {
        Call<List<RankboardResponse>> call = AsimovRestClient.AppApi().getRankingboardByOuId(ouId);
        call.enqueue(new Callback<List<RankboardResponse>>() {
            @Override
            public void onResponse(Call<List<RankboardResponse>> call, Response<List<RankboardResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<RankboardResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * Safety-level distribution for an OU over a date range. It maps to getOuSafetyLevelsByDate
     * with the fixed trailing true and returns the Call.
     */
    @Override
    public Call<List<SafetyLevelsDistributionResponse>> getSafetyLevelsDistributionForOuByDate(int ouId, String startDate, String endDate,
                                                                                                final GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>>
                                                                                             callback) {

        Call<List<SafetyLevelsDistributionResponse>> call = AsimovRestClient.AppApi().getOuSafetyLevelsByDate(ouId, startDate, endDate, true);
        call.enqueue(new Callback<List<SafetyLevelsDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyLevelsDistributionResponse>> call, Response<List<SafetyLevelsDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyLevelsDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * Period form, mapped to getOuSafetyLevelsByPeriod with the same flag.
     */
    @Override
    public Call<List<SafetyLevelsDistributionResponse>> getSafetyLevelsForOuByPeriod(int ouId, int period,
                                                                                     final GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback) {
        Call<List<SafetyLevelsDistributionResponse>> call = AsimovRestClient.AppApi().getOuSafetyLevelsByPeriod(ouId, period, true);
        call.enqueue(new Callback<List<SafetyLevelsDistributionResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyLevelsDistributionResponse>> call, Response<List<SafetyLevelsDistributionResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyLevelsDistributionResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    /**
     * Safety scores follow the same driver/OU, date/period and ForVehicle split as idling rates.
     * The driver forms send no trailing flag, and the OU forms send true.
     */
    @Override
    public Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByDate(int driverId, String startDate, String endDate,
                                                                         final GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        Call<List<SafetyScoreResponse>> call = AsimovRestClient.AppApi().getSafetyScoreForDriverByDate(driverId, startDate, endDate);
        call.enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getSafetyScoreForDriverByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        AsimovRestClient.AppApi().getSafetyScoreForDriverByDateForVehicle(vehicleId, startDate, endDate).enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public Call<List<SafetyScoreResponse>> getSafetyScoreForDriverByPeriod(int driverId, int period,
                                                                           final GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        Call<List<SafetyScoreResponse>> call = AsimovRestClient.AppApi().getSafetyScoreForDriverByPeriod(driverId, period);
        call.enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getSafetyScoreForDriverByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        AsimovRestClient.AppApi().getSafetyScoreForDriverByPeriodForVehicle(vehicleId, period).enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

    }

    /**
     * OU date-range safety score with the trailing true; returns the Call.
     */
    @Override
    public Call<List<SafetyScoreResponse>> getSafetyScoreForOuByDate(int ouId, String startDate, String endDate,
                                                                     final GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        Call<List<SafetyScoreResponse>> call = AsimovRestClient.AppApi().getSafetyScoreForOuByDate(ouId, startDate, endDate, true);
        call.enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getSafetyScoreForOuByDateForVehicle(int vehicleId, String startDate, String endDate, GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        AsimovRestClient.AppApi().getSafetyScoreForOuByDateForVehicle(vehicleId, startDate, endDate, true).enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public Call<List<SafetyScoreResponse>> getSafetyScoreForOuByPeriod(int ouId, int period,
                                                                       final GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        Call<List<SafetyScoreResponse>> call = AsimovRestClient.AppApi().getSafetyScoreForOuByPeriod(ouId, period, true);
        call.enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
        return call;
    }

    @Override
    public void getSafetyScoreForOuByPeriodForVehicle(int vehicleId, int period, GeneralNetworkCallback<List<SafetyScoreResponse>> callback) {
        AsimovRestClient.AppApi().getSafetyScoreForOuByPeriodForVehicle(vehicleId, period, true).enqueue(new Callback<List<SafetyScoreResponse>>() {
            @Override
            public void onResponse(Call<List<SafetyScoreResponse>> call, Response<List<SafetyScoreResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<SafetyScoreResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Arguments reach the service in the order received: startTime, minValue, then the two
     * date-time strings.
     */
    @Override
    public void getSensorsData(int startTime, int minValue, String startDateTime, String endDateTime,
                               final GeneralNetworkCallback<AccidentSensorsResponse> callback) {
        AsimovRestClient.AppApi().getSensorsData(startTime,minValue,startDateTime, endDateTime).enqueue(new Callback<AccidentSensorsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AccidentSensorsResponse> call, @NonNull Response<AccidentSensorsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<AccidentSensorsResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);

            }
        });
    }

    /**
     * Posts the VideosByUriRequest and returns the Call so the caller can cancel it.
     */
    @Override
    public Call<VideosResponse> getSignedVideosByUri(VideosByUriRequest videosByUriRequest, final GeneralNetworkCallback<VideosResponse> callback) {
        Call<VideosResponse> call = AsimovRestClient.AppApi().getSignedVideosByUri(videosByUriRequest);

        call.enqueue(new Callback<VideosResponse>() {
            @Override
            public void onResponse(@NonNull Call<VideosResponse> call, @NonNull Response<VideosResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<VideosResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

        return call;
    }

    /**
     * Snap-to-road is not a single Retrofit call. SnapToRoadBackgroundTask runs through
     * Tasks.executeInBackground and yields a Pair of per-index responses and an optional
     * Throwable. This completion merges them into one SnapToRoadResponse. The application context
     * is used here, not mContext.
     */
    @Override
    public void getSnapToRoadLocs(ArrayList<LatLng> locsToSnap, final GeneralNetworkCallback<SnapToRoadResponse> callback) {
        Context context = Application.getContextFromApplicationClass();
        Tasks.executeInBackground(context, new SnapToRoadBackgroundTask(locsToSnap),
                new Completion<Pair<Map<Integer, Response<SnapToRoadResponse>>, Throwable>>() {
            @Override
            public void onSuccess(Context context, Pair<Map<Integer, Response<SnapToRoadResponse>>, Throwable> result) {
                // A Throwable from the task takes precedence over any responses it collected.
                if (result.second != null) {
                    callback.onFail(result.second);
                    return;
                }

                // Success needs a non-null, non-empty map in which every response is 2xx. One
                // failed response fails the whole request rather than returning a partial path.
                if (result.first != null && !result.first.isEmpty() && NetworkManager.this.isAllSuccessful(result.first.values())) {
                        SnapToRoadResponse snapToRoadResponse = new SnapToRoadResponse();
                    RealmList points = new RealmList<>();
                    // Entries are read by integer keys 0 to size-1, so points are appended in key
                    // order. Example: keys 0 and 1 with 3 and 2 snapped points give one list of 5,
                    // with key 0's points first. A key outside that range is skipped, as is a
                    // missing body or point list.
                    for (int i = 0; i < result.first.entrySet().size(); i++) {
                        Response<SnapToRoadResponse> response = result.first.get(i);
                        if (response != null && response.body() != null && response.body().realmGet$snappedPoints() != null) {
                            points.addAll(response.body().realmGet$snappedPoints());
                        }
                    }
                    snapToRoadResponse.realmSet$snappedPoints(points);
                        callback.onSuccess(snapToRoadResponse);
                } else {
                    // Only the error body of the response at key 0 becomes the message. When the
                    // map is null or empty, key 0 is absent, or that response has no error body,
                    // the exception path reports the generic message instead.
                    String message = null;
                    try {
                        Response<SnapToRoadResponse> res = result.first.get(0);
                        message = res.errorBody().string();
                    } catch (Exception e) {
                        callback.onFail(new Throwable("Failed to obtain data from Snap To Road api"));
                        return;
                    }
                    callback.onFail(new Throwable("Failed to obtain data from Snap To Road api-> " + message));
                }

            }

            @Override
            public void onError(Context context, Exception e) {
                // Exceptions thrown by the background task arrive here and go straight to onFail.
                callback.onFail(e);
            }
        });
    }

    /**
     * Fetches the sound set as a SoundsResponse with no arguments.
     */
    @Override
    public void getSounds(final GeneralNetworkCallback<SoundsResponse> callback) {
        AsimovRestClient.AppApi().getSounds().enqueue(new Callback<SoundsResponse>() {
            @Override
            public void onResponse(@NonNull Call<SoundsResponse> call, @NonNull Response<SoundsResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<SoundsResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Reads the current terms through getTermsInfo; updateTermsInfo posts the user's answer back.
     */
    @Override
    public void getTermsOfuse(final GeneralNetworkCallback<TermsGetResponse> callback) {
        AsimovRestClient.AppApi().getTermsInfo().enqueue(new Callback<TermsGetResponse>() {
            @Override
            public void onResponse(@NonNull Call<TermsGetResponse> call, @NonNull Response<TermsGetResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<TermsGetResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Fetches one vehicle's live record by vehicleId.
     */
    @Override
    public void getTrackedVehicle(int vehicleId, final GeneralNetworkCallback<LiveVehicleResponse> callback) {
        AsimovRestClient.AppApi().getTrackedVehicle(vehicleId).enqueue(new Callback<LiveVehicleResponse>() {
            @Override
            public void onResponse(@NonNull Call<LiveVehicleResponse> call,
                                   @NonNull Response<LiveVehicleResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<LiveVehicleResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getTripById(long tripId, final Date startDate, final Date endDate, final GeneralNetworkCallback<TripSummeryResponse> callback) {
        // A fresh SimpleDateFormat per call, pattern yyyy-MM-dd in the device time zone, so only
        // the calendar day of each Date is sent and the time of day is dropped. A null Date throws
        // here, before any request. The endpoint is the same one getTripsDetails uses with
        // ready-made strings.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String startDateAsString = formatter.format(startDate);
        String endDateAsString = formatter.format(endDate);
        AsimovRestClient.AppApi().getTripsDetails(tripId, startDateAsString, endDateAsString).enqueue(new Callback<TripSummeryResponse>() {
            @Override
            public void onResponse(Call<TripSummeryResponse> call, Response<TripSummeryResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<TripSummeryResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

    }

    /**
     * Fetches trip geofences with no arguments.
     */
    @Override
    public void getTripGeoFences(final GeneralNetworkCallback<List<TripGeofenceResponse>> callback) {
        AsimovRestClient.AppApi().getTripGeoFences().enqueue(new Callback<List<TripGeofenceResponse>>() {
            @Override
            public void onResponse(Call<List<TripGeofenceResponse>> call, Response<List<TripGeofenceResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripGeofenceResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Trip summary stats for a driver over a date range.
     */
    @Override
    public void getTripStatsForDriverByDate(int driverId, String startDate, String endDate,
                                            final GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback) {
        AsimovRestClient.AppApi().getTripStatsForDriverByDate(driverId, startDate, endDate).enqueue(new Callback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onResponse(Call<List<TripSummaryWidgetResponse>> call, Response<List<TripSummaryWidgetResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripSummaryWidgetResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getTripStatsForDriverByPeriod(int driverId,
                                              final GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback) {
        // The period argument is fixed at 1 here; callers cannot choose another period through
        // this method.
        AsimovRestClient.AppApi().getTripStatsForDriverByPeriod(driverId, 1).enqueue(new Callback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onResponse(Call<List<TripSummaryWidgetResponse>> call, Response<List<TripSummaryWidgetResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripSummaryWidgetResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getTripStatsForOuByDate(int ouId, String startDate, String endDate,
                                        final GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback) {
        // OU date-range stats with the trailing true; the service method is spelled
        // getTripStatsforOuByDate.
        AsimovRestClient.AppApi().getTripStatsforOuByDate(ouId, startDate, endDate, true).enqueue(new Callback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onResponse(Call<List<TripSummaryWidgetResponse>> call, Response<List<TripSummaryWidgetResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripSummaryWidgetResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getTripStatsForOuByPeriod(int ouId,
                                          final GeneralNetworkCallback<List<TripSummaryWidgetResponse>> callback) {
        // The OU form also fixes the period at 1 and adds the trailing true.
        AsimovRestClient.AppApi().getTripStatsForOuByPeriod(ouId, 1, true).enqueue(new Callback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onResponse(Call<List<TripSummaryWidgetResponse>> call, Response<List<TripSummaryWidgetResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripSummaryWidgetResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getTripsDetails(Long tripId, String fromDate, String toDate,
                                final GeneralNetworkCallback<TripSummeryResponse> callback) {
        // The dates go out as the caller's strings, unformatted, unlike getTripById.
        AsimovRestClient.AppApi().getTripsDetails(tripId, fromDate, toDate).enqueue(new Callback<TripSummeryResponse>() {
            @Override
            public void onResponse(Call<TripSummeryResponse> call, Response<TripSummeryResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<TripSummeryResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Trip history for a driver over a date range; mode is forwarded and the type list is sent
     * last.
     */
    @Override
    public Call<List<TripHistoryResponse>> getTripsHistoryByDate(ArrayList<String> type, int driverId, String startDate, String endDate, int mode,
                                                                 final GeneralNetworkCallback<List<TripHistoryResponse>> callback) {
        Call<List<TripHistoryResponse>> call = AsimovRestClient.AppApi().getTripsHistoryByDate(driverId, startDate, endDate, mode, type);

        call.enqueue(new Callback<List<TripHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<TripHistoryResponse>> call, Response<List<TripHistoryResponse>> response) {
                // Unlike the shared helpers, both paths check isCanceled(). After the returned
                // Call is canceled, even a reply that had already arrived is not delivered.
                if (!call.isCanceled()) {
                    doNetworkOnResponse(callback, response);
                }
            }

            @Override
            public void onFailure(Call<List<TripHistoryResponse>> call, Throwable t) {
                if (!call.isCanceled()) {
                    doNetworkOnFail(call, t, callback);
                }
            }
        });

        return call;
    }

    @Override
    public Call<List<TripHistoryResponse>> getTripsHistoryByDateForVehicle(ArrayList<String> type, int vehicleId, String startDate,
                                                                           String endDate, final GeneralNetworkCallback<List<TripHistoryResponse>> callback) {

        // The vehicle form returns its Call but, unlike the driver form, does not filter replies
        // of a canceled call; only the failure path drops them through doNetworkOnFail.
        Call<List<TripHistoryResponse>> call = AsimovRestClient.AppApi().getTripsHistoryByDateForVehicle(vehicleId, startDate, endDate, type);

        call.enqueue(new Callback<List<TripHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<TripHistoryResponse>> call, Response<List<TripHistoryResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripHistoryResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

        return call;
    }

    /**
     * Period form for a driver; no Call is returned.
     */
    @Override
    public void getTripsHistoryByPeriod(ArrayList<String> type, int driverId, int period,
                                        final GeneralNetworkCallback<List<TripHistoryResponse>> callback) {
        AsimovRestClient.AppApi().getTripsHistoryByPeriod(driverId, period, type).enqueue(new Callback<List<TripHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<TripHistoryResponse>> call, Response<List<TripHistoryResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripHistoryResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Period form for a vehicle, sending vehicleId, period and the type list.
     */
    @Override
    public void getTripsHistoryByPeriodForVehicle(ArrayList<String> type, int vehicleId, int period, final GeneralNetworkCallback<List<TripHistoryResponse>> callback) {
        AsimovRestClient.AppApi().getTripsHistoryByPeriodForVehicle(vehicleId, period, type).enqueue(new Callback<List<TripHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<TripHistoryResponse>> call, Response<List<TripHistoryResponse>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<TripHistoryResponse>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Fetches the counter as a NotificationsBadgeCounterResponse; no arguments.
     */
    @Override
    public void getUnexposedNotificationsCountForUser(final GeneralNetworkCallback<NotificationsBadgeCounterResponse> callback) {
        AsimovRestClient.AppApi().getUnexposedNotificationCenterCountForUser().enqueue(new Callback<NotificationsBadgeCounterResponse>() {
            @Override
            public void onResponse(Call<NotificationsBadgeCounterResponse> call, Response<NotificationsBadgeCounterResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<NotificationsBadgeCounterResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Reads UserSettings; updateUserSettings is the matching write.
     */
    @Override
    public void getUserSettings(final GeneralNetworkCallback<UserSettings> callback) {
        AsimovRestClient.AppApi().getUserSettings().enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Reads the V5 duty state; updateV5DutyState is the matching write.
     */
    @Override
    public void getV5DutyState(final GeneralNetworkCallback<V5DutyStateResponse> callback) {
        AsimovRestClient.AppApi().getV5DutyState().enqueue(new Callback<V5DutyStateResponse>() {
            @Override
            public void onResponse(@NonNull Call<V5DutyStateResponse> call, @NonNull Response<V5DutyStateResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<V5DutyStateResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Asynchronous parameter lookup for one vehicle, limited by the names list;
     * getVehicleParametersSynchroniously builds the same request.
     */
    @Override
    public void getVehicleParameters(int vehicleId, List<String> paramName, final GeneralNetworkCallback<List<VehicleParameter>> callback) {
        AsimovRestClient.AppApi().getVehicleParameters(vehicleId, paramName).enqueue(new Callback<List<VehicleParameter>>() {
            @Override
            public void onResponse(Call<List<VehicleParameter>> call, Response<List<VehicleParameter>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<VehicleParameter>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Nullable
    @Override
    public List<VehicleParameter> getVehicleParametersSynchroniously(int vehicleId, List<String> paramName) {
        // Blocking twin, so it belongs on a worker thread. Any exception, a non-2xx status or an
        // empty body all return null.
        Call<List<VehicleParameter>>  call = AsimovRestClient.AppApi().getVehicleParameters(vehicleId, paramName);

        try {
            Response<List<VehicleParameter>> response = call.execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (Exception e) {

        }

        return null;

    }

    /**
     * All four arguments, shouldUseCache included, go to the service unchanged.
     */
    @Override
    public void getVehicles(List<Integer> vehicleIds, List<Integer> ouIds, List<String> fields, boolean shouldUseCache,
                            final GeneralNetworkCallback<List<VehicleInfo>> callback) {
        AsimovRestClient.AppApi().getVehicles(vehicleIds, ouIds, fields, shouldUseCache).enqueue(new Callback<List<VehicleInfo>>() {
            @Override
            public void onResponse(Call<List<VehicleInfo>> call, Response<List<VehicleInfo>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<VehicleInfo>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Fetches the vehicle list with no filters.
     */
    @Override
    public void getVehiclesInfo(final GeneralNetworkCallback<List<VehicleInfo>> callback) {
        AsimovRestClient.AppApi().getVehiclesInfo().enqueue(new Callback<List<VehicleInfo>>() {
            @Override
            public void onResponse(Call<List<VehicleInfo>> call, Response<List<VehicleInfo>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<List<VehicleInfo>> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Maps to the service method getVersionsInfo.
     */
    @Override
    public void getVersions(final GeneralNetworkCallback<VersionsInfo> callback) {
        AsimovRestClient.AppApi().getVersionsInfo().enqueue(new Callback<VersionsInfo>() {
            @Override
            public void onResponse(Call<VersionsInfo> call, Response<VersionsInfo> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<VersionsInfo> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void getVsp(int vspid, final GeneralNetworkCallback<Vsp> callback) {
        // A named local, so the false passed to getVsp reads as withoutLogo at the call site.
        final boolean withoutLogo = false;
        AsimovRestClient.AppApi().getVsp(vspid, withoutLogo).enqueue(new Callback<Vsp>() {
            @Override
            public void onResponse(Call<Vsp> call, Response<Vsp> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<Vsp> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public boolean isUploadingFile(String path) {
        // Matches by string equality, so callers must pass the same Uri.getPath() value that
        // uploadFile stored. It is true from the start of uploadFile until a callback or a setup
        // failure removes the entry.
        return mUploadingFiles.contains(path);
    }

    @Override
    public void login(final String userName, final String password, final GeneralNetworkCallback<TokenResponse> callback) {
        // Resource-owner password grant: user name, password, the literal grant type "password"
        // and the client credentials. This method handles replies itself instead of using
        // doNetworkOnResponse, so a 401 here is parsed like any other error and does not become a
        // NetworkErrorException.
        AsimovRestClient.getAuthApi().login(userName,
                password,
                "password",
                CLIENT_ID_LOTA,
                CLIENT_SECRET).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                // On 2xx the TokenResponse goes to the callback as is; nothing is stored here.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // error stays null when the body is missing, is not JSON, or does not map to
                    // TokenError. Those cases fall through to "General Error".
                    TokenError error = null;
                    ResponseBody errorBody = response.errorBody();
                    try {
                        final String errorBodyString = errorBody.string();
                        final Gson gson = new Gson();
                        // Parses through GsonInstrumentation.fromJson with a new Gson, the
                        // instrumented form of gson.fromJson.
                        error = GsonInstrumentation.fromJson(gson, errorBodyString, TokenError.class);

                        // The user name and the server's error text are added to the crash
                        // reporter's log, so a later crash report carries the failed attempt.
                        CrashReporter.enhanceCrashWithLog(String.format("Login fail %s: %s", userName, error != null ? error.getError() : errorBody.string()));

                    } catch (Exception e) {
                        CrashReporter.enhanceCrashWithLog(String.format("Login fail %s: %s", userName, errorBody.toString()));
                        Logger.log(TAG, e.getMessage(), Logger.FILE_ONLY);
                    }
                    if(error != null) {
                        // Matching ignores case, but the Throwable message is the lower-case
                        // constant, so a TokenError of "Invalid_Grant" reaches onFail as
                        // "invalid_grant". Any other value, such as "unsupported_grant_type",
                        // falls through to "General Error".
                        if (error.getError().equalsIgnoreCase(LOGIN_ERROR_INVALID_GRANT)) {
                            callback.onFail(new Throwable(LOGIN_ERROR_INVALID_GRANT));
                            return;
                        } else if (error.getError().equalsIgnoreCase(LOGIN_ERROR_USER_LOCKED)) {
                            callback.onFail(new Throwable(LOGIN_ERROR_USER_LOCKED));
                            return;
                        } else if (error.getError().equalsIgnoreCase(LOGIN_ERROR_REFRESH_TOKEN_EXPIRED)) {
                            callback.onFail(new Throwable(LOGIN_ERROR_REFRESH_TOKEN_EXPIRED));
                            return;
                        }
                    }

                    callback.onFail(new Throwable("General Error"));
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // Transport failures are logged with the user name, then passed through
                // doNetworkOnFail, so a canceled login reports nothing.
                CrashReporter.enhanceCrashWithLog(String.format("Login fail %s: %s", userName, t.getMessage()));
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void logout(String refreshToken, final GeneralNetworkCallback<LogoutResponse> callback) {
        // Sends the current access token in header form together with the given refresh token. If
        // no token is stored, an empty header value is sent and the request still goes out.
        String token = getToken();
        AsimovRestClient.getAuthApi().logout(token, refreshToken).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    /**
     * Paged entity search. Every argument is forwarded in the order received, and the Call is
     * returned so an earlier search can be canceled.
     */
    @Override
    public Call<PaginatedListResponse<OuEntity>> mobileSearchEntities(int ouId, boolean isIncludeVehicles, boolean isIncludeDrivers,
                                                                      boolean isIncludeOUs, String searchTerm, boolean activeOnly, String sortBy, String sortOrder, boolean includeDeleted, int page, int pageSize,
                                                                      final GeneralNetworkCallback<PaginatedListResponse<OuEntity>> callback) {
        Call<PaginatedListResponse<OuEntity>> call = AsimovRestClient.AppApi().mobileSearchEntities(ouId, isIncludeVehicles, isIncludeDrivers, isIncludeOUs, searchTerm, activeOnly, sortBy, sortOrder, includeDeleted, page, pageSize);

        call.enqueue(new Callback<PaginatedListResponse<OuEntity>>() {
            @Override
            public void onResponse(@NonNull Call<PaginatedListResponse<OuEntity>> call,
                                   @NonNull Response<PaginatedListResponse<OuEntity>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<PaginatedListResponse<OuEntity>> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

        return call;
    }

    /**
     * V2 adds entityType and groupByEntityType and moves searchTerm to second place; both versions
     * keep page and pageSize last.
     */
    @Override
    public Call<PaginatedListResponse<OuEntity>> mobileSearchEntitiesV2(int ouId, String searchTerm, String entityType, boolean isIncludeVehicles, boolean isIncludeDrivers, boolean isIncludeOUs, String sortBy, boolean activeOnly, String sortOrder, String groupByEntityType, boolean includeDeleted, int page, int pageSize, final GeneralNetworkCallback<PaginatedListResponse<OuEntity>> callback) {
        Call<PaginatedListResponse<OuEntity>> call = AsimovRestClient.AppApi().mobileSearchEntitiesV2(ouId, searchTerm, entityType, isIncludeVehicles, isIncludeDrivers, isIncludeOUs, sortBy, activeOnly, sortOrder, groupByEntityType, includeDeleted, page, pageSize);

        call.enqueue(new Callback<PaginatedListResponse<OuEntity>>() {
            @Override
            public void onResponse(@NonNull Call<PaginatedListResponse<OuEntity>> call,
                                   @NonNull Response<PaginatedListResponse<OuEntity>> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<PaginatedListResponse<OuEntity>> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });

        return call;
    }

    @Override
    public void openSpeedCorrectionCase(SpeedCorrectionRequestEntity speedCorrectionRequestEntity,
                                        final GeneralNetworkCallback<SpeedCorrectionResponse> callback) {
        // Posts the speed-correction case as a SpeedCorrectionRequestEntity.
        AsimovRestClient.AppApi().openSpeedCorrectionCase(speedCorrectionRequestEntity).enqueue(new Callback<SpeedCorrectionResponse>() {
            @Override
            public void onResponse(Call<SpeedCorrectionResponse> call, Response<SpeedCorrectionResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<SpeedCorrectionResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void openSupportCase(OpenSupportCaseEntity openSupportCaseEntity,
                                final  GeneralNetworkCallback<retrofit2.Response> callback) {
        // The service returns Void, so success hands the whole Response to the callback instead of
        // its body, and the caller can read the status and headers from it.
        AsimovRestClient.AppApi().openSupportCase(openSupportCaseEntity).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    ResponseBody responseBody = response.errorBody();
                    // Error replies, 401 included, go straight to getErrorResponse rather than
                    // through doNetworkOnResponse, so no NetworkErrorException is produced here.
                    callback.onFail(getErrorResponse(responseBody));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Transport failures bypass doNetworkOnFail. They are logged and sent to onFail
                // even for a canceled call, so the callback must not be null.
                Logger.log(TAG, "open support case failed with error: " + t.toString(), Logger.DEBUG);
                callback.onFail(t);
            }
        });
    }

    @Override
    public void refreshASync(String refreshToken, final GeneralNetworkCallback<TokenResponse> callback) {
        // Uses BackoffCallback instead of a plain Callback. Replies that onResponse does not
        // settle itself go to it through super.onResponse, and transport failures through
        // super.onFailure. onFailedAfterRetry is where this method finishes whatever reaches it,
        // with or without a response.
        AsimovRestClient.getAuthApi().refreshToken(refreshToken, TYPE_REFRESH_TOKEN, CLIENT_ID_LOTA,
                CLIENT_SECRET).enqueue(new BackoffCallback<TokenResponse>() {
            // Two shapes arrive here. With a response, its error body is parsed as TokenError and
            // mapped to the LOGIN_ERROR_* messages; any other value becomes "General Error", and
            // an unparseable body gets a fixed description. Without a response, t is logged and
            // routed through doNetworkOnFail, so a canceled refresh reports nothing.
            @Override
            public void onFailedAfterRetry(final Call<TokenResponse> call, final Throwable t, final Response<TokenResponse> response) {
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    TokenError error = null;
                    try {
                        final String errorBodyString = errorBody.string();
                        final Gson gson = new Gson();
                        error = GsonInstrumentation.fromJson(gson, errorBodyString, TokenError.class);
                    } catch (final Exception ex) {
                        Logger.log(TAG, "Failed to parse error String to TokenError class with exception: " + ex.getMessage(), Logger.FILE_ONLY);
                    }

                    // Same case-insensitive matching as login; for example, a TokenError reading
                    // "Expired" reaches onFail as "expired".
                    if (error != null) {
                        if (error.getError().equalsIgnoreCase(LOGIN_ERROR_INVALID_GRANT)) {
                            callback.onFail(new Throwable(LOGIN_ERROR_INVALID_GRANT));
                        } else if (error.getError().equalsIgnoreCase(LOGIN_ERROR_USER_LOCKED)) {
                            callback.onFail(new Throwable(LOGIN_ERROR_USER_LOCKED));
                        } else if (error.getError().equalsIgnoreCase(LOGIN_ERROR_REFRESH_TOKEN_EXPIRED)) {
                            callback.onFail(new Throwable(LOGIN_ERROR_REFRESH_TOKEN_EXPIRED));
                        } else {
                            callback.onFail(new Throwable("General Error"));
                        }
                    } else {
                        callback.onFail(new Throwable("Refresh token request failed with status code: 400 but without Error data."));
                    }

                } else {
                    Logger.log(TAG, "Network call to refresh token failed with exception: " + t.getMessage(), Logger.FILE_ONLY);
                    doNetworkOnFail(call, t, callback);
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // Transport failures are not reported here; BackoffCallback's own handling
                // receives them first.
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                // The body is logged before the status is checked, so non-2xx replies log as null.
                Logger.log(TAG, "Received refresh token response: " + response.body(), Logger.FILE_ONLY);
                try {
                    if (response.isSuccessful()) {
                        Logger.log(TAG, "Response is successful", Logger.FILE_ONLY);
                        // The TokenResponse is passed on unchanged; storing it is left to the
                        // callback.
                        callback.onSuccess(response.body());
                        Logger.log(TAG, "Called callback.onSuccess()", Logger.FILE_ONLY);
                    } else if (response.code() == 400) {
                        // A 400 becomes invalid_grant at once without reading the body. A 400
                        // whose body names user_locked or expired is therefore still reported as
                        // invalid_grant on this path.
                        Logger.log(TAG, "Response is status code 400", Logger.FILE_ONLY);
                        callback.onFail(new Throwable(LOGIN_ERROR_INVALID_GRANT));
                    } else {
                        // any other status code is left to the backoff handling
                        super.onResponse(call, response);
                    }
                } catch (Exception ex) {
                    // Also catches exceptions thrown inside the callback's onSuccess. Those are
                    // reported to the crash reporter and delivered as onFail, so a callback can
                    // see onSuccess followed by onFail.
                    Logger.log(TAG, "Failed to parse response of new Token refresh with exception: " + ex.getMessage(), Logger.FILE_ONLY);
                    CrashReporter.reportCrash(ex);
                    callback.onFail(ex);
                    return;
                }

                // Reached on the success, 400 and hand-off paths; the catch returns before it.
                Logger.log(TAG, "Network call and parsing finished successfully", Logger.FILE_ONLY);
            }
        });
    }

    /**
     * Blocking refresh, for use off the main thread. Server replies of any status are returned as
     * received. Only exceptions, such as an IOException, become a synthetic error Response with
     * code 901 and an empty JSON-typed body, so callers always get a Response and must check
     * code() or isSuccessful().
     */
    @Override
    public Response<TokenResponse> refreshTokenSync(String refreshToken) {
        try {
            final Call<TokenResponse> call = AsimovRestClient.getAuthApi()
                    .refreshToken(refreshToken, TYPE_REFRESH_TOKEN, CLIENT_ID_LOTA, CLIENT_SECRET);
            return call.execute();
        } catch (Exception e) {
            return Response.error(901, new RealResponseBody("application/json; charset=utf-8", 0, new Buffer()));
        }
    }

    @Override
    public void registerFcmToken(FcmRegisterTokenRequest fcmTokenRegisterDto, final GeneralNetworkCallback<FcmTokenResponse> callback) {
        // The FCM registration request is posted as is, and the FcmTokenResponse comes back
        // through the shared helpers.
        AsimovRestClient.AppApi().registerFcmToken(fcmTokenRegisterDto).enqueue(new Callback<FcmTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<FcmTokenResponse> call, @NonNull Response<FcmTokenResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<FcmTokenResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void registerMobileDevice(final GeneralNetworkCallback<MobileDevice> callback) {
        // Everything the request needs, including the sensor, Bluetooth and camera probes, is
        // gathered synchronously on the caller's thread before enqueue.
        MobileUniqueEntity pair = SystemUtils.getMobileUniqueDeviceId();

        // The constructor takes, in order: device id and its type, a fixed int, OS release, model,
        // accelerometer name, two fixed strings, then the Bluetooth, gyroscope, proximity, compass
        // and front-camera presence flags.
        RegisterMobileDeviceRequest requestDto = new RegisterMobileDeviceRequest(pair.getDeviceId(), pair.getDeviceIdType(), 2,
                Build.VERSION.RELEASE, Build.MODEL, getAccelerometerType(), "11.1.0",
                String.valueOf(300001717), doesDeviceSupportBT(), AndroidSensorsProvider.hasGyroscope(),
                AndroidSensorsProvider.hasProximity(), AndroidSensorsProvider.hasCompass(), hasFrontCamera());

        AsimovRestClient.AppApi().registerMobileDevice(requestDto).enqueue(new Callback<MobileDevice>() {
            @Override
            public void onResponse(@NonNull Call<MobileDevice> call, @NonNull Response<MobileDevice> response) {
                Application.getContextFromApplicationClass().getSharedPreferences("UserDefaultsManagement",
                        Context.MODE_PRIVATE);
                // The MobileDevice in the reply goes to onSuccess; nothing is stored here.
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<MobileDevice> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void requestTripsExpenseReport(TripExpenseRequest request, final GeneralNetworkCallback<Void> callback) {
        // Void reply, so success reaches onSuccess(null).
        AsimovRestClient.AppApi().requestTripsExpenseReport(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void resetPassword(String email, final GeneralNetworkCallback<ResetPasswordResponse> callback) {
        // Wraps the e-mail in a ResetPasswordRequest for the auth service.
        ResetPasswordRequest resetPasswordDto = new ResetPasswordRequest(email);
        AsimovRestClient.getAuthApi().resetPassword(resetPasswordDto).enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(@NonNull Call<ResetPasswordResponse> call, @NonNull Response<ResetPasswordResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<ResetPasswordResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void resetPasswordFacade(String email, final GeneralNetworkCallback<OldResetPasswordResponse> callback) {
        // A second reset endpoint that takes the raw e-mail and answers with
        // OldResetPasswordResponse.
        AsimovRestClient.getAuthApi().oldResetPassword(email).enqueue(new Callback<OldResetPasswordResponse>() {
            @Override
            public void onResponse(Call<OldResetPasswordResponse> call, Response<OldResetPasswordResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<OldResetPasswordResponse> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }


    @Override
    public void setCurrentLoggedInUserForUITesting(String username) {
    }

    @Override
    public void setMobileParameter(List<Integer> driverIds, Map<String, String> parametersToSet,
                                   final GeneralNetworkCallback<Boolean> callback) {
        // Sends the driver ids and the name-value map together. The Boolean body reaches
        // onSuccess, and is null when the reply has no body.
        AsimovRestClient.AppApi().setMobileParameter(driverIds, parametersToSet).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void setVehicleAssociationMode(String deviceId, final GeneralNetworkCallback<Void> callback) {
        // The internal id comes from Configurator under the same key that getMobileDeviceBTDevices
        // reads.
        String internalId = String.valueOf(Configurator.get().getInteger("mobileDeviceInternalId"));

        // Stamps the request with the current time formatted by the shared dateFormat, and sends
        // an empty VehicleAssociationModeRequest as the body.
        AsimovRestClient.AppApi().setVehicleAssociationMode(internalId, deviceId, dateFormat.format(new Date()),
                new VehicleAssociationModeRequest())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                        doNetworkOnResponse(callback, response);
                    }

                    @Override
                    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                        doNetworkOnFail(call, t, callback);
                    }
                });
    }

    @Override
    public void unregisterFcmToken(FcmUnregisterTokenRequest fcmTokenUnregisterDto, final GeneralNetworkCallback<FcmTokenResponse> callback) {
        // Posts the FCM unregister request; same handling as registerFcmToken.
        AsimovRestClient.AppApi().unregisterFcmToken(fcmTokenUnregisterDto).enqueue(new Callback<FcmTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<FcmTokenResponse> call, @NonNull Response<FcmTokenResponse> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<FcmTokenResponse> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void updateDutyStatus(int state, final GeneralNetworkCallback<Void> callback) {
        // The Date is taken now, on the caller's thread, so it marks when the request was made,
        // not when the server receives it.
        DutyStatusUpdate statusUpdate = new DutyStatusUpdate(state, new Date());
        AsimovRestClient.AppApi().updateDutyStatus(statusUpdate).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Non-2xx replies and transport failures both become one generic Throwable, so the
                // server's error body and the original exception are lost; the state appears only
                // in the debug log.
                if (response.isSuccessful()) {
                    doNetworkOnResponse(callback, response);
                } else {
                    Logger.log(TAG, "Network request failed to update backend with duty status --> "+state, Logger.DEBUG);
                    doNetworkOnFail(call, new Throwable("DutyStatus REST API network call failed"), callback);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.log(TAG, "Network request failed to update backend with duty status --> "+state, Logger.DEBUG);
                // Routing through doNetworkOnFail still drops the failure of a canceled call.
                doNetworkOnFail(call, new Throwable("DutyStatus REST API network call failed"), callback);
            }
        });
    }

    @Override
    public void updateMobileDeviceBTDevices(List<Vehicle> vehicleList, final GeneralNetworkCallback<Void> callback) {
        // Converts each Vehicle into a BTDevice and sends the whole list for this device's
        // internal id.
        MobileDeviceBTDevicesRequest deviceBTDevicesRequest = new MobileDeviceBTDevicesRequest();

        deviceBTDevicesRequest.devices = GRCollections.transform(vehicleList, new GRCollections.Function<Vehicle, BTDevice>() {
            @Override
            public BTDevice apply(@NonNull Vehicle vehicle) {
                // A major or minor of 0 is sent as null rather than "0"; for example, Major 12 and
                // Minor 0 give "12" and null.
                String major = vehicle.realmGet$vehicleInfo().realmGet$Major() != 0 ? String.valueOf(vehicle.realmGet$vehicleInfo().realmGet$Major()) : null;
                String minor = vehicle.realmGet$vehicleInfo().realmGet$Minor() != 0 ? String.valueOf(vehicle.realmGet$vehicleInfo().realmGet$Minor()) : null;
                // A paired Bluetooth network's identifier wins, and the beacon's MAC address is
                // used only when no network is set. A vehicle with neither, or without
                // vehicleInfo, throws inside transform before the request is built.
                String identifier = vehicle.realmGet$associatedBluetoothNetwork() != null ? vehicle.realmGet$associatedBluetoothNetwork().getIdentifier() : vehicle.realmGet$associatedBeacon().realmGet$macAddress();

                // The vehicle's Shortcode completes each BTDevice.
                return new BTDevice(major, minor, identifier, vehicle.realmGet$vehicleInfo().realmGet$Shortcode());
            }
        });

        AsimovRestClient.AppApi().updateMobileDeviceBTDevices(String.valueOf(Configurator.get().getInteger("mobileDeviceInternalId")), deviceBTDevicesRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void updateNotificationCenterItem(NotificationEntity notificationEntity,
                                             final GeneralNetworkCallback<NotificationEntity> callback) {
        // Posts the entity to updateNotificationExposed; the updated entity comes back to
        // onSuccess.
        AsimovRestClient.AppApi().updateNotificationExposed(notificationEntity).enqueue(new Callback<NotificationEntity>() {
            @Override
            public void onResponse(Call<NotificationEntity> call, Response<NotificationEntity> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(Call<NotificationEntity> call, Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void updateTermsInfo(int termsVersion, TermsUpdateOperationStatus status, long confirmationDate, final GeneralNetworkCallback<Void> callback) {
        // status is reduced to its getStatus() value; termsVersion and confirmationDate go through
        // unchanged.
        TermsPostRequest termsPostRequest = new TermsPostRequest(termsVersion,status.getStatus(),confirmationDate);
        AsimovRestClient.AppApi().updateTermsInfo(termsPostRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void updateTripDutyModeInServer(UpdateTripModeRequest updateTripModeRequest, final GeneralNetworkCallback<Void> callback) {

        // Posts the UpdateTripModeRequest to updateDutyModeForTrips; the reply is Void.
        AsimovRestClient.AppApi().updateDutyModeForTrips(updateTripModeRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void updateUserSettings(Map<String, String> request, final GeneralNetworkCallback<Void> callback) {
        // The caller's map becomes the settings field of a new request object; the map itself is
        // not copied here.
        UpdateUserSettingsRequest updateUserSettingsRequest = new UpdateUserSettingsRequest();
        updateUserSettingsRequest.settings = request;

        AsimovRestClient.AppApi().updateUserSettings(updateUserSettingsRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                doNetworkOnResponse(callback, response);
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void updateV5DutyState(V5DutyStateRequest request, final GeneralNetworkCallback<Void> callback) {
        AsimovRestClient.AppApi().updateV5DutyState(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Non-2xx replies become a Throwable with no message, so onFail sees a null
                // getMessage() and the server's error body is never read.
                if (response.isSuccessful()) {
                    doNetworkOnResponse(callback, response);
                } else {
                    doNetworkOnFail(call, new Throwable(), callback);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                doNetworkOnFail(call, t, callback);
            }
        });
    }

    @Override
    public void uploadFile(final Uri filePath, final GeneralNetworkCallback<ResponseBody> callback) {
        try {
            // Recorded before any setup step, so isUploadingFile is already true while the body is
            // being built.
            mUploadingFiles.add(filePath.getPath());

            // Generic binary type. InputStreamRequestBody is built from mContext and the Uri, and
            // the multipart part is named "file" with the name StorageUtils reports for that Uri.
            MediaType mediaType = MediaType.parse("application/octet-stream");
            InputStreamRequestBody requestFile = new InputStreamRequestBody(
                    mContext, mediaType, filePath);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", StorageUtils.INSTANCE.getFileName(mContext, filePath), requestFile);

            final Call<ResponseBody> call = AsimovRestClient.AppApi().uploadFile(body);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Cleared before the callback runs, so the callback already sees
                    // isUploadingFile return false.
                    mUploadingFiles.remove(filePath.getPath());

                    doNetworkOnResponse(callback, response);

                    // The log line is written after the callback, whatever the status was.
                    Logger.log(TAG, String.format("File uploaded: %s", filePath.getPath()), Logger.FILE_ONLY);
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    mUploadingFiles.remove(filePath.getPath());

                    // A canceled upload is also cleared, but reports nothing through the callback.
                    doNetworkOnFail(call, t, callback);

                    Logger.log(TAG, String.format("File upload failed: %s", filePath.getPath()), Logger.FILE_ONLY);
                }
            });
        } catch (Exception e) {
            // A setup failure is printed and the path cleared; the callback is not invoked.
            e.printStackTrace();
            mUploadingFiles.remove(filePath.getPath());
        }
    }
}
