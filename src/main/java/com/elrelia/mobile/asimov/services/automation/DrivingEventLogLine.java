/*
 * Turns a detected driving event into a "drivingEvent" log line for Gson serialisation, copying
 * severity, peak forces, speeds, duration and, when the position is valid, coordinates. The event
 * type's category is mapped to a numeric code that also uses the sign of the peak Y force to tell
 * the two turn directions apart.
 */
package com.elrelia.mobile.asimov.services.automation;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.domain.DrivingEventCategory;
import com.elrelia.mobile.asimov.domain.DrivingEventState;

class DrivingEventLogLine extends LogLine {
    int severity;

    @SerializedName("maxx")
    double maxX;

    @SerializedName("maxy")
    double maxY;

    @SerializedName("cat")
    int category;

    @SerializedName("lat")
    Double latitude;

    @SerializedName("lon")
    Double longitude;

    Double endSpeed;
    Double startSpeed;
    long eventDuration;
    Double maxSpeedChange;

    DrivingEventLogLine(DrivingEventState event) {
        super("drivingEvent", event.eventTimestamp);

        this.severity = event.severity.getValue();
        this.maxX = event.forceMaxX;
        this.maxY = event.forceMaxY;

        this.category = convertCategory(event.type.getCategory(), this.maxY);

        // With an invalid position, latitude and longitude stay null, which Gson leaves out by
        // default.
        if (event.position.isValid()) {
            this.latitude = event.position.getLatitude();
            this.longitude = event.position.getLongitude();
        }

        this.endSpeed = event.speedEnd;
        this.startSpeed = event.speedStart;
        this.eventDuration = event.eventDuration;
        this.maxSpeedChange = event.maxInstantSpeedChange;
    }

    /**
     * Braking 1, acceleration 4, lane change 5, any other category -1. Turning gives 2 when maxY
     * is above zero and 3 otherwise. Example: turning with maxY 0.0 gives 3.
     */
    private int convertCategory(DrivingEventCategory eventCategory, double maxY) {

        switch (eventCategory) {
            case BRAKING:
                return 1;

            case TURNING:
                return maxY > 0 ? 2 : 3;

            case ACCELERATION:
                return 4;

            case LANE_CHANGE:
                return 5;

            default:
                return -1;
        }
    }
}
