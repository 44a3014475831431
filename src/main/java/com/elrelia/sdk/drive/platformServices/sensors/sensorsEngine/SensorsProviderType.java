package com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum class defining the different types of interfaces the application can use to communicate the SDK.
 * Each entry represents a specific method of interaction.
 */
public enum SensorsProviderType {
    Internal,
    ExternalWithInternalScheduler,
    ExternalWithOutInternalScheduler;

    /**
     * Built once from values() in declaration order; getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries<SensorsProviderType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SensorsProviderType> getEntries() {
        return ENTRIES;
    }
}
