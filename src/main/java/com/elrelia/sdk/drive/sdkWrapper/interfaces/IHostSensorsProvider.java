/*
 * Pull-side counterpart to IDriveSdk.pushExternalSensors: the host returns a SensorAllValues
 * snapshot whenever getSensorsRead is called.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues;

public interface IHostSensorsProvider {

    SensorAllValues getSensorsRead();

}
