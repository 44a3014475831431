/*
 * Checks that CircularBuffer keeps a fixed capacity: a fourth enqueue into a three-slot buffer
 * drops the oldest item, and dequeuing from an empty buffer throws.
 */
package com.elrelia.mobile.asimov.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CircularBufferTest {

    @Test
    public void fullBufferOverwritesTheOldestAndDequeuesInOrder() {
        CircularBuffer buffer = new CircularBuffer(3);
        for (String s : new String[]{"A", "B", "C", "D"}) {
            buffer.enqObject(s);
        }
        assertTrue(buffer.full());
        // Once A is pushed out, index 0 holds B, the oldest item kept, and dequeues follow
        // insertion order until count reaches zero.
        assertEquals("B", buffer.objectAtIndex(0));
        assertEquals("B", buffer.deqObject());
        assertEquals("C", buffer.deqObject());
        assertEquals("D", buffer.deqObject());
        assertEquals(0, buffer.count);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void dequeueFromEmptyThrows() {
        new CircularBuffer(2).deqObject();
    }
}
