/*
 * Reads feature flags and tuning values from Firebase Remote Config through a singleton. The
 * constructor loads XML defaults, seeds five default CoreParams slots and starts a fetch; a
 * successful fetch activates the values and pushes them into coreParams, Configurator and
 * GRPowerManager. The getters read remote config at call time, and version-gated features compare
 * a remote minimum version with the built-in "11.1.0". The core params getters choose a slot by an
 * id from Configurator or the vehicle, falling back to slot 0.
 */
package com.elrelia.mobile.asimov.utilities;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehiclesManager;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Locale;

@Instrumented
public class FeatureFlag {

    private static final String TAG = "FeatureFlag";

    /**
     * Two constants map to a different key: NetworkLogExcludedUrls to
     * "NetworkLogExcludedUrls_Android" and LogsPassword to "logPassword". Lookups through
     * toString() use the constant name, while those through getFeatureName() use the string.
     */
    enum Feature {
        // Features
        GiftFeature("GiftFeature"),
        DrivingSummeryWidgetFeature("DrivingSummeryWidgetFeature"),
        OnOffDutyReportFeature("OnOffDutyReportFeature"),
        AccCorrectorEnabled("AccCorrectorEnabled"),
        SignupFeature("SignupFeature"),
        BurstLogs("BurstLogs"),

        // Parameters
        PostedSpeedGetMaxReading("PostedSpeedGetMaxReading"),
        PostedSpeedMinConfidenceForReading("PostedSpeedMinConfidenceForReading"),
        CheckYourSpeedSoundAlertSuppressPeriod("CheckYourSpeedSoundAlertSuppressPeriod"),
        NetworkLogExcludedUrls("NetworkLogExcludedUrls_Android"),
        LogsPassword("logPassword"),
        coreParamSet0("coreParamSet0"),
        coreParamSet1("coreParamSet1"),
        coreParamSet2("coreParamSet2"),
        coreParamSet3("coreParamSet3"),
        coreParamSet4("coreParamSet4"),
        serverErrorTimeout("serverErrorTimeout"),
        maxSpeedAccuracyForGrace("maxSpeedAccuracyForGrace"),
        criticalBatteryLevel("criticalBatteryLevel");

        private String feature;

        Feature(String feature) {
            this.feature = feature;
        }

        public String getFeatureName() {
            return feature;
        }
    }

    private static FeatureFlag sInstance;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Five slots, one per coreParamSet0 to coreParamSet4.
     */
    private ArrayList<CoreParams> coreParams = new ArrayList<>();
    private Gson gson = new Gson();

    public static synchronized FeatureFlag getInstance(){
        if (sInstance == null) {
            sInstance = new FeatureFlag();
        }
        return sInstance;
    }

    private boolean isFeatureEnabledForVersion(Feature feature){
        // Uses the enum constant name as the key and defaults to false when the version string has
        // a different shape.
        String nextSupportedVersion = mFirebaseRemoteConfig.getString(feature.toString());
        return isFeatureEnabledForVersion(nextSupportedVersion, false);
    }

    // Enabled when the current app version is at least the version required by the remote config
    private boolean isFeatureEnabledForVersion(String nextSupportedVersion, Boolean defaultValue){

        // Compares major, then minor, then patch against "11.1.0". A remote "11.0.5" gives true
        // (minor 1 > 0), "11.1.0" gives true (patch >=) and "12.0.0" gives false. "11.1" or an
        // empty string has a different part count, so it returns defaultValue. A non-numeric part
        // makes parseInt throw to the caller.
        String [] nextVersionArr = nextSupportedVersion.split("\\.");
        String [] currentVersionArr = "11.1.0".split("\\.");

        if (nextVersionArr.length != currentVersionArr. length){
            return defaultValue;
        }
        if (Integer.parseInt(currentVersionArr[0]) > Integer.parseInt(nextVersionArr[0])){
            return true;
        }
        if (Integer.parseInt(currentVersionArr[0]) == Integer.parseInt(nextVersionArr[0])){
            if (Integer.parseInt(currentVersionArr[1]) > Integer.parseInt(nextVersionArr[1])){
                return true;
            }
        }
        if (Integer.parseInt(currentVersionArr[0]) == Integer.parseInt(nextVersionArr[0])){
            if (Integer.parseInt(currentVersionArr[1]) == Integer.parseInt(nextVersionArr[1])){
                if (Integer.parseInt(currentVersionArr[2]) >= Integer.parseInt(nextVersionArr[2])){
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isFeatureEnabled(Feature feature){
        return mFirebaseRemoteConfig.getBoolean(feature.toString());
    }

    private FeatureFlag() {
        // Defaults are set before the first fetch, so getters return the XML values until fetched
        // values are activated.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        coreParams.add(new CoreParams());
        coreParams.add(new CoreParams());
        coreParams.add(new CoreParams());
        coreParams.add(new CoreParams());
        coreParams.add(new CoreParams());
        fetchData();
    }

    public void fetchData(){
        // The argument is the minimum fetch interval in seconds. On failure nothing is activated
        // or reloaded, and earlier values stay in place.
        mFirebaseRemoteConfig.fetch(1).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                    loadCoreParams();
                    loadMaxSpeedAccuracyForGrace();
                    loadCriticalBatteryLevel();
                    afterLoadSetup();
                }
            }
        });
    }

    private void loadCoreParams(){
        Feature [] coreParamsRemoteKeys = new Feature[]{Feature.coreParamSet0, Feature.coreParamSet1, Feature.coreParamSet2, Feature.coreParamSet3, Feature.coreParamSet4};
        String temp;
        // Only slots 1 to 4 are read from remote config; slot 0 keeps the default CoreParams from
        // the constructor. An empty remote string leaves its slot unchanged.
        for (int i=1; i<=4; i++) {
            temp = mFirebaseRemoteConfig.getString(coreParamsRemoteKeys[i].toString());
            if (!TextUtils.isEmpty(temp)){
                coreParams.set(i, GsonInstrumentation.fromJson(gson, temp, CoreParams.class));
            }
        }
    }

    private void loadMaxSpeedAccuracyForGrace()
    {
        try{
            // If reading or storing throws, 5 is stored instead.
            long maxSpeedAccuracyForGrace = mFirebaseRemoteConfig.getLong(Feature.maxSpeedAccuracyForGrace.getFeatureName());
            Configurator.get().updateConfigurationAndSyncToDBNow("maxSpeedAccuracyForGrace", maxSpeedAccuracyForGrace);
            FeatureLogger.INSTANCE.log(FeatureLoggerType.UserSettings,TAG, String.format(Locale.ENGLISH,"Received value maxSpeedAccuracyForGrace [%d]",maxSpeedAccuracyForGrace), 300);
        }catch (Exception e){
            Configurator.get().updateConfigurationAndSyncToDBNow("maxSpeedAccuracyForGrace", 5L);
        }
    }

    private void loadCriticalBatteryLevel()
    {
        long criticalBatteryLevel = mFirebaseRemoteConfig.getLong(Feature.criticalBatteryLevel.toString());
        // Only values 0 to 10 are stored and applied to the power manager's end-trip threshold. A
        // remote 15, for example, is ignored and the previous threshold stays.
        if (criticalBatteryLevel >= 0 && criticalBatteryLevel < 11) {
            Configurator.get().updateConfigurationAndSyncToDB("criticalBatteryLevel", criticalBatteryLevel);
            GRPowerManager.INSTANCE.setEndTripThreshold((int)criticalBatteryLevel);
        }
    }

    private void afterLoadSetup(){
    }

    /**
     * Returns false without reading remote config.
     */
    public boolean isAccCorrectorEnabled(){
        return false;
    }

    public boolean isDrivingSummeryWidgetFeature(){
        return isFeatureEnabledForVersion(Feature.DrivingSummeryWidgetFeature);
    }

    public boolean isOnOffDutyReportFeature(){
        return isFeatureEnabledForVersion(Feature.OnOffDutyReportFeature);
    }

    public ArrayList<CoreParams> getCoreParams(){
        return coreParams;
    }

    public CoreParams getCoreParamsById(){
        int coreParamsId = Configurator.get().getInteger("coreParamsID");
        // An id past the last slot falls back to slot 0, so with five slots an id of 7 returns
        // slot 0.
        if (coreParamsId >= coreParams.size()) {
            return coreParams.get(0);
        }
        return coreParams.get(coreParamsId);
    }

    public String getCoreParamsJson()
    {
        int coreParamId;
        // A BLE user with an associated vehicle takes the vehicle's core param id. Everyone else,
        // including BLE users with no vehicles manager or vehicle, uses the configured
        // coreParamsID, with the same fallback to slot 0 when out of range.
        if (Configurator.get().getBoolean("isBleUser")) {
            VehiclesManager vehiclesManager = Dal.getInstance().getTripManager().getVehiclesManager();
            if (vehiclesManager != null) {
                Vehicle associatedVehicle = vehiclesManager.getAssociatedVehicleForBeaconUser();
                if (associatedVehicle != null) {
                    coreParamId = associatedVehicle.realmGet$vehicleInfo().realmGet$coreParamId();
                } else {
                    coreParamId = Configurator.get().getInteger("coreParamsID");
                }
            } else {
                coreParamId = Configurator.get().getInteger("coreParamsID");
            }
        } else {
            coreParamId = Configurator.get().getInteger("coreParamsID");
        }

        if (coreParamId >= coreParams.size()) {
            return GsonInstrumentation.toJson(gson, coreParams.get(0));
        }
        return GsonInstrumentation.toJson(gson, coreParams.get(coreParamId));
    }

    public boolean isPostedSpeedGetMaxReading(){
        return isFeatureEnabled(Feature.PostedSpeedGetMaxReading);
    }

    public int postedSpeedMinConfidenceForReading(){
        long setting = mFirebaseRemoteConfig.getLong(Feature.PostedSpeedMinConfidenceForReading.toString());
        int override = Configurator.get().getInteger("gpsConfidenceThreshold");
        // A local override of zero or more wins over remote config; an override of -1 returns the
        // remote value, cast to int.
        if(override >= 0){
            return override;
        }
        return (int) setting;
    }

    public long checkYourSpeedSoundAlertSuppressPeriod(){
        return mFirebaseRemoteConfig.getLong(Feature.CheckYourSpeedSoundAlertSuppressPeriod.toString());
    }

    /** Returns a string array of configurable urls to exclude from network logging*/
    public String [] getNetworkExcludeUrls()
    {
        // The value is split on commas, so an empty value yields a single empty string rather than
        // an empty array.
        return mFirebaseRemoteConfig.getString(Feature.NetworkLogExcludedUrls.getFeatureName()).split(",");
    }

    public String getLogsPassword() {
        // The literal is returned only if reading remote config throws.
        String pass = "LOGS_PASSWORD_PLACEHOLDER";
        try {
            pass = mFirebaseRemoteConfig.getString(Feature.LogsPassword.getFeatureName());
        } catch (Exception e) {
            Logger.log(TAG, "Failed to obtain logs password from Firebase with exception: " + e.getMessage(), Logger.ERROR);
        }
        return pass;
    }

    public long getServerErrorTimeout(){
        try {
            // Falls back to 45 if reading the value throws.
            return(mFirebaseRemoteConfig.getLong(Feature.serverErrorTimeout.getFeatureName()));
        }catch (Exception e){
            return 45L;
        }
    }
}
