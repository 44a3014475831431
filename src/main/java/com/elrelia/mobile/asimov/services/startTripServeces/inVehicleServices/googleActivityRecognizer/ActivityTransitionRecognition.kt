/*
 * Singleton that starts and stops Play Services activity-recognition updates and exposes the
 * latest detected activity to the drive SDK as a sensor value. Its properties set up the context,
 * one shared receiver instance, a broadcast PendingIntent targeting the receiver class, and a list
 * of six ENTER transitions. start() acts once until stop(), and only when Play Services is
 * available and the permission is granted; it registers the receiver with LocalBroadcastManager
 * and requests updates through the PendingIntent. stop() undoes both steps.
 * getActivityDetectorValueForDriveSdk reads the receiver's cache regardless of whether tracking is
 * on.
 */
package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.utilities.DeviceHelper
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.ActivityDetectorState
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus

/**
 * The object keeps an application Context in a static singleton; the lint warning for that is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
object ActivityTransitionRecognition {

    /**
     * Set only after start() passes its checks, and cleared by stop().
     */
    private var isModuleStarted = false
    private val context: Context = Application.getContextFromApplicationClass()
    private val broadcastHandler = ActivityTransitionBroadcast()
    /**
     * Declared after context because its initializer reads context; properties initialize in
     * declaration order.
     */
    private val pendingIntent: PendingIntent = getActivityDetectionPendingIntent()
    /**
     * Changed by the task listeners once a request or removal completes, so it can lag behind
     * isModuleStarted.
     */
    private var activityTrackingEnabled = false

    /**
     * Filled by init with one ENTER transition per listed activity type.
     */
    val transitions = mutableListOf<ActivityTransition>()

    /**
     * Runs after the property initializers above, so transitions already exists here.
     */
    init {

        transitions
            .add(
                ActivityTransition.Builder()
                    .setActivityType(3)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )

        transitions
            .add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.WALKING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )

        transitions
            .add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.ON_FOOT)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )

        transitions
            .add(
                ActivityTransition.Builder()
                    .setActivityType(8)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )

        transitions
            .add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.ON_BICYCLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
        transitions
            .add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.IN_VEHICLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
    }

    /**
     * Checks Play Services before the permission; each failure is logged to file only and returns
     * false, making start() do nothing.
     */
    private fun checkValid(): Boolean {
        if (DeviceHelper.get().isGooglePlayServicesAvailable(context) == false) {
            FeatureLogger.log(FeatureLoggerType.ActivityRecognition, getTAG(this), "Activity Recognition - not supported, no GooglePlayServicesAvailable", FeatureLogger.FILE_ONLY)
            return false
        }

        if (PermissionsManager.isActivityRecognitionPermissionGranted() == false) {
            FeatureLogger.log(FeatureLoggerType.ActivityRecognition, getTAG(this), "Activity Recognition - not supported, permission not granted", FeatureLogger.FILE_ONLY)
            return false
        }

        return true
    }

    @SuppressLint(value = ["MissingPermission"])
    private fun enableActivityTransitions() {

        var request = ActivityTransitionRequest(transitions)
        // Returns without logging when permission is missing, leaving activityTrackingEnabled
        // unchanged.
        if (!PermissionsManager.isActivityRecognitionPermissionGranted()) return
        // Results arrive as broadcasts through pendingIntent at the interval from Constants.
        val task = ActivityRecognition.getClient(context)
            .requestActivityUpdates(
                Constants.DETECTION_INTERVAL_IN_MILLISECONDS,
                pendingIntent)

        // Listeners fire when the task completes, after this method has returned.
        task.addOnSuccessListener {
            FeatureLogger.log(FeatureLoggerType.ActivityRecognition, getTAG(this), "Successfully registered for activity transition updates", FeatureLogger.FILE_ONLY)
            activityTrackingEnabled = true
        }

        task.addOnFailureListener { e ->
            FeatureLogger.log(FeatureLoggerType.ActivityRecognition, getTAG(this), "Failed to register for activity transition updates with exception: ${e.message}", FeatureLogger.FILE_ONLY)
            activityTrackingEnabled = false
        }
    }

    /**
     * Disables activity transition events.
     */
    @SuppressLint("MissingPermission")
    private fun disableActivityTransitions() {

        // Without permission the removal is skipped and activityTrackingEnabled keeps its value.
        if (!PermissionsManager.isActivityRecognitionPermissionGranted()) return

        // Uses the same PendingIntent instance that was passed to requestActivityUpdates.
        val task = ActivityRecognition.getClient(context).removeActivityUpdates(pendingIntent)

        task.addOnSuccessListener {
            FeatureLogger.log(FeatureLoggerType.ActivityRecognition, getTAG(this), "Successfully disabled activity transition updates", FeatureLogger.FILE_ONLY)
            activityTrackingEnabled = false
        }

        // failures while unregistering are ignored
        task.addOnFailureListener {
        }
    }

    /**
     * Gets a PendingIntent to be sent for each activity detection.
     */
    private fun getActivityDetectionPendingIntent(): PendingIntent {
        val intent = Intent(context, ActivityTransitionBroadcast::class.java)
        intent.action = ActivityTransitionBroadcast.TRANSITIONS_RECEIVER_ACTION
        // From Android 12 a mutability flag is required; FLAG_MUTABLE lets the recognition result
        // be added to the intent, and FLAG_UPDATE_CURRENT reuses the request-code-0 PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)!!
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
        return pendingIntent
    }

    fun getActivityDetectorValueForDriveSdk(): SensorActivityDetectorValue {

        var value = SensorActivityDetectorValue()

        // Read once into a local so the null check and the reads below see the same object.
        val detectedActivity = broadcastHandler.detectedActivity

        if (detectedActivity != null) {
            // Maps the Play Services type through ActivityDetectorState; confidence is sent as a
            // double on its 0 to 100 scale.
            value.state = ActivityDetectorState.getStateByActivityMonitorValue(detectedActivity.type).cppValue
            value.status = SensorValueStatus.ValueStatusValid
            value.confidence = detectedActivity.confidence.toDouble()
        } else {
            // With no activity yet the state is Unknown and the status Unavailable, with
            // confidence fixed at 100.
            value.state = ActivityDetectorState.ActivityDetectorStateUnknown.cppValue
            value.status = SensorValueStatus.ValueStatusUnavailable
            value.confidence = 100.0
        }

        return value
    }

    fun start() {
        // checkValid runs only when not started, so a repeated start() neither re-checks nor
        // re-registers.
        if (!isModuleStarted && checkValid()) {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                broadcastHandler,
                IntentFilter(ActivityTransitionBroadcast.TRANSITIONS_RECEIVER_ACTION)
            )

            enableActivityTransitions()

            // Set as soon as the request is sent, before it succeeds, so a failed request still
            // needs stop() before start() can retry.
            isModuleStarted = true
        }
    }

    fun stop() {
        if (isModuleStarted) {
            // Cleared first so a repeated stop() does nothing.
            isModuleStarted = false

            // Matches the registration in start(); the isModuleStarted guard means it runs only
            // after one.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastHandler)

            disableActivityTransitions()
        }
    }
}
