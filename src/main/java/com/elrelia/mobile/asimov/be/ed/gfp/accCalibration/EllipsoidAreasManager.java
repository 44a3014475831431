/*
 * Splits direction space into a 4 by 4 grid of EllipsoidArea cells, with theta over (-pi, pi] and
 * phi over (0, pi]. Each force vector is routed to its cell by converting it to spherical
 * coordinates. Callers bump or reload per-cell counts, then ask isReady. isReady compares the
 * number of cells holding more than 10 samples against MIN_READY_AREAS and logs each time that
 * number rises.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.Arrays;

public class EllipsoidAreasManager {
  private EllipsoidArea[] areas;
  private int amountOfAreas;
  private int amountOfPhiAreas;
  private int amountOfThetaAreas;
  private final double INITIAL_THETA;
  private final double INITIAL_PHI;
  private final double THETA_REGION;
  private final double PHI_REGION;
  /**
   * Readiness threshold: 12 of the 16 cells must be ready.
   */
  public int MIN_READY_AREAS = 12;
  public int FIXED_SAMPLES_AMOUNT_PER_AREA = 500;
  /**
   * High-water mark of ready cells already logged, so readiness is printed only when the count
   * grows.
   */
  private int readyAreas = 0;

  public EllipsoidAreasManager(){
    INITIAL_THETA = -Math.PI;
    INITIAL_PHI = 0;
    THETA_REGION = Math.PI * 2;
    PHI_REGION = Math.PI;
    amountOfPhiAreas = 4;
    amountOfThetaAreas = 4;
    amountOfAreas = amountOfPhiAreas * amountOfThetaAreas;
    areas = new EllipsoidArea[amountOfAreas];
    {
      double initialTheta = INITIAL_THETA;
      double thetaDelta = THETA_REGION / amountOfThetaAreas;
      double phiDelta = PHI_REGION / amountOfPhiAreas;
      for(int i = 0; i < amountOfThetaAreas ; i++) {
        double newInitialPhi = INITIAL_PHI;
        for (int j = 0; j < amountOfPhiAreas; j++) {
          // Cells are stored theta-major: index = phiSlot + 4 * thetaSlot. Example: theta in (0,
          // pi/2] is slot 2 and phi in (pi/4, pi/2] is slot 1, giving index 9.
          final int areaIndex = j + amountOfPhiAreas * i;
          areas[areaIndex] = new EllipsoidArea(new double[]{newInitialPhi, newInitialPhi + phiDelta},
              new double[]{initialTheta, initialTheta + thetaDelta},areaIndex);
          newInitialPhi += phiDelta;
        }
        initialTheta += thetaDelta;
      }
    }
  }

  private int getMinReadyAreas(){
    return Configurator.get().getInteger("postedSpeedSGFastRate");
  }

  public void countSamplesFromEachArea(){
    for (int i = 0; i < amountOfAreas ; i++) {
      // Replaces in-memory counts with persisted record counts per area index, so the indices must
      // match those used when records were stored.
      areas[i].setAmountOfSamples((int)AccCalibrationPersistence.countAreaRecords(i));
    }
  }

  public int findAreaIndex(ForceVector forceVector){
    SphericalCoordinate coordinate = new SphericalCoordinate(forceVector);
    for (int i = 0; i < amountOfAreas ; i++) {
      if(areas[i].isInside(coordinate))
        return i;
    }
    // Gives -1 when no cell matches, as for a zero vector or phi of exactly 0; callers must check
    // before indexing areas.
    return -1;
  }

  public int getAmountOfAreas() {
    return amountOfAreas;
  }

  public int howManyReadyAreas(){
    int readyAreas = 0;
    for (int i = 0; i < areas.length ; i++) {
      if(areas[i].isReady())
        readyAreas++;
    }
    return readyAreas;
  }

  public void increaseSampleAmountInArea(final int indexOfArea){
    areas[indexOfArea].countSample();
  }

  public boolean isAreaReady(final int indexOfArea){
    return areas[indexOfArea].isReady();
  }
  public boolean isLimitReachedInArea(final int indexOfArea){return areas[indexOfArea].limitReached(); }
  public boolean isReady(){
    final int readyAreas = howManyReadyAreas();
    // Logs only on an increase; a drop in ready cells leaves the stored maximum unchanged.
    if(readyAreas > this.readyAreas && readyAreas > 0) {
      printAreaReadiness();
      this.readyAreas = readyAreas;
    }
    return readyAreas >= MIN_READY_AREAS;
  }

  public void printAreaReadiness(){
    boolean[] readiness = new boolean[amountOfAreas];
    for (int i = 0; i < amountOfAreas; i++) {
      readiness[i] = isAreaReady(i);
    }
    Logger.log("AccelerationCalibrator", "new area ready! areas readiness: " + Arrays.toString(readiness) +" "+ Integer.toString(MIN_READY_AREAS), Logger.INFO);
  }
}
