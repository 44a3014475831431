package com.elrelia.mobile.asimov.algs;

// Calculates statistics on two parallel streams of data

public class TwoVariableStatisticsCalculator {

	private StatisticsCalculator x = new StatisticsCalculator(), y = new StatisticsCalculator();
	private double sumXY;
	private int counter;

	public void feed(double x_i, double y_i) {
		x.feed(x_i);
		y.feed(y_i);
		sumXY += x_i * y_i;
		counter++;
	}

	public double getCorrelation() {
		// With no samples, or with either stream constant, the denominator is 0 and the result is
		// NaN or infinite.
		double denominator = Math.sqrt(counter * x.getSumSquared() - x.getSum() * x.getSum()) *
								Math.sqrt(counter * y.getSumSquared() - y.getSum() * y.getSum());

		return (counter * sumXY - x.getSum() * y.getSum()) / denominator;
	}

	// Returns the Linear regression result between X and Y in the format of {a, b} so that Y = a * X + b.

	public double[] getLinearRegression() {
		
		// Least-squares slope and intercept. Example: (0,1), (1,3), (2,5) give sums X 3, Y 9, XY
		// 13 and X² 5, so a = (13 - 9)/(5 - 3) = 2 and b = 3 - 2 = 1. If all X values are equal,
		// the slope's denominator is zero.
		double a = (sumXY - x.getSum() * y.getSum() / (double)counter) / (x.getSumSquared() - x.getSum() * x.getSum() / (double)counter);
		
		double b = y.getSum() / (double)counter - a * (x.getSum() / (double)counter);
		
		return new double[] {a, b};
	}

	// Returns the co-variance matrix
	
	public double[] getCovarianceMatrix() {
		double[] covarianceMatrix = new double[4];

		covarianceMatrix[0] = getVarianceX();
		covarianceMatrix[3] = getVarianceY();
		// Row-major 2x2 layout [varX, cov; cov, varY], using the same population divisor as the
		// variances.
		covarianceMatrix[1] = covarianceMatrix[2] = (sumXY - x.getSum() * y.getSum() / (double)counter) / (double)counter;

		return covarianceMatrix;
	}

	// Delegation of X's basic properties

	public double getAverageX() {
		return x.getAverage();
	}

	public double getVarianceX() {
		return x.getVariance();
	}

	// Delegation of Y's basic properties

	public double getAverageY() {
		return y.getAverage();
	}

	public double getVarianceY() {
		return y.getVariance();
	}

	// The average of X weighted by Y

	public double getWeightedAverage() {
		// If Y sums to zero, the result is infinite or NaN.
		return sumXY / y.getSum();
	}

	public int getCounter() {
		return counter;
	}
}
