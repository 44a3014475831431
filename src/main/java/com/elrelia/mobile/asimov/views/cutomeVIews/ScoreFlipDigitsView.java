package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of FlipDigitView tiles that shows a score in the safety summary circle.
 */
public class ScoreFlipDigitsView extends LinearLayout {
    public ScoreFlipDigitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
