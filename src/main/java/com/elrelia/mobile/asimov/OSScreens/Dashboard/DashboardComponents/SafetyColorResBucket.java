/*
 * Maps a safety level to a color resource and a trip history indicator drawable. The static
 * helpers look up a constant by ordinal, so declaration order is the mapping: GREY 0, GREEN 1,
 * YELLOW 2, RED 3.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents;

import com.elrelia.mobile.asimov.R;

public enum SafetyColorResBucket {
    GREY(R.color.customViewIndicatorGreyColor, R.drawable.trip_history_item_gray_state),
    GREEN(R.color.customViewIndicatorGreenColor, R.drawable.trip_history_item_green_state),
    YELLOW(R.color.customViewIndicatorYellowColor, R.drawable.trip_history_item_yellow_state),
    RED(R.color.customViewIndicatorRedColor, R.drawable.trip_history_item_red_state);

    /**
     * Holds a color resource id, returned by getColorResId.
     */
    private int colorRedId;
    private int tripHistorySafetyIndicatorDrawable;
    SafetyColorResBucket(int colorRedId, int tripHistorySafetyIndicatorDrawable) {
        this.colorRedId = colorRedId;
        this.tripHistorySafetyIndicatorDrawable = tripHistorySafetyIndicatorDrawable;
    }

    public int getColorResId() { return colorRedId;}

    public int getTripHistorySafetyIndicatorDrawable() {
        return tripHistorySafetyIndicatorDrawable;}

    /**
     * values() builds a new array on each call. An ordinal below 0 or above 3 throws
     * ArrayIndexOutOfBoundsException, and so do the two helpers below.
     */
    public static SafetyColorResBucket getEnumKeyByOrdinal(int ordinal) {
        return SafetyColorResBucket.values()[ordinal];
    }

    public static int getColorRedIsByEnumOrdinal(int ordinal) {
        return SafetyColorResBucket.values()[ordinal].colorRedId;
    }

    public static int getTripHistorySafetyIndicatorDrawableByEnumOrdinal(int ordinal) {
        return SafetyColorResBucket.values()[ordinal].tripHistorySafetyIndicatorDrawable;
    }
}
