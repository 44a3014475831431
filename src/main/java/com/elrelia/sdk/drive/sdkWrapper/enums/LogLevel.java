/*
 * Gives each log level a threshold number that rises with declaration order, from 300 for debug to
 * 2000 for disabled. Comparing getLogLevel() values therefore orders levels the same way as
 * comparing ordinals.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    LOG_LEVEL_DEBUG(300),
    LOG_LEVEL_INFO(800),
    LOG_LEVEL_WARN(900),
    LOG_LEVEL_ERROR(1000),
    LOG_LEVEL_DISABLED(2000);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int logLevel;

    LogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public static EnumEntries<LogLevel> getEntries() {
        return ENTRIES;
    }

    public final int getLogLevel() {
        return logLevel;
    }
}
