/*
 * Profile for sensors whose name contains BMA150, with lower engine-off and idling thresholds than
 * the generic defaults.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

public class BMA150AccrSpecs extends GenericAccrSpecs
{
	
	public BMA150AccrSpecs()
	{
		super();
		
		rEngineOffThreshold  = 0.12;
		rEngineOffHeavyVehicleThreshold = 0.15;
		rIdlingThreshold  = 0.5;
		rDrivingThreshold = 5.0;
		bEngineOffThresholdCorrectable = false;
		
		SENSOR_NAME = "BMA150";
	}
}
