/*
 * Critical device conditions, each tied to a negative type code, a category, a title and message
 * string resource, and a drawable icon. getCriticalIssueByType turns a stored or received code
 * back into its constant. Every constant uses category 0, and all fifteen type codes from -1 to
 * -15 are distinct, so a lookup by code finds at most one constant.
 */
package com.elrelia.mobile.asimov.enums;

import com.elrelia.mobile.asimov.R;

/**
 * Critical notifications denote critical conditions that are imminent
 * and might be fatal to the system.
 */
public enum CriticalConditionNotification {
    /**
     * Arguments are type code, category, title string, message string and icon drawable.
     */
    GpsDisabled(-1,0, R.string.device_location_disabled,R.string.device_location_disabled_msg,R.drawable.misconfiguration_location) ,
    GpsPermission(-2,0, R.string.location_permission,R.string.location_permission_msg_notification,R.drawable.misconfiguration_cogwheel) ,
    GpsReception(-3,0, R.string.gps_fixed_critical_condition_title,R.string.gps_fixed_critical_condition_title,R.drawable.misconfiguration_cogwheel) ,
    BleDisabled(-4,0, R.string.bluetooth_is_disabled,R.string.bluetooth_is_turned_off_msg,R.drawable.misconfiguration_bluetooth) ,

    MultiBeacons(-5,0, R.string.multiple_beacons_detection,R.string.multiple_beacons_detection_msg,R.drawable.misconfiguration_bluetooth) ,
    NoValidBeacons(-6,  0, R.string.wrong_beacon_detected,R.string.wrong_beacon_detected_msg,R.drawable.misconfiguration_bluetooth) ,
    NoBeacons(-7,  0, R.string.beacon_not_detected,R.string.beacon_not_detected_msg,R.drawable.misconfiguration_bluetooth) ,

    /**
     * Declaration order does not follow the codes: -12 comes before -8, so code order cannot be
     * derived from ordinal or values() order.
     */
    CriticalBattery(-12,0, R.string.battey_power_is_too_low,R.string.battery_power_too_low_msg,R.drawable.misconfiguration_charger) ,
    BatteryWhiteList(-8,0, R.string.battery_usage_unrestricted_state,R.string.battery_usage_unrestricated_msg,R.drawable.misconfiguration_charger) ,

    GpsAccuracy(-9,0, R.string.bottom_notif_event_gps_accuracy_title,R.string.bottom_notif_event_gps_accuracy_msg,R.drawable.misconfiguration_location) ,
    ActivityRecognitionPermission(-10,0, R.string.physical_activity_permission,R.string.physical_activity_permission_notification,R.drawable.misconfiguration_cogwheel),
    SamsungPowerSaveMode (-11,0, R.string.power_save_mode, R.string.power_save_mode_disable_rationale, R.drawable.misconfiguration_charger)  ,
    BluetoothScanningPermission(-13,0, R.string.bluetooth_permission,R.string.bluetooth_permission_notification,R.drawable.misconfiguration_bluetooth) ,

    NotificationsPermission(-14,0, R.string.notifications_permission,R.string.notifications_permission_msg,R.drawable.misconfiguration_cogwheel),
    UiOverlayPermission(-15,0, R.string.overlay_permission,R.string.overlay_permission_notification,R.drawable.misconfiguration_cogwheel);

    /**
     * title and subTitle hold string resource ids and resourceId holds a drawable id, all resolved
     * by the caller.
     */
    private int type;
    private int category;
    private int title;
    private int subTitle;
    private int resourceId;

    CriticalConditionNotification(int type, int category, int title, int subTitle, int resourceId) {
        this.type = type;
        this.category = category;
        this.title = title;
        this.subTitle = subTitle;
        this.resourceId = resourceId;
    }

    /**
     * Linear scan over values(); a code with no constant, such as 0 or -16, returns null, so
     * callers must check for null.
     */
    public static CriticalConditionNotification getCriticalIssueByType(int type){
        for(CriticalConditionNotification issue : CriticalConditionNotification.values()){
            if(issue.getType()==type){
                return issue;
            }
        }
        return null;
    }

    public int getCategory() {
        return category;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getSubTitle() {
        return subTitle;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
