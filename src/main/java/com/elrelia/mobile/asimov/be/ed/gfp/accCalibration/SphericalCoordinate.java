/*
 * Converts a force vector to its length, an azimuth theta measured from the x axis in the x-y
 * plane, and a polar angle phi measured from the z axis. EllipsoidAreasManager uses these angles
 * to pick a cell.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

public class SphericalCoordinate {
  public double r;
  public double theta;
  public double phi;

  public SphericalCoordinate(ForceVector forceVector) {
    r = Math.sqrt(Math.pow(forceVector.rVector[0], 2) + Math.pow(forceVector.rVector[1], 2) + Math.pow(forceVector.rVector[2], 2) );
    theta = Math.atan2(forceVector.rVector[1], forceVector.rVector[0]); // -pi < theta <= pi
    // A zero vector gives 0/0 here, so phi is NaN and matches no cell.
    phi = Math.acos(forceVector.rVector[2] / r);                        // 0.0 <= phi <= pi

  }
}
