package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

/**
 * Returns gravity value from latitude using WGS-84 model
 */

public class GravityByLatitudeCalculator {
  private final double equatorGravity = 9.7803253359;
  private final double k = 0.00193185265241;
  private final double eSquared = 0.00669437999013;
  private final double DEFAULT_GRAVITY = 9.806;

  public GravityByLatitudeCalculator() {
  }

  /**
   * Latitude is in radians. At pi/2 the formula gives about 9.832.
   */
  public double getGravity(double latitude, double g0) {
    double sinSquared = Math.pow(Math.sin(latitude), 2);
    // 0 is the position's no-fix value, so it falls back to g0.
    if(latitude != 0) {
      if(1 - eSquared * sinSquared != 0) { // for fail safe 1 - eSquared * sinSquared != 0
        return equatorGravity * ((1 + k * sinSquared) / Math.sqrt(1 - eSquared * sinSquared));
      }
    }
    else if(g0 > 0) {
      return g0;
    }
    return DEFAULT_GRAVITY;
  }
}
