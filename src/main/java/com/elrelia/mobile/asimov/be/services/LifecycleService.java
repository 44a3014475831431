/*
 * Runs the app's lifecycle state machine (boot, sleep, ready to drive, active trip) on its own
 * handler thread. Location callbacks, data-layer updates and other components send integer message
 * codes, and the thread handles them one at a time. For each message, the current LifeCycleState
 * returns the next state, and refreshLifeCycleStateMachine switches to it, runs its tasks and may
 * schedule a refresh. All states share one LifeCycleSharedData object, which holds the state
 * instances, the handler, the context, the location manager and the latest event data. onStart
 * must run before the machine starts, because it wires the shared data and posts the start
 * message; a separate 30-second polling loop runs the significant-location-change test.
 */
package com.elrelia.mobile.asimov.be.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.Log;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BeaconScanningStatesHandler;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.services.lifeCycleStates.ActiveTripState;
import com.elrelia.mobile.asimov.be.services.lifeCycleStates.BootState;
import com.elrelia.mobile.asimov.be.services.lifeCycleStates.LifeCycleSharedData;
import com.elrelia.mobile.asimov.be.services.lifeCycleStates.LifeCycleState;
import com.elrelia.mobile.asimov.be.services.lifeCycleStates.ReadyToDriveState;
import com.elrelia.mobile.asimov.be.services.lifeCycleStates.SleepState;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;

/**
 * Implements the location and GPS-status listener callbacks, the handler callback and the
 * data-layer listener, so that every outside signal is either handled here or turned into a
 * message for handleMessage.
 */
public class LifecycleService extends AbstractComponent implements LocationListener, GpsStatus.Listener, Handler.Callback, //android.os.Handler.Callback is the entry for every event
        DalUpdatableInterface {

    private static final String TAG = "LifecycleService";

	/**
	 * Message codes that travel as Message.what through sendMessage into handleMessage; each value
	 * from 0 to 50 is distinct, and a new code also needs a case in handleMessage, or it is
	 * silently ignored.
	 */
	public static final int START_STATE_MACHINE = 0;
	public static final int REFRESH_STATE_MACHINE = 1;
	public static final int TRIP_STARTED = 2;
	public static final int TRIP_ENDED = 3;
	public static final int GEOFENCE_ENTER = 4;
	public static final int GEOFENCE_EXIT = 5;
	public static final int BLE_ENABLED = 6;
	public static final int BLE_DISABLED = 7;
	public static final int ENTER_BEACON_REGION = 8;
	public static final int EXIT_BEACON_REGION = 9;
	public static final int ENTER_VALID_BEACON_REGION = 10;
	public static final int EXIT_VALID_BEACON_REGION = 11;
	public static final int NO_MOTION = 12;
	public static final int IN_MOTION = 13;
	public static final int IN_DUTY = 14;
	public static final int OFF_DUTY = 15;
	public static final int LOG_IN = 16;
	public static final int LOG_OUT = 17;
    public static final int GEOFENCING_SERVICE_CONNECTED = 18;
    public static final int GEOFENCING_SERVICE_DISCONNECTED = 19;
    public static final int GEOFENCE_REGISTERED_SUCCESFULLY = 20;
    public static final int GEOFENCE_REGISTRATION_FAILD = 21;
    public static final int GEOFENCING_SERVICE_FAILED_TO_CONNECT = 22;
    public static final int GEOFENCING_SERVICE_CONNECTION_SUSPENDED = 23;
    public static final int TIMER1_TIMEOUT = 24;
    public static final int TIMER2_TIMEOUT = 25;
    public static final int TIMER3_TIMEOUT = 26;
    public static final int TIMER4_TIMEOUT = 27;
    public static final int TIMER5_TIMEOUT = 28;
    public static final int TIMER6_TIMEOUT = 29;
    public static final int TIMER7_TIMEOUT = 30;
    public static final int BACKUP_GEOFENCE_EXIT = 31;
    public static final int ENTER_FOREGROUND = 32;
	public static final int EXIT_FOREGROUND = 33;
    public static final int SIGNIFICANT_LOCATION_CHANGE = 34;
    public static final int REFRESH_NETWORK_LOCATION = 35;
    public static final int NETWORK_LOCATION_DID_UPDATE = 36;
    public static final int IN_ASSOCIATED_VEHICLE = 37;
    public static final int GPS_ENABLED = 38;
    public static final int GPS_DISABLED = 39;
    public static final int VEHICLE_DETECTION_PRESSED = 40;
    public static final int ALWAYS_ON_PRESSED = 41;
    public static final int ADDONS_UPDATED = 42;
    public static final int WAKE_ON_BEACON_DETECTED = 43;
	public static final int AIR_PLANE_MODE_ON = 44;
	public static final int AIR_PLANE_MODE_OFF = 45;
	public static final int PENDING_USE_SDK = 46;
    public static final int SDK_INFORMED_IN_MOTION = 47;
	public static final int IDLING_EVENT_END = 48;
	public static final int IDLING_EVENT_START = 49;
	public static final int STAND_STILL_EVENT = 50;

	/**
	 * Runs only the testLifecycle polling loop, not state-machine events, so the one-second
	 * polling never waits behind state messages.
	 */
	private Handler lifeCycleTestHandler;//This handler will be used for a recursive call to perform an Update without dependant on external broadcasts


	/**
	 * Created and started in onStart and quit in onStop, so testLifecycle can only be scheduled
	 * between those two calls.
	 */
	private HandlerThread lifeCycleTestHandlerThread;
	
	/**
	 * Started in the constructor, so the message thread exists before onStart posts
	 * START_STATE_MACHINE.
	 */
	protected HandlerThread handlerThread;
	/**
	 * Static so the static sendMessage methods can reach it without an instance; each new
	 * LifecycleService overwrites it, so messages always go to the most recently constructed
	 * instance.
	 */
	protected static Handler handler;

	@Inject
	private StateManagement mStateManagement;

	@Inject
	private ResamplerService resamplerService;

	@Inject
	private TripManagement tripManagement;

	@Inject
	private VspService vspService;

	/**
	 * Created lazily by getLocationManager and also assigned directly in onStart.
	 */
	private LocationManager mLocationManager;
	/**
	 * Kept up to date by activateLocationUpdate and the provider enabled or disabled callbacks;
	 * only the GPS and network flags affect the "Location Accuracy" label.
	 */
	private boolean mIsNetworkProviderEnabled = false;
	private boolean mIsPassiveProviderEnabled = false;
	private boolean mIsGpsProviderEnabled = false;
	/**
	 * Zero means no significant-location-change test is running; testLifecycle only checks for a
	 * timeout while this is above zero.
	 */
	private long mSignificantLocationChangeTestStartTimestamp;

	private int timeInStateInSeconds = 0;

	/**
	 * Starts at bootState and is replaced only inside refreshLifeCycleStateMachine, on the handler
	 * thread, so state changes never race with each other.
	 */
	protected LifeCycleState currentLifeCycleState;

    /**
     * A single instance passed to every state call, so whatever one state writes here can be read
     * by the next.
     */
    protected LifeCycleSharedData lifeCycleSharedData = new LifeCycleSharedData();

    /**
     * Each state is one long-lived instance; transitions compare these references with != rather
     * than creating new objects.
     */
    protected LifeCycleState bootState = new BootState();
    protected LifeCycleState sleepState = new SleepState();
    protected LifeCycleState readyToDriveState = new ReadyToDriveState();
    protected LifeCycleState activeTripState = new ActiveTripState();


    /**
     * Sets boot as the initial state and gives the shared data every state instance, so a state
     * can return another state as its successor.
     */
    public LifecycleService () {
        currentLifeCycleState = bootState;
        lifeCycleSharedData.setBootStateInstance(bootState);
        lifeCycleSharedData.setSleepStateInstance(sleepState);
        lifeCycleSharedData.setReadyToDriveStateInstance(readyToDriveState);
        lifeCycleSharedData.setActiveTripStateInstance(activeTripState);

		// create the handler thread
        handlerThread = new HandlerThread("LifeCycleStateMachine");
        // Started before the Handler is built, because getLooper needs a running thread.
        handlerThread.start();
        // register the callback
        handler = new Handler(handlerThread.getLooper(), this);
        // Shared so that states can post their own messages and timers through the same queue.
        lifeCycleSharedData.setSharedHandler(handler);
    }
	
    /**
     * Drops this listener's location updates, then re-reads which of the network, passive and GPS
     * providers are enabled, logs them in one debug line and refreshes the accuracy label.
     */
    private void activateLocationUpdate() {

		// Removing first means that calling this repeatedly, from several provider and status
		// callbacks, starts again from no registered updates.
		getLocationManager().removeUpdates(this);

		StringBuilder strBuild = new StringBuilder();
		strBuild.append("LifecycleService: ");

		mIsNetworkProviderEnabled = getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if(mIsNetworkProviderEnabled) {
			strBuild.append(" LocationManager.NETWORK_PROVIDER is enabled;");
		} else {
			strBuild.append(" LocationManager.NETWORK_PROVIDER is disabled;");
		}

		mIsPassiveProviderEnabled = getLocationManager().isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
		if(mIsPassiveProviderEnabled) {
			strBuild.append(" LocationManager.PASSIVE_PROVIDER is enabled;");
		} else {
			strBuild.append(" LocationManager.PASSIVE_PROVIDER is disabled;");
		}

		mIsGpsProviderEnabled = getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
		if(mIsGpsProviderEnabled) {
			strBuild.append(" LocationManager.GPS_PROVIDER is enabled;");
		} else {
			strBuild.append(" LocationManager.GPS_PROVIDER is disabled;");
		}

		Logger.log(TAG, strBuild.toString(), Logger.DEBUG);

        // Runs after all three flags are re-read, so the label reflects the current provider
        // states.
        updateDataLoggerWithLocationAccuracyProvider();
    }

	/**
	 * Posts msgID to the state-machine thread after delay, which Handler treats as milliseconds;
	 * returns false when no instance has created the handler yet, and otherwise returns the
	 * Handler's own result.
	 */
	static public boolean sendMessage(int msgID, long delay, Object obj){
		if (handler!=null) {
			// A non-null obj travels as Message.obj, which the GEOFENCE_ENTER, GEOFENCE_EXIT and
			// STAND_STILL_EVENT cases cast back; a null obj sends an empty message.
			if (obj!=null) {
				Message m = handler.obtainMessage(msgID, obj);
				return handler.sendMessageDelayed(m, delay);
			} else return handler.sendEmptyMessageDelayed(msgID, delay);
		}
		return false;
	}

	static public boolean sendMessage(int msgID, long delay){
		return sendMessage(msgID, delay, null);
	}

    /**
     * Reached from several callbacks, so it creates the manager on first use instead of relying on
     * onStart having run.
     */
    private LocationManager getLocationManager() {
		// create the LocationManager if needed
		if (mLocationManager == null) {
			mLocationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE);
		}
		return mLocationManager;
    }

	/**
	 * Stops all location updates for this listener and detaches it from GPS status events; onStop
	 * calls it.
	 */
	private void passivateLocationUpdate() {
		getLocationManager().removeUpdates(this);
		//  Remove this particular listener from GPS status
		try {
            // Any exception from removing the GPS status listener is swallowed, so stopping
            // continues.
            getLocationManager().removeGpsStatusListener(this);
        } catch (Exception ex) {
        }
	}

	/**
	 * Central step for every event: exit the old state, then enter the new one, so each state sees
	 * its predecessor or successor; then run the current state's tasks. If the state is unchanged,
	 * only the tasks run.
	 */
	private void refreshLifeCycleStateMachine (LifeCycleState newLifeCycleState) {

		// Handle state change
		if (currentLifeCycleState != newLifeCycleState) {
			// The exit runs before the new state's entry and before currentLifeCycleState changes,
			// so exitStateTo still runs as the old state.
			currentLifeCycleState.exitStateTo(newLifeCycleState, lifeCycleSharedData);
			newLifeCycleState.enterStateFrom(currentLifeCycleState, lifeCycleSharedData);
			currentLifeCycleState = newLifeCycleState;
		}

		// Execute state tasks
		long retryIntervalInSeconds = currentLifeCycleState.executeStateTasks(lifeCycleSharedData);

        // If needed, set a retry
        if (retryIntervalInSeconds != 0) {
			// A non-zero value from executeStateTasks is passed unchanged as the delay of another
			// REFRESH_STATE_MACHINE, so a state keeps being re-checked until it returns 0.
			sendMessage(REFRESH_STATE_MACHINE, retryIntervalInSeconds);
        }

	}

	/**
	 * Does nothing when the configuration flag "bleMode" is true; otherwise it raises the test
	 * flag, records the start time and starts the polling loop.
	 */
	private void startSignificantLocationChangeTest() {

        if (!Configurator.get().getBoolean("bleMode")){

            Log.SignificantLocationChangeTestStarted.print();
            mStateManagement.setSignificantLocationChangeTest(true);
            mSignificantLocationChangeTestStartTimestamp = System.currentTimeMillis();

            // Each call starts its own polling chain and resets the start time, so the 30-second
            // window counts from the latest start.
            testLifecycle();
        }
	}

	/**
	 * Clears both the flag and the timestamp; testLifecycle stops rescheduling once it sees the
	 * flag is false.
	 */
	private void stopSignificantLocationChangeTest() {
		Log.SignificantLocationChangeTestStopped.print();
		mStateManagement.setSignificantLocationChangeTest(false);
		mSignificantLocationChangeTestStartTimestamp = 0;
	}

	//updated the mDataLogger with location accuracy provider (State Tab, "Location Accuracy" field)
	private void updateDataLoggerWithLocationAccuracyProvider() {

		// Passive provider state is ignored; for example, GPS enabled with network disabled gives
		// "GPS", and both disabled gives "Not relevant".
		if (mIsGpsProviderEnabled==true && mIsNetworkProviderEnabled==true) {
			DataLogger.getInstance().setLocationAccuracy("NETWORK + GPS");
		} else if (mIsNetworkProviderEnabled==true) {
			DataLogger.getInstance().setLocationAccuracy("NETWORK");
		} else if (mIsGpsProviderEnabled==true) {
			DataLogger.getInstance().setLocationAccuracy("GPS");
		} else {
			DataLogger.getInstance().setLocationAccuracy("Not relevant");
		}
	}

    /**
     * Derived from the shared enterStateTimestamp, not from a counter kept in this class.
     */
    public int getTimeInStateInSeconds() {
        return ExtensionsKt.timeAgoInSeconds(lifeCycleSharedData.enterStateTimestamp);
    }


	/**
	 * Location permission is checked at runtime through PermissionsManager before requesting a
	 * single update.
	 */
	@SuppressLint("MissingPermission")
	@Override
	public boolean handleMessage(Message msg) {

		// Always runs on the "LifeCycleStateMachine" thread, so states never handle two events at
		// once; an unknown code matches no case and is dropped.
		switch (msg.what)  {

		// Boot entry is called with the current state as its own predecessor, because no earlier
		// state exists; checkState then picks the real second state, and
		// refreshLifeCycleStateMachine performs that move.
		case START_STATE_MACHINE:

            // reload the awake region radius from the configuration
            lifeCycleSharedData.awakeRegionRadius = Configurator.get().getInteger("awakeRegionRadius", 100);

            // set the first state
            currentLifeCycleState.enterStateFrom(currentLifeCycleState, lifeCycleSharedData);

            // go to the second state based on the system state
            LifeCycleState newLifeCycleState = currentLifeCycleState.checkState(lifeCycleSharedData);
            refreshLifeCycleStateMachine(newLifeCycleState);

			break;

		// Re-reads "awakeRegionRadius" (default 100) before checking, so configuration changes
		// take effect on the next refresh; only START, REFRESH and TRIP_ENDED reload it.
		case REFRESH_STATE_MACHINE:

            // reload the awake region radius from the configuration
            lifeCycleSharedData.awakeRegionRadius = Configurator.get().getInteger("awakeRegionRadius", 100);

            // All states need to handle this event
			refreshLifeCycleStateMachine(currentLifeCycleState.checkState(lifeCycleSharedData));

			break;

		// This case and all later event cases follow one pattern: the current state's handler
		// returns the next state, which may be the same one.
		case TRIP_STARTED:

            // Call current state
            refreshLifeCycleStateMachine(currentLifeCycleState.onTripStarted(lifeCycleSharedData));

			break;

		// The radius is reloaded before onTripEnded, so the state that decides what follows a trip
		// uses the current configured value.
		case TRIP_ENDED:

            // reload the awake region radius from the configuration
            lifeCycleSharedData.awakeRegionRadius = Configurator.get().getInteger("awakeRegionRadius", 100);

            // Call current state
            refreshLifeCycleStateMachine(currentLifeCycleState.onTripEnded(lifeCycleSharedData));

			break;

		case GEOFENCE_ENTER:
            // The location from msg.obj is stored before the state handler runs, so the state can
            // read it from shared data.
            lifeCycleSharedData.setGeofenceTriggeringLocation((Location)msg.obj);
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofenceEntered(lifeCycleSharedData));
			break;

		case GEOFENCE_EXIT:
            lifeCycleSharedData.setGeofenceTriggeringLocation((Location)msg.obj);
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofenceExited(lifeCycleSharedData));
			break;

		// Unlike the normal geofence exit, this case carries no location.
		case BACKUP_GEOFENCE_EXIT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onBackupGeofenceExit(lifeCycleSharedData));
            break;

		case ENTER_FOREGROUND:
            refreshLifeCycleStateMachine(currentLifeCycleState.onEnterForeground(lifeCycleSharedData));
			break;

		case EXIT_FOREGROUND:
            refreshLifeCycleStateMachine(currentLifeCycleState.onExitForeground(lifeCycleSharedData));
			break;

		case SIGNIFICANT_LOCATION_CHANGE:
            refreshLifeCycleStateMachine(currentLifeCycleState.onSignificantLocationChange(lifeCycleSharedData));
			break;

		case BLE_ENABLED:
            refreshLifeCycleStateMachine(currentLifeCycleState.onBLEEnabled(lifeCycleSharedData));
			break;

		case BLE_DISABLED:
            refreshLifeCycleStateMachine(currentLifeCycleState.onBLEDisabled(lifeCycleSharedData));
			break;

		case ENTER_BEACON_REGION:
			refreshLifeCycleStateMachine(currentLifeCycleState.onEnterBeaconReagion(lifeCycleSharedData));
			break;

		case EXIT_BEACON_REGION:
			refreshLifeCycleStateMachine(currentLifeCycleState.onExitBeaconReagion(lifeCycleSharedData));
			break;

		case ENTER_VALID_BEACON_REGION:
			refreshLifeCycleStateMachine(currentLifeCycleState.onEnterValidBeaconRegion(lifeCycleSharedData));
			break;

		case EXIT_VALID_BEACON_REGION:
			refreshLifeCycleStateMachine(currentLifeCycleState.onExitValidBeaconRegion(lifeCycleSharedData));
			break;

		case IN_DUTY:
			refreshLifeCycleStateMachine(currentLifeCycleState.onInDuty(lifeCycleSharedData));
			break;

		case OFF_DUTY:
			refreshLifeCycleStateMachine(currentLifeCycleState.onOffDuty(lifeCycleSharedData));
			break;

        case LOG_IN:
			refreshLifeCycleStateMachine(currentLifeCycleState.onLogIn(lifeCycleSharedData));
			break;

        case LOG_OUT:
			refreshLifeCycleStateMachine(currentLifeCycleState.onLogOut(lifeCycleSharedData));
			break;

		case GEOFENCING_SERVICE_CONNECTED:
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofencingServiceConnected(lifeCycleSharedData));
			break;

		case GEOFENCING_SERVICE_DISCONNECTED:
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofencingServiceDisconnected(lifeCycleSharedData));
			break;

		case GEOFENCE_REGISTERED_SUCCESFULLY:
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofenceRegisteredSuccesfully(lifeCycleSharedData));
			break;

		case GEOFENCE_REGISTRATION_FAILD:
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofenceRegistrationFailed(lifeCycleSharedData));
			break;

		case GEOFENCING_SERVICE_FAILED_TO_CONNECT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofencingServiceFailedToConnect(lifeCycleSharedData));
			break;

		case GEOFENCING_SERVICE_CONNECTION_SUSPENDED:
            refreshLifeCycleStateMachine(currentLifeCycleState.onGeofencingServiceConnectionSuspended(lifeCycleSharedData));
			break;

		// Does not change state here; it only asks for one network fix, and the result arrives
		// later as NETWORK_LOCATION_DID_UPDATE.
		case REFRESH_NETWORK_LOCATION:

			//Requesting a single location update
			if (PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
				if(getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
					// Passing the handler's looper delivers onLocationChanged on the state-machine
					// thread.
					getLocationManager().requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, handler.getLooper());
				} else {
					Logger.log("GpsProvider", "GPS Network Provider is not available when requesting single update location", Logger.FILE_ONLY);
				}
			} else {
				Logger.log("GpsProvider", "GPS Network Provider is not available because user did not grant appropriate location permissions", Logger.FILE_ONLY);
			}

			break;

		// Sent by onLocationChanged after the network fix is stored in shared data, so the state
		// can read it.
		case NETWORK_LOCATION_DID_UPDATE:
            refreshLifeCycleStateMachine(currentLifeCycleState.onNetworkLocationDidUpdate(lifeCycleSharedData));
			break;

		case TIMER1_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer1Timeout(lifeCycleSharedData));
			break;

		case TIMER2_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer2Timeout(lifeCycleSharedData));
			break;

		case TIMER3_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer3Timeout(lifeCycleSharedData));
			break;

		case TIMER4_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer4Timeout(lifeCycleSharedData));
			break;

		case TIMER5_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer5Timeout(lifeCycleSharedData));
			break;

		case TIMER6_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer6Timeout(lifeCycleSharedData));
			break;

		case TIMER7_TIMEOUT:
            refreshLifeCycleStateMachine(currentLifeCycleState.onTimer7Timeout(lifeCycleSharedData));
			break;

		case IN_ASSOCIATED_VEHICLE:
            refreshLifeCycleStateMachine(currentLifeCycleState.onInAssociatedVehicle(lifeCycleSharedData));
			break;

		case GPS_ENABLED:
			refreshLifeCycleStateMachine(currentLifeCycleState.onGPSEnabled(lifeCycleSharedData));
			break;

		case GPS_DISABLED:
			refreshLifeCycleStateMachine(currentLifeCycleState.onGPSDisabled(lifeCycleSharedData));
			break;

		case VEHICLE_DETECTION_PRESSED:
			refreshLifeCycleStateMachine(currentLifeCycleState.onVehicleDetectionPressed(lifeCycleSharedData));
			break;

		case ALWAYS_ON_PRESSED:
			refreshLifeCycleStateMachine(currentLifeCycleState.onAlwaysOnPressed(lifeCycleSharedData));
			break;

		case ADDONS_UPDATED:
			refreshLifeCycleStateMachine(currentLifeCycleState.onAddonsUpdated(lifeCycleSharedData));
			break;

		case WAKE_ON_BEACON_DETECTED:
			refreshLifeCycleStateMachine(currentLifeCycleState.onWakeOnBeaconDetection(lifeCycleSharedData));
			break;

		case AIR_PLANE_MODE_ON:
			refreshLifeCycleStateMachine(currentLifeCycleState.onAirPlaneModeOn(lifeCycleSharedData));
			break;

		case AIR_PLANE_MODE_OFF:
			refreshLifeCycleStateMachine(currentLifeCycleState.onAirPlaneModeOff(lifeCycleSharedData));
			break;

		case PENDING_USE_SDK:
			refreshLifeCycleStateMachine(currentLifeCycleState.onPendingUseSdk(lifeCycleSharedData));
			break;

        case SDK_INFORMED_IN_MOTION:
            refreshLifeCycleStateMachine(currentLifeCycleState.onSdkInformedInMotion(lifeCycleSharedData));
            break;

		case NO_MOTION:
			refreshLifeCycleStateMachine(currentLifeCycleState.onNoMotion(lifeCycleSharedData));
			break;

		case IN_MOTION:
			refreshLifeCycleStateMachine(currentLifeCycleState.onInMotion(lifeCycleSharedData));
			break;

		case IDLING_EVENT_END:
			refreshLifeCycleStateMachine(currentLifeCycleState.onIdlingEventEnd(lifeCycleSharedData));
			break;

		case IDLING_EVENT_START:
			refreshLifeCycleStateMachine(currentLifeCycleState.onIdlingEventStart(lifeCycleSharedData));
			break;

		case STAND_STILL_EVENT:
			// msg.obj must be a StandStillEvent or null; any other type throws ClassCastException
			// on the state-machine thread.
			refreshLifeCycleStateMachine(currentLifeCycleState.onStandStillEvent(lifeCycleSharedData, (StandStillEvent)msg.obj));
			break;
		}
		
		// Returns true for every code, including unknown ones, so the Handler never falls back to
		// its own handleMessage.
		return true;
	}

	@Override
	public void onGpsStatusChanged(int event) {
		// Only GPS_EVENT_STARTED is acted on; it re-reads the providers and starts the
		// significant-location-change test.
		switch (event) {
		case GpsStatus.GPS_EVENT_STARTED:
			//GPS engine has started
			activateLocationUpdate();
			startSignificantLocationChangeTest();
			break;
		}

	}

	@Override
	public void onLocationChanged(final Location location) {
		
		// Only network-provider fixes are used; fixes from GPS or passive providers are ignored
		// here.
		if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER)){ //this is network location
            lifeCycleSharedData.setLastNetworkLocation(location);
            // Posted instead of handled directly, so the state reacts in queue order with the
            // other events.
            sendMessage(NETWORK_LOCATION_DID_UPDATE,0l);//trigger the location did update
			Logger.log(TAG, "onLocationChanged: " + location.toString(), Logger.INFO);
		}
	}

	@Override
	public void onProviderDisabled(String name) {
	
		// Passive provider changes only refresh the label; their flag is updated only by
		// activateLocationUpdate.
		if (name.equals(LocationManager.GPS_PROVIDER)) {
			mIsGpsProviderEnabled = false;
		}
		else if (name.equals(LocationManager.NETWORK_PROVIDER)) {
			mIsNetworkProviderEnabled = false;
		}

		updateDataLoggerWithLocationAccuracyProvider();
	}

	@Override
	public void onProviderEnabled(String name) {
		// Re-reads every provider flag first; the explicit assignments below then match what was
		// just read.
		activateLocationUpdate();

		if (name.equals(LocationManager.GPS_PROVIDER)) {
			startSignificantLocationChangeTest();
			mIsGpsProviderEnabled = true;
		}
		else if (name.equals(LocationManager.NETWORK_PROVIDER)) {
			mIsNetworkProviderEnabled = true;
		}

		updateDataLoggerWithLocationAccuracyProvider();
	}

	@Override
	protected boolean onStart() {

		// A fresh thread on each start, because onStop quits the previous one.
		lifeCycleTestHandlerThread = new HandlerThread("LifecycleServiceThread");
		lifeCycleTestHandlerThread.start();
        lifeCycleTestHandler = new Handler(lifeCycleTestHandlerThread.getLooper());

        // Clears any earlier test window so a previous run's timestamp cannot stop a new test
        // early.
        mSignificantLocationChangeTestStartTimestamp = 0;

		//	Get a relevant system service for using GPS Sensors and the LocationManager object
		mLocationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE);

        //activate location update
		activateLocationUpdate();

        // pass context/location manager/beacon condition objects
        lifeCycleSharedData.setContext(Application.getContextFromApplicationClass());
        // Goes through getLocationManager, so the shared data holds the same manager instance used
        // here.
        lifeCycleSharedData.setSharedLocationManager(getLocationManager());
        lifeCycleSharedData.setBeaconScanningConditions(BeaconScanningStatesHandler.INSTANCE);
        lifeCycleSharedData.setTripManagement(tripManagement);
        lifeCycleSharedData.setVspService(vspService);

        //start the state machine after two seconds
		sendMessage(START_STATE_MACHINE, 2000);

		// register for In Associated Vehicle changes
		Dal.getInstance().registerForUpdates(DalDataTypeEnum.InAssociatedVehicle, this);

        // register for GPS state changes
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this);

		//register for air plane mode changes
		Dal.getInstance().registerForUpdates(DalDataTypeEnum.AirPlaneModeChanged, this);

		// The two-second START_STATE_MACHINE is only queued here; the machine runs later on the
		// handler thread, after the data-layer registrations below.
		return true;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
		// Only AVAILABLE acts, re-reading the providers and starting the test; OUT_OF_SERVICE and
		// TEMPORARILY_UNAVAILABLE are ignored.
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			break;
		case LocationProvider.AVAILABLE:
			activateLocationUpdate();
			startSignificantLocationChangeTest();
			break;
		}

	}

	@Override
	protected boolean onStop() {

		//Turn off location updates
		passivateLocationUpdate();

        // Clean messages
        lifeCycleTestHandlerThread.quit();
        // Clears the one-second test callbacks queued on this handler; state-machine messages on
        // the static handler are not touched.
        lifeCycleTestHandler.removeCallbacksAndMessages(null);

		return true;
	}
    
    // While the significant location change test runs, re-check every second and stop it after 30 seconds
    public void testLifecycle() {

        // Polls once a second on lifeCycleTestHandler; for example, with a start time t, checks
        // near t+30000 ms do not stop the test, because the test uses > rather than >=, and the
        // next check near t+31000 ms does.
        long now = System.currentTimeMillis();
        if (mStateManagement.isSignificantLocationChangeTest()) {
        	// A zero timestamp never times out, so the test then runs until
        	// stopSignificantLocationChangeTest is called.
        	if (mSignificantLocationChangeTestStartTimestamp > 0 && (now - mSignificantLocationChangeTestStartTimestamp) > 30000L) {
				stopSignificantLocationChangeTest();
			}
			// The next check is posted even after this pass has stopped the test; that check sees
			// the flag is false and does not reschedule, which ends the chain.
			lifeCycleTestHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					testLifecycle();
				}
			}, 1000L);
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Data-layer callbacks arrive on a worker thread, so update only posts messages and leaves
        // all state logic to the handler thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

	/**
	 * Callback that the Data Abstraction Layer uses to notify this component of changes
	 *
	 * @param dalDataType is the type of data that was changed
	 * @param newObject is the new value of the data
	 */
	@Override
	public void update(DalDataTypeEnum dalDataType, Object newObject) {

		// Turns each data-layer change into a zero-delay message; types without a case here are
		// ignored.
		switch (dalDataType) {

			case InAssociatedVehicle: {
				sendMessage(IN_ASSOCIATED_VEHICLE, 0L);
				break;
			}

			case GpsProviderStateChange: {
				// Here, and for airplane mode below, newObject must be a non-null Boolean, because
				// the cast and unboxing require it.
				boolean isGpsEnabled = (Boolean)newObject;
				if (isGpsEnabled) {
					sendMessage(GPS_ENABLED, 0L);
				} else {
					sendMessage(GPS_DISABLED, 0L);
				}
				break;
			}

			case AirPlaneModeChanged: {
				boolean isAirPlaneModeEnabled = (Boolean)newObject;
				if (isAirPlaneModeEnabled) {
					sendMessage(AIR_PLANE_MODE_ON, 0L);
				} else {
					sendMessage(AIR_PLANE_MODE_OFF, 0L);
				}
				break;
			}

			default: {
				break;
			}
		}
	}
}
