/*
 * Tracks one angular cell of the sphere of directions and its running sample count. A sample
 * belongs to the cell when its phi and theta both fall in ranges that exclude the lower bound and
 * include the upper. The count decides readiness and a cap.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.core.database.Configurator;

public class EllipsoidArea {

  private double[] phiRange;
  private double[] thetaRange;
  private int amountOfSamples;
  private int MIN_AMOUNT_OF_SAMPLES = 10;
  private final int MAX_AMOUNT_OF_SAMPLES = 1000;

  private int areaIndex;

  public EllipsoidArea(double[] phiRange, double[] thetaRange,int areaIndex) {
    this.phiRange = phiRange;
    this.thetaRange = thetaRange;
    this.areaIndex = areaIndex;
  }

  private int getMinAmountOfSamples(){
    return Configurator.get().getInteger("safeSpeedGap");
  }

  public void countSample(){
    amountOfSamples++;
  }

  /**
   * Because lower bounds are exclusive, phi of exactly 0 or a NaN angle matches no cell.
   */
  public boolean isInside(SphericalCoordinate coordinate){
    boolean isInsidePhi, isInsideTheta;
    isInsidePhi = coordinate.phi > phiRange[0] && coordinate.phi <= phiRange[1];
    isInsideTheta = coordinate.theta > thetaRange[0] && coordinate.theta <= thetaRange[1];
    return isInsidePhi && isInsideTheta;

  }

  /**
   * Needs at least 11 samples, since the test is strictly greater than 10.
   */
  public boolean isReady(){
    return amountOfSamples > MIN_AMOUNT_OF_SAMPLES;
  }

  /**
   * Becomes true from the 1001st sample on.
   */
  public boolean limitReached(){
    return amountOfSamples > MAX_AMOUNT_OF_SAMPLES;
  }

  public void setAmountOfSamples(int amountOfSamples){
    this.amountOfSamples = amountOfSamples;
  }
}
