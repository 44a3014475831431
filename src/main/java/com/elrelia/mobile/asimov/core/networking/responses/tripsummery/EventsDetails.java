/*
 * Describes one driving event within a trip summary, with its timing, position, speed, numeric
 * codes, address and nested lists of properties and videos. Gson fills the fields from JSON keys,
 * several of which differ from the field names, and Realm stores the object keyed by eventId.
 * Public getters read through the realmGet$ accessors so a managed proxy answers from storage. The
 * only derived value is the end time, computed from the start time plus the duration.
 */
package com.elrelia.mobile.asimov.core.networking.responses.tripsummery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class EventsDetails extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface {

    /**
     * Integer codes for kinds of driving event, running from NONE at 0 to DISTRACTED_DRIVING at 9.
     */
    public static final int NONE = 0;
    public static final int BRAKING = 1;
    public static final int SPEEDING = 2;
    public static final int LANE = 3;
    public static final int ACCELERATION = 4;
    public static final int CORNERING = 5;
    public static final int SEATBELT = 6;
    public static final int BACKING = 7;
    public static final int PEDESTRIANCOLLISION = 8;
    public static final int DISTRACTED_DRIVING = 9;

    /**
     * These strings match the Java field names, not the JSON keys: locationStartLat, for instance,
     * is filled from the key lat, so these names can't stand in for JSON keys for the location
     * fields.
     */
    public static final String EVENT_ID = "eventId";
    public static final String EVENT_TIME = "eventTime";
    public static final String EVENT_TYPE_ID = "eventTypeId";
    public static final String EVENT_CATEGORY_ID = "eventCategoryId";
    public static final String DURATION_IN_MILLI_SEC = "durationInMilliSec";
    public static final String SPEED_KMH = "speedKmh";
    public static final String HEADING = "heading";
    public static final String SAFETY_LEVEL = "safetyLevel";
    public static final String EVENT_SHOULD_HAVE_VIDEO = "eventShouldHaveVideo";
    public static final String LOCATION_START_LAT = "locationStartLat";
    public static final String LOCATION_STARTLONG = "locationStartLong";
    public static final String LOCATION_END_LAT = "locationEndLat";
    public static final String LOCATION_END_LONG = "locationEndLong";

    /**
     * Realm's primary key, so each stored event is identified by this id and two stored events
     * can't share one.
     */
    @SerializedName("eventId")
    @Expose
    @PrimaryKey
    private long eventId;
    /**
     * Start of the event; getEndEventTime needs it to be non-null.
     */
    @SerializedName("eventTime")
    @Expose
    private Date eventTime;
    @SerializedName("eventTypeId")
    @Expose
    private int eventTypeId;
    @SerializedName("eventCategoryId")
    @Expose
    private int eventCategoryId;
    @SerializedName("durationInMilliSec")
    @Expose
    private long durationInMilliSec;
    @SerializedName("speedKmh")
    @Expose
    private int speedKmh;
    @SerializedName("heading")
    @Expose
    private double heading;
    @SerializedName("safetyLevel")
    @Expose
    private int safetyLevel;
    @SerializedName("eventShouldHaveVideo")
    @Expose
    private boolean eventShouldHaveVideo;
    /**
     * JSON key lat fills the start latitude and long the start longitude; endLat and endLong fill
     * the end pair.
     */
    @SerializedName("lat")
    @Expose
    private double locationStartLat;
    @SerializedName("long")
    @Expose
    private double locationStartLong;
    @SerializedName("endLat")
    @Expose
    private double locationEndLat;
    @SerializedName("endLong")
    @Expose
    private double locationEndLong;
    /**
     * Read from the JSON key properties; when that key, or eventVideos for the next list, is
     * absent, Gson leaves the list null.
     */
    @SerializedName("properties")
    @Expose
    private RealmList<EventProperty> eventProperties;
    @SerializedName("eventVideos")
    @Expose
    private RealmList<EventVideo> eventVideos;

    @SerializedName("eventAddress")
    @Expose
    private String eventAddress;

    /**
     * Lets a Realm proxy receive its object context, as in EventVideo; plain instances skip it.
     */
    public EventsDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEventAddress() {
        return realmGet$eventAddress();
    }

    /**
     *
     * @return
     * The eventCategoryId
     */
    public int getEventCategoryId() {
        // Returned as the raw int from JSON with no range check.
        return realmGet$eventCategoryId();
    }


    /**
     *
     * @return
     * The durationInMilliSec
     */
    public long getDurationInMilliSec() {
        return realmGet$durationInMilliSec();
    }

    /**
     *
     * @return
     * The eventId
     */
    public long getEventId() {
        return realmGet$eventId();
    }

    /**
     *
     * @return
     * The eventProperties
     */
    public RealmList<EventProperty> getEventProperties() {
        return realmGet$eventProperties();
    }

    /**
     *
     * @return
     * The eventShouldHaveVideo
     */
    public boolean getEventShouldHaveVideo() {
        // Reports only what the JSON said; it does not look at eventVideos, so it can be true
        // while that list is empty or null.
        return realmGet$eventShouldHaveVideo();
    }

    /**
     *
     * @return
     * The eventTypeId
     */
    public int getEventTypeId() {
        return realmGet$eventTypeId();
    }

    public RealmList<EventVideo> getEventVideos() {
        // May be null when the JSON lacked eventVideos, so callers must check before iterating.
        return realmGet$eventVideos();
    }

    public double getLocationEndLat() {
        return realmGet$locationEndLat();
    }

    /**
     *
     * @return
     * The location
     */
    public double getLocationEndtLong() {
        // Returns the end longitude, filled from JSON key endLong.
        return realmGet$locationEndLong();
    }

    public double getLocationStartLat() {
        return realmGet$locationStartLat();
    }

    /**
     *
     * @return
     * The location
     */
    public double getLocationStartLong() {
        // Returns the start longitude, filled from JSON key long.
        return realmGet$locationStartLong();
    }


    /**
     *
     * @return
     * The safetyLevel
     */
    public int getSafetyLevel() {
        return realmGet$safetyLevel();
    }

    /**
     *
     * @return
     * The speedKmh
     */
    public int getSpeedKmh() {
        return realmGet$speedKmh();
    }



    /**
     *
     * @return
     * The startEventTime
     */
    public Date getStartEventTime() {
        // Same value as eventTime, named to pair with getEndEventTime.
        return realmGet$eventTime();
    }

    /**
     *
     * @return
     * The endEventTime
     */
    public Date getEndEventTime() {
        // Builds a new Date each call: an eventTime of 1,000,000 ms since the epoch with
        // durationInMilliSec 4,500 gives an end at 1,004,500 ms. A null eventTime throws
        // NullPointerException, and a negative duration puts the end before the start.
        return new Date(realmGet$eventTime().getTime()+ realmGet$durationInMilliSec());
    }

    /**
     * The realmGet$ and realmSet$ methods implement the generated proxy interface; on an unmanaged
     * object they touch the fields directly, while Realm's proxy subclass overrides them to read
     * and write storage.
     */
    @Override
    public long realmGet$durationInMilliSec() {
        return durationInMilliSec;
    }

    @Override
    public String realmGet$eventAddress() {
        return eventAddress;
    }

    @Override
    public int realmGet$eventCategoryId() {
        return eventCategoryId;
    }

    @Override
    public long realmGet$eventId() {
        return eventId;
    }

    @Override
    public RealmList realmGet$eventProperties() {
        return eventProperties;
    }

    @Override
    public boolean realmGet$eventShouldHaveVideo() {
        return eventShouldHaveVideo;
    }

    @Override
    public Date realmGet$eventTime() {
        return eventTime;
    }

    @Override
    public int realmGet$eventTypeId() {
        return eventTypeId;
    }

    @Override
    public RealmList realmGet$eventVideos() {
        return eventVideos;
    }

    @Override
    public double realmGet$heading() {
        return heading;
    }

    @Override
    public double realmGet$locationEndLat() {
        return locationEndLat;
    }

    @Override
    public double realmGet$locationEndLong() {
        return locationEndLong;
    }

    @Override
    public double realmGet$locationStartLat() {
        return locationStartLat;
    }

    @Override
    public double realmGet$locationStartLong() {
        return locationStartLong;
    }

    @Override
    public int realmGet$safetyLevel() {
        return safetyLevel;
    }

    @Override
    public int realmGet$speedKmh() {
        return speedKmh;
    }

    @Override
    public void realmSet$durationInMilliSec(long durationInMilliSec) {
        this.durationInMilliSec = durationInMilliSec;
    }

    @Override
    public void realmSet$eventAddress(String eventAddress) {
        this.eventAddress = eventAddress;
    }

    @Override
    public void realmSet$eventCategoryId(int eventCategoryId) {
        this.eventCategoryId = eventCategoryId;
    }

    @Override
    public void realmSet$eventId(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public void realmSet$eventProperties(RealmList eventProperties) {
        this.eventProperties = eventProperties;
    }

    @Override
    public void realmSet$eventShouldHaveVideo(boolean eventShouldHaveVideo) {
        this.eventShouldHaveVideo = eventShouldHaveVideo;
    }

    @Override
    public void realmSet$eventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public void realmSet$eventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    @Override
    public void realmSet$eventVideos(RealmList eventVideos) {
        this.eventVideos = eventVideos;
    }

    @Override
    public void realmSet$heading(double heading) {
        this.heading = heading;
    }

    @Override
    public void realmSet$locationEndLat(double locationEndLat) {
        this.locationEndLat = locationEndLat;
    }

    @Override
    public void realmSet$locationEndLong(double locationEndLong) {
        this.locationEndLong = locationEndLong;
    }

    @Override
    public void realmSet$locationStartLat(double locationStartLat) {
        this.locationStartLat = locationStartLat;
    }

    @Override
    public void realmSet$locationStartLong(double locationStartLong) {
        this.locationStartLong = locationStartLong;
    }

    @Override
    public void realmSet$safetyLevel(int safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    @Override
    public void realmSet$speedKmh(int speedKmh) {
        this.speedKmh = speedKmh;
    }
}
