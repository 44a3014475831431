/*
 * Enumerates 21 critical condition kinds, with None at ordinal 0. Several come in enabled and
 * disabled pairs, such as GpsEnabled and GpsDisabled, so each direction of a change has its own
 * constant.
 */
package com.elrelia.sdk.drive.sdkWrapper.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CriticalEventType {
    None,
    DriveSdkNotStarted,
    ExceptionCollectingSensors,
    GpsDisabled,
    GpsEnabled,
    NetworkGpsDisabled,
    NetworkGpsEnabled,
    GpsPermission,
    GpsReception,
    CriticalBattery,
    BatteryWhiteList,
    GpsAccuracy,
    NoGyro,
    PseudoGyro,
    ExternalSensorsProviderWasNotSet,
    BleDisabled,
    MultiBeacons,
    NoValidBeacons,
    NoBeacons,
    ActivityRecognitionPermission,
    SamsungPowerSaveMode;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CriticalEventType> getEntries() {
        return ENTRIES;
    }
}
