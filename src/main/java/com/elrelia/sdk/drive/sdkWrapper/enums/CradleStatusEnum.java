/*
 * Names four cradle positions for the device, from not defined to not in cradle. With no
 * serialized names or values, each constant is identified only by its name or by ordinal 0 to 3.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CradleStatusEnum {
    CradleStatusCradleNotDefined,
    CradleStatusDeviceInCradle,
    CradleStatusDeviceCloseToCradle,
    CradleStatusDeviceNotInCradle;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CradleStatusEnum> getEntries() {
        return ENTRIES;
    }
}
