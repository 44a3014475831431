/*
 * Feeds SdkObserversManager's collision observer while the network is off, then turns the network
 * on, watching the files dir and the e-mails SendGrid records. The work happens off the test's
 * flow, so waitUntil polls for up to ten seconds and idles the main looper on each pass so that
 * posted tasks run.
 */
package com.elrelia.mobile.asimov.be.services

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection.CollisionDetectionEvent
import com.sendgrid.SendGrid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/**
 * A collision reported while the phone is offline: the report config (alerts only, by default)
 * decides what is kept, the alert's file waits for the network, and is e-mailed and deleted once
 * the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class CollisionDetectionInformerTest {

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Returns quietly at the deadline; the asserts after it report any condition still unmet.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun anAlertWaitsForTheNetworkAndIsSentWhenItReturns() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val alertFile = File(app.filesDir, "collision_1000_alert.txt")

        // Two reports share unixTime 1000 and differ only in eventTrigger, 20 and 26; the checks
        // below expect an alert file and no detected file.
        SdkObserversManager.collisionDetectionObserver.onCollisionDetectedEvent(
            CollisionDetectionEvent("{\"maxG\":8.2}", unixTime = 1000, eventTrigger = 20))
        SdkObserversManager.collisionDetectionObserver.onCollisionDetectedEvent(
            CollisionDetectionEvent("{\"maxG\":8.2}", unixTime = 1000, eventTrigger = 26))
        waitUntil { alertFile.exists() }
        // The extra half second gives a late detected file or an early send time to appear before
        // the negative checks.
        Thread.sleep(500)
        assertTrue(alertFile.exists())
        assertFalse(File(app.filesDir, "collision_1000_detected.txt").exists())
        assertTrue(SendGrid.sentEmails().isEmpty())

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The broadcast tells the app the network is back, now that the shadow reports a connected
        // Wi-Fi network.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { SendGrid.sentEmails().isNotEmpty() && !alertFile.exists() }

        // single also asserts that exactly one e-mail went out, and the attachment is looked up by
        // the alert file's name.
        val email = SendGrid.sentEmails().single()
        assertEquals("Collision Alert", email.subject)
        assertEquals(listOf("collision@localhost"), email.tos)
        assertTrue(String(email.attachments.getValue("collision_1000_alert.txt")).contains("\"maxG\":8.2"))
        assertFalse(alertFile.exists())
    }
}
