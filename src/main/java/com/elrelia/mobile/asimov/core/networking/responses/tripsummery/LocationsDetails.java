/*
 * Holds one point on a trip route: latitude and longitude from JSON, plus an id, time, heading,
 * speed and a location event type stored as an int. The event type goes in as an enum ordinal and
 * comes back through a switch that maps unknown codes to LocationEventNone.
 * findClosestEventToSnappedLocations measures from this point to each point in a list with
 * Android's Location and returns the nearest. Access goes through the realmGet$ and realmSet$
 * accessors so a Realm proxy can serve stored values.
 */
package com.elrelia.mobile.asimov.core.networking.responses.tripsummery;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.enums.LocationEventType;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class LocationsDetails extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxyInterface {

    /**
     * Only LAT and LONG serve as JSON names here; the others spell field names.
     */
    public static final String LAT = "lat";
    public static final String LONG = "long";
    public static final String LOCATION_ID = "locationId";
    public static final String LOCATION_TIME = "locationTime";
    public static final String HEADING = "heading";
    public static final String SPEED_KMH = "speedKmh";

    @SerializedName(LAT)
    @Expose
    private double locationLat;
    @SerializedName(LONG)
    @Expose
    private double locationLong;
    private long locationId;
    private Date locationTime;
    private int heading;
    private int speedKmh;
    private int locationEventTypeEnum;


    public LocationsDetails(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Float arguments widen to double, so the stored coordinates keep float rounding; the event
     * type starts as LocationEventNone.
     */
    public LocationsDetails(float latitude, float longitude)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$locationLat(latitude);
        realmSet$locationLong(longitude);
        realmSet$locationEventTypeEnum(LocationEventType.LocationEventNone.ordinal());
    }

    /**
     * Sets both coordinates and resets the event type to LocationEventNone, discarding any
     * speeding marker set earlier.
     */
    public void setStartEndLocations(double latitude, double longitude)
    {
        setLocationLat(latitude);
        setLocationLong(longitude);
        realmSet$locationEventTypeEnum(LocationEventType.LocationEventNone.ordinal());
    }

    public void setLocationLat(double locationLat)
    {
        realmSet$locationLat(locationLat);
    }
    public void setLocationLong(double locationLong)
    {
        realmSet$locationLong(locationLong);
    }

    public void setLocationEventTypeEnum(LocationEventType locationEventType)
    {
        // Stores the ordinal, which getLocationEventTypeEnum decodes by fixed numbers, so
        // reordering LocationEventType breaks the round trip.
        realmSet$locationEventTypeEnum(locationEventType.ordinal());
    }


    public double getLocationLat() {
        return realmGet$locationLat();
    }


    public double getLocationLong() {
        return realmGet$locationLong();
    }

    public Date getLocationTime(){
        return realmGet$locationTime();
    }

    public LocationEventType getLocationEventTypeEnum() {
        // Decodes 1 and 2 to the speeding start and stop markers; 0 and any other stored value,
        // such as 7, come back as LocationEventNone.
        switch (realmGet$locationEventTypeEnum())
        {
            case 1:
                return LocationEventType.LocationEventStartSpeeding;
            case 2:
                return LocationEventType.LocationEventStopSpeeding;
            case 0:
                return LocationEventType.LocationEventNone;
            default: return LocationEventType.LocationEventNone;
        }
    }

    public LocationsDetails findClosestEventToSnappedLocations(List<LocationsDetails> events){
        // Linear scan keeping the smallest distanceTo result in metres; strict less-than keeps the
        // first of equal distances, so distances 40, 12, 12 pick the second entry. An empty list
        // returns null and a null list throws NullPointerException.
        double minDistance = Double.MAX_VALUE;
        LocationsDetails chosenEvent = null;

        // These Location objects carry only coordinates, which is all distanceTo needs.
        Location snappedToRoadLocation = new Location("");
        snappedToRoadLocation.setLatitude(this.getLocationLat());
        snappedToRoadLocation.setLongitude(this.getLocationLong());

        for(LocationsDetails event : events){
            Location eventLocation = new Location("");
            eventLocation
                    .setLatitude(event.getLocationLat());
            eventLocation.setLongitude(event.getLocationLong());

            double distance = snappedToRoadLocation.distanceTo(eventLocation);
            if(distance<minDistance){
                minDistance = distance;
                chosenEvent = event;
            }
        }

        return chosenEvent;
    }

    @Override
    public int realmGet$heading() {
        return heading;
    }

    @Override
    public int realmGet$locationEventTypeEnum() {
        return locationEventTypeEnum;
    }

    @Override
    public long realmGet$locationId() {
        return locationId;
    }

    @Override
    public double realmGet$locationLat() {
        return locationLat;
    }

    @Override
    public double realmGet$locationLong() {
        return locationLong;
    }

    @Override
    public Date realmGet$locationTime() {
        return locationTime;
    }

    @Override
    public int realmGet$speedKmh() {
        return speedKmh;
    }

    @Override
    public void realmSet$heading(int heading) {
        this.heading = heading;
    }

    @Override
    public void realmSet$locationEventTypeEnum(int locationEventTypeEnum) {
        this.locationEventTypeEnum = locationEventTypeEnum;
    }

    @Override
    public void realmSet$locationId(long locationId) {
        this.locationId = locationId;
    }

    @Override
    public void realmSet$locationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    @Override
    public void realmSet$locationLong(double locationLong) {
        this.locationLong = locationLong;
    }

    @Override
    public void realmSet$locationTime(Date locationTime) {
        this.locationTime = locationTime;
    }

    @Override
    public void realmSet$speedKmh(int speedKmh) {
        this.speedKmh = speedKmh;
    }
}
