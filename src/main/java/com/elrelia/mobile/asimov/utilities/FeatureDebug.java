/*
 * Holds mutable static debug switches and override values read across the app, plus an enum naming
 * three debuggable features. reset restores the seven boolean switches it lists to their initial
 * values. It leaves debugNetworkUsage and all four int overrides as they were.
 */
package com.elrelia.mobile.asimov.utilities;

public class FeatureDebug {

    public static boolean debugTripManagement = true;
    public static boolean debugActivityDetector = true;
    public static boolean debugBluetoothDetection = true;
    public static boolean debugPostedSpeed = false;
    public static boolean debugLandmarkSpeed = false;
    public static boolean debugFleetSpeed = false;
    public static boolean debugSpeedAccuracy = false;
    public static int debugSpeedAccuracyValue = 0;

    public static int debugLandmarkSpeedValue = 40; //Landmark Overspeed
    public static int debugFleetSpeedValue = 130; //Fleet (max) Overspeed
    public static int debugPostedSpeedValue = 35; //Posted Speed
    public static boolean debugNetworkUsage = false;

    public enum Features{
        TRIP_MANAGEMENT,
        ACTIVITY_DETECTOR,
        BLUETOOTH_DETECTION
    }

    public static void reset(){
         debugActivityDetector = true;
         debugTripManagement = true;
         debugBluetoothDetection = true;
         debugPostedSpeed = false;
         debugLandmarkSpeed = false;
         debugFleetSpeed = false;
         debugSpeedAccuracy = false;
    }



}
