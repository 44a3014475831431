/*
 * Holds a vehicle's position and heading from the JSON keys latitude, longitude and heading, in a
 * Realm object without a primary key. Each value has a plain realmGet$/realmSet$ pair.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LiveVehicleLocationResponse extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxyInterface {

    /**
     * An int, so a fractional heading in the JSON, such as 12.5, makes Gson fail rather than round
     * it.
     */
    @SerializedName("heading")
    public int heading;

    /**
     * Both coordinates default to 0.0 when their keys are missing.
     */
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    public LiveVehicleLocationResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$heading() {
        return heading;
    }

    @Override
    public void realmSet$heading(int heading) {
        this.heading = heading;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
}
