/*
 * Maps a JSON reply onto Realm objects so it can be stored. It holds a list of snapped points,
 * each with a location, plus an optional warning message.
 */
package com.elrelia.mobile.asimov.core.networking.responses.snapToRoad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SnapToRoadResponse extends RealmObject {

    @SerializedName("snappedPoints")
    @Expose
    public RealmList<SnappedPoint> snappedPoints = null;

    @SerializedName("warningMessage")
    @Expose
    public String warningMessage;

    /**
     * Leaves the point list null until Gson or the setter supplies one.
     */
    public SnapToRoadResponse() {
        snappedPoints = null;
    }

    /**
     * Reads and writes the field directly, using Realm's accessor naming pattern.
     */
    public RealmList<SnappedPoint> realmGet$snappedPoints() {
        return snappedPoints;
    }

    public void realmSet$snappedPoints(RealmList<SnappedPoint> snappedPoints) {
        this.snappedPoints = snappedPoints;
    }
}
