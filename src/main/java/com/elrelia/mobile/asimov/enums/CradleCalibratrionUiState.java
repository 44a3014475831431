package com.elrelia.mobile.asimov.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumeration used to describe all the possible states of cradle calibration progress and display
 * them to the user.
 */
public enum CradleCalibratrionUiState {
    IDLE,IN_PROGRESS,SUCCESS,FAILURE,FINAL_FAILURE;

    /**
     * Built once from values(). Moving a constant changes both its ordinal and its position in
     * this list.
     */
    private static final EnumEntries<CradleCalibratrionUiState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CradleCalibratrionUiState> getEntries() {
        return ENTRIES;
    }
}
