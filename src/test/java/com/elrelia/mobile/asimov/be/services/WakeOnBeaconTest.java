/*
 * Runs the wake-on-beacon flow end to end. A beacon-fleet phone logs in and reaches
 * ReadyToDriveState, and its activity is paused and stopped. The fake clock then advances a minute
 * at a time, for at most five minutes, until the life-cycle machine reaches SleepState. The car's
 * beacon is then heard repeatedly until the machine is back in ReadyToDriveState. The test
 * WorkManager is initialised before launch so that any work the app enqueues runs against it.
 */
package com.elrelia.mobile.asimov.be.services;

import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.hear;
import static com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest.beaconFleetPhone;
import static com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest.carsBeacon;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elrelia.mobile.asimov.core.di.DI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import start.AppDriver;
import start.AppTest;

/** Wake on beacon from the start: a beacon fleet's driver leaves the app, it falls asleep, and the car's beacon wakes it. */
@RunWith(RobolectricTestRunner.class)
public class WakeOnBeaconTest extends AppTest {

    @Test
    public void theCarsBeaconWakesTheSleepingApp() throws Exception {
        BluetoothAdapter adapter = beaconFleetPhone();
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        AppDriver app = new AppDriver().launch().logIn("lior", "Drive789!");
        LifecycleService lifecycle = DI.getRootInjector().getInstance(LifecycleService.class);
        // Uses LifecycleServiceTest's polling helper, which waits up to about 20 s.
        LifecycleServiceTest.expect(app, lifecycle, "ReadyToDriveState");

        // the driver leaves the app: a couple of minutes later it sleeps
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Activity screen = app.activity();
        // Pause and then stop, in the order Android uses when an activity goes to the background.
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        // Each pass moves the clock on by one minute, then allows 5 s of real time for the state
        // change. The loop stops early once the machine sleeps; after five minutes without sleep,
        // the assertion below fails.
        for (int minute = 0; minute < 5 && !"SleepState".equals(lifecycle.currentLifeCycleState.getStateName()); minute++) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            app.waitUntil(() -> "SleepState".equals(lifecycle.currentLifeCycleState.getStateName()), 5000);
        }
        assertEquals("SleepState", lifecycle.currentLifeCycleState.getStateName());

        // the driver gets into the car: its beacon advertises until the app wakes
        ScanResult beacon = carsBeacon();
        // The beacon is heard on every poll because hear reaches only scans registered at that
        // moment, and the sleeping app's scan may not be running yet.
        app.waitUntil(() -> {
            hear(adapter, beacon);
            return "ReadyToDriveState".equals(lifecycle.currentLifeCycleState.getStateName());
        }, 20000);
        assertEquals("ReadyToDriveState", lifecycle.currentLifeCycleState.getStateName());
    }
}
