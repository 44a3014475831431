/*
 * Tracks the cradle state of a device that has no gyroscope, keeping three long averaged gravity
 * vectors: the learned one, a candidate, and one persisted in configuration. init() (run by
 * onStart and reset) sets the switch timestamp to now, empties every averaging vector and reloads
 * the persisted vector from configuration. While fixed in and during an active trip,
 * savePersistedCradleGravity writes the learned vector back at most once a minute. reset() also
 * sets needToResetDetection, which callers read and then clear with clearDetectionResetFlag.
 * logStateChange records each transition with speed and trip data, except the first call after
 * init.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.be.services.CradleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.events.CradleStateEvent;

public class CradleProcessorWithoutGyroscope extends AbstractComponent implements ICradleProcessor {
	private static final String TAG = CradleProcessorWithoutGyroscope.class.getSimpleName();

	// ----- Resources
	// ---------------------------------------------------------------------------------
	@Inject
	LocationProcessor locationProcessor;
	@Inject
	Now now;
	@Inject
	StateManagement stateManagement;
	@Inject
	CradleService cradleService;
	@Inject
	Trip trip;

	final double angleBackInCradle = 5;
	final double angleOutOfCradle = 35;
	final int samplesInSecond = 25;
	/**
	 * All counts assume 25 samples per second, for example a minute is 1500 samples and twenty
	 * minutes is 30000.
	 */
	final int samplesInFiveSeconds = samplesInSecond * 5;
	final int samplesInMinute = samplesInSecond * 60;
	final int samplesInHalfAMinute = samplesInSecond * 30;
	final int samplesInMinuteAndHalf = samplesInSecond * 90;
	final int samplesIn20Seconds = samplesInSecond * 20;
	final int samplesIn40Seconds = samplesInSecond * 40;
	final int samplesInHour = samplesInSecond * 3600;
	final int samplesFiveMinutes = samplesInSecond * 60 * 5;
	final int samplesTwentyMinutes = samplesInSecond * 60 * 20;

	final double horizontalAngleMin = 10;
	final double horizontalAngleMax = 170;

	final long timeoutOutOfCradle = 0;
	final long timeoutInCradle = 5000;

	/**
	 * Sized to twenty minutes, 30000 samples, like the learned and candidate vectors.
	 */
	private ForceVectorLA persistedCradleGravityVector = new ForceVectorLA(samplesTwentyMinutes);



    private ForceVectorLA cradleGravityVector = new ForceVectorLA(samplesTwentyMinutes);
	private ForceVectorLA cradleGravityVectorCandidate = new ForceVectorLA(samplesTwentyMinutes);
	/**
	 * One-second windows of 25 samples each.
	 */
	private ForceVectorLA currentGravityVectorForOut = new ForceVectorLA(samplesInSecond);
	private ForceVectorLA currentGravityVectorForIn = new ForceVectorLA(samplesInSecond);

	private double pitchAngle = 0;

    private CradleState state = CradleState.UNKNOWN;

	private boolean mProximityState = false;

	/**
	 * Both timestamps are in the units of now.getTimestamp(); init() sets stateSwitchTimestamp to
	 * now and outOfCradleTimestamp to 0.
	 */
	private long stateSwitchTimestamp = 0;
	private long outOfCradleTimestamp = 0;
	private long lastKnownFixedInTS = 0;
	private boolean cradleModeEventSent = false;

	public CradleProcessorWithoutGyroscope() {
	}

	@Override
	public boolean isFixedIn() {
		return isFixedIn(state);
	}

	boolean isFixedIn(CradleState state) {
		return state == CradleState.FIXED_IN || state == CradleState.FIXED_IN_CAR;
	}

	/**
	 * Measured from outOfCradleTimestamp, while isInCradleForMillis measures from
	 * stateSwitchTimestamp.
	 */
	boolean isInCarCradleForMillisPrivate(long millis) {
		return state == CradleState.FIXED_IN_CAR && now.getTimestamp() - outOfCradleTimestamp > millis;
	}

	@Override
	public boolean isInCradleForMillis(long millis) {
		return isFixedIn(state) && now.getTimestamp() - stateSwitchTimestamp > millis;
	}

	boolean isOutOfCarCradleForMillisPrivate(long millis) {
		return state != CradleState.FIXED_IN_CAR && now.getTimestamp() - outOfCradleTimestamp > millis;
	}

	@Override
	public boolean isOutOfCradleForMillis(long millis) {
		return !isFixedIn(state) && now.getTimestamp() - outOfCradleTimestamp > millis;
	}

	@Override
	protected boolean onStart() {
		init();
		return true;
	}

	@Override
	protected boolean onStop() {
		reset();
		return true;
	}


	//Changes needed in detection:
	//1. watch needToResetDetection property and reset Trip if it is true
	//2. clear it by calling clearDetectionResetFlag() when done

	private boolean needToResetDetection = false;

	/**
	 * 500 samples (20 seconds) while firstTimeAfterReset holds, which init() sets, otherwise 1000
	 * samples (40 seconds).
	 */
	private int getLearningSamplesLimit() {
		return firstTimeAfterReset? 500 : (samplesIn40Seconds);
	}

	/**
	 * Restores the stored average length and limit along with the vector; the key names must match
	 * the ones savePersistedCradleGravity writes, including "cradleVectorLimith".
	 */
	private void loadPersistedCradleGravity() {
		double cradleGravityVectorX = Configurator.get().getDouble("cradleVectorX");
		double cradleGravityVectorY = Configurator.get().getDouble("cradleVectorY");
		double cradleGravityVectorZ = Configurator.get().getDouble("cradleVectorZ");

		double[] vector = {cradleGravityVectorX, cradleGravityVectorY, cradleGravityVectorZ};

		int moveLength = Configurator.get().getInteger("cradleVectorLength");
		int limitSize = Configurator.get().getInteger("cradleVectorLimith");

		persistedCradleGravityVector.reset();
		persistedCradleGravityVector.set(vector);
		persistedCradleGravityVector.setAverageLengthAndLimit(moveLength, limitSize);
	}

	private long saveTimestamp = 0;  // timestamp of last saving fixed in car
	private void savePersistedCradleGravity() {

		if (!isFixedIn())
			return;

		// Clearing the throttle while no trip is active lets the first check in the next active
		// trip save at once.
		if (!trip.getState().active) {
			saveTimestamp = 0;
			return;
		}
		long timestamp = now.getTimestamp();
		// save at most once a minute
		if (timestamp - saveTimestamp < 60000)
			return;

		// Replaces the stored vector if none is stored, if a minute (1500 samples) is learned
		// while FIXED_IN_CAR, or if 22500 samples (15 minutes) are learned in either fixed-in
		// state.
		if (persistedCradleGravityVector.getAverageLength() == 0 ||
				(cradleGravityVector.getAverageLength() >= samplesInMinute && isFixedInCar()) ||
				(cradleGravityVector.getAverageLength() >= 22500)) {

			//reset the saved vector
			persistedCradleGravityVector.reset();
			persistedCradleGravityVector.set(cradleGravityVector);
			persistedCradleGravityVector.setAverageLengthAndLimit(cradleGravityVector.getAverageLength(), cradleGravityVector.getAverageLimit());

			//save vector:
			Configurator.get().updateConfigurationAndSyncToDB("cradleVectorX", persistedCradleGravityVector.rVector[0]);
			Configurator.get().updateConfigurationAndSyncToDB("cradleVectorY", persistedCradleGravityVector.rVector[1]);
			Configurator.get().updateConfigurationAndSyncToDB("cradleVectorZ", persistedCradleGravityVector.rVector[2]);

			//save sizes:
			Configurator.get().updateConfigurationAndSyncToDB("cradleVectorLength", persistedCradleGravityVector.getAverageLength());
			Configurator.get().updateConfigurationAndSyncToDB("cradleVectorLimith", persistedCradleGravityVector.getAverageLimit());

			// Updated only after a write, so skipped checks do not push the next save back.
			saveTimestamp = timestamp;
		}
	}

	public void clearDetectionResetFlag() {
		needToResetDetection = false;
	}

	/**
	 * Uses the learned vector while fixed in and the candidate otherwise, set into a new
	 * ForceVector object.
	 */
	public ForceVector getCradleGravityVector() {
		ForceVector fv = new ForceVector();
		if(isFixedIn()){
			fv.set(cradleGravityVector);
		}else{
			fv.set(cradleGravityVectorCandidate);
		}

		return fv;
	}

	@Override
	public int getLearningProgressInPercents() {
		if (state == CradleState.LEARNING) {
			int learningSamplesLimit = getLearningSamplesLimit();
			int learningProgressSamples = cradleGravityVectorCandidate.getAverageLength();
			// Progress is measured on the candidate vector. With the 500-sample limit and 250
			// samples averaged, this gives 25000 / 500 = 50 percent.
			learningProgressSamples = (learningProgressSamples > learningSamplesLimit)? learningSamplesLimit:learningProgressSamples;
			int learningProgress = (learningProgressSamples * 100) / learningSamplesLimit;
			if (learningProgress < 0) {
				learningProgress = 0;
			}
			if (learningProgress > 100) {
				return 100;
			}
			return learningProgress;
		}
		else {
			return 0;
		}
	}

	@Override
	public int getSecondsToFinishLearning() {
		if (state == CradleState.LEARNING) {
			int learningSamplesLimit = getLearningSamplesLimit();
			int learningProgressSamples = cradleGravityVectorCandidate.getAverageLength();

			learningProgressSamples = (learningProgressSamples > learningSamplesLimit)? learningSamplesLimit:learningProgressSamples;

			// With the 500-sample limit and 250 samples, (500 - 250) / 25 = 10 seconds; at or past
			// the limit this is 0.
			int secondsToFinishLearning = (learningSamplesLimit - learningProgressSamples) / samplesInSecond;
			if (secondsToFinishLearning < 0) {
				secondsToFinishLearning = 0;
			}
			return secondsToFinishLearning;
		}
		else {
			return 0;
		}
	}

	@Override
	public CradleState getState() {
		return state;
	}

	public void logStateChange(CradleState newState) {
		// The first call after init() only clears the flag and logs nothing.
		if (tmpNoStateChangeSinceInit) {
			tmpNoStateChangeSinceInit = false;
			return;
		}
		long timestamp = now.getTimestamp();
		// Converted to seconds by dividing by 1000.
		long prevStateDuration = (timestamp - stateSwitchTimestamp) / 1000;
		// Leaving a fixed-in state updates lastKnownFixedInTS before the log line, so the line
		// shows the moment fixed-in ended.
		if (isFixedIn(state)) {
			lastKnownFixedInTS = timestamp;
		}
		String s = "prev_cradle_state=" + state +
				", new_cradle_state=" + newState +
				", timestamp=" + timestamp +
				", speed=" + String.format("%.0f", locationProcessor.getSpeed()) +
				", trip_active=" + trip.isActive() +
				", prev_state_duration=" + prevStateDuration +
				", last_known_fixedin_ts=" + lastKnownFixedInTS;
		// With no active trip, only the old and new states go to the debug trip log; the full line
		// is logged only during an active trip.
		if (!trip.isActive()) {
			TripLog.CradleStateChangedDebug.print(state, newState);
		}
		else {
			Logger.log(TAG, "Cradle state changed. " + s, Logger.DEBUG);
			TripLog.CradleStateChanged.print(s);
		}

		if (isFixedIn(newState)) {
			lastKnownFixedInTS = timestamp;
		}
	}

	boolean tmpNoStateChangeSinceInit = false;

	public boolean needToResetDetection() {
		return needToResetDetection;
	}

	private boolean firstTimeAfterReset = true;



	public void init() {
		tmpNoStateChangeSinceInit = true;
		ErrorCode.Info.print("Cradle service init");

		stateSwitchTimestamp = now.getTimestamp();
		outOfCradleTimestamp = 0;
		lastKnownFixedInTS = 0;
		cradleModeEventSent = false;

		cradleGravityVector.reset();

		cradleGravityVectorCandidate.reset();

		currentGravityVectorForOut.reset();
		currentGravityVectorForIn.reset();
		// Set to (0, 0, 10) on every init.
		zedVector.set(new double[]{0, 0, 10});

		// Emptied before loadPersistedCradleGravity refills it from configuration.
		persistedCradleGravityVector.reset();

		loadPersistedCradleGravity();

		firstTimeAfterReset = true;

	}

	/**
	 * Sets the state and posts the event, but neither logs the change nor moves
	 * stateSwitchTimestamp.
	 */
	public void overrideFixedState(CradleState s) {
		state = s;
		CradleStateEvent.postEvent(s, now.getTimestamp());
	}

	private final ForceVector zedVector = new ForceVector();

	public synchronized void processAccelerometer(ForceVector f) {
	}

	/**
	 * The state becomes UNKNOWN after init(), and the flag stays set until clearDetectionResetFlag
	 * is called.
	 */
	public void reset() {
		init();
		state = CradleState.UNKNOWN;
		needToResetDetection = true;
	}

	boolean isFixedInCar() {
		return state == CradleState.FIXED_IN_CAR;
	}

	/**
	 * Clears the once-a-minute throttle so the next savePersistedCradleGravity call that meets its
	 * other conditions saves at once.
	 */
	public void resetSaveFixedInCarTimestamp() {
		saveTimestamp = 0;
	}

	@Override
	public void setProximityState(boolean proximityState) {
		mProximityState = proximityState;
	}
}
