/*
 * Runs the ready-to-drive step of the lifecycle state machine: entering it starts the monitoring
 * services, configures and starts the Drive SDK, and schedules a TIMER1_TIMEOUT message whose
 * delay depends on the state it came from. Each event handler returns the next state, either this
 * instance to stay or one of the boot, sleep or active-trip instances held in LifeCycleSharedData.
 * The timer1Timeout field links onTimer1Timeout and onExitForeground: once timer 1 has fired while
 * the app was kept awake, leaving the foreground re-runs the sleep decision. Geofence connection
 * and registration flags are written straight into the shared data.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import android.location.Location;
import android.os.Build;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.analytics.SensorsAnalyticsHelper;
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.SdkObserversManager;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.enums.IdlingModeState;
import com.elrelia.mobile.asimov.managers.FcmPushManager;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager;
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDriveSdk;

import java.util.Locale;

public class ReadyToDriveState extends LifeCycleState {

    /**
     * Becomes true when timer 1 fires and is cleared on construction and on every entry;
     * onExitForeground only considers sleeping while it is true, so exiting the foreground before
     * the first expiry of this stay keeps the state.
     */
    private boolean timer1Timeout;

    public ReadyToDriveState() {
        this.timer1Timeout = false;
    }

    @Override
    public String getStateName() {
        return "ReadyToDriveState";
    }

    @Override
    public void enterStateFrom(LifeCycleState fromState, LifeCycleSharedData sharedData) {

        super.enterStateFrom(fromState, sharedData);

        // Beacon verifier flags are cleared before startBeaconScanIfNecessary runs below, so the
        // scan started on this entry begins with reset flags.
        DriveSdkExternalLogicManager.INSTANCE.resetBeaconVerifierFlags();
        startVariousServices();
        startBeaconScanIfNecessary(sharedData.getBeaconScanningConditions());
        startSensorsUpdates(sharedData);
        startResamplerService(sharedData);
        // The SDK is initialised after sensor updates and the resampler have been started a few
        // lines above.
        initDriveSdk(sharedData);
        startActivityMonitor();
        startLandmarkPsManager();
        resetAllTimers(sharedData);
        resetPermissionsCachedValues();
        sensorsUpdateFrequencyAnalytics();

        // Timer 1 delay is chosen by origin: back from an active trip waits 1 minute (60000 ms), a
        // wake from beacon detection waits the configured period, and any other entry waits 2
        // minutes (120000 ms).
        if (fromState == sharedData.getActiveTripStateInstance()) {
            LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, TimeUnit.MINUTE.toMillis(1));
        } else if (sharedData.isAwakeFromBeaconDetection) {
            // The beacon wake flag is consumed here, so a later entry from another state falls
            // back to the 2 minute delay.
            sharedData.isAwakeFromBeaconDetection = false;
            long timeOut = Configurator.get().getLong("readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS");
            LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, timeOut);
        } else {
            LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, TimeUnit.MINUTE.toMillis(2));

        }
        // Cleared after scheduling so an expiry recorded during an earlier stay cannot make
        // onExitForeground send the app to sleep before the new timer fires.
        timer1Timeout = false;
        Dal.getInstance().onEnterReadyToDriveState();
        handleBleUser();
        checkTriggeredOnGeofence(sharedData);
        Dal.getInstance().sendDutyModeUpdateIfNeeded(1);

        // Geofences are removed on every entry into this state.
        sharedData.getGeofencingService().removeGeofences();

        FcmPushManager.INSTANCE.updateFcmToken("ReadyToDrive");
    }

    @Override
    public void exitStateTo(LifeCycleState toState, LifeCycleSharedData sharedData) {
        Dal.getInstance().onExitReadyToDriveState();
    }

    @Override
    public long executeStateTasks(LifeCycleSharedData sharedData) {
        return verifyStateRequirements(sharedData);
    }

    @Override
    public LifeCycleState checkState(LifeCycleSharedData sharedData) {

        return this;
    }

    /**
     * Hands the speed of the location that triggered the geofence to the trip manager, only when
     * the feature flag is on and both trip management and its trip manager exist.
     */
    private void checkTriggeredOnGeofence(LifeCycleSharedData sharedData) {
        if (Configurator.get().getBoolean("isGeofenceExitSpeedDetectionEnabled")) {
            TripManagement tripManagement = sharedData.getTripManagement();
            if (tripManagement != null) {
                TripManager tripManager = tripManagement.getTripManager();
                if (tripManager != null) {
                    Location location = sharedData.getGeofenceTriggeringLocation();
                    // The stored location is cleared before its speed is checked, so it is
                    // consumed once even when it has no speed and is not used.
                    sharedData.setGeofenceTriggeringLocation(null);

                    if ((location != null) && location.hasSpeed()) {
                        // Speed is logged in km/h by multiplying the m/s value by 3.6, for example
                        // 10 m/s is logged as 36.000000.
                        ExtensionsKt.doLog(String.format(Locale.ENGLISH, "ReadyToDrive triggered on Geofence with triggering location: speed[%f] location[%f, %f]",
                                        location.getSpeed() * 3.6, location.getLatitude(), location.getLongitude()),
                                "GeofenceTriggerLocation", 1000);
                        tripManager.setTriggeredOnGeofenceSpeed(location);
                    }
                }
            }
        }
    }

    private void handleBleUser() {
        if (Configurator.get().getBoolean("isBleUser")) {
            // The Bluetooth permission timer is started or cancelled only on S and later. On
            // older releases neither call is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!PermissionsManager.INSTANCE.isBluetoothScanPermissionGranted()) {
                    Dal.getInstance().init24HTimerForBTPermissionsRequired();
                } else {
                    Dal.getInstance().cancel24HTimerForBTPermissionsRequired();
                }
            }
            // For BLE users the wake-on-beacon scan is stopped on every Android release, after the
            // version-gated timer handling.
            WakeOnBeaconDetectionManager.getInstance().stopScan(true);
        }
    }

    @Override
    public LifeCycleState onTimer1Timeout(LifeCycleSharedData sharedData) {

        // Set before the early returns so onExitForeground can later act on this expiry even when
        // the state is kept now.
        timer1Timeout = true;

        // Foreground and digital edge users stay in this state and no new timer is scheduled here.
        if (Configurator.get().getBoolean("inForeground") || Configurator.get().getBoolean("isDigitalEdgeUser")) {
            return this;
        }

        // While moving, the check is repeated in 1 minute; when not moving, the state sleeps if
        // idling mode is disabled or no idling event prevents sleep, and otherwise it stays
        // without rescheduling and waits for onIdlingEventEnd.
        if (Drive.INSTANCE.getCurrentMotionState() == MotionStateEnum.MotionStateInMotion) {
            LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, TimeUnit.MINUTE.toMillis(1));
        } else if (IdlingModeState.Companion.isIdlingModeDisabled() || !sharedData.isIdlingEventPreventSleepState()) {
            return sharedData.getSleepStateInstance();
        }

        return this;
    }

    @Override
    public LifeCycleState onIdlingEventStart(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onIdlingEventEnd(LifeCycleSharedData sharedData) {
        // Marks that the idling event no longer holds the state awake, then sends timer 1 with a
        // zero delay so onTimer1Timeout re-runs its sleep decision straight away.
        sharedData.setIdlingEventAllowsSleepState(true);
        LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, 0L);
        return this;
    }

    @Override
    public LifeCycleState onExitForeground(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "Exit Foreground", 800);

        // Only acts once timer 1 has expired during this stay and for users who are not digital
        // edge users; otherwise leaving the foreground keeps the state.
        if (this.timer1Timeout && !Configurator.get().getBoolean("isDigitalEdgeUser")) {

            if (Drive.INSTANCE.getCurrentMotionState() == MotionStateEnum.MotionStateInMotion) {
                LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, TimeUnit.MINUTE.toMillis(1));
            } else if (!IdlingModeState.Companion.isIdlingModeDisabled() && sharedData.isIdlingEventPreventSleepState()) {
                // Unlike onTimer1Timeout, an idling event here is polled again after 5 seconds
                // (5000 ms) instead of waiting for onIdlingEventEnd.
                LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT, TimeUnit.SECOND.toMillis(5));
            } else {
                return sharedData.getSleepStateInstance();
            }
        }
        return this;
    }

    @Override
    public LifeCycleState onTripStarted(LifeCycleSharedData sharedData) {
        return sharedData.getActiveTripStateInstance();
    }

    // Initialization of the DRIVE SDK
    private void initDriveSdk(LifeCycleSharedData sharedData) {

        // The modules configurator is marked as not configured before the SDK is reconfigured
        // below.
        sharedData.getModulesConfigurator().isConfigured().set(false);

        Drive drive = Drive.INSTANCE;
        // Internal sensors are selected and the vehicle configuration from the modules
        // configurator is applied before any observer is attached.
        IDriveSdk driveSdk = drive.setSensorsProviderType(SensorsProviderType.Internal)
                .setExternalVehicleConfiguration(ModulesConfigurator.INSTANCE.getDriveSdkContextConfiguration());

        // Every SDK observer and the log level are set on the returned SDK object, with the trip
        // manager module enabled, before init() is called further down.
        driveSdk.setLogObserver(SdkObserversManager.INSTANCE.getLogEventObserver())
                .setLogLevel(Logger.getLogLevelForSDK())
                .setFixedStateObserver(SdkObserversManager.INSTANCE.getFixedStateObserver())
                .setSafetyEventObserver(SdkObserversManager.INSTANCE.getSafetyEventObserver())
                .setDistractedDrivingEventObserver(SdkObserversManager.INSTANCE.getDistractedDrivingEventObserver())
                .setMonitorEventObserver(SdkObserversManager.INSTANCE.getMonitorEventObserver())
                .setTripManagerModuleEnabled(true)
                .setExternalLogicProvider(SdkObserversManager.INSTANCE.getExternalLogicProvider())
                .setSpamSensorsProvider(SdkObserversManager.INSTANCE.getSpamSensorProvider())
                .setSuspectedTripEndEventObserver(SdkObserversManager.INSTANCE.getSuspectedTripEndEventObserver())
                .setSuspectedTripStartEventObserver(SdkObserversManager.INSTANCE.getSuspectedTripStartEventObserver())
                .setTripStartEventObserver(SdkObserversManager.INSTANCE.getTripStartEventObserver())
                .setTripEndEventObserver(SdkObserversManager.INSTANCE.getTripEndEventObserver())
                .addElasticGpsEventObserver(SdkObserversManager.INSTANCE.getElasticGpsObserver())
                .addSensorsObserver(SdkObserversManager.INSTANCE.getSensorsObserver())
                .setActivityDetectionObserver(SdkObserversManager.INSTANCE.getActivityDetectionObserver())
                .setCollisionDetectionObserver(SdkObserversManager.INSTANCE.getCollisionDetectionObserver())
                .setIdlingEventObserver(SdkObserversManager.INSTANCE.getIdlingEventObserver())
                .setIgnitionEventObserver(SdkObserversManager.INSTANCE.getIgnitionEventObserver());

        // Cradle calibration observers are added only under the conditions checked in
        // setSDKCradleCalibrationRegistration, still before init().
        setSDKCradleCalibrationRegistration();


        // init() runs after all settings and observers are in place, and the work mode is set to
        // process all modules only after it.
        drive.init();
        drive.setWorkMode(WorkModeState.PROCESS_ALL_MODULES);
    }

    /**
     * Returns false when there is no driver info; otherwise requires at least one of the two
     * landmark addons and the driver flag.
     */
    private boolean isLandmarkManagerAllowed() {
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null) {
            return false;
        }
        return (Configurator.get().getBoolean("landmarkFsAddon") || Configurator.get().getBoolean("landmarkEventsAddon"))
                && driverInfo.isDriver();
    }

    private void sensorsUpdateFrequencyAnalytics() {
        SensorsAnalyticsHelper.INSTANCE.checkSensorsUpdateIntervalAnalytic(Application.getContextFromApplicationClass());
    }

    @Override
    public LifeCycleState onTripEnded(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onInDuty(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "On duty button pressed", 800);

        // Going on duty restarts beacon scanning, sensor updates, the resampler and the activity
        // monitor, but neither reinitialises the SDK nor reschedules timer 1.
        sharedData.setInDuty(true);
        startBeaconScanIfNecessary(sharedData.getBeaconScanningConditions());
        startSensorsUpdates(sharedData);
        startResamplerService(sharedData);
        startActivityMonitor();

        return this;
    }


    @Override
    public LifeCycleState onOffDuty(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "Off duty button pressed", 800);

        // Going off duty always leaves this state for the boot state.
        sharedData.setInDuty(false);

        return sharedData.getBootStateInstance();
    }

    @Override
    public LifeCycleState onLogIn(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "Logged In", 800);

        // Login normally keeps the state; it moves to boot only when the lifecycle state machine
        // is disabled.
        sharedData.setLogIn(true);

        if (isLifeCycleStateMachineDisabled()) {
            return sharedData.getBootStateInstance();
        }

        return this;
    }

    @Override
    public LifeCycleState onLogOut(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "Logged Out", 800);

        // Logging out records the flag and returns to the boot state.
        sharedData.setLogIn(false);

        return sharedData.getBootStateInstance();
    }

    @Override
    public LifeCycleState onWakeOnBeaconDetection(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onEnterForeground(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "Enter Foreground", 800);

        return this;
    }

    @Override
    public LifeCycleState onExitValidBeaconRegion(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onEnterValidBeaconRegion(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer2Timeout(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer3Timeout(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onGPSEnabled(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onGPSEnabled", 300);

        return this;
    }

    @Override
    public LifeCycleState onGPSDisabled(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onGPSDisabled", 300);

        return this;
    }

    @Override
    public LifeCycleState onInMotion(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onInMotion", 300);


        return this;
    }

    @Override
    public LifeCycleState onNoMotion(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onSignificantLocationChange(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "Significant location change reported", 300);

        return this;
    }

    @Override
    public LifeCycleState onVehicleDetectionPressed(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onVehicleDetectionPressed", 300);

        // Pressing vehicle detection starts the beacon scan when the scanning conditions call for
        // it, without changing state.
        startBeaconScanIfNecessary(sharedData.getBeaconScanningConditions());
        return this;
    }

    @Override
    public LifeCycleState onNetworkLocationDidUpdate(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onNetworkLocationDidUpdate", 300);

        return this;
    }

    @Override
    public LifeCycleState onInAssociatedVehicle(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onInAssociatedVehicle", 300);

        // Being in an associated vehicle starts location updates while staying in this state.
        startLocationUpdates(sharedData);
        return this;
    }

    @Override
    public LifeCycleState onBLEDisabled(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onBLEEnabled(LifeCycleSharedData sharedData) {

        return this;
    }

    @Override
    public LifeCycleState onTimer4Timeout(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer5Timeout(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer6Timeout(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer7Timeout(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onGeofenceEntered(LifeCycleSharedData sharedData) {
        sendLifeCycleLocationLog(sharedData, "Geofence entered");
        return this;
    }

    @Override
    public LifeCycleState onGeofenceExited(LifeCycleSharedData sharedData) {
        sendLifeCycleLocationLog(sharedData, "Geofence exited");
        return this;
    }

    @Override
    public LifeCycleState onEnterBeaconReagion(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onExitBeaconReagion(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onGeofenceRegisteredSuccesfully(LifeCycleSharedData sharedData) {

        // A successful registration also marks the service as connected and ends the in-progress
        // registration flag.
        sharedData.geofencingServiceConnected = true;
        sharedData.awakeRegionRegistered = true;
        sharedData.awakeRegionRegistrationInProcess = false;
        sendLifeCycleLog(getStateName(), "GeoFence Registered Succesfully", 800);
        return this;
    }

    @Override
    public LifeCycleState onGeofenceRegistrationFailed(LifeCycleSharedData sharedData) {

        // A failed registration leaves the connection flag unchanged and only clears the
        // registration flags.
        sharedData.awakeRegionRegistered = false;
        sharedData.awakeRegionRegistrationInProcess = false;
        sendLifeCycleLog(getStateName(), "GeoFence Registration Failed", 800);
        return this;
    }

    @Override
    public LifeCycleState onGeofencingServiceConnected(LifeCycleSharedData sharedData) {

        sharedData.geofencingServiceConnected = true;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connected", 800);
        return this;
    }

    @Override
    public LifeCycleState onGeofencingServiceFailedToConnect(LifeCycleSharedData sharedData) {

        // Failure to connect, suspension and disconnection each clear both the connection and the
        // awake-region registration flags.
        sharedData.geofencingServiceConnected = false;
        sharedData.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connection Failed", 800);
        return this;
    }

    @Override
    public LifeCycleState onGeofencingServiceConnectionSuspended(LifeCycleSharedData sharedData) {

        sharedData.geofencingServiceConnected = false;
        sharedData.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connection suspended", 800);
        return this;
    }

    @Override
    public LifeCycleState onGeofencingServiceDisconnected(LifeCycleSharedData sharedData) {

        sharedData.geofencingServiceConnected = false;
        sharedData.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Disconnected", 800);
        return this;
    }

    @Override
    public LifeCycleState onStandStillEvent(LifeCycleSharedData sharedData, StandStillEvent standStillEvent) {
        return this;
    }

    @Override
    public LifeCycleState onAirPlaneModeOff(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onAirPlaneModeOn(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onSdkInformedInMotion(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onBackupGeofenceExit(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onAlwaysOnPressed(LifeCycleSharedData sharedData) {

        sendLifeCycleLog(getStateName(), "onAlwaysOnPressed", 300);

        // Beacon scanning is stopped for users who are not BLE users; BLE users keep their scan.
        if (!Configurator.get().getBoolean("isBleUser")) {
            stopBeaconScan(sharedData.getBeaconScanningConditions());
        }
        return this;
    }

    @Override
    public LifeCycleState onPendingUseSdk(LifeCycleSharedData sharedData) {
        return this;
    }

    @Override
    public LifeCycleState onAddonsUpdated(LifeCycleSharedData sharedData) {
        sendLifeCycleLog(getStateName(), "onAddonsUpdated", 300);

        // Checks run in order: digital edge users stay without further checks, a disabled mobile
        // edition returns to boot, an enabled vehicle Bluetooth association addon starts the
        // beacon scan, and otherwise non-BLE users stop it.
        if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
            return this;
        }

        if (!Configurator.get().getBoolean("isMobileEditionOn")) {
            return sharedData.getBootStateInstance();
        }

        if (Configurator.get().getBoolean("isVehicleBtAssociationAddonEnabled")) {
            startBeaconScanIfNecessary(sharedData.getBeaconScanningConditions());
            return this;
        }

        if (!Configurator.get().getBoolean("isBleUser")) {
            stopBeaconScan(sharedData.getBeaconScanningConditions());
        }
        return this;
    }

    @Override
    protected long verifyStateRequirements(LifeCycleSharedData sharedData) {
        // No requirement is checked in this state, so executeStateTasks returns 0 through this
        // method.
        return 0L;
    }

    private void resetPermissionsCachedValues(){
        PermissionsManager.INSTANCE.resetCache();
    }

    private void startLandmarkPsManager() {
        // The landmark manager starts only for drivers with a landmark addon, as decided by
        // isLandmarkManagerAllowed.
        if (isLandmarkManagerAllowed()) {
            LandmarkManager.getInstance().start();
        }
    }

    private void startVariousServices() {
        MonitorMessageManager.getInstance().onStart();
        // The power manager gets the configured critical battery level, and the critical battery
        // state is refreshed through the DAL right after it.
        GRPowerManager.INSTANCE.start(Configurator.get().getInteger("criticalBatteryLevel"));
        //Verify the critical battery state data is up-to-date:
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.BatteryCriticalState);
    }

    /**
     * Registers the cradle setting and status observers only for non digital edge users who are
     * drivers, with mobile edition and cradle calibration both enabled; missing driver info counts
     * as not a driver.
     */
    private void setSDKCradleCalibrationRegistration() {
        boolean isDriver = false;
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();

        if (driverInfo != null) {
            isDriver = driverInfo.isDriver();
        }
        boolean isMobileEditionOn = Configurator.get().getBoolean("isMobileEditionOn");
        boolean isCradleCalibrationEnabled = Configurator.get().getBoolean("isCradleCalibrationEnabled");
        if (!Configurator.get().getBoolean("isDigitalEdgeUser") && isDriver && isMobileEditionOn && isCradleCalibrationEnabled) {
            Drive.INSTANCE.setSettingCradleResultObserver(SdkObserversManager.INSTANCE.getSettingCradleResultObserver())
                    .setCradleStatusObserver(SdkObserversManager.INSTANCE.getCradleStatusObserver());
        }

    }
}
