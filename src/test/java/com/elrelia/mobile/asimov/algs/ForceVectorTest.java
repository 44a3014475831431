/*
 * Exercises ForceVector geometry and ForceVectorLA's averaging. The geometry covers angles in
 * degrees, a unit cross product written into an output vector, rescaling to a length, and
 * subtraction. The averaging keeps a running mean of vectors and reports readiness once the sample
 * count reaches its limit.
 */
package com.elrelia.mobile.asimov.algs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ForceVectorTest {

    private static final double E = 1e-9;

    @Test
    public void anglesCrossProductScalingAndDifference() {
        ForceVector x = new ForceVector(2, 0, 0);
        ForceVector y = new ForceVector(0, 3, 0);
        ForceVector minusX = new ForceVector(-1, 0, 0);

        // The cosine of X against Y is 0, giving 90 degrees; the lengths 2 and 3 do not matter.
        assertEquals(90, x.getAngleTo(y), E);
        assertEquals(180, x.getAngleTo(minusX), E);
        // getAngleToLine treats opposite directions as one line, so 180 becomes 0; (1,1,0) against
        // the X line gives 45.
        assertEquals(0, x.getAngleToLine(minusX), E);
        assertEquals(45, new ForceVector(1, 1, 0).getAngleToLine(minusX), E);

        ForceVector cross = new ForceVector();
        // (2,0,0)×(0,3,0)=(0,0,6), normalised into the passed vector as (0,0,1), with rValue
        // holding its length 1.
        x.getUnitCrossProductTo(y, cross);
        assertArrayEquals(new double[]{0, 0, 1}, cross.rVector, E);
        assertEquals(1, cross.rValue, E);

        ForceVector v = new ForceVector(3, 4, 0);
        // Direction is kept and the length is changed: (3,4,0) has length 5, so scaling to 10
        // doubles it to (6,8,0).
        v.setValue(10);
        assertArrayEquals(new double[]{6, 8, 0}, v.rVector, E);

        ForceVector difference = new ForceVector();
        // (6,8,0)−(2,0,0)=(4,8,0), whose length is sqrt(16+64).
        v.subtract(x, difference);
        assertArrayEquals(new double[]{4, 8, 0}, difference.rVector, E);
        assertEquals(Math.sqrt(80), difference.rValue, E);
    }

    @Test
    public void averageOfVectorsIsReadyAtItsLimitAndCorrectionKeepsTheCount() {
        ForceVectorLA average = new ForceVectorLA(2);
        average.set(new ForceVector(1, 0, 0));
        assertFalse(average.isReady());
        // Two samples reach the limit of 2: their mean is (2,1,0), with length sqrt(5).
        average.set(new ForceVector(3, 2, 0));
        assertTrue(average.isReady());
        assertArrayEquals(new double[]{2, 1, 0}, average.rVector, E);
        assertEquals(Math.sqrt(5), average.rValue, E);

        // Past the limit each new vector weighs 1/limit.
        average.set(new ForceVector(4, 1, 0));
        // (2,1,0)+((4,1,0)−(2,1,0))/2 = (3,1,0), while the count stays at 2.
        assertArrayEquals(new double[]{3, 1, 0}, average.rVector, E);
        assertEquals(2, average.getAverageLength());

        ForceVector rescaled = new ForceVector(average);
        rescaled.setValue(1);
        // correct takes the rescaled vector as the average without counting a sample.
        average.correct(rescaled);
        assertEquals(1, average.rValue, E);
        assertEquals(2, average.getAverageLength());

        average.setAverageLengthAndLimit(1, 4);
        assertFalse(average.isReady());
        // setAndRepeat counts one vector as the given number of samples.
        average.setAndRepeat(new ForceVector(0, 0, 0), 2);
        assertTrue(average.isReady());
    }
}
