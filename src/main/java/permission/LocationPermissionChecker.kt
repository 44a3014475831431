/*
 * Base location permission check, used directly below Android 10, reporting granted only when
 * ACCESS_FINE_LOCATION is held.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap

internal open class LocationPermissionChecker(
    protected val applicationContext: Context
) {

    private val cache = ConcurrentHashMap<String, Boolean>()

    /**
     * Open so version-specific subclasses can override it; each call queries the current grant
     * state, so a revoked permission shows on the next call.
     */
    open fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
