package com.elrelia.mobile.asimov.utilities;

import android.os.Handler;
import android.view.View;

import com.elrelia.mobile.asimov.interfaces.DoubleClickListener;

public class DoubleTapClickListener implements View.OnClickListener {

    private long clickInterval;
    private final Handler mHandler = new Handler();
    private int clicks;
    private boolean isBusy = false;
    private final DoubleClickListener doubleClickListener;

    /**
     * Instantiates a new DoubleTapClickListener object
     * @param listener listener which will get callback for the double click
     */
    public DoubleTapClickListener(DoubleClickListener listener) {
        this(listener, 200);
        this.clickInterval = 200;
    }

    /**
     * Instantiates a new DoubleTapClickListener object
     * @param listener     listener which will get callback for the double click
     * @param clickInterval maximum interval in which double click will be deliver.
     */
    public DoubleTapClickListener(DoubleClickListener listener, long clickInterval) {
        doubleClickListener  = listener;
        this.clickInterval = clickInterval;
    }

    @Override
    public void onClick(@androidx.annotation.NonNull View view) {
        if (!isBusy) {
            isBusy = true;
            clicks++;
            if (clicks == 1) mHandler.postDelayed(() -> {
                if (clicks >= 2) {
                    doubleClickListener.onDoubleClick(view);
                }
                if (clicks == 1) {
                    doubleClickListener.onSingleClick(view);
                }
                clicks = 0;
            }, clickInterval);

            isBusy = false;
        }
    }
}
