/*
 * Location check grants only when ACCESS_FINE_LOCATION is held, and final stops subclasses from
 * replacing it. PermissionHolder uses this class on Android 10 and its subclass on later versions.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal open class Android10PermissionChecker(
    applicationContext: Context
) : LocationPermissionChecker(applicationContext) {

    final override fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

}
