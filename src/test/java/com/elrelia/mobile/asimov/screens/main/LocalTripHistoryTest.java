package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;




import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** JOBS 11: dana's trip history with its trip-type and date filters (one login a class: the app's singletons live for the JVM). */
@RunWith(RobolectricTestRunner.class)
public class LocalTripHistoryTest extends AppTest {

    private AppDriver app;

    private void openTripHistory() throws Exception {
        app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("Trip history");
        app.waitUntil(() -> app.texts().contains("27.4 km"), 10000);
        assertTrue(app.texts().contains("27.4 km"));  // yesterday's business trip tops the last seven days
        assertTrue(app.screen() instanceof LocalTripHistoryScreen);
    }

    @Test
    public void filtersByTripTypeAndDate() throws Exception {
        openTripHistory();

        Spinner filter = (Spinner) app.find("tripTypeFilter");
        for (int i = 0; i < filter.getCount(); i++) {
            if ("Private".contentEquals((CharSequence) filter.getItemAtPosition(i))) filter.setSelection(i, false);
        }
        app.waitUntil(() -> app.texts().contains("33.1 km"), 10000);
        assertTrue(app.texts().contains("33.1 km"));
        assertFalse(app.texts().contains("27.4 km"));

        app.click("headerPreviousButton");
        app.waitFor(1500);
        assertFalse(app.texts().contains("Last 7 days"));
        assertTrue(app.texts().contains("33.1 km"));
    }

    /** A finger's tap at a point of a view. */
    private void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }
}
