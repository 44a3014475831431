/*
 * Mutable holder for one processed calibration sample: its acceleration vector, the area index it
 * falls in, its score, and the gravity value recorded with it. The vector object is created once
 * in the constructor and never reassigned. set and setAcc update it through ForceVector.set, while
 * the scalar fields are simply overwritten.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

public class AccCalibrationProcessedSample {

	public ForceVector accSample;
	public int sampleArea;
	public double sampleScore;
	public double gravity;

	public AccCalibrationProcessedSample() {
		this.accSample = new ForceVector();

	}

	/**
	 * set XYZ acc, area, score and gravity
	 */
	public void set(ForceVector sample, int area, double score, double gravity) {
		accSample.set(sample);
		this.sampleArea = area;
		this.sampleScore = score;
		this.gravity = gravity;
	}

	/**
	 * set XYZ acc
	 */
	public void setAcc(ForceVector sample) {
		accSample.set(sample);
	}

	/**
	 * set area
	 */
	public void setArea(int area) {
		this.sampleArea = area;
	}

	/**
	 * set score
	 */
	public void setSampleScore(double sampleScore) {
		this.sampleScore = sampleScore;
	}

}
