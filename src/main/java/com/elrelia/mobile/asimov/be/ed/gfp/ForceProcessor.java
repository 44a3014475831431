/*
 * Turns sensor samples into force-event detections. It keeps the filtering state and a set of
 * GFPEvent detectors that classify braking, accelerating, turning, combined and lane handling
 * manoeuvres. Field initializers build one GFPConfiguration and one CoreParams, then hand both to
 * every detector, and the constructor passes the same configuration to the gravity, fixed and
 * coordinates processors. onStart calls initialize, which resets the vectors, the six low-pass
 * filters and the moving-average windows, and copies the current core parameters from FeatureFlag.
 * updateVsp reads thresholds from a VSP EventNode tree, records them in a NativeVsp and pushes
 * them into each detector, ending with the lane handling thresholds.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationManager;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEvent;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventAccelerateIntoLeftTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventAccelerateIntoRightTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventAccelerateOutOfLeftTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventAccelerateOutOfRightTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventAccelerating;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventBraking;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventBrakingIntoLeftTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventBrakingIntoRightTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventBrakingOutOfLeftTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventBrakingOutOfRightTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventLaneHandling;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventLeftTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventRightTurn;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventTurnLeftAndAccelerate;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventTurnLeftAndBrake;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventTurnRightAndAccelerate;
import com.elrelia.mobile.asimov.be.ed.gfp.events.GFPEventTurnRightAndBrake;
import com.elrelia.mobile.asimov.be.ed.processors.DrivingEventBuilder;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.sensorsProcessor.NativeVsp;
import com.elrelia.mobile.asimov.be.ed.vsp.EventNode;
import com.elrelia.mobile.asimov.be.ed.vsp.SlidingWindowArray;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;

/**
 * Force Event Detector
 */
public class ForceProcessor extends AbstractComponent {
    /**
     * Starting value for forceToStartEvent, which is the only threshold field below that is not
     * final; the constructor fixes the end threshold forceToEndEvent at 18.0, below this start
     * value of 22.0.
     */
    private final double DEFAULT_FORCE_TO_START_EVENT = 22.0;
    private final double LANE_HANDLING_FORCE_TO_START_EVENT = 19.0;
    private final double DEFAULT_ABS_FORCE_TO_START_EVENT = 0.2;
    private final double LANE_HANDLING_ABS_FORCE_TO_START_EVENT = 0.14;
    private static final double HALF_A_SECOND = 0.5;

    // Created before the events below, which receive it
    private GFPConfiguration gfpConfiguration = new GFPConfiguration(isShadow());


    /**************************
     * Global FP parameters   *
     **************************/

    private static final double SAMPLING_RATE = 25.0;
    private static final double INVALID = -1.0;
    /**
     * Window length in samples; at the SAMPLING_RATE of 25 per second, 16 samples span 0.64 s and
     * the slow windows of 32 samples span 1.28 s.
     */
    private static final int MOVING_AVERAGE_SIZE = 16;
    private static final int SLOW_MOVING_AVERAGE_SIZE = MOVING_AVERAGE_SIZE * 2;
    /**
     * Divided by SAMPLING_RATE in the constructor, which gives each filter a normalized cutoff of
     * 1.0 / 25.0 = 0.04 of the sample rate.
     */
    private static final double CUTOFF_FREQUENCY = 1.0;


    // Modules
    public DistractedDrivingDetector distractedDrivingDetector;
    private AccCalibrationManager accCalibrationManager;
    @Inject
    private LocationProcessor locationProcessor;
    @Inject
    private Trip trip;
    @Inject
    private Now now;

    // Vectors
    private ForceVector measurementVector;
    private ForceVector filteredMeasurementVector;
    private ForceVector gyroVector;
    private ForceVector filteredGyroVector;
    private ForceVector forceVector;
    private ForceVector gravityVector;
    private ForceVector gravityVectorFromCore;
    private int gravityMethod;

    // Algs
    private GravityProcessor gravityProcessor;
    private GyroOffsetCalculator gyroOffsetCalculator;
    private FixedProcessor fixedProcessor;
    private CoordinatesProcessor coordinatesProcessor;
    private ForceCalculator dynamicForceCalculator;

    /**
     * There is one filter per axis for the accelerometer and one per axis for the gyroscope. Each
     * filter keeps its own history, so two axes must not share an instance; initialize resets all
     * six.
     */
    private Butterworth2ndOrderLPFilter butterworthLPFX;
    private Butterworth2ndOrderLPFilter butterworthLPFY;
    private Butterworth2ndOrderLPFilter butterworthLPFZ;
    private Butterworth2ndOrderLPFilter gyroButterworthLPFX;
    private Butterworth2ndOrderLPFilter gyroButterworthLPFY;
    private Butterworth2ndOrderLPFilter gyroButterworthLPFZ;

    /**
     * The constructor sets running to true and notFixed and gravityIsReady to false. initialize
     * does not touch these flags, so a restart through onStart keeps their last values.
     */
    public boolean running;
    public boolean notFixed;
    public boolean gravityIsReady;
    /**
     * Lane handling is tracked apart from the other events, with its own flag, builder, start
     * vectors, average vector, force sum and detector state, so the two kinds of detection can be
     * in progress at the same time.
     */
    private boolean inEventFlag;
    private boolean inLaneHandlingEventFlag;
    public GFPStopReason stopReason;
    private boolean inTrip;
    private long waitingForLastGPSTimeStamp;

    // misc
    private SlidingWindowArray kinematicsMovingAverages[];
    /**
     * Each array holds three windows. The kinematic and absolute windows keep MOVING_AVERAGE_SIZE
     * samples and the slow ones twice that; resetKinematicMovingAverages clears all of them
     * together with the vertical window.
     */
    private SlidingWindowArray slowKinematicsMovingAverages[];
    private SlidingWindowArray absKinematicForce[];
    private SlidingWindowArray verticalForceMovingAverage;
    private double forceToStartEvent;
    /**
     * The constructor sets the end angle to 125.0 and the lane handling end angle to 90.0. It sets
     * the maximum duration to 30000 and the timeout to 33000, which is 3000 above the maximum
     * duration.
     */
    private final double forceToEndEvent;
    private final double forceAngleToEndEvent;
    private final double laneHandlingForceAngleToEndEvent;
    private final long maxEventDuration;
    private final long eventTimeout;

    private DrivingEventBuilder eventBuilder;      // Precise driving events detection logic
    private ForceVector eventStartVector;
    private ForceVector gravityStartVector;
    /**
     * The constructor gives this and laneHandlingEventAvgForceVector the same argument of 750.
     */
    private ForceVectorLA eventAvgForceVector;
    private double absKinematicForceSum;

    private EventNode vspRoot;                      // Holding the local VSP instance
    /**
     * Rebuilt by every updateVsp call and filled with every threshold that call derives, including
     * the lane handling values set through setLaneHandlingThresholds.
     */
    private NativeVsp nativeVspForLog;

    private long lastDebugMessageTS = 0;

    private long DistractedDrivingEventStartTime;

    /**
     * Must stay declared above the events, because field initializers run in textual order; placed
     * below them, it would be passed as null to every event constructor. initialize copies new
     * values into this object instead of replacing it, so it stays the same instance the events
     * were given.
     */
    private CoreParams coreParams = new CoreParams();

    /**
     * Every detector is built from the same gfpConfiguration and coreParams, and updateVsp later
     * gives each one its red, yellow and green thresholds. laneHandlingEvent keeps its concrete
     * type because setLaneHandlingThresholds reaches its firstHalfLaneHandlingEvent field.
     */
    private GFPEvent brakingEvent = new GFPEventBraking(gfpConfiguration, coreParams);
    private GFPEvent brakingIntoLeftTurnEvent = new GFPEventBrakingIntoLeftTurn(gfpConfiguration, coreParams);
    private GFPEvent brakingIntoRightTurnEvent = new GFPEventBrakingIntoRightTurn(gfpConfiguration, coreParams);
    private GFPEvent brakingOutOfLeftTurnEvent = new GFPEventBrakingOutOfLeftTurn(gfpConfiguration, coreParams);
    private GFPEvent brakingOutOfRightTurnEvent = new GFPEventBrakingOutOfRightTurn(gfpConfiguration, coreParams);
    private GFPEvent acceleratingEvent = new GFPEventAccelerating(gfpConfiguration, coreParams);
    private GFPEvent acceleratingIntoLeftTurnEvent = new GFPEventAccelerateIntoLeftTurn(gfpConfiguration, coreParams);
    private GFPEvent acceleratingIntoRightTurnEvent = new GFPEventAccelerateIntoRightTurn(gfpConfiguration, coreParams);
    private GFPEvent acceleratingOutOfLeftTurnEvent = new GFPEventAccelerateOutOfLeftTurn(gfpConfiguration, coreParams);
    private GFPEvent acceleratingOutOfRightTurnEvent = new GFPEventAccelerateOutOfRightTurn(gfpConfiguration, coreParams);
    private GFPEvent turnLeftEvent = new GFPEventLeftTurn(gfpConfiguration, coreParams);
    private GFPEvent turnRightEvent = new GFPEventRightTurn(gfpConfiguration, coreParams);
    private GFPEvent turnLeftAndAccelerateEvent = new GFPEventTurnLeftAndAccelerate(gfpConfiguration, coreParams);
    private GFPEvent turnRightAndAccelerateEvent = new GFPEventTurnRightAndAccelerate(gfpConfiguration, coreParams);
    private GFPEvent turnLeftAndBrakeEvent = new GFPEventTurnLeftAndBrake(gfpConfiguration, coreParams);
    private GFPEvent turnRightAndBrakeEvent = new GFPEventTurnRightAndBrake(gfpConfiguration, coreParams);
    private GFPEventLaneHandling laneHandlingEvent = new GFPEventLaneHandling(gfpConfiguration, coreParams);

    private EventDetectorStates eventDetectorState = EventDetectorStates.SEARCH_FOR_EVENT;
    private GFPPlotter plotter;
    private DrivingEventBuilder laneHandlingEventBuilder;
    private ForceVector laneHandlingEventStartVector;
    private ForceVector laneHandlingGravityStartVector;
    private ForceVectorLA laneHandlingEventAvgForceVector;
    private double laneHandlingAbsKinematicForceSum;
    /**
     * The constructor copies eventDetectorState into this field, so both detectors start in
     * SEARCH_FOR_EVENT. Because the state is an enum value, a later change to one field does not
     * affect the other.
     */
    private EventDetectorStates laneHandlingEventDetectorState;
    public DrivingEventBuilder lastDrivingEventBuilder;

    /**
     * By the time this body runs, the field initializers have already created gfpConfiguration,
     * coreParams and every event detector, so the processors below can receive the configuration.
     */
    public ForceProcessor() {
        this.measurementVector = new ForceVector();
        this.filteredMeasurementVector = new ForceVector();
        this.gyroVector = new ForceVector();
        this.filteredGyroVector = new ForceVector();
        this.forceVector = new ForceVector();
        this.gravityVectorFromCore = new ForceVector();

        this.gravityProcessor = new GravityProcessor(gfpConfiguration);
        this.gyroOffsetCalculator = new GyroOffsetCalculator();
        this.fixedProcessor = new FixedProcessor(gfpConfiguration);
        this.coordinatesProcessor = new CoordinatesProcessor(gfpConfiguration);
        // Every filter gets CUTOFF_FREQUENCY / SAMPLING_RATE = 0.04, so changing either constant
        // changes accelerometer and gyroscope smoothing together.
        this.butterworthLPFX = new Butterworth2ndOrderLPFilter(CUTOFF_FREQUENCY / SAMPLING_RATE);
        this.butterworthLPFY = new Butterworth2ndOrderLPFilter(CUTOFF_FREQUENCY / SAMPLING_RATE);
        this.butterworthLPFZ = new Butterworth2ndOrderLPFilter(CUTOFF_FREQUENCY / SAMPLING_RATE);
        this.gyroButterworthLPFX = new Butterworth2ndOrderLPFilter(CUTOFF_FREQUENCY / SAMPLING_RATE);
        this.gyroButterworthLPFY = new Butterworth2ndOrderLPFilter(CUTOFF_FREQUENCY / SAMPLING_RATE);
        this.gyroButterworthLPFZ = new Butterworth2ndOrderLPFilter(CUTOFF_FREQUENCY / SAMPLING_RATE);

        inEventFlag = false;
        inLaneHandlingEventFlag = false;


        inTrip = false;

        // Moving average arrays
        kinematicsMovingAverages = new SlidingWindowArray[3];
        kinematicsMovingAverages[0] = new SlidingWindowArray(MOVING_AVERAGE_SIZE);
        kinematicsMovingAverages[1] = new SlidingWindowArray(MOVING_AVERAGE_SIZE);
        kinematicsMovingAverages[2] = new SlidingWindowArray(MOVING_AVERAGE_SIZE);

        slowKinematicsMovingAverages = new SlidingWindowArray[3];
        slowKinematicsMovingAverages[0] = new SlidingWindowArray(SLOW_MOVING_AVERAGE_SIZE);
        slowKinematicsMovingAverages[1] = new SlidingWindowArray(SLOW_MOVING_AVERAGE_SIZE);
        slowKinematicsMovingAverages[2] = new SlidingWindowArray(SLOW_MOVING_AVERAGE_SIZE);

        absKinematicForce = new SlidingWindowArray[3];
        absKinematicForce[0] = new SlidingWindowArray(MOVING_AVERAGE_SIZE);
        absKinematicForce[1] = new SlidingWindowArray(MOVING_AVERAGE_SIZE);
        absKinematicForce[2] = new SlidingWindowArray(MOVING_AVERAGE_SIZE);

        verticalForceMovingAverage = new SlidingWindowArray(MOVING_AVERAGE_SIZE);
        // Starts from the default start threshold rather than the lane handling one.
        this.forceToStartEvent = DEFAULT_FORCE_TO_START_EVENT;
        this.forceToEndEvent = 18.0;
        this.forceAngleToEndEvent = 125.0;
        this.laneHandlingForceAngleToEndEvent = 90.0;
        this.maxEventDuration = 30000;
        this.eventTimeout = 33000;
        this.eventBuilder = new DrivingEventBuilder();  // Generate data for this event
        this.eventStartVector = new ForceVector();
        this.gravityStartVector = new ForceVector();
        this.eventAvgForceVector = new ForceVectorLA(750);
        this.absKinematicForceSum = 0;

        this.lastDebugMessageTS = 0;

        this.DistractedDrivingEventStartTime = 0;
        this.plotter = new GFPPlotter(gfpConfiguration);
        this.laneHandlingEventBuilder = new DrivingEventBuilder();
        this.laneHandlingEventStartVector = new ForceVector();
        this.laneHandlingGravityStartVector = new ForceVector();
        this.laneHandlingEventAvgForceVector = new ForceVectorLA(750);
        this.laneHandlingAbsKinematicForceSum = 0.0;
        this.laneHandlingEventDetectorState = eventDetectorState;
        lastDrivingEventBuilder = new DrivingEventBuilder();

        // These three public flags get their only values in the constructor; initialize leaves
        // them unchanged.
        running = true;
        notFixed = false;
        gravityIsReady = false;

        // Reset together with the moving-average windows in resetKinematicMovingAverages, so its
        // state has the same lifetime as those windows.
        dynamicForceCalculator = new ForceCalculator();
    }

    /**
     * Returns "GFPS" for a shadow processor and "GFP " otherwise, through the configuration built
     * from isShadow.
     */
    protected String getTag() {
        return gfpConfiguration.getGfpTag();
    }

    /**
     * Initialization
     */
    void initialize() {
        // Runs on every onStart and clears filter histories and vectors, so samples from a
        // previous run do not carry into the new one. Event detectors and VSP thresholds are left
        // as they are.
        measurementVector.reset();
        filteredMeasurementVector.reset();
        gyroVector.reset();
        filteredGyroVector.reset();
        forceVector.reset();
        gravityProcessor.reset();
        fixedProcessor.reset();
        coordinatesProcessor.reset();
        butterworthLPFX.reset();
        butterworthLPFY.reset();
        butterworthLPFZ.reset();
        gyroButterworthLPFX.reset();
        gyroButterworthLPFY.reset();
        gyroButterworthLPFZ.reset();

        // Clears all ten sliding windows and resets dynamicForceCalculator.
        resetKinematicMovingAverages();

        // Reads the parameters from the FeatureFlag singleton on each start and copies them into
        // the existing coreParams object, so the events built with it see the new values without
        // being rebuilt.
        coreParams.copy(FeatureFlag.getInstance().getCoreParamsById());
    }

    /**
     * Called from the gfpConfiguration field initializer during ForceProcessor construction,
     * before any subclass fields are set. An override must therefore return a value that does not
     * depend on subclass state, as ForceProcessorShadow does with a constant.
     */
    protected boolean isShadow() {
        return false;
    }

    @Override
    public boolean onStart() {
        // Each start clears filter and window state, so a stop followed by a start begins with
        // fresh filters.
        initialize();
        return true;
    }

    /**
     * On stopping the component
     */
    @Override
    public boolean onStop() {
        // Leaves all state in place; it is cleared on the next onStart instead.
        return true;
    }

    /**
     * Reads the injected locationProcessor and trip, so it must run after Guice injection; if
     * called earlier, it would hand nulls to the detector.
     */
    private void createDistractedDrivingEventDetector() {
        distractedDrivingDetector = new DistractedDrivingDetector(locationProcessor, trip, gfpConfiguration);
    }

    /**
     * Called when a trip starts
     */
    void onTripStart() {

    }

    /**
     * Called when a trip ends
     */
    void onTripEnd() {
    }

    /**
     * Process the sensors data
     */
    public void process(SensorAllValues s) {



    }

    /**
     * Detect force events
     */
    private void detectEvents(ForceVector force, SensorAllValues values, double absF, double absKF, ForceVector accVector, ForceVector gyroVector, double horizontalForce, double totalForceVector) {

    }

    /**
     * Feed the RT event detectors with current data
     */
    private void feedEventDetectorWith(ForceVector force, ForceVector gravity, SensorAllValues sensorAllValues) {

    }

    boolean timeForDebugMessage() {
        return false;
    }


    /**
     * finalize the event: produce event and end it
     */
    private void finalizeEvent(GFPEvent currentEvent, SensorAllValues values) {

    }


    /**
     * Multiplies the speed, the interval and a fixed factor; for example, 20 and 0.5 give 20 * 0.5
     * * 0.2777778 ≈ 2.78.
     */
    private double calculateYForce(double speedMeterPerSecond, double GPSinterval) {
        return speedMeterPerSecond * GPSinterval * 0.2777777910232544;
    }

    /**
     * Clears every sliding window (three kinematic, three slow, three absolute and the vertical
     * one) and resets dynamicForceCalculator; initialize calls it on every start.
     */
    void resetKinematicMovingAverages(){
        kinematicsMovingAverages[0].clear();
        kinematicsMovingAverages[1].clear();
        kinematicsMovingAverages[2].clear();

        slowKinematicsMovingAverages[0].clear();
        slowKinematicsMovingAverages[1].clear();
        slowKinematicsMovingAverages[2].clear();

        absKinematicForce[0].clear();
        absKinematicForce[1].clear();
        absKinematicForce[2].clear();

        verticalForceMovingAverage.clear();

        dynamicForceCalculator.reset();
    }

    void resetForceProcessing() {

    }

    /**
     * Stores root, then derives every threshold from it. Each findNode result is used directly, so
     * the tree must contain a node for every id used below. Math.abs drops the sign, so a node X
     * of -3.5 yields a threshold of 3.5.
     */
    public void updateVsp(EventNode root) {
        vspRoot = root;

        // Update VSP values
        double greenBrakingThreshold = Math.abs(vspRoot.findNode(brakingEvent.getGreenEventType().getId()).getX());
        // Braking and accelerating thresholds come from a node's X value, and turn thresholds come
        // from its Y value.
        double greenAcceleratingThreshold = Math.abs(vspRoot.findNode(acceleratingEvent.getGreenEventType().getId()).getX());
        double greenTurnLeftThreshold = Math.abs(vspRoot.findNode(turnLeftEvent.getGreenEventType().getId()).getY());
        double greenTurnRightThreshold = Math.abs(vspRoot.findNode(turnRightEvent.getGreenEventType().getId()).getY());

        // Yellow and red share one node per manoeuvre, the yellow-red event type: yellow comes
        // from its X or Y value and red from its red threshold.
        double yellowBrakingThreshold = Math.abs(vspRoot.findNode(brakingEvent.getYellowRedEventType().getId()).getX());
        double yellowAcceleratingThreshold = Math.abs(vspRoot.findNode(acceleratingEvent.getYellowRedEventType().getId()).getX());
        double yellowTurnLeftThreshold = Math.abs(vspRoot.findNode(turnLeftEvent.getYellowRedEventType().getId()).getY());
        double yellowTurnRightThreshold = Math.abs(vspRoot.findNode(turnRightEvent.getYellowRedEventType().getId()).getY());

        double redBrakingThreshold = Math.abs(vspRoot.findNode(brakingEvent.getYellowRedEventType().getId()).getRedThreshold());
        double redAcceleratingThreshold = Math.abs(vspRoot.findNode(acceleratingEvent.getYellowRedEventType().getId()).getRedThreshold());
        double redTurnLeftThreshold = Math.abs(vspRoot.findNode(turnLeftEvent.getYellowRedEventType().getId()).getRedThreshold());
        double redTurnRightThreshold = Math.abs(vspRoot.findNode(turnRightEvent.getYellowRedEventType().getId()).getRedThreshold());

        // Collision thresholds come from the extreme brake and extreme accelerate nodes and are
        // applied only to the braking and accelerating events.
        double collisionHeadThreshold = Math.abs(vspRoot.findNode(DrivingEventType.EXTREME_BRAKE.getId()).getX());
        double collisionBackThreshold = Math.abs(vspRoot.findNode(DrivingEventType.EXTREME_ACCELERATE.getId()).getX());

        // A new NativeVsp is created on each call, so it holds only the values of the latest tree.
        nativeVspForLog = new NativeVsp();
        nativeVspForLog.setGreenBrakingThreshold(greenBrakingThreshold);
        nativeVspForLog.setGreenAcceleratingThreshold(greenAcceleratingThreshold);
        nativeVspForLog.setGreenTurnLeftThreshold(greenTurnLeftThreshold);
        nativeVspForLog.setGreenTurnRightThreshold(greenTurnRightThreshold);
        nativeVspForLog.setYellowBrakingThreshold(yellowBrakingThreshold);
        nativeVspForLog.setYellowAcceleratingThreshold(yellowAcceleratingThreshold);
        nativeVspForLog.setYellowTurnLeftThreshold(yellowTurnLeftThreshold);
        nativeVspForLog.setYellowTurnRightThreshold(yellowTurnRightThreshold);
        nativeVspForLog.setRedBrakingThreshold(redBrakingThreshold);
        nativeVspForLog.setRedAcceleratingThreshold(redAcceleratingThreshold);
        nativeVspForLog.setRedTurnLeftThreshold(redTurnLeftThreshold);
        nativeVspForLog.setRedTurnRightThreshold(redTurnRightThreshold);
        nativeVspForLog.setCollisionHeadThreshold(collisionHeadThreshold);
        nativeVspForLog.setCollisionBackThreshold(collisionBackThreshold);


        // Thresholds are passed as (red, yellow, green) pairs
        brakingEvent.setThresholds( redBrakingThreshold, 0, yellowBrakingThreshold, 0, greenBrakingThreshold, 0);
        // Within each pair, the first value is the braking or accelerating threshold and the
        // second is the turn threshold. Single-axis events, such as plain braking and plain turns,
        // pass 0 for the axis they do not use. The into-turn, out-of-turn and turn-and-brake
        // events for one side all receive identical values.
        brakingIntoLeftTurnEvent.setThresholds( redBrakingThreshold, redTurnLeftThreshold, yellowBrakingThreshold, yellowTurnLeftThreshold, greenBrakingThreshold, greenTurnLeftThreshold);
        brakingOutOfLeftTurnEvent.setThresholds( redBrakingThreshold, redTurnLeftThreshold, yellowBrakingThreshold, yellowTurnLeftThreshold, greenBrakingThreshold, greenTurnLeftThreshold);
        brakingIntoRightTurnEvent.setThresholds( redBrakingThreshold, redTurnRightThreshold, yellowBrakingThreshold, yellowTurnRightThreshold, greenBrakingThreshold, greenTurnRightThreshold);
        brakingOutOfRightTurnEvent.setThresholds( redBrakingThreshold, redTurnRightThreshold, yellowBrakingThreshold, yellowTurnRightThreshold, greenBrakingThreshold, greenTurnRightThreshold);
        acceleratingEvent.setThresholds( redAcceleratingThreshold, 0, yellowAcceleratingThreshold, 0, greenAcceleratingThreshold, 0);
        acceleratingIntoLeftTurnEvent.setThresholds( redAcceleratingThreshold, redTurnLeftThreshold, yellowAcceleratingThreshold, yellowTurnLeftThreshold, greenAcceleratingThreshold, greenTurnLeftThreshold);
        acceleratingOutOfLeftTurnEvent.setThresholds( redAcceleratingThreshold, redTurnLeftThreshold, yellowAcceleratingThreshold, yellowTurnLeftThreshold, greenAcceleratingThreshold, greenTurnLeftThreshold);
        acceleratingIntoRightTurnEvent.setThresholds( redAcceleratingThreshold, redTurnRightThreshold, yellowAcceleratingThreshold, yellowTurnRightThreshold, greenAcceleratingThreshold, greenTurnRightThreshold);
        acceleratingOutOfRightTurnEvent.setThresholds( redAcceleratingThreshold, redTurnRightThreshold, yellowAcceleratingThreshold, yellowTurnRightThreshold, greenAcceleratingThreshold, greenTurnRightThreshold);
        turnLeftEvent.setThresholds( 0, redTurnLeftThreshold, 0, yellowTurnLeftThreshold, 0, greenTurnLeftThreshold);
        turnRightEvent.setThresholds( 0, redTurnRightThreshold, 0, yellowTurnRightThreshold, 0, greenTurnRightThreshold);
        turnLeftAndAccelerateEvent.setThresholds( redAcceleratingThreshold, redTurnLeftThreshold, yellowAcceleratingThreshold, yellowTurnLeftThreshold, greenAcceleratingThreshold, greenTurnLeftThreshold);
        turnRightAndAccelerateEvent.setThresholds( redAcceleratingThreshold, redTurnRightThreshold, yellowAcceleratingThreshold, yellowTurnRightThreshold, greenAcceleratingThreshold, greenTurnRightThreshold);
        turnLeftAndBrakeEvent.setThresholds( redBrakingThreshold, redTurnLeftThreshold, yellowBrakingThreshold, yellowTurnLeftThreshold, greenBrakingThreshold, greenTurnLeftThreshold);
        turnRightAndBrakeEvent.setThresholds( redBrakingThreshold, redTurnRightThreshold, yellowBrakingThreshold, yellowTurnRightThreshold, greenBrakingThreshold, greenTurnRightThreshold);

        // The head threshold goes only to braking, and the back threshold only to accelerating.
        brakingEvent.setCollisionSuspectThreshold(collisionHeadThreshold);
        acceleratingEvent.setCollisionSuspectThreshold(collisionBackThreshold);

        // Runs last because it writes the lane handling values into the nativeVspForLog created
        // above.
        setLaneHandlingThresholds(root, nativeVspForLog);


    }

    /**
     * Yellow values come from the parent of the lane handling yellow-red node, and red values come
     * from that node itself. The slot where other events receive their green lateral threshold
     * carries the second-half threshold read from Configurator.
     */
    private void setLaneHandlingThresholds(EventNode t, NativeVsp n) {
        EventNode laneHandlinyEventNode;
        laneHandlinyEventNode = t.findParent(laneHandlingEvent.getYellowRedEventType().getId());
        double laneHandlingYellowThreshold = Math.abs(laneHandlinyEventNode.getY());
        long laneHandlingYellowTime = Math.abs(laneHandlinyEventNode.getTimeLimit());
        // Read as an integer setting and widened to double.
        double laneHandlingSecondHalfThresholdFromCoreParams = Configurator.get().getInteger("vspLaneChangeSecondHalfThreshold");

        // The same variable is reused for the node itself, so the yellow values must be read
        // before this reassignment.
        laneHandlinyEventNode = t.findNode(laneHandlingEvent.getYellowRedEventType().getId());
        double laneHandlingRedThreshold = Math.abs(laneHandlinyEventNode.getRedThreshold());
        long laneHandlingRedTime = Math.abs(laneHandlinyEventNode.getTimeLimit());


        n.setYellowLaneHandlingThreshold(laneHandlingYellowThreshold);
        n.setWdt1(laneHandlingYellowTime);
        n.setSecondHalfLaneHandlingThreshold(laneHandlingSecondHalfThresholdFromCoreParams);
        n.setRedLaneHandlingThreshold(laneHandlingRedThreshold);
        n.setWdt2(laneHandlingRedTime);

        laneHandlingEvent.setThresholds(0, laneHandlingRedThreshold, 0, laneHandlingYellowThreshold, 0, laneHandlingSecondHalfThresholdFromCoreParams);
        laneHandlingEvent.firstHalfLaneHandlingEvent.setThresholds(0, laneHandlingRedThreshold, 0, laneHandlingYellowThreshold, 0, laneHandlingSecondHalfThresholdFromCoreParams);
        // The first-half detector gets the same thresholds but its watchdog uses the yellow time
        // limit, while the whole lane handling event uses the red time limit. NativeVsp records
        // these as Wdt1 and Wdt2.
        laneHandlingEvent.firstHalfLaneHandlingEvent.setWatchdogTimer(laneHandlingYellowTime);
        laneHandlingEvent.setWatchdogTimer(laneHandlingRedTime);

    }

    private void detectLaneHandlingEvents(ForceVector force, SensorAllValues values, double absF, double absKF, ForceVector accVector, ForceVector gyroVector, double horizontalForce, double totalForceVector) {
    }

    private void finalizeLaneHandlingEvent(GFPEvent currentEvent, SensorAllValues values) {
    }

    void setRunningAndReason(boolean running, GFPStopReason reason) {
    }

    private void resetGFPEvents() {
    }
}
