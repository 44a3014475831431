/*
 * Measures how far the acceleration direction has turned. It keeps the last 25 vectors in a
 * circular buffer and returns the angle between a given vector and the entry at index 0.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.utilities.CircularBuffer;

public class VectorAngleRateOfChangeCalculator {
    private final int SIZE_OF_VECTOR_BUFFER = 25;

    private CircularBuffer vectorBuffer;


    public VectorAngleRateOfChangeCalculator(){
        this.vectorBuffer = new CircularBuffer(SIZE_OF_VECTOR_BUFFER);
    }

    public void feed(ForceVector v){
        this.vectorBuffer.enqObject(v);
        return;
    }

    public double feedAndGetAngle(ForceVector v, ForceVector v_getAngle){
        this.vectorBuffer.enqObject(v);
        return getAngle(v_getAngle);
    }


    public double getAngle(ForceVector v){
        // Returns 0 until 25 vectors have been fed, so callers see no rotation during warm-up.
        if (this.vectorBuffer.full()){
            return v.getAngleTo((ForceVector)this.vectorBuffer.objectAtIndex(0));
        }
        return 0;
    }

    public boolean isFull(){
        return this.vectorBuffer.full();
    }

}
