/*
 * Immutable value holder for one trip-history row: a time-interval text, a distance text and a
 * SafetyColorResBucket state, all fixed in the constructor and exposed only through getters.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;

public class TripHistoryModel {

    private String timeInterval;
    private String distance;
    private SafetyColorResBucket state;

    public TripHistoryModel(String timeInterval, String distance, SafetyColorResBucket state) {
        this.timeInterval = timeInterval;
        this.distance = distance;
        this.state = state;
    }

    public String getDistance() {
        return distance;
    }

    public SafetyColorResBucket getState() {
        return state;
    }

    public String getTimeInterval() {
        return timeInterval;
    }
}
