/*
 * Keeps one Realm row of per-user device state, keyed by userId, holding the last trip and
 * geofence locations, the last trip end reason, geohash settings and several feature flags. Each
 * companion function opens a Realm from CommonDB inside `use`, finds the row with `userId`, and
 * either reads a field from an unmanaged copy or changes fields inside `executeTransaction`. Most
 * setters create the row when it is missing, keyed by the current driver's id from Dal;
 * `resetData` and the two geohash setters only change a row that already exists. Readers return a
 * fixed fallback when the id is rejected or no row exists, and the location and geohash functions
 * log exceptions instead of throwing them.
 */
package com.elrelia.mobile.asimov.entities

import android.location.Location
import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason
import com.elrelia.mobile.asimov.database.CommonDB
import com.elrelia.mobile.asimov.database.LocationRealm
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.TAG
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeviceMetadata() : RealmObject() {

    companion object {

        /**
         * Stores a sample row with both locations set, using the current wall clock and
         * elapsed-realtime clock and a fixed 100 m accuracy, so location-based code can run
         * without a real trip. The row's key comes from the init block, which is the current
         * driver's id, and `insertOrUpdate` replaces any existing row with that key, so that
         * driver's stored flags and geohash settings take the init values.
         */
        fun createMock() {
            var locationTripEnding = Location("mockEndTripLoc")
            locationTripEnding.accuracy = 100f
            locationTripEnding.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            locationTripEnding.time = System.currentTimeMillis()
            locationTripEnding.latitude = 31.776662
            locationTripEnding.longitude = 35.013315

            var locationGeofence = Location("mocGeofenceTripLoc")
            locationGeofence.accuracy = 100f
            locationGeofence.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            locationGeofence.time = System.currentTimeMillis()
            locationGeofence.latitude = 31.766615
            locationGeofence.longitude = 35.007353

            val deviceMetadata = DeviceMetadata()
            deviceMetadata.lastTripLocation = LocationRealm(locationTripEnding)
            deviceMetadata.lastGeofenceLocation = LocationRealm(locationGeofence)
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    realm.insertOrUpdate(deviceMetadata)
                }
            }
        }

        /**
         * Clears both location links for the user and leaves every other field as it is; the
         * LocationRealm rows that were linked stay in the database. An id of 0 or a missing row
         * does nothing, but a negative id still runs the query.
         */
        fun resetData(userId: Int) {
            if (userId == 0) return
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    val deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    deviceMetadata?.lastTripLocation = null
                    deviceMetadata?.lastGeofenceLocation = null
                }
            }
        }

        /**
         * Returns 0 for a non-positive id or a missing row. `refresh` makes the read see commits
         * from other threads, and `copyFromRealm` gives a copy that can still be read after `use`
         * closes the Realm. Within this class, only `saveToDb` writes this field, as part of a
         * whole object.
         */
        fun getDigitalEdgeInstallerDriverId(userId: Int): Int {
            if (userId <= 0) return 0
            var digitalEdgeInstallerDriverId = 0
            CommonDB.getRealm().use { realm ->
                realm.refresh()
                val deviceMetadata = realm.where(DeviceMetadata::class.java)
                    .equalTo("userId", userId)
                    .findFirst()
                digitalEdgeInstallerDriverId = deviceMetadata?.let { realm.copyFromRealm(it).digitalEdgeInstallerDriverId } ?: 0
            }
            return digitalEdgeInstallerDriverId

        }

        /**
         * Returns false for any non-positive id, whatever `defaultVal` is. When no row matches, a
         * new row is created with `defaultVal` stored and `defaultVal` is returned, so for a
         * driver with id 7, `isLivCoachingEnabled(7, true)` returns true and stores true. Later
         * calls then return the stored value and no longer use the default.
         */
        fun isLivCoachingEnabled(userId: Int, defaultVal: Boolean): Boolean {
            if (userId <= 0) return false
            var isLiveCoachingEnabled = false
            CommonDB.getRealm().use { realm ->
                realm.refresh()
                val deviceMetadata = realm.where(DeviceMetadata::class.java)
                    .equalTo("userId", userId)
                    .findFirst()
                if (deviceMetadata == null) {
                    // No record yet: store the default for the current driver and return it
                    realm.executeTransaction { realm ->
                        val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                        // The new row is keyed by the driver id from Dal, not by the `userId`
                        // argument, so later lookups by `userId` find it only when the two ids are
                        // equal; with no driver info the key is 0.
                        realm.createObject(DeviceMetadata::class.java, driverUserId).apply {
                            this.isLiveCoachingEnabled = defaultVal
                        }
                    }
                    isLiveCoachingEnabled = defaultVal
                } else {
                    isLiveCoachingEnabled = deviceMetadata?.let { realm.copyFromRealm(it).isLiveCoachingEnabled } ?: defaultVal
                }
            }
            return isLiveCoachingEnabled
        }

        /**
         * Writes the flag inside one transaction, creating the row first if needed, and logs the
         * new value to the feature log file only, inside the same transaction.
         */
        fun setLiveCoachingEnabled(userId: Int, isLiveCoachingEnabled: Boolean) {
            if (userId <= 0) return
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    var deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    if (deviceMetadata == null) {
                        val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                        deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                    }
                    deviceMetadata?.isLiveCoachingEnabled = isLiveCoachingEnabled
                    FeatureLogger.log(
                        FeatureLoggerType.LiveCoaching,
                        TAG,
                        "setLiveCoachingEnabled: $isLiveCoachingEnabled",
                        FeatureLogger.FILE_ONLY
                    )
                }
            }
        }


        /**
         * Returns false for a non-positive id or when no row exists, so a user with no row reads
         * as "not sent yet".
         */
        fun getWasSensorsUpdateFrequencyAnalyticsSent(userId: Int): Boolean {
            if (userId <= 0) return false
            var wasSensorsUpdateFrequencyAnalyticsSent: Boolean
            CommonDB.getRealm().use { realm ->
                realm.refresh()
                val deviceMetadata =
                    realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                wasSensorsUpdateFrequencyAnalyticsSent =
                    deviceMetadata?.let { realm.copyFromRealm(it).wasSensorsUpdateFrequencyAnalyticsSent } ?: false
            }
            return wasSensorsUpdateFrequencyAnalyticsSent
        }

        /**
         * Works like the other flag setters: a missing row is created under the driver's id before
         * the value is written.
         */
        fun persistWasSensorsUpdateFrequencyAnalyticsSent(userId: Int, value: Boolean) {
            if (userId <= 0) return
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    var deviceMetadata =
                        realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    if (deviceMetadata == null) {
                        val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                        deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                    }
                    deviceMetadata?.wasSensorsUpdateFrequencyAnalyticsSent = value
                }
            }
        }


        /**
         * The init block defaults this flag to true, so a row created here that is then set to
         * false differs from one made through the constructor and `saveToDb`.
         */
        fun setIsNewDrivingScreenEnabled(userId: Int, isNewDrivingScreenEnabled: Boolean) {
            if (userId <= 0) return
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    var deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    if (deviceMetadata == null) {
                        val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                        deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                    }
                    deviceMetadata?.isNewDrivingScreenEnabled = isNewDrivingScreenEnabled
                }
            }
        }

        /**
         * Falls back to false when no row exists, even though a newly constructed object defaults
         * this flag to true.
         */
        fun getIsNewDrivingScreenEnabled(userId: Int): Boolean {
            if (userId <= 0) return false
            var isNewDrivingScreenEnabled = false
            CommonDB.getRealm().use { realm ->
                realm.refresh()
                val deviceMetadata = realm.where(DeviceMetadata::class.java)
                    .equalTo("userId", userId)
                    .findFirst()

                isNewDrivingScreenEnabled = deviceMetadata?.let { realm.copyFromRealm(it).isNewDrivingScreenEnabled } ?: false
            }
            return isNewDrivingScreenEnabled
        }

        /**
         * The parameter is stored in the field `isNewDrivingScreenSwitchShown`; the getter below
         * reads that same field.
         */
        fun setIsNewDrivingScreenSwitchEnabled(userId: Int, isNewDrivingScreenSwitchEnabled: Boolean) {
            if (userId <= 0) return
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    var deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    if (deviceMetadata == null) {
                        val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                        deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                    }
                    deviceMetadata?.isNewDrivingScreenSwitchShown = isNewDrivingScreenSwitchEnabled
                }
            }
        }

        /**
         * Returns false for a non-positive id or a missing row.
         */
        fun getIsNewDrivingScreenSwitchEnabled(userId: Int): Boolean {
            if (userId <= 0) return false
            var isNewDrivingScreenSwitchEnabled = false
            CommonDB.getRealm().use { realm ->
                realm.refresh()
                val deviceMetadata = realm.where(DeviceMetadata::class.java)
                    .equalTo("userId", userId)
                    .findFirst()

                isNewDrivingScreenSwitchEnabled = deviceMetadata?.let { realm.copyFromRealm(it).isNewDrivingScreenSwitchShown } ?: false
            }
            return isNewDrivingScreenSwitchEnabled
        }


        /**
         * Returns true only when a row exists and its popup-seen flag is set; a non-positive id or
         * a missing row gives false.
         */
        fun wasNewDrivingScreenCPopupShown(userId: Int): Boolean {
            if (userId <= 0) return false
            var showNewDrivingScreenCPopup = false
            CommonDB.getRealm().use { realm ->
                realm.refresh()
                val deviceMetadata = realm.where(DeviceMetadata::class.java)
                    .equalTo("userId", userId)
                    .findFirst()

                showNewDrivingScreenCPopup = deviceMetadata?.let { realm.copyFromRealm(it).isNewDrivingScreenCPopupSeen } ?: false
            }
            return showNewDrivingScreenCPopup
        }

        /**
         * Records whether the popup was seen, creating the row under the driver's id if it does
         * not exist.
         */
        fun setNewDrivingScreenCPopupSeen(userId: Int, isShown: Boolean) {
            if (userId <= 0) return
            CommonDB.getRealm().use { realm ->
                realm.executeTransaction { realm ->
                    var deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    if (deviceMetadata == null) {
                        val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                        deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                    }
                    deviceMetadata?.isNewDrivingScreenCPopupSeen = isShown
                }
            }
        }


        /**
         * Only an id of exactly 0 is rejected here, so negative ids still reach the query. Any
         * exception from opening the Realm or from the transaction is logged and dropped, so
         * callers cannot tell whether the write happened.
         */
        fun setLastTripLocation(
            userId: Int,
            newLocation: LocationRealm,
            endTripReason: EndTripReason
        ) {
            if (userId == 0) return
            try {
                CommonDB.getRealm().use { realm ->

                    realm.executeTransaction { realm ->
                        var deviceMetadata =
                            realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                        if (deviceMetadata == null) {
                            val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                            deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                        }
                        // `copyToRealmOrUpdate` stores a managed copy of the location and the link
                        // points to that copy; the object the caller passed stays unmanaged.
                        deviceMetadata?.lastTripLocation = realm.copyToRealmOrUpdate(newLocation)
                        // The reason is stored as its Int `value`, which `getLastTripEndReason`
                        // returns as it is.
                        deviceMetadata?.lastTripEndReason = endTripReason.value
                    }
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to set lastTripLocation with exception: ${e.message}")
            }


        }

        /**
         * Same flow as `setLastTripLocation` without the end reason; errors are logged and
         * swallowed.
         */
        fun setLastGeofenceLocation(
            userId: Int,
            newLocation: LocationRealm
        ) {
            if (userId == 0) return
            try {
                CommonDB.getRealm().use { realm ->

                    realm.executeTransaction { realm ->
                        var deviceMetadata =
                            realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                        if (deviceMetadata == null) {
                            val driverUserId = Dal.getInstance().driverInfo?.userId ?: 0
                            deviceMetadata = realm.createObject(DeviceMetadata::class.java, driverUserId)
                        }
                        deviceMetadata?.lastGeofenceLocation = realm.copyToRealmOrUpdate(newLocation)
                    }
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to set lastGeofenceLocation with exception: ${e.message}")
            }
        }

        /**
         * Returns null for id 0, a missing row, an unset location, or any exception.
         * `copyFromRealm` also copies the linked LocationRealm, so the result stays readable after
         * the Realm closes; unlike the flag readers, this one does not call `refresh`.
         */
        fun getLastTripLocation(userId: Int): LocationRealm? {
            if (userId == 0) return null

            var lastTripLocation: LocationRealm? = null
            try {
                CommonDB.getRealm().use { realm ->
                    val deviceMetadata =
                        realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    lastTripLocation = deviceMetadata?.let { realm.copyFromRealm(it).lastTripLocation }

                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to get lastTripLocation with exception: ${e.message}")
            }

            return lastTripLocation
        }

        /**
         * Returns 0 for id 0, a missing row, or an error, which is the same as the field's
         * default.
         */
        fun getLastTripEndReason(userId: Int): Int {
            if (userId == 0) return 0

            var lastTripEndReason: Int = 0
            try {
                CommonDB.getRealm().use { realm ->
                    val deviceMetadata = realm.where(DeviceMetadata::class.java)
                        .equalTo("userId", userId).findFirst()
                    lastTripEndReason = deviceMetadata?.let { realm.copyFromRealm(it).lastTripEndReason } ?: 0

                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to get lastTripEndReason with exception: ${e.message}")
            }

            return lastTripEndReason
        }

        /**
         * Same behaviour as `getLastTripLocation`, but for the geofence link.
         */
        fun getLastGeofenceLocation(userId: Int): LocationRealm? {
            if (userId == 0) return null

            var lastGeofenceLocation: LocationRealm? = null
            try {
                CommonDB.getRealm().use { realm ->
                    val deviceMetadata = realm.where(DeviceMetadata::class.java)
                        .equalTo("userId", userId).findFirst()
                    lastGeofenceLocation = deviceMetadata?.let { realm.copyFromRealm(it).lastGeofenceLocation }
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to get lastGeofenceLocation with exception: ${e.message}")
            }

            return lastGeofenceLocation
        }

        /**
         * Inserts the given object, or replaces the row with the same `userId`, overwriting every
         * field with the object's values, including nulls and defaults.
         */
        fun saveToDb(deviceMetadata: DeviceMetadata) {
            CommonDB.getRealm().use { realm ->

                realm.executeTransaction { realm ->
                    realm.insertOrUpdate(deviceMetadata)
                }
            }
        }

        /**
         * The fallback of 50.0 for id 0, a missing row or an error matches the field's default and
         * the init value.
         */
        fun getGeohashDistanceThreshold(userId: Int): Double {
            if (userId == 0) return 50.0

            var threshold = 50.0
            try {
                CommonDB.getRealm().use { realm ->
                    val deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    threshold = deviceMetadata?.let { realm.copyFromRealm(it).geohashDistanceThreshold } ?: 50.0
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to get geohashDistanceThreshold with exception: ${e.message}")
            }
            return threshold
        }

        /**
         * Changes only an existing row; if the user has no row, the call does nothing and logs
         * nothing.
         */
        fun setGeohashDistanceThreshold(userId: Int, threshold: Double) {
            if (userId == 0) return
            try {
                CommonDB.getRealm().use { realm ->
                    realm.executeTransaction { realm ->
                        val deviceMetadata = realm.where(DeviceMetadata::class.java)
                            .equalTo("userId", userId).findFirst()
                        deviceMetadata?.geohashDistanceThreshold = threshold

                    }
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to set geohashDistanceThreshold with exception: ${e.message}")
            }
        }

        /**
         * Falls back to 4 when id is 0, no row exists or an error occurs, while a row built by the
         * constructor stores 3, so the result depends on whether a row exists.
         */
        fun getGeohashAreaLength(userId: Int): Int {
            if (userId == 0) return 4

            var length = 4
            try {
                CommonDB.getRealm().use { realm ->
                    val deviceMetadata = realm.where(DeviceMetadata::class.java).equalTo("userId", userId).findFirst()
                    length = deviceMetadata?.let { realm.copyFromRealm(it).geohashAreaLength } ?: 4
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to get geohashAreaLength with exception: ${e.message}")
            }

            return length
        }

        /**
         * Like `setGeohashDistanceThreshold`, this writes only when the row already exists.
         */
        fun setGeohashAreaLength(userId: Int, length: Int) {
            if (userId == 0) return
            try {
                CommonDB.getRealm().use { realm ->
                    realm.executeTransaction { realm ->
                        val deviceMetadata = realm.where(DeviceMetadata::class.java)
                            .equalTo("userId", userId).findFirst()
                        deviceMetadata?.geohashAreaLength = length

                    }
                }
            } catch (e: Exception) {
                Logger.log("DeviceMetadata", "Failed to set geohashAreaLength with exception: ${e.message}")
            }
        }
    }

    /**
     * Primary key: each lookup in the companion filters on this field, and `insertOrUpdate` and
     * `copyToRealmOrUpdate` match rows by it.
     */
    @PrimaryKey
    var userId: Int = 0
    @SerializedName("lastTripLocation")
    var lastTripLocation: LocationRealm? = null
    @SerializedName("lastGeofenceLocation")
    var lastGeofenceLocation: LocationRealm? = null
    @SerializedName("lastTripEndReason")
    var lastTripEndReason = 0

    @SerializedName("geohashDistanceThreshold")
    var geohashDistanceThreshold: Double = 50.0

    /**
     * The stored default is 3, which differs from the 4 returned by `getGeohashAreaLength` when no
     * row exists.
     */
    @SerializedName("geohashAreaLength")
    var geohashAreaLength: Int = 3

    /**
     * Read by `getDigitalEdgeInstallerDriverId`; 0 means no value has been stored.
     */
    var digitalEdgeInstallerDriverId: Int = 0
    var isLiveCoachingEnabled: Boolean = false

    var wasSensorsUpdateFrequencyAnalyticsSent: Boolean = false

    var isNewDrivingScreenEnabled: Boolean = false

    var isNewDrivingScreenSwitchShown: Boolean = false

    var isNewDrivingScreenCPopupSeen: Boolean = false


    /**
     * Runs on each construction, so a new instance takes the current driver's id from Dal, or 0
     * without driver info, and starts with the new driving screen, its switch and live coaching
     * turned on.
     */
    init {
        val dal = Dal.getInstance()
        val driverInfo = dal.driverInfo
        val driverInfoId = driverInfo?.userId ?: 0
        userId = driverInfoId
        geohashDistanceThreshold = 50.0
        geohashAreaLength = 3
        isNewDrivingScreenEnabled = true
        isNewDrivingScreenSwitchShown = true
        isLiveCoachingEnabled = true
    }
}
