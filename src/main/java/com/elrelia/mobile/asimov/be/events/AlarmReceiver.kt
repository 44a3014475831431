/*
 * Runs on each alarm broadcast: if the stored autostart flag is set, it starts the backend service
 * in the foreground, then runs the critical-condition checks and refreshes the FCM token when it
 * is due. On API levels above S, the start happens only while the stored inForeground flag is
 * true. The counter and the token timestamp live in the companion object, so they are shared by
 * every receiver instance for as long as the process lives.
 */
package com.elrelia.mobile.asimov.be.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.elrelia.mobile.asimov.be.Backend
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager
import com.elrelia.mobile.asimov.managers.CriticalConditionsPopupManager
import com.elrelia.mobile.asimov.managers.FcmPushManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import java.util.concurrent.TimeUnit

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        try {
            val autoStartStateChanged = Configurator.get().getBoolean("autostart")
            // This return leaves onReceive entirely, so with autostart off the critical-condition
            // checks and the token refresh below are skipped too.
            if (!autoStartStateChanged) {
                return
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                val appForeground = Configurator.get().getBoolean("inForeground")
                if (appForeground) {
                    Backend.startServiceAsForeground(context)
                    logCounter++
                }
            } else {
                Backend.startServiceAsForeground(context)
                logCounter++
            }
            // logCounter counts only the calls that actually started the service, so the info line
            // is written once every ten starts and the count then goes back to 0.
            if (logCounter == 10) {
                logCounter = 0
                FeatureLogger.log(FeatureLoggerType.FGService, "AlarmReceiver", "Checking Backend fg service in AlarmReceiver", FeatureLogger.INFO)
            }
        } catch (t: Throwable) {
            FeatureLogger.log(FeatureLoggerType.FGService, "AlarmReceiver", "Failed in AlarmReceiver.onReceive with exception isAppForeground: ${Configurator.get().getBoolean(
                    "inForeground")}: ${t.message}", FeatureLogger.ERROR)
        }

        // This runs after both a normal finish and a caught exception in the block above.
        CriticalConditionsDBManager.getInstance().performCriticalConditionsCheckUp()
        CriticalConditionsPopupManager.checkShouldInform()
        // The timestamp starts at 0, so the first alarm in a process always refreshes the token;
        // after that, a refresh needs more than 432,000,000 ms (five days) since the last one.
        if (System.currentTimeMillis() - fcmLastTokenRefreshTS > TimeUnit.DAYS.toMillis(5)) {
            fcmLastTokenRefreshTS = System.currentTimeMillis()
            FcmPushManager.updateFcmToken("Alarm Manager", true)
        }
    }

    companion object {
        private var fcmLastTokenRefreshTS: Long = 0
        private var logCounter = 0
    }
}
