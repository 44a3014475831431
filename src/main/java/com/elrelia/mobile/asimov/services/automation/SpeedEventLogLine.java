/*
 * Builds "speedStart" or "speedEnd" log lines from an overspeed event, with coordinates and speeds
 * added only when the matching positions are valid.
 */
package com.elrelia.mobile.asimov.services.automation;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

public class SpeedEventLogLine extends LogLine {

    @SerializedName("lat")
    Double latitude;

    @SerializedName("lon")
    Double longitude;

    Double speed;
    Double maxSpeed;

    public SpeedEventLogLine(DrivingEventState event) {
        // Any type other than OVERSPEED_START is named "speedEnd".
        super(event.type == DrivingEventType.OVERSPEED_START ? "speedStart" : "speedEnd", event.eventTimestamp);

        if (event.position.isValid()) {
            this.latitude = event.position.getLatitude();
            this.longitude = event.position.getLongitude();
        }

        // A start line carries only the start speed; an end line carries the end speed and the
        // maximum speed. Each is left null when its start or end position is invalid.
        if (event.type == DrivingEventType.OVERSPEED_START) {
            if (event.speedEvent.startPosition.isValid())
                this.speed = event.speedEvent.startSpeed;

        } else {
            if (event.speedEvent.endPosition.isValid()) {
                this.speed = event.speedEvent.endSpeed;
                this.maxSpeed = event.speedEvent.maxSpeed;
            }
        }
    }
}
