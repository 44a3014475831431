/*
 * Lifecycle state in which the app waits for signs of driving while the phone is mostly idle. On
 * entry it registers awake geofences at the last known location, schedules timers 1, 2 and 4,
 * starts the awake assistant, shuts down activities and puts the drive SDK into a
 * sensor-analysis-only work mode. Most event callbacks stay in this state or return the
 * ready-to-drive, active-trip or boot instance held by the shared data. Geofence, motion and
 * location-change triggers go through checkStandingStill, which either wakes at once or arms one
 * two-minute timer5 plus a standing-still observer. Each executeStateTasks pass runs
 * verifyAwakeRegionRegistered, whose return value is the delay in ms before the next pass and
 * which drives connecting and registering until awake regions are registered.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import android.annotation.SuppressLint;
import android.location.Location;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.SdkObserversManager;
import com.elrelia.mobile.asimov.be.services.geofencing.GeofencingService;
import com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.services.BackgroundWakeService;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class SleepState extends LifeCycleState {

    /**
     * Distance that onTimer5Timeout compares against: the second set of awake regions is deployed
     * only when the current location is strictly more than this many meters from the
     * geofence-triggering location, so exactly 200 m does not count.
     */
    private static final int SECOND_GEOFENCE_THRESHOLD_IN_METERS = 200;
    /**
     * Keeps checkStandingStill from arming more than one timer5 at a time. It is set there, and
     * cleared by onTimer5Timeout, exitStateTo and enterStateFrom.
     */
    private final AtomicBoolean isTimer5Active = new AtomicBoolean(false);

    /**
     * Cleared on entry and set by onTimer1Timeout 20 s later. While false, geofence enter and exit
     * events only log, and a backup geofence exit does nothing beyond logging.
     */
    boolean readyForRegionAwake = false;
    /**
     * Set by timer2 timeout and cleared on successful registration or after one reconnect. While
     * true, the next verifyAwakeRegionRegistered pass reconnects the geofencing service.
     */
    boolean timer2Timeout = false;
    /**
     * Cleared on entry and on every airplane-mode change, and set by the first
     * onNetworkLocationDidUpdate after that. While false, verifyAwakeRegionRegistered only waits
     * 10 s per pass, and onTimer4Timeout re-registers from the last known location.
     */
    boolean networkLocationIsValid = false;
    /**
     * Created lazily on the first entry and kept afterwards, so later entries reuse the same
     * assistant after exitStateTo has stopped it.
     */
    LifeCycleAwakeAssistant awakeAssistant = null;  // should be used only in this state

    //--------------------------------------------------------------------------
    @Override
    public String getStateName() {
        return "SleepState";
    }


    //--------------------------------------------------------------------------
    @Override
    protected long verifyStateRequirements(LifeCycleSharedData data) {
        // Returns 0 once awake regions are registered or while a connection is in progress;
        // otherwise it returns the wait before the next check.
        return verifyAwakeRegionRegistered(data);
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState checkState(LifeCycleSharedData data) {
        // This function should not do anything
        return this;
    }


    //--------------------------------------------------------------------------
    @Override
    public void enterStateFrom(LifeCycleState previousState, LifeCycleSharedData data) {

        super.enterStateFrom(previousState, data);

        //=====================================================
        // Reset monitoring regions and timers
        //=====================================================
        data.awakeRegionRegistrationInProcess = registerAwakeRegionsWithPeripheralsInLastKnownLocation(data, data.awakeRegionRadius, 200, 100 , "awakeRegion", "peripheralAwakeRegion");

        // The registration just made uses whatever last known location exists. Asking for a fresh
        // network location with no delay and marking the current one invalid lets
        // onNetworkLocationDidUpdate register the regions again once a fresh fix arrives, with
        // timer4 as the fallback if none does.
        LifecycleService.sendMessage(LifecycleService.REFRESH_NETWORK_LOCATION,0L);
        networkLocationIsValid = false;

        // reset all timers
        resetAllTimers(data);

        //=====================================================
        // Init awake assistant addon
        //=====================================================
        setAwakeAssistantLocationReference(data);
        // The reference location is set before start, so the assistant starts from the best last
        // known location. Without location permission no reference is set.
        startAwakeAssistant(data);


        //=====================================================
        // shut down all activities/services
        //=====================================================
        shutdownAllActivities(data);

        //=====================================================
        // Timer for active region registration
        //=====================================================
        readyForRegionAwake = false;
        // readyForRegionAwake was cleared just above, so geofence events during the first 20 s,
        // such as ones caused by the fresh registration, cannot wake the app. onTimer1Timeout
        // lifts that block.
        LifecycleService.sendMessage(LifecycleService.TIMER1_TIMEOUT,TimeUnit.SECOND.toMillis(20));

        //=====================================================
        // 10 minutes timer
        //=====================================================
        LifecycleService.sendMessage(LifecycleService.TIMER2_TIMEOUT,TimeUnit.MINUTE.toMillis(10));

        // 1 minute timer
        LifecycleService.sendMessage(LifecycleService.TIMER4_TIMEOUT,TimeUnit.MINUTE.toMillis(1));

        // Both flags are cleared only after the timers are scheduled. A timer2 flag left over from
        // an earlier sleep period would otherwise force a reconnect on the first verify pass, and
        // a stale timer5 flag would block checkStandingStill.
        timer2Timeout = false;
        isTimer5Active.set(false);

        // schedule BackgroundWakeService job
        BackgroundWakeService.scheduleJob(Application.getContextFromApplicationClass());

        // set Dal for sleep state
        Dal.getInstance().onEnterSleepState();

        // Beacon scanning starts only when the stored "isBleUser" flag is true.
        // onWakeOnBeaconDetection is the matching wake path.
        if (Configurator.get().getBoolean("isBleUser"))
        {
            WakeOnBeaconDetectionManager.getInstance().startScan();
        }

        // This may end the process. It runs before shutdownSdk, so the work-mode change below is
        // not reached when it exits.
        handleForceAppKill();

        shutdownSdk(data);
    }

    /**
     * Exits the process when the last successful trip-data send is more than 12 hours old and at
     * least 10 messages are queued in the communication database. For example, 13 h with 10
     * messages exits, while 13 h with 9 messages, or exactly 12 h with 50 messages, does not.
     */
    private void handleForceAppKill(){

        long thresholdTime = TimeUnit.HOUR.toMillis(12);
        long currentTimeMillis = System.currentTimeMillis();
        long lastTripDataSuccessfulSendTS = Configurator.get().getLong("lastTripDataSuccessfulSendTS");
        long messagesCountInDb = V5CommFactory.getCommDBObserver().messagesCountInDb();
        long timeSinceLastSend = currentTimeMillis - lastTripDataSuccessfulSendTS;

        if (timeSinceLastSend > thresholdTime && messagesCountInDb >= 10)
        {
            Logger.log("FORCE KILL", "Forcing an app kill in SleepState due to 12 hours Trip Data network threshold", Logger.ERROR);
            // The timestamp is stored and synced before System.exit, so after a restart the next
            // entry measures a fresh 12 hours instead of exiting again at once.
            Configurator.get().updateConfigurationAndSyncToDBNow("lastTripDataSuccessfulSendTS", System.currentTimeMillis());
            System.exit(1);
        }
    }

    /**
     * Creates the assistant if needed and, only when location permission is granted, gives it the
     * shared location manager's best last known location as its reference. The lint suppression
     * covers this guarded location access.
     */
    @SuppressLint("MissingPermission")
    private void setAwakeAssistantLocationReference (LifeCycleSharedData data)
    {
        // init or just get awake assistent
        if (awakeAssistant == null)
        {
            awakeAssistant = new LifeCycleAwakeAssistant(data.getContext());
        }

        if (PermissionsManager.INSTANCE.isLocationPermissionGranted())
        {
            Location lastKnownLocation=data.getSharedLocationManagerBestLastKnownLocation();
            awakeAssistant.setReferenceLocation(lastKnownLocation);
        }
    }

    /**
     * Final step of entry: clears the modules configurator's configured flag and switches the
     * drive SDK to WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY.
     */
    private void shutdownSdk(LifeCycleSharedData data) {
        //=====================================================
        // shut down SDK
        //=====================================================
        data.getModulesConfigurator().isConfigured().set(false);
        Drive.INSTANCE.setWorkMode(WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY);
    }

    /**
     * Uses the same lazy creation as setAwakeAssistantLocationReference, so either method may run
     * first.
     */
    private void startAwakeAssistant(LifeCycleSharedData data) {
        // init or just get awake assistent
        if (awakeAssistant == null)
        {
            awakeAssistant = new LifeCycleAwakeAssistant(data.getContext());
        }
        awakeAssistant.start();
    }

    /**
     * Started by onBackupGeofenceExit once awake regions are registered, and stopped by
     * onTimer3Timeout or onAirPlaneModeOff. The null check covers calls made before any entry
     * created the assistant.
     */
    private void startGeofenceExitVerificationProcess ()
    {
        if (awakeAssistant != null)
        {
            awakeAssistant.startGeofenceExitVerificationProcess();
        }

    }

    //--------------------------------------------------------------------------
    @Override
    public long executeStateTasks(LifeCycleSharedData data) {
        // Same result as verifyStateRequirements: the delay in ms before the next pass.
        return verifyStateRequirements(data);
    }


    //--------------------------------------------------------------------------
    @Override
    public void exitStateTo(LifeCycleState nextState, LifeCycleSharedData data) {

        // Removes the standing-still observer and the timer5 message, then clears the timer5 flag,
        // so a check armed in this sleep period cannot carry into the next state. The assistant
        // object itself is kept for reuse.
        stopAwakeAssistant();
        unregisterIsStandingStill(data);
        isTimer5Active.set(false);
    }

    private void stopAwakeAssistant() {
        if (awakeAssistant != null)
        {
            awakeAssistant.stop();
        }
    }

    private void stopGeofenceExitVerificationProcess ()
    {
        if (awakeAssistant != null)
        {
            awakeAssistant.stopGeofenceExitVerificationProcess();
        }
    }


    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofencingServiceConnectionSuspended(LifeCycleSharedData data) {
        // Suspension, failed connection and disconnection are all handled the same way. Clearing
        // awakeRegionRegistered sends the next verify pass back through connect and register.
        // Clearing geofencingServiceConnected makes that pass call connect rather than reconnect.
        data.geofencingServiceConnected = false;
        data.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connection suspended", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofencingServiceFailedToConnect(LifeCycleSharedData data) {
        data.geofencingServiceConnected = false;
        data.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connection Failed", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofencingServiceDisconnected(LifeCycleSharedData data) {
        data.geofencingServiceConnected = false;
        data.awakeRegionRegistered = false;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Disconnected", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofencingServiceConnected(LifeCycleSharedData data) {
        // Only the connection is recorded here. The next verify pass sees isConnected and starts
        // the registration.
        data.geofencingServiceConnected = true;
        sendLifeCycleLog(getStateName(), "GeoFencing Service Connected", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofenceRegistrationFailed(LifeCycleSharedData data) {
        // Clearing the in-process flag lets the next verify pass start a new registration instead
        // of waiting forever on the failed one.
        data.awakeRegionRegistered = false;
        data.awakeRegionRegistrationInProcess = false;
        sendLifeCycleLog(getStateName(), "GeoFence Registration Failed", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofenceRegisteredSuccesfully(LifeCycleSharedData data) {
        // With awakeRegionRegistered set, verifyAwakeRegionRegistered returns 0 at once until a
        // disconnect or failure callback clears it again.
        data.geofencingServiceConnected = true;
        data.awakeRegionRegistered = true;
        data.awakeRegionRegistrationInProcess = false;
        // Clearing timer2 here stops a pending timer2 reconnect in verifyAwakeRegionRegistered.
        resetTimer2(data);
        timer2Timeout = false;
        sendLifeCycleLog(getStateName(), "GeoFence Registered Succesfully", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @SuppressLint("MissingPermission")
    @Override
    public LifeCycleState onBackupGeofenceExit(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Backup Geofence Exit in Sleep State", 800,data.getSharedLocationManagerBestLastKnownLocation());

        // Three cases. Before timer1 fires, the exit is only logged. When ready but the awake
        // regions are not registered, the exit is treated as a possible wake through
        // checkStandingStill. When ready and registered, the assistant's exit verification starts
        // and timer3 is armed for 30 s; its timeout stops that verification.
        if (readyForRegionAwake && data.awakeRegionRegistered==false) {
            // check standing still trigger boot
            return checkStandingStill(data, true);
        } else {
            if (readyForRegionAwake) {
                // Backup region exit
                startGeofenceExitVerificationProcess();

                // restart 30 second timer
                LifecycleService.sendMessage(LifecycleService.TIMER3_TIMEOUT,TimeUnit.SECOND.toMillis(30));
            }
        }
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onEnterBeaconReagion(LifeCycleSharedData data) {
        // Beacon region entry and exit do not change anything while sleeping. Only
        // onWakeOnBeaconDetection wakes.
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onEnterForeground(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Enter Foreground", 800);
        // Coming to the foreground always wakes, with no standing-still check and no wait for
        // timer1.
        return data.getReadyToDriveStateInstance();
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onEnterValidBeaconRegion(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onExitBeaconReagion(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onExitForeground(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Exit Foreground", 800);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onExitValidBeaconRegion(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGPSDisabled(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onGPSDisabled", 300);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGPSEnabled(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onGPSEnabled", 300);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofenceEntered(LifeCycleSharedData data) {
        sendLifeCycleLocationLog(data,  "Geofence entered");
        doFeatureLog("onGeofenceEntered | readyForRegionAwake: " + readyForRegionAwake);

        // A geofence enter can wake only after timer1 has fired; even then, a device that is
        // standing still only arms timer5.
        if (readyForRegionAwake) {
            // we're inside a geofence -> check standing still trigger boot
            return checkStandingStill(data, true);
        } else {
            return this;
        }
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onGeofenceExited(LifeCycleSharedData data) {
        sendLifeCycleLocationLog(data,  "Geofence exited");
        doFeatureLog("onGeofenceExit | readyForRegionAwake: " + readyForRegionAwake);

        // Handled exactly like an enter, except for the log text.
        if (readyForRegionAwake) {
            // we're outside a geofence -> check standing still trigger boot
            return checkStandingStill(data, false);
        } else {
            return this;
        }
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onIdlingEventEnd(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onStandStillEvent(LifeCycleSharedData data, StandStillEvent stageEvent)
    {
        doFeatureLog("checkStandStillEvent: Got event from SDK: " + stageEvent.toString());

        // Only an event saying the device is no longer standing still leaves sleep.
        // checkStandingStill registers the observer that delivers these events.
        if (false == stageEvent.isStandStill())
        {
            return data.getReadyToDriveStateInstance();
        }

        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onIdlingEventStart(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onAddonsUpdated(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onAddonsUpdated", 300);
        return this;

    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onInAssociatedVehicle(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onInAssociatedVehicle", 300);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onInDuty(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "On duty button pressed", 800);
        data.setInDuty(true);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onInMotion(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onInMotion", 300);
        // Motion reports go through the standing-still check instead of waking directly.
        return checkStandingStill(data, true);
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onLogIn(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Logged In", 300);
        data.setLogIn(true);

        // Logging in leaves sleep for boot only when the lifecycle state machine is disabled;
        // otherwise the login flag is recorded and the state stays.
        if (isLifeCycleStateMachineDisabled()) {
            return data.getBootStateInstance();
        }
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onLogOut(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Logged Out", 300);
        data.setLogIn(false);
        // Logging out always returns to boot, after clearing the shared login flag.
        return data.getBootStateInstance();
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onNetworkLocationDidUpdate(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onNetworkLocationDidUpdate", 300);

        // Only the first update after entry or after an airplane-mode change re-registers the
        // awake regions. It also resets timer4 so the fallback registration in onTimer4Timeout
        // does not run as well. Later updates are only logged.
        if (!networkLocationIsValid){
            networkLocationIsValid = true;
            data.awakeRegionRegistrationInProcess = registerAwakeRegionsWithPeripheralsInLastKnownLocation(data, data.awakeRegionRadius, 200, 100 , "awakeRegion", "peripheralAwakeRegion");
            resetTimer4(data);
        }

        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onNoMotion(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onOffDuty(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Off duty button pressed", 800);
        data.setInDuty(false);
        // Going off duty clears the shared duty flag and always returns to boot.
        return data.getBootStateInstance();
    }	
	
	//--------------------------------------------------------------------------
    @Override
    public LifeCycleState onPendingUseSdk(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onAlwaysOnPressed(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onAlwaysOnPressed", 300);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onVehicleDetectionPressed(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onVehicleDetectionPressed", 300);
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onSignificantLocationChange(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "Significant location change reported", 300);
        Dal.getInstance().onDeviceLocationChangedDetectedEvent();
        // The Dal is told about the move before the standing-still check decides whether to wake.
        return checkStandingStill(data, false);
    }

    /**
     * Wakes to ready-to-drive at once when the SDK says the device is not standing still.
     * Otherwise it arms a two-minute timer5 and registers the standing-still observer, so a later
     * moving event still wakes through onStandStillEvent. For example, a geofence exit while
     * parked arms timer5; a second trigger 30 s later finds the flag set and stays, with no extra
     * timer.
     */
    private LifeCycleState checkStandingStill(LifeCycleSharedData data, boolean doubleCheck) {
        doFeatureLog(String.format(Locale.ENGLISH,"checkStandingStill(): isTimer5Active [%b]",isTimer5Active.get()));
        boolean safeToAwake = !Drive.INSTANCE.isDeviceStandingStill();
        if (safeToAwake) {
            return data.getReadyToDriveStateInstance();

        } else {
            // Do not react to trigger if timer5 is already on,
            // otherwise new timers would be added and never clean
            if (isTimer5Active.get()) {
                return this;
            }

            // The flag is set before the message is sent, so a trigger handled right after this
            // one sees it and does not arm a second timer5.
            isTimer5Active.set(true);
            doFeatureLog("checkStandingStill: sending TIMER5_TIMEOUT msg and registering to SDK");
            LifecycleService.sendMessage(LifecycleService.TIMER5_TIMEOUT, TimeUnit.MINUTE.toMillis(2));
            Drive.INSTANCE.setStandingStillEventObserver(SdkObserversManager.INSTANCE.getStandingStillObserver());
            return this;

        }
    }

    /**
     * Does not clear isTimer5Active; both callers clear it themselves afterwards.
     */
    private void unregisterIsStandingStill(LifeCycleSharedData data) {
        Drive.INSTANCE.removeStandingStillObserver(SdkObserversManager.INSTANCE.getStandingStillObserver());
        resetTimer5(data);
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onSdkInformedInMotion(LifeCycleSharedData data) {
        // Same path as onInMotion: a wake only if the SDK no longer reports the device standing
        // still.
        return checkStandingStill(data, true);
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTripStarted(LifeCycleSharedData data) {
        // A started trip leaves sleep directly for the active-trip state, whatever the timers or
        // flags say.
        return data.getActiveTripStateInstance();
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTripEnded(LifeCycleSharedData data) {
        // ignored in this state
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTimer1Timeout(LifeCycleSharedData data) {
        // From now on, geofence and backup-geofence events may lead to a wake check.
        readyForRegionAwake = true;
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTimer2Timeout(LifeCycleSharedData data) {
        // Only raises the flag. The reconnect happens on the next verify pass, and only if the
        // regions are still unregistered at that point.
        timer2Timeout = true;
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTimer3Timeout(LifeCycleSharedData data) {
        // Ends the exit verification that onBackupGeofenceExit started 30 s earlier.
        stopGeofenceExitVerificationProcess();
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTimer4Timeout(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onTimer4Timeout", 300);
        // Runs when no network location arrived within a minute of entry, or at once after
        // airplane mode is switched on. It registers from the last known location and tells the
        // assistant no network location is available. networkLocationIsValid stays false, so
        // verify passes keep waiting 10 s.
        if (!networkLocationIsValid) {
            data.awakeRegionRegistrationInProcess = registerAwakeRegionsWithPeripheralsInLastKnownLocation(data, data.awakeRegionRadius, 200, 100, "awakeRegion", "peripheralAwakeRegion");
            awakeAssistant.onNetworkLocationIsNotAvailable();
        }
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTimer5Timeout(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onTimer5Timeout", 0);
        doFeatureLog("onTimer5Timeout");

        // The observer and the timer5 message are removed first, so no late standing-still event
        // can wake the app while the second region is being decided.
        unregisterIsStandingStill(data);

        Location consolidatedLocation = data.getSharedLocationManagerBestLastKnownLocation();
        Location geofenceLocation = data.getGeofenceTriggeringLocation();
        // Both locations are needed to measure distance. If either one is null, the second set of
        // regions is deployed anyway.
        if (geofenceLocation != null && consolidatedLocation != null) {

            // Check distance from geofence and trigger registration tasks if user had moved a reasonable distance
            float distanceBetweenGeofenceTriggerAndCurrentLocation = geofenceLocation.distanceTo(consolidatedLocation);

            sendLifeCycleLog(getStateName(), "onTimer5Timeout: distanceBetweenGeofenceTriggerAndCurrentLocation: " + distanceBetweenGeofenceTriggerAndCurrentLocation + " meters", 0);
            doFeatureLog("onTimer5Timeout: distanceBetweenGeofenceTriggerAndCurrentLocation: " + distanceBetweenGeofenceTriggerAndCurrentLocation + " meters");

            // Example: triggered at point A and now 350 m away gives 350 > 200, so regions named
            // "2ndAwakeRegion" and "2ndPeripheralAwakeRegion" are registered at the current
            // location; at 150 m nothing new is registered.
            if (distanceBetweenGeofenceTriggerAndCurrentLocation > SECOND_GEOFENCE_THRESHOLD_IN_METERS) {
                registerAwakeRegionsWithPeripheralsInLastKnownLocation(data,
                        data.awakeRegionRadius, 200, 100, "2ndAwakeRegion", "2ndPeripheralAwakeRegion");
            }

        } else {
            String what = (geofenceLocation == null) ? "geofenceTriggeringLocation is null" : "sharedLocationManagerBestLastKnownLocation is null";
            sendLifeCycleLog(getStateName(), "onTimer5Timeout: " + what + ", deploying new geofence", 0);
            doFeatureLog("onTimer5Timeout: " + what + ", deploying new geofence");
            registerAwakeRegionsWithPeripheralsInLastKnownLocation(data,
                    data.awakeRegionRadius, 200, 100, "2ndAwakeRegion", "2ndPeripheralAwakeRegion");
        }

        // Cleared last, so the next trigger can arm a new timer5 check.
        isTimer5Active.set(false);

        return this;
    }

    /**
     * Writes a FeatureDebug entry tagged with this class's TAG from ExtensionsKt.
     */
    private void doFeatureLog(String message) {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, ExtensionsKt.getTAG(this), message, 0);
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onTimer6Timeout(LifeCycleSharedData data) {
        // Timers 6 and 7 are not used while sleeping.
        return this;
    }

    @Override
    public LifeCycleState onTimer7Timeout(LifeCycleSharedData data) {
        return this;
    }


    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onWakeOnBeaconDetection(LifeCycleSharedData data) {
        sendLifeCycleLog(getStateName(), "onWakeOnBeaconDetection", 300);
        // The flag in the shared data records that this wake came from a beacon, then the state
        // moves to ready-to-drive.
        data.isAwakeFromBeaconDetection = true;
        return data.getReadyToDriveStateInstance();
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onAirPlaneModeOn(LifeCycleSharedData data) {

        Logger.log("Airplane", "Lifecycle - onAirPlaneModeOn", Logger.INFO);
        networkLocationIsValid = false;
        // Network location is treated as unavailable, and timer4 is fired with no delay, so the
        // fallback registration from the last known location runs right away.
        LifecycleService.sendMessage(LifecycleService.TIMER4_TIMEOUT, 0L);

        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onAirPlaneModeOff(LifeCycleSharedData data) {

        Logger.log("Airplane", "Lifecycle - onAirPlaneModeOff", Logger.INFO);
        networkLocationIsValid = false;
        // A fresh network location is requested; its first update re-registers the awake regions.
        // Any running geofence exit verification is stopped.
        LifecycleService.sendMessage(LifecycleService.REFRESH_NETWORK_LOCATION, 0L);
        stopGeofenceExitVerificationProcess();

        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onBLEEnabled(LifeCycleSharedData data) {
        // Bluetooth on or off does not change this state.
        return this;
    }

    //--------------------------------------------------------------------------
    @Override
    public LifeCycleState onBLEDisabled(LifeCycleSharedData data) {
        return this;
    }

    //--------------------------------------------------------------------------
    private long verifyAwakeRegionRegistered(LifeCycleSharedData data) {
        // if already registered to awake regions exit
        if (data.awakeRegionRegistered) {
            // Registered already, so no further work is needed. The callbacks above clear this
            // flag on disconnect or failure.
            return 0;
        }

        // time out to wait for valid network location detection
        if(!networkLocationIsValid){
            // No network location yet since entry or the last airplane-mode change, so check again
            // in 10 s. Registration waits for onNetworkLocationDidUpdate or timer4.
            return TimeUnit.SECOND.toMillis(10);
        }

        // wake up and register to awake regions
        GeofencingService geofencingService = data.getGeofencingService();

        if (geofencingService == null) {
            // The geofencing service is not available yet; retry in 15 s.
            return TimeUnit.SECOND.toMillis(15);
        }

        // Checked before isConnected, so a timer2 timeout triggers one reconnect before later
        // passes go on to registration.
        if (timer2Timeout) {
            // timer2 trigger
            // reconnect to geofencing service
            timer2Timeout = false;
            geofencingService.reconnect();
            // Gives the reconnect 10 s before the next pass checks the connection.
            return TimeUnit.SECOND.toMillis(10);
        }

        // Example trace: connected, nothing in process, so registration starts and 5 s is
        // returned. A pass 5 s later sees it in process and returns 5 s again, until
        // onGeofenceRegisteredSuccesfully sets awakeRegionRegistered and the next pass returns 0.
        if (geofencingService.isConnected()) {

            // register to awake region
            if (data.awakeRegionRegistrationInProcess == false) {
                // Registers only the main awake region here, without the peripheral regions used
                // on entry.
                data.awakeRegionRegistrationInProcess = registerAwakeRegionsInLastKnownLocation(data, data.awakeRegionRadius, "awakeRegion");
            }

            // wait for registration completion
            return TimeUnit.SECOND.toMillis(5);

        } else {
            // if service is not connected
            if (false == geofencingService.isConnecting()) {
                // if service was connected once
                if (data.geofencingServiceConnected) {
                    // geofencingServiceConnected is true only after a connection succeeded and no
                    // disconnect or failure callback followed, so reconnect is used after a drop
                    // and connect for a first connection.
                    geofencingService.reconnect();
                }
                // service is connecting first time
                else {
                    geofencingService.connect();
                }

                // wait for connection completion
                return TimeUnit.SECOND.toMillis(5);

            } else {
                // service connection in process -> we should exit here
                return 0;
            }
        }
    }
}
