/*
 * Enumerates the finer driving-event types, which Gson reads and writes as numeric strings from
 * "0" to "11". getEntries returns the cached Kotlin list of all twelve constants in declaration
 * order.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrivingEventType {
    @SerializedName("0")
    DrivingEventTypeUnknown,
    @SerializedName("1")
    DrivingEventTypeManeuver,
    @SerializedName("2")
    DrivingEventTypeSpeedBump,
    @SerializedName("3")
    DrivingEventTypeBraking,
    @SerializedName("4")
    DrivingEventTypeAcceleration,
    @SerializedName("5")
    DrivingEventTypeLaneChange,
    @SerializedName("6")
    DrivingEventTypeTurningLeft,
    @SerializedName("7")
    DrivingEventTypeTurningRight,
    @SerializedName("8")
    DrivingEventTypeUTurningLeft,
    @SerializedName("9")
    DrivingEventTypeUTurningRight,
    /**
     * Over-speed has separate start ("10") and end ("11") constants, and turning is split by
     * direction, while the other kinds each have a single value.
     */
    @SerializedName("10")
    DrivingEventTypeOverSpeedStart,
    @SerializedName("11")
    DrivingEventTypeOverSpeedEnd;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DrivingEventType> getEntries() {
        return ENTRIES;
    }
}
