/*
 * Copies vehicle settings, taken either from a vehicle record or from a list of named parameters,
 * into the shared Configurator store before a trip starts. Each setting is parsed from its string
 * form and compared with the value currently held. It is written and logged only when it differs,
 * and the whole configuration is then persisted asynchronously. updatePreferences also stores the
 * VSP profile id and asks the VspService passed to setReferences to reload, so setReferences must
 * run first. Parse and store failures are caught and reported as a false return instead of being
 * thrown.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.text.TextUtils;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VehicleConfigurationUpdaterHelper extends AbstractComponent {

    private static final String TAG = "VehicleConfigurationUpdaterHelper";

    /**
     * Null until setReferences is called. If it is still null, updateVspProfile throws inside
     * updatePreferences' try block, the method returns false, and persistence is never scheduled.
     */
    private VspService vspService;

    /**
     * Nothing to acquire or release, so both lifecycle hooks simply return true.
     */
    @Override
    protected boolean onStart() {
        return true;
    }

    @Override
    protected boolean onStop() {
        return true;
    }

    public void setReferences(VspService vspService) {
        this.vspService = vspService;
    }

    /**
     * Returns false for a null record or any exception, and true once persistence has been
     * scheduled. A null or empty field leaves the matching setting untouched. A failure part way
     * through keeps the earlier in-memory writes, skips the later settings and skips persistence.
     */
    public boolean updatePreferences(VehicleData vehicleInfo) {

        if(vehicleInfo == null)
        {
            return false;
        }

        try {
            // The unit id is written to both keys on every call without comparing it to the stored
            // value. Only null or "" is skipped, so a whitespace-only id would still be written.
            if (!StringUtils.isEmpty(vehicleInfo.realmGet$UnitId())) {
                Configurator.get().updateConfigurations("unitId", vehicleInfo.realmGet$UnitId());
                Configurator.get().updateConfigurations("unitIdForLogs", vehicleInfo.realmGet$UnitId());

                Logger.log(TAG, "SETTING UNIT ID TO: " + vehicleInfo.realmGet$UnitId() + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
            }

            boolean blind;
            if (!StringUtils.isBlank(vehicleInfo.realmGet$BlindProfile())) {
                // parseBoolean is true only for "true" in any letter case. Any other text, such as
                // "1", gives false, unlike updateVehicleParameters, where "1" means true.
                blind = Boolean.parseBoolean(vehicleInfo.realmGet$BlindProfile());
                if(blind != Configurator.get().getBoolean("blindProfile")) {
                    Configurator.get().updateConfigurations("blindProfile", blind);
                    Logger.log(TAG, "SETTING BLIND PROFILE TO: " + blind + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }
            if (!StringUtils.isBlank(vehicleInfo.realmGet$SpeedAlert())) {
                // Non-numeric text throws NumberFormatException and ends the method through the
                // catch. For example, "0" is replaced by the stored value and nothing is written,
                // while "55.5" against a stored 55 differs and is written as a double.
                double speed = Double.valueOf(vehicleInfo.realmGet$SpeedAlert());
                // 0 keeps the currently configured value
                if(0 == speed) {
                    speed = (double)Configurator.get().getInteger("speedAlert");
                }
                if(speed != Configurator.get().getInteger("speedAlert")) {
                    Configurator.get().updateConfigurations("speedAlert", speed);
                    Logger.log(TAG, "SETTING SPEED ALERT TO: " + speed + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }
            if (!StringUtils.isBlank(vehicleInfo.realmGet$Sensitivity())) {
                // Same zero-means-keep rule as the speed alert. For example, "0" against a stored
                // factor of 3 becomes 3.0, compares equal and writes nothing.
                double sensitivity = Double.valueOf(vehicleInfo.realmGet$Sensitivity());
                // 0 keeps the currently configured value
                if(sensitivity == 0) {
                    sensitivity = (double)Configurator.get().getInteger("accelerationSensitivityFactor");
                }
                if(sensitivity != Configurator.get().getInteger("accelerationSensitivityFactor")) {
                    Configurator.get().updateConfigurations("accelerationSensitivityFactor", sensitivity);
                    Logger.log(TAG, "SETTING SENSITIVITY TO: " + sensitivity + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }
            // The profile id is only logged when it differs, but it is stored unconditionally on
            // the next line.
            if (Configurator.get().getInteger("vspProfileNew") != vehicleInfo.realmGet$ProfileId()) {
                Logger.log(TAG, "loadVsp updatePreferences VSP_PROFILE_NEW: " + Configurator.get().getInteger("vspProfileNew") + ", vehicleInfo.ProfileId " + vehicleInfo.realmGet$ProfileId());
            }
            Configurator.get().updateConfigurations("vspProfileNew", vehicleInfo.realmGet$ProfileId());

            // The VSP reload runs on every successful pass through this point, even when the
            // profile id did not change.
            updateVspProfile();

            String beaconStartTripSignalStrength = vehicleInfo.realmGet$beaconStartTripSignalStrength();
            if (!TextUtils.isEmpty(beaconStartTripSignalStrength)) {
                int intValue;
                // parseInt rejects decimals such as "1.5" and whitespace-only text, which
                // TextUtils.isEmpty lets through. Either throws into the catch, so the settings
                // below are skipped and nothing is persisted.
                intValue = Integer.parseInt(beaconStartTripSignalStrength);
                if (intValue != Configurator.get().getInteger("BeaconStartTripSignalStrength")) {
                    Configurator.get().updateConfigurations("BeaconStartTripSignalStrength", intValue);
                    Logger.log(TAG, "SETTING BEACON START TRIP SIGNAL STRENGTH TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }

            String gpsTrackingInterval = vehicleInfo.realmGet$gPSTrackingIntervalKey();
            if (!TextUtils.isEmpty(gpsTrackingInterval)) {
                int intValue;
                intValue = Integer.parseInt(gpsTrackingInterval);
                if (intValue != Configurator.get().getInteger("gpsTrackingInterval")) {
                    Configurator.get().updateConfigurations("gpsTrackingInterval", intValue);
                    Logger.log(TAG, "SETTING GPS TRACKING INTERVAL TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }

            String minLogLevel = vehicleInfo.realmGet$minLogLevelKey();
            if (!TextUtils.isEmpty(minLogLevel)) {
                int intValue;
                intValue = Integer.parseInt(minLogLevel);
                if (intValue != Configurator.get().getInteger("minLogLevel")) {
                    Configurator.get().updateConfigurations("minLogLevel", intValue);
                    Logger.log(TAG, "SETTING MIN LOG LEVEL TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }

            String psEventRegistrationGracePeriod = vehicleInfo.realmGet$psEventRegistrationGracePeriod();
            if (!TextUtils.isEmpty(psEventRegistrationGracePeriod)) {
                int intValue;
                intValue = Integer.parseInt(psEventRegistrationGracePeriod);
                if (intValue != Configurator.get().getInteger("PsEventRegistrationGracePeriod")) {
                    Configurator.get().updateConfigurations("PsEventRegistrationGracePeriod", intValue);
                    Logger.log(TAG, "PS EVENT REGISTRATION GRACE PERIOD TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }

            // Persistence is scheduled once, after all in-memory updates, and only when every step
            // above succeeded.
            Configurator.get().persistConfigToDBAsync();
            return true;
        }
        catch (Exception exc)
        {
            Logger.log(TAG, "Failed to update preferences before trip start with exception: " + exc.getMessage(), Logger.INFO);
        }

        return false;
    }

    /**
     * Indexes the parameters by name, so with duplicate names the last one wins, and a null list
     * throws into the catch. Unlike updatePreferences, the catch still persists, so settings
     * applied before a failure are saved.
     */
    public boolean updateVehicleParameters(List<IdentifiedVehicleParameter> vehicleParameters) {
        try
        {
            Map<String, String> paramsMap = new HashMap<>();
            for (IdentifiedVehicleParameter idParam : vehicleParameters) {
                paramsMap.put(idParam.realmGet$name(), idParam.realmGet$value());
            }

            int intValue;
            double doubleValue;
            String value;

            // Parameter names do not always match the Configurator keys. For example,
            // "GPSTrackingInterval" and "MinLogLevel" map to "gpsTrackingInterval" and
            // "minLogLevel".
            String beaconStartTripSignalStrength = paramsMap.get("BeaconStartTripSignalStrength");
            if (!TextUtils.isEmpty(beaconStartTripSignalStrength)) {
                intValue = Integer.parseInt(beaconStartTripSignalStrength);
                if (intValue != Configurator.get().getInteger("BeaconStartTripSignalStrength")) {
                    Configurator.get().updateConfigurations("BeaconStartTripSignalStrength", intValue);
                    Logger.log(TAG, "SETTING BEACON START TRIP SIGNAL STRENGTH TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updateVehicleParameters()", Logger.INFO);
                }
            }

            String gpsTrackingInterval = paramsMap.get("GPSTrackingInterval");
            if (!TextUtils.isEmpty(gpsTrackingInterval)) {
                intValue = Integer.parseInt(gpsTrackingInterval);
                if (intValue != Configurator.get().getInteger("gpsTrackingInterval")) {
                    Configurator.get().updateConfigurations("gpsTrackingInterval", intValue);
                    Logger.log(TAG, "SETTING GPS TRACKING INTERVAL TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updateVehicleParameters()", Logger.INFO);
                }
            }

            String minLogLevel = paramsMap.get("MinLogLevel");
            if (!TextUtils.isEmpty(minLogLevel)) {
                intValue = Integer.parseInt(minLogLevel);
                if (intValue != Configurator.get().getInteger("minLogLevel")) {
                    Configurator.get().updateConfigurations("minLogLevel", intValue);
                    Logger.log(TAG, "SETTING MIN LOG LEVEL TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updateVehicleParameters()", Logger.INFO);
                }
            }

            String psEventRegistrationGracePeriod = paramsMap.get("PsEventRegistrationGracePeriod");
            if (!TextUtils.isEmpty(psEventRegistrationGracePeriod)) {
                intValue = Integer.parseInt(psEventRegistrationGracePeriod);
                if (intValue != Configurator.get().getInteger("PsEventRegistrationGracePeriod")) {
                    Configurator.get().updateConfigurations("PsEventRegistrationGracePeriod", intValue);
                    Logger.log(TAG, "PS EVENT REGISTRATION GRACE PERIOD TO: " + intValue + " in VehicleConfigurationUpdaterHelper.updateVehicleParameters()", Logger.INFO);
                }
            }

            boolean blindProfile;
            value = paramsMap.get("BlindProfile");
            // A missing or empty BlindProfile counts as "0", so an absent parameter switches the
            // blind profile off rather than leaving it unchanged as other settings are.
            value = TextUtils.isEmpty(value) ? "0" : value;
            doubleValue = Double.valueOf(value);
            // Only a numeric value of exactly 1 enables it. For example, "1" and "1.0" give true,
            // while "2" or "0.5" give false.
            blindProfile = 1.0 == doubleValue;
            if (blindProfile != Configurator.get().getBoolean("blindProfile")) {
                Configurator.get().updateConfigurations("blindProfile", blindProfile);
                Logger.log(TAG, "SETTING BLIND PROFILE TO: " + blindProfile + " in VehicleConfigurationUpdaterHelper.updateVehicleParameters()", Logger.INFO);
            }

            String speedAlert = paramsMap.get("SpeedAlert");
            // StringUtils.isBlank also skips whitespace-only text here, whereas the
            // TextUtils.isEmpty checks elsewhere would pass it on to the parser.
            if (!StringUtils.isBlank(speedAlert)) {
                double speed = Double.valueOf(speedAlert);
                // 0 keeps the currently configured value
                if(0 == speed) {
                    // As in updatePreferences, zero falls back to the stored speed alert, so the
                    // comparison below finds no change.
                    speed = (double)Configurator.get().getInteger("speedAlert");
                }
                if(speed != Configurator.get().getInteger("speedAlert")) {
                    Configurator.get().updateConfigurations("speedAlert", speed);
                    Logger.log(TAG, "SETTING SPEED ALERT TO: " + speed + " in VehicleConfigurationUpdaterHelper.updateVehicleParameters()", Logger.INFO);
                }
            }

            String psIntraTripQueryMinimumSpeed = paramsMap.get("psMinimumSpeedForQuery");
            if (!TextUtils.isEmpty(psIntraTripQueryMinimumSpeed)) {
                // Unlike its neighbours, this setting is updated without a log line.
                int tmp = Integer.parseInt(psIntraTripQueryMinimumSpeed);
                if (tmp != Configurator.get().getInteger("psMinimumSpeedForQuery")) {
                    Configurator.get().updateConfigurations("psMinimumSpeedForQuery", tmp);
                }
            }

            String sensorsReportEnabledAsString = paramsMap.get("enabledSensors");
            if (!TextUtils.isEmpty(sensorsReportEnabledAsString)) {
                int val = Integer.parseInt(sensorsReportEnabledAsString);
                // Only the integer 1 enables sensor reporting. For example, "2" gives false, and
                // "true" fails parseInt and ends the method through the catch.
                boolean tmpSensorsEnabled = val == 1;

                if (tmpSensorsEnabled != Configurator.get().getBoolean("enabledSensors")) {
                    Configurator.get().updateConfigurations("enabledSensors", tmpSensorsEnabled);
                    Logger.log(TAG, "SENSORS_REPORT_ENABLED TO: " + sensorsReportEnabledAsString + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }

            String accelQueryFrequencyAsString = paramsMap.get("accelQueryFrequency");
            if (!TextUtils.isEmpty(accelQueryFrequencyAsString)) {
                // The log below reports the original string rather than the parsed integer, so
                // "010" is logged as "010" but stored as 10.
                int tmp = Integer.parseInt(accelQueryFrequencyAsString);
                if (tmp != Configurator.get().getInteger("accelQueryFrequency")) {
                    Configurator.get().updateConfigurations("accelQueryFrequency", tmp);
                    Logger.log(TAG, "ACCEL_QUERY_FREQUENCY TO: " + accelQueryFrequencyAsString + " in VehicleConfigurationUpdaterHelper.updatePreferences()", Logger.INFO);
                }
            }


            Configurator.get().persistConfigToDBAsync();
            return true;
        }
        catch (Exception exc)
        {
            // Persisting here keeps whatever settings were applied before the exception.
            Configurator.get().persistConfigToDBAsync();
            Logger.log(TAG, "Failed to update vehicle parameters before trip start with exception: " + exc.getMessage(), Logger.INFO);
        }

        return false;
    }

    /**
     * Delegates the reload to vspService, which must already have been set through setReferences.
     */
    private void updateVspProfile() {
        vspService.externalVspLoad();
    }
}
