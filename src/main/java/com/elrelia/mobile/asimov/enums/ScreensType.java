/*
 * Maps each screen type to a screen class's CLASS_TAG. getOrdinalByScreen finds the first constant
 * whose tag equals a screen's tag. getNavigationDirection compares the ordinals of two screens, so
 * the declaration order below decides whether a transition counts as forward or backward. Each
 * constant can also carry a mutable payload through setBundle.
 */
package com.elrelia.mobile.asimov.enums;

import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.CradleCalibrationScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverWelcomeScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.HardwareIssuesScreen;
import com.elrelia.mobile.asimov.screens.main.ContactUsScreen;
import com.elrelia.mobile.asimov.screens.main.CreateLandmarkScreen;
import com.elrelia.mobile.asimov.screens.main.DOWSettingsScreen;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenB;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenC;
import com.elrelia.mobile.asimov.screens.main.GeneralMapViewScreen;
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
import com.elrelia.mobile.asimov.screens.main.SettingsScreen;
import com.elrelia.mobile.asimov.screens.main.SpeedCorrectionScreen;
import com.elrelia.mobile.asimov.screens.main.TeamsBoardScreen;
import com.elrelia.mobile.asimov.screens.main.TripsDutyStateManagementScreen;
import com.elrelia.mobile.asimov.screens.main.TripsExpenseReportScreen;
import com.elrelia.mobile.asimov.screens.main.dvir.DvirScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Direction;

public enum ScreensType {

    /**
     * Order matters: the ordinals drive getNavigationDirection, so moving or inserting a constant
     * changes the direction of every transition that involves the screens it shifts.
     */
    LocalUserDashboard(LocalUserDashboardScreen.CLASS_TAG),
    LocalUserDashboardB(LocalUserDashboardScreenB.CLASS_TAG),
    LocalTripHistory(LocalTripHistoryScreen.CLASS_TAG),
    ScoreBoardsContainer(ScoreBoardsContainerScreen.CLASS_TAG),
    LiveMap(LiveFleetScreen.CLASS_TAG),
    NotificationCenter(NotificationCenterScreen.CLASS_TAG),
    LocationMap(LocationMapScreen.CLASS_TAG),
    Settings(SettingsScreen.CLASS_TAG),
    OtherContainer(OthersContainerScreen.CLASS_TAG),
    ContactUs(ContactUsScreen.CLASS_TAG),


    ScoreBoard(ScoreboardScreen.CLASS_TAG),
    Rankboard(RankboardScreen.CLASS_TAG),
    SpeedCorrection(SpeedCorrectionScreen.CLASS_TAG),
    GeneralMapView(GeneralMapViewScreen.CLASS_TAG),
    TripsExpensesReport(TripsExpenseReportScreen.CLASS_TAG),
    DOWSettigns(DOWSettingsScreen.CLASS_TAG),
    CreateLandmark(CreateLandmarkScreen.CLASS_TAG),
    DutyStateManagement(TripsDutyStateManagementScreen.CLASS_TAG),
    /**
     * This uses the same tag as LiveMap. Lookup returns the first match, so a LiveFleetScreen
     * always resolves to LiveMap's ordinal 4, never 18.
     */
    LiveFleetFilter(LiveFleetScreen.CLASS_TAG),
    SafeJourney(SafeJourneyScreen.CLASS_TAG),
    DVIR(DvirScreen.CLASS_TAG),

    Driving(DrivingScreen.CLASS_TAG),
    OthersContainerB(OthersContainerScreenB.CLASS_TAG),
    TeamsBoard(TeamsBoardScreen.CLASS_TAG),
    DrivingB(DrivingScreenB.CLASS_TAG),
    DigitalEdgeDriverWelcomeScreen(DriverWelcomeScreen.CLASS_TAG),
    Developers(DevelopersScreen.CLASS_TAG),
    CradleCalibration(CradleCalibrationScreen.CLASS_TAG),
    DriverAssociation(DriverAssociationScreen.CLASS_TAG),
    DrivingC(DrivingScreenC.CLASS_TAG),
    HardwareIssues(HardwareIssuesScreen.CLASS_TAG);

    // ------------------ Fields region  ------------------

    /**
     * Hint: Try to use {@link Bundle} if possible instead of object
     */
    private Object bundle;
    /**
     * Compared by equals with GRBaseScreen.getClassTag() to identify a screen.
     */
    private String classTag;

    // ------------------ Ctor region  ------------------
    ScreensType(String classTag) {
        this.classTag = classTag;
    }

    // ------------------ Methods region  ------------------
    public static int getOrdinalByScreen(GRBaseScreen screen) {
        // A null screen throws NullPointerException here.
        String screenClassTag = screen.getClassTag();

        for (ScreensType screenType : ScreensType.values()) {
            if (screenType.getClassTag().equals(screenClassTag)) {
                return screenType.ordinal();
            }
        }

        // A screen with no constant gets -1, which is lower than every known ordinal.
        return -1;
    }

    public static Direction getNavigationDirection(GRBaseScreen from, GRBaseScreen to) {
        int fromOrdinal = ScreensType.getOrdinalByScreen(from);
        int toOrdinal = ScreensType.getOrdinalByScreen(to);

        // Example: going from Settings (7) to LocalTripHistory (2) is BACKWARD. Equal ordinals,
        // such as the same screen or two unknown screens, give FORWARD. An unknown source (-1)
        // always goes FORWARD, and an unknown target is BACKWARD from any known screen.
        return fromOrdinal > toOrdinal ? Direction.BACKWARD : Direction.FORWARD;
    }

    public Object getBundle() {
        return bundle;
    }

    public String getClassTag() {
        return classTag;
    }

    /**
     * The payload lives on the shared constant, so all users see it until it is overwritten.
     * Returns this for chaining.
     */
    public ScreensType setBundle(Object bundle) {
        this.bundle = bundle;
        return this;
    }
}
