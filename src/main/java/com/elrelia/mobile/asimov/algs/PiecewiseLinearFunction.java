package com.elrelia.mobile.asimov.algs;

public class PiecewiseLinearFunction {
	
	private Point[] points;
	
	public PiecewiseLinearFunction(Point[] points) {
		
		// Rejecting an empty array lets getValue read points[0] without a check.
		if (points.length == 0) {
			throw new IllegalArgumentException("Function must be defined by at least one point");
		}

		// Verify the X values are strictly increasing
		for (int i = 1; i < points.length; ++i) {
			if (points[i].x <= points[i - 1].x) {
				throw new IllegalArgumentException("The X values of the function points must be strictly increasing");
			}
		}
		
		// The caller's array is kept, not copied, so changing it later bypasses the checks above.
		this.points = points;
	}
	
	public double getValue(double x) {
		
		// Handle the special cases of x being outside the function range
		if (x < points[0].x) {
			return points[0].y;
		}
		
		for (int i = 1; i < points.length; ++i) {
			// An x equal to points[i].x moves on to the segment that starts at that point, which
			// returns its y exactly.
			if (x >= points[i].x) {
				continue;
			}
			
			// In this case, i is a valid index and x "resides between" i and i - 1
			double previousY = points[i - 1].y;
			double previousX = points[i - 1].x;
			
			// Calculate the slope
			double currentY = points[i].y;
			double currentX = points[i].x;
			// Never divides by zero, since X is strictly increasing. For example, (0,0) and (2,4)
			// give m 2, so x 1 maps to 2.
			double m = (currentY - previousY) / (currentX - previousX);
			
			// b is the value at the previous point (m = slope)
			double b = previousY;
			
			return m * (x - previousX) + b;
		}

		// In this case x is outside the function range on the right since not a single
		// point had an X value bigger than it
		return points[points.length - 1].y;
	}
}
