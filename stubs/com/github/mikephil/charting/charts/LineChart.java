// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a line chart view that draws
// each visible line of its LineData across the content area, scaled to the points' range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws only 2 px segments between consecutive entries of each visible set, unlike the library,
 * which also draws axes, grid lines, point circles and values and uses the set's line width.
 */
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
        if (!(getData() instanceof LineData)) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : ((LineData) getData()).getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        float sx = content.width() / Math.max(maxX - minX, 1e-6f), sy = content.height() / Math.max(maxY - minY, 1e-6f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2f);
        for (LineDataSet set : ((LineData) getData()).getDataSets()) {
            if (!set.isVisible()) continue;
            paint.setColor(set.getColor());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(content.left + (a.getX() - minX) * sx, content.bottom - (a.getY() - minY) * sy,
                        content.left + (b.getX() - minX) * sx, content.bottom - (b.getY() - minY) * sy, paint);
            }
        }
    }
}
