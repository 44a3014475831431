/*
 * Accelerometer profile for sensors whose name contains LIS3DH, and the only profile here whose
 * filter changes values. Each force value is scaled by a factor looked up in a table keyed by its
 * magnitude cut to one decimal. The table and the thresholds are fixed in the constructor;
 * configure() in the generic base may later override the thresholds from configuration.
 */
package com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters;

import com.elrelia.mobile.asimov.algs.ForceVector;

import java.util.HashMap;
import java.util.Map;

public class LIS3DHAccrSpecs extends GenericAccrSpecs
{
    /**
     * Keys run from 0.0 to 14.9 in steps of 0.1, 150 entries. The key that filter builds as an
     * integer divided by 10.0 gives the same double as these literals, so exact-equality lookup
     * finds them.
     */
    private Map<Double, Double> factors = new HashMap<Double, Double>();
    private boolean bFirstTime = true; 
	
	private void put(double rKey, double rDValue)
	{
		factors.put(rKey, rDValue);
	}
	
	public LIS3DHAccrSpecs()
	{
		super();
		
		// Factors rise steadily from about 0.673 at 0.0 to about 0.901 at 2.2, so the smallest
		// magnitudes are scaled down the most.
		put( 0.0, 0.672808130879507); 
		put( 0.1, 0.682035624852671); 
		put( 0.2, 0.69138310687291); 
		put( 0.3, 0.700849961020136); 
		put( 0.4, 0.710435391505624); 
		put( 0.5, 0.720138411656558); 
		put( 0.6, 0.729957832562217); 
		put( 0.7, 0.73989225139851); 
		put( 0.8, 0.749940039451356); 
		put( 0.9, 0.760099329863635); 
		put( 1.0, 0.770368005134936); 
		put( 1.1, 0.780743684408205); 
		put( 1.2, 0.791223710582645); 
		put( 1.3, 0.801805137297756); 
		put( 1.4, 0.812484715839372); 
		put( 1.5, 0.823258882024744); 
		put( 1.6, 0.834123743130285); 
		put( 1.7, 0.845075064932434); 
		put( 1.8, 0.856108258939112); 
		put( 1.9, 0.867218369896567); 
		put( 2.0, 0.878400063663752); 
		put( 2.1, 0.889647615553896); 
		put( 2.2, 0.9009548992504); 
		// From 2.3 through 14.9 every entry holds the same factor of about 0.909, so all
		// magnitudes in that range are scaled alike.
		put( 2.3, 0.909090909090909); 
		put( 2.4, 0.909090909090909); 
		put( 2.5, 0.909090909090909); 
		put( 2.6, 0.909090909090909); 
		put( 2.7, 0.909090909090909); 
		put( 2.8, 0.909090909090909); 
		put( 2.9, 0.909090909090909); 
		put( 3.0, 0.909090909090909); 
		put( 3.1, 0.909090909090909); 
		put( 3.2, 0.909090909090909); 
		put( 3.3, 0.909090909090909); 
		put( 3.4, 0.909090909090909); 
		put( 3.5, 0.909090909090909); 
		put( 3.6, 0.909090909090909); 
		put( 3.7, 0.909090909090909); 
		put( 3.8, 0.909090909090909); 
		put( 3.9, 0.909090909090909); 
		put( 4.0, 0.909090909090909); 
		put( 4.1, 0.909090909090909); 
		put( 4.2, 0.909090909090909); 
		put( 4.3, 0.909090909090909); 
		put( 4.4, 0.909090909090909); 
		put( 4.5, 0.909090909090909); 
		put( 4.6, 0.909090909090909); 
		put( 4.7, 0.909090909090909); 
		put( 4.8, 0.909090909090909); 
		put( 4.9, 0.909090909090909); 
		put( 5.0, 0.909090909090909); 
		put( 5.1, 0.909090909090909); 
		put( 5.2, 0.909090909090909); 
		put( 5.3, 0.909090909090909); 
		put( 5.4, 0.909090909090909); 
		put( 5.5, 0.909090909090909); 
		put( 5.6, 0.909090909090909); 
		put( 5.7, 0.909090909090909); 
		put( 5.8, 0.909090909090909); 
		put( 5.9, 0.909090909090909); 
		put( 6.0, 0.909090909090909); 
		put( 6.1, 0.909090909090909); 
		put( 6.2, 0.909090909090909); 
		put( 6.3, 0.909090909090909); 
		put( 6.4, 0.909090909090909); 
		put( 6.5, 0.909090909090909); 
		put( 6.6, 0.909090909090909); 
		put( 6.7, 0.909090909090909); 
		put( 6.8, 0.909090909090909); 
		put( 6.9, 0.909090909090909); 
		put( 7.0, 0.909090909090909); 
		put( 7.1, 0.909090909090909); 
		put( 7.2, 0.909090909090909); 
		put( 7.3, 0.909090909090909); 
		put( 7.4, 0.909090909090909); 
		put( 7.5, 0.909090909090909); 
		put( 7.6, 0.909090909090909); 
		put( 7.7, 0.909090909090909); 
		put( 7.8, 0.909090909090909); 
		put( 7.9, 0.909090909090909); 
		put( 8.0, 0.909090909090909); 
		put( 8.1, 0.909090909090909); 
		put( 8.2, 0.909090909090909); 
		put( 8.3, 0.909090909090909); 
		put( 8.4, 0.909090909090909); 
		put( 8.5, 0.909090909090909); 
		put( 8.6, 0.909090909090909); 
		put( 8.7, 0.909090909090909); 
		put( 8.8, 0.909090909090909); 
		put( 8.9, 0.909090909090909); 
		put( 9.0, 0.909090909090909); 
		put( 9.1, 0.909090909090909); 
		put( 9.2, 0.909090909090909); 
		put( 9.3, 0.909090909090909); 
		put( 9.4, 0.909090909090909); 
		put( 9.5, 0.909090909090909); 
		put( 9.6, 0.909090909090909); 
		put( 9.7, 0.909090909090909); 
		put( 9.8, 0.909090909090909); 
		put( 9.9, 0.909090909090909); 
		put( 10.0, 0.909090909090909); 
		put( 10.1, 0.909090909090909); 
		put( 10.2, 0.909090909090909); 
		put( 10.3, 0.909090909090909); 
		put( 10.4, 0.909090909090909); 
		put( 10.5, 0.909090909090909); 
		put( 10.6, 0.909090909090909); 
		put( 10.7, 0.909090909090909); 
		put( 10.8, 0.909090909090909); 
		put( 10.9, 0.909090909090909); 
		put( 11.0, 0.909090909090909); 
		put( 11.1, 0.909090909090909); 
		put( 11.2, 0.909090909090909); 
		put( 11.3, 0.909090909090909); 
		put( 11.4, 0.909090909090909); 
		put( 11.5, 0.909090909090909); 
		put( 11.6, 0.909090909090909); 
		put( 11.7, 0.909090909090909); 
		put( 11.8, 0.909090909090909); 
		put( 11.9, 0.909090909090909); 
		put( 12.0, 0.909090909090909); 
		put( 12.1, 0.909090909090909); 
		put( 12.2, 0.909090909090909); 
		put( 12.3, 0.909090909090909); 
		put( 12.4, 0.909090909090909); 
		put( 12.5, 0.909090909090909); 
		put( 12.6, 0.909090909090909); 
		put( 12.7, 0.909090909090909); 
		put( 12.8, 0.909090909090909); 
		put( 12.9, 0.909090909090909); 
		put( 13.0, 0.909090909090909); 
		put( 13.1, 0.909090909090909); 
		put( 13.2, 0.909090909090909); 
		put( 13.3, 0.909090909090909); 
		put( 13.4, 0.909090909090909); 
		put( 13.5, 0.909090909090909); 
		put( 13.6, 0.909090909090909); 
		put( 13.7, 0.909090909090909); 
		put( 13.8, 0.909090909090909); 
		put( 13.9, 0.909090909090909); 
		put( 14.0, 0.909090909090909); 
		put( 14.1, 0.909090909090909); 
		put( 14.2, 0.909090909090909); 
		put( 14.3, 0.909090909090909); 
		put( 14.4, 0.909090909090909); 
		put( 14.5, 0.909090909090909); 
		put( 14.6, 0.909090909090909); 
		put( 14.7, 0.909090909090909); 
		put( 14.8, 0.909090909090909); 
		put( 14.9, 0.909090909090909); 
		
		// These are set after the table and become the base values that the first configure() call
		// records. Heavy-vehicle mode swaps in 0.2 as the engine-off level.
		rEngineOffThreshold  = 0.11;
		rEngineOffHeavyVehicleThreshold = 0.2;
		rIdlingThreshold  = 0.4;
		rDrivingThreshold = 5.0;
		bEngineOffThresholdCorrectable = false;
		
		SENSOR_NAME = "LIS3DH"; 
	}
	
	/**
	 * Overrides the empty base filter and rescales the vector in place; it is synchronized on this
	 * profile instance.
	 */
	public synchronized void filter(ForceVector oForceVector)
	{
		if(null != oForceVector)
		{			
			// The cast truncates toward zero before abs, so 1.37 becomes 1.3 and -1.37 becomes 1.3
			// as well; both signs share one table row.
			double rValue = (int)(oForceVector.rValue*10) / 10.0;	
			rValue = Math.abs(rValue);
	                		
			// Magnitudes of 15.0 or more have no key, so those vectors pass through unchanged.
			if(factors.containsKey(rValue))
			{
				if(bFirstTime) 
				{
					bFirstTime = false; 
				}
				
				// Multiplies the original signed value, not the truncated key, so the sign is
				// kept. Example: 1.37 uses key 1.3 and factor about 0.8018, giving about 1.098;
				// 3.05 uses key 3.0 and gives about 2.773.
				double rNewValue = oForceVector.rValue * factors.get(rValue); 
				oForceVector.setValue(rNewValue);
			}
		}
	}
}
