/*
 * Trip approval states: not submitted, approved or declined. A cached Kotlin EnumEntries list is
 * returned by getEntries.
 */
package com.elrelia.mobile.asimov.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripApprovalStateEnum {
    NotSubmitted,
    Approved,
    Declined;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripApprovalStateEnum> getEntries() {
        return ENTRIES;
    }
}
