/*
 * Holds the measurements of one detected driving event as public mutable fields and carries them
 * across Android Parcels. Instances are either filled field by field by callers or built by from,
 * which copies a few values from the SDK's SafetyEvent. writeToParcel and the private Parcel
 * constructor form a matched pair: the constructor reads the same values back in the same
 * sequence, so the two must always be edited together. CREATOR is the hook Android uses to rebuild
 * an instance from a Parcel.
 */
package com.elrelia.mobile.asimov.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEventData;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.SafetyEvent;

public class DrivingEventState implements Parcelable {
	/**
	 * severity, type and speedLimitType are parceled through name(), so writeToParcel needs them
	 * non-null, and the reader needs each name to still exist as a constant because valueOf throws
	 * IllegalArgumentException otherwise.
	 */
	public DrivingEventSeverity severity = DrivingEventSeverity.NONE;
	public DrivingEventType type = DrivingEventType.UNKNOWN;
	public SpeedLimitType speedLimitType = SpeedLimitType.FLEET;
	public double maxForce = 0;
	public double maxSlowForce = 0;
	public double maxDynamicForce = 0;
	public double maxDynamicSlowForce = 0;
	
	/**
	 * The vector and position fields start as fresh objects here, but the Parcel constructor
	 * replaces them with whatever readParcelable returns.
	 */
	public ForceVector maxForceVector = new ForceVector();
	public ForceVector avgForceVector = new ForceVector();
	
	public double maxForceToGravityAngle = 0;
	
	public double speedStart = 0;
	public double speedEnd = 0;
	public double speedMax = 0;
	public boolean speedValid = false;
	public boolean hasSpeed = false;
	public double azimuthStart = 0;
	public double azimuthEnd = 0;
	public double bearingStart = 0;
	public double bearingEnd = 0;
	public int validBearingCnt = 0;
	public double maxBearingChange = 0;
	public double maxGravityToSlowGravityAngle = 0;
	public double maxSpeedChange = 0;
	public double maxInstantSpeedChange = 0;
	
	public ForceVector bearingVector = new ForceVector();

	public long eventDuration = 0;
	public long eventTimestamp = 0;

	public double forceIntegral = 0;
	public double forceMaxX = 0;
	public double forceMaxY = 0;
	public double forceMaxZ = 0;
	public Position position = new Position();
	public Position endPosition = new Position();
	/**
	 * speedEvent has no default and stays null until a caller sets it; a null is written and read
	 * back as null.
	 */
	public SpeedEventData speedEvent;

	public boolean suspectOutOfCradle = false;
	public int pureness = 0;  
	
	public double GPSForceXSum = 0;
	public double GPSForceYSum = 0;
	public double gyroForceYSum = 0;
	public double nonHorizontalRotationSum = 0;
	public double startForceIndicator = 0;
	public double maxForceAngleChange = 0;
	public double maxAbsKinematicForce = 0;
	public double maxHorizontalRotation = 0;
	public double maxVerticalForce = 0;
	public double eventConfidence = 0;
	public double absGravity = 0;
	public int landmarkId = 0;
	public long eventSensorTime = 0;
	public DrivingEventTypeSource typeSource = DrivingEventTypeSource.ACCELEROMETER;
	public boolean isRepeating = false;

	/**
	 * Copies only forceMaxX/Y/Z, type, severity and eventTimestamp from the SDK event; every other
	 * field keeps its declared default, for example position is an empty Position and typeSource
	 * stays ACCELEROMETER.
	 */
	public static DrivingEventState from(SafetyEvent safetyEvent) {
		DrivingEventState state = new DrivingEventState();
		state.forceMaxX = safetyEvent.getMaxX();
		state.forceMaxY= safetyEvent.getMaxY();
		state.forceMaxZ = safetyEvent.getMaxZ();
		DrivingEventType type;
		// Translates the SDK type constant by constant; only ten SDK types have a counterpart, so
		// the many turn variants of DrivingEventType are never produced here.
		switch (safetyEvent.getType()) {
			case DrivingEventTypeUnknown:
				type = DrivingEventType.UNKNOWN;
				break;
			case DrivingEventTypeManeuver:
				type = DrivingEventType.MANEUVER;
				break;
			case DrivingEventTypeSpeedBump:
				type = DrivingEventType.SPEEDBUMP;
				break;
			case DrivingEventTypeBraking:
				type = DrivingEventType.BRAKING;
				break;
			case DrivingEventTypeAcceleration:
				type = DrivingEventType.ACCELERATION;
				break;
			case DrivingEventTypeLaneChange:
				type = DrivingEventType.LANE_CHANGE;
				break;
			case DrivingEventTypeTurningLeft:
				type = DrivingEventType.TURNING_LEFT;
				break;
			case DrivingEventTypeTurningRight:
				type = DrivingEventType.TURNING_RIGHT;
				break;
			case DrivingEventTypeOverSpeedStart:
				type = DrivingEventType.OVERSPEED_START;
				break;
			case DrivingEventTypeOverSpeedEnd:
				type = DrivingEventType.OVERSPEED_END;
				break;
			// Any SDK type not listed above maps to UNKNOWN.
			default:
				type = DrivingEventType.UNKNOWN;
				break;
		}
		state.type = type;
	
		// GREEN is the fallback: an SDK severity other than None, Yellow or Red leaves it
		// unchanged.
		DrivingEventSeverity severity = DrivingEventSeverity.GREEN;
		switch (safetyEvent.getSeverity()) {
			case DrivingEventSeverityNone:
				severity = DrivingEventSeverity.NONE;
				break;
			case DrivingEventSeverityYellow:
				severity = DrivingEventSeverity.YELLOW;
				break;
			case DrivingEventSeverityRed:
				severity = DrivingEventSeverity.RED;
				break;
			default:
				break;
		}
		state.severity = severity;
		// Scales the SDK time by 1000 and truncates toward zero, e.g. 12.3456 becomes 12345.
		state.eventTimestamp = (long) (safetyEvent.getTime() * 1e3);
		return state;
	}

	public DrivingEventState() {}

	/**
	 * Android's required factory for Parcelable types; createFromParcel defers to the private
	 * constructor, and newArray only allocates an array of nulls.
	 */
	public static final Creator<DrivingEventState> CREATOR = new Creator<DrivingEventState>() {
		
		@Override
		public DrivingEventState createFromParcel(Parcel source) {
			return new DrivingEventState(source);
		}

		@Override
		public DrivingEventState[] newArray(int size) {
			return new DrivingEventState[size];
		}
		
	};
	
	public void setTypeSource(DrivingEventTypeSource typeSource) {
		this.typeSource = typeSource;
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; adding, removing or moving a
	 * field on one side without the other shifts every later read onto the wrong data and corrupts
	 * the object.
	 */
	private DrivingEventState(Parcel parcel) {
		severity = DrivingEventSeverity.valueOf(parcel.readString());
		type = DrivingEventType.valueOf(parcel.readString());
		speedLimitType = SpeedLimitType.valueOf(parcel.readString());
		maxForce = parcel.readDouble();
		maxSlowForce = parcel.readDouble();
		maxDynamicForce = parcel.readDouble();
		maxDynamicSlowForce = parcel.readDouble();
		maxForceToGravityAngle = parcel.readDouble();
		speedStart = parcel.readDouble();
		speedEnd = parcel.readDouble();
		speedMax = parcel.readDouble();
		// Booleans travel as ints, so only 1 reads back as true; writeToParcel emits just 1 or 0.
		speedValid = parcel.readInt() == 1;
		hasSpeed = parcel.readInt() == 1;
		azimuthStart = parcel.readDouble();
		azimuthEnd = parcel.readDouble();
		bearingStart = parcel.readDouble();
		bearingEnd = parcel.readDouble();
		validBearingCnt = parcel.readInt();
		maxBearingChange = parcel.readDouble();
		maxGravityToSlowGravityAngle = parcel.readDouble();
		maxSpeedChange = parcel.readDouble();
		maxInstantSpeedChange = parcel.readDouble();
		eventDuration = parcel.readLong();
		eventTimestamp = parcel.readLong();
		forceIntegral = parcel.readDouble();
		forceMaxX = parcel.readDouble();
		forceMaxY = parcel.readDouble();
		forceMaxZ = parcel.readDouble();
		// Nested Parcelables are resolved with this class's loader, so their classes must be
		// loadable from it.
		maxForceVector =parcel.readParcelable(getClass().getClassLoader());
		avgForceVector =parcel.readParcelable(getClass().getClassLoader());
		bearingVector = parcel.readParcelable(getClass().getClassLoader());
		position = parcel.readParcelable(getClass().getClassLoader());
		endPosition = parcel.readParcelable(getClass().getClassLoader());
		speedEvent = parcel.readParcelable(getClass().getClassLoader());
		suspectOutOfCradle = parcel.readInt() == 1;
		pureness = parcel.readInt();
		isRepeating = parcel.readInt() == 1;
		GPSForceXSum = parcel.readDouble();
		GPSForceYSum = parcel.readDouble();
		gyroForceYSum = parcel.readDouble();
		nonHorizontalRotationSum = parcel.readDouble();
		startForceIndicator = parcel.readDouble();
		maxForceAngleChange = parcel.readDouble();
		maxAbsKinematicForce = parcel.readDouble();
		maxHorizontalRotation = parcel.readDouble();
		maxVerticalForce = parcel.readDouble();
		eventConfidence = parcel.readDouble();
		absGravity = parcel.readDouble();
		landmarkId = parcel.readInt();
		eventSensorTime = parcel.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(severity.name());
		dest.writeString(type.name());
		dest.writeString(speedLimitType.name());
		dest.writeDouble(maxForce);
		dest.writeDouble(maxSlowForce);
		dest.writeDouble(maxDynamicForce);
		dest.writeDouble(maxDynamicSlowForce);
		dest.writeDouble(maxForceToGravityAngle);
		dest.writeDouble(speedStart);
		dest.writeDouble(speedEnd);
		dest.writeDouble(speedMax);
		dest.writeInt(speedValid ? 1 : 0);
		dest.writeInt(hasSpeed ? 1 : 0);
		dest.writeDouble(azimuthStart);
		dest.writeDouble(azimuthEnd);
		dest.writeDouble(bearingStart);
		dest.writeDouble(bearingEnd);
		dest.writeInt(validBearingCnt);
		dest.writeDouble(maxBearingChange);
		dest.writeDouble(maxGravityToSlowGravityAngle);
		dest.writeDouble(maxSpeedChange);
		dest.writeDouble(maxInstantSpeedChange);
		dest.writeLong(eventDuration);
		dest.writeLong(eventTimestamp);
		dest.writeDouble(forceIntegral);
		dest.writeDouble(forceMaxX);
		dest.writeDouble(forceMaxY);
		dest.writeDouble(forceMaxZ);
		// writeParcelable records the concrete class name before the object's data, and
		// readParcelable uses it to find that class's CREATOR.
		dest.writeParcelable(maxForceVector, flags);
		dest.writeParcelable(avgForceVector, flags);
		dest.writeParcelable(bearingVector, flags);
		dest.writeParcelable(position, flags);
		dest.writeParcelable(endPosition, flags);
		dest.writeParcelable(speedEvent, flags);
		dest.writeInt(suspectOutOfCradle ? 1 : 0);
		dest.writeInt(pureness);
		dest.writeInt(isRepeating ? 1 : 0);
		dest.writeDouble(GPSForceXSum);
		dest.writeDouble(GPSForceYSum);
		dest.writeDouble(gyroForceYSum);
		dest.writeDouble(nonHorizontalRotationSum);
		dest.writeDouble(startForceIndicator);
		dest.writeDouble(maxForceAngleChange);
		dest.writeDouble(maxAbsKinematicForce);
		dest.writeDouble(maxHorizontalRotation);
		dest.writeDouble(maxVerticalForce);
		dest.writeDouble(eventConfidence);
		dest.writeDouble(absGravity);
		dest.writeInt(landmarkId);
		dest.writeLong(eventSensorTime);
	}
}
