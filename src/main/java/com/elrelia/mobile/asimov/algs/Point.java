package com.elrelia.mobile.asimov.algs;

/**
 * A point (x, y) of a function, such as the corners of a PiecewiseLinearFunction.
 */
public class Point {

	public final double x;
	public final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
