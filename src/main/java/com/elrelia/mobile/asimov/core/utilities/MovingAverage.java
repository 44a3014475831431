package com.elrelia.mobile.asimov.core.utilities;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A class that helps to calculate a Moving Average of a given period of time.
 */
public class MovingAverage {

    private final Queue<Double> window = new LinkedList<>();
    private final int mSamples;
    private double sum;
    private OnSamplesReached mListener;

    public interface OnSamplesReached {
        void onSamplesCountReached(double average);
    }

    /**
     * samples must be positive. The listener may be null.
     */
    public MovingAverage(int samples, OnSamplesReached onSamplesReachedListener) {
        if (samples <= 0) {
            throw new IllegalArgumentException("MovingAverage::MovingAverage --> Period must be a positive integer");
        }
        mSamples = samples;
        if (onSamplesReachedListener != null) {
            mListener = onSamplesReachedListener;
        }
    }

    /**
     * Clear all samples from Moving Average.
     */
    public void clear() {
        window.clear();
        sum = 0;
    }

    /**
     * @return - Current Average
     */
    public double getAvg() {
        if (window.isEmpty()) {
            return 0; // technically the average is undefined
        }
        return sum / window.size();
    }

    /**
     * @return - Current amount of Samples stored
     */
    public int getCurrentSize() {
        return window.size();
    }

    /**
     * Add a New number to be averaged
     * @param num - New number that need to be added to average
     */
    public void newNum(double num) {
        // The window holds at most mSamples values, and the oldest is dropped once more arrive.
        // The listener fires only on calls that drop a value, not when the window first fills.
        // Example: with samples 3 and inputs 1,2,3,4, the first callback comes after 4 with
        // average 3.
        sum += num;
        window.add(num);
        if (window.size() > mSamples) {
            sum -= window.remove();
            if (mListener != null) {
                mListener.onSamplesCountReached(getAvg());
            }
        }
    }

    /**
     * @param listener - set Listener to be notified upon sample size goal is being hit
     */
    public void setListener(OnSamplesReached listener) {
        mListener = listener;
    }
}
