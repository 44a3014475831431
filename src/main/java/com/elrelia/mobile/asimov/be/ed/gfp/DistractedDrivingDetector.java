/*
 * Detects distracted-driving events from repeated calls to process(), which runs a two-state
 * machine. While searching, it compares the current isFixed and isGravityReady flags with those
 * from the previous call, plus the time since the last event ended. When a start condition holds,
 * it snapshots GPS and trip data into a new MobileTamperingMessage. While in an event, it raises
 * the message's max speed and feeds orientation vectors to didEventEnd until they stop turning. It
 * then stamps end GPS data, clears the pending flag and keeps the message as
 * lastDistractedDrivingMessage.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import android.os.SystemClock;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.protocol.messages.MobileTamperingMessage;
import com.elrelia.mobile.asimov.utilities.CircularBuffer;

import java.util.Locale;

public class DistractedDrivingDetector extends AbstractComponent {

    /**
     * Capacity of the history of orientation vectors; the entry at index 0 is the reference each
     * new vector is measured against once the buffer is full.
     */
    private static final int MEASUREMENT_VECTOR_BUFFER_SIZE = 25;

    /**
     * Milliseconds on the elapsedRealtime clock that orientation must stay within 10 degrees of
     * the reference before an event ends.
     */
    private static final long NO_MOTION_FOR_END_EVENT = 2000;
    /**
     * Milliseconds after an event ends before an unfixed state alone can start a new event.
     */
    private static final long TIME_BETWEEN_OOP_EVENTS = 10000;

    private static final int SEARCH_FOR_EVENT = 0;
    private static final int IN_EVENT = 1;

    private LocationProcessor locationProcessor;
    private Trip trip;
    private GFPConfiguration gfpConfiguration;

    private ForceVectorLA measurementVector = new ForceVectorLA(8);
    private CircularBuffer measurementVectorBuffer = new CircularBuffer(MEASUREMENT_VECTOR_BUFFER_SIZE);

    private int currentDetectorState = SEARCH_FOR_EVENT;
    private MobileTamperingMessage distractedDrivingMessage;
    private MobileTamperingMessage lastDistractedDrivingMessage;

    /**
     * Reset whenever a sample turns more than 10 degrees, so it holds the time of the last
     * detected motion rather than the start of stillness.
     */
    private long noMotionStartTimestamp;

    private boolean wasFixed = false;
    private boolean wasGravityReady = false;
    /**
     * Seeded with the construction time so the 10-second gap for the unfixed-start rule counts
     * from creation until the first event ends.
     */
    private long lastEventEndTimeStamp;

    public DistractedDrivingDetector(LocationProcessor locationProcessor, Trip trip,
                                     GFPConfiguration gfpConfiguration) {

        this.locationProcessor = locationProcessor;
        this.trip = trip;
        this.gfpConfiguration = gfpConfiguration;

        lastEventEndTimeStamp = SystemClock.elapsedRealtime();
    }

    /**
     * Copies into a fresh ForceVector because measurementVector is overwritten on every call;
     * storing it directly would make every buffer slot the same object.
     */
    private void addVectorToBuffer(ForceVector inputVector) {
        ForceVector currentForceVector = new ForceVector();
        currentForceVector.set(inputVector);
        measurementVectorBuffer.enqObject(currentForceVector);
    }

    private void configure() {
    }

    /**
     * Returns true at once if the trip is inactive; otherwise false until the buffer holds 25
     * vectors. After that it is true only once more than 2000 ms have passed with no sample
     * turning over 10 degrees from the buffered reference. For example, a 12 degree turn resets
     * the clock, so the event lasts at least 2 s longer.
     */
    private boolean didEventEnd(double[] vectorValues) {
        if(!trip.isActive()) {
            return true;
        }

        measurementVector.set(vectorValues);

        if (measurementVectorBuffer.full()) {
            ForceVector storedVector = (ForceVector)measurementVectorBuffer.objectAtIndex(0);
            double angleBetweenCurrentAndStoredVectors = measurementVector.getAngleTo(storedVector);

            // Added only after the angle is taken, so the new vector is never compared with
            // itself.
            addVectorToBuffer(measurementVector);

            if (angleBetweenCurrentAndStoredVectors > 10) {
                noMotionStartTimestamp = SystemClock.elapsedRealtime();
            }

            return SystemClock.elapsedRealtime() - noMotionStartTimestamp > NO_MOTION_FOR_END_EVENT;
        }

        addVectorToBuffer( measurementVector );

        return false;
    }

    /**
     * Three triggers, checked only during an active trip: fix lost since the previous call;
     * gravity readiness lost, except when fix was absent before and present now; or unfixed with
     * more than 10000 ms since the last event ended. For example, with wasGravityReady true,
     * isGravityReady false, wasFixed false and isFixed true, none of the triggers fires.
     */
    private boolean didEventStart(boolean isFixed, boolean isGravityReady) {

        if (trip.isActive()) {

            if (wasFixed && !isFixed) {
                return true;
            }

            if (wasGravityReady && !isGravityReady && (wasFixed || !isFixed)) {
                return true;
            }

            if(!isFixed && SystemClock.elapsedRealtime() - lastEventEndTimeStamp > TIME_BETWEEN_OOP_EVENTS) {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires distractedDrivingMessage to be set, which holds because this runs only in IN_EVENT
     * after initDistractedDrivingMessage. Latitude and longitude fall back to 0 when the position
     * is invalid.
     */
    private void finalizeAndSendDistractedDrivingMessage(){
        distractedDrivingMessage.setEventEndTimestamp(System.currentTimeMillis());

        double latitude = 0;
        double longitude = 0;


        latitude = locationProcessor.isPositionValid() ? locationProcessor.getLatitude() : 0;
        longitude = locationProcessor.isPositionValid() ? locationProcessor.getLongitude() : 0;

        double speed = locationProcessor.getLastSpeed();
        double heading = locationProcessor.getBearing();
        long timestamp = System.currentTimeMillis();
        double totalTripDistance = this.trip.getState().tripDistance;

        distractedDrivingMessage.setEndGPS(locationProcessor.getConfidence(), latitude, longitude, speed, heading,
                totalTripDistance, timestamp);

        // Marks the event as ended
        distractedDrivingMessage.setIsEventPending(false);

        // Both stamps come from System.currentTimeMillis, so the difference is in milliseconds;
        // printDistractedDrivingEvent divides by 1000 to log seconds.
        printDistractedDrivingEvent(distractedDrivingMessage.getEndTS() - distractedDrivingMessage.getStartTS(),
                distractedDrivingMessage.getMaxSpeed());

        this.lastDistractedDrivingMessage = this.distractedDrivingMessage;
    }

    /**
     * Seeds the max speed and max-speed GPS snapshot with the start values, so an event with no
     * faster sample still carries filled max fields.
     */
    private void initDistractedDrivingMessage() {
        double latitude = Double.NaN;
        double longitude = Double.NaN;

        this.distractedDrivingMessage = new MobileTamperingMessage(true);
        distractedDrivingMessage.setTamperingState(8);
        distractedDrivingMessage.setEventStartTimestamp(System.currentTimeMillis());

        latitude = locationProcessor.isPositionValid() ? locationProcessor.getLatitude() : 0;
        longitude = locationProcessor.isPositionValid() ? locationProcessor.getLongitude() : 0;

        double speed = locationProcessor.getLastSpeed();
        double heading = locationProcessor.getBearing();
        long timestamp = System.currentTimeMillis();
        double totalTripDistance = this.trip.getState().tripDistance;

        distractedDrivingMessage.setStartGPS(locationProcessor.getConfidence(), latitude, longitude, speed, heading,
                totalTripDistance, timestamp);
        distractedDrivingMessage.setMaxSpeed(speed);
        setMaxSpeedGPSInDistractedDrivingEvent();

        String logString = String.format(Locale.ENGLISH, "Distracted Driving Event Start");
        Logger.log(gfpConfiguration.getGfpTag(), logString, Logger.DEBUG);
    }

    /**
     * Starts the no-motion clock at the event start and drops vectors from the previous event. As
     * a result, the first 25 samples of every event can end it only through an inactive trip.
     */
    private void initEventState() {
        noMotionStartTimestamp = SystemClock.elapsedRealtime();
        measurementVector.reset();
        measurementVectorBuffer.removeAllObjects();
    }

    private void initialize() {
        configure();
    }

    @Override
    public boolean onStart() {
        initialize();
        return true;
    }

    @Override
    public boolean onStop() {
        return true;
    }

    /**
     * Logs only when a flag or the state changed. This relies on wasFixed and wasGravityReady
     * still holding the previous call's values, so it must run before process overwrites them.
     */
    private void printStatus(boolean isFixed, boolean isGravityReady, int state, int prevState) {
        if ((isFixed != wasFixed) ||
                (isGravityReady != wasGravityReady) ||
                (state != prevState)) {

            Logger.log(gfpConfiguration.getGfpTag(), "Distracted Detector - " +
                            "isFixed: " + isFixed +
                            ", isGravityReady: " + isGravityReady +
                            ", state: " + state,
                    Logger.DEBUG);
        }
    }

    /**
     * Converts the millisecond duration to seconds with two decimals; for example, 4500 is logged
     * as 4.50.
     */
    void printDistractedDrivingEvent(long duration, double maxSpeed) {
        String logString = String.format(Locale.ENGLISH, "Distracted Driving Event End, Duration: %.2f, " +
                "maxSpeed: %.2f", duration / 1000d, maxSpeed);
        Logger.log(gfpConfiguration.getGfpTag(), logString, Logger.DEBUG);
    }

    public void process(SensorAllValues allValues, double[] vectorValues,
                               boolean isFixed, boolean isGravityReady) {

        switch (currentDetectorState) {
            case SEARCH_FOR_EVENT:
                if (didEventStart(isFixed, isGravityReady)) {
                    initEventState();
                    initDistractedDrivingMessage();
                    currentDetectorState = IN_EVENT;
                }
                break;

            case IN_EVENT:

                // Only samples faster than the current maximum move the max-speed GPS snapshot
                // forward.
                if ((distractedDrivingMessage != null) && (allValues.speed.speed > distractedDrivingMessage.getMaxSpeed())) {
                    distractedDrivingMessage.setMaxSpeed(allValues.speed.speed);
                    setMaxSpeedGPSInDistractedDrivingEvent();
                }


                if (didEventEnd(vectorValues)) {
                    finalizeAndSendDistractedDrivingMessage();
                    // Uses the monotonic elapsedRealtime clock, matching the comparison in
                    // didEventStart.
                    lastEventEndTimeStamp = SystemClock.elapsedRealtime();
                    currentDetectorState = SEARCH_FOR_EVENT;
                }

                break;
        }

        // Stored after the switch so the next call's didEventStart compares against this call's
        // flags.
        wasFixed = isFixed;
        wasGravityReady = isGravityReady;
    }

    public void reset() {
        initialize();
    }

    /**
     * Returns without effect when no message exists yet; otherwise overwrites the max GPS fields
     * with the current location data, using 0 for an invalid position.
     */
    private void setMaxSpeedGPSInDistractedDrivingEvent() {
        //sanity verification
        if (distractedDrivingMessage == null) {
            return;
        }
        double latitude = 0;
        double longitude = 0;


        latitude = locationProcessor.isPositionValid() ? locationProcessor.getLatitude() : 0;
        longitude = locationProcessor.isPositionValid() ? locationProcessor.getLongitude() : 0;

        double speed = locationProcessor.getLastSpeed();
        double heading = locationProcessor.getBearing();
        long timestamp = System.currentTimeMillis();
        double totalTripDistance = this.trip.getState().tripDistance;

        distractedDrivingMessage.setMaxGPS(locationProcessor.getConfidence(), latitude, longitude, speed, heading,
                totalTripDistance, timestamp);
    }
}
