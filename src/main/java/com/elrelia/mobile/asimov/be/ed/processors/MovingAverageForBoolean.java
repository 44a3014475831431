/*
 * Keeps the latest period booleans in a FIFO window and counts the false ones, then reports
 * whether that count reaches a percentage of the period.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import java.util.LinkedList;
import java.util.Queue;

public class MovingAverageForBoolean
{
    private final Queue<Boolean> window = new LinkedList<Boolean>();
    private int mSamples;
    // number of false values currently held in the window
    private int mBooleanCount = 0;

    public MovingAverageForBoolean(int period)
    {
        if (period <= 0) {
            throw new IllegalArgumentException("MovingAverage::MovingAverage --> Period must be a positive integer");
        }

        this.mSamples = period;
    }

    public boolean getResultForPercentage(int percentageResult)
    {
        // Integer division rounds down, so period 10 at 75 percent gives a threshold of 7 false
        // values; at 0 percent the threshold is 0 and the result is always true.
        int fractionForResultThreshold = (mSamples*percentageResult)/100;
        return mBooleanCount >= fractionForResultThreshold;
    }

    public void newBoolean(boolean bool) {
        window.add(bool);

        if (!bool)
            mBooleanCount++;

        while (window.size() > mSamples)
            if (!window.remove()) mBooleanCount--;
    }

    public void resetSamples(int mSamples) {
        this.mSamples = mSamples;
    }
}
