/*
 * Builds a context configuration for a given id, serializes it to JSON and hands it to a native
 * processor, whose handle is kept for every later call. The configuration starts from a JSON
 * template in the assets folder. It is then overlaid with configurator settings, user properties,
 * optional core parameters from a feature flag and, when available, thresholds read from a VSP
 * event tree. The constructor creates the native counterpart, onTripStart pushes a rebuilt
 * configuration to it, process and processAsync feed it sensor samples, getGravity reads from it,
 * and finalization disposes of it.
 */
package com.elrelia.mobile.asimov.be.ed.processors.sensorsProcessor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.vsp.EventNode;
import com.elrelia.mobile.asimov.be.ed.vsp.Vsp;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.jdeferred.DoneCallback;

/**
 * Passes sensor data and the context configuration to the native sensors processor.
 */
@Instrumented
public class SensorsProcessor {

    /**
     * The tag of this logger.
     */
    private static final String TAG = SensorsProcessor.class.getSimpleName();

    /**
     * Resolved from the root injector in the constructor before getContextConfiguration runs,
     * because that method needs it.
     */
    private VspService vspService;

    /**
     * Handle to the native counterpart; zero means none has been created yet. Every native call
     * receives this handle.
     */
    private long nativeReference = 0;

    private final Gson gson;

    public SensorsProcessor(int configurationId) {
        gson = new Gson();
        vspService = DI.getRootInjector().getInstance(VspService.class);



        final ContextConfiguration contextConfiguration = getContextConfiguration(configurationId);

        final String configurationInJson = GsonInstrumentation.toJson(gson, contextConfiguration);

        // For a new instance the handle is still zero, so the counterpart is created here once;
        // the check stops a second creation from replacing a live handle.
        if (nativeReference == 0) {
            nativeReference = initJniCounterPart(configurationInJson);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Frees the native counterpart when the object is collected; the handle is not reset
        // afterwards.
        disposeCounterPart(nativeReference);
        super.finalize();
    }

    /**
     * Returns a fresh configuration on each call; template values that are not overwritten below
     * stay as they are in the asset file.
     */
    public ContextConfiguration getContextConfiguration(int configurationId) {
        final Configurator configurator = Configurator.get();

        final Gson gson = new Gson();


        final String configurationJson = SystemUtils.readToStringFromAssetFolder("ContextConfiguration_8758_sample.json");
        final ContextConfiguration contextConfiguration = GsonInstrumentation.fromJson(gson, configurationJson, ContextConfiguration.class);

        contextConfiguration.setConfigurationID(configurationId);

        contextConfiguration.setAccelerationSensitivityFactor(configurator.getInteger("accelerationSensitivityFactor"));
        contextConfiguration.setGravityCorrectorV2Enabled(configurator.getBoolean("gravityCorrectorV2Enabled"));
        contextConfiguration.setUseSensorsProcessorGravity(configurator.getBoolean("useSensorsProcessorGravity"));
        contextConfiguration.setDeviceHasGyroscope(true);

        contextConfiguration.setDistractedDrivingAddonEnabled(configurator.getBoolean("distractedDrivingAddon"));
        contextConfiguration.setDetectOOPUsingAccelerometerOnly(false);
        contextConfiguration.setLaneHandlingEnabled(GRUserProperties.getInstance().isLaneHandlingEnabled());

        try {
            String coreParamsJson = FeatureFlag.getInstance().getCoreParamsJson();
            // Core parameters are replaced only when the flag holds a non-empty string; if parsing
            // fails, the error is logged and the template's value is kept.
            if (!TextUtils.isEmpty(coreParamsJson)) {
                CoreParams coreParams = GsonInstrumentation.fromJson(gson, coreParamsJson, CoreParams.class);
                contextConfiguration.setCoreParams(coreParams);
            }
        } catch (Exception e) {
            Logger.log("NativeCore", "Failed to convert coreParams retrieved from Firebase with exception: " + e.getMessage(), Logger.ERROR);
        }

        try {
            // The VSP profile arrives through a deferred promise, and the callback writes to this
            // same configuration object. If the promise is already resolved, the callback runs at
            // once; otherwise it runs later, possibly after this method has returned and the
            // configuration has been serialized.
            vspService.obtainVspProfileForLaterUse(Configurator.get().getInteger("vspProfileNew")).done(new DoneCallback<Vsp>() {
                     @Override
                     public void onDone(Vsp vsp) {
                         // Without a profile or an event tree, the configuration keeps whatever
                         // VSP the template holds, and only an error is logged.
                         if (vsp != null && vsp.getEventTree() != null) {
                             EventNode head = vsp.getEventTree();

                             // Green thresholds
                             double greenBrakingThreshold = Math.abs(head.findNode(DrivingEventType.BRAKING1.getId()).getX());
                             // Each threshold keeps only the magnitude of the node value, so a
                             // negative braking X gives a positive threshold.
                             double greenAcceleratingThreshold = Math.abs(head.findNode(DrivingEventType.ACCELERATION2.getId()).getX());
                             double greenTurnLeftThreshold = Math.abs(head.findNode(DrivingEventType.TURNING2.getId()).getY());
                             double greenTurnRightThreshold = Math.abs(head.findNode(DrivingEventType.TURNING.getId()).getY());
                             // Yellow thresholds
                             double yellowBrakingThreshold = Math.abs(head.findNode(DrivingEventType.BRAKING.getId()).getX());
                             double yellowAcceleratingThreshold = Math.abs(head.findNode(DrivingEventType.ACCELERATION.getId()).getX());
                             double yellowTurnLeftThreshold = Math.abs(head.findNode(DrivingEventType.TURNING_LEFT.getId()).getY());
                             double yellowTurnRightThreshold = Math.abs(head.findNode(DrivingEventType.TURNING_RIGHT.getId()).getY());
                             // Red thresholds
                             double redBrakingThreshold = Math.abs(head.findNode(DrivingEventType.BRAKING.getId()).getRedThreshold());
                             // Red thresholds read the red value of the same nodes that the yellow
                             // thresholds use.
                             double redAcceleratingThreshold = Math.abs(head.findNode(DrivingEventType.ACCELERATION.getId()).getRedThreshold());
                             double redTurnLeftThreshold = Math.abs(head.findNode(DrivingEventType.TURNING_LEFT.getId()).getRedThreshold());
                             double redTurnRightThreshold = Math.abs(head.findNode(DrivingEventType.TURNING_RIGHT.getId()).getRedThreshold());
                             // Collision thresholds
                             double collisionHeadThreshold = Math.abs(head.findNode(DrivingEventType.EXTREME_BRAKE.getId()).getX());
                             double collisionBackThreshold = Math.abs(head.findNode(DrivingEventType.EXTREME_ACCELERATE.getId()).getX());
                             // Lane Handling thresholds
                             double yellowLaneHandlingThreshold = Math.abs(head.findParent(DrivingEventType.LANE_CHANGE.getId()).getY());
                             // The yellow lane threshold and the first time limit come from the
                             // lane-change node's parent; the red threshold and the second time
                             // limit come from the node itself.
                             long wdt1 = Math.abs(head.findParent(DrivingEventType.LANE_CHANGE.getId()).getTimeLimit());
                             // Taken straight from the configurator, without Math.abs.
                             double secondHalfLaneHandlingThreshold = Configurator.get().getInteger("vspLaneChangeSecondHalfThreshold");
                             double redLaneHandlingThreshold = Math.abs(head.findNode(DrivingEventType.LANE_CHANGE.getId()).getRedThreshold());
                             long wdt2 = Math.abs(head.findNode(DrivingEventType.LANE_CHANGE.getId()).getTimeLimit());

                             NativeVsp nativeVsp = new NativeVsp();
                             nativeVsp.setGreenBrakingThreshold(greenBrakingThreshold);
                             nativeVsp.setGreenAcceleratingThreshold(greenAcceleratingThreshold);
                             nativeVsp.setGreenTurnLeftThreshold(greenTurnLeftThreshold);
                             nativeVsp.setGreenTurnRightThreshold(greenTurnRightThreshold);
                             nativeVsp.setYellowBrakingThreshold(yellowBrakingThreshold);
                             nativeVsp.setYellowAcceleratingThreshold(yellowAcceleratingThreshold);
                             nativeVsp.setYellowTurnLeftThreshold(yellowTurnLeftThreshold);
                             nativeVsp.setYellowTurnRightThreshold(yellowTurnRightThreshold);
                             nativeVsp.setRedBrakingThreshold(redBrakingThreshold);
                             nativeVsp.setRedAcceleratingThreshold(redAcceleratingThreshold);
                             nativeVsp.setRedTurnLeftThreshold(redTurnLeftThreshold);
                             nativeVsp.setRedTurnRightThreshold(redTurnRightThreshold);
                             nativeVsp.setCollisionHeadThreshold(collisionHeadThreshold);
                             nativeVsp.setCollisionBackThreshold(collisionBackThreshold);
                             nativeVsp.setYellowLaneHandlingThreshold(yellowLaneHandlingThreshold);
                             // Time limits are divided by 1000 as floats, so 2500 becomes 2.5.
                             nativeVsp.setWdt1((float) wdt1 / 1000);
                             nativeVsp.setSecondHalfLaneHandlingThreshold(secondHalfLaneHandlingThreshold);
                             nativeVsp.setRedLaneHandlingThreshold(redLaneHandlingThreshold);
                             nativeVsp.setWdt2((float) wdt2 / 1000);

                             contextConfiguration.setVsp(nativeVsp);
                         } else {
                             Logger.log("DriveSdk", "Vsp to use return null from VspService. Using default 8754", Logger.ERROR);
                         }
                     }
                });
        } catch (Exception e) {
            // An exception raised on this thread while requesting the profile is logged, and the
            // configuration is returned without the VSP step.
            Logger.log("DriveSdk", "Failed to convert VSP retrieved from backend server with exception: " + e.getMessage(), Logger.ERROR);
        }

        return contextConfiguration;
    }

    public double[] getGravity() {
        // Returns the array that the native counterpart reports for this handle.
        return nativeGetGravity(nativeReference);
    }

    public void onTripStart(int configurationId) {
        // Rebuilds the configuration from scratch, so configurator and flag changes made since
        // construction take effect at trip start.
        String contextConfiguration = gson == null ? gson.toJson(getContextConfiguration(configurationId)) : GsonInstrumentation.toJson(gson, getContextConfiguration(configurationId));

        // The new configuration goes to the existing counterpart; no new counterpart is created.
        setNewConfiguration(nativeReference, contextConfiguration);
    }

    public void process(final SensorAllValues sensorAllValues) {
        // Passes each sample together with the handle; process and processAsync differ only in
        // which native entry point they call.
        nativeProcess(sensorAllValues, nativeReference);
    }

    public void processAsync(final SensorAllValues sensorAllValues) {
        nativeAsyncProcess(sensorAllValues, nativeReference);
    }

    // JNI
    private native void nativeProcess(SensorAllValues values, long ref);

    private native void nativeAsyncProcess(SensorAllValues sensorAllValues, long nativeReference);

    /**
     * The returned handle is stored in nativeReference, and each other native method takes it
     * back.
     */
    private native long initJniCounterPart(String configurationInJson);

    private native void disposeCounterPart(long nativeReference);

    private native double[] nativeGetGravity(long ref);

    private native void setNewConfiguration(long nativeReference, String contextConfiguration);
}
