/*
 * Gathers every outside dependency that RealTimeGpsManager uses behind plain instance methods:
 * configuration flags, Dal values, duty state, network check, last known location, feature
 * logging, and construction of the message objects. The manager takes an instance in its
 * constructor and reaches none of these sources directly. The LocationManager is fetched once when
 * an instance is built and reused by every getLocation call.
 */
package com.elrelia.mobile.asimov.managers.realTimeGps

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5AppToEventAdapter
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageRealTimeGPS
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.RealTimeGps
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.NetworkUtils
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class RealTimeGpsFactory {

    /**
     * Resolved once from the application context at construction.
     */
    private val locationManager = Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun log(tag: String, msg: String, logLevel: Int)
    {
        doFeatureLog(msg, FeatureLoggerType.RealTimeGPS, tag, logLevel)
    }

    /**
     * Both flags must be true; either one off disables the feature.
     */
    fun isRealTimeGpsFeatureEnabled(): Boolean = Configurator.get().getBoolean("realTimeGpsAddon")
            && Configurator.get().getBoolean("emergencyResponderDA")

    fun getUnitId() = Dal.getInstance().currentUnitId

    fun getSystemCurrentTime() = System.currentTimeMillis()

    fun getCurrentDate(): Date = Date(getSystemCurrentTime())

    fun getDriverInfo(): DriverInfo? = Dal.getInstance().driverInfo

    /**
     * Any duty mode other than OnDuty counts as off duty.
     */
    fun isDriverOnDuty(): Boolean
            = MobileDutyStatusModel.getActualDutyMode() == MobileDutyStateEnum.OnDuty

    fun isLoggedIn(): Boolean = Configurator.get().getBoolean("registered")

    fun getV5AppToEventAdapter(): V5AppToEventAdapter = V5CommFactory.getAppToEventAdapter()

    /**
     * Null when there is no driver info or its guid is null; the manager aborts the send in that
     * case.
     */
    fun getUserUUID(): String? = getDriverInfo()?.guid

    fun isNetworkAvailable(): Boolean = NetworkUtils.get().isNetworkingAvailable()

    /**
     * Returns null without the location permission, so neither provider is queried then.
     */
    fun getLocation(): Location?
    {
        if (!PermissionsManager.isLocationPermissionGranted())
        {
            return null
        }

        val lastKnownGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val lastKnownNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        // Android reports an accuracy of 0 when a fix has none, so such a GPS fix is treated like
        // a missing one. Accuracy is a radius in metres, and smaller is better. With GPS 12 and
        // network 30, GPS wins. With 30 and 30, network wins, because ties go to network. If GPS
        // is unusable, the network fix is returned even when it is null.
        return if (lastKnownGpsLocation != null && lastKnownGpsLocation.accuracy != 0f)
        {
            if (lastKnownNetworkLocation != null && lastKnownNetworkLocation.accuracy != 0f && lastKnownGpsLocation.accuracy >= lastKnownNetworkLocation.accuracy)
            {
                lastKnownNetworkLocation
            }
            else
            {
                lastKnownGpsLocation
            }
        }
        else
        {
            lastKnownNetworkLocation
        }
    }

    /**
     * Each call returns a new flag starting at false.
     */
    fun createAtomicBooleanInstance(): AtomicBoolean = AtomicBoolean()

    fun createRealTimeGpsInstance(
            heading: Int,
            latitude: Double,
            longitude: Double,
            speed: Int,
            time: String
    ): RealTimeGps
            = RealTimeGps(heading, latitude, longitude, speed, time)

    fun createV5MessageRealTimeGPSInstance(
            uuid: String,
            time: Date,
            unitId: Long,
            gps: RealTimeGps
    ): V5MessageRealTimeGPS
            = V5MessageRealTimeGPS(uuid, time, unitId, gps)

}
