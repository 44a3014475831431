/*
 * Sums each fed value times the time elapsed since the previous feed. For example, starting at 0,
 * feed(2, 3) adds 6.
 */
package com.elrelia.mobile.asimov.algs;

public class Integrator {
	private double integral;
	private double time;

	public Integrator(double startingTime) {
		this.time = startingTime;
	}

	public void feed(double value, double time) {
		this.integral = this.integral + value * (time - this.time);
		this.time = time;
	}

	public double getValue() {
		return this.integral;
	}
}
