package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer;

/**
 * Defines constants used by the activity recognition classes.
 */
final class Constants {

    // Constants that define the activity detection interval
    static final long DETECTION_INTERVAL_IN_MILLISECONDS = 1000;

    /**
     * Action and extra names must match between DetectedActivitiesIntentService and the receiver
     * in ActivityMonitor.
     */
    static final String BROADCAST_ACTION =
            "com.google.android.gms.location.activityrecognition.BROADCAST_ACTION";

    static final String ACTIVITY_EXTRA =
            "com.google.android.gms.location.activityrecognition.ACTIVITY_EXTRA";

    static final String MOST_PROBABLE_ACTIVITY_EXTRA =
            "com.google.android.gms.location.activityrecognition.MOST_PROBABLE_ACTIVITY_EXTRA";

    private static final String PACKAGE_NAME = "com.google.android.gms.location.activityrecognition";
    // Prevents instantiation of this class
    private Constants() {}
}
