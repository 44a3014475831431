/*
 * A FleetScoreView calls this when tapped, using its model's delegate.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetscore;

public interface FleetScoreViewDelegateInterface {
    void viewTapped(FleetScoreView fleetScoreView);
}
