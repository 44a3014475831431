// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served): a row of five stars
// filled up to the rating; a touch sets the rating to the touched star and tells the listener.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The number of stars, the colours and the sizes are fixed here. The library reads them from
     * its own XML attributes, which this stub passes only to View.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.rgb(255, 193, 7));
        borderPaint.setColor(Color.rgb(255, 160, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * This method is private here, so other code cannot set the rating, unlike the library's
     * public setRating.
     */
    private void setRating(float newRating, boolean fromUser) {
        rating = Math.max(0f, Math.min(newRating, NUMBER_OF_STARS));
        invalidate();
        if (listener != null) listener.onRatingChanged(this, rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
            if (starWidth > 0) setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / starWidth), true);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
        float size = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float cx = getPaddingLeft() + starWidth * i + starWidth / 2f;
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            Path star = star(cx, cy, size * 0.45f);
            float fill = Math.max(0f, Math.min(rating - i, 1f));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(star, borderPaint);
        }
    }

    private static Path star(float cx, float cy, float radius) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
