/*
 * Origin kinds of a hotspot: personal, fleet or external.
 */
package com.elrelia.mobile.asimov.enums;

public enum HotspotType {
    Personal,
    Fleet,
    External
}
