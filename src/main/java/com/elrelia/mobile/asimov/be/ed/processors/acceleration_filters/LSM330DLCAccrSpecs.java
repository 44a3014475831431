/*
 * Profile for sensors whose name contains LSM330DLC, with an engine-off threshold of 0.1 (0.15 for
 * heavy vehicles) and idling at 0.5.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

public class LSM330DLCAccrSpecs extends GenericAccrSpecs
{
    public LSM330DLCAccrSpecs()
    {
        super();
        
        rEngineOffThreshold  = 0.1;
        rEngineOffHeavyVehicleThreshold = 0.15;				
        rIdlingThreshold       = 0.5;
        rDrivingThreshold      = 5.0;
        bEngineOffThresholdCorrectable = false;
        SENSOR_NAME = "LSM330DLC"; 
    }
}
