/*
 * Declares one call per bottom-navigation section to show it, and one to hide all.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface BottomNavigationHandler {
    void showDashboard();

    void showScoreBoard();

    void showLiveFleet();

    void showTripHistory();

    void showNotifications();

    void showSettings();

    void hideAll();

}
