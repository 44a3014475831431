/*
 * feed subtracts the second vector from the first and splits the result into a component along the
 * second vector's line and one perpendicular to it. The perpendicular part's x, y and z values go
 * into 16-sample and 32-sample sliding windows. The two getters rebuild a vector from the window
 * means and scale its magnitude by a constant and the configured accelerationSensitivityFactor.
 * reset empties every window, so averages restart from scratch.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import com.elrelia.mobile.asimov.algs.AngMath;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.vsp.SlidingWindowArray;
import com.elrelia.mobile.asimov.core.database.Configurator;

public class ForceCalculator {

    /**
     * Length of the fast windows; the slow windows use 32 samples, so their means respond more
     * slowly.
     */
    private final int MOVING_AVERAGE_SIZE = 16;
    private final int SLOW_MOVING_AVERAGE_SIZE = 32;

    private SlidingWindowArray[] kinematicsMovingAverages =
            new SlidingWindowArray[]{new SlidingWindowArray(MOVING_AVERAGE_SIZE),
                    new SlidingWindowArray(MOVING_AVERAGE_SIZE),
                    new SlidingWindowArray(MOVING_AVERAGE_SIZE)};

    private SlidingWindowArray[] slowKinematicsMovingAverages =
            new SlidingWindowArray[]{new SlidingWindowArray(SLOW_MOVING_AVERAGE_SIZE),
                    new SlidingWindowArray(SLOW_MOVING_AVERAGE_SIZE),
                    new SlidingWindowArray(SLOW_MOVING_AVERAGE_SIZE)};

    private SlidingWindowArray verticalForceMovingAverage = new SlidingWindowArray(MOVING_AVERAGE_SIZE);

    // Updates the system with motion information, calculating force vector and processing it according to
    // magnetometer measurement vector.
    void feed(ForceVector accelerometerVector, ForceVector magnetometerVector) {
        // feeding shouldn't happen if we don't have valid vectors.
        if ((accelerometerVector != null) && (magnetometerVector != null)) {
            ForceVector forceVector = new ForceVector();
            // The difference is written into forceVector, which is then taken apart below.
            accelerometerVector.subtract(magnetometerVector, forceVector);

            // split forceVector according to the direction of the magnetometerVector.

            double alpha = magnetometerVector.getAngleToLine(forceVector);
            double verticalForce = forceVector.rValue * AngMath.cos(alpha);
            double horizontalForce = forceVector.rValue * AngMath.sin(alpha);

            ForceVector projectedVector = new ForceVector();
            ForceVector tempVector = new ForceVector();
            projectedVector.set(forceVector);
            // The first cross product gives a unit vector perpendicular to both vectors. Crossing
            // the reference vector with it gives a unit vector in their shared plane,
            // perpendicular to the reference, which is the direction of the horizontal part.
            projectedVector.getUnitCrossProductTo(magnetometerVector, tempVector);
            magnetometerVector.getUnitCrossProductTo(tempVector, projectedVector);

            forceVector.set(projectedVector);
            // Keeps the perpendicular direction but sets the length to the horizontal magnitude,
            // so the stored components exclude the part along the reference vector.
            forceVector.setValue(horizontalForce);

            verticalForceMovingAverage.add(verticalForce);
            verticalForceMovingAverage.getMean();

            Configurator.get().getDouble("accelerationSensitivityFactor");

            kinematicsMovingAverages[0].add(forceVector.rVector[0]);
            kinematicsMovingAverages[1].add(forceVector.rVector[1]);
            kinematicsMovingAverages[2].add(forceVector.rVector[2]);

            slowKinematicsMovingAverages[0].add(forceVector.rVector[0]);
            slowKinematicsMovingAverages[1].add(forceVector.rVector[1]);
            slowKinematicsMovingAverages[2].add(forceVector.rVector[2]);
        }
    }


    /**
     * Averages each axis over the last 16 samples, then multiplies the magnitude by the constant
     * and by accelerationSensitivityFactor/100. A factor of 100 leaves only the constant, and 50
     * halves the result.
     */
    ForceVector getKinematicsForceAveraged() {
        double x = kinematicsMovingAverages[0].getMean();
        double y = kinematicsMovingAverages[1].getMean();
        double z = kinematicsMovingAverages[2].getMean();

        ForceVector averagedForceVector = new ForceVector();
        averagedForceVector.set(new double[]{x, y, z});
        averagedForceVector.setValue(averagedForceVector.rValue * 13.256310550073918
                * (Configurator.get().getDouble("accelerationSensitivityFactor") / 100));
        return averagedForceVector;
    }

    /**
     * Same as getKinematicsForceAveraged, but over the 32-sample windows.
     */
    ForceVector getSlowKinematicsForceAveraged() {
        double x = slowKinematicsMovingAverages[0].getMean();
        double y = slowKinematicsMovingAverages[1].getMean();
        double z = slowKinematicsMovingAverages[2].getMean();

        ForceVector averagedForceVector = new ForceVector();
        averagedForceVector.set(new double[]{x, y, z});
        averagedForceVector.setValue(averagedForceVector.rValue * 13.256310550073918
                * (Configurator.get().getDouble("accelerationSensitivityFactor") / 100));
        return averagedForceVector;
    }

    /**
     * Clears all seven windows: three fast, three slow and the vertical one.
     */
    void reset() {
        kinematicsMovingAverages[0].clear();
        kinematicsMovingAverages[1].clear();
        kinematicsMovingAverages[2].clear();
        slowKinematicsMovingAverages[0].clear();
        slowKinematicsMovingAverages[1].clear();
        slowKinematicsMovingAverages[2].clear();
        verticalForceMovingAverage.clear();
    }
}
