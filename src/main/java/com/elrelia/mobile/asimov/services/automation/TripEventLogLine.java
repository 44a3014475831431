/*
 * Builds "tripStart" or "tripEnd" log lines carrying the trip's start or end coordinates
 * respectively. Any other reason yields a line named "error" with no coordinates.
 */
package com.elrelia.mobile.asimov.services.automation;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;

class TripEventLogLine extends LogLine {

    @SerializedName("lat")
    Double latitude;

    @SerializedName("lon")
    Double longitude;

    public TripEventLogLine(TripStateChangedEvent.Reason reason, TripState tripState, long ts) {
        super(getName(reason), ts);

        // A missing start or end position leaves both coordinates null, so Gson leaves them out by
        // default.
        if (reason == TripStateChangedEvent.Reason.STARTED) {
            Position startPosition = tripState.startPosition;
            if (startPosition != null) {
                this.latitude = startPosition.getLatitude();
                this.longitude = tripState.startPosition.getLongitude();
            }

        } else if (reason == TripStateChangedEvent.Reason.FINISHED) {
            Position endPosition = tripState.endPosition;
            if (endPosition != null) {
                this.latitude = endPosition.getLatitude();
                this.longitude = tripState.endPosition.getLongitude();
            }
        }
    }

    /**
     * Maps the two supported reasons to type names; any other reason is reported as an error and
     * named "error".
     */
    private static String getName(TripStateChangedEvent.Reason reason) {
        switch (reason) {
            case STARTED:
                return "tripStart";

            case FINISHED:
                return "tripEnd";

            default:
                ErrorCode.Error.print("Illegal reason for automation event:" + reason);
                return "error";
        }
    }
}
