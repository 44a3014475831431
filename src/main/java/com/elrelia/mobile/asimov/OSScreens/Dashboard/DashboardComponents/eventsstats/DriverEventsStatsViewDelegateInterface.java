/*
 * Listener contract: viewTapped reports which EventsDistributionView was tapped.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.eventsstats;

public interface DriverEventsStatsViewDelegateInterface {
    void viewTapped(EventsDistributionView dataItem);
}
