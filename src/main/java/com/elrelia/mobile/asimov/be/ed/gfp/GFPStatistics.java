/*
 * Measures how a trip's time splits between running and each stop reason, and how closely sample
 * timestamps keep to a 40 ms period. onTripStart zeroes the counters and marks the start time.
 * process is called once per sensor sample: it credits the time since the previous call and adds
 * that sample's timing deviation. onTripEnd turns the totals into percentages, which are always
 * logged and, unless the configuration is a shadow one, also sent as an in-trip performance
 * message. All timing uses the injected Now, except the accelerometer baseline set at trip start.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import android.os.SystemClock;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.util.Locale;

public class GFPStatistics {

    private final String TAG = GFPStatistics.class.getSimpleName();
    /**
     * Expected gap between consecutive samples, in the units of the timestamps compared against
     * it; each sample adds this value to both total-time accumulators.
     */
    private final int DEFAULT_SAMPLING_PERIOD = 40;
    private GFPConfiguration gfpConfiguration;
    /**
     * Previous timestamps, used to measure the gap to the next sample: the first follows the
     * combined sample timestamp, the second the accelerometer reading's own timestamp.
     */
    long lastSampleTimestamp;
    long accLastSampleTimestamp;

    Now now;

    /**
     * Time credited to each state since onTripStart, in the clock's milliseconds; each is divided
     * by trip duration when reporting.
     */
    long inMotionTimeInterval = 0;
    long noGPSTimeInterval = 0;
    long calibrationTimeInterval = 0;
    long runningTimeInterval = 0;

    boolean noGPs = false;
    boolean inMotion = false;
    boolean calibrating = false;

    long lastupdateTS = 0;
    long tripStartTS = 0;

    /**
     * Sum of |40 - gap| over all samples, and 40 per sample; their ratio gives the sampling
     * accuracy.
     */
    long samplingDeviationAccumulator = 0;
    long samplingTotalTimeAccumulator = 0;

    long accSamplingDeviationAccumulator = 0;
    long accSamplingTotalTimeAccumulator = 0;

    GFPStopReason currentStopReason = GFPStopReason.STOP_REASON_NO_REASON;

    boolean runningStatus = false;

    public GFPStatistics(Now now,GFPConfiguration gfpConfiguration)
    {
        this.gfpConfiguration=gfpConfiguration;
        this.now=now;
        // Starting here means a process call before onTripStart still credits a duration measured
        // from construction.
        lastupdateTS = now.getTimestamp();
    }

    private void calculateAccSamplingRateAccuracy(SensorAllValues sensorAllValues) {
        long accTimeStamp = sensorAllValues.acceleration.timeStamp;
        long diff = accTimeStamp - accLastSampleTimestamp;
        // A gap of 50 adds 10 here and 40 to the total, and a gap of 30 does the same, so early
        // and late samples count alike.
        accSamplingDeviationAccumulator += Math.abs(DEFAULT_SAMPLING_PERIOD - diff);
        accSamplingTotalTimeAccumulator += DEFAULT_SAMPLING_PERIOD;
        accLastSampleTimestamp = accTimeStamp;
    }

    private void calculateSamplingRateAccuracy(SensorAllValues sensorAllValues) {
        long timeStamp = sensorAllValues.timestamp;
        long diff = timeStamp - lastSampleTimestamp;
        samplingDeviationAccumulator += Math.abs(DEFAULT_SAMPLING_PERIOD - diff);
        samplingTotalTimeAccumulator += DEFAULT_SAMPLING_PERIOD;
        lastSampleTimestamp = timeStamp;
    }

    private void printStatistics() {
        try{
            double tripDuration = now.getTimestamp() - tripStartTS;
            // Trips shorter than one second produce neither a log line nor a monitor message.
            if (tripDuration < 1000)
                return;

            // Example: a deviation of 10 over a total of 40 gives 100 - 25 = 75%; a deviation
            // larger than the total gives a negative value.
            double samplingRateAccuracy = 100 - (((double)samplingDeviationAccumulator / (double)samplingTotalTimeAccumulator) * 100);
            double accelerometerSamplingRateAccuracy = 100 - (((double)accSamplingDeviationAccumulator / (double)accSamplingTotalTimeAccumulator) * 100);

            // Each interval is shown as a share of trip duration; for example, 45000 running in a
            // 60000 trip prints 60.00[s] and running 75.00%.
            String msg = String.format(Locale.ENGLISH,"trip duration: %.2f[s], running: %.2f%%, No GPS: %.2f%%, In Motion: %.2f%%, Calibration: %.2f%%, Sampling Rate Accuracy: %.2f%%, Acc Sampling Rate Accuracy: %.2f%%",
                    tripDuration/1000,
                    runningTimeInterval/tripDuration*100,
                    noGPSTimeInterval/tripDuration*100,
                    inMotionTimeInterval/tripDuration*100,
                    calibrationTimeInterval/tripDuration*100,
                    samplingRateAccuracy,
                    accelerometerSamplingRateAccuracy);

            Logger.log(gfpConfiguration.getGfpTag(),msg, Logger.WARNING);

            // Shadow configurations only log; all others also send the same figures, formatted as
            // strings.
            if (!gfpConfiguration.isShadow()){
                String runningPercentageSTR =String.format(Locale.ENGLISH,"%.2f%%",runningTimeInterval/tripDuration*100);
                String inMotionPercentageSTR =String.format(Locale.ENGLISH,"%.2f%%",inMotionTimeInterval/tripDuration*100);
                String noGPSPercentageSTR =String.format(Locale.ENGLISH,"%.2f%%",noGPSTimeInterval/tripDuration*100);
                String calibrationPercentageSTR =String.format(Locale.ENGLISH,"%.2f%%",calibrationTimeInterval/tripDuration*100);
                String samplingRateAccuracySTR = String.format(Locale.ENGLISH,"%.2f%%",samplingRateAccuracy);
                String accelerometerSamplingRateAccuracySTR = String.format(Locale.ENGLISH,"%.2f%%",accelerometerSamplingRateAccuracy);
                MonitorMessageManager.getInstance().sendInTripPerformanceA(inMotionPercentageSTR,noGPSPercentageSTR,calibrationPercentageSTR,samplingRateAccuracySTR,accelerometerSamplingRateAccuracySTR,runningPercentageSTR);
            }

        }catch (Exception e){
            // Any failure while computing or sending is reported rather than thrown, so ending a
            // trip is not interrupted by statistics.
            CrashReporter.reportCrash(e);
        }


    }

    public void onTripEnd() {
        printStatistics();
    }

    public void onTripStart() {
        runningTimeInterval = noGPSTimeInterval = inMotionTimeInterval = calibrationTimeInterval = 0;
        // Trip start and last update share one timestamp, so the first process call credits time
        // measured from trip start.
        tripStartTS = lastupdateTS = now.getTimestamp();

        lastSampleTimestamp = now.getTimestamp();
        samplingDeviationAccumulator = 0;
        samplingTotalTimeAccumulator = 0;

        // The accelerometer baseline comes from the system elapsed-time clock rather than from
        // now, so the first accelerometer gap is measured against that clock.
        accLastSampleTimestamp = SystemClock.elapsedRealtime();
        accSamplingDeviationAccumulator = 0;
        accSamplingTotalTimeAccumulator = 0;
    }

    public void process(boolean runningStatus, GFPStopReason currentStopReason, SensorAllValues sensorAllValues){


        final long timestamp = now.getTimestamp();
        // The time since the previous call is credited to the state passed in with this call, not
        // to the state stored by the previous call.
        final long duration = timestamp - lastupdateTS;
        if (runningStatus) {
            runningTimeInterval += duration;
        } else {
        // Only the listed stop reasons accumulate time; any other reason, such as no reason,
        // leaves the elapsed time uncounted, so the percentages need not add up to 100.
        switch (currentStopReason) {
            case STOP_REASON_IN_MOTION:
                inMotionTimeInterval += duration;
                break;
            case STOP_REASON_NO_GPS:
                noGPSTimeInterval += duration;
                break;
            case STOP_REASON_NO_GRAVITY:
            case STOP_REASON_BUILDING_VECTORS:
                calibrationTimeInterval += duration;
                break;
        }
    }

        // Stored after crediting, so the next call measures its duration from this one.
        this.lastupdateTS = timestamp;
        this.runningStatus = runningStatus;
        this.currentStopReason = currentStopReason;

        calculateSamplingRateAccuracy(sensorAllValues);
        calculateAccSamplingRateAccuracy(sensorAllValues);

    }

    /**
     * Replacing the clock keeps lastupdateTS and tripStartTS as they were read from the previous
     * clock.
     */
    public void setNowService(Now now) {
        this.now = now;
    }
}
