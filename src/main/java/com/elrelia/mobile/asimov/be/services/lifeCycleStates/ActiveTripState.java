/*
 * Runs the life-cycle state in which trip-time data collection is active. On entry it stops beacon
 * scanning for BLE users, resets the shared timers, starts resampling, location, sensor and
 * activity updates, refreshes feature flags and registers the distracted-events service. When the
 * previous state is not ReadyToDriveState it also starts the landmark manager, the drive SDK and
 * the monitoring and power services. Each event handler returns the next state. Almost all of them
 * return this, after logging or updating flags on the shared LifeCycleSharedData. Only onOffDuty
 * and onTripEnded leave, and exitStateTo then clears the modules-configured flag and unregisters
 * the distracted-events service.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import android.annotation.SuppressLint;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.services.DistractedEventsService;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILogEventObserver;

public class ActiveTripState extends LifeCycleState {

    /**
     * Configures and starts the drive SDK only when the "useDriveSDK" setting is true, and does
     * nothing otherwise. The builder chain selects the internal sensor provider, takes the vehicle
     * configuration from ModulesConfigurator, routes SDK log lines to Logger under the "DriveSdk"
     * tag at debug level, and attaches a safety-event observer. The work mode is set after init()
     * returns.
     */
    private void initDriveSdk() {

        if (Configurator.get().getBoolean("useDriveSDK")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "ActiveTripState", "Inside initDriveSdk (special case). We should not be here...", 0);
            Drive.INSTANCE
                    .setSensorsProviderType(SensorsProviderType.Internal)
                    .setExternalVehicleConfiguration(ModulesConfigurator.INSTANCE.getDriveSdkContextConfiguration())
                    .setLogObserver(new ILogEventObserver() {
                        @Override
                        public void logEvent(String s, int i) {
                            // The SDK's integer level is passed to Logger unchanged.
                            Logger.log("DriveSdk", s, i);
                        }
                    })
                    .setLogLevel(LogLevel.LOG_LEVEL_DEBUG)
                    .setSafetyEventObserver(sdkEvent -> {

                        // Only severities whose enum position is 2 or higher are logged. Ordinals
                        // 0 and 1 are dropped, and no event is acted on beyond this log line.
                        if (sdkEvent.getSeverity().ordinal() > 1) {
                            Logger.log("DriveSdk", "Got SDK event - category: [" + sdkEvent.getCategory().name() + "]", Logger.DEBUG);

                        }

                    })
                    .init();

            Drive.INSTANCE.setWorkMode(WorkModeState.PROCESS_ALL_MODULES);
        }
    }

    /**
     * Returns false when the Dal has no driver info. Otherwise at least one landmark addon flag
     * must be on and the driver must report isDriver(). For example, landmarkFsAddon=false,
     * landmarkEventsAddon=true and isDriver()=true gives true, while both flags false gives false
     * whatever the driver is.
     */
    private boolean isLandmarkManagerAllowed() {
        DriverInfo driver = Dal.getInstance().getDriverInfo();
        if (driver == null) {
            return false;
        }
        return (Configurator.get().getBoolean("landmarkFsAddon") ||
                Configurator.get().getBoolean("landmarkEventsAddon")) &&
                driver.isDriver();
    }

    /**
     * The check is "not ReadyToDriveState" rather than "is SleepState", so entry from any other
     * state runs these starts. A null previous state also runs them, because instanceof is false
     * for null. Landmarks start first, then the SDK, then the monitoring and power services.
     */
    private void specialCaseComingFromSleepState(LifeCycleState previousLifeCycleState) {
        if (!(previousLifeCycleState instanceof ReadyToDriveState)) {
            startLandmarkPsManager();
            initDriveSdk();
            startVariousServices();
        }
    }

    /**
     * Registration needs both the "isDistractedEventsServiceEnabled" setting and a non-null
     * service in the shared data. If either is missing, nothing happens and no error is raised.
     */
    private void startInterruptionsService(LifeCycleSharedData lifeCycleSharedData) {
        if (Configurator.get().getBoolean("isDistractedEventsServiceEnabled")) {
            DistractedEventsService distractedEventsService = lifeCycleSharedData.getDistractedEventsService();
            if (distractedEventsService != null) {
                distractedEventsService.register();
            }
        }
    }

    private void startLandmarkPsManager() {
        if (isLandmarkManagerAllowed()) {
            LandmarkManager.getInstance().start();
        }
    }

    /**
     * Starts message monitoring, then the power manager with the configured "criticalBatteryLevel"
     * threshold. It then asks the Dal for an update of the battery-critical state, so that state
     * is requested once the power manager is running.
     */
    private void startVariousServices() {
        MonitorMessageManager.getInstance().onStart();

        GRPowerManager.INSTANCE.start(Configurator.get().getInteger("criticalBatteryLevel"));
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.BatteryCriticalState);
    }

    /**
     * Unlike the start path, this ignores the "isDistractedEventsServiceEnabled" setting. Any
     * non-null service is unregistered.
     */
    private void stopInterruptionsService(LifeCycleSharedData lifeCycleSharedData) {
        DistractedEventsService distractedEventsService = lifeCycleSharedData.getDistractedEventsService();
        if (distractedEventsService != null) {
            distractedEventsService.unregister();
        }
    }

    /**
     * Polling never causes a transition here. Leaving this state happens only through event
     * handlers such as onOffDuty and onTripEnded.
     */
    @Override
    public LifeCycleState checkState(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public void enterStateFrom(LifeCycleState fromLifeCycleState, LifeCycleSharedData lifeCycleSharedData) {
        // Base-class entry work runs before any of this state's own start-up steps.
        super.enterStateFrom(fromLifeCycleState, lifeCycleSharedData);

        // For BLE users, the scan tied to the shared beacon scanning conditions is stopped first,
        // with false as the second argument. The wake-on-beacon scan is stopped separately at the
        // end of this method.
        if (Configurator.get().getBoolean("isBleUser")) {
            stopBeaconScan(lifeCycleSharedData.getBeaconScanningConditions(), false);
        }

        // Timers are reset before any updates are started, so no timer set by an earlier state
        // survives into this one.
        resetAllTimers(lifeCycleSharedData);
        startResamplerService(lifeCycleSharedData);
        startLocationUpdates(lifeCycleSharedData);
        startSensorsUpdates(lifeCycleSharedData);
        startActivityMonitor();
        // Feature flag data is fetched again on every entry into this state.
        FeatureFlag.getInstance().fetchData();
        startInterruptionsService(lifeCycleSharedData);

        //Handling a special case in which we're not coming here from ReadyToDriveState (e.g. from SleepState),
        //and therefore we'd need to init the SDK, the landmarks and start the various services.
        specialCaseComingFromSleepState(fromLifeCycleState);

        //Stop scanning for beacon if started
        if (Configurator.get().getBoolean("isBleUser")) {
            // A second beacon stop, here with true, through the wake-on-beacon manager. It runs
            // after the special-case starts, so it is the last step of entry.
            WakeOnBeaconDetectionManager.getInstance().stopScan(true);
        }
    }

    /**
     * Returns 0 on every call. executeStateTasks forwards this value, so this state's task cycle
     * always reports 0.
     */
    @Override
    protected long verifyStateRequirements(LifeCycleSharedData lifeCycleSharedData) {
        return 0;
    }

    @Override
    public long executeStateTasks(LifeCycleSharedData lifeCycleSharedData) {
        return verifyStateRequirements(lifeCycleSharedData);
    }

    /**
     * Clears the modules configurator's configured flag before unregistering the distracted-events
     * service. The services started on entry are not stopped here.
     */
    @Override
    public void exitStateTo(LifeCycleState toLifeCycleState, LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.getModulesConfigurator().isConfigured().set(false);
        stopInterruptionsService(lifeCycleSharedData);
    }

    @Override
    public String getStateName() {
        return "ActiveTripState";
    }

    /**
     * Addon changes are only logged. Nothing is reconfigured while in this state.
     */
    @Override
    public LifeCycleState onAddonsUpdated(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onAddonsUpdated", 300);
        return this;
    }

    /**
     * Airplane mode changes have no effect in this state.
     */
    @Override
    public LifeCycleState onAirPlaneModeOff(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onAirPlaneModeOn(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onAlwaysOnPressed(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onAlwaysOnPressed", 300);
        return this;
    }

    @Override
    public LifeCycleState onBLEDisabled(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onBLEEnabled(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onBackupGeofenceExit(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    /**
     * Beacon region events are ignored while this state is active.
     */
    @Override
    public LifeCycleState onEnterBeaconReagion(LifeCycleSharedData m_lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onEnterForeground(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Enter Foreground", 800);
        return this;
    }

    @Override
    public LifeCycleState onEnterValidBeaconRegion(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onExitBeaconReagion(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onExitForeground(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Exit Foreground", 800);
        return this;
    }

    @Override
    public LifeCycleState onExitValidBeaconRegion(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onGPSDisabled(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onGPSDisabled", 300);
        return this;
    }

    @Override
    public LifeCycleState onGPSEnabled(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onGPSEnabled", 300);
        return this;
    }

    @Override
    public LifeCycleState onGeofenceEntered(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Geofence entered", 300);
        return this;
    }

    @Override
    public LifeCycleState onGeofenceExited(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Geofence exited", 300);
        return this;
    }

    /**
     * A successful registration marks the service as connected and the awake region as registered,
     * and ends the in-process flag, so later states see a settled registration.
     */
    @Override
    public LifeCycleState onGeofenceRegisteredSuccesfully(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.geofencingServiceConnected = true;
        lifeCycleSharedData.awakeRegionRegistered = true;
        lifeCycleSharedData.awakeRegionRegistrationInProcess = false;
        sendLifeCycleLog(getStateName(), "GeoFence Registered Succesfully", 800);
        return this;
    }

    /**
     * The service-connected flag is left as it was. Only the awake-region registration result and
     * its in-process flag change.
     */
    @Override
    public LifeCycleState onGeofenceRegistrationFailed(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.awakeRegionRegistered = false;
        lifeCycleSharedData.awakeRegionRegistrationInProcess = false;
        sendLifeCycleLog(getStateName(), "GeoFence Registration Failed", 800);
        return this;
    }

    @Override
    public LifeCycleState onGeofencingServiceConnected(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.geofencingServiceConnected = true;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connected", 800);
        return this;
    }

    /**
     * Suspension clears both the connection and the awake-region registration. The in-process flag
     * is not touched.
     */
    @Override
    public LifeCycleState onGeofencingServiceConnectionSuspended(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.geofencingServiceConnected = false;
        lifeCycleSharedData.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connection suspended", 800);
        return this;
    }

    /**
     * Same flag changes as a suspension: connection and registration cleared, in-process flag
     * untouched.
     */
    @Override
    public LifeCycleState onGeofencingServiceDisconnected(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.geofencingServiceConnected = false;
        lifeCycleSharedData.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Disconnected", 800);
        return this;
    }

    /**
     * A failed connection clears connection and registration like a disconnect, and the in-process
     * flag stays as it was.
     */
    @Override
    public LifeCycleState onGeofencingServiceFailedToConnect(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.geofencingServiceConnected = false;
        lifeCycleSharedData.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connection Failed", 800);
        return this;
    }

    /**
     * Only records that sleep is allowed again. This state does not change on it.
     */
    @Override
    public LifeCycleState onIdlingEventEnd(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.setIdlingEventAllowsSleepState(true);
        return this;
    }

    /**
     * Records that sleep is blocked for the length of the idling event. The state is unchanged.
     */
    @Override
    public LifeCycleState onIdlingEventStart(LifeCycleSharedData lifeCycleSharedData) {
        lifeCycleSharedData.setIdlingEventAllowsSleepState(false);
        return this;
    }

    @Override
    public LifeCycleState onInAssociatedVehicle(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onInAssociatedVehicle", 300);
        return this;
    }

    /**
     * Marks the user on duty and restarts resampling, location, sensor and activity updates.
     * Unlike enterStateFrom, it does not reset timers, fetch feature flags or touch beacon
     * scanning.
     */
    @Override
    public LifeCycleState onInDuty(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "On duty button pressed", 800);
        lifeCycleSharedData.setInDuty(true);

        startResamplerService(lifeCycleSharedData);

        startLocationUpdates(lifeCycleSharedData);

        startSensorsUpdates(lifeCycleSharedData);

        startActivityMonitor();

        return this;
    }

    @Override
    public LifeCycleState onInMotion(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onInMotion", 300);
        return this;
    }

    @Override
    public LifeCycleState onLogIn(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Logged In", 300);
        lifeCycleSharedData.setLogIn(true);
        return this;
    }

    @Override
    public LifeCycleState onLogOut(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Logged Out", 300);
        lifeCycleSharedData.setLogIn(false);
        return this;
    }

    @Override
    public LifeCycleState onNetworkLocationDidUpdate(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onNetworkLocationDidUpdate", 300);
        return this;
    }

    @Override
    public LifeCycleState onNoMotion(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    /**
     * The only duty-driven exit. The on-duty flag is cleared before the boot state is returned.
     */
    @Override
    public LifeCycleState onOffDuty(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Off duty button pressed", 800);
        lifeCycleSharedData.setInDuty(false);
        return lifeCycleSharedData.getBootStateInstance();
    }

    @Override
    public LifeCycleState onPendingUseSdk(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onSdkInformedInMotion(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onSignificantLocationChange(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "Significant location change reported", 300);
        return this;
    }

    /**
     * Stand-still events are received but never change the state.
     */
    @Override
    public LifeCycleState onStandStillEvent(LifeCycleSharedData lifeCycleSharedData, StandStillEvent standStillEvent) {
        return this;
    }

    /**
     * None of the seven timer timeouts has any effect in this state.
     */
    @Override
    public LifeCycleState onTimer1Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer2Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer3Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer4Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer5Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer6Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onTimer7Timeout(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    /**
     * The location read happens only inside the PermissionsManager check. Without location
     * permission, the boot state is returned and no trip-end location is stored. With permission,
     * the best last known location is stored, then "registered" picks the next state: true gives
     * ready-to-drive and false gives boot.
     */
    @SuppressLint("MissingPermission")
    @Override
    public LifeCycleState onTripEnded(LifeCycleSharedData lifeCycleSharedData) {
        if (PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            lifeCycleSharedData.setTripEndLocation(lifeCycleSharedData.getSharedLocationManagerBestLastKnownLocation());

            if (Configurator.get().getBoolean("registered")) {
                return lifeCycleSharedData.getReadyToDriveStateInstance();
            } else {
                return lifeCycleSharedData.getBootStateInstance();
            }
        } else {
            return lifeCycleSharedData.getBootStateInstance();
        }
    }

    /**
     * A trip start while already in this state keeps the current state and does not restart
     * anything.
     */
    @Override
    public LifeCycleState onTripStarted(LifeCycleSharedData lifeCycleSharedData) {
        return this;
    }

    @Override
    public LifeCycleState onVehicleDetectionPressed(LifeCycleSharedData lifeCycleSharedData) {
        sendLifeCycleLog(getStateName(), "onVehicleDetectionPressed", 300);
        return this;
    }

    /**
     * Wake-on-beacon detection is ignored here, because beacon scanning is stopped on entry.
     */
    @Override
    public LifeCycleState onWakeOnBeaconDetection(LifeCycleSharedData m_lifeCycleSharedData) {
        return this;
    }
}
