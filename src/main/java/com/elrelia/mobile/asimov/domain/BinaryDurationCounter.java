package com.elrelia.mobile.asimov.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class helps on the need to know the duration of time during which
 * two boolean states were true or held during a certain time section. 
 * 
 * Update the class whenever a state has changed in order to record the 
 * duration for each state.
 * 
 * e.g we monitor the screen, and we gets a flag every time if it in changing 
 * the state (from on to off, or the opposite). 
 * A certain time T is zero, we start our collection until the time T+n is updated.
 * In case the time T+n+1 arrives with a state that equal to our current state 
 * we DO NOT update the class.
 * But if the new state different than the current state we update the class with an
 * indication if the new state is ON or OFF. 
 * 
 */
public class BinaryDurationCounter implements Parcelable {
	
	/**
	 * Start of the open section. It stays 0 until markBegining runs, so an update before then
	 * measures from time zero.
	 */
	private long sectionStartTimestamp = 0;
	private long durationOn = 0;
	private long durationOff = 0;
	
	public long getDurationOff() {
		return durationOff;
	}

	public long getDurationOn() {
		return durationOn;
	}

	/**
	 * Starts a new time section and resets both durations
	 * @param timestamp
	 */
	public void markBegining(long timestamp) {
		sectionStartTimestamp = timestamp;
		durationOn = 0;
		durationOff = 0;
	}
	
	/**
	 * Closes the open section. isOn names the state that held during it, so true adds the elapsed
	 * time to durationOn.
	 */
	public void markEnd(boolean isOn, long timestamp) {
		updateNewState(!isOn,timestamp);
	}

	/**
	 * Updates the duration for this state value. 
	 * Add a time duration to the cumulative duration for OFF state, 
	 * or an ON state respectively. 
	 * @param isOff - Indicates which state duration should be updated
	 * @param endTimestamp - marks the end of the time section
	 */
	public void updateNewState(boolean isOff, long endTimestamp) {		
		// The flag picks the total that receives the time since the section start. For example, a
		// start at 1000 and a call with isOff=true at 4000 adds 3000 to durationOff. A repeated
		// call with the same timestamp adds 0.
		if (isOff) {
			durationOff += endTimestamp - sectionStartTimestamp;
		}
		else {
			durationOn += endTimestamp - sectionStartTimestamp;
		}
		// Moving the start forward keeps the same span from being counted twice on the next call.
		sectionStartTimestamp = endTimestamp;
	}
	
	
	/* ************************* CTOR & Parcelling ************************************** */
	
    public static final Parcelable.Creator<BinaryDurationCounter> CREATOR
		= new Parcelable.Creator<BinaryDurationCounter>() {
        public BinaryDurationCounter createFromParcel(Parcel in) {
            return new BinaryDurationCounter(in);
        }
    
        public BinaryDurationCounter[] newArray(int size) {
            return new BinaryDurationCounter[size];
        }
    };
    
    public BinaryDurationCounter() {}
    
    /**
     * Reads in the same order writeToParcel writes. The open section start is carried too, so
     * counting continues after unparcelling.
     */
    private BinaryDurationCounter(Parcel in) {
        this.sectionStartTimestamp = in.readLong();
        this.durationOn = in.readLong();
        this.durationOff = in.readLong();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sectionStartTimestamp);
        dest.writeLong(this.durationOn);
        dest.writeLong(this.durationOff);
    }
}
