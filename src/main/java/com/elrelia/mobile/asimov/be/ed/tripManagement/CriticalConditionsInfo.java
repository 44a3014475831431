package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;

/**
 * CriticalConditionsInfo class is where critical conditions information that needs to be
 * queried at the beginning of a trip is queriable.
 */
public class CriticalConditionsInfo {
    public final static int GPS_ACCURACY_MODE_HIGH = 3;
    private static CriticalConditionsInfo instance;

    private GpsListener gpsListener = new GpsListener();
    private BluetoothListener bluetoothListener = new BluetoothListener();
    private PowerListener powerListener = new PowerListener();

    //C'tor - prevent creation by other classes.
    private CriticalConditionsInfo() {
        // The GPS listener queries its LocationManager, which only setReferences gives it. It is
        // never started here, so it needs no Dal (the Dal itself asks for this instance as it is
        // built).
        gpsListener.setReferences(null, Application.getContextFromApplicationClass());
    }

    //Checks whether an activity resolves the request to ignore battery optimizations for this package.
    private boolean checkBatteryOptimisationIntentResolvesToActivity() {

        final Context context = Application.getContextFromApplicationClass();

        final Intent batteryOptimizationIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        batteryOptimizationIntent.setData(Uri.parse("package:" + context.getPackageName()));

        // resolveActivity returns null when no installed activity handles the request for this
        // package.
        if (batteryOptimizationIntent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }

        return true;
    }

    //Singleton instance access
    static public CriticalConditionsInfo get() {
        if (null == instance) {
            instance = new CriticalConditionsInfo();
        }

        return instance;
    }

    /**
     * Returns the raw LOCATION_MODE value, not a boolean; GPS_ACCURACY_MODE_HIGH (3) is the value
     * for high accuracy. A failed query is logged and returns 0, which reads as location off.
     */
    public int getGpsAccuracyMode() {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(Application.getContextFromApplicationClass().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Exception e) {
            Logger.log("CriticalConditionsInfo", "Failed to query for current location mode (Looking for High Accuracy - mode " +  GPS_ACCURACY_MODE_HIGH + ") with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }

        return locationMode;
    }

    public boolean isBtEnabled() {
        return bluetoothListener.isBluetoothEnabled();
    }

    public boolean isGpsEnabled() {
        return gpsListener.isGPSProviderEnabled();
    }

    /**
     * Returns true when the power service is missing or no activity can handle the request, so the
     * check counts as passed whenever it cannot be made. UI test mode also counts as ignoring.
     */
    public boolean isIgnoringBatteryOptimisation() {
        final PowerManager pwrm = (PowerManager) Application.getContextFromApplicationClass().getSystemService(Context.POWER_SERVICE);

        if (pwrm == null) {
            return true;
        }

        if (!checkBatteryOptimisationIntentResolvesToActivity()) {
            return true;
        }

        return pwrm.isIgnoringBatteryOptimizations(Application.getContextFromApplicationClass().getPackageName()) || Application.IS_IN_UI_TEST_MODE.get();
    }

    /**
     * Critical only when the battery is critical and the device is also not charging.
     */
    public boolean isInCriticalBattery() {
        return powerListener.isInCriticalBattery() && powerListener.isNotCharging(0);
    }

    /**
     * Reads the "registered" flag stored in Configurator.
     */
    public boolean isLoggedIn() {
        return Configurator.get().getBoolean("registered");
    }
}
