/*
 * Holds an ellipsoid's three radii and center; the copy constructor leaves the new object
 * referring to the argument's radius and center arrays.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

public class EllipsoidParameters {
  public double radius[] ;
  public double center[];

  public EllipsoidParameters(double r[], double c[]){
    radius = r;
    center = c;
  }
  public EllipsoidParameters(EllipsoidParameters parameters) {
    radius = new double[3];
    center = new double[3];

    radius = parameters.radius;
    center = parameters.center;
  }
}
