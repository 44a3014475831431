/*
 * Checks that FancyShowCaseQueue shows its views one at a time. show() displays the first. A click
 * dismisses the current view and, once the main looper has run, the next one appears. The complete
 * listener fires after the last view is dismissed. cancel(true) hides the current view, drops the
 * waiting ones and leaves no current view.
 */
package com.elrelia.mobile.asimov.ftue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FancyShowCaseQueueTest {

    @Test
    public void showsOneAfterAnotherUntilComplete() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first view has a focus circle and the second has none, so both kinds of views pass
        // through the queue.
        FancyShowCaseView first = new FancyShowCaseView.Builder(activity).focusCircleAtPosition(10, 10, 5).build();
        FancyShowCaseView second = new FancyShowCaseView.Builder(activity).build();
        boolean[] completed = {false};
        FancyShowCaseQueue queue = new FancyShowCaseQueue().add(first).add(second);
        queue.setCompleteListener(() -> completed[0] = true);

        queue.show();
        assertSame(first, queue.getCurrent());
        assertTrue(first.isShowCaseCurrentlyVisible());
        assertFalse(second.isShowCaseCurrentlyVisible());
        // The count includes the view being shown: 2 while the first is up, 0 once the queue
        // completes.
        assertEquals(2, queue.getRemainingShowCasesAmount());

        first.performClick();
        // Dismissal and the next show finish only after tasks posted to the main looper run, so
        // the looper is idled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // A null parent shows the dismissed view was removed from the activity's view hierarchy.
        assertNull(first.getParent());
        assertSame(second, queue.getCurrent());
        assertTrue(second.isShowCaseCurrentlyVisible());

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(completed[0]);
        assertEquals(0, queue.getRemainingShowCasesAmount());
    }

    @Test
    public void cancelDropsTheWaitingOnesAndHidesTheCurrent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FancyShowCaseView first = new FancyShowCaseView.Builder(activity).build();
        FancyShowCaseView second = new FancyShowCaseView.Builder(activity).build();
        FancyShowCaseQueue queue = new FancyShowCaseQueue().add(first).add(second);
        queue.show();
        queue.cancel(true);
        // The main looper is idled so that hiding the current view completes before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowCaseCurrentlyVisible());
        assertFalse(second.isShowCaseCurrentlyVisible());
        assertNull(queue.getCurrent());
    }
}
