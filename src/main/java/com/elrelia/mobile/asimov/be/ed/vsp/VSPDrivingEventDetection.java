/*
 * Tracks progress through the loaded VSP event tree to match driving manoeuvres. init, run on both
 * start and stop, loads the VSP through the service and passes its tree to both force processors.
 * It also reads thresholds from Configurator and resets buffers, axis states and the detection
 * mode. MTN_CrawlBranch moves vspCurrNode to the first child whose condition MTN_CheckNode
 * accepts, based on axisX/axisY states and the current event's peak accelerations. resetVsp
 * returns to the root.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.gfp.ForceProcessor;
import com.elrelia.mobile.asimov.be.ed.gfp.ForceProcessorShadow;
import com.elrelia.mobile.asimov.be.ed.processors.BearingProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;

/**
 * This class has the role of detecting certain features that can later help determine/classify driving events parsed by
 * the VSP structure.
 */
public class VSPDrivingEventDetection extends AbstractComponent {

    private static final String TAG = "VSPDrivingEventDetection";

    private static final int IN_PROXIMITY_MINIMAL_DURATION_THRESHOLD = 10;

    private static final int ACCELERATION_BUFFER_SIZE = 25;

    private static final int MOVING_AVERAGE_SIZE = 32;

    private static final int SIMPLE_ACCELERATE_EVENT = 21;

    private static final int SIMPLE_BRAKE_EVENT = 19;

    private static final int SIMPLE_TURN_EVENT = 53;

    private static final int LANE_CHANGE_EVENT_GROUP = 3;

    private static final int MTN_LOW_THRESHOLD = 11;

    private static final int MTN_HIGH_THRESHOLD = 20;

    private static final double ABNORMAL_STRENGTH_EVENT_FILTER_THRESHOLD = 150;

    private static final double OUT_OF_CRADLE_Z_FILTER_THRESHOLD = 50;

    private static final double TOO_LONG_OOC_EVENT_FILTER_SECONDS_THRESHOLD = 5;

    private static final double TOO_LONG_OOC_EVENT_FILTER_PERCENT_THRESHOLD = 50;

    private static final double MIN_SPEED_FOR_EVENT = 5;

    private static final double MIN_DURATION_FOR_EVENT = 500;

    private static final double OUT_OF_CRADLE_Z_TAG_THRESHOLD = 20;

    private static final double TOO_LONG_OOC_EVENT_TAG_PERCENT_THRESHOLD = 20;

    private static final double TOO_LONG_OOC_EVENT_TAG_SECONDS_THRESHOLD = 0;

    private static final double ABNORMAL_STRENGTH_EVENT_TAG_THRESHOLD = 120;

    private static final double CLASSIFY_TURN_FACTOR = 0.9;

    private static final double MS2_TO_ELRELIA_POINTS = 13.251783893985728;

    private int accelerationMinEndSpeed;

    private int accelerationMinGpsSpeedChange;

    private long accelerationMinDuration;

    private int accelerationBufferPos;

    /**
     * Per-axis progress, checked by the startX/endX and startY/endY node types; each begins at
     * NO_EVENT and ZERO.
     */
    private Axis axisX;

    private Axis axisY;

    /**
     * Allocated in init with 25 entries each, so any earlier contents are dropped.
     */
    private double[] accelerationXBuffer;

    private double[] accelerationYBuffer;

    private double brakingMinGpsSpeedChange;

    private long brakingMinDurationForGpsFilter;

    private DrivingEvent event; // holds current event

    private double laneChangeMaxThreshold;

    private double laneChangeMinThreshold;

    private double laneChangeMidThresholdSpeed;

    private double laneChangeThresholdChangeFactor;

    private int laneChangeSecondHalfThreshold;

    private @Inject Trip trip;

    private @Inject Now now;

    private @Inject BearingProcessor bearingProcessor;

    private @Inject TripManagement tripManagement;

    private ForceVector frontVector;

    private ForceVector rightVector;

    private ForceVector scaledForceVector;

    private @Inject ForceProcessor forceProcessor;

    private @Inject ForceProcessorShadow forceProcessorShadow;

    private EventNode nodeAccelerate;

    /**
     * Three windows of 32 samples each, recreated in init.
     */
    private SlidingWindowArray[] movingAverageFilters;

    private EventNode nodeBrake;

    private EventNode nodeTurn;

    private @Inject LocationProcessor locationProcessor;

    private @Inject StateManagement stateManagement;

    private EventNode vspRoot;                // Root of the VSP event tree
    private EventNode vspCurrNode;        // current node inside the VSP event tree
    private @Inject VspService vspService;

    /**
     * Set back to MANEUVER_SEARCH on every init.
     */
    private VSPState currentState = VSPState.MANEUVER_SEARCH;

    /**
     * These defaults hold only until init runs configure, which overwrites each field from
     * Configurator.
     */
    public VSPDrivingEventDetection() {

        this.accelerationMinDuration = TimeUnit.SECOND.toMillis(2);
        this.accelerationMinGpsSpeedChange = 9;
        this.accelerationMinEndSpeed = 35;

        this.brakingMinGpsSpeedChange = -5;
        this.brakingMinDurationForGpsFilter = TimeUnit.SECOND.toMillis(4);

        this.laneChangeMidThresholdSpeed = 40.0;
        this.laneChangeMinThreshold = 22;
        this.laneChangeMaxThreshold = 35;
        this.laneChangeSecondHalfThreshold = 15;
        this.laneChangeThresholdChangeFactor = 0.15;
    }

    /**
     * Checks if a node condition was met for the entered Asimov-ED value
     * 
     * @param node
     *            - node to check the condition against
     * @param startTimestamp
     *            - current timestamp, compared against the start of the current event (if one exists)
     * @return true if the Asimov-ED values satisfy the conditions for this node
     */
    private boolean MTN_CheckNode(EventNode node, long startTimestamp) {
        boolean result = false;
        String type = node.getType();
        // Type is the XML element name, so only startX, endX, startY and endY can match; any other
        // type returns false.
        if (type.equals("startX")) {
            if (axisX.state == EventState.START_EVENT) {
                result = true;
            }
        } else if (type.equals("endX")) {
            if (axisX.state == EventState.END_EVENT && event != null) {
                // endX and endY apply the same peak-acceleration check against the node's X and Y
                // and differ only in which axis must be at END_EVENT; with no current event they
                // fail.
                if (MTN_CompSize((int) event.getMaxAcceleraion()[0], node.getX())
                        && MTN_CompSize((int) event.getMaxAcceleraion()[1], node.getY())) {
                    result = true;
                }
            }
        } else if (type.equals("startY")) {
            if (axisY.state == EventState.START_EVENT) {
                result = true;
            }
        } else if (type.equals("endY")) {
            if (axisY.state == EventState.END_EVENT && event != null) {
                if (MTN_CompSize((int) event.getMaxAcceleraion()[0], node.getX())
                        && MTN_CompSize((int) event.getMaxAcceleraion()[1], node.getY())) {
                    result = true;
                }
            }
        }
        if (result) {
            // Check Asimov-ED node's time limit once the basic condition is satisfied
            if (node.getTimeLimit() > 0) {
                if (event != null) {
                    if (startTimestamp - event.getStartTimestamp() > node.getTimeLimit()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Threshold 0 accepts any value, and missing attributes are read as 0. A positive threshold
     * needs value >= threshold and a negative one value <= threshold. With 20, the value 25 or 20
     * passes and 15 fails; with -20, the value -25 passes and -15 fails.
     */
    boolean MTN_CompSize(int value, int threshold) {
        if (threshold == 0) {
            return true;
        }
        if ((threshold > 0) && (value > threshold)) {
            return true;
        }
        if ((threshold < 0) && (value < threshold)) {
            return true;
        }
        return (value == threshold);
    }

    /**
     * Checks if we have any remaining nodes to go through in this branch of the Asimov-ED tree
     * 
     * @param startTime
     *            - The current timestamp, passed on to the node checks
     * @return true if the current node is not a leaf and if there are any valid node children
     */
    private boolean MTN_CrawlBranch(long startTime) {
        // Needs vspCurrNode set by updateVsp. Children are tried in list order and the first match
        // becomes the current node; a leaf returns false and stays put.
        boolean result = false;
        if (!vspCurrNode.isLeaf()) {
            for (EventNode node : vspCurrNode.getChildren()) {
                if ((result = MTN_CheckNode(node, startTime))) {
                    vspCurrNode = node;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Every key is read as an integer except the change factor, which is read as a double.
     */
    private void configure() {
        this.laneChangeMaxThreshold = Configurator.get().getInteger("vspLaneChangeMaxThreshold");
        this.laneChangeMinThreshold = Configurator.get().getInteger("vspLaneChangeMinThreshold");
        this.laneChangeMidThresholdSpeed = Configurator.get().getInteger("vspLaneChangeMidThresholdSpeed");
        this.laneChangeThresholdChangeFactor = Configurator.get().getDouble("vspLaneChangeThresholdChangeFactor");
        this.laneChangeSecondHalfThreshold = Configurator.get().getInteger("vspLaneChangeSecondHalfThreshold");
        this.accelerationMinDuration = Configurator.get().getInteger("vspAccelerationMinDuration");
        this.accelerationMinGpsSpeedChange = Configurator.get().getInteger("vspAccelerationMinGpsSpeedChange");
        this.accelerationMinEndSpeed = Configurator.get().getInteger("vspAccelerationMinEndSpeed");
        this.brakingMinGpsSpeedChange = Configurator.get().getInteger("vspBrakingMinGpsSpeedChange");
        this.brakingMinDurationForGpsFilter = Configurator.get().getInteger("vspBrakingMinDurationForGpsFilter");
    }

    /**
     * updateVsp runs before configure, so the tree and force processors are set even though the
     * thresholds come afterwards.
     */
    private void init() {
        Vsp vsp = vspService.internalVspLoad();
        updateVsp(vsp.getEventTree(), vsp.id);
        configure();
        accelerationXBuffer = new double[ACCELERATION_BUFFER_SIZE];
        accelerationYBuffer = new double[ACCELERATION_BUFFER_SIZE];
        movingAverageFilters = new SlidingWindowArray[] { new SlidingWindowArray(MOVING_AVERAGE_SIZE), new SlidingWindowArray(MOVING_AVERAGE_SIZE),
                new SlidingWindowArray(MOVING_AVERAGE_SIZE) };
        scaledForceVector = new ForceVector();
        event = null;
        axisX = new Axis();
        axisY = new Axis();
        currentState = VSPState.MANEUVER_SEARCH;
    }

    @Override
    protected boolean onStart() {
        init();
        return true;
    }

    @Override
    protected boolean onStop() {
        init();
        return true;
    }

    /**
     * Clears the current event and returns to the root of the VSP tree
     */
    public void resetVsp() {
        // The axis states and detection mode are left unchanged here.
        event = null;
        vspCurrNode = vspRoot;
    }

    // VSP update routine
    protected void updateVsp(EventNode vspRoot, Integer vspId) {
        Logger.d(TAG, "VSPDrivingEventDetection updateVsp " + vspId);
        this.vspRoot = vspRoot;
        vspCurrNode = vspRoot;
        nodeAccelerate = vspRoot.findNode(SIMPLE_ACCELERATE_EVENT);
        nodeBrake = this.vspRoot.findNode(SIMPLE_BRAKE_EVENT);
        nodeTurn = this.vspRoot.findNode(SIMPLE_TURN_EVENT);
        forceProcessor.updateVsp(vspRoot);
        forceProcessorShadow.updateVsp(vspRoot);
    }

    // Inner class used for tracking acceleration progress
    private static class Axis {
        EventState state = EventState.NO_EVENT;
        AccelerationZone zone = AccelerationZone.ZERO;

        /**
         * Writes state and zone together so they change as a pair.
         */
        public void set(AccelerationZone zone, EventState state) {
            this.state = state;
            this.zone = zone;
        }

        @Override
        public String toString() {
            // Produces text such as START_EVENT,POSITIVE.
            return String.format("%s,%s", state.name(), zone.name());
        }
    }

    private enum AccelerationZone {
        NEGATIVE, POSITIVE, ZERO
    }

    // Event states of an axis
    private enum EventState {
        NO_EVENT, START_EVENT, END_EVENT
    }

    // VSP Mode - defines states for the detection mode
    private enum VSPState {
        MANEUVER_SEARCH, MANEUVER_WAIT_FINISH
    }

    private enum ValidationStatus {
        VALID, INVALID, OUT_OF_CRADLE
    }

}
