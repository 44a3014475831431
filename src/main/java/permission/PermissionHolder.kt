/*
 * Holds the process-wide location permission checker, chosen by Android version in initialize.
 */
package permission

import android.content.Context
import android.os.Build

internal object PermissionHolder {
    /**
     * Must be set by initialize before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: LocationPermissionChecker

    @JvmStatic
    fun initialize(context: Context) {
        // The newest version is tested first, so Android 11 devices do not fall into the Q branch.
        handler = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Android11PermissionChecker(context)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Android10PermissionChecker(context)
            else -> LocationPermissionChecker(context)
        }
    }
}
