/*
 * Drives CalendarPickerViewB through its adapter's month views. tap builds the view for a month
 * position and clicks the visible cell showing the given day number, and the listener from setUp
 * mirrors selections into selected. The tests cover single selection limited to the init range,
 * range selection across a month boundary and its reset on a third tap, and highlighted dates
 * sorted and marked as one active range.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPickerViewBTest {
    private CalendarPickerViewB picker;
    private final List<Date> selected = new ArrayList<>();

    @Before
    public void setUp() {
        picker = new CalendarPickerViewB(ApplicationProvider.getApplicationContext(), null);
        picker.setOnDateSelectedListener(new CalendarPickerViewB.OnDateSelectedListener() {
            @Override public void onDateSelected(Date date, MonthCellDescriptor cell) { selected.add(date); }
            @Override public void onDateUnselected(Date date) { selected.remove(date); }
        });
    }

    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear resets every field first, so the time of day is zero and two calls for the same
        // day give equal Dates.
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    /** Taps the day cell of the given month (list position) by its day number. */
    private void tap(int monthPosition, int dayOfMonth) {
        ViewGroup month = (ViewGroup) picker.getAdapter().getView(monthPosition, null, picker);
        // Child 1 of a month view is taken as its day grid, and the loop below starts at row 1,
        // leaving the grid's first row out.
        CalendarGridView grid = (CalendarGridView) ((ViewGroup) month).getChildAt(1);
        for (int r = 1; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                // Scans rows top to bottom and clicks the first visible cell whose text equals the
                // number.
                if (row.getVisibility() == View.VISIBLE && String.valueOf(dayOfMonth).contentEquals(cell.getText())) {
                    cell.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no cell " + dayOfMonth);
    }

    @Test
    public void singleModeSelectsOneDayWithinBoundsOnly() {
        picker.init(day(2023, Calendar.MARCH, 10), day(2023, Calendar.MAY, 1))
                .inMode(CalendarPickerViewB.SelectionMode.SINGLE);
        // The March 10 to May 1 range covers March and April, so the adapter has two month
        // positions.
        assertEquals(2, picker.getAdapter().getCount());
        // March 5 lies before the March 10 minimum, so this tap selects nothing.
        tap(0, 5);
        assertTrue(selected.isEmpty());
        tap(0, 12);
        // In SINGLE mode the April 3 tap replaces March 12; selected keeps only April 3, so the
        // listener saw March 12 unselected.
        tap(1, 3);
        assertEquals(Collections.singletonList(day(2023, Calendar.APRIL, 3)), selected);
        assertEquals(selected, picker.getSelectedDates());
    }

    @Test
    public void rangeModeSelectsEveryDayBetweenTwoTaps() {
        picker.init(day(2023, Calendar.MARCH, 1), day(2023, Calendar.MAY, 1))
                .inMode(CalendarPickerViewB.SelectionMode.RANGE);
        tap(0, 30);
        // The second tap closes the range and selects every day in it: March 30, March 31, April 1
        // and April 2.
        tap(1, 2);
        assertEquals(Arrays.asList(day(2023, Calendar.MARCH, 30), day(2023, Calendar.MARCH, 31),
                day(2023, Calendar.APRIL, 1), day(2023, Calendar.APRIL, 2)), picker.getSelectedDates());
        // A third tap starts over and leaves only the tapped day selected.
        tap(0, 20);
        assertEquals(Collections.singletonList(day(2023, Calendar.MARCH, 20)), picker.getSelectedDates());
    }

    @Test
    public void highlightedDatesFormOneActiveRange() {
        picker.init(day(2023, Calendar.MARCH, 1), day(2023, Calendar.APRIL, 1))
                .withHighlightedDates(Arrays.asList(day(2023, Calendar.MARCH, 8), day(2023, Calendar.MARCH, 6), day(2023, Calendar.MARCH, 7)));
        // The dates were passed as 8, 6, 7 and come back in ascending order.
        assertEquals(Arrays.asList(day(2023, Calendar.MARCH, 6), day(2023, Calendar.MARCH, 7), day(2023, Calendar.MARCH, 8)),
                picker.getHighlightedDates());
        List<RangeState> states = new ArrayList<>();
        Calendar march = Calendar.getInstance();
        march.setTime(day(2023, Calendar.MARCH, 1));
        // Only the three highlighted March cells carry a state other than NONE, and their states
        // read first, middle, last.
        for (List<MonthCellDescriptor> week : picker.getMonthCells(march)) {
            for (MonthCellDescriptor cell : week) {
                if (cell.getRangeState() != RangeState.NONE) states.add(cell.getRangeState());
            }
        }
        assertEquals(Arrays.asList(RangeState.FIRST_AS_AN_ACTIVE_RANGE, RangeState.MIDDLE_AS_AN_ACTIVE_RANGE,
                RangeState.LAST_AS_AN_ACTIVE_RANGE), states);
    }
}
