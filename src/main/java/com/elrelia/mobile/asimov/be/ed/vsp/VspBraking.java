/*
 * Braking settings from two XML attributes, minimum GPS speed change and minimum duration for the
 * GPS filter, printed by toString.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

class VspBraking {
    @XStreamAsAttribute
    int minGpsSpeedChange;

    @XStreamAsAttribute
    int minDurationForGpsFilter;

    @Override
    public String toString() {
        return "VspBraking{minGpsSpeedChange=" + minGpsSpeedChange + ", minDurationForGpsFilter=" + minDurationForGpsFilter + '}';
    }
}
