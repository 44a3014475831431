/*
 * Holds one point from the snapping reply as a Realm object: a nested location, an integer
 * "originalIndex" and a "placeId" string.
 */
package com.elrelia.mobile.asimov.core.networking.responses.snapToRoad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SnappedPoint extends RealmObject {

    @SerializedName("location")
    @Expose
    public Location location;

    /**
     * Boxed, so a point without an "originalIndex" holds null rather than 0.
     */
    @SerializedName("originalIndex")
    @Expose
    public Integer originalIndex;

    @SerializedName("placeId")
    @Expose
    public String placeId;

}
