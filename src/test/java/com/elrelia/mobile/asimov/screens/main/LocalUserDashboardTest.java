/*
 * Checks that the new-UI driver dashboard shows the score for the last seven days after login. It
 * then opens the date picker, taps a day sixteen days back, applies the choice, and expects that
 * week's score and a header naming the picked month. The pickDay helper finds the day by walking
 * the picker adapter's month views: first by matching the month title, then by scanning the grid
 * rows for the day's number.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker.CalendarPickerViewB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The driver dashboard of the new UI, with a date range, on figures the server replacement computes. */
@RunWith(RobolectricTestRunner.class)
public class LocalUserDashboardTest extends AppTest {

    private AppDriver app;

    /** Taps a day in the dashboard's calendar picker, as the user picks a week. */
    private static void pickDay(AppDriver app, Calendar day) {
        // The calendar view sits inside the calendarPicker container under the id R.id.calendar.
        CalendarPickerViewB picker = app.find("calendarPicker").findViewById(R.id.calendar);
        // The title is the full month name and four-digit year in the default locale, which must
        // match the text the picker renders.
        String title = new SimpleDateFormat("MMMM yyyy").format(day.getTime());
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build each month's view fresh, so its
            // children can be read directly.
            ViewGroup month = (ViewGroup) picker.getAdapter().getView(i, null, picker);
            // Child 0 of a month view is its title, so the scan skips months whose title differs.
            if (!title.contentEquals(((TextView) month.getChildAt(0)).getText())) continue;
            ViewGroup grid = (ViewGroup) month.getChildAt(1);
            // The grid's first row is skipped and only the rows after it are scanned for the day
            // number.
            for (int r = 1; r < grid.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) grid.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    TextView cell = (TextView) row.getChildAt(c);
                    // The first cell in the matched month whose text equals the day of month gets
                    // the click, and then the helper returns.
                    if (String.valueOf(day.get(Calendar.DAY_OF_MONTH)).contentEquals(cell.getText())) {
                        cell.performClick();
                        return;
                    }
                }
            }
        }
        // This is reached when no month title matched or no cell in that month held the day
        // number.
        throw new AssertionError("no day " + day.getTime());
    }

    @Test
    public void newUiShowsTheScoreOfThePickedWeek() throws Exception {
        app = new AppDriver().launch().logIn("dana", "Drive123!");
        // the last seven days: dana's three trips with two events score 95
        assertEquals("Last 7 days", ((TextView) app.find("last_seven_days_tv")).getText().toString());
        app.waitUntil(() -> app.texts().contains("95"), 10000);
        assertTrue(app.texts().contains("95"));

        app.click("last_seven_days_tv");
        app.waitFor(500);
        Calendar day = Calendar.getInstance();
        // For example, on the 20th this goes back to the 4th, and on the 10th it wraps into the
        // previous month, which pickDay finds by that month's title.
        day.add(Calendar.DAY_OF_MONTH, -16);  // the week of her one trip with no event
        pickDay(app, day);
        app.click("applyButton");
        app.waitUntil(() -> app.texts().contains("100"), 10000);
        assertTrue(app.texts().contains("100"));
        // After apply, the header no longer says Last 7 days but a range naming the picked day's
        // month.
        assertTrue(((TextView) app.find("last_seven_days_tv")).getText().toString().contains(new SimpleDateFormat("MMMM").format(day.getTime())));
    }
}
