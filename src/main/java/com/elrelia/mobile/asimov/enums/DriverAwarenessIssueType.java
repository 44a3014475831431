/*
 * Kinds of driver-awareness problems, with no attached data; their order defines ordinal values.
 */
package com.elrelia.mobile.asimov.enums;

public enum DriverAwarenessIssueType {
    GpsEnabled,
    BtEnabled,
    GpsPermission,
    OnOffDuty,

    BluetoothScanningPermission,

    ActivityRecognitionPermission,

    CriticalBattery,

    BatteryWhiteList,
    SamsungPowerSaveMode,


    UiOverlayPermission,
    NotificationsPermission,

    GpsAccuracy,
    GpsReception,

    //Following issues are related to bluetooth beacon reception
    NoBeacons,
    /**
     * Beacon issues share their names with constants of CriticalConditionNotification, but the two
     * enums are not linked in code.
     */
    MultiBeacons,
    NoValidBeacons,


}
