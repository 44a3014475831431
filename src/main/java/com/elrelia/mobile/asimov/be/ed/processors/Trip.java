/*
 * Keeps the state of one driving trip and reports it as the trip starts, runs and ends. startTrip
 * builds a fresh TripState, gives it session and maneuver serial numbers and sends the start
 * messages. While the trip runs, broadcast driving events and frontend notifications update
 * counters, scores and visibility durations, and updateTripData refreshes speed, distance,
 * position and scores from the location processor and posts a TripStateChangedEvent. finishTrip
 * closes the state, sends end messages and statistics and runs post-trip actions. saveTrip and
 * readTripsHistory store the last trip and a rolling history as Parcel bytes in the profile
 * directory. startTrip and finishTrip lock the static mLockObj, while updateTripData, updatePower
 * and the fleet speed methods lock the instance, so the two groups do not block each other.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.util.Pair;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel;
import com.elrelia.mobile.asimov.TripEndMemory;
import com.elrelia.mobile.asimov.U2HMessagesRecoveryHandler;
import com.elrelia.mobile.asimov.algs.TwoVariableStatisticsCalculator;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.analytics.EventsAnalyticsHelper;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEventsManager;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEventData;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedIdentification;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.core.utilities.GRRunningTimer;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.TripApprovalTable;
import com.elrelia.mobile.asimov.domain.BinaryDurationCounter;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.domain.IdlingDetectionMode;
import com.elrelia.mobile.asimov.domain.IdlingSeverity;
import com.elrelia.mobile.asimov.domain.TripSeverity;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.enums.DriverAssociationType;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.PlaybackRefMode;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.events.NotificationEvent;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;
import com.elrelia.mobile.asimov.managers.LiveCoachingManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessagesDB;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5AppToEventAdapter;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.uiTests.EventReferenceEntity;
import com.elrelia.mobile.asimov.uiTests.EventsReferencerManager;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent.TripEndEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.TripStartReason;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

/**
 * Registers itself with the broadcast dispatcher in onStart and unregisters in onStop, so driving
 * events and notifications reach broadcastIntentReceived only between those two calls.
 */
public class Trip extends AbstractComponent implements BroadcastIntentListener {

    /**
     * Both files live in the profile home directory. This one holds the marshalled List of past
     * TripStates that readTripsHistory and saveTrip share.
     */
    private static final String TRIPS_HISTORY_FILENAME = "trips-history.dat";
    /**
     * Holds only the most recently saved TripState. saveTrip deletes and rewrites it on every
     * call.
     */
    private static final String LAST_TRIP_FILENAME = "last-trip.dat";
    private static final String TAG = Trip.class.getSimpleName();
    /**
     * saveTrip removes the oldest entries until fewer than this many remain and then appends one,
     * so the history never holds more than 10 trips.
     */
    private static final int TRIPS_HISTORY_SIZE = 10;
    /**
     * The distance is in kilometres, so 0.1 is 100 m. In calcDistancePoints any single step
     * between two consecutive positions longer than this counts as zero distance.
     */
    private static final double MAX_BREADCRUMB_DISTANCE = 0.1; // KM

    static public final String APP_KILL__DURING_TRIP_DATA_SP_KEY = "app_kill_during_trip_data_sp_key";
    static public final String KILL_APP_DURING_TRIP_DATA_SP_FILE_NAME = "app_kill_during_trip_data_sp_file_name";

    /**
     * The radius in kilometres that turns the central angle from the spherical law of cosines into
     * a distance.
     */
    private static final double EARTH_RADIOS = 6372.795; //KM
    /**
     * These weights build mState.weightedEventCount in updateEventsCount. A red event adds 2 and a
     * yellow event adds 1. An overspeed adds 1, plus 1 for a high peak speed and 1 for a long
     * duration, so one overspeed adds at most 3.
     */
    private static final double EVENT_COUNT_RED_WEIGHT = 2d;
    private static final double EVENT_COUNT_YELLOW_WEIGHT = 1d;
    private static final double EVENT_COUNT_SPEEDING_WEIGHT = 1d;
    private static final double EVENT_COUNT_SPEEDING_EXTRA_MAX_SPEED_WEIGHT = 1d;
    private static final double EVENT_COUNT_SPEEDING_EXTRA_DURATION_WEIGHT = 1d;

    /**
     * An overspeed whose peak reaches 1.2 times the limit gets the extra weight. With a limit of
     * 100, a peak of 120 qualifies and a peak of 119 does not.
     */
    private static final double SPEEDING_EXTRA_MAX_SPEED_FACTOR = 1.2d;
    /**
     * An overspeed lasting strictly longer than 120000 ms gets the extra weight. Exactly two
     * minutes does not.
     */
    private static final long SPEEDING_EXTRA_DURATION = TimeUnit.MINUTES.toMillis(2);

    /**
     * The lock is static, so startTrip and finishTrip are serialized across every Trip instance
     * and not only within this one.
     */
    private static final Object mLockObj = new Object();
    private static final long MAX_DURATION_BETWEEN_IDLING_AND_TRIP_END = TimeUnit.SECONDS.toMillis(10);

    /**
     * Mirrors the trip distance in metres for callers that read the static field. startTrip resets
     * it to 0 and updateTripDistanceState sets it on each distance update.
     */
    public static double tripDistancePatch = 0;

    @Inject
    StateManagement stateManagement;
    @Inject
    private BroadcastEventDispatcher broadcastEventDispatcher;
    @Inject
    private TripManagement tripManagement;


    /**
     * The lambda forwards every field of the remembered trip-end record to
     * sendEndTripAfterAppKill. updateTripDataInternal refreshes the record on every active update,
     * and checkTripEndMessageNeededDueToAppKill asks the memory to flush it.
     */
    private final TripEndMemory tripEndMemory = new TripEndMemory(tripEndData -> V5CommFactory.getAppToEventAdapter()
            .sendEndTripAfterAppKill(tripEndData.uuid, tripEndData.timestamp, tripEndData.tripSN, tripEndData.maneuverSN, tripEndData.validSamplesNum,
                    tripEndData.tripDistance, tripEndData.idlingTime, tripEndData.endPosition, tripEndData.tripEndReason, tripEndData.unitId));


    /**
     * sendStartTrip receives startCause.ordinal(), so the order of these constants is the value
     * sent. Inserting or reordering constants changes what is reported for existing causes.
     */
    public enum StartCause {

        SESSION_STARTING_FROM_UNKNOWN,
        SESSION_STARTING_FROM_WAKE_ON_X,
        SESSION_STARTING_FROM_WAKE_ON_Y,
        SESSION_STARTING_FROM_ACC_IN_SLEEP,
        SESSION_STARTING_FROM_TRIP_SEPERATOR,
        SESSION_STARTING_FROM_SPEED,
        SESSION_STARTING_FROM_CALIBRATION_END,
        SESSION_STARTING_FROM_DALLAS_KEY_PRESS,
        SESSION_STARTING_FROM_IGNITION_ON,
        SESSION_STARTING_WITH_CAR_MODE_CRADLE,
        SESSION_STARTING_NOT_WITH_CAR_MODE_CRADLE,
        SESSION_STARTING_MANUAL;

        /**
         * Only the speed and manual reasons are mapped, and every other SDK reason becomes
         * SESSION_STARTING_FROM_UNKNOWN. A null argument throws NullPointerException, because Java
         * switches on a null enum.
         */
        public static StartCause bySdkValue(final TripStartReason tripStartReason) {
            switch (tripStartReason) {
                case TripStartCauseFromSpeed:
                    return StartCause.SESSION_STARTING_FROM_SPEED;

                case TripStartCauseManual:
                    return StartCause.SESSION_STARTING_MANUAL;
            }
            return StartCause.SESSION_STARTING_FROM_UNKNOWN;
        }
    }

    public interface TripStateChanged {
        void onTripStateChanged(TripChangeEnum tripChangeEnum);

        /**
         * Enum constants are singletons, so setData changes the data seen by every holder of that
         * constant. For example, STARTED keeps the start position set in startForegroundTrip until
         * setData is called again.
         */
        enum TripChangeEnum {
            STARTED,    // Trip just started
            FINISHED,   // Trip just finished (ended)
            ACTIVE,     // Trip is ongoing. Update data
            INIT;       // First initiation of listener

            private Object data;

            public Object getData() {
                return data;
            }

            public TripChangeEnum setData(Object data) {
                this.data = data;
                return this;
            }

        }
    }

    @Inject private Scores scores;
    @Inject private SpeedIdentification speedIdentification;
    @Inject private Now now;
    @Inject private LocationProcessor locationProcessor;
    @Inject private ProfileService profileService;

    /**
     * This reference is replaced, not mutated, by init, startTrip and a beacon-timeout finishTrip.
     * Callers that kept the object from getState therefore hold the old trip afterwards.
     */
    private TripState mState = new TripState();
    /**
     * finishTrip uses this snapshot instead of the live state when it ends a trip on beacon
     * timeout. When it is null, the live state is kept.
     */
    private TripState mSavedTimedOutState;
    /**
     * finishTrip sets this when the reason is APP_WAS_DISABLED. The next init then keeps the
     * finished mState instead of creating a new one, and clears the flag.
     */
    private boolean mWasTripFinishedDueToActivationButtonClick = false;
    private boolean isFrontendShown = false;
    /**
     * Measures how long the frontend was visible during the trip. startTrip calls markBegining,
     * notifications call updateNewState, and finishTrip calls markEnd, except on beacon timeout.
     */
    private BinaryDurationCounter frontendShown = new BinaryDurationCounter();
    private BinaryDurationCounter mFrontendShownTimedOutState;
    /**
     * The valid GPS sample count reported when a trip ends on beacon timeout, instead of the
     * location processor's live count. startTrip resets it to 0.
     */
    private int mSavedValidSampleNum;

    /**
     * The callback dereferences tripStateUpdateListener on every tick. setTripStateUpdateListener
     * must therefore be called before startTripStateUpdater, or the tick throws
     * NullPointerException.
     */
    private final GRRunningTimer.GRTRunningTimerCallback tripStateUpdateCallback = () -> this.tripStateUpdateListener.onTripStateUpdate(getState());

    /**
     * A value below 0 means no level was captured, and sendBatteryDropStatistics then returns
     * early. startTrip sets it from GRPowerManager.
     */
    private int batteryLevelOnStartTrip = -1;

    private TripStateUpdateListener tripStateUpdateListener; // Currently supports a signle listener

    /**
     * startTripStateUpdater starts it with interval argument 1, and finishTrip kills it through
     * stopTripStateUpdater.
     */
    private GRRunningTimer tripStateUpdater = new GRRunningTimer(); // Timer for periodic trip state updates

    /**
     * startTrip seeds this from the isCradleCalibrated configuration. During an active trip
     * setIsCradleCalibratedDuringTrip can only turn it from false to true, and endTripAnalytics
     * reports it.
     */
    private boolean isCradleCalibratedDuringTrip = false;

    /**
     * Returns the great-circle distance in kilometres, using the spherical law of cosines. Missing
     * or invalid positions give 0. Two fixes 0.0005° of latitude apart give about 0.056 km, which
     * is kept. Two fixes 0.001° apart give about 0.111 km, which is over the limit, so the step is
     * logged and returns 0.
     */
    private double calcDistancePoints(final Position pt1, final Position pt2) {
        if (pt1 == null || pt2 == null || !pt1.isValid() || !pt2.isValid()) {
            return 0d;
        }

        final double lat1 = Math.toRadians(pt1.getLatitude());
        final double lat2 = Math.toRadians(pt2.getLatitude());
        final double dLon1 = Math.toRadians(pt1.getLongitude());
        final double dLon2 = Math.toRadians(pt2.getLongitude());

        final double dotproduct = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon2 - dLon1);

        double distance = 0d;

        // Rounding can push the dot product of two nearly identical points slightly above 1, and
        // Math.acos would then return NaN. In that case the guard leaves the distance at 0.
        if (Math.abs(dotproduct) <= 1) {

            distance = Math.acos(dotproduct) * EARTH_RADIOS;

            if (distance > MAX_BREADCRUMB_DISTANCE) {
                Object[] params = {String.format("Invalid breadcrumb distance: %s to %s (distance=%f)", pt1.toString(), pt2.toString(), distance)};
                ErrorCode.Warning.print(params);
                Logger.log(TAG, (String) params[0], Logger.DEBUG);
                distance = 0;
            }
        }

        return distance;
    }

    /**
     * Sends one analytics event whose name depends on the inForeground flag. The parameters cover
     * cradle detection, overlay and sound state, the duty-mode scheduler switch and live coaching.
     */
    private void endTripAnalytics() {

        final Map<String, Object> eventParams = new HashMap<>();

        eventParams.put("cradle_detected", isCradleCalibratedDuringTrip);

        eventParams.put("uiOverlay_toggle", UiOverlayManager.INSTANCE.getCurrentState().name());

        eventParams.put("Sound_Toggle", SoundEffectsState.Companion.getCurrentStateForAnalytics());

        if (Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled")) {
            eventParams.put("Duty_Mode_Scheduler", "On");
        } else {
            eventParams.put("Duty_Mode_Scheduler", "Off");
        }

        LiveCoachingManager liveCoachingManager = LiveCoachingManager.INSTANCE;
        final boolean isAddonEnabled = liveCoachingManager.isAddonEnabled();
        final boolean isLiveCoachingSwitchEnabled = liveCoachingManager.isLiveCoachingSwitchEnabled();
        String liveCoachingState;
        // A missing addon takes priority, so "NoAddon" is reported whatever the switch position.
        // The switch decides between "SwitchOn" and "SwitchOff" only when the addon is enabled.
        if (!isAddonEnabled) {
            liveCoachingState = "NoAddon";
        } else if(isLiveCoachingSwitchEnabled) {
            liveCoachingState = "SwitchOn";
        } else {
            liveCoachingState = "SwitchOff";
        }
        eventParams.put("Live_Coaching_State", liveCoachingState);

        if (Configurator.get().getBoolean("inForeground")) {
            AnalyticsAgent.getInstance().reportEvent("TripEnd_in_Foreground", eventParams);
        } else {
            AnalyticsAgent.getInstance().reportEvent("TripEnd_in_Background", eventParams);

        }

    }

    /**
     * Feeds each stored trip's weighted event-count score, paired with its distance, into the
     * statistics calculator. Trips whose distance is -1 (unknown) are skipped.
     */
    private double getAverageScoreForTripsHistory() {
        List<TripState> tripsHistory = readTripsHistory();
        StringBuffer tripStatesBuffer = new StringBuffer();

        // An empty or missing history returns -1 immediately. A history in which every trip was
        // skipped reaches the NaN check below and also returns -1.
        if (tripsHistory.size() < 1) {
            Logger.log(TAG, "No trips history data for average score", Logger.DEBUG);
            return -1;
        }

        TwoVariableStatisticsCalculator calc = new TwoVariableStatisticsCalculator();

        for (TripState tripState : tripsHistory) {
            if (tripState.tripDistance == -1) {
                ErrorCode.Warning.print("Trip at %s is not included in the average score (no distance)", new Date(tripState.startTimestamp).toGMTString());
                continue;
            }
            double tripEventCountScore = TripSeverity.getWeightedEventCountScore(tripState);
            tripStatesBuffer.append(String.format(Locale.ENGLISH, "%.2f,", tripEventCountScore));
            calc.feed(tripEventCountScore, tripState.tripDistance);
        }

        // The count in this message is the full history size, including trips that were skipped
        // for having no distance.
        Logger.log(TAG, String.format(
                Locale.ENGLISH,
                "Average score for last %d trips is %.2f (full history:%s)", tripsHistory.size(), calc.getWeightedAverage(), tripStatesBuffer.toString()), Logger.DEBUG);

        double result = calc.getWeightedAverage();
        return Double.isNaN(result) ? -1 : result;
    }

    /**
     * Runs from startTrip just before sendStartTrip, so a valid form's id is already in mState
     * when the start message is built. The pending form is deleted whether or not it was valid.
     * When the dvirAddon configuration is off, the method returns at once and leaves the form in
     * place.
     */
    private void handleDvirForm() {

        if (!Configurator.get().getBoolean("dvirAddon")) {
            return;
        }

        final DvirSubmitForm dvirSubmitForm = Persistence.get().getNextDvirSubmitForm();

        if (dvirSubmitForm != null && dvirSubmitForm.isFormValid()) {
            MobileServerMessagesDB.getInstance().saveDvirSubmitForm(dvirSubmitForm);
            mState.dvirFormId = dvirSubmitForm.getId();
        }


        Persistence.get().deleteDvirSubmitForm();

    }

    /**
     * Called from onStart. It keeps the previous state only when the last trip ended with
     * APP_WAS_DISABLED, always resets scores and always clears the flag.
     */
    private void init() {

        if (!mWasTripFinishedDueToActivationButtonClick) {
            mState = new TripState();
        }

        scores.reset();

        mWasTripFinishedDueToActivationButtonClick = false;
    }

    /**
     * Logs battery level at start and end and the drop per second of trip time. For example, a
     * drop from 80 to 78 over 400 s gives 0.005. It does nothing if no start level was captured.
     */
    private void sendBatteryDropStatistics() {
        if (batteryLevelOnStartTrip < 0) {
            return;
        }
        final int currentBatteryLevel = GRPowerManager.INSTANCE.getBatteryLevel();
        final double tripDurationInSeconds = mState.getTripTime() / 1000L;

        final String msg = "Trip battery stats: start: " + batteryLevelOnStartTrip +
                ", end: " + currentBatteryLevel +
                ", duration: " + tripDurationInSeconds +
                ", average drop: " + ((batteryLevelOnStartTrip - currentBatteryLevel) / tripDurationInSeconds);
        final int msgLvl = 900;
        Logger.log(TAG, msg, msgLvl);
    }

    /**
     * The third value is the share of acceleration samples counted as negative X. For example, 50
     * of 200 samples gives 0.25. With no samples it sends 0 instead of dividing by zero.
     */
    private void sendTripStatistics() {


        V5AppToEventAdapter appToEventAdapter = V5CommFactory.getAppToEventAdapter();

        appToEventAdapter.sendEndTripStats(
                mState.numAccelerationSamples,
                mState.negativeXAccelerationStatistics.getAverage(),
                (mState.numAccelerationSamples == 0) ?
                        0 :
                        mState.negativeXAccelerationStatistics.getCounter() / (double) mState.numAccelerationSamples,
                mState.tripAvgSpeedLA.getAny(),
                mState.maxSpeed);
    }

    /**
     * Starts file recording only when auto recording is on, playback mode is off, and the duty
     * mode is neither Personal nor Passenger. It writes isRecording with the immediate sync call,
     * so the stop checks see it at once.
     */
    private void startTripRecordingToFileIfNeeded(boolean isFrontendNotRequired) {
        if (!Configurator.get().getBoolean("isAutoTripRecording")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is disabled - SPLIT", 800);
            return;
        }

        if (Configurator.get().getBoolean("isInPlaybackMode")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is disabled - in playback mode", 800);
            return;
        }

        MobileDutyStateEnum actualDutyMode = MobileDutyStatusModel.getActualDutyMode();

        if (actualDutyMode == MobileDutyStateEnum.Personal ||
                actualDutyMode == MobileDutyStateEnum.Passenger) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is disabled - personal or passenger mode", 800);
            return;
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is enabled. Starting recording.", 800);

            stateManagement.startRecord(false, true);
            Configurator.get().updateConfigurationAndSyncToDBNow("isRecording", true);
        }
    }

    /**
     * Runs on every active data update. For example, a limit of 30 minutes stops recording once
     * getDuration exceeds 1800000 ms, and only while auto recording is on and isRecording is still
     * true.
     */
    private void stopTripRecordingToFileIfNeededDueToTripTime() {

        if (Configurator.get().getBoolean("isAutoTripRecording") &&
                Configurator.get().getBoolean("isRecording") &&
                getDuration() > TimeUnit.MINUTES.toMillis(Configurator.get().getInteger("tripAutoRecordingLimitInMinutes"))) {

            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is disabled - trip time limit reached", 800);
            stopTripRecordingToFileIfNeeded(EndTripReason.UNKNOWN);
        }
    }

    private void stopTripStateUpdater() {
        if (tripStateUpdater != null) {
            tripStateUpdater.kill();
        }
    }

    /**
     * The weighted count adds the weights defined above. For example, an overspeed with a limit of
     * 100, a peak of 120 and a duration of 150 s adds 1+1+1 = 3. Other events add 2 for red or 1
     * for yellow, then raise one category counter when their severity is above GREEN.
     */
    private void updateEventsCount(final DrivingEventState drivingEventState) {
        if (drivingEventState.type == DrivingEventType.OVERSPEED_END) {

            EventsAnalyticsHelper.INSTANCE.setOverSpeedEvents(EventsAnalyticsHelper.INSTANCE.getOverSpeedEvents() + 1);

            mState.overspeedEvents++;

            mState.weightedEventCount += EVENT_COUNT_SPEEDING_WEIGHT;

            final SpeedEventData speedEvent = drivingEventState.speedEvent;

            if (speedEvent.maxSpeed >= speedEvent.speedLimitAtMaxSpeed * SPEEDING_EXTRA_MAX_SPEED_FACTOR) {
                mState.weightedEventCount += EVENT_COUNT_SPEEDING_EXTRA_MAX_SPEED_WEIGHT;
            }

            if (drivingEventState.eventDuration > SPEEDING_EXTRA_DURATION) {
                mState.weightedEventCount += EVENT_COUNT_SPEEDING_EXTRA_DURATION_WEIGHT;
            }

        } else {
            // HIGH_RPM_END also comes through this branch, so a red or yellow RPM event adds to
            // redEvents or yellowEvents and the weighted count as well as to rpmEvents.
            if (drivingEventState.severity.equals(DrivingEventSeverity.RED)) {
                mState.redEvents++;
                mState.weightedEventCount += EVENT_COUNT_RED_WEIGHT;
            } else if (drivingEventState.severity.equals(DrivingEventSeverity.YELLOW)) {
                mState.yellowEvents++;
                mState.weightedEventCount += EVENT_COUNT_YELLOW_WEIGHT;
            }

            if (drivingEventState.severity.higher(DrivingEventSeverity.GREEN)) {
                // Each counted category returns at once. HIGH_RPM raises only the trip counter and
                // has no EventsAnalyticsHelper total, so it is missing from the safety event that
                // finishTrip sends.
                switch (drivingEventState.type.getCategory()) {
                    case ACCELERATION:
                        mState.accelerationEvents++;

                        EventsAnalyticsHelper.INSTANCE.setAccelerationEvents(EventsAnalyticsHelper.INSTANCE.getAccelerationEvents() + 1);

                        return;
                    case BRAKING:
                        mState.brakingEvents++;

                        EventsAnalyticsHelper.INSTANCE.setBrakingEvents(EventsAnalyticsHelper.INSTANCE.getBrakingEvents() + 1);

                        return;
                    case TURNING:
                        mState.turningEvents++;

                        EventsAnalyticsHelper.INSTANCE.setTurningEvents(EventsAnalyticsHelper.INSTANCE.getTurningEvents() + 1);

                        return;
                    case LANE_CHANGE:
                        mState.laneChangeEvents++;

                        EventsAnalyticsHelper.INSTANCE.setLaneChangeEvents(EventsAnalyticsHelper.INSTANCE.getLaneChangeEvents() + 1);

                        return;
                    case HIGH_RPM:
                        mState.rpmEvents++;
                        return;
                    default:
                        Logger.log("EventsCounter", "updateEventsCount: We got unknown driving event, category:" + drivingEventState.type.getCategory());
                }
            }
        }
    }

    /**
     * Refreshes mState from the native SDK trip state and the location processor, then posts a
     * TripStateChangedEvent. A null native state returns before anything is posted. An inactive
     * native trip clears the positions but still refreshes speed, heading, average speed and speed
     * limit.
     */
    private void updateTripDataInternal() {

        final com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState sdkTripState = Drive.INSTANCE.getNativeTripState();
        if (sdkTripState == null) {
            return;
        }

        if (sdkTripState.getTripActive()) {
            mState.endTimestamp = now.getTimestamp();

            if (mState.idling) {
                // The current idling time counts from startIdlingTimestamp. It counts as excessive
                // only when IdlingSeverity rates the state above GREEN, and otherwise the
                // excessive time is 0.
                mState.currentIdlingTime = now.getTimestamp() - mState.startIdlingTimestamp;

                mState.currentExcessiveIdlingTime = (IdlingSeverity.valueOf(mState) == IdlingSeverity.GREEN) ? 0 : mState.currentIdlingTime;
            }

            mState.tripAvgSpeedLA.set(locationProcessor.getSpeed());


            if (mState.maxSpeed < locationProcessor.getSpeed()) {
                mState.maxSpeed = locationProcessor.getSpeed();
            }

            //trip distance
            updateTripDistanceState();

            //trip location
            Position currentGPSPosition = locationProcessor.getPosition();
            // The end position moves only to a valid fix, so the last good location survives GPS
            // loss. currentPosition below takes any fix, and calcDistancePoints gives 0 for
            // invalid ones.
            if (currentGPSPosition.isValid()) {
                mState.endPosition = currentGPSPosition;
            }

            //distance by location
            final Position lastPosition = mState.currentPosition;
            mState.currentPosition = locationProcessor.getPosition();
            // currentSpeed is refreshed only further down, so this check uses the speed stored by
            // the previous update. Distance by location therefore accrues one update after the
            // speed first exceeds minSpeedForDistance.
            if (mState.currentSpeed > Configurator.get().getInteger("minSpeedForDistance")) {
                mState.tripDistanceByLocation += calcDistancePoints(lastPosition, mState.currentPosition);
            }

            mState.scores = (int) scores.getScore();
            mState.ecoScore = (int) scores.getEcoScore();
            mState.severity = TripSeverity.valueOf(mState.scores);

            stopTripRecordingToFileIfNeededDueToTripTime();

            // Refreshing the trip-end memory on every active update means a kill leaves the latest
            // distance, position and serial numbers available for the after-kill end message.
            tripEndMemory.rememberTripEnd(mState);

        } else {
            mState.currentSpeed = 0;
            mState.startPosition = null;
            mState.endPosition = null;
        }

        if (locationProcessor.isSpeedValid()) {
            mState.currentSpeed = locationProcessor.getSpeed();
        } else {
            mState.currentSpeed = -1;
        }

        mState.currentHeading = locationProcessor.getBearing();

        // The average speed is in km/h. For example, 30 km over 1800000 ms is 0.5 h, which gives
        // 60 km/h. It is skipped while the distance is unknown (-1) or zero.
        if (mState.tripDistance != -1d && mState.tripDistance > 0) {
            final double tripDurationHours = getDuration() / (60 * 60 * 1000d);
            mState.avgSpeed = mState.tripDistance / tripDurationHours;
        }

        mState.speedLimit = speedIdentification.getSpeedCameraLimit();
        mState.speedLimitType = speedIdentification.getCameraSpeedLimitType();

        TripStateChangedEvent.postEvent(mState, now.getTimestamp());
    }

    /**
     * Converts the processor's in-trip distance from metres to kilometres, mirrors it back in
     * metres to tripDistancePatch and notifies Dal. A -1 from getDistance marks the distance as
     * unknown, which the average score and average speed both skip.
     */
    private void updateTripDistanceState() {
        if (locationProcessor.getDistance() != -1) {
            mState.tripDistance = locationProcessor.getDistanceInTrip() / 1000d; // Convert to KM
            tripDistancePatch = mState.tripDistance * 1000;
            Dal.getInstance().onTripDistanceChanged(mState.tripDistance);
        } else {
            mState.tripDistance = -1d;
        }
    }

    /**
     * One intent is parsed both as a driving event and as a notification event. Either part may be
     * null, and each is handled independently of the other.
     */
    @Override
    public void broadcastIntentReceived(final Intent intent) {
        final DrivingEvent drivingEvent = DrivingEvent.valueOf(intent);

        if (drivingEvent != null) {

            switch (drivingEvent.getState().type) {

                // Overspeed counts are updated at the end of every overspeed. The fleet message
                // and reference entry are sent only for non-repeating events whose speedEventType
                // is not 1.
                case OVERSPEED_END:

                    scores.setInSpeedEvent(false);
                    updateEventsCount(drivingEvent.getState());

                    if (!drivingEvent.getState().isRepeating && drivingEvent.getState().speedEvent.speedEventType != 1) {
                        fleetSpeedOverSpeedEndWasRegistered(drivingEvent.getState());

                        if (PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode"))) {
                            EventsReferencerManager.get().addEvent(new EventReferenceEntity(drivingEvent.getState()));
                        }
                    }

                    break;

                // Scores change when an overspeed starts, while its counts and weights change when
                // it ends. The fleet start message also requires landmarkId 0.
                case OVERSPEED_START: {

                    scores.changeScores(drivingEvent.getState());

                    scores.setInSpeedEvent(true);

                    final DrivingEventState drivingEventState = drivingEvent.getState();

                    if (!drivingEventState.isRepeating && drivingEventState.speedEvent.speedEventType != 1) {
                        if (drivingEventState.landmarkId == 0) {
                            fleetSpeedOverSpeedStartWasRegistered(drivingEvent.getState());
                        }
                    }

                    break;
                }

                // These states neither change scores nor counters. HIGH_RPM_END alone is counted,
                // once per RPM episode.
                case HIGH_RPM_START:
                case HIGH_RPM_CONTINUE:
                case FS_VISUAL_INDICATION:
                    break;

                case HIGH_RPM_END:
                    updateEventsCount(drivingEvent.getState());
                    break;

                // Every other event updates scores and counts, refreshes trip data and takes the
                // next maneuver serial number. The further steps are then gated in order: green
                // events are dropped unless greenEventsEnabled, posted-limit or repeating events
                // are dropped, and only yellow and red events reach the Dejavu log.
                default:
                    scores.changeScores(drivingEvent.getState());

                    updateEventsCount(drivingEvent.getState());

                    updateTripDataInternal();
                    final DrivingEventState drivingEventState = drivingEvent.getState();

                    mState.maneuverSN++;

                    if (drivingEvent.getState().severity.equals(DrivingEventSeverity.GREEN) && PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode"))) {
                        EventsReferencerManager.get().addEvent(new EventReferenceEntity(drivingEvent.getState()));
                    }

                    if (drivingEvent.getState().severity.equals(DrivingEventSeverity.GREEN) && !Configurator.get().getBoolean("greenEventsEnabled")) {
                        break;
                    }

                    if (drivingEventState.severity == DrivingEventSeverity.YELLOW || drivingEventState.severity == DrivingEventSeverity.NONE) {
                    }


                    if (drivingEvent.getState().speedLimitType == SpeedLimitType.POSTED || drivingEvent.getState().isRepeating) {
                        break;
                    }

                    if (drivingEventState.severity == DrivingEventSeverity.YELLOW || drivingEventState.severity == DrivingEventSeverity.RED) {
                        DejavuEventsManager.getInstance().logEvent(drivingEventState.type.getCategory().getCategory(), drivingEventState.position, (float) drivingEventState.bearingStart);
                    }

                    if (PlaybackRefMode.shouldGenerateRefFile(Configurator.get().getInteger("playBackRefMode"))) {
                        EventsReferencerManager.get().addEvent(new EventReferenceEntity(drivingEvent.getState()));
                    }

            }
        }

        final NotificationEvent notificationEvent = NotificationEvent.valueOf(intent);

        if (notificationEvent != null) {

            // Each change records whether the frontend is visible. finishTrip uses this flag to
            // close the frontendShown counter.
            if (notificationEvent.getNotification() == NotificationEvent.Notification.FRONTEND_SHOWN) {
                isFrontendShown = true;
                frontendShown.updateNewState(true, now.getTimestamp());
            } else if (notificationEvent.getNotification() == NotificationEvent.Notification.FRONTEND_HIDDEN) {
                isFrontendShown = false;
                frontendShown.updateNewState(false, now.getTimestamp());
            }
        }
    }

    /**
     * Lets the trip-end memory send a trip end that was remembered before the app was killed,
     * through the callback set up in the field initializer.
     */
    public void checkTripEndMessageNeededDueToAppKill() {
        tripEndMemory.flushPendingIfNeeded();
    }

    /**
     * Does nothing unless a trip is active, but the APP_WAS_DISABLED flag is set either way. On
     * beacon timeout, the saved snapshots replace the live state and the end timestamp, power and
     * frontend durations are not closed, so the trip ends at the snapshot's last update.
     */
    public void finishTrip( final TripEndEvent intent, final boolean isBeaconTimeout, final EndTripReason tripEndReason) {

        synchronized (mLockObj) {

            mWasTripFinishedDueToActivationButtonClick = tripEndReason == EndTripReason.APP_WAS_DISABLED;

            if (mState.active) {

                if (isBeaconTimeout) {
                    // On beacon timeout the saved snapshot replaces the live state. When no
                    // snapshot exists, the live state is kept.
                    if (mSavedTimedOutState != null) {
                        mState = mSavedTimedOutState;
                    }
                    if (mFrontendShownTimedOutState != null) {
                        frontendShown = mFrontendShownTimedOutState;
                    }
                    Logger.log(TAG, "Trip ended due to beacon time out", Logger.DEBUG);
                } else {
                    // Outside beacon timeout, the idling time in progress when the trip ends is
                    // kept as the suggested session timeout returned by getSessionTimeout.
                    mState.suggestedTimeout = mState.currentIdlingTime;

                }

                final long msTsFinishTrip = now.getTimestamp();

                if (!isBeaconTimeout) {
                    mState.powerDuration.markEnd(GRPowerManager.INSTANCE.hasPower(), msTsFinishTrip);
                    mState.endTimestamp = msTsFinishTrip;
                }

                {

                    if (mState.endPosition != null && mState.endPosition.isValid()) {

                        TripLog.EndLocation.print(mState.endPosition.getLatitude(), mState.endPosition.getLongitude());
                    }
                }

                //some adjustments for frontendShown
                if (!isBeaconTimeout) {
                    frontendShown.markEnd(isFrontendShown, msTsFinishTrip);
                }

                mState.maneuverSN++;

                // On beacon timeout the count saved for the snapshot is used, because the
                // processor's live count includes samples taken after the trip really stopped.
                final int validSamplesNum = isBeaconTimeout ? mSavedValidSampleNum : locationProcessor.getValidSamplesNum();

                // The end location sent and stored comes from the SDK end event, not from
                // mState.endPosition.
                final Position p = new Position(intent.getLatitude(), intent.getLongitude(), (float) intent.getLocationAccuracy());

                // A trip ended by an app kill only flags the kill and sends the acceleration
                // statistics. It sends no regular end-trip, battery or monitor messages.
                if (tripEndReason == EndTripReason.APP_KILL_DURING_TRIP) {
                    U2HMessagesRecoveryHandler.getInstance().setAppWasKilledDuringTripFlag();
                    U2HMessagesRecoveryHandler.getInstance().sendKillAppMonitorMessageDuringTripIfNeeded();
                    sendTripStatistics();
                } else {
                    sendTripStatistics();
                    sendBatteryDropStatistics();
                    V5CommFactory.getAppToEventAdapter().sendEndTrip(p, mState, validSamplesNum, intent.getPeriodBelowSpeedThresholdSec(), tripEndReason, intent.getTripDistance());

                    MonitorMessageManager.getInstance().sendTripEnd(tripEndReason);
                    MonitorMessageManager.getInstance().sendSafetyEvent(
                            EventsAnalyticsHelper.INSTANCE.getOverSpeedEvents(),
                            EventsAnalyticsHelper.INSTANCE.getAccelerationEvents(),
                            EventsAnalyticsHelper.INSTANCE.getTurningEvents(),
                            EventsAnalyticsHelper.INSTANCE.getBrakingEvents(),
                            EventsAnalyticsHelper.INSTANCE.getLaneChangeEvents());

                    MonitorMessageManager.getInstance().sendDataConsumption();
                }

                // These flags are cleared before the FINISHED event is posted, so listeners
                // already see the trip as finished.
                mState.active = false;
                mState.paused = false;
                mState.finished = true;

                // Fuel is distance divided by km per litre. For example, 50 km at 12.5 km/L gives
                // 4 L, and co2 becomes 2.39 × 4 / 50 = 0.1912 per km. A zero average or a zero
                // distance gives 0 instead of a division.
                if (mState.obdSupported && mState.kplAvailable) {
                    mState.usedFuel = (float) (mState.kplAverage > 0 ? mState.tripDistance / mState.kplAverage : 0);
                    mState.co2 = (float) (mState.tripDistance > 0 ? 2.39f * mState.usedFuel / mState.tripDistance : 0);
                }

                if (Configurator.get().getBoolean("isMobileDeviceIdentified") && Configurator.get().getBoolean("isBleUser")) {
                    Configurator.get().updateConfigurationAndSyncToDB("unitId", Configurator.get().getInteger("mobileDeviceInternalId"));
                    Logger.log("Trip", "SETTING UNIT ID TO: " + Configurator.get().getInteger("unitId") + " in Trip.finishTrip()", Logger.INFO);
                }
                // The event timestamp is moved back by the time spent below the speed threshold.
                // For example, 120 s below the threshold dates the event 120000 ms earlier.
                TripStateChangedEvent.postEvent(mState, TripStateChangedEvent.Reason.FINISHED, (now.getTimestamp() - TimeUnit.SECONDS.toMillis(intent.getPeriodBelowSpeedThresholdSec())));

                LifecycleService.sendMessage(LifecycleService.TRIP_ENDED, 0L);

                // The serial number is cleared only after every end message above has used it.
                mState.tripSN = 0;

                stopTripStateUpdater();
                Dal.getInstance().onTripStateChanged(TripStateChanged.TripChangeEnum.FINISHED);
                Dal.getInstance().setDriverUpdateMonitorMessageTrigger(Dal.DriverUpdateMonitorMessageTrigger.TripEnd);
                final Location l = p.toLocation("EndTripLoc");
                DeviceMetadata.Companion.setLastTripLocation(Dal.getInstance().getDriverUserId(), new LocationRealm(l), tripEndReason);

                tripManagement.getTripManager().doPostTripFinishActions();

                Logger.log(TAG, String.format(Locale.ENGLISH, "StopTrip! end trip location [%s, %s]", l.getLatitude(), l.getLongitude()), Logger.ERROR);
                endTripAnalytics();

                // Recording is stopped last, after all end messages and analytics, with the same
                // end reason.
                stopTripRecordingToFileIfNeeded(tripEndReason);
            }
        }
    }

    /**
     * Forwards an overspeed end to the server only while a trip is active. It locks the instance,
     * not mLockObj.
     */
    public synchronized void fleetSpeedOverSpeedEndWasRegistered(final DrivingEventState drivingEventState) {
        if (mState.active) {
            V5CommFactory.getAppToEventAdapter().sendFleetSpeedEventEnded(drivingEventState);
        }
    }

    /**
     * Takes the next maneuver serial number before sending, so each fleet overspeed start has its
     * own number. Without speedGranularityEnabled, every start is reported as YELLOW.
     */
    public synchronized void fleetSpeedOverSpeedStartWasRegistered(final DrivingEventState drivingEventState) {
        if (mState.active) {
            mState.maneuverSN++;

            final int severity = Configurator.get().getBoolean("speedGranularityEnabled") ?
                    drivingEventState.severity.getValue() :
                    DrivingEventSeverity.YELLOW.getValue();

            V5CommFactory.getAppToEventAdapter().sendFleetSpeedEventStarted(
                    drivingEventState.type.getCategory().getCategory(),
                    mState.maneuverSN,
                    severity,
                    drivingEventState.forceMaxX,
                    drivingEventState.forceMaxY,
                    drivingEventState.suspectOutOfCradle?1d:0d,
                    drivingEventState.speedEvent.startSpeed,
                    drivingEventState.speedEvent.endSpeed,
                    drivingEventState.speedEvent.startPosition,
                    drivingEventState.speedEvent.startHeading,
                    drivingEventState.eventDuration,
                    drivingEventState.eventConfidence);

        }
    }

    /**
     * When startTrip used an estimated start location, startTimestamp is that location's time, so
     * the duration includes the stretch before the trip was detected.
     */
    public long getDuration() {
        return mState.endTimestamp - mState.startTimestamp;
    }

    public LocationProcessor getLocationProcessor() {
        return locationProcessor;
    }

    public long getSessionTimeout() {
        return mState.suggestedTimeout;
    }

    public TripState getState() {
        return mState;
    }

    /**
     * Checks for null because callers may ask before any state exists, whereas the other getters
     * read mState directly.
     */
    public boolean isActive() {

        return mState != null && mState.active;
    }

    public boolean isFinished() {
        return mState.finished;
    }

    public boolean isManaged() {
        return mState.managed;
    }

    /**
     * APPROVED is posted when the state goes from personal to managed. NOT_APPROVED is posted when
     * both the previous and the new value are personal. Going from managed to personal posts
     * neither event.
     */
    public void markAsManaged(boolean managed) {

        ErrorCode.Info.print("Setting trip to " + (managed ? "managed" : "personal"));

        if (!managed) {
            Logger.log(TAG, "Personal trip", Logger.DEBUG);
        }

        final boolean changedFromPersonalToManaged = !mState.managed && managed;
        final boolean changedFromManageToPersonal = !mState.managed && !managed;
        mState.managed = managed;

        if (changedFromPersonalToManaged) {
            TripStateChangedEvent.postEvent(mState, TripStateChangedEvent.Reason.APPROVED, now.getTimestamp());
        } else if (changedFromManageToPersonal) {
            TripStateChangedEvent.postEvent(mState, TripStateChangedEvent.Reason.NOT_APPROVED, now.getTimestamp());
        }
    }

    @Override
    protected boolean onStart() {
        broadcastEventDispatcher.addListener(this);
        init();
        return true;
    }

    @Override
    protected boolean onStop() {
        broadcastEventDispatcher.removeListener(this);
        return true;
    }

    /**
     * Returns an empty list when the file is missing. An IOException keeps the file and returns
     * the empty list. Any other failure while reading it, such as a corrupt parcel, deletes the
     * file, so the history starts over on the next save. The parcel is recycled in every case.
     */
    public List<TripState> readTripsHistory() {

        List<TripState> trips = new ArrayList<TripState>();

        final Parcel parcel = Parcel.obtain();
        final File profileHome = profileService.getProfileHome();

        File file = new File(profileHome, TRIPS_HISTORY_FILENAME);

        try {
            if (file.exists()) {
                try (final FileInputStream fis = new FileInputStream(file)) {
                    final byte[] data = IOUtils.toByteArray(fis);
                    parcel.unmarshall(data, 0, data.length);
                    parcel.setDataPosition(0);
                    trips = (List<TripState>) parcel.readValue(TripState.class.getClassLoader());
                }
            }
        } catch (IOException exception) {

            ErrorCode.Error.print("Error reading trip data", exception);
            CrashReporter.reportCrash(exception);
        } catch (Exception exception) {
            // data corrupt -> delete file, move on
            if (file.exists()) {
                file.delete();
            }
            CrashReporter.reportCrash(exception);

        } finally {
            parcel.recycle();
        }

        return trips;
    }

    /**
     * Writes the current state as the last trip, then appends it to the history after dropping
     * entries from the front. Index 0 is the oldest, so a full history of 10 loses one entry and
     * then gets the new one. lastTripDataValid is set only after both files have been written.
     */
    public void saveTrip() {

        final Parcel parcel = Parcel.obtain();
        final Parcel tripsHistoryParcel = Parcel.obtain();

        try {
            parcel.writeValue(mState);
            byte[] data = parcel.marshall();

            final File profileHome = profileService.getProfileHome();

            File file = new File(profileHome, LAST_TRIP_FILENAME);
            if (file.exists()) {
                file.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }

            List<TripState> tripsHistory = readTripsHistory();
            while (tripsHistory.size() >= TRIPS_HISTORY_SIZE) {
                tripsHistory.remove(0);
            }

            tripsHistory.add(mState);
            tripsHistoryParcel.writeValue(tripsHistory);
            byte[] tripData = tripsHistoryParcel.marshall();

            File newFile = new File(profileHome, TRIPS_HISTORY_FILENAME);
            if (newFile.exists()) {
                newFile.delete();
            }

            try (FileOutputStream fos2 = new FileOutputStream(newFile)) {
                fos2.write(tripData);
                fos2.flush();
            }

            Configurator.get().updateConfigurationAndSyncToDB("lastTripDataValid", true);
        } catch (IOException exception) {
            ErrorCode.Error.print("Error saving trip data", exception);
            CrashReporter.reportCrash(exception);
        } finally {
            parcel.recycle();
            tripsHistoryParcel.recycle();
        }
    }

    /**
     * Ignored while no trip is active and during the first 10 seconds of a trip. A change in
     * calibration is logged as started or finished before the new values are stored.
     */
    public void setBearingCalibrated(final boolean bearingCalibrated, int calibrationPureEventsProcessed, int calibrationPureEventsRequired) {
        if (mState.active) {
            if (now.getTimestamp() - mState.startTimestamp > TimeUnit.SECONDS.toMillis(10)) {

                if (mState.bearingCalibrated != bearingCalibrated) {
                    if (bearingCalibrated) {
                        TripLog.CalibrationFinished.print();
                    } else {
                        TripLog.CalibrationStarted.print();
                    }
                }
                mState.bearingCalibrated = bearingCalibrated;
                mState.calibrationPureEventsProcessed = calibrationPureEventsProcessed;
                mState.calibrationPureEventsRequired = calibrationPureEventsRequired;
            }
        }
    }

    /**
     * Once true during an active trip, it stays true until the next startTrip re-seeds it from
     * configuration.
     */
    public void setIsCradleCalibratedDuringTrip(final boolean isCradleCalibrated) {
        if (mState.active && !isCradleCalibratedDuringTrip) {
            isCradleCalibratedDuringTrip = isCradleCalibrated;
        }
    }


    public void setTripStateUpdateListener(final TripStateUpdateListener tripStateUpdateListener) {
        this.tripStateUpdateListener = tripStateUpdateListener;
    }

    /**
     * Passes the start position to Dal with STARTED and begins the periodic state updates. A
     * listener must already be set for those updates to run.
     */
    public void startForegroundTrip() {

        Dal.getInstance().onTripStateChanged(TripStateChanged.TripChangeEnum.STARTED.setData(mState.startPosition));
        startTripStateUpdater();

        if (Configurator.get().getBoolean("isStartTripSoundNotification")) {
            Sound.NOTIFICATION.play(NotificationCategory.SAFETY);
        }

        if (Configurator.get().getBoolean("isBleUser")) {
            ModulesConfigurator.INSTANCE.updateConfigurations(Drive.INSTANCE, true);
        }

        Logger.log("Trip", "-- Foreground ground trip started! --", Logger.INFO);
    }

    /**
     * A new state is created when no trip is active, or at any time when isFrontendNotRequired is
     * true. In the latter case an active trip is replaced without finishTrip, so none of its end
     * messages are sent.
     */
    public void startTrip(boolean isFrontendNotRequired, StartCause startCause, final Location estimatedStartLocation) {
        synchronized (mLockObj) {
            final long currentTimestamp = now.getTimestamp();

            if (!mState.active || isFrontendNotRequired) {
                startTripRecordingToFileIfNeeded(false);
                Configurator.get().updateConfigurationAndSyncToDB("disableVspEventsBeaconTimeout", Boolean.FALSE);
                mState = new TripState();
                mState.bearingCalibrated = true;
                mState.startTimestamp = mState.endTimestamp = currentTimestamp;
                mState.idlingDetectionSupported = !IdlingDetectionMode.currentMode().equals(IdlingDetectionMode.NONE);

                scores.reset();
                frontendShown.markBegining(currentTimestamp);

                locationProcessor.resetValidSamplesNum();
                mSavedValidSampleNum = 0;

                {
                    TripLog.TripStarted.print();
                }

                // A stored session number of 0 is replaced by a random value from 1 to 100. The
                // trip and the stored value both become sn+1, so stored 0 with random 42 gives
                // tripSN 43, and the next trip gives 44.
                int sn = Configurator.get().getInteger("sessionNumber");

                if (sn == 0) {

                    Random random = new Random();

                    sn = random.nextInt(100) + 1;
                }

                Configurator.get().updateConfigurationAndSyncToDB("sessionNumber", sn + 1);

                mState.tripSN = sn + 1;

                mState.maneuverSN = 1;

                // The last raw GPS fix is the default start. An estimated start location, when
                // present and enabled, replaces the start position and start time and adds its
                // distance from that fix to odometerAddition.
                final Position gpsPosition = locationProcessor.getLastRawPosition();
                mState.startPosition = gpsPosition;

                String msg = "NA";
                final boolean useEstimatedStartLocationEnabled = Configurator.get().getBoolean("useEstimatedStartTrip");
                if (estimatedStartLocation == null) {
                    msg = "Estimated trip start location not detected";
                } else if (!useEstimatedStartLocationEnabled) {
                    msg = "Estimated trip start location configuration is set to disabled";
                }
                if (estimatedStartLocation != null && useEstimatedStartLocationEnabled) {
                    final float distanceFromStartLocationToTripStart = gpsPosition.getDistanceFrom(estimatedStartLocation);
                    mState.estimatedStartLocation = estimatedStartLocation;
                    mState.odometerAddition = distanceFromStartLocationToTripStart;
                    msg = String.format(Locale.ENGLISH, "Distance: %f, Location [%s, %s]", distanceFromStartLocationToTripStart, estimatedStartLocation.getLatitude(), estimatedStartLocation.getLongitude());
                    mState.startTimestamp = estimatedStartLocation.getTime();
                    mState.startPosition = new Position(estimatedStartLocation.getLatitude(), estimatedStartLocation.getLongitude(), estimatedStartLocation.getAccuracy());
                }

                Logger.log("EstimatedTripStartLoc", msg, Logger.INFO);


                mState.endPosition = mState.startPosition;

                if (mState.startPosition.isValid()) {
                    TripLog.StartLocation.print(mState.startPosition.getLatitude(), mState.startPosition.getLongitude());
                }

                mState.tripStartApprovalState = TripApprovalTable.getApprovalState();

                // The trip is marked active before the start messages are sent, so the fleet speed
                // methods and setBearingCalibrated already act on events raised from here on.
                mState.active = true;

                U2HMessagesRecoveryHandler.getInstance().sendKillAppDuringTripMessageIfNeeded();
                U2HMessagesRecoveryHandler.getInstance().sendKillAppMonitorMessageDuringTripIfNeeded();
                tripDistancePatch = 0;

                // The trip-mode message is sent unless developersPreventTripModeMsg is set. That
                // setting is reset to false right after, so it suppresses the message for one trip
                // only.
                if (!Configurator.get().getBoolean("developersPreventTripModeMsg")) {
                    int dutyMode = MobileDutyStatusModel.getDutyMode();
                    V5CommFactory.getAppToEventAdapter().sendTripMode(mState.startTimestamp, dutyMode);
                }

                Configurator.get().updateConfigurationAndSyncToDB("developersPreventTripModeMsg", Boolean.FALSE);

                // The DVIR form is handled before the start trip message is sent
                handleDvirForm();

                V5CommFactory.getAppToEventAdapter().sendStartTrip(mState, startCause.ordinal());

                if (!Configurator.get().getBoolean("isDigitalEdgeUser")){
                    //for regular drivers
                    V5CommFactory.getAppToEventAdapter().sendDriverKey(Configurator.get().getLong("driverId"));
                } else if (DriverAssociationType.isManualDriverAssociation()) {
                    //for Digital Edge users with manual driver association
                    V5CommFactory.getAppToEventAdapter().sendDriverKey(Configurator.get().getLong("driverId"));
                } else {
                    //for Digital Edge users with API association, no driver key is sent
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.DigitalEdge, ExtensionsKt.getTAG(this), "User is Digital Edge with API association type. Not sending DriverKey message", 0);
                }

                MonitorMessageManager.getInstance().sendTripStart();

                // A beacon voltage of null is sent as 0, and the battery message is skipped when
                // no MAC address is known.
                if (Configurator.get().getBoolean("isBleUser")) {
                    Pair<String, Long> beaconInfo = tripManagement.getTripManager().getAssociatedBeaconStatistics();
                    if (beaconInfo != null) {
                        final String beaconMacAddr = beaconInfo.first;
                        final int beaconVoltage = beaconInfo.second != null ? beaconInfo.second.intValue() : 0;

                        if (beaconMacAddr != null) {
                            V5CommFactory.getAppToEventAdapter().sendBatteryLevel(beaconMacAddr, beaconVoltage);
                        }
                    }
                }
                //real start time is startTimestamp

                mState.finished = false;
                // Every new trip starts as personal, and markAsManaged later posts the approval
                // change.
                mState.managed = false;

                TripStateChangedEvent.postEvent(mState, TripStateChangedEvent.Reason.STARTED, now.getTimestamp());

                // This level is the baseline that sendBatteryDropStatistics compares with at trip
                // end.
                batteryLevelOnStartTrip = GRPowerManager.INSTANCE.getBatteryLevel();

                LifecycleService.sendMessage(LifecycleService.TRIP_STARTED, 0L);

                mState.powerDuration.markBegining(currentTimestamp);

                DataLogger.getInstance().sendGeneralEvent(true);

                // Capture the cradle calibration state at trip start
                isCradleCalibratedDuringTrip = Configurator.get().getBoolean("isCradleCalibrated");
            }
        }
    }

    /**
     * Records a power change in the trip's power duration. finishTrip closes it with markEnd
     * unless the trip ended on beacon timeout.
     */
    public synchronized void updatePower(final boolean hasPower) {
        mState.powerDuration.updateNewState(hasPower, now.getTimestamp());
    }

    /**
     * Creates the timer if it is null and starts it with interval argument 1 and the callback that
     * passes getState to the listener.
     */
    public void startTripStateUpdater() {
        if (tripStateUpdater == null) {
            tripStateUpdater = new GRRunningTimer();
        }
        tripStateUpdater.start(1, tripStateUpdateCallback);
    }

    /**
     * Stops recording only when auto recording is on and isRecording is true. It clears
     * isRecording with the immediate sync call so a later start sees the change at once.
     */
    public void stopTripRecordingToFileIfNeeded(EndTripReason tripEndReason) {
        if (!Configurator.get().getBoolean("isAutoTripRecording")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is disabled - SPLIT", 800);
            return;
        }

        if (!Configurator.get().getBoolean("isRecording")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is disabled - is not recording", 800);
            return;
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TripAutoRecording, TAG, "Auto trip recording is enabled. Stopping recording.", 800);

            stateManagement.stopRecord(tripEndReason);
            Configurator.get().updateConfigurationAndSyncToDBNow("isRecording", false);
        }
    }

    /**
     * Public entry for the refresh. It locks the instance, so it does not exclude startTrip or
     * finishTrip, which hold mLockObj.
     */
    public synchronized void updateTripData() {
        updateTripDataInternal();
    }

    /**
     * Only one listener is held, and each call to setTripStateUpdateListener replaces the previous
     * one.
     */
    public interface TripStateUpdateListener {

        void onTripStateUpdate(final TripState state);
    }
}
