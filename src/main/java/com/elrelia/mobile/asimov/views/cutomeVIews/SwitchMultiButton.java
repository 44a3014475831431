/*
 * Draws itself entirely on a canvas. It paints a rounded outline over the unselected fill, then
 * the selected tab as a filled rounded segment with its text colors swapped. The selection lives
 * in selectedTab: a touch picks a tab from the x position where the finger lifts, and each setter
 * redraws through invalidate. The colors are kept as strings and parsed on every draw.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.elrelia.mobile.asimov.R;

/**
 * A row of tabs of which one is selected (e.g. miles | km). A tap selects a tab and tells the
 * listener; setSelectedTab changes the selection without telling it. The tab texts come from the
 * layout (app:switchTabs).
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Empty until the switchTabs attribute supplies a string array. With no tabs, only the frame
     * is drawn and taps select nothing.
     */
    private String[] tabTexts = new String[0];
    /**
     * Not range-checked when set from XML or through setSelectedTab; a value outside the tab range
     * highlights no tab.
     */
    private int selectedTab;
    /**
     * Needs a string that Color.parseColor accepts, such as "#RRGGBB", because it is parsed at
     * draw time and not in the setter.
     */
    private String selectedColor = "#00559B";
    private String unSelectedColor = "#FFFFFF";
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        int tabsId = a.getResourceId(R.styleable.SwitchMultiButton_switchTabs, 0);
        // A missing or zero resource id leaves the tab list empty.
        if (tabsId != 0) tabTexts = getResources().getStringArray(tabsId);
        selectedTab = a.getInt(R.styleable.SwitchMultiButton_selectedTab, 0);
        // Recycled after the last read, as TypedArray requires.
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Redraws the view but does not call the listener.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        invalidate();
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public String getUnSelectedColor() {
        return unSelectedColor;
    }

    public void setUnSelectedColor(String unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80dp per tab, counting at least one tab, and 32dp of height, then gives way to
        // the parent's constraints. For example, 3 tabs at density 2 request 480px of width.
        int width = resolveSize((int) dp(80) * Math.max(1, tabTexts.length), widthMeasureSpec);
        int height = resolveSize((int) dp(32), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int selected = Color.parseColor(selectedColor);
        int unselected = Color.parseColor(unSelectedColor);
        // Insetting by half the stroke width keeps the outline fully inside the view, so it is not
        // clipped at the edges.
        float inset = strokePaint.getStrokeWidth() / 2;
        // A radius of half the height gives the frame pill-shaped ends.
        float radius = getHeight() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        fillPaint.setColor(unselected);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        strokePaint.setColor(selected);
        canvas.drawRoundRect(bounds, radius, radius, strokePaint);
        if (tabTexts.length == 0) return;
        // Each tab gets an equal share of the inset width.
        float tabWidth = bounds.width() / tabTexts.length;
        for (int i = 0; i < tabTexts.length; i++) {
            float left = bounds.left + i * tabWidth;
            if (i == selectedTab) {
                fillPaint.setColor(selected);
                // The selected segment uses the same radius, so both of its ends are rounded, even
                // for a middle tab.
                canvas.drawRoundRect(new RectF(left, bounds.top, left + tabWidth, bounds.bottom), radius, radius, fillPaint);
            }
            textPaint.setColor(i == selectedTab ? unselected : selected);
            // Centers the text vertically. The ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down. For example, ascent -14 and descent 4 put the
            // baseline 5 pixels below the center.
            float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(tabTexts[i], left + tabWidth / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false and consumes no touches.
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && tabTexts.length > 0 && getWidth() > 0) {
            // The tab index comes from where the finger lifts. For example, a width of 300 with 3
            // tabs and x at 250 gives 250 / 100, which is tab 2. The clamp on the next line covers
            // lifts outside the view, such as x at -150.
            int tab = (int) (event.getX() / (getWidth() / (float) tabTexts.length));
            tab = Math.max(0, Math.min(tabTexts.length - 1, tab));
            // Tapping the already selected tab does not call the listener, but it still counts as
            // a click.
            if (tab != selectedTab) {
                selectedTab = tab;
                invalidate();
                if (onSwitchListener != null) onSwitchListener.onSwitch(tab, tabTexts[tab]);
            }
            // performClick runs on every lift over a view that has tabs and a width, so click
            // listeners and accessibility hear each tap.
            performClick();
        }
        // Returning true for every event claims the whole gesture, so the lift reaches this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
