/*
 * Carries two calibration values. The XStream annotations make them serialize as XML attributes
 * instead of child elements when annotations are processed.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

class CalibrationPureEvent {

    @XStreamAsAttribute
    int minimalAngle;
    @XStreamAsAttribute
    double minimalForce;

    @Override
    public String toString() {
        return "CalibrationPureEvent{" +
                "minimalAngle=" + minimalAngle +
                ", minimalForce=" + minimalForce +
                '}';
    }

}
