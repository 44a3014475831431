/*
 * Despite its name, each instance is a single latitude/longitude point, read by Gson from the
 * "lat" and "long" keys and stored by Realm. A list of these points forms a landmark outline. The
 * static helpers turn such lists into Google Maps LatLng values for drawing or geometry.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class Polygon extends RealmObject {

    @SerializedName("lat")
    @Expose
    private double lat;
    /**
     * The JSON key "long" is mapped to the field lng.
     */
    @SerializedName("long")
    @Expose
    private double lng;

    public Polygon() {
    }

    public Polygon(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * This always returns a new list, which is empty when the input is null. A null element
     * becomes a null entry, because convertToLatLng returns null for it.
     */
    public static List<LatLng> convertToLatLngList(List<Polygon> polygons) {
        List<LatLng> latlngList = new ArrayList<>();

        if (polygons != null) {
            for (Polygon p : polygons) {
                latlngList.add(convertToLatLng(p));
            }
        }

        return latlngList;
    }

    /**
     * A null point yields null rather than a LatLng.
     */
    public static LatLng convertToLatLng(Polygon p) {

        if (p != null) {
            return new LatLng(p.getLat(), p.getLng());
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Polygon polygon = (Polygon) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // hashCode's use of doubleToLongBits, so equal points hash alike.
        if (Double.compare(polygon.lat, lat) != 0) return false;
        return Double.compare(polygon.lng, lng) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(lat);
        // Folds the 64 bits of each double into 32 by XOR-ing the high half with the low half,
        // then combines the two fields with the usual multiplier 31.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }}
