package com.elrelia.mobile.asimov.be.ed.vsp;

import java.util.Arrays;

/**
 * EllipticDigitalFilter implements new sample "feed" and return (IIR) filter result.
 * (Elliptic Digital Filter)
 * 
 * Since filter initialization is taken as its immediate first samples line, we attempt to prevent as strong as possible
 * from such values be felt. It is done by taking the median as a filter initialization value.
 */
public class EllipticDigitalFilter {

	/**
	 * Elliptic filter numerator (input) coefficients:
	 */
	private static final double[] xCoefficient = new double[] { 6.82430865213033E-0004, 2.36386935018785E-0004,
			8.61622109837034E-0004, 8.61622109837034E-0004, 2.36386935018785E-0004, 6.82430865213033E-0004 };

	/**
	 * Elliptic filter denominator (output) coefficients:
	 */
	private static final double[] yCoefficient = new double[] { 1.0, -4.23068866326411, 7.4509328778344, -6.7990174114707,
			3.20799384051965, -0.625659763799098 };

	/**
	 * Array that holds previous filter input values
	 */
	private double[] previousInputs;

	/**
	 * Array that holds previous filter IIR related values
	 */
	private double[] previousOutputs;

	/**
	 * Counter that is being used for 'init' state. Will be used for choosing filter initialization value - which will be
	 * the collected samples median value.
	 */
	private int counter;

	/**
	 * History length is taken from the coefficient arrays, six samples each, so changing a
	 * coefficient count changes the warm-up length.
	 */
	public EllipticDigitalFilter() {
		previousInputs = new double[xCoefficient.length];
		previousOutputs = new double[yCoefficient.length];
		counter = 0;
	}

	/**
	 * Collect the first <b>filter history length</b> samples; once all have arrived, fill the filter history with their
	 * median value before shift history and "real time" filtering begins
	 */
	private double setInitialHistory(double newValue) {
		// During warm-up previousInputs doubles as the buffer that collects raw samples, indexed
		// by counter.
		previousInputs[counter] = newValue;

		if (++counter == previousInputs.length) {
			Arrays.sort(previousInputs);
			// With six samples the median is the element at index 3 after sorting, e.g.
			// 5,1,9,3,7,2 sorts to 1,2,3,5,7,9 and gives 5.
			double firstSamples = previousInputs[previousInputs.length / 2];
			Arrays.fill(previousInputs, firstSamples);
			// Outputs are also seeded with the median, so the recursion's first outputs start from
			// that value rather than from zero.
			Arrays.fill(previousOutputs, firstSamples);
		}

		// Warm-up samples are returned raw and unfiltered.
		return newValue;
	}

	/**
	 * Shift previous values arrays by one position towards the end (older samples) for next filtering, for both the
	 * previous inputs and the previous outputs arrays
	 */
	private void shiftState() {

		// Index 0 is the newest value. After the shift it still holds a stale copy until feed
		// overwrites it.
		System.arraycopy(previousInputs, 0, previousInputs, 1, previousInputs.length - 1);
		System.arraycopy(previousOutputs, 0, previousOutputs, 1, previousOutputs.length - 1);

	}

	/**
	 * Feed new value to filter
	 * 
	 * @param newValue
	 *            raw sample.
	 * @return filtered value
	 */
	public double feed(double newValue) {

		if (counter < previousInputs.length) { // still filling the history buffer
			return setInitialHistory(newValue);
		}

		// The shift must come before writing index 0, or the newest input would be shifted away at
		// once.
		shiftState();
		previousInputs[0] = newValue;

		/**
		 * Formula:
		 * 
		 * y(n)=b0*x(n)+b1*x(n-1)+b2*x(n-2)...a1*y(n-1)+a2*y(n-2)
		 * 
		 * b_i's are the coefficients of the numerator of the filter's rational expression. a_1, a_2, ... are the
		 * coefficients of the denominator of the rational expression
		 * 
		 */
		double result = 0;
		for (int i = 0; i < xCoefficient.length; ++i) {
			result += xCoefficient[i] * previousInputs[i];
		}

		// The loop starts at 1 because yCoefficient[0] is 1.0. Index 0 of previousOutputs is stale
		// here and is only replaced below.
		for (int i = 1; i < yCoefficient.length; ++i) {
			result -= yCoefficient[i] * previousOutputs[i];
		}

		// Stored so the next call's shift moves it to index 1.
		previousOutputs[0] = result;

		return result;
	}

	/**
	 * @return count of samples for initial filter initialization
	 */
	public int getHistoryLength() {
		// This many samples, six, are returned unfiltered before filtering starts.
		return previousInputs.length;
	}

}
