package com.elrelia.mobile.asimov.OSScreens.Tutorial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The vendor power managers (auto-start and protected-apps pages) that stop background apps on
 * some phones. startPowerSaverIntent opens the first one the phone has, so the user can let the
 * app run in the background; on other phones it does nothing.
 */
public final class ChinesePowerManagmentIntentConstants {

    private static final ComponentName[] POWER_MANAGERS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
    };

    private ChinesePowerManagmentIntentConstants() {
    }

    /**
     * @return whether a vendor power manager was opened
     */
    public static boolean startPowerSaverIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ComponentName powerManager : POWER_MANAGERS) {
            Intent intent = new Intent().setComponent(powerManager).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }
}
