/*
 * Represents braking out of a left turn: the constructor picks BRAKE_OUT_TURN6 for green and
 * BRAKE_OUT_TURN2 for yellow or red and zeroes the thresholds after reset(). validateEvent runs
 * the shared checks, then the default minimum duration and the cornering confidence minimum; the
 * force, confidence and severity calculations are not overridden here.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventBrakingOutOfLeftTurn extends GFPEvent {

	//#region Constructors
	public GFPEventBrakingOutOfLeftTurn(GFPConfiguration gfpConfiguration, CoreParams coreParams) {
		super(gfpConfiguration, coreParams);
		reset();
		greenType = DrivingEventType.BRAKE_OUT_TURN6;
		yellowRedType = DrivingEventType.BRAKE_OUT_TURN2;
		collisionSuspectEventThreshold = 0.0;
		greenThresholdX = 0.0;
		yellowThresholdX = 0.0;
		redThresholdX = 0.0;
		greenThresholdY = 0.0;
		yellowThresholdY = 0.0;
		redThresholdY = 0.0;
		wdt = 0L;
	}
	//#endregion

	//#region Event-Specific Validation
	@Override
	public boolean validateEvent() {
		// The first failing check sets validationText and returns false.
		if (!validateEventCommon()) {
			return false;
		}
		// eventDuration is in milliseconds, so the minimum in seconds is multiplied by 1000.
		if (eventDuration < (coreParams.getMinimumEventsDurationDefault() * 1000)) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, Duration < %.2f, duration: %.2f",
					coreParams.getMinimumEventsDurationDefault(), eventDuration / 1000.0);
			return false;
		}
		// The cornering minimum is used here rather than a braking one.
		if (eventConfidence < coreParams.getMinimumConfidenceForCornering()) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, event confidence < %.2f, confidence: %.2f",
					coreParams.getMinimumConfidenceForCornering(), eventConfidence);
			return false;
		}
		validationText = "Valid:True";
		return true;
	}
	//#endregion
}
