package com.elrelia.mobile.asimov.managers.accidentReportManager;

import com.elrelia.mobile.asimov.managers.accidentReportManager.models.AccelerometerData;
import com.elrelia.mobile.asimov.managers.accidentReportManager.models.OneSecondAccelerometerData;
import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the accelerometer samples of the last SECONDS_KEPT seconds, one OneSecondAccelerometerData
 * a second with the position, speed and heading of that second, from which an accident report is
 * built.
 */
public class AccidentReportsManager {

    static final int SECONDS_KEPT = 60;

    private static AccidentReportsManager instance;

    private final ArrayDeque<OneSecondAccelerometerData> seconds = new ArrayDeque<>();
    private List<AccelerometerData> currentSamples = new ArrayList<>();
    private long currentSecond = -1;
    private final SensorAllValues currentValues = new SensorAllValues();

    public static synchronized AccidentReportsManager get() {
        if (instance == null) {
            instance = new AccidentReportsManager();
        }
        return instance;
    }

    /**
     * Takes one sensors update of the SDK: its accelerometer samples join the current second, and
     * when the update's time is in a new second the finished one is kept.
     */
    public synchronized void feedData(SensorAllValues values) {
        long second = values.timestamp / 1000;
        if (currentSecond != -1 && second != currentSecond) {
            seconds.addLast(new OneSecondAccelerometerData(currentValues.speed.speed * 3.6, currentValues.bearing.bearing,
                    currentValues.position.latitude, currentValues.position.longitude, currentSecond * 1000, currentSamples));
            while (seconds.size() > SECONDS_KEPT) seconds.removeFirst();
            currentSamples = new ArrayList<>();
        }
        currentSecond = second;
        values.copyTo(currentValues);
        for (SensorSample sample : values.accelSensorsBuffer) {
            currentSamples.add(new AccelerometerData(sample.getX(), sample.getY(), sample.getZ(), values.timestamp));
        }
    }
}
