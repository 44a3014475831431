/*
 * Plain Gson wrapper, not a Realm object, for the trackedVehicles array.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveVehicleResponseObject {

    /**
     * Starts as an empty list, which stays if the key is absent.
     */
    @SerializedName("trackedVehicles")
    public List<? extends LiveVehicleResponse> trackedVehicles = new ArrayList<>();
}
