/*
 * Gives the app its own numbered trip-end reasons and converts SDK reasons and stored numeric ids
 * into them. Any SDK value without its own case maps to UNKNOWN.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.elrelia.sdk.drive.sdkWrapper.enums.TripEndReason;

public enum EndTripReason {
	UNKNOWN(0),
	BT_DISABLED(1),
	GPS_DISABLED(2),
	USER_SIGNED_OUT(3),
	INVALID_VEHICLE(4),
	LOW_BATTERY(5),
	NO_MOVEMENT(6),
	OUT_OF_VEHICLE(7),
	OUT_OF_CRADLE(8),
	DRIVER_CHANGE(9),
	VEHICLE_CHANGED(10),
	TRIP_MANUALLY_ENDED(11),
	SWITCH_BEACON_PROVIDER(12),
	BEACON_LOST(13),
	APP_KILL_DURING_TRIP(14),
	APP_WAS_DISABLED(15),
	SUSPECT_END_TRIP(16),
	SHADOW_TRIP_TIMEOUT(17),
	BEACON_DETECTED(18),
	WALKING_DETECTED(19);
	
	private int mValue;
	
	private EndTripReason(int enumValue) {
		mValue = enumValue;
	}
	
	/**
	 * Unlisted SDK values fall to UNKNOWN, and DRIVER_CHANGE, SWITCH_BEACON_PROVIDER and
	 * BEACON_LOST are never returned here. A null argument throws NullPointerException, as any
	 * switch on a null enum does.
	 */
	public static EndTripReason bySdkValue(TripEndReason sdkEndedReason) {
		switch (sdkEndedReason) {
		case TripEndSuspectedEndTripApproved: return SUSPECT_END_TRIP;
		case TripEndShadowTripTimeout7: return SHADOW_TRIP_TIMEOUT;
		case TripEndBeaconDetected: return BEACON_DETECTED;
		case TripEndWalkingDetected: return WALKING_DETECTED;
		case TripEndUnknown: return UNKNOWN;
		case TripEndBTDisabled: return BT_DISABLED;
		case TripEndGPSDisabled: return GPS_DISABLED;
		case TripEndUserSignedOut: return USER_SIGNED_OUT;
		case TripEndInvalidVehicle: return INVALID_VEHICLE;
		case TripEndLowBattery: return LOW_BATTERY;
		case TripEndNoMovement: return NO_MOVEMENT;
		case TripEndOutOfVehicle: return OUT_OF_VEHICLE;
		case TripEndOutOfCradle: return OUT_OF_CRADLE;
		case TripEndVehicleChanged: return VEHICLE_CHANGED;
		case TripEndDevelopment: return TRIP_MANUALLY_ENDED;
		case TripEndAppTerminated: return APP_KILL_DURING_TRIP;
		case TripEndAppDisabled: return APP_WAS_DISABLED;
		default:
			return UNKNOWN;
		}
	}
	
	/**
	 * Linear search on the numeric code. An id with no match, such as 42, returns UNKNOWN rather
	 * than null.
	 */
	public static EndTripReason fromId(int id){
		for (EndTripReason type : EndTripReason.values()){
			if(type.getValue() == id) {
				return type;
			}
		}
		return UNKNOWN;
	}
	
	public int getValue() {
		return mValue;
	}
}
