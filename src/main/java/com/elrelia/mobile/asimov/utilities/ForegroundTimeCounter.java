/*
 * Measures foreground time through one shared instance. startCountingTime sets the start mark,
 * stopCountingTime records each move to background, and continueCountingTime pushes the start mark
 * later by the time spent away, so the start-to-stop difference leaves out background gaps.
 */
package com.elrelia.mobile.asimov.utilities;

import java.util.concurrent.TimeUnit;

public class ForegroundTimeCounter {

    private static ForegroundTimeCounter mInstance;

    private ForegroundTimeCounter() {
    }

    public static ForegroundTimeCounter getInstance() {
        if (mInstance == null) {
            mInstance = new ForegroundTimeCounter();
        }
        return mInstance;
    }

    private long mForegroundHappenedAt = 0l;
    private long mBackgroundHappenedAt = 0l;
    private boolean isStarted = false;

    public void continueCountingTime() {
        // Example: start at 100 s, stop at 130 s and continue at 150 s move the start to 120 s; a
        // stop at 170 s then reports 50 s.
        this.mForegroundHappenedAt+=System.nanoTime() - this.mBackgroundHappenedAt;
    }

    public void startCountingTime() {
        this.mForegroundHappenedAt = System.nanoTime();
        this.isStarted = true;
    }

    public void stopCountingTime() {
        this.mBackgroundHappenedAt = System.nanoTime();
    }

    public void resetBackgroundOccuranceTime() {
        this.mBackgroundHappenedAt = 0l;
    }

    public void resetForegroundOccuranceTime() {
        this.mForegroundHappenedAt = 0l;
    }

    public int getTotalTimeInForegroundInSeconds() {
        if (isStarted) {
            // Reads the last stop mark, so call stopCountingTime first; fractions of a second are
            // truncated.
            return ((int) TimeUnit.NANOSECONDS.toSeconds(this.mBackgroundHappenedAt - this.mForegroundHappenedAt));
        }
        return 0;
    }

    public void reset(){
        this.mForegroundHappenedAt = 0l;
        this.mBackgroundHappenedAt = 0l;
        this.isStarted = false;
    }
}
