package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always has the same Width and Height dimensions
 */
public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both sides take the larger measured dimension, so the view grows to a square that
        // fits its text.
        int width = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(width, width);
    }
}
