/*
 * Converts whole-number durations to milliseconds, seconds or minutes using each constant's
 * millisecond size.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimeUnit {
    SECOND(1000),
    /**
     * MINUTE and HOUR each read the size of the constant declared just before them, giving 60,000
     * and 3,600,000, so this order must be kept.
     */
    MINUTE(60 * SECOND.millisecondsPerTimeUnit),
    HOUR(60 * MINUTE.millisecondsPerTimeUnit);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int millisecondsPerTimeUnit;

    TimeUnit(int millisecondsPerTimeUnit) {
        this.millisecondsPerTimeUnit = millisecondsPerTimeUnit;
    }

    public static EnumEntries<TimeUnit> getEntries() {
        return ENTRIES;
    }

    public final long toMillis(int duration) {
        // Widening to long before multiplying avoids int overflow; for example,
        // HOUR.toMillis(1000) is 3,600,000,000, more than an int can hold.
        return (long) duration * millisecondsPerTimeUnit;
    }

    public final long toSeconds(int duration) {
        return toMillis(duration) / SECOND.millisecondsPerTimeUnit;
    }

    public final long toMinutes(int duration) {
        // Integer division truncates, so SECOND.toMinutes(90) gives 90 seconds, then 1 minute.
        return toSeconds(duration) / 60;
    }
}
