/*
 * Groups one raw accelerometer reading with its gyro, speed and position values. The collector's
 * process method scores the whole sample and uses accVector to find its area.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.sensors.SensorPositionValue;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;

public class AccCalibrationSample {
    /**
     * Both constructors overwrite all four fields, so these default objects are always replaced.
     */
    public ForceVector accVector = new ForceVector();
    public ForceVector gyroVector = new ForceVector();
    public SensorPositionValue position = new SensorPositionValue();
    public SensorSpeedValue speed = new SensorSpeedValue();

    // constructor
    public AccCalibrationSample(ForceVector accVector, ForceVector gyroVector, SensorSpeedValue speed, SensorPositionValue position) {
        this.accVector = accVector;
        this.gyroVector = gyroVector;
        this.speed = speed;
        this.position = position;
    }

    /**
     * Copies the references and not the objects, so the copy and the source share the same vectors
     * and sensor values.
     */
    public AccCalibrationSample(AccCalibrationSample accCalibrationSample) {
        this.accVector = accCalibrationSample.accVector;
        this.gyroVector = accCalibrationSample.gyroVector;
        this.speed = accCalibrationSample.speed;
        this.position = accCalibrationSample.position;
    }
}
