/*
 * Extends ViewPager so that touch paging can be blocked entirely or only in the forward direction.
 * Both touch handlers first call refusesForwardMove, which follows one gesture at a time, starting
 * from its ACTION_DOWN: it records the x where the gesture began and whether a forward drag has
 * already been refused. A refused event is stopped before ViewPager sees it. Forward means
 * leftward in left-to-right layouts and rightward in right-to-left ones, the same sense that
 * goToNextSlide uses.
 */
package com.elrelia.mobile.asimov.appintro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The onboarding slides' pager. Paging can be switched off; moving forward can be switched off
 * from the current page on (the lock page) and is also refused while the listener says the
 * current slide can't be left.
 */
public class AppIntroViewPager extends ViewPager {

    public interface OnNextPageRequestedListener {
        boolean onCanRequestNextPage();

        void onIllegallyRequestedNextPage();
    }

    /**
     * Distance in pixels a finger must travel before a drag counts as forward; smaller moves are
     * never refused.
     */
    private final int touchSlop;
    private boolean pagingEnabled = true;
    private boolean nextPagingEnabled = true;
    private int lockPage;
    private OnNextPageRequestedListener nextPageRequestedListener;
    private float downX;
    /**
     * Set once the listener rejects this gesture, so the listener is asked and told only once per
     * gesture, and the rest of the gesture, even a drag back, stays blocked until the next
     * ACTION_DOWN.
     */
    private boolean forwardRefused;

    public AppIntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnNextPageRequestedListener(OnNextPageRequestedListener listener) {
        nextPageRequestedListener = listener;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Turning it off locks forward paging at the current page.
     */
    public void setNextPagingEnabled(boolean nextPagingEnabled) {
        this.nextPagingEnabled = nextPagingEnabled;
        if (!nextPagingEnabled) {
            // Recorded only when switching off; switching on again keeps the last lock page. The
            // touch checks read nextPagingEnabled, not this page.
            lockPage = getCurrentItem();
        }
    }

    public boolean isNextPagingEnabled() {
        return nextPagingEnabled;
    }

    public int getLockPage() {
        return lockPage;
    }

    public void goToNextSlide() {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // This is a programmatic move that skips the touch checks, so it still advances while
        // forward paging is off.
        setCurrentItem(getCurrentItem() + (rtl ? -1 : 1));
    }

    /**
     * Slows (factor above 1) or speeds up the page change animation.
     */
    public void setScrollDurationFactor(int factor) {
        try {
            // Replaces ViewPager's private scroller by reflection; if the field can't be found or
            // set, the pager is left unchanged.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Stretches every page scroll, e.g. factor 3 turns a 200 ms scroll into 600
                    // ms.
                    super.startScroll(startX, startY, dx, dy, duration * factor);
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // The pager keeps its own speed.
        }
    }

    private boolean refusesForwardMove(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                forwardRefused = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Example with touchSlop 16, left to right: down at x 200, a move to 180 gives dx
                // -20, which is forward; a move to 190 gives -10, within the slop, so it is not
                // forward.
                boolean forward = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? dx > touchSlop : dx < -touchSlop;
                if (!forward) return forwardRefused;
                // Blocks each forward move but does not set forwardRefused, so turning back in the
                // same gesture is still allowed.
                if (!nextPagingEnabled) return true;
                if (!forwardRefused && nextPageRequestedListener != null && !nextPageRequestedListener.onCanRequestNextPage()) {
                    forwardRefused = true;
                    nextPageRequestedListener.onIllegallyRequestedNextPage();
                }
                return forwardRefused;
            default:
                return forwardRefused;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false without calling super keeps ViewPager from taking the gesture; with
        // paging disabled, both directions are blocked.
        if (!pagingEnabled || refusesForwardMove(event)) return false;
        return super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs the same check as onInterceptTouchEvent, so a refused gesture is dropped whichever
        // path delivers it; forwardRefused keeps the listener from being called twice.
        if (!pagingEnabled || refusesForwardMove(event)) return false;
        return super.onTouchEvent(event);
    }
}
