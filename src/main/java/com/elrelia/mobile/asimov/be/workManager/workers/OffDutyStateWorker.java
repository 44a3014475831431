/*
 * Runs as a WorkManager job that shows the off-duty reminder as an in-app notification. When the
 * job fires, doWork looks up InAppNotificationPublisher from the root injector and asks it to show
 * the reminder. It returns failure if no publisher is available, and success otherwise.
 */
package com.elrelia.mobile.asimov.be.workManager.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.di.DI;

public class OffDutyStateWorker extends Worker {

    /**
     * Identifier string for this kind of work, exposed as a public constant.
     */
    public static final String OFF_DUTY_STATE_WORK = "OffDutyStateWork";

    public OffDutyStateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        // The publisher comes from the root injector each time the job runs; the worker keeps no
        // reference to it.
        InAppNotificationPublisher instance = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
        if (instance != null) {
            instance.showOffDutyReminderNotification();
            Logger.log("OffDutyStateWorker", "Off-Duty 24 hours timer triggered. Showing in app notification!", Logger.INFO);
            return Result.success();
        } else {
            Logger.log("OffDutyStateWorker", "Unable to obtain InAppNotificationPublisher class. Returning a Failed attempt.", Logger.ERROR);
            return Result.failure();
        }
    }

}
