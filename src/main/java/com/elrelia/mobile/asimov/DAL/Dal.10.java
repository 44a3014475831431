package com.elrelia.mobile.asimov.DAL;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.notification.NotificationItem;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEventsManager;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.tripGeofencesManager.TripsGeofencesManager;
import com.elrelia.mobile.asimov.be.workManager.workers.BtPermissionWorker;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.TokenTTLManager;
import com.elrelia.mobile.asimov.core.networking.requests.videos.VideosByUriRequest;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.RestAlertInformState;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkEventEntity;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsRequestResult;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.views.main.DrivingView;
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IgnitionEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

/**
 * Turns app, sensor and network events into updates dispatched by DalDataTypeEnum, and wraps the
 * data provider's network calls.
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

    /**
     * Key for the video-by-URI call in networkCallTokens. Only one call per key is tracked at a
     * time.
     */
    private static final Long GET_VIDEOS_BY_URI_NETWORK_CALL_ID = 10005L;

    @Inject
    Trip trip;

    /**
     * Static, so it is shared by every instance. loadVehicleInfo reads preferences through it.
     */
    private static Context mApplicationContext;

    /**
     * Calls still in flight, keyed by call id, so they can be cancelled by id.
     */
    private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();
    public final MobileParametersParser mobileParametersParser;
    @Inject
    StateManagement stateManagement;

    private CriticalConditionsDBManager criticalConditionsDBManager;

    private boolean isSuspectedTripEndDetected = false;

    private IDataProvider dataProvider;

    /**
     * Receives results as a plain Object, so callers cast to the type the specific request
     * delivers.
     */
    public interface OuterNetworkCallback {
        void onSuccess(Object data);

        void onFail(Throwable exception);
    }

    /**
     * Values dispatched as BeaconsAvailabilityState. Of these, only NO_CRITICAL_CONDITION_DETECTED
     * is dispatched in this class.
     */
    public enum BeaconsAvailabilityStates {
        NO_BEACONS_DETECTED,
        MULTIPLE_BEACONS_DETECTED,
        DETECTED_BEACONS_NOT_IN_OU,
        NO_CRITICAL_CONDITION_DETECTED
    }

    public void getVideosByUri(VideosByUriRequest request) {
        // Cancels any call still running under this id first, so only the newest request can
        // dispatch an EventVideosByUri result and an older response never overwrites a newer one.
        cancelNetworkCallById(GET_VIDEOS_BY_URI_NETWORK_CALL_ID);
        Call call = dataProvider.getSignedVideosByUri(request, new NetworkManager.GeneralNetworkCallback<VideosResponse>() {
            @Override
            public void onSuccess(VideosResponse response) {
                // The token is dropped on both success and failure, so a later cancel for this id
                // never touches a call that has already finished.
                Dal.this.networkCallTokens.remove(GET_VIDEOS_BY_URI_NETWORK_CALL_ID);
                Dal.this.dispatchUpdateForDataType(DalDataTypeEnum.EventVideosByUri, response);
            }

            @Override
            public void onFail(Throwable t) {
                Dal.this.networkCallTokens.remove(GET_VIDEOS_BY_URI_NETWORK_CALL_ID);
                Dal.this.dispatchUpdateForDataType(DalDataTypeEnum.EventVideosByUri, DalOutcomes.RESPONSE_FAILED);
            }
        });
        networkCallTokens.put(GET_VIDEOS_BY_URI_NETWORK_CALL_ID, call);
    }

    public void getVsp(int driverId, OuterNetworkCallback listener) {
        dataProvider.getVsp(driverId, new NetworkManager.GeneralNetworkCallback<Vsp>() {
            @Override
            public void onSuccess(Vsp result) {
                // Only the VSP content is passed on, not the whole response. Failures pass the
                // throwable through unchanged.
                listener.onSuccess(result.realmGet$vspContent());
            }

            @Override
            public void onFail(Throwable t) {
                listener.onFail(t);
            }
        });
    }

    /**
     * Returns null when nothing is stored (the default is an empty string) or when reading or
     * parsing fails. Failures are logged and reported, never thrown.
     */
    public VehicleInfo loadVehicleInfo() {
        try {
            Gson gson = new Gson();

            SharedPreferences preferences =
                    mApplicationContext.getSharedPreferences("com.elrelia.mobile.asimov.be.session.VEHICLE_INFO", Context.MODE_PRIVATE);
            String vehicleInfoJson = preferences.getString("com.elrelia.mobile.asimov.be.session.vehicle_info", "");
            if (!TextUtils.isEmpty(vehicleInfoJson)) {
                VehicleInfo loadedVehicleInfo = GsonInstrumentation.fromJson(gson, vehicleInfoJson, VehicleInfo.class);
                return loadedVehicleInfo;
            }
        } catch (Exception e) {
            Logger.log("Dal", "Loading vehicle info for demo user - FAILED! || Network connection available: " + NetworkUtils.get().isNetworkingAvailable(), 800);
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    public void handleDutyIsNotOnDutyNotification() {
        dispatchUpdateForDataType(DalDataTypeEnum.UserIsNotOnDutyNotification, null);
    }

    public void handleTAC(boolean isInIntentsReceiver) {
        //Skip this step in DIGITAL_EDGE context
        Boolean isDigitalEdgeUser = Configurator.get().getBoolean("isDigitalEdgeUser");

        if (isDigitalEdgeUser) {
        } else {
            //In non digital edge context we need to check that TAC was agreed - and that it should be changed
            DriverInfo driverInfo = getDriverInfo();

            if (driverInfo != null) {
                // The stored flag is compared with the driver info value. Digital edge users and
                // sessions without driver info leave it untouched.
                Boolean shouldAgreeToTermsOfService = Configurator.get().getBoolean("shouldAgreeToTermsOfService");

                //we will update the terms flag only:
                //1. if terms has a shouldAgree value changed on server
                //2. if invoked from the intents receiver
                if (shouldAgreeToTermsOfService != driverInfo.realmGet$sholudApproveTerms() || isInIntentsReceiver) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("shouldAgreeToTermsOfService", driverInfo.realmGet$sholudApproveTerms());
                }
            }

        }
    }

    public void login(String username, String password) {
        // The user name is recorded before the request is sent, so it is set even when login
        // fails.
        setCurrentLoggedInUserForUITesting(username);
        dataProvider.login(username, password, new NetworkManager.GeneralNetworkCallback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse result) {
                // The token is stored and its TTL updated before the initial info is requested, so
                // the follow-up requests run after the token is saved.
                TokenResponse.saveToDb(result);
                TokenTTLManager.INSTANCE.updateTTL(result, null);
                Configurator.get().updateConfigurations("isForbiddenChangePassword", result.isForbiddenChangePassword());
                // SSO users are never asked to change their password here, whatever the token
                // response says.
                if (Configurator.get().getBoolean("isSsoUser")) {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", false);
                } else {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", result.shouldChangePassword());
                }

                Dal.this.getInitialInfoAfterLogin();
            }

            @Override
            public void onFail(Throwable t) {
                // Only these three server messages, compared case-insensitively, are reported as
                // RESPONSE_FAILED with that message. Any other failure is reported to listeners as
                // a network failure.
                if (t.getMessage().equalsIgnoreCase("invalid_grant")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("invalid_grant"));
                } else if (t.getMessage().equalsIgnoreCase("user_locked")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("user_locked"));
                } else if (t.getMessage().equalsIgnoreCase("expired")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("expired"));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.REQUEST_NETWORK_FAILED);
                }
            }
        });
    }

    public boolean isAllVehiclesAssociatedMode() {
        return Configurator.get().getBoolean("isAssociateAllEnabled");
    }

    public boolean isDriverRequiresAlwaysLocationPermission() {
        DriverInfo driverInfo = getDriverInfo();
        // Defaults to true when no driver info is available, so the stricter permission is
        // assumed.
        return driverInfo != null ? driverInfo.realmGet$requireAlwaysLocationPermission() : true;
    }

    public boolean isInShadowTrip() {
        TripManager tripManager = getTripManager();

        // With no trip manager there is no shadow trip, so the answer is false.
        if (tripManager == null) {
            return false;
        }
        return tripManager.isInShadowTrip();
    }

    public boolean isTripActive() {
        // No injected trip counts as no active trip.
        if (trip != null) {
            return trip.isActive();
        }
        return false;
    }

    public void init24HTimerForBTPermissionsRequired() {
        DriverInfo driverInfo = getDriverInfo();
        // The worker is scheduled only for users who are not V5, quick locator or manager-only. It
        // repeats daily, and the first run is delayed a full day.
        if (driverInfo != null && !driverInfo.isV5User() && !driverInfo.isQuickLocator() && !driverInfo.isManagerOnly()) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.BtPermissionWorker, "Dal", "Enqueuing Bluetooth permission worker 24 hours timer.", 800);
            PeriodicWorkRequest simpleRequest =
                    new PeriodicWorkRequest.Builder(BtPermissionWorker.class, 1, TimeUnit.DAYS)
                            .setInitialDelay(1, TimeUnit.DAYS)
                            .addTag("BtPermissionWorker")
                            .build();

            WorkManager.getInstance(Application.getContextFromApplicationClass()).enqueue(simpleRequest);

        }
    }

    public boolean isSuspectedTripEndDetected() {
        return isSuspectedTripEndDetected;
    }

    public void informPermissionRequestResult(String permission, boolean isGranted, boolean parameter) {

        // Only these location and Bluetooth scan permissions are forwarded, all as
        // GPSPermissionRequest. Results for any other permission are dropped.
        switch (permission) {
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION_GENERAL":
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
            case "android.permission.BLUETOOTH_SCAN":
                PermissionsRequestResult result = new PermissionsRequestResult(permission, isGranted, parameter);
                dispatchUpdateForDataType(DalDataTypeEnum.GPSPermissionRequest, result);
                break;
            default:
                break;
        }
    }

    public void informOverlayPermissionRequest(boolean isShow, boolean isTermsAccepted) {
        // First is isShow, second is isTermsAccepted. Listeners read the pair in this order.
        Pair<Boolean, Boolean> overlayPermissionRequestData = new Pair<>(isShow, isTermsAccepted);
        dispatchUpdateForDataType(DalDataTypeEnum.OverlayPermissionRequest, overlayPermissionRequestData);
    }

    public void informRestAlert(RestAlertInformState restAlertInformState, String notificationId) {
        RestAlertDalData restAlertDalData = new RestAlertDalData(restAlertInformState, notificationId);
        dispatchUpdateForDataType(DalDataTypeEnum.RestAlertEvent, restAlertDalData);
    }

    public void onDateOrTimeChangedBrEvent() {
        if (stateManagement != null) {
            ResamplerService resamplerService = stateManagement.resamplerService;
            if (resamplerService != null) {
                resamplerService.resetTimeStampsAfterTimeOrDateChange();
            }
        }
    }

    public void onActivityDestroy(Activity activity) {
        dispatchUpdateForDataType(DalDataTypeEnum.ActivityOnDestroy, activity);
    }

    public void onAirPlaneModeChanged(boolean isOn){
        dispatchUpdateForDataType(DalDataTypeEnum.AirPlaneModeChanged, isOn);
    }

    public void onBatteryStateChange(boolean isInCriticalBatteryLevel) {
        Logger.log(CriticalConditionsDBManager.TAG, String.format(Locale.ENGLISH, "In DAL: onBatteryStateChange with isInCriticalBatteryLevel: [%b] | criticalConditionsDBManager is null [%b]", isInCriticalBatteryLevel, criticalConditionsDBManager == null), 0);

        // Creates the manager on demand so a critical battery change is still recorded when
        // nothing has initialized it yet. The UI dispatch below happens either way.
        if (criticalConditionsDBManager == null) {
            initCriticalConditionsDBManager();
        }

        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onCriticalBatteryStateChanged(isInCriticalBatteryLevel);
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalStateForUI, isInCriticalBatteryLevel);
    }

    public void onBeaconsNoCriticalConditionsFound() {
        // Skipped when the manager has not been initialized, but the UI state is still dispatched.
        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onBeaconsNoCriticalConditionsFound();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.NO_CRITICAL_CONDITION_DETECTED);
    }

    public void onBlueToothStateChanged(boolean isOn) {
        // Skipped when the manager has not been initialized, but the state change is still
        // dispatched.
        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onBlueToothStateChanged(isOn);
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BtStateChanged, isOn);
        DriverInfo driverInfo = getDriverInfo();
        // The monitor event is sent only for BLE users whose driver info marks them as a driver
        // and not a V5 user.
        if (Configurator.get().getBoolean("isBleUser") && driverInfo != null && driverInfo.isDriver() && !driverInfo.isV5User()) {
            MonitorMessageManager.getInstance().sendGeneralEvent(isOn ? "btEnabled" : "btDisabled");
        }
    }

    public void onBluetoothNetworkDetected(BluetoothNetwork bluetoothNetwork) {
        dispatchUpdateForDataType(DalDataTypeEnum.BluetoothNetworkDetected, bluetoothNetwork);
    }

    public void onCradleStatusEvent(CradleStatusEvent cradleStatusEvent) {
        dispatchUpdateForDataType(DalDataTypeEnum.CradleStatusChangeEvent, cradleStatusEvent);
        if (trip != null) {
            // The flag is true only while the device is in the cradle. Every other cradle status
            // sets it to false.
            trip.setIsCradleCalibratedDuringTrip(cradleStatusEvent.getCurrentCradleStatusEnum() == CradleStatusEnum.CradleStatusDeviceInCradle);
        }
    }

    public void initCriticalConditionsDBManager() {
        // setDependencies returns the manager, so this both wires this instance in and keeps the
        // reference.
        criticalConditionsDBManager = CriticalConditionsDBManager.getInstance().setDependencies(this, CriticalConditionsInfo.get());
    }

    public void onDashboardNotificationUpdated(NotificationItem notificationItem) {
        dispatchUpdateForDataType(DalDataTypeEnum.DashboardNotificationUpdated, notificationItem);
    }

    public void onDeviceChargerConnected(boolean isChargerConnected) {
        dispatchUpdateForDataType(DalDataTypeEnum.DeviceCharger, isChargerConnected);
    }

    public void onDeviceLocationChangedDetectedEvent() {
        dispatchUpdateForDataType(DalDataTypeEnum.OnDeviceLocationchangedDetectedEvent, null);
    }

    public void onDozeModeStateChange(boolean isDozeModeOn) {
        dispatchUpdateForDataType(DalDataTypeEnum.DozeModeStateChanged, isDozeModeOn);

        if (!isDozeModeOn) //if exiting doze mode wake gps
        {
            realTimeGpsOnDozeModeExit();
        }
    }

    public void onDrivingEvent(DrivingEvent drivingEvent){
        dispatchUpdateForDataType(DalDataTypeEnum.DrivingEvent, drivingEvent);
    }

    public void onDrivingMapLocationUpdateFromBuffer(DrivingView.MapLocation mapLocation) {
        // A null map location is ignored. Only latitude and longitude are copied into the new
        // Location.
        if (mapLocation != null) {
            Location location = new Location("DrivingScreenLocationBuffer");
            location.setLatitude(mapLocation.getLat());
            location.setLongitude(mapLocation.getLang());
            dispatchUpdateForDataType(DalDataTypeEnum.DrivingMapLocationUpdateFromBuffer, location);
        }
    }

    public void onDutyStateScheduleUpdated() {
        dispatchUpdateForDataType(DalDataTypeEnum.DutyStateScheduleUpdated, null);
    }

    public void onEnterSleepState() {
        dispatchUpdateForDataType(DalDataTypeEnum.EnterSleepState, null);
    }

    public void onEnteringBootState() {
        dispatchUpdateForDataType(DalDataTypeEnum.EnterBootState, null);
    }

    public void onEnterReadyToDriveState() {
        // Both managers are created here, before listeners are told about the ready-to-drive
        // state. The returned instances are not used.
        DejavuEventsManager.getInstance();
        TripsGeofencesManager.getInstance();

        dispatchUpdateForDataType(DalDataTypeEnum.EnterReadyToDriveState, null);

        mobileParametersParser.checkPendingRequestsFromServer();

        CriticalConditionsDBManager.getInstance().performCriticalConditionsCheckUp();

        checkRepeatingLogRequest();
    }

    public void onAppApiQueryModeChanged() {
        dispatchUpdateForDataType(DalDataTypeEnum.AppApiQueryModeChanged, null);
    }

    public void onFinishTripDueToAppKillEvent() {
        dispatchUpdateForDataType(DalDataTypeEnum.ApplicationWasKilled, null);
    }

    public void onAppEnteredForeground() {
        DriverInfo driverInfo = getDriverInfo();
        // Users who are V5, quick locator or manager-only check pending server requests when the
        // app comes to the foreground. Other users check them on entering the ready-to-drive
        // state.
        if (driverInfo != null && (driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly())) {
            mobileParametersParser.checkPendingRequestsFromServer();
        }
    }

    public void onAppVersionChange(final String oldVersion, final String currentVersion) {
        // Runs on a new single-thread executor, so the preferences update never blocks the caller.
        Executors.newSingleThreadExecutor().execute(() -> {
            String loggedInUserName = getCurrentLoggedInUser();
            dataProvider.updateAppVersionPrefs(loggedInUserName, oldVersion, currentVersion, null);
        });
    }

    public void onExitDeepSleepState() {
        dispatchUpdateForDataType(DalDataTypeEnum.ExitDeepSleepState, null);
    }

    public void onExitReadyToDriveState() {
        dispatchUpdateForDataType(DalDataTypeEnum.ExitReadyToDriveState, null);
    }

    public void onFixedPositionChanged(boolean isTruckStanding) {
        // True is dispatched as FixedPositionChanged. False is never dispatched as
        // FixedPositionChanged(false); it is reported as device movement instead.
        if (isTruckStanding == true) {
            dispatchUpdateForDataType(DalDataTypeEnum.FixedPositionChanged, true);
        } else {
            //Report to device movement event
            informDeviceMovementEventOccurred();
        }
    }

    public void onGPSUpdatesStatus(boolean areLocationUpdatesStarted) {
        Logger.log(AndroidSensorsProvider.TAG, "Issuing dal data type: GpsUpdatesStatus with mAreLocationUpdatesStarted: " + areLocationUpdatesStarted, 0);
        dispatchUpdateForDataType(DalDataTypeEnum.GpsUpdatesStatus, areLocationUpdatesStarted);
    }

    public void onGpsAccuracyChanged(float gpsAccuracy) {
        dispatchUpdateForDataType(DalDataTypeEnum.GPSAccuracyChanged, gpsAccuracy);
    }

    public void onGpsNumberOfSatellitesChanged(int numberOfSatelites) {
        dispatchUpdateForDataType(DalDataTypeEnum.GpsNumberOfSatellitesChanged, numberOfSatelites);
    }

    public void onGpsProviderStateChange(boolean isEnabled, boolean isNeedToUpdateGeneralEventMonitoring){
        // Skipped when the manager has not been initialized. The provider state is still
        // dispatched.
        if(criticalConditionsDBManager != null){
            criticalConditionsDBManager.onGpsProviderStateChange(isEnabled);
        }
        dispatchUpdateForDataType(DalDataTypeEnum.GpsProviderStateChange, isEnabled);
        DriverInfo driverInfo = getDriverInfo();
        // The monitor event is sent only when the caller asks for it, and only for non-V5 drivers.
        if(isNeedToUpdateGeneralEventMonitoring){
            if(driverInfo != null && driverInfo.isDriver() && !driverInfo.isV5User()){
                MonitorMessageManager.getInstance().sendGeneralEvent(isEnabled ? "gpsEnabled" : "gpsDisabled", "", isEnabled);
            }
        }
    }

    public void onGpsReceptionForUIStatus(boolean isLocationEnable) {
    }

    public void onIdlingEvent(IdlingEvent idlingEvent) {
        // Forwarded to the V5 adapter before local listeners are notified.
        V5CommFactory.getAppToEventAdapter().sendIdlingEvent(idlingEvent);

        dispatchUpdateForDataType(DalDataTypeEnum.IdlingEvent, idlingEvent);
    }

    public void onInAssociatedVehicle() {
        dispatchUpdateForDataType(DalDataTypeEnum.InAssociatedVehicle, null);
    }

    public void onIgnitionEvent(IgnitionEvent ignitionEvent) {
        // Forwarded to the V5 adapter before local listeners are notified.
        V5CommFactory.getAppToEventAdapter().sendIgnitionEvent(ignitionEvent);

        dispatchUpdateForDataType(DalDataTypeEnum.IgnitionEvent, ignitionEvent);
    }

    public void onLandmarkEventNeeded(LandmarkEventEntity landmarkEventEntity) {
        dispatchUpdateForDataType(DalDataTypeEnum.LandmarkEventNeeded, landmarkEventEntity);
    }

    public void onLocationChanged(Location location) {
        final LocationRealm locationRealm = new LocationRealm(location);
        // The location is persisted before listeners are notified, so anything reacting to
        // GpsLocationChange finds it already saved.
        Persistence.get().saveOrUpdate(locationRealm);
        dispatchUpdateForDataType(DalDataTypeEnum.GpsLocationChange, location);
    }

    public void onLocationChangedFromRecording(LatLng coordinatesAtIndexLatLang, double courseOverGroundAtIndex, double speedOverGroundAtIndex) {
        // Bearing and speed are narrowed from double to float. The location goes through
        // onLocationChanged, so recorded points are persisted and dispatched like live ones.
        Location location = new Location("dummyprovider");
        location.setLongitude(coordinatesAtIndexLatLang.longitude);
        location.setLatitude(coordinatesAtIndexLatLang.latitude);
        location.setBearing((float) courseOverGroundAtIndex);
        location.setSpeed((float) speedOverGroundAtIndex);
        onLocationChanged(location);
    }
}
