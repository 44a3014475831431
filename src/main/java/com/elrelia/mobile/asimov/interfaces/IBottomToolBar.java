/*
 * Abstraction of the bottom navigation toolbar. It takes driver info and a badge count, and
 * forwards item presses to a BottomToolBarListener. It exposes each item's ImageView and its
 * position as an int array, and offers show and hide toggles per item. resetToSpace switches the
 * toolbar to a BottomToolBarSpaces value.
 */
package com.elrelia.mobile.asimov.interfaces;

import android.content.Context;
import android.widget.ImageView;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.enums.BottomToolBarSpaces;

public interface IBottomToolBar {
    void setUserInfo(DriverInfo userInfo);
    /**
     * Takes the new counter value to display, not an increment.
     */
    void updateBadgeCounter(int newBadgeCounterValue);
    /**
     * The listener registered here receives the navigation presses and the visibility changes.
     */
    void setOnNavigationItemSelectedListener(BottomToolBarListener listener);
    Context getContext();
    int[] getScoreBoardPosition();
    int[] getSettingsPosition();

    int[] getNotificationsPosition();

    ImageView getLiveFleetImageView();
    ImageView getDashBoardImageView();
    ImageView getScoreBoardImageView();
    ImageView getSettingsImageView();
    ImageView getTripHistoryImageView();
    ImageView getNotificationsImageView();
    int[] getDashBoardPosition();

    int[] getTripHistoryPosition();

    int[] getLivefleetPosition();

    /**
     * Receives the same DriverInfo type as setUserInfo, so the set of items shown can depend on
     * the user.
     */
    void setupByUserType(DriverInfo userInfo);
    void resetToSpace(BottomToolBarSpaces bottomToolBarSpace);
    void showTripHistory();
    void showNotifications();
    void showSettings();
    void showAll();
    void hideAll();
    void hideTripHistory();
    void hideNotifications();
    void hideSettings();
    void showScoreBoard();
    void hideScoreBoard();
    void showDashboard();
    void hideDashboard();
    void showLiveFleet();
    void hideLiveFleet();
    /**
     * Indicator methods come in show and hide pairs for the critical conditions dot, the
     * notification badge and the cradle dot; each pair toggles one marker.
     */
    void hideCriticalConditionsDotOnNotifications();
    void showCriticalConditionsDotOnNotifications();
    void showNotificationBadge();
    void hideNotificationBadge();
    void hideCradleDotOnSettings();
    void showCradleDotOnSettings();
}
