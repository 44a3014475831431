package com.elrelia.sdk.drive

import android.app.Application
import android.os.Looper
import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType
import com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection.CollisionDetectionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving.DistractedDrivingEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICollisionDetectionEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDistractedDrivingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIdlingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.ContextConfiguration
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The core's rules for distracted driving, collisions and idling, on one drive through the SDK:
 * only a handling of at least 2 s at speed counts, only a jolt followed by lost speed is a
 * collision (an alert too when it is strong enough), idling starts after the grace time standing
 * in a trip and ends with the trip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDetectionsTest {

    private val distractions = mutableListOf<DistractedDrivingEvent>()
    private val collisions = mutableListOf<CollisionDetectionEvent>()
    private val idling = mutableListOf<IdlingEvent>()
    private val distractionObserver = IDistractedDrivingEventObserver { distractions += it }
    private val collisionObserver = ICollisionDetectionEventObserver { collisions += it }
    private val idlingObserver = IIdlingEventObserver { idling += it }

    @After
    fun tearDown() {
        Drive.setWorkMode(WorkModeState.PROCESS_NONE)
        Thread.sleep(300)
    }

    @Test
    fun handlingCrashAndIdling() {
        val feed = DriveFeed.load("handled-crash-idle.txt")
        feed.prepareDevice()
        Drive.setSensorsProviderType(SensorsProviderType.Internal)
            .setExternalVehicleConfiguration(ContextConfiguration().apply {
                sessionTimeoutInSec = 5
                idlingMode = 1
                idlingGraceDuration = 2
            })
            .setDistractedDrivingEventObserver(distractionObserver)
            .setCollisionDetectionObserver(collisionObserver)
            .setIdlingEventObserver(idlingObserver)
            .setTripManagerModuleEnabled(true)
        Drive.init()
        Drive.setWorkMode(WorkModeState.PROCESS_ALL_MODULES)
        feed.play()
        shadowOf(Looper.getMainLooper()).idle()

        // the 2.5 s handling at 14 m/s; the 1 s glance is too short
        val distraction = distractions.single()
        assertTrue(distraction.duration >= 2.0 && distraction.duration < 3.5)
        assertEquals(14.0, distraction.startLocation.speed.speed, 0.5)
        // the pothole at 5 s lost no speed; the crash at 11 s stopped the car: detected and alert
        assertEquals(listOf(20, 26), collisions.map { it.eventTrigger })
        val data = JsonParser.parseString(collisions[0].collisionEventData).asJsonObject
        assertEquals(100.0, data["confidence"].asDouble, 0.1)
        assertTrue(data["maxG"].asDouble >= 7.0)
        assertEquals(listOf(IdlingEvent.IdlingState.Start, IdlingEvent.IdlingState.End), idling.map { it.currentIdlingState })
        assertTrue(idling[1].duration >= 4)
    }
}
