/*
 * Tracks how long a boolean signal has held its current value, using the timestamp from the
 * injected Now service. Callers feed readings through set, which starts the clock on the first
 * reading and restarts it on each change of value. test then checks both the held value and how
 * long it has lasted, and answers false until set has run at least once after construction or
 * reset.
 */
package com.elrelia.mobile.asimov.be.ed.processors.condition;

import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.core.di.DI;

public class BooleanTestCondition {
	
	boolean initialized = false;
	boolean state = false;
	long startTimestamp = -1;
	
	/**
	 * durationSec is in seconds but compared against a millisecond difference; for example,
	 * set(true) at 1000 ms and test(true, 2) at 3500 ms gives 2500 >= 2000, so true.
	 */
	public boolean test(boolean value, long durationSec){
		if(initialized == false){
			return false;
		}
		return (state == value) && (getNow().getTimestamp() - startTimestamp >= durationSec * 1000);
	}
	
	public boolean test(boolean value){
		return test(value, 0);
	}
	
	private Now getNow(){
		return DI.getRootInjector().getInstance(Now.class);
	}
	
	public long getDurationForCurrentStateInMillis(){
		return getNow().getTimestamp() - startTimestamp;
	}
	
	public long getStartTime(){
		return startTimestamp;
	}
	
	public void reset(){
		initialized = false;
		state = false;
		startTimestamp = -1;
	}
	
	public boolean set(boolean value){
		boolean startNewCondition = false;
		long timestamp = getNow().getTimestamp();
		if(!initialized){//initial state
			initialized = true;
			state = value;
			startTimestamp = timestamp;
			startNewCondition = true;
		}else if(state != value || timestamp < startTimestamp){//rising/falling edge
			// A timestamp earlier than the stored start, such as after the clock moved backwards,
			// also restarts the clock even when the value is unchanged.
			state = value;
			startTimestamp = timestamp;
			startNewCondition = true;
		}
		return startNewCondition;
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(state);
		builder.append(" since ");
		final long millis = getNow().getTimestamp() - startTimestamp;
		builder.append(millis);
		builder.append(" millis ago]");
		return builder.toString();
	}
}
