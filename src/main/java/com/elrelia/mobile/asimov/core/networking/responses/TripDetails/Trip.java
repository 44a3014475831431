/*
 * Realm-persisted root of the trip details response. Gson fills an id plus two RealmLists of
 * GpsList and Event entries, and each of those entries embeds a GpsLocation.
 */
package com.elrelia.mobile.asimov.core.networking.responses.TripDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Trip extends RealmObject {

    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("GpsList")
    @Expose
    public RealmList<GpsList> gpsList = null;
    @SerializedName("Events")
    @Expose
    public RealmList<Event> events = null;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
