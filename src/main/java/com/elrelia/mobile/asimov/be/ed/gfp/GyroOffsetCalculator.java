package com.elrelia.mobile.asimov.be.ed.gfp;

import com.elrelia.mobile.asimov.be.ed.vsp.SlidingWindowArray;

/**
 * A mechanism which calculates in real time a good approximation for the offset of the gyro, based on the assumption
 * that most of the time the values are 0.<BR>
 */
public class GyroOffsetCalculator {
	public final String TAG = this.getClass().getName();

	/**
	 * Threshold is 10 times the median of the last 25 block variances. Until 25 blocks have been
	 * seen, it is a fixed 10.
	 */
	private static final double VARIANCE_THRESHOLD_FACTOR = 10;
	private static final int BUFFERS_SIZE = 25;
	private static final int FIVE_SECONDS_BUFFERS_SIZE = 5;
	private static final double MAX_VARIANCE_FOR_MEDIAN = 1;

	/**
	 * Raw samples are taken in blocks of 25. A quiet block's median goes into a five-block buffer,
	 * whose median goes into the filtered buffer that the offsets are read from.
	 */
	private SlidingWindowArray gyroXValues = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray gyroYValues = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray gyroZValues = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray gyroXValues5SecondsBuffer = new SlidingWindowArray(FIVE_SECONDS_BUFFERS_SIZE);
	private SlidingWindowArray gyroYValues5SecondsBuffer = new SlidingWindowArray(FIVE_SECONDS_BUFFERS_SIZE);
	private SlidingWindowArray gyroZValues5SecondsBuffer = new SlidingWindowArray(FIVE_SECONDS_BUFFERS_SIZE);
	private SlidingWindowArray gyroXFilteredValues = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray gyroYFilteredValues = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray gyroZFilteredValues = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray varianceBufferX = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray varianceBufferY = new SlidingWindowArray(BUFFERS_SIZE);
	private SlidingWindowArray varianceBufferZ = new SlidingWindowArray(BUFFERS_SIZE);

	/**
	 * Clears the all of the values buffers.
	 */
	private void clearValueBuffers() {
		gyroXValues.clear();
		gyroYValues.clear();
		gyroZValues.clear();
	}

	/**
	 * Gets the variance threshold X.
	 * 
	 * @return the variance threshold
	 */
	private double getVarianceThresholdX() {
		if (varianceBufferX.isFull()) {
			return VARIANCE_THRESHOLD_FACTOR * varianceBufferX.getMedian();
		} else {
			return VARIANCE_THRESHOLD_FACTOR;
		}
	}

	/**
	 * Gets the variance threshold Y.
	 * 
	 * @return the variance threshold
	 */
	private double getVarianceThresholdY() {
		if (varianceBufferY.isFull()) {
			return VARIANCE_THRESHOLD_FACTOR * varianceBufferY.getMedian();
		} else {
			return VARIANCE_THRESHOLD_FACTOR;
		}
	}

	/**
	 * Gets the variance threshold Z.
	 * 
	 * @return the variance threshold
	 */
	private double getVarianceThresholdZ() {
		if (varianceBufferZ.isFull()) {
			return VARIANCE_THRESHOLD_FACTOR * varianceBufferZ.getMedian();
		} else {
			return VARIANCE_THRESHOLD_FACTOR;
		}
	}

	/**
	 * Gets the X offset.
	 * 
	 * @return the X offset
	 */
	public double getXOffset() {
		if (gyroXFilteredValues.isFull()) {
			return gyroXFilteredValues.getMedian();
		} else {
			// Needs getSize() / 5 values, which is 5 for a buffer of 25. Each value takes 5 quiet
			// blocks of 25 samples, so the first non-zero offset needs at least 625 quiet samples.
			if (gyroXFilteredValues.getItemsCount() >= (gyroXFilteredValues.getSize() / 5)) {
				// Enough filtered values were collected, but the buffer is not full yet
				return gyroXFilteredValues.getMedianForRange(0, gyroXFilteredValues.getItemsCount());
			} else {
				return 0;
			}
		}
	}

	/**
	 * Gets the Y offset.
	 * 
	 * @return the Y offset
	 */
	public double getYOffset() {
		if (gyroYFilteredValues.isFull()) {
			return gyroYFilteredValues.getMedian();
		} else {
			if (gyroYFilteredValues.getItemsCount() >= (gyroYFilteredValues.getSize() / 5)) {
				// Enough filtered values were collected, but the buffer is not full yet
				return gyroYFilteredValues.getMedianForRange(0, gyroYFilteredValues.getItemsCount());
			} else {
				return 0;
			}
		}
	}

	/**
	 * Gets the Z offset.
	 * 
	 * @return the Z offset
	 */
	public double getZOffset() {
		if (gyroZFilteredValues.isFull()) {
			return gyroZFilteredValues.getMedian();
		} else {
			if (gyroZFilteredValues.getItemsCount() >= (gyroZFilteredValues.getSize() / 5)) {
				// Enough filtered values were collected, but the buffer is not full yet
				return gyroZFilteredValues.getMedianForRange(0, gyroZFilteredValues.getItemsCount());
			} else {
				return 0;
			}
		}
	}

	/**
	 * Processes the incoming gyro chunk.
	 * 
	 * @param gyro
	 *            the incoming gyro parameters [x,y,z]
	 */
	public void process(double[] gyro) {
		// Shorter arrays are ignored entirely, and values past the third are never read.
		if (gyro.length < 3) {
			// Sanity check
			return;
		}

		gyroXValues.add(gyro[0]);
		gyroYValues.add(gyro[1]);
		gyroZValues.add(gyro[2]);

		// Only X is checked. All three axes are added together, so their buffers fill in lockstep.
		if (gyroXValues.isFull()) {
			double varianceX = gyroXValues.getVariance();
			double varianceY = gyroYValues.getVariance();
			double varianceZ = gyroZValues.getVariance();
			double medianX = gyroXValues.getMedian();
			double medianY = gyroYValues.getMedian();
			double medianZ = gyroZValues.getMedian();

			// Each axis is judged on its own, so one axis can gain filtered values while another
			// is rejected.
			if (varianceX <= getVarianceThresholdX()) {
				gyroXValues5SecondsBuffer.add(medianX);
				if (gyroXValues5SecondsBuffer.isFull()) {
					gyroXFilteredValues.add(gyroXValues5SecondsBuffer.getMedian());
					gyroXValues5SecondsBuffer.clear();
				}
			}
			if (varianceY <= getVarianceThresholdY()) {
				gyroYValues5SecondsBuffer.add(medianY);
				if (gyroYValues5SecondsBuffer.isFull()) {
					gyroYFilteredValues.add(gyroYValues5SecondsBuffer.getMedian());
					gyroYValues5SecondsBuffer.clear();
				}
			}
			if (varianceZ <= getVarianceThresholdZ()) {
				gyroZValues5SecondsBuffer.add(medianZ);
				if (gyroZValues5SecondsBuffer.isFull()) {
					gyroZFilteredValues.add(gyroZValues5SecondsBuffer.getMedian());
					gyroZValues5SecondsBuffer.clear();
				}
			}

			// Added after the threshold check, so a block is not judged against its own variance.
			// Rejected blocks still count toward the history.
			varianceBufferX.add(varianceX);
			varianceBufferY.add(varianceY);
			varianceBufferZ.add(varianceZ);

			// Blocks do not overlap. The next variance uses 25 fresh samples.
			clearValueBuffers();
		}
	}

	/**
	 * Reset the gyro offset state.
	 */
	public void reset() {
		// Variance history and partly filled five-block buffers survive reset, so thresholds carry
		// over and the first new filtered value may mix in blocks from before.
		gyroXFilteredValues.clear();
		gyroYFilteredValues.clear();
		gyroZFilteredValues.clear();
		clearValueBuffers();
	}
}
