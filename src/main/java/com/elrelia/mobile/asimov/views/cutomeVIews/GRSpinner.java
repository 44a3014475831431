package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that also notifies the listener when the current position is selected again.
 * setEnableCallback(false) turns this off.
 */
public class GRSpinner extends AppCompatSpinner {
    private boolean enableCallback = true;

    public GRSpinner(Context context) {
        super(context);
    }

    public GRSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GRSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position) {
        // Compared before the super call, because afterwards the positions always match.
        boolean samePositionSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (enableCallback && samePositionSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean samePositionSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (enableCallback && samePositionSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    /**
     * false suppresses only the repeat callback. A change to a different position still notifies
     * through the normal spinner path.
     */
    public void setEnableCallback(boolean enableCallback) {
        this.enableCallback = enableCallback;
    }
}
