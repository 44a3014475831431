/*
 * Three motion states, including one for when motion is still unknown.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

public enum MotionStates
{
    UNKNOWN_MOTION,
    NO_MOTION,
    IN_MOTION
}
