/*
 * Registers one GnssStatusCallback with a LocationManager and sets the helper that the callback
 * checks before it forwards events. startWithCallback registers the callback, and start removes it
 * and detaches the helper.
 */
package location

import android.Manifest
import android.location.LocationManager
import androidx.annotation.RequiresPermission

class GnssStatusRegistrar(): LocationRequester {
    /**
     * The callback gets this registrar so it can read helper on each event.
     */
    private val callback = GnssStatusCallback(this)
    var helper: LocationHelper?=null

    @Suppress("DEPRECATION")
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun startWithCallback(
        locationManager: LocationManager,
        helper: LocationHelper
    ) {
        this.helper=helper
        locationManager.registerGnssStatusCallback(callback);
    }

    @Suppress("DEPRECATION")
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun start(locationManager: LocationManager) {
        locationManager.unregisterGnssStatusCallback(callback);
        // Clearing helper stops any late callback from writing to LocationHelper.
        helper=null
    }
}
