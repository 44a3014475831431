/*
 * Gson model for a response carrying a "sensors" JSON array mapped to Sensor records. The list
 * keeps its null initializer when the key is absent, so callers of getSensors must check for null.
 */
package com.elrelia.mobile.asimov.managers.accidentReportManager.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AccidentSensorsResponse {

    @SerializedName("sensors")
    @Expose
    private List<Sensor> sensors = null;

    public List<Sensor> getSensors() {
        return sensors;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("sensors", sensors).toString();
    }
}
