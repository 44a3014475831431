/*
 * Holds a set of thresholds, all stored as doubles and named after event start and end forces,
 * angles, durations, speeds, heading changes, confidences and ratios, with no behaviour beyond
 * storing, copying and printing them. Values come from the no-argument constructor's defaults or
 * the full constructor, and can then be changed by copy from another instance or by the setters.
 * clone and copy both duplicate all 29 fields, and because every field is a primitive the result
 * shares no state with its source. getMinimumEventDuration is the only method that derives a
 * value; each other getter returns its field unchanged.
 */
package com.elrelia.mobile.asimov.database;

import com.google.firebase.database.annotations.NotNull;

public class CoreParams implements Cloneable {
    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without the accessors, as copy does with its argument.
     */
    double absForceToEndEvent;
    double absForceToStartEvent;
    /**
     * coreParamsID is a double, defaults to 0.0 and has no setter, so after construction it
     * changes only through copy.
     */
    double coreParamsID;
    double forceAngleToEndEvent;
    double forceToEndEvent;
    double forceToStartEvent;
    double laneHandlingForceAngleToEndEvent;
    double laneHandlingForceToStartEvent;
    /**
     * maxEventDuration defaults to 30.0 and, unlike the minimum durations below, does not feed
     * getMinimumEventDuration.
     */
    double maxEventDuration;
    double minimumAngleBetweenEventsLaneHandling;
    /**
     * The four confidence minimums all default to 80.0 and are independent, so changing one leaves
     * the others untouched.
     */
    double minimumConfidenceForAccelerating;
    double minimumConfidenceForBraking;
    double minimumConfidenceForCornering;
    double minimumConfidenceForLaneHandling;
    /**
     * Of the three duration minimums, only the braking one and the default one are combined by
     * getMinimumEventDuration; the lane handling one is returned only by its own getter.
     */
    double minimumEventDurationBraking;
    double minimumEventDurationLaneHandling;
    double minimumEventsDurationDefault;
    double minimumHeadingChangeForComboEvents;
    double minimumHeadingChangeForTurning;
    double minimumMaxSpeedForAccelerating;
    double minimumMaxSpeedForLaneHandling;
    double minimumSpeedChangeForAccelerating;
    double minimumSpeedChangeForBraking;
    double minimumSpeedForSafetyEvent;
    /**
     * minimumTimeBetweenSameEvents defaults to 5.0, the same value as minimumSpeedChangeForBraking
     * and minimumSpeedForSafetyEvent.
     */
    double minimumTimeBetweenSameEvents;
    double minimumYForceForFirstHalfLaneHandling;
    double minimumYForceForSecondHalfLaneHandling;
    /**
     * The two ratio fields keep their leading capital letter, and their getters, setters,
     * constructor parameters and toString keys use the same spelling.
     */
    double X2YRatioForComboEvents;
    double Y2XRatioForComboEvents;

    /**
     * Fills every field with a fixed default, so a new instance is usable without any setter call;
     * these are also the values a caller gets if it never applies a stored configuration.
     */
    public CoreParams() {
        // The literal 13.0E-02 evaluates to 0.13, and toString prints it as 0.13.
        this.absForceToEndEvent = 13.0E-02d;
        this.absForceToStartEvent = 0.2d;
        this.coreParamsID = 0.0d;
        this.forceAngleToEndEvent = 125.0d;
        this.forceToEndEvent = 18.0d;
        this.forceToStartEvent = 22.0d;
        this.laneHandlingForceAngleToEndEvent = 90.0d;
        this.laneHandlingForceToStartEvent = 19.0d;
        this.maxEventDuration = 30.0d;
        this.minimumAngleBetweenEventsLaneHandling = 11.0d;
        this.minimumConfidenceForAccelerating = 80.0d;
        this.minimumConfidenceForBraking = 80.0d;
        this.minimumConfidenceForCornering = 80.0d;
        this.minimumConfidenceForLaneHandling = 80.0d;
        this.minimumEventDurationBraking = 0.8d;
        this.minimumEventDurationLaneHandling = 0.8d;
        this.minimumEventsDurationDefault = 1.0d;
        this.minimumHeadingChangeForComboEvents = 15.0d;
        this.minimumHeadingChangeForTurning = 15.0d;
        this.minimumMaxSpeedForAccelerating = 15.0d;
        this.minimumMaxSpeedForLaneHandling = 15.0d;
        this.minimumSpeedChangeForAccelerating = 9.0d;
        this.minimumSpeedChangeForBraking = 5.0d;
        this.minimumSpeedForSafetyEvent = 5.0d;
        this.minimumTimeBetweenSameEvents = 5.0d;
        this.minimumYForceForFirstHalfLaneHandling = 20.0d;
        this.minimumYForceForSecondHalfLaneHandling = 15.0d;
        this.X2YRatioForComboEvents = 2.0d;
        this.Y2XRatioForComboEvents = 4.0d;
    }

    /**
     * The parameter order differs from the field declaration order, and all 29 parameters are
     * doubles, so a swapped argument still compiles; check any call against the assignments below
     * rather than against the field list.
     */
    public CoreParams(double forceToStartEvent, double laneHandlingForceToStartEvent, double forceToEndEvent, double absForceToStartEvent, double absForceToEndEvent,
                      double maxEventDuration, double forceAngleToEndEvent, double laneHandlingForceAngleToEndEvent, double minimumEventDurationBraking,
                      double minimumEventsDurationDefault, double minimumEventDurationLaneHandling, double minimumHeadingChangeForTurning, double minimumHeadingChangeForComboEvents, double minimumSpeedChangeForAccelerating, double minimumSpeedChangeForBraking, double X2YRatioForComboEvents,
                      double Y2XRatioForComboEvents, double minimumMaxSpeedForAccelerating, double minimumMaxSpeedForLaneHandling, double minimumSpeedForSafetyEvent, double minimumConfidenceForCornering,
                      double minimumConfidenceForBraking, double minimumConfidenceForAccelerating, double minimumConfidenceForLaneHandling, double minimumYForceForFirstHalfLaneHandling, double minimumYForceForSecondHalfLaneHandling,
                      double minimumAngleBetweenEventsLaneHandling, double minimumTimeBetweenSameEvents, double coreParamsID) {
        this.forceToStartEvent = forceToStartEvent;
        this.laneHandlingForceToStartEvent = laneHandlingForceToStartEvent;
        this.forceToEndEvent = forceToEndEvent;
        this.absForceToStartEvent = absForceToStartEvent;
        this.absForceToEndEvent = absForceToEndEvent;
        this.maxEventDuration = maxEventDuration;
        this.forceAngleToEndEvent = forceAngleToEndEvent;
        this.laneHandlingForceAngleToEndEvent = laneHandlingForceAngleToEndEvent;
        this.minimumEventDurationBraking = minimumEventDurationBraking;
        this.minimumEventsDurationDefault = minimumEventsDurationDefault;
        this.minimumEventDurationLaneHandling = minimumEventDurationLaneHandling;
        this.minimumHeadingChangeForTurning = minimumHeadingChangeForTurning;
        this.minimumHeadingChangeForComboEvents = minimumHeadingChangeForComboEvents;
        this.minimumSpeedChangeForAccelerating = minimumSpeedChangeForAccelerating;
        this.minimumSpeedChangeForBraking = minimumSpeedChangeForBraking;
        this.X2YRatioForComboEvents = X2YRatioForComboEvents;
        this.Y2XRatioForComboEvents = Y2XRatioForComboEvents;
        this.minimumMaxSpeedForAccelerating = minimumMaxSpeedForAccelerating;
        this.minimumMaxSpeedForLaneHandling = minimumMaxSpeedForLaneHandling;
        this.minimumSpeedForSafetyEvent = minimumSpeedForSafetyEvent;
        this.minimumConfidenceForCornering = minimumConfidenceForCornering;
        this.minimumConfidenceForBraking = minimumConfidenceForBraking;
        this.minimumConfidenceForAccelerating = minimumConfidenceForAccelerating;
        this.minimumConfidenceForLaneHandling = minimumConfidenceForLaneHandling;
        this.minimumYForceForFirstHalfLaneHandling = minimumYForceForFirstHalfLaneHandling;
        this.minimumYForceForSecondHalfLaneHandling = minimumYForceForSecondHalfLaneHandling;
        this.minimumAngleBetweenEventsLaneHandling = minimumAngleBetweenEventsLaneHandling;
        this.minimumTimeBetweenSameEvents = minimumTimeBetweenSameEvents;
        // coreParamsID is the last parameter, while it is the third field declared and the third
        // value printed by toString.
        this.coreParamsID = coreParamsID;
    }

    /**
     * Because the class implements Cloneable, Object.clone makes a field-by-field copy and does
     * not throw in practice; callers must cast the result to CoreParams.
     */
    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Overwrites all 29 fields, coreParamsID included, with the argument's values, so afterwards
     * this instance matches the argument exactly; a null argument throws NullPointerException at
     * the first assignment, before anything is changed, and copying an instance onto itself leaves
     * it unchanged.
     */
    public void copy(CoreParams coreParams) {
        this.forceToStartEvent = coreParams.forceToStartEvent;
        this.laneHandlingForceToStartEvent = coreParams.laneHandlingForceToStartEvent;
        this.forceToEndEvent = coreParams.forceToEndEvent;
        this.absForceToStartEvent = coreParams.absForceToStartEvent;
        this.absForceToEndEvent = coreParams.absForceToEndEvent;
        this.maxEventDuration = coreParams.maxEventDuration;
        this.forceAngleToEndEvent = coreParams.forceAngleToEndEvent;
        this.laneHandlingForceAngleToEndEvent = coreParams.laneHandlingForceAngleToEndEvent;
        this.minimumEventDurationBraking = coreParams.minimumEventDurationBraking;
        this.minimumEventsDurationDefault = coreParams.minimumEventsDurationDefault;
        this.minimumEventDurationLaneHandling = coreParams.minimumEventDurationLaneHandling;
        this.minimumHeadingChangeForTurning = coreParams.minimumHeadingChangeForTurning;
        this.minimumHeadingChangeForComboEvents = coreParams.minimumHeadingChangeForComboEvents;
        this.minimumSpeedChangeForAccelerating = coreParams.minimumSpeedChangeForAccelerating;
        this.minimumSpeedChangeForBraking = coreParams.minimumSpeedChangeForBraking;
        this.X2YRatioForComboEvents = coreParams.X2YRatioForComboEvents;
        this.Y2XRatioForComboEvents = coreParams.Y2XRatioForComboEvents;
        this.minimumMaxSpeedForAccelerating = coreParams.minimumMaxSpeedForAccelerating;
        this.minimumMaxSpeedForLaneHandling = coreParams.minimumMaxSpeedForLaneHandling;
        this.minimumSpeedForSafetyEvent = coreParams.minimumSpeedForSafetyEvent;
        this.minimumConfidenceForCornering = coreParams.minimumConfidenceForCornering;
        this.minimumConfidenceForBraking = coreParams.minimumConfidenceForBraking;
        this.minimumConfidenceForAccelerating = coreParams.minimumConfidenceForAccelerating;
        this.minimumConfidenceForLaneHandling = coreParams.minimumConfidenceForLaneHandling;
        this.minimumYForceForFirstHalfLaneHandling = coreParams.minimumYForceForFirstHalfLaneHandling;
        this.minimumYForceForSecondHalfLaneHandling = coreParams.minimumYForceForSecondHalfLaneHandling;
        this.minimumAngleBetweenEventsLaneHandling = coreParams.minimumAngleBetweenEventsLaneHandling;
        this.minimumTimeBetweenSameEvents = coreParams.minimumTimeBetweenSameEvents;
        this.coreParamsID = coreParams.coreParamsID;
    }

    /**
     * Each getter from here on returns its field as stored, with no rounding or clamping, except
     * getMinimumEventDuration, which computes its result.
     */
    public double getAbsForceToEndEvent() {
        return this.absForceToEndEvent;
    }

    public double getAbsForceToStartEvent() {
        return this.absForceToStartEvent;
    }

    /**
     * Returns 0.0 for instances made with the no-argument constructor, since that constructor sets
     * no other id.
     */
    public double getCoreParamsID() {
        return this.coreParamsID;
    }

    public double getForceAngleToEndEvent() {
        return this.forceAngleToEndEvent;
    }

    public double getForceToEndEvent() {
        return this.forceToEndEvent;
    }

    public double getForceToStartEvent() {
        return this.forceToStartEvent;
    }

    public double getLaneHandlingForceAngleToEndEvent() {
        return this.laneHandlingForceAngleToEndEvent;
    }

    public double getLaneHandlingForceToStartEvent() {
        return this.laneHandlingForceToStartEvent;
    }

    /**
     * Returns 30.0 by default; no method compares it with the minimum durations, so nothing keeps
     * it above them.
     */
    public double getMaxEventDuration() {
        return this.maxEventDuration;
    }

    public double getMinimumAngleBetweenEventsLaneHandling() {
        return this.minimumAngleBetweenEventsLaneHandling;
    }

    public double getMinimumConfidenceForAccelerating() {
        return this.minimumConfidenceForAccelerating;
    }

    public double getMinimumConfidenceForBraking() {
        return this.minimumConfidenceForBraking;
    }

    public double getMinimumConfidenceForCornering() {
        return this.minimumConfidenceForCornering;
    }

    public double getMinimumConfidenceForLaneHandling() {
        return this.minimumConfidenceForLaneHandling;
    }

    /**
     * Returns the smaller of the braking and default minimum durations: with the defaults 0.8 and
     * 1.0 it returns 0.8, and after setMinimumEventDurationBraking(1.5) it returns 1.0;
     * minimumEventDurationLaneHandling is not considered.
     */
    public double getMinimumEventDuration() {
        return Math.min(this.minimumEventDurationBraking, this.minimumEventsDurationDefault);
    }

    /**
     * Returns the raw braking minimum, which can be larger than what getMinimumEventDuration
     * reports when the default duration is smaller.
     */
    public double getMinimumEventDurationBraking() {
        return this.minimumEventDurationBraking;
    }

    public double getMinimumEventDurationLaneHandling() {
        return this.minimumEventDurationLaneHandling;
    }

    /**
     * The field name has the plural "Events" while its braking and lane handling siblings use
     * "Event", and its getter and setter keep that spelling.
     */
    public double getMinimumEventsDurationDefault() {
        return this.minimumEventsDurationDefault;
    }

    public double getMinimumHeadingChangeForComboEvents() {
        return this.minimumHeadingChangeForComboEvents;
    }

    public double getMinimumHeadingChangeForTurning() {
        return this.minimumHeadingChangeForTurning;
    }

    public double getMinimumMaxSpeedForAccelerating() {
        return this.minimumMaxSpeedForAccelerating;
    }

    public double getMinimumMaxSpeedForLaneHandling() {
        return this.minimumMaxSpeedForLaneHandling;
    }

    public double getMinimumSpeedChangeForAccelerating() {
        return this.minimumSpeedChangeForAccelerating;
    }

    public double getMinimumSpeedChangeForBraking() {
        return this.minimumSpeedChangeForBraking;
    }

    public double getMinimumSpeedForSafetyEvent() {
        return this.minimumSpeedForSafetyEvent;
    }

    public double getMinimumTimeBetweenSameEvents() {
        return this.minimumTimeBetweenSameEvents;
    }

    public double getMinimumYForceForFirstHalfLaneHandling() {
        return this.minimumYForceForFirstHalfLaneHandling;
    }

    public double getMinimumYForceForSecondHalfLaneHandling() {
        return this.minimumYForceForSecondHalfLaneHandling;
    }

    /**
     * Returns 2.0 by default; its counterpart getY2XRatioForComboEvents defaults to 4.0, and the
     * two are stored separately, so neither is computed from the other.
     */
    public double getX2YRatioForComboEvents() {
        return this.X2YRatioForComboEvents;
    }

    public double getY2XRatioForComboEvents() {
        return this.Y2XRatioForComboEvents;
    }

    /**
     * Setters store the argument as given with no range check, so negative values, zero or NaN are
     * accepted and appear unchanged in the getters and toString.
     */
    public void setAbsForceToEndEvent(double absForceToEndEvent) {
        this.absForceToEndEvent = absForceToEndEvent;
    }

    public void setAbsForceToStartEvent(double absForceToStartEvent) {
        this.absForceToStartEvent = absForceToStartEvent;
    }

    public void setForceAngleToEndEvent(double forceAngleToEndEvent) {
        this.forceAngleToEndEvent = forceAngleToEndEvent;
    }

    public void setForceToEndEvent(double forceToEndEvent) {
        this.forceToEndEvent = forceToEndEvent;
    }

    public void setForceToStartEvent(double forceToStartEvent) {
        this.forceToStartEvent = forceToStartEvent;
    }

    public void setLaneHandlingForceAngleToEndEvent(double laneHandlingForceAngleToEndEvent) {
        this.laneHandlingForceAngleToEndEvent = laneHandlingForceAngleToEndEvent;
    }

    public void setLaneHandlingForceToStartEvent(double laneHandlingForceToStartEvent) {
        this.laneHandlingForceToStartEvent = laneHandlingForceToStartEvent;
    }

    public void setMaxEventDuration(double maxEventDuration) {
        this.maxEventDuration = maxEventDuration;
    }

    public void setMinimumAngleBetweenEventsLaneHandling(double minimumAngleBetweenEventsLaneHandling) {
        this.minimumAngleBetweenEventsLaneHandling = minimumAngleBetweenEventsLaneHandling;
    }

    public void setMinimumConfidenceForAccelerating(double minimumConfidenceForAccelerating) {
        this.minimumConfidenceForAccelerating = minimumConfidenceForAccelerating;
    }

    public void setMinimumConfidenceForBraking(double minimumConfidenceForBraking) {
        this.minimumConfidenceForBraking = minimumConfidenceForBraking;
    }

    public void setMinimumConfidenceForCornering(double minimumConfidenceForCornering) {
        this.minimumConfidenceForCornering = minimumConfidenceForCornering;
    }

    public void setMinimumConfidenceForLaneHandling(double minimumConfidenceForLaneHandling) {
        this.minimumConfidenceForLaneHandling = minimumConfidenceForLaneHandling;
    }

    /**
     * Changing this value or the default duration can change what getMinimumEventDuration returns,
     * since that method takes the smaller of the two.
     */
    public void setMinimumEventDurationBraking(double minimumEventDurationBraking) {
        this.minimumEventDurationBraking = minimumEventDurationBraking;
    }

    /**
     * Unlike the braking and default durations, this value has no effect on
     * getMinimumEventDuration.
     */
    public void setMinimumEventDurationLaneHandling(double minimumEventDurationLaneHandling) {
        this.minimumEventDurationLaneHandling = minimumEventDurationLaneHandling;
    }

    /**
     * With the defaults, lowering this below 0.8 makes getMinimumEventDuration return the new
     * value, for example 0.5.
     */
    public void setMinimumEventsDurationDefault(double minimumEventsDurationDefault) {
        this.minimumEventsDurationDefault = minimumEventsDurationDefault;
    }

    public void setMinimumHeadingChangeForComboEvents(double minimumHeadingChangeForComboEvents) {
        this.minimumHeadingChangeForComboEvents = minimumHeadingChangeForComboEvents;
    }

    public void setMinimumHeadingChangeForTurning(double minimumHeadingChangeForTurning) {
        this.minimumHeadingChangeForTurning = minimumHeadingChangeForTurning;
    }

    public void setMinimumMaxSpeedForAccelerating(double minimumMaxSpeedForAccelerating) {
        this.minimumMaxSpeedForAccelerating = minimumMaxSpeedForAccelerating;
    }

    public void setMinimumMaxSpeedForLaneHandling(double minimumMaxSpeedForLaneHandling) {
        this.minimumMaxSpeedForLaneHandling = minimumMaxSpeedForLaneHandling;
    }

    public void setMinimumSpeedChangeForAccelerating(double minimumSpeedChangeForAccelerating) {
        this.minimumSpeedChangeForAccelerating = minimumSpeedChangeForAccelerating;
    }

    public void setMinimumSpeedChangeForBraking(double minimumSpeedChangeForBraking) {
        this.minimumSpeedChangeForBraking = minimumSpeedChangeForBraking;
    }

    public void setMinimumSpeedForSafetyEvent(double minimumSpeedForSafetyEvent) {
        this.minimumSpeedForSafetyEvent = minimumSpeedForSafetyEvent;
    }

    public void setMinimumTimeBetweenSameEvents(double minimumTimeBetweenSameEvents) {
        this.minimumTimeBetweenSameEvents = minimumTimeBetweenSameEvents;
    }

    public void setMinimumYForceForFirstHalfLaneHandling(double minimumYForceForFirstHalfLaneHandling) {
        this.minimumYForceForFirstHalfLaneHandling = minimumYForceForFirstHalfLaneHandling;
    }

    public void setMinimumYForceForSecondHalfLaneHandling(double minimumYForceForSecondHalfLaneHandling) {
        this.minimumYForceForSecondHalfLaneHandling = minimumYForceForSecondHalfLaneHandling;
    }

    /**
     * Like the constructor and copy, these two setters assign to the capitalised field names,
     * which also differ only in the order of X and Y, so a swapped pair is easy to miss.
     */
    public void setX2YRatioForComboEvents(double X2YRatioForComboEvents) {
        this.X2YRatioForComboEvents = X2YRatioForComboEvents;
    }

    public void setY2XRatioForComboEvents(double Y2XRatioForComboEvents) {
        this.Y2XRatioForComboEvents = Y2XRatioForComboEvents;
    }

    /**
     * Lists all 29 fields in their declaration order, each formatted by Java's default
     * double-to-string conversion, so the default instance prints absForceToEndEvent=0.13 and
     * maxEventDuration=30.0.
     */
    @Override
    public String toString() {
        return "CoreParams {absForceToEndEvent=" + this.absForceToEndEvent + ", absForceToStartEvent=" + this.absForceToStartEvent + ", coreParamsID=" + this.coreParamsID + ", forceAngleToEndEvent=" + this.forceAngleToEndEvent + ", forceToEndEvent=" + this.forceToEndEvent + ", forceToStartEvent=" + this.forceToStartEvent + ", laneHandlingForceAngleToEndEvent=" + this.laneHandlingForceAngleToEndEvent + ", laneHandlingForceToStartEvent=" + this.laneHandlingForceToStartEvent + ", maxEventDuration=" + this.maxEventDuration + ", minimumAngleBetweenEventsLaneHandling=" + this.minimumAngleBetweenEventsLaneHandling + ", minimumConfidenceForAccelerating=" + this.minimumConfidenceForAccelerating + ", minimumConfidenceForBraking=" + this.minimumConfidenceForBraking + ", minimumConfidenceForCornering=" + this.minimumConfidenceForCornering + ", minimumConfidenceForLaneHandling=" + this.minimumConfidenceForLaneHandling + ", minimumEventDurationBraking=" + this.minimumEventDurationBraking + ", minimumEventDurationLaneHandling=" + this.minimumEventDurationLaneHandling + ", minimumEventsDurationDefault=" + this.minimumEventsDurationDefault + ", minimumHeadingChangeForComboEvents=" + this.minimumHeadingChangeForComboEvents + ", minimumHeadingChangeForTurning=" + this.minimumHeadingChangeForTurning + ", minimumMaxSpeedForAccelerating=" + this.minimumMaxSpeedForAccelerating + ", minimumMaxSpeedForLaneHandling=" + this.minimumMaxSpeedForLaneHandling + ", minimumSpeedChangeForAccelerating=" + this.minimumSpeedChangeForAccelerating + ", minimumSpeedChangeForBraking=" + this.minimumSpeedChangeForBraking + ", minimumSpeedForSafetyEvent=" + this.minimumSpeedForSafetyEvent + ", minimumTimeBetweenSameEvents=" + this.minimumTimeBetweenSameEvents + ", minimumYForceForFirstHalfLaneHandling=" + this.minimumYForceForFirstHalfLaneHandling + ", minimumYForceForSecondHalfLaneHandling=" + this.minimumYForceForSecondHalfLaneHandling + ", X2YRatioForComboEvents=" + this.X2YRatioForComboEvents + ", Y2XRatioForComboEvents=" + this.Y2XRatioForComboEvents + '}';
    }
}
