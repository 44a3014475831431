/*
 * Draws a looping wheel of text rows and turns touch gestures into an offset measured in rows.
 * Drags add to offset directly; flings, taps and any touch release go through settleTo, which
 * animates offset to a whole row. The listener is called only when a settle ends without being
 * cancelled, after offset is reduced to an index in the list. onDown and setInitPosition cancel a
 * running settle. onDraw reads offset on every frame, so each change to offset is followed by
 * invalidate.
 */
package com.elrelia.mobile.asimov.customViews.newui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping wheel of texts (a column of the time picker). Dragging or flinging turns it; when it
 * settles, the item in the middle row is selected and the listener told. setInitPosition selects
 * an item without telling it.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private List<String> dataList = new ArrayList<>();
    private LoopScrollListener loopListener;
    private boolean isRightRounded;
    /** Scroll offset in rows: the item at index round(offset) sits in the middle row. */
    private float offset;
    private ValueAnimator settleAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        backgroundPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (settleAnimator != null) settleAnimator.cancel();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset += distanceY / rowHeight();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // An upward fling has a negative velocityY and moves forward, and velocity in rows
                // per second divided by 4 becomes the extra rows travelled. Example: offset 3.2,
                // velocityY -3200 px/s and 80 px rows give 3.2 + 10 = 13.2, which settles on row
                // 13.
                settleTo(Math.round(offset - velocityY / rowHeight() / 4f));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows between the tapped row and the middle one. A tap at y 10 with 80 px
                // rows gives floor(0.125) - 2 = -2, so the item two rows above the middle is
                // settled into place.
                int rowsFromMiddle = (int) Math.floor(e.getY() / rowHeight()) - VISIBLE_ROWS / 2;
                settleTo(Math.round(offset) + rowsFromMiddle);
                return true;
            }
        });
    }

    public void setDataList(List<String> dataList) {
        this.dataList = new ArrayList<>(dataList);
        // Rounds offset and clamps it to 0..size-1, so 14.6 with 12 items becomes 11; an empty
        // list gives 0.
        offset = Math.min(Math.max(0, Math.round(offset)), Math.max(0, this.dataList.size() - 1));
        invalidate();
    }

    public void setInitPosition(int position) {
        // Cancelling sets the settle's cancelled flag, so its end neither overwrites this position
        // nor calls the listener.
        if (settleAnimator != null) settleAnimator.cancel();
        offset = position;
        invalidate();
    }

    public void setIsRightRounded(boolean isRightRounded) {
        this.isRightRounded = isRightRounded;
        invalidate();
    }

    public void setLoopListener(LoopScrollListener loopListener) {
        this.loopListener = loopListener;
    }

    /** The index of the item in the middle row. */
    public int getSelectedItem() {
        // floorMod keeps negative offsets in range: offset -1 with 12 items gives 11.
        return dataList.isEmpty() ? 0 : Math.floorMod(Math.round(offset), dataList.size());
    }

    private float rowHeight() {
        // Before layout the height is 0, so twice the text size is used as the row height, keeping
        // the divisions in the gesture callbacks away from zero.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : textPaint.getTextSize() * 2;
    }

    private void settleTo(int target) {
        if (settleAnimator != null) settleAnimator.cancel();
        settleAnimator = ValueAnimator.ofFloat(offset, target);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        // Each settle gets a new adapter and so a fresh cancelled flag. Android calls
        // onAnimationEnd after onAnimationCancel too, and the flag makes that end do nothing.
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled || dataList.isEmpty()) return;
                // Replacing offset with the wrapped index keeps it from growing over many turns,
                // and the picture does not change because drawing wraps indices the same way.
                offset = getSelectedItem();
                invalidate();
                if (loopListener != null) loopListener.onItemSelect(getSelectedItem());
            }
        });
        settleAnimator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling or tap has already started a settle inside the detector call above. This check
        // snaps only releases that started none, such as a slow drag, to the nearest row.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (settleAnimator == null || !settleAnimator.isRunning())) {
            settleTo(Math.round(offset));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (textPaint.getTextSize() * 2 * VISIBLE_ROWS), heightMeasureSpec);
        int width = resolveSize((int) (textPaint.getTextSize() * 3), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getResources().getDisplayMetrics().density * 12;
        Path background = new Path();
        // The eight radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the right side is rounded.
        float[] radii = isRightRounded
                ? new float[]{0, 0, radius, radius, radius, radius, 0, 0}
                : new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        background.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.drawPath(background, backgroundPaint);
        float row = rowHeight();
        float middleTop = row * (VISIBLE_ROWS / 2);
        canvas.drawLine(0, middleTop, getWidth(), middleTop, linePaint);
        canvas.drawLine(0, middleTop + row, getWidth(), middleTop + row, linePaint);
        if (dataList.isEmpty()) return;
        // Starts one row above the top visible row and draws eight items, so partly visible rows
        // at both edges are filled while scrolling. For example, offset 3.4 draws items 0 to 7.
        int first = (int) Math.floor(offset) - VISIBLE_ROWS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ROWS + 2; i++) {
            float center = middleTop + row / 2 + (i - offset) * row;
            // Distance from the middle is measured in units of 3.5 rows. The middle item is fully
            // opaque, and one two rows away gets alpha 255 × (1 - 2/3.5), about 109; alpha never
            // drops below 15%.
            float distance = Math.abs(center - (middleTop + row / 2)) / (row * (VISIBLE_ROWS / 2f + 1));
            textPaint.setColor(Color.argb((int) (255 * Math.max(0.15f, 1 - distance)), 33, 33, 33));
            float baseline = center - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(dataList.get(Math.floorMod(i, dataList.size())), getWidth() / 2f, baseline, textPaint);
        }
    }
}
