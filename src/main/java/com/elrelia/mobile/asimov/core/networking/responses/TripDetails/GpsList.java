/*
 * Realm-persisted pairing of one GpsLocation with a timestamp string, forming one element of the
 * GPS list that Trip holds.
 */
package com.elrelia.mobile.asimov.core.networking.responses.TripDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GpsList extends RealmObject {

    @SerializedName("Gps")
    @Expose
    public GpsLocation gps;
    @SerializedName("TimeStamp")
    @Expose
    public String timeStamp;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
