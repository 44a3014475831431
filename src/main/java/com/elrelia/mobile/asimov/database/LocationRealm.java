/*
 * Stores an Android Location as a Realm row: the Location constructor copies each field of a fix,
 * and toLocation rebuilds a Location from those fields. Altitude, speed, bearing and accuracy are
 * each kept beside a has-flag, because the value alone cannot tell an unset reading from a real
 * zero. toString also reports a confidence that Position derives from the stored accuracy.
 */
package com.elrelia.mobile.asimov.database;

import android.location.Location;

import com.elrelia.mobile.asimov.be.sensors.Position;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocationRealm extends RealmObject {
    /**
     * Both constructors set id to 1. As this is the primary key, any two instances left at that
     * value map to the same stored row.
     */
    @PrimaryKey
    public int id;
    /**
     * The no-argument constructor does not set this field, so it stays null there; toLocation
     * passes it to Location as the provider name.
     */
    public String mProvider;
    public long mTime;
    public long mElapsedRealtimeNanos;
    public double mLatitude;
    public double mLongitude;
    public boolean mHasAltitude;
    public double mAltitude;
    public boolean mHasSpeed;
    public float mSpeed;
    public boolean mHasBearing;
    public float mBearing;
    public boolean mHasAccuracy;
    public float mAccuracy;
    public boolean mIsFromMockProvider;

    /**
     * Realm needs a no-argument constructor to build instances when it reads rows. This one sets
     * every field except mProvider to zero or false.
     */
    public LocationRealm() {
        this.id = 1;
        this.mTime = 0;
        this.mElapsedRealtimeNanos = 0;
        this.mLatitude = 0.0d;
        this.mLongitude = 0.0d;
        this.mHasAltitude = false;
        this.mAltitude = 0.0d;
        this.mHasSpeed = false;
        this.mSpeed = 0.0f;
        this.mHasBearing = false;
        this.mBearing = 0.0f;
        this.mHasAccuracy = false;
        this.mAccuracy = 0.0f;
        this.mIsFromMockProvider = false;
    }

    /**
     * Resets all fields as the no-argument constructor does, then overwrites them from location.
     * Value fields are copied even when their flag is false, so a fix without altitude is stored
     * with whatever getAltitude returns and with mHasAltitude false.
     */
    public LocationRealm(Location location) {
        this.id = 1;
        this.mTime = 0;
        this.mElapsedRealtimeNanos = 0;
        this.mLatitude = 0.0d;
        this.mLongitude = 0.0d;
        this.mHasAltitude = false;
        this.mAltitude = 0.0d;
        this.mHasSpeed = false;
        this.mSpeed = 0.0f;
        this.mHasBearing = false;
        this.mBearing = 0.0f;
        this.mHasAccuracy = false;
        this.mAccuracy = 0.0f;
        this.mIsFromMockProvider = false;

        this.mProvider = location.getProvider();
        this.mTime = location.getTime();
        this.mElapsedRealtimeNanos = location.getElapsedRealtimeNanos();
        this.mLatitude = location.getLatitude();
        this.mLongitude = location.getLongitude();
        this.mHasAltitude = location.hasAltitude();
        this.mAltitude = location.getAltitude();
        this.mHasSpeed = location.hasSpeed();
        this.mSpeed = location.getSpeed();
        this.mHasBearing = location.hasBearing();
        this.mBearing = location.getBearing();
        this.mHasAccuracy = location.hasAccuracy();
        this.mAccuracy = location.getAccuracy();
        this.mIsFromMockProvider = location.isFromMockProvider();
    }

    /**
     * On a Location, setting altitude, speed, bearing or accuracy also marks that value as
     * present, so each setter runs only when its flag is true. A row with mHasSpeed false
     * therefore gives a Location whose hasSpeed() is false, not one with speed 0.
     */
    public Location toLocation() {
        Location location = new Location(this.mProvider);
        location.setTime(this.mTime);
        location.setElapsedRealtimeNanos(this.mElapsedRealtimeNanos);
        location.setLatitude(this.mLatitude);
        location.setLongitude(this.mLongitude);
        if (this.mHasAltitude) {
            location.setAltitude(this.mAltitude);
        }
        if (this.mHasSpeed) {
            location.setSpeed(this.mSpeed);
        }
        if (this.mHasBearing) {
            location.setBearing(this.mBearing);
        }
        if (this.mHasAccuracy) {
            location.setAccuracy(this.mAccuracy);
        }
        return location;
    }

    @Override
    public String toString() {
        // The confidence entry is computed from mAccuracy on each call and is not a stored field.
        return "LocationRealm{" +
                "id=" + id +
                ", mProvider='" + mProvider + '\'' +
                ", mTime=" + mTime +
                ", mElapsedRealtimeNanos=" + mElapsedRealtimeNanos +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mHasAltitude=" + mHasAltitude +
                ", mAltitude=" + mAltitude +
                ", mHasSpeed=" + mHasSpeed +
                ", mSpeed=" + mSpeed +
                ", mHasBearing=" + mHasBearing +
                ", mBearing=" + mBearing +
                ", mHasAccuracy=" + mHasAccuracy +
                ", mAccuracy=" + mAccuracy +
                ", mIsFromMockProvider=" + mIsFromMockProvider +
                ", confidence=" + Position.getConfidence(mAccuracy) +
                '}';
    }
}
