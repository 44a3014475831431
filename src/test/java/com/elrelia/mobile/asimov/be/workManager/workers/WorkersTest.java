package com.elrelia.mobile.asimov.be.workManager.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The app's workers, scheduled by the app, run under WorkManager's test driver and do their work. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest extends AppTest {

    @Test
    public void theScheduledWorkersRunAndDoTheirWork() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        StubServer.state().addAddon("default", 19, "Mobile edition");
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the cradle reminder is armed when the main screen finds the phone not calibrated (feature flag on)
        Configurator.get().updateConfigurationAndSyncToDBNow("isCradleCalibrationEnabled", true);
        Configurator.get().updateConfigurationAndSyncToDBNow("cradleNotificationReminderEnabled", true);
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        InAppNotificationPublisher publisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
        for (int i = 0; i < 200 && !publisher.isStarted(); i++) app.waitFor(100); // the Backend starts it on its own thread
        // the off-duty reminder is armed when the driver goes off duty
        app.click("offDutyBtn");
        // the Bluetooth-permission reminder, as ready-to-drive arms it for a beacon user without the permission
        Dal.getInstance().init24HTimerForBTPermissionsRequired();
        // a second beacon scan within the scan interval is put off to a worker
        WakeOnBeaconDetectionManager.getInstance().startScan();
        WakeOnBeaconDetectionManager.getInstance().stopScan(false);
        WakeOnBeaconDetectionManager.getInstance().startScan();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        run(context, "OffDutyStateWork");
        run(context, "BtPermissionWorker");
        run(context, "CradleNotificationWorker");
        assertEquals(WorkInfo.State.SUCCEEDED, run(context, "WakeOnBeaconDetectionWork"));
        app.idle();
        for (int id : new int[]{InAppNotificationPublisher.OFF_DUTY_REMINDER_NOTIFICATION_ID,
                InAppNotificationPublisher.BT_PERMISSION_REMINDER_NOTIFICATION_ID, InAppNotificationPublisher.CRADLE_REMINDER_NOTIFICATION_ID}) {
            assertNotNull("notification " + id, shadowOf(notifications).getNotification(id));
        }
    }

    /** Lets the pending work with this tag come due: the test WorkManager runs it at once, on this thread. */
    private static WorkInfo.State run(Context context, String tag) throws Exception {
        WorkManager work = WorkManager.getInstance(context);
        WorkInfo info = work.getWorkInfosByTag(tag).get().stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).findFirst().get();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        driver.setInitialDelayMet(info.getId());
        if (info.getPeriodicityInfo() != null) driver.setPeriodDelayMet(info.getId());
        return work.getWorkInfoById(info.getId()).get().getState();
    }
}
