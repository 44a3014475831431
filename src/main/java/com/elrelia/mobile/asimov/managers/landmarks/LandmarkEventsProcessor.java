/*
 * Keeps one state-machine handler per landmark id and feeds each new position to them.
 * checkForEvent skips landmarks without alerts. It creates a handler the first time a position
 * falls inside a landmark's outer bounding box, and switches existing handlers active or inactive
 * as positions enter or leave that box. Every stored handler then receives the position. Handlers
 * persist until onStartTrip clears the map, while resetLandmarkEventStates only resets their
 * per-alert play bookkeeping.
 */
package com.elrelia.mobile.asimov.managers.landmarks;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LandmarkEventsProcessor {

    /**
     * Concurrent map keyed by landmark id; entries are added in checkForEvent and removed only by
     * onStartTrip.
     */
    private final ConcurrentHashMap<Integer, LandmarkEventsStateMachineHandler> _landmarkEventsStateMachines = new ConcurrentHashMap<>();

    /**
     * Handlers for landmarks missing from the current list still receive the position; inactive
     * ones only record it.
     */
    private void doHandling(Position currentPosition) {

        for (LandmarkEventsStateMachineHandler landmarkEventStateMachineHandler : _landmarkEventsStateMachines.values()) {
            landmarkEventStateMachineHandler.handleLocation(currentPosition);
        }

    }


    public void checkForEvent(Position newPosition, List<Landmark> existingLandmarkModels) {

        // A null or empty list returns before doHandling, so no handler sees this position at all.
        if (existingLandmarkModels == null || existingLandmarkModels.isEmpty()) {
            return;
        }

        for (Landmark landmark : existingLandmarkModels) {

            // if landmark needs to trigger events
            if (landmark.getAlerts() == null || landmark.getAlerts().isEmpty()) {
                continue;
            }

            LandmarkEventsStateMachineHandler landmarkEventsStateMachine = _landmarkEventsStateMachines.get(landmark.getLandmarkId());

            // A new handler starts active because isActive defaults to true, so no setActive call
            // is needed after creation.
            if (landmark.isInOuterBoundingBox(newPosition)) {

                if (landmarkEventsStateMachine != null) {
                    landmarkEventsStateMachine.setActive(true);
                } else {
                    _landmarkEventsStateMachines.put(landmark.getLandmarkId(), new LandmarkEventsStateMachineHandler(landmark));
                }

            } else {

                // Leaving the box deactivates the handler rather than removing it, which resets
                // its current and previous states to init.
                if (landmarkEventsStateMachine != null) {
                    landmarkEventsStateMachine.setActive(false);
                }
            }
        }

        doHandling(newPosition);
    }

    public void onStartTrip() {
        _landmarkEventsStateMachines.clear();
    }

    public void resetLandmarkEventStates() {

        for (LandmarkEventsStateMachineHandler landmarkEventStateMachineHandler : _landmarkEventsStateMachines.values()) {
            landmarkEventStateMachineHandler.initStates();
        }
    }

}
