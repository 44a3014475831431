/*
 * Draws a pill-shaped track and a round handle placed by handlePosition, from 0 at the left end to
 * 1 at the right. setChecked moves handlePosition either at once or through a 150 ms ValueAnimator
 * that invalidates on each frame. setCheckedImmediate sets the immediate flag for the length of
 * one setChecked call, so that call jumps. onDraw reads handlePosition and the three color
 * strings, which it parses on every draw, so an unparsable string fails there with
 * IllegalArgumentException.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.iosSwitchView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * A rounded on/off switch whose handle slides between the ends. setChecked slides the handle,
 * setCheckedImmediate puts it in place at once; both tell the OnCheckedChangeListener.
 */
public class MySwitchView extends CompoundButton {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private String colorOn = "#00559B";
    private String colorOff = "#7DA9CC";
    private String unselectedHandleColor = "#FFFFFF";
    /** 0 = off end, 1 = on end. */
    private float handlePosition;
    private ValueAnimator animator;
    /**
     * True only while setCheckedImmediate runs; setChecked reads it.
     */
    private boolean immediate;

    public MySwitchView(Context context) {
        this(context, null);
    }

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drops the default button drawable and background so that only onDraw's track and handle
        // show.
        setButtonDrawable(null);
        setBackground(null);
        // The super constructor's setChecked returned before placing the handle, so the position
        // is synced here with the checked state from the attributes.
        handlePosition = isChecked() ? 1f : 0f;
    }

    public String getColorOn() {
        return colorOn;
    }

    public void setColorOn(String colorOn) {
        this.colorOn = colorOn;
        invalidate();
    }

    public String getColorOff() {
        return colorOff;
    }

    public void setColorOff(String colorOff) {
        this.colorOff = colorOff;
        invalidate();
    }

    public void setUnselectedHandleColor(String color) {
        this.unselectedHandleColor = color;
        invalidate();
    }

    public void setCheckedImmediate(boolean checked) {
        immediate = true;
        setChecked(checked);
        immediate = false;
    }

    @Override
    public void setChecked(boolean checked) {
        // Read before super.setChecked, which updates isChecked().
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // Field initializers run after the super constructor, so a setChecked made from inside
        // that constructor finds trackPaint null.
        if (trackPaint == null) return; // called from the super constructor
        float target = checked ? 1f : 0f;
        // Cancelling leaves handlePosition where the old slide stopped, and the new slide starts
        // from there.
        if (animator != null) animator.cancel();
        if (immediate || !changed || !isAttachedToWindow()) {
            handlePosition = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(handlePosition, target);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            handlePosition = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 by 28 dp. resolveSize keeps an exact size from the parent and shrinks the
        // request to an at-most limit.
        setMeasuredDimension(resolveSize((int) dp(48), widthMeasureSpec), resolveSize((int) dp(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        track.set(0, 0, getWidth(), height);
        // The track color switches when the handle passes the middle of a slide.
        trackPaint.setColor(Color.parseColor(handlePosition >= 0.5f ? colorOn : colorOff));
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float inset = dp(2);
        float handleRadius = radius - inset;
        // The handle centre runs from radius to width minus radius. At 48 by 28 dp that is 14 dp
        // to 34 dp, with a handle radius of 12 dp.
        float cx = radius + (getWidth() - 2 * radius) * handlePosition;
        // A checked switch uses a fixed handle color; unselectedHandleColor applies only while
        // unchecked.
        handlePaint.setColor(Color.parseColor(isChecked() ? "#FFFFFF" : unselectedHandleColor));
        canvas.drawCircle(cx, radius, handleRadius, handlePaint);
    }
}
