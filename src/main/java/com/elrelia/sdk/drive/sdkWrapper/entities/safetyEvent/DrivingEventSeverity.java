/*
 * Lists event severities from none to red, with Gson names "0" to "3" that match declaration
 * order. Renaming a constant leaves the JSON unchanged, but reordering constants breaks the match
 * between ordinal and name.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrivingEventSeverity {
    @SerializedName("0")
    DrivingEventSeverityNone,
    @SerializedName("1")
    DrivingEventSeverityGreen,
    @SerializedName("2")
    DrivingEventSeverityYellow,
    @SerializedName("3")
    DrivingEventSeverityRed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DrivingEventSeverity> getEntries() {
        return ENTRIES;
    }
}
