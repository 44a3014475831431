/*
 * Holds six groups of settings and renders them all in toString. Each group is created at
 * construction, so none starts null, and the package-private fields let code in this package read
 * and fill them directly.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

public class AsimovSettings {

    VspLaneChange vspLaneChange = new VspLaneChange();
    VspAcceleration vspAcceleration = new VspAcceleration();
    VspBraking vspBraking = new VspBraking();
    ThresholdLevel thresholdLevel = new ThresholdLevel();
    VibrationThreshold vibrationThreshold = new VibrationThreshold();
    CalibrationPureEvent calibrationPureEvent= new CalibrationPureEvent();

    @Override
    public String toString() {
        return "AsimovSettings{" +
                "vspLaneChange=" + vspLaneChange +
                ", vspAcceleration=" + vspAcceleration +
                ", vspBraking=" + vspBraking +
                ", thresholdLevel=" + thresholdLevel +
                ", vibrationThreshold=" + vibrationThreshold +
                ", calibrationPureEvent=" + calibrationPureEvent +
                '}';
    }
}
