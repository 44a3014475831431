/*
 * Common base for the per-landmark states. Each state holds the handler and its landmark and
 * decides the next state in doHandleLocation; handleLocation passes that result to moveToState.
 * moveToState runs the old state's onExit and the new state's onEnter, then registers the new
 * state with the handler. Notifications and the current position are delegated to the handler.
 */
package com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkEventsStateMachineHandler;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkPolygonsHelper;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

import java.util.Locale;

public abstract class LandmarkStateMachineBase {
    public static final String LOG_TAG = "LandmarkStateMachine";

    protected LandmarkPolygonsHelper polygonsHelper;
    protected LandmarkEventsStateMachineHandler stateMachineHandler;

    protected Landmark thisLandmark;

    protected LandmarkStateMachineBase() {
        polygonsHelper = LandmarkPolygonsHelper.getInstance();
    }

    /**
     * Must be called before handleLocation or log, since both read the handler and landmark set
     * here. Returning this lets a new state be created and initialised in one expression.
     */
    public LandmarkStateMachineBase init(LandmarkEventsStateMachineHandler notificationHandler, Landmark thisLandmark) {
        this.stateMachineHandler = notificationHandler;
        this.thisLandmark = thisLandmark;

        return this;
    }

    protected abstract void onEnter(LandmarkStateMachineBase prevState);

    protected abstract void onExit(LandmarkStateMachineBase nextState);

    public abstract void handleLocation(Position currentPosition);

    protected abstract LandmarkStateMachineBase doHandleLocation(Position currentPosition);

    protected void moveToState(LandmarkStateMachineBase nextStateToGo) {
        // Transitions compare classes, not instances, so returning a different object of the same
        // state class counts as staying put and runs no hooks.
        if (this.getClass() != nextStateToGo.getClass()) {
            // Update nextState to prev state and current state to be next state
            stateMachineHandler.setPreviousState();
            // Order matters here: setPreviousState runs first, then the old state's onExit, then
            // the new state's onEnter, and only after that setCurrentLandmarkEventState. The hooks
            // therefore run before the handler's current state is switched.
            onExit(nextStateToGo);
            nextStateToGo.onEnter(this);
            stateMachineHandler.setCurrentLandmarkEventState(nextStateToGo);
        }
    }

    protected void setLandmarkEventTypeStateToMaxValues(LandmarkAlertType alertType) {
        stateMachineHandler.setLandmarkEventTypeStateToMaxValues(alertType);
    }


    protected Position getMyCurrentPosition() {
        return stateMachineHandler.getCurrentPosition();
    }

    protected void checkEventTypeStateAndNotify(LandmarkAlertType alertType) {
        stateMachineHandler.checkEventTypeStateAndNotify(alertType);
    }

    /**
     * Appends the landmark name and the handler's current position to every message and logs it at
     * WARNING level, so it needs init to have run.
     */
    protected void log(String msg) {
        Logger.log(LOG_TAG,
                String.format(Locale.ENGLISH, "%s[%s] [%s]", msg, thisLandmark.getName(), getMyCurrentPosition().toString()),
                Logger.WARNING);
    }
}
