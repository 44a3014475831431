/*
 * Checks that a SlidingWindowArray of capacity four drops its oldest value once full, gives the
 * mean, median, population variance, standard deviation and ranged medians of the values it keeps,
 * and is emptied by clear.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SlidingWindowArrayTest {

    private static final double E = 1e-9;

    @Test
    public void keepsTheLastValuesWithTheirStatistics() {
        SlidingWindowArray window = new SlidingWindowArray(4);
        window.add(100);
        window.add(1);
        window.add(3);
        assertFalse(window.isFull());
        // With three values held, indices 1 and 2 give 1 and 3, whose median is 2.
        assertEquals(2, window.getMedianForRange(1, 3), E);

        window.add(2);
        window.add(4);
        assertTrue(window.isFull());
        assertEquals(4, window.getItemsCount());
        // 100 dropped: 1, 3, 2, 4
        assertEquals(2.5, window.getMean(), E);
        assertEquals(2.5, window.getMedian(), E);
        // Population variance: the squared deviations from 2.5 are 2.25, 0.25, 0.25 and 2.25,
        // which sum to 5, and 5 / 4 = 1.25.
        assertEquals(1.25, window.getVariance(), E);
        assertEquals(Math.sqrt(1.25), window.getStandardDeviation(), E);
        // The values held are 1, 3, 2, 4, and all four would give 2.5. The expected 2 means only
        // indices 0 to 2 count (sorted 1, 2, 3), so these asserts treat the range end as
        // exclusive.
        assertEquals(2, window.getMedianForRange(0, 3), E);

        window.clear();
        assertEquals(0, window.getItemsCount());
        // An empty window reports a median of 0 instead of failing.
        assertEquals(0, window.getMedian(), E);
    }
}
