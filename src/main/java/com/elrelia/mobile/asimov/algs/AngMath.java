/*
 * Angle helpers in degrees. Sums wrap into [0, 360), and signed differences fall in (-180, 180].
 * The trig wrappers convert degrees to and from radians.
 */
package com.elrelia.mobile.asimov.algs;

public class AngMath {
	public static final double D_DEG_TO_RAD = Math.PI / 180, R_RAD_TO_DEG = 180 / Math.PI;
	public static final double D_RAD_TO_DEG = 180 / Math.PI, R_DEG_TO_RAD = Math.PI / 180;

	/**
	 * Turns the radian result into degrees in [0, 360). For example, y=-1 and x=0 give -90, which
	 * wraps to 270.
	 */
	public static synchronized double atan2(double y, double x) {
		double angle = Math.atan2(y, x);
		if (angle < -Math.PI || angle > Math.PI)
			return Double.NaN;
		double degAngle = angle * D_RAD_TO_DEG;

		degAngle %= 360;
		while (degAngle < 0.0)
			degAngle += 360.0;
		return degAngle;
	}

	/**
	 * Wraps by whole turns, so add(350, 20) gives 10.
	 */
	public static synchronized double add(double aAngle, double bAngle) {
		double angle = aAngle + bAngle;

		while (angle >= 360.0)
			angle -= 360.0;
		while (angle < 0.0)
			angle += 360.0;
		return angle;
	}

	/**
	 * For example, sub(10, 350) wraps -340 to 20.
	 */
	public static synchronized double sub(double aAngle, double bAngle) {
		double angle = add(aAngle, -bAngle);

		if (angle > 180.0)
			angle -= 360.0;
		return angle;
	}

	/**
	 * Shortest unsigned distance between the two angles, from 0 to 180.
	 */
	public static synchronized double diff(double aAngle, double bAngle) {
		double angle = add(aAngle, -bAngle);
		if (angle > 180.0)
			angle -= 360.0;
		return Math.abs(angle);
	}

	/**
	 * The sum times 1000 must fit in an int. For example, add(-30, 10) gives -20000, which wraps
	 * to 340000 and returns 340.
	 */
	public static synchronized int add(int aAngle, int bAngle) {
		int angle = aAngle + bAngle;

		angle *= 1000;
		angle %= 360000;
		while (angle < 0)
			angle += 360000;
		return angle / 1000;
	}

	public static synchronized int sub(int aAngle, int bAngle) {
		int angle = add(aAngle, -bAngle);

		if (angle > 180)
			angle -= 360;
		return angle;
	}

	public static synchronized double sqr(double value) {
		return value * value;
	}

	/**
	 * cos and sin take degrees, and asin and acos return degrees.
	 */
	public static synchronized double cos(double aAngle) {
		return Math.cos(aAngle * D_DEG_TO_RAD);
	}

	public static synchronized double sin(double aAngle) {
		return Math.sin(aAngle * D_DEG_TO_RAD);
	}

	public static synchronized double asin(double value) {
		return Math.asin(value) * D_RAD_TO_DEG;
	}

	public static synchronized double acos(double value) {
		return Math.acos(value) * D_RAD_TO_DEG;
	}
}
