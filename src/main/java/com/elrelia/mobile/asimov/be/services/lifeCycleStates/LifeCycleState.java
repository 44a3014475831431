/*
 * Base class for the states of an event-driven lifecycle state machine. Each abstract handler
 * takes the shared LifeCycleSharedData and returns a LifeCycleState. Subclasses also define exit
 * behaviour, task execution and requirement checks. The class gives concrete states a set of
 * helpers: logging, starting and stopping location, sensor, resampler, activity-monitor, beacon
 * and landmark work, registering geofence awake regions around the best last known location, and
 * cancelling timer messages posted to the shared handler. Data that spans states lives in
 * LifeCycleSharedData rather than in the state objects; enterStateFrom stamps the entry time that
 * the next entry uses to report how long the previous state lasted.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import android.annotation.SuppressLint;
import android.location.Location;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BeaconScanningStatesHandler;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.geofencing.GeofencingService;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;

import java.util.Locale;

/**
 * Subclasses must implement every event handler below plus exit, task and requirement methods;
 * only logging, geofence registration, timer cancelling and start/stop helpers are shared here.
 */
public abstract class LifeCycleState {

    /**
     * This function is used to send lifeCycle state machine logs
     *
     * @param tag     logs tag name
     * @param message log message
     */
    protected void sendLifeCycleLog(String tag, String message, int logLevel) {
        // The level is passed through unchanged; inside this class callers use 300 for location
        // logs and 900 for state-entry logs.
        Logger.log(tag, message, logLevel);
    }

    /**
     * This function is used to send lifeCycle state machine logs, appending the location when one is given
     *
     * @param tag      logs tag name
     * @param message  log message
     */
    protected void sendLifeCycleLog(String tag, String message, int logLevel, Location location) {
        // A null location leaves the message as it is; otherwise the Location's string form is
        // appended, e.g. "entered" becomes "entered, location: " followed by that text.
        if (location != null) {
            message += ", location: " + location;
        }
        Logger.log(tag, message, logLevel);
    }

    /**
     * This function is used for stopping beacons scan
     */
    protected void stopBeaconScan(BeaconScanningStatesHandler scanningConditions) {
        // Convenience overload that always asks the handler to detach location as well, by
        // forwarding true.
        stopBeaconScan(scanningConditions, true);
    }

    /**
     * This function is used for stopping beacons scan
     */
    protected void stopBeaconScan(BeaconScanningStatesHandler scanningConditions, boolean detachLocation) {
        // What detaching means is decided inside BeaconScanningStatesHandler; this method only
        // forwards the flag.
        scanningConditions.stopBeaconScan(detachLocation);
    }

    /**
     * Called only from shutdownAllActivities, so the landmark manager is stopped as part of a full
     * shutdown.
     */
    private void stopLandmarkPsManager() {
        LandmarkManager.getInstance().stop();
    }

    public LifeCycleState() {
        // Every state instance is injected at construction through the root injector, before any
        // subclass constructor body runs.
        DI.getRootInjector().injectMembers(this);
    }

    /**
     * Each event handler receives the shared data; the subclass decides which LifeCycleState to
     * return for that event.
     */
    public abstract LifeCycleState onNoMotion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onInMotion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onIdlingEventStart(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onIdlingEventEnd(LifeCycleSharedData sharedData);

    /**
     * Unlike the other handlers, this one also carries the StandStillEvent that triggered it.
     */
    public abstract LifeCycleState onStandStillEvent(LifeCycleSharedData sharedData, StandStillEvent standStillEvent);

    public abstract LifeCycleState onSdkInformedInMotion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onNetworkLocationDidUpdate(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onInDuty(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onOffDuty(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTripStarted(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTripEnded(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onBLEEnabled(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onBLEDisabled(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGPSEnabled(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGPSDisabled(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onSignificantLocationChange(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofenceEntered(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofenceExited(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onBackupGeofenceExit(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofenceRegistrationFailed(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofenceRegisteredSuccesfully(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onEnterBeaconReagion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onExitBeaconReagion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onEnterForeground(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onExitForeground(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onEnterValidBeaconRegion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onWakeOnBeaconDetection(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onExitValidBeaconRegion(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onLogIn(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onLogOut(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onAlwaysOnPressed(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onAddonsUpdated(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onAirPlaneModeOn(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onAirPlaneModeOff(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onVehicleDetectionPressed(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onInAssociatedVehicle(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofencingServiceConnected(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofencingServiceFailedToConnect(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofencingServiceDisconnected(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onGeofencingServiceConnectionSuspended(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onPendingUseSdk(LifeCycleSharedData sharedData);

    /**
     * Seven timeout handlers, one for each TIMER1_TIMEOUT to TIMER7_TIMEOUT message code that the
     * reset methods below remove from the shared handler.
     */
    public abstract LifeCycleState onTimer1Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTimer2Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTimer3Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTimer4Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTimer5Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTimer6Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState onTimer7Timeout(LifeCycleSharedData sharedData);

    public abstract LifeCycleState checkState(LifeCycleSharedData sharedData);

    public void enterStateFrom(LifeCycleState fromState, LifeCycleSharedData sharedData) {
        // The previous entry timestamp must be read before it is overwritten at the end of this
        // method; e.g. a state entered 90 seconds ago makes this 90, while reading after the
        // update would give 0.
        int timeSinceEnterStateInSeconds = ExtensionsKt.timeAgoInSeconds(sharedData.enterStateTimestamp);
        // Logged at level 900 with the new state's name as tag, so the line shows which state was
        // entered and how long the one before it lasted.
        sendLifeCycleLog(
                getStateName(),
                "*********** Life Cycle: Enter State: " + getStateName() + " | time in previous state: " + timeSinceEnterStateInSeconds + " ***********",
                900);

        // Overriding subclasses need to call this base method, or the next entry will report time
        // measured from an older timestamp.
        sharedData.enterStateTimestamp = System.currentTimeMillis();
    }

    public abstract void exitStateTo(LifeCycleState toState, LifeCycleSharedData sharedData);

    public abstract long executeStateTasks(LifeCycleSharedData sharedData);

    protected abstract long verifyStateRequirements(LifeCycleSharedData sharedData);

    /**
     * The base name is used as both the log tag and in the entry message, so subclasses override
     * it to identify themselves in logs.
     */
    public String getStateName() {
        return "LifeCycleState";
    }

    /**
     * Defaults to false; a subclass can override it to report the state machine as disabled.
     */
    protected boolean isLifeCycleStateMachineDisabled() {
        return false;
    }

    /**
     * This function is used to update/verify the application Geofence awake regions
     */
    @SuppressLint("MissingPermission")
    protected boolean registerAwakeRegionsInLastKnownLocation(LifeCycleSharedData sharedData, float awakeRegionRadius, String identifierPrefix) {
        // The flag is cleared before any check and neither registration helper sets it back, so it
        // stays false on every return path and setting it true is left to callers.
        sharedData.awakeRegionRegistered = false;
        GeofencingService geofencingService = sharedData.getGeofencingService();
        // Guards run in order: service present, service connected, location permission, known
        // location; any failure returns false without registering or logging.
        if (geofencingService == null) {
            return false;
        }
        if (!geofencingService.isConnected()) {
            return false;
        }
        if (!PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            return false;
        }

        // The region centre is the best last known location from the shared location manager, not
        // a fresh fix.
        Location lastKnownLocation = sharedData.getSharedLocationManagerBestLastKnownLocation();
        if (lastKnownLocation == null) {
            return false;
        }
        // The final argument 4 is passed as-is to registerAwakeRegions along with the prefix,
        // centre and radius.
        geofencingService.registerAwakeRegions(identifierPrefix, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), awakeRegionRadius, 4);
        // Locale.ENGLISH keeps the formatted radius in a fixed form, e.g. a radius of 150 prints
        // as "150.0" regardless of device locale.
        FeatureLogger.INSTANCE.log(FeatureLoggerType.GeofenceDeploy, "LifeCycleState",
                String.format(Locale.ENGLISH, "Registering awake region with radius: %s for location: %s", awakeRegionRadius, lastKnownLocation), 800);
        // True only means the registration call was made after all guards passed.
        return true;
    }

    /**
     * This function is used to update/verify the application Geofence regions + peripherals regions
     */
    @SuppressLint("MissingPermission")
    protected boolean registerAwakeRegionsWithPeripheralsInLastKnownLocation(LifeCycleSharedData sharedData,
                                                                             float awakeRegionRadius,
                                                                             float peripheralRadius,
                                                                             float peripheralRegionRadius,
                                                                             String awakePrefix,
                                                                             String preferialPrefix) {
        // Same clearing and the same four guards as the single-region variant, so both fail
        // identically when the service, permission or location is missing.
        sharedData.awakeRegionRegistered = false;
        GeofencingService geofencingService = sharedData.getGeofencingService();
        if (geofencingService == null) {
            return false;
        }
        if (!geofencingService.isConnected()) {
            return false;
        }
        if (!PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            return false;
        }

        Location lastKnownLocation = sharedData.getSharedLocationManagerBestLastKnownLocation();
        if (lastKnownLocation == null) {
            return false;
        }

        // The awake region is registered first, then the peripheral regions, both centred on the
        // same last known location.
        geofencingService.registerAwakeRegions(awakePrefix, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), awakeRegionRadius, 4);

        FeatureLogger.INSTANCE.log(FeatureLoggerType.GeofenceDeploy, "LifeCycleState",
                String.format(Locale.ENGLISH, "Registering awake region with radius: %s for location: %s", awakeRegionRadius, lastKnownLocation), 800);

        // Two radii are passed separately, peripheralRadius and peripheralRegionRadius, and the
        // count 12 is passed through unchanged.
        geofencingService.registerPeripheralAwakeRegions(preferialPrefix,
                lastKnownLocation.getLatitude(),
                lastKnownLocation.getLongitude(),
                peripheralRadius,
                peripheralRegionRadius, 12);

        FeatureLogger.INSTANCE.log(FeatureLoggerType.GeofenceDeploy, "LifeCycleState",
                String.format(Locale.ENGLISH, "Registering peripheral awake regions with " +
                                "Awake Radius: %s, Peripherals Radius: %sm each peripherla region radius: %s, Location: %s",
                        awakeRegionRadius, peripheralRadius, peripheralRegionRadius,
                        lastKnownLocation), 800);

        // Only this variant stores the centre as the last geofence location, keyed by the driver
        // user id from Dal.
        DeviceMetadata.Companion.setLastGeofenceLocation(Dal.getInstance().getDriverUserId(), new LocationRealm(lastKnownLocation));

        return true;
    }

    /**
     * Handler.removeMessages drops only messages still pending in the queue with each code, so a
     * timeout already being handled is not undone.
     */
    protected void resetAllTimers(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER1_TIMEOUT);
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER2_TIMEOUT);
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER3_TIMEOUT);
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER4_TIMEOUT);
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER5_TIMEOUT);
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER6_TIMEOUT);
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER7_TIMEOUT);
    }

    /**
     * Each resetTimerN cancels just its own pending timeout and leaves the other six untouched.
     */
    protected void resetTimer1(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER1_TIMEOUT);
    }

    protected void resetTimer2(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER2_TIMEOUT);
    }

    protected void resetTimer3(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER3_TIMEOUT);
    }

    protected void resetTimer4(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER4_TIMEOUT);
    }

    protected void resetTimer5(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER5_TIMEOUT);
    }

    protected void resetTimer6(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER6_TIMEOUT);
    }

    protected void resetTimer7(LifeCycleSharedData sharedData) {
        sharedData.getSharedHandler().removeMessages(LifecycleService.TIMER7_TIMEOUT);
    }

    /**
     * This function checks if the condition to log the location is exists and after that logging the location with lifecycle info
     */
    @SuppressLint("MissingPermission")
    protected void sendLifeCycleLocationLog(LifeCycleSharedData sharedHandler, String logState) {
        // Without a shared location manager nothing is logged and no permission is requested.
        if (sharedHandler.getSharedLocationManager() == null) {
            return;
        }
        // With permission, the message is logged at level 300 with the best last known location
        // appended when one exists.
        if (PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            sendLifeCycleLog(getStateName(), logState, 300, sharedHandler.getSharedLocationManagerBestLastKnownLocation());

        } else if (FtueManager.get().isAfterOnboarding()) {
            // Before onboarding is complete, a missing permission means silently no log; after it,
            // a permission request is made and the log is sent only if the user approves, so a
            // denial drops the message.
            PermissionsManager.INSTANCE.requestLocationPermission((permission, isApproved, isNeverAskAgainPermission) -> {
                if (isApproved) {
                    sendLifeCycleLog(getStateName(), logState, 300, sharedHandler.getSharedLocationManagerBestLastKnownLocation());
                }
            });
        }
    }

    /**
     * This function stops all app activities
     */
    protected void shutdownAllActivities(LifeCycleSharedData sharedHandler) {
        // Shutdown order: resampler first, which warns if a trip is active, then location and
        // sensor updates, the activity monitor, beacon scanning with location detached, and
        // finally the landmark manager.
        stopResamplerService(sharedHandler);
        stopLocationUpdates(sharedHandler);
        stopSensorsUpdates(sharedHandler);
        stopActivityMonitor();
        stopBeaconScan(sharedHandler.getBeaconScanningConditions());
        stopLandmarkPsManager();
    }

    /**
     * This function starts the activity monitor
     */
    protected void startActivityMonitor() {
        // Starts the ActivityMonitor singleton; stopActivityMonitor is its counterpart.
        ActivityMonitor.getInstance().start();
    }

    protected void startBeaconScanIfNecessary(BeaconScanningStatesHandler beaconScanningConditions) {
        // Scanning is skipped only when all-vehicles-associated mode is on and the configuration
        // flag isBleUser is false; any other combination starts the scan.
        if (Dal.getInstance().isAllVehiclesAssociatedMode() && !Configurator.get().getBoolean("isBleUser")) {
            return;
        }

        beaconScanningConditions.startBeaconScan();
    }

    /**
     * This function start location updates
     */
    protected void startLocationUpdates(LifeCycleSharedData sharedHandler) {
        // Location updates are started on the Dal singleton; the shared data argument is not
        // consulted.
        Dal.getInstance().onStartLocationUpdates();
    }

    /**
     * Starting the resampler in sharedHandler
     */
    protected void startResamplerService(LifeCycleSharedData sharedHandler) {
        // A missing resampler is logged at level 1000 instead of throwing, so starting continues
        // without it.
        ResamplerService resampler = sharedHandler.getResampler();
        if (resampler != null) {
            resampler.connected();
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, "LifeCycleState", "sharedData.resampler is null... cannot call resampler.connected()", 1000);
        }
    }

    /**
     * This function starts sensors updates
     */
    protected void startSensorsUpdates(LifeCycleSharedData sharedHandler) {
        // Sensor updates are started through Dal; stopSensorsUpdates is the matching call.
        Dal.getInstance().onStartSensorsUpdates();
    }

    /**
     * This function stops the activity monitor
     */
    protected void stopActivityMonitor() {
        // Stops the ActivityMonitor singleton that startActivityMonitor started.
        ActivityMonitor.getInstance().stop();
    }

    /**
     * This function stops location updates
     */
    protected void stopLocationUpdates(LifeCycleSharedData sharedHandler) {
        // Location updates are stopped through Dal, mirroring startLocationUpdates.
        Dal.getInstance().onStopLocationUpdates();
    }

    /**
     * Stopping the resampler in sharedHandler
     */
    protected void stopResamplerService(LifeCycleSharedData sharedHandler) {
        // An active trip only produces a level-1000 warning; the resampler is still disconnected
        // afterwards.
        TripManagement tripManagement = sharedHandler.getTripManagement();
        if (tripManagement != null) {
            if (tripManagement.isTripActive()) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, "LifeCycleState", "Got a request to disable the resampler while trip is active!!", 1000);
            }
        }

        // As in startResamplerService, a null resampler is logged rather than treated as an error.
        ResamplerService resampler = sharedHandler.getResampler();
        if (resampler != null) {
            resampler.disconnected();
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, "LifeCycleState", "sharedData.resampler is null... cannot call resampler.disconnected()", 1000);
        }
    }

    /**
     * This function stops sensors updates
     */
    protected void stopSensorsUpdates(LifeCycleSharedData sharedHandler) {
        // Sensor updates are stopped through Dal, mirroring startSensorsUpdates.
        Dal.getInstance().onStopSensorsUpdates();
    }
}
