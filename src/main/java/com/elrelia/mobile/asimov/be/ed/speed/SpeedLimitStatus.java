/*
 * Speeding status reported by SpeedIdentification, one value for each of its camera states, with
 * safe as the fallback.
 */
package com.elrelia.mobile.asimov.be.ed.speed;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpeedLimitStatus implements Serializable {
    NORMAL,
    OVER_LIMIT,
    SPEEEDING;

    /**
     * Built once from values(), so getEntries returns the same immutable list on every call.
     */
    private static final EnumEntries<SpeedLimitStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SpeedLimitStatus> getEntries() {
        return ENTRIES;
    }
}
