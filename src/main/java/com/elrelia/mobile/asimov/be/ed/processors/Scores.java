/*
 * Holds a running score clamped between zero and the configured scoresMax, plus an eco score.
 * Driving events through changeScores and calls to update both go through change, which clamps the
 * value, publishes every result to Dal and logs only when the rounded-up value moves.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

/**
 * Safety Scores holder Mainly a boost is given when a speed event occours.
 */
public class Scores
{
	private static final double ANTICIPATION_COEFF = 1.421152;
	private static final double ANTICIPATION_INTERCEPT = 7.066351;
	
	private double ecoScore;
	private double score = 0;
	private boolean speedEventInProgress = false;

    private void change(double delta) {
        double prevScore = score;
        score += delta;

        if (score > Configurator.get().getInteger("scoresMax")) {
            score = Configurator.get().getInteger("scoresMax");
        }
        if (score < 0) {
            score = 0;
        }
        Dal.getInstance().onSafetyScoreChange(score);

        // 10.2 to 10.9 stays at a ceiling of 11 and is silent, while 10.9 to 11.1 logs 12.
        if((int) Math.ceil(prevScore) != (int) Math.ceil(score)) {
            TripLog.TripScoresUpdated.print((int)Math.ceil(score));
        }
    }
    
	@Inject
    private void init() {
		score = 0;
		speedEventInProgress = false;
    }

    /**
     * High-RPM events are ignored, an overspeed start adds scoreSpeedIncrement whatever its
     * severity, and other events add 40 for RED or 20 for YELLOW.
     */
    public synchronized void changeScores(DrivingEventState des) {
		DrivingEventType type = des.type;
		DrivingEventSeverity severity = des.severity;

		if (type == DrivingEventType.HIGH_RPM_START ||
				type == DrivingEventType.HIGH_RPM_END ||
				type == DrivingEventType.HIGH_RPM_CONTINUE)
		{
			return; // high rpm does not affect the score
		}
		else if (type == DrivingEventType.OVERSPEED_START) {
				change(Configurator.get().getInteger("scoreSpeedIncrement"));
		}
		else if (severity == DrivingEventSeverity.RED) {
			change(40.0);
		}
        else if (severity == DrivingEventSeverity.YELLOW) {
			change(20.0);
		}
	}
	
	public synchronized double getEcoScore() {
		return ecoScore * 100.0;
	}
	
	public synchronized double getScore() {
		return score;
	}
	
	public synchronized void reset() {
		init();
	}
	
	public void setEcoIndicators(double avgAccelerationJerk){
		// Logistic curve that falls as jerk grows: jerk -5 gives about 0.51, which getEcoScore
		// reports as about 51.
		ecoScore = 1.0/(1.0 + Math.exp(avgAccelerationJerk * ANTICIPATION_COEFF + ANTICIPATION_INTERCEPT));
	}
	
	public synchronized void setInSpeedEvent(boolean inSpeedEvent) {
		speedEventInProgress = inSpeedEvent;
	}
	
	/**
	 * Adds or subtracts a sixtieth of the configured amount, so a scoreReduce of 30 takes 0.5 off
	 * per call.
	 */
	public synchronized void update() {
		if (speedEventInProgress) {
			change(Configurator.get().getInteger("scoreSpeedIncrement")/60d);
		} else {
			change(-1 * Configurator.get().getInteger("scoreReduce")/60d);
		}
	}
}
