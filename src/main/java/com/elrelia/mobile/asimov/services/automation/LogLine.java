/*
 * Base log line holding a type name and a timestamp; Gson writes the timestamp under "ts".
 */
package com.elrelia.mobile.asimov.services.automation;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

class LogLine {
    private String type;

    @SerializedName("ts")
    private Date timestamp;

    public LogLine(String type, long ts) {
        this.type = type;
        // The epoch-millisecond value is wrapped in a Date for serialisation.
        this.timestamp = new Date(ts);
    }
}
