/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of one location point: id, time as a
 * Date, coordinates, heading, speed, and an event type number.
 */
package io.realm;

import java.util.Date;

/**
 * The realmGet$/realmSet$ accessors of LocationsDetails, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxyInterface {
    /**
     * heading is an int here, while EventsDetails keeps its heading as a double.
     */
    public int realmGet$heading();
    public void realmSet$heading(int value);
    public int realmGet$locationEventTypeEnum();
    public void realmSet$locationEventTypeEnum(int value);
    public long realmGet$locationId();
    public void realmSet$locationId(long value);
    public double realmGet$locationLat();
    public void realmSet$locationLat(double value);
    public double realmGet$locationLong();
    public void realmSet$locationLong(double value);
    public Date realmGet$locationTime();
    public void realmSet$locationTime(Date value);
    public int realmGet$speedKmh();
    public void realmSet$speedKmh(int value);
}
