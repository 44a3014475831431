/*
 * A spinner that reports position 0 as selected while its click is being handled. performClick
 * clears the flag for the length of the parent's click handling and then sets it back, so code run
 * during the click sees 0. Any call made outside a click gets the real selection.
 */
package com.elrelia.mobile.asimov.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports the first position as selected while its drop down is being opened
 */
public class CountriesSpinner extends AppCompatSpinner {

    private boolean mToggleFlag = true;

    public CountriesSpinner(Context context) {
        super(context);
    }

    public CountriesSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CountriesSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountriesSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountriesSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    @Override
    public int getSelectedItemPosition() {
        if (!mToggleFlag) {
            return 0;
        } else {
            return super.getSelectedItemPosition();
        }
    }

    @Override
    public boolean performClick() {
        // Cleared only for the length of the parent's click handling; every other call to
        // getSelectedItemPosition sees the real selection.
        mToggleFlag = false;
        boolean returnValue = super.performClick();
        mToggleFlag = true;
        return returnValue;
    }
}
