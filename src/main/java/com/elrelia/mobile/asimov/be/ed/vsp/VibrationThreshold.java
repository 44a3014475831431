/*
 * Holds ignition and driving vibration thresholds mapped from XML attributes, plus a toString
 * printing both.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

class VibrationThreshold {
    @XStreamAsAttribute
    double ignition;

    @XStreamAsAttribute
    double driving;

    @Override
    public String toString() {
        return "VibrationThreshold{ignition=" + ignition + ", driving=" + driving + '}';
    }
}
