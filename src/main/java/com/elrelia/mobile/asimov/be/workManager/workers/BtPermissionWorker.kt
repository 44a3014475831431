/*
 * WorkManager job that fetches the InAppNotificationPublisher from the root injector and shows the
 * Bluetooth permission reminder notification. It logs the outcome to file only, and reports
 * success when the publisher is found or failure when it is not.
 */
package com.elrelia.mobile.asimov.be.workManager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG

class BtPermissionWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        const val BT_PERMISSION_WORKER = "BtPermissionWorker"
    }

    override fun doWork(): Result {

        // The lookup can return null, so the result is checked before use.
        val instance = DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)

        if (instance != null) {
            instance.showBtPermissionReminderNotification()

            FeatureLogger.log(
                FeatureLoggerType.BtPermissionWorker,
                this.getTAG(),
                "BtPermission 24 hours timer triggered. Showing in app notification!",
                FeatureLogger.FILE_ONLY
            )

            // Success is returned only after the reminder is shown and logged.
            return Result.success()
        } else {

            FeatureLogger.log(
                FeatureLoggerType.BtPermissionWorker,
                this.getTAG(),
                "Unable to obtain InAppNotificationPublisher class. Returning a Failed attempt.",
                FeatureLogger.FILE_ONLY
            )

        }

        // Reached only when the lookup gave null; Result.failure tells WorkManager not to retry
        // this run.
        return Result.failure()
    }

}
