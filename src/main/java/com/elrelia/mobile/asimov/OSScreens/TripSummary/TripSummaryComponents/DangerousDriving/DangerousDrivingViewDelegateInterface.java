/*
 * Callback for a tap on a trip overview view.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.DangerousDriving;

public interface DangerousDrivingViewDelegateInterface {


    public void viewTapped(TripOverviewView tripOverviewView);
}
