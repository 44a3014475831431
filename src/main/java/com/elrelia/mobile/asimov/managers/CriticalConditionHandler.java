/*
 * Turns a tapped critical-condition notification into the action that lets the user resolve it.
 * The actions are opening GPS, Bluetooth or app info settings, requesting the overlay permission,
 * showing the location map, showing the battery optimisation opt-in, or launching a Samsung
 * battery screen. A lazily created shared instance is used. Most actions go through the
 * MainActivity passed in; the overlay request goes through PermissionsManager and the Samsung
 * screen through the application context.
 */
package com.elrelia.mobile.asimov.managers;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;

public class CriticalConditionHandler {
    private static CriticalConditionHandler instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static CriticalConditionHandler get(){
        if (instance == null){
            instance = new CriticalConditionHandler();
        }
        return instance;
    }

    public void handleCriticalConditionClicked(MainActivity activity, NotificationEntity criticalCondition){
        CriticalConditionNotification criticalConditionType = criticalCondition.getCriticalConditionEnumType();
        // A notification without a critical condition type is ignored here, so the switch never
        // sees null, which would throw a NullPointerException.
        if (criticalConditionType == null) {
            return;
        }
        // Any type without a case below falls out of the switch with no action.
        switch (criticalConditionType){
                // Both GPS being off and poor GPS accuracy send the user to the device location
                // settings.
                case GpsDisabled:
                case GpsAccuracy:
                    activity.goToDeviceGPSSettings();
                    break;
                case GpsPermission:
                case UiOverlayPermission:
                case BluetoothScanningPermission:
                case ActivityRecognitionPermission:
                case NotificationsPermission:
                {

                    // Of the five permission conditions sharing this block, only
                    // UiOverlayPermission triggers an in-app request; the other four open the app
                    // info settings page.
                    if (criticalConditionType == CriticalConditionNotification.UiOverlayPermission) {
                        // The result callback is empty, so nothing here reacts to the user's
                        // choice.
                        PermissionsManager.INSTANCE.requestOverlayPermissionWithCallback(new PermissionRequestListener() {
                            @Override
                            public void onPermissionsRequestResult(String userFacingPermissionName, boolean granted, Boolean alreadyGranted) {

                            }
                        });
                    } else {
                        activity.goToAppInfoSettings();
                    }
                    break;
                }
            case GpsReception: {
                // GPS reception problems open the location map screen, found by the LocationMap
                // class tag with no argument bundle.
                activity.goTo(activity.getScreenByScreenClassTagName(ScreensType.LocationMap.getClassTag(), null));
                break;
            }
            case BleDisabled:
                activity.goToDeviceBTSettings();
                break;
            case BatteryWhiteList:
                activity.showAllowBatteryOptimisationWhiteListOptIn();
                break;
            case SamsungPowerSaveMode: {
                // Explicit intent naming a Samsung package and activity; FLAG_ACTIVITY_NEW_TASK is
                // required because it is started from the application context rather than an
                // Activity.
                Intent intent = new Intent();
                intent.setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // queryIntentActivities returns an empty list on devices without that activity, so
                // the start is skipped rather than throwing ActivityNotFoundException, and the tap
                // then does nothing.
                if (Application.getContextFromApplicationClass().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty() == false){
                    Application.getContextFromApplicationClass().startActivity(intent);
                }

                break;
            }
        }
    }
}
