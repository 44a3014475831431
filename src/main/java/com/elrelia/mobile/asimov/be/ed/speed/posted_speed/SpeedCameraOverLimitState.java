/*
 * Confirms an over-limit reading before a speeding event is raised: the singleton instance is
 * entered from SpeedCameraSafeState and leaves either back to safe or on to SpeedCameraEventState.
 * onEnter creates the shared speed event if needed and asks the posted-speed source for a delayed
 * camera check. On each valid sample doHandleSpeedData returns to safe if speed drops or GPS
 * confidence is too low, waits out one extra sample, plays the warning sound once per visit, and
 * moves to the event state after a configured time above the limit. Timer, extra-sample count and
 * played flag are reset on each entry.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.EventDetectionLog;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;

public class SpeedCameraOverLimitState extends SpeedIdentificationCameraState {

    public static final SpeedIdentificationCameraState instance = new SpeedCameraOverLimitState();

    /**
     * mStateStartTimestamp stays 0 until the first sample after the extra sample, and marks the
     * start of the grace period.
     */
    private long mStateStartTimestamp = 0, mTimestamp;

    /**
     * Not reset in onEnter, so the sound suppression period spans separate visits to this state.
     */
    private long lastCheckYourSpeedSoundAlertTime;

    private int extraPsSamplesLeft = 1;

    private boolean checkYourSpeedWasPlayed = false;

    /**
     * plays "Check your speed" voice
     */
    private void playOverSpeedLimitVoice() {
        // A landmark limit is checked with the POSTED type here.
        SpeedLimitType type = (isFleetSpeedLimit) ? SpeedLimitType.FLEET : SpeedLimitType.POSTED;
        boolean canPlaySound = Dal.getInstance().canPlaySound(type);

        if (!canPlaySound) {
            return;
        }

        // At most one attempt per visit; the flag is set even when the sound is suppressed, but
        // not when sound is not allowed, so that case is retried on the next sample.
        if (checkYourSpeedWasPlayed) {
            return;
        }

        mTimestamp = System.currentTimeMillis();

        // Whole seconds truncated, e.g. 59999 ms gives 59; with the field still 0 the gap is
        // seconds since the epoch, so the first alert plays.
        long secondsSinceLastAlert = (mTimestamp - lastCheckYourSpeedSoundAlertTime) / 1000;


        // Plays only when the gap is strictly longer than the suppress period.
        if (secondsSinceLastAlert > FeatureFlag.getInstance().checkYourSpeedSoundAlertSuppressPeriod()) {
            if (SoundEffectsState.Companion.isCurrentStateAlerts()) {
                Sound.CHECK_YOUR_SPEED_BEEP.play(NotificationCategory.SAFETY);
            } else {
                Sound.CHECK_YOUR_SPEED.play(NotificationCategory.SAFETY);
            }
            lastCheckYourSpeedSoundAlertTime = mTimestamp;
            sendLogToServer("Playing CHECK YOUR SPEED sound", 300);
        } else {
            sendLogToServer("Check your speed alert suppressed in silence period. Last alert " + secondsSinceLastAlert + " sec ago.", 300);
        }

        checkYourSpeedWasPlayed = true;
    }

    @Override
    public SpeedIdentificationCameraState doHandleSpeedData(SensorSpeedValue speedData, double speedAlert) {

        setCurrentSpeedAlert(speedAlert);
        currentSpeed = speedData.speed;

        // Threshold against which each sample's GPS confidence is checked below.
        int postedSpeedMinConfidenceForReading = FeatureFlag.getInstance().postedSpeedMinConfidenceForReading();

        // below speed alert
        // exit from bad state to safe state
        if (speedData.speed <= speedAlert) {
            EventDetectionLog.SpeedBelowLimit.print("Over Limit", speedData.speed, speedAlert);
            return SpeedCameraSafeState.instance;
        }

        // if new gps confidence samples are low, reset and exit to safe state.
        if (speedData.confidence < postedSpeedMinConfidenceForReading) {
            sendLogToServer("GPS confidence dropped", 800);
            return SpeedCameraSafeState.instance;
        }

        // still over ps
        if (extraPsSamplesLeft > 0) {

            Logger.log("PS", "Over Limit, Extra samples left - " + extraPsSamplesLeft, Logger.INFO);
            // The first over-limit sample after entry is only counted; the state waits for another
            // sample before starting the grace timer or playing sound.
            extraPsSamplesLeft--;
            // Asks the posted-speed source again with a delay of 6.
            postedSpeed.setCameraEventWithDelay(6);
            return this;
        }

        //check your speed grace period
        if (mStateStartTimestamp == 0) {
            // Set once per visit, so the grace period runs from the first sample past the extra
            // sample.
            mStateStartTimestamp = System.currentTimeMillis();
        }

        if (speedHandler.getSpeedCameraEvent() == null) {
            EventDetectionLog.SpeedEventNotCreated.print("Over Limit");
            speedHandler.initSpeedCameraEvent(speedData);
        }

        // Played before the speed event update, on every sample past the extra one; repeats are
        // blocked by the played flag.
        playOverSpeedLimitVoice();

        speedHandler.getSpeedCameraEvent().updateSpeed(speedData, speedAlert, false, false);

        long checkYourSingeGracePeriod = Configurator.get().getLong("checkYourSpeedToSpeedingTransitionTimeGapInMillis");

        long currentTime = System.currentTimeMillis();

        // E.g. gap 5000 ms and timer started at 10000 ms: a sample at 15000 ms stays, one at 15001
        // ms moves to the event state.
        long elapseTime = currentTime - mStateStartTimestamp;

        // still over the limit after the check your speed grace period - move to speeding event
        if (speedData.speed > speedAlert && (elapseTime > checkYourSingeGracePeriod )) {
            return SpeedCameraEventState.instance;
        }

        return this;
    }

    @Override
    public void handleSpeedData(SensorSpeedValue valueData) {
        // Any recent invalid GPS fix skips the sample; the state returns to safe only on low speed
        // or more than 5 invalid fixes, clearing the started-on flags.
        if ( postedSpeed.getNoValidGPSCounter() > 0 ) {
            if (postedSpeed.isSpeedLowerThanMinimum() || postedSpeed.getNoValidGPSCounter() > 5) {
                setCurrentSpeedAlert(-1);
                moveToState(SpeedCameraSafeState.instance, valueData, getCurrentSpeedAlert());
                mSpeedEventStartedOnFleetLimit = false;
                mSpeedEventStartedOnLandmarkLimit = false;
            }
            postedSpeed.informDataWasProcessed();
            return;
        }

        // get speed alert
        double speedAlert = getSpeedAlert();
        // Unlike the event state, the limit source is re-read on every sample, so the preferred
        // source may change before an event starts.
        isFleetSpeedLimit = isUsingFleetSpeed();
        isLandmarkSpeedLimit = isUsingLandmarkSpeed();

        // Invalid samples are acknowledged but never change state.
        if (valueData.status == SensorValueStatus.ValueStatusValid) {
            moveToState(doHandleSpeedData(valueData, speedAlert), valueData, speedAlert);
        }
        postedSpeed.informDataWasProcessed();
    }

    @Override
    public void onEnter(SpeedIdentificationCameraState prevState, SensorSpeedValue speedData) {

        // Reset on every entry so each visit gets one extra sample, one sound attempt and a fresh
        // timer.
        extraPsSamplesLeft = 1;

        checkYourSpeedWasPlayed = false;

        mStateStartTimestamp = 0;

        EventDetectionLog.SpeedStateChange.print("Enter", "Speed Camera Over Limit");

        if (speedHandler.getSpeedCameraEvent() == null) {
            EventDetectionLog.CreatingSpeedEvent.print("Speed Camera Over Limit");
            speedHandler.initSpeedCameraEvent(speedData);
        }
        int gracePeriod = Configurator.get().getInteger("PsEventRegistrationGracePeriod");
        // Delay taken from configuration for the camera check.
        postedSpeed.setCameraEventWithDelay(gracePeriod);
        sendLogToServer("Over Speed Limit");
    }

    @Override
    public void onExit(SpeedIdentificationCameraState prevState, SensorSpeedValue speedData) {
        EventDetectionLog.SpeedStateChange.print("Exit", "Over Limit");
        // Moving to safe leaves the speed event untouched, as SpeedCameraSafeState.onEnter clears
        // it; only a move to the event state updates it with an alert of -1.
        if (!(prevState instanceof SpeedCameraEventState)) {
            EventDetectionLog.ClearingSpeedEvent.print("Over Limit");
            return; // waiting for verification
        }
        speedHandler.getSpeedCameraEvent().updateSpeed(speedData, -1, false, true);
    }
}
