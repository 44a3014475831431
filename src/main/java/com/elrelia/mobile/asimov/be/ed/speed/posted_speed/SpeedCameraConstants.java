/*
 * Shared constants for the speed-camera and posted-speed features. Periods, frequencies and
 * timeouts without a unit suffix carry no unit in the code itself.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

public class SpeedCameraConstants {
	public final static int PS_YELLOW_FLASHING_PERIOD = 5;
	public final static int PS_RED_FLASHING_PERIOD = 6;

	/**
	 * PostedSpeed reads its minimum query speed and deceleration delta from configuration keys,
	 * not from these constants.
	 */
	public final static int MINIMUM_SPEED_FOR_QUERY = 15;
	public final static int PS_DECELERATION_DELTA_FOR_QUERY = 30;

	/**
	 * getLimitWithGrace returns this when the limit is 0 or less. It equals PostedSpeed.UNKOWN.
	 */
	public static final int NOT_VALID_LIMIT = -1;
	public static final int NOT_VALID_SPEED = -1;

	public static final int DEBUG_FEATURE = 1;
	public static final int FLEET_SPEED_EVENT = 0;
	public static final int POSTED_SPEED_EVENT = 1;

	/*Speeding event*/
	public static final int CHECK_YOUR_SPEED_DURATION_BEFORE_EVENT = 6;
	public static final int SPEEDING_EVENT_MESSAGE_REPETITION_FREQUENCY_IN_SEC = 60;
	public static final int CHECK_YOUR_SPEED_GRACE_PRECENTAGE = 10;

	// Posted Speed
	public static final int PS_QUERY_FREQUENCY = 15;
	/**
	 * In milliseconds, unlike PS_QUERY_TIMEOUT, which holds the same span as 15.
	 */
	public static final long TCP_QUERY_TIMEOUT = 15000; // 15 seconds
	public static final int PS_MESSAGE_REPETITION_FREQUENCY = 30;
	public static final int PS_QUERY_TIMEOUT = 15;
	public static final int PS_MINIMUM_SPEED_FOR_QUERY = 40;
	public static final String PS_IP_ADDRESS = "203.0.113.10";
	public static final String PS_PORT_NUMBER = "48015";

	public static final boolean DEBUG_MODE = false;
}
