package com.elrelia.mobile.asimov.algs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Running mean whose sample count stops growing at iLimit. Until the limit is reached every sample
 * weighs the same (a plain mean); after it each new sample weighs 1/iLimit, so older samples fade
 * out. The average is ready once iLimit samples were taken.
 */
public class LengthLimitedAverage implements Parcelable {

	///////////////////////////////////////////////////////////////////////////////////////////

	protected double rValue;
	/** Sum of the samples given to set(). */
	protected double rIntegral;
	protected int iLength;
	protected int iLimit;
	/** Highest and lowest mean since the reset. */
	protected double rAvgMax;
	protected double rAvgMin;
	/** Highest and lowest sample since the reset. */
	protected double rMax;
	protected double rMin;
	/** Mean weight of the samples in the average. */
	private double rWeight;

	///////////////////////////////////////////////////////////////////////////////////////////

	public LengthLimitedAverage(int iLimit) {
		reset(iLimit);
	}

	public LengthLimitedAverage(Parcel in) {
		rValue = in.readDouble();
		rIntegral = in.readDouble();
		iLength = in.readInt();
		iLimit = in.readInt();
		rAvgMax = in.readDouble();
		rAvgMin = in.readDouble();
		rMax = in.readDouble();
		rMin = in.readDouble();
		rWeight = 1.;
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	public synchronized void reset() {
		reset(iLimit);
	}

	protected void reset(int iLimit) {
		this.iLimit = Math.max(1, iLimit);
		rValue = 0.;
		rIntegral = 0.;
		iLength = 0;
		rWeight = 0.;
		rAvgMax = rMax = Double.NEGATIVE_INFINITY;
		rAvgMin = rMin = Double.POSITIVE_INFINITY;
	}

	/**
	 * Starts over from a mean of rValue that counts as iLength samples.
	 */
	public synchronized void reset(double rValue, int iLength, int iLimit) {
		reset(iLimit);
		this.iLength = Math.max(0, Math.min(iLength, this.iLimit));
		this.rValue = rValue;
		if (this.iLength > 0) {
			rWeight = 1.;
			rAvgMax = rAvgMin = rMax = rMin = rValue;
		}
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	protected void incLength() {
		if (iLength < iLimit) iLength++;
	}

	protected void setMinMax(double rNewValue) {
		if (rNewValue > rMax) rMax = rNewValue;
		if (rNewValue < rMin) rMin = rNewValue;
		if (rValue > rAvgMax) rAvgMax = rValue;
		if (rValue < rAvgMin) rAvgMin = rValue;
	}

	protected void setPrivate(double rNewValue) {
		setWeightedPrivate(rNewValue, 1.);
	}

	protected void setWeightedPrivate(double rNewValue, double rNewWeight) {
		if (Double.isNaN(rNewValue)) return;

		incLength();

		if (iLength == 1) {
			rValue = rNewValue;
			rWeight = rNewWeight;
		} else {
			// The old mean stands for iLength-1 samples of the mean weight.
			double rOldWeight = rWeight * (iLength - 1);
			if (rOldWeight + rNewWeight != 0.)
				rValue = (rValue * rOldWeight + rNewValue * rNewWeight) / (rOldWeight + rNewWeight);
			rWeight = (rOldWeight + rNewWeight) / iLength;
		}

		setMinMax(rNewValue);
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	public synchronized void set(double rNewValue) {
		if (!Double.isNaN(rNewValue)) rIntegral += rNewValue;
		setPrivate(rNewValue);
	}

	public synchronized void setWeighted(double rNewValue, double rNewWeight) {
		if (!Double.isNaN(rNewValue)) rIntegral += rNewValue * rNewWeight;
		setWeightedPrivate(rNewValue, rNewWeight);
	}

	/**
	 * Takes the sample as a full window, so the average is ready at once with this value.
	 */
	public synchronized void setAndReady(double rNewValue) {
		if (Double.isNaN(rNewValue)) return;
		rIntegral += rNewValue;
		rValue = rNewValue;
		iLength = iLimit;
		rWeight = 1.;
		setMinMax(rNewValue);
	}

	/**
	 * Shifts the mean by rCorrection, keeping its sample count.
	 */
	public synchronized void correct(double rCorrection) {
		rValue += rCorrection;
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The mean once the average is ready, 0 before.
	 */
	public synchronized double get() {
		return isReady() ? rValue : 0.;
	}

	/**
	 * The mean, ready or not.
	 */
	public synchronized double getAny() {
		return rValue;
	}

	public synchronized boolean isReady() {
		return iLength >= iLimit;
	}

	public synchronized double getIntegral() {
		return rIntegral;
	}

	public synchronized int getLength() {
		return iLength;
	}

	public synchronized void setLength(int iLength) {
		this.iLength = Math.max(0, Math.min(iLength, iLimit));
		if (this.iLength > 0 && rWeight == 0.) rWeight = 1.;
	}

	public synchronized int getLimit() {
		return iLimit;
	}

	public synchronized void setLimit(int iLimit) {
		this.iLimit = Math.max(1, iLimit);
		if (iLength > this.iLimit) iLength = this.iLimit;
	}

	public synchronized double getMax() {
		return iLength > 0 ? rMax : 0.;
	}

	public synchronized double getMin() {
		return iLength > 0 ? rMin : 0.;
	}

	public synchronized double getAvgMax() {
		return iLength > 0 ? rAvgMax : 0.;
	}

	public synchronized double getAvgMin() {
		return iLength > 0 ? rAvgMin : 0.;
	}

	public synchronized double getAvgMaxAbs() {
		return Math.max(Math.abs(getAvgMax()), Math.abs(getAvgMin()));
	}

	public synchronized String toString() {
		return String.format("%.3f[%d]", rValue, iLength);
	}

	////////////////////////////////////////////////////////////////////////////////////////

	public final static Parcelable.Creator<LengthLimitedAverage> CREATOR = new Parcelable.Creator<LengthLimitedAverage>() {
		public LengthLimitedAverage createFromParcel(Parcel in) {
			return new LengthLimitedAverage(in);
		}

		public LengthLimitedAverage[] newArray(int size) {
			return new LengthLimitedAverage[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(rValue);
		dest.writeDouble(rIntegral);
		dest.writeInt(iLength);
		dest.writeInt(iLimit);
		dest.writeDouble(rAvgMax);
		dest.writeDouble(rAvgMin);
		dest.writeDouble(rMax);
		dest.writeDouble(rMin);
	}
}
