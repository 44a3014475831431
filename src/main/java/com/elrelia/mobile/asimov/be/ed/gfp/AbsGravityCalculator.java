/*
 * Estimates the magnitude of gravity from a stream of acceleration vectors, taking a new value
 * only while the readings look steady. Each process call feeds the sample into a short and a long
 * running average. It then compares the short average with a buffered earlier sample, with the
 * long average and with the last accepted vector, and finally buffers the short average. onStart
 * must run first, because initialize clears the buffer and averages and seeds the estimate with
 * 1G.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverage;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.utilities.CircularBuffer;

public class AbsGravityCalculator extends AbstractComponent {

    private static final int MEASUREMENT_VECTOR_BUFFER_SIZE = 25;
    private static final int ONE_SECOND_VECTOR = 25;

    private CircularBuffer measurementVectorBuffer;
    private LengthLimitedAverage AbsGravityValue;
    private ForceVectorLA slowMeasurementVector;
    private ForceVectorLA fastMeasurementVector;
    private ForceVector lastUpdatedVector;
    public double angleRateOfChange;
    public boolean okToUpdateGravity;

    public AbsGravityCalculator()
    {
        measurementVectorBuffer = new CircularBuffer(MEASUREMENT_VECTOR_BUFFER_SIZE);
        AbsGravityValue = new LengthLimitedAverage(500);
        slowMeasurementVector = new ForceVectorLA(250);
        fastMeasurementVector = new ForceVectorLA(10);
        lastUpdatedVector = new ForceVector();
        angleRateOfChange = 0;
        okToUpdateGravity = false;

    }

    private void addVectorToBuffer(ForceVector fv) {
        ForceVector tempFv = new ForceVector();
        tempFv.set(fv);
        measurementVectorBuffer.enqObject(tempFv);
    }

    /**
     * Restarts all tracking through reset, then restores the current gravity estimate. A large
     * orientation change thus refills the buffer and averages without losing the learned
     * magnitude.
     */
    private void smoothReset() {

        double tempVal = AbsGravityValue.getAny();
        reset();
        AbsGravityValue.set(tempVal);
    }

    void InitMeasurementBuffer() {
        measurementVectorBuffer.removeAllObjects();
    }

    public double absGravityValue() {
        return AbsGravityValue.getAny();
    }

    public double angleRateOfChange() {
        return angleRateOfChange;
    }

    void configure() {

    }

    void initialize() {

        InitMeasurementBuffer();
        AbsGravityValue.reset();
        AbsGravityValue.correct(9.80665F); // 1G

        slowMeasurementVector.reset();
        fastMeasurementVector.reset();
        lastUpdatedVector.reset();

        okToUpdateGravity = false;

        configure();

    }

    public boolean isOkToSampleGravityValue() {
        return okToUpdateGravity;
    }

    @Override
    public boolean onStart() {
        initialize();
        return true;
    }

    @Override
    public boolean onStop() {
        return true;
    }
    
    public void process( ForceVector fv )
    {

        fastMeasurementVector.set(fv);
        slowMeasurementVector.set(fv);

        // No comparison is made until the buffer holds 25 entries. After start, or after any
        // smoothReset, the first 25 calls only fill it.
        if (measurementVectorBuffer.full())
        {
            ForceVector oldVector = (ForceVector) measurementVectorBuffer.objectAtIndex(0);

            angleRateOfChange = fastMeasurementVector.getAngleTo(oldVector);
            double angleToSlowAvg = fastMeasurementVector.getAngleTo(slowMeasurementVector);
            // The flag is cleared on every full-buffer call, so it reports whether this particular
            // sample was accepted.
            okToUpdateGravity = false;

            // The magnitude window of 9 to 11 brackets 1G (9.80665). For example, a short average
            // of length 9.7 that moved 3 against the buffered vector and 6 against the long
            // average is stored. One of length 11.2 is rejected.
            if ( ( (angleRateOfChange < 5.0)  && ( angleToSlowAvg < 8.0 ) && (fastMeasurementVector.rValue > 9.0) && (fastMeasurementVector.rValue < 11.0) ) ) {
                AbsGravityValue.set(fastMeasurementVector.rValue);
                lastUpdatedVector.set(fastMeasurementVector);
                okToUpdateGravity = true;
            } else if (angleToSlowAvg > 40.0) {
                smoothReset();
            } else if ( fastMeasurementVector.getAngleTo(lastUpdatedVector) > 45.0 && (lastUpdatedVector.rValue != 0) ) {
                smoothReset();
            }
        }

        // A fresh ForceVector is enqueued rather than fastMeasurementVector itself, because that
        // object is updated again on every call.
        addVectorToBuffer(fastMeasurementVector);
    }

    public boolean ready()
    {
        // Readiness needs both averages to report lengths above 100 and the 25-entry buffer to be
        // full.
        return (slowMeasurementVector.getAverageLength() > 100) && (measurementVectorBuffer.full()) && (AbsGravityValue.getLength() > 100);
    }

    void reset()
    {
        initialize();
    }

}
