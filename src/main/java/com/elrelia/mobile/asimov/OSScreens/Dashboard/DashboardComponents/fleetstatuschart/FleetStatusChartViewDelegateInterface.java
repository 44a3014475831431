/*
 * Receives the chart view whenever the fleet status chart is tapped.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetstatuschart;

public interface FleetStatusChartViewDelegateInterface {

    void viewTapped(FleetStatusChartView vehicleStatusChartView);
}
