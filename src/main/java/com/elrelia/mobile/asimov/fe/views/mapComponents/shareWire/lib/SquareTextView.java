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

        // Height is replaced by the measured width, so width alone sets the size and the height
        // spec has no effect.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
