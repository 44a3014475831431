/*
 * Keeps the threshold levels and running per-event state used to detect driving events from forces
 * along the vertical, horizontal, front/back and right/left axes. configure reads three levels per
 * direction from Configurator, scales several of them by fixed factors, and hands them to four
 * DrivingEventForce filters. Back and left go in as the negative levels of the front and right
 * filters. onStart and onStop both call reset, which reruns configure and then clears the filters,
 * the event builder, the descriptor and the running maxima, averages and vectors.
 * getAfterEventGravityRepeater is a separate countdown that drops by one on each read.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverage;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;

/**
 * Detection component for driving events, based on configured threshold levels for the
 * vertical, horizontal, front/back and right/left forces.
 */
public class DrivingEventDetection extends AbstractComponent {
    // Smoothing alphas for the force filters
    public final static int FAST_FORCE_ALPHA = 4;
    /**
     * Shared by the horizontal, front and right filters, while only the vertical filter uses
     * FAST_FORCE_ALPHA.
     */
    public final static int SLOW_FORCE_ALPHA = 16;
    private static final String TAG = "DrivingEventDetection";
    @Inject
    CradleProcessor cradleProcessor;

    @Inject
    private CradleProcessorWithoutGyroscope cradleProcessorWithoutGyroscope;
    @Inject
    BearingProcessor bearingProcessor;
    @Inject
    LocationProcessor locationProcessor;
    /**
     * Clock read by reset to start the quiet period; it must be injected before onStart runs.
     */
    @Inject
    Now now;
    @Inject
    Scores scores;
    @Inject
    Trip trip;
    @Inject
    ResamplerService resamplerService;

    @Inject
    private TripManagement tripManagement;

    /**
     * Levels 0 to 2 for each direction, each holding the configured value times the factor applied
     * in configure.
     */
    private double thresholdLevelVertical0;
    private double thresholdLevelVertical1;
    private double thresholdLevelVertical2;

    private double thresholdLevelHorizontal0;
    private double thresholdLevelHorizontal1;
    private double thresholdLevelHorizontal2;

    private double thresholdLevelLeft0;
    private double thresholdLevelLeft1;
    private double thresholdLevelLeft2;

    private double thresholdLevelRight0;
    private double thresholdLevelRight1;
    private double thresholdLevelRight2;

    private double thresholdLevelFront0;
    private double thresholdLevelFront1;
    private double thresholdLevelFront2;

    private double thresholdLevelBack0;
    private double thresholdLevelBack1;
    private double thresholdLevelBack2;

    private int maxEventDuration;                            // The configured maximal event duration
    /**
     * Read from configuration on every configure call, like maxEventDuration.
     */
    private int delayQuietMillis;

    /**
     * Built during field initialization, and the builder's constructor asks the root injector for
     * its members, so the injector must be ready when this component is created.
     */
    private DrivingEventBuilder currentEventBuilder = new DrivingEventBuilder();
    private ForceVector bearingVector = new ForceVector();
    private ForceVector rightVector = new ForceVector();
    /**
     * Separate from the descriptor held inside currentEventBuilder; each one is cleaned by its own
     * reset.
     */
    private DrivingEventDescriptor eventDescriptor = new DrivingEventDescriptor();

    /**
     * The two letters are the signs for positive and negative values; the vertical filter uses V
     * for both, and DrivingEventDescriptor.append drops any sign containing V.
     */
    private DrivingEventForce fastVerticalForce = new DrivingEventForce(FAST_FORCE_ALPHA, "V", "V");
    private DrivingEventForce horizontalForce = new DrivingEventForce(SLOW_FORCE_ALPHA, "H", "H");
    /**
     * Front uses F for positive and B for negative, and right uses R and L; these are the same
     * letters that make up the builder's pattern strings, such as FL or BRB.
     */
    private DrivingEventForce frontForce = new DrivingEventForce(SLOW_FORCE_ALPHA, "F", "B");
    private DrivingEventForce rightForce = new DrivingEventForce(SLOW_FORCE_ALPHA, "R", "L");

    private double eventForceMax = 0;                            // The maximal force calculated strictly inside the event (absolute value)
    /**
     * Built with a limit of 256 × 256 = 65536.
     */
    private LengthLimitedAverage eventForceIntegral = new LengthLimitedAverage(256 * 256);
    double horizontalAngle = 0;
    private double eventForceMaxToGravityAngle = 0;     // The angle between the max force and the gravity during the event
    private ForceVector eventForceMaxVector = new ForceVector();    // The force vector indicating the max direction of the event

    private boolean inEvent = false;                                // Indicates whatever an event is started or not
    private long quietTimestamp = 0;                                // The timestamp indicating the start of quiet time

    /**
     * Built with a limit of 1024, against 16 for the smooth vector below.
     */
    private ForceVectorLA eventForceAvgVector = new ForceVectorLA(1024); // Forces for average vector determination

    private ForceVectorLA eventForceSmoothVector = new ForceVectorLA(16);
    private double eventForceSmoothMaxValue = 0;
    private double eventForceParasiteAngle = 0;

    /**
     * Countdown drained by getAfterEventGravityRepeater; reset leaves it unchanged.
     */
    private int afterEventGravityRepeater = 0;

    /**
     * Can run again at any time, and each call rereads every key. Example: a configured
     * thresholdLevelBack1 of 2.0 becomes 2.6, and a thresholdLevelLeft2 of 3.0 becomes 2.7, while
     * all front levels keep their configured values.
     */
    public void configure() {
        thresholdLevelVertical0 = Configurator.get().getDouble("thresholdLevelVertical0");
        thresholdLevelVertical1 = Configurator.get().getDouble("thresholdLevelVertical1");
        thresholdLevelVertical2 = Configurator.get().getDouble("thresholdLevelVertical2");

        thresholdLevelHorizontal0 = Configurator.get().getDouble("thresholdLevelHorizontal0") * 1.0;
        thresholdLevelHorizontal1 = Configurator.get().getDouble("thresholdLevelHorizontal1") * 1.1;
        thresholdLevelHorizontal2 = Configurator.get().getDouble("thresholdLevelHorizontal2") * 1.0;

        thresholdLevelFront0 = Configurator.get().getDouble("thresholdLevelFront0") * 1.0;
        thresholdLevelFront1 = Configurator.get().getDouble("thresholdLevelFront1") * 1.0;
        thresholdLevelFront2 = Configurator.get().getDouble("thresholdLevelFront2") * 1.0;
        thresholdLevelBack0 = Configurator.get().getDouble("thresholdLevelBack0") * 1.1;
        thresholdLevelBack1 = Configurator.get().getDouble("thresholdLevelBack1") * 1.3;
        thresholdLevelBack2 = Configurator.get().getDouble("thresholdLevelBack2") * 0.95;

        thresholdLevelLeft0 = Configurator.get().getDouble("thresholdLevelLeft0") * 1.0;
        thresholdLevelLeft1 = Configurator.get().getDouble("thresholdLevelLeft1") * 1.2;
        thresholdLevelLeft2 = Configurator.get().getDouble("thresholdLevelLeft2") * 0.9;
        thresholdLevelRight0 = Configurator.get().getDouble("thresholdLevelRight0") * 1.0;
        thresholdLevelRight1 = Configurator.get().getDouble("thresholdLevelRight1") * 1.2;
        thresholdLevelRight2 = Configurator.get().getDouble("thresholdLevelRight2") * 0.9;

        delayQuietMillis = Configurator.get().getInteger("delayQuietMillis");

        maxEventDuration = Configurator.get().getInteger("maxEventDuration");

        // The vertical and horizontal filters get positive levels only, while front and right also
        // get negative levels, so back and left are the negative side of those two axes.
        fastVerticalForce.setLevels(thresholdLevelVertical0, thresholdLevelVertical1, thresholdLevelVertical2);
        horizontalForce.setLevels(thresholdLevelHorizontal0, thresholdLevelHorizontal1, thresholdLevelHorizontal2);

        frontForce.setLevels(thresholdLevelFront0, thresholdLevelFront1, thresholdLevelFront2);
        frontForce.setNegLevels(thresholdLevelBack0, thresholdLevelBack1, thresholdLevelBack2);
        rightForce.setLevels(thresholdLevelRight0, thresholdLevelRight1, thresholdLevelRight2);
        rightForce.setNegLevels(thresholdLevelLeft0, thresholdLevelLeft1, thresholdLevelLeft2);
    }

    /**
     * Returns the value before decrementing, so a counter of 3 yields 3, 2, 1 and then 0 on every
     * later call; a negative value is returned once and then set to 0.
     */
    public int getAfterEventGravityRepeater() {
        int result = afterEventGravityRepeater;

        if (afterEventGravityRepeater > 0)
            afterEventGravityRepeater--;
        else
            afterEventGravityRepeater = 0;

        return result;
    }

    void init() {
        configure();
    }

    /**
     * Both starting and stopping rerun reset, so each start rereads the configuration.
     */
    @Override
    protected boolean onStart() {
        reset();
        return true;
    }

    @Override
    protected boolean onStop() {
        reset();
        return true;
    }

    public void reset() {
        // Reloads the configuration before clearing, so a changed setting takes effect on the next
        // start or stop.
        init();
        inEvent = false;
        // The builder's reset gives it a new state object, stamped from its own injected clock.
        currentEventBuilder.reset();
        eventForceMax = 0;
        eventForceMaxToGravityAngle = 0;
        eventForceMaxVector.reset();
        eventForceIntegral.reset();
        fastVerticalForce.reset();
        horizontalForce.reset();
        horizontalAngle = 0;
        frontForce.reset();
        rightForce.reset();
        eventForceAvgVector.reset();
        eventDescriptor.clean();
        // The quiet period is measured from this reset.
        quietTimestamp = now.getTimestamp();

        eventForceSmoothVector.reset();
        eventForceParasiteAngle = 0;
        eventForceSmoothMaxValue = 0;
    }
}
