/*
 * Names the battery states unknown, unplugged, charging and full at ordinals 0 to 3. There is no
 * numeric payload, so code tells them apart by name or ordinal.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceBatteryState{
    DeviceBatteryStateUnknown,
    DeviceBatteryStateUnplugged,
    DeviceBatteryStateCharging,
    DeviceBatteryStateFull;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceBatteryState> getEntries() {
        return ENTRIES;
    }
}
