package com.elrelia.mobile.asimov.utilities;

import android.view.View;

import com.elrelia.mobile.asimov.Logger;

/**
 * Drops any click that arrives within mDelay ms of the previous click.
 */
public abstract class SingleTapOnClickListener implements View.OnClickListener {
        private long mLastClickTime = 0;
        public static final int DELAY_BETWEEN_BUTTON_CLICKS = 400; //Constant that define how many milliseconds we should wait before the listener would be fired again.
        private long mDelay;

        protected SingleTapOnClickListener(long delayBetweenClicksMills) {
                mDelay = delayBetweenClicksMills;
        }

        protected SingleTapOnClickListener() {
                mDelay = DELAY_BETWEEN_BUTTON_CLICKS;
        }

        // The onSingleClick() is now like onClick(), so override it instead.
        public abstract void onSingleClick(View v);

        @Override
        public void onClick(View v) {
                // This is wall-clock time, so a backward clock change makes elapsed negative and
                // drops clicks.
                long currentClickTime = System.currentTimeMillis();
                long elapsedTime = currentClickTime - mLastClickTime;
                // Updated for dropped clicks too. With the 400 ms default, taps every 300 ms fire
                // only the first. That first click always passes, since the last time starts at 0.
                mLastClickTime = currentClickTime;

                if(elapsedTime >= mDelay) //(Wait x milliseconds).
                {
                        onSingleClick(v);
                }else {
                        Logger.d(getClass().toString(),"Button was clicked too fast --- Millis to wait:" +
                                mDelay + " | Millis passed:" + elapsedTime);
                }
        }
}
