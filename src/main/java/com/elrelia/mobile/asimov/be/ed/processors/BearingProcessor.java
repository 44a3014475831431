/*
 * Learns which way the device's forward (bearing) axis points in the car, from near-horizontal
 * event force vectors and from a bearing saved in configuration. It keeps the bearing and its
 * right-hand vector perpendicular to the current gravity vector. process runs only during an
 * active trip: it may load the saved bearing when the cradle state and gravity allow, then
 * re-projects the vectors. updateBearingVectorByEvent either reinforces the bearing with events
 * inside a cone around it, or grows a candidate that replaces the bearing after enough agreeing
 * events. getBearingVector and getRightVector return null until enough entries are averaged, and
 * polling getBearingVector starts or ends the CalibrationStats period. A trip-start or playback
 * broadcast reinitializes everything from configuration.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.content.Intent;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;

import java.util.Locale;

public class BearingProcessor extends AbstractComponent implements BroadcastIntentListener {

	/**
	 * Minimum gap in milliseconds between accepted updates once the bearing average reports ready;
	 * timestamps are compared against millisecond values such as BEARING_SAVE_INTERVAL.
	 */
	private static final int UPDATE_TIMEOUT = 5000;
	/**
	 * Saves to configuration happen at most once per 10 seconds.
	 */
	private static final long BEARING_SAVE_INTERVAL = TimeUnit.SECOND.toMillis(10);

	/**
	 * Capacity passed to both length-limited averages, the bearing and its candidate.
	 */
	private static final int CONFIDENT_LENGTH = 128;

	private static final String TAG = BearingProcessor.class.getSimpleName();

	@Inject
	private AccelerometerProcessor accelerometerProcessor;

	@Inject
	private BroadcastEventDispatcher broadcastEventDispatcher;

	@Inject
	private CradleProcessor cradleProcessor;

	@Inject
	private CradleProcessorWithoutGyroscope cradleProcessorWithoutGyroscope;

	@Inject
	private Now now;

	@Inject
	private Trip trip;

	/**
	 * When set from configuration, the getters skip calibration and return the fixed default
	 * vectors.
	 */
	private boolean ignoreBearing;
	/**
	 * These thresholds are defaults only; init overwrites all of them except reverseAngle from
	 * configuration on every reset.
	 */
	private int minimalPureAngle = 30;
	private double inSectorAngle = 20.0;
	private double reverseAngle = 120.0;
	private int candidateReadyLength = 3;
	private int candidateReadyLengthAfterConfig = 2;
	private int numberOfEventsToBeReady = 2;

	/**
	 * Time of the last persisted bearing; zero until the first save.
	 */
	private long bearingVectorSaveTimestamp = 0;
	/**
	 * Origin of the current bearing; CONFIG changes both the readiness rule and the candidate
	 * threshold.
	 */
	private BearingSource bearingVectorSourceRegistered = BearingSource.UNKNOWN;
	/**
	 * Time of the last update that passed the rate limit, measured against UPDATE_TIMEOUT.
	 */
	private long bearingVectorUpdateTimestamp = 0;

	/**
	 * Running bearing average; its average length serves as the count of agreeing entries, and
	 * zero means empty.
	 */
	private ForceVectorLA bearingVector = new ForceVectorLA(CONFIDENT_LENGTH);
	/**
	 * Competing direction built from events outside the bearing's cone; it replaces the bearing
	 * once it has enough entries.
	 */
	private ForceVectorLA bearingVectorCandidate = new ForceVectorLA(CONFIDENT_LENGTH);

	/**
	 * Unit vector perpendicular to bearing and gravity, derived in correctAllVectors and cleared
	 * together with the bearing.
	 */
	private ForceVector rightVector = new ForceVector();
	private ForceVector gravityVector = new ForceVector();

	/**
	 * Fixed answers for the getters when ignoreBearing is set; init fills them in.
	 */
	private final ForceVector defaultBearingVector = new ForceVector();
	private final ForceVector defaultRightVector = new ForceVector();

	/**
	 * Re-armed on every init, so the first reverse-looking event after a reset is dropped.
	 */
	private boolean ignoreReverse = true;

	private CalibrationStats oCalibrationStats = new CalibrationStats();
	/**
	 * Cradle state from the previous process call, used to detect the change into FIXED_IN_CAR.
	 */
	private CradleState previousCradleState = CradleState.UNKNOWN;
	/**
	 * Limits the "Calibration started" log to once per period; calibrationEnded clears it.
	 */
	private boolean mWasCalibrationStartedLogSent = false;

	/**
	 * Projects the bearing, the candidate and an optional new vector onto the plane perpendicular
	 * to the latest gravity, and re-derives rightVector from the bearing. The unit cross product
	 * of a vector b and gravity g gives a right vector r perpendicular to both. Crossing g with r
	 * then gives b without its gravity component, as a unit vector: with b=(1,0,1) and g=(0,0,1)
	 * the result is (1,0,0). Nothing changes while no gravity vector is available.
	 */
	private void correctAllVectors(ForceVector pNewVector) {
		ForceVector forceVector = accelerometerProcessor.getGravityVector();
		if (forceVector != null) {
			gravityVector.set(forceVector);

			ForceVector oTempVector = new ForceVector();
			ForceVector oCrossVector = new ForceVector();

			if (!isBearingVectorEmptyPrivate()) {
				oTempVector.set(bearingVector);
				oTempVector.getUnitCrossProductTo(gravityVector, oCrossVector);
				rightVector.set(oCrossVector);

				gravityVector.getUnitCrossProductTo(oCrossVector, oTempVector);
				bearingVector.correct(oTempVector);
			}

			if (!isBearingVectorCandidateEmptyPrivate()) {
				oTempVector.set(bearingVectorCandidate);
				oTempVector.getUnitCrossProductTo(gravityVector, oCrossVector);
				gravityVector.getUnitCrossProductTo(oCrossVector, oTempVector);
				bearingVectorCandidate.correct(oTempVector);
			}

			// The caller's vector is overwritten in place, so updateBearingVector compares
			// horizontal directions only.
			if (pNewVector != null) {
				oTempVector.set(pNewVector);
				oTempVector.getUnitCrossProductTo(gravityVector, oCrossVector);
				gravityVector.getUnitCrossProductTo(oCrossVector, oTempVector);
				pNewVector.set(oTempVector);
			}
		}

	}

	/**
	 * A missing vector yields 0, which the callers then treat as inside the cone.
	 */
	private double getAngleBetweenBearings(ForceVector pVector, ForceVector pBearing) {
		return pVector != null && pBearing != null ? pVector.getAngleTo(pBearing) : 0;
	}

	/**
	 * Number of entries a candidate needs before it replaces the bearing. The AfterConfig count
	 * applies while the bearing came from configuration or is not yet ready; otherwise the normal
	 * count applies.
	 */
	private int getCandidateReadyLength() {
		if (bearingVectorSourceRegistered == BearingSource.CONFIG) {
			return candidateReadyLengthAfterConfig;
		}
		if (!isBearingVectorReadyPrivate()) {
			return candidateReadyLengthAfterConfig;
		}
		return candidateReadyLength;
	}

	/**
	 * Reloads thresholds from configuration and clears the bearing, candidate, gravity, source,
	 * save time and statistics. It also writes the pure-force minimum into a static field of
	 * DrivingEventBuilder, so every user of that class sees this value.
	 */
	private void init() {
		defaultBearingVector.set(new double[] {0, 0, -1});
		defaultRightVector.set(new double[] {1, 0, 0});

		bearingVectorCandidate.reset();
		resetBearingVector();
		gravityVector.reset();
		bearingVectorSourceRegistered = BearingSource.UNKNOWN;
		bearingVectorSaveTimestamp = 0;

		oCalibrationStats.reset();

		// An integer setting widened into the double cone angle.
		inSectorAngle = Configurator.get().getInteger("bearingCalibrationConeAngle");

		candidateReadyLength = Configurator.get().getInteger("bearingCalibrationPureEventsRequired");
		candidateReadyLengthAfterConfig = Configurator.get().getInteger("bearingCalibrationPureEventsRequiredAfterConfig");
		numberOfEventsToBeReady = Configurator.get().getInteger("numEventsForCalibration");

		minimalPureAngle = Configurator.get().getInteger("calibrationPureEventMinimalAngle");

		DrivingEventBuilder.i_MinimalPureForceValue = Configurator.get().getInteger("calibrationPureEventMinimalForce");

		ignoreBearing = Configurator.get().getBoolean("developmentIgnoreBearing");

		ignoreReverse = true;
	}

	private boolean isBearingVectorCandidateEmptyPrivate() {
		return bearingVectorCandidate.getAverageLength() == 0;
	}

	private boolean isBearingVectorEmptyPrivate() {
		return bearingVector.getAverageLength() == 0;
	}

	/**
	 * Ready means the average holds at least numberOfEventsToBeReady entries. The exception is a
	 * bearing loaded from configuration, which is not ready while no candidate exists. For
	 * example, a config load with 5 entries stays unready until an event matches it (the source
	 * becomes EVENT) or an event starts a candidate.
	 */
	private boolean isBearingVectorReadyPrivate() {

		if (bearingVectorSourceRegistered != BearingSource.CONFIG || !isBearingVectorCandidateEmptyPrivate()) {
			return bearingVector.getAverageLength() >= numberOfEventsToBeReady;
		}
		return false;
	}

	/**
	 * Because && binds tighter than ||, this loads when the bearing is empty, or when the cradle
	 * has just turned FIXED_IN_CAR and the bearing already has enough entries.
	 */
	private void loadBearingVector(CradleState pState) {
		if (bearingVector.getAverageLength() == 0 || pState == CradleState.FIXED_IN_CAR && previousCradleState != CradleState.FIXED_IN_CAR &&
				bearingVector.getAverageLength() >= numberOfEventsToBeReady) {
			ForceVector forceVector = accelerometerProcessor.getGravityVector();

			if (forceVector != null) {
				// The saved bearing and the gravity vector that was current when it was saved.
				double[] dRawBearingVector = new double[] {Configurator.get().getDouble("bearingVectorX"), Configurator.get().getDouble("bearingVectorY"),
						Configurator.get().getDouble("bearingVectorZ")};
				double[] dRawGravityVector = new double[] {Configurator.get().getDouble("bearingGravityVectorX"), Configurator.get().getDouble("bearingGravityVectorY"),
						Configurator.get().getDouble("bearingGravityVectorZ")};
				ForceVector gravityBearing = new ForceVector();
				gravityBearing.set(dRawGravityVector);
				double dGravityDiff = Math.abs(gravityBearing.rValue - forceVector.rValue);
				double dAngleTo = forceVector.getAngleTo(gravityBearing);
				// The saved bearing is used only if the device sits as it did then: gravity
				// magnitude within 0.5 and direction within 8 of the current reading, in
				// getAngleTo's units.
				if (dGravityDiff < 0.5 && dAngleTo < 8.0) {
					TripLog.BearingVectorReadFromConfig.print();
					// An empty bearing is seeded with weight 5 and marked CG; an existing one is
					// replaced by the saved direction, keeping its current entry count as the
					// weight.
					if (bearingVector.getAverageLength() == 0) {
						updateBearingVector(dRawBearingVector, BearingSource.CONFIG, 5);
						oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_CONFIG_GOOD);
					} else {
						int iConfidentLength = bearingVector.getAverageLength();
						bearingVector.reset();
						updateBearingVector(dRawBearingVector, BearingSource.CONFIG, iConfidentLength);
					}
				} else if (bearingVector.getAverageLength() == 0) {
					oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_CONFIG_BAD);
				}
			}
		}
	}

	private void resetBearingVector() {
		bearingVector.reset();
		rightVector.reset();

		TripLog.BearingVectorReset.print();
	}

	/**
	 * Persists the bearing together with the current gravity, so loadBearingVector can later check
	 * that the device has not moved. The save time advances only when gravity was available, so a
	 * skipped save is retried on the next update.
	 */
	private void saveBearingVector() {
		long timestamp = now.getTimestamp();

		if (timestamp - bearingVectorSaveTimestamp >= BEARING_SAVE_INTERVAL) {

			ForceVector forceVector = accelerometerProcessor.getGravityVector();
			if (forceVector != null) {

				Configurator.get().updateConfigurationAndSyncToDB("bearingVectorX", bearingVector.rVector[0]);
				Configurator.get().updateConfigurationAndSyncToDB("bearingVectorY", bearingVector.rVector[1]);
				Configurator.get().updateConfigurationAndSyncToDB("bearingVectorZ", bearingVector.rVector[2]);

				Configurator.get().updateConfigurationAndSyncToDB("bearingGravityVectorX", forceVector.rVector[0]);
				Configurator.get().updateConfigurationAndSyncToDB("bearingGravityVectorY", forceVector.rVector[1]);
				Configurator.get().updateConfigurationAndSyncToDB("bearingGravityVectorZ", forceVector.rVector[2]);

				Configurator.get().updateConfigurationAndSyncToDB("bearingVectorTimestamp", timestamp);

				bearingVectorSaveTimestamp = timestamp;
			}
		}
	}

	/**
	 * Feeds one direction into bearing learning. pIterations is used as the weight only for CONFIG
	 * sources; event weights come from the matching logic below.
	 */
	private void updateBearingVector(double[] pValue, BearingSource pSource, int pIterations) {

		long timestamp = now.getTimestamp();
		// Once the average reports ready, updates closer than UPDATE_TIMEOUT to the last one are
		// dropped. The timestamp is stored before the checks below, so a rejected vector also
		// restarts the window.
		if (timestamp - bearingVectorUpdateTimestamp < UPDATE_TIMEOUT && bearingVector.isReady()) {
			return;
		}

		bearingVectorUpdateTimestamp = timestamp;

		ForceVector newVector = new ForceVector();
		newVector.set(pValue);

		ForceVector forceVector = accelerometerProcessor.getGravityVector();
		if (forceVector != null) {
			gravityVector.set(forceVector);
		}

		// Only near-horizontal vectors count: the angle to the gravity line must exceed 90 -
		// minimalPureAngle. With 30, a vector at 50 is rejected and one at 75 is accepted.
		if (gravityVector == null || !(newVector.getAngleToLine(gravityVector) > 90 - minimalPureAngle)) {
			double angleToGravity = gravityVector != null ? newVector.getAngleToLine(gravityVector) : -1;
			TripLog.BearingVectorAngleInvalid.print(gravityVector.toString(), newVector.toString(), angleToGravity);
			return;
		}

		double angleToBearing = 0.0;
		// number of times the new vector is added to the bearing average
		int iterations = 1;
		// With no bearing yet, or for a configured value, the vector is taken as is, with weight 1
		// (replaced by pIterations for CONFIG).
		if (!isBearingVectorEmptyPrivate() && pSource != BearingSource.CONFIG) {
			correctAllVectors(newVector);

			angleToBearing = getAngleBetweenBearings(newVector, bearingVector);

			// Inside the inSectorAngle cone the event reinforces the bearing with weight 1;
			// outside it the weight starts at 0 and the candidate logic decides.
			if ((iterations = angleToBearing <= inSectorAngle ? 1 : 0) <= 0) {
				oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_EVENT_NO_MATCH);
				// Nearly opposite vectors, beyond reverseAngle, count as reverse events. The first
				// one after each reset is dropped before it can touch the candidate.
				if (angleToBearing > reverseAngle) {
					if (ignoreReverse) {
						ignoreReverse = false;
						TripLog.IgnoreFirstReverseForBearingVector.print(String.format("%.0f", angleToBearing));
						return;
					}
					oCalibrationStats.incReverseEvents();

				}

				// The first out-of-cone event starts a candidate and leaves the bearing alone.
				if (isBearingVectorCandidateEmptyPrivate()) {
					bearingVectorCandidate.set(newVector);
					oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_EVENT_CANDIDATE_START);
					iterations = 0;
				} else {
					double dAnglebetweenCandidates = getAngleBetweenBearings(newVector, bearingVectorCandidate);

					if (dAnglebetweenCandidates <= inSectorAngle) {

						oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_EVENT_CANDIDATE_MATCH);

						bearingVectorCandidate.set(newVector);
						// A candidate with enough entries replaces the bearing, with a weight
						// equal to its length. For example, with a threshold of 2: one event
						// starts the candidate, the next agreeing event brings it to 2, and the
						// bearing is reset and refilled twice with the candidate's direction.
						if (bearingVectorCandidate.getAverageLength() >= getCandidateReadyLength()) {
							newVector.set(bearingVectorCandidate);
							iterations = bearingVectorCandidate.getAverageLength();
							pSource = BearingSource.CANDIDATE;

							resetBearingVector();

							Logger.log(TAG, "Candidate replaces Bearing Vector by " + bearingVectorCandidate.getAverageLength() + " matching events", Logger.DEBUG);

							oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_EVENT_CANDIDATE_FINISH);
						} else {
							iterations = 0;
						}
					} else {
						// A candidate that disagrees with the new event is discarded and restarted
						// from it. An in-cone event also clears the candidate, so only agreeing
						// out-of-cone events in a row can replace the bearing.
						oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_EVENT_CANDIDATE_NO_MATCH);
						bearingVectorCandidate.reset();
						bearingVectorCandidate.set(newVector);
						iterations = 0;
					}
				}
				TripLog.LearningBearingVector.print(pSource, newVector.orientationToString(), bearingVector.orientationToString(), rightVector.orientationToString(),
						gravityVector.orientationToString(), bearingVectorCandidate.getAverageLength(), angleToBearing);
			} else {
				oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_EVENT_MATCH);
			}
		}
		// Applying the update clears the candidate and re-projects all vectors, which also
		// refreshes rightVector for the new bearing.
		if (iterations > 0) {
			bearingVectorSourceRegistered = pSource;
			if (bearingVectorSourceRegistered == BearingSource.CONFIG) {
				Logger.log(TAG, "Bearing Vector loaded from configuration", Logger.DEBUG);
				iterations = pIterations;
			}

			// The new direction is added iterations times; this repetition is how weight is
			// expressed.
			for (int i = 0; i < iterations; ++i) {
				bearingVector.set(newVector);
			}

			bearingVectorCandidate.reset();

			correctAllVectors(null);

			TripLog.UpdateBearingVector.print(bearingVectorSourceRegistered, newVector.orientationToString(), bearingVector.orientationToString(), rightVector.orientationToString(),
					gravityVector.orientationToString(), bearingVector.getAverageLength(), angleToBearing);
			Logger.log(TAG, "Number of matching pure events: " + bearingVector.getAverageLength(), Logger.DEBUG);

			// Configured bearings are not written back, and nothing is saved outside an active
			// trip.
			if (trip.isActive() && bearingVectorSourceRegistered != BearingSource.CONFIG) {
				saveBearingVector();
			}
		} else {
			TripLog.BearingVectorNotUpdated.print();
		}
	}

	/**
	 * A trip start or a playback action restarts learning from scratch through reset.
	 */
	@Override
	public void broadcastIntentReceived(Intent pIntent) {
		TripStateChangedEvent tripState = TripStateChangedEvent.valueOf(pIntent);
		if (tripState != null && tripState.getReason() == TripStateChangedEvent.Reason.STARTED) {
			reset();
		}

		if ("com.elrelia.PlaybackEvent".equals(pIntent.getAction())) {
			reset();
		}

	}

	/**
	 * Logs the collected statistics once per period and clears them; does nothing if no period was
	 * started.
	 */
	public synchronized void calibrationEnded() {
		if (oCalibrationStats.isStarted()) {
			Logger.log(TAG, "Calibration finished. " + oCalibrationStats.toString(), Logger.INFO);
			TripLog.CalibrationStats.print(oCalibrationStats.toString());
			oCalibrationStats.stop();

			mWasCalibrationStartedLogSent = false;
		}
	}

	/**
	 * CalibrationStats.start keeps an already running period, so repeated calls only continue it;
	 * the log appears once per period.
	 */
	public synchronized void calibrationStarted() {
		if (!mWasCalibrationStartedLogSent) {
			mWasCalibrationStartedLogSent = true;
			Logger.log(TAG, "Calibration started.", Logger.INFO);
		}

		oCalibrationStats.start();
	}

	/**
	 * Counts every event, counts severity above 1 as severe, and records the speed and the
	 * distance of dGForce from 90 as the slope.
	 */
	public synchronized void countEvents(int iSeverity, double dSpeed, double dGForce) {
		oCalibrationStats.incEvents();
		if (iSeverity > 1) {
			oCalibrationStats.incSevereEvents();
		}

		oCalibrationStats.setSpeed(dSpeed);
		oCalibrationStats.setSlope(Math.abs(dGForce - 90.0));
	}

	/**
	 * Unlike reset, it immediately stamps a fresh statistics period and marks it RST. The code is
	 * appended after start because appendDescriptor records only while a period runs.
	 */
	public synchronized void deepReset() {
		init();

		oCalibrationStats.stop();
		oCalibrationStats.start();

		oCalibrationStats.appendDescriptor(CalibrationStats.S_DESCRIPTOR_RESET);
	}

	/**
	 * Once ready, returns the live bearing object and ends the statistics period. Before that it
	 * returns null and keeps a period running, so callers polling it drive the calibration
	 * statistics.
	 */
	public synchronized ForceVector getBearingVector() {
		if (ignoreBearing) {
			return defaultBearingVector;
		}
		if (isBearingVectorReadyPrivate()) {
			calibrationEnded();
			return bearingVector;
		}
		calibrationStarted();

		return null;
	}

	/**
	 * Reports 0 for a configured bearing while a candidate exists; otherwise it reports the
	 * bearing's entry count.
	 */
	public int getNumberOfPureEventsProcessed() {

		if (bearingVectorSourceRegistered != BearingSource.CONFIG || isBearingVectorCandidateEmptyPrivate()) {
			return bearingVector.getAverageLength();
		}
		return 0;

	}

	public int getNumberOfPureEventsRequired() {
		return numberOfEventsToBeReady;
	}

	/**
	 * Same gate as getBearingVector, but it leaves the statistics untouched.
	 */
	public synchronized ForceVector getRightVector() {
		if (ignoreBearing) {
			return defaultRightVector;
		}
		if (isBearingVectorReadyPrivate()) {
			return rightVector;
		}

		return null;
	}

	public synchronized boolean isBearingVectorReady() {
		return isBearingVectorReadyPrivate();
	}

	/**
	 * Injects CalibrationStats' Now before anything can start a period, then resets and subscribes
	 * to broadcasts.
	 */
	@Override
	protected boolean onStart() {
		DI.getRootInjector().injectMembers(oCalibrationStats);

		reset();

		broadcastEventDispatcher.addListener(this);

		return true;
	}

	@Override
	protected boolean onStop() {
		broadcastEventDispatcher.removeListener(this);

		return true;
	}

	/**
	 * Reads the cradle state from the gyroscope-based or the gyroscope-free processor, may load
	 * the saved bearing, and re-projects the vectors onto the latest gravity.
	 */
	public synchronized void process() {
		if (!trip.isActive()) {
			return;
		}
		CradleState state = (AndroidSensorsProvider.hasGyroscope() ? cradleProcessor : cradleProcessorWithoutGyroscope).getState();

		// Must run before previousCradleState is updated, because it detects the change into
		// FIXED_IN_CAR against the previous value.
		loadBearingVector(state);

		correctAllVectors(null);

		if (state != previousCradleState) {
			Logger.log(TAG, String.format(Locale.ENGLISH, "Cradle State Changed to: %s - bearing X: %f, Y: %f, Z: %f, angle to gravity: %f", state.name(),
					bearingVector.rVector[0], bearingVector.rVector[1], bearingVector.rVector[2], gravityVector.getAngleTo(bearingVector)), Logger.DEBUG);
		}
		previousCradleState = state;
	}

	public synchronized void reset() {
		init();
	}

	/**
	 * The event is counted as pure before any check, so pure_events includes vectors later dropped
	 * by the rate limit or the angle check; the weight 0 is unused for EVENT.
	 */
	public synchronized void updateBearingVectorByEvent(ForceVector pForceVector) {
		oCalibrationStats.incPureEvents();
		updateBearingVector(pForceVector.rVector, BearingSource.EVENT, 0);
	}

}
