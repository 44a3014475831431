/*
 * Gathers readings from location, motion sensors, magnetometer, battery, clock and an external
 * logic provider into a working SensorAllValues record, then publishes a copy as a snapshot for
 * consumers. Work-mode changes start or stop the location and sensor helpers, and they replace
 * both records with fresh instances. When getSource runs in an active mode, it calls each update
 * method on currentValues and then, while holding the snapshot's monitor, copies those values and
 * drains the sample buffers into snapshotValues. getSource then refreshes a persistent set of
 * GPS-related critical events, and any entry in that set overrides the collection result. A mode
 * other than PROCESS_NONE must be set through onWorkModeChanged before getSource collects
 * anything.
 */
package app.drive.state

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock.elapsedRealtimeNanos

import app.battery.BatteryInfo
import app.drive.sensors.DataSource
import app.drive.sensors.FailState
import app.drive.sensors.SensorsEngine
import app.drive.sensors.SuccessState
import drive.DriveSdkImpl
import util.Logger
import util.TimeConverter.toSeconds
import location.LocationHelper
import listeners.WorkModeListener
import permission.PermissionHolder
import sensors.HighRateSensorsHelper
import sensors.SensorsHelper
import sensors.provider.SensorProvider

import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel
import com.elrelia.sdk.drive.sdkWrapper.enums.TimeUnit
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.ActivityDetectorState
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus

class AndroidSensorsProvider(
    val handler: DriveSdkImpl,
    val sensorsSamplingEngine: SensorsEngine
) : WorkModeListener, SensorProvider {

    /**
     * Throttles the diagnostic log in updatePosition to once a minute; because it starts at 0, the
     * first call always logs.
     */
    var lastLogTimeMillis: Long = 0
    /**
     * Working record that the update methods overwrite field by field on each getSource call.
     */
    var currentValues = SensorAllValues()
    /**
     * Record returned by getValue; getSource overwrites it in place under its monitor, and start
     * and stop replace it.
     */
    var snapshotValues = SensorAllValues()// last stopped or current values

    /**
     * Kept across calls: each getSource adds or removes the GPS permission and GPS disabled
     * entries, so an entry stays until a later call sees its condition cleared.
     */
    val criticalEvents = HashSet<CriticalEventType>()
    /**
     * Starts as PROCESS_NONE, so getSource collects nothing until an active mode arrives.
     */
    var workMode = WorkModeState.PROCESS_NONE
    /**
     * getSource copies every sample in these lists into the snapshot and then clears them, so each
     * snapshot holds only the samples gathered since the previous call.
     */
    var accelBuffer: MutableList<SensorSample> = ArrayList()
    var gyroBuffer: MutableList<SensorSample> = ArrayList()

    /**
     * Reports through the shared static notifier, passing this provider's handler.
     */
    fun raiseCriticalEvent(criticalEventType: CriticalEventType) {
       DriveSdkImpl.criticalEventNotifier.report(handler, criticalEventType)
    }

    override fun onWorkModeChanged(workModeState: WorkModeState) {

        // A repeated mode is ignored, so the helpers are not started a second time.
        if (workMode === workModeState) {
            return
        }

        // Set before the branch runs; in the PROCESS_NONE branch stop() then sets it to
        // PROCESS_NONE again.
        workMode = workModeState

        when (workModeState) {
            WorkModeState.PROCESS_NONE -> {
                // stop() does not read its argument, so any value tears down every helper.
                stop(WorkModeState.PROCESS_ALL_MODULES)
            }
            WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY -> {
                // Only location is stopped. Going from ALL_MODULES to this mode leaves
                // SensorsHelper and HighRateSensorsHelper running, while entering it from
                // PROCESS_NONE starts nothing.
                LocationHelper.stop()
            }
            WorkModeState.PROCESS_TRIP_MANAGEMENT_ONLY,
            WorkModeState.PROCESS_ALL_MODULES -> {

                // Fresh records drop values from the previous session before the helpers begin
                // feeding new readings.
                snapshotValues = SensorAllValues()
                currentValues = SensorAllValues()

                LocationHelper.start(handler)

                SensorsHelper.start(this)

                HighRateSensorsHelper.start(this)

                Logger.log("AndroidSensorsProvider", "Module started", 900)
            }
        }
    }

    /**
     * Stops all three helpers and clears both records whatever mode is passed. Resetting workMode
     * to PROCESS_NONE lets a later start mode pass the repeat check in onWorkModeChanged.
     */
    override fun stop(workModeState: WorkModeState) {
        LocationHelper.stop()
        SensorsHelper.stop()
        HighRateSensorsHelper.unregisterListeners()
        Logger.log("SensorsHelper100Hz", "Module stopped", 900)
        snapshotValues = SensorAllValues()
        currentValues = SensorAllValues()// Clean values
        workMode = WorkModeState.PROCESS_NONE
        Logger.log("AndroidSensorsProvider", "Module stopped", 900)
    }

    /**
     * If the provider is missing, returns null, or reports an unavailable status, this writes
     * automotive with 100% confidence and a valid status, so the activity detector is never
     * reported as unavailable.
     */
    fun updateActivityDetector() {
        val activityDetection = sensorsSamplingEngine.externalLogicProvider?.deviceActivityRecognition()

        // Only proceed if we have a valid activity detection
        if (activityDetection != null && activityDetection.status !== SensorValueStatus.ValueStatusUnavailable) {
            currentValues.activityDetector.apply {
                state = activityDetection.state
                confidence = activityDetection.confidence  // Confidence as per the activity detected
                status = activityDetection.status
                sampleTimeStamp = toSeconds(elapsedRealtimeNanos())
            }
        } else {
            // Default to automotive state if activity detection fails
            currentValues.activityDetector.apply {
                state = ActivityDetectorState.ActivityDetectorStateAutomotive.cppValue
                confidence = 100.0  // Default to 100% confidence for automotive
                status = SensorValueStatus.ValueStatusValid  // Set status as valid
                sampleTimeStamp = toSeconds(elapsedRealtimeNanos())
            }
        }
    }

    /**
     * An exception from any update step gives FailState(ExceptionCollectingSensors), but the GPS
     * checks below run afterwards and win. For example, GPS disabled plus an exception returns
     * FailState({GpsDisabled}).
     */
    override fun getSource(): DataSource {

        val successCallback = try {
                when (workMode) {
                    // No collection happens here, yet the GPS checks below still run and can
                    // return FailState.
                    WorkModeState.PROCESS_NONE -> {
                        // do nothing
                    }
                    WorkModeState.PROCESS_TRIP_MANAGEMENT_ONLY,
                    WorkModeState.PROCESS_ALL_MODULES,
                    WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY -> {

                        //BY DEFAULT - ALL VALID

                        currentValues.status = SensorValueStatus.ValueStatusValid
                        currentValues.confidence = 100.0
                        currentValues.sampleTimeStamp = toSeconds(elapsedRealtimeNanos())

                        currentValues.timestamp = System.currentTimeMillis()

                        currentValues.isGPSProviderEnabled = LocationHelper.isGpsEnabled()

                        // The accelerometer, gyroscope and magnetometer updates reset their
                        // accumulators after reading, so each call reports the mean of the samples
                        // since the previous call.
                        updateClock()

                        updateAcceleration()
                        updateRotation()
                        updateGpsSensors()
                        updateBattery()
                        updateActivityDetector()
                        updateMagnetometer()
                        updateExternalLogic()

                        // The snapshot's monitor is held while the values are copied, the buffers
                        // are swapped in and the mode is stamped. Each sample is duplicated with
                        // copy() so clearing the source lists cannot change the snapshot.
                        synchronized(snapshotValues) {

                            currentValues.copyTo(snapshotValues)

                            // Fill buffer
                            snapshotValues.accelSensorsBuffer = accelBuffer.map { it.copy() }.toMutableList()
                            snapshotValues.gyroSensorsBuffer = gyroBuffer.map { it.copy() }.toMutableList()

                            accelBuffer.clear()
                            gyroBuffer.clear()

                            snapshotValues.workMode = workMode
                        }
                    }
                }
            SuccessState()
        } catch (e: Exception) {
            FailState(
                hashSetOf(CriticalEventType.ExceptionCollectingSensors)
            )
        }

        // Runs in every mode and whether or not collection threw.
        if (!PermissionHolder.handler.hasLocationPermission()) {
            criticalEvents.add(CriticalEventType.GpsPermission)
        } else {
            criticalEvents.remove(CriticalEventType.GpsPermission)
        }
        if (!LocationHelper.isGpsEnabled()) {
            criticalEvents.add(CriticalEventType.GpsDisabled)
        } else {
            criticalEvents.remove(CriticalEventType.GpsDisabled)
        }

        // Returns FailState holding this shared set itself, not the earlier success or exception
        // state.
        if (criticalEvents.isNotEmpty()) return FailState(criticalEvents)

        return successCallback
    }

    /**
     * Handles three cases: a fix with accuracy is stored as valid; with GPS off or no permission,
     * only the status becomes unavailable and the old coordinates stay; otherwise every field is
     * zeroed and marked invalid.
     */
    fun updatePosition(loc: Location) {

        // Example: if the last log was at 0 and now is 61000 ms, the message is logged and the
        // mark moves to 61000, so the next log needs more than 121000 ms.
        if (System.currentTimeMillis() - lastLogTimeMillis > TimeUnit.MINUTE.toMillis(1)) {
            lastLogTimeMillis = System.currentTimeMillis()
            // "Pass" shows whether the fix is younger than 10 s, the same cutoff updateGpsSensors
            // applies.
            Logger.log("InternalSensorsProvider", "($loc) ---- Pass: ${System.currentTimeMillis() - loc.time < TimeUnit.SECOND.toMillis(10)} ||| System.currentTimeMillis: ${System.currentTimeMillis()} | location.time: ${loc.time} | System.currentTimeMillis() - location.time: ${System.currentTimeMillis() - loc.time}", LogLevel.LOG_LEVEL_DISABLED.logLevel)
        }

        // Accuracy is the validity test. The placeholder built in updateGpsSensors has its
        // accuracy removed, so a missing or stale fix never takes this branch.
        if (loc.hasAccuracy()) {
            currentValues.position.timestamp = loc.time.toDouble()
            currentValues.position.latitude = loc.latitude
            currentValues.position.longitude = loc.longitude
            currentValues.position.altitude = loc.altitude
            // Falls back to -1 when extras are absent or carry no satellites entry.
            currentValues.position.numOfSatellites = loc.extras?.getInt("satellites", -1) ?: -1
            currentValues.position.provider = loc.provider
            currentValues.position.status = SensorValueStatus.ValueStatusValid
            currentValues.position.sampleTimeStamp = toSeconds(loc.elapsedRealtimeNanos)
            currentValues.position.accuracy = loc.accuracy
            currentValues.position.horizontalAccuracy = loc.accuracy.toDouble()
            currentValues.position.confidence = LocationHelper.confidenceFor(loc)
        } else if (!LocationHelper.isGpsEnabled() || !PermissionHolder.handler.hasLocationPermission()) {
            currentValues.position.status = SensorValueStatus.ValueStatusUnavailable
        } else {
            currentValues.position.apply {
                timestamp = 0.0
                latitude = 0.0
                longitude = 0.0
                altitude = 0.0
                numOfSatellites = 0
                status = SensorValueStatus.ValueStatusInvalid
                confidence = 0.0
                accuracy = 0.0f
                horizontalAccuracy = 0.0
                provider = ""
                sampleTimeStamp = 0.0
            }
        }
    }

    /**
     * Averages the accumulated sums. Example: count 4 and sumX 2.0 give x = 0.5. With count 0 the
     * previous acceleration stays unchanged, and the accumulator is reset in both cases.
     */
    fun updateAcceleration() {
        val accumulator = SensorsHelper.accelAccumulator
        val n = accumulator.count
        if (n != 0) {
            currentValues.acceleration.apply {
                x = (if (n != 0) accumulator.sumX / n else 0F).toDouble()
                y = (if (n != 0) accumulator.sumY / n else 0F).toDouble()
                z = (if (n != 0) accumulator.sumZ / n else 0F).toDouble()
                timeStamp = accumulator.lastTime
                sampleTimeStamp = toSeconds(accumulator.lastStamp)
                confidence = SensorsHelper.accelAccuracyPercent
                status = SensorsHelper.accelStatus
            }
        }

        accumulator.reset()
    }

    /**
     * Same averaging and reset as updateAcceleration, applied to the gyroscope accumulator.
     */
    fun updateRotation() {
        val accumulator = SensorsHelper.gyroAccumulator
        val n = accumulator.count
        if (n != 0) {
            currentValues.rotation.apply {
                x = (if (n != 0) accumulator.sumX / n else 0F).toDouble()
                y = (if (n != 0) accumulator.sumY / n else 0F).toDouble()
                z = (if (n != 0) accumulator.sumZ / n else 0F).toDouble()
                timeStamp = accumulator.lastTime
                sampleTimeStamp = toSeconds(accumulator.lastStamp)
                confidence = SensorsHelper.gyroAccuracyPercent
                status = SensorsHelper.gyroStatus
            }
        }
        accumulator.reset()
    }

    fun updateGpsSensors() {
        // No fix is requested when LocationHelper cannot start. A fix older than 10 s is also
        // replaced: a fix from 12 s ago gives 12000 > 10000, so the placeholder is used.
        val mLocation = if (LocationHelper.canStart()) {
            LocationHelper.getLastKnownLocation()
        } else null

        val location = if (mLocation != null
            && System.currentTimeMillis() - mLocation.time <= TimeUnit.SECOND.toMillis(10)
        ) {
            mLocation
        } else Location(LocationManager.GPS_PROVIDER).apply {
            removeAccuracy()
            removeAltitude()
            removeBearing()
            removeSpeed()
        }

        updatePosition(location)

        // Bearing follows the same three cases as position: valid, status-only unavailable, or
        // zeroed and invalid.
        if (location.hasBearing()) {
            currentValues.bearing.timestamp = location.time.toDouble()
            currentValues.bearing.bearing = location.bearing.toDouble()
            currentValues.bearing.confidence = LocationHelper.confidenceFor(location)
            currentValues.bearing.courseAccuracy = location.bearingAccuracyDegrees.toDouble()
            currentValues.bearing.status = SensorValueStatus.ValueStatusValid
            currentValues.bearing.sampleTimeStamp = toSeconds(location.elapsedRealtimeNanos)
        } else
            if (!LocationHelper.isGpsEnabled() || !PermissionHolder.handler.hasLocationPermission()) {
                currentValues.bearing.status = SensorValueStatus.ValueStatusUnavailable
            } else {
                currentValues.bearing.apply {
                    timestamp = 0.0
                    bearing = 0.0
                    confidence = 0.0
                    status = SensorValueStatus.ValueStatusInvalid
                    sampleTimeStamp = 0.0
                    courseAccuracy = 0.0
                }
            }

        if (location.hasSpeed()) {
            currentValues.speed.timestamp = location.time.toDouble()
            // Multiplying by 3.6 turns m/s into km/h, so 10 m/s gives 36 km/h. speedAccuracy below
            // stays in m/s.
            currentValues.speed.speed = location.speed * 3.6 // Conversion from ms to km/h
            currentValues.speed.rawSpeed = location.speed * 3.6
            currentValues.speed.confidence = LocationHelper.confidenceFor(location)
            currentValues.speed.status = SensorValueStatus.ValueStatusValid
            currentValues.speed.sampleTimeStamp = toSeconds(location.elapsedRealtimeNanos)
            currentValues.speed.satellites = location.extras?.getInt("satellites", -1) ?: -1
            currentValues.speed.speedAccuracy =
                location.speedAccuracyMetersPerSecond.toDouble()
        } else
            if (!LocationHelper.isGpsEnabled() || !PermissionHolder.handler.hasLocationPermission()) {
                currentValues.speed.status = SensorValueStatus.ValueStatusUnavailable
            } else {
                currentValues.speed.apply {
                    timestamp = 0.0
                    speed = 0.0
                    rawSpeed = 0.0
                    confidence = 0.0
                    status = SensorValueStatus.ValueStatusInvalid
                    sampleTimeStamp = 0.0
                    this.satellites = 0
                }
            }

    }


    /**
     * Returns the last snapshot of the collected values.
     */
    override fun getValue(): SensorAllValues {
        // Returns the live object rather than a copy, so a later getSource call overwrites its
        // contents in place.
        return snapshotValues
    }

    /**
     * Unlike acceleration and rotation, timestamp here is the wall clock at read time, not the
     * accumulator's last sample time.
     */
    fun updateMagnetometer() {
        val accumulator = SensorsHelper.magneticAccumulator
        val n = accumulator.count
        if (n != 0) {
            currentValues.magnetometer.apply {
                x = (if (n != 0) accumulator.sumX / n else 0F).toDouble()
                y = (if (n != 0) accumulator.sumY / n else 0F).toDouble()
                z = (if (n != 0) accumulator.sumZ / n else 0F).toDouble()
                sampleTimeStamp = toSeconds(accumulator.lastStamp)
                confidence = SensorsHelper.magneticAccuracyPercent
                status = SensorsHelper.magneticStatus
                timestamp = System.currentTimeMillis()
            }
        }
        accumulator.reset()
    }

    /**
     * Integer division truncates to whole seconds, so 12345678 ms gives 12345.0. sampleTimeStamp
     * and timeFromBoot come from separate clock reads and can differ slightly.
     */
    fun updateClock() {
        currentValues.sensorsSystemClock.timeInSecSince1970 =
            (System.currentTimeMillis() / 1000).toDouble()
        currentValues.sensorsSystemClock.confidence = 100.0
        currentValues.sensorsSystemClock.status = SensorValueStatus.ValueStatusValid
        currentValues.sensorsSystemClock.sampleTimeStamp = toSeconds(elapsedRealtimeNanos())

        currentValues.sensorsSystemClock.timeFromBoot = toSeconds(elapsedRealtimeNanos())
    }

    /**
     * A level of 100 is checked first, so a device charging at 100 reports Full. The level is read
     * a second time for batteryLevel.
     */
    fun updateBattery() {
        val currentBatteryState = when {
            BatteryInfo.getBatteryLevel() == 100 -> DeviceBatteryState.DeviceBatteryStateFull
            BatteryInfo.isCharging() -> DeviceBatteryState.DeviceBatteryStateCharging
            else -> DeviceBatteryState.DeviceBatteryStateUnplugged
        }

        currentValues.battery.batteryState = currentBatteryState
        currentValues.battery.batteryLevel = BatteryInfo.getBatteryLevel().toDouble()

        currentValues.battery.sampleTimeStamp = toSeconds(elapsedRealtimeNanos())

        currentValues.battery.confidence = 100.0
        currentValues.battery.status = SensorValueStatus.ValueStatusValid
        currentValues.battery.timeStamp = System.currentTimeMillis()
    }

    /**
     * Without a provider, starting a trip is allowed (true) and no end is requested (0).
     */
    fun updateExternalLogic() {
        val isStartTripAllowed =
            sensorsSamplingEngine.externalLogicProvider?.isStartTripAllowed() ?: true
        val endTripRequested =
            sensorsSamplingEngine.externalLogicProvider?.isEndTripRequested() ?: 0

        currentValues.externalLogic.isStartTripAllowed = isStartTripAllowed
        currentValues.externalLogic.isEndTripRequested = endTripRequested


        // SPAM DATA COLLECTION CHECKPOINT
        val detectedVehicleSnapshot =
            sensorsSamplingEngine.spamSensorProvider?.detectedVehicleSnapshot()
        // Each snapshot is optional; when one is null, the matching sensorSpam fields keep their
        // earlier values.
        if (detectedVehicleSnapshot != null) {
            currentValues.sensorSpam.isInVehicleActivityMonitor =
                detectedVehicleSnapshot.isInVehicleActivityMonitor
            currentValues.sensorSpam.detectedBeaconsCount =
                detectedVehicleSnapshot.detectedBeaconsCount
            currentValues.sensorSpam.isBluetoothAssociationEnabled =
                detectedVehicleSnapshot.isBluetoothAssociationEnabled
        }


        val associatedVehicleForBeaconSnapshot =
            sensorsSamplingEngine.spamSensorProvider?.associatedVehicleForBeaconSnapshot()
        if (associatedVehicleForBeaconSnapshot != null) {
            currentValues.sensorSpam.detectedVehiclesByDetectedBeacons =
                associatedVehicleForBeaconSnapshot.detectedVehiclesByDetectedBeacons
        }


        val requestPreconditionsSnapshot =
            sensorsSamplingEngine.spamSensorProvider?.requestPreconditionsSnapshot()
        if (requestPreconditionsSnapshot != null) {
            // GPS, charging and critical battery come from local helpers, not from the snapshot.
            // The battery counts as critical at 10 or below: level 10 gives true, 11 gives false.
            currentValues.sensorSpam.isGpsProviderEnabled = LocationHelper.isGpsEnabled()
            currentValues.sensorSpam.isCharging = BatteryInfo.isCharging()
            currentValues.sensorSpam.isInCriticalBattery = BatteryInfo.getBatteryLevel() <= 10
            currentValues.sensorSpam.isInPassengerMode =
                requestPreconditionsSnapshot.isInPassengerMode
            currentValues.sensorSpam.isDeviceBluetoothEnabled =
                requestPreconditionsSnapshot.isDeviceBluetoothEnabled
            currentValues.sensorSpam.tempIsGpsAccuracyModeHigh =
                requestPreconditionsSnapshot.tempIsGpsAccuracyModeHigh
            currentValues.sensorSpam.isDemoUser = requestPreconditionsSnapshot.isDemoUser
            currentValues.sensorSpam.isIgnoringBatteryOptimisation =
                requestPreconditionsSnapshot.isIgnoringBatteryOptimisation
            currentValues.sensorSpam.activityRecognitionPermission =
                requestPreconditionsSnapshot.activityRecognitionPermission
            currentValues.sensorSpam.isActivityDetectionEnabled =
                requestPreconditionsSnapshot.isActivityDetectionEnabled
        }
    }
}
