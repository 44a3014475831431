/*
 * Logs GNSS start, stop and first-fix events and passes the satellite count to LocationHelper. It
 * forwards only while its GnssStatusRegistrar has a helper attached, which is from
 * startWithCallback until that registrar's start. The logs under its own tag are written in every
 * case.
 */
package location

import android.location.GnssStatus
import util.Logger

@Suppress("DEPRECATION")
class GnssStatusCallback(private val helper: GnssStatusRegistrar) : GnssStatus.Callback() {
    /**
     * The cached count starts at 0, so a first status that reports zero satellites writes nothing
     * to LocationHelper.
     */
    private var satelliteCount = 0

    override fun onFirstFix(ttffMillis: Int) {
        if (helper.helper != null) {
            LocationHelper.logFirstFix(ttffMillis)
        }
        Logger.log(
            "GnssStatusListener",
            "Gps first fix after [$ttffMillis] ms",
            900
        )
    }

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        // Only a change is pushed: counts of 8, 8 and 9 give two writes, 8 and then 9.
        if (satelliteCount != status.satelliteCount) {
            satelliteCount = status.satelliteCount
            if (helper.helper != null) LocationHelper.gpsSatellitesCount = satelliteCount
        }
    }

    override fun onStarted() {
        val msg = "Gps Event Started"
        if (helper.helper != null) {
            Logger.log("LocationHelper", msg, 900)
        }
        Logger.log("GnssStatusListener", msg, 900)
    }

    override fun onStopped() {
        val msg = "Gps Event Stopped"
        if (helper.helper != null) {
            Logger.log("LocationHelper", msg, 900)
        }
        Logger.log("GnssStatusListener", msg, 900)
    }
}
