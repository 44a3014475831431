/*
 * Stores each fused location result on LocationHelper and passes the newest fix to every location
 * observer that DriveSdkImpl holds through a weak reference. Observers are told only while
 * LocationHelper.listener is set. LocationHelper.start sets that listener before it requests
 * updates, and stop does not clear it. Changes in location availability are only logged.
 */
package location

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILocationChangedObserver
import drive.DriveSdkImpl
import util.Logger
import java.lang.ref.WeakReference

class FusedLocationCallback : LocationCallback() {

    override fun onLocationAvailability(locAvailability: LocationAvailability) {
        super.onLocationAvailability(locAvailability)
        Logger.log(
            "LocationHelper",
            "Location Availability changed to [${locAvailability.isLocationAvailable}]",
            LogLevel.LOG_LEVEL_INFO.logLevel
        )
    }

    override fun onLocationResult(locResult: LocationResult) {
        // This is written before the listener check, so getLastKnownLocation sees new fixes even
        // when no observer is told.
        LocationHelper.lastLocation = locResult.lastLocation
        if (LocationHelper.listener != null) {
            val location: Location? = LocationHelper.lastLocation
            val observers = DriveSdkImpl.locationChangedObservers
            // Iterating and removing while holding the collection's lock keeps this loop from
            // racing other code that locks the same collection.
            synchronized(observers) {
                val iterator = observers.iterator()
                while (iterator.hasNext()) {
                    val reference: WeakReference<ILocationChangedObserver> = iterator.next()
                    val observer: ILocationChangedObserver? = reference.get()
                    // Drop observers that have already been garbage collected
                    if (observer == null) {
                        iterator.remove()
                        continue
                    }
                    // The location can be null when the result has no last location, so observers
                    // must accept null.
                    observer.onLocationChangedEvent(location)
                }
            }
        }
    }
}
