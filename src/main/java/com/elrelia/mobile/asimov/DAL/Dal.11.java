package com.elrelia.mobile.asimov.DAL;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.MotionStates;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumber;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.events.UserLogoutInitiator;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.TokenTTLManager;
import com.elrelia.mobile.asimov.core.networking.requestEntities.OpenSupportCaseEntity;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettingsEnum;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.networking.responses.speedCorrection.SpeedCorrectionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.assetsManager.RemoteAssetsEntity;
import com.elrelia.mobile.asimov.managers.realTimeGps.RealTimeGpsFactory;
import com.elrelia.mobile.asimov.managers.realTimeGps.RealTimeGpsManager;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.utilities.BootDetector;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.yariksoffice.lingver.Lingver;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import retrofit2.Response;

@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

    private PostedSpeedBreadcrumber psBreadcrumber;
    private CriticalConditionsDBManager criticalConditionsDBManager;
    private DriverInfo currentLoggedInUserDriverInfo;
    private OuInfo currentUserOuInfo;
    /**
     * Listeners are held through weak references, so subscribing never keeps a screen or service
     * alive. Each data type has its own concurrent set, so a dispatch can walk it while other
     * threads register.
     */
    private ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>> mSubscribers = new ConcurrentHashMap<>();
    private BooleanTestCondition gpsReceptionLost = new BooleanTestCondition();
    private AtomicBoolean isRepeatLogRequestInProgress = new AtomicBoolean();
    private final RealTimeGpsManager realTimeGpsManager = new RealTimeGpsManager(new RealTimeGpsFactory());
    private boolean isSuspectedTripEndDetected = false;
    private final ReentrantLock readDriverInfoLock = new ReentrantLock();
    private IDataProvider dataProvider;

    public enum BeaconsAvailabilityStates {
        NO_BEACONS_DETECTED,
        MULTIPLE_BEACONS_DETECTED,
        DETECTED_BEACONS_NOT_IN_OU,
        NO_CRITICAL_CONDITION_DETECTED
    }

    /**
     * Tears down the logged-in session. The cached driver and OU info are cleared after the server
     * logout, vehicle deletion and token reset. AppLogout goes out last, so subscribers already
     * see the cleared state.
     */
    public void onLogout(){
        DevelopersScreen.isFlip = false;

        // Resets the in-progress flag so a request in the next session is not blocked by one left
        // over from this one.
        isRepeatLogRequestInProgress.set(false);
        unregisterGpsStatusListener();
        unregisterBluetoothListener();
        unregisterDozeModeListener();
        unregisterDateOrTimeChangedBR();
        preformLogoutInServer();
        cancel24HTimerForOffDutyState();
        deleteVehicleInfo();
        TokenTTLManager.INSTANCE.reset();
        BootDetector.INSTANCE.clearStoredBootState();

        this.currentLoggedInUserDriverInfo = null;
        this.currentUserOuInfo = null;

        dispatchUpdateForDataType(DalDataTypeEnum.AppLogout, null);
    }

    //*********************************************************************************
    // Trip Types
    public void onManualTripStart(){
        dispatchUpdateForDataType(DalDataTypeEnum.OnManualTripStart, null);
    }

    //*********************************************************************************
    // Settings types
    public void onMotionSpeedThresholdUpdate(double newSpeed) {
        dispatchUpdateForDataType(DalDataTypeEnum.GRUserConfigurationMotionSpeedThresholdUpdate, newSpeed);
    }

    //*********************************************************************************
    // BLE Types
    public void onMultipleBeaconsDetected(){
        // The manager may be null; subscribers still get the beacon state either way.
        if(criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onMultipleBeaconsDetected();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.MULTIPLE_BEACONS_DETECTED);
    }

    public void onNetworkChange(boolean isNetworkConnected){
        Logger.log("Dal", "Network state: " + (isNetworkConnected ? "CONNECTED" : "DISCONNECTED"), 800);

        // Subscribers hear about the connectivity change before the reconnect work in
        // doOnNetworkBack() starts.
        dispatchUpdateForDataType(DalDataTypeEnum.NetworkConnectivityChangedState, isNetworkConnected);
        if(isNetworkConnected){
            doOnNetworkBack();
        }
    }

    public void onNewBluetoothAssociatedVehicleAdded(BluetoothNetwork bluetoothNetwork){
        dispatchUpdateForDataType(DalDataTypeEnum.OnNewBluetoothAssociatedVehicleAddedToDB, bluetoothNetwork);
    }

    public void onNoBeaconsDetected(){

        if(criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onNoBeaconsDetected();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.NO_BEACONS_DETECTED);
    }
    //*********************************************************************************
    // Notification Types
    public void onNotificationCenterEntered(){

        // The lock keeps the driver-info read and the badge-counter reset atomic against other
        // holders of readDriverInfoLock. The finally block releases it even if getDriverInfo()
        // throws.
        readDriverInfoLock.lock();

        try {
            DriverInfo driverInfo = getDriverInfo();
            if (driverInfo != null) {
                driverInfo.resetUnexposedBadgeCounter();
            }

        }finally {
            readDriverInfoLock.unlock();
        }

        // The notification updates run outside the driver-info lock.
        NotificationEntity.setAllInsightsExposed();

        // The payload is every notification, not only the ones just marked exposed.
        ArrayList<NotificationEntity> notesToUpdate = NotificationEntity.getAllNotificationsUnManaged();
        dispatchUpdateForDataType(DalDataTypeEnum.GetNotificationBadge, notesToUpdate);
    }

    //*********************************************************************************
    // SDK Types
    public void onOffDutyWhileTripActive(){

        Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.TripEndAppTerminated);
        Logger.log("OffDutyDuringTrip", "Dal - Informed SDK to manually finish trip", 0);
    }

    public void onOnlyInvalidBeaconsDetected(){
        if(criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onOnlyInvalidBeaconsDetected();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.DETECTED_BEACONS_NOT_IN_OU);
    }

    public void onPlayTripEvent(String eventID){

        // PlayTripEvent subscribers receive a list, so the single id is wrapped in a one-element
        // list.
        ArrayList<String> events = new ArrayList<String>();
        events.add(eventID);

        dispatchUpdateForDataType(DalDataTypeEnum.PlayTripEvent, events);
    }

    /**
     * The trip FINISHED state is dispatched directly rather than through onTripStateChanged. The
     * breadcrumber, the GPS-loss condition and the overlay manager are therefore not touched when
     * playback ends.
     */
    public void onPlaybackEnded(){
        dispatchUpdateForDataType(DalDataTypeEnum.OnPlayBackEnded, null);
        dispatchUpdateForDataType(DalDataTypeEnum.TripStateChange, TripChangeEnum.FINISHED);
    }

    public void onRemoteAssetSavedToDisk(RemoteAssetsEntity entity){
        dispatchUpdateForDataType(DalDataTypeEnum.RemoteAssetSaved, entity);
    }

    public void onRemoteParameterReceived(String name, String value){

        // The parameter is built only to carry the name/value pair to subscribers; nothing here
        // saves it.
        VehicleParameter param = new VehicleParameter();
        param.realmSet$name(name);
        param.realmSet$value(value);
        dispatchUpdateForDataType(DalDataTypeEnum.RemoteParameterReceived, param);
    }

    public void onRemoteVSPParameterReceived(String name, String value){

        VehicleParameter param = new VehicleParameter();
        param.realmSet$name(name);
        param.realmSet$value(value);
        dispatchUpdateForDataType(DalDataTypeEnum.RemoteVspParameterReceived, param);
    }

    public void onRemoveVehicleRequest(Vehicle vehicle){
        dispatchUpdateForDataType(DalDataTypeEnum.RemoveVehicle, vehicle);
    }

    public void onSafetyScoreChange(double newSafetyScore){
        dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreChanged, newSafetyScore);
    }

    public void onSettingCradleResultEvent(SettingCradleResultEvent settingCradleResultEvent){
        dispatchUpdateForDataType(DalDataTypeEnum.SettingCradleResultEvent, settingCradleResultEvent);
    }

    public void onSjAdapterIsSendingData(){
        dispatchUpdateForDataType(DalDataTypeEnum.SjAdapterSendingMessages, null);
    }

    public void onSpeedLimitChanged(double newSpeedLimit){
        dispatchUpdateForDataType(DalDataTypeEnum.SpeedLimitChanged, newSpeedLimit);
    }

    public void onStandingStillEvent(StandStillEvent standStillEvent){
        LifecycleService.sendMessage(50, 0L, standStillEvent);
    }

    public void onStartBeaconScan(){
        dispatchUpdateForDataType(DalDataTypeEnum.StartBeaconScan, null);
    }

    public void onStartLocationUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StartLocationUpdates, null);
    }

    public void onStartSensorsUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StartSensorsUpdates, null);
    }

    public void onStartTripBeaconPresenceTestsResults(boolean shouldStartTrip){
        dispatchUpdateForDataType(DalDataTypeEnum.OnStartBeaconPresenceTestsResult, shouldStartTrip);
    }

    public void onStopBeaconScan(){
        dispatchUpdateForDataType(DalDataTypeEnum.StopBeaconScan, null);
    }

    public void onStopLocationUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StopLocationUpdates, null);
    }

    public void onStopSensorsUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StopSensorsUpdates, null);
    }

    /**
     * The flag is cleared again by trip STARTED/FINISHED, onVehicleInMotion and
     * onVehicleStartedMoving.
     */
    public void onSuspectedTripEnd(){
        isSuspectedTripEndDetected = true;
        dispatchUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd, Boolean.TRUE);

        Logger.log("Dal", "onSuspectedTripEnd", 800);
    }

    public void onTripDistanceChanged(double newDistance){

        dispatchUpdateForDataType(DalDataTypeEnum.OnTripDistanceChanged, newDistance);
    }

    public void onTripEndSuspectClicked(boolean isDozeOn){

        dispatchUpdateForDataType(DalDataTypeEnum.TripEndSuspectClicked, isDozeOn);
    }

    public void onTripManuallyStopped(){
        dispatchUpdateForDataType(DalDataTypeEnum.TripManuallyStopped, null);

        // In playback mode a manual stop also ends playback, which adds OnPlayBackEnded and a
        // FINISHED trip state after TripManuallyStopped.
        if (Configurator.get().getBoolean("isInPlaybackMode")) {
            onPlaybackEnded();
        }
    }

    /**
     * Adds a listener for one data type. Duplicates are found by identity (==), not equals(), so
     * two distinct but equal listener objects are both registered. Registering the same object
     * again is a no-op.
     */
    public void registerForUpdates(DalDataTypeEnum dataType, DalUpdatableInterface listener) {
        Set<WeakReference<DalUpdatableInterface>> singleDataTypeListeners = mSubscribers.get(dataType);
        if (singleDataTypeListeners == null) {
            singleDataTypeListeners = Collections.newSetFromMap(new ConcurrentHashMap<WeakReference<DalUpdatableInterface>,Boolean>());
            mSubscribers.put(dataType, singleDataTypeListeners);
        }

        // Check if the listener already exists in the list.
        for (WeakReference<DalUpdatableInterface> wr : singleDataTypeListeners) {
            if (wr.get() == listener) {
                return;
            }
        }

        singleDataTypeListeners.add(new WeakReference<>(listener));
    }

    /**
     * The returned promise resolves with null once the device is saved and applied. Saving happens
     * before applyMobileRegistration, so the stored record exists when the registration is
     * applied. On failure it rejects with REQUEST_NETWORK_FAILED tagged with this method's name.
     */
    public Promise<Void, DalOutcomes, Void> registerMobileDevice(){
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();

        dataProvider.registerMobileDevice(new NetworkManager.GeneralNetworkCallback<MobileDevice>() {
            @Override
            public void onSuccess(MobileDevice result) {

                Persistence.get().saveOrUpdate(result);
                Dal.applyMobileRegistration(Dal.this, result);
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable t) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("registerMobileDevice()"));
            }
        });
        return deferred.promise();
    }

    public void removeVehicleNotAssociatedCriticalCondition(){
        dispatchUpdateForDataType(DalDataTypeEnum.RemoveVehicleNotAssociatedCriticalCondition, Boolean.TRUE);
    }

    /**
     * Reports the language currently set in Lingver, with override "false", to the server. The
     * same values are then saved locally whatever the server call's result.
     */
    void reportCurrentLanguageAfterUpgrade() {
        Map<String, String> mapToSendToServer = new HashMap<>();
        mapToSendToServer.put(UserSettingsEnum.LANGUAGE_CULTURE.getValue(), Lingver.getInstance().getLanguage());
        mapToSendToServer.put(UserSettingsEnum.LANGUAGE_CULTURE_OVERRIDE.getValue(), "false");
        updateUserSettings(mapToSendToServer);
        UserSettings userSettings = new UserSettings();
        userSettings.setLanguageCulture(Lingver.getInstance().getLanguage());
        userSettings.setLanguageCultureOverride("false");
        Persistence.get().saveOrUpdate(userSettings);
    }

    public void requestExpenseReports(TripExpenseRequest r){

        dataProvider.requestTripsExpenseReport(r, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

                // Success and failure share one data type, so subscribers tell them apart by the
                // DalOutcomes value.
                dispatchUpdateForDataType(DalDataTypeEnum.TripsExpensesRequestResult, DalOutcomes.REST_CALL_FINISHED);
            }

            @Override
            public void onFail(Throwable t) {
                dispatchUpdateForDataType(DalDataTypeEnum.TripsExpensesRequestResult, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    @Override
    public void onTripStateChanged(TripChangeEnum tripChangeEnum) {
        // Local side effects run before the dispatch, so subscribers see the breadcrumber and
        // overlay already updated. States other than STARTED and FINISHED are only dispatched.
        switch (tripChangeEnum) {
            case STARTED:
                isSuspectedTripEndDetected = false;
                // The breadcrumber is fetched lazily on the first trip start and reused
                // afterwards.
                if (psBreadcrumber == null) {
                    psBreadcrumber = PostedSpeedBreadcrumber.get();
                }
                psBreadcrumber.start();


                GRPowerManager.INSTANCE.checkStateTasks();
                UiOverlayManager.INSTANCE.onOverlayNeededCheck();
                break;
            case FINISHED:
                // FINISHED can arrive before any STARTED, leaving the breadcrumber null.
                if (psBreadcrumber != null) {
                    psBreadcrumber.stop();
                }

                // The GPS-loss condition is reset only when the trip finishes, so its state
                // carries over within a single trip.
                gpsReceptionLost.reset();
                isSuspectedTripEndDetected = false;

                UiOverlayManager.INSTANCE.onTripEnd();
                break;
            default:
                break;

        }
        dispatchUpdateForDataType(DalDataTypeEnum.TripStateChange, tripChangeEnum);
    }

    @Override
    public void onTripStateUpdate(com.elrelia.mobile.asimov.domain.TripState newState) {
        dispatchUpdateForDataType(DalDataTypeEnum.TripStateUpdate, newState);
    }

    public void onVehicleBluetoothNetworkChosen(BluetoothNetwork vehicleBluetoothNetwork){
        dispatchUpdateForDataType(DalDataTypeEnum.VehicleBluetoothNetworkChosen, vehicleBluetoothNetwork);
    }

    public void onVehicleInMotion(){
        isSuspectedTripEndDetected = false;

        dispatchUpdateForDataType(DalDataTypeEnum.VehicleInMotion, null);
    }

    public void onVehicleMotionStatus(MotionStates state){
        dispatchUpdateForDataType(DalDataTypeEnum.VehicleMotionStatus, state);
    }

    public void onVehicleStartedMoving() {
        isSuspectedTripEndDetected = false;

        dispatchUpdateForDataType(DalDataTypeEnum.VehicleStartedMoving, null);

        Logger.log("Dal", "onVehicleStartedMoving", 300);
    }

    public void onVehicleStoppedMoving(){
        dispatchUpdateForDataType(DalDataTypeEnum.VehicleStoppedMoving, null);
    }

    public void onWakeFromBackgroundWithNetwork(){
        dispatchUpdateForDataType(DalDataTypeEnum.WakeFromBackgroundWithNetwork, null);
    }

    public void openSpeedCorrectionCase(SpeedCorrectionRequestEntity entity){

        dataProvider.openSpeedCorrectionCase(entity, new NetworkManager.GeneralNetworkCallback<SpeedCorrectionResponse>() {
            @Override
            public void onSuccess(SpeedCorrectionResponse result) {

                // The payload type differs by outcome: a SpeedCorrectionResponse on success and a
                // DalOutcomes on failure, so subscribers must check the type.
                dispatchUpdateForDataType(DalDataTypeEnum.SpeedCorrection, result);
            }

            @Override
            public void onFail(Throwable t) {

                dispatchUpdateForDataType(DalDataTypeEnum.SpeedCorrection, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    /**
     * Unlike the other calls, the failure's Throwable is handed to the caller unchanged.
     */
    public Promise<Response, Throwable, Void> openSupportCase(OpenSupportCaseEntity supportCaseEntity) {
        final Deferred<Response, Throwable, Void> deferred = new DeferredObject<>();

        dataProvider.openSupportCase(supportCaseEntity, new NetworkManager.GeneralNetworkCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                deferred.resolve(result);
            }

            @Override
            public void onFail(Throwable t) {
                deferred.reject(t);
            }
        });

        return deferred.promise();
    }

    public void realTimeGpsGeneralTrigger() {
        // Only the general trigger passes the extra true argument; the other triggers use the
        // one-argument form.
        realTimeGpsManager.requestRealTimeGpsMessage("GeneralRequest", true);
    }

    public void realTimeGpsOnAppLaunch() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnAppLaunch");
    }

    public void realTimeGpsOnDozeModeExit() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnDozeModeExit");
    }

    public void realTimeGpsOnGPSFix() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnGpsFix");
    }

    public void realTimeGpsOnInternetConnectivity() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnInternetConnectionAvailable");
    }

    public void realTimeGpsSwitchToOnDuty() {
        realTimeGpsManager.requestRealTimeGpsMessage("SwitchToOnDuty");
    }

    public void refreshFailedUiNeeded(final UserLogoutInitiator.UiNotificationType type){
        dispatchUpdateForDataType(DalDataTypeEnum.RefreshTokenFailed, type);
    }

    /**
     * Login results are dispatched on the Login data type. On success the token is stored and its
     * TTL updated before the configuration changes and the follow-up info fetch.
     */
    public void refreshTokenByRefreshTokenVal(String refreshTokenVal){

        dataProvider.refreshASync(refreshTokenVal, new NetworkManager.GeneralNetworkCallback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse result) {
                TokenResponse.saveToDb(result);
                TokenTTLManager.INSTANCE.updateTTL(result, null);
                Configurator.get().updateConfigurations("isForbiddenChangePassword", result.isForbiddenChangePassword());
                // SSO users are never asked to change their password, whatever the server response
                // says.
                if (Configurator.get().getBoolean("isSsoUser")) {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", Boolean.FALSE);
                } else {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", result.shouldChangePassword());
                }
                getInitialInfoAfterLogin();
            }

            @Override
            public void onFail(Throwable t) {
                // Failure messages are matched case-insensitively against known reasons. A null or
                // unknown message falls through to REQUEST_NETWORK_FAILED, because
                // equalsIgnoreCase(null) is false.
                if ("invalid_grant".equalsIgnoreCase(t.getMessage())){
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("invalid_grant"));
                } else if ("user_locked".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("user_locked"));
                } else if ("expired".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("expired"));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.REQUEST_NETWORK_FAILED);
                }
            }
        });
    }

    /**
     * Returns the provider's response as is. Unlike refreshTokenByRefreshTokenVal, nothing is
     * saved and no TTL or configuration is updated here.
     */
    public Response<TokenResponse> refreshTokenSync(String refreshTokenVal){

        return dataProvider.refreshTokenSync(refreshTokenVal);
    }

}
