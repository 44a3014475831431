/*
 * Sends a real-time GPS message when asked, at most once per minute unless forced.
 * requestRealTimeGpsMessage admits one caller at a time through isProcessing; overlapping calls
 * are logged and dropped, not queued. isValidToSend then runs its checks in order, and
 * sendRealTimeMessage reads the location, builds the message and sends it. All outside access goes
 * through helper. messageSentTS is the shared state: it is set after a send and zeroed by
 * forceSend or the testing setter.
 */
package com.elrelia.mobile.asimov.managers.realTimeGps

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger.FILE_ONLY
import com.elrelia.mobile.asimov.utilities.TAG
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class RealTimeGpsManager(private val helper: RealTimeGpsFactory) {
    companion object {
        // coordinates are sent multiplied by 10^6 (6 decimal places)
        private const val COORDS_MULT: Int = 1000000
        /**
         * Location speed is in m/s; for example, 10 m/s × 3.6 gives 36 km/h.
         */
        private const val MS_TO_KPH_MULT: Double = 3.6
        /**
         * 60 × 1000 = 60,000 ms.
         */
        private const val MINIMUM_TIME_BETWEEN_MSG_SEND_IN_MILLIS: Int = 60 * 1000
    }

    /**
     * Zero means nothing has been sent yet, so the throttle check passes on the first request.
     */
    private var messageSentTS: Long = 0
    private val isProcessing: AtomicBoolean = helper.createAtomicBooleanInstance()

    @JvmOverloads
    fun requestRealTimeGpsMessage(trigger: String, forceSend: Boolean = false) {
        helper.log(TAG, "RealTimeGps [$trigger]", FILE_ONLY)

        // Clearing the timestamp lifts only the one-minute throttle; every other check in
        // isValidToSend still applies.
        if (forceSend) {
            messageSentTS = 0
        }

        // Only the caller that flips false to true proceeds; the flag is cleared afterwards so the
        // next request can enter.
        if (isProcessing.compareAndSet(false, true)) {
            if (isValidToSend()) {
                sendRealTimeMessage()
            }
            isProcessing.set(false)
        } else {
            helper.log(TAG, "RealTimeGps is processing a previous request.", FILE_ONLY)
        }
    }

    /**
     * The first failing check returns false. Only the duty, throttle and network checks log a
     * reason.
     */
    private fun isValidToSend(): Boolean
    {
        if (!helper.isLoggedIn())
        {
            return false
        }

        val driverInfo: DriverInfo = helper.getDriverInfo() ?: return false

        if (driverInfo.isUserBeacon())
        {
            return false
        }

        if (!driverInfo.isDriver())
        {
            return false
        }

        if (!helper.isRealTimeGpsFeatureEnabled())
        {
            return false
        }

        if (!helper.isDriverOnDuty())
        {
            helper.log(TAG, "RealTimeGps not valid to send [Not OnDuty]", FILE_ONLY)
            return false
        }

        // Example: last send at 1,000,000 and now 1,059,999 gives 59,999 < 60,000, so the request
        // is rejected; at 1,060,000 it passes.
        if (helper.getSystemCurrentTime() - messageSentTS < MINIMUM_TIME_BETWEEN_MSG_SEND_IN_MILLIS)
        {
            helper.log(TAG, "RealTimeGps not valid to send [Last send was less than 1 minute ago on (${Date(messageSentTS)})]", FILE_ONLY)
            return false
        }

        if (!helper.isNetworkAvailable())
        {
            helper.log(TAG, "RealTimeGps not valid to send [Network unavailable]", FILE_ONLY)
            return false
        }

        return true
    }

    /**
     * The fix's own time is formatted into the GPS record, while the message carries the current
     * date separately.
     */
    private fun sendRealTimeMessage() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US)

        val userUUID = helper.getUserUUID()
        if (userUUID == null) {
            helper.log(TAG, "User UUID returned null, aborting RealTimeMessage send", FILE_ONLY)
            return
        }
        val currentDate = helper.getCurrentDate()
        // The unit id is widened to Long for the message constructor.
        val unitId = helper.getUnitId().toLong()

        val location = helper.getLocation()
        if (location == null) {
            helper.log(TAG, "Location returned null, aborting RealTimeMessage send", FILE_ONLY)
            return
        }

        // Bearing and speed are truncated to whole numbers, while coordinates stay Double. For
        // example, latitude 32.123456 becomes 32123456.0.
        val realTimeGps = helper.createRealTimeGpsInstance(
                location.bearing.toInt(),
                location.latitude * COORDS_MULT,
                location.longitude * COORDS_MULT,
                (location.speed * MS_TO_KPH_MULT).toInt(),
                sdf.format(Date(location.time)))

        val v5MessageRealTimeGPS = helper.createV5MessageRealTimeGPSInstance(userUUID, currentDate, unitId, realTimeGps)

        helper.log(TAG, "Sending V5MessageRealTimeGPS: $v5MessageRealTimeGPS", FILE_ONLY)
        helper.getV5AppToEventAdapter().sendRealTimeGps(v5MessageRealTimeGPS)

        // Only reached after sending, so the early returns for a null UUID or location leave the
        // timestamp unchanged and the next request is not throttled.
        messageSentTS = helper.getSystemCurrentTime()
    }

    fun setMessageSentTsForTesting(messageSentTS: Long) {
        this.messageSentTS = messageSentTS
    }
}
