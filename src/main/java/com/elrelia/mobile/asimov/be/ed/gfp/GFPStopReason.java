/*
 * Lists the reasons the gravity force processing can be stopped, each paired with a short text
 * label that the package-private getDescription returns.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

public enum GFPStopReason {
	STOP_REASON_NO_REASON("RUNNING"), STOP_REASON_NO_GPS("NO_GPS"), STOP_REASON_IN_MOTION(
			"IN_MOTION"), STOP_REASON_NO_GRAVITY("GRAVITY_NOT_READY"), STOP_REASON_BUILDING_VECTORS(
					"BUILDING_VECTORS"), STOP_REASON_FIX_UNKNOWN("FIX_UNKNOWN");

	private String description;

	GFPStopReason(String description) {
		this.description = description;
	}

	String getDescription() {
		return description;
	}
}
