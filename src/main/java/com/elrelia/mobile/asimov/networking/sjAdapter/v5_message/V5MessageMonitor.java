/*
 * Builds a monitoring report that carries a key-value map from the caller plus device and user
 * details gathered at construction: BLE mode from Configurator, user type from the Dal's driver
 * info and a zero-padded app version string. The constructor tags it OutMessageTypeMonitoring
 * through the base.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class V5MessageMonitor extends V5MessageBase {

    @SerializedName("monitorType")
    public int monitorType;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("userMode")
    public int userMode;

    @SerializedName("tripId")
    public long tripId;

    @SerializedName("userType")
    public int userType;

    @SerializedName("operatingSystem")
    public int operatingSystem;

    @SerializedName("data")
    public HashMap<String, String> data;

    @SerializedName("buildNumber")
    public int buildNumber;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("sessionSN")
    int sessionSn;

    public V5MessageMonitor() {
        super();
    }

    public V5MessageMonitor(Date serverDate, long unitId, int monitorType, String uuid, long tripId, HashMap<String, String> data, int sessionSn) {
        super(V5OutMessageType.OutMessageTypeMonitoring, serverDate, unitId);
        this.monitorType = monitorType;
        this.uuid = uuid;
        // userMode is 0 when isBleUser is true and 1 otherwise; userType falls back to -1 when
        // getDriverInfo returns null.
        this.userMode = Configurator.get().getBoolean("isBleUser") ? 0 : 1;
        this.tripId = tripId;
        this.userType = Dal.getInstance().getDriverInfo() != null ? Dal.getInstance().getDriverInfo().getUserType().value : -1;
        this.operatingSystem = 1;
        this.data = data;
        this.buildNumber = 1717;
        this.appVersion = getAppVersionString();
        this.sessionSn = sessionSn;
    }

    private String getAppVersionString() {
        // split takes a regex, so the dot is escaped. Each part is zero-padded to three digits
        // with Locale.US and followed by a dot, and the final dot is cut off, giving 011.001.000.
        // A non-numeric part would throw NumberFormatException.
        String[] parts = "11.1.0".split("\\.");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            int num = Integer.parseInt(part);
            sb.append(String.format(Locale.US, "%03d", num));
            sb.append(".");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
}
