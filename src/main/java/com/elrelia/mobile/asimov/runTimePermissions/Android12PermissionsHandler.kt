/*
 * Adds the Bluetooth scan check and request for Android 12. It keeps the Android 11 two-step
 * location flow, now asking for coarse location together with fine in the foreground step.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.Manifest
import android.content.Context

open class Android12PermissionsHandler: Android11PermissionsHandler(), IAndroidPermissionsHandler {

    override fun isBluetoothScanPermissionGranted(): Boolean {
        return isPermissionAlreadyGranted(Manifest.permission.BLUETOOTH_SCAN)
    }

    /**
     * Like the other requests, it registers the listener before starting the activity.
     */
    override fun requestBluetoothScanPermission(context: Context, listener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber(Manifest.permission.BLUETOOTH_SCAN, listener)
        context.startActivity(PermissionsActivity.getIntent(context, setOf(Manifest.permission.BLUETOOTH_SCAN)))
    }

    override fun requestLocationPermissions(context: Context, listener: PermissionRequestListener?) {
        val requestIntent = if(!isForegroundLocationPermissionGranted()) {
            registerPermissionResultsSubscriber(Manifest.permission.ACCESS_FINE_LOCATION, listener)
            // Coarse location is asked in the same dialog, but the listener stays keyed on fine
            // location, whose result onResult handles.
            PermissionsActivity.getIntent(context, setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else if(!isBackgroundLocationPermissionGranted()){
            registerPermissionResultsSubscriber(Manifest.permission.ACCESS_BACKGROUND_LOCATION, listener)
            PermissionsActivity.getIntent(context, setOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        } else {
            return
        }
        context.startActivity(requestIntent)
    }
}
