package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenGroup;
import com.elrelia.mobile.asimov.views.main.OthersContainerTabsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows another user's dashboard (OtherUserDashboardScreen) and trip history
 * (OtherUserTripHistoryScreen) as tabs. The bundle must be set before the screen is shown.
 */
public class OthersContainerScreen extends ScreenGroup<Screen, OthersContainerTabsView, MainActivity> {

    public static final String CLASS_TAG = OthersContainerScreen.class.getName();

    private final List<Screen> tabScreens = new ArrayList<>();
    private OthersContainerTabsView tabsView;
    private String userName;

    @Override
    protected OthersContainerTabsView createView(Context context) {
        if (tabsView == null) {
            tabsView = new OthersContainerTabsView(context, tabScreens);
        }
        return tabsView;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            activity.goBack();
        }
        return true;
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        // The tab screens keep their views, so a view already in the pager from an earlier show
        // stays where it is.
        for (Screen screen : getScreens()) {
            if (screen.getView() != null && screen.getView().getParent() == null) {
                tabsView.addTabView(screen.getView());
            }
        }
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            activity.updateToolBarsByScreen(CLASS_TAG, new SimpleTopToolBarListener() {
                @Override
                public void onBackArrowPressed() {
                    handleBack();
                }
            });
            activity.setTopToolbarTitle(userName);
        }
    }

    /**
     * Fills the tabs: the dashboard in driver query mode, the trip history when trips may be
     * shown on the map.
     */
    public void setArgumentBundle(OthersContainerScreenArgumentBundle argumentBundle) {
        userName = argumentBundle.getDashboardArgumentsBundle().getFullName();
        tabScreens.clear();

        if (AppApiQueryMode.isInDriverApiQueryMode()) {
            OtherUserDashboardScreen dashboardScreen = new OtherUserDashboardScreen();
            dashboardScreen.setArgumentBundle(argumentBundle.getDashboardArgumentsBundle());
            tabScreens.add(dashboardScreen);
        }

        if (Configurator.get().getBoolean("addonShowTripsOnMap")) {
            OtherUserTripHistoryScreen tripHistoryScreen = new OtherUserTripHistoryScreen();
            tripHistoryScreen.setArgumentsBundle(argumentBundle.getTripHistoryArgumentsBundle());
            tabScreens.add(tripHistoryScreen);
        }

        setScreens(tabScreens);
    }
}
