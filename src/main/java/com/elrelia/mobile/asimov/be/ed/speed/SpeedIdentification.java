/*
 * Decides whether the vehicle is speeding through a state machine of three shared camera states
 * (safe, over limit, event), each given this object at construction so it can switch states and
 * start or clear the speed event. Each new speed sample goes to the current state, then the
 * posted-speed query interval is tuned to the state and the posted-speed camera manager runs. The
 * limit in force is either the configured fleet speed or the posted speed. reset() returns to the
 * safe state, drops any event and rereads configuration; the constructor calls it before any
 * sample arrives.
 */
package com.elrelia.mobile.asimov.be.ed.speed;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.PostedSpeed;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.SpeedCameraEventState;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.SpeedCameraOverLimitState;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.SpeedCameraSafeState;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.SpeedIdentificationCameraState;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

/**
 * Speed identification module, identify over speed and hold the fleet speed
 * according to the assigned state
 * <p>
 * SpeedCameraSafeState, SpeedCameraOverLimitState, SpeedCameraEventState
 */
public class SpeedIdentification {
    private static final String TAG = "SpeedIdentification";

    /**
     * Guice fills this field after the constructor has run, so the reset() made from the
     * constructor sees it as null.
     */
    @Inject
    private PostedSpeed postedSpeed;

    //The current state of the speed camera
    private SpeedIdentificationCameraState currentCameraState;

    private int   fleetSpeed;
    private SpeedEvent speedCameraEvent;

    /**
     * True when either posted-speed add-on is enabled; it then stops getSpeedLimitType from
     * choosing POSTED and slows the query interval.
     */
    private boolean useIVPS;
    private boolean usePostedSpeed;

    /**
     * Read from configuration in configure(); nothing else in this class uses it.
     */
    private int speedGap = 0;

    /**
     * Timestamp of the last handled sample; -1 before the first, so the first real sample is never
     * skipped.
     */
    private long lastTimestamp = -1;

    @Inject
    public SpeedIdentification() {
        SpeedCameraSafeState.instance.init(this);
        SpeedCameraOverLimitState.instance.init(this);
        SpeedCameraEventState.instance.init(this);
        reset();
    }

    /**
     * Runs on every reset(), so configuration changes take effect only after a reset. For example,
     * a speedAlert of 10 is below 15 and becomes 999.
     */
    private void configure() {
        useIVPS = (
                Configurator.get().getBoolean("navtecPostedSpeedAddonEnabled") ||
                        Configurator.get().getBoolean("googlePostedSpeedAddonEnabled"));
        usePostedSpeed = Configurator.get().getBoolean("postedSpeedEnabled");
        speedGap = Configurator.get().getInteger("speedGap");
        fleetSpeed = Configurator.get().getInteger("speedAlert");
        if (fleetSpeed < 15) {
            fleetSpeed = 999; // to make sure no speeding detected
        }
    }

    /**
     * Clear a reference to the speed camera event
     */
    public void clearSpeedCameraEvent() {
        speedCameraEvent = null;
    }


    public SpeedLimitType getCameraSpeedLimitType() {
        if (currentCameraState.isUsingFleetSpeed()) return SpeedLimitType.FLEET;
        return SpeedLimitType.POSTED;
    }

    /**
     * Returns the speeding Alert value
     */
    public int getFleetSpeed() {
        // A positive landmark speed overrides both the debug value and the configured fleet speed.
        int landmarkSpeed = postedSpeed.getLandmarkSpeed();
        if (landmarkSpeed > 0) return 999;
        if (FeatureDebug.debugFleetSpeed) return FeatureDebug.debugFleetSpeedValue;
        return fleetSpeed;
    }

    /**
     * Returns the speed camera event reference, will return null if not set yet
     */
    public SpeedEvent getSpeedCameraEvent() {
        return speedCameraEvent;
    }

    /**
     * Returns the speed limit of the current camera state
     */
    public double getSpeedCameraLimit() {
        return currentCameraState.getSpeedLimit();
    }

    public double getSpeedLimit() {
        switch (getSpeedLimitType()) {
            case POSTED:
                return postedSpeed.getPostedSpeed();
            case FLEET:
            default:
                return getFleetSpeed();
        }
    }


    public SpeedLimitType getSpeedLimitType() {
        double localPostedSpeed = postedSpeed.getPostedSpeed();
        // POSTED needs posted speed enabled, no in-vehicle source and a posted value between zero
        // and the fleet limit. For example, posted 50 with fleet 80 gives POSTED, while posted 90
        // or 0 gives FLEET.
        if (usePostedSpeed && !useIVPS && localPostedSpeed > 0.0D && localPostedSpeed < getFleetSpeed()) {
            return SpeedLimitType.POSTED;
        }
        return SpeedLimitType.FLEET;
    }

    public SpeedLimitStatus getStatus() {
        // Any state other than the three known ones reports NORMAL.
        if (currentCameraState instanceof SpeedCameraSafeState) return SpeedLimitStatus.NORMAL;
        if (currentCameraState instanceof SpeedCameraOverLimitState) return SpeedLimitStatus.OVER_LIMIT;
        if (currentCameraState instanceof SpeedCameraEventState) return SpeedLimitStatus.SPEEEDING;
        return SpeedLimitStatus.NORMAL;
    }

    /**
     * Handle speed data
     */
    public void handleSpeed(SensorSpeedValue speedSample) {
        // A repeated timestamp means the same sample, so it is dropped before it can drive a
        // second state transition.
        if (lastTimestamp == speedSample.timestamp) return;
        lastTimestamp = speedSample.timestamp;

        // The state may call setCurrentCameraState here, so the interval choice below sees the
        // state after this sample.
        currentCameraState.handleSpeedData(speedSample);
        // With an in-vehicle source the interval is 3 s while over the limit or in an event and 6
        // s otherwise; without one it is always 1 s.
        if (useIVPS) { //for in vehicle posted speed
            if (currentCameraState instanceof SpeedCameraEventState || currentCameraState instanceof  SpeedCameraOverLimitState) {
                postedSpeed.setQueryIntervalInSec(3);
            } else {
                postedSpeed.setQueryIntervalInSec(6);
            }
        } else {
            postedSpeed.setQueryIntervalInSec(1);
        }

        postedSpeed.speedCameraManager(useIVPS);
    }


    /**
     * Initialize the speed camera event from the given speed sample
     *
     * @param speedSample
     */

    public void initSpeedCameraEvent(SensorSpeedValue speedSample) {
        speedCameraEvent = new SpeedEvent(speedSample);
    }

    /**
     * Reset speed camera
     */

    public void reset() {
        clearSpeedCameraEvent();
        currentCameraState = SpeedCameraSafeState.instance;

        // Null during the constructor's call, because field injection has not happened yet.
        if (null != postedSpeed) {
            postedSpeed.reset();
        }
        ErrorCode.Info.print("Reset speed identification");
        configure();
    }


    /**
     * Set state of the speed state machine
     *
     * @param state
     */

    public void setCurrentCameraState(SpeedIdentificationCameraState state) {
        currentCameraState = state;
    }

}
