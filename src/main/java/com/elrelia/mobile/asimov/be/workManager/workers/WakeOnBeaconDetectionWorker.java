/*
 * Runs as a WorkManager job that restarts beacon scanning. Each run logs through FeatureLogger and
 * then hands off to the WakeOnBeaconDetectionManager singleton's startScan.
 */
package com.elrelia.mobile.asimov.be.workManager.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;

public class WakeOnBeaconDetectionWorker extends Worker {

    public static final String WAKE_ON_BEACON_DETECTION_WORK = "WakeOnBeaconDetectionWork";

    public WakeOnBeaconDetectionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, "WakeOnBeaconDetectionWorker", "Worker triggered. Calling " +
                "startScan() in WakeOnBeaconDetectionManager", 0);
        // The scan runs in the manager, so the job reports success as soon as startScan returns.
        // If startScan throws, the exception leaves doWork and WorkManager counts the run as
        // failed.
        WakeOnBeaconDetectionManager.getInstance().startScan();
        return Result.success();
    }

}
