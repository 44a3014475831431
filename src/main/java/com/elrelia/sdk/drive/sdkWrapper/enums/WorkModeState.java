/*
 * Names four processing modes at ordinals 0 to 3: none, sensors analysis only, trip management
 * only, and all modules.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkModeState{
    PROCESS_NONE,
    PROCESS_SENSORS_ANALYSIS_ONLY,
    PROCESS_TRIP_MANAGEMENT_ONLY,
    PROCESS_ALL_MODULES;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WorkModeState> getEntries() {
        return ENTRIES;
    }
}
