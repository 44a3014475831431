/*
 * Accumulates the count, sum and sum of squares of fed values, and derives the mean and population
 * variance from them on demand. Those three fields are the whole state, and they are written to
 * and read from a Parcel in the same order.
 */
package com.elrelia.mobile.asimov.algs;

import android.os.Parcel;
import android.os.Parcelable;

// Calculates statistics on a single stream of data

public class StatisticsCalculator implements Parcelable {

	private double sum = 0, sumSquared = 0;
	private int counter = 0;

	public void feed(double value) {
		sum += value;
		sumSquared += value * value;
		counter++;
	}

	public double getAverage() {
		// With no samples yet this returns 0 rather than dividing by zero.
		return (counter == 0) ? 0 : sum / (double)counter;
	}

	public double getVariance() {
		
		if (counter == 0) {
			return 0.;
		} else {
			// Population variance, divided by n rather than n-1: samples 1, 2, 3 give sum 6 and
			// sum of squares 14, so (14 - 36/3)/3 = 2/3.
			return (sumSquared - sum * sum / (double)counter) / (double)counter;
		}		
	}

	public int getCounter() {
		return counter;
	}

	/**
	 * The raw sums are package-visible for TwoVariableStatisticsCalculator's correlation and
	 * regression formulas.
	 */
	double getSum() {
		return sum;
	}
	
	double getSumSquared() {
		return sumSquared;
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// methods needed for parcelable implementation

	@Override
	public void writeToParcel(Parcel out, int flags) {
		
		out.writeDouble(sum);
		out.writeDouble(sumSquared);
		out.writeInt(counter);
	}

	///////////////////////////////////////////////////////////////////////////////////////

	public final static Parcelable.Creator<StatisticsCalculator> CREATOR = new Parcelable.Creator<StatisticsCalculator>() {	
		public StatisticsCalculator createFromParcel(Parcel in) {			
			return new StatisticsCalculator(in);			
		}

		public StatisticsCalculator[] newArray(int size) {			
			return new StatisticsCalculator[size];			
		}
	};
	
	///////////////////////////////////////////////////////////////////////////////////////	

	// Constructor for use by the CREATOR object
	public StatisticsCalculator(Parcel in) {
		
		// Reads in the same order writeToParcel writes: sum, sumSquared, counter.
		sum = in.readDouble();
		sumSquared = in.readDouble();
		counter = in.readInt();
	}

	///////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	///////////////////////////////////////////////////////////////////////////////////////	

	public StatisticsCalculator() {
		
		sum = 0;
		sumSquared = 0;
		counter = 0;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////

}
