/*
 * A Realm-stored record of one location fix, holding latitude, longitude, bearing and speed under
 * a location hash string. The two-argument constructor copies those four values out of an Android
 * Location, and getLocation builds a new Location back from them. Every field is read and written
 * through the realmGet$/realmSet$ accessors rather than directly, so that when the instance is a
 * RealmObjectProxy the values can be served from the database.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import android.location.Location;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PostedSpeedBreadcrumberItem extends RealmObject
        implements com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxyInterface {

    private double lat;
    private double lon;
    private float bearing;
    private float speed;
    private String locationHash;

    public PostedSpeedBreadcrumberItem() {
        // When Realm creates the object as a RealmObjectProxy, its object context must be injected
        // before any accessor runs; a plain instance skips this and keeps its values in the Java
        // fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The location hash is stored as given and is not derived from the Location here, so a caller
     * can pair any hash with any fix.
     */
    public PostedSpeedBreadcrumberItem(String locationHash, Location location) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$locationHash(locationHash);
        realmSet$lat(location.getLatitude());
        realmSet$lon(location.getLongitude());
        realmSet$bearing(location.getBearing());
        realmSet$speed(location.getSpeed());
    }

    public Location getLocation() {
        // Only latitude, longitude, bearing and speed are restored; time, accuracy and altitude of
        // the original fix are not stored and are not set on the rebuilt Location.
        Location location = new Location("");

        location.setLatitude(realmGet$lat());
        location.setLongitude(realmGet$lon());
        location.setBearing(realmGet$bearing());
        location.setSpeed(realmGet$speed());

        return location;
    }

    @Override
    public float realmGet$bearing() {
        return bearing;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$locationHash() {
        return locationHash;
    }

    @Override
    public double realmGet$lon() {
        return lon;
    }

    @Override
    public float realmGet$speed() {
        return speed;
    }

    @Override
    public void realmSet$bearing(float bearing) {
        this.bearing = bearing;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$locationHash(String locationHash) {
        this.locationHash = locationHash;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }

    @Override
    public void realmSet$speed(float speed) {
        this.speed = speed;
    }

}
