package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

/**
 * Sensor's value status
 */
public enum SensorValueStatus {
    /**
     * Order matters: toString of the sensor values logs the ordinal, so Valid is 0. Reordering
     * changes the logged numbers.
     */
    ValueStatusValid,  ///< Valid value
    ValueStatusInvalid,  ///< Data was received but is invalid
    ValueStatusDataUnknown,  ///< Data unknown
    ValueStatusUnavailable,  ///< Data is not known yet
}
