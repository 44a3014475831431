/*
 * Lists 17 trip-end causes that Gson reads and writes as numeric strings. getEntries returns them
 * in declaration order.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripEndReason {
    @SerializedName("0")
    TripEndUnknown,
    @SerializedName("1")
    TripEndBTDisabled,
    @SerializedName("2")
    TripEndGPSDisabled,
    @SerializedName("3")
    TripEndUserSignedOut,
    @SerializedName("4")
    TripEndInvalidVehicle,
    @SerializedName("5")
    TripEndLowBattery,
    @SerializedName("6")
    TripEndNoMovement,
    @SerializedName("7")
    TripEndOutOfVehicle,
    @SerializedName("8")
    TripEndOutOfCradle,
    /**
     * The numbering skips 9, 12 and 13, so from this constant on, ordinals and serialized values
     * differ. For example, TripEndVehicleChanged has ordinal 9 but serializes as "10", and
     * TripEndAppTerminated has ordinal 11 but serializes as "14". Map values through the
     * serialized name, not through ordinal().
     */
    @SerializedName("10")
    TripEndVehicleChanged,
    @SerializedName("11")
    TripEndDevelopment,
    @SerializedName("14")
    TripEndAppTerminated,
    @SerializedName("15")
    TripEndAppDisabled,
    @SerializedName("16")
    TripEndSuspectedEndTripApproved,
    @SerializedName("17")
    TripEndShadowTripTimeout7,
    @SerializedName("18")
    TripEndBeaconDetected,
    @SerializedName("19")
    TripEndWalkingDetected;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripEndReason> getEntries() {
        return ENTRIES;
    }
}
