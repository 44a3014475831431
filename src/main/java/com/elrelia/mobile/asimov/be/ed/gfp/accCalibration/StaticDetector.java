/*
 * Decides whether the device is at rest, using accelerometer, gyroscope and speed readings, so
 * that accelerometer calibration samples can be chosen. The recent acceleration vectors are kept
 * in three stateful trackers: a 50-entry deque for the end-to-end derivative, one 50-entry window
 * per axis for the standard deviation, and the angle calculator. Only calculateSampleStaticScore
 * adds a sample to these trackers, and isStaticSample reads their current state. For the static
 * test to include a sample, the score call must therefore come first.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.vsp.SlidingWindowArray;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;

import java.util.Deque;
import java.util.LinkedList;

public class StaticDetector {

    private final int SAMPLE_RATE = 40;
    /**
     * Divisor that turns the first-to-last difference across the derivative buffer into a rate.
     */
    private final int DELTA_T = 2000 ;
    private final int SIZE_OF_DERIVATIVE_BUFFER = 50;
    private final int SIZE_OF_STD_WINDOW = 50;

    /**
     * Holds the last SIZE_OF_DERIVATIVE_BUFFER acceleration vectors, newest at the tail; only the
     * head and tail are read.
     */
    private Deque<ForceVector> derivativeAccBuffer;
    private SlidingWindowArray[] stdWindow;
    private VectorAngleRateOfChangeCalculator vectorAngleRateOfChangeCalculator;

    private final int DIMENSIONS = 3;
        private final double MAX_ALLOWED_ROTATION_RATE = 0.02;
        /**
         * A change of 0.01 on one axis across the full buffer gives 0.01 / 2000 = 0.000005, which
         * is inside this limit.
         */
        private final double MAX_DERIVATIVE_LIMIT = 0.000035;
        private final double MAX_STD_LIMIT = 0.035;
        private final int MAX_ALLOWED_ANGLE = 3;

        private final int MAX_SPEED_LIMIT = 5;
        private final int MIN_SATELLITES = 4;


    public StaticDetector(){
        this.derivativeAccBuffer = new LinkedList<ForceVector>();
        this.stdWindow = new SlidingWindowArray[DIMENSIONS];
        this.vectorAngleRateOfChangeCalculator = new VectorAngleRateOfChangeCalculator();
        stdWindow[0] = new SlidingWindowArray(SIZE_OF_STD_WINDOW);
        stdWindow[1] = new SlidingWindowArray(SIZE_OF_STD_WINDOW);
        stdWindow[2] = new SlidingWindowArray(SIZE_OF_STD_WINDOW);
    }

    private double[] accelerationDerivativeCalculation(ForceVector accVector){
        // Appends the vector and then trims the oldest, so the deque never holds more than 50
        // vectors; derivativeScore sees a full window from the 50th call on.
        this.derivativeAccBuffer.add(accVector);
        if(this.derivativeAccBuffer.size() > SIZE_OF_DERIVATIVE_BUFFER)
            this.derivativeAccBuffer.remove();
        return derivativeScore();
    }

    private double accelerationRotationCalculation(ForceVector accVector){
        vectorAngleRateOfChangeCalculator.feed(accVector);
        return accelerometerRotationScore(accVector);
    }

    private double[] accelerationStdCalculation(ForceVector accVector){
        for(int i=0; i< this.DIMENSIONS;i++){
            stdWindow[i].add(accVector.rVector[i]);
        }
        return stdScore();
    }

    private double accelerometerRotationScore(ForceVector accVector){
        return vectorAngleRateOfChangeCalculator.getAngle(accVector);
    }

    private double[] derivativeScore(){
        double[] derivativeScoreValue = new double[DIMENSIONS];
            if(this.derivativeAccBuffer.size() >= SIZE_OF_DERIVATIVE_BUFFER ){
                // Takes the absolute difference between the oldest and newest value on each axis
                // and divides it by DELTA_T; the samples in between are ignored.
                derivativeScoreValue[0] = Math.abs((derivativeAccBuffer.getFirst().rVector[0] - derivativeAccBuffer.getLast().rVector[0])/(DELTA_T));
                derivativeScoreValue[1] = Math.abs((derivativeAccBuffer.getFirst().rVector[1] - derivativeAccBuffer.getLast().rVector[1])/(DELTA_T));
                derivativeScoreValue[2] = Math.abs((derivativeAccBuffer.getFirst().rVector[2] - derivativeAccBuffer.getLast().rVector[2])/(DELTA_T));
                return derivativeScoreValue;
            }

        // buffer not yet full: score above the derivative limit
        derivativeScoreValue[0]= 0.010035;
        derivativeScoreValue[1]= 0.010035;
        derivativeScoreValue[2]= 0.010035;

        return  derivativeScoreValue;
    }

    private boolean isAccelerationDerivativeZero(ForceVector accVector){
        // Recomputes from the buffer as it stands and does not add accVector; every axis must be
        // at or below MAX_DERIVATIVE_LIMIT.
        double[] derivativeScoreValue = derivativeScore();
        for(int dimension=0; dimension < derivativeScoreValue.length; dimension ++){
            if(derivativeScoreValue[dimension] > MAX_DERIVATIVE_LIMIT){
                return false;
            }
        }
        return true;
    }

    private boolean isAccelerometerRotationDetected(ForceVector accVector){
        // Until the calculator's buffer is full, getAngle returns 0, so no rotation is reported
        // during warm-up.
        return accelerometerRotationScore(accVector) > MAX_ALLOWED_ANGLE;
    }

    private boolean isLowAccelerationSTD(ForceVector accVector){
        double[] stdScoreValue = stdScore();
        for(int dimension=0; dimension < stdScoreValue.length; dimension ++){
            if(stdScoreValue[dimension] > MAX_STD_LIMIT){
                return false;
            }
        }
        return true;
    }

    private boolean isStaticGyro(ForceVector gyroVector){
        return gyroVector.rValue< MAX_ALLOWED_ROTATION_RATE;
    }

    private boolean noSpeed(SensorSpeedValue speed){
        if(speed.satellites > MIN_SATELLITES)
        {
            return !(speed.speed > MAX_SPEED_LIMIT);
        }else{
            return !(ActivityMonitor.getInstance().isActive() && ActivityMonitor.getInstance().isInVehicle() );
        }
    }

    private double[] stdScore(){
        double[] stdScoreValue = new double[DIMENSIONS];
        for(int i=0; i< this.DIMENSIONS;i++){
            if(stdWindow[i].isFull()){
                stdScoreValue[i] = stdWindow[i].getStandardDeviation();
            }else{
                // Placeholder of 0.045 per axis, above MAX_STD_LIMIT, so a window that is not yet
                // full fails isLowAccelerationSTD.
                stdScoreValue[i]= MAX_STD_LIMIT + 0.01;
            }
        }

        return stdScoreValue;
    }

    /**
     * Feeds the sample to all three trackers and adds up magnitudes, so a lower result means a
     * steadier sample. Before the buffers fill, the derivative term alone adds 3 × 0.010035 × 100
     * ≈ 3.01 and the std term adds 3 × 0.045 = 0.135. Without a gyroscope, the gyro term is 0.
     */
    public double calculateSampleStaticScore(AccCalibrationSample accCalibrationSample){
        double gyroScoreValue = AndroidSensorsProvider.hasGyroscope() ? accCalibrationSample.gyroVector.rValue : 0;
        double[] derivativeScoreValue = accelerationDerivativeCalculation(accCalibrationSample.accVector);
        double sumDerivativeScore = (derivativeScoreValue[0]+derivativeScoreValue[1]+derivativeScoreValue[2]);
        double[] stdScoreValue = accelerationStdCalculation(accCalibrationSample.accVector);
        double sumSTDScore = (stdScoreValue[0]+stdScoreValue[1]+stdScoreValue[2]);
        double rotationScoreValue = accelerationRotationCalculation(accCalibrationSample.accVector);
        return gyroScoreValue + sumDerivativeScore*100 + sumSTDScore + rotationScoreValue;
    }

    public boolean isStaticSample(AccCalibrationSample accCalibrationSample){
        // Without a gyroscope, the gyro test counts as passed.
        boolean isStaticGyro = AndroidSensorsProvider.hasGyroscope() ? isStaticGyro(accCalibrationSample.gyroVector) : true;
        boolean noSpeed = noSpeed(accCalibrationSample.speed);
        boolean isAccelerationDerivativeZero = isAccelerationDerivativeZero(accCalibrationSample.accVector);
        boolean isLowAccelerationSTD = isLowAccelerationSTD(accCalibrationSample.accVector);
        boolean isAccelerometerRotationDetected = isAccelerometerRotationDetected(accCalibrationSample.accVector);
        // All five tests must pass, and the placeholders keep this false until 50 samples have
        // gone through calculateSampleStaticScore.
        return isStaticGyro && isAccelerationDerivativeZero &&isLowAccelerationSTD && noSpeed && !isAccelerometerRotationDetected;
    }






}
