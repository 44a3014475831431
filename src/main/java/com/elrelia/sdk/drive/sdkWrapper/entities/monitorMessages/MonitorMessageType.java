/*
 * Lists the kinds of monitor message, with Unknown first so that it takes ordinal 0; getEntries
 * returns the constants as a list built once from values().
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonitorMessageType {
    Unknown,
    InTripPerformance,
    MotionSnapShot,
    TriggerNotInMotion,
    TriggerNotInVehicle,
    TriggerAssociatedVehicle,
    TriggerPreconditions;

    private static final EnumEntries<MonitorMessageType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MonitorMessageType> getEntries() {
        return ENTRIES;
    }
}
