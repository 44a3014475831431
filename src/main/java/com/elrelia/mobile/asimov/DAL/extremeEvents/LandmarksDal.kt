/*
 * Downloads landmarks around a location when any of three landmark addon flags is on, and stores
 * the geohash area that the reply covers. A list of in-progress locations blocks a second download
 * for an equal location while one is running; the callbacks remove the entry again. A reply that
 * carries a geohash clears old landmarks and areas, injects the new landmarks, saves the area and
 * updates the stored precision. A top-level call may then start one follow-up download for a
 * smaller geohash nearer the location. Finally the result is dispatched to the Dal under
 * Landmarks.
 */
package com.elrelia.mobile.asimov.DAL.extremeEvents

import android.location.Location
import android.util.Pair

import ch.hsr.geohash.GeoHash

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.networking.NetworkManager
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarksResponse
import com.yariksoffice.lingver.Lingver

class LandmarksDal(private val dal: Dal, private val dataProvider: IDataProvider) {

    private val locationsInProgress = mutableListOf<Location>() // locations whose landmark download is currently running

    /**
     * Called only from a successful top-level download, with the returned geohash and the location
     * the provider paired with it.
     */
    private fun checkForSubGeohash(
        geohash: String,
        location: Location
    ) {
        // if the geohash is more precise than the current landmark precision,
        // download landmarks for the closest smaller geohash around the location.
        if(LandmarkArea.landmarkPrecision < geohash.length) {
            val geoHashObject = GeoHash.fromGeohashString(geohash)
            val closestSmallerGeoHash = LandmarkArea.closestSmallerGeohash(geoHashObject, location)
            val newLocation = Location("")
            newLocation.latitude = closestSmallerGeoHash.boundingBox.center.latitude
            newLocation.longitude = closestSmallerGeoHash.boundingBox.center.longitude
            // Passing false stops the follow-up from searching for a further sub geohash, so the
            // chain is at most one level deep. It is also subject to the same in-progress check as
            // any other call.
            getLandmarks(newLocation, closestSmallerGeoHash.toBase32(), false)
        }
    }

    /**
     * Returns early when the location is null or all three addon flags are off. The geohash
     * parameter only feeds the log text; the request itself is built from the location.
     */
    fun getLandmarks(inputlocation: Location?, geohash: String?, shouldLookForSubGeohash: Boolean = true) {
        if (inputlocation == null || (!Configurator.get().getBoolean("landmarkFsAddon") && !Configurator.get().getBoolean("landmarkEventsAddon") && !Configurator.get().getBoolean("landmarkAddon"))) {
            return
        }

        // Working on a copy means later changes the caller makes to its Location cannot alter the
        // in-progress entry or the request.
        val location = Location(inputlocation)
        if (locationsInProgress.contains(location)) {
            FeatureLogger.log(FeatureLoggerType.LandmarksManager, LandmarkManager.TAG, "already in progress for location: ${location.latitude}, ${location.longitude}", FeatureLogger.FILE_ONLY)
            return
        }

        locationsInProgress.add(location) // mark this location as in progress

        // This text is captured by the callback, so the success and failure log lines name the
        // same target as the start line.
        var downloadFor = if(geohash != null) { "geohash: ${geohash}" } else { "location: ${location.latitude}, ${location.longitude}" }
        var languageSymbol: String = Lingver.getInstance().getLocale().toLanguageTag()

        FeatureLogger.log(FeatureLoggerType.LandmarksManager, LandmarkManager.TAG, "start download landmarks for [$downloadFor] with languageSymbol [$languageSymbol]", FeatureLogger.FILE_ONLY)

        // Unless useEnGbAuFullSymbol is set, en-GB, en-AU and en-US are reduced to "en". For
        // example, en-GB is sent as en, while en-CA or fr-FR are sent unchanged.
        if(!Configurator.get().getBoolean("useEnGbAuFullSymbol") && (languageSymbol == "en-GB" || languageSymbol == "en-AU" || languageSymbol == "en-US")){
            languageSymbol = "en"
        }

        dataProvider.getLandmarks(
            location,
            languageSymbol,
            object :
                NetworkManager.GeneralNetworkCallback<Pair<LandmarksResponse, Location>> {
                override fun onSuccess(result: Pair<LandmarksResponse, Location>?) {
                    if (result == null) {
                        return
                    }

                    // Clears the in-progress mark using the location the provider returned
                    // alongside the response.
                    locationsInProgress.remove(result.second)

                    // A reply without a geohash counts as empty: it is logged, and nothing is
                    // stored or dispatched.
                    if (result.first?.geohash == null) {
                        FeatureLogger.log(FeatureLoggerType.LandmarksManager, LandmarkManager.TAG, "success download landmarks for $downloadFor - response is empty", FeatureLogger.FILE_ONLY)
                        return
                    }

                    FeatureLogger.log(FeatureLoggerType.LandmarksManager, LandmarkManager.TAG, "success download landmarks for $downloadFor", FeatureLogger.FILE_ONLY)
                    // Old landmarks and areas are deleted before the new ones are written, so the
                    // cleanup cannot remove the data saved just below.
                    LandmarkManager.getInstance().deleteOldLandmarks(false)
                    LandmarkArea.deleteOldLandmarkAreas()
                    // A null or empty landmark list skips injection, but the area and precision
                    // are still saved from the geohash.
                    if (result.first.landmarks != null && !result.first.landmarks!!.isEmpty()) {
                        LandmarkManager.getInstance().injectLandmarks(result.first.landmarks)
                    }

                    LandmarkArea.saveLandmarkAreasToDb(result.first.geohash)
                    // Precision is recorded as the geohash length. For example, a 6-character
                    // geohash stores precision 6 for the returned coordinates.
                    LandmarkArea.updateLandmarkPrecision(
                        result.first.geohash!!.length,
                        result.second.latitude,
                        result.second.longitude
                    )
                    // Whether a follow-up starts depends on the precision LandmarkArea holds after
                    // the update above, compared with this geohash's length.
                    if (shouldLookForSubGeohash) {
                        result.first.geohash?.let {
                            checkForSubGeohash(
                                it,
                                result.second
                            )
                        }
                    }

                    // The whole pair of response and location is dispatched only after storage
                    // finishes. Any follow-up download has already been requested by this point
                    // and reports through its own callback.
                    dal.dispatchUpdateForDataType(
                        DalDataTypeEnum.Landmarks,
                        result
                    )
                }

                override fun onFail(e: Throwable?) {
                    // Removes the local copy made at the start, which is the same object that was
                    // added to the list.
                    locationsInProgress.remove(location)

                    FeatureLogger.log(FeatureLoggerType.LandmarksManager, LandmarkManager.TAG, "fail download landmarks for $downloadFor", FeatureLogger.FILE_ONLY)
                    dal.dispatchUpdateForDataType(
                        DalDataTypeEnum.Landmarks,
                        DalOutcomes.RESPONSE_FAILED
                    )
                }
            })
    }
}
