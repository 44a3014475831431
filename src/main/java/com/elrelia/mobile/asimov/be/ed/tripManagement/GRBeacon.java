/*
 * Holds one detected BLE beacon as a Realm object, copying address, proximity UUID, major, minor,
 * signal strength and battery power from a Kontakt IBeaconDevice together with the caller's
 * detection time. It also exposes plain realmGet$ and realmSet$ methods that read and write the
 * public fields directly.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * GRBeacon class is a representation of a BLE beacon.
 *
 */

public class GRBeacon extends RealmObject {
    /**
     * The MAC address is the primary key, so another detection of the same beacon carries the same
     * key; GRPendingBeacon also builds its own key from it.
     */
    @PrimaryKey
    public String macAddress;
    public String uuid;
    public int major;
    public int minor;
    public int rssi;
    public long batteryLevel;
    public long detectedTS; //Time stamp of detection

    public GRBeacon() {}

    /**
     * Every value is read from the device at construction time, and detectedTimestamp comes from
     * the caller rather than from the device.
     */
    public GRBeacon(final IBeaconDevice iBeacon, final long detectedTimestamp) {
        this.macAddress = iBeacon.getAddress();
        this.uuid = iBeacon.getProximityUUID().toString();
        this.major = iBeacon.getMajor();
        this.minor = iBeacon.getMinor();
        this.rssi = iBeacon.getRssi();
        this.batteryLevel = iBeacon.getBatteryPower();
        this.detectedTS = detectedTimestamp;
    }

    public String getIdentifier(){
        // Joins major and minor with a colon, for example major 12 and minor 7 give "12:7";
        // beacons with different UUIDs but the same pair share this identifier.
        return major + ":" + minor;
    }

    @Override
    public String toString() {
        // macAddress is left out of this text.
        return "GRBeacon{" +
                "uuid='" + uuid + '\'' +
                ", major=" + major +
                ", minor=" + minor +
                ", rssi=" + rssi +
                ", batteryLevel=" + batteryLevel +
                ", detectedTS=" + detectedTS +
                '}';
    }

    // Realm's accessors of the fields that other classes use.
    public long realmGet$batteryLevel() {
        return batteryLevel;
    }

    public String realmGet$macAddress() {
        return macAddress;
    }

    public void realmSet$macAddress(String value) {
        this.macAddress = value;
    }

    public long realmGet$detectedTS() {
        return detectedTS;
    }

    public int realmGet$major() {
        return major;
    }

    public void realmSet$major(int value) {
        this.major = value;
    }

    public int realmGet$minor() {
        return minor;
    }

    public void realmSet$minor(int value) {
        this.minor = value;
    }

    public int realmGet$rssi() {
        return rssi;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        this.uuid = value;
    }
}
