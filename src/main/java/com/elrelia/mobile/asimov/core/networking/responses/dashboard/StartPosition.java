/*
 * Holds a starting position (latitude, longitude and heading) that Gson fills from the JSON keys
 * Lat, Lon and Heading and that Realm can store. The realmGet$/realmSet$ pairs give Realm's proxy
 * interface direct access to the fields, and toString prints every field by reflection.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StartPosition extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxyInterface {

    @SerializedName("Lat")
    @Expose
    public Float lat;

    @SerializedName("Lon")
    @Expose
    public Float lon;

    /**
     * Boxed Integer, so a response without Heading leaves this null rather than 0, and the same
     * holds for lat and lon.
     */
    @SerializedName("Heading")
    @Expose
    public Integer heading;

    /**
     * Only a Realm-managed proxy instance gets its object context injected here; a plain new
     * StartPosition skips this step.
     */
    public StartPosition() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$heading() {
        return heading;
    }

    @Override
    public Float realmGet$lat() {
        return lat;
    }

    @Override
    public Float realmGet$lon() {
        return lon;
    }

    @Override
    public void realmSet$heading(Integer heading) {
        this.heading = heading;
    }

    @Override
    public void realmSet$lat(Float lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(Float lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
