/*
 * Draws a row of colored bars whose count, sizes and spacing come from XML attributes or chained
 * setters, with one bar taller and shadowed to mark a level. displayDynamicBar rebuilds the whole
 * row each time it is called. As a Dal listener, the view turns each GPSAccuracyChanged value into
 * a selected bar index and redraws on the UI thread. Setters only store values, so a redraw is
 * needed for them to show.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dynamicRateBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;

public class DynamicRatingBar extends LinearLayout implements DalUpdatableInterface {
    private static final String TAG = DynamicRatingBar.class.getName();

    private static final int DEFAULT_NUMBER_OF_BARS = 18;
    /**
     * The negative default left margin makes neighbouring bars overlap by 20 pixels.
     */
    private static final int DEFAULT_LEFT_SPACING = -20;
    private static final int DEFAULT_BAR_HEIGHT = 100;
    private static final int DEFAULT_BAR_WIDTH = 50;


    private LinearLayout container;
    private int leftSpacing;
    private int numberOfBars;
    private int barHeight;
    private int barWidth;

    public DynamicRatingBar(Context context) {
        this(context, null);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //Inflate the layout (passing "this" as the root will add it this way)
        LinearLayout mainContainer = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.rating_bar_layout, this, true);
        container = mainContainer.findViewById(R.id.container);
        // The attributes are read by position within the DynamicRatingBar styleable: index 0 is
        // bar height, 1 bar width, 2 left spacing and 3 number of bars, so reordering the
        // styleable would shift these values.
        TypedArray styleAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.DynamicRatingBar, 0, 0);
        numberOfBars = styleAttributes.getInteger(3, DEFAULT_NUMBER_OF_BARS);
        leftSpacing = styleAttributes.getInteger(2, DEFAULT_LEFT_SPACING);
        barHeight = styleAttributes.getInteger(0, DEFAULT_BAR_HEIGHT);
        barWidth = styleAttributes.getInteger(1, DEFAULT_BAR_WIDTH);
        styleAttributes.recycle();
    }

    /**
     * Each setter returns this for chaining and does not redraw; the new value takes effect on the
     * next displayDynamicBar call.
     */
    public DynamicRatingBar setNumberOfBars(int numberOfBars) {
        this.numberOfBars = numberOfBars;

        return this;
    }

    public DynamicRatingBar setLeftSpacing(int leftSpacing) {
        this.leftSpacing = leftSpacing;

        return this;
    }

    public DynamicRatingBar setBarWidth(int barWidth) {
        this.barWidth = barWidth;

        return this;
    }

    public DynamicRatingBar setBarHeight(int barHeight) {
        this.barHeight = barHeight;

        return this;
    }

    public void displayDynamicBar(int selectedBar) {
        // A zero index logs an error and returns before clearing, so the bars drawn last stay on
        // screen.
        if (selectedBar == 0) {
            Logger.log(TAG, "Selected bar in DynamicRatingBar is 0. We do not like that so we will not draw anything...", Logger.ERROR);
            return;
        }

        // Removing all children first keeps repeated calls from stacking rows.
        container.removeAllViews();

        // The selected bar is 1.5 times the normal height, for example 100 becomes 150.
        int activeBarAdditionalHeight = (int) (barHeight * 1.5);
        for (int i = 1; i <= numberOfBars; i++) {
            // Red stays at 200 while green grows with the bar index; with 18 bars, integer
            // division gives a step of 250 / 18 = 13, so bar 1 has green 13 and bar 18 has green
            // 234.
            int backgroundColor = Color.rgb(200, (250 / numberOfBars) * i, 0);

            // Inflated without attaching, because the layout params are built below and passed to
            // addView.
            View singleBar = LayoutInflater.from(getContext()).inflate(R.layout.single_rating_bar, this, false);
            ShadowLayout shadowLayout = singleBar.findViewById(R.id.shadowLayer);
            View barBackgroundView = singleBar.findViewById(R.id.bar);
            FrameLayout.LayoutParams params = null;

            //--Bottom bar--
            if (i == 1 && i != selectedBar) {
                shadowLayout.setIsShadowed(false);

                params = new FrameLayout.LayoutParams(barWidth, barHeight);
                params.setMargins(leftSpacing, 0, 0, 0);
                //--Bottom bar End--

                barBackgroundView.setBackgroundColor(backgroundColor);
                //--Check if this is lower than the selected bar--
            } else if (i < selectedBar) {
                shadowLayout.setIsShadowed(false);

                params = new FrameLayout.LayoutParams(barWidth, barHeight);
                params.setMargins(leftSpacing, 0, 0, 0);
                //--Check if this is lower than the selected bar End--

                barBackgroundView.setBackgroundColor(backgroundColor);
                //--Selected Bar--
            } else if (i == selectedBar) {
                params = new FrameLayout.LayoutParams(barWidth, activeBarAdditionalHeight);
                params.setMargins(leftSpacing, 0, 0, 0);
                //--Selected Bar End--

                barBackgroundView.setBackgroundColor(backgroundColor);
                shadowLayout.setIsShadowed(true);
                shadowLayout.setShadowRadius(15);
                shadowLayout.setShadowColor(backgroundColor);
                //--Bars above Selected Bar--
            } else {
                shadowLayout.setIsShadowed(false);

                params = new FrameLayout.LayoutParams(barWidth, barHeight);
                params.setMargins(leftSpacing, 0, 0, 0);
                //--Bars above Selected Bar End--

                barBackgroundView.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
            }

            container.addView(singleBar, params);
        }
    }

    //DalUpdatableInterface methods
    public void registerToDal(DalDataTypeEnum ddte) {
        // The current GPS accuracy is requested right after registering for GPS updates.
        Dal.getInstance().registerForUpdates(ddte, this);
        Dal.getInstance().getCurrentGpsAccuracy();
    }

    public void unregisterDal() {
        Dal.getInstance().unregister(this);
    }

    @Override
    public void update(DalDataTypeEnum ddt, Object value) {
        switch (ddt) {
            case GPSAccuracyChanged:
                // The value is treated as a float percentage and inverted; with 18 bars, 25 gives
                // 75 / 100 * 18 = 13.5, truncated to bar 13, while any value above about 94.4
                // truncates to 0 and draws nothing.
                displayDynamicBar((int) ((100 - (float) value) / 100 * numberOfBars));
                break;
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Updates are requested on the UI thread because update() rebuilds child views.
        return DalCallbackReturnMethod.UiThread;
    }
    //End Of --- DalUpdatableInterface methods ---
}
