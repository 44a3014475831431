/*
 * Maps the activity states, each carrying an int cppValue, to and from Google Play services
 * DetectedActivity types, and gives display names for raw cppValues. A raw value goes from
 * cppValue to an enum constant to a DetectedActivity. DetectedActivity types map back to
 * constants, and ON_FOOT, which has no constant of its own, becomes walking. Any value outside the
 * table becomes the unknown state or DetectedActivity.UNKNOWN.
 */
package com.elrelia.mobile.asimov.be.sensors;

import com.google.android.gms.location.DetectedActivity;

public enum ActivityDetectorState {

	/**
	 * Each cppValue is a distinct single bit, or zero for unknown. Lookups test for equality, so a
	 * combined value such as 0x03 matches no constant.
	 */
	ActivityDetectorStateUnknown     (0x00),
	ActivityDetectorStateRunning     (0x01),
	ActivityDetectorStateWalking     (0x02),
	ActivityDetectorStateCycling     (0x04),
	ActivityDetectorStateStationary  (0x08),
	ActivityDetectorStateAutomotive  (0x10),
	ActivityDetectorStateTilting     (0x20); // the orientation changed

	private int cppValue;	
	ActivityDetectorState(int cppValue) { this.cppValue = cppValue; }
	public int getCppValue() { return cppValue; }


	/**
	 * Scans values() in order and passes the confidence through unchanged; an unmatched value such
	 * as 0x40 yields UNKNOWN with that confidence.
	 */
	public static DetectedActivity getActivityMonitorByCppValue(int cppValue, int confidence) {
		for (ActivityDetectorState activityState: ActivityDetectorState.values())
			if (activityState.getCppValue() == cppValue)
				return getActivityMonitorByState(activityState, confidence);
		
		return new DetectedActivity(DetectedActivity.UNKNOWN, confidence);
	}

	public static DetectedActivity getActivityMonitorByState(ActivityDetectorState state, int confidence) {
		switch (state)
		{
			case ActivityDetectorStateRunning:
				return new DetectedActivity(DetectedActivity.RUNNING, confidence);
	
			case ActivityDetectorStateWalking:
				return new DetectedActivity(DetectedActivity.WALKING, confidence);
	
			case ActivityDetectorStateCycling:
				return new DetectedActivity(DetectedActivity.ON_BICYCLE, confidence);
					
			case ActivityDetectorStateStationary:
				return new DetectedActivity(DetectedActivity.STILL, confidence);
		
			case ActivityDetectorStateTilting:
				return new DetectedActivity(DetectedActivity.TILTING, confidence);
						
			case ActivityDetectorStateAutomotive:
				return new DetectedActivity(DetectedActivity.IN_VEHICLE, confidence);
			
			default: 
				return new DetectedActivity(DetectedActivity.UNKNOWN, confidence);
		}
	}	

	/**
	 * Round trip example: ON_FOOT becomes ActivityDetectorStateWalking, which
	 * getActivityMonitorByState turns into WALKING, so ON_FOOT does not come back as ON_FOOT.
	 */
	public static ActivityDetectorState getStateByActivityMonitorValue(int state) {
	
		switch (state)
		{
			case DetectedActivity.ON_FOOT:
			case DetectedActivity.WALKING:
				return ActivityDetectorStateWalking;

			case DetectedActivity.RUNNING:
				return ActivityDetectorStateRunning;
	
			case DetectedActivity.ON_BICYCLE:
				return ActivityDetectorStateCycling;
	
			case DetectedActivity.IN_VEHICLE:
				return ActivityDetectorStateAutomotive;
				
			case DetectedActivity.STILL:
				return ActivityDetectorStateStationary;
			
			case DetectedActivity.TILTING:
				return ActivityDetectorStateTilting;
				
			default:
				return ActivityDetectorStateUnknown;
		}
	}
	

	/**
	 * For the seven listed values the returned strings equal the constant names; any other value
	 * reads as the unknown name.
	 */
	public static String getStateNameByCppValue(int cppValue) {
		switch (cppValue)
		{
			case 0x00:
				return "ActivityDetectorStateUnknown";
	
			case 0x01:
				return "ActivityDetectorStateRunning";
	
			case 0x02:
				return "ActivityDetectorStateWalking";
	
			case 0x04:
				return "ActivityDetectorStateCycling";
	
			case 0x08:
				return "ActivityDetectorStateStationary";
				
			case 0x10:
				return "ActivityDetectorStateAutomotive";								

			case 0x20:
				return "ActivityDetectorStateTilting";								
										
			default:
				return "ActivityDetectorStateUnknown";
		}
	}
	
}
