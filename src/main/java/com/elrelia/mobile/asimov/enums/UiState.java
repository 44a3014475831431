/*
 * Five UI states, from Init through Data and Disabled. A cached Kotlin EnumEntries list is
 * returned by getEntries.
 */
package com.elrelia.mobile.asimov.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UiState {
    Init,
    Loading,
    Empty,
    Data,
    Disabled;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UiState> getEntries() {
        return ENTRIES;
    }
}
