/*
 * Host callback receiving SensorAllValues, the same snapshot type the host can push or provide to
 * IDriveSdk.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues;

public interface ISensorsObserver {

    void onSensorsUpdate(SensorAllValues values);
}
