/*
 * Names three motion states; unlike most enums here, the unknown state comes last, at ordinal 2,
 * and no motion is at ordinal 0.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MotionStateEnum {
    MotionStateNoMotion,
    MotionStateInMotion,
    MotionStateUnknown;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MotionStateEnum> getEntries() {
        return ENTRIES;
    }
}
