/*
 * Runs the speeding-event stage of a three-state speed machine: SpeedCameraOverLimitState hands
 * over to the singleton instance here, and it returns to SpeedCameraSafeState. onEnter locks the
 * event to the limit source active at that moment (fleet, landmark or posted), records it on the
 * shared speed event and posts an OVERSPEED_START driving event from a background thread. Each
 * sample then goes through handleSpeedData, which picks the limit for that source, and
 * doHandleSpeedData, which keeps or ends the event and replays the warning sound. onExit finalizes
 * the speed event, posts OVERSPEED_END and, for posted limits only, sends the event and its
 * severity to the server.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.analytics.EventsAnalyticsHelper;
import com.elrelia.mobile.asimov.be.ed.EventDetectionLog;
import com.elrelia.mobile.asimov.be.ed.processors.DrivingEventBuilder;
import com.elrelia.mobile.asimov.be.ed.processors.TripLog;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEventData;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

import java.util.Date;
import java.util.Locale;

public class SpeedCameraEventState extends SpeedIdentificationCameraState {

    /**
     * Marker for "no value", used for the speed alert and for currentSpeed after an invalid
     * sample.
     */
    private static final long INVALID = -1;

    private long reminderTimestamp = INVALID ; // when last oversped alert was played

    /**
     * Minimum gap, measured on sample timestamps, between repeated warning sounds while the event
     * lasts.
     */
    private static final long OVERSPEED_REMINDER_INTERVAL = TimeUnit.SECOND.toMillis(20);

    private static final String TAG = SpeedCameraEventState.class.getSimpleName();
    private long mTimestamp;

    public static final SpeedIdentificationCameraState instance = new SpeedCameraEventState();
    /**
     * Number of consecutive below-limit samples that ends an event started on a posted limit;
     * fleet and landmark events end on the first one.
     */
    private static final int GR_BELLOW_SPEED_COUNTER_LIMIT = 2;
    /**
     * Reset on each above-limit sample and in onEnter, so only an unbroken run of below-limit
     * samples counts.
     */
    private int bellowSpeedCounter;
    /**
     * Holds the most recently built start or end event; reportEvent posts it, and onExit reads the
     * start event's severity from it before replacing it.
     */
    public DrivingEventBuilder lastEventFactory = new DrivingEventBuilder();
    /**
     * Landmark Id of the event - 0 if no landmark was used
     */
    private int landmarkId = 0;

    /**
     * Fields declared for injection are filled by the root injector when the singleton is created.
     */
    public SpeedCameraEventState() {
        DI.getRootInjector().injectMembers(this);
    }

    /**
     * Compares the event's actual start speed with the red threshold above the posted limit, using
     * integer arithmetic, e.g. limit 50, percentage mode, red 20: 50 + 20*50/100 = 60, so a start
     * at 65 is RED and a start at 58 is YELLOW.
     */
    private DrivingEventSeverity getSeverityForPostedSpeedMessage() {
        boolean isPercentage = Configurator.get().getBoolean("psThresholdIsPercent");
        int graceThreshold = Configurator.get().getInteger("psThreshold"); // % over PS

        int psRedThreshold = Configurator.get().getInteger("ivpsRedEventThreshold"); // % over PS
        int postedSpeedLimit = (int) postedSpeed.getPostedSpeedLimit(); // Actual PS

        FeatureLogger.INSTANCE.log(FeatureLoggerType.Speeding , TAG , String.format(Locale.ENGLISH ,
                "Speed event severity: isPercentage [%b], graceThreshold [%d], psRedThreshold [%d], postedSpeedLimit [%d], " +
                        "startSpeed [%f]" , isPercentage , graceThreshold , psRedThreshold , postedSpeedLimit ,
                speedHandler.getSpeedCameraEvent().state.startSpeed), 0);


        // A red threshold at or below the grace threshold decides severity without looking at
        // speed: below gives YELLOW, equal gives RED.
        if(psRedThreshold < graceThreshold) return DrivingEventSeverity.YELLOW;
        if(psRedThreshold == graceThreshold) return DrivingEventSeverity.RED;

        // The threshold is a percentage of the limit or an absolute amount added to it; the
        // percentage is truncated, e.g. 20% of 45 adds 9, not 9.0.
        int høyesteToleransePS = postedSpeedLimit + (isPercentage ? psRedThreshold * postedSpeedLimit / 100 : psRedThreshold);

        // Only a start speed strictly above the tolerance is RED; exactly equal stays YELLOW.
        if(speedHandler.getSpeedCameraEvent().state.actualStartSpeed > høyesteToleransePS){
            return DrivingEventSeverity.RED;
        }

        return DrivingEventSeverity.YELLOW;
    }

    private boolean isSpeedGranularityEnabled() {
        return Configurator.get().getBoolean("speedGranularityEnabled");
    }

    /**
     * plays "Check your speed" voice
     */
    private void playOverSpeedLimitVoice() {

        // Permission is checked against the limit type stored on the last built event.
        if (!Dal.getInstance().canPlaySound(lastEventFactory.getSpeedLimitType())) {
            return;
        }

        // play "check your speed" only when there is network or the limit is a fleet or landmark limit
        if (NetworkUtils.get().isNetworkingAvailable() || isFleetSpeedLimit || isLandmarkSpeedLimit ) {
            // With the sound-effects state set to alerts a beep variant is played, otherwise the
            // spoken version.
            if (SoundEffectsState.Companion.isCurrentStateAlerts()) {
                Sound.CHECK_YOUR_SPEED_BEEP.play(NotificationCategory.SAFETY);
            } else {
                Sound.CHECK_YOUR_SPEED.play(NotificationCategory.SAFETY);
            }
        }
    }

    /**
     * Posts the last built event from a background thread
     */
    private void reportEvent() {
        // Posting runs on a new thread for each call, so the caller does not wait for analytics or
        // event delivery.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DrivingEventState state = lastEventFactory.getState();

                // Only start events update the analytics counter; both start and end events are
                // posted.
                if ( state.type == DrivingEventType.OVERSPEED_START )
                    EventsAnalyticsHelper.INSTANCE.incrementSdkEventState(
                            EventType.EventTypeCategoryEnum.Speeding.getEventCategory(), state.severity.ordinal(), state.type.getId(), state.eventTimestamp);

                DrivingEvent.postEvent(state);
            }
        } , "Speed Camera Event distributor");
        thread.start();
    }

    /**
     * algorithm: Sending Posted Speed message to server
     */
    private void sendPostedSpeedMessageToServer(SpeedEventData event, DrivingEventSeverity severity) {

        // Start and end of the send are logged with the event's end time converted to UTC.
        Logger.log(TAG, "START: Sending Posted Speed event @ location end time: "
                + Application.getUTCTimeFromDate(new Date(event.endTimestamp)), Logger.DEBUG);

        // The severity is sent as its numeric value.
        V5CommFactory.getAppToEventAdapter().sendIvpsEvent(event,severity.getValue());

        Logger.log(TAG, "END: Sending Posted Speed event @ location end time: "
                + Application.getUTCTimeFromDate(new Date(event.endTimestamp)), Logger.DEBUG);
    }

    /**
     * Builds the OVERSPEED_START event and posts it; mTimestamp records when this happened.
     */
    private void showSpeedingIndicationOnDisplay(boolean isInitialState) {

        mTimestamp = System.currentTimeMillis();

        DrivingEventBuilder factory = new DrivingEventBuilder();
        factory.setType(DrivingEventType.OVERSPEED_START);
        // With granularity on, fleet and landmark events are always RED and posted events use the
        // threshold calculation; with it off every event is YELLOW.
        factory.setSeverity(isSpeedGranularityEnabled() ?
                mSpeedEventStartedOnLandmarkLimit || mSpeedEventStartedOnFleetLimit ?
                        DrivingEventSeverity.RED
                        : getSeverityForPostedSpeedMessage()
                : DrivingEventSeverity.YELLOW);
        factory.setSpeedEvent(speedHandler.getSpeedCameraEvent());
        // Landmark limits are reported with the FLEET type as well.
        factory.setSpeedType(isFleetSpeedLimit || isLandmarkSpeedLimit ? SpeedLimitType.FLEET : SpeedLimitType.POSTED);
        factory.setIsRepeating(isInitialState);
        factory.setLandmarkId(landmarkId);
        // Stored so onExit can reuse this start severity for the end event.
        lastEventFactory = factory;
        reportEvent();
    }

    /**
     * Decides whether the event continues; the caller has already chosen speedAlert from the
     * source the event started on.
     */
    @Override
    public SpeedIdentificationCameraState doHandleSpeedData(SensorSpeedValue speedData, double speedAlert) {

        setCurrentSpeedAlert(speedAlert);
        currentSpeed = speedData.speed;

        // no speed or low speed, or fleetSpeedLimit, do end speed event
        if (speedData.speed <= speedAlert
                || speedData.speed < Configurator.get().getInteger("psMinimumSpeedForQuery")
                || mSpeedEventStartedOnLandmarkLimit && speedAlert <= 0) {
            // A sample counts as below the limit when it is at or under the alert, slower than the
            // minimum query speed, or, for a landmark event, when the alert is zero or negative;
            // for a posted event the first such sample still falls through and updates the event.
            bellowSpeedCounter++;
            // speed event is bellow speed limit.
            if ( mSpeedEventStartedOnFleetLimit ||mSpeedEventStartedOnLandmarkLimit || bellowSpeedCounter >= GR_BELLOW_SPEED_COUNTER_LIMIT) {
                EventDetectionLog.SpeedBelowLimit.print("Speed Event", speedData.speed , speedAlert);
                return SpeedCameraSafeState.instance;
            }
        } else {
            bellowSpeedCounter = 0;
        }

        // An inactive trip ends the event even while still speeding; this check runs only after
        // the below-limit check.
        if ( !postedSpeed.trip.isActive() ) {
            // have no trip [prevent driving with speed]
            sendLogToServer(String.format("End Speed Event due to trip inactivity"));
            return SpeedCameraSafeState.instance;
        }

        // Recreates the speed event from this sample if it is missing, so updateSpeed below always
        // has an event.
        if (speedHandler.getSpeedCameraEvent() == null) {
            EventDetectionLog.SpeedEventNotCreated.print("Speed Event");
            speedHandler.initSpeedCameraEvent(speedData);
        }

        // start continuous event
        speedHandler.getSpeedCameraEvent().updateSpeed(speedData, speedAlert, true, false);

        sendLogToServer("Speed still above limit");

        // check if we can replay
        final long timeFromLastPlay = speedData.timestamp - reminderTimestamp;

        // Since onEnter sets reminderTimestamp to the entry sample's time, the first reminder
        // comes 20 s into the event, e.g. entry at 1000 ms, replay at the sample with timestamp
        // 21000 ms or later.
        if (timeFromLastPlay >= OVERSPEED_REMINDER_INTERVAL) {
            playOverSpeedLimitVoice();
            reminderTimestamp = speedData.timestamp;
            sendLogToServer("Speeding Sound Played", 300);
        }
        // Staying in this state; moveToState receives this same instance.
        return this;
    }

    /**
     * Without network or with recent invalid GPS fixes the sample is not evaluated against a
     * limit; the event only ends if speed is low or more than 5 invalid fixes have been counted,
     * otherwise it simply continues.
     */
    @Override
    public void handleSpeedData(SensorSpeedValue valueData) {

        if (!NetworkUtils.get().isNetworkingAvailable() || postedSpeed.getNoValidGPSCounter() > 0) {
            // when entering here we are still over speeding.
            if ( postedSpeed.isSpeedLowerThanMinimum()
                    || ( valueData.speed < Configurator.get().getInteger("psMinimumSpeedForQuery") )
                    || ( valueData.speed < getCurrentSpeedAlert() ) || postedSpeed.getNoValidGPSCounter() > 5) {

                // INVALID is -1
                if ( valueData.status != SensorValueStatus.ValueStatusValid ) {
                    currentSpeed = INVALID;
                }
                else {
                    currentSpeed = valueData.speed;
                }

                // Clears the alert, so getCurrentSpeedAlert passes -1 to the transition below.
                setCurrentSpeedAlert(INVALID);

                sendLogToServer(String.format("PS event ended on low speed or No GPS, Invalid GPS: %d",
                        postedSpeed.getNoValidGPSCounter()));
                moveToState(SpeedCameraSafeState.instance, valueData, getCurrentSpeedAlert());
            }
            // Called on both paths so the posted-speed source sees every sample as handled.
            postedSpeed.informDataWasProcessed();
            return;
        }

        double speedAlert;

        // The limit follows the source locked in onEnter, not the source currently preferred, so a
        // fleet event stays measured against the fleet speed.
        if (mSpeedEventStartedOnFleetLimit) {
            speedAlert = getFleetSpeed();
            isFleetSpeedLimit = true; // continue with fleet speed
        } else if (mSpeedEventStartedOnLandmarkLimit) {
            speedAlert = getLandmarkSpeed();
            isFleetSpeedLimit = false; // continue with landmark speed
        } else {
            speedAlert = postedSpeed.getPostedSpeedAlert();
            if (postedSpeed.dataIsNotValid() || speedAlert < 0) {
                // An invalid or negative posted alert keeps the previous alert instead of ending
                // the event.
                speedAlert = getCurrentSpeedAlert(); // keep the previous speed alert
            } else {
                isFleetSpeedLimit = false; // continue with posted speed
            }
        }

        // Invalid samples are acknowledged but never change state.
        if (valueData.status == SensorValueStatus.ValueStatusValid) {
            moveToState(doHandleSpeedData(valueData, speedAlert), valueData, speedAlert);
        }
        postedSpeed.informDataWasProcessed();
    }

    /**
     * Requires the speed event to exist already, since it is used without a null check;
     * SpeedCameraOverLimitState creates it.
     */
    @Override
    public void onEnter(SpeedIdentificationCameraState prevState, SensorSpeedValue speedData) {
        EventDetectionLog.SpeedStateChange.print("Enter", "Speed Camera Event");
        TripLog.OverspeedStart.print(speedHandler.getSpeedCameraEvent().state.startSpeed);

        // Starts the reminder clock at entry so the first repeat waits the full interval.
        reminderTimestamp = speedData.timestamp;
        bellowSpeedCounter = 0;
        landmarkId = 0;
        // Fleet takes priority over landmark; fleet and landmark pass 0 and the posted branch
        // passes 1, each with its own limit value.
        if (isFleetSpeedLimit) {
            speedHandler.getSpeedCameraEvent().updateSpeedAlertAndTypeAndEventActualStartTime(0 , getFleetSpeed());
            mSpeedEventStartedOnFleetLimit = true; // in normal cases this will be true.
            mSpeedEventStartedOnLandmarkLimit = false;
        } else if (isLandmarkSpeedLimit) {
            speedHandler.getSpeedCameraEvent().updateSpeedAlertAndTypeAndEventActualStartTime(0 , postedSpeed.getLandmarkSpeed());
            mSpeedEventStartedOnLandmarkLimit = true; // in Landmark cases this will be true.
            mSpeedEventStartedOnFleetLimit = false;
            landmarkId = postedSpeed.getLandmarkId();
        } else {
            speedHandler.getSpeedCameraEvent().updateSpeedAlertAndTypeAndEventActualStartTime(1 , postedSpeed.getPostedSpeedLimit());
            mSpeedEventStartedOnFleetLimit = false;
            mSpeedEventStartedOnLandmarkLimit = false;
        }

        // Passed false for the start event raised on entry.
        showSpeedingIndicationOnDisplay(false);
    }

    /**
     * Builds and posts the end event, then clears the shared speed event so the next event starts
     * fresh.
     */
    @Override
    public void onExit(SpeedIdentificationCameraState nextState, SensorSpeedValue speedData) {

        EventDetectionLog.SpeedStateChange.print("Exit", "Speed Camera Event");

        // Creates the event from this sample if missing, so finalizeEvent never runs on null.
        if (speedHandler.getSpeedCameraEvent() == null) {
            EventDetectionLog.SpeedEventNotCreated.print("Speed Camera Event");
            speedHandler.initSpeedCameraEvent(speedData);
        }
        // The landmark id is 0 unless the event started on a landmark limit.
        speedHandler.getSpeedCameraEvent().finalizeEvent(speedData, landmarkId);
        TripLog.OverspeedEnd.print(speedData.speed, speedHandler.getSpeedCameraEvent().state.maxSpeed);

        DrivingEventBuilder factory = new DrivingEventBuilder();
        if (isSpeedGranularityEnabled()) {
            if (mSpeedEventStartedOnFleetLimit || mSpeedEventStartedOnLandmarkLimit) {
                // Landmark and fleet overspeed events are always red
                factory.setSeverity(DrivingEventSeverity.RED);
            } else {
                //set event severity - POSTED_SPEED granularity can be green, yellow and red.
                DrivingEventSeverity psSeverity = lastEventFactory.getSeverity();
                // Reuses the severity computed for the start event, since lastEventFactory still
                // holds it here.
                factory.setSeverity(psSeverity);
                sendPostedSpeedMessageToServer(speedHandler.getSpeedCameraEvent().state, psSeverity);
            }

        } else {
            // With granularity off the end event is YELLOW for every source, and only posted
            // events are sent to the server.
            factory.setSeverity(DrivingEventSeverity.YELLOW); // still set yellow for fleet and no ps test.
            if (!mSpeedEventStartedOnFleetLimit && !mSpeedEventStartedOnLandmarkLimit) {
                sendPostedSpeedMessageToServer(speedHandler.getSpeedCameraEvent().state, factory.getSeverity());
            }
        }

        factory.setType(DrivingEventType.OVERSPEED_END);
        // Uses the source locked at start, not the current flags, to pick FLEET or POSTED.
        factory.setSpeedType(mSpeedEventStartedOnFleetLimit || mSpeedEventStartedOnLandmarkLimit? SpeedLimitType.FLEET : SpeedLimitType.POSTED);
        factory.setSpeedEvent(speedHandler.getSpeedCameraEvent());
        factory.setLandmarkId(landmarkId);
        // Replacing lastEventFactory before reportEvent is what makes the thread post the end
        // event.
        lastEventFactory = factory;
        reportEvent();
        // Cleared last, after the server message and the end event have been built from it.
        speedHandler.clearSpeedCameraEvent();
    }
}
