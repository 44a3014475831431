/*
 * Turns enable and disable events from the GPS and network providers into critical events reported
 * through DriveSdkImpl.criticalEventNotifier. No event is reported while LocationHelper.listener
 * is null. That listener has to be a DriveSdkImpl, because the cast throws ClassCastException for
 * any other CriticalEventListener. Location fixes and status changes from the platform are ignored
 * here.
 */
package location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import drive.DriveSdkImpl

class LocationProviderListener : LocationListener {

    /**
     * Platform fixes are not stored, and lastLocation is fed only by FusedLocationCallback.
     */
    override fun onLocationChanged(location: Location) {

    }

    override fun onProviderDisabled(provider: String) {
        // Providers other than GPS and network produce no event.
        if (provider == LocationManager.GPS_PROVIDER) {
            LocationHelper.listener?.apply {
                DriveSdkImpl.criticalEventNotifier.report(this as DriveSdkImpl, CriticalEventType.GpsDisabled)
            }
        } else if (provider == LocationManager.NETWORK_PROVIDER) {
            LocationHelper.listener?.apply {
                DriveSdkImpl.criticalEventNotifier.report(this as DriveSdkImpl, CriticalEventType.NetworkGpsDisabled)
            }
        }
    }

    override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            LocationHelper.listener?.apply {
                DriveSdkImpl.criticalEventNotifier.report(this as DriveSdkImpl, CriticalEventType.GpsEnabled)
            }
        } else if (provider == LocationManager.NETWORK_PROVIDER) {
            LocationHelper.listener?.apply {
                DriveSdkImpl.criticalEventNotifier.report(this as DriveSdkImpl, CriticalEventType.NetworkGpsEnabled)
            }
        }
    }

    /**
     * Status changes are ignored, so only the enable and disable callbacks report anything.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
