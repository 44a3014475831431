/*
 * Event for accelerating out of a left turn: a GREEN severity reports ACCELERATE_OUT_TURN5, YELLOW
 * and RED report ACCELERATE_OUT_TURN2. Analysis comes from the base class; validation adds a
 * minimum duration and a cornering confidence floor after validateEventCommon.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventAccelerateOutOfLeftTurn extends GFPEvent {

  public GFPEventAccelerateOutOfLeftTurn(
      final GFPConfiguration gfpConfiguration, final CoreParams coreParams) {
    super(gfpConfiguration, coreParams);
    // reset comes first, then the types and zero thresholds; until setThresholds is called, any
    // positive maxForce with a nonzero GPS force exceeds the zero red threshold and rates RED.
    reset();
    greenType = DrivingEventType.ACCELERATE_OUT_TURN5;
    yellowRedType = DrivingEventType.ACCELERATE_OUT_TURN2;

    collisionSuspectEventThreshold = 0;

    // Initialize thresholds to 0.
    // Use derived class to configure event thresholds.
    greenThresholdX = 0;
    yellowThresholdX = 0;
    redThresholdX = 0;

    greenThresholdY = 0;
    yellowThresholdY = 0;
    redThresholdY = 0;
    wdt = 0;
  }

  @Override
  public boolean validateEvent() {
    if (!validateEventCommon()) {
      return false;
    }

    // eventDuration is in milliseconds, so the minimum in seconds is multiplied by 1000.0; the
    // first failing check sets validationText and returns.
    if (eventDuration < coreParams.getMinimumEventsDurationDefault()
        * 1000.0) {
      validationText =
          String
              .format(Locale.ENGLISH, "Valid:False, Duration < %.2f, duration: %.2f",
                  coreParams.getMinimumEventsDurationDefault(),
                  (eventDuration / 1000.0));
      return false;

    }
    if (eventConfidence < coreParams.getMinimumConfidenceForCornering()) {
      validationText =
          String
              .format(Locale.ENGLISH, "Valid:False, event confidence < %.2f, confidence: %.2f",
                  coreParams.getMinimumConfidenceForCornering(),
                  eventConfidence);
      return false;

    }
    validationText = "Valid:True";
    return true;
  }
}
