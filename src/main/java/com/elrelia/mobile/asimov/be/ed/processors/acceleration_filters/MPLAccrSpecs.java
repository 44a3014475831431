/*
 * Profile for sensors whose name contains MPL; its 0.041 engine-off threshold is the lowest of all
 * profiles here.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

public class MPLAccrSpecs extends GenericAccrSpecs
{
    public MPLAccrSpecs()
    {
        super();
        
        rEngineOffThreshold  = 0.041;
        rEngineOffHeavyVehicleThreshold = 0.1;
        rIdlingThreshold       = 0.4;
        rDrivingThreshold      = 5.0;
        bEngineOffThresholdCorrectable = false;
        SENSOR_NAME = "MPL";
    }
}
