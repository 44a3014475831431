/*
 * Defines the driving-event categories, each mapped by Gson to a numeric string from "0" to "6"
 * that equals its ordinal. getEntries returns the constants as a Kotlin list that is built once,
 * in declaration order.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrivingEventCategory {
    @SerializedName("0")
    DrivingEventCategoryUnknown,
    @SerializedName("1")
    DrivingEventCategorySpeedBump,
    @SerializedName("2")
    DrivingEventCategoryBraking,
    @SerializedName("3")
    DrivingEventCategoryAcceleration,
    @SerializedName("4")
    DrivingEventCategoryLaneChange,
    @SerializedName("5")
    DrivingEventCategoryTurning,
    @SerializedName("6")
    DrivingEventCategoryOverSpeed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DrivingEventCategory> getEntries() {
        return ENTRIES;
    }
}
