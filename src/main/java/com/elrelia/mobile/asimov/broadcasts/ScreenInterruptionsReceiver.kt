/*
 * Listens for device-unlock and screen-off broadcasts and reports each one as a tampering event
 * through the V5 app-to-event adapter. Unlock is sent with code 9 and screen-off with code 10.
 * Each event carries the driver user id, the latest latitude, longitude, speed and bearing, the
 * current wall-clock time and the trip distance so far. Any other action is ignored.
 */
package com.elrelia.mobile.asimov.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5AppToEventAdapter
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.utilities.doLog

class ScreenInterruptionsReceiver(
    private val locationProcessor: LocationProcessor,
    private val trip: Trip
) : BroadcastReceiver() {

    private val LOG_TAG = "DistractedEventsService"

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a null action ends the call before any location or trip data is read.
        val action = intent?.action ?: return

        when (action) {
            Intent.ACTION_USER_PRESENT -> {
                doLog("Distracted event service: Device unlocked", LOG_TAG)
                val lat = locationProcessor.getLatitude()
                val long = locationProcessor.getLongitude()
                val speed = locationProcessor.getLastSpeed()
                val heading = locationProcessor.getBearing()
                // Wall-clock time of the broadcast, not the time of the last location fix.
                val gpsTime = System.currentTimeMillis()
                // Falls back to -1.0 when the trip has no state, so the event still goes out with
                // a marker distance.
                val accumulatedDistance = trip.getState()?.tripDistance ?: -1.0


                // The same single snapshot fills both sets of position, speed, heading, distance
                // and time arguments.
                getAppToEventAdapter().sendTampering(
                    9, Dal.getInstance()
                        .getDriverUserId(),
                    lat,
                    long,
                    speed,
                    heading,
                    accumulatedDistance.toDouble(),
                    gpsTime,
                    lat,
                    long,
                    speed,
                    heading,
                    accumulatedDistance.toDouble(),
                    gpsTime
                )
            }

            Intent.ACTION_SCREEN_OFF -> {
                doLog("Distracted event service: Device locked", LOG_TAG)
                val lat = locationProcessor.getLatitude()
                val long = locationProcessor.getLongitude()
                val speed = locationProcessor.getLastSpeed()
                val heading = locationProcessor.getBearing()
                val gpsTime = System.currentTimeMillis()
                val accumulatedDistance = trip.getState()?.tripDistance ?: -1.0


                // Same payload as the unlock branch, but with code 10 to mark the screen going
                // off.
                getAppToEventAdapter().sendTampering(
                    10,
                    Dal.getInstance().getDriverUserId(),
                    lat,
                    long,
                    speed,
                    heading,
                    accumulatedDistance.toDouble(),
                    gpsTime,
                    lat,
                    long,
                    speed,
                    heading,
                    accumulatedDistance.toDouble(),
                    gpsTime
                )
            }
        }
    }

    /**
     * Asks V5CommFactory for the adapter on every event instead of holding a reference in a field.
     */
    private fun getAppToEventAdapter(): V5AppToEventAdapter {
        return V5CommFactory.getAppToEventAdapter()
    }
}
