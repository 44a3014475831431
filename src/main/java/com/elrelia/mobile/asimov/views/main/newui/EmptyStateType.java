/*
 * Lists five empty-state kinds and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package com.elrelia.mobile.asimov.views.main.newui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmptyStateType {
	NoNetwork,
	NoDataThisWeek,
	NoSessionData,
	ServerError,
	NoSearchResults;

	private static final EnumEntries<EmptyStateType> ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<EmptyStateType> getEntries() {
		return ENTRIES;
	}
}
