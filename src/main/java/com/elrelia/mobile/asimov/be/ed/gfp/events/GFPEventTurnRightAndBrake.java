/*
 * Validates a right turn made while braking. It sets its own event types and zero thresholds,
 * relies on the base GFPEvent threshold getters, and accepts an event only if the shared checks,
 * the default minimum duration and the cornering confidence minimum all pass.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventTurnRightAndBrake extends GFPEvent
{

    public GFPEventTurnRightAndBrake(GFPConfiguration gfpConfiguration, CoreParams coreParams)
    {
        super(gfpConfiguration, coreParams);
        reset();

        // BRAKE_IN_TURN4 is set for green and BRAKE_IN_TURN for yellow and red.
        greenType = DrivingEventType.BRAKE_IN_TURN4;
        yellowRedType = DrivingEventType.BRAKE_IN_TURN;
        collisionSuspectEventThreshold = 0;
        greenThresholdX = yellowThresholdX = redThresholdX = 0;
        greenThresholdY = yellowThresholdY = redThresholdY = 0;

        wdt = 0;
    }

    @Override
    public boolean validateEvent()
    {
        // The first failure returns at once, so validationText explains only that check.
        if (!validateEventCommon())
        {
            return false;
        }

        // The minimum is in seconds and eventDuration in milliseconds: with 1.5, a 1200 ms event
        // fails.
        if (eventDuration < coreParams.getMinimumEventsDurationDefault() * 1000)
        {
            validationText = String.format(Locale.ENGLISH, "Valid:False, Duration < %.2f, duration: %.2f", coreParams.getMinimumEventsDurationDefault(), eventDuration / 1000.0);
            return false;
        }

        if (eventConfidence < coreParams.getMinimumConfidenceForCornering())
        {
            validationText = String.format(Locale.ENGLISH, "Valid:False, event confidence < %.2f, confidence: %.2f", coreParams.getMinimumConfidenceForCornering(), eventConfidence);
            return false;
        }

        validationText = "Valid:True";
        return true;
    }
}
