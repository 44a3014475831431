/*
 * Names two user settings, each paired with a fixed string code that getValue returns, and exposes
 * the constants as a Kotlin EnumEntries list built once from values() when the class loads.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserSettingsEnum {
   LANGUAGE_CULTURE("0"),
   LANGUAGE_CULTURE_OVERRIDE("1");

   private static final EnumEntries<UserSettingsEnum> ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String value;

   private UserSettingsEnum(String value) {
      this.value = value;
   }

   public static EnumEntries<UserSettingsEnum> getEntries() {
      return ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
