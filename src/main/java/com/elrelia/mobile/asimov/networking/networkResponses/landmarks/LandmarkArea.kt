/*
 * Stores visited geohash cells in Realm, each stamped with its creation time, and keeps
 * process-wide geohash settings in the companion. Callers save a cell with saveLandmarkAreasToDb,
 * check its freshness with isGeohashFromToday, and prune either rows older than a day or all rows.
 * landmarkPrecision reports the longest stored geohash length. updateLandmarkPrecision only ever
 * raises geohashAreaLength, recomputes geohashDistanceThreshold as a fifth of the cell diagonal,
 * and persists both values to DeviceMetadata. closestSmallerGeohash picks the one-character child
 * of a cell whose center lies nearest a position.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks

import android.location.Location
import ch.hsr.geohash.GeoHash
import ch.hsr.geohash.WGS84Point
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.database.CommonDB
import com.elrelia.mobile.asimov.entities.DeviceMetadata
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.PrimaryKey

open class LandmarkArea : RealmObject {

    companion object {

        /**
         * Geohash alphabet of digits plus letters without a, i, l and o. Appending each character
         * to a hash gives all 32 of its child cells.
         */
        private val base32 = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u',
                'v', 'w', 'x', 'y', 'z')
        /**
         * Starting precision, and the value landmarkPrecision returns when no areas are stored.
         */
        val initialGeohashAreaLength = 3
        var geohashAreaLength = initialGeohashAreaLength
        /**
         * Overwritten with a kilometre value by updateGeohashDistanceThreshold whenever precision
         * rises.
         */
        var geohashDistanceThreshold = 50.0

        @JvmStatic fun deleteAllLandmarkAreas() {
            CommonDB.getRealm().use {
                val savedLandmarkAreas = it.where(LandmarkArea::class.java).findAll()
                // Returning here skips an empty write transaction, and use still closes the Realm.
                if (savedLandmarkAreas == null || savedLandmarkAreas.size == 0) return

                it.executeTransaction {
                    savedLandmarkAreas.deleteAllFromRealm()
                }
            }
        }

        fun deleteOldLandmarkAreas() {
            // 86,400,000 ms, which fits in an Int.
            val oneDayInMillis = 24 * 60 * 60 * 1000
            CommonDB.getRealm().use {
                // Matches rows whose createdAt is strictly earlier than exactly 24 hours before
                // now.
                val results = it.where(LandmarkArea::class.java).lessThan("createdAt", System.currentTimeMillis() - oneDayInMillis).findAll()
                if (results == null || results.size == 0) return

                it.executeTransaction {
                    results.deleteAllFromRealm()
                }
            }
        }

        /**
         * A frozen snapshot can be read off the creating thread but does not reflect later writes.
         */
        @JvmStatic val allLandmarkAreas: RealmResults<LandmarkArea>
            get() = CommonDB.getRealm().where(LandmarkArea::class.java).findAll().freeze()

        @JvmStatic val landmarkPrecision: Int
            get() {
                CommonDB.getRealm().use {
                    val savedLandmarkAreas = it.where(LandmarkArea::class.java).findAll()
                    // Example: stored "9q8" and "9q8yy" give 5; with no rows the result is 3.
                    return if (savedLandmarkAreas.size > 0) {
                        var longestGeohash = 0
                        for (landmarkArea in savedLandmarkAreas) {
                            // Throws if any stored row has a null geohash.
                            if (landmarkArea.geohash!!.length > longestGeohash) longestGeohash = landmarkArea.geohash!!.length
                        }
                        longestGeohash
                    } else {
                        initialGeohashAreaLength
                    }
                }
            }

        @JvmStatic fun isGeohashFromToday(geohash: String?): Boolean {
            CommonDB.getRealm().use {
                val savedLandmarkArea = it.where(LandmarkArea::class.java).equalTo("geohash", geohash).findFirst()
                // Returns false when no row matches.
                savedLandmarkArea?.let { landmarkArea ->
                    return landmarkArea.isFromToday
                }
                return false
            }
        }

        fun saveLandmarkAreasToDb(newGeohash: String?) {
            CommonDB.getRealm().use {
                // Because geohash is the primary key, saving an existing cell replaces its row and
                // resets createdAt to now.
                it.executeTransaction {realm ->
                    realm.copyToRealmOrUpdate(LandmarkArea(newGeohash))
                }
            }
        }

        fun updateLandmarkPrecision(newPrecision: Int, userLatitude: Double, userLongitude: Double) {
            // Precision only grows: with length 3, a request for 5 is applied, and a later request
            // for 4 is ignored.
            if (geohashAreaLength == newPrecision) return
            if (newPrecision > LandmarkArea.geohashAreaLength) {
                // The threshold is computed for the new precision before geohashAreaLength
                // changes.
                updateGeohashDistanceThreshold(newPrecision, userLatitude, userLongitude)

                LandmarkArea.geohashAreaLength = newPrecision
                DeviceMetadata.setGeohashAreaLength(Dal.getInstance().driverUserId, geohashAreaLength)
            }
        }

        private fun updateGeohashDistanceThreshold(precision: Int, userLatitude: Double, userLongitude: Double) {
            val minAreaDistanceKm = minGeohashAreaDistance(precision, userLatitude, userLongitude)
            // Example: a cell diagonal of 6.0 km gives a threshold of 1.2 km.
            geohashDistanceThreshold = minAreaDistanceKm * 0.2
            DeviceMetadata.setGeohashDistanceThreshold(Dal.getInstance().driverUserId, geohashDistanceThreshold)
        }

        // Diagonal, in km, of the geohash cell that holds the given point at the given precision
        private fun minGeohashAreaDistance(precision: Int, userLatitude: Double, userLongitude: Double): Double {
            // find the actual string from the lat and lng
            val userGeoHashAtGivenPrecision = GeoHash.geoHashStringWithCharacterPrecision(userLatitude, userLongitude, precision)
            // The bounding box of the user's own cell at that precision, so the result depends on
            // latitude.
            val userGeohashBoundingBox = GeoHash.fromGeohashString(userGeoHashAtGivenPrecision).boundingBox
            val northWestCorner = userGeohashBoundingBox.northWestCorner
            val southEastCorner = userGeohashBoundingBox.southEastCorner

            val northWestCornerLocation = Location("").apply {
                latitude = northWestCorner.latitude
                longitude = northWestCorner.longitude
            }
            val southEastCornerLocation = Location("").apply {
                latitude = southEastCorner.latitude
                longitude = southEastCorner.longitude
            }

            // Location.distanceTo returns meters, which are divided by 1000 to give kilometres.
            val distance: Float = northWestCornerLocation.distanceTo(southEastCornerLocation)
            return (distance / 1000).toDouble()
        }

        private fun deg2rad(deg: Double): Double {
            return deg * Math.PI / 180.0
        }

        private fun rad2deg(rad: Double): Double {
            return rad * 180.0 / Math.PI
        }

        // Great-circle distance in miles (spherical law of cosines)
        private fun distanceTo(pointA: WGS84Point, pointB: WGS84Point): Double {
            val lat1 = pointA.latitude
            val lon1 = pointA.longitude
            val lat2 = pointB.latitude
            val lon2 = pointB.longitude
            // theta is the longitude difference in degrees.
            val theta = lon1 - lon2

            var dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
            dist = Math.acos(dist)
            dist = rad2deg(dist)
            // Converts degrees of arc to nautical miles (60 per degree), then to statute miles
            // (×1.1515).
            dist *= 60 * 1.1515

            return dist
        }

        fun closestSmallerGeohash(geohash: GeoHash, position: Location): GeoHash {
            /*--------------- Finding the closest smaller area geohash ---------------*/
            val geohashString = geohash.toBase32()
            val innerGeoHashes = mutableListOf<GeoHash>()

            for (geohashChar in base32) {
                // A valid parent plus one alphabet character always parses, so the list always
                // holds 32 cells.
                innerGeoHashes.add(GeoHash.fromGeohashString(geohashString + geohashChar)!!)
            }
            // Starting with the first child guarantees a result even if no distance beats
            // Double.MAX_VALUE.
            var closestGeohash = innerGeoHashes[0]
            var closestDistance = Double.MAX_VALUE

            for (innerGeoHash in innerGeoHashes) {
                // Distances are in miles, but only their order matters here. Ties keep the earlier
                // child, because the test is strict.
                val distance = distanceTo(innerGeoHash.boundingBoxCenter, WGS84Point(position.latitude, position.longitude))
                if (distance < closestDistance) {
                    closestDistance = distance
                    closestGeohash = innerGeoHash
                }
            }

            return closestGeohash
        }
    }

    /**
     * Being the primary key, the geohash allows only one row per cell.
     */
    public @PrimaryKey
    open var geohash: String? = null
    open var createdAt: Long = 0

    private val isFromToday: Boolean
        get() {
            val oneDayAgo = System.currentTimeMillis() - (24 * 60 * 60 * 1000)
            // A rolling 24-hour window rather than a calendar day: a row created 23 hours ago
            // counts as today's.
            return createdAt > oneDayAgo
        }

    /**
     * Realm needs this no-argument constructor. It leaves geohash null and createdAt at 0.
     */
    constructor() {
        // empty constructor for Realm
    }

    constructor(geohash: String?) {
        this.geohash = geohash
        // Stamps the creation time, which the age checks and pruning rely on.
        createdAt = System.currentTimeMillis()
    }
}
