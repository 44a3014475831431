/*
 * Holds the numbers the fleet status chart draws: an idling value, a driving value, a total time
 * that the view formats as hours and minutes, and the delegate told about taps. Every value is set
 * only by the constructor and then read through getters.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetstatuschart;

public class FleetStatusChartModel {

    private int idling;
    private int driving;
    private int totalTime;
    private FleetStatusChartViewDelegateInterface delegate;

    public FleetStatusChartModel(int idling, int driving, int totalTime, FleetStatusChartViewDelegateInterface delegate) {
        this.idling = idling;
        this.driving = driving;
        this.totalTime = totalTime;
        this.delegate = delegate;
    }

    public FleetStatusChartViewDelegateInterface getDelegate() {
        return delegate;
    }

    public int getDriving() {
        return driving;
    }

    public int getIdling() {
        return idling;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
