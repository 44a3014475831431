/*
 * Gson fills x, y and z from the reply keys of the same names; the class has only getters, so its
 * values are not changed after parsing.
 */
package com.elrelia.mobile.asimov.managers.accidentReportManager.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One acceleration sample of a Sensor second in the sensors reply, in g.
 */
public class Accelerometer {

    @SerializedName("x")
    @Expose
    private double x;

    @SerializedName("y")
    @Expose
    private double y;

    @SerializedName("z")
    @Expose
    private double z;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public String toString() {
        // Uses commons-lang ToStringBuilder's default style, which shows the class name with its
        // identity hash and then the three values.
        return new ToStringBuilder(this).append("x", x).append("y", y).append("z", z).toString();
    }
}
