/*
 * Collects the measured values of one driving event in a DrivingEventState, which callers fill
 * through the setters and read back through getState, getSeverity and getSpeedLimitType. The
 * constructor builds the state, the descriptor and the pattern map, injects members through the
 * root injector, then calls reset. That reset stamps the event with the injected clock and zeroes
 * every tracked value. calculateBearingChangeThreshold is a separate helper that turns two
 * acceleration readings and a bearing into a capped threshold, scaled by the configured
 * sensitivity.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEvent;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEventData;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.LinkedHashMap;
import java.util.Map;

public class DrivingEventBuilder {
    /**
     * Pureness codes stored in state.pureness; reset restores I_PURENESS_OK, and setEventPureness
     * accepts any int, so only these constants carry a known meaning.
     */
    public static final int I_PURENESS_OK = 0;
    public static final int I_PURENESS_FALSE_EVENT = 1;
    public static final int I_PURENESS_INVALID_POSITION = 2;
    public static final int I_PURENESS_WEAK_MAX_FORCE_VECTOR = 3;
    public static final int I_PURENESS_LARGE_BEARING_CHANGE_INTERNAL = 4;
    public static final int I_PURENESS_LARGE_BEARING_CHANGE_EXTERNAL = 5;
    public static final int I_PURENESS_MANY_MAX_NODES = 6;
    public static final int I_PURENESS_MAX_NODE_IS_VERTICAL = 7;
    public static final int I_PURENESS_LOW_SPEED_CHANGE = 8;
    public static final int I_PURENESS_INVALID_SPEED = 9;
    public static final int I_PURENESS_OUT_OF_CRADLE = 10;
    public static final int I_PURENESS_SHORT_TRIP = 11;
    public static final int I_PURENESS_WEAK_BEARING_VECTOR = 12;
    public static final int I_PURENESS_DURATION_TOO_LONG = 13;
    // This is the pureness index for the bottom line of the
    // detected event.
    public static int i_MinimalPureForceValue = 15;
    /**
     * Divisor in the bearing threshold formula, applied together with PI, the average acceleration
     * and the sensitivity.
     */
    private static final double MS2_TO_ELRELIA_POINTS = 13.251783893985728;
    /**
     * Public and mutable; it scales the numerator of the bearing threshold, so changing it shifts
     * every threshold computed afterwards in proportion.
     */
    public static double MaximalPureSideGRPoints = 10;

    private DrivingEventState state;    // State of the driving event to be saved

    @Inject
    private Now now;                    // Current time

    /**
     * Maps each event type to its accepted sign sequences; the LinkedHashMap keeps them in the
     * order they were put in the constructor.
     */
    private Map<DrivingEventType, String[]> patterns;

    public final static double PI = 3.14159265359;

    private DrivingEventDescriptor descriptor;            // This is the descriptor of event for now

    public DrivingEventBuilder() {
        state = new DrivingEventState();
        descriptor = new DrivingEventDescriptor();
        patterns = new LinkedHashMap<>();
        // Injection must run before reset, because reset reads the injected now; the descriptor
        // must also exist first, since reset cleans it.
        DI.getRootInjector().injectMembers(this);

        reset();

        patterns.put(DrivingEventType.TURN_AND_BRAKE, new String[]{"BRB", "RBR", "BLB", "LBL"});
        patterns.put(DrivingEventType.ACCELERATE_AND_TURN, new String[]{"LFL", "RFR", "FLF", "FRF"});
        patterns.put(DrivingEventType.ACCELERATION_TO_TURN, new String[]{"FL", "FR"});
        patterns.put(DrivingEventType.TURN_AND_ACCELERATION, new String[]{"LF", "RF"});
        patterns.put(DrivingEventType.BRAKE_OUT_TURN, new String[]{"LB", "RB"});
        patterns.put(DrivingEventType.BRAKING_TO_TURN, new String[]{"BL", "BR"});
    }

    /**
     * Calculates the bearing change threshold level according to the configured sensitivity level
     * and acceleration level. The result is capped at 20.
     *
     * @return double bearing_change_threshold
     */
    double calculateBearingChangeThreshold(double accel1, double accel2, double bearing) {
        double accel_g = (accel1 + accel2) / 2;
        // The configured percentage is converted to double before dividing, so 75 gives 0.75
        // rather than integer 0.
        double sensitivity = (double) Configurator.get().getInteger("accelerationSensitivityFactor") / 100;

        double threshold = 0;

        // A zero average or zero sensitivity would divide by zero, so the cap value 20 is used
        // instead. Example: accelerations 2 and 4 average to 3, sensitivity 100 gives 1.0, and
        // bearing 0.1 gives 648 / (3 × PI × 13.2518), about 5.19.
        if ((accel_g != 0) && (sensitivity != 0))
            threshold = (MaximalPureSideGRPoints * 3.6 * bearing * 180) / (accel_g * PI * MS2_TO_ELRELIA_POINTS * sensitivity);
        else
            threshold = 20.0;
        // Only the upper bound is clamped; a negative average acceleration yields a negative
        // threshold.
        if (threshold > 20)
            threshold = 20.0;

        return threshold;
    }

    public DrivingEventSeverity getSeverity() {
        return state.severity;
    }

    public SpeedLimitType getSpeedLimitType() {
        return state.speedLimitType;
    }

    public DrivingEventState getState() {
        return state;
    }

    /**
     * Replaces the state object rather than clearing it, so a reference previously returned by
     * getState keeps the old event's values.
     */
    public void reset() {
        // Reset all the possible data to nothing
        state = new DrivingEventState();

        state.eventTimestamp = now.getTimestamp();
        state.severity = DrivingEventSeverity.NONE;
        state.type = DrivingEventType.UNKNOWN;

        state.maxForce = 0;
        state.maxSlowForce = 0;
        state.maxDynamicForce = 0;
        state.maxDynamicSlowForce = 0;
        state.maxForceVector.reset();
        state.avgForceVector.reset();
        state.maxForceToGravityAngle = 0;

        state.speedStart = 0;
        state.speedEnd = 0;
        state.speedMax = 0;
        state.speedValid = false;

        state.azimuthStart = 0;
        state.azimuthEnd = 0;

        state.bearingStart = 0;
        state.bearingEnd = 0;
        state.validBearingCnt = 0;
        state.maxBearingChange = 0;
        state.maxGravityToSlowGravityAngle = 0;
        state.maxSpeedChange = 0;
        state.bearingVector.reset();

        state.eventDuration = 0;
        state.eventTimestamp = now.getTimestamp();
        // clean empties only the descriptor's node list; its max severity, per-level sign strings
        // and pattern keep their earlier values.
        descriptor.clean();

        state.forceMaxX = 0;
        state.forceMaxY = 0;
        state.forceMaxZ = 0;
        state.forceIntegral = 0;

        state.position = new Position();
        state.endPosition = new Position();

        state.pureness = I_PURENESS_OK;
        state.GPSForceXSum = 0;
        state.GPSForceYSum = 0;
        state.gyroForceYSum = 0;
        state.nonHorizontalRotationSum = 0;
        state.startForceIndicator = 0;

        state.maxForceAngleChange = 0;
        state.maxAbsKinematicForce = 0;
        state.maxHorizontalRotation = 0;
        state.maxVerticalForce = 0;
        state.eventConfidence = 0;
        // Standard gravity in m/s², used as the default gravity magnitude.
        state.absGravity = 9.80665F;
    }

    public void setEventPureness(int iPureness) {
        state.pureness = iPureness;
    }

    public void setIsRepeating(boolean isRepeating) {
        state.isRepeating = isRepeating;
    }

    public void setLandmarkId(int landmarkId) {
        state.landmarkId = landmarkId;
    }

    public void setSeverity(DrivingEventSeverity severity) {
        state.severity = severity;
    }

    public void setSpeedEvent(SpeedEvent speedEvent) {
        // Wraps the speed event's state in a new SpeedEventData; a null speedEvent throws
        // NullPointerException.
        state.speedEvent = new SpeedEventData(speedEvent.state);
    }

    public void setSpeedType(SpeedLimitType speedType) {
        state.speedLimitType = speedType;
    }

    public void setType(DrivingEventType type) {
        state.type = type;
    }
}
