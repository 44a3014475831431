/*
 * Wraps logging, the system clock, shared preferences and an elapsed-time check in instance
 * methods. Callers reach these services through an object that can be replaced, instead of through
 * static calls.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

public class UnitTestUtilitiesProvider {

    public void reportLog(String Tag, String description){

        // Uses a fixed default severity when the caller gives none.
        reportLog(Tag, description, 300);
    }

    public void reportLog(String Tag, String description, int severity) {
        Logger.log(Tag, description, severity, FeatureDebug.Features.TRIP_MANAGEMENT);
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public SharedPreferences getSharedPreferencesByFileName(String fileName) {
        // Opens the named preferences file in private mode through the application context.
        return Application.getContextFromApplicationClass().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
    }

    /**
     * `time` is in milliseconds and `duration` in seconds. The check is strict: with `time` 5000
     * ms ago and `duration` 5, 5000 > 5000 is false.
     */
    public boolean hasDurationPassedSinceTimeStamp( long time, long duration){

        long timeStamp_Difference = System.currentTimeMillis() - time;
        return	timeStamp_Difference > (duration*1000);
    }

}
