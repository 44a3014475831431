package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryInfo {
    public static final BatteryInfo instance = new BatteryInfo();
    public static Context appContext;
    public static BatteryManager batteryManager;

    /**
     * Returns current battery percentage.
     *
     * @return battery level, or -1 if it is not available
     */
    public static int getBatteryLevel() {
        // Both static fields must be set before use; with no BatteryManager this returns -1
        // instead of throwing.
        Integer num = batteryManager != null ? batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : null;
        return num != null ? num : -1;
    }

    /**
     * Returns true if device is charging or fully charged, false otherwise.
     *
     * @return is device charging or full
     */
    public static boolean isCharging() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // A null receiver only reads the last sticky ACTION_BATTERY_CHANGED intent, so nothing is
        // registered or needs unregistering.
        Intent batteryStatus = appContext != null ? appContext.registerReceiver(null, intentFilter) : null;
        // -1 matches no status constant, so a missing context or intent gives false.
        int status = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;


        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
