/*
 * Receives activity-recognition broadcasts, caches the most probable detected activity with the
 * wall-clock time it arrived, and formats transition events as text. onReceive acts only on
 * intents whose action matches the companion constant and that carry an ActivityRecognitionResult;
 * it logs all probable activities and overwrites the cache. getDetectedActivityInternal reads that
 * cache, replacing it with a fixed activity once it is older than the configured maximum age.
 */
package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.DetectedActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG

import java.util.Date
import java.util.concurrent.TimeUnit

class ActivityTransitionBroadcast : BroadcastReceiver() {

    companion object {
        /**
         * Matched in onReceive, so the sending intent must carry exactly this action.
         */
        val TRANSITIONS_RECEIVER_ACTION = "TRANSITIONS_RECEIVER_ACTION"
    }

    /**
     * Null until the first result arrives; read directly by other classes.
     */
    var detectedActivity: DetectedActivity? = null

    /**
     * Stays 0 until the first result, so with a non-zero max age the cache counts as expired
     * before anything arrives.
     */
    private var lastKnownDetectedActivityTS: Long = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        if (TextUtils.equals(TRANSITIONS_RECEIVER_ACTION, intent!!.action)) {
            if (ActivityRecognitionResult.hasResult(intent)) {
                val result = ActivityRecognitionResult.extractResult(intent)
                result?.let {
                    val activity = result.mostProbableActivity
                    FeatureLogger.log(FeatureLoggerType.ActivityRecognition, getTAG(this), "Activities: ${result.probableActivities}", FeatureLogger.FILE_ONLY)

                    this.detectedActivity = activity
                    lastKnownDetectedActivityTS = System.currentTimeMillis()
                }
            }
        }
    }

    private fun getDetectedActivityInternal(): DetectedActivity? {

        val maxActivityAgeAllowed: Long = Configurator.get().getLong("activityDetectionMaxAgeInSeconds")

        // a zero max age disables expiry of the last detected activity
        if (maxActivityAgeAllowed != 0L) {
            // Example: a configured 30 gives 30000 ms, so an activity stored 31000 ms ago is
            // replaced.
            val maxAgeMilliseconds = TimeUnit.SECONDS.toMillis(maxActivityAgeAllowed)
            if (System.currentTimeMillis() - lastKnownDetectedActivityTS > maxAgeMilliseconds) {
                // Written back into the field, so later reads return it too until onReceive stores
                // a new result.
                detectedActivity = DetectedActivity(0, 100);
            }
        }
        return detectedActivity
    }

    private fun prettyDisplay(event: ActivityTransitionEvent): String {
        var activityType = "UNKNOWN"
        var activityTransition = "UNKNOWN"
        var message = ""


        // Types not listed keep the UNKNOWN label.
        when (event.activityType) {
            DetectedActivity.IN_VEHICLE -> activityType = "IN_VEHICLE"
            DetectedActivity.ON_BICYCLE -> activityType = "ON_BICYCLE"
            DetectedActivity.RUNNING -> activityType = "RUNNING"
            DetectedActivity.STILL -> activityType = "STILL"
            DetectedActivity.WALKING -> activityType = "WALKING"
            DetectedActivity.ON_FOOT -> activityType = "ON_FOOT"
            DetectedActivity.TILTING -> activityType = "TILTING"
        }

        when (event.transitionType) {
            ActivityTransition.ACTIVITY_TRANSITION_ENTER -> activityTransition = "ENTERING"
            ActivityTransition.ACTIVITY_TRANSITION_EXIT -> activityTransition = "EXITING"
        }

        // Adds the event's offset from the current elapsed-realtime clock to now; an event
        // 2,000,000,000 ns old gives now minus 2000 ms.
        val stringDate = Date(System.currentTimeMillis() + (event.elapsedRealTimeNanos - SystemClock.elapsedRealtimeNanos()) / 1000000)

        message =
            "ActivityType (${activityType}) TransitionType (${activityTransition}) ElapsedRealTimeNanos (${stringDate})"
        return message
    }
}
