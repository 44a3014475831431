package com.elrelia.mobile.asimov.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.Backend;

import java.util.concurrent.TimeUnit;

/**
 * A periodic job, scheduled when the lifecycle falls asleep, that wakes the app in the background
 * and brings the backend foreground service back if the system has stopped it.
 */
public class BackgroundWakeService extends JobService {

    private static final String TAG = "BackgroundWakeService";
    static final int JOB_ID = 3301;

    /**
     * Scheduling again replaces the pending job, so each entry into sleep restarts the period.
     */
    public static void scheduleJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, BackgroundWakeService.class))
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .setPersisted(true)
                .build();
        int result = jobScheduler.schedule(jobInfo);
        Logger.log(TAG, "Background wake job scheduled: " + (result == JobScheduler.RESULT_SUCCESS), Logger.INFO);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.log(TAG, "Background wake job started", Logger.INFO);
        Backend.startServiceAsForeground(getApplicationContext());
        // The work is done on this call, so nothing is left running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
