/*
 * Realm-persisted model of one event within a trip, filled by Gson from capitalised JSON keys such
 * as Id and EventType. It embeds a GpsLocation object and prints all of its fields through
 * reflection in toString.
 */
package com.elrelia.mobile.asimov.core.networking.responses.TripDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Event extends RealmObject {

    @SerializedName("Gps")
    @Expose
    public GpsLocation gps;
    @SerializedName("Id")
    @Expose
    public Long id;
    @SerializedName("EventType")
    @Expose
    public Integer eventType;
    @SerializedName("Time")
    @Expose
    public String time;
    @SerializedName("Category")
    @Expose
    public Integer category;
    @SerializedName("Duration")
    @Expose
    public Integer duration;
    @SerializedName("EventSpeed")
    @Expose
    public Integer eventSpeed;
    @SerializedName("Severity")
    @Expose
    public Integer severity;
    @SerializedName("SpeedLimit")
    @Expose
    public Integer speedLimit;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
