/*
 * Builder collects the settings, and build() makes the view, setting up the paints, inflating the
 * optional custom layout and making a tap call hide(). show() adds the view over the activity's
 * content root and fades it in. hide() fades it out, then removes it and tells the animation
 * listener and then the dismiss listener. The visible flag makes repeated show() or hide() calls
 * do nothing. onDraw paints the dim layer with a clear circle cut out.
 */
package com.elrelia.mobile.asimov.ftue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.elrelia.mobile.asimov.ftue.listener.AnimationListener;
import com.elrelia.mobile.asimov.ftue.listener.DismissListener;
import com.elrelia.mobile.asimov.ftue.listener.OnViewInflateListener;

/**
 * A first-use showcase: a dimmed layer over the whole activity with a clear circle around the
 * thing it points at and a custom view of explanations. A tap anywhere dismisses it.
 */
@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {
    /**
     * Used for both the fade-in and the fade-out.
     */
    private static final long FADE_MILLIS = 300;

    private final Activity activity;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hole = new Path();
    private final int focusX;
    private final int focusY;
    private final int focusRadius;
    private final AnimationListener animationListener;
    private DismissListener dismissListener;
    /**
     * Set when show() adds the view and cleared at the start of hide(), so taps during the
     * fade-out do not start a second hide.
     */
    private boolean visible;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusX = builder.focusX;
        focusY = builder.focusY;
        focusRadius = builder.focusRadius;
        animationListener = builder.animationListener;
        backgroundPaint.setColor(builder.backgroundColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(builder.focusBorderColor);
        borderPaint.setStrokeWidth(builder.focusBorderSize);
        // FrameLayout skips onDraw unless this is cleared, and the dim layer is painted there.
        setWillNotDraw(false);
        // Being clickable, the overlay takes the touches, so views under it don't get them, and
        // the tap dismisses it.
        setClickable(true);
        setOnClickListener(v -> hide());
        // A resource id of 0 means no custom view was set.
        if (builder.customViewRes != 0) {
            // Inflating with this view as parent gives the layout its FrameLayout params; it is
            // then added by hand.
            View custom = LayoutInflater.from(activity).inflate(builder.customViewRes, this, false);
            addView(custom);
            if (builder.viewInflateListener != null) builder.viewInflateListener.onViewInflated(custom);
        }
    }

    /** Used by the queue to hear when this showcase goes away. */
    void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show() {
        if (visible) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Without a content root nothing is shown, and visible stays false.
        if (root == null) return;
        visible = true;
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setAlpha(0f);
        animate().alpha(1f).setDuration(FADE_MILLIS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationListener != null) animationListener.onEnterAnimationEnd();
            }
        }).start();
    }

    public void hide() {
        if (!visible) return;
        visible = false;
        // Stops a fade-in that is still running, so the fade-out starts from the current alpha.
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_MILLIS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(FancyShowCaseView.this);
                if (animationListener != null) animationListener.onExitAnimationEnd();
                // The id passed to the dismiss listener is null.
                if (dismissListener != null) dismissListener.onDismiss(null);
            }
        }).start();
    }

    public boolean isShowCaseCurrentlyVisible() {
        return visible;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int[] location = new int[2];
        // The focus is in window coordinates; subtracting this view's own window position moves it
        // into view coordinates. For example, a focus at (500, 800) in a view placed at (0, 63) is
        // drawn at (500, 737).
        getLocationInWindow(location);
        float cx = focusX - location[0];
        float cy = focusY - location[1];
        hole.reset();
        // With even-odd filling, the circle inside the rectangle is covered twice and left
        // unfilled, which makes the hole.
        hole.setFillType(Path.FillType.EVEN_ODD);
        hole.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // With a radius of 0, there is no hole and the whole screen is dimmed.
        if (focusRadius > 0) hole.addCircle(cx, cy, focusRadius, Path.Direction.CW);
        canvas.drawPath(hole, backgroundPaint);
        // The default border size is 0, so no ring is drawn unless focusBorderSize is set.
        if (focusRadius > 0 && borderPaint.getStrokeWidth() > 0) {
            canvas.drawCircle(cx, cy, focusRadius, borderPaint);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int focusX;
        private int focusY;
        private int focusRadius;
        private int focusBorderSize;
        /**
         * Black at alpha 0xCC, which is 204 of 255, about 80% opaque.
         */
        private int backgroundColor = Color.argb(0xCC, 0, 0, 0);
        private int focusBorderColor = Color.WHITE;
        private AnimationListener animationListener;
        @LayoutRes
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        /** The focus circle stays still; this showcase has no pulsing focus. */
        public Builder disableFocusAnimation() {
            return this;
        }

        /** The circle's centre in window coordinates and its radius, in pixels. */
        public Builder focusCircleAtPosition(int x, int y, int radius) {
            focusX = x;
            focusY = y;
            focusRadius = radius;
            return this;
        }

        public Builder focusBorderSize(int size) {
            focusBorderSize = size;
            return this;
        }

        public Builder focusBorderColor(int color) {
            focusBorderColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder animationListener(AnimationListener listener) {
            animationListener = listener;
            return this;
        }

        /**
         * The layout is inflated in the constructor, and the listener gets the inflated view right
         * after it is added.
         */
        public Builder customView(@LayoutRes int layoutRes, OnViewInflateListener listener) {
            customViewRes = layoutRes;
            viewInflateListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            // The custom layout is inflated here, at build time, not when the view is shown.
            return new FancyShowCaseView(this);
        }
    }
}
