/*
 * Bluetooth device entry with major, minor, MAC and descriptor strings, mapped to JSON keys of the
 * same names.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

import com.google.gson.annotations.SerializedName;

public class BTDevice {
    @SerializedName("major")
    public String major;
    @SerializedName("minor")
    public String minor;
    @SerializedName("mac")
    public String mac;
    @SerializedName("descriptor")
    public String descriptor;

    /**
     * The empty constructor lets a deserializer or a caller create an instance first and fill the
     * public fields afterwards.
     */
    public BTDevice() {
    }

    public BTDevice(String major, String minor, String mac, String descriptor) {
        this.major = major;
        this.minor = minor;
        this.mac = mac;
        this.descriptor = descriptor;
    }
}
