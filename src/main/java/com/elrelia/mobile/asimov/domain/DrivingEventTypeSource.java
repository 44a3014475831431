/*
 * Sources an event type can come from; DrivingEventState defaults to ACCELEROMETER.
 */
package com.elrelia.mobile.asimov.domain;

public enum DrivingEventTypeSource {
	ACCELEROMETER,
	GPS,
	OBD
}
