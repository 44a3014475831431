/*
 * Tracks whether the vehicle is moving with a hysteresis state machine on speed. It leaves
 * UNKNOWN_MOTION on the first valid speed, enters IN_MOTION above motionThreshold and leaves it
 * below a fixed 4.0. It falls back to UNKNOWN after 3 s without valid speed, timed by
 * SystemClock.elapsedRealtime rather than sample timestamps. Each state change goes to the Dal,
 * and while moving a periodic in-motion call is also sent. motionThreshold comes from
 * configuration at construction and can be replaced later by a Dal update.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.os.SystemClock;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.Locale;

public class MotionDetector implements DalUpdatableInterface {

	private MotionStates currentMotionState = MotionStates.UNKNOWN_MOTION;

	/**
	 * The exit threshold is fixed; only the entry threshold, motionThreshold, is configurable.
	 */
	private double noMotionThreshold = 4.0;
	private double motionThreshold;

	private long invalidGPSTimeout = 3000;
	private long lastValidGPSTimeStamp = 0;


	private long lastVehicleInMotionEventTimestamp = 0;
	/**
	 * Minimum gap in milliseconds between repeated onVehicleInMotion reports while in IN_MOTION.
	 */
	private long VehicleInMotionEventPeriod = 30000;

	private SensorValueStatus statusForLogs = SensorValueStatus.ValueStatusValid;

	/**
	 * Limits the no-valid-speed message to one per invalid run; it is re-armed once a sample
	 * arrives within the timeout.
	 */
	private boolean threeSecondsSpeedLog = true;

	public MotionDetector() {

		motionThreshold = Configurator.get().getDouble("motionSpeedThreshold");


	}

	private void log(String msg) {
		Logger.log("AndroidSensorsProvider", msg, Logger.FILE_ONLY);
	}

	public void feed(SensorSpeedValue speed) {

		if (speed.status != statusForLogs) {
			statusForLogs = speed.status;
			log("Motion detector received current speed status as: " + statusForLogs.name());
		}

		MotionStates newState = currentMotionState;
		final long now = SystemClock.elapsedRealtime();

		if (lastValidGPSTimeStamp == 0) {
			// The first call sets the baseline, so invalid samples at startup get 3 s before
			// forcing UNKNOWN_MOTION.
			lastValidGPSTimeStamp = now;
		}

		// Process speed
		if (speed.status != SensorValueStatus.ValueStatusValid) {

			if ((now - lastValidGPSTimeStamp) > invalidGPSTimeout) {

				if (threeSecondsSpeedLog) {
					threeSecondsSpeedLog = false;
					log("For 3 seconds atleast, no valid speed in SensorsSpeedValue. MotionStates.UNKNOWN_MOTION");
				}

				newState = MotionStates.UNKNOWN_MOTION;

			} else {
				// just once reset threeSecondsSpeedLog variable

				if (!threeSecondsSpeedLog) {
					threeSecondsSpeedLog = true;
				}
			}

		} else {
			lastValidGPSTimeStamp = now;

			switch (currentMotionState) {
			case NO_MOTION:
				if (speed.speed > motionThreshold) {
					log("We were in NO_MOTION, now speed is higher than " + motionThreshold + " kph. MotionStates.IN_MOTION");
					newState = MotionStates.IN_MOTION;
				}

				break;

			case IN_MOTION:

				if (speed.speed < noMotionThreshold) {
					log(String.format(Locale.ENGLISH, "We were in IN_MOTION, now speed is lower than %f kph [%f]. MotionStates.NO_MOTION", noMotionThreshold, speed.speed));

					newState = MotionStates.NO_MOTION;
				}

				// With the timestamp initially 0, the first IN_MOTION sample reports at once once
				// the device has been up more than 30 s.
				if ((now - lastVehicleInMotionEventTimestamp) > VehicleInMotionEventPeriod) {

					log("Reporting onVehicleInMotion");
					Dal.getInstance().onVehicleInMotion();
					lastVehicleInMotionEventTimestamp = now;
				}

				break;

			case UNKNOWN_MOTION:

				// Picks a state straight from the midpoint of the two thresholds, e.g.
				// motionThreshold 10 gives 7: 5 km/h becomes NO_MOTION and 8 becomes IN_MOTION.
				if (speed.speed < (noMotionThreshold + motionThreshold) / 2.0) {

					newState = MotionStates.NO_MOTION;
					log(String.format(Locale.ENGLISH, "speed.speed [%f] | noMotionThreshold + motionThreshold)/2 [%f]. MotionStates.NO_MOTION", speed.speed, ((noMotionThreshold + motionThreshold) / 2.0)));

				}

				else {

					newState = MotionStates.IN_MOTION;

				}

				break;

			default:
				break;
			}

		}

		if (newState != currentMotionState) {

			currentMotionState = newState;

			if (currentMotionState == MotionStates.IN_MOTION) {
				Dal.getInstance().onVehicleStartedMoving();
				log("Reporting to DAL: Vehicle Started Moving");

			} else if (currentMotionState == MotionStates.NO_MOTION) {

				Dal.getInstance().onVehicleStoppedMoving();
				log("Reporting to DAL: Vehicle Stopped Moving");
			}

			// Sent on every change, including to UNKNOWN_MOTION, which has no start or stop call.
			Dal.getInstance().onVehicleMotionStatus(currentMotionState);

			log("Reporting to DAL: Current motion status is: " + currentMotionState.name());
		}

	}

	public MotionStates getMotionStatus() {
		return currentMotionState;
	}

	public void registerDal() {
		Dal.getInstance().registerForUpdates(DalDataTypeEnum.GRUserConfigurationMotionSpeedThresholdUpdate, this);
	}

	@Override
	public DalCallbackReturnMethod returnCallbackMethod() {

		// Updates are delivered on a worker thread, not necessarily the thread calling feed.
		return DalCallbackReturnMethod.WorkerThread;
	}

	@Override
	public void update(DalDataTypeEnum callbackType, Object object) {

		if (callbackType == DalDataTypeEnum.GRUserConfigurationMotionSpeedThresholdUpdate) {
			try {
				// A value that is not a Double, or a null one, raises an exception caught below,
				// and the old threshold is kept.
				motionThreshold = (Double) object;
			} catch (Exception ex) {
				Logger.log("MotionDetector", "Failed to cast updated motionSpeedThreshold value from GrUserProperties to double with exception: " + ex.getMessage(), Logger.ERROR);
			}

		}
	}

}
