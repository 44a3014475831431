/*
 * Chooses the accelerometer profile for vibration processing. get() takes the sensor name from
 * configuration, or from the first accelerometer the platform sensor service lists when that name
 * is blank or UNKNOWN. It then returns the first registered profile that matches the name, else
 * the shared generic profile. Each call reconfigures the chosen profile and periodically logs it.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.be.ed.processors.TripLog;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class AccrSpecsCollection
{
	GenericAccrSpecs oGenericAccrSpecs = new GenericAccrSpecs();
	Vector<AccrSpecs> collection = new Vector<AccrSpecs>();
	private int mPrintCounter = 0;
	
    /**
     * Scans in registration order, so when a sensor name contains several profile names the
     * earlier-added profile wins.
     */
    public AccrSpecs get(String sSensorName)
    {
    	for(int i = 0; i < collection.size(); i++)
    	{
    		if(collection.elementAt(i).checkSensorName(sSensorName))
    		{
    			return collection.elementAt(i);
    		}
    	}
    	
    	return oGenericAccrSpecs;
    }
    
    public AccrSpecs get()
    {
        String sSensorName = Configurator.get().getString("accelerometerType");
        
        if (StringUtils.isEmpty(sSensorName) || "UNKNOWN".equals(sSensorName.toUpperCase()))
        {
            SensorManager sm = (SensorManager) Application.getContextFromApplicationClass().getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> lAccelSensors = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (lAccelSensors.size() > 0)
            {
                sSensorName = lAccelSensors.get(0).getName();
            }
        }
        
        AccrSpecs result = get(sSensorName);
        result.configure();
        
        // Print the configuration periodically, including on the first call
        if (mPrintCounter++%(13) == 0) {
            if (mPrintCounter > (13)) {
                mPrintCounter = 1;
            }
            TripLog.AccrSpecsLog.print(result.toString());
        }
        
    	return result;
    }
    
    public AccrSpecsCollection()
    {
    	collection = new Vector<AccrSpecs>();
    	  
    	add(new LIS3DHAccrSpecs());
    	add(new MPLAccrSpecs());    	
    	add(new BMA150AccrSpecs());    	    	
    	add(new LSM330DLCAccrSpecs());    	    	    	
    	add(new PanasonicAccrSpecs());    	    	    	    	
    	add(new K3DHAccrSpecs());    	    	    	    	    	
    }
    
    public void add(AccrSpecs oAccrSpecs)
    {
    	// Nulls are skipped, and contains uses equals, so adding the same instance twice keeps one
    	// copy.
    	if(null != oAccrSpecs && !collection.contains(oAccrSpecs)) collection.add(oAccrSpecs);
    }

}
