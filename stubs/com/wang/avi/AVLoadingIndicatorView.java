// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a view that draws an animated
// busy indicator (the pulsing three balls of "BallPulseIndicator") in the indicator colour, with
// show/hide and their fading variants.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws three pulsing balls whatever indicator name is set: in this stub setIndicator only stores
 * the name, while the real view loads the indicator class that the name gives and draws that one.
 */
public class AVLoadingIndicatorView extends View {
    private static final int FADE_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorName = "BallPulseIndicator";
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes to View but is never read here, so the XML indicatorName and
     * indicatorColor have no effect, unlike the real view, which applies them.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIndicator(String indicatorName) {
        this.indicatorName = indicatorName;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void hide() {
        animate().cancel();
        setVisibility(GONE);
    }

    public void smoothToShow() {
        animate().cancel();
        if (getVisibility() != VISIBLE) setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS).start();
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> {
            setVisibility(GONE);
            setAlpha(1f);
        }).start();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) startAnimation(); else stopAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Three balls in a row, each scaled by a pulse a third of a period after the one before. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = 4;
        float radius = Math.min((width - spacing * 2) / 6, height / 2);
        if (radius <= 0) return;
        float x = getPaddingLeft() + (width - (radius * 6 + spacing * 2)) / 2 + radius;
        float y = getPaddingTop() + height / 2;
        for (int i = 0; i < 3; i++) {
            float t = (phase + i / 3f) % 1f;
            float scale = 0.3f + 0.7f * Math.abs(1f - 2f * t);
            canvas.drawCircle(x + i * (radius * 2 + spacing), y, radius * scale, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }
}
