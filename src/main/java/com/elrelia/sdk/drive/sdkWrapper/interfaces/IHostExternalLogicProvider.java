package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue;

/**
 * Installed by setExternalLogicProvider. isEndTripRequested returns an int, not a boolean.
 */
public interface IHostExternalLogicProvider {

    /**
     * asks the external logic whether a trip may start
     */
    boolean isStartTripAllowed();

    /**
     * the wrapper can specify if user log off was OK
     */
    int isEndTripRequested();


    /**
     * Activity recognition reading supplied by the host.
     */
    SensorActivityDetectorValue deviceActivityRecognition();
}
