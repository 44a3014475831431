/*
 * Which limit applies: the posted road speed or the fleet alert speed.
 */
package com.elrelia.mobile.asimov.be.ed.speed;

public enum SpeedLimitType {
    POSTED, FLEET
}
