/*
 * Holds one beacon record and its linked vehicle as a Realm object keyed by id, with Gson mapping
 * the annotated JSON keys onto fields. The constructor gives three string settings starting
 * values, and getMock returns a fully populated instance, including a mock VehicleInfo, without
 * touching the database. Persisted properties are read and written through the realmGet$/realmSet$
 * pairs, which on an unmanaged instance simply touch the plain fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VehicleBeacon extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxyInterface {
    /**
     * Unique Realm key, so at most one stored beacon can have a given id.
     */
    @PrimaryKey
    @SerializedName("id")
    public int id;
    @SerializedName("shortcode")
    public String shortcode;
    @SerializedName("type")
    public int type;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("major")
    public int major;
    @SerializedName("minor")
    public int minor;
    @SerializedName("ouid")
    public int ouid;
    @SerializedName("status")
    public int status;
    /**
     * This date and inStockDate stay as the raw strings from the response and are not parsed.
     */
    @SerializedName("modifyDate")
    public String modifyDate;
    @SerializedName("inStockDate")
    public String inStockDate;
    @SerializedName("batteryLevel")
    public int batteryLevel;
    @SerializedName("deviceID")
    public String deviceID;
    /**
     * Link to a separate Realm object; getMock fills it from VehicleInfo.getMock().
     */
    @SerializedName("vehicle")
    public VehicleInfo vehicle;
    public String blindProf;
    public String speedAlert;
    public String beaconStartTripSignalStrength;
    public String GPSTrackingInterval;
    public String sensitivityString;
    public String minLogLevel;
    public String psEventRegistrationGracePeriod;

    public VehicleBeacon() {
        // When the instance is a Realm proxy, its object context is injected first so the setters
        // below reach its storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starting values are blindProf "0" and empty speedAlert and sensitivityString; on a plain
        // instance the other strings start as null.
        realmSet$blindProf("0");
        realmSet$speedAlert("");
        realmSet$sensitivityString("");
    }

    /**
     * Builds a populated beacon for use without a server or database. Every numeric field is 1
     * except batteryLevel, which is 100, and each string is a fixed literal.
     */
    public static VehicleBeacon getMock() {
        // The constructor's values for blindProf, speedAlert and sensitivityString are overwritten
        // below.
        VehicleBeacon beacon = new VehicleBeacon();
        beacon.realmSet$id(1);
        beacon.realmSet$shortcode("mock_shortcode");
        beacon.realmSet$type(1);
        beacon.realmSet$uuid("mock_uuid");
        beacon.realmSet$major(1);
        beacon.realmSet$minor(1);
        beacon.realmSet$ouid(1);
        beacon.realmSet$status(1);
        beacon.realmSet$modifyDate("2024-01-01");
        beacon.realmSet$inStockDate("2024-01-01");
        beacon.realmSet$batteryLevel(100);
        beacon.realmSet$deviceID("mock_deviceID");
        beacon.realmSet$vehicle(VehicleInfo.getMock());
        beacon.realmSet$blindProf("mock_blindProf");
        beacon.realmSet$speedAlert("mock_speedAlert");
        beacon.realmSet$sensitivityString("mock_sensitivityString");
        // These four fields have no setter in this class, so they are assigned directly.
        beacon.beaconStartTripSignalStrength = "mock_beaconStartTripSignalStrength";
        beacon.GPSTrackingInterval = "mock_GPSTrackingInterval";
        beacon.minLogLevel = "mock_minLogLevel";
        beacon.psEventRegistrationGracePeriod = "mock_psEventRegistrationGracePeriod";
        return beacon;
    }

    /**
     * Accessors required by the Realm proxy interface, one getter and one setter for each
     * persisted property, in alphabetical order.
     */
    @Override
    public int realmGet$batteryLevel() {
        return this.batteryLevel;
    }

    @Override
    public String realmGet$blindProf() {
        return this.blindProf;
    }

    @Override
    public String realmGet$deviceID() {
        return this.deviceID;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$inStockDate() {
        return this.inStockDate;
    }

    @Override
    public int realmGet$major() {
        return this.major;
    }

    @Override
    public int realmGet$minor() {
        return this.minor;
    }

    @Override
    public String realmGet$modifyDate() {
        return this.modifyDate;
    }

    @Override
    public int realmGet$ouid() {
        return this.ouid;
    }

    @Override
    public String realmGet$sensitivityString() {
        return this.sensitivityString;
    }

    @Override
    public String realmGet$shortcode() {
        return this.shortcode;
    }

    @Override
    public String realmGet$speedAlert() {
        return this.speedAlert;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public VehicleInfo realmGet$vehicle() {
        return this.vehicle;
    }

    @Override
    public void realmSet$batteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public void realmSet$blindProf(String blindProf) {
        this.blindProf = blindProf;
    }

    @Override
    public void realmSet$deviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$inStockDate(String inStockDate) {
        this.inStockDate = inStockDate;
    }

    @Override
    public void realmSet$major(int major) {
        this.major = major;
    }

    @Override
    public void realmSet$minor(int minor) {
        this.minor = minor;
    }

    @Override
    public void realmSet$modifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    @Override
    public void realmSet$ouid(int ouid) {
        this.ouid = ouid;
    }

    @Override
    public void realmSet$sensitivityString(String sensitivityString) {
        this.sensitivityString = sensitivityString;
    }

    @Override
    public void realmSet$shortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    @Override
    public void realmSet$speedAlert(String speedAlert) {
        this.speedAlert = speedAlert;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$vehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
