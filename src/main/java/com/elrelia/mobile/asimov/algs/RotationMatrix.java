/*
 * Holds a 3×3 matrix, all zeros until updateRotationMatrixWithValues fills it row by row, and
 * multiplies 3-element vectors by it.
 */
package com.elrelia.mobile.asimov.algs;

public class RotationMatrix {
	private static final int VECTOR_3D_SIZE = 3;
	private double[][] rotationMatrix;
	
	public RotationMatrix() {
		rotationMatrix = new double[VECTOR_3D_SIZE][VECTOR_3D_SIZE];
	}
	
	public double[] rotate(double[] vector) {
		if (vector.length != VECTOR_3D_SIZE) {
			// Vectors of any other length come back as the same array, unrotated.
			return vector;
		}
		
		double[] rotatedVector = new double[VECTOR_3D_SIZE];
		
		for (int i = 0; i < VECTOR_3D_SIZE; ++i) {
			// Entry i is row i dotted with the vector; a fresh, never-updated matrix maps every
			// vector to zeros.
			rotatedVector[i] = (rotationMatrix[i][0] * vector[0]) +
					(rotationMatrix[i][1] * vector[1]) +
					(rotationMatrix[i][2] * vector[2]);
		}
		
		return rotatedVector;
	}
	
	public void updateRotationMatrixWithValues(double r11, double r12, double r13,
			double r21, double r22, double r23,
			double r31, double r32, double r33)
	{
		rotationMatrix[0][0] = r11;
		rotationMatrix[0][1] = r12;
		rotationMatrix[0][2] = r13;
		rotationMatrix[1][0] = r21;
		rotationMatrix[1][1] = r22;
		rotationMatrix[1][2] = r23;
		rotationMatrix[2][0] = r31;
		rotationMatrix[2][1] = r32;
		rotationMatrix[2][2] = r33;
	}
}
