/*
 * Top banner kinds, each pairing a priority number with a message string resource and an icon
 * drawable resource. Getters expose the three values, and getEntries returns a Kotlin EnumEntries
 * list that is built once.
 */
package com.elrelia.mobile.asimov.enums;

import com.elrelia.mobile.asimov.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TopBannerType {

    /**
     * Declaration order is not priority order: NO_DATA has the lowest value (10), then OOP (20),
     * then 30, 40 and 50. Ranking must use getPriority, not ordinal().
     */
    OOP(20, R.string.device_movement, R.drawable.oop_device_icn),
    NO_DATA(10, R.string.no_internet_connection, R.drawable.no_internet_icn),
    CRADLE_NOT_DETECTED(30, R.string.device_is_not_in_position, R.drawable.cradle_calibration_needed_icn),
    GPS_NO_RECEPTION(40, R.string.no_gps_connection, R.drawable.no_gps_icn),
    /**
     * Shares its icon with GPS_NO_RECEPTION. Only the message and the priority tell the two apart.
     */
    GPS_POOR_RECEPTION(50, R.string.poor_gps_reception, R.drawable.no_gps_icn);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int priority;
    private final int messageRes;
    private final int iconRes;

    private TopBannerType(int priority, int messageRes, int iconRes) {
        this.priority = priority;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
    }

    public static EnumEntries<TopBannerType> getEntries() {
        return ENTRIES;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getMessageRes() {
        return messageRes;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
