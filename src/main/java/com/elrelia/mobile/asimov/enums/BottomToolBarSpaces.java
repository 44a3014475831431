/*
 * Tabs of the bottom toolbar; ENTRIES exposes the constants as Kotlin EnumEntries.
 */
package com.elrelia.mobile.asimov.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomToolBarSpaces {
    Dashboard,
    Settings,
    TripHistory,
    LiveFleet,
    ScoreBoard,
    Notifications;

    /**
     * Built once at class load from values(), so getEntries does not copy the array each call.
     */
    private static final EnumEntries<BottomToolBarSpaces> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BottomToolBarSpaces> getEntries() {
        return ENTRIES;
    }
}
