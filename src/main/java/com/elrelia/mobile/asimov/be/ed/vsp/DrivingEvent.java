/*
 * Accumulates the measurements of one driving event from its start until it is closed, then
 * reports them. The constructor fixes the start time and fixed-position state. Each sensor sample
 * goes through updateKinematics, which captures start values on the first call and keeps per-axis
 * peaks, speed extremes, a rotation integral and a recording, while updateFixedPosition feeds
 * state changes to a duration counter. checkTimeout tells the caller when the event has outlasted
 * its node's children, and close stores the end time, event id and severity. toString prints the
 * completed summary only after close(EventNode, ...) has stored a node.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.elrelia.mobile.asimov.algs.Integrator;
import com.elrelia.mobile.asimov.algs.StatisticsCalculator;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.domain.BinaryDurationCounter;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;

public class DrivingEvent {

    /**
     * Marks an unknown speed; samples carrying it are excluded from the maximum speed and from
     * speed-change steps.
     */
    public static final double INVALID_SPEED = -1;
    private static final int MAX_EVENT = 140;
    private static final int NUM_OF_AXES = 3;
    /**
     * Event names indexed by event ID. IDs not assigned in the static block map to null, and IDs
     * of 140 or more throw ArrayIndexOutOfBoundsException in getEventName.
     */
    private static String[] eventToString = new String[MAX_EVENT];
    private double endBearing;

    /**
     * The node's green flag decides first; otherwise severity comes from the combined x and y peak
     * magnitude, ignoring z. For example, peaks x=3 and y=-4 give 5, which is YELLOW for a red
     * threshold of 6 and RED for a threshold of 5, since equality counts as red.
     */
    private DrivingEventSeverity getSeverity(EventNode node) {
        if (node.isGreenEvent()) {
            return DrivingEventSeverity.GREEN;
        } else {
            double maxTotalAcceleration = Math.sqrt(Math.pow(maxAcceleration[0], 2) + Math.pow(maxAcceleration[1], 2));
            if (maxTotalAcceleration < node.getRedThreshold()) {
                return DrivingEventSeverity.YELLOW;
            } else {
                return DrivingEventSeverity.RED;
            }
        }
    }

    /**
     * Stores the node so getEventName and toString can use it, then derives severity from that
     * node and the recorded peaks.
     */
    public void close(EventNode node, long timestamp, boolean endedNotFixed) {
        this.node = node;
        close(getSeverity(this.node), this.node.getEventID(), timestamp, endedNotFixed);
    }



    /**
     * Overwrites any severity set earlier and ends the fixed-position counter at endTimestamp.
     * This overload leaves node unchanged, so toString still depends on whether a node was stored.
     */
    public void close(DrivingEventSeverity severity, int eventId, long endTimestamp, boolean endedNotFixed) {
        this.endTimestamp = endTimestamp;
        this.eventId = eventId;
        this.severity=severity;
        this.fixedPositionDuration.markEnd(endedNotFixed, endTimestamp);
    }
    private Position endPosition;
    private double startBearing;
    private DrivingEventSeverity severity;
    private int eventId;
    private double startSpeed = INVALID_SPEED;
    private double endSpeed = INVALID_SPEED;
    private double maxSpeedChange = 0;
    private double lastSpeed = INVALID_SPEED;
    private double maxSpeed = INVALID_SPEED;
    private long endTimestamp;

    private Position startPosition;
    private boolean startFixedPosition = false;

    /**
     * Gets a beginning mark in the constructor, state changes from updateFixedPosition and an end
     * mark on close; the fixed and not-fixed durations are read from it.
     */
    private BinaryDurationCounter fixedPositionDuration = new BinaryDurationCounter();
    /**
     * Last fixed-position state passed to the counter, so repeated identical states are not
     * forwarded.
     */
    private boolean currentFixedPositionState = false;
    /**
     * Integrates rotationZ over time in seconds. toStringIndicators reports the value through
     * Math.toDegrees, so it is treated as radians.
     */
    private Integrator gyroBearingChange;

    /**
     * Signed peak per axis (0 is x, 1 is y, 2 is z), chosen by absolute value.
     */
    private double[] maxAcceleration = new double[NUM_OF_AXES];
    private double[] maxAccelerationSpeed = new double[NUM_OF_AXES];
    private long[] maxAccelerationTimestamp = new long[NUM_OF_AXES];
    private long startTimestamp;


    private EventRecorder recorder;
    private StatisticsCalculator rotationZ;
    private EventNode node;

    static {
        eventToString[19] = "brake";
        eventToString[21] = "accelerate";
        eventToString[23] = "accelerate into Turn";
        eventToString[25] = "accelerate into Turn";
        eventToString[26] = "brake";
        eventToString[27] = "brake";
        eventToString[33] = "accelerate into Turn";
        eventToString[35] = "brake into Turn";
        eventToString[37] = "brake into Turn";
        eventToString[39] = "brake into Turn";
        eventToString[41] = "Turn and accelerate";
        eventToString[43] = "Turn and accelerate";
        eventToString[45] = "Turn and accelerate";
        eventToString[47] = "brake in Turn";
        eventToString[49] = "brake in Turn";
        eventToString[51] = "brake in Turn";
        eventToString[53] = "Turning";
        eventToString[55] = "Turning";
        eventToString[57] = "accelerate and Turn";
        eventToString[59] = "accelerate and Turn";
        eventToString[61] = "accelerate and Turn";
        eventToString[63] = "Turn and brake";
        eventToString[65] = "Turn and brake";
        eventToString[67] = "Turn and brake";
        eventToString[69] = "accelerate out of turn";
        eventToString[71] = "accelerate out of turn";
        eventToString[73] = "accelerate out of turn";
        eventToString[75] = "brake out of turn";
        eventToString[77] = "brake out of turn";
        eventToString[79] = "brake out of turn";
        eventToString[82] = "Lane change";
        eventToString[84] = "Trap";
        eventToString[89] = "Collision Suspect (Head)";
        eventToString[90] = "Collision Suspect (Head)";
        eventToString[91] = "brake out of Turn";
        eventToString[92] = "Turn & brake";
        eventToString[93] = "Turn & brake";
        eventToString[94] = "Turn & brake";
        eventToString[95] = "Turn & brake";
        eventToString[101] = "brake";
        eventToString[102] = "Accelerating";
        eventToString[103] = "accelerate into Turn";
        eventToString[104] = "accelerate into Turn";
        eventToString[106] = "brake into Turn";
        eventToString[107] = "brake into Turn";
        eventToString[111] = "Turn and accelerate";
        eventToString[112] = "Turn and accelerate";
        eventToString[113] = "Turn and accelerate";
        eventToString[114] = "brake in Turn";
        eventToString[115] = "brake in Turn";
        eventToString[116] = "brake in Turn";
        eventToString[117] = "Turning";
        eventToString[118] = "Turning";
        eventToString[119] = "accelerate and Turn";
        eventToString[120] = "accelerate and Turn";
        eventToString[121] = "accelerate and Turn";
        eventToString[122] = "Turn and brake";
        eventToString[123] = "Turn and brake";
        eventToString[124] = "Turn and brake";
        eventToString[127] = "accelerate out of turn";
        eventToString[128] = "accelerate out of turn";
        eventToString[129] = "accelerate out of turn";
        eventToString[130] = "brake out of turn";
        eventToString[131] = "brake out of turn";
        eventToString[132] = "brake out of turn";
        eventToString[134] = "Turn & brake";
        eventToString[135] = "Turn & brake";
        eventToString[136] = "Turn & brake";
        eventToString[137] = "Turn & brake";
    }

    /**
     * Forwards only real changes. For example, on an event that started not fixed, calls with
     * true, true, false forward just the first true and the false.
     */
    public void updateFixedPosition(long timeStamp, boolean fixedPosition) {
        if (this.currentFixedPositionState != fixedPosition) {
            fixedPositionDuration.updateNewState(fixedPosition, timeStamp);
            currentFixedPositionState = fixedPosition;
        }
    }

    private boolean firstUpdate;

    public DrivingEvent(long timestamp, boolean startFixedPosition) {
        this.startTimestamp = timestamp;

        this.startFixedPosition = startFixedPosition;
        this.currentFixedPositionState = startFixedPosition;

        // Makes the first updateKinematics call capture start position, speed and bearing,
        // replacing any values set earlier through the setters.
        firstUpdate = true;
        recorder = new EventRecorder();
        rotationZ = new StatisticsCalculator();

        for (int ax = 0; ax < NUM_OF_AXES; ax++) {
            // An axis whose peak never rises above zero keeps INVALID_SPEED as its peak speed.
            maxAccelerationSpeed[ax] = INVALID_SPEED;
        }
        fixedPositionDuration.markBegining(timestamp);
        // The integrator starts at the start time in seconds (12500 ms becomes 12.5), matching the
        // seconds used in updateKinematics.
        gyroBearingChange=new Integrator((double)timestamp/1000);
    }

    /**
     * A null or leaf node never times out, and a child with a zero limit means no limit, so the
     * result is false. Otherwise the longest child limit applies. For example, with limits 2000
     * and 3500 ms and a start at 10000, time 13500 gives an elapsed 3500 that is not greater, so
     * false; time 13600 gives true.
     */
    public boolean checkTimeout(EventNode node, long currentTime) {
        if (node == null || node.isLeaf()) {
            return false;
        }
        long longestRelevantTimeout = 0;        //longest timeout among the children
        for (EventNode child : node.getChildren()) {
            long timeout = child.getTimeLimit();
            if (timeout == 0) {            //if any of the children doesn't have limited timeout, return false
                return false;
            } else {
                longestRelevantTimeout = Math.max(longestRelevantTimeout, timeout);
            }
        }

        if (currentTime - getStartTimestamp() > longestRelevantTimeout) {
            return true;
        }

        return false;
    }

    /**
     * Before either close overload runs, endTimestamp is still 0, so the result is negative.
     */
    public long getDuration() {
        return endTimestamp - this.startTimestamp;
    }

    public double getEndBearing() {
        return endBearing;
    }

    public Position getEndPosition() {
        return endPosition;
    }

    public double getEndSpeed() {
        return endSpeed;
    }

    /**
     * Needs a node stored by close(EventNode, ...). Its ID is looked up in eventToString, so
     * unnamed IDs give null.
     */
    public String getEventName() {
        return eventToString[node.getEventID()];
    }

    /**
     * On and off durations both come from the fixed-position counter.
     */
    public long getFixedDuration() {
        return fixedPositionDuration.getDurationOn();
    }

    public int getId() {
        return eventId;
    }

    /**
     * Returns the live peak array, not a copy, so writes by the caller change this event; the same
     * holds for the peak-speed array below.
     */
    public double[] getMaxAcceleraion() {
        return maxAcceleration;
    }

    public double[] getMaxAcceleraionSpeed() {
        return maxAccelerationSpeed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public double getMaxSpeedChange() {
        return maxSpeedChange;
    }

    public long getNotFixedDuration() {
        return fixedPositionDuration.getDurationOff();
    }

    public String getRecording() {
        return recorder.serialize();
    }

    public double getStartBearing() {
        return startBearing;
    }

    public boolean getStartFixedPosition() {
        return startFixedPosition;
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public double getStartSpeed() {
        return startSpeed;
    }

    public long getStartTime() {
        return startTimestamp;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Stores the position, speed and bearing at which the event ended.
     *
     * @param endPos
     * @param endSpeed
     * @param endBearing
     */
    public void setEndPosition(Position endPos, double endSpeed, double endBearing) {
        this.endPosition = endPos;
        this.endSpeed = endSpeed;
        this.endBearing = endBearing;
    }

    public void setSeverity(DrivingEventSeverity managerMaxImpactToEventImpact) {
        this.severity=managerMaxImpactToEventImpact;
    }

    public DrivingEventSeverity getSeverity() {
        return severity;
    }

    public void setStartBearing(double startBearing) {
        this.startBearing = startBearing;
    }

    public void setStartFixedPosition(boolean startFixedPosition) {
        this.startFixedPosition = startFixedPosition;
    }

    public void setStartPosition(Position startPosition) {
        this.startPosition = startPosition;
    }

    public void setStartSpeed(double startSpeed) {
        this.startSpeed = startSpeed;
    }

    @Override
    public String toString() {
        // A null node means close(EventNode, ...) has not run, so only the x and y peaks so far
        // are printed.
        if (node == null) {
            return String.format("Event in progress, X=%3.2f Y=%3.2f", maxAcceleration[0], maxAcceleration[1]);
        } else {
            return toStringIndicators();
        }
    }

    public String toStringIndicators() {
        return String.format("Event completed (%d): %s (%s), acc=%3.2f @%d,%3.2f @%d,%3.2f @%d, speed %3.1f->%3.1f (max=%3.1f, max change=%3.1f), duration %d, rotZ integral %3.2f var %.5f",
                node.getEventID(),
                getEventName(),
                severity.name(),
                maxAcceleration[0], maxAccelerationTimestamp[0] - startTimestamp,
                maxAcceleration[1], maxAccelerationTimestamp[1] - startTimestamp,
                maxAcceleration[2], maxAccelerationTimestamp[2] - startTimestamp,
                startSpeed,
                endSpeed,
                maxSpeed,
                maxSpeedChange,
                getDuration(),
                Math.toDegrees(gyroBearingChange.getValue()), rotationZ.getVariance());
    }

    public void updateKinematics(double accelX, double accelY, double accelZ, double rotationZ, Position position, double speed, double bearing, long currentTimestamp) {
        // Start values come from the first sample, not from the constructor.
        if (firstUpdate) {
            this.startPosition = position;
            this.startSpeed = speed;
            this.startBearing = bearing;
            recorder.start(position);
            firstUpdate = false;
        }

        // Peaks are compared by magnitude but stored with their sign. For example, samples of -2.5
        // then 1.8 leave -2.5, together with the speed and time of that sample.
        if (Math.abs(accelX) > Math.abs(maxAcceleration[0])) {    //x
            maxAcceleration[0] = accelX;
            maxAccelerationSpeed[0] = speed;
            maxAccelerationTimestamp[0] = currentTimestamp;

        }
        if (Math.abs(accelY) > Math.abs(maxAcceleration[1])) {    //y
            maxAcceleration[1] = accelY;
            maxAccelerationSpeed[1] = speed;
            maxAccelerationTimestamp[1] = currentTimestamp;
        }
        if (Math.abs(accelZ) > Math.abs(maxAcceleration[2])) {    //z
            maxAcceleration[2] = accelZ;
            maxAccelerationSpeed[2] = speed;
            maxAccelerationTimestamp[2] = currentTimestamp;
        }

        // Invalid speeds are skipped for the maximum and the change, but lastSpeed still takes
        // them below. An invalid sample therefore breaks the chain: for speeds 10, -1, 14, no
        // change is computed for 14.
        if (speed != INVALID_SPEED) {
            if (speed > maxSpeed) {
                maxSpeed = speed;
            }
            if (lastSpeed != INVALID_SPEED) {
                double dSpeed = speed - lastSpeed;
                // Keeps the signed step of largest magnitude; for example, steps of +2 and -3
                // leave -3.
                if (Math.abs(dSpeed) > Math.abs(maxSpeedChange)) {
                    maxSpeedChange = dSpeed;
                }
            }
        }
        lastSpeed = speed;

        // Raw rotation feeds both the variance statistics and the time integral, whose timestamps
        // are converted from milliseconds to seconds.
        this.rotationZ.feed(rotationZ);
        gyroBearingChange.feed(rotationZ,(double)currentTimestamp/1000);

        // Every sample is recorded, including those with an invalid speed; getRecording serializes
        // this recording.
        recorder.update(accelX, accelY, accelZ, position, speed, bearing);
    }
}
