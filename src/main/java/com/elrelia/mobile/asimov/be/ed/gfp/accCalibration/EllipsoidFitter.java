/*
 * Fits an ellipsoid to stored accelerometer samples by least squares. solveSystem fits the nine
 * coefficients of Ax²+By²+Cz²+2Dxy+2Exz+2Fyz+2Gx+2Hy+2Iz = 1, and formAlgebraicMatrix packs them
 * into a symmetric 4x4 matrix. findCenter solves for the center, and translateToCenter moves the
 * quadric to the origin. The eigen decomposition of the normalized 3x3 block then gives axis
 * directions and, through findRadii, the radii. fitEllipsoid runs these steps in that order and
 * leaves the results in the public fields.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.DecompositionSolver;
import org.apache.commons.math3.linear.EigenDecomposition;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.linear.SingularValueDecomposition;

public class EllipsoidFitter {
  /**
   * Each fitEllipsoid call overwrites these, so they hold the last fit; evecs, evecs1 and evecs2
   * are eigenvectors 0, 1 and 2.
   */
  public RealVector center;
  public RealVector radii;
  public RealVector evecs1;
  public RealVector evecs2;
  public RealVector evecs;
  public double[] evals;

  /**
   * The center is where the quadric's gradient vanishes, A3·c + (G, H, I) = 0, so c = (-A3)⁻¹(G,
   * H, I). This is computed by negating the 3x3 block and applying its SVD pseudo-inverse to the
   * first three entries of row 3.
   */
  private RealVector findCenter(RealMatrix Q) {
    RealMatrix A3 = Q.getSubMatrix(0,2,0,2);

    for(int i = 0; i < A3.getRowDimension(); i++) {
      {
        for(int j = 0; j < A3.getColumnDimension(); j++) {
          A3.multiplyEntry(i,j,-1.0);
        }
      }
    }

    RealVector v3 = Q.getRowVector(3).getSubVector(0,3);

    SingularValueDecomposition singularValueDecomposition = new SingularValueDecomposition(A3);
    DecompositionSolver solver = singularValueDecomposition.getSolver();

    RealMatrix adjA3 = solver.getInverse();
    RealVector center = adjA3.operate(v3);

    return center;
  }

  /**
   * Each eigenvalue of the normalized block is 1/r² for one axis, so r = sqrt(1/λ); a zero or
   * negative eigenvalue gives infinity or NaN. Example: λ = 0.25 gives r = 2.
   */
  private RealVector findRadii(double[] evals) {
    RealVector radii = new ArrayRealVector(evals.length);
    double scale = 1.0;
    for (int i = 0; i < evals.length; i++){
      radii.setEntry(i, scale * Math.sqrt(1.0 / evals[i]));
    }
    return radii;
  }


  /**
   * Diagonal holds A, B, C (d0 to d2), off-diagonals hold D, E, F (d3 to d5), and the last row and
   * column hold G, H, I (d6 to d8). The corner -1 moves the right-hand 1 across, so [x y z 1] A [x
   * y z 1]ᵀ = 0 is the fitted equation.
   */
  private RealMatrix formAlgebraicMatrix(RealVector d) {
    RealMatrix A = new Array2DRowRealMatrix(4,4);
    A.setEntry(0,0,d.getEntry(0));
    A.setEntry(0,1,d.getEntry(3));
    A.setEntry(0,2,d.getEntry(4));
    A.setEntry(0,3,d.getEntry(6));
    A.setEntry(1,0,d.getEntry(3));
    A.setEntry(1,1,d.getEntry(1));
    A.setEntry(1,2,d.getEntry(5));
    A.setEntry(1,3,d.getEntry(7));
    A.setEntry(2,0,d.getEntry(4));
    A.setEntry(2,1,d.getEntry(5));
    A.setEntry(2,2,d.getEntry(2));
    A.setEntry(2,3,d.getEntry(8));
    A.setEntry(3,0,d.getEntry(6));
    A.setEntry(3,1,d.getEntry(7));
    A.setEntry(3,2,d.getEntry(8));
    A.setEntry(3,3,-1);
    return A;
  }

  private void printLog()
  {
    System.out.println("");
    for (int i = 0; i < evals.length; i++) {
      System.out.println(Arrays.toString(evals));
    }
    System.out.println(evecs.toString());
    System.out.println(evecs1.toString());
    System.out.println(evecs2.toString());

    System.out.print("Center: " + center.toString());
    System.out.print(" Radii: " + radii.toString());
  }

  /**
   * Each row of D holds one sample's nine terms, with cross and linear terms doubled to match the
   * factors of 2 in the quadric. Solving the normal equations DᵀD v = Dᵀ·1 gives the coefficients
   * that minimize the squared residual of D v = 1. Nine or more well-spread samples are needed for
   * DᵀD to have full rank; otherwise the pseudo-inverse returns the minimum-norm answer.
   */
  private RealVector solveSystem(List<AccCalibrationRealmObject> calibrationRealmObjects) {

    int amountOfSamples = calibrationRealmObjects.size();

    RealMatrix D = new Array2DRowRealMatrix(amountOfSamples, 9);
    for(int i = 0; i < D.getRowDimension(); i++) {
      double x2 = Math.pow(calibrationRealmObjects.get(i).realmGet$accSampleX(), 2.0);
      double y2 = Math.pow(calibrationRealmObjects.get(i).realmGet$accSampleY(), 2.0);
      double z2 = Math.pow(calibrationRealmObjects.get(i).realmGet$accSampleZ(), 2.0);
      double xy = calibrationRealmObjects.get(i).realmGet$accSampleX() * calibrationRealmObjects.get(i).realmGet$accSampleY() * 2.0;
      double xz = calibrationRealmObjects.get(i).realmGet$accSampleX() * calibrationRealmObjects.get(i).realmGet$accSampleZ() * 2.0;
      // yz is left undoubled here and doubled when stored in column 5.
      double yz = calibrationRealmObjects.get(i).realmGet$accSampleY() * calibrationRealmObjects.get(i).realmGet$accSampleZ();
      double x = calibrationRealmObjects.get(i).realmGet$accSampleX();
      double y = calibrationRealmObjects.get(i).realmGet$accSampleY();
      double z = calibrationRealmObjects.get(i).realmGet$accSampleZ();
      D.setEntry(i, 0, x2);
      D.setEntry(i, 1, y2);
      D.setEntry(i, 2, z2);
      D.setEntry(i, 3, xy);
      D.setEntry(i, 4, xz);
      D.setEntry(i, 5, yz * 2.0);
      D.setEntry(i, 6, x * 2.0);
      D.setEntry(i, 7, y * 2.0);
      D.setEntry(i, 8, z * 2.0);
    }

    RealMatrix DTD = D.transpose().multiply(D);

    RealVector U = new ArrayRealVector(amountOfSamples);
    U.mapAddToSelf(1.0);

    RealVector DTU = D.transpose().operate(U);

    SingularValueDecomposition singularValueDecomposition = new SingularValueDecomposition(DTD);
    DecompositionSolver solver = singularValueDecomposition.getSolver();
    RealMatrix adjDTD = solver.getInverse();
    RealVector aug = adjDTD.operate(DTU);

    return aug;
  }

  private RealMatrix translateToCenter(RealVector center, RealMatrix A)
  {
    // T is the identity with the center in its bottom row, so T A Tᵀ expresses the quadric in
    // coordinates relative to the center. This keeps the 3x3 block and makes the linear terms
    // zero.
    RealMatrix T = MatrixUtils.createRealIdentityMatrix(4);
    RealMatrix vt = new Array2DRowRealMatrix(1, 3);
    vt.setRowVector(0, center);
    T.setSubMatrix(vt.getData(), 3, 0);

    return T.multiply(A).multiply(T.transpose());
  }

  public EllipsoidParameters fitEllipsoid(List<AccCalibrationRealmObject> calibrationRealmObjects) {
    RealVector aug = solveSystem(calibrationRealmObjects);

    RealMatrix A = formAlgebraicMatrix(aug);
    center = findCenter(A);
    A = translateToCenter(center, A);

    RealMatrix A3 = A.getSubMatrix(0,2,0,2);

    // Dividing by -A(3,3) rewrites the centered quadric as qᵀ A3 q = 1, so the eigenvalues are
    // 1/r². Example: a sphere of radius 2 at the origin fits A=B=C=0.25 with the rest 0, so the
    // center is 0, A(3,3) stays -1, the block stays 0.25, and the radii are 2.
    for(int i = 0; i < A3.getRowDimension(); i++) {
      for(int j = 0; j < A3.getRowDimension(); j++) {
        A3.setEntry(i, j, A3.getEntry(i, j) / -A.getEntry(3, 3));
      }
    }

    EigenDecomposition eigenDecomp = new EigenDecomposition(A3, 0.0);
    evals = eigenDecomp.getRealEigenvalues();
    evecs  =  eigenDecomp.getEigenvector(0);
    evecs1  =  eigenDecomp.getEigenvector(1);
    evecs2  =  eigenDecomp.getEigenvector(2);
    radii = findRadii(evals);
    // Radii follow the eigenvalue order returned by the decomposition, paired with evecs, evecs1
    // and evecs2.
    return new EllipsoidParameters(radii.toArray(), center.toArray());
  }


}
