/*
 * Lists three visibility kinds for section buttons and exposes them as a Kotlin EnumEntries list
 * built once from values().
 */
package com.elrelia.mobile.asimov.views.main.newui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionButtonViewVisibilityType {
	DriverManager,
	Driver,
	Manager;

	private static final EnumEntries<SectionButtonViewVisibilityType> ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<SectionButtonViewVisibilityType> getEntries() {
		return ENTRIES;
	}
}
