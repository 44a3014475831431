package com.elrelia.mobile.asimov.be.ed.gfp;

import com.elrelia.mobile.asimov.algs.AngMath;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.algs.Rotation3D;

/**
 * Gravity corrector class.
 * 
 */
public class GravityCorrector {
	private static final String TAG = GravityCorrector.class.getSimpleName();

	/**
	 * Compared with the gyro magnitude times the sine of its angle to corrected gravity. That is
	 * the part of the rotation that turns the gravity direction.
	 */
	private final double ROTATION_THRESHOLD = 0.045;
	private final double GRAVITY_ANGLE_THRESHOLD = 3;

	private Rotation3D vector3DRotator;
	private double gravityAngleThreshold;
	private AbsGravityCalculator absGravityCalculator;
	/**
	 * Rises by 2 on each rotated sample and is halved on each pull toward the measurement. The
	 * value over 250 is the pull weight.
	 */
	private int correctionsCounter;

	/**
	 * Initialize the gravity corrector with the given absolute gravity
	 * calculator
	 * 
	 * @param absoluteGravityCalculator
	 *            absolute gravity calculator
	 */
	public GravityCorrector(AbsGravityCalculator absoluteGravityCalculator) {
		this.vector3DRotator = new Rotation3D();
		this.gravityAngleThreshold = GRAVITY_ANGLE_THRESHOLD;
		this.correctionsCounter = 0;
		this.absGravityCalculator = absoluteGravityCalculator;
	}

	/**
	 * Correct corrected gravity vector according to the given measurement force
	 * vector and gravity vector
	 * 
	 * @param correctedGravityVector
	 *            corrected gravity vector
	 * @param gravityVector
	 *            gravity vector
	 * @param gyroscopeVector
	 *            gyro metrics
	 * @param dt
	 *            time between samples
	 * @param measurementVector
	 *            measurement vector
	 */
	void correct(ForceVectorLA correctedGravityVector, ForceVectorLA gravityVector, double[] gyroscopeVector, double dt,
			ForceVector measurementVector) {

		// A zero time step would rotate by nothing, so the sample is skipped.
		if (dt == 0)
			return;

		ForceVector gyroscopeForcevector = new ForceVector();
		gyroscopeForcevector.set(gyroscopeVector);

		double angle = correctedGravityVector.getAngleTo(gyroscopeForcevector);

		// Each axis angle is rate times dt. It is negated so gravity, seen in the device frame,
		// turns opposite to the device.
		if (gyroscopeForcevector.rValue * AngMath.sin(angle) > ROTATION_THRESHOLD) {
			// If a rotation was detected - correct the the corrected gravity
			// according to the angle detected in gyro metrics
			correctedGravityVector
					.correct(this.vector3DRotator.rotateVector(correctedGravityVector.rVector, -gyroscopeVector[0] * dt,
							-gyroscopeVector[1] * dt, -gyroscopeVector[2] * dt));
			correctionsCounter += 2;
		} else if (absGravityCalculator.isOkToSampleGravityValue()) {
			// One-sided check: only a measurement more than 0.12 above absolute gravity is
			// refused, and any smaller magnitude passes.
			if (measurementVector.rValue - absGravityCalculator.absGravityValue() < 0.12) {
				// A counter of 0 means no rotation since the last pull, so the vector is left as
				// it is.
				if (correctionsCounter != 0) {
					// Weight is counter / 250. After 10 rotated samples the counter is 20, giving
					// a weight of 0.08, then 0.04 on the next pull.
					correctedGravityVector.setWeighted(measurementVector.rVector, correctionsCounter / 250d);

					ForceVector forceVector = new ForceVector();
					forceVector.set(correctedGravityVector);
					// Blending changes the length, so the vector is rescaled to the absolute
					// gravity magnitude.
					forceVector.setValue(absGravityCalculator.absGravityValue());
					correctedGravityVector.correct(forceVector);
					// Integer halving reaches 0 (1 becomes 0), after which pulls stop until the
					// next rotation.
					correctionsCounter /= 2;
				}
			}
		}
	}
}
