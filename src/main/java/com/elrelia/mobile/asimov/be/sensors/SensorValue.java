/*
 * Serves as the base for every sensor value here, holding the sample time, confidence and status
 * that each reading shares. It gives subclasses helpers that copy these three fields to another
 * value or to and from the SDK base type. Every subclass shown calls these helpers first and then
 * copies its own fields.
 */
package com.elrelia.mobile.asimov.be.sensors;

public abstract class SensorValue {
    public double sampleTimeStamp = 0.0;
    public double confidence = 0.0;
    /**
     * New values start as DataUnknown rather than null, so toString and the SDK conversion find a
     * status on a fresh object.
     */
    public SensorValueStatus status = SensorValueStatus.ValueStatusDataUnknown;

    protected SensorValue() {
    }

    protected void copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValue sdkValue) {
        this.confidence = sdkValue.confidence;
        this.status = SensorValueStatus.copyFromSdkValue(sdkValue.status);
        this.sampleTimeStamp = sdkValue.sampleTimeStamp;
    }

    public void copyTo(SensorValue valueTo) {
        valueTo.confidence = this.confidence;
        valueTo.status = this.status;
        valueTo.sampleTimeStamp = this.sampleTimeStamp;
    }

    /**
     * Converts the status through SensorValueStatus.copyToSdkValue instead of assigning it
     * directly, because the app-side and SDK enums are distinct types.
     */
    protected SensorValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValue sdkValue) {
        sdkValue.confidence = this.confidence;
        sdkValue.status = this.status.copyToSdkValue();
        sdkValue.sampleTimeStamp = this.sampleTimeStamp;
        return this;
    }
}
