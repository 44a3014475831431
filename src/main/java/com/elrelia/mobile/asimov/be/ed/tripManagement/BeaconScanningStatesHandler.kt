/*
 * Controls beacon scanning through the Dal singleton, either stopping it at once or deferring the
 * stop until the Dal reports the result of the trip-start beacon presence tests. A deferred stop
 * registers this object for OnStartBeaconPresenceTestsResult updates, which are delivered on a
 * worker thread. When that update arrives, update unregisters, logs the trip distance when it is
 * known, and stops the scan. If the "enableVehicleVerifier" flag is off, a deferred stop does
 * nothing and scanning keeps running.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.database.GRUserProperties
import com.elrelia.sdk.drive.Drive

import java.util.Locale

object BeaconScanningStatesHandler : DalUpdatableInterface {
    private val grUserProperties: GRUserProperties = GRUserProperties.getInstance()
    private val dal: Dal = Dal.getInstance()

    fun startBeaconScan() {
        dal.onStartBeaconScan()
    }

    @JvmOverloads
    @Synchronized
    fun stopBeaconScan(stopNow: Boolean = true) {
        if (stopNow) {
            // Unregistering here as well means an earlier deferred stop cannot later trigger a
            // second onStopBeaconScan.
            dal.unregister(this)
            dal.onStopBeaconScan()
        } else if (Configurator.get().getBoolean("enableVehicleVerifier")) {
            dal.registerForUpdates(DalDataTypeEnum.OnStartBeaconPresenceTestsResult, this)
        }
    }

    override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.WorkerThread

    override fun update(dataType: DalDataTypeEnum?, value: Any?) {
        if (dataType == DalDataTypeEnum.OnStartBeaconPresenceTestsResult) {
            // Unregistering first makes this handler act on only one test result.
            dal.unregister(this)
            val distanceInTrip: Double? = Drive.getNativeTripState()?.currentTripDistance
            // The distance is divided by 1000 for the km label, so 2500 is logged as 2.5 km.
            if (distanceInTrip != null) Logger.log("VehicleVerifier", String.format(
                Locale.ENGLISH,
                "Shutting down beacon scan after trip start beacon tests have completed. [%s km in trip]",
                distanceInTrip / 1000
            ), Logger.FILE_ONLY)
            dal.onStopBeaconScan()
        }
    }
}
