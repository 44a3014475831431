/*
 * Draws the page indicator as one plain View per slide inside an inflated LinearLayout, each View
 * with its own GradientDrawable background. newInstance must run first because it supplies the
 * context and layout that every other method uses; initialize then rebuilds the dots and selects
 * the first one. Each setter stores a color, size or spacing and calls selectPosition again. That
 * call restyles all dots and replaces their layout params, so every change shows at once.
 */
package com.elrelia.mobile.asimov.appintro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrelia.mobile.asimov.R;

/**
 * A row of round dots, one per slide; the selected slide's dot has the selected color (and, with
 * the resize variants, its own size).
 */
public class DefaultIndicatorController implements IndicatorController {
    private LinearLayout dotsLayout;
    private Context context;
    private int slideCount;
    private int currentPosition;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private int selectedSize;
    private int unselectedSize;
    private int dotSpacing;

    @Override
    public View newInstance(Context context) {
        this.context = context;
        dotsLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.default_indicator, null);
        return dotsLayout;
    }

    @Override
    public void initialize(int slideCount) {
        // The default dot is 8 dp converted to pixels, e.g. 8 * 2.625 = 21 px; the overload rounds
        // the float.
        initialize(slideCount, 8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void initialize(int slideCount, float scale) {
        this.slideCount = slideCount;
        selectedSize = Math.round(scale);
        unselectedSize = Math.round(scale);
        // Clearing first lets initialize run again, e.g. after the slide count changes, without
        // piling up dots.
        dotsLayout.removeAllViews();
        for (int i = 0; i < slideCount; i++) {
            View dot = new View(context);
            dot.setBackground(new GradientDrawable());
            dotsLayout.addView(dot);
        }
        selectPosition(0);
    }

    @Override
    public void selectPosition(int index) {
        currentPosition = index;
        // An index outside 0 to slideCount - 1 leaves every dot unselected and at the unselected
        // size.
        for (int i = 0; i < slideCount; i++) {
            View dot = dotsLayout.getChildAt(i);
            boolean selected = i == index;
            GradientDrawable circle = (GradientDrawable) dot.getBackground();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(selected ? selectedColor : unselectedColor);
            int size = selected ? selectedSize : unselectedSize;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.gravity = android.view.Gravity.CENTER_VERTICAL;
            // Half the spacing on each side puts spacingPx between neighbouring dots; integer
            // division drops an odd pixel, e.g. 7 gives 3 + 3.
            params.setMargins(dotSpacing / 2, 0, dotSpacing / 2, 0);
            dot.setLayoutParams(params);
        }
    }

    @Override
    public void selectPositionWithDotResize(int index, float scale, float minScaleNo) {
        // Sizes are pixels rounded from floats, e.g. 10.5 becomes 11, and they stay in effect for
        // later selectPosition calls.
        selectedSize = Math.round(scale);
        unselectedSize = Math.round(minScaleNo);
        selectPosition(index);
    }

    @Override
    public void setDotSpacing(int spacingPx) {
        dotSpacing = spacingPx;
        selectPosition(currentPosition);
    }

    @Override
    public void setSelectedIndicatorColorWithResize(int color, float scale) {
        selectedColor = color;
        selectedSize = Math.round(scale);
        selectPosition(currentPosition);
    }

    @Override
    public void setUnSelectedIndicatorColorWithResize(int color, float scale) {
        unselectedColor = color;
        unselectedSize = Math.round(scale);
        selectPosition(currentPosition);
    }

    @Override
    public void setSelectedIndicatorColor(int color) {
        selectedColor = color;
        selectPosition(currentPosition);
    }

    @Override
    public void setUnselectedIndicatorColor(int color) {
        unselectedColor = color;
        selectPosition(currentPosition);
    }
}
