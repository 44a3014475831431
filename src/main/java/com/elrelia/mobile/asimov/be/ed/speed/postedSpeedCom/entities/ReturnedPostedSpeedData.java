/*
 * Holds one posted-speed answer: a limit, a threshold that is either a percentage of the limit or
 * an absolute amount, an integer error code, a timestamp and an optional text error.
 * getLimitWithGrace turns these values into the speed at which an alert should fire. Static debug
 * flags can override both the limit and the accuracy.
 */
package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities;

import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.SpeedCameraConstants;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

public class ReturnedPostedSpeedData {
    private int limit;
    private int threshold;
    private boolean isPercent;
    /**
     * Integer code from PostedSpeedError. It is separate from the text error in mError.
     */
    private int error;
    private long timestamp;
    private String mError;

    public ReturnedPostedSpeedData() {
    }

    public ReturnedPostedSpeedData(int limit,
                                   int threshold,
                                   boolean returnInPercent,
                                   int error,
                                   long timestamp){
        this.limit = limit;
        this.threshold = threshold;
        this.isPercent = returnInPercent;
        this.error = error;
        this.timestamp = timestamp;
    }

    public int getError() {
        return error;
    }

    public boolean getIsPercent() {
        return isPercent;
    }

    public int getLimit() {
        // With the debug flag set, the fixed debug value replaces the stored limit.
        if (FeatureDebug.debugPostedSpeed) {
            return FeatureDebug.debugPostedSpeedValue;
        }
        return limit;
    }

    /**
     * Adds the larger of a GPS-accuracy grace and the threshold to the limit. For example, with
     * limit 50, 10 percent, accuracy 2.0 and a configured cap of 5: m=2, grace=(int)7.2=7,
     * threshold=50*10/100=5, and 7 beats 5, so the result is 57. With an absolute threshold of 10
     * the result is 60. A limit of 0 or less returns NOT_VALID_LIMIT (-1).
     */
    public int getLimitWithGrace(double accuracy) {
        if (FeatureDebug.debugPostedSpeed) {
            // Debug mode returns the debug value times 1.1, truncated, and ignores accuracy and
            // threshold.
            return (int) (FeatureDebug.debugPostedSpeedValue * 1.1);
        }
        if (FeatureDebug.debugSpeedAccuracy) {
            accuracy = FeatureDebug.debugSpeedAccuracyValue;
        }
        // Return speed in kph.
        if(limit > 0){
            int threshold = 0;
            // The accuracy is truncated to an int before the configured maxSpeedAccuracyForGrace
            // cap is applied, so 2.9 counts as 2.
            int m = (int)Math.min((int) accuracy, Configurator.get().getLong("maxSpeedAccuracyForGrace"));
            int gracePrecentage = (int)(m*3.6);
            if(isPercent){
                // Integer division truncates, so a limit of 55 at 10 percent gives 5.
                threshold = (limit*this.threshold) / 100;
                if(gracePrecentage > threshold)
                    return limit + gracePrecentage;
                else
                    return limit + threshold;
            }
            else{
                threshold = this.threshold;
                if(gracePrecentage > threshold)
                    return limit + gracePrecentage;
                else
                    return limit + threshold;
            }
        }
        return SpeedCameraConstants.NOT_VALID_LIMIT;
    }

    public String getStringError() {
        return mError;
    }

    public int getThreshold() {
        return threshold;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setIsPercent(boolean isPercent) {
        this.isPercent = isPercent;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStringError(String s) {
        this.mError = s;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
