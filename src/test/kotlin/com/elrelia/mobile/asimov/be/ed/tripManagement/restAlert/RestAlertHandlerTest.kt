package com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert

import android.os.Looper
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.DAL.RestAlertDalData
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.be.sensors.Position
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.RestAlertInformState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The rest alert's stages on a 240-minute limit with a 30-minute grace: nothing before 30 minutes
 * of driving, then the grace alert spoken once, the second and third stages a third of the rest
 * apart (after 100 and 170 minutes), then the limit alert after 240 minutes.
 */
@RunWith(RobolectricTestRunner::class)
class RestAlertHandlerTest {

    private fun spoken(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return emptyList()
        return shadowOf(tts).spokenTextList
    }

    @Test
    fun graceThenLimitAreSpokenOnce() {
        Configurator.get().updateConfigurations("restAlertsAddon", true)
        Configurator.get().updateConfigurations("restAlertLimitInMin", 240L)
        Configurator.get().updateConfigurations("restAlertGraceInMin", 30L)
        Configurator.get().updateConfigurations("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal)
        // the notification publisher runs, as the backend service starts it
        DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java).start()
        // where the trip is when the limit is reached
        DI.getRootInjector().getInstance(Trip::class.java).state.currentPosition = Position(32.08, 34.78, 5f)
        // the stages as the driving screens get them
        val stages = mutableListOf<RestAlertInformState>()
        val screen = object : DalUpdatableInterface {
            override fun update(type: DalDataTypeEnum, data: Any?) { stages += (data as RestAlertDalData).phase }
            override fun returnCallbackMethod() = DalCallbackReturnMethod.CallingThread
        }
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RestAlertEvent, screen)
        val handler = RestAlertHandler(RestAlertHandlerHelper)
        handler.onTripStart()
        fun drivenFor(minutes: Long): List<String> {
            handler.tripStartTS = System.currentTimeMillis() - minutes * 60_000
            handler.alertIfNeeded()
            return spoken()
        }

        assertEquals(emptyList<String>(), drivenFor(29))
        assertEquals(listOf("You have been driving for 30 minutes, please plan a rest"), drivenFor(31))
        assertEquals(1, drivenFor(99).size)
        assertEquals(listOf(RestAlertInformState.ToleranceReached), stages)
        drivenFor(101)
        drivenFor(169)
        assertEquals(RestAlertInformState.Tolerance2, stages.last())
        drivenFor(171)
        assertEquals(1, drivenFor(239).size)
        assertEquals("Rest alert max reached notification msg", drivenFor(241).last())
        assertEquals(2, drivenFor(250).size)
        assertEquals(listOf(RestAlertInformState.ToleranceReached, RestAlertInformState.Tolerance2,
            RestAlertInformState.Tolerance3, RestAlertInformState.RestAlertLimitReached), stages)
    }
}
