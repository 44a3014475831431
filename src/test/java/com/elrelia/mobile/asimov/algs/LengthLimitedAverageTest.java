/*
 * Tests LengthLimitedAverage, its forgetting variant and PiecewiseLinearFunction. The average is a
 * plain mean until the limit is reached; after that each new sample weighs 1/limit. Extremes, sum
 * and weighted samples are checked alongside it.
 */
package com.elrelia.mobile.asimov.algs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LengthLimitedAverageTest {

    private static final double E = 1e-9;

    @Test
    public void plainMeanUntilTheLimitThenOlderSamplesFade() {
        LengthLimitedAverage average = new LengthLimitedAverage(3);
        average.set(3);
        average.set(6);
        assertFalse(average.isReady());
        // get reads 0 until the limit is reached, while getAny gives the mean so far, (3+6)/2.
        assertEquals(0, average.get(), E);
        assertEquals(4.5, average.getAny(), E);

        // The NaN is not counted: 3, 6 and 9 reach the limit of 3, with mean 6.
        average.set(Double.NaN);
        average.set(9);
        assertTrue(average.isReady());
        assertEquals(6, average.get(), E);

        // The count stays at the limit: 6 + (12 - 6) / 3.
        average.set(12);
        assertEquals(8, average.get(), E);
        assertEquals(3, average.getLength());
        // The integral sums every sample, 3+6+9+12, and max and min likewise span all four
        // samples.
        assertEquals(30, average.getIntegral(), E);
        assertEquals(12, average.getMax(), E);
        assertEquals(3, average.getMin(), E);
        assertEquals(8, average.getAvgMax(), E);

        // correct shifts the average without a new sample: 8−1=7.
        average.correct(-1);
        assertEquals(7, average.get(), E);
        average.reset();
        assertEquals(0, average.getLength());
    }

    @Test
    public void weightedSamplesCountByTheirWeight() {
        LengthLimitedAverage average = new LengthLimitedAverage(10);
        average.setWeighted(0, 1);
        average.setWeighted(10, 3);
        // A weight counts as repeated samples: (0·1+10·3)/4=7.5.
        assertEquals(7.5, average.getAny(), E);
    }

    @Test
    public void forgettingAverageSwitchesToTheRecentPocketWhenItFills() {
        // With a limit of 2 the two 10s fill both pockets. The two 0s then fill the fresh
        // secondary, which takes over, so the result is 0 rather than a blend.
        LengthLimitedAverageForgetting average = new LengthLimitedAverageForgetting(2);
        average.set(10);
        average.set(10);
        // Both pockets filled at once; the new secondary starts empty.
        average.set(0);
        average.set(0);
        assertEquals(0, average.get(), E);
    }

    @Test
    public void piecewiseLinearFunctionInterpolatesAndClamps() {
        // At x=1, halfway along the first segment, the value is 2; x=3 lies on the flat segment,
        // giving 4. Inputs beyond either end take the end values.
        PiecewiseLinearFunction f = new PiecewiseLinearFunction(new Point[]{new Point(0, 0), new Point(2, 4), new Point(4, 4)});
        assertEquals(0, f.getValue(-1), E);
        assertEquals(2, f.getValue(1), E);
        assertEquals(4, f.getValue(3), E);
        assertEquals(4, f.getValue(10), E);
    }
}
