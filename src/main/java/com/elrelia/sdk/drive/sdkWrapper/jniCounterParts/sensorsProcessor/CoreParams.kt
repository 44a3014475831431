/*
 * Holds the tunable thresholds for event detection as mutable Double properties with built-in
 * defaults, plus an integer coreParamsID. Instances are filled field by field: copy overwrites
 * every property of this object from another instance and leaves that instance unchanged.
 * minimumEventDuration is not stored; it is recomputed from two of the duration fields on each
 * read. toString prints every property followed by that derived value.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor

import kotlin.math.min

class CoreParams() {
    /**
     * Defaults keep each start threshold above its matching end threshold: 22.0 and 19.0 against
     * 18.0 here, and 0.200 against 0.130 for the abs pair below.
     */
    var forceToStartEvent: Double = 22.0
    var laneHandlingForceToStartEvent:Double = 19.0
    var forceToEndEvent: Double = 18.0
    /**
     * Declared without a type, these and the later untyped fields are still Double because of
     * their decimal literals, so assigning an integer literal such as 0 to them would not compile.
     */
    var absForceToStartEvent = 0.200
    var absForceToEndEvent = 0.130
    var maxEventDuration: Double = 30.0
    var forceAngleToEndEvent: Double = 125.0
    var laneHandlingForceAngleToEndEvent: Double = 90.0
    /**
     * Of the three duration minimums, only the braking and default ones feed minimumEventDuration;
     * the lane-handling value does not.
     */
    var minimumEventDurationBraking = 0.8
    var minimumEventsDurationDefault = 1.0
    var minimumEventDurationLaneHandling = 0.8

    var minimumHeadingChangeForTurning: Double = 15.0
    var minimumHeadingChangeForComboEvents = 15.0
    var minimumSpeedChangeForAccelerating: Double = 9.0
    var minimumSpeedChangeForBraking = 5.0
    /**
     * Both ratios are plain Double multipliers with defaults 2.0 and 4.0. They are copied and
     * printed like every other field, and no code here checks them against each other.
     */
    var X2YRatioForComboEvents = 2.0//ratio
    var Y2XRatioForComboEvents = 4.0//ratio

    var minimumMaxSpeedForAccelerating = 15.0
    var minimumMaxSpeedForLaneHandling = 15.0
    var minimumSpeedForSafetyEvent = 5.0
    var minimumConfidenceForCornering : Double = 80.0
    var minimumConfidenceForBraking: Double = 80.0
    var minimumConfidenceForAccelerating: Double = 80.0
    var minimumConfidenceForLaneHandling: Double = 80.0

    var minimumYForceForFirstHalfLaneHandling = 20.0
    var minimumYForceForSecondHalfLaneHandling = 15.0
    var minimumAngleBetweenEventsLaneHandling = 11.0
    var minimumTimeBetweenSameEvents = 5.0
    /**
     * Plain Int with default 0; copy carries it over, so a copied instance reports the same
     * coreParamsID in toString as its source.
     */
    var coreParamsID: Int = 0
    // copy all properties from rhs to this object
    fun copy(rhs: CoreParams) {
        // Assigns in place instead of returning a new object, so references already held to this
        // instance see the new values, and rhs is only read. A new field must be added here and to
        // toString by hand, or it keeps its default after a copy.
        forceToStartEvent = rhs.forceToStartEvent
        laneHandlingForceToStartEvent = rhs.laneHandlingForceToStartEvent
        forceToEndEvent = rhs.forceToEndEvent
        absForceToStartEvent = rhs.absForceToStartEvent
        absForceToEndEvent = rhs.absForceToEndEvent
        maxEventDuration = rhs.maxEventDuration
        forceAngleToEndEvent = rhs.forceAngleToEndEvent
        laneHandlingForceAngleToEndEvent = rhs.laneHandlingForceAngleToEndEvent
        minimumEventDurationBraking = rhs.minimumEventDurationBraking
        minimumEventsDurationDefault = rhs.minimumEventsDurationDefault
        minimumEventDurationLaneHandling = rhs.minimumEventDurationLaneHandling
        minimumHeadingChangeForTurning = rhs.minimumHeadingChangeForTurning
        minimumHeadingChangeForComboEvents = rhs.minimumHeadingChangeForComboEvents
        minimumSpeedChangeForAccelerating = rhs.minimumSpeedChangeForAccelerating
        minimumSpeedChangeForBraking = rhs.minimumSpeedChangeForBraking
        X2YRatioForComboEvents = rhs.X2YRatioForComboEvents
        Y2XRatioForComboEvents = rhs.Y2XRatioForComboEvents
        minimumMaxSpeedForAccelerating = rhs.minimumMaxSpeedForAccelerating
        minimumMaxSpeedForLaneHandling = rhs.minimumMaxSpeedForLaneHandling
        minimumSpeedForSafetyEvent = rhs.minimumSpeedForSafetyEvent
        minimumConfidenceForCornering = rhs.minimumConfidenceForCornering
        minimumConfidenceForBraking = rhs.minimumConfidenceForBraking
        minimumConfidenceForAccelerating = rhs.minimumConfidenceForAccelerating
        minimumConfidenceForLaneHandling = rhs.minimumConfidenceForLaneHandling
        minimumYForceForFirstHalfLaneHandling = rhs.minimumYForceForFirstHalfLaneHandling
        minimumYForceForSecondHalfLaneHandling = rhs.minimumYForceForSecondHalfLaneHandling
        minimumAngleBetweenEventsLaneHandling = rhs.minimumAngleBetweenEventsLaneHandling
        minimumTimeBetweenSameEvents = rhs.minimumTimeBetweenSameEvents
        coreParamsID = rhs.coreParamsID
    }
    /**
     * Smaller of the braking and default durations, recomputed on every read. With the defaults
     * this is min(0.8, 1.0) = 0.8; raising minimumEventDurationBraking to 1.5 would give 1.0.
     */
    val minimumEventDuration: Double
        get() = min(minimumEventDurationBraking, minimumEventsDurationDefault)

    override fun toString(): String {
        // Lists coreParamsID first, then each stored property in declaration order, and ends with
        // the derived minimumEventDuration as computed at the moment of printing.
        return "CoreParams(coreParamsID=$coreParamsID, forceToStartEvent=$forceToStartEvent" +
                ", laneHandlingForceToStartEvent=$laneHandlingForceToStartEvent, forceToEndEvent=$forceToEndEvent" +
                ", absForceToStartEvent=$absForceToStartEvent, absForceToEndEvent=$absForceToEndEvent" +
                ", maxEventDuration=$maxEventDuration, forceAngleToEndEvent=$forceAngleToEndEvent" +
                ", laneHandlingForceAngleToEndEvent=$laneHandlingForceAngleToEndEvent" +
                ", minimumEventDurationBraking=$minimumEventDurationBraking" +
                ", minimumEventsDurationDefault=$minimumEventsDurationDefault" +
                ", minimumEventDurationLaneHandling=$minimumEventDurationLaneHandling" +
                ", minimumHeadingChangeForTurning=$minimumHeadingChangeForTurning" +
                ", minimumHeadingChangeForComboEvents=$minimumHeadingChangeForComboEvents" +
                ", minimumSpeedChangeForAccelerating=$minimumSpeedChangeForAccelerating" +
                ", minimumSpeedChangeForBraking=$minimumSpeedChangeForBraking" +
                ", X2YRatioForComboEvents=$X2YRatioForComboEvents, Y2XRatioForComboEvents=$Y2XRatioForComboEvents" +
                ", minimumMaxSpeedForAccelerating=$minimumMaxSpeedForAccelerating" +
                ", minimumMaxSpeedForLaneHandling=$minimumMaxSpeedForLaneHandling" +
                ", minimumSpeedForSafetyEvent=$minimumSpeedForSafetyEvent" +
                ", minimumConfidenceForCornering=$minimumConfidenceForCornering" +
                ", minimumConfidenceForBraking=$minimumConfidenceForBraking" +
                ", minimumConfidenceForAccelerating=$minimumConfidenceForAccelerating" +
                ", minimumConfidenceForLaneHandling=$minimumConfidenceForLaneHandling" +
                ", minimumYForceForFirstHalfLaneHandling=$minimumYForceForFirstHalfLaneHandling" +
                ", minimumYForceForSecondHalfLaneHandling=$minimumYForceForSecondHalfLaneHandling" +
                ", minimumAngleBetweenEventsLaneHandling=$minimumAngleBetweenEventsLaneHandling" +
                ", minimumTimeBetweenSameEvents=$minimumTimeBetweenSameEvents" +
                ", minimumEventDuration=$minimumEventDuration)"
    }
}
