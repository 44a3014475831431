/*
 * Describes a tampering event for a session. Driver id, tampering state and the event start and
 * end timestamps are map entries. Three GPS snapshots (start, maximum and end) are each a nested
 * map under its own key, holding latitude, longitude, speed, heading, distance, timestamp and
 * confidence, and the snapshot getters read those entries back and cast them. maxSpeed and the
 * pending-event flag are plain fields outside the map, so equals and hashCode ignore them.
 */
package com.elrelia.mobile.asimov.protocol.messages;

import java.util.HashMap;
import java.util.Map;

public class MobileTamperingMessage extends SessionMessage {

	
	public static final String SPEED    = "speed";
	private static final String DISTANCE = "distance";
	private static final String HEADING = "heading";
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";
	
	private static final String CONFIDENCE = "confidence";
	
	private static final String DRIVER_ID = "driverId";
	private static final String TAMPERING_STATE = "tampering_state";
	private static final String TIME_STAMP = "time_stamp";
	
	/**
	 * This field is separate from the speed entry in the max snapshot: getMaxSpeed returns this
	 * field, while getMaxSpeedFromGpsObject returns the entry.
	 */
	public double maxSpeed = 0;
	
	private Map<String, Object> getMaxGps() {
		return getMap("maxSpeedGps");
	}
	
	private Map<String, Object> getStartGps() {
		return getMap("startSpeedGps");
	}
	
	private boolean mIsEventPending = false;
	
	public MobileTamperingMessage() {};
	
	public MobileTamperingMessage(boolean isEvent) {
		mIsEventPending = isEvent;
	}
	
	public long getDriverId() {
		return getLong(DRIVER_ID);
	}
	
	/**
	 * The snapshot getters throw NullPointerException when the matching set method has not been
	 * called, because getMap then returns null. A missing entry gives null for boxed return types
	 * and throws for primitive ones.
	 */
	public Double getEndDistance() {
		return (Double) getEndGps().get(DISTANCE);
	}
	
	public Map<String, Object> getEndGps() {
		return getMap("endSpeedGps");
	}
	
	public Double getEndHeading() {
		return (Double) getEndGps().get(HEADING);
	}
	
	public Double getEndLat() {
		return (Double) getEndGps().get(LATITUDE);
	}
	
	public Double getEndLng() {
		return (Double) getEndGps().get(LONGITUDE);
	}
	
	public Double getEndSpeed() {
		return (Double) getEndGps().get(SPEED);
	}
	
	public Long getEndTS() {
		return (Long) getEndGps().get(TIME_STAMP);
	}
	
	public int getEventEndConfidence()
	{
		// The cast works because setEndGPS boxes confidence as Integer; a map passed to setMap
		// with another number type here throws ClassCastException.
		return (Integer) getEndGps().get(CONFIDENCE);
	}
	
	public long getEventEndTimestamp()
	{
		return getLong("event_end_timestamp");
	}
	
	public int getEventMaxConfidence()
	{
		return (Integer) getMaxGps().get(CONFIDENCE);
	}
	
	public int getEventStartConfidence()
	{
		return (Integer) getStartGps().get(CONFIDENCE);
	}
	
	public long getEventStartTimestamp()
	{
		return getLong("event_start_timestamp");
	}
	
	public double getMaxDistance() {
		return (Double) getMaxGps().get(DISTANCE);
	}
	
	public double getMaxHeading() {
		return (Double) getMaxGps().get(HEADING);
	}
	
	public double getMaxLat() {
		return (Double) getMaxGps().get(LATITUDE);
	}
	
	public double getMaxLong() {
		return (Double) getMaxGps().get(LONGITUDE);
	}
	
	public double getMaxSpeed(){
		return this.maxSpeed;
	}
	
	public double getMaxSpeedFromGpsObject(){
		return (Double) getMaxGps().get(SPEED);
	}
	
	public long getMaxTS() {
		return (Long) getMaxGps().get(TIME_STAMP);
	}
	
	public Double getStartDistance() {
		return (Double) getStartGps().get(DISTANCE);
	}
	
	public Double getStartHeading() {
		return (Double) getStartGps().get(HEADING);
	}
	
	public Double getStartLat() {
		return (Double) getStartGps().get(LATITUDE);
	}
	
	public Double getStartLng() {
		return (Double) getStartGps().get(LONGITUDE);
	}
	
	public Double getStartSpeed() {
		return (Double) getStartGps().get(SPEED);
	}
	
	public Long getStartTS() {
		return (Long) getStartGps().get(TIME_STAMP);
	}
	
	/**
	 * getInteger has already unboxed the value to int, so an unset state throws
	 * NullPointerException rather than returning null.
	 */
	public Integer getTamperingState() {
		return getInteger(TAMPERING_STATE);
	}
	
	public boolean isEventPending() {
		return mIsEventPending;
	}
	
	public void setDriverId(long driverId) {
		setLong(DRIVER_ID, driverId);
	}
	
	/**
	 * Replaces any earlier end snapshot. Autoboxing stores lat as Double, ts as Long and
	 * confidence as Integer, which matches the casts in the getters.
	 */
	public void setEndGPS(int confidence, double lat, double lng, double spd, double hdng, double dist, long ts) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put(LATITUDE, lat);
		m.put(LONGITUDE, lng);
		m.put(SPEED, spd);
		m.put(HEADING, hdng);
		m.put(DISTANCE, dist);
		m.put(TIME_STAMP, ts);
		m.put(CONFIDENCE, confidence);
		setMap("endSpeedGps", m);
	}
	
	public void setEventEndTimestamp(long timestamp)
	{
		setLong("event_end_timestamp", timestamp);
	}
	
	public void setEventStartTimestamp(long timestamp)
	{
		setLong("event_start_timestamp", timestamp);
	}
	
	public void setIsEventPending(boolean isEvent) {
		mIsEventPending = isEvent; 
	}
	
	public void setMaxGPS(int confidence, double lat, double lng, double spd, double hdng, double dist, long ts) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put(LATITUDE, lat);
		m.put(LONGITUDE, lng);
		m.put(SPEED, spd);
		m.put(HEADING, hdng);
		m.put(DISTANCE, dist);
		m.put(TIME_STAMP, ts);
		m.put(CONFIDENCE, confidence);
		setMap("maxSpeedGps", m);
	}
	
	public void setMaxSpeed(double max){
		this.maxSpeed = max;
	}
	
	public void setStartGPS(int confidence, double lat, double lng, double spd, double hdng, double dist, long ts) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put(LATITUDE, lat);
		m.put(LONGITUDE, lng);
		m.put(SPEED, spd);
		m.put(HEADING, hdng);
		m.put(DISTANCE, dist);
		m.put(TIME_STAMP, ts);
		m.put(CONFIDENCE, confidence);
		setMap("startSpeedGps", m);
	}
	
	public void setTamperingState(int state) {
		setInteger(TAMPERING_STATE, state);
	}
}
