/*
 * init fills the list of months, clears selection and highlight, and returns a FluentInitializer
 * whose calls set the mode and the selected, highlighted and deactivated dates. Each change calls
 * notifyDataSetChanged, so MonthAdapter rebinds the visible MonthViews with cells that
 * getMonthCells builds fresh from the shared sets, bounds and mode. A tap comes back from
 * MonthView to onCellClicked, which edits selectedDates by mode, redraws and tells the
 * OnDateSelectedListener. Dates are kept at midnight, so set lookups match by day.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.elrelia.mobile.asimov.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * A scrolling list of months between a minimum date (inclusive) and a maximum date (exclusive)
 * in which days are selected (one, several or a range, by the selection mode) and highlighted.
 * Highlighted dates are shown as a range; deactivated days of the current month can't be picked.
 */
public class CalendarPickerViewB extends ListView {

    public enum SelectionMode {
        SINGLE,
        MULTIPLE,
        RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date, MonthCellDescriptor cell);

        void onDateUnselected(Date date);
    }

    private final Locale locale = Locale.getDefault();
    private final List<Calendar> months = new ArrayList<>();
    /**
     * Sorted, so first() and last() are the two ends of a range. It holds the midnight dates taken
     * from the cells.
     */
    private final TreeSet<Date> selectedDates = new TreeSet<>();
    private final TreeSet<Date> highlightedDates = new TreeSet<>();
    /**
     * Day-of-month numbers; getMonthCells applies them only to the month of today's date.
     */
    private final Set<Integer> deactivatedDaysOfCurrentMonth = new HashSet<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private Date minDate;
    private Date maxDate;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * One flag for all highlighted dates, set by the latest highlightDates call.
     */
    private boolean highlightAsActiveRange;
    private OnDateSelectedListener dateListener;

    public CalendarPickerViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /**
     * Shows the months from minDate's month to the month of the day before maxDate and clears any
     * selection and highlight.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // A null date, or a minDate not strictly before maxDate, is rejected with
        // IllegalArgumentException.
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + " " + maxDate);
        }
        // minDate moves to midnight so its whole day can be picked. maxDate stays as given and is
        // exclusive, since a cell is selectable only when its midnight is before it.
        this.minDate = midnight(minDate);
        this.maxDate = maxDate;
        selectedDates.clear();
        highlightedDates.clear();
        // The deactivated days, the selection mode and the highlight flag are left as they were.
        months.clear();
        Calendar month = Calendar.getInstance(locale);
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance(locale);
        // One millisecond before maxDate finds the last month. With minDate 15 January and maxDate
        // 1 March 00:00 this lands on the last day of February, so the list holds January and
        // February only.
        last.setTime(new Date(maxDate.getTime() - 1));
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /**
     * An inner class, so each call acts on the picker whose init returned it, and every call
     * redraws.
     */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            for (Date date : dates) {
                // Added to whatever is already selected; init has cleared the set beforehand.
                selectedDates.add(midnight(date));
            }
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            // Always shown as an active range.
            highlightDates(dates, true);
            return this;
        }

        public FluentInitializer withDeactivateDates(Collection<String> daysOfCurrentMonth) {
            deactivateDates(daysOfCurrentMonth);
            return this;
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    /**
     * Days of the current month, given as day numbers ("28", "29" …), that can no longer be picked.
     */
    public void deactivateDates(Collection<String> daysOfCurrentMonth) {
        // Replaces the previous days rather than adding to them.
        deactivatedDaysOfCurrentMonth.clear();
        for (String day : daysOfCurrentMonth) {
            // A value that is not a whole number after trimming throws NumberFormatException,
            // leaving the set partly filled.
            deactivatedDaysOfCurrentMonth.add(Integer.parseInt(day.trim()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Highlights the dates; asActiveRange shows them as one range (first, middle, last).
     */
    public void highlightDates(Collection<Date> dates, boolean asActiveRange) {
        highlightAsActiveRange = asActiveRange;
        // Adds to the dates already highlighted; only clearHighlightedDates empties them.
        for (Date date : dates) {
            highlightedDates.add(midnight(date));
        }
        adapter.notifyDataSetChanged();
    }

    public void clearHighlightedDates() {
        highlightedDates.clear();
        adapter.notifyDataSetChanged();
    }

    public void clearSelectedDates() {
        selectedDates.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The highlighted dates at midnight, earliest first.
     */
    public List<Date> getHighlightedDates() {
        return new ArrayList<>(highlightedDates);
    }

    /**
     * The selected dates at midnight, earliest first. In range mode every day of the range.
     */
    public List<Date> getSelectedDates() {
        // With exactly two dates in range mode, every day between them is returned, both ends
        // included: 3 and 6 of a month give 3, 4, 5 and 6. With one date, only that date comes
        // back.
        if (selectionMode == SelectionMode.RANGE && selectedDates.size() == 2) {
            List<Date> range = new ArrayList<>();
            Calendar day = Calendar.getInstance(locale);
            day.setTime(selectedDates.first());
            while (!day.getTime().after(selectedDates.last())) {
                range.add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return range;
        }
        return new ArrayList<>(selectedDates);
    }

    public void scrollToDate(Date date) {
        Calendar target = Calendar.getInstance(locale);
        target.setTime(date);
        // Only months in the shown range match; a date outside it leaves the scroll unchanged.
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == target.get(Calendar.YEAR) && month.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
                setSelection(i);
                return;
            }
        }
    }

    /**
     * A tap on a day: days that can't be picked are ignored; otherwise the selection changes by
     * the mode and the listener hears of it.
     */
    boolean onCellClicked(MonthCellDescriptor cell) {
        // Rejects days outside minDate to maxDate, days of other months and deactivated days.
        if (!cell.isSelectable()) {
            return false;
        }
        Date date = cell.getDate();
        switch (selectionMode) {
            case SINGLE:
                // The listener hears of the old dates' unselection before the new date's
                // selection.
                clearSelectionQuietly();
                selectedDates.add(date);
                break;
            case MULTIPLE:
                // A second tap on a selected date removes it and reports only onDateUnselected.
                if (selectedDates.remove(date)) {
                    adapter.notifyDataSetChanged();
                    if (dateListener != null) dateListener.onDateUnselected(date);
                    return true;
                }
                selectedDates.add(date);
                break;
            case RANGE:
                // A tap starts a new range unless exactly one date is selected and the tap is not
                // before it. Traced: tap 10 gives {10}; tap 14 gives {10, 14}; tap 12 then clears
                // to {12}; tap 8 clears again, to {8}. Tapping the start again keeps one date,
                // since the set holds no duplicates.
                if (selectedDates.size() != 1 || date.before(selectedDates.first())) {
                    clearSelectionQuietly();
                }
                selectedDates.add(date);
                break;
        }
        adapter.notifyDataSetChanged();
        if (dateListener != null) dateListener.onDateSelected(date, cell);
        return true;
    }

    /**
     * Copies the set before clearing so that each previously selected date, earliest first, is
     * reported as unselected. The caller asks for the redraw.
     */
    private void clearSelectionQuietly() {
        List<Date> previous = new ArrayList<>(selectedDates);
        selectedDates.clear();
        if (dateListener != null) {
            for (Date date : previous) dateListener.onDateUnselected(date);
        }
    }

    /**
     * The weeks of a month, each seven cells from the locale's first weekday, described as shown.
     */
    List<List<MonthCellDescriptor>> getMonthCells(Calendar month) {
        Calendar today = Calendar.getInstance(locale);
        Calendar cal = (Calendar) month.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Counts the days from the month's first day back to the locale's first weekday. A first
        // falling on a Wednesday with weeks starting Sunday gives (4 - 1 + 7) % 7 = 3, so the grid
        // opens on the Sunday three days earlier; with weeks starting Monday it gives 2.
        int offset = (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -offset);
        // A drawn range exists only in range mode with both ends chosen.
        Date rangeStart = selectionMode == SelectionMode.RANGE && selectedDates.size() == 2 ? selectedDates.first() : null;
        Date rangeEnd = rangeStart != null ? selectedDates.last() : null;
        List<List<MonthCellDescriptor>> weeks = new ArrayList<>();
        // The first week is always built, even though cal starts in the month before. Further
        // weeks follow while the next week's first day is still in the month, giving four to six
        // weeks.
        while (weeks.isEmpty() || (cal.get(Calendar.MONTH) == month.get(Calendar.MONTH) && cal.get(Calendar.YEAR) == month.get(Calendar.YEAR))) {
            List<MonthCellDescriptor> week = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                Date date = midnight(cal.getTime());
                boolean currentMonth = cal.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                boolean isToday = sameDay(cal, today);
                // Cells of neighbouring months are never selectable; days of the month must fall
                // on or after minDate and before maxDate.
                boolean selectable = currentMonth && !date.before(minDate) && date.before(maxDate);
                MonthCellDescriptor cell = new MonthCellDescriptor(date, currentMonth, selectable, isToday, cal.get(Calendar.DAY_OF_MONTH));
                // Deactivation applies only when the shown month is the month of today.
                cell.isDeactivated = currentMonth && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                        && cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && deactivatedDaysOfCurrentMonth.contains(cal.get(Calendar.DAY_OF_MONTH));
                cell.isSelected = selectedDates.contains(date);
                cell.isHighlighted = highlightedDates.contains(date);
                cell.rangeState = rangeStateOf(date, rangeStart, rangeEnd);
                week.add(cell);
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.add(week);
        }
        return weeks;
    }

    private RangeState rangeStateOf(Date date, Date rangeStart, Date rangeEnd) {
        // A selected range takes precedence over highlight positions.
        if (rangeStart != null && !date.before(rangeStart) && !date.after(rangeEnd)) {
            return date.equals(rangeStart) ? RangeState.FIRST : date.equals(rangeEnd) ? RangeState.LAST : RangeState.MIDDLE;
        }
        // For dates highlighted as a range, a day's place comes from its neighbours. Highlighting
        // 5, 6 and 7 gives first, middle and last, and a lone highlighted day counts as first.
        if (highlightAsActiveRange && highlightedDates.contains(date)) {
            Date previous = addDays(date, -1);
            Date next = addDays(date, 1);
            if (!highlightedDates.contains(previous)) return RangeState.FIRST_AS_AN_ACTIVE_RANGE;
            if (!highlightedDates.contains(next)) return RangeState.LAST_AS_AN_ACTIVE_RANGE;
            return RangeState.MIDDLE_AS_AN_ACTIVE_RANGE;
        }
        return RangeState.NONE;
    }

    private Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares year and day of year, so the time of day is ignored.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private Date midnight(Date date) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private class MonthAdapter extends BaseAdapter {
        private final SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", locale);

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MonthView is rebound in full, so no cell state carries over from the
            // month it showed before.
            MonthView monthView = (MonthView) convertView;
            if (monthView == null) {
                monthView = (MonthView) LayoutInflater.from(getContext()).inflate(R.layout.month, parent, false);
            }
            Calendar month = months.get(position);
            // Cells are rebuilt on each getView, so every notifyDataSetChanged redraws from the
            // current sets.
            monthView.init(titleFormat.format(month.getTime()), getMonthCells(month), locale, CalendarPickerViewB.this::onCellClicked);
            return monthView;
        }
    }
}
