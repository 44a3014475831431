/*
 * Turns a geofencing status code into a fixed English log text; only the codes 1000 to 1002 have
 * their own message.
 */
package com.elrelia.mobile.asimov.be.services.geofencing;

import android.content.Context;

/**
 * Log text for the geofencing status codes (GeofenceStatusCodes of the location API).
 */
public class GeofenceErrorMessages {

    private GeofenceErrorMessages() {
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case 1000: // GEOFENCE_NOT_AVAILABLE
                return "Geofence service is not available now";
            case 1001: // GEOFENCE_TOO_MANY_GEOFENCES
                return "Your app has registered too many geofences";
            case 1002: // GEOFENCE_TOO_MANY_PENDING_INTENTS
                return "You have provided too many PendingIntents to the addGeofences() call";
            default:
                // Every other code, 0 included, gets this generic text ending in the number, e.g.
                // "(code 1004)".
                return "Unknown error: the Geofence service is not available now (code " + errorCode + ")";
        }
    }
}
