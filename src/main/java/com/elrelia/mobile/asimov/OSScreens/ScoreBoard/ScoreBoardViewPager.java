/*
 * A ViewPager that can restrict paging by swipe direction, set through setAllowedSwipeDirection.
 * Both touch entry points run IsSwipeAllowed first and reach the ViewPager logic only when it
 * returns true.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScoreBoardViewPager extends ViewPager {
    private SwipeDirection direction = SwipeDirection.all;

    /**
     * Holds the X of the last ACTION_DOWN, which is the origin for judging the direction of each
     * later move.
     */
    private float initialXValue;

    public ScoreBoardViewPager(Context context) {
        super(context);
    }

    public ScoreBoardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean IsSwipeAllowed(MotionEvent event) {
        if(this.direction == SwipeDirection.all) {
            return true;
        }

        if(this.direction == SwipeDirection.none) {
            return false;//disable any swipe
        }

        // Only the left and right modes reach this point. The down event always passes so the
        // pager sees the gesture start. A later move is refused when its X change matches the
        // restricted side: right refuses positive diffs and left refuses negative ones.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }

        if(event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - initialXValue;
                if (diffX > 0 && this.direction == SwipeDirection.right) {
                    // swipe from left to right detected
                    return false;
                } else if (diffX < 0 && this.direction == SwipeDirection.left ) {
                    // swipe from right to left detected
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Because of short-circuit evaluation, a refused event never reaches ViewPager, so the
        // pager neither intercepts nor scrolls for it.
        return this.IsSwipeAllowed(event) && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        return this.IsSwipeAllowed(event) && super.onTouchEvent(event);

    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    public enum SwipeDirection {
        all, left, right, none ;
    }
}
