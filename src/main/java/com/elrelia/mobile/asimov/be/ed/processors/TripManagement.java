/*
 * Collects phone and vehicle signals (power, speed, GPS fix, vibration levels, engine, cradle,
 * battery) into test conditions and passes trip detection to a TripManager that is created lazily.
 * onStart runs init, which resets the conditions, reads the motion-detector flag and creates and
 * starts the TripManager once, then subscribes to broadcast intents and four DAL update types.
 * Public setters record each signal, and several getters create the TripManager on demand, falling
 * back to default values when it is absent or throws. Boot and deep-sleep-exit DAL updates stop
 * and restart the TripManager, and a trip-started broadcast marks the injected Trip as managed.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.be.ed.processors.condition.ValueTestCondition;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManagerDependenciesFactory;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.mobile.asimov.utilities.DataLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens both to broadcast intents and to DAL updates; update runs on the calling thread, as
 * returnCallbackMethod declares.
 */
public class TripManagement extends AbstractComponent implements BroadcastIntentListener, DalUpdatableInterface {

    private static final String TAG = TripManagement.class.getName();

    @Inject
    protected Trip mTrip;

    private BooleanTestCondition mVibrationL0 = new BooleanTestCondition();
    private BooleanTestCondition mVibrationL1 = new BooleanTestCondition();
    private BooleanTestCondition mVibrationL2 = new BooleanTestCondition();
    private BooleanTestCondition mEngine = new BooleanTestCondition();

    private BooleanTestCondition mGpsNotFixedAndSpeedCondition = new BooleanTestCondition();
    private BooleanTestCondition mPower = new BooleanTestCondition();
    private ValueTestCondition mSpeed = new ValueTestCondition(15);
    private ValueTestCondition mGpsSpeed = new ValueTestCondition(10);
    private ValueTestCondition mRawSpeed = new ValueTestCondition(15);
    private BooleanTestCondition mFixedPosition = new BooleanTestCondition();
    private BooleanTestCondition mBatteryCritical = new BooleanTestCondition();
    private BooleanTestCondition mCarModeCradle = new BooleanTestCondition();
    private BooleanTestCondition mProximity = new BooleanTestCondition();

    /**
     * Starts true and is cleared by update() when a VehicleInMotion or VehicleStartedMoving update
     * arrives.
     */
    private boolean inSuspectedTripEndState = true;
    private boolean isGPSFix = false;
    private boolean inVehicleFeatureFlagEnabled = true;
    /**
     * indicates whether the current trip started with the car mode cradle connected
     */
    private boolean tripStartedWithCarModeCradle = false;
    private boolean tempFixed = false;
    private int mMinSpeedToStartTrip = 5;
    @Inject
    private BroadcastEventDispatcher broadcastEventDispatcher;

    @Inject
    private LocationProcessor locationProcessor;

    @Inject
    private StateManagement mStateManagement;
    @Inject
    private LifecycleService lifecycleService;
    @Inject
    private VspService vspService;

    @Inject
    private Scores scores;
    @Inject
    private Now now;

    /**
     * Five minutes, i.e. 300,000 ms, between keepalive log lines in power().
     */
    private static final long KEEP_ALIVE_MIN_INTERVAL = TimeUnit.MINUTES.toMillis(5);
    private long lastKeepAliveTimestamp;

    private LocationManager mLocationManager;

    /**
     * mEngine and mGpsSpeed are not reset here, so their values survive a restart of the
     * component. The in-vehicle flag needs both the motion-detector user property and a connected
     * ActivityMonitor.
     */
    private void init() {
        mLocationManager = (LocationManager) Application.getContextFromApplicationClass()
                .getSystemService(Context.LOCATION_SERVICE);

        tripStartedWithCarModeCradle = false;

        mGpsNotFixedAndSpeedCondition.reset();
        mVibrationL0.reset();
        mVibrationL1.reset();
        mVibrationL2.reset();
        mPower.reset();
        mSpeed.reset();
        mRawSpeed.reset();
        mFixedPosition.reset();
        mBatteryCritical.reset();
        mCarModeCradle.reset();
        mProximity.reset();

        inVehicleFeatureFlagEnabled = GRUserProperties.getInstance().isMotionDetectorEnabled()
                && ActivityMonitor.getInstance().isConnected();

        if (!isTripManagerReady()) {
            initTripManager();
        }
    }

    private TripManager tripManager;
    /**
     * Guards creation so that only one caller builds the TripManager; the flag is never set back
     * to false, so a later call will not build it again.
     */
    private AtomicBoolean isTripManagerStarting = new AtomicBoolean();

    private void initTripManager() {

        // compareAndSet succeeds for the first caller only; every later caller skips creation even
        // if tripManager is still null.
        if (isTripManagerStarting.compareAndSet(false, true)) {
            tripManager = new TripManager(scores, new TripManagerDependenciesFactory(),
                    mTrip, Dal.getInstance(), Application.getContextFromApplicationClass()
                    , ActivityMonitor.getInstance(), vspService, Persistence.get(),GRUserProperties.getInstance(),lifecycleService);

            // The manager is started as soon as it is built, so callers of getTripManager receive
            // a running instance.
            tripManager.start();

        }
    }

    private boolean isTripManagerReady() {
        return tripManager != null;
    }

    /**
     * Clears the vibration, speed, raw speed, fixed-position and power conditions; battery,
     * cradle, proximity, engine and GPS-speed conditions keep their values.
     */
    private void resetSensorsRelatedData() {
        mVibrationL0.reset();
        mVibrationL1.reset();
        mVibrationL2.reset();
        mSpeed.reset();
        mRawSpeed.reset();
        mFixedPosition.reset();
        mPower.reset();
    }

    /**
     * The log line is printed when mBatteryCritical.test(isCritical) is false, checked before the
     * new value is stored.
     */
    public void batteryCritical(boolean isCritical) {
        if (!mBatteryCritical.test(isCritical)) {
            TripLog.BatteryCritical.print(isCritical);
        }
        mBatteryCritical.set(isCritical);
        // Logged only when all three hold: battery critical, an active trip and no power according
        // to GRPowerManager.
        if (isCritical && mTrip.isActive() && !GRPowerManager.INSTANCE.hasPower()) {
            Logger.log(TAG, "End trip: Battery critical", Logger.DEBUG);
        }
    }

    @Override
    public void broadcastIntentReceived(Intent intent) {
        //todo use event bus instead od intents
        if ("com.elrelia.PlaybackEvent".equals(intent.getAction())) {
            // A playback intent clears the sensor-related conditions before the intent is parsed
            // as a trip event.
            resetSensorsRelatedData();
        }

        // valueOf can yield null, so the null check comes first; only the STARTED reason marks the
        // trip.
        TripStateChangedEvent event = TripStateChangedEvent.valueOf(intent);
        if (event != null && event.getReason() == TripStateChangedEvent.Reason.STARTED) {
            //marking trip as managed.
            mTrip.markAsManaged(true);
        }
    }

    /**
     * tripStartedWithCarModeCradle is sticky: a cradle connection sets it, disconnecting does not
     * clear it, and only init resets it.
     */
    public void carModeCradle(boolean isInCradle) {
        TripLog.CarMode.print(isInCradle);
        mCarModeCradle.set(isInCradle);

        if (isInCradle) {
            this.tripStartedWithCarModeCradle = true;
        }
    }

    /**
     * Uses tripManager directly without lazy creation, so it needs onStart (or a getter) to have
     * created the manager first.
     */
    public void clearBeaconMap() {
        tripManager.clearBeaconMap();

    }

    public void engine(boolean isRunning) {
        // The engine state is logged only when set() returns true.
        if (mEngine.set(isRunning)) {
            TripLog.Engine.print(isRunning);
        }
    }


    public void fixedPosition(boolean isFixed) {
        TripLog.FixedPosition.print(isFixed);
        mFixedPosition.set(isFixed);
    }

    public BooleanTestCondition getPowerState() {
        return mPower;
    }

    public Trip getTrip() {
        return mTrip;
    }

    /**
     * Creates the manager on demand; a null manager or any exception is logged and the default map
     * is returned instead.
     */
    public Map<String, String> getTripManagementStatus() {
        try {
            if (!isTripManagerReady()) {
                initTripManager();
            }

            if (tripManager != null) {

                return tripManager.getTripManagmentStatus();
            } else {
                Logger.log("TripManagement", "Failed to obtain TripManagementStatus because tripManager is null and could no be started", Logger.ERROR);

            }
        } catch (Exception e) {
            Logger.log("TripManagement", "Failed to obtain TripManagementStatus with exception: " + e.getMessage(), Logger.ERROR);

        }
        return getTripManagementStatusDefault();

    }

    private Map<String, String> getTripManagementStatusDefault() {
        Map<String, String> defaultResponse = new HashMap<>();
        defaultResponse.put("num_of_satellites", "N/A");
        // The duty state comes from the stored "dutyUiState" integer, mapped through
        // MobileDutyStateEnum.
        defaultResponse.put("duty_state", MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState")).description());
        return defaultResponse;
    }

    public TripManager getTripManager() {

        if (!isTripManagerReady()) {
            initTripManager();
        }

        return tripManager;
    }

    public BooleanTestCondition getVibrationL2State() {
        return mVibrationL2;
    }

    void gpsFixStateChanged(boolean isFixed) {
        mGpsNotFixedAndSpeedCondition.set(isFixed);
    }

    /**
     * Losing the fix resets mSpeed and mRawSpeed but leaves mGpsSpeed as it was.
     */
    public void hasGpsFix(boolean gpsFix) {
        if (!gpsFix) {
            this.mSpeed.reset();
            this.mRawSpeed.reset();
        }
        this.isGPSFix = gpsFix;
        DataLogger.getInstance().setGpsFix(gpsFix);
    }

    public boolean inFixedPosition() {
        return mFixedPosition.test(true);
    }

    public boolean isSpeedAbove(double speedInKmHour, long durationInMillis) {
        // Delegates the speed-over-duration check to mSpeed, which speed() feeds.
        return mSpeed.testAbove(speedInKmHour, durationInMillis);
    }

    public boolean isTripActive() {
        return mTrip != null ? mTrip.isActive() : false;
    }

    /**
     * init runs before any registration so the TripManager exists before update() can call stop or
     * start on it.
     */
    @Override
    protected boolean onStart() {
        init();
        broadcastEventDispatcher.addListener(this);

        Dal.getInstance().registerForUpdates(DalDataTypeEnum.VehicleStartedMoving, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.VehicleInMotion, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.EnterBootState, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ExitDeepSleepState, this);

        return true;
    }

    @Override
    protected boolean onStop() {
        // Only the broadcast listener is removed; the DAL registrations and the TripManager stay
        // in place.
        broadcastEventDispatcher.removeListener(this);

        return true;
    }

    /**
     * The Trip is updated on every call, while the log and keepalive run only when mPower.set
     * reports true. Example: last keepalive at 1,000,000 ms, power on at 1,301,000 ms gives a gap
     * of 301,000 > 300,000, so the keepalive is logged and the timestamp moves; a gap of exactly
     * 300,000 is not logged.
     */
    public void power(boolean hasPower) {
        // Update trip
        if (mTrip == null) {
            // fall back to the root injector when the trip was not injected yet
            mTrip = DI.getRootInjector().getInstance(Trip.class);
        }

        if (mTrip != null) {
            mTrip.updatePower(hasPower);
        }

        if (this.mPower.set(hasPower)) {
            TripLog.Power.print(hasPower);
            // This local variable hides the injected now field for the rest of the block.
            long now = this.now.getTimestamp();
            if (hasPower && ((now - lastKeepAliveTimestamp) > KEEP_ALIVE_MIN_INTERVAL)) {
                Logger.log(TAG, "Keepalive", Logger.DEBUG);
                lastKeepAliveTimestamp = now;
            }
        }
    }

    public void rawSpeed(SensorSpeedValue speedValue) {
        // Any status other than valid clears the raw speed instead of storing a value.
        if (speedValue.status != SensorValueStatus.ValueStatusValid) {

            mRawSpeed.reset();
        } else {
            mRawSpeed.set(speedValue.speed);
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.CallingThread;
    }

    /**
     * An invalid reading resets mSpeed but records 0.0 in mGpsSpeed, so the two conditions differ
     * after a bad sample.
     */
    public void speed(SensorSpeedValue speedValue) {
        if (speedValue.status != SensorValueStatus.ValueStatusValid) {

            mSpeed.reset();
            mGpsSpeed.set(0.0);
        } else {
            mSpeed.set(speedValue.speed);
            mGpsSpeed.set(speedValue.speed);
        }
    }

    /**
     * Synchronized so concurrent callers run the TripManager's condition test one at a time;
     * tripManager must already exist.
     */
    synchronized void testConditions() {
        tripManager.testTripConditions();

    }

    @Override
    public void update(DalDataTypeEnum dataType, Object object) {
        // Both motion types clear the suspected-end flag; other data types fall through the switch
        // with no effect.
        switch (dataType) {
            case VehicleInMotion:
                inSuspectedTripEndState = false;
                break;
            case VehicleStartedMoving:
                inSuspectedTripEndState = false;
                break;

            // Stops the manager on entering boot state, and the ExitDeepSleepState case starts the
            // same instance again.
            case EnterBootState:
                tripManager.stop();
                break;
            case ExitDeepSleepState:
                tripManager.start();

                break;
        }
    }

    /**
     * Follows the same lazy-create-and-fallback pattern as getTripManagementStatus, but returns a
     * one-entry error list.
     */
    public ArrayList<String> tripPreconditionErrors() {
        try {
            if (!isTripManagerReady()) {
                initTripManager();
            }
            if (tripManager != null) {

                return tripManager.tripPreconditionErrors();
            } else {
                return getTripPreconditionErrorsDefaultError("Failed to check trip preconditions for Manual Start button. tripManager is null and could not be started");
            }
        } catch (Exception e) {
            return getTripPreconditionErrorsDefaultError("Failed to check trip preconditions for Manual Start button with exception: " + e.getMessage());
        }
    }

    private ArrayList<String> getTripPreconditionErrorsDefaultError(String errorMessage) {
        Logger.log("TripManagement", errorMessage, Logger.ERROR);
        ArrayList<String> defaultError = new ArrayList<>();
        // The fallback list holds the single code "420", whatever the failure was.
        defaultError.add("420");
        return defaultError;
    }

    /**
     * The three vibration levels exclude each other: a true level clears the other two, while a
     * false value clears only its own level.
     */
    public void vibrationL0(boolean vibration) {

        TripLog.VibrationL0.print(vibration);
        if (vibration) {
            //reset L1 and L2
            mVibrationL1.set(false);
            mVibrationL2.set(false);
        }
        mVibrationL0.set(vibration);
    }

    public void vibrationL1(boolean vibration) {
        TripLog.VibrationL1.print(vibration);
        if (vibration) {
            //reset L0 and L2
            mVibrationL0.set(false);
            mVibrationL2.set(false);
        }
        mVibrationL1.set(vibration);
    }

    public void vibrationL2(boolean vibration) {
        TripLog.VibrationL2.print(vibration);
        if (vibration) {
            //reset L0 and L1
            mVibrationL0.set(false);
            mVibrationL1.set(false);
        }
        mVibrationL2.set(vibration);
    }


}
