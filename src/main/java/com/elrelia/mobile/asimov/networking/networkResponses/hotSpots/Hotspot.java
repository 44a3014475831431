/*
 * Gson maps a hotspot's "lat" and "lon" keys and its slice list; the position getter builds a new
 * Position from the two coordinates.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.hotSpots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.be.sensors.Position;

import java.util.List;

public class Hotspot {

    @SerializedName("slices")
    @Expose
    private List<Slice> slices = null;
    @Expose
    @SerializedName("lon")
    private double longtitude;
    @Expose
    @SerializedName("lat")
    private double latitude;

    public Position getHotSpotPosition(){
        // Latitude is passed first; a missing key leaves its coordinate at 0.0.
        return new Position(latitude,longtitude,0);
    }
}
