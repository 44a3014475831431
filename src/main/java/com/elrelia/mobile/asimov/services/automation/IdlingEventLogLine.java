/*
 * Builds "idlingStarted" or "idlingEnded" log lines; only the ended line carries the idling
 * duration taken from the trip state.
 */
package com.elrelia.mobile.asimov.services.automation;

import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;

public class IdlingEventLogLine extends LogLine {
    long eventDuration;

    public IdlingEventLogLine(TripStateChangedEvent.Reason reason, TripState tripState, long ts) {
        super(getName(reason), ts);

        // For idlingStarted, eventDuration stays 0.
        if (reason == TripStateChangedEvent.Reason.IDLING_ENDED)
            eventDuration = tripState.lastIdlingDuration;
    }

    private static String getName(TripStateChangedEvent.Reason reason) {
        switch (reason) {
            case IDLING_STARTED:
                return "idlingStarted";

            case IDLING_ENDED:
                return "idlingEnded";

            // Any other reason is reported as an error and logged under the type name "error".
            default:
                ErrorCode.Error.print("Illegal reason for automation event:" + reason);
                return "error";
        }
    }
}
