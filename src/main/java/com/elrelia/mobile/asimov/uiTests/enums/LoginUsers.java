/*
 * Fixed set of login accounts for the UI tests. Each constant pairs a user name with a dashboard
 * header title, account initials and an account full name. getByUserName maps a user name back to
 * its constant. Two mutable flags, hasSessionData and shouldChangePassword, live on the constants
 * themselves, so a value set during one test stays visible to every later caller in the same
 * process until it is set again. setHasSessionData also copies its flag into the DriverInfo held
 * by Dal.
 */
package com.elrelia.mobile.asimov.uiTests.enums;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;

public enum LoginUsers {
    /**
     * Constructor arguments are, in order: user name, dashboard header title, account initials and
     * account full name. Some constants share a user name (driverwnp, qlbeacon), so getByUserName
     * cannot tell those pairs apart.
     */
    DemoDriver("demodriver", "Hi Demo", "DD", "Demo Driver"),
    DemoDriverChangePassword("ddcp", "Hi Demo", "DD", "Demo Driver"),
    DemoDriverHasSessionData("ddhsd", "Hi Demo", "DD", "Demo Driver"),
    DemoDriverNoExpenseReport("ddner", "Hi Demo", "DD", "Demo Driver"),
    DemoDriverTripWithNoEvents("ddne", "Hi Demo", "DD", "Demo Driver"),
    VideoEvents("ddve", "Hi Video Events", "DD", "Demo Driver VE"),
    DemoDriverWithNoGeofence("ddwngdrive", "Hi Demo", "DD", "Demo Driver"),
    DowDemoDriverUser("dddu", "Hi dowDemo", "DD", "DowDemo Driver"),
    DriverWithNoPassenger("DriverWithNoPassenger", "Hi Demo", "DD", "Demo Driver"),
    DriverWithNoOffDuty("DriverWithNoOffDuty", "Hi Demo", "DD", "Demo Driver"),
    DriverWithOnlyOnDuty("DriverWithOnlyOnDuty", "Hi Demo", "DD", "Demo Driver"),
    DriverWithOnDutyAndPersonal("DriverWithOnDutyAndPersonal", "Hi Demo", "DD", "Demo Driver"),
    DriverWithOnDutyAndPassenger("DriverWithOnDutyAndPassenger", "Hi Demo", "DD", "Demo Driver"),
    DriverWithOnDutyAndOffDuty("DriverWithOnDutyAndOffDuty", "Hi Demo", "DD", "Demo Driver"),
    DriverWithDutyAddOnButNoElements("DriverWithDutyAddOnButNoElements", "Hi Demo", "DD", "Demo Driver"),
    DriverWithNoPersonal("driverwnp", "Hi Drivernp", "DD", "Drivernp Driver"),
    DriverWithNoPersonal2("driverwnp", "Hi Drivernp", "DD", "Drivernp Driver"),
    DriverWithNoDuty("driverwnd", "Hi Drivernd", "DD", "Drivernd Driver"),
    DriverBp("driverbp", "Hi Driverbp", "DD", "Driverbp Driver"),
    DriverManagerNoTrips("dmnt", "Hi Drivermnt", "DD", "Drivermnt Driver"),
    DriverManagerNoTripsForDriver("dmntfd", "Hi Drivermntfd", "DD", "Drivermntfd Driver"),
    ManagerNoTripsForOu("mntfo", "Hi Managerntfo", "MM", "Managerntfo Manager"),
    DriverNoTrips("dnt", "Hi Drivernt", "DD", "Drivernt Driver"),
    DemoDriverManager("demodrivermanager", "Hi Demodm", "DD", "Demodm Drivermanager"),
    DriverManagerNoPersonal("dmnp", "Hi demodm", "DD", "Demodm Drivermanager"),
    DriverManagerNoDuty("dmnd", "Hi Demodm", "DD", "Demodm Drivermanager"),
    DemoManager("demomanager", "Hi Demom", "DM", "Demom Manager"),
    BeaconDriver("beacondriver", "Hi Beacon", "BD", "Beacon Driver"),
    BeaconDriver2("beacondriver2", "Hi Beacon", "BD", "Beacon Driver"),
    BeaconWithNoPersonal("bwnp", "Hi Beacon", "BD", "Beacon Driver"),
    BeaconWithNoDuty("bwnd", "Hi Beacon", "BD", "Beacon Driver"),
    BeaconDriverManager("bdm", "Hi Beacondm", "BD", "Beacondm Drivermanager"),
    BeaconDriverManager2("bdm2", "Hi Beacondm", "BD", "Beacondm Drivermanager"),
    BeaconDriverManagerWithNoPersonal("bdmwnp", "Hi Beacon", "BD", "Beacon Driver"),
    BeaconDriverManagerWithNoDuty("bdmwnd", "Hi Beacon", "BD", "Beacon Driver"),
    BeaconManager("beaconmanager", "Hi Beaconm", "BM", "Beaconm Manager"),
    V5Driver("v5driver", "Hi V5", "VD", "V5 Driver"),
    V5DriverManager("v5drivermanager", "Hi V5dm", "VD", "V5dm Drivermanager"),
    V5Manager("v5manager", "Hi V5m", "VM", "V5m Manager"),
    QlDemo("qldemo", "Hi Demoq", "DQ", "Demoq Ql"),
    QlBeacon("qlbeacon", "Hi beaconq","s","a"),
    QlBeacon2("qlbeacon", "Hi beaconq","s","a"),
    V5Ql("v5ql", "Hi V5ql", "s", "a"),
    DemoDriverWithExtendedDriverSafetyScore("demodrivere", "Hi Demodrivere", "s", "a"),
    DemoDriverManagerWithExtendedDriverSafetyScore("ddmweds", "Hi Demodrivermanagere", "s", "a"),
    DemoManagerWithExtendedDriverSafetyScore("dmweds", "Hi Demomanagere", "s", "a"),
    V5DriverWithExtendedDriverSafetyScore("vdweds", "Hi V5drivere", "s", "a"),
    V5DriverManagerWithExtendedDriverSafetyScore("vdmweds", "Hi V5drivermanagere", "s", "a"),
    V5ManagerWithExtendedDriverSafetyScore("vmweds", "Hi V5managere", "s", "a");


    /**
     * Assigned only by the constructor and never changed afterwards; getByUserName compares
     * against it.
     */
    private String userName;
    private String dashboardHeaderNameTitle;
    private String myAccountInitials;
    private String myAccountFullName;
    /**
     * Both flags start false for every constant and are not constructor parameters. They change
     * only through setHasSessionData and setShouldChangePassword.
     */
    private boolean hasSessionData;
    private boolean shouldChangePassword;

    LoginUsers(String userName, String dashboardHeaderNameTitle, String myAccountInitials, String myAccountFullName) {
        this.userName = userName;
        this.dashboardHeaderNameTitle = dashboardHeaderNameTitle;
        this.myAccountInitials = myAccountInitials;
        this.myAccountFullName = myAccountFullName;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals and returns the first
     * match. For the duplicated name driverwnp, DriverWithNoPersonal wins over
     * DriverWithNoPersonal2. An unknown name, or null, matches nothing and the method returns
     * null, so callers must check the result.
     */
    public static LoginUsers getByUserName(String userName) {
        for (LoginUsers user: LoginUsers.values()) {
            if (user.getUserName().equals(userName)) {
                return user;
            }
        }
        return null;
    }

    public String getDashboardHeaderNameTitle() {
        return dashboardHeaderNameTitle;
    }

    public String getMyAccountFullName() {
        return myAccountFullName;
    }

    public String getMyAccountInitials() {
        return myAccountInitials;
    }

    public String getUserName() {
        return userName;
    }

    public boolean hasSessionData() {
        return hasSessionData;
    }

    /**
     * Updates this constant's flag first, then mirrors it into the DriverInfo currently returned
     * by Dal. When getDriverInfo returns null, only the enum field changes.
     */
    public void setHasSessionData(boolean hasSessionData) {
        this.hasSessionData = hasSessionData;
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo != null) {
            driverInfo.realmSet$driverHasSessionData(hasSessionData);
        }
    }

    /**
     * Stores the flag on this constant only; unlike setHasSessionData, it writes no driver data.
     */
    public void setShouldChangePassword(boolean shouldChangePassword) {
        this.shouldChangePassword = shouldChangePassword;
    }

    public boolean shouldChangePassword() {
        return shouldChangePassword;
    }

}
