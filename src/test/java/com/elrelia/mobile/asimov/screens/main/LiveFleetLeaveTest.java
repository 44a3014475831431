/*
 * Counts the JVM's threads named GRRunningTimer before and after a visit to the live fleet screen,
 * and requires the count to return to its starting value.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/** The fleet manager maya opens the live fleet and goes back (one login a class, as in LiveFleetScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class LiveFleetLeaveTest extends AppTest {

    /**
     * This takes a fresh snapshot of every live thread on each call and counts those with that
     * exact name.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("GRRunningTimer")).count();
    }

    @Test
    public void leavingTheLiveFleetEndsTheThreadsOfItsRefreshTimer() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        app.waitFor(2000);
        // The baseline is taken after login settles, so any timer threads left from login are not
        // counted against the screen.
        long before = timerThreads();
        app.click("live_map_btn");
        app.waitFor(4000);
        assertTrue(app.screen() instanceof LiveFleetScreen);
        app.back();
        app.waitFor(2000);
        assertEquals(before, timerThreads());
    }
}
