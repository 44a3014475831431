/*
 * Progress states of a password change, from idle through in progress to fail or success.
 */
package com.elrelia.mobile.asimov.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum  ChangePasswordState {
    Idle,InProgress,Fail,Success;

    private static final EnumEntries<ChangePasswordState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChangePasswordState> getEntries() {
        return ENTRIES;
    }
}
