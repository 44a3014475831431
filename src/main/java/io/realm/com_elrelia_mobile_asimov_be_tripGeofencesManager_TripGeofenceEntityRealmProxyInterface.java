/*
 * Declares the Realm accessor pairs for one stored trip geofence entry: its geohash, type, user
 * id, a shown flag and an update time. All of these are plain scalar fields with no links.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxyInterface {
    public String realmGet$geoHash();
    public void realmSet$geoHash(String value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public boolean realmGet$wasShown();
    public void realmSet$wasShown(boolean value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$geoFenceType();
    public void realmSet$geoFenceType(String value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
}
