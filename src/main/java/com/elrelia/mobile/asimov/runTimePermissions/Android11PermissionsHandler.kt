/*
 * Reworks location handling for Android 11, where foreground and background location are requested
 * in two separate steps. requestLocationPermissions asks for whichever of the two is still
 * missing. When onResult sees fine location granted without background, it shows a dialog whose Ok
 * button starts the next request. onResult refreshes both location caches before branching,
 * reports most results to Dal and to subscribers, and passes unknown names to the Android 10
 * handler. An activity set through setActivityContext supplies the dialog context until onDestroy
 * clears it.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.utilities.dismissIfShown

open class Android11PermissionsHandler: Android10PermissionsHandler(), IAndroidPermissionsHandler {

    /**
     * Kept so that onDestroy can dismiss a dialog that is still on screen.
     */
    private var androidRGpsPermissionRequestDialog: Dialog? = null
    /**
     * Held only between setActivityContext and onDestroy. While it is null, the dialog falls back
     * to the application context.
     */
    private var activity: AppCompatActivity? = null


    override fun requestLocationPermissions(context: Context, listener: PermissionRequestListener?) {
        // Foreground must be granted before background is asked for. With neither held, only fine
        // location is requested; with only foreground held, only background is; with both held,
        // nothing starts.
        val requestIntent = if(!isForegroundLocationPermissionGranted()) {
            registerPermissionResultsSubscriber(Manifest.permission.ACCESS_FINE_LOCATION, listener)
            PermissionsActivity.getIntent(context, setOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else if(!isBackgroundLocationPermissionGranted()){
            registerPermissionResultsSubscriber(Manifest.permission.ACCESS_BACKGROUND_LOCATION, listener)
            PermissionsActivity.getIntent(context, setOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        } else {
            return
        }
        context.startActivity(requestIntent)
    }

    /**
     * Dismisses and drops the dialog and the activity before the parent cleanup, so neither
     * reference outlives the screen.
     */
    override fun onDestroy() {
        androidRGpsPermissionRequestDialog?.let { dismissIfShown(it) }
        androidRGpsPermissionRequestDialog = null
        activity = null
        super.onDestroy()
    }

    override fun setActivityContext(activity: AppCompatActivity) {
        this.activity = activity
    }

    override fun onResult(permissionName: String, granted: Boolean, permanentlyDenied: Boolean) {
        val result = PermissionsRequestResult(permissionName, granted, permanentlyDenied)
        // The caches are refreshed first so that the isBackgroundLocationPermissionGranted checks
        // below see the state after this result.
        updateForegroundLocationPermissionCache()
        updateBackgroundLocationPermissionCache()

        when(permissionName) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                // A foreground grant is reported under the background-location name. This happens
                // at once if background is already held, or as a denial if the dialog is later
                // cancelled.
                if (result.isGranted) {
                    if (!isBackgroundLocationPermissionGranted()) {
                        androidRGpsPermissionRequestDialog = AlertDialogHelper.get().makeOneButtonsDialog(
                            activity ?: Application.getContextFromApplicationClass(),
                            "Background Location Access",
                            "Drive collects location data to enable Real-time driving detection even when the app is closed or not in use.",
                            "Ok",
                            { dialogInterface: DialogInterface?, _: Int ->
                                PermissionsManager.requestLocationPermission(null)
                                dialogInterface?.dismiss()
                            })
                        androidRGpsPermissionRequestDialog?.setOnCancelListener {
                            // A cancel counts as a background denial only if background is still
                            // missing at that moment. The permanent-denial flag comes from the
                            // fine-location result.
                            if(!isBackgroundLocationPermissionGranted()) {
                                Dal.getInstance().informPermissionRequestResult(Manifest.permission.ACCESS_BACKGROUND_LOCATION, false, result.isPermanentlyDenied)
                                informCallbackSubscribers(Manifest.permission.ACCESS_BACKGROUND_LOCATION, false)
                            }
                        }
                        androidRGpsPermissionRequestDialog?.show()
                    } else {
                        Dal.getInstance().informPermissionRequestResult(Manifest.permission.ACCESS_BACKGROUND_LOCATION, true, result.isPermanentlyDenied)
                        informCallbackSubscribers(Manifest.permission.ACCESS_BACKGROUND_LOCATION, true)
                    }
                } else {
                    // A foreground denial ends the flow without asking for background.
                    Dal.getInstance().informPermissionRequestResult(Manifest.permission.ACCESS_FINE_LOCATION, false, result.isPermanentlyDenied)
                    informCallbackSubscribers(Manifest.permission.ACCESS_FINE_LOCATION, false)
                }
            }

            "ONLY_android.permission.ACCESS_FINE_LOCATION" -> {
                // This marker name skips the Android 11 location flow and goes straight to the
                // Android 10 handling.
                super<Android10PermissionsHandler>.onResult("ONLY_android.permission.ACCESS_FINE_LOCATION", granted, permanentlyDenied)
            }

            Manifest.permission.ACTIVITY_RECOGNITION -> {
                Dal.getInstance().informPermissionRequestResult(permissionName, granted, permanentlyDenied)
                informCallbackSubscribers(permissionName, granted)
            }

            Manifest.permission.BLUETOOTH_SCAN -> {
                Dal.getInstance().informPermissionRequestResult(permissionName, granted, permanentlyDenied)
                informCallbackSubscribers(permissionName, granted)
            }

            "com.google.android.gms.permission.ACTIVITY_RECOGNITION" -> {
                Dal.getInstance().informPermissionRequestResult(permissionName, granted, permanentlyDenied)
                informCallbackSubscribers(permissionName, granted)
            }

            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                //android 11
                Dal.getInstance().informPermissionRequestResult(permissionName, granted, permanentlyDenied)
                informCallbackSubscribers(permissionName, granted)
            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                Dal.getInstance().informPermissionRequestResult(permissionName, granted, permanentlyDenied)
                informCallbackSubscribers(permissionName, granted)
            }
            else -> {
                // Any other name falls back to the Android 10 handler.
                super<Android10PermissionsHandler>.onResult(permissionName, granted, permanentlyDenied)
            }
        }
    }
}
