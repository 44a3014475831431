/*
 * Models the child row shown when a safety-event row expands, with item type 1 against the
 * parent's 0. The constructor stores the event's values, except that an event type whose id
 * matches ExtremeAcceleration or ExtremeBraking forces that enum over the one passed in. Trip id
 * and speed threshold text are not constructor inputs and stay at 0 and null until their setters
 * run. toString reads them, along with the public display fields, to build a plain-text summary. A
 * static helper turns location details into map points tagged with their event type.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SafetyLevelsLevel1ItemModel implements MultiItemEntity {

    /**
     * These fields are public and toString reads their current values, so direct assignments
     * change the summary.
     */
    public String duration;
    private String speedThresholdText;
    public String maxSpeedTxt, address;
    public LatLng location;
    private Date eventTime;
    private long eventDurationInMs;
    public boolean shouldHaveVideos;
    private EventType eventType;
    private List<LocationsDetails> locationDetails;
    private List<EventVideo> eventVideos;
    private EventType.EventTypeCategoryEnum eventTypeEnum;
    private List<EventProperty> eventProperties;
    private long eventId;
    private int tripId;

    public SafetyLevelsLevel1ItemModel(long eventId,
                                       Date eventTime,
                                       String duration,
                                       String maxSpeedTxt,
                                       LatLng location,
                                       String address,
                                       boolean shouldHaveVideos,
                                       EventType eventType,
                                       List<LocationsDetails> locationDetails,
                                       List<EventVideo> eventVideos,
                                       EventType.EventTypeCategoryEnum eventTypeEnum,
                                       List<EventProperty> eventProperties,
                                       long eventDurationInMs) {
        this.duration = duration;
        this.maxSpeedTxt = maxSpeedTxt;
        this.location = location;
        this.address = address;
        this.shouldHaveVideos = shouldHaveVideos;
        this.eventType = eventType;
        this.locationDetails = locationDetails;
        this.eventVideos = eventVideos;

        // eventType is dereferenced here, so a null eventType throws before any later field is
        // set. Since it has no setter, toString can rely on it being non-null. Example: an event
        // type carrying ExtremeBraking's id becomes ExtremeBraking even if the caller passed
        // another enum.
        if (this.eventType.getEventTypeId() == EventType.EventTypeCategoryEnum.ExtremeAcceleration.getEventTypeId())  {
            this.eventTypeEnum = EventType.EventTypeCategoryEnum.ExtremeAcceleration;
        } else if (this.eventType.getEventTypeId() == EventType.EventTypeCategoryEnum.ExtremeBraking.getEventTypeId())  {
            this.eventTypeEnum = EventType.EventTypeCategoryEnum.ExtremeBraking;
        } else {
            this.eventTypeEnum = eventTypeEnum;
        }

        this.eventProperties = eventProperties;
        this.eventId = eventId;
        this.eventTime = eventTime;
        this.eventDurationInMs = eventDurationInMs;
    }

    /**
     * Keeps input order and builds one LatLngWithEventType per entry from its latitude, longitude
     * and event type enum. An empty list gives an empty result, and a null list throws.
     */
    public static ArrayList<LatLngWithEventType> getLocationDetailsListFromLatLngList(List<LocationsDetails> locationDetails) {
        ArrayList<LatLngWithEventType> eventTypeLocations = new ArrayList<>();

        for (LocationsDetails details : locationDetails) {
            LatLng latLng = new LatLng(details.getLocationLat(), details.getLocationLong());
            LatLngWithEventType latLngWithEventType = new LatLngWithEventType();
            latLngWithEventType.setLocation(latLng);
            latLngWithEventType.setEvent(details.getLocationEventTypeEnum());
            eventTypeLocations.add(latLngWithEventType);
        }

        return eventTypeLocations;
    }

    public long getEventDurationInMs() {
        return eventDurationInMs;
    }

    public long getEventId() {
        return eventId;
    }

    public List<EventProperty> getEventProperties() {
        return eventProperties;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public EventType getEventType() {
        return eventType;
    }

    public EventType.EventTypeCategoryEnum getEventTypeEnum() { return eventTypeEnum; }

    @Override
    public int getItemType() {
        return 1;
    }

    public List<LocationsDetails> getLocationDetails() {
        return locationDetails;
    }

    public String getSpeedThresholdText() {
        return this.speedThresholdText;
    }

    public int getTripId() {
        return this.tripId;
    }

    public void setSpeedThresholdText(String speedThresholdText) {
        this.speedThresholdText = speedThresholdText;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    /**
     * Returns the whole list of EventVideo objects given to the constructor, not a single URL.
     */
    public List<EventVideo> getVideoUrl() {
        return eventVideos;
    }

    @Override
    public String toString() {
        // Each field goes on its own line, ending in carriage return, newline, carriage return.
        // Missing values print as NA: an eventId of 0, a null location, and a duration, max speed
        // or threshold text that is null or empty, since TextUtils.isEmpty covers both. Trip id
        // has no such check and prints 0 when setTripId was never called.
        String eventString = "Event Details:";
        eventString += "\r\n\r";
        eventString += "Trip ID: " + tripId;
        eventString += "\r\n\r";
        eventString += "Event ID: " + (eventId != 0 ? eventId : "NA");
        eventString += "\r\n\r";
        eventString += "Event type: " + eventType.getTypeName();
        eventString += "\r\n\r";
        eventString += "GPS Location: " + (location != null ? location : "NA");
        eventString += "\r\n\r";
        eventString += "Duration: " + (!TextUtils.isEmpty(duration) ? duration : "NA");
        eventString += "\r\n\r";
        eventString += "Max speed: " + (!TextUtils.isEmpty(maxSpeedTxt) ? maxSpeedTxt : "NA");
        eventString += "\r\n\r";
        eventString += "Speed threshold: " + (!TextUtils.isEmpty(speedThresholdText) ? speedThresholdText : "NA");
        eventString += "\r\n\r";
        return eventString;
    }
}
