package com.elrelia.mobile.asimov.customViews;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.interfaces.IBottomToolBar;

/**
 * Class handling all modification applied to the bottom ToolBar
 */
public class BottomNavigationManager {

    private IBottomToolBar handler;

    /**
     * @param handler Responsible for actually performing to show and hide action on the UI for the buttons in the bottom toolbar
     */
    public BottomNavigationManager(IBottomToolBar handler) {
        this.handler = handler;
    }

    /**
     * This is always called after hideAll, so cases that change nothing leave live fleet hidden.
     * Manager and ManagerDriver need both the addon and the per-driver flag, and QuickLocator
     * needs only the addon. Driver depends on a separate flag and never hides.
     */
    private void determineShowLiveFleet(DriverInfo driverInfo) {
        boolean addonLiveFleet = Configurator.get().getBoolean("addonShowFleetLocation");
        // The per-driver flag is read only when the addon is on.
        boolean liveFleetEnabled = addonLiveFleet && driverInfo.realmGet$isLiveFleetEnabled();

        switch (driverInfo.getUserType()) {
            case Manager:
                if (liveFleetEnabled) {
                    handler.showLiveFleet();
                } else {
                    handler.hideLiveFleet();
                }
                break;

            case Driver:
                if (Configurator.get().getBoolean("liveFleetForDriverAddon")) {
                    handler.showLiveFleet();
                }
                break;

            case QuickLocator:
                if (addonLiveFleet) {
                    handler.showLiveFleet();
                } else {
                    handler.hideLiveFleet();
                }
                break;
            case ManagerDriver:
                if (liveFleetEnabled) {
                    handler.showLiveFleet();
                } else {
                    handler.hideLiveFleet();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hide and show buttons of the bottom toolbar, depend on the type of driver object provided.
     * Depending on the driver type and Live fleet configurator the bottom toolbar will show the desired actions.
     * @param driverInfo Driver object which used to determine which button to show or hide on the bottom toolbar
     */
    public void setupAccordingToDriverInfo(DriverInfo driverInfo) {

        // A null driver leaves the toolbar as it was.
        if(driverInfo != null) {

            UserType userType = driverInfo.getUserType();

            // Hide all first, in order to override this state depends on user role
            handler.hideAll();

            // A virtual driver only gets settings and, if allowed, live fleet
            if (!driverInfo.isVirtualDriver()) {

                // QuickLocator is not routed through determineShowLiveFleet, so it always shows
                // live fleet, regardless of addon flags.
                switch (userType) {
                    case Manager:
                        handler.showDashboard();
                        handler.showScoreBoard();
                        handler.showSettings();
                        determineShowLiveFleet(driverInfo);
                        handler.showNotifications();
                        break;

                    case ManagerDriver:
                        handler.showDashboard();
                        handler.showScoreBoard();
                        handler.showTripHistory();
                        handler.showSettings();
                        determineShowLiveFleet(driverInfo);
                        handler.showNotifications();
                        break;

                    case Driver:
                        handler.showDashboard();
                        handler.showTripHistory();
                        handler.showSettings();
                        handler.showNotifications();
                        // A Driver gets the scoreboard only when the extended safety score view is
                        // configured.
                        if (Configurator.get().getBoolean("useExtendedDriverSafetyScoreView")) {
                            handler.showScoreBoard();
                        }
                        determineShowLiveFleet(driverInfo);
                        break;

                    case QuickLocator:
                        handler.hideDashboard();
                        handler.showScoreBoard();
                        handler.showSettings();
                        handler.showNotifications();
                        handler.showLiveFleet();
                        break;

                    default:
                        break;
                }
            } else {
                // virtual driver type
                handler.showSettings();
                // Virtual drivers still follow the live fleet rules for their user type.
                determineShowLiveFleet(driverInfo);
            }

            // This runs last, so silent mode hides live fleet and trip history for every user
            // type, including virtual drivers.
            if (Configurator.get().getBoolean("silentModeAddon")) {//hide trip history for silent mode
                handler.hideLiveFleet();
                handler.hideTripHistory();
            }

        }
    }

}
