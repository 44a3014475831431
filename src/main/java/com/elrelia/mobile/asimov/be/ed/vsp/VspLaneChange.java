/*
 * Holds lane-change threshold settings read from VSP XML, each field taken from an XML attribute
 * once the serializer turns on annotation detection; toString lists all five values.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

class VspLaneChange {
    @XStreamAsAttribute
    int maxThreshold;
    @XStreamAsAttribute
    int midThresholdSpeed;
    @XStreamAsAttribute
    int minThreshold;
    @XStreamAsAttribute
    int secondHalfThreshold;
    @XStreamAsAttribute
    double thresholdChangeFactor;

    @Override
    public String toString() {
        // Output order differs from declaration order: minThreshold is printed before
        // midThresholdSpeed.
        return "VspLaneChange{" +
                "maxThreshold=" + maxThreshold +
                ", minThreshold=" + minThreshold +
                ", midThresholdSpeed=" + midThresholdSpeed +
                ", secondHalfThreshold=" + secondHalfThreshold +
                ", thresholdChangeFactor=" + thresholdChangeFactor +
                "}";
    }
}
