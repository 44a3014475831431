/*
 * Receives bottom toolbar events: one boolean-returning handler per destination, two of which
 * carry an argument bundle for the target screen, plus a notification when the toolbar's
 * visibility changes.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;

public interface BottomToolBarListener {
    boolean onSettingsPressed();
    boolean onTripHistoryPressed();
    boolean onLiveFleetPressed();
    boolean onScoreboardsContainerPressed(ScoreboardsContainerBundle argumentBundle);
    boolean onOtherDashboardPressed(OthersContainerScreenArgumentBundle argumentBundle);
    boolean onDashboardScreenPressed();
    boolean onLocationMapPressed();
    boolean onNotificationPressed();
    boolean onDowSettingsPressed();
    /**
     * Unlike the press handlers, this reports the toolbar being shown or hidden rather than an
     * item selection, and returns nothing.
     */
    void onBottomToolbarVisibilityChanged(boolean visible);
}
