/*
 * Holds one vehicle's live-map state as parsed by Gson and stored by Realm, keyed by vehicleId.
 * Position and heading are read through the nested location object and fall back to zero when it
 * is absent. The companion builds mock vehicles from a shared counter, giving them rising ids,
 * alternating states and coordinates scattered around a fixed base. idAccordingToSearchContext
 * picks the driver id or the vehicle id depending on the app's query mode. Backtick accessors
 * expose the fields under Realm-style names for Java callers.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.enums.AppApiQueryMode
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.ArrayList
import java.util.Date
import java.util.Random

open class LiveVehicleResponse() : RealmObject() {
    companion object {
        /**
         * Builds one vehicle whose driver id and vehicle id both equal the counter after it is
         * bumped, so the third call yields id 3, last name "3" and vehicle name "Mock Vehicle_3".
         */
        fun getMock(): LiveVehicleResponse {
            val mockDrv = LiveVehicleResponse()
            val rnd = Random()
            // Nothing shown resets this companion counter, so ids keep rising across single calls
            // and lists.
            MOCK_COUNTER += 1
            mockDrv.driverId = MOCK_COUNTER
            mockDrv.driverFirstName = "Mock Driver_"
            mockDrv.driverLastName = mockDrv.driverId.toString()
            mockDrv.locationTime = Date().toString()
            mockDrv.ouId = 1
            mockDrv.ouName = "Ou name"
            mockDrv.speedKmh = 20
            mockDrv.vehicleId = MOCK_COUNTER
            mockDrv.vehicleName = "Mock Vehicle_$MOCK_COUNTER"
            // Even counters get NO_GPS and odd ones get MOVING, so PARKING is never produced here.
            if (MOCK_COUNTER % 2 == 0) mockDrv.vehicleState = NO_GPS
           else mockDrv.vehicleState = MOVING
            mockDrv.dutyStatus = MobileDutyStateEnum.Personal.serverEnum

            // Each offset is a fraction in [0, 0.1) times the counter plus a whole 0 to 3 degrees;
            // with counter 3, a fraction of 0.05 and a whole part of 2, latitude is 32.00793 +
            // 0.15 + 2 = 34.15793.
            val randomLat = rnd.nextDouble()/10
            val randomLon = rnd.nextDouble()/10
            val randomLatInt = rnd.nextInt(4)
            val randomLonInt = rnd.nextInt(4)
            var loc = LiveVehicleLocationResponse()
            loc.heading = 90
            loc.latitude = 32.00793 + MOCK_COUNTER*randomLat + randomLatInt
            loc.longitude = 34.800639 + MOCK_COUNTER*randomLon + randomLonInt
            mockDrv.location = loc
            return mockDrv
        }
        @JvmField
        var MOCK_COUNTER = 0

        /**
         * The range 0..numbers is inclusive, so this returns numbers + 1 mocks, which is 21 with
         * the default.
         */
        fun getMockList(numbers: Int = 20): ArrayList<LiveVehicleResponse> {
            val list = arrayListOf<LiveVehicleResponse>()
            for (i in 0..numbers) {
                list.add(getMock())
            }

            return list
        }

        const val MOVING = 1
        const val PARKING = 0
        const val NO_GPS = 2
    }

    @SerializedName("driverFirstName")
    @JvmField
    var driverFirstName = ""
    @SerializedName("driverLastName")
    @JvmField
    var driverLastName = ""
    @SerializedName("driverFullName")
    @JvmField
    var driverFullName: String? = null
    @SerializedName("driverId")
    @JvmField
    var driverId = 0
    /**
     * The getter always joins first and last name with a space, so a value assigned here is never
     * returned.
     */
    var driverName = ""
        get() = "$driverFirstName $driverLastName"

    @SerializedName("driverOuId")
    @JvmField
    var ouId = 0
    @SerializedName("ouName")
    @JvmField
    var ouName: String? = null
    @SerializedName("speedKmh")
    @JvmField
    var speedKmh = 0
    /**
     * Realm keeps only one stored row per vehicleId.
     */
    @PrimaryKey
    @SerializedName("vehicleId")
    @JvmField
    var vehicleId = 0
    @SerializedName("vehicleName")
    @JvmField
    var vehicleName: String? = null
    /**
     * Filled from the JSON key updateTimeUtc and kept as the raw string.
     */
    @SerializedName("updateTimeUtc")
    @JvmField
    var locationTime: String? = null

    @SerializedName("location")
    @JvmField
    var location: LiveVehicleLocationResponse? = null

    private var latitude = 0.0
    private var longitude = 0.0
    private var heading = 0
    /**
     * Reads the nested location's heading and returns 0 when location is null.
     */
    fun getHeading(): Int {
        var h = 0

        if (location != null) h = location!!.heading
        return h
    }

    @SerializedName("driverPhoneNumber")
    @JvmField
    var driverPhoneNumber: String? = null

    @SerializedName("vehicleStatus")
    @JvmField
    var vehicleState // is it moving or stops
            = 0

    @SerializedName("dutyStatus")
    @JvmField
    var dutyStatus = 0 // the current duty state

    @SerializedName("vehicleIcon")
    @JvmField
    var vehicleIcon = 0 // the vehicle icon for display

    // driver id in driver query mode, vehicle id otherwise
    val idAccordingToSearchContext: Int
        get() = if (AppApiQueryMode.isInDriverApiQueryMode()) {
            driverId
        } else vehicleId

    /**
     * As in getHeading, latitude comes from location and is 0.0 when there is no location;
     * getLongitude works the same way.
     */
    fun getLatitude():Double{
        var lat  = 0.0
        if (location != null) lat = location!!.latitude
        return lat
    }

    fun getLongitude():Double{
        var lon  = 0.0
        if (location != null) lon = location!!.longitude
        return lon
    }

    fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    fun setLongitude(longitude: Double) {
        this.longitude = longitude
    }

    fun setHeading(heading: Int) {
        this.heading = heading
    }

    // Realm's accessors of the fields that the Java callers use.
    fun `realmGet$driverFirstName`() = driverFirstName
    fun `realmSet$driverFirstName`(value: String) { driverFirstName = value }
    fun `realmGet$driverLastName`() = driverLastName
    fun `realmSet$driverLastName`(value: String) { driverLastName = value }
    fun `realmSet$driverFullName`(value: String?) { driverFullName = value }
    fun `realmGet$driverId`() = driverId
    fun `realmGet$ouId`() = ouId
    fun `realmGet$ouName`() = ouName
    fun `realmGet$speedKmh`() = speedKmh
    fun `realmGet$vehicleId`() = vehicleId
    fun `realmGet$vehicleName`() = vehicleName
    fun `realmGet$locationTime`() = locationTime
    fun `realmGet$location`() = location
    fun `realmGet$vehicleState`() = vehicleState
    fun `realmGet$vehicleIcon`() = vehicleIcon
}
