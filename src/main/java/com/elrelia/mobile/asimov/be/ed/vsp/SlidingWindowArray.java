package com.elrelia.mobile.asimov.be.ed.vsp;

import java.util.Arrays;

/**
 * The last getSize() values added, oldest first, with their statistics. Once full, each add drops
 * the oldest value.
 */
public class SlidingWindowArray {

    private final double[] items;
    private int start = 0;
    private int count = 0;

    public SlidingWindowArray(int size) {
        items = new double[size];
    }

    public synchronized void add(double value) {
        if (items.length == 0) return;
        if (count < items.length) {
            items[(start + count) % items.length] = value;
            count++;
        } else {
            items[start] = value;
            start = (start + 1) % items.length;
        }
    }

    public synchronized void clear() {
        start = 0;
        count = 0;
    }

    public synchronized boolean isFull() {
        return count == items.length;
    }

    public synchronized int getItemsCount() {
        return count;
    }

    public int getSize() {
        return items.length;
    }

    /** Mean of the values held; 0 when empty. */
    public synchronized double getMean() {
        if (count == 0) return 0;
        double sum = 0;
        for (int i = 0; i < count; i++) sum += get(i);
        return sum / count;
    }

    /** Population variance of the values held; 0 when empty. */
    public synchronized double getVariance() {
        if (count == 0) return 0;
        double mean = getMean();
        double sum = 0;
        for (int i = 0; i < count; i++) sum += (get(i) - mean) * (get(i) - mean);
        return sum / count;
    }

    /** Population standard deviation of the values held; 0 when empty. */
    public synchronized double getStandardDeviation() {
        return Math.sqrt(getVariance());
    }

    public synchronized double getMedian() {
        return getMedianForRange(0, count);
    }

    /**
     * Median of the values from position from (inclusive) to to (exclusive), counted from the
     * oldest; 0 when the range is empty.
     */
    public synchronized double getMedianForRange(int from, int to) {
        from = Math.max(0, from);
        to = Math.min(count, to);
        if (to <= from) return 0;
        double[] sorted = new double[to - from];
        for (int i = from; i < to; i++) sorted[i - from] = get(i);
        Arrays.sort(sorted);
        int middle = sorted.length / 2;
        return sorted.length % 2 == 1 ? sorted[middle] : (sorted[middle - 1] + sorted[middle]) / 2;
    }

    private double get(int index) {
        return items[(start + index) % items.length];
    }
}
