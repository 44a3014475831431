/*
 * Holds one safety event's data as plain values that are set once through the constructor and read
 * back through getters, with no setters and no other logic.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails;

import java.util.Date;
import java.util.List;

public class SafetyEventsModel {
    private String address;
    private EventType eventType;
    private Date eventTime;
    /**
     * Duration is kept twice, as display text here and as a millisecond count in
     * eventDurationInMs; nothing in this class checks that the two agree.
     */
    private String duration;
    private long eventDurationInMs;
    private String maxSpeed;
    private LatLng location;
    private List<LocationsDetails> locationDetails;
    /**
     * This flag is separate from eventVideos and is not derived from it, so it can be true while
     * the list is empty or null.
     */
    private boolean shouldHaveVideos;
    private List<EventVideo> eventVideos;
    private EventType.EventTypeCategoryEnum eventTypeEnum;
    private List<EventProperty> eventProperties;
    private long eventId;
    private String eventName;
    private String eventTypeIdName;

    /**
     * Parameters come in a different order from the fields, and five of them are Strings
     * (eventName, duration, maxSpeed, address, eventTypeIdName), so swapping two still compiles.
     * Callers must match this order, with eventTypeIdName last, after eventDurationInMs.
     */
    public SafetyEventsModel(long eventId,
                             EventType eventType,
                             String eventName,
                             Date eventTime,
                             String duration,
                             String maxSpeed,
                             LatLng location,
                             String address,
                             boolean shouldHaveVideos,
                             List<LocationsDetails> locationDetails,
                             List<EventVideo> eventVideos,
                             EventType.EventTypeCategoryEnum eventTypeEnum,
                             List<EventProperty> eventProperties,
                             long eventDurationInMs,
                             String eventTypeIdName) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.duration = duration;
        this.maxSpeed = maxSpeed;
        this.location = location;
        this.address = address;
        this.shouldHaveVideos = shouldHaveVideos;
        // The three lists are stored as the references passed in, not copied. Later changes by the
        // caller show through the getters, which hand out those same list objects.
        this.locationDetails = locationDetails;
        this.eventVideos = eventVideos;
        this.eventTypeEnum = eventTypeEnum;
        this.eventProperties = eventProperties;
        this.eventDurationInMs = eventDurationInMs;
        this.eventTypeIdName = eventTypeIdName;
    }

    public String getAddress() {
        return address;
    }

    public String getDuration() {
        return duration;
    }

    public long getEventDurationInMs() {
        return eventDurationInMs;
    }

    public long getEventId() {
        return eventId;
    }

    public String getEventName() {
        return this.eventName;
    }

    public List<EventProperty> getEventProperties() {
        return eventProperties;
    }

    public Date getEventTime() {
        return eventTime;
    }

    /**
     * eventType and eventTypeEnum are both kept as given and never checked against each other.
     */
    public EventType getEventType() {
        return eventType;
    }

    public EventType.EventTypeCategoryEnum getEventTypeEnum() {
        return eventTypeEnum;
    }

    public String getEventTypeIdName() {
        return eventTypeIdName;
    }

    public List<EventVideo> getEventVideos() {
        return eventVideos;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<LocationsDetails> getLocationDetails() {
        return locationDetails;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public boolean shouldHaveVideos() {
        return shouldHaveVideos;
    }
}
