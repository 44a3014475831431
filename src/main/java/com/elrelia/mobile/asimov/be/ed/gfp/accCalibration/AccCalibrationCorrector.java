/*
 * Holds the correction constants and hands them to an EllipsoidToSphereTransformation, which maps
 * each raw acceleration vector passed to correct onto a new ForceVector. Until
 * setAccCorrectionConsts has been given a non-null object, isValidAccCorrectionConsts returns
 * false.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

/**
 * this class will hold the correction implementation for acceleration calibration
 * 
 */

public class AccCalibrationCorrector {

    private AccCorrectionConsts accCorrectionConsts;
    private EllipsoidToSphereTransformation ellipsoidToSphereTransformation;



    public AccCalibrationCorrector() {
        this.accCorrectionConsts = null;
        ellipsoidToSphereTransformation = new EllipsoidToSphereTransformation();
    }

    public ForceVector correct(ForceVector rawXYZ) {
        ForceVector outputXYZ = new ForceVector();
        // The transformation's output goes through set on a newly allocated vector, so the object
        // returned is a different object from the one the transformation returns.
        outputXYZ.set(ellipsoidToSphereTransformation.transformToSphere(rawXYZ));
        return outputXYZ;
    }

    public boolean isValidAccCorrectionConsts() {
        return accCorrectionConsts != null;
    }


    public void setAccCorrectionConsts(AccCorrectionConsts accCorrectionConsts) {
        this.accCorrectionConsts = accCorrectionConsts;
        // The same constants object is forwarded to the transformation, so after this call both
        // classes refer to it.
        ellipsoidToSphereTransformation.setAccCorrectionConsts(this.accCorrectionConsts);
    }


}
