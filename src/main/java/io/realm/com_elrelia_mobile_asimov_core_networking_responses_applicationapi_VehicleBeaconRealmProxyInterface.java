/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of a beacon record: int codes and
 * counters, text fields, and one link to a VehicleInfo object. Realm reads and writes the object
 * through these calls. On a managed object, each setter must run inside a write transaction.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;

/**
 * The realmGet$/realmSet$ accessors of VehicleBeacon, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxyInterface {
    /**
     * The int fields (batteryLevel, id, major, minor, ouid, status, type) are primitives, so none
     * of them can be null; a record always returns a number for each.
     */
    public int realmGet$batteryLevel();
    public void realmSet$batteryLevel(int value);
    public String realmGet$blindProf();
    public void realmSet$blindProf(String value);
    public String realmGet$deviceID();
    public void realmSet$deviceID(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$inStockDate();
    public void realmSet$inStockDate(String value);
    public int realmGet$major();
    public void realmSet$major(int value);
    public int realmGet$minor();
    public void realmSet$minor(int value);
    public String realmGet$modifyDate();
    public void realmSet$modifyDate(String value);
    public int realmGet$ouid();
    public void realmSet$ouid(int value);
    public String realmGet$sensitivityString();
    public void realmSet$sensitivityString(String value);
    public String realmGet$shortcode();
    public void realmSet$shortcode(String value);
    public String realmGet$speedAlert();
    public void realmSet$speedAlert(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * This is the record's only link to another Realm object. The getter returns null when no
     * vehicle is linked.
     */
    public VehicleInfo realmGet$vehicle();
    public void realmSet$vehicle(VehicleInfo value);
}
