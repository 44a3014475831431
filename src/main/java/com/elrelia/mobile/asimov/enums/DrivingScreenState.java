/*
 * Display states of the driving screen, with Kotlin EnumEntries access built once at class load.
 */
package com.elrelia.mobile.asimov.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Display states of the driving screen.
 */
public enum DrivingScreenState {
   /**
    * Declared first, so it has ordinal 0 and comes first in getEntries.
    */
   Init, //extra state for screen init
    ScreenEnter,
    Splash,
    DeadCoaching,
    Tripping,
    Event,
    RestAlertNeeded,
    CategoryImprovement,
    TripSemiImprovement,
    TripFinalImprovement,
    TripConfetti;

    private static final EnumEntries<DrivingScreenState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DrivingScreenState> getEntries() {
        return ENTRIES;
    }
}
