/*
 * Holds the state that the life-cycle states share: one instance of each of the four states,
 * public flags for trip, BLE, in-car, duty, login and awake-region status, and handles to
 * framework services. States read and write the flags either directly or through the matching
 * accessors, which touch the same fields, and nothing here is synchronized. Several getters create
 * their service on first call, so a setter call made before that first call decides which instance
 * is used. The best-last-known-location getter compares GPS and network fixes and caches the
 * winner in a field.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BeaconScanningStatesHandler;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.services.geofencing.GeofencingService;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.services.DistractedEventsService;

public class LifeCycleSharedData {
	
	/**
	 * Each state instance stays null until its setter is called, so its getter returns null before
	 * wiring.
	 */
	private LifeCycleState bootStateInstance;			// Boot state instance on life cycle
	private LifeCycleState SleepStateInstance;			// Sleep state instance on life cycle
	private LifeCycleState readyToDriveStateInstance; 	// Ready-To-Drive state instance on life cycle
	private LifeCycleState activeTripStateInstance;		// Active Trip state instance on life cycle
	
	private BeaconScanningStatesHandler beaconScanningConditions;
	private Context context;
	private Handler sharedHandler ; // Shared Handler
	private Location tripEndLocation ;
	private ModulesConfigurator modulesConfigurator;

	// Geofencing Service 
	private GeofencingService geofencingService;
	private TripManagement tripManagement;
	
	private VspService vspService;
	/**
	 * Awake-region geometry values are final instance fields, so they can't be changed but are
	 * read through an instance rather than statically.
	 */
	public final int PERIPHERAL_AWAKE_REGIONS_CIRCLE_RADIUS = 200;
	public final int EACH_PERIPHERAL_AWAKE_REGION_RADIUS = 100;
	public final int AWAKE_REGION_CIRCLES_NUMBER = 4;
	public final int PERIPHERAL_AWAKE_REGIONS_NUMBER = 12;

	// Shared Location manager
	private LocationManager sharedLocationManager;
	private Location lastNetworkLocation;
	
	// Last best known GPS or Network location  
	private Location lastBestKnownLocation ;
	
	// Framework boolean parameters 
	public boolean tripActive = false ;
	public boolean bleEnabled = true ;
	public boolean inCar = false;
	public boolean inDuty = true; 
	public boolean logIn = true;

	// Awake region state and radius 
	public boolean awakeRegionRegistered = false ;
	/**
	 * Has no accessor, so it changes only through direct field writes.
	 */
	public boolean awakeRegionRegistrationInProcess = false ;
	public int awakeRegionRadius = 100;

	// Geofencing Service connection 
	public boolean geofencingServiceConnected = false ;
	
	// Whether the last wakeup came from beacon detection
	public boolean isAwakeFromBeaconDetection = false ;
	
	/**
	 * Set to wall-clock milliseconds when this object is built; no method here updates it later.
	 */
	public long enterStateTimestamp = System.currentTimeMillis();


	// Distracted Events Service
	private DistractedEventsService distractedEventsService = DistractedEventsService.INSTANCE;


	/**
	 * Stays null until set, and nothing here resets it.
	 */
	private Location geofenceTriggeringLocation = null ; // Location which triggered Geofences Deployment

	private ResamplerService resampler;

	/**
	 * Defaults to true, so by default idling does not block sleep; it is read only in inverted
	 * form below.
	 */
	private boolean isIdlingEventAllowsSleepState = true;

	public LifeCycleSharedData() {
		
		// Attach framework Modules Configurator
		modulesConfigurator = ModulesConfigurator.INSTANCE;
		// Resolved from the root injector at construction, and getResampler resolves it again if
		// it is null.
		resampler = DI.getRootInjector().getInstance(ResamplerService.class);
	}

	public TripManagement getTripManagement() {
		return tripManagement;
	}

	public void setTripManagement(TripManagement tripManagement) {
		this.tripManagement = tripManagement;
	}
	
	public VspService getVspService() {
		return vspService;
	}
	
	public void setVspService(VspService vspService) {
		this.vspService = vspService;
	}
	
	public boolean isLogIn() {
		return logIn;
	}

	public void setLogIn(boolean logIn) {
		this.logIn = logIn;
	}

	public void setSharedHandler(Handler sharedHandler) {
		this.sharedHandler = sharedHandler;
	}

	public Handler getSharedHandler() {
		return sharedHandler;
	}

	public boolean isTripActive() {
		return tripActive;
	}

	public void setTripActive(boolean tripActive) {
		this.tripActive = tripActive;
	}

	public Location getTripEndLocation() {
		return tripEndLocation;
	}

	public void setTripEndLocation(Location tripEndLocation) {
		this.tripEndLocation = tripEndLocation;
	}

	public ModulesConfigurator getModulesConfigurator() {
		return modulesConfigurator;
	}

	public LifeCycleState getBootStateInstance() {
		return bootStateInstance;
	}

	public void setBootStateInstance(LifeCycleState bootStateInstance) {
		this.bootStateInstance = bootStateInstance;
	}
	
	public LifeCycleState getSleepStateInstance() {
		return SleepStateInstance;
	}

	public void setSleepStateInstance(LifeCycleState sleepStateInstance) {
		this.SleepStateInstance = sleepStateInstance;
	}

	public LifeCycleState getReadyToDriveStateInstance() {
		return readyToDriveStateInstance;
	}

	public void setReadyToDriveStateInstance(LifeCycleState readyToDriveStateInstance) {
		this.readyToDriveStateInstance = readyToDriveStateInstance;
	}

	public LifeCycleState getActiveTripStateInstance() {
		return activeTripStateInstance;
	}

	public void setActiveTripStateInstance(LifeCycleState activeTripStateInstance) {
		this.activeTripStateInstance = activeTripStateInstance;
	}
	
	public void setLastNetworkLocation(Location mLastNetworkLocation) {
		this.lastNetworkLocation = mLastNetworkLocation;
	}

	public Location getLastNetworkLocation() {
		return lastNetworkLocation;
	}

	public void setGeofenceTriggeringLocation(Location geofenceTriggeringLocation) {
		this.geofenceTriggeringLocation = geofenceTriggeringLocation;
	}

	public Location getGeofenceTriggeringLocation() {
		return geofenceTriggeringLocation;
	}

	/**
	 * Built lazily from the application context, not from the context field, so it works even if
	 * setContext was never called.
	 */
	public GeofencingService getGeofencingService() {
		if (geofencingService == null)
			geofencingService = new GeofencingService(Application.getContextFromApplicationClass());
		
		return geofencingService;
	}

	public void setGeofencingService(GeofencingService geofencingService) {
		this.geofencingService = geofencingService;
	}
	

	public boolean isInCar() {
		return inCar;
	}

	public void setInCar(boolean inCar) {
		this.inCar = inCar;
	}

	public boolean isBleEnabled() {
		return bleEnabled;
	}

	public void setBleEnabled(boolean bleEnabled) {
		this.bleEnabled = bleEnabled;
	}

	public boolean isInDuty() {
		return inDuty;
	}

	public void setInDuty(boolean inDuty) {
		this.inDuty = inDuty;
	}

	/**
	 * Fetched from the application context's system services on first use and reused afterwards
	 * unless a setter replaces it.
	 */
	public LocationManager getSharedLocationManager() {
		if (sharedLocationManager == null)
			sharedLocationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(
					Context.LOCATION_SERVICE);
		return sharedLocationManager;
	}

	public void setSharedLocationManager(LocationManager sharedLocationManager) {
		this.sharedLocationManager = sharedLocationManager;
	}

	public BeaconScanningStatesHandler getBeaconScanningConditions() {
		if (beaconScanningConditions == null){
			// Falls back to the singleton only while the field is null, so an injected handler is
			// kept.
			beaconScanningConditions = BeaconScanningStatesHandler.INSTANCE;
		}
		return beaconScanningConditions;
	}

	public void setBeaconScanningConditions(BeaconScanningStatesHandler beaconScanningConditions) {
		this.beaconScanningConditions = beaconScanningConditions;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Chooses between the GPS and network last-known fixes and stores the result in
	 * lastBestKnownLocation. If only one fix exists, that one wins, and if both are null the
	 * cached value becomes null. If the location manager is null, the previously cached value is
	 * returned unchanged.
	 */
	public Location getSharedLocationManagerBestLastKnownLocation() {
		LocationManager sharedLocationManager = getSharedLocationManager();
		if (sharedLocationManager != null){
			Location gpsLocation = sharedLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			Location networkLocation = sharedLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			
			if (gpsLocation == null){
				lastBestKnownLocation = networkLocation;
			}else {
				if (networkLocation == null){
					lastBestKnownLocation = gpsLocation;
				}else {
					// A smaller accuracy value is a tighter radius, so GPS wins ties; for example,
					// GPS 20 beats network 20.
					if (gpsLocation.getAccuracy() <= networkLocation.getAccuracy()){
						lastBestKnownLocation = gpsLocation;
					}else {
						// A more accurate network fix is rejected if it is over ten minutes old.
						// For example, with GPS accuracy 30 and network 15, a network fix 12
						// minutes old gives GPS, while a 5-minute-old one gives network.
						if (System.currentTimeMillis() - networkLocation.getTime() > TimeUnit.MINUTE.toMillis(10)){
							lastBestKnownLocation = gpsLocation;
						}else {
							lastBestKnownLocation = networkLocation;
						}
						
					}
				}
			}
			// Both raw fixes are logged whichever one was chosen, and null fixes are logged as
			// text.
			FeatureLogger.INSTANCE.log(FeatureLoggerType.GeofenceDeploy, "LifeCycleSharedData", "(Network) last known location: " + networkLocation, 0);
			FeatureLogger.INSTANCE.log(FeatureLoggerType.GeofenceDeploy, "LifeCycleSharedData", "(GPS) last known location: " + gpsLocation, 0);
		}
		
		// Returns the cached field, which keeps its last value between calls.
		return lastBestKnownLocation;
	}
	
	public DistractedEventsService getDistractedEventsService() {
		// Only reachable if the field was cleared, because it is initialized to the same
		// singleton.
		if (distractedEventsService == null)
			distractedEventsService = DistractedEventsService.INSTANCE;
		return distractedEventsService;
	}

	public ResamplerService getResampler() {
		if (resampler == null) {
			resampler = DI.getRootInjector().getInstance(ResamplerService.class);
		}
		return resampler;
	}
	
	/**
	 * Passing false makes isIdlingEventPreventSleepState return true.
	 */
	public void setIdlingEventAllowsSleepState(boolean state) {
		isIdlingEventAllowsSleepState = state;
	}

	/**
	 * Returns the negation of the stored flag, so the default of true reads here as false.
	 */
	public boolean isIdlingEventPreventSleepState() {
		return !isIdlingEventAllowsSleepState;
	}
}
