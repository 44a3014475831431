/*
 * Carries a snapshot of backend service flags, battery readings and phone-position learning
 * progress between Android components as a Parcelable. All fields are public and mutable, and
 * their defaults apply to a fresh instance. The private parcel constructor and writeToParcel must
 * handle the fields in exactly the same order, with booleans sent as ints 1 or 0, or every later
 * value is read into the wrong field.
 */
package com.elrelia.mobile.asimov.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class BackendServiceState implements Parcelable {
	
	public boolean resamplerActive = false;
	public boolean powerOn = false;
	public boolean cradleMode = false;
	/**
	 * Starts as true, unlike the other flags, so a fresh instance reports ooc until a caller
	 * clears it.
	 */
	public boolean ooc = true;

	
	public boolean gpsOn = false;
	public boolean batteryLow = false;
	/**
	 * Starts at 100 while batteryLow starts false; the two are set independently and nothing here
	 * keeps them consistent.
	 */
	public int batteryLevel = 100;
	
	
	public boolean authenticated = false;
	public boolean accelerometerRunning = false;

	public boolean drivingIntention=false;
	

    /**
     * Phone Position Learning
     */
	
	public int phonePositionLearningProgressInPercents = 0;
	public int phonePositionSecondsToFinishLearning = 0;
	public int phonePositionState = 0;
	

	/*
     * Parcelling part
     */
	public static final Parcelable.Creator<BackendServiceState> CREATOR
			= new Parcelable.Creator<BackendServiceState>() {
	    // Called when unparcelling; hands the parcel to the private constructor, which reads
	    // fields in write order.
	    public BackendServiceState createFromParcel(Parcel in) {
	        return new BackendServiceState(in);
	    }
	
	    public BackendServiceState[] newArray(int size) {
	        return new BackendServiceState[size];
	    }
	};
	
	public BackendServiceState() {
	}
	
	/**
	 * Reads thirteen ints in the sequence writeToParcel writes them. Adding or moving a field on
	 * one side only shifts every later value. Any int other than 1 decodes as false.
	 */
	private BackendServiceState(Parcel in) {
		this.resamplerActive = in.readInt() == 1;
		this.powerOn = in.readInt() == 1;
		this.cradleMode = in.readInt() == 1;
		this.ooc = in.readInt() == 1;
		this.gpsOn = in.readInt() == 1;
		this.batteryLow = in.readInt() == 1;
		// batteryLevel and the three phone-position fields travel as plain ints, not 0/1 flags.
		this.batteryLevel = in.readInt();
		this.authenticated = in.readInt() == 1;
		this.accelerometerRunning = in.readInt() == 1;
		this.drivingIntention = in.readInt()==1?true:false;
		this.phonePositionLearningProgressInPercents = in.readInt();
		this.phonePositionSecondsToFinishLearning = in.readInt();
		this.phonePositionState = in.readInt();
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean is written as 1 for true and 0 for false, matching the == 1 test on read.
		dest.writeInt(this.resamplerActive == true ? 1:0);
		dest.writeInt(this.powerOn == true ? 1:0);
		dest.writeInt(this.cradleMode == true ? 1:0);
		dest.writeInt(this.ooc == true ? 1:0);
		dest.writeInt(this.gpsOn == true ? 1:0);
		dest.writeInt(this.batteryLow == true ? 1:0);
		dest.writeInt(this.batteryLevel);
		dest.writeInt(this.authenticated == true ? 1:0);
		dest.writeInt(this.accelerometerRunning == true ? 1:0);
		dest.writeInt(this.drivingIntention == true ? 1:0);
		dest.writeInt(this.phonePositionLearningProgressInPercents);
		dest.writeInt(this.phonePositionSecondsToFinishLearning);
		dest.writeInt(this.phonePositionState);
	}
}
