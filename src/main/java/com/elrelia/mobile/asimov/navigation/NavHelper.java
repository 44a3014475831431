/*
 * Turns a screen class name into a Screen instance for the navigator. It either reuses an instance
 * already on the back stack or builds a new one, and passes it its argument bundle.
 * getScreenByClassTagName does this lookup-or-create and returns the screen without navigating,
 * while doScreenChangeIntoBackStackRoot rewrites the history so the chosen screen becomes the only
 * entry. Both read the back stack from Navigator, so setNavigator must run before either is
 * called. Dal and Persistence are used only to build default bundles for a few screens when the
 * caller passes none. Each set...Arguments helper fixes whether its screen accepts a null bundle,
 * gets a default one, or rejects null with IllegalArgumentException.
 */
package com.elrelia.mobile.asimov.navigation;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.LoginScreen;
import com.elrelia.mobile.asimov.screens.OnBoardingScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.SplashScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.NotificationCenterArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SettingsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SpeedCorrectionArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TeamsBoardArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TermsScreenUpdateBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripEventsMapArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripSummaryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.digitalEdge.CradleCalibrationScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverWelcomeScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.HardwareIssuesScreen;
import com.elrelia.mobile.asimov.screens.main.ChangePasswordScreen;
import com.elrelia.mobile.asimov.screens.main.ContactUsScreen;
import com.elrelia.mobile.asimov.screens.main.CreateLandmarkScreen;
import com.elrelia.mobile.asimov.screens.main.DOWSettingsScreen;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenB;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenC;
import com.elrelia.mobile.asimov.screens.main.GeneralMapViewScreen;
import com.elrelia.mobile.asimov.screens.main.LiveFleetFilterScreen;
import com.elrelia.mobile.asimov.screens.main.LiveFleetScreen;
import com.elrelia.mobile.asimov.screens.main.LocalTripHistoryScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;
import com.elrelia.mobile.asimov.screens.main.LocationMapScreen;
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreenB;
import com.elrelia.mobile.asimov.screens.main.RankboardScreen;
import com.elrelia.mobile.asimov.screens.main.SafeJourneyScreen;
import com.elrelia.mobile.asimov.screens.main.ScoreBoardsContainerScreen;
import com.elrelia.mobile.asimov.screens.main.ScoreboardScreen;
import com.elrelia.mobile.asimov.screens.main.SearchScreen;
import com.elrelia.mobile.asimov.screens.main.SettingsScreen;
import com.elrelia.mobile.asimov.screens.main.SpeedCorrectionScreen;
import com.elrelia.mobile.asimov.screens.main.TeamsBoardScreen;
import com.elrelia.mobile.asimov.screens.main.TermsScreen;
import com.elrelia.mobile.asimov.screens.main.TripSummaryEventDetailsScreen;
import com.elrelia.mobile.asimov.screens.main.TripSummaryScreen;
import com.elrelia.mobile.asimov.screens.main.TripsDutyStateManagementScreen;
import com.elrelia.mobile.asimov.screens.main.TripsExpenseReportScreen;
import com.elrelia.mobile.asimov.screens.main.dvir.DvirScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Direction;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.HistoryRewriter;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.NavigationType;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;

import java.util.Deque;
import java.util.Iterator;

/**
 * Keeps no screen state of its own; every lookup reads the navigator's current back stack, so the
 * same call can return a reused screen at one time and a new one at another.
 */
public class NavHelper
{

    /**
     * Supplies the back stack that both public lookup methods search; it is null until
     * setNavigator is called.
     */
    private Navigator navigator;

    /**
     * Source of the current driver's info, read only when a dashboard, live fleet or trip history
     * screen needs a default bundle.
     */
    private Dal dal;

    /**
     * Read only for the OU info used in the default dashboard bundle.
     */
    private Persistence persistence;

    /**
     * Only stores the two data sources; nothing is read from them until a default bundle is built.
     */
    public NavHelper(Dal dal, Persistence persistence)
    {
        this.dal = dal;
        this.persistence = persistence;
    }


    /**
     * Must run before getScreenByClassTagName or doScreenChangeIntoBackStackRoot, which both
     * dereference the navigator without a check; a later call replaces the navigator for all
     * following lookups.
     */
    public void setNavigator(final Navigator navigator)
    {
        this.navigator = navigator;
    }


    /**
     * A non-null bundle is passed through unchanged; null is replaced by a bundle built from the
     * driver's user id and full name plus the OU id from persistence.
     */
    private void setLocalDashboardArguments(LocalUserDashboardScreen screen, DashboardArgumentsBundle dashboardBundle)
    {
        if (dashboardBundle != null)
        {
            screen.setArgumentBundle(dashboardBundle);
        }
        else
        {
            // Neither getDriverInfo() nor getOuInfo() is null-checked here, unlike the trip
            // history default, so both must be available whenever a dashboard is set up without a
            // bundle.
            DashboardArgumentsBundle localDashboardArgumentsBundle =
                    new DashboardArgumentsBundle(dal.getDriverInfo().realmGet$userId(),
                            persistence.getOuInfo().realmGet$ouId(), dal.getDriverInfo().getFullName());
            screen.setArgumentBundle(localDashboardArgumentsBundle);
        }
    }

    /**
     * Forwards to the private setter; the HistoryRewriter in doScreenChangeIntoBackStackRoot calls
     * it with NavHelper.this, and being package-private static it is also reachable from the rest
     * of this package.
     */
    static void applyLocalDashboardArguments(NavHelper navHelper, LocalUserDashboardScreen localUserDashboardScreen, DashboardArgumentsBundle dataPacket)
    {
        navHelper.setLocalDashboardArguments(localUserDashboardScreen, dataPacket);
    }

    /**
     * Null gets a default bundle of 0, the driver's user type and null, so a live fleet screen
     * built by getScreenByClassTagName is never left without a bundle; getDriverInfo() is
     * dereferenced here without a check.
     */
    private void setLiveFleetArguments(LiveFleetScreen screen, LiveFleetArgumentsBundle liveFleetBundle)
    {
        if (liveFleetBundle != null)
            screen.setArgumentBundle(liveFleetBundle);
        else
        {
            LiveFleetArgumentsBundle liveFleetArgumentsBundle = new LiveFleetArgumentsBundle(0,
                    dal.getDriverInfo().getUserType(), null);
            screen.setArgumentBundle(liveFleetArgumentsBundle);
        }
    }

    /**
     * Rejects null with IllegalArgumentException naming the screen class. getScreenByClassTagName
     * passes dataPacket to this setter even when it is null for a new screen, so requesting a new
     * SpeedCorrectionScreen without a bundle throws out of that method instead of returning null;
     * the other rejecting setters behave the same way.
     */
    private void setSpeedCorrectionArguments(SpeedCorrectionScreen screen, SpeedCorrectionArgumentsBundle speedCorrectionArgumentsBundle)
    {

        if (speedCorrectionArgumentsBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + screen.getClass().getName() + ".");

        screen.setArgumentsBundle(speedCorrectionArgumentsBundle);

    }

    /**
     * Builds each field of the default separately. userId falls back to -1 and the name to "Drive
     * Safe" whenever driver info or that field is null. For example, driver info with a null user
     * id and full name "A B" yields (-1, "A B"), and no driver info at all yields (-1, "Drive
     * Safe").
     */
    private void setTripHistoryArguments(LocalTripHistoryScreen screen, TripHistoryArgumentsBundle argumentsBundle)
    {
        if (argumentsBundle != null)
            screen.setArgumentBundle(argumentsBundle);
        else
        {
            DriverInfo driverInfo = dal.getDriverInfo();
            int userId = -1;
            String driverFullName = "Drive Safe";
            if (driverInfo != null)
            {
                // realmGet$userId() is compared with null, so it returns a boxed value; checking
                // first keeps the assignment to the int from unboxing a null and throwing.
                if (driverInfo.realmGet$userId() != null) userId = driverInfo.realmGet$userId();
                if (driverInfo.getFullName() != null) driverFullName = driverInfo.getFullName();
            }
            TripHistoryArgumentsBundle tripHistoryArgumentsBundle = new TripHistoryArgumentsBundle(userId, driverFullName);
            screen.setArgumentBundle(tripHistoryArgumentsBundle);
        }
    }

    /**
     * Same null rule as the speed correction setter: getScreenByClassTagName cannot create an
     * OthersContainerScreen without a bundle.
     */
    private void setOthersContainerArguments(OthersContainerScreen screen, OthersContainerScreenArgumentBundle othersContainerArgumentsBundle)
    {
        if (othersContainerArgumentsBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + screen.getClass().getName() + ".");

        screen.setArgumentBundle(othersContainerArgumentsBundle);

    }

    /**
     * Takes the same OthersContainerScreenArgumentBundle type as the OthersContainerScreen setter,
     * applies it to OthersContainerScreenB and rejects null in the same way.
     */
    private void setOthersContainerBArguments(OthersContainerScreenB screen,
                                              OthersContainerScreenArgumentBundle othersContainerArgumentsBundle)
    {
        if (othersContainerArgumentsBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + screen.getClass().getName() + ".");

        screen.setArgumentBundle(othersContainerArgumentsBundle);

    }

    /**
     * Trip summary has no default bundle, so null is rejected.
     */
    private void setTripSummaryArguments(TripSummaryScreen screen, TripSummaryArgumentsBundle tripSummaryArgumentsBundle)
    {
        if (tripSummaryArgumentsBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + screen.getClass().getName() + ".");

        screen.setArgumentBundle(tripSummaryArgumentsBundle);
    }

    /**
     * The event details screen takes a TripEventsMapArgumentsBundle. Any other packet type fails
     * the cast in getScreenByClassTagName with ClassCastException before this method runs.
     */
    private void setTripSummaryEventDetailsArguments(TripSummaryEventDetailsScreen screen, TripEventsMapArgumentsBundle tripEventsMapArgumentsBundle)
    {
        if (tripEventsMapArgumentsBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + screen.getClass().getName() + ".");

        screen.setArgumentBundle(tripEventsMapArgumentsBundle);
    }

    /**
     * Null is ignored rather than rejected, leaving the screen's arguments untouched; note the
     * setter here is setSettingsArgumentsBundle, not setArgumentBundle.
     */
    private void setSettingsScreenArgumentsBundle(SettingsScreen screen, SettingsArgumentsBundle settingsArgumentsBundle)
    {
        if (settingsArgumentsBundle != null)
            screen.setSettingsArgumentsBundle(settingsArgumentsBundle);
    }

    /**
     * Rejects null. Only the TermsScreen from screens.main reaches this setter, never the
     * TermsScreen in the screens package.
     */
    private void setTermsScreenUpdateArguments(TermsScreen tempTermsScreen, TermsScreenUpdateBundle bundle)
    {
        if (bundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + tempTermsScreen.getClass().getName() + ".");

        tempTermsScreen.setArgumentsBundle(bundle);
    }

    /**
     * Search has no default bundle, so null is rejected.
     */
    private void setSearchScreenArguments(SearchScreen searchScreen, SearchArgumentsBundle searchArgumentsBundle)
    {
        if (searchArgumentsBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + searchScreen.getClass().getName() + ".");

        searchScreen.setArgumentBundle(searchArgumentsBundle);
    }

    /**
     * The scoreboards container is matched by a ScreensType tag in both lookup paths and rejects a
     * null bundle.
     */
    private void setScoreBoardContainerArguments(ScoreBoardsContainerScreen scoreBoardsContainerScreen, ScoreboardsContainerBundle scoreBoardsContainerBundle)
    {
        if (scoreBoardsContainerBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + scoreBoardsContainerScreen.getClass().getName() + ".");

        scoreBoardsContainerScreen.setArgumentsBundle(scoreBoardsContainerBundle);
    }

    /**
     * The teams board has no default, so a new one cannot be built without a bundle.
     */
    private void setTeamsBoardScreenArgumentBundle(TeamsBoardScreen teamsBoardScreen, TeamsBoardArgumentBundle teamsBoardArgumentBundle)
    {

        if (teamsBoardArgumentBundle == null)
            throw new IllegalArgumentException("Bundle cannot be null when launching " + teamsBoardScreen.getClass().getName() + ".");

        teamsBoardScreen.setArgumentBundle(teamsBoardArgumentBundle);
    }

    /**
     * Null is ignored, so a contact us screen can be built and returned with no bundle.
     */
    private void setContactUsArguments(ContactUsScreen screen, ContactUsArgumentsBundle bundle)
    {
        if (bundle != null)
            screen.setArgumentBundle(bundle);
    }

    /**
     * Null is ignored, as with the contact us screen.
     */
    private void setNotificationCenterScreenArguments(NotificationCenterScreen screen, NotificationCenterArgumentBundle notificationCenterArgumentBundle)
    {
        if (notificationCenterArgumentBundle != null)
            screen.setArgumentBundle(notificationCenterArgumentBundle);
    }

    /**
     * Ignores null; it is called directly by getScreenByClassTagName and through
     * applyDriverWelcomeArguments by the history rewriter.
     */
    private void setDigitalEdgeDriverWelcomeScreenBundle(DriverWelcomeScreen screen, DriverWelcomeScreenBundle bundle)
    {
        if (bundle != null)
        {
            screen.setArgumentBundle(bundle);
        }
    }

    /**
     * Bridge used by the history rewriter with NavHelper.this as navHelper; a null packet leaves
     * the new welcome screen without a bundle.
     */
    static void applyDriverWelcomeArguments(NavHelper navHelper, DriverWelcomeScreen screen, DriverWelcomeScreenBundle dataPacket)
    {
        navHelper.setDigitalEdgeDriverWelcomeScreenBundle(screen,dataPacket);
    }

    /**
     * @param screenDestination A class, can be fully qualified name
     */
    public Screen getScreenByClassTagName(String screenDestination, Object dataPacket)
    {
        // Stays null if the name cannot be loaded, or if nothing on the stack matches and no
        // creation branch below recognizes the class; callers must handle a null result.
        Screen foundScreen = null;

        try
        {
            // Class.forName needs a fully qualified name, and an unknown one throws
            // ClassNotFoundException, which is logged below. Every branch compares getName() of
            // this class with a CLASS_TAG or ScreensType tag, so a tag matches only when it equals
            // that full name exactly.
            Class requestedScreenClass = Class.forName(screenDestination);

            // isInstance also accepts subclasses, so a stacked instance of a subclass can be
            // reused; iterating only reads the stack and does not change it.
            for (Screen singleScreen : navigator.getBackStack())
                if (requestedScreenClass.isInstance(singleScreen))
                {
                    foundScreen = singleScreen;

                    // With no packet, a reused screen keeps its current arguments, and no setter
                    // is called, so neither defaults nor null rejection apply here. With a packet,
                    // each branch casts it to that screen's bundle type, and a packet of another
                    // type throws an uncaught ClassCastException.
                    if(dataPacket != null)
                    {
                        // We are getting DashboardScreen
                        if (requestedScreenClass.getName().equals(LocalUserDashboardScreen.CLASS_TAG))
                            setLocalDashboardArguments((LocalUserDashboardScreen) foundScreen, (DashboardArgumentsBundle) dataPacket);
                            // We are getting LiveFleet screen
                        else if (requestedScreenClass.getName().equals(LiveFleetScreen.CLASS_TAG))
                            setLiveFleetArguments((LiveFleetScreen) foundScreen, (LiveFleetArgumentsBundle) dataPacket);
                            //We are getting Trip History Screen
                        else if (requestedScreenClass.getName().equals(LocalTripHistoryScreen.CLASS_TAG))
                            setTripHistoryArguments((LocalTripHistoryScreen) foundScreen, (TripHistoryArgumentsBundle) dataPacket);
                            // We are getting Others Screen
                        else if (requestedScreenClass.getName().equals(OthersContainerScreen.CLASS_TAG))
                            setOthersContainerArguments((OthersContainerScreen) foundScreen, (OthersContainerScreenArgumentBundle) dataPacket);
                            //We are getting Trip Summary Screen
                        else if (requestedScreenClass.getName().equals(TripSummaryScreen.CLASS_TAG))
                            setTripSummaryArguments((TripSummaryScreen) foundScreen, (TripSummaryArgumentsBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(TripSummaryEventDetailsScreen.CLASS_TAG))
                            setTripSummaryEventDetailsArguments((TripSummaryEventDetailsScreen) foundScreen, (TripEventsMapArgumentsBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(SettingsScreen.CLASS_TAG))
                            setSettingsScreenArgumentsBundle((SettingsScreen) foundScreen, (SettingsArgumentsBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(SearchScreen.CLASS_TAG))
                            setSearchScreenArguments((SearchScreen) foundScreen, (SearchArgumentsBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(NotificationCenterScreen.CLASS_TAG))
                            setNotificationCenterScreenArguments((NotificationCenterScreen) foundScreen, (NotificationCenterArgumentBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(ContactUsScreen.CLASS_TAG))
                            setContactUsArguments((ContactUsScreen) foundScreen, (ContactUsArgumentsBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(ScreensType.ScoreBoardsContainer.getClassTag()))
                            setScoreBoardContainerArguments((ScoreBoardsContainerScreen) foundScreen, (ScoreboardsContainerBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(TermsScreen.CLASS_TAG))
                            setTermsScreenUpdateArguments((TermsScreen) foundScreen, (TermsScreenUpdateBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(ScreensType.SpeedCorrection.getClassTag()))
                            setSpeedCorrectionArguments((SpeedCorrectionScreen) foundScreen, (SpeedCorrectionArgumentsBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(ScreensType.OthersContainerB.getClassTag()))
                            setOthersContainerBArguments((OthersContainerScreenB) foundScreen, (OthersContainerScreenArgumentBundle) dataPacket);
                        else if (requestedScreenClass.getName().equals(ScreensType.TeamsBoard.getClassTag()))
                            setTeamsBoardScreenArgumentBundle((TeamsBoardScreen) foundScreen, (TeamsBoardArgumentBundle) dataPacket);
                        else if(requestedScreenClass.getName().equals(ScreensType.DigitalEdgeDriverWelcomeScreen.getClassTag()))
                            setDigitalEdgeDriverWelcomeScreenBundle((DriverWelcomeScreen) foundScreen,(DriverWelcomeScreenBundle) dataPacket);
                        else if(requestedScreenClass.getName().equals(ScreensType.HardwareIssues.getClassTag()))
                        {

                        }
                    }

                    // Stops at the first match, so at most one screen is updated even when several
                    // instances of the class are stacked.
                    break;
                }

            // Creation path, run only when nothing on the stack matched. The first equal tag wins,
            // and the new screen is returned without being pushed. dataPacket is passed on even
            // when null, so screens with defaults get one and screens whose setter rejects null
            // make this method throw.
            if (foundScreen == null)
            {
                // We are getting DashboardScreen
                if (requestedScreenClass.getName().equals(LocalUserDashboardScreen.CLASS_TAG))
                {
                    // Screens whose constructors take ScreenDependencyFactory.get() receive it
                    // here; several branches below build their screens with no arguments.
                    foundScreen = new LocalUserDashboardScreen(ScreenDependencyFactory.get());                  //TODO: Is it correct?
                    // With a null packet this builds the default dashboard bundle, which reads
                    // driver and OU info.
                    setLocalDashboardArguments((LocalUserDashboardScreen) foundScreen, (DashboardArgumentsBundle) dataPacket);
                }

                else if (requestedScreenClass.getName().equals(LocalUserDashboardScreenB.CLASS_TAG))
                    foundScreen = new LocalUserDashboardScreenB();
                    // We are getting LiveFleet screen
                else if (requestedScreenClass.getName().equals(LiveFleetScreen.CLASS_TAG))
                {
                    // Unlike LocalUserDashboardScreenB above, which gets no bundle, live fleet
                    // always gets one here, the default one when dataPacket is null.
                    foundScreen = new LiveFleetScreen(ScreenDependencyFactory.get());
                    setLiveFleetArguments((LiveFleetScreen) foundScreen, (LiveFleetArgumentsBundle) dataPacket);
                }
                // We are getting scoreboard screen
                else if (requestedScreenClass.getName().equals(ScoreboardScreen.CLASS_TAG))
                    foundScreen = new ScoreboardScreen();
                    //We are getting Trip History Screen
                else if (requestedScreenClass.getName().equals(LocalTripHistoryScreen.CLASS_TAG))
                {
                    foundScreen = new LocalTripHistoryScreen(ScreenDependencyFactory.get());
                    // A null packet gives the fallback bundle using -1 and "Drive Safe" for any
                    // missing driver data.
                    setTripHistoryArguments((LocalTripHistoryScreen) foundScreen, (TripHistoryArgumentsBundle) dataPacket);
                }
                // We are getting Others Screen
                else if (requestedScreenClass.getName().equals(OthersContainerScreen.CLASS_TAG))
                {
                    foundScreen = new OthersContainerScreen();
                    // Throws IllegalArgumentException from the setter when dataPacket is null.
                    setOthersContainerArguments((OthersContainerScreen) foundScreen, (OthersContainerScreenArgumentBundle) dataPacket);
                }
                //We are getting Trip Summary Screen
                else if (requestedScreenClass.getName().equals(TripSummaryScreen.CLASS_TAG))
                {
                    // Trip summary and event details both need a packet; neither has a default.
                    foundScreen = new TripSummaryScreen();
                    setTripSummaryArguments((TripSummaryScreen) foundScreen, (TripSummaryArgumentsBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(TripSummaryEventDetailsScreen.CLASS_TAG))
                {
                    foundScreen = new TripSummaryEventDetailsScreen();
                    setTripSummaryEventDetailsArguments((TripSummaryEventDetailsScreen) foundScreen, (TripEventsMapArgumentsBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(SettingsScreen.CLASS_TAG))
                {
                    foundScreen = new SettingsScreen(ScreenDependencyFactory.get());
                    // A null packet is accepted, and the settings screen is returned without a
                    // bundle.
                    setSettingsScreenArgumentsBundle((SettingsScreen) foundScreen, (SettingsArgumentsBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(ContactUsScreen.CLASS_TAG))
                {
                    foundScreen = new ContactUsScreen(ScreenDependencyFactory.get());
                    // Contact us likewise accepts a null packet.
                    setContactUsArguments((ContactUsScreen)foundScreen,(ContactUsArgumentsBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(ChangePasswordScreen.CLASS_TAG))
                    foundScreen = new ChangePasswordScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(DevelopersScreen.CLASS_TAG))
                    foundScreen = new DevelopersScreen();

                else if (requestedScreenClass.getName().equals(DrivingScreen.CLASS_TAG))
                    foundScreen = new DrivingScreen();

                else if (requestedScreenClass.getName().equals(DrivingScreenB.CLASS_TAG))
                    foundScreen = new DrivingScreenB();

                else if (requestedScreenClass.getName().equals(DrivingScreenC.CLASS_TAG))
                    foundScreen = new DrivingScreenC();

                else if (requestedScreenClass.getName().equals(SearchScreen.CLASS_TAG))
                {
                    foundScreen = new SearchScreen();
                    // Search needs a packet and throws without one.
                    setSearchScreenArguments(( SearchScreen ) foundScreen,(SearchArgumentsBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(NotificationCenterScreen.CLASS_TAG))
                {
                    foundScreen =new NotificationCenterScreen(ScreenDependencyFactory.get());
                    // Notification center accepts a null packet.
                    setNotificationCenterScreenArguments((NotificationCenterScreen)foundScreen, (NotificationCenterArgumentBundle) dataPacket);
                }

                else if (requestedScreenClass.getName().equals(ScreensType.Rankboard.getClassTag()))
                    foundScreen = new RankboardScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(ScreensType.LocationMap.getClassTag()))
                    foundScreen = new LocationMapScreen();

                else if (requestedScreenClass.getName().equals(ScreensType.ScoreBoardsContainer.getClassTag()))
                {
                    // This branch and the speed correction branch are matched by ScreensType tags
                    // rather than class constants, and both need a packet.
                    foundScreen = new ScoreBoardsContainerScreen(ScreenDependencyFactory.get());
                    setScoreBoardContainerArguments((ScoreBoardsContainerScreen)foundScreen,(ScoreboardsContainerBundle)dataPacket);
                }

                else if (requestedScreenClass.getName().equals(ScreensType.SpeedCorrection.getClassTag()))
                {
                    foundScreen = new SpeedCorrectionScreen(ScreenDependencyFactory.get());
                    setSpeedCorrectionArguments((SpeedCorrectionScreen)foundScreen,(SpeedCorrectionArgumentsBundle)dataPacket);
                }
                else if (requestedScreenClass.getName().equals(ScreensType.GeneralMapView.getClassTag()))
                    foundScreen = new GeneralMapViewScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(ScreensType.TripsExpensesReport.getClassTag()))
                    foundScreen = new TripsExpenseReportScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(ScreensType.DOWSettigns.getClassTag()))
                    foundScreen = new DOWSettingsScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(CreateLandmarkScreen.CLASS_TAG))
                    foundScreen = new CreateLandmarkScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(TripsDutyStateManagementScreen.CLASS_TAG))
                    foundScreen = new TripsDutyStateManagementScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(LiveFleetFilterScreen.CLASS_TAG))
                    foundScreen = new LiveFleetFilterScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(SafeJourneyScreen.CLASS_TAG))
                    foundScreen = new SafeJourneyScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(DvirScreen.CLASS_TAG))
                    foundScreen = new DvirScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(TermsScreen.CLASS_TAG))
                {
                    // This is the TermsScreen from screens.main; the screens-package TermsScreen
                    // further down is a separate class, built without any bundle.
                    foundScreen = new TermsScreen(ScreenDependencyFactory.get());
                    setTermsScreenUpdateArguments((TermsScreen) foundScreen, (TermsScreenUpdateBundle) dataPacket);
                }

                else if (requestedScreenClass.getName().equals(OthersContainerScreenB.CLASS_TAG))
                {
                    // Uses the same bundle type as OthersContainerScreen and likewise rejects
                    // null.
                    foundScreen = new OthersContainerScreenB();
                    setOthersContainerBArguments((OthersContainerScreenB) foundScreen, (OthersContainerScreenArgumentBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(TeamsBoardScreen.CLASS_TAG))
                {
                    foundScreen = new TeamsBoardScreen();
                    // Teams board needs a packet and throws without one.
                    setTeamsBoardScreenArgumentBundle((TeamsBoardScreen) foundScreen, (TeamsBoardArgumentBundle) dataPacket);
                }
                else if (requestedScreenClass.getName().equals(DriverWelcomeScreen.CLASS_TAG))
                {
                    foundScreen = new DriverWelcomeScreen();
                    // The welcome screen accepts a null packet and is then returned without a
                    // bundle.
                    setDigitalEdgeDriverWelcomeScreenBundle((DriverWelcomeScreen) foundScreen, (DriverWelcomeScreenBundle)dataPacket);
                }
                else if (requestedScreenClass.getName().equals(DriverAssociationScreen.CLASS_TAG))
                    foundScreen = new DriverAssociationScreen();

                else if (requestedScreenClass.getName().equals(CradleCalibrationScreen.CLASS_TAG))
                    foundScreen = new CradleCalibrationScreen();

                else if (requestedScreenClass.getName().equals(SplashScreen.CLASS_TAG))
                    foundScreen = new SplashScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(LoginScreen.CLASS_TAG))
                    foundScreen = new LoginScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(com.elrelia.mobile.asimov.screens.TermsScreen.CLASS_TAG))
                    foundScreen = new com.elrelia.mobile.asimov.screens.TermsScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(com.elrelia.mobile.asimov.screens.ChangePasswordScreen.CLASS_TAG))
                    foundScreen = new com.elrelia.mobile.asimov.screens.ChangePasswordScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(OnBoardingScreen.CLASS_TAG))
                    foundScreen = new OnBoardingScreen(ScreenDependencyFactory.get());

                else if (requestedScreenClass.getName().equals(HardwareIssuesScreen.CLASS_TAG))
                    foundScreen = new HardwareIssuesScreen();
            }
        }
        catch (ClassNotFoundException e)
        {
            // Only ClassNotFoundException is caught; IllegalArgumentException from the setters and
            // ClassCastException from a wrong packet type propagate to the caller.
            Logger.log("NavHelper", "Failed to get class by class String name: " + e.getMessage(), Logger.ERROR);
        }

        return foundScreen;

    }

    /**
     * Makes the requested screen the only back stack entry. It reuses the first stacked instance
     * of the class or creates one for a small set of classes, then hands the rewrite to
     * navigator.navigate as a GO navigation in the given direction.
     */
    public void doScreenChangeIntoBackStackRoot(Direction direction, String activityClassName, Object dataPacket)
    {
        // Assigned exactly once so the anonymous HistoryRewriter can capture it; a second
        // assignment would stop it being effectively final and would not compile.
        Class screenClassWeWant;

        try
        {
            // Any exception from loading ends the call without navigating, not only
            // ClassNotFoundException, so the back stack stays as it was.
            screenClassWeWant = Class.forName(activityClassName);
        }
        catch(Exception exception)
        {
            Logger.log("NavHelper", "Failed to retrieve class name for provided Screen object");
            return;
        }
        // The rewriter receives the back stack deque and edits it in place; the search and
        // creation below happen only when the navigator invokes rewriteHistory.
        navigator.navigate(new HistoryRewriter()
        {
            @Override
            public void rewriteHistory(Deque<Screen> backstack)
            {

                // Null until a stacked match or a creation branch sets it.
                Screen screenToSetOnTop = null;

                // The first match wins, and isInstance lets a subclass instance qualify. A reused
                // screen keeps its own arguments, and dataPacket is not applied to it.
                for (Screen someScreen : backstack)
                {
                    if (screenClassWeWant.isInstance(someScreen))
                    {
                        screenToSetOnTop = someScreen;
                        break;
                    }
                }
                // Only six classes can be created here, fewer than getScreenByClassTagName
                // handles; any other class not already stacked leaves screenToSetOnTop null when
                // it is added below.
                if (screenToSetOnTop == null)
                {
                    if(screenClassWeWant.getName().equals(LocalUserDashboardScreen.CLASS_TAG))
                    {
                        // Goes through applyLocalDashboardArguments, so a null packet still gets
                        // the default dashboard bundle.
                        screenToSetOnTop = new LocalUserDashboardScreen(ScreenDependencyFactory.get());                  //TODO: Is it correct?
                        applyLocalDashboardArguments(NavHelper.this, (LocalUserDashboardScreen) screenToSetOnTop, (DashboardArgumentsBundle) dataPacket);
                    }

                    else if(screenClassWeWant.getName().equalsIgnoreCase(LocalUserDashboardScreenB.CLASS_TAG)) {
                        // Matched with equalsIgnoreCase, unlike the exact comparisons in the other
                        // branches; it gets no bundle.
                        screenToSetOnTop = new LocalUserDashboardScreenB();
                    }

                    else if(screenClassWeWant.getName().equals(SplashScreen.CLASS_TAG))
                    {
                        // Built with no bundle even when dataPacket is set.
                        screenToSetOnTop = new SplashScreen(ScreenDependencyFactory.get());
                    }

                    else if(screenClassWeWant.getName().equals(LocationMapScreen.CLASS_TAG))
                    {
                        screenToSetOnTop = new LocationMapScreen();
                    }

                    else if(screenClassWeWant.getName().equals(LiveFleetScreen.CLASS_TAG))
                    {
                        // No setLiveFleetArguments call here, so this live fleet screen gets no
                        // bundle, not even the default that getScreenByClassTagName would build.
                        screenToSetOnTop = new LiveFleetScreen(ScreenDependencyFactory.get());
                    }

                    else if (screenClassWeWant.getName().equals(DriverWelcomeScreen.CLASS_TAG))
                    {
                        screenToSetOnTop = new DriverWelcomeScreen();
                        // A null packet leaves the welcome screen without a bundle.
                        applyDriverWelcomeArguments(NavHelper.this,(DriverWelcomeScreen) screenToSetOnTop, (DriverWelcomeScreenBundle)dataPacket);
                    }
                }
                // Clearing before adding drops every other screen, and the chosen one is added
                // back as the only entry. For example, a stack holding a splash screen, a
                // dashboard and a settings screen, rewritten for the dashboard class, ends up as
                // just that same dashboard instance.
                backstack.clear();
                backstack.add(screenToSetOnTop);
            }
        }, NavigationType.GO, direction);


    }
}
