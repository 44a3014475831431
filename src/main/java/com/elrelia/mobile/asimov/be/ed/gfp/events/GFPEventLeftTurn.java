/*
 * Grades and validates a left turn on lateral force. The three threshold getters return the Y
 * thresholds, and validateEvent applies the shared checks, then a minimum duration and a minimum
 * cornering confidence, recording the outcome in validationText.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventLeftTurn extends GFPEvent
{

    public GFPEventLeftTurn(GFPConfiguration gfpConfiguration, CoreParams coreParams)
    {
        super(gfpConfiguration, coreParams);
        reset();

        // TURNING2 is set as the green type and TURNING_LEFT for yellow and red. Every threshold
        // and wdt starts at zero, so the getters return zero until the fields are assigned
        // elsewhere.
        greenType = DrivingEventType.TURNING2;
        yellowRedType = DrivingEventType.TURNING_LEFT;
        collisionSuspectEventThreshold = 0;
        greenThresholdX = yellowThresholdX = redThresholdX = 0;
        greenThresholdY = yellowThresholdY = redThresholdY = 0;
        wdt = 0;
    }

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

    @Override
    public boolean validateEvent()
    {
        // Checks stop at the first failure, so validationText names only that reason.
        if (!validateEventCommon())
        {
            return false;
        }

        // The minimum is configured in seconds and eventDuration is in milliseconds. A minimum of
        // 1.5 rejects a 1200 ms event with "Duration < 1.50, duration: 1.20".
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
