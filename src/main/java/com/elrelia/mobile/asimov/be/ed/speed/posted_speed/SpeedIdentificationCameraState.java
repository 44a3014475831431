/*
 * Abstract base for the speed-camera states: each subclass reacts to speed samples and decides
 * which alert threshold applies, choosing among posted speed, fleet speed and landmark speed.
 * init() must run before any method that reads speedHandler or postedSpeed. Transitions go through
 * moveToState, which calls onExit on the old state, seeds the new one's speed and alert, calls
 * onEnter, and then registers the new state with the SpeedIdentification handler. The static
 * limit-type flags are shared by every state instance, so a value set in one state is seen by the
 * next.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedIdentification;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;

import java.util.Locale;

/**
 * Speed Identification state base class that handles all cases which relate to the combination of speed with a camera (In practice - Speed Threshold)
 */

public abstract class SpeedIdentificationCameraState {
    private static final String TAG = "SpeedIdentificationCameraState";
    /**
     * Threshold of invalid GPS samples, meant for subclasses that count bad fixes before moving to
     * a safe state.
     */
    protected static final int INVALID_GPS_COUNT_FOR_SAFE_STATE_MOVE = 5;
    /**
     * Static, so the flag stays the same across state transitions; sendLogToServer reads it to
     * label the limit type.
     */
    protected static boolean isLandmarkSpeedLimit = false;
    protected static boolean isFleetSpeedLimit = false;


    //for fleet speed feature
    protected static boolean mSpeedEventStartedOnLandmarkLimit = false;
    protected static boolean mSpeedEventStartedOnFleetLimit = false;

    protected double currentSpeed;
    @Inject
    protected PostedSpeed postedSpeed;
    /**
     * Set only by init(); every method that asks for fleet speed dereferences it.
     */
    protected SpeedIdentification speedHandler;

    /**
     * Set directly by moveToState on the entered state, or through setCurrentSpeedAlert, which
     * also notifies the Dal.
     */
    private double currentSpeedAlert;
    private int invalidGpsCounter;

    protected void sendLogToServer(String message) {
        sendLogToServer(message, 300);
    }

    /**
     * Labels the log with the active limit type, where fleet wins over landmark and landmark wins
     * over posted. Alert and speed are cut to int, so 57.9 logs as 57.
     */
    protected void sendLogToServer(String message, int verbosityLevel) {
        String limitType;
        if (isFleetSpeedLimit) {
            limitType = "fleet";
        } else {
            if (isLandmarkSpeedLimit) {
                limitType = "landmark";
            } else {
                limitType = "posted";
            }
        }
        Logger.log(TAG, String.format(" Speed Camera: " + message + ", Limit type: %s, alert: %d, speed: %d", limitType, (int) currentSpeedAlert, (int) currentSpeed), verbosityLevel);
    }

    /**
     * Fallback for when field injection did not fill postedSpeed; if the root injector is also
     * null, postedSpeed stays null.
     */
    private void initPostedSpeed() {
        if (postedSpeed == null) {
            Injector injector = DI.getRootInjector();
            if (injector != null) {
                postedSpeed = injector.getInstance(PostedSpeed.class);
            }
        }
    }

    public abstract SpeedIdentificationCameraState doHandleSpeedData(SensorSpeedValue speedValue, double mSpeedAlert);

    public double getCurrentSpeedAlert() {
        return currentSpeedAlert;
    }

    protected double getFleetSpeed() {
        return speedHandler.getFleetSpeed();
    }

    protected double getLandmarkSpeed() {
        return postedSpeed.getLandmarkSpeed();
    }

    /**
     * With a posted limit and a fleet alert at or above the posted alert, a landmark below the
     * posted alert wins. Example: posted alert 55, fleet 80, landmark 40 (above the configured
     * minimum) gives 40, type 1. Otherwise the posted alert is used. Without that condition, a
     * valid landmark below the fleet alert wins; for fleet 50 and landmark 40 that gives 40, else
     * 50.
     */
    protected double getSpeedAlert() {
        double psAlert = postedSpeed.getPostedSpeedAlert();
        int fleetAlert = speedHandler.getFleetSpeed();
        int landmarkSpeedLimit = postedSpeed.getLandmarkSpeed();
        boolean isLandmarkHasAValue = landmarkSpeedLimit > Configurator.get().getInteger("psMinimumSpeedForQuery");
        double res_speed = psAlert;
        String type = "";
        if (postedSpeed.getPostedSpeedLimit() > 0 && fleetAlert >= psAlert) {
            //fleet alert is more than psAlert , meaning 1st filter on PS alert fired.
            if (isLandmarkHasAValue && landmarkSpeedLimit < psAlert) {
                //regardless to firing fleet alert, if landmarkAlert got reached.
                res_speed = landmarkSpeedLimit;
                type = "1 landmarkAlert";
            } else {
                //PS alert
                res_speed = psAlert;
                type = "2 psAlert";
            }
        } else {
            if (isLandmarkHasAValue && landmarkSpeedLimit < fleetAlert) {
                //We use landmark speed since it get to alert.
                res_speed = landmarkSpeedLimit;
                type = "3 landmarkAlert";
            } else {
                //got to that alert since landmark threshold wasn't reached.
                res_speed = fleetAlert;
                type = "4 fleetAlert";
            }
        }
        // Logs only from state classes whose simple name lacks "Safe".
        if (!getClass().getSimpleName().contains("Safe")) {
            sendGeneralLog(String.format(Locale.ENGLISH, "State: %s, final speed alert type: %s with speedAlert of: %.2f", getClass().getSimpleName(), type, res_speed));
        }
        return res_speed;
    }

    /**
     * Same branch order as getSpeedAlert, but it returns limits rather than alerts, and in the
     * posted branch it compares the landmark with the posted limit instead of the posted alert.
     */
    public double getSpeedLimit() {
        double psAlert = postedSpeed.getPostedSpeedAlert();
        int fleetAlert = speedHandler.getFleetSpeed();
        double mPsSpeed = postedSpeed.getPostedSpeedLimit();
        int mLandmarkSpeed = postedSpeed.getLandmarkSpeed();
        boolean isLandmarkHasAValue = mLandmarkSpeed > Configurator.get().getInteger("psMinimumSpeedForQuery");
        if (mPsSpeed > 0 && fleetAlert >= psAlert) {
            if (isLandmarkHasAValue && mLandmarkSpeed < mPsSpeed) {
                //Regardless in fleet alert, if landmarkAlert got reached.
                return mLandmarkSpeed;
            } else {
                return mPsSpeed;
            }
        } else {
            if (isLandmarkHasAValue && mLandmarkSpeed < fleetAlert) {
                return mLandmarkSpeed;
            } else {
                return fleetAlert;
            }
        }
    }

    public abstract void handleSpeedData(SensorSpeedValue speedValue);

    protected boolean ignoreInvalidGps(){
        return false;
    }

    public void init(SpeedIdentification speedHandler) {
        this.speedHandler = speedHandler;
        initPostedSpeed();
    }

    /**
     * The posted branch returns false. Otherwise, when a valid landmark exists, it returns true
     * only if the landmark is above the fleet speed; a landmark equal to the fleet speed gives
     * false. With no valid landmark it returns true.
     */
    public boolean isUsingFleetSpeed() {
        double psAlert = postedSpeed.getPostedSpeedAlert();
        int fleetAlert = speedHandler.getFleetSpeed();
        int landmarkSpeedLimit = postedSpeed.getLandmarkSpeed();
        boolean isLandmarkHasAValue = landmarkSpeedLimit > Configurator.get().getInteger("psMinimumSpeedForQuery");

        // Posted speed alert takes precedence when present
        if (postedSpeed.getPostedSpeedLimit() > 0 && fleetAlert >= psAlert) {
            return false;
        }

        if (isLandmarkHasAValue) {
            return landmarkSpeedLimit > fleetAlert;
        }

        return true;
    }

    /**
     * A landmark counts only above the configured minimum and at or below the fleet speed, and
     * also at or below the posted alert when a posted limit exists.
     */
    public boolean isUsingLandmarkSpeed() {
        int landmarkSpeedLimit = postedSpeed.getLandmarkSpeed();
        boolean isLandmarkHasAValue = landmarkSpeedLimit > Configurator.get().getInteger("psMinimumSpeedForQuery");
        if (isLandmarkHasAValue) {
            int fleetAlert = speedHandler.getFleetSpeed();

            if (postedSpeed.getPostedSpeedLimit() > 0) {
                return (landmarkSpeedLimit <= fleetAlert) && landmarkSpeedLimit <= postedSpeed.getPostedSpeedAlert();
            } else {
                return landmarkSpeedLimit <= fleetAlert;
            }
        }

        return false;
    }

    /**
     * Enter and exit run only when the class changes; the speed and alert are written straight
     * into the fields, so no Dal notification is sent. The handler is updated even for the same
     * class, so a new instance of that class replaces the old one without callbacks.
     */
    public void moveToState(SpeedIdentificationCameraState state, SensorSpeedValue speedValue, double speedAlert) {
        if (getClass() != state.getClass()) {
            onExit(state, speedValue);
            state.currentSpeed = speedValue.speed;
            state.currentSpeedAlert = speedAlert;

            state.onEnter(this, speedValue);
        }
        speedHandler.setCurrentCameraState(state);
    }

    public abstract void onEnter(SpeedIdentificationCameraState prevState, SensorSpeedValue speedValue);

    public abstract void onExit(SpeedIdentificationCameraState nextState, SensorSpeedValue speedValue);

    protected void sendGeneralLog(String message) {
        Logger.log("SpeedingHandler", message, Logger.DEBUG);
    }

    /**
     * Compares before assigning, so only a real change (for example 0 to 60) notifies the Dal. The
     * value it reports is the recomputed getSpeedAlert(), not the argument.
     */
    public void setCurrentSpeedAlert(double speed) {
        boolean currentSpeedAlertIsDifferentThanPrevious = currentSpeedAlert != speed;
        if (currentSpeedAlertIsDifferentThanPrevious) {
            double speedAlert = getSpeedAlert();
            Dal.getInstance().onSpeedLimitChanged(speedAlert);
        }

        currentSpeedAlert = speed;
    }

}
