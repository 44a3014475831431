/*
 * Builds up one speed event over time in the SpeedEventData held in the public state field. The
 * constructor injects the location and trip collaborators and snapshots the start values.
 * updateSpeed is called repeatedly to raise the max-speed snapshot and append a GPS sample.
 * updateSpeedAlertAndTypeAndEventActualStartTime records a second start snapshot along with the
 * event type, and finalizeEvent records the end values. For types 0 and 1, finalizeEvent replaces
 * the start values with that second snapshot. Timestamps come from the system clock, not from Now.
 */
package com.elrelia.mobile.asimov.be.ed.speed;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpeedEvent {
	
	/**
	 * Formats sample times in the US locale with a numeric zone offset such as -0800.
	 */
	private static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US);
	
	public SpeedEventData state=new SpeedEventData();
	@Inject private LocationProcessor locationProcessor;
	@Inject private Trip mTrip;
	
	/**
	 * injectMembers must run first, because every following line reads locationProcessor or mTrip.
	 * The max snapshot starts as a copy of the start snapshot, so updateSpeed replaces it only on
	 * a higher reading. The posted limit stays -1.0 and the type stays 0 until the type-setting
	 * method runs.
	 */
	public SpeedEvent(SensorSpeedValue sensorSpeedValue){
		DI.getRootInjector().injectMembers(this);
		long now = System.currentTimeMillis();
		double startDistance = mTrip.getState().tripDistance;
		Position startPosition=locationProcessor.getPosition();
		double startHeading=locationProcessor.getBearing();
		state.startSpeed=sensorSpeedValue.speed;
		state.startPosition=startPosition;
		state.startHeading=startHeading;
		state.maxSpeed=state.startSpeed;
		state.maxSpeedPosition=startPosition;
		state.maxSpeedHeading=startHeading;
		state.startTimestamp=now;
		state.maxSpeedTimestamp=now;
		state.maxDistance = startDistance;
		state.startDistance = startDistance;
		state.postedSpeedLimitInEventStart=-1.0;
		state.speedEventType=0;
		state.startGpsConfidence = locationProcessor.getConfidence();
	}
	
	/**
	 * Since the constructor sets type 0, this copies the actual-start fields whenever the type is
	 * still 0 or 1, so updateSpeedAlertAndTypeAndEventActualStartTime should have run first or
	 * those fields hold zeros and nulls.
	 */
	public void finalizeEvent(SensorSpeedValue sensorSpeedValue, int landmarkId){
		state.endSpeed=sensorSpeedValue.speed;
		state.endTimestamp= System.currentTimeMillis();
		state.endPosition=locationProcessor.getPosition();
		state.endHeading=locationProcessor.getBearing();
		state.endDistance = mTrip.getState().tripDistance;
		state.endGpsConfidence = locationProcessor.getConfidence();
		state.landmarkId=landmarkId;
		//use actual event start data only for event types 0 and 1
		if ((state.speedEventType==0)||(state.speedEventType==1)){
			state.startTimestamp=state.actualEventStartTimestamp;
			state.startHeading=state.actualStartHeading;
			state.startSpeed=state.actualStartSpeed;
			state.startPosition=state.actualStartPosition;
			state.startGpsConfidence = state.actualStartGpsConfidence;
			state.startDistance = state.actualStartDistance;
		}
	}
	
	/**
	 * The max snapshot is replaced when forceUpdate is true, or when the trip has started and the
	 * reading beats the stored max. For example, with a max of 50, a reading of 55 updates it and
	 * a reading of 50 does not. A null forceUpdate, or a null tripStarted while forceUpdate is
	 * false, throws on unboxing.
	 */
	public void updateSpeed(SensorSpeedValue sensorSpeedValue, double speedLimitAtMaxSpeed, Boolean tripStarted, Boolean forceUpdate){
		long now =System.currentTimeMillis();
		if (forceUpdate || (tripStarted && state.maxSpeed < sensorSpeedValue.speed)){
			state.maxSpeed=sensorSpeedValue.speed;
			state.maxSpeedPosition=locationProcessor.getPosition();
			state.maxSpeedHeading=locationProcessor.getBearing();
			state.maxDistance =  mTrip.getState().tripDistance;
			state.maxSpeedTimestamp=now;
			// A limit of 0 or less leaves the previous speedLimitAtMaxSpeed in place.
			if (speedLimitAtMaxSpeed>0){
				state.speedLimitAtMaxSpeed=speedLimitAtMaxSpeed;
			}
			state.maxGpsConfidence = locationProcessor.getConfidence();
		}
		
		Position currentPosition=locationProcessor.getPosition();
		
		// Coordinates are divided by 1E6, so a stored latitude of 48123456 becomes 48.123456 in
		// the sample. A sample is appended on every call, whether or not the max changed.
		GPSInfo sample = new GPSInfo(
				locationProcessor.getConfidence(),
				currentPosition.getLatitude() / 1E6,
				currentPosition.getLongitude() / 1E6, 
				serverDateFormat.format(new Date(now)),
				sensorSpeedValue.speed,
				locationProcessor.getBearing(), 
				mTrip.getState().tripDistance,
				false);
		
		state.eventGpsSamples.add(sample);		
	}
	
	public void updateSpeedAlertAndTypeAndEventActualStartTime(int speedEventType, double speedLimitInEventStart){
		state.postedSpeedLimitInEventStart=speedLimitInEventStart;
		state.speedEventType=speedEventType;
		//used by finalizeEvent for event types 0 and 1 only
		state.actualEventStartTimestamp=System.currentTimeMillis();
		state.actualStartPosition=locationProcessor.getPosition();
		state.actualStartHeading=locationProcessor.getBearing();
		// The actual start speed comes from locationProcessor.getSpeed, not from a
		// SensorSpeedValue as the constructor's start speed does.
		state.actualStartSpeed=locationProcessor.getSpeed();
		state.actualStartGpsConfidence = locationProcessor.getConfidence();
		state.actualStartDistance = mTrip.getState().tripDistance;
	}
	
}
