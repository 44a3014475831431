package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.be.Backend;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.stream.Collectors;

import start.AppDriver;
import start.AppTest;

/**
 * Activity recognition waking the app: the system has stopped the app's foreground
 * service (Backend); the driver drives off, the activity recognition (Play services stand-in) reports in
 * vehicle to the app's service, which hands it on to the activity monitor, and that starts the
 * foreground service again.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMonitorTest extends AppTest {

    @Test
    public void drivingOffWakesTheStoppedApp() throws Exception {
        Application phone = ApplicationProvider.getApplicationContext();
        shadowOf(phone).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        AppDriver app = new AppDriver().launch();
        // the driver's remote properties (Firebase database stand-in) take the activity detector out of its debug mode
        FirebaseDatabase.getInstance().getReference().child("configuration").child("u-103").child("debugActivityDetector").setValue(false);
        app.logIn("lior", "Drive789!");
        app.waitUntil(() -> ActivityMonitor.getInstance().isConnected() && Backend.isServiceRunning(phone), 20000);
        File drive = new File("src/test/resources/drives/landmark-approach.txt");
        app.feed(drive, 0, 1500);
        assertFalse("standing still", ActivityMonitor.getInstance().isInVehicle());

        ActivityManager system = (ActivityManager) phone.getSystemService(Application.ACTIVITY_SERVICE);
        shadowOf(system).setServices(system.getRunningServices(Integer.MAX_VALUE).stream()
                .filter(s -> !s.service.getClassName().equals(Backend.class.getName())).collect(Collectors.toList()));
        assertFalse(Backend.isServiceRunning(phone));

        app.feed(drive, 1500, 6000);
        app.waitUntil(() -> Backend.isServiceRunning(phone), 10000);
        assertTrue("in a vehicle", ActivityMonitor.getInstance().isInVehicle());
        assertTrue("the app's foreground service runs again", Backend.isServiceRunning(phone));
    }
}
