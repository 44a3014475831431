/*
 * Two outline shapes for a focus highlight, with a Kotlin-style entries list of both.
 */
package com.elrelia.mobile.asimov.ftue;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE;

    /**
     * Built once when the class loads, so every call returns the same list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FocusShape> getEntries() {
        return ENTRIES;
    }
}
