/*
 * Mirrors the SDK's three-state value status and maps it in both directions by constant name. Any
 * constant without its own case falls through default to ValueStatusDataUnknown, so neither
 * mapping returns null.
 */
package com.elrelia.mobile.asimov.be.sensors;

public enum SensorValueStatus {
    ValueStatusValid,
    ValueStatusInvalid,
    ValueStatusDataUnknown;

    public static SensorValueStatus copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus status) {
        // Switching on a null status throws a NullPointerException before any case runs. A
        // non-null constant outside the three cases reaches default.
        switch (status) {
            case ValueStatusValid:
                return SensorValueStatus.ValueStatusValid;
            case ValueStatusInvalid:
                return SensorValueStatus.ValueStatusInvalid;
            case ValueStatusDataUnknown:
            default:
                return SensorValueStatus.ValueStatusDataUnknown;
        }
    }

    public com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus copyToSdkValue() {
        // Every constant of this enum has a case here, so default is reached only by a constant
        // added later, which would then map to DataUnknown.
        switch (this) {
            case ValueStatusValid:
                return com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus.ValueStatusValid;
            case ValueStatusInvalid:
                return com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus.ValueStatusInvalid;
            case ValueStatusDataUnknown:
            default:
                return com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus.ValueStatusDataUnknown;
        }
    }
}
