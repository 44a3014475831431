/*
 * Shows one digit on a tile coloured by severity, built from the single_flip_digit layout. All
 * constructors chain to the four-argument one, which inflates the layout into this view and caches
 * the digit, background and divider views that the two setters update.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;

public class FlipDigitView extends RelativeLayout {
    private TextView digit;
    private View bg;
    private View divider;

    public FlipDigitView(Context context) {
        this(context,null);
    }

    public FlipDigitView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FlipDigitView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public FlipDigitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from(context).inflate(R.layout.single_flip_digit,this);
        digit = rootView.findViewById(R.id.digit);
        bg = rootView.findViewById(R.id.bg);
        divider = rootView.findViewById(R.id.divider);
    }

    /**
     * Any int is shown as its decimal text, so 12 or -3 puts several characters into the one digit
     * slot.
     */
    public void setDigitValue(int value){
        digit.setText(String.valueOf(value));
    }
    /**
     * A single colour resource serves as the background drawable and as the divider colour; the
     * divider is then drawn at 65% opacity.
     */
    public void setDigitSeverityColor(SafetyColorResBucket severity){
        bg.setBackground(ContextCompat.getDrawable(getContext(), severity.getColorResId()));
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), severity.getColorResId()));
        divider.setAlpha(0.65f);
    }
}
