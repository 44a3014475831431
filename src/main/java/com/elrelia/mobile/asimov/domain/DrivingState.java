/*
 * Driving states with fixed int values, which here equal their ordinals.
 */
package com.elrelia.mobile.asimov.domain;

public enum DrivingState {
	OFF(0), IDLING(1), DRIVING(2), CHAOS(3);
	private final int value;
	
	DrivingState(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
