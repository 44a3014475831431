package com.elrelia.mobile.asimov.algs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A 3-D force (x, y, z in m/s²) with its length kept in rValue. Angles are in degrees.
 */
public class ForceVector implements Parcelable {

	public double[] rVector = new double[3];
	public double rValue;

	public ForceVector() {
	}

	public ForceVector(double x, double y, double z) {
		set(x, y, z);
	}

	public ForceVector(ForceVector other) {
		set(other);
	}

	protected ForceVector(Parcel in) {
		assign(in.readDouble(), in.readDouble(), in.readDouble());
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	/** Writes the components and length without any averaging a subclass adds to set(). */
	protected final void assign(double x, double y, double z) {
		rVector[0] = x;
		rVector[1] = y;
		rVector[2] = z;
		rValue = Math.sqrt(x * x + y * y + z * z);
	}

	public void set(double x, double y, double z) {
		assign(x, y, z);
	}

	public void set(double[] vector) {
		set(vector[0], vector[1], vector[2]);
	}

	public void set(ForceVector other) {
		set(other.rVector[0], other.rVector[1], other.rVector[2]);
	}

	public void reset() {
		assign(0., 0., 0.);
	}

	/**
	 * Scales the vector to the given length, keeping its direction. A zero vector stays zero.
	 */
	public void setValue(double length) {
		if (rValue == 0.) return;
		double scale = length / rValue;
		assign(rVector[0] * scale, rVector[1] * scale, rVector[2] * scale);
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	public double dot(ForceVector other) {
		return rVector[0] * other.rVector[0] + rVector[1] * other.rVector[1] + rVector[2] * other.rVector[2];
	}

	/**
	 * Angle between the two vectors, 0 to 180 degrees; 0 when either is zero.
	 */
	public double getAngleTo(ForceVector other) {
		if (rValue == 0. || other.rValue == 0.) return 0.;
		double cos = dot(other) / (rValue * other.rValue);
		return AngMath.acos(Math.max(-1., Math.min(1., cos)));
	}

	/**
	 * Angle between this vector and the line along the other one, 0 to 90 degrees.
	 */
	public double getAngleToLine(ForceVector other) {
		double angle = getAngleTo(other);
		return angle > 90. ? 180. - angle : angle;
	}

	/**
	 * Puts the unit vector of this × other into result (zero when the two are parallel).
	 */
	public void getUnitCrossProductTo(ForceVector other, ForceVector result) {
		double[] a = rVector, b = other.rVector;
		result.set(a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]);
		if (result.rValue != 0.) result.setValue(1.);
	}

	/**
	 * Puts this - other into result.
	 */
	public void subtract(ForceVector other, ForceVector result) {
		result.set(rVector[0] - other.rVector[0], rVector[1] - other.rVector[1], rVector[2] - other.rVector[2]);
	}

	/**
	 * The direction as a unit vector, for logs.
	 */
	public String orientationToString() {
		double length = rValue == 0. ? 1. : rValue;
		return String.format(Locale.US, "(%.3f, %.3f, %.3f)", rVector[0] / length, rVector[1] / length, rVector[2] / length);
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "(%.3f, %.3f, %.3f)[%.3f]", rVector[0], rVector[1], rVector[2], rValue);
	}

	///////////////////////////////////////////////////////////////////////////////////////////

	public final static Parcelable.Creator<ForceVector> CREATOR = new Parcelable.Creator<ForceVector>() {
		public ForceVector createFromParcel(Parcel in) {
			return new ForceVector(in);
		}

		public ForceVector[] newArray(int size) {
			return new ForceVector[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(rVector[0]);
		dest.writeDouble(rVector[1]);
		dest.writeDouble(rVector[2]);
	}
}
