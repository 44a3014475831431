/*
 * init fills the title, a header row of short weekday names, and one row per week from the
 * picker's cell descriptors. It then hides grid rows left over from a longer month. Each cell's
 * click goes to the given listener, which decides whether the tap counts. init needs the title and
 * grid found in onFinishInflate, so it works only on a view inflated from the month layout.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month of the picker (the root of the month layout): its title and its grid of day cells.
 */
public class MonthView extends LinearLayout {

    static final int COLOR_SELECTED = Color.parseColor("#1565C0");
    static final int COLOR_HIGHLIGHTED = Color.parseColor("#BBDEFB");
    static final int COLOR_TEXT = Color.parseColor("#212121");
    static final int COLOR_DISABLED = Color.parseColor("#BDBDBD");

    private TextView title;
    private CalendarGridView grid;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.title);
        grid = findViewById(R.id.calendar_grid);
    }

    void init(String monthTitle, List<List<MonthCellDescriptor>> weeks, Locale locale,
              OnCellClickedListener listener) {
        title.setText(monthTitle);
        CalendarRowView header = grid.getRow(0);
        String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
        int firstDayOfWeek = Calendar.getInstance(locale).getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            // Maps column i to a Calendar weekday constant from 1 to 7, starting at the locale's
            // first weekday. With Monday (2) first, column 0 is 2 and column 6 wraps to 1, Sunday.
            int day = (firstDayOfWeek - 1 + i) % 7 + 1;
            // getShortWeekdays is indexed by those same constants.
            header.getCell(i).setText(weekdays[day]);
            header.getCell(i).setTextColor(COLOR_DISABLED);
        }
        for (int w = 0; w < weeks.size(); w++) {
            // Row 0 is the header, so week w goes to row w + 1.
            CalendarRowView row = grid.getRow(w + 1);
            List<MonthCellDescriptor> week = weeks.get(w);
            for (int d = 0; d < 7; d++) {
                bindCell(row.getCell(d), week.get(d), listener);
            }
        }
        // A reused view that showed six weeks hides its sixth row for a five-week month.
        grid.setNumberOfWeeks(weeks.size());
    }

    private void bindCell(TextView cell, MonthCellDescriptor descriptor, OnCellClickedListener listener) {
        cell.setText(descriptor.isCurrentMonth() ? String.valueOf(descriptor.getValue()) : "");
        cell.setTypeface(null, descriptor.isToday() ? Typeface.BOLD : Typeface.NORMAL);
        boolean shown = descriptor.isCurrentMonth();
        // Selection wins over highlight or range. Days of other months stay blank and plain.
        if (shown && descriptor.isSelected()) {
            cell.setBackgroundColor(COLOR_SELECTED);
            cell.setTextColor(Color.WHITE);
        } else if (shown && (descriptor.isHighlighted() || descriptor.getRangeState() != RangeState.NONE)) {
            cell.setBackgroundColor(COLOR_HIGHLIGHTED);
            cell.setTextColor(COLOR_TEXT);
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(descriptor.isSelectable() ? COLOR_TEXT : COLOR_DISABLED);
        }
        // Days of the month are clickable even when not selectable; the picker's onCellClicked
        // ignores those taps.
        cell.setOnClickListener(shown ? v -> listener.onCellClicked(descriptor) : null);
        cell.setClickable(shown);
    }

    interface OnCellClickedListener {
        void onCellClicked(MonthCellDescriptor cell);
    }
}
