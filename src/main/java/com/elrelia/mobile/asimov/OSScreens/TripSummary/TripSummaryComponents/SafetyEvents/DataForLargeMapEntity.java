/*
 * Holds the details of one safety event for display on a large map: id, map position, address,
 * speeds, names, time, safety level and attached videos. The full constructor fills every field.
 * Setters then change most of them, but eventTypeId, eventTypeIdName, hasVideos and eventVideos
 * have only getters, so the constructor is the only place they get values.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;

import java.util.Collections;
import java.util.List;

public class DataForLargeMapEntity {

    private long eventId;
    private String duration;
    private String maxSpeed;
    private LatLng location;
    private String eventName;
    private EventType.EventTypeIDEnum eventTypeId;
    /**
     * Starts as None, which the no-argument constructor keeps; the full constructor replaces it
     * with its argument, even when that argument is null.
     */
    private EventType.EventTypeCategoryEnum eventType = EventType.EventTypeCategoryEnum.None;
    private boolean isPostedSpeed = false;
    private String speedLimitText;
    /**
     * Stored as passed and never computed from eventVideos, so it is read on its own through
     * hasVideos().
     */
    private boolean hasVideos;
    /**
     * Stays null after the no-argument constructor, because only the full constructor swaps null
     * for an empty list.
     */
    private List<EventVideo> eventVideos;
    private String addressLocation;
    private String eventTime;
    private String eventTypeIdName;
    private int eventSafetyLevel;

    /**
     * Leaves every object field null except eventType, so getters may return null until the
     * setters run.
     */
    public DataForLargeMapEntity() {
    }

    public DataForLargeMapEntity(long eventId, String duration, String maxSpeed,
                                 LatLng location, EventType.EventTypeCategoryEnum eventType, EventType.EventTypeIDEnum eventTypeId, boolean isPostedSpeed,
                                 String addressLocation, String eventName, String eventTypeIdName, String eventTime,
                                 String speedLimitText, int eventSafetyLevel, boolean hasVideos, List<EventVideo>eventVideos) {
        this.eventId = eventId;
        this.duration = duration;
        this.maxSpeed = maxSpeed;
        this.location = location;
        this.eventType = eventType;
        this.eventTypeId = eventTypeId;
        this.isPostedSpeed = isPostedSpeed;
        this.addressLocation = addressLocation;
        this.eventName = eventName;
        this.eventTypeIdName = eventTypeIdName;
        this.eventTime = eventTime;
        this.speedLimitText = speedLimitText;
        this.eventSafetyLevel = eventSafetyLevel;
        this.hasVideos = hasVideos;
        // A null argument becomes the shared immutable empty list, so callers can iterate without
        // a null check; adding to that list throws UnsupportedOperationException.
        this.eventVideos = eventVideos == null? Collections.<EventVideo>emptyList():eventVideos;
    }

    public String getAddressLocation() {
        return addressLocation;
    }

    public void setAddressLocation(String addressLocation) {
        this.addressLocation = addressLocation;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getEventSafetyLevel() {
        return eventSafetyLevel;
    }

    public void setEventSafetyLevel(int eventSafetyLevel) {
        this.eventSafetyLevel = eventSafetyLevel;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public EventType.EventTypeCategoryEnum getEventType() {
        return eventType;
    }

    public EventType.EventTypeIDEnum getEventTypeId() {
        return eventTypeId;
    }

    public String getEventTypeIdName() {
        return eventTypeIdName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this object too.
     */
    public List<EventVideo> getEventVideos() {
        return eventVideos;
    }

    /**
     * Returns the same field as isPostedSpeed().
     */
    public boolean getIsPostedSpeed() {
        return isPostedSpeed;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Returns the text given to the constructor or to setSpeedLimitText.
     */
    public String getSpeedLimitType() {
        return speedLimitText;
    }

    public boolean hasVideos() {
        return hasVideos;
    }

    public boolean isPostedSpeed() {
        return isPostedSpeed;
    }

    /**
     * Changes only the category; eventTypeId keeps its constructor value because it has no setter.
     */
    public void setEventTypeEnum(EventType.EventTypeCategoryEnum eventType) {
        this.eventType = eventType;
    }

    public void setIsPostedSpeed(boolean isPostedSpeed) {
        this.isPostedSpeed = isPostedSpeed;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setSpeedLimitText(String speedLimitText) {
        this.speedLimitText = speedLimitText;
    }
}
