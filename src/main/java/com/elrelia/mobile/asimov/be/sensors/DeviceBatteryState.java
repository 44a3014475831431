/*
 * Mirrors the SDK wrapper's battery state enum one to one, with a conversion in each direction so
 * callers need not hold the SDK type. In both switches, any constant that is not listed falls
 * through the shared default branch to the full state.
 */
package com.elrelia.mobile.asimov.be.sensors;

public enum DeviceBatteryState {

    DeviceBatteryStateUnknown,
    DeviceBatteryStateUnplugged,
    DeviceBatteryStateCharging,
    DeviceBatteryStateFull;

    /**
     * A null sdkState throws NullPointerException at the switch, because switching on an enum
     * dereferences it.
     */
    public static DeviceBatteryState copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState sdkState) {
        switch (sdkState) {
            case DeviceBatteryStateUnknown:
                return DeviceBatteryStateUnknown;
            case DeviceBatteryStateUnplugged:
                return DeviceBatteryStateUnplugged;
            case DeviceBatteryStateCharging:
                return DeviceBatteryStateCharging;
            case DeviceBatteryStateFull:
            default:
                return DeviceBatteryStateFull;
        }
    }

    /**
     * Called on a constant, so this is never null here; for example DeviceBatteryStateCharging
     * returns the SDK's DeviceBatteryStateCharging.
     */
    public com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState copyToSdkValue() {
        switch (this)
        {
            case DeviceBatteryStateUnknown:
                return com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState.DeviceBatteryStateUnknown;

            case DeviceBatteryStateUnplugged:
                return com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState.DeviceBatteryStateUnplugged;

            case DeviceBatteryStateCharging:
                return com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState.DeviceBatteryStateCharging;

            case DeviceBatteryStateFull:
            default:
                return com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState.DeviceBatteryStateFull;
        }
    }

}
