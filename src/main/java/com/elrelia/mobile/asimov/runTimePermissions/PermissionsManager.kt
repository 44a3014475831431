/*
 * Gives the app one entry point for runtime permission checks and requests, and passes every call
 * to a handler picked once from the device's API level. Requests pass the application context held
 * by this object. An activity can be handed to the handler through withActivityContext. Outcomes
 * come back through onResult. onDestroy and resetCache go straight to the handler.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.elrelia.mobile.asimov.Application

@SuppressLint("StaticFieldLeak")
object PermissionsManager {

    /**
     * Application-wide context read once, when the object is first accessed; the lint suppression
     * covers holding a Context in a static object.
     */
    private val context: Context = Application.getContextFromApplicationClass()

    /**
     * Branches are tested from the newest API level down, so the first match is the newest handler
     * that applies. On API 31 the TIRAMISU (33) test fails and the S test picks
     * Android12PermissionsHandler, while anything below Q (29) gets AndroidMPermissionsHandler.
     */
    private val handler: IAndroidPermissionsHandler = when {
        android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Android13PermissionHandler()
        android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> Android12PermissionsHandler()
        android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Android11PermissionsHandler()
        android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Android10PermissionsHandler()
        else -> AndroidMPermissionsHandler()
    }

    /**
     * Hands the activity to the handler and returns this same object, so a call can be chained, as
     * in withActivityContext(activity).requestLocationPermission().
     */
    fun withActivityContext(activity: AppCompatActivity): PermissionsManager = this.apply {
        handler.setActivityContext(activity)
    }

    fun isOverlayPermissionGranted(): Boolean {
        return handler.isOverlayPermissionGranted(context)
    }

    fun requestOverlayPermission() {
        handler.requestOverlayPermission(context)
    }

    fun requestOverlayPermissionWithCallback(callback: PermissionRequestListener) {
        handler.requestOverlayPermissionWithCallback(context, callback)
    }

    /**
     * Outcomes reported from outside are passed unchanged to the handler, which decides how to act
     * on them.
     */
    fun onResult(permissionName: String, isGranted: Boolean, isPermanentlyDenied: Boolean) {
        handler.onResult(permissionName, isGranted, isPermanentlyDenied)
    }

    fun onDestroy() = handler.onDestroy()

    fun resetCache() = handler.resetCache()

    fun requestActivityRecognitionPermission(listener: PermissionRequestListener? = null) {
        handler.requestActivityRecognitionPermission(context, listener)
    }

    fun requestForegroundLocationPermission(listener: PermissionRequestListener? = null) {
        handler.requestForegroundLocationPermission(context, listener)
    }

    fun requestLocationPermission(listener: PermissionRequestListener? = null) {
        handler.requestLocationPermissions(context, listener)
    }

    fun requestLocationPermissionForegroundOnly(listener: PermissionRequestListener? = null) {
        handler.requestForegroundLocationPermissionOnly(context, listener)
    }

    fun isLocationPermissionGranted() = handler.isLocationPermissionsGranted()

    fun isForegroundLocationPermissionGranted() = handler.isForegroundLocationPermissionGranted()

    fun isBackgroundLocationPermissionGranted() = handler.isBackgroundLocationPermissionGranted()

    fun isLocationPermissionGrantedCache(): Boolean = handler.isLocationPermissionGrantedInCache()

    /**
     * Unlike most request methods here, the background-location and storage requests take no
     * listener.
     */
    fun requestBackgroundLocationPermission() = handler.requestBackgroundLocationPermission(context)

    fun requestWriteToExternalFilePermission() = handler.requestWriteToExternalFilePermission(context)

    fun requestBluetoothScanningPermission(listener: PermissionRequestListener? = null) =
        handler.requestBluetoothScanPermission(context, listener)

    fun isWriteToExternalStoragePermissionGranted(): Boolean = handler.isWriteToExternalStoragePermissionGranted()

    fun isActivityRecognitionPermissionGranted() = handler.isActivityRecognitionPermissionGranted()

    fun isBluetoothScanPermissionGranted(): Boolean = handler.isBluetoothScanPermissionGranted()

    fun isNotificationPermissionGranted(): Boolean = handler.isNotificationPermissionGranted()

    fun requestNotificationPermission(listener: PermissionRequestListener? = null) =
        handler.requestNotificationsPermission(context, listener)

    const val GPS_LOCATION_FOREGROUND = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * OVERLAY_PERMISSION, GPS_LOCATION and GPS_LOCATION_FOREGROUND_ONLY are literal or derived
     * strings rather than Manifest.permission values; the ONLY_ prefix keeps the foreground-only
     * key distinct from the ACCESS_FINE_LOCATION value in GPS_LOCATION_FOREGROUND.
     */
    const val OVERLAY_PERMISSION = "Settings.ACTION_MANAGE_OVERLAY_PERMISSION"
    const val GPS_LOCATION_FOREGROUND_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION
    const val GPS_LOCATION = "android.permission.ACCESS_FINE_LOCATION_GENERAL"

    /**
     * Separate key for the Play services activity-recognition permission, distinct from the
     * platform ACTIVITY_RECOGNITION value below.
     */
    const val ACTIVITY_RECOGNITION_BACKWARDS_COMPATIBLE = "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    const val ACTIVITY_RECOGNITION = Manifest.permission.ACTIVITY_RECOGNITION
    const val GPS_LOCATION_BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION"
    const val GPS_LOCATION_FOREGROUND_ONLY = "ONLY_" + Manifest.permission.ACCESS_FINE_LOCATION
    const val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN
    const val BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT
    const val NOTIFICATIONS_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
}
