package com.elrelia.mobile.asimov.be.ed.processors;

/**
 * General-purpose helper methods used by driving events processors
 */
public class Tools
{
	/**
	 * Helper function to produce formatted value as string
	 */
	static public String formatDouble(double val, int decimalMax){
		// (3.14159, 2) gives "3.14". The default locale chooses the decimal separator.
		String output = String.format("%." + decimalMax + "f", val);	

		return output;
	}
}
