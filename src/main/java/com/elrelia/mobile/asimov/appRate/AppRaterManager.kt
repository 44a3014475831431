/*
 * Decides whether to show a rating popup and shows or dismisses the popups, with all storage,
 * config, clock and dialog work handed to AppRaterManagerHelper. A 10-second timer, started by
 * launchForegroundTimer, runs the show-if-allowed check for the good popup on the main dispatcher.
 * onAppLeftForeground cancels that timer and closes both popups. The evil popup is shown directly
 * by callers. The trip-summary view count feeds the check and is reset by
 * checkResetTripSummarySeenCountNeeded when the month changes.
 */
package com.elrelia.mobile.asimov.appRate

import android.content.Context
import com.elrelia.mobile.asimov.core.lang.TimeUnit
import com.elrelia.mobile.asimov.domain.TripSeverity
import com.elrelia.mobile.asimov.enums.InsightsNotification
import com.elrelia.mobile.asimov.utilities.getTAG
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AppRaterManager(private val helper: AppRaterManagerHelper) {

    /**
     * Job of the pending good-popup countdown, or null before the first launch.
     * launchForegroundTimer sets it and onAppLeftForeground cancels it through the helper.
     */
    private var timerJob: Job? = null

    /**
     * Checks are ordered cheapest first and each failure logs its reason before returning false.
     * Only a positive trend newer than the threshold reaches the count, safety-score and
     * three-month checks.
     */
    private fun isAllowedToShowAppRate(): Boolean {
        with(helper) {
            if (isLoggedIn.not()) {
                log(getTAG(this@AppRaterManager), "AppRating not valid [Not logged in]")
                return false
            }
            if (isParticipating.not()) {
                log(getTAG(this@AppRaterManager), "AppRating not valid [Not participating]")
                return false
            }
            if (isTripActive()) {
                log(getTAG(this@AppRaterManager), "AppRating not valid [Trip active]")
                return false
            }
            // The first recent positive BI trend decides whether the popup may be shown
            bITrends.forEach {
                if (it.type == InsightsNotification.TrendRedEventsPositive.type ||
                    it.type == InsightsNotification.TrendSafetyScorePositive.type ||
                    it.type == InsightsNotification.TrendCategoryPositive.type) {
                    // The timestamp is taken as seconds and scaled to milliseconds for Date. The
                    // 1000L literal keeps the product a Long.
                    val biEventDate = getDateFromTimeStamp(it.unixTimestamp * 1000L)
                    // Strictly newer than now minus the threshold. With a threshold of 7, an
                    // 8-day-old trend is skipped and the loop moves to the next trend.
                    if (biEventDate.after(getCurrentDateMinusDays(biTrendValidThreshold))) {
                        // With a threshold of 3 and a count of 2 this month, the popup is refused.
                        if (tripSummarySeenCountPerMonth < tripSummarySeenThreshold) {
                            log(
                                    getTAG(this@AppRaterManager),
                                    "AppRating not valid [Trip summary screen not seen enough times [seen: $tripSummarySeenCountPerMonth]]"
                            )
                            return false
                        }
                        // The stored trend is an Int, so it is compared against GREEN's intValue.
                        if (lastSafetyScoreTrend != TripSeverity.GREEN.intValue) {
                            log(
                                    getTAG(this@AppRaterManager),
                                    "AppRating not valid [Last safety score is not GREEN [trend: $lastSafetyScoreTrend]]"
                            )
                            return false
                        }
                        // The popup is refused if it was last seen at or after the moment three
                        // months ago. It is allowed only once that moment has strictly passed.
                        if (lastAppRatePopupSeenDate == getCurrentDateMinusMonths(3) ||
                            lastAppRatePopupSeenDate.after(getCurrentDateMinusMonths(3))) {
                            log(
                                    getTAG(this@AppRaterManager),
                                    "AppRating not valid [3 months have not passed yet [last seen: $lastAppRatePopupSeenDate]]"
                            )
                            return false
                        }
                        return true
                    }
                }
            }
            log(
                    getTAG(this@AppRaterManager),
                    "AppRating not valid [BI notifications not valid in last $biTrendValidThreshold days]"
            )
            return false
        }
    }

    /**
     * Inside helper.run, the two-argument call resolves to the helper's showGoodPopup. The old
     * good dialog is dropped first, so the field holds only the new one.
     */
    private fun showGoodPopup(context: Context) = helper.run {
        log(getTAG(this@AppRaterManager), "Showing Good popup")
        dismissGoodDialog()
        showGoodPopup(context, this@AppRaterManager)
    }

    private fun showGoodPopupIfAllowed(context: Context) {
        if (isAllowedToShowAppRate())
            showGoodPopup(context)
    }

    /**
     * Passes the manager's timerJob to the helper, which cancels it only if it is still active.
     * The field itself is left as is.
     */
    private fun shutDownForegroundTimer() = helper.run {
        log(getTAG(this@AppRaterManager), "Shutting down foreground count down")
        shutDownForegroundTimer(timerJob)
    }

    /**
     * The month and year fields are compared, so any change of month resets the count.
     */
    fun checkResetTripSummarySeenCountNeeded() {
        // Both fields are compared. For example, month 5 of one year and month 5 of the next year
        // share a month but differ in year, so the count is reset.
        if (helper.lastTripSummarySeenCalendar.get(Calendar.MONTH) != helper.currentCalendarMonth ||
            helper.lastTripSummarySeenCalendar.get(Calendar.YEAR) != helper.currentDateAsCalendar.get(Calendar.YEAR)) {
            helper.log(getTAG(this@AppRaterManager), "Resetting Trip Summary seen count due to month change")
            helper.resetTripSummarySeenCount()
        } else {
            helper.log(getTAG(this@AppRaterManager), "Not resetting Trip Summary seen count due to month being the same")
        }
    }

    fun dismissEvilDialog() = helper.dismissEvilDialog()

    fun dismissGoodDialog() = helper.dismissGoodDialog()

    fun launchForegroundTimer(context: Context) = helper.run {
        log(
                getTAG(this@AppRaterManager),
                "Launching foreground count down [10 seconds]"
        )
        // After 10 seconds the context is handed to showGoodPopupIfAllowed. The check therefore
        // runs at expiry, not at launch.
        timerJob = launchActionInMillisWithBundle(
                dispatcher = Dispatchers.Main,
                millisToSleep = TimeUnit.SECOND.toMillis(10),
                bundle = context,
                action = ::showGoodPopupIfAllowed
        )
    }

    /**
     * The timer is cancelled first so a pending check cannot open the good popup after the app has
     * left the foreground.
     */
    fun onAppLeftForeground() {
        shutDownForegroundTimer()
        dismissGoodDialog()
        dismissEvilDialog()
    }

    fun persistSafetyScoreTrend(trend: Int) = helper.run {
        log(getTAG(this@AppRaterManager), "Saving safety score trend [$trend]")
        saveSafetyScoreTrend(trend)
    }

    /**
     * Both dialogs are closed before the new one opens, so the evil popup is the only one up. The
     * reason is passed to the evil view.
     */
    fun showEvilPopup(context: Context, reason: Int) = helper.run {
        log(getTAG(this@AppRaterManager), "Showing Evil popup")
        dismissGoodDialog()
        dismissEvilDialog()
        showEvilPopup(context, this@AppRaterManager, reason)
    }

    fun userEnteredAndScrolledTripSummary() = helper.run {
        val tripSummaryLastSeenDate = lastTripSummarySeenCalendar
        val currentDate = currentDateAsCalendar
        // Counts at most one visit per calendar day. A second visit on the same day-of-year and
        // year returns without incrementing.
        if (tripSummaryLastSeenDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR) &&
            tripSummaryLastSeenDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)
        ) {
            return@run
        }
        log(
                getTAG(this@AppRaterManager),
                "User entered and scrolled Trip Summary with lastTripSummarySeenDate [${tripSummaryLastSeenDate.time}] and currentDate [${currentDate.time}]"
        )
        increaseUserEnteredTripSummary()
    }
}
