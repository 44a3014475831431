/*
 * Tests the core's detection rules by feeding SensorsProcessor synthetic readings directly instead
 * of going through Android services. setUp inits Drive, starts CoreToAppMessenger and registers
 * observers that append to lists, then starts a processor with a 30 s session timeout and the trip
 * manager on. The drive helper sends 25 readings a second with a constant or linearly ramped speed
 * and bearing and fixed accelerations, then idles the main looper so queued events reach the
 * observers. Each test chains drive calls and asserts on the lists, on the processor's trip and
 * motion state, or on Drive's standing-still state.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor

import android.app.Application
import android.os.Looper
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.elasticGps.ElasticGPSEntity
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.DrivingEventCategory
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.DrivingEventSeverity
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.SafetyEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.startTripEvent.TripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripEndEvent.SuspectedTripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent.SuspectedTripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent.TripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.TripEndReason
import com.elrelia.sdk.drive.sdkWrapper.enums.TripStartReason
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IActivityDetectedEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IElasticGpsEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISafetyEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISettingCradleResultEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IStandingStillObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus
import drive.DriveSdkImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The core's rules, through the native libraries as DriveSdkImpl loads them: readings go in
 * through a SensorsProcessor, events come out through CoreToAppMessenger to the SDK's observers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensorsProcessorTest {

    private val suspectedStarts = mutableListOf<SuspectedTripStartEvent>()
    private val starts = mutableListOf<TripStartEvent>()
    private val suspectedEnds = mutableListOf<SuspectedTripEndEvent>()
    private val ends = mutableListOf<TripEndEvent>()
    private val safetyEvents = mutableListOf<SafetyEvent>()
    private val elasticGps = mutableListOf<ElasticGPSEntity>()
    private val cradleResults = mutableListOf<SettingCradleResultEvent>()

    // the SDK holds observers weakly: these fields keep them
    private val suspectedStartObserver = ISuspectedTripStartEventObserver { suspectedStarts += it }
    private val startObserver = ITripStartEventObserver { starts += it }
    private val suspectedEndObserver = ISuspectedTripEndEventObserver { suspectedEnds += it }
    private val endObserver = ITripEndEventObserver { ends += it }
    private val safetyObserver = ISafetyEventObserver { safetyEvents += it }
    private val elasticObserver = IElasticGpsEventObserver { elasticGps += it }
    private val cradleObserver = ISettingCradleResultEventObserver { cradleResults += it }

    private lateinit var processor: SensorsProcessor
    /**
     * Seconds since the epoch; every reading advances it, by 0.04 in drive and by 1 in the
     * standing-still test, so timestamps only grow across calls within a test.
     */
    private var time = 1_700_000_000.0

    @Before
    fun setUp() {
        Drive.init()
        // The messenger is started with the same work mode the processor uses; events reach the
        // observers through it.
        DriveSdkImpl.coreToAppMessenger.start(WorkModeState.PROCESS_ALL_MODULES)
        Drive.setSuspectedTripStartEventObserver(suspectedStartObserver)
            .setTripStartEventObserver(startObserver)
            .setSuspectedTripEndEventObserver(suspectedEndObserver)
            .setTripEndEventObserver(endObserver)
            .setSafetyEventObserver(safetyObserver)
            .setSettingCradleResultObserver(cradleObserver)
            .addElasticGpsEventObserver(elasticObserver)
        processor = SensorsProcessor(DriveSdkImpl)
        // With a 30 s session timeout, the trip-end test must stand still for more than 30 s
        // before the trip ends.
        processor.updateConfiguration(ContextConfiguration().apply { sessionTimeoutInSec = 30 })
        processor.setTripManagerModuleEnabled(true)
        processor.start(WorkModeState.PROCESS_ALL_MODULES)
    }

    @After
    fun tearDown() {
        // Stops with the same work mode it was started with.
        processor.stop(WorkModeState.PROCESS_ALL_MODULES)
    }

    /** Feeds readings at 25 Hz for the given seconds (a new fix each second, heading east); commands go with the last one. */
    private fun drive(seconds: Double, kmh: Double?, ax: Double = 0.0, endKmh: Double? = kmh, ay: Double = 0.0,
                      bearing: Double = 90.0, endBearing: Double = bearing, commands: (SensorAllValues) -> Unit = {}) {
        // The reading count is truncated: 0.8 s gives 20 readings, 0.4 s gives 10 and 1.5 s gives
        // 37.
        val steps = (seconds * 25).toInt()
        for (i in 0 until steps) {
            time += 0.04
            // Speed ramps linearly and reaches endKmh on the last reading. For drive(2.0, 40.0,
            // endKmh = 12.0) there are 50 steps: the first reading has 40 − 28·1/50 = 39.44 km/h
            // and the last 12. A null kmh leaves the speed without a valid status.
            val speedNow = if (kmh == null || endKmh == null) null else kmh + (endKmh - kmh) * (i + 1) / steps
            processor.processSensorValues(SensorAllValues().apply {
                timestamp = (time * 1000).toLong()
                if (speedNow != null) {
                    speed.status = SensorValueStatus.ValueStatusValid
                    speed.speed = speedNow
                }
                position.status = SensorValueStatus.ValueStatusValid
                // The fix timestamp is floored to the whole second, so only one new fix appears
                // per second even though readings come every 40 ms.
                position.timestamp = Math.floor(time) * 1000
                position.latitude = 32.0
                // Longitude grows by 1e-4 degree per elapsed second at a fixed latitude. The
                // elastic GPS test expects this as lonGap 9 to 11 with latGap 0.
                position.longitude = 34.8 + (time - 1_700_000_000.0) * 1e-4
                position.accuracy = 5f
                this.bearing.status = SensorValueStatus.ValueStatusValid
                // Bearing ramps like speed; a bearing that rises (100 to 140) is read by the
                // turning test as a right turn.
                this.bearing.bearing = bearing + (endBearing - bearing) * (i + 1) / steps
                acceleration.status = SensorValueStatus.ValueStatusValid
                acceleration.x = ax
                acceleration.y = ay
                // x is treated as along the travel direction (negative when braking), y as
                // sideways, and z carries gravity.
                acceleration.z = 9.81
                // Commands are attached to the last reading only, so each command is sent once per
                // drive call.
                if (i == steps - 1) commands(this)
            })
        }
        // Observers are called only when the main looper runs, so every drive ends by idling it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tripStartsOnlyAfterSpeedAboveWalkingPaceLastsLongEnough() {
        drive(20.0, 5.0)
        assertTrue("walking pace starts nothing", suspectedStarts.isEmpty())

        // 20 readings at 30 km/h are not enough for a suspected start, but 30 (after the next 0.4
        // s) are. The threshold therefore lies between 0.8 and 1.2 s above walking pace.
        drive(0.8, 30.0)
        assertTrue(suspectedStarts.isEmpty())
        drive(0.4, 30.0)
        assertEquals(1, suspectedStarts.size)
        assertEquals(TripStartReason.TripStartCauseFromSpeed, suspectedStarts[0].tripStartReason)
        assertTrue(starts.isEmpty())
        assertEquals(MotionStateEnum.MotionStateInMotion, processor.getMotionState())

        // Two more seconds at speed turn the suspected start into a confirmed, non-suspected trip.
        drive(2.0, 30.0)
        assertEquals(1, starts.size)
        assertTrue(processor.getTripState()!!.tripActive)
        assertFalse(processor.getTripState()!!.isSuspectedTrip)
    }

    @Test
    fun tripEndsAfterStandingStillForTheSessionTimeoutAndCarriesItsRoute() {
        drive(12.0, 40.0)
        assertEquals(1, starts.size)

        // Ten seconds at zero are enough for a suspected end; the 2 s at 40 km/h that follow send
        // a second event with the flag cleared.
        drive(10.0, 0.0)
        assertTrue(suspectedEnds.single().isInSuspectedTripEndState)
        drive(2.0, 40.0)
        assertFalse("moving again clears the suspected end", suspectedEnds.last().isInSuspectedTripEndState)

        // Standing still for 29 s stays under the 30 s timeout; the further 1.5 s (37 readings)
        // cross it.
        drive(29.0, 0.0)
        assertTrue(ends.isEmpty())
        drive(1.5, 0.0)
        val end = ends.single()
        assertEquals(TripEndReason.TripEndNoMovement, end.tripEndReason)
        assertEquals(30.0, end.periodBelowSpeedThresholdSec.toDouble(), 1.0)
        assertTrue(end.tripDistance > 0 && end.validGPSCount >= 14)
        assertFalse(processor.getTripState()!!.tripActive)
        // an anchor and 7 deltas every 8 fixes, the rest when the trip ends
        assertTrue(elasticGps.size >= 2)
        assertEquals(7, elasticGps[0].numOfGaps)
        // The fix timestamps step by exactly one second, so every delta has timeStampGap 1.
        assertTrue(elasticGps[0].deltaLocations.all { it.timeStampGap == 1 && it.lonGap in 9..11 && it.latGap == 0 })
    }

    @Test
    fun hardBrakeIsReportedAsBrakingAndSoftOrShortOnesAreNot() {
        drive(10.0, 50.0)
        drive(2.0, 50.0, ax = -1.0, endKmh = 45.0)   // 13 force units: below the start threshold
        drive(0.4, 45.0, ax = -4.0, endKmh = 40.0)   // too short for braking
        drive(6.0, 40.0)
        assertTrue(safetyEvents.isEmpty())

        // A 28 km/h drop over 2 s at ax −4 is expected as a single red braking event of about 2 s.
        drive(2.0, 40.0, ax = -4.0, endKmh = 12.0)
        // A second of steady speed follows, and the brake is checked only after it.
        drive(1.0, 12.0)
        val brake = safetyEvents.single()
        assertEquals(DrivingEventCategory.DrivingEventCategoryBraking, brake.category)
        assertEquals(DrivingEventSeverity.DrivingEventSeverityRed, brake.severity)
        assertEquals(2.0, brake.duration, 0.1)
        assertTrue(brake.startSpeed - brake.endSpeed >= 5)
    }

    @Test
    fun accelerationNeedsASpeedGainAndCorneringAHeadingChange() {
        drive(10.0, 20.0)
        drive(2.0, 20.0, ax = 4.0, endKmh = 26.0)   // gains 6 km/h: an acceleration needs 9
        drive(1.0, 26.0)
        drive(2.0, 26.0, ay = 3.0, bearing = 90.0, endBearing = 100.0)   // turns 10 degrees: cornering needs 15
        drive(1.0, 26.0, bearing = 100.0)
        assertTrue(safetyEvents.isEmpty())

        // Gaining 14 km/h passes the 9 needed, so exactly one acceleration event is reported.
        drive(2.0, 26.0, ax = 4.0, endKmh = 40.0)
        drive(1.0, 40.0)
        assertEquals(DrivingEventCategory.DrivingEventCategoryAcceleration, safetyEvents.single().category)

        // Turning 40 degrees passes the 15 needed. Positive ay with a rising bearing gives the
        // positive maxY the test expects for a right turn.
        drive(2.0, 40.0, ay = 3.0, bearing = 100.0, endBearing = 140.0)
        drive(1.0, 40.0, bearing = 140.0)
        assertEquals(DrivingEventCategory.DrivingEventCategoryTurning, safetyEvents.last().category)
        assertTrue("a right turn", safetyEvents.last().maxY > 0)
    }

    @Test
    fun manualCommandsStartAndEndTheTripAndSetTheCradle() {
        // The cradle command rides on the last of 75 standing readings.
        drive(3.0, 0.0, commands = { it.userCommands.commandSetCradle = 1 })
        assertTrue(cradleResults.single().setCradleSuccessful)

        // A manual start works at zero speed, and the manual end command ends the trip with
        // TripEndDevelopment.
        drive(1.0, 0.0, commands = { it.userCommands.commandTripStart = 1 })
        assertEquals(TripStartReason.TripStartCauseManual, starts.single().tripStartReason)
        drive(1.0, 0.0, commands = { it.userCommands.commandTripEnd = 1 })
        assertEquals(TripEndReason.TripEndDevelopment, ends.single().tripEndReason)
    }

    @Test
    fun standingStillAndMovingAreToldFromTheAccelerometerAloneWhileAsleep() {
        val motions = mutableListOf<MotionStateEnum>()
        // The observers are held in locals for the length of the test. The standing-still result
        // is read from Drive.isDeviceStandingStill, not from this observer.
        val standStillObserver = IStandingStillObserver { }
        val activityObserver = IActivityDetectedEventObserver { motions += it.getMotionStateEnum() }
        Drive.setStandingStillEventObserver(standStillObserver).setActivityDetectionObserver(activityObserver)
        processor.setTripManagerModuleEnabled(false)
        // as in PROCESS_SENSORS_ANALYSIS_ONLY: a reading a second, no location, the 100 Hz samples of that second
        fun second(shake: Float) = processor.processSensorValues(SensorAllValues().apply {
            time += 1
            timestamp = (time * 1000).toLong()
            accelSensorsBuffer = MutableList(100) { SensorSample(0f, if (it % 2 == 0) shake else -shake, 9.81f, 0.0) }
        })
        // Three seconds of ±0.01 shaking are taken as no motion; one second of ±0.5 then flips the
        // state to in motion.
        repeat(3) { second(0.01f) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Drive.isDeviceStandingStill())
        assertEquals(MotionStateEnum.MotionStateNoMotion, motions.last())

        second(0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Drive.isDeviceStandingStill())
        assertEquals(MotionStateEnum.MotionStateInMotion, motions.last())
    }

    @Test
    fun noTripWhileTheTripManagerIsOff() {
        // With the trip manager off, speed still sets the motion state, but no trip starts or is
        // suspected.
        processor.setTripManagerModuleEnabled(false)
        drive(10.0, 40.0)
        assertTrue(suspectedStarts.isEmpty() && starts.isEmpty())
        assertEquals(MotionStateEnum.MotionStateInMotion, processor.getMotionState())
    }
}
