/*
 * Profile for sensors whose name contains PANASONIC in any letter case; its engine-off thresholds,
 * 0.21 and 0.25 for heavy vehicles, are the highest here.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

public class PanasonicAccrSpecs extends GenericAccrSpecs
{
    public PanasonicAccrSpecs()
    {
        super();
        
        rEngineOffThreshold  = 0.21;
        rEngineOffHeavyVehicleThreshold = 0.25;
        rIdlingThreshold       = 0.5; 
        rDrivingThreshold      = 5.0; 
        bEngineOffThresholdCorrectable = false; // !!! Default = false
        
        SENSOR_NAME = "PANASONIC";
    }
}
