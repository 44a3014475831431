/*
 * Rotates a 3-element vector about the X, Y and Z axes in that order. It rewrites three reusable
 * matrix fields on each call and chains their rotate results.
 */
package com.elrelia.mobile.asimov.algs;

public class Rotation3D {
	private RotationMatrix rotationMatrixX = new RotationMatrix();
	private RotationMatrix rotationMatrixY = new RotationMatrix();
	private RotationMatrix rotationMatrixZ = new RotationMatrix();
	
	public double[] rotateVector(double[] vector, double angleX, double angleY, double angleZ) {
		// X axis rotation matrix
		rotationMatrixX.updateRotationMatrixWithValues(1.0, 0.0, 0.0,
				0.0, Math.cos(angleX), -Math.sin(angleX),
				0.0, Math.sin(angleX), Math.cos(angleX));
		// Y axis rotation matrix
		rotationMatrixY.updateRotationMatrixWithValues(Math.cos(angleY), 0.0, Math.sin(angleY),
				0.0, 1.0, 0.0,
				-Math.sin(angleY), 0.0, Math.cos(angleY));
		// Z axis rotation matrix
		rotationMatrixZ.updateRotationMatrixWithValues(Math.cos(angleZ), -Math.sin(angleZ), 0.0,
				Math.sin(angleZ), Math.cos(angleZ), 0.0,
				0.0, 0.0, 1.0);
		
		// Order matters: the result is Rz·Ry·Rx·v, so (1,0,0) with angleZ = π/2 and the other
		// angles 0 becomes about (0,1,0).
		double[] rotatedVectorX = rotationMatrixX.rotate(vector);
		double[] rotatedVectorY = rotationMatrixY.rotate(rotatedVectorX);
		double[] rotatedVectorZ = rotationMatrixZ.rotate(rotatedVectorY);
		
		return rotatedVectorZ;
	}
}
