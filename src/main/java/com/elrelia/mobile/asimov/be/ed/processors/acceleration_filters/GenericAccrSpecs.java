package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.processors.Tools;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;

/**
 * Default thresholds. Also the fallback when no registered spec matches. Subclasses overwrite the
 * protected fields in their constructors after super().
 */
public class GenericAccrSpecs implements AccrSpecs 
{
    protected String SENSOR_NAME = "Generic Accelerometer";
    
    protected boolean bEngineOffThresholdCorrectable = false;  // !!! DEFAULT VALUE = FALSE !!!
    protected boolean bHeavyVehicle = false; 
    protected boolean bConfigured = false; 
    protected boolean bEngineOffDetectable = true; 
    
    // We can simply imagine the Engine OFF as the zero point for the noise 
    // caused by the regular driving. 
    protected double  rEngineOffThreshold = 0.14;
    protected double  rEngineOffHeavyVehicleThreshold = 0.2;
    // Engine-off threshold as it was before the first configure() call.
    private double rBaseEngineOffThreshold = Double.NaN;
    // Actually it is not so important what is the IDLING LEVEL as 
    // it is important what is the BORDER of distinction between IDLING 
    // and not-IDLING level or minimal average value that characterizes vehicle 
    // movement. 
    protected double  rIdlingThreshold  = 0.55;
    protected double  rDrivingThreshold = 5.0;
    
    // Vibrations measurement technique
    protected int iVibrationMethodID = VIBRATION_METHOD_MSD;
    
	/**
	 * Case-insensitive substring match, so "lis3dh accelerometer" matches "LIS3DH".
	 */
	public boolean checkSensorName(String sSensorName)
    {
        return (sSensorName.trim().toUpperCase().contains(SENSOR_NAME.trim().toUpperCase()));
    }
    
    /**
     * The heavy-vehicle setting applies even when the specs are not configurable. Repeated calls
     * reapply all settings to the same instance.
     */
    public void configure()
    {
    	if(Double.isNaN(rBaseEngineOffThreshold)) rBaseEngineOffThreshold = rEngineOffThreshold;
    	
    	if(Configurator.get().getBoolean("acclrSpecsForHeavyVehicle"))
    	{
    		bHeavyVehicle = true; 
    		rEngineOffThreshold = rEngineOffHeavyVehicleThreshold; 
    	}
    	else if(bHeavyVehicle)
    	{
    		bHeavyVehicle = false; 
    		rEngineOffThreshold = rBaseEngineOffThreshold; 
    	}
    	
    	// Without this flag the method ID and idling threshold keep their constructor values.
    	if(!Configurator.get().getBoolean("acclrSpecsConfigurable")) return; 
    	
    	int iMethodID = Configurator.get().getInteger("acclrSpecsMethodId"); 
    	
    	// A larger ID is rejected with an info message, and the method and thresholds stay
    	// unchanged.
    	if(iMethodID <= MAX_VIBRATION_METHOD)
    	{    	    
    		iVibrationMethodID = iMethodID; 
    		
    		// Configured thresholds are in thousandths: a stored 120 becomes 0.12.
    		rEngineOffThreshold = 
    		Configurator.get().getDouble("acclrSpecsEngineOffThreshold") / 1000; 
    		
    		rIdlingThreshold = 
        	Configurator.get().getDouble("acclrSpecsIdlingThreshold") / 1000; 
    		
    		bConfigured = true; 
    	}
    	else
    	{
            ErrorCode.Info.print("Wrong config for EngineOff Method!");    		
    	}
    }
    
    /**
     * Averages the new value with the current threshold. For example, 0.14 and 0.10 give 0.12, so
     * each call moves halfway toward the new value.
     */
    public void correctOffThreshold(double rNewValue)
    {
    	if(bEngineOffThresholdCorrectable)
    	{
            // Average of the current threshold and the new value
            double rTemp = rEngineOffThreshold + rNewValue; 
            rTemp = rTemp / 2;
    		
    		rEngineOffThreshold = rTemp; 
    	}
    }
    
    /**
     * The generic filter leaves the vector unchanged.
     */
    public synchronized void filter(ForceVector oForceVector){};

    public double getVibrationEngineOffThreshold()
    {
    	return rEngineOffThreshold;
    }
	
    public double getVibrationIdlingThreshold()
    {
    	return rIdlingThreshold;
    }	

    public double getVibrationDrivingThreshold()
    {
    	return rDrivingThreshold;
    }
	
    public int getVibrationMesurementMethodID()
    {
    	return iVibrationMethodID;
    }	
    
    @Override
    public String toString() {
        StringBuilder oSB = new StringBuilder();
        oSB.append("Accelerometer=").append(SENSOR_NAME)
                .append(", Correctable=").append(bEngineOffThresholdCorrectable)
                .append(", HeavyVehicle=").append(bHeavyVehicle)
                .append(", Configured=").append(bConfigured)
                .append(", Method=").append(iVibrationMethodID)
                .append(", EngineOffLevel=").append(Tools.formatDouble(rEngineOffThreshold, 3))
                .append(", IdlingLevel=").append(Tools.formatDouble(rIdlingThreshold, 3));
        
        return oSB.toString();
    }
}
