/*
 * Decides when to ask a posted-speed server for the local limit and keeps the latest answer. Each
 * speedCameraManager call runs its work at most once per second: it reads location, lets the
 * slowest landmark cancel posted speed, and sends a query when the interval has passed, speed
 * dropped sharply, or a scheduled camera event is due, but only if the speed is above a configured
 * minimum. Answers come back through updatePostedSpeed, which stores the data and raises flags
 * that consumers clear with informDataWasProcessed. Getters turn the stored data into limit and
 * alert speeds.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

import android.content.Intent;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.IPostedSpeed;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.IPostedSpeedCom;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.PostedSpeedCom;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.PostedSpeedError;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Speeding component class
 * PostedSpeed module.
 * This module uses external server to query posted speed alert speed
 */

public class PostedSpeed extends AbstractComponent implements BroadcastIntentListener, IPostedSpeed {
    private static final String TAG = "PostedSpeed";
    /**
     * Sentinel (-1) for the posted speed, the landmark speed and the alert when no value is known.
     */
    public static final int UNKOWN = -1;

    // Dependencies
    @Inject
    private BroadcastEventDispatcher broadcastEventDispatcher;
    @Inject
    private LocationProcessor locationProcessor;
    @Inject
    Trip trip;

    //====================================================================================
    private ReturnedPostedSpeedData lastPostedSpeedData;
    /**
     * Set by updatePostedSpeed for a fresh successful answer or a NO_CONNECT answer. Cleared by
     * informDataWasProcessed and reset.
     */
    private boolean PSdataIsValid;
    /**
     * Set for any other failed answer and read through dataIsNotValid.
     */
    private boolean PSdataIsNotValid;
    private double postedSpeed = UNKOWN;
    /**
     * Absolute epoch-millisecond deadline for a forced query. 0 means none is pending, and it
     * returns to 0 once a query is sent.
     */
    private long specialCameraEventRequestTime;
    private boolean isPlaybackMode = false;
    /**
     * Counts consecutive manager runs with unusable GPS. The first valid position resets it to 0.
     */
    private int noValidGPSCounter;
    private boolean speedIsLowerThanMinimum;
    private int minSpeedThreshold;
    /**
     * Time the last query was started. updatePostedSpeed also uses it to judge whether an answer
     * is fresh.
     */
    private long lastQueryTime = 0;
    private long lastManagerExecutionTime = 0;
    /**
     * Speed at the last query, compared with the current speed to detect sharp deceleration.
     */
    private double lastQuerySpeed = 0;
    private int queryIntervalInSec = 6;
    /**
     * Refreshed on every speedCameraManager call, including throttled ones, and passed to
     * getLimitWithGrace as the grace accuracy.
     */
    private double currentSpeedReadingAccuracy;

    private Landmark lastLandmarkData;
    private IPostedSpeedCom mPostedSpeedCom;

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    static { // for UTC timezone
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    // Last values written to the log, used to log only changes
    private double postedSpeedAlertForLog = 0;
    private int landmarkSpeedForLog = 0;

    public PostedSpeed() {
    }

    IPostedSpeedCom mPostedSpeedComTest;
    /**
     * Requests sent and failed answers (ALREADY_IN_PROCESS or NO_CONNECT). Both are zeroed in
     * onStart and when a trip starts.
     */
    int  psRequestCounter = 0;
    int psResponseErrorCounter = 0;

    private void configure() {
        // Read only in onStart, so a configuration change takes effect after a restart.
        minSpeedThreshold = Configurator.get().getInteger("postedSpeedMinSpeedThreshold");
    }

    private boolean landmarkSpeedActive() {
        // True only when landmarks cancel posted speed and the current landmark has a positive
        // limit. It is used to suppress the answer log.
        return (Configurator.get().getBoolean("doesLandMarkCancelsPostedSpeed")
                && lastLandmarkData != null && lastLandmarkData.getSpeedLimit() > 0);
    }

    //===================================================================================================//
    // Move this method to a Utils class-it shouldn't exist and should be implemented generically with
    // other logging
    //===================================================================================================//
    private void sendGeneralLog(String message) {
        // Nothing is logged while no trip is active.
        if (trip.isActive())
            Logger.log("SpeedingHandler", message, Logger.DEBUG);
    }

    //===================================================================================================//
    //  BroadcastIntentListener
    //===================================================================================================//
    @Override
    public void broadcastIntentReceived(Intent intent) {
        // A null event is ignored, and only the STARTED reason resets the counters.
        TripStateChangedEvent event = TripStateChangedEvent.valueOf(intent);
        if (event != null) {
            switch (event.getReason()) {
                case STARTED:
                    psRequestCounter = psResponseErrorCounter = 0;
                    break;
            }
        }
    }

    public boolean dataIsNotValid() {
        return PSdataIsNotValid;
    }

    public int getLandmarkId() {
        if (FeatureDebug.debugLandmarkSpeed)
            return 100;

        if (lastLandmarkData != null)
            return lastLandmarkData.getLandmarkId();
        return 0;
    }

    //===================================================================================================//
    // speed camera and speeding event methods
    //===================================================================================================//

    public int getLandmarkSpeed() {
        if (FeatureDebug.debugLandmarkSpeed)
            return FeatureDebug.debugLandmarkSpeedValue;

        // Returns -1 when there is no landmark. The value is logged only when it changes, and
        // because the stored value starts at 0, the first call after start does log.
        int newlandmarkSpeedForLog = UNKOWN;
        if (lastLandmarkData != null)
            newlandmarkSpeedForLog = lastLandmarkData.getSpeedLimit();

        if (landmarkSpeedForLog != newlandmarkSpeedForLog) {
            landmarkSpeedForLog = newlandmarkSpeedForLog;
            sendGeneralLog("getLandmarkSpeed = " + newlandmarkSpeedForLog);
        }

        return newlandmarkSpeedForLog;
    }

    public ReturnedPostedSpeedData getLastPostedSpeedData() {
        return lastPostedSpeedData;
    }

    public int getNoValidGPSCounter() {
        return noValidGPSCounter;
    }

    public double getPostedSpeed() {
        return postedSpeed;
    }

    public long getPostedSpeedAge() {
        return UNKOWN; //TODO: implement
    }

    /**
     * Returns the grace-adjusted alert speed from the last answer using the current speed
     * accuracy, or -1 without data. Like the landmark speed, it is logged only when it changes.
     */
    public double getPostedSpeedAlert() {
        if (FeatureDebug.debugPostedSpeed)
            return (int) (FeatureDebug.debugPostedSpeedValue * 1.1);

        double newPostedSpeedAlertForLog = UNKOWN;
        if (lastPostedSpeedData != null)
            // TODO: what is the acurrancy??
            newPostedSpeedAlertForLog = lastPostedSpeedData.getLimitWithGrace(currentSpeedReadingAccuracy);

        if (newPostedSpeedAlertForLog != postedSpeedAlertForLog) {
            postedSpeedAlertForLog = newPostedSpeedAlertForLog;
            sendGeneralLog("getPostedSpeedAlert = " + newPostedSpeedAlertForLog);
        }

        return newPostedSpeedAlertForLog;
    }

    public double getPostedSpeedLimit() {
        // Without data this returns -1. A failed answer also ends up as -1, because
        // updatePostedSpeed sets its limit to -1.
        double toReturn = -1;

        if (FeatureDebug.debugPostedSpeed)
            return FeatureDebug.debugPostedSpeedValue;

        if (lastPostedSpeedData != null)
            toReturn = lastPostedSpeedData.getLimit();

        return toReturn;
    }

    /**
     * Called by the consumer after it handles an answer, so each answer raises the flags only
     * once.
     */
    public void informDataWasProcessed() {
        PSdataIsValid = false;
        PSdataIsNotValid = false;
    }

    //===================================================================================================//
    //Getters & Setters
    //===================================================================================================//


    public boolean isSpeedLowerThanMinimum() {
        return speedIsLowerThanMinimum;
    }

    //===================================================================================================//
    //  Component lifecycle methods
    //===================================================================================================//
    @Override
    protected boolean onStart() {
        // Counters, accuracy, log-change trackers and the landmark are cleared on each start. The
        // communication object is started here only if speedCameraManager has already created it.
        broadcastEventDispatcher.addListener(this);
        configure();
        psRequestCounter = psResponseErrorCounter = 0;
        currentSpeedReadingAccuracy = 0;
        postedSpeedAlertForLog = 0;
        landmarkSpeedForLog = 0;
        lastLandmarkData = null;

        if (null != mPostedSpeedCom)
            mPostedSpeedCom.start();
        // Playback mode lets positions through that are not good enough for speed reading.
        isPlaybackMode = Configurator.get().getBoolean("isInPlaybackMode");
        return true;

    }

    @Override
    protected boolean onStop() {
        broadcastEventDispatcher.removeListener(this);

        if (null != mPostedSpeedCom)
            mPostedSpeedCom.stop();
        return true;
    }

    /**
     * Clears query state, so with lastQueryTime at 0 the next unthrottled manager run queries at
     * once. Request counters, accuracy and the communication object are left as they are.
     */
    public void reset() {
        postedSpeed = UNKOWN;
        specialCameraEventRequestTime = 0;
        noValidGPSCounter = 0;
        PSdataIsValid = false;
        PSdataIsNotValid = false;
        speedIsLowerThanMinimum = false;
        lastPostedSpeedData = null;
        lastQueryTime = 0;
        lastManagerExecutionTime = 0;
        lastQuerySpeed = 0;
        lastLandmarkData = null;
    }

    // TODO: this should be AS Long to be over the mumber of days in MAX_VALUE ...
    public void setCameraEventWithDelay(int seconds) {
        // For example, 10 seconds gives now + 10000 ms. The query then fires on the first manager
        // run at or after that time, provided GPS is valid and the speed is above the minimum.
        specialCameraEventRequestTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
    }

    /**
     * Logs changes of the landmark in order to troubleshoot cases where landmark speed is not occurring.
     *
     * @param landmarkData The landmarkData includes landmark id and speedLimit
     */
    public void setLastLandmarkData(Landmark landmarkData) {
        // Compares references, and logs only when the landmark becomes null or its id changes.
        // Exceptions thrown while logging are swallowed, and the field is always updated.
        if (lastLandmarkData != landmarkData) {
            try {
                if (null == landmarkData) {
                    Logger.log(TAG, "Speed Camera: landmark update null", Logger.DEBUG);
                } else if (lastLandmarkData == null || lastLandmarkData.getLandmarkId() != landmarkData.getLandmarkId()) {
                    Logger.log(TAG, String.format(Locale.ENGLISH, "Speed Camera: landmark update, speed: %s, id: %d", landmarkData.getSpeedLimit(), landmarkData.getLandmarkId()), Logger.DEBUG);
                }
            } catch (Exception e) {
            }
        }
        lastLandmarkData = landmarkData;
    }

    public void setQueryIntervalInSec(int newQueryIntervalInSec) {
        // Affects both the next elapsed-time check and the freshness window in updatePostedSpeed.
        queryIntervalInSec = newQueryIntervalInSec;
    }

    /**
     * Polling entry point. It throttles to one run per second and then gates queries on landmark,
     * GPS validity, the triggers and minimum speed.
     */
    public void speedCameraManager(boolean networkAvailable) {
        long timeInMillis = System.currentTimeMillis();
        Position position = locationProcessor.getPosition();
        double heading = locationProcessor.getBearing();
        double currentSpeedGPS = locationProcessor.getSpeed();
        currentSpeedReadingAccuracy = locationProcessor.getSpeedAccuracyMetersPerSecond();
        // if we have landmark data we can skip the PS server
        Landmark newlandmarkData;
        // Created lazily with this component as its callback, and started on every call, even
        // calls that are then throttled.
        if (mPostedSpeedCom == null)
            mPostedSpeedCom = new PostedSpeedCom(this);
        mPostedSpeedCom.start();
        // execute at most once a second
        if (timeInMillis - lastManagerExecutionTime < 1000)
            return;

        newlandmarkData = LandmarkManager.getInstance().getSlowestLandmark();
        setLastLandmarkData(newlandmarkData);
        // A landmark cancels posted speed by storing a synthetic NO_CONNECT answer with limit 0,
        // so the alert becomes -1. Returning here skips updating lastManagerExecutionTime, so this
        // branch runs on every call while inside a landmark.
        if (newlandmarkData != null && Configurator.get().getBoolean("doesLandMarkCancelsPostedSpeed")) {
            // we cancel any posted speed if we enter landmarks
            updatePostedSpeed(new ReturnedPostedSpeedData(0, 0, false, PostedSpeedError.PS_ERROR_NO_CONNECT, System.currentTimeMillis()));
            return;
        }


        // A query needs a valid position that is also good enough for speed reading, unless the
        // app is in playback mode.
        boolean minimalGpsAccuracyRequired = position.isValidForSpeedReading() || isPlaybackMode;
        boolean gpsIsValidToEnterHandleSpeedingMethod =
                position.isValid() && minimalGpsAccuracyRequired;

        if (gpsIsValidToEnterHandleSpeedingMethod) {
            noValidGPSCounter = 0;
            // Strictly greater: with a 6-second interval, the query fires after more than 6000 ms.
            boolean totalQueryTimeHasElapsed = timeInMillis - lastQueryTime > TimeUnit.SECONDS.toMillis(queryIntervalInSec);
            // A large deceleration since the last query triggers an immediate query
            boolean forceInitiatePsQuery = lastQuerySpeed - currentSpeedGPS > Configurator.get().getInteger("PsDecelerationDeltaForQuery");
            // Three triggers: the interval has elapsed, speed has dropped sharply, or a scheduled
            // camera event is due.
            if (totalQueryTimeHasElapsed || forceInitiatePsQuery || (specialCameraEventRequestTime != 0 && timeInMillis >= specialCameraEventRequestTime)) {
                if (currentSpeedGPS > Configurator.get().getInteger("psMinimumSpeedForQuery")) {
                    Logger.log(TAG, String.format(Locale.ENGLISH, " Speed Camera: Initiate PS query, speed: %d, Lat: %f, Long: %f, heading: %d, speedAccuracy(m/s): %.4f", (int) currentSpeedGPS, position.getLatitude(), position.getLongitude(), (int) heading, currentSpeedReadingAccuracy), Logger.DEBUG);
                    // Set before sending, so the answer's timestamp is measured against the start
                    // of this query.
                    lastQueryTime = timeInMillis;
                    // With no network, a NO_CONNECT answer is applied immediately instead of
                    // sending a request.
                    if (!networkAvailable)
                        updatePostedSpeed(new ReturnedPostedSpeedData(0, 0, false, PostedSpeedError.PS_ERROR_NO_CONNECT, System.currentTimeMillis()));
                    else {
                        mPostedSpeedCom.getPostedSpeedData(position, heading, currentSpeedGPS);
                        psRequestCounter++;
                    }
                    lastQuerySpeed = currentSpeedGPS;
                    specialCameraEventRequestTime = 0;
                    speedIsLowerThanMinimum = false;
                }
                // Too slow
                else {
                    // The query timers are left alone, so the trigger stays true and speed is
                    // re-checked on the next run.
                    speedIsLowerThanMinimum = true;
                }
            }
        }
        // GPS INVALID
        else {
            noValidGPSCounter++;
        }

		/* Trigger next iteration */
        lastManagerExecutionTime = timeInMillis;
    }

    @Override
    public void updatePostedSpeed(ReturnedPostedSpeedData data) {
        // An in-progress rejection leaves the previous answer and flags in place.
        if (data.getError() == PostedSpeedError.PS_ERROR_PS_ALREADY_IN_PROCESS) { //Do nothing when error is "PS_ERROR_PS_ALREADY_IN_PROCESS"
            psResponseErrorCounter++;
            return;
        }

        data.getLimitWithGrace(currentSpeedReadingAccuracy);

        lastPostedSpeedData = data;
        // Success counts only for a positive limit whose timestamp falls within the query interval
        // after lastQueryTime. For example, an answer 2000 ms after the query with a 6-second
        // interval is valid.
        if (data.getError() == PostedSpeedError.PS_ERROR_NO_ERROR && (data.getTimestamp() - lastQueryTime < (queryIntervalInSec * 1000L) && data.getLimit() > 0)) {
            PSdataIsValid = true;
        } else if (data.getError() == PostedSpeedError.PS_ERROR_NO_CONNECT) {
            PSdataIsValid = true;
            PSdataIsNotValid = false;
            psResponseErrorCounter++;
        }
        // At any other error we dont have PS limit
        else if (data.getError() != PostedSpeedError.PS_ERROR_PS_ALREADY_IN_PROCESS) {
            PSdataIsNotValid = true;
            lastPostedSpeedData.setLimit(-1);
        }

        // Not logged while a landmark speed limit is in effect.
        if (!landmarkSpeedActive())
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Speeding, TAG, String.format(Locale.ENGLISH, " Speed Camera: Received TCP Answer, Error: %d, Limit: %d, Threshold: %d Speed: %d", data.getError(), data.getLimit(), data.getThreshold(), (int) locationProcessor.getSpeed()), 300);
    }
}
