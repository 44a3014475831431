// Stand-in for CircleProgressView (com.eralp.circleprogressview, not served): a ring whose arc
// covers the progress (in percent of the circle, negative runs backwards) from the start angle, in
// the circle colour over a faint track, with the percentage in the middle when text is enabled.
package com.eralp.circleprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float startAngle = -90f;
    private boolean textEnabled = true;
    private Interpolator interpolator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float width = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(Color.argb(40, 0, 0, 0));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(63, 81, 181));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() { return progress; }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setTextEnabled(boolean enabled) {
        this.textEnabled = enabled;
        invalidate();
    }

    public void setCircleColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    /** The interpolator of animated progress changes. */
    public void setInterpolator(Interpolator interpolator) {
        // Only stored: this stub has no animated progress setter, unlike the library, whose
        // setProgressWithAnimation runs through this interpolator.
        this.interpolator = interpolator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 2 * inset) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        RectF oval = new RectF(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(oval, trackPaint);
        canvas.drawArc(oval, startAngle, 360f * Math.max(-100f, Math.min(progress, 100f)) / 100f, false, arcPaint);
        if (textEnabled) {
            textPaint.setTextSize(size / 4f);
            canvas.drawText(Math.round(progress) + "%", oval.centerX(), oval.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
