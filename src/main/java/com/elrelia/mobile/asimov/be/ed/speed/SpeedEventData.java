/*
 * Plain data record for one speed event, kept in public fields that SpeedEvent writes directly. It
 * holds start, end and max-speed snapshots, a second actual-start snapshot, the type and posted
 * limit, and the list of GPS samples. A copy constructor and Android Parcelable support let it be
 * duplicated and passed through parcels. The parcel reader and writer must handle fields in
 * exactly the same order, and the end section is written only when endPosition is set.
 * getSpeedType classifies the event by the limit posted at its start.
 */
package com.elrelia.mobile.asimov.be.ed.speed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.util.ArrayList;

public class SpeedEventData implements Parcelable{
	
	// Speed event start
	public long startTimestamp;
	public double startSpeed;
	public double startHeading;
	public Position startPosition;
	public double startDistance;
	
	// Speed event end
	public long endTimestamp;
	public double endSpeed;
	public double endHeading;
	public Position endPosition;
	public double endDistance;
	
	// Speed event max speed
	public long maxSpeedTimestamp;
	public double maxSpeed;
	public double maxSpeedHeading;
	public Position maxSpeedPosition;
	public double maxDistance;
	public double speedLimitAtMaxSpeed;	
	
	public double postedSpeedLimitInEventStart;
	public int speedEventType;
	
	/**
	 * Starts empty, and SpeedEvent.updateSpeed appends one sample on each call.
	 */
	public ArrayList<GPSInfo> eventGpsSamples = new ArrayList<GPSInfo>();
	
	public int startGpsConfidence;
	public int endGpsConfidence;
	public int maxGpsConfidence;
	
	public int landmarkId;
	
	// Secondary speed event data
	public long actualEventStartTimestamp;
	/**
	 * These actual-start fields are filled by SpeedEvent's type-setting method and copied over the
	 * start fields by finalizeEvent for types 0 and 1.
	 */
	public Position actualStartPosition;
	public double actualStartSpeed;
	public double actualStartHeading;
	public int actualStartGpsConfidence;
	public double actualStartDistance;
	
	public SpeedEventData() {}
	
	// Copy constructor
	public SpeedEventData(SpeedEventData otherEvent) {
		this.startTimestamp = otherEvent.startTimestamp;
		this.startSpeed = otherEvent.startSpeed;
		this.startPosition = otherEvent.startPosition;
		this.startHeading = otherEvent.startHeading;
		this.startDistance = otherEvent.startDistance;
		this.endDistance = otherEvent.endDistance;
		this.maxDistance = otherEvent.maxDistance;
		this.maxSpeedTimestamp = otherEvent.maxSpeedTimestamp;
		this.maxSpeed = otherEvent.maxSpeed;
		this.maxSpeedPosition = otherEvent.maxSpeedPosition;
		this.maxSpeedHeading = otherEvent.maxSpeedHeading;
		this.speedLimitAtMaxSpeed = otherEvent.speedLimitAtMaxSpeed;
		
		if (otherEvent.endPosition != null) {
			this.endTimestamp = otherEvent.endTimestamp;
			this.endSpeed = otherEvent.endSpeed;
			this.endPosition = otherEvent.endPosition;
			this.endHeading = otherEvent.endHeading;
		}
		
		this.postedSpeedLimitInEventStart = otherEvent.postedSpeedLimitInEventStart;
		this.speedEventType = otherEvent.speedEventType;
		
		this.startGpsConfidence = otherEvent.startGpsConfidence;
		this.endGpsConfidence = otherEvent.endGpsConfidence;
		this.maxGpsConfidence = otherEvent.maxGpsConfidence;
		
		this.eventGpsSamples = otherEvent.eventGpsSamples;
		
		this.landmarkId = otherEvent.landmarkId;
		
		this.actualEventStartTimestamp = otherEvent.actualEventStartTimestamp;
		this.actualStartPosition = otherEvent.actualStartPosition;
		this.actualStartSpeed = otherEvent.actualStartSpeed;
		this.actualStartHeading = otherEvent.actualStartHeading;
		this.actualStartGpsConfidence = otherEvent.actualStartGpsConfidence;
		this.actualStartDistance = otherEvent.actualStartDistance;
	}
	
	// ==== Parcelation code ====
	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel carries no special objects such as file
		// descriptors.
		return 0;
	}

	/**
	 * Reads fields in the same order writeToParcel writes them, and the numbered comments pair
	 * each read with its write. The unnumbered lines for distances and for end and max GPS
	 * confidence also sit in matching places. Changing one side without the other shifts every
	 * later field, and each Position rebuilds itself from the parcel through its own constructor.
	 */
	public SpeedEventData(Parcel in) {
		this.startTimestamp = in.readLong(); // 1
		this.startSpeed = in.readDouble(); // 2
		this.startHeading = in.readDouble(); // 3
		this.startPosition = new Position(in); // 4
		this.startDistance = in.readDouble();
		this.maxSpeedTimestamp = in.readLong(); // 5
		this.maxSpeed = in.readDouble(); // 6
		this.maxSpeedHeading = in.readDouble(); // 7
		this.maxSpeedPosition = new Position(in); // 8
		this.speedLimitAtMaxSpeed = in.readDouble(); // 9
		this.maxDistance = in.readDouble();
		this.postedSpeedLimitInEventStart = in.readDouble(); // 10
		this.speedEventType = in.readInt(); // 11
		this.startGpsConfidence = in.readInt(); // 12
		this.endGpsConfidence = in.readInt();
		this.maxGpsConfidence = in.readInt();		
		// A null array leaves the initialised empty list in place; otherwise each element is cast
		// back to GPSInfo.
		Object[] gpsInfoArray = in.readArray(GPSInfo.class.getClassLoader());
		if (gpsInfoArray != null) {
			this.eventGpsSamples = new ArrayList<GPSInfo>(); // 13
			for (Object gpsInfo : gpsInfoArray) {
				this.eventGpsSamples.add((GPSInfo) gpsInfo);
			}
		}
		
		this.endTimestamp = in.readLong(); // 14
		// A value of -1 means the writer had no endPosition and skipped the end section, so the
		// next value read is landmarkId.
		if (this.endTimestamp != -1) {
			this.endSpeed = in.readDouble(); // 15
			this.endHeading = in.readDouble(); // 16
			this.endPosition = new Position(in); // 17
			this.endDistance = in.readDouble(); // 17b
		}
		
		this.landmarkId = in.readInt(); // 18
		this.actualEventStartTimestamp = in.readLong(); // 19
		this.actualStartPosition = new Position(in); // 20
		this.actualStartSpeed = in.readDouble(); // 21
		this.actualStartHeading = in.readDouble(); // 22
		this.actualStartGpsConfidence = in.readInt(); // 23
		this.actualStartDistance = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(this.startTimestamp); // 1
		out.writeDouble(this.startSpeed); // 2
		out.writeDouble(this.startHeading); // 3
		// startPosition, maxSpeedPosition and actualStartPosition are written unconditionally, so
		// they must be non-null here, while endPosition may be null.
		this.startPosition.writeToParcel(out, flags); // 4
		out.writeDouble(this.startDistance);
		out.writeLong(this.maxSpeedTimestamp); // 5
		out.writeDouble(this.maxSpeed); // 6
		out.writeDouble(this.maxSpeedHeading); // 7
		this.maxSpeedPosition.writeToParcel(out, flags); // 8
		out.writeDouble(this.speedLimitAtMaxSpeed); // 9
		out.writeDouble(this.maxDistance);
		out.writeDouble(this.postedSpeedLimitInEventStart); // 10
		out.writeInt(this.speedEventType); // 11
		out.writeInt(this.startGpsConfidence); // 12
		out.writeInt(this.endGpsConfidence);
		out.writeInt(this.maxGpsConfidence);
		// The list is written as an Object array, which the reader rebuilds using GPSInfo's class
		// loader.
		out.writeArray(this.eventGpsSamples.toArray()); // 13
		// -1 marks a missing end section for the reader
		out.writeLong(this.endPosition != null ? endTimestamp : -1); // 14
		if (this.endPosition != null) {
			out.writeDouble(this.endSpeed); // 15
			out.writeDouble(this.endHeading); // 16
			this.endPosition.writeToParcel(out, flags); // 17
			out.writeDouble(this.endDistance); // 17b
		}
		
		out.writeInt(this.landmarkId); // 18
		out.writeLong(actualEventStartTimestamp); // 19
		this.actualStartPosition.writeToParcel(out, flags); // 20
		out.writeDouble(this.actualStartSpeed); // 21
		out.writeDouble(this.actualStartHeading); // 22
		out.writeInt(this.actualStartGpsConfidence); // 23
		out.writeDouble(this.actualStartDistance);
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances, and it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<SpeedEventData> CREATOR
	= new Parcelable.Creator<SpeedEventData>() {
		@Override
		public SpeedEventData createFromParcel(Parcel in) {
			return new SpeedEventData(in);
		}

		@Override
		public SpeedEventData[] newArray(int size) {
			return new SpeedEventData[size];
		}
	};

	/**
	 * A posted limit above 60 gives type 1, and 60 or less gives type 2, including the -1.0 that
	 * SpeedEvent sets before a limit is known. For example, 80 gives 1 and 60 gives 2.
	 */
	public int getSpeedType() {
		int speedType;
		if (this.postedSpeedLimitInEventStart > (double) 60)
			speedType = 1;
		else
			speedType = 2;

		return speedType;
	}
}
