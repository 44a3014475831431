/*
 * Arguments for a trip summary screen: trip id, user name and source, an optional history item
 * model, and a flag for showing an X that collapses to the new dashboard. The flag is the only
 * field with a setter and starts false.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.enums.TripSummarySource;

public class TripSummaryArgumentsBundle {
    private long tripId;
    private String userName;
    private TripSummarySource tripSummarySource;
    private TripHistoryItemModel tripHistoryItemModel;
    /**
     * The explicit false matches the boolean default; the setter is the only way to change it.
     */
    private boolean shouldShowXToCollapseToNewDashboard = false;

    /**
     * Leaves tripHistoryItemModel null, so its getter then returns null.
     */
    public TripSummaryArgumentsBundle(TripSummarySource tripSummarySource, long tripId, String userName) {
        this.tripId = tripId;
        this.userName = userName;
        this.tripSummarySource = tripSummarySource;
    }

    /**
     * Same as the three-argument constructor plus a history item model, stored as given.
     */
    public TripSummaryArgumentsBundle(TripSummarySource tripSummarySource, long tripId, String userName, TripHistoryItemModel tripHistoryItemModel) {
        this.tripId = tripId;
        this.userName = userName;
        this.tripSummarySource = tripSummarySource;
        this.tripHistoryItemModel = tripHistoryItemModel;
    }

    public TripHistoryItemModel getTripHistoryItemModel() {
        return tripHistoryItemModel;
    }

    public long getTripId() {
        return tripId;
    }

    public TripSummarySource getTripSummarySource() {
        return tripSummarySource;
    }

    public String getUserName() {
        return userName;
    }
    public void setShouldShowXToCollapseToNewDashboard(boolean shouldShowXToCollapseToNewDashboard) {
        this.shouldShowXToCollapseToNewDashboard = shouldShowXToCollapseToNewDashboard;
    }
    public boolean shouldShowXToCollapseToNewDashboard() {
        return this.shouldShowXToCollapseToNewDashboard;
    }
}
