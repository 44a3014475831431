/*
 * Realm-stored coordinate pair that Gson fills from the "lat" and "long" keys, with value equality
 * over both doubles.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Center extends RealmObject {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("long")
    @Expose
    private double lng;

    /**
     * Realm requires a public no-argument constructor on model classes.
     */
    public Center() {
    }

    public Center(double lat,double lng) {
        setLat(lat);
        setLng(lng);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Center center = (Center) o;

        // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0, unlike
        // ==.
        if (Double.compare(center.lat, lat) != 0) return false;
        return Double.compare(center.lng, lng) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // The 64 bits of each double are folded to 32 by XOR of its halves, then combined as 31
        // times the lat part plus the lng part, so equal centers hash equally.
        temp = Double.doubleToLongBits(lat);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
