/*
 * Retrofit interface used by snapToRoad in AsimovRestClient. Its one GET sends a path of points,
 * an interpolate flag and an API key as query parameters.
 */
package com.elrelia.mobile.asimov.core.networking.apis;

import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SnapToRoadApi {

    @GET("v1/snapToRoads")
    Call<SnapToRoadResponse> getSnappedToRoadLocations
            (
                    @Query("path") String latLng,
                    @Query("interpolate") boolean interpolate,
                    @Query("key") String key
            );
}
