/*
 * Checks that a registered UncaughtExceptionHandler schedules the given restart PendingIntent on
 * the AlarmManager and passes the crash on to the handler that was the default before
 * registration. The test installs a recording default handler, registers the handler under test
 * and calls the new default directly. It restores the original handler afterwards.
 */
package com.elrelia.mobile.asimov.core.error;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UncaughtExceptionHandlerTest {

    @Test
    public void schedulesTheRestartAndHandsTheCrashOn() {
        Context context = ApplicationProvider.getApplicationContext();
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Any PendingIntent serves; FLAG_IMMUTABLE is required when creating PendingIntents on
        // recent Android versions.
        PendingIntent restart = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // A one-element array lets the lambda below record the throwable it receives.
        Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // This is installed before register(), so it is the previous handler that the crash must
        // reach.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        try {
            new UncaughtExceptionHandler(alarm, restart).register();
            RuntimeException crash = new RuntimeException("boom");
            // Invoking the handler directly, rather than throwing, keeps the test thread alive to
            // run the assertions.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn[0]);
            assertNotNull(shadowOf(alarm).getNextScheduledAlarm());
        } finally {
            // Restored in finally so other tests in the same JVM keep the original default
            // handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
