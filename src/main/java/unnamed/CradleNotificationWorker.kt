package unnamed

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.di.DI

class CradleNotificationWorker(context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    /**
     * Looks up the publisher from the root injector on each run; when the lookup yields null, the
     * safe call skips the reminder and nothing is shown.
     */
    private fun showNotification() {
        val inAppNotificationPublisher =
            DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
        inAppNotificationPublisher?.showCradleReminderNotification()
    }

    override fun doWork(): Result {
        showNotification()
        // Reports success whether or not a notification was shown, so WorkManager does not retry
        // this run.
        return Result.success()
    }
}
