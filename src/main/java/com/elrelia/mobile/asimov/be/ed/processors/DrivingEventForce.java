/*
 * Classifies one force signal into NONE, GREEN, YELLOW or RED. Each set call smooths the sample
 * into valueLA and takes its sign, which picks either the positive or the negative thresholds. It
 * then updates the peaks and the integral and moves severity when the smoothed value crosses a
 * level. A level is crossed upward at the level itself but downward only below 90% of it. After
 * each set, updateDescriptor reports any change in severity from that sample, so it must be called
 * before the next set.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.elrelia.mobile.asimov.algs.LengthLimitedAverage;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverageAngular;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;

public class DrivingEventForce {
	/**
	 * Hysteresis factor for falling edges: with level_1 = 5, YELLOW is entered above 5 but left
	 * only once the value drops below about 4.5. It is a float literal, so the value is slightly
	 * off 0.9.
	 */
	private double DOWN_LEVEL_SCALE = 0.9f;
	
	public LengthLimitedAverage valueLA;
	public double prevValueLA=0;

	/**
	 * Holds raw samples only while severity is above GREEN, and is cleared on each upward crossing
	 * of the first level, so getIntegral covers the current event.
	 */
	public LengthLimitedAverage integral = new LengthLimitedAverage(64*1024);
	
	/**
	 * Signed peak of the smoothed value. maxValue keeps the signed peak of the raw samples. Both
	 * are cleared only by reset.
	 */
	public double maxValueES=0;
	
	public double maxValue = 0;

	public LengthLimitedAverageAngular directionLA;
	public boolean crossingUp = false;
	public boolean crossingDown = false;
	public DrivingEventSeverity prevSeverity;
	/**
	 * Chained assignment, so both start at NONE and the first set sees no change.
	 */
	public DrivingEventSeverity severity = prevSeverity = DrivingEventSeverity.NONE;
	/**
	 * Stays NaN until an upward crossing happens while directionLA is ready.
	 */
	public double direction = Double.NaN;
	
	public String letter;
	public String negLetter;
	
	/**
	 * Integer.MAX_VALUE makes crossedUp always false, so no event fires until setLevels is called.
	 */
	public double level_0 = Integer.MAX_VALUE;
	public double level_1 = Integer.MAX_VALUE;
	public double level_2 = Integer.MAX_VALUE;

	public double negLevel_0 = Integer.MAX_VALUE;
	public double negLevel_1 = Integer.MAX_VALUE;
	public double negLevel_2 = Integer.MAX_VALUE;
	
	public int sign=1;
	
	public void set(double value, double direction){
		setPrivetely(value, direction);	
	}
	/**
	 * Passes a placeholder direction of 0 and clears directionLA afterwards, so no direction
	 * carries over to later samples.
	 */
	public void set(double value){
		setPrivetely(value, 0);	
		directionLA.reset();
	}
	public DrivingEventForce(int len_is, String letter, String negLetter) {
		valueLA = new LengthLimitedAverage(len_is);
		
		directionLA = new LengthLimitedAverageAngular(2);
		this.letter = letter.toUpperCase();
		this.negLetter = negLetter.toUpperCase();
	}
	private void setPrivetely(double value, double direction) {
		
		
		// Directions are averaged only while an event is at least GREEN, so a new event does not
		// inherit old headings.
		if(severity.lower(DrivingEventSeverity.GREEN)){
			directionLA.reset();
		}
		if(!Double.isNaN(direction)){
			directionLA.set(direction);
		}
		
		// Snapshot taken before the update, because both crossing tests compare this old value
		// with the new one.
		prevValueLA=valueLA.get();
		// a value of smaller magnitude than the current one is fed in twice
		if (Math.abs(value)<Math.abs(valueLA.getAny())){
			valueLA.set(value);
		}
		valueLA.set(value);
		
		// Follows the smoothed value, not the raw sample, so one opposite-signed spike does not
		// switch the threshold set.
		sign=1;
		if(valueLA.get()<0){
			sign=-1;
		}

		if(this.severity.higher(DrivingEventSeverity.GREEN)){
			integral.set(value);
		}
		
		if(Math.abs(value)>Math.abs(maxValue)){
			maxValue=value;
		}
		
		if(Math.abs(valueLA.get())>Math.abs(maxValueES)){
			maxValueES=valueLA.get();
		}
		
		// Kept so that updateDescriptor can see whether this sample changed severity.
		prevSeverity=this.severity;
		
		// Upward tests run before downward ones, and each later match overwrites the earlier one.
		// A jump from 0 past level_2 in one sample therefore passes GREEN, YELLOW and RED and ends
		// at RED.
		if(sign>0){
			if (crossedUp(level_0)) {
				integral.reset();
				
				this.severity=DrivingEventSeverity.GREEN;
				crossingUp=true;
				crossingDown=false;
			}
			if (crossedUp(level_1)) {
				this.severity=DrivingEventSeverity.YELLOW;
				crossingUp=true;
				crossingDown=false;
			}
			if (crossedUp(level_2)) {
				this.severity=DrivingEventSeverity.RED;
				crossingUp=true;
				crossingDown=false;
			}
			if (crossedDown(level_2)) {
				this.severity=DrivingEventSeverity.YELLOW;
				crossingUp=false;
				crossingDown=true;
			}
			if (crossedDown(level_1)) {
				this.severity=DrivingEventSeverity.GREEN;
				crossingUp=false;
				crossingDown=true;
			}
			if (crossedDown(level_0)) {
				this.severity=DrivingEventSeverity.NONE;
				crossingUp=false;
				crossingDown=false;
			}
		}else{
			if (crossedUp(negLevel_0)) {
				integral.reset();
				
				this.severity=DrivingEventSeverity.GREEN;
				crossingUp=true;
				crossingDown=false;
			}
			if (crossedUp(negLevel_1)) {
				this.severity=DrivingEventSeverity.YELLOW;
				crossingUp=true;
				crossingDown=false;
			}
			if (crossedUp(negLevel_2)) {
				this.severity=DrivingEventSeverity.RED;
				crossingUp=true;
				crossingDown=false;
			}
			if (crossedDown(negLevel_2)) {
				this.severity=DrivingEventSeverity.YELLOW;
				crossingUp=false;
				crossingDown=true;
			}
			if (crossedDown(negLevel_1)) {
				this.severity=DrivingEventSeverity.GREEN;
				crossingUp=false;
				crossingDown=true;
			}
			if (crossedDown(negLevel_0)) {
				this.severity=DrivingEventSeverity.NONE;
				crossingUp=false;
				crossingDown=false;
			}
		}
		
	}

	/**
	 * The current value is multiplied by sign and the previous one is taken by magnitude, so
	 * negative forces are compared by magnitude against positive levels, also across a sign change.
	 */
	public boolean crossedDown(double level) {
		return valueLA.get()*sign<level*DOWN_LEVEL_SCALE && Math.abs(prevValueLA)>=level*DOWN_LEVEL_SCALE;
	}
	
	/**
	 * An upward crossing also latches the averaged direction at that moment, which
	 * updateDescriptor then prints.
	 */
	public boolean crossedUp(double level) {
		if(valueLA.get()*sign>level && prevValueLA*sign<=level){
			if(directionLA.isReady()){
				direction = directionLA.get();
			}
			return true;
		}
		return false;
	}
	
	public double getIntegral(){
		return integral.getIntegral();
	}
	
	public void reset() {
		prevValueLA=0;
		valueLA.reset();
		directionLA.reset();		
		integral.reset();		
		severity = prevSeverity = DrivingEventSeverity.NONE;
		maxValueES=0;
		maxValue = 0;
	}
	
	/**
	 * Also copies the levels into the negative set, so setNegLevels has to be called after this
	 * one to give asymmetric thresholds.
	 */
	public void setLevels(double level_0, double level_1, double level_2) {
		this.level_0 = level_0;
		this.level_1 = level_1;
		this.level_2 = level_2;
		
		this.negLevel_0 = level_0;
		this.negLevel_1 = level_1;
		this.negLevel_2 = level_2;
	}
	
	public void setNegLevels(double negLevel_0, double negLevel_1, double negLevel_2) {
		this.negLevel_0 = negLevel_0;
		this.negLevel_1 = negLevel_1;
		this.negLevel_2 = negLevel_2;
	}

	/**
	 * Appends only when the last set changed severity. The sign picks letter or negLetter, and the
	 * rounded direction is added only when severity rose.
	 */
	public void updateDescriptor(DrivingEventDescriptor ede) {
		if(prevSeverity != severity){
			String s;
			if(sign>=0){
				s = ""+letter;
			}else{
				s = ""+negLetter;
			}

			String dir="";
			if (directionLA.isReady() && severity.higher(prevSeverity)) {
				dir = "("+String.format("%.0f", direction)+")";
			}
			
			ede.append(s, severity, prevSeverity.lower(severity), dir);
		}
	}
}
