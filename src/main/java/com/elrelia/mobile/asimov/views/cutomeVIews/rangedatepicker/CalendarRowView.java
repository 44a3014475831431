/*
 * Holds one week as seven equal-width TextView cells, topping the week layout's children up to
 * seven on inflation. CalendarGridView also calls ensureCells on the rows it adds.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of seven day cells (the root of the week layout). Cells the layout does not hold are
 * added here.
 */
public class CalendarRowView extends LinearLayout {

    public CalendarRowView(Context context) {
        this(context, null);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureCells();
    }

    void ensureCells() {
        while (getChildCount() < 7) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            // Zero width with weight 1 splits the row evenly among the seven cells; the minimum
            // height is 40 dp, scaled by density.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Index 0 to 6 from the left. Each child must be a TextView.
     */
    TextView getCell(int dayOfWeekIndex) {
        return (TextView) getChildAt(dayOfWeekIndex);
    }
}
