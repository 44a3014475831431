/*
 * Realm-stored record of one geofence: a geohash, its type kept as the enum constant's name, an
 * update time, the owning user id and a shown flag. The typed constructor maps an ordinal to the
 * enum, and getGeoFenceType converts the stored name back.
 */
package com.elrelia.mobile.asimov.be.tripGeofencesManager;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.enums.TripGeofenceType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TripGeofenceEntity extends RealmObject {
    private int userId = 0;
    private String geoHash;
    private long updatedAt;
    /**
     * Neither constructor sets this; it is assigned through setPrimaryKey, and the manager builds
     * it from the geohash and a generated counter.
     */
    @PrimaryKey
    private String primaryKey;
    private String geoFenceType;
    private boolean wasShown = false;

    public TripGeofenceEntity() {
    }

    public TripGeofenceEntity(int tripGeofenceTypeInt, String geoHash, long updatedAt) {
        // The ordinal must lie between zero and the constant count minus one, otherwise this
        // throws ArrayIndexOutOfBoundsException; 0 selects the first constant.
        setGeoFenceType(TripGeofenceType.values()[tripGeofenceTypeInt]);
        this.geoHash = geoHash;
        this.updatedAt = updatedAt;
        // The owner is the driver current at creation time.
        this.userId = Dal.getInstance().getDriverInfo().realmGet$userId();
    }


    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public TripGeofenceType getGeoFenceType() {
        // valueOf throws if the stored name is null or matches no constant, as with an entity
        // built by the no-arg constructor.
        return TripGeofenceType.valueOf(geoFenceType);
    }

    public void setGeoFenceType(TripGeofenceType geoFenceType) {
        this.geoFenceType = geoFenceType.name();
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean wasShown() {
        return wasShown;
    }

    public void setWasShown(boolean wasShown) {
        this.wasShown = wasShown;
    }
}
