/*
 * Gathers one full snapshot of sensor-processing state: a timestamp, duty state, iteration counter
 * and GPS flag, one nested value object per sensor or logic source, accelerometer and gyroscope
 * sample lists, and a work mode, plus the status, confidence and sample time inherited from
 * SensorValue. copyTo writes the scalars straight onto an existing target and has each nested
 * object copy itself into the target's matching object. The target therefore keeps its own nested
 * instances.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors

import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState

class SensorAllValues : SensorValue(){
    @JvmField var timestamp = 0L
    @JvmField var dutyState = 0
    @JvmField var iterationCounter = 0L
    @JvmField var isGPSProviderEnabled = false // GPS provider enable/disable
    @JvmField var externalLogic = ExternalLogicValue()
    @JvmField var battery = SensorsBatteryValue()
    @JvmField var magnetometer = SensorMagnetometerValue()
    @JvmField var userCommands = UserCommands()
    @JvmField var sensorsSystemClock = SensorSystemClockValue()
    @JvmField var acceleration = SensorAccelerationValue()
    @JvmField var rotation = SensorRotationValue()
    @JvmField var position = SensorPositionValue()
    @JvmField var bearing = SensorBearingValue()
    @JvmField var speed = SensorSpeedValue()
    @JvmField var deviceMotion = SensorsDeviceMotionValue()
    @JvmField var activityDetector = SensorActivityDetectorValue()
    @JvmField var sensorTripState = SensorTripStateValue()
    @JvmField var sensorSpam = SensorSpam()

    /**
     * copyTo copies neither sample list, so a target keeps its own accelerometer and gyroscope
     * lists.
     */
    @JvmField var accelSensorsBuffer: MutableList<SensorSample> = mutableListOf() // accel sensor samples

    @JvmField var gyroSensorsBuffer: MutableList<SensorSample> = mutableListOf() // gyro sensor samples

    @JvmField var workMode = WorkModeState.PROCESS_NONE

    /**
     * This overloads the base copyTo rather than overriding it, so a call through a
     * SensorValue-typed reference copies only the three base fields.
     */
    fun copyTo(value: SensorAllValues) {
        super.copyTo(value)
        value.timestamp = this.timestamp
        value.dutyState = this.dutyState
        value.isGPSProviderEnabled = this.isGPSProviderEnabled
        value.iterationCounter = this.iterationCounter
        value.workMode = workMode
        acceleration.copyTo(value.acceleration)
        rotation.copyTo(value.rotation)
        position.copyTo(value.position)
        bearing.copyTo(value.bearing)
        speed.copyTo(value.speed)
        deviceMotion.copyTo(value.deviceMotion)
        battery.copyTo(value.battery)
        activityDetector.copyTo(value.activityDetector)
        magnetometer.copyTo(value.magnetometer)
        sensorsSystemClock.copyTo(value.sensorsSystemClock)
        sensorTripState.copyTo(value.sensorTripState)
        userCommands.copyTo(value.userCommands)
        externalLogic.copyTo(value.externalLogic)
        sensorSpam.copyTo(value.sensorSpam)
    }
}
