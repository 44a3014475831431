/*
 * Gives AppRaterManager its data and side effects. It reads Persistence and Configurator values,
 * does date arithmetic on the default Calendar, builds the two AlertDialogs and starts delayed
 * coroutine jobs. Nearly every property is a getter that reads storage or the clock again on each
 * access, so repeated checks see fresh values. Each shown dialog is kept in a field so a later
 * dismiss call can close it. The field is set after show() and cleared before dismissal.
 */
package com.elrelia.mobile.asimov.appRate

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.appRate.ui.EvilAppRateView
import com.elrelia.mobile.asimov.appRate.ui.GoodAppRateView
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.entities.NotificationEntity
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.launchInMillisWithBundle
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AppRaterManagerHelper {
    /**
     * Last good dialog shown, or null once dismissed or never shown.
     */
    private var goodDialog: Dialog? = null
    private var evilDialog: Dialog? = null
    private val persistence: Persistence = Persistence.get()
    private val configurator: Configurator = Configurator.get()

    fun dismissEvilDialog() {
        val dialog = evilDialog
        evilDialog = null // first: dismissing detaches the popup's view, whose detach asks for this dismiss again
        dialog?.let { it.dismissIfShown() }
    }

    fun dismissGoodDialog() {
        val dialog = goodDialog
        goodDialog = null // first: dismissing detaches the popup's view, whose detach asks for this dismiss again
        dialog?.let { it.dismissIfShown() }
    }

    /**
     * Re-queried on every access. A single pass over it in the manager reads the notifications
     * once per check.
     */
    val bITrends: List<NotificationEntity>
        get() = NotificationEntity.getAllNotificationsUnManaged()

    val biTrendValidThreshold: Int
        get() = configurator.getInteger("appRatingBiTrendThreshold")

    /**
     * Calendar.MONTH is zero-based. It matches the lastTripSummarySeenCalendar month it is
     * compared with, since both come from Calendar.get.
     */
    inline val currentCalendarMonth
        get() = Calendar.getInstance().get(Calendar.MONTH)

    inline val currentDate: Date
        get() = Date(System.currentTimeMillis())

    inline val currentDateAsCalendar: Calendar
        get() = Calendar.getInstance()

    /**
     * Calendar.add rolls across month and year boundaries and keeps the time of day. Subtracting 7
     * days gives the same clock time a week earlier.
     */
    fun getCurrentDateMinusDays(days: Int): Date {
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.DATE, -days)
        return currentDate.time
    }

    /**
     * Calendar.add clamps the day of month. Three months back from a 31st lands on the last day of
     * a shorter month when needed.
     */
    fun getCurrentDateMinusMonths(months: Int): Date {
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.MONTH, -months)
        return currentDate.time
    }

    fun getDateFromTimeStamp(timeStamp: Long): Date = Date(timeStamp)

    val lastAppRatePopupSeenDate: Date
        get() = Date(persistence.appRatingLastSeenPopupTimeStamp)

    val lastPositiveBIDateTime: Date
        get() = Date(persistence.appRatingLastPositiveBITimeStamp)

    val lastSafetyScoreTrend
        get() = persistence.appRatingLastSafetyScoreTrend

    /**
     * A new Calendar in the default time zone, set to the stored trip-summary millisecond
     * timestamp, so day, month and year fields can be read from it.
     */
    val lastTripSummarySeenCalendar: Calendar
        get() {
            val tripSummaryLastSeenDate =
                persistence.tripSummaryLastSeenTimeStamp
            return Calendar.getInstance().apply {
                time = Date(tripSummaryLastSeenDate)
            }
        }

    val lastTripSummarySeenDate
        get() = Date(persistence.tripSummaryLastSeenTimeStamp)

    val tripSummarySeenCountPerMonth: Int
        get() = persistence.appRatingTripSummarySeenCountPerMonth

    val tripSummarySeenThreshold: Int
        get() = configurator.getInteger("appRatingTripSummarySeenThreshold")

    fun increaseUserEnteredTripSummary() = persistence.increaseUserEnteredTripSummary()

    val isLoggedIn: Boolean
        get() = configurator.getBoolean("registered")

    val isParticipating: Boolean
        get() = configurator.getBoolean("appRatingParticipating")

    /**
     * False when the injector returns no Trip instance.
     */
    fun isTripActive() = DI.getRootInjector().getInstance(Trip::class.java)?.isActive ?: false

    /**
     * Each call builds a new CoroutineScope on the given dispatcher, so the returned Job is the
     * only handle for cancelling the delayed action.
     */
    fun <T> launchActionInMillisWithBundle(
        dispatcher: CoroutineContext,
        millisToSleep: Long,
        bundle: T,
        action: (T) -> Unit
    ): Job = launchInMillisWithBundle(CoroutineScope(dispatcher), millisToSleep, bundle, action)

    fun log(tag: String, msg: String, level: Int = 0) = msg.doFeatureLog(FeatureLoggerType.AppRate, tag, level)

    fun resetTripSummarySeenCount() = persistence.resetAppRatingTripSummarySeenCount()

    fun saveSafetyScoreTrend(trend: Int) {
        persistence.saveAppRatingSafetyScoreTrend(trend)
    }

    fun showEvilPopup(context: Context?, appRaterManager: AppRaterManager, reason: Int) {
        // With a null context nothing is shown and evilDialog keeps its previous value.
        if (context != null) {
            val dialog = AlertDialog.Builder(context)
                .setView(EvilAppRateView(context, null, appRaterManager, reason))
                .setCancelable(false)
                .create()
                .apply {
                    window!!.attributes.windowAnimations = R.style.dialog_animation
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    show()
                }
            // Stored only after show(), so dismissEvilDialog can find and close it.
            evilDialog = dialog
        }
    }

    fun showGoodPopup(context: Context?, appRaterManager: AppRaterManager) {
        if (context != null) {
            val dialog = AlertDialog.Builder(context)
                .setView(GoodAppRateView(context, null, appRaterManager))
                .setCancelable(false)
                .create()
                .apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window!!.attributes.windowAnimations = R.style.dialog_animation
                    show()
                }
            // Stored only after show(), so dismissGoodDialog can find and close it.
            goodDialog = dialog
        }
    }

    /**
     * A null, completed or already-cancelled job is left untouched.
     */
    fun shutDownForegroundTimer(timerJob: Job?) {
        if (timerJob != null && timerJob.isActive) {
            timerJob.cancel()
        }
    }
}
