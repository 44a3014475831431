/*
 * Pairs each user trip-end command with an int from 1 to 3, one above its ordinal, which
 * getCppValue returns.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserCommandManualTripEndReason
{
    ManualTripEnd (1),
    SuspectedTripEndUIApproved (2),
    TripEndAppTerminated (3),
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private int cppValue;
    UserCommandManualTripEndReason(int cppValue) {
        this.cppValue = cppValue;
    }

    public static EnumEntries<UserCommandManualTripEndReason> getEntries() {
        return ENTRIES;
    }

    public final int getCppValue() {
        return cppValue;
    }

    /**
     * Each enum constant is a single shared instance, so setCppValue changes the value that every
     * caller sees for that constant from then on.
     */
    public final void setCppValue(int cppValue) {
        this.cppValue = cppValue;
    }
}
