/*
 * Builds the sensor-processing ContextConfiguration for the Drive SDK and hands it to the SDK.
 * updateConfigurations is the entry point: guarded by a shared AtomicBoolean, it calls
 * updateDriveSdkContextConfiguration, which asks getDriveSdkContextConfiguration for a fresh
 * object and passes it to setExternalVehicleConfiguration. That object starts as a JSON sample
 * read from the app assets. It is then overridden field by field from Configurator values, a
 * device gyroscope check, beacon-vehicle settings, feature-flag coreParams and a collision
 * detector block. VSP thresholds arrive through an asynchronous VspService callback that writes
 * into the same configuration object once the profile is obtained.
 */
package com.elrelia.mobile.asimov.be.ed.processors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.google.gson.Gson
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehiclesManager
import com.elrelia.mobile.asimov.be.ed.vsp.VspService
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.database.GRUserProperties
import com.elrelia.mobile.asimov.domain.DrivingEventType
import com.elrelia.mobile.asimov.enums.IdlingModeState
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.utilities.FeatureFlag
import com.elrelia.mobile.asimov.utilities.SystemUtils
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.CollisionDetectorConfiguration
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.ContextConfiguration
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.CoreParams
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

import org.apache.commons.lang3.StringUtils

@Instrumented
object ModulesConfigurator {
    /**
     * Shared once-only flag: it is false until the first updateConfigurations call flips it, and
     * nothing here resets it, so later unforced calls do nothing.
     */
    var isConfigured = AtomicBoolean()

    /**
     * Generates a Java overload that takes only driveSdk and uses isForced = false.
     */
    @JvmOverloads
    fun updateConfigurations(driveSdk: Drive, isForced: Boolean = false) {
        // compareAndSet is evaluated before isForced, so even a forced first call leaves the flag
        // set to true.
        if (isConfigured.compareAndSet(false, true) || isForced) {
            updateDriveSdkContextConfiguration(driveSdk)
        }
    }

    /**
     * Reports whether a usable gyroscope is present. A missing default gyroscope counts as absent,
     * and so does one whose name contains "pseudo" in any letter case. Each outcome is logged to
     * file with the sensor name and vendor. Example: a sensor named "Pseudo Gyro" returns false.
     */
    private fun determineHasGyro(): Boolean {
        val sensorManager = Application.getContextFromApplicationClass().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyro: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        if (gyro == null) {
            FeatureLogger.log(FeatureLoggerType.Sensors, getTAG(), "Device has gyro = false, sensor name: null, vendor: null", FeatureLogger.FILE_ONLY)
            return false
        } else if (StringUtils.containsIgnoreCase(gyro.name, "pseudo")) {
            FeatureLogger.log(FeatureLoggerType.Sensors, getTAG(), "Device has gyro = false, sensor name: ${gyro.name}, vendor: ${gyro.vendor}", FeatureLogger.FILE_ONLY)
            return false
        }
        FeatureLogger.log(FeatureLoggerType.Sensors, getTAG(), "Device has gyro = true, sensor name: ${gyro.name}, vendor: ${gyro.vendor}", FeatureLogger.FILE_ONLY)
        return true
    }

    /**
     * Vehicle linked to the beacon user. It is null when the DAL has no trip manager, the trip
     * manager has no vehicles manager, or no vehicle is associated.
     */
    private val associatedBeaconVehicle: Vehicle?
        get() {
            val tripManager: TripManager? = Dal.getInstance().getTripManager()
            val vehiclesManager: VehiclesManager? = tripManager?.vehiclesManager

            return vehiclesManager?.associatedVehicleForBeaconUser
        }

    /**
     * The per-vehicle value wins only for a beacon user whose associated vehicle and its
     * vehicleInfo are both non-null. Any missing link falls back to the global Configurator flag.
     */
    private fun getGravityCorrectorV2Enabled(): Boolean {
        if (isBeaconUser()) {
            val vehicle = associatedBeaconVehicle
            if (vehicle != null) {
                val vehicleInfo = vehicle.vehicleInfo
                if (vehicleInfo != null) {
                    return vehicleInfo.gravityCorrectorV2Enabled
                }
            }
        }
        return Configurator.get().getBoolean("gravityCorrectorV2Enabled")
    }

    /**
     * Same lookup order as getGravityCorrectorV2Enabled, applied to the sensors-processor gravity
     * flag.
     */
    private fun getUseSensorsProcessorGravity(): Boolean {
        if (isBeaconUser()) {
            val vehicle = associatedBeaconVehicle
            if (vehicle != null) {
                val vehicleInfo = vehicle.vehicleInfo
                if (vehicleInfo != null) {
                    return vehicleInfo.useSensorsProcessorGravity
                }
            }
        }
        return Configurator.get().getBoolean("useSensorsProcessorGravity")
    }

    /**
     * Beacon membership is read from the "isBleUser" Configurator flag.
     */
    private fun isBeaconUser(): Boolean {
        return Configurator.get().getBoolean("isBleUser")
    }


    /**
     * Returns the asset's text, or an empty string when opening or reading fails for any reason;
     * use closes the reader in both cases.
     */
    private fun readToStringFromAssetFolder(filename: String): String {
        return try {
            Application.getContextFromApplicationClass().assets.open(filename).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Copies the auto-cradle detection values from Configurator into the nested configuration.
     * Enabling is tied to the "isDigitalEdgeUser" flag rather than to a dedicated key.
     */
    private fun setAutoCradleDetectionConfiguration(contextConfiguration: ContextConfiguration) {
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleDetectionEnabled(Configurator.get().getBoolean("isDigitalEdgeUser"))
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleTrimSeconds(Configurator.get().getDouble("autoCradleTrimSeconds"))
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleMinDistanceKm(Configurator.get().getDouble("autoCradleMinDistanceKm"))
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleVectorsRequired(Configurator.get().getInteger("autoCradleVectorsRequired"))
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleLowSpeedDuration(Configurator.get().getDouble("autoCradleLowSpeedDuration"))
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleSpeedThresholdKmh(Configurator.get().getDouble("autoCradleSpeedThresholdKmh"))
        contextConfiguration.autoCradleDetectionConfiguration.setAutoCradleVectorMaxAngleDeg(Configurator.get().getDouble("autoCradleVectorMaxAngleDeg"))
        contextConfiguration.autoCradleDetectionConfiguration.setMinSpeedForDistanceCalc(Configurator.get().getDouble("minSpeedForDistanceCalc"))
    }

    private fun setIdlingConfiguration(contextConfiguration: ContextConfiguration) {
        val idlingMode: IdlingModeState = IdlingModeState.currentSelectedState
        // A Disabled selection is kept as chosen. Any other selection is replaced by AlwaysEnabled
        // for digital-edge users and by EnabledDuringTrip otherwise. Example: a selected
        // EnabledDuringTrip with isDigitalEdgeUser true yields AlwaysEnabled's typeId.
        contextConfiguration.idlingMode = if (idlingMode === IdlingModeState.Disabled) idlingMode.typeId else if (Configurator.get().getBoolean("isDigitalEdgeUser")) IdlingModeState.AlwaysEnabled.typeId else IdlingModeState.EnabledDuringTrip.typeId
        contextConfiguration.idlingGraceDuration = Configurator.get().getInteger("idlingGraceDuration")
        contextConfiguration.postTripIdlingMaxTime = Configurator.get().getInteger("postTripIdlingMaxTime")
        contextConfiguration.idlingPeriodicNotificationTime = Configurator.get().getInteger("idlingDetectionPeriodicNotificationTime")
    }

    private fun updateDriveSdkContextConfiguration(driveSdk: Drive) {
        val newDriveSdkContextConfiguration = getDriveSdkContextConfiguration()
        // Compares the yellow braking threshold with a fixed value only to write a log line; the
        // configuration is sent unchanged either way. The check sees whatever VSP values the
        // asynchronous callback has written by this point.
        if(newDriveSdkContextConfiguration.vsp.getYellowBrakingThreshold() == 48.0){
            FeatureLogger.log(FeatureLoggerType.DriveSdk, getTAG(), "VSP is not loaded, using default 8754", FeatureLogger.FILE_ONLY)
        }
        driveSdk.setExternalVehicleConfiguration(newDriveSdkContextConfiguration)
    }

    /**
     * Creates a new configuration on each call. Order matters: the asset JSON supplies defaults,
     * then overrides, sub-configurations, coreParams, VSP and collision settings replace parts of
     * it. A failure inside any try block leaves the asset's value for that part.
     */
    fun getDriveSdkContextConfiguration(): ContextConfiguration {
        val configurator = Configurator.get()
        GRUserProperties.getInstance()
        val featureFlag = FeatureFlag.getInstance()
        val gson = Gson()
        // Reads through SystemUtils, not the private helper above. Gson returns null for empty
        // input, so the assignments below depend on this asset being present and non-empty.
        val contextConfiguration = gson.fromJson(SystemUtils.readToStringFromAssetFolder("ContextConfiguration_8754_sample.json"), ContextConfiguration::class.java)

        //overrides
        contextConfiguration.useSensorsProcessorGravity = getUseSensorsProcessorGravity()
        contextConfiguration.gravityCorrectorV2Enabled = getGravityCorrectorV2Enabled()
        // Configurator stores the factor as an integer, which is widened to Double; for example, 3
        // becomes 3.0.
        contextConfiguration.accelerationSensitivityFactor = configurator.getInteger("accelerationSensitivityFactor").toDouble()
        contextConfiguration.deviceHasGyroscope = determineHasGyro()
        contextConfiguration.distractedDrivingAddonEnabled = configurator.getBoolean("distractedDrivingAddon")
        contextConfiguration.isDetectOOPUsingAccelerometerOnly = false
        contextConfiguration.isLaneHandlingEnabled = configurator.getBoolean("shouldShowLaneHandlingInUi")
        contextConfiguration.criticalBatteryLevel = configurator.getInteger("criticalBatteryLevel")
        contextConfiguration.locationAccuracyThreshold = configurator.getInteger("locationAccuracyThreshold")
        contextConfiguration.featureDebug = configurator.getInteger("featureDebug")
        // Resolves to the app's files directory followed by "/Configurations/", including the
        // trailing slash.
        contextConfiguration.dbDirectoryPath = Application.getContextFromApplicationClass().filesDir.path + "/" + "Configurations" + "/"
        // The Long setting is narrowed with toInt, which keeps only the low 32 bits for values
        // outside the Int range.
        contextConfiguration.sessionTimeoutInSec = configurator.getLong("sessionTimeout").toInt()
        contextConfiguration.motionThreshold = configurator.getDouble("motionSpeedThreshold")

        //configurations
        setAutoCradleDetectionConfiguration(contextConfiguration)
        setIdlingConfiguration(contextConfiguration)

        //coreParams
        try {
            // A null value fails the !! check and, like malformed JSON, is caught below and
            // logged, while an empty string skips parsing. In each of these cases the asset's
            // coreParams stays.
            val coreParams = featureFlag.getCoreParamsJson()!!
            if (coreParams.isNotEmpty()) {
                contextConfiguration.coreParams = gson.fromJson(coreParams, CoreParams::class.java)
            }
        } catch (e: Exception) {
            Logger.log("DriveSdk", "Failed to convert coreParams retrieved from Firebase with exception: ${e.message}", Logger.ERROR)
        }

        //vsp
        try {
            val vspService = DI.getRootInjector().getInstance(VspService::class.java)
            // When the injector yields no service, the asset's VSP and configurationID stay in
            // place.
            if (vspService != null) {
                //We need to call this async method, because we won't have results immediately
                vspService.obtainVspProfileForLaterUse(configurator.getInteger("vspProfileNew"))
                    .done { vspServerObject ->
                        if (vspServerObject == null || vspServerObject.eventTree == null) {
                            // A null result or a missing event tree leaves the asset's VSP
                            // untouched.
                            Logger.log("DriveSdk", "Vsp to use return null from VspService. Using default 8754", Logger.ERROR)
                        } else {
                            val vspTree = vspServerObject.eventTree
                            // Builds thresholds as magnitudes: braking and acceleration read the
                            // node's x, and turns read its y, so x = -0.35 becomes 0.35. Green
                            // uses its own event ids. Red reuses the yellow nodes but takes their
                            // redThreshold instead of x or y.
                            val vspForDriveSdk = com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.Vsp().apply {
                                //green
                                setGreenBrakingThreshold(abs(vspTree.findNode(DrivingEventType.BRAKING1.id).x).toDouble())
                                setGreenAcceleratingThreshold(abs(vspTree.findNode(DrivingEventType.ACCELERATION2.id).x).toDouble())
                                setGreenTurnLeftThreshold(abs(vspTree.findNode(DrivingEventType.TURNING2.id).y).toDouble())
                                setGreenTurnRightThreshold(abs(vspTree.findNode(DrivingEventType.TURNING.id).y).toDouble())
                                //yellow
                                setYellowBrakingThreshold(abs(vspTree.findNode(DrivingEventType.BRAKING.id).x).toDouble())
                                setYellowAcceleratingThreshold(abs(vspTree.findNode(DrivingEventType.ACCELERATION.id).x).toDouble())
                                setYellowTurnLeftThreshold(abs(vspTree.findNode(DrivingEventType.TURNING_LEFT.id).y).toDouble())
                                setYellowTurnRightThreshold(abs(vspTree.findNode(DrivingEventType.TURNING_RIGHT.id).y).toDouble())
                                //red
                                setRedBrakingThreshold(abs(vspTree.findNode(DrivingEventType.BRAKING.id).redThreshold).toDouble())
                                setRedAcceleratingThreshold(abs(vspTree.findNode(DrivingEventType.ACCELERATION.id).redThreshold).toDouble())
                                setRedTurnLeftThreshold(abs(vspTree.findNode(DrivingEventType.TURNING_LEFT.id).redThreshold).toDouble())
                                setRedTurnRightThreshold(abs(vspTree.findNode(DrivingEventType.TURNING_RIGHT.id).redThreshold).toDouble())
                                //collision
                                setCollisionHeadThreshold(abs(vspTree.findNode(DrivingEventType.EXTREME_BRAKE.id).x).toDouble())
                                // Collision head and back thresholds come from the x of the
                                // extreme-brake and extreme-accelerate nodes.
                                setCollisionBackThreshold(abs(vspTree.findNode(DrivingEventType.EXTREME_ACCELERATE.id).x).toDouble())
                                //lane handling
                                val laneHandlingEventNode = vspTree.findParent(DrivingEventType.LANE_CHANGE.id)
                                // The first lane-handling level uses the parent of the lane-change
                                // node through findParent, while the second level below uses the
                                // node itself.
                                setYellowLaneHandlingThreshold(abs(laneHandlingEventNode.y).toDouble())
                                // timeLimit is divided by 1000 after abs, so 2500 gives 2.5. The
                                // Float step means the result carries only Float precision.
                                setWdt1((abs(laneHandlingEventNode.timeLimit).toFloat() / 1000).toDouble())
                                //lane handling v2
                                setSecondHalfLaneHandlingThreshold(Configurator.get().getInteger("vspLaneChangeSecondHalfThreshold").toDouble())
                                // The second-half threshold comes from Configurator, while red and
                                // the second time window come from this lane-change node.
                                val laneHandlingEventNode2 = vspTree.findNode(DrivingEventType.LANE_CHANGE.id)
                                setRedLaneHandlingThreshold(abs(laneHandlingEventNode2.redThreshold).toDouble())
                                setWdt2((abs(laneHandlingEventNode2.timeLimit).toFloat() / 1000).toDouble())
                            }
                            // The VSP is replaced only on success, and the profile id from
                            // Configurator is recorded as the configuration id.
                            contextConfiguration.vsp = vspForDriveSdk
                            contextConfiguration.configurationID = configurator.getInteger("vspProfileNew")
                        }
                    }
            } else {
                Logger.log("DriveSdk", "VspService is null. Using default 8754", Logger.ERROR)
            }
        } catch (e: Exception) {
            Logger.log("DriveSdk", "Failed to convert VSP retrieved from backend server with exception: ${e.message}", Logger.ERROR)
        }

        try {
            // Built from Configurator values; if any getter or setter throws, the asset's
            // collision detector configuration stays.
            val collisionDetectorConfiguration = CollisionDetectorConfiguration().apply {
                setCollisionDetectionEnable(configurator.getBoolean("collisionDetectionEnable"))
                setCollisionDetectionTriggerThreshold(configurator.getDouble("collisionDetectionTriggerThreshold"))
                setCollisionDetectionMinimumConfidence(configurator.getDouble("collisionDetectionMinimumConfidence"))
                setCollisionDetectionMinimumSeverity(configurator.getDouble("collisionDetectionMinimumSeverity"))
                setMinConfidenceForCollisionAlert(configurator.getInteger("minConfidenceForCollisionAlert"))
            }
            contextConfiguration.collisionDetectorConfiguration = collisionDetectorConfiguration
        } catch (e: Exception) {
            FeatureLogger.log(FeatureLoggerType.DriveSdk, getTAG(), "Failed to create collisionDetectorConfiguration with exception: ${e.message}", FeatureLogger.ERROR)
        }

        //return
        FeatureLogger.log(FeatureLoggerType.DriveSdk, getTAG(), "Sending this ContextConfiguration to SDK $contextConfiguration", FeatureLogger.FILE_ONLY)
        // If the VSP callback has not run yet, the returned object still holds the asset's VSP;
        // the callback later writes into this same instance.
        return contextConfiguration
    }
}
