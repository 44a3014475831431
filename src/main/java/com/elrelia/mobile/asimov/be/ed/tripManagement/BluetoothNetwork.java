package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * BluetoothNetwork is a basic structure
 * that represents an instance of a BT network.
 *
 * It contains the identifier, the name and the RSSI (signal strength).
 */

public class BluetoothNetwork extends RealmObject {

    @PrimaryKey
    private String identifier;      //The network identifier. Can be updated through the setter
    private String name;            //The BT device name
    private int rssi;               //The BT signal strength
    private long detectedTimeStamp; //Timestamp of the detection

    public BluetoothNetwork(String identifier, String name, int rssi, long detectedTS) {
        this.detectedTimeStamp = 0;
        this.identifier = identifier;
        this.name = name;
        this.rssi = rssi;
        this.detectedTimeStamp = detectedTS;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when reading stored rows.
     */
    public BluetoothNetwork() {
        this.detectedTimeStamp = 0;
    }

    public long getDetectedTimeStamp() {
        return detectedTimeStamp;
    }

    /**
     * Falls back to the identifier when the name is null or empty, so a device that reports no
     * name still has something to show.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? identifier : name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * identifier is the primary key, so two networks with the same identifier map to one stored
     * row.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        // detectedTimeStamp is left out of this text.
        return "BluetoothNetwork{" +
                "identifier='" + identifier + '\'' +
                ", name='" + name + '\'' +
                ", rssi=" + rssi +
                '}';
    }
}
