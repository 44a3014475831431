/*
 * Monitor message subtype that collects run-time statistics as six doubles and two int counters,
 * each filled through its own setter and zero until then. The class does no arithmetic or
 * validation, so whatever scale the producer uses for the percentage and accuracy values passes
 * through unchanged. toString concatenates all eight values for logging, giving one flat record
 * per event.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages;

public final class MonitorPerformanceEvent extends BaseMonitorMessage {
    /**
     * No range is enforced on these doubles, so a value such as 150.0 or -1.0 is stored and
     * printed as given.
     */
    private double runningTimePercentage;
    private double inMotionPercentage;
    private double noGpsPercentage;
    private double calibrationPercentage;
    private double samplingRateAccuracy;
    private double accSamplingRateAccuracy;
    /**
     * Both calibration counters default to 0, which can't be told apart from a counted zero.
     */
    private int cradleGravityCalibrationCounter;
    private int cradleBearingCalibrationCounter;

    public double getAccSamplingRateAccuracy() {
        return accSamplingRateAccuracy;
    }

    public double getCalibrationPercentage() {
        return calibrationPercentage;
    }

    public int getCradleBearingCalibrationCounter() {
        return cradleBearingCalibrationCounter;
    }

    public int getCradleGravityCalibrationCounter() {
        return cradleGravityCalibrationCounter;
    }

    public double getInMotionPercentage() {
        return inMotionPercentage;
    }

    public double getNoGpsPercentage() {
        return noGpsPercentage;
    }

    public double getRunningTimePercentage() {
        return runningTimePercentage;
    }

    public double getSamplingRateAccuracy() {
        return samplingRateAccuracy;
    }

    /**
     * Setters also accept NaN and infinities, which string concatenation in toString prints as NaN
     * or Infinity.
     */
    public void setAccSamplingRateAccuracy(double accSamplingRateAccuracy) {
        this.accSamplingRateAccuracy = accSamplingRateAccuracy;
    }

    public void setCalibrationPercentage(double calibrationPercentage) {
        this.calibrationPercentage = calibrationPercentage;
    }

    public void setCradleBearingCalibrationCounter(int cradleBearingCalibrationCounter) {
        this.cradleBearingCalibrationCounter = cradleBearingCalibrationCounter;
    }

    public void setCradleGravityCalibrationCounter(int cradleGravityCalibrationCounter) {
        this.cradleGravityCalibrationCounter = cradleGravityCalibrationCounter;
    }

    public void setInMotionPercentage(double inMotionPercentage) {
        this.inMotionPercentage = inMotionPercentage;
    }

    public void setNoGpsPercentage(double noGpsPercentage) {
        this.noGpsPercentage = noGpsPercentage;
    }

    public void setRunningTimePercentage(double runningTimePercentage) {
        this.runningTimePercentage = runningTimePercentage;
    }

    public void setSamplingRateAccuracy(double samplingRateAccuracy) {
        this.samplingRateAccuracy = samplingRateAccuracy;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and nothing from the base message is included.
        return "MonitorPerformanceEvent(runningTimePercentage=" + runningTimePercentage +
                ", inMotionPercentage=" + inMotionPercentage + ", noGpsPercentage=" + noGpsPercentage + ", calibrationPercentage=" +
                calibrationPercentage + ", samplingRateAccuracy=" + samplingRateAccuracy + ", accSamplingRateAccuracy=" +
                accSamplingRateAccuracy + ", cradleGravityCalibrationCounter=" + cradleGravityCalibrationCounter +
                ", cradleBearingCalibrationCounter=" + cradleBearingCalibrationCounter + ")";
    }
}
