/*
 * Applies the two-pocket forgetting scheme to angle samples, using LengthLimitedAverageAngular
 * pockets so each pocket keeps a circular mean. Every set call feeds both pockets. When the
 * secondary reports ready they swap, and the former main is reset to serve as the new empty
 * secondary, so old angles are shed a pocket at a time. Resets, corrections, lengths, limits and
 * all sample paths go to both pockets, so the main pocket always holds at least the history of the
 * secondary, and all reads come from it. Parcelling carries only the main pocket.
 */
package com.elrelia.mobile.asimov.algs;

import android.os.Parcel;
import android.os.Parcelable;

// Similar to LengthLimitedAverageForgetting, for angular values

public class LengthLimitedAverageForgettingAngular implements Parcelable {

	///////////////////////////////////////////////////////////////////////////////////////////
	
	LengthLimitedAverageAngular oPocketMain;
	/**
	 * Younger pocket: emptied at each swap, then promoted to main once it reports ready again.
	 */
	LengthLimitedAverageAngular oPocketSecondary;
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
	public LengthLimitedAverageForgettingAngular(int iLimit)
	{
		oPocketMain = new LengthLimitedAverageAngular(iLimit);
		oPocketSecondary = new LengthLimitedAverageAngular(iLimit);
		return;
	}

	///////////////////////////////////////////////////////////////////////////////////////////
	
	public synchronized void reset()
	{		
		// Clearing both together lets them refill side by side.
		oPocketMain.reset(); 
		oPocketSecondary.reset(); 
		
		return;
	}

	///////////////////////////////////////////////////////////////////////////////////////////
	
	public synchronized void reset(double rValue, int iLength, int iLimit)
	{		
		// The same state in both pockets keeps them in step until the next swap.
		oPocketMain.reset(rValue, iLength, iLimit); 
		oPocketSecondary.reset(rValue, iLength, iLimit); 
		
		return;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
	public synchronized void correct(double rCorrection) {
		// Applied to both pockets, so whichever pocket becomes main next already carries the
		// correction.
		oPocketMain.correct(rCorrection); 
		oPocketSecondary.correct(rCorrection); 
				
		return;	
	};
	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public final static Parcelable.Creator<LengthLimitedAverageForgettingAngular> CREATOR = new Parcelable.Creator<LengthLimitedAverageForgettingAngular>() {
		
		// Called by Android through the static CREATOR to restore an instance from a Parcel.
		public LengthLimitedAverageForgettingAngular createFromParcel(Parcel in) {
			return new LengthLimitedAverageForgettingAngular(in);
		}

		public LengthLimitedAverageForgettingAngular[] newArray(int size) {
			return new LengthLimitedAverageForgettingAngular[size];
		}
	};

	////////////////////////////////////////////////////////////////////////////////////////	
	// Also change the creator above when adding elements here!
	////////////////////////////////////////////////////////////////////////////////////////	

	@Override
	public int describeContents() {
		// Zero: the parcelled data holds no file descriptors.
		return 0;
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized double get() {
		return oPocketMain.get();
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public double getAny() {		
		return oPocketMain.getAny(); 
	}
	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized double getAvgMax() {
		return oPocketMain.getAvgMax();
	}

	////////////////////////////////////////////////////////////////////////////////////////	

	public synchronized double getAvgMaxAbs() {
		return oPocketMain.getAvgMaxAbs();
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized double getAvgMin() {
		return oPocketMain.getAvgMin();
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public double getIntegral() {				
		return oPocketMain.getIntegral(); 
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
	public synchronized int getLength() {
		return oPocketMain.getLength();
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public int getLimit() {		
		return oPocketMain.getLimit();
	}
			
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized double getMax() {
		return oPocketMain.getMax();
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized double getMaxAbs() {
		// The main pocket's raw extremes are compared with Math.abs as plain numbers: max 3 and
		// min -5 give 5.
		return Math.max(Math.abs(oPocketMain.getMax()), Math.abs(oPocketMain.getMin()));
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized double getMin() {
		return oPocketMain.getMin();
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized boolean isReady() {
		return oPocketMain.isReady();
	}	

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized void set(double rNewValue) {
		
		oPocketMain.set(rNewValue);
		oPocketSecondary.set(rNewValue);
		
		// Only set checks readiness; setAndReady and setWeighted feed both pockets but never
		// trigger a swap.
		if (oPocketSecondary.isReady()) {			
			LengthLimitedAverageAngular oPocketTmp = oPocketMain;			
			oPocketMain = oPocketSecondary;			
			oPocketSecondary = oPocketTmp;
			
			// The former main, now the secondary, is emptied so it starts gathering again from the
			// next sample.
			oPocketSecondary.reset();
		}		
			
		return;
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized void setAndReady(double rNewValue) {
		
		oPocketMain.setAndReady(rNewValue);
		oPocketSecondary.setAndReady(rNewValue);
			
		return;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized void setLength(int iLength) {
		// Both pockets get the same length; the swap still depends only on the secondary's
		// readiness in set.
		oPocketMain.setLength(iLength); 
		oPocketSecondary.setLength(iLength); 
		
		return;
	}	
	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized void setLimit(int iLimit) {
		// Both limits change together, so a later swap hands over a pocket with the same limit.
		oPocketMain.setLimit(iLimit); 
		oPocketSecondary.setLimit(iLimit);
				
		return;
	}
		
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized void setWeighted(double rNewValue, double rWeight) {
		
		oPocketMain.setWeighted(rNewValue, rWeight);
		oPocketSecondary.setWeighted(rNewValue, rWeight);	
			
		return;
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized String toString() {
		return String.format("%.3f", get());
	}
	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public synchronized String toStringAny() {
		// The cast to float is needed because %.0f rejects an int argument with
		// IllegalFormatConversionException.
		return String.format("%.3f[%.0f]", getAny(), (float)oPocketMain.getLength());
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The main pocket writes its eight base fields in the order shown in
		// LengthLimitedAverageAngular; neither the secondary nor rWeight is carried.
		oPocketMain.writeToParcel(dest, flags);		
	}

	////////////////////////////////////////////////////////////////////////////////////////	
	// Constructor for use by the CREATOR object	
	////////////////////////////////////////////////////////////////////////////////////////	
	
	public LengthLimitedAverageForgettingAngular(Parcel in) {		
		
		// Reads the main pocket back through the angular Parcel constructor, which must mirror
		// that write order.
		oPocketMain = new LengthLimitedAverageAngular(in);
		// The secondary restarts empty with the main's limit, as if a swap had just happened.
		oPocketSecondary = new LengthLimitedAverageAngular(oPocketMain.getLimit());
	
		return;
	}
		
	////////////////////////////////////////////////////////////////////////////////////////	

}
