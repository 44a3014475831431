/*
 * Fixed-capacity FIFO ring buffer of Objects. start marks the oldest element and count the number
 * held, so element i lives at (start + i) % capacity. Enqueuing into a full buffer overwrites the
 * oldest element instead of growing.
 */
package com.elrelia.mobile.asimov.utilities;

public class CircularBuffer {
    // external
    public int capacity = 0, count = 0;
    
    // internal
    private int start = 0;
    private Object[] array = new Object[1];
    
    /**
     * capacity must be positive; with zero, the modulo in enqObject throws ArithmeticException.
     */
    public CircularBuffer(int capacity){
        this.capacity = capacity;
        count = 0;
        start = 0;

        // Create a new array
        array = new Object[capacity];
    }
    
    public Object deqObject() {
        
        if (count < 1)
            throw new IndexOutOfBoundsException("CircularBuffer: Count < 1");
        
        if (array == null)
            throw new NullPointerException("CircularBuffer: deqObject: Array was not initialized");
        
        Object old = array[start];
        // Clearing the slot lets the removed object be garbage collected and keeps every slot
        // outside the live range null.
        array[start] = null;
        start = (start + 1) % capacity;
        count--;
        
        // Dequeue
        return old;
    }
    
    public String description(){
        return String.format("%s, capacity=%d, count=%d", this.toString(), capacity, count);
    }

    public void enqObject(Object obj) {
        int index = (start + count) % capacity;

        if (array == null)
            throw new NullPointerException("CircularBuffer: enqObject: Array was not initialized");

        array[index] = obj;
        
        // when full, the oldest element is overwritten
        if (count == capacity) {
            // Example with capacity 3, start 0 and count 3: the new element goes to index 0,
            // replacing the oldest, and start moves to 1 so the next-oldest becomes element 0.
            start = ++start % capacity;
        } else {
            ++count;
        }
    }
    
    public boolean full(){
        return (count == capacity);
    }
    
    /**
     * Discards all contents by allocating a fresh array, so unlike the constructor it can resize
     * an existing buffer.
     */
    public void initWithCapacity(int capacity){
        this.capacity = capacity;
        count = 0;
        start = 0;

        // Create a new array
        array = new Object[capacity];
    }
    
    public Object objectAtIndex(int index) {
        
        // Only capacity is checked, not count, so indexes from count up to capacity - 1 return
        // null.
        if (index >= capacity)
            throw new IndexOutOfBoundsException("CircularBuffer: index >= capacity");
        
        if (array == null)
            throw new NullPointerException("CircularBuffer: objectAtIndex: Array was not initialized");
        
        int actualIndex = (start + index) % capacity;
        return array[actualIndex];
    }
    
    public void removeAllObjects() {
        
        if (array == null)
            throw new NullPointerException("CircularBuffer: removeAllObjects: Array was not initialized");
        
        for (int i = 0; i < capacity; i++) {
            array[i] = null;
        }
        count = 0;
        start = 0;
    }

}
