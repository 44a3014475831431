package com.elrelia.mobile.asimov.algs;

public class GpsMath {
	/**
	 * Haversine distance between two points, in statute miles unless unit is
	 * 'K' (kilometres) or 'N' (nautical miles).
	 */
	public static double distanceGPS(double lat1, double lon1, double lat2, double lon2, char unit) {
		
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		
		// Central angle times the Earth radius in miles (3958.75).
		double dist = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2 * 3958.75;
		
		// Any other unit character leaves miles.
		if (unit == 'K') {
			
			dist = dist * 1.609344;
		} else if (unit == 'N') {
			
			dist = dist * 0.8684;
		}
		
		return (dist);
	}

	public static void main(String[] args) {
	}
}
