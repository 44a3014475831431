/*
 * Static rotation helpers: one turns three angles into a rotated direction vector, the other
 * applies a chosen order of single-plane rotations to a three-component force vector. Both take
 * sines and cosines from AngMath and are synchronized on the class, so their calls run one at a
 * time.
 */
package com.elrelia.mobile.asimov.algs;

public class VectorMath {
	public VectorMath() {
	}

	// Rotates the unit vector (0, 1, 0) by the three angles in turn and returns the rotated vector.
        public static synchronized double[] anglesToBearingVector(final double x , final double y , final double z)
    {
        final double[] pointVector = new double[]{0.0,1.0,0.0};
        double rotatedPointVector[] = new double[3];

        // Rotating (0, 1, 0) in the x–y plane by x gives (-sin x, cos x, 0). The next steps turn
        // this in the y–z plane by y, then the x–z plane by z. All-zero angles return (0, 1, 0).
        rotatedPointVector[0] = (pointVector[0]*AngMath.cos(x))-(pointVector[1]*AngMath.sin(x));
        rotatedPointVector[1] = (pointVector[0]*AngMath.sin(x))+(pointVector[1]*AngMath.cos(x));
        rotatedPointVector[2] = pointVector[2];

        pointVector[0] = rotatedPointVector[0];
        pointVector[1] = (rotatedPointVector[1]*AngMath.cos(y))-(rotatedPointVector[2]*AngMath.sin(y));
        pointVector[2] = (rotatedPointVector[1]*AngMath.sin(y))+(rotatedPointVector[2]*AngMath.cos(y));

        rotatedPointVector[0] = (pointVector[0]*AngMath.cos(z))-(pointVector[2]*AngMath.sin(z));
        rotatedPointVector[1] = pointVector[1];
        rotatedPointVector[2] = (pointVector[0]*AngMath.sin(z))+(pointVector[2]*AngMath.cos(z));

        return rotatedPointVector;
    }

	// Applies the rotations listed in rotationSequence (1, 2 or 3) to the force vector, one after another.
	public static synchronized double[] rotateForceVector(double[] forceVector, double angleX, double angleY, double angleZ, int[] rotationSequence) {
		// Null or short input comes back as the same reference, untouched.
		if ((null == forceVector) || (null == rotationSequence) || (forceVector.length < 3)) {
			return forceVector;
		}
		double[] rotatedForceVector = new double[]{forceVector[0], forceVector[1], forceVector[2]};

		for (int i = 0; i < rotationSequence.length; ++i) {
			// Code 1 turns the x–z plane by angleX, 2 the y–z plane by angleY, and 3 the x–y plane
			// by angleZ. Any other code leaves the vector as it was.
			if (rotationSequence[i] == 1) {
				rotatedForceVector[0] = forceVector[0] * AngMath.cos(angleX) - forceVector[2] * AngMath.sin(angleX);
				rotatedForceVector[1] = forceVector[1];
				rotatedForceVector[2] = forceVector[0] * AngMath.sin(angleX) + forceVector[2] * AngMath.cos(angleX);
			}
			else if (rotationSequence[i] == 2) {
				rotatedForceVector[0] = forceVector[0];
				rotatedForceVector[1] = forceVector[1] * AngMath.cos(angleY) - forceVector[2] * AngMath.sin(angleY);
				rotatedForceVector[2] = forceVector[1] * AngMath.sin(angleY) + forceVector[2] * AngMath.cos(angleY);
			}
			else if (rotationSequence[i] == 3) {
				rotatedForceVector[0] = forceVector[0] * AngMath.cos(angleZ) - forceVector[1] * AngMath.sin(angleZ);
				rotatedForceVector[1] = forceVector[0] * AngMath.sin(angleZ) + forceVector[1] * AngMath.cos(angleZ);
				rotatedForceVector[2] = forceVector[2];
			}
			double[] temp = forceVector;
			// Each step reads the previous result, so order matters. The clone gives the next step
			// its own array to write.
			forceVector = rotatedForceVector;
			rotatedForceVector = forceVector.clone();
		}

		// An empty sequence returns the caller's own array. Otherwise this is a new three-element
		// array, with any components past the third dropped.
		return forceVector;
	}

	public static void main(String[] args) {
	}
}
