package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.sdk.drive.Drive;

import java.util.Locale;

/**
 * Integrates all motion related sensors results into aggregated data for determining Asimov`s current motion state.
 */
public class MotionManager extends AbstractComponent {

	/** Min number of satellites */
	public static final int MIN_NUM_OF_SATS = -1;

	/**
	 * The *Log fields hold the inputs that were last logged. isInMotion and isInSuspectMotion
	 * share them, so alternating calls see each other's values and log again.
	 */
	private ActivityMonitor activityMonitor;
	private GpsListener gpsListener;
	private boolean inMotionLog;
	private boolean inVehicleLog;
	private MonitorMessageManager monitorMessageManager;
	private MotionListener motionListener;
	private int numOfSatellitesLog;
	private UnitTestUtilitiesProvider tripManagerUtilities;

	/**
	 * Writes an entry into the log.
	 */
	private void reportLog (String message) {

		this.tripManagerUtilities.reportLog("MotionManager", message);
	}

	/**
	 * Returns true if the device was in valid motion for 3 seconds and either satellites are available
	 * or the device is in a vehicle. Logs whenever one of the inputs changed.
	 */
	public boolean isInMotion() {

		// Both checks use the same 3-second window: motion must be both reported and valid.
		boolean	inMotion				= motionListener.isInMotion(3) && motionListener.isMotionValid(3);
		int		numOfSatellites			= this.gpsListener.getNumOfSatellites();
		boolean	inVehicle				= activityMonitor.isInVehicle();

		// Logging and the monitor reset happen only when an input differs from the last logged
		// value, so a poll with no change writes nothing.
		if ((this.inMotionLog == inMotion) &&
				(this.numOfSatellitesLog == numOfSatellites) &&
				(this.inVehicleLog == inVehicle)) {
			// With MIN_NUM_OF_SATS at -1, a count of 0 already passes, so the vehicle flag matters
			// only for a negative count.
			return inMotion && (numOfSatellites > MIN_NUM_OF_SATS || inVehicle);
		}
		else {
			this.inMotionLog = inMotion;
			this.numOfSatellitesLog = numOfSatellites;
			this.inVehicleLog = inVehicle;
			monitorMessageManager.resetIsInMotionState();
			reportLog(String.format(Locale.ENGLISH,"[In motion for 3 seconds (%b)] [In Vehicle (%b)] [Number of Satellites (%d)]", inMotion, inVehicle, numOfSatellites));
			return inMotion && (numOfSatellites > MIN_NUM_OF_SATS || inVehicle);
		}
	}

	/**
	 * Returns true if we see a 'suspect' in-motion reading.
	 * The determination for 'suspect due to motion' is done by checking if the
	 * device was in valid motion during the last 1 sec.
	 * @return true if device is suspect to be in motion.
	 */
	public boolean isInSuspectMotion() {

		boolean	inMotion			= motionListener.isInMotion(1) && motionListener.isMotionValid(1);
		int		numOfSatellites		= Drive.INSTANCE.getNumberOfAvailableSatellites();
		boolean	inVehicle			= activityMonitor.isInSuspectVehicle();

		// Unlike isInMotion, a change in satellite count alone does not log here. The count is
		// recorded only when motion or vehicle state changes.
		if ((this.inMotionLog == inMotion) &&
				(this.inVehicleLog == inVehicle)) {
			return inMotion;
		}
		else {
			this.inMotionLog	= inMotion;
			this.numOfSatellitesLog = numOfSatellites;
			this.inVehicleLog = inVehicle;
			monitorMessageManager.resetIsInMotionState();
			reportLog(String.format(Locale.ENGLISH,"[In motion for 1 second (%b)] [In Vehicle (%b)] [Number of Satellites (%d)]", inMotion, inVehicle, numOfSatellites));
			return inMotion;
		}
	}

	/**
	 * Called at the end of the trip process.
	 * Resets the logged motion, vehicle and satellite states.
	 */
	public void onPostTripFinishActions() {
		// These are the values a new instance holds. The first check of the next trip therefore
		// logs if either flag is true or the count is nonzero.
		inMotionLog				= false;
		inVehicleLog			= false;
		numOfSatellitesLog		= 0;
	}

	@Override
	protected boolean onStart() {
		return true;
	}

	@Override
	protected boolean onStop() {
		return true;
	}

	/**
	 * Updates motion manager with references to other dependent components.
	 * @param tripManagerUtilities utilities provider.
	 */
	public void setReferences (
			MonitorMessageManager								monitorMessageManager,
			UnitTestUtilitiesProvider				tripManagerUtilities,
			MotionListener									motionListener,
			ActivityMonitor									activityMonitor,
			GpsListener										gpsListener) {
		this.motionListener	= motionListener;
		this.activityMonitor = activityMonitor;
		this.gpsListener = gpsListener;
		this.tripManagerUtilities = tripManagerUtilities;
		this.monitorMessageManager = monitorMessageManager;
	}
}
