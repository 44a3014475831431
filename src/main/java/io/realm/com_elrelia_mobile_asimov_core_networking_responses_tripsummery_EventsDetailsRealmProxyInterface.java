/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of one trip event: ids and type
 * numbers, its time as a Date, start and end coordinates, heading, speed, and two lists of
 * property and video objects.
 */
package io.realm;

import java.util.Date;

/**
 * The realmGet$/realmSet$ accessors of EventsDetails, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface {
    /**
     * The duration is kept in milliseconds as a long. Every number field in this record is a
     * primitive and cannot be null.
     */
    public long realmGet$durationInMilliSec();
    public void realmSet$durationInMilliSec(long value);
    public String realmGet$eventAddress();
    public void realmSet$eventAddress(String value);
    public int realmGet$eventCategoryId();
    public void realmSet$eventCategoryId(int value);
    public long realmGet$eventId();
    public void realmSet$eventId(long value);
    /**
     * eventProperties and eventVideos are raw RealmLists, so this interface doesn't fix their
     * element type.
     */
    public RealmList realmGet$eventProperties();
    public void realmSet$eventProperties(RealmList value);
    public boolean realmGet$eventShouldHaveVideo();
    public void realmSet$eventShouldHaveVideo(boolean value);
    public Date realmGet$eventTime();
    public void realmSet$eventTime(Date value);
    public int realmGet$eventTypeId();
    public void realmSet$eventTypeId(int value);
    public RealmList realmGet$eventVideos();
    public void realmSet$eventVideos(RealmList value);
    public double realmGet$heading();
    public void realmSet$heading(double value);
    public double realmGet$locationEndLat();
    public void realmSet$locationEndLat(double value);
    public double realmGet$locationEndLong();
    public void realmSet$locationEndLong(double value);
    public double realmGet$locationStartLat();
    public void realmSet$locationStartLat(double value);
    public double realmGet$locationStartLong();
    public void realmSet$locationStartLong(double value);
    public int realmGet$safetyLevel();
    public void realmSet$safetyLevel(int value);
    /**
     * speedKmh is an int, so a speed is stored only in whole units.
     */
    public int realmGet$speedKmh();
    public void realmSet$speedKmh(int value);
}
