/*
 * Tracks whether the device sits fixed in a cradle, and reports the current CradleState, how long
 * the device has been in or out of the cradle, and learning progress. Learning progress comes from
 * how full the slow rotation averaging vector is. onStart only clears the two switch timestamps.
 * onStop also returns the state to UNKNOWN and resets all four rotation averaging vectors. Private
 * helpers compare a force vector with a cradle gravity vector read from configuration, and keep a
 * 75-sample moving average of Z values.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.ed.gfp.Butterworth2ndOrderLPFilter;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.utilities.MovingAverage;
import com.elrelia.mobile.asimov.domain.CradleState;

public class CradleProcessor extends AbstractComponent implements ICradleProcessor {
	private static final String TAG = "CradleProcessor";

	/**
	 * Both the moving average window and the count that must be reached before zAxisAverage is
	 * taken; at 25 samples per second this is three seconds of data.
	 */
	public static final int Z_AXIS_MINIMUM_SAMPLES = 75;
    private static final double SAMPLING_RATE = 25;
    private static final double CUTOFF_FREQUENCY = 3.0;

	private double zAxisAverage;

	// ----- Resources
	// ---------------------------------------------------------------------------------
	@Inject
	Now now;
	@Inject
	StateManagement stateManagement;


	public final double FAST_ROTATION_THRESHOLD = 0.6;
	public final double SLOW_ROTATION_THRESHOLD = 1;
	public final double DEFAULT_FAST_ROTATION_THRESHOLD = 0.7;
	public final double DEFAULT_SLOW_ROTATION_THRESHOLD = 1;
	public final double HORIZONTAL_FAST_ROTATION_THRESHOLD = 1.08;
	public final double HORIZONTAL_SLOW_ROTATION_THRESHOLD = 1.1;
	/**
	 * Converts sample counts to seconds; the slow vectors are built with 25 * 8 = 200 as their
	 * size, eight seconds of samples.
	 */
	final int samplesInSecond = 25;
	/**
	 * Compared against now.getTimestamp(); while still 0 after initialize(), the elapsed time in
	 * the ...ForMillis checks equals the whole current timestamp.
	 */
	double stateSwitchTimestamp = 0;
	double outOfCradleTimestamp = 0;
	CradleState cradleState = CradleState.UNKNOWN;

	ForceVectorLA fastRotationVector = new ForceVectorLA(16);
	ForceVectorLA horizontalFastRotationVector = new ForceVectorLA(16);

	ForceVectorLA slowRotationVector =  new ForceVectorLA(samplesInSecond * 8);
	ForceVectorLA horizontalSlowRotationVector =  new ForceVectorLA(samplesInSecond * 8);

	private boolean mProximityState = false;

	private boolean mIsInCorrectZAxisPosition = true;
	private boolean mIsInCorrectZAxisPositionRecord = true;

    private Butterworth2ndOrderLPFilter butterworthLPFX;
    private Butterworth2ndOrderLPFilter butterworthLPFY;
    private Butterworth2ndOrderLPFilter butterworthLPFZ;

	private MovingAverage mMovingAverageCalc;

	public CradleProcessor() {
		mMovingAverageCalc = new MovingAverage(Z_AXIS_MINIMUM_SAMPLES, null);
        // One filter per axis, all built with the same 0.12 argument.
        butterworthLPFX = new Butterworth2ndOrderLPFilter(0.12);
        butterworthLPFY = new Butterworth2ndOrderLPFilter(0.12);
        butterworthLPFZ = new Butterworth2ndOrderLPFilter(0.12);
	}

	@Override
	public boolean isFixedIn() {
		return isFixedIn(cradleState);
	}

	/**
	 * Both FIXED_IN and FIXED_IN_CAR count as fixed in, so every caller treats the two states
	 * alike.
	 */
	public boolean isFixedIn(CradleState state) {
		return state == CradleState.FIXED_IN || state == CradleState.FIXED_IN_CAR;
	}

	private boolean isFixedInCradle(ForceVector forceVector) {
		if (forceVector == null)
			return false;

		// Read from configuration on each call, so a changed setting applies to the next
		// comparison.
		double cradleGravityVectorX = Configurator.get().getDouble("bearingGravityVectorX");
		double cradleGravityVectorY = Configurator.get().getDouble("bearingGravityVectorY");
		double cradleGravityVectorZ = Configurator.get().getDouble("bearingGravityVectorZ");

		double[] vector = {cradleGravityVectorX, cradleGravityVectorY, cradleGravityVectorZ};
		ForceVector cradleForce = new ForceVector();
		cradleForce.set(vector);

		// Both limits must hold: a stored magnitude of 9.8 against a sample of 9.5 (difference
		// 0.3) at 5 degrees gives true, while the same sample at 10 degrees gives false.
		double cradleMinDeviationMagnitude = 0.5, cradleMinDeviationAngleDeg = 8;
		double diffMag = Math.abs(cradleForce.rValue - forceVector.rValue);
		double diffAngle = forceVector.getAngleTo(cradleForce);
		return diffMag < cradleMinDeviationMagnitude && diffAngle < cradleMinDeviationAngleDeg;
	}

	// the Z axis average is taken once the moving average window is full
	private void updateZAxisPositionValidity(double zValue) {
		mMovingAverageCalc.newNum(zValue);
		// The average is stored only on samples where the window reports exactly 75 entries;
		// earlier samples just fill it.
		if (mMovingAverageCalc.getCurrentSize() == Z_AXIS_MINIMUM_SAMPLES) {
			zAxisAverage = mMovingAverageCalc.getAvg();
			mIsInCorrectZAxisPosition = true;
		}
	}

	@Override
	public boolean isInCradleForMillis(long millis) {
		// Elapsed time is measured from stateSwitchTimestamp, in the same units as
		// now.getTimestamp().
		return isFixedIn(cradleState) && now.getTimestamp() - stateSwitchTimestamp > millis;
	}

	@Override
	public boolean isOutOfCradleForMillis(long millis) {
		return !isFixedIn(cradleState) && now.getTimestamp() - outOfCradleTimestamp > millis;
	}

	public boolean isPositionStateKnown() {
		return cradleState != CradleState.UNKNOWN;
	}

	@Override
	public boolean onStart() {
		initialize();
		return true;
	}

	@Override
	public boolean onStop() {
		reset();
		return true;
	}

	@Override
	public int getLearningProgressInPercents() {
		if (cradleState == CradleState.LEARNING) {
			int learningSamplesLimit = slowRotationVector.getLimit();
			int learningProgressSamples = slowRotationVector.getAverageLength();
			// Caps the sample count at the limit. For example, with a limit of 200 and 50 averaged
			// samples, progress is 5000 / 200 = 25 percent.
			learningProgressSamples = (learningProgressSamples > learningSamplesLimit)? learningSamplesLimit:learningProgressSamples;
			int learningProgress = (learningProgressSamples * 100) / learningSamplesLimit;
			if (learningProgress < 0) {
				learningProgress = 0;
			}
			if (learningProgress > 100) {
				learningProgress = 100;
			}
			return learningProgress;
		}
		else {
			return 0;
		}
	}

	@Override
	public int getSecondsToFinishLearning() {
		if (cradleState == CradleState.LEARNING) {
			int learningSamplesLimit = slowRotationVector.getLimit();
			int learningProgressSamples = slowRotationVector.getAverageLength();

			learningProgressSamples = (learningProgressSamples > learningSamplesLimit)? learningSamplesLimit:learningProgressSamples;

			// Integer division by 25 samples per second: with a limit of 200 and 50 samples, (200
			// - 50) / 25 = 6 seconds.
			int secondsToFinishLearning = (learningSamplesLimit - learningProgressSamples) / samplesInSecond;
			if (secondsToFinishLearning < 0) {
				secondsToFinishLearning = 0;
			}
			if (secondsToFinishLearning > 100) {
				secondsToFinishLearning = 100;
			}
			return secondsToFinishLearning;
		}
		else {
			return 0;
		}
	}

	@Override
	public CradleState getState() {
		return cradleState;
	}

	void initialize() {
		stateSwitchTimestamp = 0;
		outOfCradleTimestamp = 0;

	}

	/**
	 * initialize() runs first so the timestamps are cleared before the state falls back to UNKNOWN
	 * and the averaging vectors are emptied.
	 */
	void reset() {
		initialize();
		cradleState = CradleState.UNKNOWN;

		fastRotationVector.reset();
		slowRotationVector.reset();


		horizontalFastRotationVector.reset();
		horizontalSlowRotationVector.reset();
	}

	@Override
	public void setProximityState(boolean proximityState) {
		// the proximity state is currently ignored
		mProximityState = false;
	}
}
