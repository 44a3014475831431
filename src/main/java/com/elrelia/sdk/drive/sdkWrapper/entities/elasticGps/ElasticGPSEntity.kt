/*
 * Holds elastic GPS data parsed with Gson: an anchor fix given as integer heading, latitude,
 * longitude, speed and timestamp, a list of DeltaLocations, a distance, latLGD and lonLGD values,
 * and a gap count.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.elasticGps

import com.google.gson.annotations.SerializedName

/***
 * ElasticGPS data
 */
class ElasticGPSEntity(
        @SerializedName("anchorHeading")
        val anchorHeading: Int,
        @SerializedName("anchorLat")
        val anchorLat: Int,
        @SerializedName("anchorLon")
        val anchorLon: Int,
        @SerializedName("anchorSpeed")
        val anchorSpeed: Int,
        @SerializedName("anchorTimeStamp")
        val anchorTimeStamp: Int,
        @SerializedName("deltaLocations")
        val deltaLocations: List<DeltaLocations>,
        @SerializedName("distance")
        val distance: Double,
        @SerializedName("latLGD")
        val latLGD: Int,
        @SerializedName("lonLGD")
        val lonLGD: Int,
        @SerializedName("numOfGaps")
        val numOfGaps: Int
) {
    /**
     * The deltaLocations list prints through List.toString, so its elements appear in brackets
     * separated by commas, and an empty list prints as [].
     */
    override fun toString(): String {
        return "ElasticGPSEntity(anchorHeading=$anchorHeading, anchorLat=$anchorLat, anchorLon=$anchorLon, anchorSpeed=$anchorSpeed, anchorTimeStamp=$anchorTimeStamp, deltaLocations=$deltaLocations, distance=$distance, latLGD=$latLGD, lonLGD=$lonLGD, numOfGaps=$numOfGaps)"
    }
}
