/*
 * Maps a raw accelerometer vector onto a sphere by subtracting the fitted ellipsoid center and
 * scaling each axis by sphereRadius over that axis's radius. Until valid constants are set through
 * setAccCorrectionConsts, the input passes through unchanged.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

public class EllipsoidToSphereTransformation {

  private AccCorrectionConsts accCorrectionConsts ;


  /**
   * Valid means constants are set and all three radii are positive, which also keeps getAxyz from
   * dividing by zero.
   */
  private boolean isValidCalibrationConsts() {
    return accCorrectionConsts != null && accCorrectionConsts.ellipsoidParameters.radius[0] > 0 &&
            accCorrectionConsts.ellipsoidParameters.radius[1] > 0 && accCorrectionConsts.ellipsoidParameters.radius[2] > 0;
  }

  public void setAccCorrectionConsts(AccCorrectionConsts accCorrectionConsts)
  {
    this.accCorrectionConsts = accCorrectionConsts;
  }

  public ForceVector transformToSphere(ForceVector rawSample){
    ForceVector correctedSample = new ForceVector();

    if(isValidCalibrationConsts()) {
      EllipsoidParameters ellipsoidParameters = accCorrectionConsts.ellipsoidParameters;
      double[] center = ellipsoidParameters.center;
      // Example: center 0.2, radius 10 and sphereRadius 9.806 turn a raw 10.2 into 0.9806 × 10 =
      // 9.806.
      double x_corr = accCorrectionConsts.getAxyz(0) * (rawSample.rVector[0] - center[0]);
      double y_corr = accCorrectionConsts.getAxyz(1) * (rawSample.rVector[1] - center[1]);
      double z_corr = accCorrectionConsts.getAxyz(2) * (rawSample.rVector[2] - center[2]);
      double[] corr_xyz = {x_corr,y_corr,z_corr};
      correctedSample.set(corr_xyz);
    }
    else {
      // Returns the same object it was given, not a new one.
      return rawSample;
    }

    return correctedSample;
  }
}
