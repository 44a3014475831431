/*
 * Gathers device queries: screen and ambient brightness, night mode, free storage, hardware and
 * Play services checks, and whether the app was installed from the Play Store. Brightness and
 * night-mode helpers are static. The rest hang off a lazily created singleton from get(), whose
 * only state is the cached installer answer that isStoreVersion fills and setStoreVersion can
 * overwrite.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.R;

import java.io.File;
import java.util.Locale;

public class DeviceHelper {

    private static DeviceHelper instance;
    private Boolean isStoreEnv;

    /**
     * Falls back to 150 when the system setting cannot be read.
     */
    public static int getScreenBrightnessLevel(Context context){
        return getScreenBrightnessLevel(context, 150);
    }

    public static int getScreenBrightnessLevel(Context context, int defaultValue){
        try {
            return Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static DeviceHelper get() {
        if (null == instance){
            instance = new DeviceHelper();
        }
        return instance;
    }

    /**
     * One-shot read: the first light-sensor event is forwarded, and then the wrapper unregisters
     * itself. Without a sensor service or light sensor, resultListener is never called.
     */
    public static void getDeviceAmbientBrightnessLevel(Context context,final SensorEventListener resultListener){
        SensorManager sensorManager=(SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if(sensorManager!=null){
            Sensor sensor=sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if(sensor!=null){
                sensorManager.registerListener(new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        resultListener.onSensorChanged(event);
                        sensorManager.unregisterListener(this);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }
                }, sensor,SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
    }

    public static boolean isDarkMode(Context context) {
        // Masks uiMode down to its night bits, so both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED give false.
        int nightModeFlags =
                context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;

        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setDarkMode(boolean isEnabled) {
        // Forcing YES or NO sets the app-wide AppCompat mode, which stops it from following the
        // system setting.
        AppCompatDelegate.setDefaultNightMode(
                isEnabled ?
                        AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO
        );
    }

    public String freeStorageLevelInMb() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Bytes are converted to MiB and printed with two decimals; Locale.US keeps the dot as
        // separator. Example: 1,000,000 blocks of 4096 bytes gives "3906.25".
        return String.format(Locale.US, "%.2f", (availableBlocks * blockSize) / 1024.0 / 1024.0);
    }

    public String getMixPanelToken(){
        // Only the "Prod" flavor gets the production token; every other flavor gets the debug one.
        if (EnvProperties.getCurrentFlavor().equals("Prod")) {
            return Application.getContextFromApplicationClass().getString(R.string.mix_panel_production_token);
        }
        return Application.getContextFromApplicationClass().getString(R.string.mix_panel_debug_token);
    }

    public boolean isBlueToothHardwareAvailable() {
        PackageManager pm = Application.getContextFromApplicationClass().getPackageManager();
        // Checks for Bluetooth Low Energy specifically.
        return pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isGooglePlayServicesAvailable(Context context){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS gives false, including results Play services could
        // resolve.
        if (resultCode == ConnectionResult.SUCCESS){
            return true;
        }
        return false;
    }

    /***
     * Checks whether the app was installed from the Play Store; the result is cached.
     * @param context
     * @return
     */
    public boolean isStoreVersion(Context context) {
        // A null value means not yet checked. It is set to false first, so a thrown error or a
        // different installer leaves false cached.
        if (isStoreEnv == null) {
            isStoreEnv = false;
            try {
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if ("com.android.vending".equals(installer)) {
                    isStoreEnv = true;
                }
            } catch (Throwable e) {
            }
        }
        return isStoreEnv;
    }

    public void setStoreVersion(boolean storeVersion) {
        // Overwrites the cache, so later isStoreVersion calls return this value without asking the
        // package manager.
        isStoreEnv = storeVersion;
    }

    public void showIsStoreVersion(){
        if (isStoreVersion(Application.getContextFromApplicationClass())){
            Toast.makeText(Application.getContextFromApplicationClass(), "Store version", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(Application.getContextFromApplicationClass(), "Debug version", Toast.LENGTH_LONG).show();
        }
    }
}
