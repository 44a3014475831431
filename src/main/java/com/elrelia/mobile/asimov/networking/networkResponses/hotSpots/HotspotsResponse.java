/*
 * Wraps the Gson-parsed "hotspots" array.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.hotSpots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HotspotsResponse {

    @SerializedName("hotspots")
    @Expose
    private List<Hotspot> hotspots = null;

    public List<Hotspot> getHotspots() {
        // An absent key yields an immutable empty list instead of null, so callers can iterate
        // without a null check.
        return hotspots != null ? hotspots : Collections.<Hotspot>emptyList();
    }
}
