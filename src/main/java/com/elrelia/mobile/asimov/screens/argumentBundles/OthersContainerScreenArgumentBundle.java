/*
 * Groups the trip history bundle, the dashboard bundle and the main dashboard's selected date
 * range into one argument object for a container screen, so a single value carries all three to
 * it. Each field is set once in the constructor and only read afterwards through its getter. No
 * argument is checked, so any of the three may arrive null.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;

public class OthersContainerScreenArgumentBundle {
    private TripHistoryArgumentsBundle tripHistoryArgumentsBundle;
    private DashboardArgumentsBundle dashboardArgumentsBundle;
    private SelectedDashboardDateRange mainDashboardSelectedTimeRange;
    public OthersContainerScreenArgumentBundle(TripHistoryArgumentsBundle tripHistoryArgumentsBundle,
                                               DashboardArgumentsBundle dashboardArgumentsBundle, SelectedDashboardDateRange mainDashboardSelectedTimeRange) {
        this.tripHistoryArgumentsBundle = tripHistoryArgumentsBundle;
        this.dashboardArgumentsBundle = dashboardArgumentsBundle;
        this.mainDashboardSelectedTimeRange = mainDashboardSelectedTimeRange;
    }

    public DashboardArgumentsBundle getDashboardArgumentsBundle() {
        return dashboardArgumentsBundle;
    }

    public SelectedDashboardDateRange getMainDashboardSelectedTimeRange() {
        return mainDashboardSelectedTimeRange;
    }

    public TripHistoryArgumentsBundle getTripHistoryArgumentsBundle() {
        return tripHistoryArgumentsBundle;
    }
}
