/*
 * Holds a mutable set of numeric thresholds in three tiers named green, yellow and red for
 * braking, accelerating and turning in each direction, plus two collision thresholds and a group
 * of lane-handling values. Every field starts at a fixed default and is reached through a plain
 * getter and setter with no range check, so whatever a setter receives is stored and returned
 * unchanged. Nothing here compares any reading against these numbers; the class only carries them
 * and prints them through toString.
 */
package com.elrelia.mobile.asimov.be.ed.processors.sensorsProcessor;

public final class NativeVsp {
	
	/**
	 * With the defaults, each direction rises from green 20 to yellow 21 and then to red 30 for
	 * accelerating or 35 for braking and turning.
	 */
	private double greenBrakingThreshold = 20;
	private double greenAcceleratingThreshold = 20;
	private double greenTurnLeftThreshold = 20;
	private double greenTurnRightThreshold = 20;
	/**
	 * Yellow defaults sit exactly one above the matching green defaults.
	 */
	private double yellowBrakingThreshold = 21;
	private double yellowAcceleratingThreshold = 21;
	private double yellowTurnLeftThreshold = 21;
	private double yellowTurnRightThreshold = 21;
	/**
	 * The red accelerating default of 30 is lower than the other red defaults of 35.
	 */
	private double redAcceleratingThreshold = 30;
	private double redBrakingThreshold = 35;
	private double redTurnLeftThreshold = 35;
	private double redTurnRightThreshold = 35;
	
	/**
	 * Both collision thresholds default to 100, well above every red default.
	 */
	private double collisionHeadThreshold = 100;
	private double collisionBackThreshold = 100;
	
	/**
	 * Lane handling has yellow 22 and red 35, while wdt1, wdt2 and secondHalfLaneHandlingThreshold
	 * all default to 1.5, a much smaller scale than the rest.
	 */
	private double yellowLaneHandlingThreshold = 22;
	private double wdt1 = 1.5;
	private double secondHalfLaneHandlingThreshold = 1.5;
	private double redLaneHandlingThreshold = 35;
	private double wdt2 = 1.5;
	
	
	public final double getCollisionBackThreshold() {
		return collisionBackThreshold;
	}
	
	
	public final double getCollisionHeadThreshold() {
		return collisionHeadThreshold;
	}
	
	
	public final double getGreenAcceleratingThreshold() {
		return greenAcceleratingThreshold;
	}
	
	
	public final double getGreenBrakingThreshold() {
		return greenBrakingThreshold;
	}
	
	
	public final double getGreenTurnLeftThreshold() {
		return greenTurnLeftThreshold;
	}
	
	
	public final double getGreenTurnRightThreshold() {
		return greenTurnRightThreshold;
	}
	
	
	public final double getRedAcceleratingThreshold() {
		return redAcceleratingThreshold;
	}
	
	
	public final double getRedBrakingThreshold() {
		return redBrakingThreshold;
	}
	
	
	public final double getRedLaneHandlingThreshold() {
		return redLaneHandlingThreshold;
	}
	
	
	public final double getRedTurnLeftThreshold() {
		return redTurnLeftThreshold;
	}
	
	
	public final double getRedTurnRightThreshold() {
		return redTurnRightThreshold;
	}
	
	
	public final double getSecondHalfLaneHandlingThreshold() {
		return secondHalfLaneHandlingThreshold;
	}
	
	
	public final double getWdt1() {
		return wdt1;
	}
	
	
	public final double getWdt2() {
		return wdt2;
	}
	
	
	public final double getYellowAcceleratingThreshold() {
		return yellowAcceleratingThreshold;
	}
	
	
	public final double getYellowBrakingThreshold() {
		return yellowBrakingThreshold;
	}
	
	
	public final double getYellowLaneHandlingThreshold() {
		return yellowLaneHandlingThreshold;
	}
	
	
	public final double getYellowTurnLeftThreshold() {
		return yellowTurnLeftThreshold;
	}
	
	
	public final double getYellowTurnRightThreshold() {
		return yellowTurnRightThreshold;
	}
	
	
	/**
	 * Setters store the argument as given, so a caller that sets, say, a yellow value below its
	 * green one gets no error, and any ordering between tiers is left to the caller.
	 */
	public final void setCollisionBackThreshold(double collisionBackThreshold) {
		this.collisionBackThreshold = collisionBackThreshold;
	}
	

	public final void setCollisionHeadThreshold(double collisionHeadThreshold) {
		this.collisionHeadThreshold = collisionHeadThreshold;
	}
	
	
	public final void setGreenAcceleratingThreshold(
			double greenAcceleratingThreshold) {
		this.greenAcceleratingThreshold = greenAcceleratingThreshold;
	}
	
	
	public final void setGreenBrakingThreshold(double greenBrakingThreshold) {
		this.greenBrakingThreshold = greenBrakingThreshold;
	}
	
	
	public final void setGreenTurnLeftThreshold(double greenTurnLeftThreshold) {
		this.greenTurnLeftThreshold = greenTurnLeftThreshold;
	}
	
	
	public final void setGreenTurnRightThreshold(double greenTurnRightThreshold) {
		this.greenTurnRightThreshold = greenTurnRightThreshold;
	}
	
	
	public final void setRedAcceleratingThreshold(double redAcceleratingThreshold) {
		this.redAcceleratingThreshold = redAcceleratingThreshold;
	}
	
	
	public final void setRedBrakingThreshold(double redBrakingThreshold) {
		this.redBrakingThreshold = redBrakingThreshold;
	}

	
	public final void setRedLaneHandlingThreshold(double redLaneHandlingThreshold) {
		this.redLaneHandlingThreshold = redLaneHandlingThreshold;
	}
	
	
	public final void setRedTurnLeftThreshold(double redTurnLeftThreshold) {
		this.redTurnLeftThreshold = redTurnLeftThreshold;
	}

	
	public final void setRedTurnRightThreshold(double redTurnRightThreshold) {
		this.redTurnRightThreshold = redTurnRightThreshold;
	}
	
	
	public final void setSecondHalfLaneHandlingThreshold(
			double secondHalfLaneHandlingThreshold) {
		this.secondHalfLaneHandlingThreshold = secondHalfLaneHandlingThreshold;
	}

	
	public final void setWdt1(double wdt1) {
		this.wdt1 = wdt1;
	}
	
	
	public final void setWdt2(double wdt2) {
		this.wdt2 = wdt2;
	}
	
	
	public final void setYellowAcceleratingThreshold(
			double yellowAcceleratingThreshold) {
		this.yellowAcceleratingThreshold = yellowAcceleratingThreshold;
	}
	
	
	public final void setYellowBrakingThreshold(double yellowBrakingThreshold) {
		this.yellowBrakingThreshold = yellowBrakingThreshold;
	}
	
	
	public final void setYellowLaneHandlingThreshold(
			double yellowLaneHandlingThreshold) {
		this.yellowLaneHandlingThreshold = yellowLaneHandlingThreshold;
	}
	
	
	public final void setYellowTurnLeftThreshold(double yellowTurnLeftThreshold) {
		this.yellowTurnLeftThreshold = yellowTurnLeftThreshold;
	}
	
	
	public final void setYellowTurnRightThreshold(double yellowTurnRightThreshold) {
		this.yellowTurnRightThreshold = yellowTurnRightThreshold;
	}
	
	
	/**
	 * Lists every field in declaration order under the label VspParams rather than the class name,
	 * so log output shows that label.
	 */
	@Override
	public String toString() {
		return "VspParams {greenBrakingThreshold=" + greenBrakingThreshold + 
				", greenAcceleratingThreshold=" + greenAcceleratingThreshold + 
				", greenTurnLeftThreshold=" + greenTurnLeftThreshold + 
				", greenTurnRightThreshold=" + greenTurnRightThreshold + 
				", yellowBrakingThreshold=" + yellowBrakingThreshold + 
				", yellowAcceleratingThreshold=" + yellowAcceleratingThreshold + 
				", yellowTurnLeftThreshold=" + yellowTurnLeftThreshold + 
				", yellowTurnRightThreshold=" + yellowTurnRightThreshold + 
				", redAcceleratingThreshold=" + redAcceleratingThreshold + 
				", redBrakingThreshold=" + redBrakingThreshold + 
				", redTurnLeftThreshold=" + redTurnLeftThreshold + 
				", redTurnRightThreshold=" + redTurnRightThreshold + 
				", collisionHeadThreshold=" + collisionHeadThreshold + 
				", collisionBackThreshold=" + collisionBackThreshold + 
				", yellowLaneHandlingThreshold=" + yellowLaneHandlingThreshold + 
				", wdt1=" + wdt1 + 
				", secondHalfLaneHandlingThreshold=" + secondHalfLaneHandlingThreshold + 
				", redLaneHandlingThreshold=" + redLaneHandlingThreshold + 
				", wdt2=" + wdt2 + "}";
	}
	
}
