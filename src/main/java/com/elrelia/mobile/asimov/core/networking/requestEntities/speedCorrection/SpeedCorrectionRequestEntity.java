/*
 * Request body for reporting a wrong speed limit on a trip event. It carries the trip and event
 * ids, the street, the reported limit and its units, start and end points, case details, device
 * and app information, and a list of attachments. All fields are set once through the constructor
 * and then read through getters. Every field is marked @Expose, so it still serializes when Gson
 * is built to skip fields without that annotation.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedCorrectionRequestEntity {

    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Trip and event ids are long, so ids beyond the int range still round-trip as JSON numbers.
     */
    @SerializedName("tripId")
    @Expose
    private long tripId;
    @SerializedName("eventId")
    @Expose
    private long eventId;
    @SerializedName("streetName")
    @Expose
    private String streetName;
    @SerializedName("isCorrectLocation")
    @Expose
    private boolean isCorrectLocation;
    @SerializedName("speedLimit")
    @Expose
    private int speedLimit;
    /**
     * Kept as a short number; what each value means is decided by the code that builds the
     * request.
     */
    @SerializedName("measurementUnits")
    @Expose
    private short measurementUnits;
    /**
     * Unlike speedLimit, this is a String, so the limit for the other direction goes out as JSON
     * text rather than a number.
     */
    @SerializedName("speedLimitOtherDirection")
    @Expose
    private String speedLimitOtherDirection;
    @SerializedName("startPoint")
    @Expose
    private EventPoint startPoint;
    @SerializedName("endPoint")
    @Expose
    private EventPoint endPoint;
    @SerializedName("caseDate")
    @Expose
    private String caseDate;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("deviceModel")
    @Expose
    private String deviceModel;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    /**
     * The null initializer is always replaced by the constructor's argument. A null list stays
     * null and, with Gson's default settings, the attachments key is left out of the JSON.
     */
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;

    /**
     * Arguments are taken in field order. Many neighbours share a type (several Strings, two
     * EventPoints, two longs), so swapped arguments compile without error and only show up as
     * wrong JSON values.
     */
    public SpeedCorrectionRequestEntity(String subject, String description, long tripId, long eventId, String streetName, boolean isCorrectLocation, int speedLimit, short measurementUnits, String speedLimitOtherDirection, EventPoint startPoint, EventPoint endPoint, String caseDate, String appVersion, String deviceModel, String osVersion, List<Attachment> attachments) {
        this.subject = subject;
        this.description = description;
        this.tripId = tripId;
        this.eventId = eventId;
        this.streetName = streetName;
        this.isCorrectLocation = isCorrectLocation;
        this.speedLimit = speedLimit;
        this.measurementUnits = measurementUnits;
        this.speedLimitOtherDirection = speedLimitOtherDirection;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.caseDate = caseDate;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.attachments = attachments;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the same list the entity holds, so changes made by the caller also change what gets
     * serialized.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getCaseDate() {
        return caseDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public EventPoint getEndPoint() {
        return endPoint;
    }

    public long getEventId() {
        return eventId;
    }

    public short getMeasurementUnits() {
        return measurementUnits;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public String getSpeedLimitOtherDirection() {
        return speedLimitOtherDirection;
    }

    public EventPoint getStartPoint() {
        return startPoint;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getSubject() {
        return subject;
    }

    public long getTripId() {
        return tripId;
    }

    /**
     * Read through this getter, but serialized from the field under the key isCorrectLocation.
     */
    public boolean isCorrectLocation() {
        return isCorrectLocation;
    }
}
