/*
 * Runs the SDK end to end under Robolectric, with its Internal sensors provider reading what
 * DriveFeed plays through Android's LocationManager and SensorManager. Each test prepares the
 * device, configures Drive and registers observers, then calls Drive.init and only after it sets
 * the work mode. It then plays part or all of a drive file and checks the lists the observers
 * filled, along with Drive's trip and motion state. JUnit makes a new instance for each test, so
 * every test starts with empty lists.
 */
package com.elrelia.sdk.drive

import android.app.Application
import android.os.Looper
import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.DrivingEventCategory
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.SafetyEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.startTripEvent.TripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent.SuspectedTripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent.TripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.TripEndReason
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISafetyEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.ContextConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK as the app drives it (ReadyToDriveState.initDriveSdk): its own sensors provider reads
 * Android's LocationManager and SensorManager, which a drive file feeds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveTest {

    /**
     * Each observer below only appends to its list; the assertions read these lists after play
     * returns.
     */
    private val suspectedStarts = mutableListOf<SuspectedTripStartEvent>()
    private val starts = mutableListOf<TripStartEvent>()
    private val ends = mutableListOf<TripEndEvent>()
    private val safetyEvents = mutableListOf<SafetyEvent>()
    private val suspectedStartObserver = ISuspectedTripStartEventObserver { suspectedStarts += it }
    private val startObserver = ITripStartEventObserver { starts += it }
    private val endObserver = ITripEndEventObserver { ends += it }
    private val safetyObserver = ISafetyEventObserver { safetyEvents += it }

    @After
    fun tearDown() {
        // Runs after every test, failing ones too, so the SDK is not left processing under the
        // next test's setup.
        Drive.setWorkMode(WorkModeState.PROCESS_NONE)
    }

    @Test
    fun aDriveStartsATripReportsTheHardBrakeAndEndsTheTrip() {
        val feed = DriveFeed.load("hard-brake.txt")
        // Permission, GPS, both sensors and the SDK's init provider have to be in place before
        // Drive.init, so the device is prepared first.
        feed.prepareDevice()
        assertNull("no trip state before the SDK starts", Drive.getNativeTripState())

        // The 4 s session timeout is short enough for the trip to end for no movement before the
        // file's last reading.
        Drive.setSensorsProviderType(SensorsProviderType.Internal)
            .setExternalVehicleConfiguration(ContextConfiguration().apply { sessionTimeoutInSec = 4 })
            .setSafetyEventObserver(safetyObserver)
            .setTripManagerModuleEnabled(true)
            .setSuspectedTripStartEventObserver(suspectedStartObserver)
            .setTripStartEventObserver(startObserver)
            .setTripEndEventObserver(endObserver)
        // Configuration and observers go in before init, and the work mode after it; the second
        // test keeps the same order when it sets the SDK up again.
        Drive.init()
        Drive.setWorkMode(WorkModeState.PROCESS_ALL_MODULES)

        // Splits the drive at 7 s so the trip can be checked mid-drive: by then it has exactly one
        // suspected start, one confirmed start and an active trip in motion.
        feed.play(to = 7.0)
        assertEquals(1, suspectedStarts.size)
        assertEquals(1, starts.size)
        assertTrue(Drive.getNativeTripState()!!.tripActive)
        assertEquals(MotionStateEnum.MotionStateInMotion, Drive.getCurrentMotionState())

        // Resuming at 7 s keeps the drive's timeline and starts from the last accelerometer
        // reading before 7 s, so the split loses no readings.
        feed.play(from = 7.0)
        // Events still queued on the main looper after the last reading are delivered here, before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails on zero or several events, so the file must yield exactly one safety
        // event, and it must be braking.
        assertEquals(DrivingEventCategory.DrivingEventCategoryBraking, safetyEvents.single().category)
        assertEquals(TripEndReason.TripEndNoMovement, ends.single().tripEndReason)
        assertTrue(ends.single().tripDistance > 0)
    }

    @Test
    fun anSdkShutDownAndStartedAgainAtOnceStillStartsATrip() {
        val feed = DriveFeed.load("hard-brake.txt")
        feed.prepareDevice()
        Drive.setSensorsProviderType(SensorsProviderType.Internal)
            .setExternalVehicleConfiguration(ContextConfiguration().apply { sessionTimeoutInSec = 4 })
            .setTripManagerModuleEnabled(true)
        Drive.init()
        Drive.setWorkMode(WorkModeState.PROCESS_ALL_MODULES)

        // the boot state shuts the SDK down, and ready to drive sets it up again (initDriveSdk)
        Drive.shutDown(WorkModeState.PROCESS_ALL_MODULES)
        // The start observer is registered only after the shutdown, so the one start counted comes
        // from the second init.
        Drive.setTripStartEventObserver(startObserver)
        Drive.init()
        Drive.setWorkMode(WorkModeState.PROCESS_ALL_MODULES)

        feed.play(to = 7.0)
        assertEquals(1, starts.size)
    }
}
