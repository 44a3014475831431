/*
 * Button that always uses one fixed selector background and shows only the first character of the
 * text it was created with. It measures itself as a square whose side is the width the superclass
 * measured.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.R;

public class SquareButtonView extends AppCompatButton {

    private int backgroundResId = R.drawable.duty_day_button_selector;

    public SquareButtonView(Context context) {
        this(context, null);
    }

    public SquareButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Drawable background = ContextCompat.getDrawable(context, backgroundResId);

        setBackground(background);

        // Only text present at construction is cut, so "ABC" becomes "A". Later setText calls keep
        // the full text.
        String text = getText().toString();
        if (!text.isEmpty())
            setText(text.substring(0, 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height spec is ignored, so a measured 120x48 becomes 120x120.
        int smallestChild = getMeasuredWidth();

        setMeasuredDimension(smallestChild, smallestChild);
    }
    public int getBackgroundResId() {
        return backgroundResId;
    }
}
