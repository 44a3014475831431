package com.elrelia.mobile.asimov.be.ed.gfp;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;

/**
 * Gravity processor class.
 * 
 */
public class GravityProcessor extends AbstractComponent {
	private final int ONE_SECOND_VECTOR_SIZE = 25;
	private final int FOUR_SECOND_VECTOR_SIZE = 4 * ONE_SECOND_VECTOR_SIZE;

	public final int GRAVITY_METHOD_CLASSIC = 0;
	public final int GRAVITY_METHOD_DYNAMIC = 1;
	public final int GRAVITY_METHOD_GPS_ESTIMATOR = 2; // NOT USED

	private ForceVector measurementVector;
	private ForceVectorLA gravityVector;
	private ForceVectorLA fastGravityVector;
	private ForceVectorLA correctedGravityVector;
	private ForceVectorLA filteredMeasurementVector;

	private AbsGravityCalculator absGravityCalculator;

	private boolean absGravityCalculatorReady;
	private GravityCorrector gravityCorrector;
	private double lastGyroTimestamp;

	GFPConfiguration gfpConfiguration;

	public boolean updated;

	/**
	 * Initialize the gravity processor by the given configuration
	 * 
	 * @param gfpConfiguration
	 *            gravity force processor configuration
	 */
	public GravityProcessor(GFPConfiguration gfpConfiguration) {
		this.measurementVector = new ForceVector();
		this.gravityVector = new ForceVectorLA(250);
		this.fastGravityVector = new ForceVectorLA(10);
		this.correctedGravityVector = new ForceVectorLA(250);
		this.filteredMeasurementVector = new ForceVectorLA(4);

		this.absGravityCalculator = new AbsGravityCalculator();
		this.absGravityCalculatorReady = false;

		// The corrector shares this calculator instance, so process and reset here change what the
		// corrector reads.
		this.gravityCorrector = new GravityCorrector(this.absGravityCalculator);
		this.lastGyroTimestamp = 0;

		this.updated = false;

		this.gfpConfiguration = gfpConfiguration;
	}

	private void configure() {
	}

	/**
	 * Initialize the gravity processor with default values
	 */
	private void initialize() {
		measurementVector.reset();
		filteredMeasurementVector.reset();
		fastGravityVector.reset();
		gravityVector.reset();
		correctedGravityVector.reset();
		absGravityCalculator.reset();
		absGravityCalculatorReady = false;
		configure();
	}

	/**
	 * Return the absolute gravity value
	 * 
	 * @return absolute gravity value
	 */
	public double absGravityValue() {
		return absGravityCalculator.absGravityValue();
	}

	/**
	 * Gets the angle rate of change.
	 * 
	 * @return the angle rate of change
	 */
	public double angleRateOfChange() {
		return absGravityCalculator.angleRateOfChange();
	}

	/**
	 * Get the dynamic gravity vector
	 * 
	 * @return the dynamic gravity vector
	 */
	public ForceVector dynamicGravityVector() {
		// Unlike gravityVector(), there is no readiness check. It returns the live instance, which
		// later samples keep changing.
		return correctedGravityVector;
	}

	/**
	 * Get the gravity computing method used
	 * 
	 * @return the gravity tracing method
	 */
	public int gravityMethod() {
		// Same condition as in gravityVector(). Keep the two in step so the reported method
		// matches the vector returned.
		if (Configurator.get().getBoolean("gravityCorrectorV2Enabled")
				&& AndroidSensorsProvider.hasGyroscope()) {
			return GRAVITY_METHOD_DYNAMIC;
		} else {
			return GRAVITY_METHOD_CLASSIC;
		}
	}

	/**
	 * Get the gravity vector. Return the dynamic gravity vector if exists
	 * 
	 * @return the gravity vector
	 */
	public ForceVector gravityVector() {
		// Returns null until both the chosen vector and the absolute gravity calculator are ready,
		// so callers must handle null.
		if (Configurator.get().getBoolean("gravityCorrectorV2Enabled")
				&& AndroidSensorsProvider.hasGyroscope()) {
			if (correctedGravityVector.isReady() && absGravityCalculator.ready())
				return correctedGravityVector;
			else
				return null;
		} else {
			if (gravityVector.isReady() && absGravityCalculator.ready())
				return gravityVector;
			else
				return null;
		}
	}

	@Override
	public boolean onStart() {
		initialize();
		return true;
	}

	@Override
	public boolean onStop() {
		return true;
	}

	/**
	 * Process measurement vector and gravity vector, and handle the scenario
	 * were the device is in rotation.
	 * 
	 * @param measurementVector
	 *            the measurement vector
	 * @param gyroscopeVector
	 *            the gyro metrics
	 * @param lastGyroTimestamp
	 *            the last gyro metrics timestamp
	 */
	public void process(double[] measurementVector, double[] gyroscopeVector, double lastGyroTimestamp) {
		// The calculator is fed before the ready check, since only these samples can make it
		// ready. fastGravityVector is fed on every sample.
		this.measurementVector.set(measurementVector);
		this.absGravityCalculator.process(this.measurementVector);
		this.fastGravityVector.set(measurementVector);
		// Stays false unless this sample is accepted into the gravity vectors below.
		this.updated = false;

		// This return also skips the gyro correction and the timestamp update, so the next dt
		// spans every skipped sample.
		if (!absGravityCalculator.ready()) {
			absGravityCalculatorReady = false;
			return;
		}

		// On becoming ready, vectors built before absolute gravity was known are discarded.
		if (!absGravityCalculatorReady) {
			gravityVector.reset();
			correctedGravityVector.reset();
			absGravityCalculatorReady = true;
		}

		double absGravity = absGravityCalculator.absGravityValue();
		double value = this.measurementVector.rValue;
		// Accepts magnitudes strictly between 9 and 11 and less than 0.1 above absolute gravity.
		// With 9.81, a value of 9.85 is accepted, 9.95 is refused, and 8.9 fails the lower bound.
		if ((value - absGravity < 0.1) && (value > 9) && (value < 11)) {
			gravityVector.set(measurementVector);
			correctedGravityVector.set(measurementVector);
			updated = true;
		}

		// Both vectors are rescaled to the absolute gravity magnitude. The corrected vector is
		// also rescaled only once gravityVector is ready.
		if (gravityVector.isReady()) {
			ForceVector forceVector = new ForceVector();

			forceVector.set(gravityVector);
			forceVector.setValue(absGravity);
			gravityVector.correct(forceVector);

			// forceVector is reused, so it is reset from the corrected vector before the second
			// rescale.
			forceVector.set(correctedGravityVector);
			forceVector.setValue(absGravity);
			correctedGravityVector.correct(forceVector);
		}

		// With no earlier timestamp stored, the first step is measured from this sample itself.
		if (this.lastGyroTimestamp == 0) {
			this.lastGyroTimestamp = lastGyroTimestamp;
		}

		this.gravityCorrector.correct(this.correctedGravityVector, this.gravityVector, gyroscopeVector,
				lastGyroTimestamp - this.lastGyroTimestamp, this.measurementVector);

		// Stored after the correction so the next dt is measured from this sample.
		this.lastGyroTimestamp = lastGyroTimestamp;
	}

	public void reset() {
		initialize();
	}

	/**
	 * Get the slow gravity vector
	 * 
	 * @return the slow gravity vector
	 */
	public ForceVector slowGravityVector() {
		// The uncorrected vector, which the plotter shows as "Slow Gravity".
		return gravityVector;
	}
}
