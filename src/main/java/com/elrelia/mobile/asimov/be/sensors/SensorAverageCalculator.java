/*
 * Accumulates x, y and z readings into running sums so a caller can read their mean over the
 * samples fed since the last reset. Each feedValues call adds one sample and overwrites the two
 * timestamps and the accuracy with the newest values. reset clears the sums, the count, the sample
 * timestamp and the accuracy, but lastTimestamp survives it. A static helper turns Android sensor
 * accuracy statuses into a confidence from 0 to 100.
 */
package com.elrelia.mobile.asimov.be.sensors;

import android.hardware.SensorManager;

import com.elrelia.mobile.asimov.utilities.SystemUtils;

public class SensorAverageCalculator {
    private float xSum = 0;
    private float ySum = 0;
    private float zSum = 0;
    private int cnt = 0;
    private int accuracy;
    private long lastTimestamp = 0;
    private long sampleTimestamp = 0;

    /**
     * Confidence drops by 25 for each accuracy step below HIGH, so a LOW status gives 50 and an
     * UNRELIABLE status gives 25.
     */
    public static int getConfidenceFromAccuracy(int accuracy) {
        if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            return 100;
        } else if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
            return 75;
        } else if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
            return 50;
        } else if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return 25;
        } else {
            // Any other status, e.g. SensorManager.SENSOR_STATUS_NO_CONTACT
            return 0;
        }
    }

    /**
     * Only the sums and the count grow. The timestamps and accuracy keep the last sample's values,
     * not an average over the window.
     */
    public void feedValues(float x , float y , float z , long lastTimestamp, long sampleTimestamp, int accuracy) {
        this.xSum += x;
        this.ySum += y;
        this.zSum += z;
        cnt++;
        this.lastTimestamp = lastTimestamp;
        this.sampleTimestamp = sampleTimestamp;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public float getAverageX() {
        // The cnt guard avoids a float 0/0, which would give NaN, so with no samples the average
        // reads 0. For example, x values of 1, 2 and 6 give 9 / 3 = 3.
        if (this.cnt != 0) return (this.xSum / this.cnt);
        else return 0;
    }

    public float getAverageY() {
        if (this.cnt != 0) return (this.ySum / this.cnt);
        else return 0;
    }


    public float getAverageZ() {
        if (this.cnt != 0) return (this.zSum / this.cnt);
        else return 0;
    }

    public int getCnt() {
        return cnt;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public double getSampleTimeStampAsDouble() {
        return SystemUtils.getDoubleFromLongInNanoSeconds(sampleTimestamp);
    }

    public long getSampleTimestampRaw() {
        return sampleTimestamp;
    }

    public void reset() {
        xSum = 0;
        ySum = 0;
        zSum = 0;
        cnt = 0;
        sampleTimestamp = 0;
        accuracy = 0;
        // lastTimestamp is kept
    }
}
