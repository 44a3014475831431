/*
 * Adds the notification permission for Android 13. Its result is reported here to dal and to
 * subscribers, and every other result goes up to the Android 12 handler, which uses the Android 11
 * onResult.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.Manifest
import android.content.Context

class Android13PermissionHandler: Android12PermissionsHandler(), IAndroidPermissionsHandler {

    override fun isNotificationPermissionGranted(): Boolean {
        return isPermissionAlreadyGranted(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun requestNotificationsPermission(context: Context, listener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber(Manifest.permission.POST_NOTIFICATIONS, listener)
        context.startActivity(PermissionsActivity.getIntent(context, setOf(Manifest.permission.POST_NOTIFICATIONS)))
    }

    override fun onResult(permissionName: String, granted: Boolean, permanentlyDenied: Boolean) {
        // Only POST_NOTIFICATIONS is handled here, and it reports through the dal property rather
        // than through Dal.getInstance().
        if(permissionName == Manifest.permission.POST_NOTIFICATIONS) {
            dal.informPermissionRequestResult(permissionName, granted, permanentlyDenied)
            informCallbackSubscribers(permissionName, granted)
        } else {
            super<Android12PermissionsHandler>.onResult(permissionName, granted, permanentlyDenied)
        }
    }
}
