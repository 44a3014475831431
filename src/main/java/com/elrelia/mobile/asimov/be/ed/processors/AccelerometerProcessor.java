/*
 * Keeps accelerometer-side state for driving analysis: the current force vector and a gravity
 * estimate held in a ForceVectorLA whose averaging length follows vehicle speed. onStart and reset
 * both run init, which reads settings from Configurator through configure, resets event detection
 * and the vectors, and picks an acceleration filter. The gravity estimate takes a new acceleration
 * sample only when the measured rValue lies inside a fixed band. getGravityVector hands the
 * estimate out only once it is ready. Speed comes from the injected LocationProcessor and the
 * sample repeat count from DrivingEventDetection.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters.AccrSpecs;
import com.elrelia.mobile.asimov.be.ed.processors.acceleration_filters.AccrSpecsCollection;
import com.elrelia.mobile.asimov.be.ed.vsp.VSPDrivingEventDetection;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AccelerometerProcessor extends AbstractComponent {

    private AccrSpecs accelerationFilter;

    private final double[] acceleration = new double[3];
    private final double[] rotation = new double[3];
    /**
     * Its rValue decides in fillGravityVectors whether the gravity estimate takes a new sample.
     */
    private final ForceVector measurementVector = new ForceVector();
    private final ForceVector forceVector = new ForceVector();
    private final ForceVector rotationVector = new ForceVector();

    @Inject
    private LocationProcessor locationProcessor;

    @Inject
    private EngineStateDetector vehicleStateDetector;

    @Inject
    private CradleProcessor cradleProcessor;

    @Inject
    private CradleProcessorWithoutGyroscope cradleProcessorWithoutGyroscope;

    @Inject
    private DrivingEventDetection drivingEventDetection;

    @Inject
    private VSPDrivingEventDetection vspDrivingEventDetection;
    /**
     * Read from configuration in configure; 1000 only holds until the first configure.
     */
    private int vibrationLoggingInterval = 1000;
    private long vibrationsLogTS = 0;

    /**
     * Created anew on every configure, so it is null until init first runs, and each reset starts
     * a fresh average.
     */
    private ForceVectorLA gravityVector;


    private int dynGravityLimitMax;         /// Gravity averaging length is interpolated by speed
    private int dynGravityLimitStatic;      /// from min (low speed) to max (at dynGravitySpeedMax);
    private int dynGravityLimitMin;         /// static is used when no valid speed is known
    private int dynGravitySpeedMax;



    /**
     * Takes the filter from a new AccrSpecsCollection each time init runs.
     */
    private void configureAccelerationSensorFilter() {
        accelerationFilter = new AccrSpecsCollection().get();
    }

    private void fillGravityVectors(final ForceVector accelerationVector) {


        if (gravityVector.isReady()) {
            // Without a valid speed, the static length from configuration is used.
            double limit = dynGravityLimitStatic;

            if (locationProcessor.isSpeedValid()) {
                double speed = locationProcessor.getSpeed();

                if (speed > dynGravitySpeedMax) speed = dynGravitySpeedMax;

                // Linear interpolation: with min 200, max 500, speedMax 30 and speed 15, the limit
                // is 200 + 300 * 15 / 30 = 350. Speeds above speedMax were clamped just above, so
                // they give the same length as speedMax.
                limit = dynGravityLimitMin + (dynGravityLimitMax - dynGravityLimitMin) * speed / dynGravitySpeedMax;

            }

            // The same truncated value is passed as both the averaging length and the limit.
            gravityVector.setAverageLengthAndLimit((int)limit, (int)limit );


        }

        // Only samples whose rValue falls strictly between these two bounds update the gravity
        // estimate, repeated as many times as the driving event detection's after-event repeater
        // gives.
        if (measurementVector.rValue > 8.825985145568849 && measurementVector.rValue < 10.787315177917481){
            gravityVector.setAndRepeat(accelerationVector, drivingEventDetection.getAfterEventGravityRepeater());
        } else {
            gravityVector.set(gravityVector);
        }
    }

    /**
     * configure must run before gravityVector.reset, because configure is what creates the
     * gravityVector being reset.
     */
    private void init() {
        configure();
        drivingEventDetection.reset();
        gravityVector.reset();
        measurementVector.reset();
        forceVector.reset();
        configureAccelerationSensorFilter();
    }
    /**
     * Flag which indicates that the device was at some point removed from the installation
     * bracket.
     */

    private boolean wasOutOfCradle = false;
    /**
     * Defaults used until configure reads returnToCradleMinTimeResetG and returnToCradleAlpha.
     */
    private int outOfCradleTimeForReset = 15000;
    private int outOfCradleAlphaForReset = 50;

    /**
     * Returns the configured accelerometerType if set. Otherwise it returns the name of the first
     * accelerometer that SensorManager lists, or an empty string when the device reports none.
     */
    private String getSensorName() {
        String sensorName = Configurator.get().getString("accelerometerType");

        if (!StringUtils.isEmpty(sensorName))
            return sensorName;

        final Context appContext = Application.getContextFromApplicationClass();
        SensorManager sensorsManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> accelerometersList =  sensorsManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (accelerometersList.size() > 0){
            sensorName = accelerometersList.get(0).getName();
        }
        else{
            sensorName = "";
        }
        return sensorName;
    }

    protected boolean onStart() {
        init();

        return true;
    }

    protected boolean onStop() {
        return true;
    }

    public void reset() {
        init();
    }

    /**
     * Only raises the out-of-cradle flag; nothing in this class clears it.
     */
    public void resetCradleProcessor() {
        wasOutOfCradle = true;
    }

    void configure() {
        outOfCradleTimeForReset = Configurator.get().getInteger("returnToCradleMinTimeResetG");
        outOfCradleAlphaForReset = Configurator.get().getInteger("returnToCradleAlpha");


        dynGravityLimitStatic   = Configurator.get().getInteger("dynGravityLimitStatic");
        dynGravityLimitMin      = Configurator.get().getInteger("dynGravityLimitMin");
        dynGravityLimitMax      = Configurator.get().getInteger("dynGravityLimitMax");
        dynGravitySpeedMax      = Configurator.get().getInteger("dynGravitySpeedMax");

        gravityVector = new ForceVectorLA(dynGravityLimitStatic);

        vibrationLoggingInterval = Configurator.get().getInteger("vibrationLoggingInterval");

        drivingEventDetection.configure();

        // Prints a TripLog warning when either the min or the max averaging length differs from
        // 500.
        if (dynGravityLimitMin!=500 || dynGravityLimitMax!=500){
            TripLog.BadDynGravityParams.print();
        }
    }

    public synchronized ForceVector getForceVector() {
        return forceVector;
    }

    /**
     * Returns null until the gravity average is ready, so callers must check for null.
     */
    public synchronized ForceVector getGravityVector() {
        if (gravityVector.isReady())
            return gravityVector;

        return null;
    }
}
