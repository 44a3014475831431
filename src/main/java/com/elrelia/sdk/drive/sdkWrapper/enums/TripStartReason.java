/*
 * Names three trip-start causes, which Gson serializes as "0" to "2", matching their ordinals.
 * Unlike most enums here, the unknown cause comes last rather than first.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripStartReason{
    @SerializedName("0")
    TripStartCauseFromSpeed,
    @SerializedName("1")
    TripStartCauseManual,
    @SerializedName("2")
    TripStartCauseUnknown;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripStartReason> getEntries() {
        return ENTRIES;
    }
}
