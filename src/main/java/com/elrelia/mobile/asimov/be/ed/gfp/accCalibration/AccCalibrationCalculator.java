/*
 * Fits an ellipsoid to the stored calibration samples with EllipsoidFitter, then wraps the fitted
 * parameters together with the given gravity into an AccCorrectionConsts. That result is returned
 * and also kept in a field, and each call replaces it.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import java.util.List;

/**
 * this class will hold the fitting algorithm for acceleration calibration
 * 
 */

public class AccCalibrationCalculator {

    private EllipsoidFitter ellipsoidFitter;
    private AccCorrectionConsts accCorrectionConsts;

    public AccCalibrationCalculator() {
        ellipsoidFitter = new EllipsoidFitter();
    }

    public AccCorrectionConsts calculateCalibrationConsts(List<AccCalibrationRealmObject> calibrationSamplesXYZ, double gravity) {
        EllipsoidParameters ellipsoidParameters = ellipsoidFitter.fitEllipsoid(calibrationSamplesXYZ);
        accCorrectionConsts = new AccCorrectionConsts(ellipsoidParameters, gravity);
        return accCorrectionConsts;
    }

}
