package com.elrelia.mobile.asimov.be.services;

import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.hear;
import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.iBeacon;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elrelia.mobile.asimov.core.di.DI;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/** JOBS 33, wake on beacon from the start: a beacon fleet's driver leaves the app, it falls asleep, and the car's beacon wakes it. */
@RunWith(RobolectricTestRunner.class)
public class WakeOnBeaconJobTest extends AppTest {

    @Test
    public void theCarsBeaconWakesTheSleepingApp() throws Exception {
        JsonObject beacons = new JsonObject();
        beacons.addProperty("id", 58);
        beacons.addProperty("name", "Mobile edition with beacon");
        StubServer.state().seed.addons.getAsJsonObject("5").getAsJsonArray("addons").add(beacons);
        Application phone = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(phone);
        BluetoothAdapter adapter = ((BluetoothManager) phone.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(phone).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppDriver app = new AppDriver().launch().logIn("lior", "Drive789!");
        LifecycleService lifecycle = DI.getRootInjector().getInstance(LifecycleService.class);
        expect(app, lifecycle, "ReadyToDriveState");

        // the driver leaves the app: two minutes later it sleeps
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Activity screen = app.activity();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        expect(app, lifecycle, "SleepState");

        // the driver gets into the car: its beacon advertises until the app wakes
        ServerState.Vehicle car = StubServer.state().seed.vehicles.stream().filter(v -> v.id == 13).findFirst().orElseThrow();
        app.waitUntil(() -> {
            hear(adapter, iBeacon("00:11:22:33:44:55", car.beacon.uuid, car.beacon.major, car.beacon.minor));
            return "ReadyToDriveState".equals(lifecycle.currentLifeCycleState.getStateName());
        }, 20000);
        assertEquals("ReadyToDriveState", lifecycle.currentLifeCycleState.getStateName());
    }

    private static void expect(AppDriver app, LifecycleService lifecycle, String state) throws InterruptedException {
        app.waitUntil(() -> state.equals(lifecycle.currentLifeCycleState.getStateName()), 20000);
        assertEquals(state, lifecycle.currentLifeCycleState.getStateName());
    }
}
