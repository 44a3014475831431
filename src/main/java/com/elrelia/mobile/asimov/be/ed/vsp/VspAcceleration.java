/*
 * Acceleration settings from three XML attributes: minimum duration, minimum GPS speed change and
 * minimum end speed, with a toString printing them.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

class VspAcceleration {
    @XStreamAsAttribute
    int minDuration;

    @XStreamAsAttribute
    int minGpsSpeedChange;

    @XStreamAsAttribute
    int minEndSpeed;

    @Override
    public String toString() {
        return "VspAcceleration{minDuration=" + minDuration + ", minGpsSpeedChange=" + minGpsSpeedChange + ", minEndSpeed=" + minEndSpeed + '}';
    }
}
