/*
 * Holds one set of driving event counts (acceleration, braking, lane change, cornering and
 * speeding) together with the delegate meant to receive taps. The values are set once in the
 * constructor and read through getters; the class has no setters.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.eventsstats;

public class DriverEventStatsModel {

    private int mAccelerationEvents;
    private int mBrakingEvents;
    private int mLaneChangeEvents;
    private int mCorneringEvents;
    private int mSpeedingEvents;
    /**
     * Kept with the counts so the code that draws them can call viewTapped; it may be null,
     * because the constructor does not check it.
     */
    private DriverEventsStatsViewDelegateInterface delegate;

    /**
     * Counts are stored as given, with no range check, so negative values pass through unchanged.
     */
    public DriverEventStatsModel(int mAccelerationEvents, int mBrakingEvents, int mLaneChangeEvents,
                                 int mCorneringEvents, int mSpeedingEvents, DriverEventsStatsViewDelegateInterface delegate) {
        this.mAccelerationEvents = mAccelerationEvents;
        this.mBrakingEvents = mBrakingEvents;
        this.mLaneChangeEvents = mLaneChangeEvents;
        this.mCorneringEvents = mCorneringEvents;
        this.mSpeedingEvents = mSpeedingEvents;
        this.delegate = delegate;
    }

    public DriverEventsStatsViewDelegateInterface getDelegate() {
        return delegate;
    }

    public int getmAccelerationEvents() {
        return mAccelerationEvents;
    }

    public int getmBrakingEvents() {
        return mBrakingEvents;
    }

    public int getmCorneringEvents() {
        return mCorneringEvents;
    }

    public int getmLaneChangeEvents() {
        return mLaneChangeEvents;
    }

    public int getmSpeedingEvents() {
        return mSpeedingEvents;
    }


}
