/*
 * Classifies a braking event: the constructor sets its event types and zero thresholds after
 * reset(), the getters expose the X-axis thresholds, updateEventType maps severity to a type, and
 * validateEvent applies the braking minimums. Axis forces, confidence and severity are not
 * overridden here, so they come from GFPEvent.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventBraking extends GFPEvent {

	//#region Constructors
	public GFPEventBraking(GFPConfiguration gfpConfiguration, CoreParams coreParams) {
		super(gfpConfiguration, coreParams);
		// reset() comes first so it cannot overwrite the values assigned below.
		reset();
		greenType = DrivingEventType.BRAKING1;
		yellowRedType = DrivingEventType.BRAKING;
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

	//#region Event-Specific Calculations
	@Override
	public double getGreenThreshold() {
		return greenThresholdX;
	}

	@Override
	public double getRedThreshold() {
		return redThresholdX;
	}

	@Override
	public double getYellowThreshold() {
		return yellowThresholdX;
	}

	@Override
	void updateEventType() {
		// Reads severity, so it is meaningful only after severity has been set; YELLOW or RED with
		// maxForce, not maxSlowForce, above collisionSuspectEventThreshold becomes EXTREME_BRAKE.
		if (severity == DrivingEventSeverity.NONE) {
			type = DrivingEventType.UNKNOWN;
		} else if (severity == DrivingEventSeverity.GREEN) {
			type = greenType;
		} else if (maxForce > collisionSuspectEventThreshold) {
			type =DrivingEventType.EXTREME_BRAKE;
		} else {
			type = yellowRedType;
		}
	}
	//#endregion

	//#region Event-Specific Validation
	@Override
	public boolean validateEvent() {
		// The first failing check sets validationText and returns false; later checks are then
		// skipped.
		if (!validateEventCommon()) {
			return false;
		}
		// Seconds are scaled to milliseconds, e.g. a 2 s minimum rejects an 1800 ms event.
		if (eventDuration < (coreParams.getMinimumEventDurationBraking() * 1000)) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, Duration < %.2f, duration: %.2f",
					coreParams.getMinimumEventDurationBraking(), eventDuration / 1000.0);
			return false;
		}
		// Measures the speed drop, e.g. 50 to 30 gives 20; a speed rise gives a negative drop,
		// which fails whenever the minimum is zero or more.
		if ((startSpeed - endSpeed) < coreParams.getMinimumSpeedChangeForBraking()) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, startSpeed - endSpeed < %.2f, start: %.2f, end: %.2f",
					coreParams.getMinimumSpeedChangeForBraking(), startSpeed, endSpeed);
			return false;
		}
		if (eventConfidence < coreParams.getMinimumConfidenceForBraking()) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, event confidence < %.2f, confidence: %.2f",
					coreParams.getMinimumConfidenceForBraking(), eventConfidence);
			return false;
		}
		validationText = "Valid:True";
		return true;
	}
	//#endregion
}
