/*
 * Adds Android 10 permissions to the Android M handler: activity recognition, and location that
 * counts as granted only when both foreground and background access are held. Each request first
 * registers the listener, then starts PermissionsActivity with the permissions to ask for.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.Manifest
import android.content.Context

open class Android10PermissionsHandler: AndroidMPermissionsHandler(), IAndroidPermissionsHandler {

    override fun isActivityRecognitionPermissionGranted(): Boolean{
        return isPermissionAlreadyGranted(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    override fun isLocationPermissionsGranted(): Boolean {
        val foregroundLocationPermissionGranted = isForegroundLocationPermissionGranted()
        val backgroundLocationPermissionGranted = isBackgroundLocationPermissionGranted()
        return foregroundLocationPermissionGranted && backgroundLocationPermissionGranted
    }

    override fun requestActivityRecognitionPermission(context: Context, listener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber(Manifest.permission.ACTIVITY_RECOGNITION, listener)
        context.startActivity(PermissionsActivity.getIntent(context, setOf(Manifest.permission.ACTIVITY_RECOGNITION)))

    }

    override fun requestLocationPermissions(context: Context, listener: PermissionRequestListener?) {
        // Both location permissions go in one request, and the listener is registered under one
        // combined key rather than under either permission name.
        registerPermissionResultsSubscriber("android.permission.ACCESS_FINE_LOCATION_GENERAL", listener)
        context.startActivity(PermissionsActivity.getIntent(context, setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)))
    }
}
