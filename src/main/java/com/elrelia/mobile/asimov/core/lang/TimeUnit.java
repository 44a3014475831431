/*
 * Converts whole amounts of seconds, minutes or hours by first scaling them to milliseconds.
 */
package com.elrelia.mobile.asimov.core.lang;

public enum TimeUnit {
	SECOND(1000),
	MINUTE(60000),
	HOUR(3600000);
	
	final int millisecodsPerTimeUnit;
	
	TimeUnit(int millisecodsPerTimeUnit){
		this.millisecodsPerTimeUnit = millisecodsPerTimeUnit;
	}
	
	public long toMillis(int amount) {
		// Widening before multiplying avoids int overflow: 600 hours is 2160000000 ms.
		return (long) amount * millisecodsPerTimeUnit;
	}
	public long toMinutes(int amount) {
		return toSeconds(amount) / 60;
	}

	public long toSeconds(int amount) {
		return toMillis(amount) / 1000;
	}
}
