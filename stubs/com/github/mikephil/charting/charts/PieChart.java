// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a pie chart that draws its one
// data set as slices proportional to their values, in the data set's colours, with the slice
// space, an optional hole and the values (as percentages when usePercentValues) on the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private final float holeRadiusPercent = 50f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    /**
     * Stored but never read: this stub draws no entry labels, unlike the library, which draws each
     * entry's label on its slice when this is enabled.
     */
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    /**
     * Stored only: this stub handles no touch, unlike the library, where enabled rotation lets a
     * drag turn the pie.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (total <= 0f || radius <= 0f) return;
        float cx = content.centerX();
        float cy = content.centerY();
        float shift = dp(set.getSelectionShift());
        radius -= shift;
        if (radius <= 0f) return;
        float spaceDegrees = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        int visible = 0;
        for (int i = 0; i < set.getEntryCount(); i++) if (set.getEntryForIndex(i).getValue() != 0f) visible++;

        slicePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(mData.getValueTextColor());
        valuePaint.setTextSize(dp(mData.getValueTextSize()));
        ValueFormatter formatter = mData.getValueFormatter();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            float sweep = value / total * 360f;
            if (value > 0f) {
                float offset = isHighlighted(0, i) ? shift : 0f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float dx = (float) Math.cos(mid) * offset;
                float dy = (float) Math.sin(mid) * offset;
                RectF oval = new RectF(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                float gap = visible > 1 ? Math.min(spaceDegrees, sweep / 2f) : 0f;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
                if (mData.getValueTextSize() > 0f) {
                    float shown = usePercentValues ? value / total * 100f : set.getEntryForIndex(i).getValue();
                    String text = formatter != null ? formatter.getFormattedValue(shown) : String.valueOf(shown);
                    float r = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.7f;
                    canvas.drawText(text, cx + (float) Math.cos(mid) * r + dx, cy + (float) Math.sin(mid) * r + dy, valuePaint);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            // Draws only the opaque white hole, unlike the library, which also draws a translucent
            // ring around it and can show centre text.
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, slicePaint);
        }
    }
}
