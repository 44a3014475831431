/*
 * Stores one account addon, an integer id plus a name, as a Realm row whose fields are filled from
 * JSON through Gson's SerializedName keys, and holds the static helpers that move those rows in
 * and out of the database. saveToDb upserts any list of Realm objects, and clearAddons deletes
 * every Addons row. getUnmanagedAddonsEntity returns detached copies, while getManagedAddonsEntity
 * returns live results bound to a Realm the caller owns. getAddonsList supplies an id-to-label
 * table, and getMock builds a fixed addon list for a LoginUsers test account. Helpers that open a
 * Realm themselves close it before returning; the managed query leaves closing to its caller.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.uiTests.enums.LoginUsers;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is one row keyed by id. The realmGet$/realmSet$ methods at the end of the class
 * implement the interface as plain reads and writes of the two public fields, and equals and
 * hashCode read through those getters rather than the fields.
 */
public class Addons extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxyInterface {

    @Ignore
    public static final int ID_ADDON_MOBILE_EDITION = 19;
    @Ignore
    public static final int ID_ADDON_MOBILE_EDITION_WITH_BEACON = 58;
    @Ignore
    public static final int ID_ADDON_CONSUMER = 27;
    @Ignore
    public static final int ID_ADDON_IVPS = 45;
    @Ignore
    public static final int ID_ADDON_IDLING = 10;
    @Ignore
    public static final int ID_ADDON_LANDMARKS_SOUND_NOTIFICATION = 96;
    @Ignore
    public static final int ID_VEHICLE_BT_ASSOCIATION = 77;
    @Ignore
    public static final int ID_ADDON_ONOFF_DUTY = 71;
    @Ignore
    public static final int ID_ADDON_MOBILE_DRIVER_SUPPORT = 79;
    @Ignore
    public static final int ID_ADDON_POINTS_AWARENESS = 84;
    @Ignore
    public static final int ID_ADDON_MOBILE_CORRECTION_FORM = 89;
    @Ignore
    public static final int ID_ADDON_MOBILE_EXPENSE_MANEGEMENT = 90;
    @Ignore
    public static final  int ID_ADDON_COUCHING_TIPS = 69;
    /**
     * No list returned by getMock contains 122, and getAddonsList has no key 122.
     */
    @Ignore
    public static final  int ID_ADDON_LIVE_COUCHING = 122;
    /**
     * getAddonsList has no key 11111, so getAddonsList().get(ID_EXTENDED_DRIVER_SAFETY_SCORE)
     * returns null. getMock adds this id only for the QlBeacon and QlBeacon2 users.
     */
    @Ignore
    public static final int ID_EXTENDED_DRIVER_SAFETY_SCORE = 11111;
    /**
     * getMock adds this id only for the QlDemo and V5Ql users.
     */
    @Ignore
    public static final int ID_ADDON_PRIVATE_DUTY_MODE = 83;
    /**
     * getMock adds this id only for the six ExtendedDriverSafetyScore users, in the Demo and V5
     * groups.
     */
    @Ignore
    public static final int ID_ADDON_GAMIFICATION = 87;
    /**
     * id: int
     * name: String
     */
    public Addons() {
    }

    /**
     * Sets both fields directly. getMock uses this constructor to build plain instances, which are
     * not in any Realm until something such as saveToDb inserts them. The no-argument constructor
     * above is the one Realm and Gson use when they create instances themselves.
     */
    public Addons(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Method that saves List entity to the DB
     * @param objectsToSave (full entity's class) for ex. addons list
     */
    public static void saveToDb(final List<? extends RealmObject> objectsToSave) {
        // Opens its own default Realm instance, so callers need none open. The parameter accepts a
        // list of any RealmObject subclass, not only Addons.
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction begins a write transaction, runs execute synchronously and commits
        // when it returns. If execute throws, Realm cancels the transaction, so none of the list
        // is written.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // insertOrUpdate matches rows by primary key. For Addons, an element whose id is
                // already stored replaces that row instead of adding a second one: saving (10,
                // "Idling") over a stored (10, "addonIdling") leaves one row, named "Idling".
                realm.insertOrUpdate(objectsToSave);
            }
        });

        // Each getDefaultInstance call has to be matched by a close. This releases the instance
        // opened above after the commit has finished.
        realm.close();
    }


    /**
     * The JSON keys are fixed by SerializedName, so renaming the Java fields does not change
     * parsing. id is the primary key, so Realm keeps one row per id.
     */
    @PrimaryKey
    @SerializedName("id")
    public int id;
    /**
     * The name is part of equals and hashCode. Two objects with the same id but different names
     * compare unequal, even though they map to the same database row.
     */
    @SerializedName("name")
    public String name;

    /**
     * Builds a new SparseArray on every call, so a caller may change the result without affecting
     * later calls. Keys are addon ids and values are display labels. The keys have gaps: 17, 18,
     * 35 and 41, among others, are absent, and get returns null for a missing key. For example,
     * get(ID_ADDON_IDLING) gives "Idling" but get(17) gives null, so callers should handle null or
     * use get(key, fallback).
     */
    public static SparseArray<String> getAddonsList() {
        SparseArray<String> addonMapper = new SparseArray<>();
            // Keys are put in ascending order, so each put lands at the end of SparseArray's
            // sorted key array and nothing has to be shifted.
            addonMapper.put(1, "Show Trips on map");
            addonMapper.put(2, "Posted Speed Report ");
            addonMapper.put(3, "Consumer Adult");
            addonMapper.put(4, "Trips Management");
            addonMapper.put(5, "Service Fleet Manager Integration");
            addonMapper.put(6, "GUI integration");
            addonMapper.put(7, "Virtual Risk Manager Integration");
            addonMapper.put(8, "Fleet Location");
            addonMapper.put(9, "Basic Safety");
            addonMapper.put(10, "Idling");
            addonMapper.put(11, "Idling Hotspots");
            addonMapper.put(12, "Quick Locator");
            addonMapper.put(13, "Posted Speed");
            addonMapper.put(14, "Outbound Data Interface [ODI]");
            addonMapper.put(15, "Outbound Data Interface [ODI] - Corvale");
            addonMapper.put(16, "Eco");
            addonMapper.put(19, "Mobile Edition");
            addonMapper.put(20, "Customer Portal ");
            addonMapper.put(21, "Brightlane Advanced Tracking [ODI]");
            addonMapper.put(22, "Alerts & To-Do");
            addonMapper.put(23, "Outbound Data Interface [ODI] – Guardwell");
            addonMapper.put(24, "Outbound Data Interface [ODI] – Tarsel - V3 Test");
            addonMapper.put(25, "Mobile Central App Disablement");
            addonMapper.put(26, "Corvale Deletion Policy");
            addonMapper.put(27, "HOS and Mobile Safety");
            addonMapper.put(28, "Brightlane Advanced Tracking [ODI] - Ombrin V3 Test ");
            addonMapper.put(29, "Reports Scheduling");
            addonMapper.put(30, "Mobile Edition with OBDII");
            addonMapper.put(31, "PeopleNet");
            addonMapper.put(32, "Backing Detection");
            addonMapper.put(33, "Seatbelt Detection");
            addonMapper.put(34, "Brightlane Advanced Tracking [ODI] - Ombrin V4");
            addonMapper.put(36, "Vehicle health");
            addonMapper.put(37, "Fuel Performance");
            addonMapper.put(38, "Adjustable Safety Levels");
            addonMapper.put(39, "Driver Auto Association");
            addonMapper.put(40, "UTrack [ODI]");
            addonMapper.put(42, "Brightlane Inside");
            addonMapper.put(43, "Landmarks");
            addonMapper.put(44, "Sadran");
            addonMapper.put(45, "Posted Speed - In Vehicle");
            addonMapper.put(46, "Dynamic Attributes");
            addonMapper.put(47, "QHOS Driver Association");
            addonMapper.put(48, "Brightlane Advanced Tracking [ODI] - Roadnet");
            addonMapper.put(49, "Almex");
            addonMapper.put(50, "Distance per state report");
            addonMapper.put(51, "Tracking");
            addonMapper.put(52, "Driver Association Interface (DAI)");
            addonMapper.put(53, "Dispatching");
            addonMapper.put(54, "In Vehicle Audio");
            addonMapper.put(55, "MobileEye");
            addonMapper.put(56, "Brightlane Advanced Tracking [ODI] - Halvern");
            addonMapper.put(57, "Text Messages");
            addonMapper.put(58, "Mobile Edition with Beacon");
            addonMapper.put(59, "Expenses Management");
            addonMapper.put(60, "Fuel Card Transactions");
            addonMapper.put(61, "Brightlane Advanced Tracking [ODI] – Quillby Trading");
            addonMapper.put(62, "Estwood Fuel Data");
            addonMapper.put(64, "Norvast ODI");
            addonMapper.put(65, "Brightlane Advanced Tracking [ODI] - Velmora");
            addonMapper.put(66, "Extended view of GPS (Snap to Road)");
            addonMapper.put(67, "Hos");
            addonMapper.put(69, "Couching Tips");
            addonMapper.put(70, "Tacker device only");
            addonMapper.put(71, "Mobile - Filter Railway Trips");
            addonMapper.put(72, "TrailerTracking");
            addonMapper.put(74, "Mobile and Tracker");
            addonMapper.put(75, "Consolidated ODI");
            addonMapper.put(77, "Vehicle Bluetooth Association");
            addonMapper.put(79, "Mobile Driver Support");
            addonMapper.put(83, "Mobile Private Mode");
            addonMapper.put(84, "Driver Fault Awareness");
            addonMapper.put(87, "Gamification");
            addonMapper.put(96, "Landmarks – Realtime Sound Notification");
            addonMapper.put(98, "Safe journey");
        // All 75 keys are distinct, so size() of the returned table is 75.
        return addonMapper;
    }

    /**
     * Maps a test user name to a fixed addon list. LoginUsers.getByUserName turns the string into
     * an enum constant, and the switch picks one group below. The list is built new on each call,
     * keeps insertion order, and has no duplicate id within a group. Every non-default group
     * contains idling (10), consumer (27), IVPS (45), vehicle Bluetooth association (77) and
     * points awareness (84). The groups differ in which of the other ids they add. Any constant
     * not named in a case falls to default and yields an empty list.
     */
    public static List<Addons> getMock(String id) {
        List<Addons> addons = new ArrayList<>();
        Addons addon;
        LoginUsers user = LoginUsers.getByUserName(id);
        // Switching on an enum reference throws NullPointerException when it is null, so a name
        // that getByUserName maps to null does not reach default.
        switch (user) {
            // Beacon users get 12 addons. These are mobile edition (19), the five shared ids,
            // on/off duty (71), driver support (79), both the beacon edition (58) and expense
            // management (90), then the landmark sound notification (96) and coaching tips (69).
            // The correction form (89) is not included.
            case BeaconDriver:
            case BeaconDriverManager:
            case BeaconManager:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EDITION_WITH_BEACON, "addonMobileEditionWithBeacon");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // QlBeacon users get 12 addons. This is the Beacon set without expense management
            // (90), plus ID_EXTENDED_DRIVER_SAFETY_SCORE, which only this group receives.
            case QlBeacon:
            case QlBeacon2:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_EXTENDED_DRIVER_SAFETY_SCORE, "extendedDriverSafetyScore");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EDITION_WITH_BEACON, "addonMobileEditionWithBeacon");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // QlDemo and V5Ql get 11 addons. This is the only group with
            // ID_ADDON_PRIVATE_DUTY_MODE, placed between driver support and points awareness. It
            // has no beacon edition, correction form or expense management.
            case QlDemo:
            case V5Ql:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_PRIVATE_DUTY_MODE, "privateDutyMode");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // V5Driver and V5Manager get 11 addons without ID_ADDON_MOBILE_EDITION. They include
            // both the correction form (89) and expense management (90), followed by 96 and 69.
            case V5Driver:
            case V5Manager:
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_CORRECTION_FORM, "mobileCorrectionForm");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // V5DriverManager gets 9 addons: the V5Driver set without driver support (79) and the
            // correction form (89).
            case V5DriverManager:
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);

                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // These four users get 11 addons: the fullest demo set (the DriverBp group below)
            // without expense management (90).
            case DemoDriverNoExpenseReport:
            case DriverManagerNoTripsForDriver:
            case DriverManagerNoTrips:
            case DemoDriverTripWithNoEvents:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_CORRECTION_FORM, "mobileCorrectionForm");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // NoPersonal users get 11 addons: the fullest demo set without the correction form
            // (89).
            case DriverWithNoPersonal:
            case DriverWithNoPersonal2:
            case DriverManagerNoPersonal:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // NoDuty users get 9 addons: the NoPersonal set without on/off duty (71) and driver
            // support (79).
            case DriverWithNoDuty:
            case DriverManagerNoDuty:
                addon = new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // This user gets 11 addons: the fullest demo set without coaching tips (69), so the
            // list ends with the landmark sound notification.
            case DriverWithOnDutyAndOffDuty:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_CORRECTION_FORM, "mobileCorrectionForm");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                break;
            // These 14 users share the fullest demo list of 12 addons: 19, 10, 27, 45, 71, 77, 79,
            // 84, 89, 90, 96 and 69. The assignment after the last add changes only the local
            // variable, so the returned list still has 12 entries.
            case DriverBp:
            case DriverWithOnDutyAndPersonal:
            case DriverWithNoOffDuty:
            case DriverWithOnlyOnDuty:
            case DriverWithNoPassenger:
            case DemoDriverChangePassword:
            case DriverWithOnDutyAndPassenger:
            case DemoManager:
            case DemoDriver:
            case ManagerNoTripsForOu:
            case DemoDriverHasSessionData:
            case DriverWithDutyAddOnButNoElements:
            case DowDemoDriverUser:
            case DriverNoTrips:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_CORRECTION_FORM, "mobileCorrectionForm");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                // created but not added to the list
                addon = new Addons(ID_ADDON_LIVE_COUCHING, "Live coaching");
                break;
            // This user gets 11 addons: the fullest demo set without the landmark sound
            // notification (96).
            case DemoDriverWithNoGeofence:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_CORRECTION_FORM, "mobileCorrectionForm");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // DemoDriverManager gets 10 addons: the fullest demo set without driver support (79)
            // and the correction form (89).
            case DemoDriverManager:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // Demo ExtendedDriverSafetyScore users get 11 addons. This is the fullest demo set
            // with gamification (87) in place of the correction form and expense management, added
            // right after points awareness.
            case DemoDriverManagerWithExtendedDriverSafetyScore:
            case DemoDriverWithExtendedDriverSafetyScore:
            case DemoManagerWithExtendedDriverSafetyScore:
                addons.add(new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition"));
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_GAMIFICATION, "addongamification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // V5 ExtendedDriverSafetyScore users get 9 addons: the Demo Extended set without
            // mobile edition (19) and on/off duty (71).
            case V5DriverManagerWithExtendedDriverSafetyScore:
            case V5DriverWithExtendedDriverSafetyScore:
            case V5ManagerWithExtendedDriverSafetyScore:
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_GAMIFICATION, "addongamification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // These users get 11 addons with the same ids as the Beacon set minus expense
            // management (90). Here on/off duty (71) is added last rather than after IVPS, so a
            // caller reading by index sees a different order than in the other groups.
            case BeaconWithNoPersonal:
            case BeaconDriverManager2:
            case BeaconDriver2:
            case BeaconDriverManagerWithNoPersonal:
                addon = new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EDITION_WITH_BEACON, "addonMobileEditionWithBeacon");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                addon = new Addons(ID_ADDON_ONOFF_DUTY, "addonOnOffDuty");
                addons.add(addon);
                break;
            // Beacon NoDuty users get 11 addons: the Beacon set without on/off duty (71).
            case BeaconWithNoDuty:
            case BeaconDriverManagerWithNoDuty:
                addon = new Addons(ID_ADDON_MOBILE_EDITION, "addonMobileEdition");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IDLING, "addonIdling");
                addons.add(addon);
                addon = new Addons(ID_ADDON_CONSUMER, "addonConsumer");
                addons.add(addon);
                addon = new Addons(ID_ADDON_IVPS, "addonIVPS");
                addons.add(addon);
                addon = new Addons(ID_VEHICLE_BT_ASSOCIATION, "vehicleBTAssociation");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_DRIVER_SUPPORT, "mobileDriverSupport");
                addons.add(addon);
                addon = new Addons(ID_ADDON_POINTS_AWARENESS, "driverAwareness");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EDITION_WITH_BEACON, "addonMobileEditionWithBeacon");
                addons.add(addon);
                addon = new Addons(ID_ADDON_MOBILE_EXPENSE_MANEGEMENT, "mobileExpenseManagement");
                addons.add(addon);
                addon = new Addons(ID_ADDON_LANDMARKS_SOUND_NOTIFICATION, "Landmarks – Realtime Sound Notification");
                addons.add(addon);
                addon = new Addons(ID_ADDON_COUCHING_TIPS, "Couching Tips");
                addons.add(addon);
                break;
            // Any other LoginUsers constant yields an empty, non-null list, so callers see no
            // addons rather than an error.
            default:
                break;
        }
        return addons;
    }
    /**
     * Reads every Addons row from the Realm returned by Persistence.get().getDefaultRealm().
     * copyFromRealm turns the rows into plain objects that stay readable after the close below and
     * can be changed without a write transaction. Changes to those copies reach the database only
     * if they are saved again, for example through saveToDb. An empty table gives an empty list;
     * null is returned only when the query result is null.
     */
    public static List<Addons> getUnmanagedAddonsEntity () {
        Realm realm = Persistence.get().getDefaultRealm();
        RealmResults<Addons> managedAddons = realm.where(Addons.class).findAll();
        List<Addons> unmanagedAddons = null;

        if (managedAddons != null) {
            unmanagedAddons = realm.copyFromRealm(managedAddons);
        }
        // The close comes after the copy because Realm results cannot be read once their instance
        // is closed. Closing earlier would make copyFromRealm fail.
        realm.close();
        return unmanagedAddons;
    }

    /**
     * Returns live results that follow later changes, tied to the caller's realm. Nothing is
     * closed here, so the results stay valid only while that instance is open and only on its
     * thread. Changing the returned objects needs a write transaction on that realm.
     */
    public static RealmResults<Addons> getManagedAddonsEntity(Realm realm) {
        return realm.where(Addons.class).findAll();
    }

    public static void clearAddons() {
        // Deletes every Addons row in one transaction on its own default instance and leaves other
        // tables untouched. The instance is closed once the transaction has run.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Addons> addons = realm.where(Addons.class).findAll();
                // The isEmpty check skips deleteAllFromRealm when there is nothing to delete. The
                // delete itself has to run inside the transaction, because Realm rejects writes
                // outside one.
                if (!addons.isEmpty()) {
                    addons.deleteAllFromRealm();
                }
            }
        });
        realm.close();
    }

    /**
     * Two Addons are equal when their runtime classes match exactly, their ids match, and their
     * names match, with two null names counting as equal. Because getClass is compared, an
     * instance of a subclass never equals a plain Addons. For example, (10, "addonIdling") and
     * (10, "Idling") are unequal.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check returns early for the same reference, and the next line rejects null
        // before the cast.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Addons addons = (Addons) o;

        if (realmGet$id() != addons.realmGet$id()) return false;
        return realmGet$name() != null ? realmGet$name().equals(addons.realmGet$name()) : addons.realmGet$name() == null;

    }

    /**
     * Hashes the same two fields as equals, so equal objects always get equal hashes. For example,
     * id 10 with a null name gives 31 * 10 + 0 = 310. Overflow of the int wraps silently, which
     * does no harm to a hash.
     */
    @Override
    public int hashCode() {
        int result = realmGet$id();
        result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        return result;
    }

    /**
     * The getters return the fields unchanged. Because equals and hashCode call them, a subclass
     * that overrides them changes what those two methods compare.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * The setters write the fields directly with no checks. id is the primary key, so changing it
     * on an object that was saved and then saving it again through insertOrUpdate targets a
     * different row and leaves the old row in place.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
