/*
 * Location event kinds: none, or the start or the end of speeding.
 */
package com.elrelia.mobile.asimov.enums;

public enum LocationEventType {
    LocationEventNone,
    LocationEventStartSpeeding,
    LocationEventStopSpeeding
}
