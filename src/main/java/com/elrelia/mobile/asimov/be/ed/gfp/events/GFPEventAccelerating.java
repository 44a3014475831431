/*
 * Classifies an acceleration event: the constructor fixes its event types and starting thresholds,
 * calculateAxisForces splits maxSlowForce along the GPS force direction, and calculateConfidence
 * blends force, vertical and rotation checks into a weighted score scaled by 100.
 * calculateSeverity bands maxSlowForce against the X-axis thresholds, and updateEventType turns
 * that band into an event type, so severity must be calculated before the type is updated.
 * validateEvent applies the shared checks first, then the acceleration minimums from CoreParams.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public class GFPEventAccelerating extends GFPEvent {

	//#region Constructors
	public GFPEventAccelerating(GFPConfiguration gfpConfiguration, CoreParams coreParams) {
		super(gfpConfiguration, coreParams);
		// reset() runs before the assignments below, so the types and thresholds set here are the
		// ones in place when construction ends.
		reset();
		greenType = DrivingEventType.ACCELERATION2;
		yellowRedType = DrivingEventType.ACCELERATION;
		collisionSuspectEventThreshold = 0.0;
		// The severity getters read only the X thresholds; the Y thresholds are set here but not
		// read in this class.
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
	void calculateAxisForces() {
		if (gpsForceX == 0 && gpsForceY == 0) {
			maxForceX = 0;
			maxForceY = 0;
		}
		else if (gpsForceX == 0) {
			maxForceX = 0;
			maxForceY = maxSlowForce;
		}
		else if (gpsForceY == 0) {
			maxForceX = maxSlowForce;
			maxForceY = 0;
		}
		else {
			// Only reached when both components are nonzero; with divide = x/y the results reduce
			// to maxSlowForce·|x|/√(x²+y²) and maxSlowForce·|y|/√(x²+y²), e.g. x=3, y=4,
			// maxSlowForce=10 gives 6 and 8.
			double divide = gpsForceX / gpsForceY;
			maxForceX = maxSlowForce / Math.sqrt(1 / (divide * divide) + 1);
			maxForceY = maxSlowForce / Math.sqrt((divide * divide) + 1);
		}
		// Every branch above yields non-negative magnitudes, so the signs of the GPS components
		// are copied back here.
		if (gpsForceX < 0) {
			maxForceX *= -1;
		}
		if (gpsForceY < 0) {
			maxForceY *= -1;
		}
	}

	@Override
	void calculateConfidence() {
		double eventConfidence1 = getForceConfidence(maxSlowForce, maxDynamicSlowForce);
		double eventConfidence2 = getForceConfidence(maxForce, calculateForceFromAbsKinematicForce(maxAbsKinematicForce));
		// Drops as vertical force grows and is clamped to [0,1]: vertical 10 gives 0.8, 6 or less
		// gives 1, 26 or more gives 0.
		double eventConfidence3 = 1.3 - maxVerticalForce * 0.05;
		if (eventConfidence3 < 0) {
			eventConfidence3 = 0;
		}
		else if (eventConfidence3 > 1) {
			eventConfidence3 = 1;
		}
		// Clamped the same way: rotation 1 or less gives 1, 2 gives 0.5, 3 or more gives 0.
		double eventConfidence4 = 1.5 - getNormalizedNonHorizontalRotation() * 0.5;
		if (eventConfidence4 < 0) {
			eventConfidence4 = 0;
		}
		else if (eventConfidence4 > 1) {
			eventConfidence4 = 1;
		}
		// Without a gyroscope the rotation term is dropped, and a force confidence equal to
		// exactly 100 is skipped, moving its weight to the other terms; e.g. no gyroscope,
		// eventConfidence2 0.9 and eventConfidence3 0.8 give 0.32+0.54 = 0.86, then 86.
		if (!AndroidSensorsProvider.hasGyroscope()) {
			if (eventConfidence2 != 100) {
				eventConfidence = eventConfidence3 * 0.4 + eventConfidence2 * 0.6;
			}
			else {
				eventConfidence = eventConfidence3;
			}
		}
		else if (eventConfidence1 != 100) {
			eventConfidence = eventConfidence4 * 0.1 + eventConfidence3 * 0.2 + eventConfidence1 * 0.7;
		}
		else if (eventConfidence2 != 100) {
			eventConfidence = eventConfidence4 * 0.2 + eventConfidence3 * 0.3 + eventConfidence2 * 0.5;
		}
		else {
			eventConfidence = eventConfidence4 * 0.4 + eventConfidence3 * 0.6;
		}
		// This scaled value is what validateEvent compares against
		// getMinimumConfidenceForAccelerating.
		eventConfidence *= 100;
	}

    @Override
    void calculateSeverity() {
        // Comparisons are strict, so a force exactly equal to a threshold falls into the lower
        // band.
        if (maxSlowForce > getRedThreshold()) {
            severity = DrivingEventSeverity.RED;
        }
        else if (maxSlowForce > getYellowThreshold()) {
            severity = DrivingEventSeverity.YELLOW;
        }
        else if (maxSlowForce > getGreenThreshold()) {
            severity = DrivingEventSeverity.GREEN;
        } else {
            severity = DrivingEventSeverity.NONE;
        }
    }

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
		if (severity == DrivingEventSeverity.NONE) {
			type = DrivingEventType.UNKNOWN;
		} else if (severity == DrivingEventSeverity.GREEN) {
			type = greenType;
		} else if (maxSlowForce > collisionSuspectEventThreshold) {
			type =DrivingEventType.EXTREME_ACCELERATE;
		} else {
			type = yellowRedType;
		}
	}
	//#endregion

	//#region Event-Specific Validation
	@Override
	public boolean validateEvent() {
		// Checks run in order and the first that fails writes validationText and returns false;
		// Locale.ENGLISH keeps a dot as the decimal separator in the text.
		if (!validateEventCommon()) {
			return false;
		}
		// eventDuration is in milliseconds and the parameter in seconds: a 1.5 s minimum becomes
		// 1500, and a 1200 ms event fails with "duration: 1.20".
		if (eventDuration < (coreParams.getMinimumEventsDurationDefault() * 1000)) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, Duration < %.2f, duration: %.2f",
					coreParams.getMinimumEventsDurationDefault(), eventDuration / 1000.0);
			return false;
		}
		// The test uses maxSpeedChange, while the message reports startSpeed and endSpeed.
		if (maxSpeedChange < coreParams.getMinimumSpeedChangeForAccelerating()) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, endSpeed - startSpeed < %.2f, start: %.2f, end: %.2f",
					coreParams.getMinimumSpeedChangeForAccelerating(), startSpeed, endSpeed);
			return false;
		}
		if (maxSpeed < coreParams.getMinimumMaxSpeedForAccelerating()) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, maxSpeed < %.2f, maxSpeed = %.2f",
					coreParams.getMinimumMaxSpeedForAccelerating(), maxSpeed);
			return false;
		}
		if (eventConfidence < coreParams.getMinimumConfidenceForAccelerating()) {
			validationText = String.format(Locale.ENGLISH, "Valid:False, event confidence < %.2f, confidence: %.2f",
					coreParams.getMinimumConfidenceForAccelerating(), eventConfidence);
			return false;
		}
		validationText = "Valid:True";
		return true;
	}
	//#endregion
}
