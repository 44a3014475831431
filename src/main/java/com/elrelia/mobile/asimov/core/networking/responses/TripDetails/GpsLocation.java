/*
 * Realm-persisted coordinate record that both Event and GpsList embed; Gson fills latitude,
 * longitude and heading from the Lat, Lon and Heading keys.
 */
package com.elrelia.mobile.asimov.core.networking.responses.TripDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GpsLocation extends RealmObject {

    @SerializedName("Lat")
    @Expose
    public Float lat;
    @SerializedName("Lon")
    @Expose
    public Float lon;
    @SerializedName("Heading")
    @Expose
    public Integer heading;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
