package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

import com.elrelia.mobile.asimov.algs.ForceVector;

/***
 * 
 * AccrSpecs type object characterizes the main properties of an accelerometer:
 * the vibration thresholds for engine OFF, idling and driving, the vibration
 * measurement method and an optional filter applied to the measured force values.
 * AccrSpecsCollection is used to match the accelerometer by its sensor name.
 */
public interface AccrSpecs
{
	// Method ID:
	// Methods that can be used for measurement of vibrations
	public static int VIBRATION_METHOD_MSD = 0;
	public static int VIBRATION_METHOD_VMSD = 1;
	public static int VIBRATION_METHOD_DELTA = 2; 
	/**
	 * configure() accepts only method IDs up to this value, so a new method ID must also raise
	 * this limit.
	 */
	public static int MAX_VIBRATION_METHOD = 2; 
	
	public void filter(ForceVector oForceVector);
	
	public boolean checkSensorName(String sSensorName);
	
	public void configure();
	
	/**
	 * Implementations may ignore this. The generic one averages the value in only when its
	 * correctable flag is set.
	 */
	public void correctOffThreshold(double rValue); 
	
	public double getVibrationEngineOffThreshold(); 
	
	public double getVibrationIdlingThreshold(); 

	public double getVibrationDrivingThreshold(); 
	
	public int getVibrationMesurementMethodID(); 
}
