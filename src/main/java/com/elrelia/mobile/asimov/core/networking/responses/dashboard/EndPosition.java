/*
 * Holds the end coordinates and heading of a dashboard trip as a Realm object. Gson fills it from
 * the keys Lon, Lat and Heading, and Realm accesses it through the realmGet$/realmSet$ pairs.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class EndPosition extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxyInterface {

    /**
     * Float keeps about seven significant digits, so a longitude such as 12.3456789 is stored as
     * roughly 12.345679. The field is null when the key is missing.
     */
    @Expose
    @SerializedName("Lon")
    public Float lon;

    @Expose
    @SerializedName("Lat")
    public Float lat;

    /**
     * Heading is an Integer, so a fractional heading in the JSON fails Gson's int parse.
     */
    @Expose
    @SerializedName("Heading")
    public Integer heading;

    public EndPosition() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Float realmGet$lon() {
        return lon;
    }

    @Override
    public void realmSet$lon(Float lon) {
        this.lon = lon;
    }

    @Override
    public Float realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lat(Float lat) {
        this.lat = lat;
    }

    @Override
    public Integer realmGet$heading() {
        return heading;
    }

    @Override
    public void realmSet$heading(Integer heading) {
        this.heading = heading;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
