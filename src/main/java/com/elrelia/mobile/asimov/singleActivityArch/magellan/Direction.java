package com.elrelia.mobile.asimov.singleActivityArch.magellan;

/**
 * Which way a navigation moves: FORWARD into a new screen, BACKWARD towards the root.
 */
public enum Direction {
    FORWARD,
    BACKWARD
}
