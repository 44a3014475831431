/*
 * Records, for each integer index up to a fixed maximum, since when the latest reading has been
 * above or at that index and since when it has been below it. set updates both arrays from the
 * floored reading. testAbove and testBelow compare those start times against a duration in
 * seconds, and getTestBelowDuration reports the elapsed milliseconds below an index. reset, which
 * the constructor also runs, marks every slot INVALID and clears initialized.
 */
package com.elrelia.mobile.asimov.be.ed.processors.condition;

import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.core.di.DI;

public class ValueTestCondition {

	private static final long INVALID = -1;
	boolean initialized = false;
	long[] valuesAboveStartTime;
	long[] valuesBelowStartTime;
	
	/**
	 * Arrays get maxIndex+1 slots so indexes 0 through maxIndex are all usable.
	 */
	public ValueTestCondition(int maxIndex){
		valuesAboveStartTime = new long[maxIndex+1];
		valuesBelowStartTime = new long[maxIndex+1];
		reset();
	}
	
	private Now getNow(){
		return DI.getRootInjector().getInstance(Now.class);
	}
	
	private long mSessionTimeoutLastKnowGoodValue = 0;
	private long mSessionTimeoutLastKnowGoodTimestamp = 0;
	
	/**
	 * Each valid read also saves the start time and the moment it was read, so after reset clears
	 * initialized the duration keeps counting from that saved start for a short grace period
	 * instead of dropping to 0. A start time later than now is clamped to a duration of 0.
	 */
	public long getTestBelowDuration(double index) {
		long value = valuesBelowStartTime[(int)Math.floor(index)];
		if (initialized == true){

			if (value != INVALID)
			{
				long now = getNow().getTimestamp();
				mSessionTimeoutLastKnowGoodTimestamp = now;
				mSessionTimeoutLastKnowGoodValue = value;
				long duration = (now - value);
				if( duration < 0){
					duration = 0;
				}
				return duration;
				
			}
		}
		else
		{
			// Within 10 seconds of the last good reading, keep reporting the duration from the last known good value
			if (getNow().getTimestamp() - mSessionTimeoutLastKnowGoodTimestamp < 10 * 1000)
			{
				return (getNow().getTimestamp() - mSessionTimeoutLastKnowGoodValue);
			}
		}
		
		return 0;
	}
	
	public void reset(){
		initialized = false;
		for(int i = 0 ; i < valuesAboveStartTime.length ; ++i){
    		valuesAboveStartTime[i] = INVALID;
    		valuesBelowStartTime[i] = INVALID;
    	}
	}
	
	/**
	 * Example with 4 slots and set(1.7): index is 1, so slots 0 and 1 drop their below time and
	 * keep or gain an above start, while slots 2 and 3 drop their above time and keep or gain a
	 * below start. A reading past the end counts as the last slot, and a negative one puts every
	 * slot below. Existing start times are kept, so durations run from the first reading on that
	 * side.
	 */
	public void set(double indexD) {
		int index = (int)Math.floor(indexD);
		if(index >= valuesAboveStartTime.length){
			index = valuesAboveStartTime.length - 1;
		}
		
    	if (initialized == false) 
    	{
    		initialized = true;
    	}
    	long timestamp = getNow().getTimestamp();
    	for(int i = 0 ; i < valuesAboveStartTime.length ; ++i){
    		if(i <= index){
    			valuesBelowStartTime[i] = INVALID;
	    		if(valuesAboveStartTime[i] == INVALID){
	    			valuesAboveStartTime[i] = timestamp;
	    		}
    		} else {
	    		valuesAboveStartTime[i] = INVALID;
	    		if(valuesBelowStartTime[i] == INVALID){
	    			valuesBelowStartTime[i] = timestamp;
	    		}
    		}
    	}
    }
	
	/**
	 * Uses a strict comparison in milliseconds, so with a start at 1000 ms and valueDurationSec 2
	 * the test turns true only after 3000 ms.
	 */
	public boolean testAbove(double index, long valueDurationSec)
	{
		long value = valuesAboveStartTime[(int)Math.floor(index)];
		return (initialized && value != INVALID && (getNow().getTimestamp() - value) > valueDurationSec * 1000);
	}
	
	public boolean testBelow(double index, long valueDurationSec)
	{
		long value = valuesBelowStartTime[(int)Math.floor(index)];
		return (initialized && value != INVALID && (getNow().getTimestamp() - value) > valueDurationSec * 1000);
	}

}
