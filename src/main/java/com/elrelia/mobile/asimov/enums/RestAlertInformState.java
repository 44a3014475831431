/*
 * Four rest alert states, marked Serializable. A Kotlin EnumEntries list is built once from
 * values() in declaration order and returned by getEntries.
 */
package com.elrelia.mobile.asimov.enums;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RestAlertInformState  implements Serializable {
    ToleranceReached,
    Tolerance2,
    Tolerance3,
    RestAlertLimitReached;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RestAlertInformState> getEntries() {
        return ENTRIES;
    }
}
