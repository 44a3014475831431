/*
 * Turns each combined sensor sample into the current position, speed, bearing and travelled
 * distance, and passes speed on to trip management, speed identification and a motion detector.
 * process() runs location, then speed, then bearing, then raw speed under the object lock, so
 * bearing smoothing uses the speed processSpeed stored in the same call. The odometer adds the
 * previous valid speed times the time since the last speed sample. Broadcasts reload thresholds,
 * reset the odometer at trip start, and switch whether distance also counts toward the green
 * odometer. Odometer getters return INVALID_DISTANCE when isDistanceValid rejects the reception
 * figures.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.content.Intent;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverageAngular;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedIdentification;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.be.sensors.SensorBearingValue;
import com.elrelia.mobile.asimov.be.sensors.SensorPositionValue;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.core.events.ConfigurationChangedEvent;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;

import java.util.Locale;

/**
 * onStart calls init before adding the listener, so thresholds and filters are ready before any
 * broadcast arrives.
 */
public class LocationProcessor extends AbstractComponent implements BroadcastIntentListener {

	private static final String TAG = LocationProcessor.class.getSimpleName();

	/**
	 * Returned by getDistance when no native trip state exists, and by getOdometer and
	 * getGreenOdometer when isDistanceValid fails.
	 */
	public static final double INVALID_DISTANCE = -1;
	private double mLatitude;
	private double mLongitude;

	private float mAccuracy;

	private boolean mSpeedValid;
	private long mPositionTimeStamp;

	private double mLastSpeed;
	private long mLastSpeedTimestamp;

	private double mLastRawSpeed;

	private double mLastValidSpeed;

	/**
	 * init resets this to -1000, and it stays there until processBearing accepts a valid bearing
	 * at positive speed.
	 */
	private double mRawLocationBearing = -1000;

	/**
	 * The fast average keeps 4 samples. The slow one keeps 25 and is fed the fast average's
	 * output, so it smooths an already smoothed value.
	 */
	private LengthLimitedAverageAngular oFastBearing = new LengthLimitedAverageAngular(4);
	private LengthLimitedAverageAngular oSlowBearing = new LengthLimitedAverageAngular(25);

	private BooleanTestCondition mPositionValid = new BooleanTestCondition();

	private double mOdometer;
	private double mDistance;
	private double mGreenOdometer;

	/**
	 * True between OVERSPEED_START and OVERSPEED_END events; while it is set, distance goes to
	 * mOdometer but not to mGreenOdometer.
	 */
	private boolean mIsDuringSpeedEvent;

	private long mGpsReportTimestamp = 0;

	private long mLastLocationTimestamp = 0;

	private int mValidGpsSamples = 0;
	private int mQuasiValidGpsSamples = 0;
	private int mInvalidGpsSamples = 0;
	/**
	 * Cycles modulo "testValidGpsEvery", advancing once per new fix timestamp; during an active
	 * trip only fixes arriving when it is 0 are accepted.
	 */
	private int mGpsEveryCounter = 0;
	private long mGpsEveryCounterTimestamp = 0;

	private long mLastInvalidLocationTimestamp = 0;

	/**
	 * Holds two fixes as latitude/longitude pairs; mFlipper picks which slot the next accepted fix
	 * overwrites.
	 */
	private double[] mPositionsForLog = new double[4];

	private boolean mFlipper = true;

	private int mAbnormalSpeedLimit;

	private long mLocationUpdateDurationMillis;

	private int mMinSpeedForDistanceCalculation;

	@Inject
	private BroadcastEventDispatcher mBroadcastEventDispatcher;

	@Inject
	private Trip mTrip;

	@Inject
	private Now mNow;

	@Inject
	private StateManagement mStateManagement;

	@Inject
	private TripManagement mTripManagement;

	private SpeedIdentification mSpeedIdentification;

	private double mDistanceGpsReceptionFilter;

	private MotionDetector motionDetector = new MotionDetector();
	private MotionDetectorTest motionDetectorTest = new MotionDetectorTest();

	private double speedAccuracyMetersPerSecond;

	@Override
	protected boolean onStart() {
		init();

		mBroadcastEventDispatcher.addListener(this);

		return true;
	}

	@Override
	protected boolean onStop() {
		mBroadcastEventDispatcher.removeListener(this);

		return true;
	}

	private void configure() {
		// The configured interval is in seconds and is stored in milliseconds.
		mLocationUpdateDurationMillis = TimeUnit.SECOND.toMillis(Configurator.get().getInteger("gpsTrackingInterval"));
		mAbnormalSpeedLimit = Configurator.get().getInteger("abnormalSpeedLimit");

		mMinSpeedForDistanceCalculation = Configurator.get().getInteger("minSpeedForDistance");

		// A percentage becomes a ratio, e.g. 80 gives 0.8, which isDistanceValid compares against.
		mDistanceGpsReceptionFilter = (double) Configurator.get().getInteger("distanceGpsReceptionFilter") / 100.00;
	}

	private void init() {
		configure();

		motionDetector.registerDal();

		mLastSpeed = 0;
		mLastRawSpeed = 0;

		lastRawPosition = new Position();

		mPositionValid.set(false);

		mRawLocationBearing = -1000;

		oFastBearing.reset();
		oSlowBearing.reset();

		mLatitude = 0;
		mLongitude = 0;

		mSpeedValid = false;

		mGpsReportTimestamp = 0;

		mLastLocationTimestamp = 0;

		// Fetched once and kept across stop/start, unlike the other state reset above.
		if (mSpeedIdentification == null) {
			mSpeedIdentification = DI.getRootInjector().getInstance(SpeedIdentification.class);
		}
	}

	// return true if the distance reported is valid
	private boolean isDistanceValid() {
		// Integer division drops milliseconds. Example: duration 600000, session timeout 120000,
		// 300 quasi-valid samples gives invalidSignalDuration 480, sessionTimeoutSoFar 120,
		// gpsActiveDuration 300, and 180 after the timeout is subtracted.
		final long invalidSignalDuration = (mTrip.getDuration() - mTrip.getSessionTimeout()) / 1000;
		final long sessionTimeoutSoFar = mTrip.getSessionTimeout() / 1000;
		final long gpsActiveDuration = mTrip.getDuration() / 1000 - mQuasiValidGpsSamples;

		// Clamped at 0 so a session timeout longer than the active time cannot go negative.
		final long validGpsDurationMinusSessionTimeout = gpsActiveDuration <= sessionTimeoutSoFar ? 0
				: (gpsActiveDuration - sessionTimeoutSoFar);

		// check reception duration, reception ratio, minimal duration for
		// validity.
		if (invalidSignalDuration > 0
				&& validGpsDurationMinusSessionTimeout > Configurator.get().getInteger(
						"distanceGpsReceptionFilterMinDuration")
				&& ((((double) validGpsDurationMinusSessionTimeout) / invalidSignalDuration) > mDistanceGpsReceptionFilter)) {
			// Continuing the example, with a minimum duration below 180 and a filter of 0.3,
			// 180/480 = 0.375 exceeds the filter and the odometers report INVALID_DISTANCE.
			return false;
		}

		return true;

	}

	private void processBearing(final SensorBearingValue bearingValue) {

		// Readings taken at zero speed never move the averages.
		if (bearingValue.status == SensorValueStatus.ValueStatusValid && mLastSpeed > 0) {
			mRawLocationBearing = bearingValue.bearing;
			// The weight scales with speed, e.g. 50 gives 0.5.
			oFastBearing.setWeighted(mRawLocationBearing, mLastSpeed / 100);
			oSlowBearing.set(oFastBearing.getAny());
		}
	}

	private Position lastRawPosition = new Position();

	private int lastLocationExpertProcessTS = 0;

	private void processLocation(final SensorPositionValue position) {

		// Stored before any validity check, so getLastRawPosition also reflects rejected fixes.
		lastRawPosition.setValues(position.latitude, position.longitude, position.accuracy);

		mPositionTimeStamp = position.timestamp;

		// Example with testValidGpsEvery 3: successive new fixes give 1, 2, 0, 1, 2, 0, so during
		// a trip only every third fix passes.
		if (mGpsEveryCounterTimestamp != mPositionTimeStamp) {
			mGpsEveryCounter++;
			mGpsEveryCounter = mGpsEveryCounter % Configurator.get().getInteger("testValidGpsEvery");
			mGpsEveryCounterTimestamp = mPositionTimeStamp;
		}

		// Accepted only with valid status, confidence of at least 10, the every-N filter passed or
		// no active trip, and coordinates other than exactly (0, 0).
		if ((position.status == SensorValueStatus.ValueStatusValid) && !(position.confidence < 10) && ((mGpsEveryCounter == 0) || ((!mTrip.isActive()))) && (position.latitude != 0 || position.longitude != 0)) {

			if (mPositionTimeStamp != mLastLocationTimestamp) {
				// A run of invalid samples no longer than the threshold is counted as quasi-valid.
				// With threshold 5, three invalid fixes then a valid one add 3 + 1 = 4.
				if (mInvalidGpsSamples <= Configurator.get().getInteger("invalidGpsThreshold")) {
					mQuasiValidGpsSamples += mInvalidGpsSamples;
				}

				mInvalidGpsSamples = 0;
				mValidGpsSamples++;
				mQuasiValidGpsSamples++;
			}

			mLastLocationTimestamp = mPositionTimeStamp;

			// Logs only when the fix goes from invalid to valid, not on every valid sample.
			if (mPositionValid.test(false)) {
				TripLog.GpsFix.print(true);
			}

			mPositionValid.set(true);

			mLatitude = position.latitude;
			mLongitude = position.longitude;
			mAccuracy = position.accuracy;

			if (mFlipper) {
				mPositionsForLog[0] = mLatitude;
				mPositionsForLog[1] = mLongitude;
				mFlipper = false;
			} else {
				mPositionsForLog[2] = mLatitude;
				mPositionsForLog[3] = mLongitude;
				mFlipper = true;

			}

			long currentTimestamp = mNow.getTimestamp();
			// The first report after init or trip start only sets the baseline; the pair log and
			// the significant-change flag start from the next full interval.
			if ((currentTimestamp - mGpsReportTimestamp) >= mLocationUpdateDurationMillis) {
				if (mGpsReportTimestamp != 0) {
					// The pair is logged only when both slots hold a fix. The array is then
					// zeroed, so both slots must be refilled first.
					if ((mPositionsForLog[0] != 0 || mPositionsForLog[1] != 0) && (mPositionsForLog[2] != 0 || mPositionsForLog[3] != 0)) {
						TripLog.NewLocation2.print(mPositionsForLog[0], mPositionsForLog[1], mPositionsForLog[2], mPositionsForLog[3]);
						mPositionsForLog = new double[4];
					}
					mStateManagement.setSignificantLocationChangeTest(true);
				}

				mGpsReportTimestamp = mNow.getTimestamp();

			}

		} else {

			// Logs only on the transition from a valid to an invalid fix.
			if (mPositionValid.test(true)) {
				TripLog.GpsFix.print(false);
				Logger.log("AndroidSensorsProvider", String.format(Locale.ENGLISH, "When processing location: position.status [%s] | position.confidence [%.2f]", position.status.name(), position.confidence), Logger.FILE_ONLY);
			}

			mPositionValid.set(false);

			// Repeated samples with the same timestamp count once.
			if(mPositionTimeStamp != mLastInvalidLocationTimestamp ) {
				mInvalidGpsSamples++;
				mLastInvalidLocationTimestamp = mPositionTimeStamp;
			}

		}
	}

	private void processRawSpeed(SensorSpeedValue speedValue) {
		// Stored before validation, so getRawSpeed keeps values that processSpeed rejects.
		mLastRawSpeed = speedValue.speed;

		mTripManagement.rawSpeed(speedValue);

		// When the test flag is set, the detector gets synthetic speeds instead of the sensor's.
		if (MotionDetectorTest.enabled) {
			SensorSpeedValue testSpeed = motionDetectorTest.tick(speedValue);
			motionDetector.feed(testSpeed);

		} else {
			motionDetector.feed(speedValue);
		}

	}

	private void processSpeed(SensorSpeedValue speedValue) {

		// Runs first so the interval since the previous sample is charged at the previous valid
		// speed, before this sample changes it.
		updateOdometer(speedValue.timestamp);

		speedAccuracyMetersPerSecond = speedValue.speedAccuracy;

		// Rejects invalid status, speeds above abnormalSpeedLimit, and samples skipped by the
		// every-N filter during an active trip.
		if ((speedValue.status != SensorValueStatus.ValueStatusValid) || (speedValue.speed > mAbnormalSpeedLimit) || (mGpsEveryCounter != 0 && (mTrip.isActive()))) {

			mSpeedValid = false;

			mTripManagement.gpsFixStateChanged(false);

			mLastSpeed = 0;

			// Marks the shared sample invalid. Speed identification, trip management, process()
			// and processRawSpeed, which later gets the same object, all see the rejection.
			speedValue.status = SensorValueStatus.ValueStatusInvalid;

			// Short invalid gaps keep the last valid speed, so the odometer keeps adding distance
			// until invalid samples exceed the threshold.
			if (mInvalidGpsSamples > Configurator.get().getInteger("invalidGpsThreshold")) {
				mLastValidSpeed = 0;

			}

		} else {

			mSpeedValid = true;

			mTripManagement.gpsFixStateChanged(true);

			mLastSpeed = speedValue.speed;

			mLastValidSpeed = mLastSpeed;

		}

		if (mTrip.isActive()) {
			mSpeedIdentification.handleSpeed(speedValue);

		}

		mTripManagement.speed(speedValue);
	}

	private void resetOdometer() {
		mOdometer = 0.0;
		mGreenOdometer = 0.0;
		mIsDuringSpeedEvent = false;
	}

	private void tripStarted() {
		resetOdometer();

		// Zeroed so the first accepted fix of the trip only sets the reporting baseline.
		mGpsReportTimestamp = 0;

		mSpeedIdentification.reset();

	}

	private void updateOdometer(final long timestamp) {
		// A repeated timestamp would give dt 0; it is ignored without moving the timestamp.
		if (timestamp == mLastSpeedTimestamp) {
			return;
		}

		final long dt = (timestamp - mLastSpeedTimestamp);

		// While moving, a gap under 200 ms or over 5 s adds no distance but still moves the
		// timestamp forward.
		if ((mLastValidSpeed > 0) && ((dt < 200) || (dt > 5000))) {
			ErrorCode.Warning.print(String.format("Illegal time delta for odometer calculation: dt=%d speed=%f", dt, mLastSpeed));
		}

		else if ((mLastValidSpeed > mMinSpeedForDistanceCalculation) && (mLastValidSpeed < mAbnormalSpeedLimit)) {
			// km/h to m/s, times seconds elapsed
			double d = mLastValidSpeed * 0.2777777910232544 * (dt / 1000.0);
			mOdometer += d;

			if (!mIsDuringSpeedEvent) {
				mGreenOdometer += d;
			}
		}

		mLastSpeedTimestamp = timestamp;
	}

	@Override
	public void broadcastIntentReceived(Intent intent) {
		if (ConfigurationChangedEvent.valueOf(intent) != null) {
			// Only thresholds are reloaded; counters, filters and odometers keep their values.
			configure();
		}

		TripStateChangedEvent tripStateChangedEvent = TripStateChangedEvent.valueOf(intent);
		if (tripStateChangedEvent != null && (tripStateChangedEvent.getReason() == TripStateChangedEvent.Reason.STARTED)) {
			tripStarted();
		}

		else if (tripStateChangedEvent != null && (tripStateChangedEvent.getReason() == TripStateChangedEvent.Reason.FINISHED)) {

			// Trip end only logs the odometer against the native distance; no state is changed.
			TripState tripState = Drive.INSTANCE.getNativeTripState();
			if (tripState != null) {

				double tripStateDistance = tripState.getCurrentTripDistance();
				Logger.log(TAG, "Distance old: " + mOdometer + ", new: "
						+ (tripStateDistance != 0 ? tripStateDistance : "(Odometer: " + mOdometer + ") not relevant as tripState gets reset before endTripEvent"), Logger.WARNING);

			}
		}

		final DrivingEvent event = DrivingEvent.valueOf(intent);
		if (event != null) {
			if (event.getState().type == DrivingEventType.OVERSPEED_START) {
				mIsDuringSpeedEvent = true;
			}

			else if (event.getState().type == DrivingEventType.OVERSPEED_END) {
				mIsDuringSpeedEvent = false;
			}
		}
	}

	/**************************************************************
	 * Getters
	 **************************************************************/

	public synchronized double getBearing() {
		return oFastBearing.get();
	}

	/**
	 * Maps the last accepted fix's accuracy to a confidence step; a smaller value gives higher
	 * confidence, e.g. 12 gives 90 and 150 gives 10.
	 */
	public int getConfidence() {
		if (this.mAccuracy < 5) {
			return 100;
		} else if (this.mAccuracy < 15) {
			return 90;
		} else if (this.mAccuracy < 30) {
			return 50;
		} else if (this.mAccuracy < 100) {
			return 30;
		} else {
			return 10;
		}
	}

	/**
	 * Also caches the value in mDistance. Without native trip state it returns -1, while
	 * getDistanceInTrip returns 0.0.
	 */
	public double getDistance() {
		TripState tripState = Drive.INSTANCE.getNativeTripState();
		if (tripState != null) {

			mDistance = tripState.getCurrentTripDistance();

		} else
			mDistance = INVALID_DISTANCE;

		return mDistance;
	}

	public double getDistanceInTrip() {
		TripState tripState = Drive.INSTANCE.getNativeTripState();
		if (tripState != null) {
			return tripState.getCurrentTripDistance();
		}

		return 0.0;
	}

	public double getGreenOdometer() {

		if (this.isDistanceValid()) {
			return mGreenOdometer;
		}

		else {
			return INVALID_DISTANCE;
		}
	}

	public Position getLastRawPosition() {
		// Returns the same instance that each processLocation call overwrites.
		return this.lastRawPosition;
	}

	public double getLastSpeed() {
		return mLastSpeed;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public MotionStates getMotionState() {
		return this.motionDetector.getMotionStatus();
	}

	public double getOdometer() {

		if (this.isDistanceValid()) {
			return mOdometer;
		}

		else {
			return INVALID_DISTANCE;
		}

	}

	public Position getPosition() {
		if (isPositionValid()) {
			// Builds a new Position on each call; while the fix is invalid the default-constructed
			// Position is returned.
			return new Position(mLatitude, mLongitude, mAccuracy);
		}

		else {
			return new Position();
		}
	}

	public long getPositionTimeStamp() {
		return mPositionTimeStamp;
	}

	public synchronized BooleanTestCondition getPositionValidTestCondition() {
		return mPositionValid;
	}

	public double[] getPositionsForLog() {
		// Returns the live array, which is replaced after each logged pair.
		return mPositionsForLog;
	}

	public synchronized double getRawBearing() {
		return mRawLocationBearing;
	}

	public synchronized double getRawSpeed() {
		return mLastRawSpeed;
	}

	public synchronized double getSlowBearing() {
		return oSlowBearing.getAny();
	}

	public synchronized double getSpeed() {
		return mLastSpeed;
	}

	public double getSpeedAccuracyMetersPerSecond() {
		return speedAccuracyMetersPerSecond;
	}

	public synchronized int getValidSamplesNum() {
		return mValidGpsSamples;
	}

	public synchronized boolean isPositionValid() {
		return mPositionValid.test(true);
	}

	public boolean isSpeedValid() {
		return mSpeedValid;
	}

	/**
	 * The order is needed: processSpeed must run before processBearing, which weights by
	 * mLastSpeed, and before processRawSpeed, which must see the status processSpeed sets.
	 */
	public synchronized void process(final SensorAllValues values) {

		processLocation(values.position);

		processSpeed(values.speed);

		processBearing(values.bearing);

		processRawSpeed(values.speed);

		// Covers samples that arrived invalid and also those processSpeed marked invalid.
		if (values.speed.status == SensorValueStatus.ValueStatusInvalid) {

			TripLog.InvalidSpeedForLocation.print(values.position.longitude, values.position.latitude, values.position.confidence,values.bearing.bearing);
		}
	}

	public synchronized void resetValidSamplesNum() {
		// mInvalidGpsSamples is not reset, so a gap already in progress is still counted.
		mValidGpsSamples = 0;
		mQuasiValidGpsSamples = 0;
	}


}
