package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elrelia.mobile.asimov.R;

/**
 * The rows of a month: a header row with the weekday names, then one CalendarRowView per week.
 */
public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        this(context, null);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Row 0 is the header; rows 1..weeks are the weeks. Rows beyond them are hidden.
     */
    CalendarRowView getRow(int index) {
        while (getChildCount() <= index) {
            CalendarRowView row = (CalendarRowView) LayoutInflater.from(getContext()).inflate(R.layout.week, this, false);
            row.ensureCells();
            addView(row);
        }
        return (CalendarRowView) getChildAt(index);
    }

    void setNumberOfWeeks(int weeks) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i <= weeks ? VISIBLE : GONE);
        }
    }
}
