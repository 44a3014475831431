package com.elrelia.mobile.asimov.be.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.services.BackgroundWakeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The life-cycle state machine moves between boot, ready to drive, active trip and sleep on the events that drive it. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleServiceTest extends AppTest {

    @Test
    public void movesBetweenItsStatesOnTheEventsThatDriveThem() throws Exception {
        StubServer.state().addAddon("default", 19, "Mobile edition");
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        LifecycleService lifecycle = DI.getRootInjector().getInstance(LifecycleService.class);
        expect(app, lifecycle, "ReadyToDriveState"); // out of boot: a registered driver on duty, with the mobile edition

        app.click("offDutyBtn");
        expect(app, lifecycle, "BootState");
        app.click("onDutyBtn");
        expect(app, lifecycle, "ReadyToDriveState");

        LifecycleService.sendMessage(LifecycleService.TRIP_STARTED, 0); // as Trip does on a trip's start and end
        expect(app, lifecycle, "ActiveTripState");
        LifecycleService.sendMessage(LifecycleService.TRIP_ENDED, 0);
        expect(app, lifecycle, "ReadyToDriveState");

        // the driver leaves the app: a minute after the trip the machine goes to sleep, with a job to wake it
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Activity screen = app.activity();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        expect(app, lifecycle, "SleepState");
        JobScheduler jobs = (JobScheduler) screen.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(jobs.getAllPendingJobs().stream().anyMatch(job -> job.getService().getClassName().equals(BackgroundWakeService.class.getName())));

        // and comes back to it
        instrumentation.callActivityOnRestart(screen);
        instrumentation.callActivityOnStart(screen);
        instrumentation.callActivityOnResume(screen);
        expect(app, lifecycle, "ReadyToDriveState");
    }

    static void expect(AppDriver app, LifecycleService lifecycle, String state) throws InterruptedException {
        for (int i = 0; i < 200 && !state.equals(lifecycle.currentLifeCycleState.getStateName()); i++) app.waitFor(100);
        assertEquals(state, lifecycle.currentLifeCycleState.getStateName());
    }
}

