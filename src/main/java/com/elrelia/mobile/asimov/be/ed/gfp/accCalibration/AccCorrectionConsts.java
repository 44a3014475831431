/*
 * Holds a fitted ellipsoid and a target sphere radius, and gives per-axis factors that rescale
 * each ellipsoid radius to that sphere radius.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

public class AccCorrectionConsts {
  public EllipsoidParameters ellipsoidParameters;
  public double sphereRadius = 9.806;

  public AccCorrectionConsts(EllipsoidParameters ellipsoidParameters, double r) {
    this.ellipsoidParameters = new EllipsoidParameters(ellipsoidParameters);
    sphereRadius = r;
  }

  /**
   * Example: sphereRadius 9.806 over a radius of 10 gives 0.9806; a radius of 0 gives infinity.
   */
  public double getAxyz(int i) {
    // get a according to sphere equation
    return sphereRadius / ellipsoidParameters.radius[i];
  }
}
