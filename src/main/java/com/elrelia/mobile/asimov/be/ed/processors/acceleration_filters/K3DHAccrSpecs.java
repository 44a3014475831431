/*
 * Profile for sensors whose name contains K3DH; its thresholds are identical to those of the
 * BMA150 profile.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

public class K3DHAccrSpecs extends GenericAccrSpecs
{
	
	public K3DHAccrSpecs()
	{
		super();
		
		rEngineOffThreshold  = 0.12;
		rEngineOffHeavyVehicleThreshold = 0.15;
		rIdlingThreshold  = 0.5;
		rDrivingThreshold = 5.0;
		bEngineOffThresholdCorrectable = false;
		
		SENSOR_NAME = "K3DH";

	}
}
