/*
 * Declares the permission operations the app relies on: grant checks, request launchers, a result
 * entry point and cache control. Several members have default bodies: the overlay check returns
 * false, and result handling, the cache updates and several request methods do nothing. This lets
 * an implementation override only what it supports. The one default with real logic,
 * isPermissionAlreadyGranted, asks the system about a permission using the application-wide
 * context, so it needs no activity.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.content.Context
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.elrelia.mobile.asimov.Application

interface IAndroidPermissionsHandler {
    fun isActivityRecognitionPermissionGranted(): Boolean

    fun isBackgroundLocationPermissionGranted(): Boolean

    fun isBluetoothScanPermissionGranted(): Boolean

    fun isForegroundLocationPermissionGranted(): Boolean

    fun isLocationPermissionGrantedInCache(): Boolean

    fun isLocationPermissionsGranted(): Boolean

    fun isNotificationPermissionGranted(): Boolean

    /**
     * Returns false by default, so an implementation that does not override it reports the overlay
     * permission as missing.
     */
    fun isOverlayPermissionGranted(context: Context): Boolean {
        return false
    }

    /**
     * Returns true only when checkSelfPermission gives PERMISSION_GRANTED; any other result gives
     * false.
     */
    fun isPermissionAlreadyGranted(permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(Application.getContextFromApplicationClass(), permissionName) == PackageManager.PERMISSION_GRANTED
    }

    fun isWriteToExternalStoragePermissionGranted(): Boolean

    fun onDestroy()

    /**
     * Empty by default, so results are ignored unless an implementation overrides this.
     */
    fun onResult(permissionName: String, result: Boolean, shouldShowRequestPermissionRationale: Boolean) {}

    fun requestActivityRecognitionPermission(context: Context, listener: PermissionRequestListener? = null)

    fun requestBackgroundLocationPermission(context: Context)

    fun requestBluetoothScanPermission(context: Context, listener: PermissionRequestListener? = null) {}

    fun requestForegroundLocationPermission(context: Context, permissionRequestListener: PermissionRequestListener? = null)

    fun requestForegroundLocationPermissionOnly(context: Context, permissionRequestListener: PermissionRequestListener?)

    fun requestLocationPermissions(context: Context, permissionRequestListener: PermissionRequestListener? = null)

    fun requestNotificationsPermission(context: Context, permissionRequestListener: PermissionRequestListener? = null) {}

    fun requestOverlayPermission(context: Context) {}

    fun requestOverlayPermissionWithCallback(context: Context, callback: PermissionRequestListener) {}

    fun requestWriteToExternalFilePermission(context: Context)

    fun resetCache()

    fun setActivityContext(activity: AppCompatActivity) {}

    /**
     * Both cache updates do nothing by default; AndroidMPermissionsHandler overrides them to
     * refill its flags.
     */
    fun updateBackgroundLocationPermissionCache() {}

    fun updateForegroundLocationPermissionCache() {}
}
