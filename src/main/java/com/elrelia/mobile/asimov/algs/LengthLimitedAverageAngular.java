/*
 * Keeps a running circular mean of angle samples on top of LengthLimitedAverage. Each non-NaN
 * sample is passed through AngMath.add with zero and counted by incLength. It is then folded into
 * rValue through atan2 of summed sine and cosine parts and handed to setMinMax. The weighted path
 * also keeps rWeight, the running average of sample weights, which scales the old mean on the next
 * sample. Parcel state is written here and read back by the superclass's Parcel constructor.
 */
package com.elrelia.mobile.asimov.algs;

import android.os.Parcel;
import android.os.Parcelable;

public class LengthLimitedAverageAngular extends LengthLimitedAverage {
	
	///////////////////////////////////////////////////////////////////////////////////////////

	private double rWeight = 0.;
	
	///////////////////////////////////////////////////////////////////////////////////////////

	public LengthLimitedAverageAngular(int iLimit) {
		super(iLimit);
		return;		
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	protected void reset(int iLimit) {
		super.reset(iLimit);

		rWeight = 0.;
		
		return;			
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	protected void setPrivate(double rNewValue) {
		
		// NaN samples return before incLength, so they never count toward the length.
		if (true == Double.isNaN(rNewValue)) return;
		rNewValue = AngMath.add(rNewValue, 0.);
		
		incLength();
		
		// The first sample becomes the mean directly and sets min and max before returning.
		if (iLength==1) {
			rValue = rNewValue;
			setMinMax(rNewValue);
			return;
		} else {		
			// The old mean is weighted by the already-incremented iLength and the new sample by
			// one; atan2 then uses only the direction of the two sums.
			double rSin = AngMath.sin(rValue)*iLength + AngMath.sin(rNewValue);
			double rCos = AngMath.cos(rValue)*iLength + AngMath.cos(rNewValue);

			// When both sums are exactly zero there is no direction, so rValue keeps its previous
			// mean.
			if (rSin!=0.0 || rCos!=0.0)
				rValue = AngMath.atan2(rSin,rCos);				  
		}		

		setMinMax(rNewValue);
			
		return;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////	

	@Override
	protected void setWeightedPrivate(double rNewValue, double rNewWeight) {
		
		if (true == Double.isNaN(rNewValue)) return;		
		rNewValue = AngMath.add(rNewValue, 0.);
		
		incLength();	
		
		if (iLength==1) {
			rValue = rNewValue;
			rWeight = rNewWeight;
			setMinMax(rNewValue);
			return;
		} else {
			// rWeight still holds the average weight from before this sample, so the old mean
			// counts rWeight*iLength against rNewWeight.
			double rSin = rWeight*AngMath.sin(rValue)*iLength + AngMath.sin(rNewValue)*rNewWeight;
			double rCos = rWeight*AngMath.cos(rValue)*iLength + AngMath.cos(rNewValue)*rNewWeight;

			if (rSin!=0.0 || rCos!=0.0)
				rValue = AngMath.atan2(rSin,rCos);				  
		}

		// Running average of the weights: weights 2 then 4 give (2*1+4)/2 = 3.
		rWeight = (rWeight*(iLength-1) + rNewWeight)/iLength;
				
		setMinMax(rNewValue);
			
		return;
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public final static Parcelable.Creator<LengthLimitedAverageAngular> CREATOR = new Parcelable.Creator<LengthLimitedAverageAngular>() {
		// Android reads this static CREATOR to rebuild instances from a Parcel.
		public LengthLimitedAverageAngular createFromParcel(Parcel in) {
			return new LengthLimitedAverageAngular(in);
		}

		public LengthLimitedAverageAngular[] newArray(int size) {
			return new LengthLimitedAverageAngular[size];
		}
	};

	////////////////////////////////////////////////////////////////////////////////////////	
	// Also change the creator above when adding elements here!
	////////////////////////////////////////////////////////////////////////////////////////	

	
	@Override
	public int describeContents() {
		return 0;
	}

	////////////////////////////////////////////////////////////////////////////////////////	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the order the superclass Parcel constructor reads. rWeight is
		// not written, so a restored object has rWeight 0 from its field initializer.
		dest.writeDouble(rValue);
		dest.writeDouble(rIntegral);
		dest.writeInt(iLength);
		dest.writeInt(iLimit);
		dest.writeDouble(rAvgMax);
		dest.writeDouble(rAvgMin);
		dest.writeDouble(rMax);
		dest.writeDouble(rMin);		
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	// Constructor for use by the CREATOR object	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public LengthLimitedAverageAngular(Parcel in) {		
		super(in);		
	}
	
	////////////////////////////////////////////////////////////////////////////////////////	
	////////////////////////////////////////////////////////////////////////////////////////

	public static void main(String args[])
	{
		
		
		return;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	
}
