/*
 * Detects a lane change as two lateral swings close together in time. detectFirstHalfEvent screens
 * a candidate swing and, if it passes, copies it into the nested firstHalfLaneHandlingEvent.
 * isEventDetected then screens a later swing against that stored half: the window is the time
 * since the first half's eventTimestamp, the gyro sums must have opposite signs, and the force
 * vectors must be far enough apart in angle. On success the second half is copied into this
 * object, and severity and Y force use the larger maxForce of the two halves.
 * isInLaneHandlingEvent tells callers whether the window opened by the first half is still
 * running.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventLaneHandling extends GFPEvent
{

    /**
     * Holds the accepted first swing. As a non-static inner class, each instance belongs to one
     * GFPEventLaneHandling, which reads its maxForce, maxForceVector, gyroForceYSum and
     * eventTimestamp while judging the second swing.
     */
    public class FirstHalfLaneHandlingEvent extends GFPEvent
    {
        public FirstHalfLaneHandlingEvent(GFPConfiguration gfpConfiguration, CoreParams coreParams)
        {
            super(gfpConfiguration, coreParams);
            reset();
            greenType = yellowRedType = DrivingEventType.LANE_CHANGE;
            collisionSuspectEventThreshold = 0;
            greenThresholdX = yellowThresholdX = redThresholdX = 0;
            greenThresholdY = yellowThresholdY = redThresholdY = 0;
            wdt = 0;
        }

        /**
         * These getters read only the Y thresholds, so the first half is graded on lateral force;
         * detectFirstHalfEvent uses getYellowThreshold as its entry bar.
         */
        @Override
        public double getGreenThreshold()
        {
            return greenThresholdY;
        }

        @Override
        public double getRedThreshold()
        {
            return redThresholdY;
        }

        @Override
        public double getYellowThreshold()
        {
            return yellowThresholdY;
        }

        /**
         * Accepts without checks; first halves are screened in detectFirstHalfEvent before
         * updateFromEventState copies a state in.
         */
        @Override
        public boolean validateEvent()
        {
            return true;
        }
    }

    private final double MIN_Y_FORCE_FOR_FIRST_HALF = 20;
    private final double MIN_Y_FORCE_FOR_SECOND_HALF = 15;
    private final double MIN_ANGLE_BETWEEN_EVENTS = 115;
    /**
     * Written only by detectFirstHalfEvent and read by every second-half check, so accepting a new
     * first half moves the reference point for the window, angle and sign tests.
     */
    public FirstHalfLaneHandlingEvent firstHalfLaneHandlingEvent;
    /**
     * Milliseconds from the first half's eventTimestamp to the accepted second half. It is set in
     * isEventDetected and used by validateEvent instead of eventDuration, so the minimum duration
     * covers both halves.
     */
    long overallEventDuration = 0;

    public GFPEventLaneHandling(GFPConfiguration gfpConfiguration, CoreParams coreParams)
    {
        super(gfpConfiguration, coreParams);
        firstHalfLaneHandlingEvent = new FirstHalfLaneHandlingEvent(gfpConfiguration, coreParams);
        reset();
        greenType = yellowRedType = DrivingEventType.LANE_CHANGE;
        collisionSuspectEventThreshold = 0;
        greenThresholdX = yellowThresholdX = redThresholdX = 0;
        greenThresholdY = yellowThresholdY = redThresholdY = 0;
        wdt = 0;
    }

    @Override
    void calculateAxisForces()
    {
        maxForceX = 0;
        maxForceY = Math.max(maxForce, firstHalfLaneHandlingEvent.maxForce);
    }

    @Override
    void calculateConfidence()
    {
        // Confidence is a fixed 80, so the confidence check in validateEvent gives the same result
        // for every lane change and depends only on the configured minimum.
        eventConfidence = 80;
    }

    @Override
    void calculateSeverity()
    {
        // The comparisons are strictly greater-than. With yellow 25 and red 35, a peak of 30 gives
        // YELLOW, and a peak of exactly 35 also gives YELLOW, not RED.
        double maxForce = Math.max(this.maxForce, firstHalfLaneHandlingEvent.maxForce);

        if (maxForce > getRedThreshold())
        {
            severity = DrivingEventSeverity.RED;
        }
        else if (maxForce > getYellowThreshold())
        {
            severity = DrivingEventSeverity.YELLOW;
        }
        else if (maxForce > getGreenThreshold())
        {
            severity = DrivingEventSeverity.GREEN;
        }
        else
        {
            severity = DrivingEventSeverity.NONE;
        }
    }

    public boolean detectFirstHalfEvent(DrivingEventState eventState)
    {
        // Any failed check returns false and leaves the stored first half unchanged.
        if (eventState.maxForce < firstHalfLaneHandlingEvent.getYellowThreshold())
        {
            return false;
        }

        // A swing that lasts longer than the first half's wdt is rejected before any averaging is
        // done.
        if (eventState.eventDuration > firstHalfLaneHandlingEvent.wdt)
        {
            return false;
        }

        // Dividing each sum by the duration in seconds gives an average rate: a gyroForceYSum of
        // 30 over 1500 ms yields 30 / 1.5 = 20.
        double gyroForceY = eventState.gyroForceYSum / (eventState.eventDuration / 1000.0);
        double nonHorizontalRotation = eventState.nonHorizontalRotationSum / (eventState.eventDuration / 1000.0);

        if (Math.abs(gyroForceY) < coreParams.getMinimumYForceForFirstHalfLaneHandling())
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation first half failed on |gyroForceY| < " + coreParams.getMinimumYForceForFirstHalfLaneHandling() + ", gyroForceY: " + gyroForceY + ", nonHorizontalRotation: " + nonHorizontalRotation + ", duration: " + eventState.eventDuration / 1000.0 + ", speedStart: " + eventState.speedStart + ", maxForce: " + eventState.maxForce + ", maxVerticalForce: " + eventState.maxVerticalForce + ", absForce: " + eventState.maxAbsKinematicForce, Logger.INFO);
            return false;
        }

        // Rejects swings whose vertical peak is greater than their horizontal peak.
        if (eventState.maxVerticalForce > eventState.maxForce)
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation first half failed on Vertical force > Horizontal force, duration: " + eventState.eventDuration + ", speedStart: " + eventState.speedStart + ", maxForce: " + eventState.maxForce + ", maxVerticalForce: " + eventState.maxVerticalForce + ", absForce: " + eventState.maxAbsKinematicForce);
            return false;
        }


        // This is the only place where the stored first half is replaced.
        firstHalfLaneHandlingEvent.updateFromEventState(eventState);

        return true;
    }

    @Override
    public double getGreenThreshold()
    {
        // The second half's green bar is a fixed 17, not greenThresholdY, and isEventDetected uses
        // it as the minimum peak for a second swing.
        return 17;
    }

    @Override
    public double getRedThreshold()
    {
        return redThresholdY;
    }

    @Override
    public double getYellowThreshold()
    {
        return yellowThresholdY;
    }

    public boolean isEventDetected(DrivingEventState eventState, long timestamp)
    {
        // The window is measured from the first half's start, not from the start of this state.
        // For example, a first half at 10000 and a timestamp of 12500 give 2500 ms, which is
        // rejected when wdt is below that.
        long eventDuration = timestamp - firstHalfLaneHandlingEvent.eventTimestamp;
        if (eventDuration > wdt)
        {
            return false;
        }
        if (eventState.maxForce < getGreenThreshold())
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation failed on maxForce < 2nd half threshold, maxForce: " + eventState.maxForce, Logger.INFO);
            return false;
        }


        // Averaged over the second half's own eventDuration, unlike the window above, which spans
        // both halves.
        double gyroForceY = eventState.gyroForceYSum / (eventState.eventDuration / 1000.0);

        if (Math.abs(gyroForceY) < coreParams.getMinimumYForceForSecondHalfLaneHandling())
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation failed on |gyroForceY| < " + coreParams.getMinimumYForceForSecondHalfLaneHandling() + ", gyroForceY: " + gyroForceY, Logger.INFO);
            return false;
        }

        // The minimum angle between the two peak force vectors comes from coreParams.
        double angleBetweenEvents = eventState.maxForceVector.getAngleTo(firstHalfLaneHandlingEvent.maxForceVector);
        if (angleBetweenEvents < coreParams.getMinimumAngleBetweenEventsLaneHandling())
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation failed on angle between first and second half < " + coreParams.getMinimumAngleBetweenEventsLaneHandling() + ", angle: " + angleBetweenEvents, Logger.INFO);
            return false;
        }

        // A positive product means both gyro sums have the same sign, so the rotation did not
        // reverse. A zero sum in either half gives a zero product and passes.
        if (firstHalfLaneHandlingEvent.gyroForceYSum * eventState.gyroForceYSum > 0)
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation failed on gyroForceYSum in both events have the same sign, first half gyroForceYSum: " + firstHalfLaneHandlingEvent.gyroForceYSum + ", second half gyroForceYSum: " + eventState.gyroForceYSum, Logger.INFO);
            return false;
        }

        if (eventState.maxVerticalForce > eventState.maxForce)
        {
            Logger.log(gfpConfiguration.getGfpTag(), "Lane handling validation failed on Vertical force > Horizontal force, duration: " + eventState.eventDuration + ", speedStart: " + eventState.speedStart + ", maxForce: " + eventState.maxForce + ", maxVerticalForce: " + eventState.maxVerticalForce + ", absForce: " + eventState.maxAbsKinematicForce);
            return false;
        }

        // Stored before updateFromEventState so that validateEvent later judges the full span of
        // both halves.
        overallEventDuration = eventDuration;
        updateFromEventState(eventState);
        Logger.log(gfpConfiguration.getGfpTag(), "Lane handling event detected, duration: (" + firstHalfLaneHandlingEvent.eventDuration + "," + eventDuration + "), maxForce: (" + firstHalfLaneHandlingEvent.maxForce + "," + maxForce + "), angleBetweenEvents: " + angleBetweenEvents, Logger.INFO);
        return true;
    }

    public boolean isInLaneHandlingEvent(long timestamp)
    {
        // Strict less-than here, against greater-than in isEventDetected: at exactly wdt ms this
        // returns false while isEventDetected still accepts.
        long eventDuration = timestamp - firstHalfLaneHandlingEvent.eventTimestamp;
        return eventDuration < wdt;
    }

    @Override
    public boolean validateEvent()
    {
        // Checks stop at the first failure, so validationText records only that reason.
        if (!validateEventCommon())
        {
            return false;
        }

        // The configured minimum is in seconds and overallEventDuration in milliseconds, so 1.5
        // becomes 1500. Locale.ENGLISH keeps a dot as the decimal separator in validationText.
        if (overallEventDuration < coreParams.getMinimumEventDurationLaneHandling() * 1000)
        {
            validationText = String.format(Locale.ENGLISH, "Valid:False, Duration < %.2f, duration: %.2f", coreParams.getMinimumEventDurationLaneHandling(), overallEventDuration / 1000.0);
            return false;
        }

        if (maxSpeed < coreParams.getMinimumMaxSpeedForLaneHandling())
        {
            validationText = String.format(Locale.ENGLISH, "Valid:False, maxSpeed < %.2f, maxSpeed: %.2f, duration: %.2f", coreParams.getMinimumMaxSpeedForLaneHandling(), maxSpeed, overallEventDuration / 1000.0);
            return false;
        }

        if (eventConfidence < coreParams.getMinimumConfidenceForLaneHandling())
        {
            validationText = String.format(Locale.ENGLISH, "Valid:False, event confidence < %.2f, confidence: %.2f", coreParams.getMinimumConfidenceForLaneHandling(), eventConfidence);
            return false;
        }

        validationText = "Valid:True";
        return true;
    }
}
