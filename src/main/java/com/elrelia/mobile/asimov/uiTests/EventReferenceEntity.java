/*
 * Holds one detected driving event for a playback reference: its type id, severity value and
 * timestamp, plus a pass/fail flag. Gson reads and writes the fields marked with Expose under the
 * listed JSON keys.
 */
package com.elrelia.mobile.asimov.uiTests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.domain.DrivingEventState;

public class EventReferenceEntity{

    @Expose
    @SerializedName("result")
    private boolean result;

    @Expose
    @SerializedName("eventType")
    private int eventType;

    @Expose
    @SerializedName("severity")
    private int severity;

    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;

    /**
     * Copies the type id, severity value and timestamp from the live event state. The result flag
     * keeps its default of false until setResult is called.
     */
    public EventReferenceEntity(DrivingEventState state) {
        this.eventType = state.type.getId();
        this.severity = state.severity.getValue();
        this.timeStamp = state.eventTimestamp;
    }

    public EventReferenceEntity(int eventType, int severity, long timeStamp){
        this.eventType = eventType;
        this.severity = severity;
        this.timeStamp = timeStamp;
    }

    public int getEventType() {
        return this.eventType;
    }

    public int getSeverity() {
        return this.severity;
    }

    public long getTimeStamp(){
        return this.timeStamp;
    }

    /**
     * Set by the comparison to true or false for each reference event before that event is written
     * into a result file.
     */
    public void setResult(boolean result){
        this.result = result;
    }
}
