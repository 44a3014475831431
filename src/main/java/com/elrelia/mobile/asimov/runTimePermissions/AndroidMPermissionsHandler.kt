/*
 * Tracks runtime permission state and passes permission results on to interested parties. Each
 * request method can register an optional listener under a permission key, then launches
 * PermissionsActivity with that same key. When a result comes back through onResult, the handler
 * refreshes its location caches, reports to the Dal singleton and calls every live listener
 * registered under that key. Location grants are cached in two nullable flags, which resetCache
 * clears and the update methods refill from the system. Listeners are held weakly and stay
 * registered until onDestroy empties the map.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.content.Context
import android.provider.Settings

import com.elrelia.mobile.asimov.DAL.Dal

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

open class AndroidMPermissionsHandler : IAndroidPermissionsHandler {
    protected val dal: Dal = Dal.getInstance()

    // This is the lists of callback subscribers we'll inform when a permission result arrives
    private val callbackSubscribers =
        ConcurrentHashMap<String, MutableSet<WeakReference<PermissionRequestListener>>>()

    /**
     * Null means the value has not been read from the system yet.
     * isLocationPermissionGrantedInCache queries only while it is null, but
     * isForegroundLocationPermissionGranted re-reads it on every call.
     */
    private var isForegroundLocationPermissionGrantedCache: Boolean? = null
    /**
     * Refilled by updateBackgroundLocationPermissionCache and set back to null by resetCache.
     */
    private var isBackgroundLocationPermissionGrantedCache: Boolean? = null


    /**
     * Only listeners registered under exactly the same key string are called. A key with no set,
     * or a set whose listeners were garbage collected, produces no calls. The rationale flag is
     * null when the caller leaves it out.
     */
    protected fun informCallbackSubscribers(permissionType: String, result: Boolean, shouldShowRequestPermissionRationale: Boolean? = null) {
        if (callbackSubscribers.containsKey(permissionType))
            callbackSubscribers[permissionType]?.forEach { wref ->
                wref.get()?.onPermissionsRequestResult(permissionType, result, shouldShowRequestPermissionRationale)
            }
    }

    /**
     * Checks the Play services activity recognition string, not the android.permission one,
     * although onResult accepts both.
     */
    override fun isActivityRecognitionPermissionGranted(): Boolean {
        return isPermissionAlreadyGranted("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
    }

    /**
     * The background grant is re-read first, so the !! below never sees null. When the Dal says
     * the driver does not require always-on location, the answer is true whatever the system
     * reports.
     */
    override fun isBackgroundLocationPermissionGranted(): Boolean {
        updateBackgroundLocationPermissionCache()
        return if ((dal.isDriverRequiresAlwaysLocationPermission())) {
            this.isBackgroundLocationPermissionGrantedCache!!
        } else {
            true
        }
    }

    /**
     * This check is fixed at true, and so is the notification check. The matching request methods
     * keep the interface's empty defaults.
     */
    override fun isBluetoothScanPermissionGranted(): Boolean {
        return true
    }

    override fun isForegroundLocationPermissionGranted(): Boolean {
        updateForegroundLocationPermissionCache()
        return this.isForegroundLocationPermissionGrantedCache!!
    }

    /**
     * Queries the system only when the flag is null, which happens on first use or after
     * resetCache. Otherwise it returns the stored value until an update method runs.
     */
    override fun isLocationPermissionGrantedInCache(): Boolean {
        if (this.isForegroundLocationPermissionGrantedCache == null) {
            updateForegroundLocationPermissionCache()
        }

        return this.isForegroundLocationPermissionGrantedCache!!
    }

    /**
     * Covers only fine foreground location; background location is not part of this check.
     */
    override fun isLocationPermissionsGranted(): Boolean = isForegroundLocationPermissionGranted()

    override fun isNotificationPermissionGranted(): Boolean {
        return true
    }

    override fun isOverlayPermissionGranted(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    override fun isWriteToExternalStoragePermissionGranted(): Boolean {
        return isPermissionAlreadyGranted("android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * Drops every listener set, so any later result reaches only the Dal.
     */
    override fun onDestroy() {
        callbackSubscribers.clear()
    }

    /**
     * Any permission name not listed in one of the two branches is ignored. The overlay key is a
     * literal string, not the value of a Settings constant.
     */
    override fun onResult(permissionName: String, result: Boolean, shouldShowRequestPermissionRationale: Boolean) {
        when (permissionName) {
            "Settings.ACTION_MANAGE_OVERLAY_PERMISSION" -> {
                dal.informOverlayPermissionRequest(result, shouldShowRequestPermissionRationale)

                informCallbackSubscribers(permissionName, result, shouldShowRequestPermissionRationale)
            }

            "android.permission.ACCESS_FINE_LOCATION",
            "ONLY_android.permission.ACCESS_FINE_LOCATION",
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACTIVITY_RECOGNITION",
            "android.permission.ACCESS_FINE_LOCATION_GENERAL",
            "android.permission.ACCESS_BACKGROUND_LOCATION" -> {
                updateForegroundLocationPermissionCache()  // Keep the caches current for callers asking whether the permission is granted
                updateBackgroundLocationPermissionCache()

                // Background location is reported as granted when the driver doesn't require it
                val effectiveResult = if (permissionName == "android.permission.ACCESS_BACKGROUND_LOCATION" && !dal.isDriverRequiresAlwaysLocationPermission()) {
                    true
                }
                else {
                    result
                }

                // The Dal receives effectiveResult together with the rationale flag. So a denied
                // background request counts as granted here when the driver does not require
                // always-on location.
                dal.informPermissionRequestResult(permissionName, effectiveResult, shouldShowRequestPermissionRationale)

                // Subscribers get the raw result and a null rationale, unlike the overlay branch,
                // which passes the flag through. For example, if background location is denied and
                // the driver does not require it, the Dal gets true while listeners get false.
                informCallbackSubscribers(permissionName, result)
            }
        }
    }

    /**
     * A null subscriber is ignored. If the same object is already registered under this key
     * (compared by identity), it is not added again, so each listener is called at most once per
     * result.
     */
    protected fun registerPermissionResultsSubscriber(permissionType: String, subscriber: PermissionRequestListener?) {
        if (subscriber != null) {
            // Getting the list of subscribers for this key. Will create it if necessary:
            val subscribers: MutableSet<WeakReference<PermissionRequestListener>>
            val existingSubscribers = callbackSubscribers[permissionType]
            if (existingSubscribers == null) {
                // Backed by a ConcurrentHashMap, so informCallbackSubscribers can iterate the set
                // while another call adds to it.
                subscribers = Collections.newSetFromMap(ConcurrentHashMap<WeakReference<PermissionRequestListener>, Boolean>())
                callbackSubscribers[permissionType] = subscribers
            } else {
                subscribers = existingSubscribers
            }

            // Listeners are held by weak references, so compare the referents by reference
            if (subscribers.find { subscriberInCollection -> subscriberInCollection.get() === subscriber } == null) {
                val wrSubscriber: WeakReference<PermissionRequestListener> = WeakReference(subscriber)
                subscribers.add(wrSubscriber)
            }
        }
    }

    /**
     * Registering before the activity starts means the listener is already in place when the
     * result arrives through onResult.
     */
    override fun requestActivityRecognitionPermission(context: Context, listener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber("com.google.android.gms.permission.ACTIVITY_RECOGNITION", listener)

        val intent = PermissionsActivity.getIntent(context, setOf("com.google.android.gms.permission.ACTIVITY_RECOGNITION"))
        context.startActivity(intent)
    }

    /**
     * No listener is registered for this request, so its result reaches only the Dal through
     * onResult.
     */
    override fun requestBackgroundLocationPermission(context: Context) {
        val intent = PermissionsActivity.getIntent(context, setOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
        context.startActivity(intent)
    }

    override fun requestForegroundLocationPermission(context: Context, permissionRequestListener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber("android.permission.ACCESS_FINE_LOCATION", permissionRequestListener)

        val intent = PermissionsActivity.getIntent(context, setOf("android.permission.ACCESS_FINE_LOCATION"))
        context.startActivity(intent)
    }

    /**
     * The ONLY_ prefix makes this a separate key. Listeners registered here are called only for
     * results reported under the prefixed name, not for plain ACCESS_FINE_LOCATION.
     */
    override fun requestForegroundLocationPermissionOnly(context: Context, permissionRequestListener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber("ONLY_android.permission.ACCESS_FINE_LOCATION", permissionRequestListener)

        val intent = PermissionsActivity.getIntent(context, setOf("ONLY_android.permission.ACCESS_FINE_LOCATION"))
        context.startActivity(intent)
    }

    /**
     * Uses the same key and intent as requestForegroundLocationPermission, so listeners from both
     * methods share one set.
     */
    override fun requestLocationPermissions(context: Context, permissionRequestListener: PermissionRequestListener?) {
        registerPermissionResultsSubscriber("android.permission.ACCESS_FINE_LOCATION", permissionRequestListener)

        val intent = PermissionsActivity.getIntent(context, setOf("android.permission.ACCESS_FINE_LOCATION"))
        context.startActivity(intent)
    }

    /**
     * Without a callback, the overlay result goes only to the Dal.
     */
    override fun requestOverlayPermission(context: Context) {
        val intent = PermissionsActivity.getIntent(context, setOf("Settings.ACTION_MANAGE_OVERLAY_PERMISSION"))
        context.startActivity(intent)
    }

    override fun requestOverlayPermissionWithCallback(context: Context, callback: PermissionRequestListener) {
        registerPermissionResultsSubscriber("Settings.ACTION_MANAGE_OVERLAY_PERMISSION", callback)

        val intent = PermissionsActivity.getIntent(context, setOf("Settings.ACTION_MANAGE_OVERLAY_PERMISSION"))
        context.startActivity(intent)
    }

    override fun requestWriteToExternalFilePermission(context: Context) {
        val intent = PermissionsActivity.getIntent(context, setOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        context.startActivity(intent)
    }

    /**
     * After this, the next isLocationPermissionGrantedInCache call queries the system again.
     */
    override fun resetCache() {
        isForegroundLocationPermissionGrantedCache = null
        isBackgroundLocationPermissionGrantedCache = null
    }

    /**
     * Both update methods read through the interface's isPermissionAlreadyGranted, which uses the
     * application context rather than the caller's.
     */
    override fun updateBackgroundLocationPermissionCache() {
        this.isBackgroundLocationPermissionGrantedCache = isPermissionAlreadyGranted("android.permission.ACCESS_BACKGROUND_LOCATION")
    }

    override fun updateForegroundLocationPermissionCache() {
        this.isForegroundLocationPermissionGrantedCache = isPermissionAlreadyGranted("android.permission.ACCESS_FINE_LOCATION")
    }
}
