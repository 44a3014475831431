package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;

/**
 * Class which holds any global trip management configuration parameter.
 */
public class TripManagerConfiguration extends AbstractComponent {

	private boolean isBleUser = false;
	private boolean isAssociateAllVehiclesEnabled = false;
	private boolean isBluetoothAssociationEnabled = false;
	private boolean	isAppInForeground = false;
	private boolean isPlayingARecordingNow = false;
	/**
	 * 600 seconds until syncWithPreferences overwrites it.
	 */
	private long sessionTimeoutInSec = 10 * 60;
	private int unitId = 0;
	/**
	 * Holds the last logged isAssociatedAll value. Starting at true means a false value is logged
	 * on the first sync.
	 */
	private boolean associateAllEnabledForLog = Boolean.TRUE;

	/**
	 * Returns current session timeout for trip. In seconds.
	 * @return current session timeout.
	 */
	public long getSessionTimeOutInSec() {

		return this.sessionTimeoutInSec;
	}

	public int getUnitId() {
		return unitId;
	}

	/**
	 * Returns the state which is set according to the user's phone application state.
	 * @return true if app is in foreground, false if in background
	 */
	public boolean isAppInForeground() {
		return isAppInForeground;
	}

	/**
	 * Checks if the driver set the configuration to associate all vehicles.
	 * @return true if the flag is set for associating all vehicles.
	 */
	public boolean isAssociateAllVehiclesEnabled() {
		return isAssociateAllVehiclesEnabled;
	}

	/**
	 * Returns the associating BLE vehicles flag.
	 * @return true if it is a BLE user, false if a demo user
	 */
	public boolean isBleUser() {
		return isBleUser;
	}

	/**
	 * Checks if the driver set the configuration for associating vehicles by BT
	 * @return true if the flag is set for associating vehicles by BT
	 */
	public boolean isBluetoothAssociationEnabled() {
		return isBluetoothAssociationEnabled;
	}

	/**
	 * Checks if the current user is a demo user
	 * @return true if it is a demo user, false if a BLE user
	 */
	public boolean isDemoUser() {
		return !isBleUser;
	}

	/**
	 * Returns true if asimov is currently in playback mode.
	 * @return True / false
	 */
	public boolean isPlayingARecordingNow () {
		return this.isPlayingARecordingNow;
	}

	/**
	 * Returns the minimum session time out value in milliseconds.
	 * @return sessionTimeoutInSec * 1000 / 100
	 */
	public long minimumSessionTimeOutValueInMillis()
	{
		// Seconds times 10 is one hundredth of the timeout in milliseconds: 600 s gives 6000 ms.
		return this.sessionTimeoutInSec * 10;
	}

	/**
	 * Called at the end of the trip process.
	 */
	public void onPostTripFinishedActions () {
		// Back to true, so a false isAssociatedAll value is logged again on the first sync after a
		// trip.
		associateAllEnabledForLog = Boolean.TRUE;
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
	 * Updates the configuration parameters from stored configuration parameters.
	 */
	public void syncWithPreferences () {

		// Every field is overwritten on each call; the defaults above apply only before the first
		// sync.
		isBleUser = Configurator.get().getBoolean("isBleUser");
		isAppInForeground = Configurator.get().getBoolean("inForeground");
		sessionTimeoutInSec = Configurator.get().getLong("sessionTimeout");
		unitId = Configurator.get().getInteger("unitId");
		isBluetoothAssociationEnabled = Configurator.get().getBoolean("isVehicleBtAssociationAddonEnabled");
		isPlayingARecordingNow = Configurator.get().getBoolean("isInPlaybackMode");

		// Logs only when the stored value differs from the last logged one.
		if (associateAllEnabledForLog != Configurator.get().getBoolean("isAssociatedAll")) {
			associateAllEnabledForLog = Configurator.get().getBoolean("isAssociatedAll");
			Logger.log("TripManagerConfiguration", "Configurator.get().getBoolean(Configurator.IS_ASSOCIATED_ALL) returned: " +
					Configurator.get().getBoolean("isAssociatedAll"), Logger.DEBUG);
		}

		isAssociateAllVehiclesEnabled = Configurator.get().getBoolean("isAssociatedAll");
	}
}
