/*
 * Gathers one snapshot of every sensor value, each in its own holder object, plus a duty state
 * stored as an enum ordinal, a GPS-provider flag, a timestamp, an iteration counter and queues of
 * raw accelerometer and gyroscope samples. copyTo fills an existing instance in place and hands
 * each sub-value to that sub-value's own copyTo. copyToSdkValue does the same into the SDK
 * wrapper's SensorAllValues. Neither method replaces the target's sub-value objects, so those
 * objects must already exist. Only copyTo with includeBuffer true touches the sample queues.
 */
package com.elrelia.mobile.asimov.be.sensors;

import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds all sensor data points in a simple data structure.
 * Not connected to the SDK in any way - use the copy functions to copy to the SDK when necessary
 */

public class SensorAllValues extends SensorValue {

    /**
     * Each holder is created once here and afterwards only refilled by the copy methods, never
     * reassigned.
     */
    public SensorAccelerationValue acceleration = new SensorAccelerationValue();
    public SensorRotationValue rotation = new SensorRotationValue();
    public SensorPositionValue position = new SensorPositionValue();
    public SensorBearingValue bearing = new SensorBearingValue();
    public SensorSpeedValue speed = new SensorSpeedValue();
    public SensorsDeviceMotionValue deviceMotion = new SensorsDeviceMotionValue();
    public SensorsBatteryValue battery = new SensorsBatteryValue();
    public SensorActivityDetectorValue activityDetector = new SensorActivityDetectorValue();
    public SensorMagnetometerValue magnetometer = new SensorMagnetometerValue();
    public SensorSystemClockValue sensorsSystemClock = new SensorSystemClockValue();
    public SensorTripStateValue sensorTripState = new SensorTripStateValue();

    /**
     * Our own holder of the duty state
     */
    public int dutyState = MobileDutyStateEnum.OnDuty.ordinal();

    public boolean isGPSProviderEnabled = false;

    public long timestamp = 0;

    public long iterationCounter = 0;


    /**
     * Raw accelerometer and gyroscope samples; deep-copied by copyTo only when requested.
     */
    public ConcurrentLinkedQueue<SensorSample> accelSensorsBuffer = new ConcurrentLinkedQueue<SensorSample>();
    public ConcurrentLinkedQueue<SensorSample> gyroSensorsBuffer = new ConcurrentLinkedQueue<SensorSample>();

    public SensorAllValues() {
    }

    /**
     * Leaves the target's sample queues as they were, neither cleared nor shared with this object.
     */
    public void copyTo(SensorAllValues all) {
        copyTo(all, false);
    }

    /**
     * Scalars are assigned first. Then each sub-value copies itself into the target's holder, so
     * the target keeps its own objects and later changes here do not reach it.
     */
    public void copyTo(SensorAllValues all, boolean includeBuffer) {
        super.copyTo(all);
        all.timestamp = this.timestamp;
        all.dutyState = this.dutyState;
        all.isGPSProviderEnabled = this.isGPSProviderEnabled;
        all.iterationCounter = this.iterationCounter;
        this.acceleration.copyTo(all.acceleration);
        this.rotation.copyTo(all.rotation);
        this.position.copyTo(all.position);
        this.bearing.copyTo(all.bearing);
        this.speed.copyTo(all.speed);
        this.deviceMotion.copyTo(all.deviceMotion);
        this.battery.copyTo(all.battery);
        this.activityDetector.copyTo(all.activityDetector);
        this.magnetometer.copyTo(all.magnetometer);
        this.sensorsSystemClock.copyTo(all.sensorsSystemClock);
        this.sensorTripState.copyTo(all.sensorTripState);
        if (includeBuffer) {
            // Fresh queues replace the target's, and each sample is rebuilt from its coordinates
            // and timestamp, so source and target share no SensorSample. Iterating a
            // ConcurrentLinkedQueue is weakly consistent: samples added during the copy may or may
            // not be included, and no exception is thrown.
            all.accelSensorsBuffer = new ConcurrentLinkedQueue<>();
            for (SensorSample sample : this.accelSensorsBuffer) {
                all.accelSensorsBuffer.add(new SensorSample(sample.getX(), sample.getY(), sample.getZ(), sample.getTimeStamp()));
            }
            all.gyroSensorsBuffer = new ConcurrentLinkedQueue<>();
            for (SensorSample sample : this.gyroSensorsBuffer) {
                all.gyroSensorsBuffer.add(new SensorSample(sample.getX(), sample.getY(), sample.getZ(), sample.getTimeStamp()));
            }
        }

    }

    /**
     * Fills the SDK object's existing sub-objects in place; the sample queues are not passed to
     * the SDK object.
     */
    public void copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues sdkAll) {
        super.copyToSdkValue(sdkAll);
        sdkAll.timestamp = this.timestamp;
        sdkAll.dutyState = this.dutyState;
        sdkAll.isGPSProviderEnabled = this.isGPSProviderEnabled;
        sdkAll.iterationCounter = this.iterationCounter;
        this.acceleration.copyToSdkValue(sdkAll.acceleration);
        this.rotation.copyToSdkValue(sdkAll.rotation);
        this.position.copyToSdkValue(sdkAll.position);
        this.bearing.copyToSdkValue(sdkAll.bearing);
        this.speed.copyToSdkValue(sdkAll.speed);
        this.deviceMotion.copyToSdkValue(sdkAll.deviceMotion);
        this.battery.copyToSdkValue(sdkAll.battery);
        this.activityDetector.copyToSdkValue(sdkAll.activityDetector);
        this.magnetometer.copyToSdkValue(sdkAll.magnetometer);
        this.sensorsSystemClock.copyTo(sdkAll.sensorsSystemClock);
        this.sensorTripState.copyTo(sdkAll.sensorTripState);
    }

    @Override
    public String toString() {
        // Leaves out dutyState, timestamp, the GPS-provider flag and the sample queues.
        return "iteratorCounter: " + iterationCounter + " | " + acceleration.toString() + " | " + rotation.toString() + " | "
                + position.toString() + " | " + bearing.toString() + " | "
                + speed.toString() + " | " + deviceMotion.toString() + " | " + battery.toString() + " | "
                + activityDetector.toString() + " | " + magnetometer.toString() + " | " + sensorsSystemClock.toString() + " | " +
                sensorTripState.toString();
    }


}
