// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a line chart view. The app only
// lays it out (no data is ever set), so it draws the no-data text of the base Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public class LineChart extends Chart<ChartData<?>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
    }
}
