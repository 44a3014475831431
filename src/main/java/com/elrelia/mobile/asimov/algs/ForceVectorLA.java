package com.elrelia.mobile.asimov.algs;

/**
 * A ForceVector that is the length-limited average (see LengthLimitedAverage) of the vectors given
 * to set(). rVector and rValue always hold the current average.
 */
public class ForceVectorLA extends ForceVector {

	private final LengthLimitedAverage[] components = new LengthLimitedAverage[3];

	public ForceVectorLA(int limit) {
		for (int i = 0; i < 3; i++) components[i] = new LengthLimitedAverage(limit);
	}

	public ForceVectorLA(int length, int limit) {
		this(limit);
		setAverageLengthAndLimit(length, limit);
	}

	private void update() {
		assign(components[0].getAny(), components[1].getAny(), components[2].getAny());
	}

	@Override
	public synchronized void set(double x, double y, double z) {
		components[0].set(x);
		components[1].set(y);
		components[2].set(z);
		update();
	}

	/**
	 * Adds the vector with the given weight, where a plain set() weighs 1.
	 */
	public synchronized void setWeighted(double[] vector, double weight) {
		for (int i = 0; i < 3; i++) components[i].setWeighted(vector[i], weight);
		update();
	}

	public void setWeighted(ForceVector vector, double weight) {
		setWeighted(vector.rVector, weight);
	}

	/**
	 * Adds the vector once and then repeats it the given number of times more.
	 */
	public synchronized void setAndRepeat(ForceVector vector, int repeat) {
		double x = vector.rVector[0], y = vector.rVector[1], z = vector.rVector[2];
		for (int i = 0; i <= Math.max(0, repeat); i++) set(x, y, z);
	}

	@Override
	public synchronized void reset() {
		for (LengthLimitedAverage component : components) component.reset();
		update();
	}

	/**
	 * Replaces the average by the given vector, keeping the sample count.
	 */
	public synchronized void correct(double[] vector) {
		for (int i = 0; i < 3; i++) components[i].correct(vector[i] - components[i].getAny());
		update();
	}

	public void correct(ForceVector vector) {
		correct(vector.rVector.clone());
	}

	public synchronized boolean isReady() {
		return components[0].isReady();
	}

	public synchronized int getAverageLength() {
		return components[0].getLength();
	}

	public synchronized int getAverageLimit() {
		return components[0].getLimit();
	}

	public int getLimit() {
		return getAverageLimit();
	}

	/**
	 * The current average counts as the given number of samples from now on, within the new limit.
	 */
	public synchronized void setAverageLengthAndLimit(int length, int limit) {
		for (LengthLimitedAverage component : components) {
			component.setLimit(limit);
			component.setLength(length);
		}
	}
}
