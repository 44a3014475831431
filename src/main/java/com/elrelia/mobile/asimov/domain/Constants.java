package com.elrelia.mobile.asimov.domain;

/**
 * Fields of an interface are implicitly public, static and final, including the deployment mode
 * strings that lack those modifiers.
 */
public interface Constants {
    // Convert meter-second^2 to Elrelia acceleration points
	double MS2_TO_ELRELIA_POINTS = 13.256310550073918;

	/** Convert m/s to km/h **/
	double MS_TO_KMH = 3600.0f / 1000.0f;

    /** Convert km/h to m/s **/
	double KMH_TO_MS = 1000.0f / 3600.0f;

    /**
     * The float literal is widened to double, so this holds the nearest float to 9.80665.
     */
    double STANDARD_GRAVITY = 9.80665f;
	
	public static String DEPLOYMENT_MODE_QA = "qa";
	public static String DEPLOYMENT_MODE_CI = "ci";
	public static String DEPLOYMENT_MODE_DEVELOPMENT = "development";	
	public static String DEPLOYMENT_MODE_RELEASE = "release";
}
