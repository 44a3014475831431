/*
 * Event for accelerating out of a right turn: a GREEN severity reports ACCELERATE_OUT_TURN4,
 * YELLOW and RED report ACCELERATE_OUT_TURN. The base class analysis is reused, and validateEvent
 * adds a minimum duration and a cornering confidence check to the common ones.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventAccelerateOutOfRightTurn extends GFPEvent {

  public GFPEventAccelerateOutOfRightTurn(
      final GFPConfiguration gfpConfiguration, final CoreParams coreParams) {
    super(gfpConfiguration, coreParams);
    // reset precedes the assignments below; the thresholds stay 0 until setThresholds, and at 0
    // any positive maxForce under a nonzero GPS force is rated RED.
    reset();
    greenType = DrivingEventType.ACCELERATE_OUT_TURN4;
    yellowRedType = DrivingEventType.ACCELERATE_OUT_TURN;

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

    // The seconds minimum is scaled by 1000.0 to match eventDuration in milliseconds;
    // eventConfidence is compared as the 0..100 score from calculateConfidence.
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
