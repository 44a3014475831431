/*
 * Raises staged rest alerts as the time since tripStartTS passes the grace threshold, then the
 * grace2 and grace3 thresholds, and finally the maximum trip time. alertIfNeeded reads the limits
 * from the helper on every call and runs the stage checks as a short-circuit chain. Each check
 * returns true once its stage has been reached, was already informed, or is skipped because its
 * threshold is at or above the max, so a later stage is evaluated only after all earlier ones
 * pass. The was*Informed flags let each stage fire at most once. onTripStart resets these flags
 * and tripStartTS, so it has to run before alertIfNeeded.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert

import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.domain.TripState

import java.util.concurrent.TimeUnit

class RestAlertHandler(private val helper: RestAlertHandlerHelper) {
    private var wasGraceInformed = false
    private var wasGrace2Informed = false
    private var wasGrace3Informed = false
    private var wasMaxLimitInformed = false

    /**
     * Epoch milliseconds of the trip start, and it is publicly settable. While it is still 0,
     * every elapsed-time check compares against the whole epoch and passes.
     */
    var tripStartTS = 0L

    /**
     * The condition graceInMillis + (grace2InMillis - graceInMillis) reduces to grace2InMillis.
     * With max 240 min and grace 30 min, the helper derives grace2 as 100 min, so this stage fires
     * after 100 min.
     */
    private fun checkGrace2Time(graceInMillis: Long, grace2InMillis: Long, maxTripTimeAllowedInMillis: Long): Boolean {
        if (wasGrace2Informed) {
            return true;
        } else if (grace2InMillis >= maxTripTimeAllowedInMillis) {
            return true;
        } else if (helper.getCurrentTimeMillis() - tripStartTS > graceInMillis + (grace2InMillis - graceInMillis)) {
            // The flag is set before informing, so the next alertIfNeeded call returns true here
            // without repeating the alert.
            wasGrace2Informed = helper.getBoolValueTrue();

            // Only the user-facing alert depends on duty and profile state; the log line below is
            // written whenever the stage is reached.
            if (helper.shouldInformUserUX()) {
                helper.informGrace2TimeReached()
            }
            helper.sendLog("Trip has reached time grace2 limit: maxTripTimeAllowedInMinutes [" + TimeUnit.MILLISECONDS.toMinutes(maxTripTimeAllowedInMillis) + "], " +
                    "grace2InMinutes [" + TimeUnit.MILLISECONDS.toMinutes(grace2InMillis) + "]")
            return true
        }
        return false
    }

    /**
     * The threshold reduces to grace3InMillis. With max 240 min and grace 30 min, it is 170 min.
     */
    private fun checkGrace3Time(graceInMillis: Long, grace3InMillis: Long, maxTripTimeAllowedInMillis: Long): Boolean {
        if (wasGrace3Informed) {
            return true;
        } else if (grace3InMillis >= maxTripTimeAllowedInMillis) {
            return true;
        } else if (helper.getCurrentTimeMillis() - tripStartTS > graceInMillis + (grace3InMillis - graceInMillis)) {
            wasGrace3Informed = helper.getBoolValueTrue()

            if (helper.shouldInformUserUX()) {
                helper.informGrace3TimeReached()
            }
            helper.sendLog("Trip has reached time grace3 limit: maxTripTimeAllowedInMinutes [" + TimeUnit.MILLISECONDS.toMinutes(maxTripTimeAllowedInMillis) + "], " +
                "grace3InMinutes [" + TimeUnit.MILLISECONDS.toMinutes(grace3InMillis) + "]")
            return true
        }
        return false
    }

    private fun checkGraceTime(graceInMillis: Long, maxTripTimeAllowedInMillis: Long): Boolean {
        if (wasGraceInformed) {
            return true
        }
        if ((graceInMillis >= maxTripTimeAllowedInMillis)) { // happens if the grace is configured bigger than the max
            return true
        }
        // Fires after graceInMillis, the first of the stages that grace2 and grace3 space out up to
        // the max limit. With max 240 min and grace 30 min, it fires after 30 min.
        if (helper.getCurrentTimeMillis() - tripStartTS > graceInMillis) {
            // user reached grace time

            wasGraceInformed = helper.getBoolValueTrue()

            if (helper.shouldInformUserUX()) {
                helper.informGraceTimeReached()
            }

            helper.sendLog(
                "Trip has reached time grace limit: maxTripTimeAllowedInMinutes [" + TimeUnit.MILLISECONDS.toMinutes(maxTripTimeAllowedInMillis) + "], " +
                        "graceInMinutes [" + TimeUnit.MILLISECONDS.toMinutes(graceInMillis) + "]"
            )
            // The analytics event is reported even when shouldInformUserUX blocked the user alert.
            AnalyticsAgent.getInstance().reportEvent("InTrip_TakeABreak_PreAlert")

            return true
        }
        return false

    }

    /**
     * Unlike the grace checks, this check has no skip when grace is at or above max. Here
     * graceInMillis appears only in the log text.
     */
    private fun checkMaxTime(graceInMillis: Long, maxTripTimeAllowedInMillis: Long): Boolean {
        if (wasMaxLimitInformed) {
            return true
        }
        if (helper.getCurrentTimeMillis() - tripStartTS > maxTripTimeAllowedInMillis) {

            wasMaxLimitInformed = helper.getBoolValueTrue()

            // The trip state is read once, and that one object supplies speed, heading and
            // position for the report below, which is sent regardless of UX gating.
            val tripState: TripState = helper.getTripState()
            if (helper.shouldInformUserUX()) {
                helper.informMaxTripTimeReached()
            }
            helper.informRestAlertSjAdapter(
                (tripState.currentSpeed),
                tripState.currentHeading.toDouble(),
                tripState.currentPosition.latitude,
                tripState.currentPosition.longitude
            )
            helper.sendLog(
                "Trip has reached max limit: maxTripTimeAllowedInMinutes [" + TimeUnit.MILLISECONDS.toMinutes(maxTripTimeAllowedInMillis) + "], " +
                        "graceInMinutes [" + TimeUnit.MILLISECONDS.toMinutes(graceInMillis) + "]"
            )
            AnalyticsAgent.getInstance().reportEvent("InTrip_TakeABreak_Alert")
            return true;

        }
        return false

    }

    fun alertIfNeeded() {
        var isRestAlertAvailable = helper.isRestAlertAddonAvailable()
        // nothing to do
        if (!isRestAlertAvailable) {
            return;
        }

        val maxTripTimeAllowedInMillis = helper.getMaxTripTimeAllowedInMillis()

        // The helper returns -60000, which is -1 min in milliseconds, so a configured limit of -1
        // min or lower turns alerts off. A limit of 0 min passes this check.
        if (maxTripTimeAllowedInMillis <= helper.invalidMaxTripLimit()) {
            return // mistake in configuration
        }

        val graceInMillis = helper.getGraceInMillis()
        val grace2InMillis = helper.getGrace2InMillis()
        val grace3InMillis = helper.getGrace3InMillis()

        // If the grace stage has not been reached, neither grace2 nor grace3 is evaluated. The max
        // check runs only after all three return true.
        if (checkGraceTime(graceInMillis,maxTripTimeAllowedInMillis) &&
            checkGrace2Time(graceInMillis,grace2InMillis,maxTripTimeAllowedInMillis) &&
            checkGrace3Time(graceInMillis,grace3InMillis,maxTripTimeAllowedInMillis)) {
            checkMaxTime(graceInMillis,maxTripTimeAllowedInMillis)
        }


    }


    fun initTextToSpeech() {
        helper.initTextToSpeech()
    }

    fun onTripStart() {
        helper.onTripStart()
        // All stage flags are cleared and the start time is set to now, so a new trip can raise
        // every alert again.
        wasGraceInformed = helper.initWasGraceInformed()
        wasGrace2Informed = helper.initWasGrace2Informed()
        wasGrace3Informed = helper.initWasGrace3Informed()
        wasMaxLimitInformed = helper.initWasMaxLimitInformed()
        tripStartTS = helper.initTripStartTS()
    }

    /**
     * Only text-to-speech is shut down here; the flags stay as they are until the next
     * onTripStart.
     */
    fun onTripStop() {
        helper.onTripStopped()
    }
}
