/*
 * Collects device, configuration and app state into one comma-separated status line and writes it
 * to the log as a warning. Callers push GPS, location-accuracy, beacon and BLE-mode values through
 * the setters, and the single shared instance keeps them. getStatus reads those fields together
 * with Configurator settings, Dal driver info, and network, Bluetooth, power and permission state.
 * sendGeneralEvent logs that line either at once when forced or at most once per 20-minute window.
 */
package com.elrelia.mobile.asimov.utilities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.managers.RtaManager;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;

import java.util.ArrayList;

/**
 * Single instance that keeps the last reported GPS, beacon and BLE values between status reports.
 */
public class DataLogger {

    private static final String TAG = "DataLogger";

    private boolean mGpsEnable;
    private boolean mGpsFixed;
    private String mLocationAccuracy;
    /**
     * Starts as a single space, so the report shows a blank MajorMinor until setBeaconMajorMinor
     * is called.
     */
    private String mMajorMinorPair = " ";
    /**
     * Reported as "N/A" until setBleMode is called.
     */
    private String mBleMode = "N/A";
    @Inject
    private Trip mTrip;
    /**
     * Time of the last throttled send; starting at 0 makes the first non-forced call pass the
     * 20-minute check, since now minus the epoch is far larger than 20 minutes.
     */
    private long mLastTimeGeneralEventWasSentInMillis = 0;

    /**
     * Private so that instances come only from getInstance.
     */
    private DataLogger() { }

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once even with concurrent callers.
     */
    private static class DataLoggerLazyHolder {
        private static final DataLogger INSTANCE = new DataLogger();
    }

    public static DataLogger getInstance() {
        return DataLoggerLazyHolder.INSTANCE;
    }

    public void setGpsEnable(boolean gpsEnable) {
        mGpsEnable = gpsEnable;
    }

    /**
     * Logs only on a change, e.g. false to true; repeating the same value logs nothing, but the
     * field is stored either way.
     */
    public void setGpsFix(boolean gpsFix) {
        if (mGpsFixed != gpsFix) {
            Logger.d(TAG, "GPS fix is now: " + gpsFix);
        }
        mGpsFixed = gpsFix;
    }

    public void setLocationAccuracy(String locationAccuracy) {
        mLocationAccuracy = locationAccuracy;
    }

    public void setBeaconMajorMinor(String majorMinor) {
        mMajorMinorPair = majorMinor;
    }

    public void setBleMode(String bleMode) {
        mBleMode = bleMode;
    }

    /**
     * Shared by every on/off item so they all print the same words.
     */
    private String convertBoolToReadableString(boolean state) {
        return state ? "on" : "off";
    }

    /**
     * For BLE users the three fixed UUIDs come first, then any extra ones from configuration, all
     * joined with " | "; one extra id "abc" adds " | abc" at the end. Other users get NA for both
     * UUID and MajorMinor, under the key "UUID" rather than "Beacon UUID".
     */
    private void bleData(StringBuilder logData) {
        logData.append("Mode: " + mBleMode + ", ");
        if (Configurator.get().getBoolean("isBleUser")) {
            StringBuilder uuidAsStringBuilder = new StringBuilder();
            uuidAsStringBuilder.append("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
            uuidAsStringBuilder.append(" | ").append("f7826da6-4fa2-4e98-8024-bc5b71e08945");
            uuidAsStringBuilder.append(" | ").append("f7826da6-4fa2-4e98-8024-bc5b71e08948");
            // Needs the configured value to be an ArrayList for the cast; an empty list appends
            // nothing.
            ArrayList<String> extraUdids = (ArrayList<String>) Configurator.get().getList("extraBeaconUdids");
            if (!extraUdids.isEmpty()) {
                for (String udid : extraUdids) {
                    uuidAsStringBuilder.append(" | ").append(udid);
                }
            }
            logData.append("Beacon UUID: " + uuidAsStringBuilder.toString() + ", ");
            logData.append("MajorMinor: " + mMajorMinorPair + ", ");
        } else {
            logData.append("UUID: " + "NA" + ", ");
            logData.append("MajorMinor: " + "NA" + ", ");
        }
    }
    
    /**
     * Maps the Android background data restriction status to a label; whitelisted means this app
     * is exempt, so the restriction is off for it.
     */
    private String getDataSaveState() {
        ConnectivityManager cm = (ConnectivityManager) Application.getContextFromApplicationClass().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "NA (ConnectivityManager missing";
        }
        switch (cm.getRestrictBackgroundStatus()) {
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                return "Off";
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                return "Off (whitelisted)";
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                return "On";
            default:
                return "NA";
        }
    }

    /**
     * Items are appended in a fixed order, each followed by ", " except the last one,
     * overlayPermission, so the line has no trailing separator. Hardware type, OS version, user
     * name, user id and unit id are left out when their value is null, empty or 0.
     */
    public String getStatus() {
        StringBuilder logData = new StringBuilder("General event: aSimov, ");

        logData.append("Version name: " + "11.1.0" + ", ");
        logData.append("Version code: " + 300001717 + ", ");
        String hardwareType;
        if (Configurator.get().getString("hardwareType") != null) {
            // Square brackets are stripped, so "[Pixel]" becomes "Pixel".
            hardwareType = Configurator.get().getString("hardwareType")
                    .replaceAll("\\[", "").replaceAll("\\]", "");
            logData.append("Hardware type: " + hardwareType + ", ");
        }
        if (Configurator.get().getString("OSVersion") != null) {
            logData.append("OS version: " + Configurator.get().getString("OSVersion") + ", ");
        }
        // The name is written only when a first name exists, and it is replaced by XXXX when
        // RtaManager reports that RTA is needed.
        if (Dal.getInstance().getDriverInfo() != null && !TextUtils.isEmpty(Dal.getInstance().getDriverInfo().getFirstName())) {
            String userName = Dal.getInstance().getDriverInfo().getFullName();
            if(RtaManager.INSTANCE.isRtaNeeded()) {
                userName = "XXXX";
            }
            logData.append("User name: " + userName + ", ");
        }
        if (Configurator.get().getLong("driverId") != 0) {
            logData.append("User id: " + Configurator.get().getLong("driverId") + ", ");
        }
        if (Configurator.get().getInteger("unitId") != 0) {
            logData.append("Unit id: " + Configurator.get().getInteger("unitId") + ", ");
        }
        // Without a vehicle id the label depends on the driver type, and V5 user is checked before
        // manager-only.
        if (Configurator.get().getInteger("vehicleId") != 0) {
            logData.append("Vehicle ID: " + Configurator.get().getInteger("vehicleId") + ", ");
        } else {
            if (Dal.getInstance().getDriverInfo().isV5User()) {
                logData.append("Vehicle ID: " + "V5 User" + ", ");
            } else if (Dal.getInstance().getDriverInfo().isManagerOnly()) {
                logData.append("Vehicle ID: " + "Manager Only User" + ", ");
            } else {
                logData.append("Vehicle ID: " + "NA" + ", ");
            }
        }
        // Metric is KPH unless distanceInMiles is set.
        String fleetSpeedMetric = "KPH";
        if (Configurator.get().getBoolean("distanceInMiles")) {
            fleetSpeedMetric = "MPH";
        }
        logData.append("Fleet speed: " + Configurator.get().getInteger("speedAlert") + "KPH,");
        logData.append("Fleet speed metric: " + fleetSpeedMetric + ", ");
        logData.append("VSP: " + Configurator.get().getInteger("profileVersion") + ", ");
        logData.append("Blind profile: " + convertBoolToReadableString(Configurator.get().getBoolean("blindProfile")) + ", ");
        logData.append("Sensitivity: " + Configurator.get().getInteger("accelerationSensitivityFactor") + ", ");
        bleData(logData);

        logData.append("Is GPS enabled: " + convertBoolToReadableString(mGpsEnable) + ", ");
        logData.append("Is GPS fixed: " + convertBoolToReadableString(mGpsFixed) + ", ");
        logData.append("Location accuracy: " + mLocationAccuracy + ", ");
        logData.append("Wifi state: " + convertBoolToReadableString(NetworkUtils.get().isWiFiConnection()) + ", ");
        logData.append("Network data state: " + convertBoolToReadableString(NetworkUtils.get().isNetworkingAvailable()) + ", ");
        logData.append("Flight mode state: " + convertBoolToReadableString(NetworkUtils.get().isFlightMode()) + ", ");

        String dutyType = "N/A";
        // Stays "N/A" when the server duty mode has no matching enum value.
        MobileDutyStateEnum serverDuty = MobileDutyStateEnum.getEnumByServerEnum(MobileDutyStatusModel.getDutyMode());
        // Colons in the description become semicolons, so a ':' in the line appears only between a
        // key and its value.
        if (serverDuty != null) dutyType = serverDuty.description().replace(":", ";");
        logData.append("dutyType: " + dutyType + ", ");

        // bluetooth
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth hardware.
        if (bluetoothAdapter == null) {
            logData.append("BT: " + "not supported in device");
        } else {
            logData.append("BT: " + convertBoolToReadableString(bluetoothAdapter.isEnabled()));
        }
        logData.append(", ");

        // Unique ID
        logData.append("UniqueId: ");
        // Device id, id type and process id are joined with '|'; the pid changes when the process
        // restarts, so lines from different runs can be told apart.
        logData.append(SystemUtils.getMobileUniqueDeviceId().getDeviceId());
        logData.append("|");
        logData.append(SystemUtils.getMobileUniqueDeviceId().getDeviceIdType());
        logData.append("|");
        logData.append(android.os.Process.myPid());

        logData.append(", ");
        // power save mode
        PowerManager pm = (PowerManager) Application.getContextFromApplicationClass().getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager reports NA instead of failing.
        if (pm != null) {
            boolean isPowerSaveModeOn = pm.isPowerSaveMode();
            logData.append("PowerSaveMode: " + (isPowerSaveModeOn ? "On" : "Off"));
        } else {
            logData.append("PowerSaveMode: " + "NA");
        }

        logData.append(", ");

        logData.append("Android low data mode: ")
                .append(getDataSaveState())
                .append(", ");

        logData.append("accelQueryFrequency: ")
                .append(Configurator.get().getInteger("accelQueryFrequency"))
                .append(", ");

        logData.append("enabledSensors: ")
                    .append(Configurator.get().getBoolean("enabledSensors"))
                    .append(", ");

        // Alerts and On both report "on"; any other enum value throws.
        final String statesOfPref;
        switch (SoundEffectsState.Companion.getCurrentSelectedState()) {
            case Off:
                statesOfPref = "off"; break;
            case Alerts:
            case On:
                statesOfPref = "on"; break;
            default: throw new IncompatibleClassChangeError();
        }
        logData.append("soundSafetyAlerts: ")
                .append(statesOfPref)
                .append(", ");

        logData.append("soundGeofence: ")
                .append(convertBoolToReadableString(Configurator.get().getBoolean("geofenceSoundEffects")))
                .append(", ");

        logData.append("soundTripStart: ")
                .append(convertBoolToReadableString(Configurator.get().getBoolean("isStartTripSoundNotification")))
                .append(", ");


        logData.append("locationAlwaysRequired: ")
                .append(Dal.getInstance().isDriverRequiresAlwaysLocationPermission() ? "true" : "false")
                .append(", ");

        logData.append("freeStorageLevel: ")
                .append(DeviceHelper.get().freeStorageLevelInMb())
                .append(", ");

        logData.append("IsIgnoringBatteryOptimisation: ")
                .append(CriticalConditionsInfo.get().isIgnoringBatteryOptimisation())
                .append(", ");

        // The last item, so no separator follows it.
        logData.append("overlayPermission: ")
                .append(PermissionsManager.INSTANCE.isOverlayPermissionGranted());

        return logData.toString();
    }

    /**
     * Synchronized, so concurrent callers cannot both pass the window check and log twice. Forced
     * sends leave the timestamp alone and do not push back the next periodic one. Example: after a
     * send at minute 0, a call at minute 15 logs nothing, and a call at minute 21 logs and starts
     * a new window.
     */
    public synchronized void sendGeneralEvent(boolean forceSend) {
        if (forceSend) {
            Logger.log(TAG, getStatus(), Logger.WARNING);
        } else {
            // The comparison is strict, so a call exactly 20 minutes after the last send is still
            // skipped.
            if (System.currentTimeMillis() - mLastTimeGeneralEventWasSentInMillis > TimeUnit.MINUTE.toMillis(20)) {
                // The timestamp is set before building the status, so the window starts even if
                // getStatus throws.
                mLastTimeGeneralEventWasSentInMillis = System.currentTimeMillis();
                Logger.log(TAG, getStatus(), Logger.WARNING);
            }
        }
    }
}
