/*
 * Decides when a trip may start and when it should end, driven by repeated calls to
 * testTripConditions. With no active trip, it checks device preconditions and then vehicle and
 * motion detection, and marks a shadow trip. With an active trip, it updates scores, runs rest
 * alerts and evaluates end conditions. The constructor builds the detectors, listeners and
 * managers from a factory and wires them to each other, and onStart and onStop start and stop them
 * as one group. doStartTrip starts the Trip with the associated vehicle's settings, a start
 * timestamp and an optional estimated start location, and doPostTripFinishActions clears the
 * per-trip state. That state is shared by the start path, the beacon verifier and the end tests.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason;
import com.elrelia.mobile.asimov.be.ed.processors.Scores;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandler;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.mobile.asimov.utilities.DataLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TripManager extends AbstractComponent {

    /**
     * Used as the tag for FeatureLogger entries. reportLog passes its own literal tag to the
     * utilities instead.
     */
    public static String TAG = "TripManager";

    /**
     * Compared in setTriggeredOnGeofenceSpeed against a speed converted from m/s to km/h, so this
     * matches about 4.17 m/s.
     */
    public static final int GEOFENCE_EXIT_SPEED_DETECTION_THRESHOLD = 15;
    public static final int TRIP_DURATION_FOR_BEACON_VERIFICATION_IN_SECONDS = 80; //this value is in seconds and is used when the verifier will start to look for beacon device and stop the trip
                                                                                    // if verify that the trip was started by the wrong beacon device
    private static final int THREE_MIN = 180;
    /**
     * Set to true by testTripStart once a suspected vehicle and suspected motion are both found.
     * Only doPostTripFinishActions sets it back to false. While it is true, testTripEnd picks
     * SHADOW_TRIP_TIMEOUT 40 seconds after tripStartedTimestamp, unless a reason earlier in its
     * chain applies.
     */
    public boolean isShadowTrip = false;
    /**
     * Holds the last readiness result that was logged, so checkTripPreConditions writes the
     * readiness line only when the result flips. doPostTripFinishActions sets it to false, so the
     * next true result is logged again.
     */
    private boolean arePreconditionsReadyLog;
    private Dal dal;
    private VehicleDetector vehicleDetector;
    private VehiclesManager vehiclesManager;
    private MotionManager motionManager;
    private VehicleConfigurationUpdaterHelper configurationUpdaterHelper;
    private TripManagerConfiguration tripManagerConfiguration;
    private SuspectedTripEndDetector suspectedTripEndDetector;
    private RemoteParameterUpdateListener remoteParameterUpdateListener;
    private VehicleRegistrar vehicleRegistrar;
    private BeaconDetector beaconDetector;
    private MotionListener motionListener;
    private GpsListener gpsListener;
    private BluetoothListener bluetoothListener;
    private FixedPositionListener fixedPositionListener;
    private PowerListener powerListener;
    private UiEventsListener uiEventsListener;
    private UnitTestUtilitiesProvider tripManagerUtilities;
    private Trip trip;
    private Scores scores;
    private UINotificationsManager uiNotificationsManager;
    private Long shadowTripStartedTS;
    private MonitorMessageManager monitorMessageManager;
    private CriticalConditionsInfo criticalConditionsInfo;
    private Configurator configurator;
    private LifecycleService lifecycleService;
    private GRUserProperties grUserProperties;
    /**
     * These snapshot fields hold the precondition values from the last logged line, and
     * checkTripPreConditions compares against them to log only on a change.
     * doPostTripFinishActions sets the GPS, Bluetooth, critical battery, charging,
     * associated-vehicles and demo snapshots to false. The battery optimisation, accuracy mode and
     * passenger mode snapshots keep their values across trips.
     */
    private boolean isGpsProviderEnabledLog;
    private boolean isDeviceBluetoothEnabledLog;
    private boolean isInCriticalBatteryLog;
    private boolean isChargingLog;
    private boolean isAssociatedAllVehiclesEnabledLog;
    private boolean isDemoUSerLog;
    private boolean isIgnoringBatteryOptimisationLog;
    private boolean isGpsAccuracyModeHighLog;
    private boolean isInPassengerModeLog;
    private Persistence persistence;
    private RestAlertHandler restAlertHandler;
    /**
     * Filled by the two location candidate finders and sent, with the sleep time added, by
     * sendEstimatedTripStartLocationTimeAddition. The same map instance is reused, so a key
     * written during one trip start stays until a later call overwrites it.
     */
    private HashMap<String, Object> estimatedTripsStartAnalyticsData = new HashMap<>();
    /**
     * Holds the vehicle shortcode and the associated beacon's battery level, set at trip start for
     * BLE users only. It is null before that and is set back to null after each trip.
     */
    private Pair<String, Long> associatedBeaconStatistics = null;
    /**
     * Epoch milliseconds written by doStartTrip. Every "duration passed" check in testTripEnd and
     * in the beacon verifier measures from this value, and it stays 0 until the first start.
     */
    private long tripStartedTimestamp = 0;
    /**
     * Taken from the associated vehicle in doStartTrip, and false when no vehicle was found.
     * doPostTripFinishActions sets it to true, which keeps the missing-beacon and passenger-mode
     * checks in testTripEnd off until the next doStartTrip.
     */
    private boolean tripStartedWithDefaultVehicle;
    /**
     * Each beacon verifier flag is set once its test is done. doPreStartTripActions clears both,
     * so every new trip runs both tests again.
     */
    private boolean beaconVerifierCheckedForTime;
    private boolean beaconVerifierCheckedForDistance;

    /**
     * Builds every collaborator from the factory first and wires them with setReferences
     * afterwards. This way every object handed to another component is already non-null when the
     * wiring happens.
     */
    public TripManager(Scores scores, TripManagerDependenciesFactory dependenciesFactory, Trip trip, Dal dal, Context context,
                       ActivityMonitor activityMonitor,
                       VspService vspService,
                       Persistence persistence, GRUserProperties grUserProperties,
                       LifecycleService lifecycleService) {

        this.trip = trip;
        this.scores = scores;
        this.dal = dal;
        vehicleDetector = dependenciesFactory.makeVehicleDetector();
        vehiclesManager = dependenciesFactory.makeVehicleManager();
        motionManager = dependenciesFactory.makeMotionManager();
        configurationUpdaterHelper = dependenciesFactory.makeVehicleConfigurationUpdaterHelper();
        tripManagerConfiguration = dependenciesFactory.makeTripPreferences();
        suspectedTripEndDetector = dependenciesFactory.makeSuspectedTripEndDetector();
        vehicleRegistrar = dependenciesFactory.makeVehicleRegistrar();
        beaconDetector = dependenciesFactory.makeBeaconDetector();
        motionListener = dependenciesFactory.makeMotionListener();
        gpsListener = dependenciesFactory.makeGpsListener();
        bluetoothListener = dependenciesFactory.makeBluetoothListener();
        fixedPositionListener = dependenciesFactory.makeFixedPositionListener();
        powerListener = dependenciesFactory.makePowerListener();
        uiEventsListener = dependenciesFactory.makeUiEventsListener();
        remoteParameterUpdateListener = dependenciesFactory.makeRemoteParameterUpdateListener();
        uiNotificationsManager = dependenciesFactory.makeUINotificationManager();
        monitorMessageManager = dependenciesFactory.makeMonitorMessageManager();
        tripManagerUtilities = dependenciesFactory.makeTripManagerUtilities();
        criticalConditionsInfo = dependenciesFactory.makeCriticalConditionsListener();
        this.persistence = persistence;

        this.lifecycleService = lifecycleService;
        this.configurator = dependenciesFactory.getConfigurator();

        // The rest alert handler is built with the helper singleton, and text-to-speech starts
        // here before any trip. Its onTripStart is still called only when the add-on is reported
        // available.
        restAlertHandler = new RestAlertHandler(RestAlertHandlerHelper.INSTANCE);
        restAlertHandler.initTextToSpeech();


        // The vehicle detector gets the activity monitor, beacon detector and registrar, so it can
        // combine activity and beacon signals when deciding whether the device is in a vehicle.
        vehicleDetector.setReferences(monitorMessageManager, tripManagerUtilities, vehicleRegistrar, activityMonitor, beaconDetector, tripManagerConfiguration, configurator);

        vehiclesManager.setReferences(tripManagerUtilities, beaconDetector, vehicleRegistrar, tripManagerConfiguration);
        motionManager.setReferences(monitorMessageManager, tripManagerUtilities, motionListener, activityMonitor, gpsListener);
        configurationUpdaterHelper.setReferences(vspService);
        // The end-of-trip detector shares the same DAL and the fixed-position, motion and power
        // listeners that testTripEnd queries directly.
        suspectedTripEndDetector.setReferences(this.dal, fixedPositionListener, motionListener, powerListener);
        beaconDetector.setReferences(context, vehicleRegistrar, this.dal, configurator);
        vehicleRegistrar.setReferences(tripManagerUtilities, dependenciesFactory, persistence, this.dal, vspService, tripManagerConfiguration, configurator);
        bluetoothListener.setReferences(this.dal);
        gpsListener.setReferences(this.dal, context);
        motionListener.setReferences(this.dal, dependenciesFactory, tripManagerUtilities);
        powerListener.setReferences(this.dal);
        fixedPositionListener.setReferences(this.dal, dependenciesFactory);

        uiEventsListener.setReferences(this.dal);
        remoteParameterUpdateListener.setReferences(tripManagerUtilities, this.dal, vehiclesManager, tripManagerConfiguration, persistence);
        uiNotificationsManager.setReferences(this.dal, persistence, this.beaconDetector, this.vehicleRegistrar, dependenciesFactory);

    }

    /**
     * Check conditions for starting a trip.
     *
     * @return true when all trip start preconditions are met
     */
    private boolean checkTripPreConditions() {
        // Reads every input fresh on each call. Nothing is cached between calls apart from the
        // snapshots used for logging.
        boolean gpsProviderActivated = gpsListener.isGPSProviderEnabled();
        boolean deviceBluetoothActivated = bluetoothListener.isBluetoothEnabled();
        boolean isDeviceInCriticalBatteryCondition = powerListener.isInCriticalBattery();
        boolean isDeviceCharging = powerListener.isCharging(0);
        boolean isDemoUser = tripManagerConfiguration.isDemoUser();
        // Playback mode counts as ignoring battery optimisation, so this precondition is met
        // during playback whatever the device setting is.
        boolean isIgnoringBatteryOptimisation = criticalConditionsInfo.isIgnoringBatteryOptimisation() || configurator.getBoolean("isInPlaybackMode");
        // 3 is the high accuracy GPS mode
        boolean isGpsAccuracyModeHigh = criticalConditionsInfo.getGpsAccuracyMode() == 3;
        boolean isInPassengerMode = MobileDutyStateEnum.isCurrentUserPassengerMode();
        // A BLE user with an associated vehicle for the demo-user lookup is treated like a demo
        // user below. Bluetooth being off and passenger mode then no longer block readiness.
        boolean isBeaconUserWithDefaultVehicle = tripManagerConfiguration.isBleUser() && vehiclesManager.getAssociatedVehicleForDemoUser() != null;


        // Logs only when one of the eight compared values changes and then stores the new
        // snapshot. isBeaconUserWithDefaultVehicle is printed but not compared, so a change in it
        // alone produces no log line.
        if ((this.isGpsProviderEnabledLog != gpsProviderActivated) ||
                (this.isDeviceBluetoothEnabledLog != deviceBluetoothActivated) ||
                (this.isInCriticalBatteryLog != isDeviceInCriticalBatteryCondition) ||
                (this.isChargingLog != isDeviceCharging) ||
                (this.isDemoUSerLog != isDemoUser) ||
                (this.isIgnoringBatteryOptimisationLog != isIgnoringBatteryOptimisation) ||
                (this.isGpsAccuracyModeHighLog != isGpsAccuracyModeHigh) ||
                (this.isInPassengerModeLog != isInPassengerMode)
                ) {

            this.isGpsProviderEnabledLog = gpsProviderActivated;
            this.isDeviceBluetoothEnabledLog = deviceBluetoothActivated;
            this.isInCriticalBatteryLog = isDeviceInCriticalBatteryCondition;
            this.isChargingLog = isDeviceCharging;
            this.isDemoUSerLog = isDemoUser;
            this.isIgnoringBatteryOptimisationLog = isIgnoringBatteryOptimisation;
            this.isGpsAccuracyModeHighLog = isGpsAccuracyModeHigh;
            this.isInPassengerModeLog = isInPassengerMode;

            reportLog(String.format(Locale.ENGLISH, "Trip start preconditions: " +
                    "[GPS provider enabled (%b)] " +
                    "[Device bluetooth enabled (%b)] " +
                    "[Battery in critical condition (%b)] " +
                    "[Charging (%b)] " +
                    "[Demo user (%b)] " +
                    "[Battery optimisation disabled (%b)] " +
                    "[Gps accuracy mode high (%b)] " +
                    "[Is in Passenger mode [%b]] " +
                    "[Is beacon user with default vehicle [%b]]" +
                    "",
                    gpsProviderActivated,
                    deviceBluetoothActivated,
                    isDeviceInCriticalBatteryCondition,
                    isDeviceCharging,
                    isDemoUser,
                    isIgnoringBatteryOptimisation,
                    isGpsAccuracyModeHigh,
                    isInPassengerMode,
                    isBeaconUserWithDefaultVehicle
                    ));

        }

        // Pushes the values to the external logic manager on every call, not only when they
        // change. The ninth argument is always passed as true.
        DriveSdkExternalLogicManager.INSTANCE.setPreconditions(
                gpsProviderActivated,
                deviceBluetoothActivated,
                isDeviceInCriticalBatteryCondition,
                isDeviceCharging,
                isDemoUser,
                isIgnoringBatteryOptimisation,
                isGpsAccuracyModeHigh,
                isInPassengerMode,
                true,
                 PermissionsManager.INSTANCE.isActivityRecognitionPermissionGranted()
        );


        // For non-demo users, beacon validity is simply "not in passenger mode". Demo users leave
        // the previous value in place.
        if (!isDemoUser) {
            DriveSdkExternalLogicManager.INSTANCE.setBeaconUserValidForTripStart(!isInPassengerMode);
        }


        //if the device is not charging and the battery is in critical it won't start a trip,
        // but if it is charging it will start a trip even if the battery in critical
        boolean arePreconditionsReady =
                (gpsProviderActivated) &&
                        (!isDeviceInCriticalBatteryCondition || isDeviceCharging) &&
                        (isDemoUser || isBeaconUserWithDefaultVehicle || (deviceBluetoothActivated && !isInPassengerMode)) &&
                        isIgnoringBatteryOptimisation;

        // Logs the overall readiness line only when it differs from the last one logged.
        if (arePreconditionsReadyLog != arePreconditionsReady) {
            arePreconditionsReadyLog = arePreconditionsReady;
            reportLog(String.format(Locale.ENGLISH, "Trip start preconditions: [Ready to test trip start: %b]", arePreconditionsReady));
        }

        return arePreconditionsReady;
    }

    /**
     * Called both when a start is detected and when a manual start is requested. Clearing the
     * verifier flags here lets shouldStopTripDueToMissingBeacon run its time and distance tests
     * from scratch for the coming trip.
     */
    private void doPreStartTripActions() {
        beaconVerifierCheckedForDistance = false;
        beaconVerifierCheckedForTime = false;
        uiEventsListener.onPreTripStart();
    }

    /**
     * Returns an estimated start location only when the stored last trip end reason is one of the
     * four cases below, otherwise null. A last-trip candidate wins over a geofence candidate.
     */
    private Location getEstimatedTripStartLocation() {


        try {

            // Any exception here or in the candidate lookups is caught at the end, logged to file
            // only and turned into null. doStartTrip therefore receives null instead of an
            // exception.
            EndTripReason lastEndTripReason = EndTripReason.fromId(DeviceMetadata.Companion.getLastTripEndReason(Dal.getInstance().getDriverUserId()));


            switch(lastEndTripReason){
                case SUSPECT_END_TRIP:
                case TRIP_MANUALLY_ENDED:
                case OUT_OF_CRADLE:
                case NO_MOVEMENT:

                    Location lastTripLocationCandidate = getLastTripLocationCandidate();
                    Location geofenceLocationCandidate = getGeofenceLocationCandidate();
                    // Both candidate finders also read this sleep time, to backdate the location
                    // they return.
                    int timeInSleep = lifecycleService.getTimeInStateInSeconds();
                    //add the time we spent in sleep for analytics purposes
                    if (lastTripLocationCandidate != null || geofenceLocationCandidate != null) {
                        sendEstimatedTripStartLocationTimeAddition(timeInSleep);
                    }

                    if (lastTripLocationCandidate != null) {
                        return lastTripLocationCandidate;

                    } else if (geofenceLocationCandidate != null && timeInSleep < 60*5) {

                        return geofenceLocationCandidate;

                    } else {
                        return null;
                    }
                // Any other stored reason is logged at error level and gives null.
                default:
                    Logger.log("EstimatedTripStartLoc",
                            String.format(Locale.ENGLISH,
                                    "Estimated Start Trip: last trip end reason [%s] is not valid",
                                    lastEndTripReason.name()),
                            Logger.ERROR);
                    return null;
            }


        } catch (Exception e) {
            Logger.log("EstimatedTripStartLoc", "Failed to obtain estimated trip start candidate with exception: " + e.getMessage(), Logger.FILE_ONLY);
            return null;
        }
    }

    /**
     * Needs driver info, a stored geofence location and a valid last raw position. When the
     * distance is strictly between 0 and 10000 metres, it records analytics and logs the location.
     * It returns null on every path.
     */
    private Location getGeofenceLocationCandidate() {

        //In case we didn't mount correctly this will be null
        if (Dal.getInstance().getDriverInfo() == null) return null;

        LocationRealm geoFenceLoc = DeviceMetadata.Companion.getLastGeofenceLocation(Dal.getInstance().getDriverUserId());

        if (geoFenceLoc == null) return null;

        Position lastRawPosition = trip.getLocationProcessor().getLastRawPosition();

        if (!lastRawPosition.isValid()) return null;


        Location geoFenceLocation = geoFenceLoc.toLocation();
        Location lastRawLocation = lastRawPosition.toLocation("SleepStateGeofenceLoc");
        int timeInSleep = lifecycleService.getTimeInStateInSeconds();
        float distance = lastRawLocation.distanceTo(geoFenceLocation);
        if(distance > 0 && distance < 10000) {
            //when setting the time here we mimic it as if the location was received now.
            geoFenceLocation.setTime(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(timeInSleep));
            estimatedTripsStartAnalyticsData.put("geofenceDistance", distance);
            estimatedTripsStartAnalyticsData.put("typeChoosen", "lastGeofenceLocation");
            Logger.log("EstimatedTripStartLoc", String.format("Estimated Start Trip geofence candidate loc: [%s, %s] (NO-OP)",
                    geoFenceLocation.getLatitude(),
                    geoFenceLocation.getLongitude()), Logger.ERROR);
        }

        return null;
    }

    /**
     * Requires driver info, a stored last-trip location and a valid raw position with confidence
     * of at least 80. It then accepts the stored location only if it lies strictly between 0 and
     * the configured threshold distance from the raw position.
     */
    private Location getLastTripLocationCandidate() {
        //In case we didn't mount correctly this will be null
        if (Dal.getInstance().getDriverInfo() == null) return null;

        LocationRealm lastLocMax = DeviceMetadata.Companion.getLastTripLocation(Dal.getInstance().getDriverUserId());

        if (lastLocMax == null) {
            Logger.log("EstimatedTripStartLoc", "Last trip end obtained from realm is: null", Logger.ERROR);
            return null;
        } else {
            Logger.log("EstimatedTripStartLoc", "Last trip end obtained from realm is: " + lastLocMax.toString(), Logger.ERROR);
        }

        Position lastRawPosition = trip.getLocationProcessor().getLastRawPosition();
        Logger.log("EstimatedTripStartLoc", "Last raw position obtained is: " + lastRawPosition.toString(), Logger.ERROR);

        if (!lastRawPosition.isValid()) {
            return null;
        }

        // A valid position below confidence 80 is rejected before any distance is computed.
        if (lastRawPosition.getConfidence() < 80) {
            return null;
        }

        Location lastRawLocation = lastRawPosition.toLocation("rawTripStartLoc");
        int timeInSleep = lifecycleService.getTimeInStateInSeconds();
        Location lastGeoLocation = lastLocMax.toLocation();

        float distance = lastRawLocation.distanceTo(lastGeoLocation);
        // Example: with a threshold of 500 and a distance of 120 metres, the candidate is
        // returned. A distance of exactly 0 or of 500 or more is rejected.
        long maxDistance = configurator.getLong("thresholdBetweenTripsMeters");
        if(distance > 0 && distance < maxDistance) {
            //when setting the time here we mimic it as if the location was received now.
            lastGeoLocation.setTime(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(timeInSleep));
            estimatedTripsStartAnalyticsData.put("lastTripDistance", distance);
            estimatedTripsStartAnalyticsData.put("typeChoosen", "lastTripLastLocation");
            Logger.log("EstimatedTripStartLoc", String.format("Estimated Start Trip last trip candidate loc: [%s, %s]",
                    lastGeoLocation.getLatitude(),
                    lastGeoLocation.getLongitude()), Logger.ERROR);
            return lastGeoLocation;
        } else {
            Logger.log("EstimatedTripStartLoc", "Distance between start location and obtained last trip end is:  " + distance, Logger.ERROR);
        }

        return null;

    }

    /**
     * Returns the longer of the two elapsed times, which is the time since the older timestamp.
     * For example, last motion 10 s ago and last valid motion 40 s ago give 40000 ms.
     */
    private long getSuggestedTimeout() {

        long lastMotionTimeStamp = motionListener.getLastMotionTimestampInMillis();
        long lastMotionValidTimeStamp = motionListener.getLastMotionValidTimestampInMillis();
        long lastTimeSinceMotion = System.currentTimeMillis() - lastMotionTimeStamp;
        long lastTimeSinceValidMotion = System.currentTimeMillis() - lastMotionValidTimeStamp;
        return Math.max(lastTimeSinceMotion, lastTimeSinceValidMotion);

    }

    /**
     * Sends every TripManager message through the utilities with a fixed tag, so tests can replace
     * the output through the factory.
     */
    private void reportLog(String message) {
        tripManagerUtilities.reportLog("TripManager", message);
    }

    /**
     * Runs only for BLE users who have an associated beacon vehicle. It stores the shortcode and
     * battery pair for getAssociatedBeaconStatistics and gives DataLogger a "major:minor" label,
     * which doPostTripFinishActions resets to "".
     */
    private void saveBeaconStatisticsDataIfAvailable() {

        if (!tripManagerConfiguration.isBleUser()) return;

        Vehicle vehicle = vehiclesManager.getAssociatedVehicleForBeaconUser();
        if (vehicle != null) {
            associatedBeaconStatistics = new Pair<>(vehicle.getVehicleData().realmGet$Shortcode(), vehicle.realmGet$associatedBeacon().realmGet$batteryLevel());
            GRBeacon associatedBeacon = vehicle.realmGet$associatedBeacon();
            DataLogger.getInstance().setBeaconMajorMinor(associatedBeacon.realmGet$major() + ":" + associatedBeacon.realmGet$minor());
        }

    }

    /**
     * Adds the sleep seconds to the shared map and reports the whole map. That includes whatever
     * distance and type keys the candidate finders left in it.
     */
    private void sendEstimatedTripStartLocationTimeAddition(int totalSleepTimeInSeconds) {

        estimatedTripsStartAnalyticsData.put("additionalTime", totalSleepTimeInSeconds);
        AnalyticsAgent.getInstance().reportEvent("EstimatedTripStart", estimatedTripsStartAnalyticsData);
    }

    private void setTripStartTimeStamp(long timeInMillis) {
        tripStartedTimestamp = timeInMillis;
    }

    /**
     * Combines two tests and stops the trip if either finds the start beacon missing. The time
     * test runs once, after 80 seconds. The distance test runs on every call while the trip
     * distance is within beaconScanningDistance. When the feature flag is off, it always returns
     * false.
     */
    private boolean shouldStopTripDueToMissingBeacon() {

        if (!Configurator.get().getBoolean("enableVehicleVerifier")) return false;

        boolean shouldStopTrip = false;

        //both tests are done, report the result
        if (beaconVerifierCheckedForDistance && beaconVerifierCheckedForTime) {
            dal.onStartTripBeaconPresenceTestsResults(true);
            return false;
        }
        // Refreshes the scan-based presence state before either test reads it.
        vehiclesManager.updateTripStartBeaconPresentInScanTester();
        Vehicle vehicle = vehiclesManager.getAssociatedVehicleForBeaconUser();

        //test the time since the start of the trip
        //for such a case we need to wait a certain amount of time and if we can't find the trip start beacon (and not other beacon)
        //than we need to stop trip
        if (!beaconVerifierCheckedForTime &&
            tripManagerUtilities.hasDurationPassedSinceTimeStamp(tripStartedTimestamp, TRIP_DURATION_FOR_BEACON_VERIFICATION_IN_SECONDS)) {
            // Marked done on the first call after 80 seconds, so the time test's presence check
            // happens only once per trip.
            beaconVerifierCheckedForTime = true;
                boolean isTripStartBeaconStillPresent = vehiclesManager.isTripStartBeaconStillPresent();
                shouldStopTrip = !isTripStartBeaconStillPresent;
                Logger.log("VehicleVerifier",
                        String.format(Locale.ENGLISH, "Associated beacon %s: is present timeTest %s, time passed is %d",
                                vehicle != null ? vehicle.realmGet$associatedBeacon().getIdentifier() : "N/A",
                                isTripStartBeaconStillPresent ? "Present" : "Missing",
                                TRIP_DURATION_FOR_BEACON_VERIFICATION_IN_SECONDS),
                                Logger.FILE_ONLY);

        }

        //test the driving distance,the verification by distance always check that the correct beacon is present, if not present
        //than we we need to stop the trip
        if (trip.getState().tripDistance <= Configurator.get().getInteger("beaconScanningDistance")) {
            //if we haven't finished the test, we will check the trip start beacon presence
            if (!vehiclesManager.isTripStartBeaconStillPresent()) {
                shouldStopTrip = true;
                Logger.log("VehicleVerifier",
                        String.format(Locale.ENGLISH, "Associated beacon %s: is missing distanceTest %s, the distance is %f",
                                vehicle != null ? vehicle.realmGet$associatedBeacon().getIdentifier() : "N/A",
                                shouldStopTrip ? "Missing" : "Present",
                                trip.getState().tripDistance),
                                Logger.FILE_ONLY);
            }
        }
        else {
            beaconVerifierCheckedForDistance = true;
            Logger.log("VehicleVerifier",
                    String.format(Locale.ENGLISH, "Associated beacon %s: is missing distanceTest %s, the distance is %f",
                            vehicle != null ? vehicle.realmGet$associatedBeacon().getIdentifier() : "N/A",
                            "Present",
                            trip.getState().tripDistance),
                            Logger.FILE_ONLY);
        }

        // With Bluetooth off, a missing beacon cannot be told apart from no scanning, so the
        // result becomes false. The done flags stay as set.
        if (shouldStopTrip && !bluetoothListener.isBluetoothEnabled()) {
            Logger.log("VehicleVerifier", String.format(Locale.ENGLISH, "Bluetooth is disabled. Returning shouldStopTrip [%b]", false),Logger.FILE_ONLY);
            return false;
        }

        return shouldStopTrip;

    }

    /**
     * Evaluates every end condition on each call, then picks one reason by fixed priority,
     * earliest first. A chosen reason triggers the detailed log line and the rest alert stop.
     */
    private void testTripEnd() {

        boolean isNoGpsReceptionFor10Mins = gpsListener.isNoGpsReceptionForTimePeriod(tripManagerConfiguration.getSessionTimeOutInSec());
        boolean isNoGpsReceptionFor3Mins = gpsListener.isNoGpsReceptionForTimePeriod(THREE_MIN);
        boolean isSpeed0For10Mins = motionListener.isNotInMotion(tripManagerConfiguration.getSessionTimeOutInSec());
        boolean isSpeed0For3Mins = motionListener.isNotInMotion(THREE_MIN);
        // True when isCharging with the 180-second window returns false. Only OUT_OF_CRADLE uses
        // it.
        boolean powerDisconnectionEventWithinTheLast3Min = powerListener.isCharging(THREE_MIN) == false;
        boolean isNotCharging = powerListener.isNotCharging(0);
        boolean notFixedEventWithinTheLast3Min = fixedPositionListener.isInFixedPosition(THREE_MIN) == false;
        boolean isGpsDisabled = gpsListener.isGPSProviderDisabled();
        boolean isBatteryInCriticalCondition = powerListener.isInCriticalBattery();
        boolean shouldEndTripDueToTripEndSuspect = uiEventsListener.shouldStopTripDueToTripEndSuspect();
        boolean shouldEndTripDueToTAppKill = uiEventsListener.shouldStopTripDueToAppKill();
        boolean shouldEndTripPlaybackRecalculation = uiEventsListener.shouldStopTripDueToPlaybackEnd();
        boolean isAppInForeground = tripManagerConfiguration.isAppInForeground();
        boolean isDurationFromStartTripPassed3Min = tripManagerUtilities.hasDurationPassedSinceTimeStamp(tripStartedTimestamp, THREE_MIN);
        boolean isDurationFromStartTripPassedSessionTimeout = tripManagerUtilities.hasDurationPassedSinceTimeStamp(tripStartedTimestamp, tripManagerConfiguration.getSessionTimeOutInSec());
        // A shadow trip times out 40 seconds after tripStartedTimestamp.
        boolean isShadowTripTimeout = isShadowTrip && tripManagerUtilities.hasDurationPassedSinceTimeStamp(tripStartedTimestamp, 40);
        Boolean isBleUser = configurator.getBoolean("isBleUser");
        // Unboxes the configured Boolean. It applies to a BLE user whose trip did not start on the
        // default vehicle and who is now in passenger mode.
        boolean isBleUserInPassengerTripMode = isBleUser && !tripStartedWithDefaultVehicle && MobileDutyStateEnum.isCurrentUserPassengerMode();
        boolean isTripStopManuallyRequested = uiEventsListener.isManualTripStopRequested();
        // Short-circuiting matters here, because the verifier call changes its done flags and may
        // report to the DAL. It runs only for BLE users on a trip that did not start with the
        // default vehicle.
        boolean shouldStopTripDueToMissingBeacon = isBleUser && !tripStartedWithDefaultVehicle && shouldStopTripDueToMissingBeacon();
        boolean isBeaconUserWithDefaultVehicle = isBleUser && vehiclesManager.getAssociatedVehicleForDemoUser() != null ;
        // A trip started on the default vehicle ends once a beacon vehicle becomes associated, as
        // long as the user is not in passenger mode.
        boolean shouldEndDueToNewlyDetectedBeacon = tripStartedWithDefaultVehicle && isBeaconUserWithDefaultVehicle && !MobileDutyStateEnum.isCurrentUserPassengerMode() && vehiclesManager.getAssociatedVehicleForBeaconUser() != null;

        // The first true condition in the chain below wins. For example, GPS disabled together
        // with a manual stop request gives GPS_DISABLED.
        EndTripReason reason = null;

        if (shouldEndTripPlaybackRecalculation) {
            reason = EndTripReason.TRIP_MANUALLY_ENDED;
        } else if (shouldEndTripDueToTAppKill) {
            reason = EndTripReason.APP_KILL_DURING_TRIP;
        } else if (isGpsDisabled) {
            reason = EndTripReason.GPS_DISABLED;
        } else if (isBatteryInCriticalCondition && isNotCharging) {
            reason = EndTripReason.LOW_BATTERY;
        }  else if (shouldEndTripDueToTripEndSuspect) {
            reason = EndTripReason.SUSPECT_END_TRIP;
        } else if (isShadowTripTimeout) {
            reason = EndTripReason.SHADOW_TRIP_TIMEOUT;
        } else if (isBleUserInPassengerTripMode) {
            reason = EndTripReason.TRIP_MANUALLY_ENDED;
        } else if (shouldStopTripDueToMissingBeacon) {
            reason = EndTripReason.INVALID_VEHICLE;
        } else if (shouldEndDueToNewlyDetectedBeacon) {
            reason = EndTripReason.BEACON_DETECTED;
        } else if (isTripStopManuallyRequested) {
            reason = EndTripReason.TRIP_MANUALLY_ENDED;
        } else if ((isNoGpsReceptionFor3Mins || isSpeed0For3Mins) && isDurationFromStartTripPassed3Min) {
            if (powerDisconnectionEventWithinTheLast3Min && notFixedEventWithinTheLast3Min) {
                reason = EndTripReason.OUT_OF_CRADLE;
            } else if ((isNoGpsReceptionFor10Mins || isSpeed0For10Mins) && isDurationFromStartTripPassedSessionTimeout) {
                reason = EndTripReason.NO_MOVEMENT;
            }
        }

        // The three beacon and passenger test outcomes are pushed on every call, whether or not a
        // reason was chosen.
        DriveSdkExternalLogicManager.INSTANCE.setStopDueToDetectedBeaconTest(shouldEndDueToNewlyDetectedBeacon);
        DriveSdkExternalLogicManager.INSTANCE.setStopDueToMissingBeaconTest(shouldStopTripDueToMissingBeacon);
        DriveSdkExternalLogicManager.INSTANCE.setStopDueToNonSupportedPassengerModeTest(isBleUserInPassengerTripMode);


        // A non-null reason only gates the logging and rest alert notification in this block.
        if (reason != null) {

            String trip_end_conditions = String.format(Locale.ENGLISH,
                    "Trip about to finish: " +
                    "[No GPS for 10 minutes: %b] " +
                    "[No GPS for 3 minutes: %b] " +
                    "[Speed is 0 for 10 minutes: %b] " +
                    "[Speed is 0 for 3 minutes: %b] " +
                    "[Charger disconnected within last 3 minutes: %b] " +
                    "[Device OOP within the last 3 minutes: %b] " +
                    "[Is app in FG: %b] " +
                    "[GPS disabled: %b] " +
                    "[Battery in critical condition: %b] " +
                    "[Trip end suspect: %b] " +
                    "[App killed: %b] " +
                    "Beacon user [%b] " +
                    "Passenger Trip Mode [%b] " +
                    "Trip stop manually requested [%b] " +
                    "shouldStopTripDueToMissingBeacon [%b]"
                    ,
                    isNoGpsReceptionFor10Mins,
                    isNoGpsReceptionFor3Mins,
                    isSpeed0For10Mins,
                    isSpeed0For3Mins,
                    powerDisconnectionEventWithinTheLast3Min,
                    notFixedEventWithinTheLast3Min,
                    isAppInForeground,
                    isGpsDisabled,
                    isBatteryInCriticalCondition,
                    shouldEndTripDueToTripEndSuspect,
                    shouldEndTripDueToTAppKill,
                    isBleUser,
                    isBleUserInPassengerTripMode,
                    isTripStopManuallyRequested,
                    shouldStopTripDueToMissingBeacon);

            String isNoGpsReceptionFor10MinsStr     = String.format("isNoGpsReceptionFor10Mins = %s, ", isNoGpsReceptionFor10Mins);
            String isNoGpsReceptionFor3MinsStr      = String.format("isNoGpsReceptionFor3Mins = %s, ", isNoGpsReceptionFor3Mins);
            String isSpeed0For10MinsStr             = String.format("isSpeed0For10Mins = %s, ", isSpeed0For10Mins);
            String isSpeed0For3MinsStr              = String.format("isSpeed0For3Mins = %s, ", isSpeed0For3Mins);
            String powerDisconnectionEventWithinTheLast3MinStr = String.format("powerDisconnectionEventWithinTheLast3Min = %s, ", powerDisconnectionEventWithinTheLast3Min);
            String notFixedEventWithinTheLast3MinStr  = String.format("notFixedEventWithinTheLast3Min = %s, ", notFixedEventWithinTheLast3Min);
            String isAppInForegroundStr               = String.format("isAppInForeground = %s, ", isAppInForeground);
            String isGpsDisabledStr                   = String.format("isGpsDisabled = %s, ", isGpsDisabled);
            String isBatteryInCriticalConditionStr    = String.format("isBatteryInCriticalCondition = %s, ", isBatteryInCriticalCondition);
            String shouldEndTripDueToTripEndSuspectStr= String.format("shouldEndTripDueToTripEndSuspect = %s, ", shouldEndTripDueToTripEndSuspect);
            String shouldEndTripDueToTAppKillStr      = String.format("shouldEndTripDueToTAppKill = %s, ", shouldEndTripDueToTAppKill);
            String isBleUserStr                       = String.format("isBleUser = %s, ", isBleUser);
            String isBleUserInPassengerTripModeStr    = String.format("isBleUserInPassengerTripMode = %s, ", isBleUserInPassengerTripMode);
            String isTripStopManuallyRequestedStr     = String.format("isTripStopManuallyRequested = %s, ", isTripStopManuallyRequested);
            String shouldStopTripDueToMissingBeaconStr= String.format("shouldStopTripDueToMissingBeacon = %s, ", shouldStopTripDueToMissingBeacon);
            String shouldEndDueToNewlyDetectedBeaconStr= String.format("shouldEndDueToNewlyDetectedBeacon = %s, ", shouldEndDueToNewlyDetectedBeacon);
            String isDurationFromStartTripPassed3MinStr = String.format("isDurationFromStartTripPassed3Min = %s, ", isDurationFromStartTripPassed3Min);
            String isDurationFromStartTripPassedSessionTimeoutStr = String.format("isDurationFromStartTripPassedSessionTimeout = %s, ", isDurationFromStartTripPassedSessionTimeout);
            String isShadowTripTimeoutStr = String.format("isShadowTripTimeout = %s, ", isShadowTripTimeout);
            String isBeaconUserWithDefaultVehicleStr = String.format("isBeaconUserWithDefaultVehicle = %s, ", isBeaconUserWithDefaultVehicle);
            String isDefaultVehicleStr = String.format("isDefaultVehicle = %s, ", tripStartedWithDefaultVehicle);

            // Writes every condition as "name = value" in a single FeatureLogger line, including
            // the trip age and default vehicle flags.
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, TAG, "testTripEndConditions: " + isNoGpsReceptionFor10MinsStr + isNoGpsReceptionFor3MinsStr + isSpeed0For10MinsStr + isSpeed0For3MinsStr + powerDisconnectionEventWithinTheLast3MinStr + notFixedEventWithinTheLast3MinStr + isAppInForegroundStr + isGpsDisabledStr + isBatteryInCriticalConditionStr + shouldEndTripDueToTripEndSuspectStr + shouldEndTripDueToTAppKillStr + isBleUserStr + isBleUserInPassengerTripModeStr + isTripStopManuallyRequestedStr + shouldStopTripDueToMissingBeaconStr + shouldEndDueToNewlyDetectedBeaconStr + isDurationFromStartTripPassed3MinStr + isDurationFromStartTripPassedSessionTimeoutStr + isShadowTripTimeoutStr + isBeaconUserWithDefaultVehicleStr + isDefaultVehicleStr, 0);

            //let the rest alert handler know the trip is ending
            if (restAlertHandler != null) {
                restAlertHandler.onTripStop();
            }

        }

    }

    /**
     * Checks in a fixed order: suspected vehicle, associated vehicle, then suspected motion.
     * Returning false at any step leaves no state changed, apart from the GPS activation request
     * below.
     */
    private boolean testTripStart() {

        if (!vehicleDetector.isInSuspectVehicle()) {
            return false;
        }

        Vehicle associatedVehicle = vehiclesManager.getAssociatedVehicle();
        if (associatedVehicle == null) {
            return false;
        }

        // GPS is requested as soon as an associated vehicle is known, before motion is confirmed,
        // so that later calls have locations for the motion check.
        if (!gpsListener.isLocationUpdatesStarted()) {
            dal.onInAssociatedVehicle();
            reportLog("Test trip start: Informed DAL to activate GPS - PASSED");
        }

        if (!motionManager.isInSuspectMotion()) {
            return false;
        }

        // Applies the vehicle's preferences and parameters before the shadow trip begins, then
        // clears the verifier flags and sets isShadowTrip. The caller records shadowTripStartedTS
        // when this returns true.
        configurationUpdaterHelper.updatePreferences(associatedVehicle.getVehicleData());
        configurationUpdaterHelper.updateVehicleParameters(associatedVehicle.getVehicleParameters());
        reportLog("Starting trip with vehicle name: " + associatedVehicle.getVehicleData().realmGet$Label());
        doPreStartTripActions();

        isShadowTrip = true;
        return true;
    }

    /**
     * Scores and eco indicators change only while the trip state's current speed is above 5.0. The
     * eco input is the average of the negative X acceleration statistics.
     */
    private void updateScore() {
        if (trip.getState().currentSpeed > 5.0) {
            scores.update();
            scores.setEcoIndicators(trip.getState().negativeXAccelerationStatistics.getAverage());
        }

    }

    public void clearBeaconMap() {
        beaconDetector.clearBeaconsMap();
    }

    /**
     * Resets per-trip state and tells each collaborator the trip has finished. Setting
     * tripStartedWithDefaultVehicle to true keeps the BLE-only end checks off until doStartTrip
     * sets it again.
     */
    public void doPostTripFinishActions() {

            this.isGpsProviderEnabledLog = false;
            this.isDeviceBluetoothEnabledLog = false;
            this.isInCriticalBatteryLog = false;
            this.isChargingLog = false;
            this.isAssociatedAllVehiclesEnabledLog = false;
            this.isDemoUSerLog = false;
            this.arePreconditionsReadyLog = false;
            this.associatedBeaconStatistics = null;
            isShadowTrip = false;
            shadowTripStartedTS = null;
            tripStartedWithDefaultVehicle = true;
            uiEventsListener.onPostTripFinishActions();
            vehicleDetector.onPostTripFinishActions();
            motionManager.onPostTripFinishActions();
            tripManagerConfiguration.onPostTripFinishedActions();
            motionListener.onPostTripFinishActions();
            beaconDetector.onPostTripFinishActions();
            DataLogger.getInstance().setBeaconMajorMinor("");

    }

    /**
     * Starts a trip only when an associated vehicle exists. Otherwise it just sets
     * tripStartedWithDefaultVehicle to false. A manual start first resets the driver's device
     * metadata, before getEstimatedTripStartLocation reads the last end reason from it.
     */
    public void doStartTrip(boolean isManualStart, Trip.StartCause startCause) {

        if (isManualStart) {
            DeviceMetadata.Companion.resetData(Dal.getInstance().getDriverUserId());
        }
        Vehicle associatedVehicle = vehiclesManager.getAssociatedVehicle();

        if (associatedVehicle != null) {


            configurationUpdaterHelper.updatePreferences(associatedVehicle.getVehicleData());
            configurationUpdaterHelper.updateVehicleParameters(associatedVehicle.getVehicleParameters());

            // Decides whether testTripEnd applies the missing-beacon and passenger-mode checks
            // (non-default vehicle) or the newly detected beacon check (default vehicle).
            tripStartedWithDefaultVehicle = associatedVehicle.isDefaultVehicle();

            if (RestAlertHandlerHelper.INSTANCE.isRestAlertAddonAvailable()) {
                restAlertHandler.onTripStart();
            }
            // The timestamp is set before trip.startTrip, so every duration check measures from
            // this moment.
            setTripStartTimeStamp(System.currentTimeMillis());
            saveBeaconStatisticsDataIfAvailable();
            trip.startTrip(isManualStart, startCause, getEstimatedTripStartLocation());
            // Metadata is reset again after startTrip has used the estimated location, so the same
            // stored end reason is not reused at the next start.
            DeviceMetadata.Companion.resetData(Dal.getInstance().getDriverUserId());

            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, TAG,
                    String.format("Trip started with default vehicle: %s, UnitId: %s ",
                            tripStartedWithDefaultVehicle, associatedVehicle.realmGet$vehicleInfo().realmGet$UnitId()), 0);

        } else {
            tripStartedWithDefaultVehicle = false;
        }

    }

    public Pair<String, Long> getAssociatedBeaconStatistics() {
        return associatedBeaconStatistics;
    }

    public BeaconDetector getBeaconDetector() {
        return beaconDetector;
    }

    public RestAlertHandler getRestAlertHandler() {
        return restAlertHandler;
    }

    public SuspectedTripEndDetector getSuspectedTripEndDetector() {
        return suspectedTripEndDetector;
    }

    /**
     * Returns two entries: the satellite count and the duty state description, looked up from the
     * configured integer duty state.
     */
    public Map<String, String> getTripManagmentStatus() {

        Map<String, String> status = new HashMap<>();
        status.put("num_of_satellites", Integer.toString(gpsListener.getNumOfSatellites()));
        status.put("duty_state", MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState")).description());

        return status;
    }

    public VehiclesManager getVehiclesManager() {
        return vehiclesManager;
    }

    public boolean isInShadowTrip() {
        return isShadowTrip;
    }

    /**
     * Starts the listeners first, then the detectors and managers, with motionManager last, and
     * always reports success.
     */
    @Override
    protected boolean onStart() {

        reportLog("Module started");
        remoteParameterUpdateListener.start();
        gpsListener.start();
        bluetoothListener.start();
        powerListener.start();
        motionListener.start();
        uiEventsListener.start();
        uiNotificationsManager.start();
        fixedPositionListener.start();
        vehicleDetector.start();
        vehiclesManager.start();
        configurationUpdaterHelper.start();
        tripManagerConfiguration.start();
        suspectedTripEndDetector.start();
        vehicleRegistrar.start();
        beaconDetector.start();
        motionManager.start();
        return true;
    }

    /**
     * Stops the beacon detector and registrar early and the motion manager last among the
     * components. It then tells the rest alert handler the trip has stopped.
     */
    @Override
    protected boolean onStop() {

        reportLog("Module stopped");
        remoteParameterUpdateListener.stop();
        beaconDetector.stop();
        vehicleRegistrar.stop();
        gpsListener.stop();
        bluetoothListener.stop();
        powerListener.stop();
        motionListener.stop();
        uiEventsListener.stop();
        uiNotificationsManager.stop();
        fixedPositionListener.stop();
        vehicleDetector.stop();
        vehiclesManager.stop();
        configurationUpdaterHelper.stop();
        tripManagerConfiguration.stop();
        suspectedTripEndDetector.stop();
        motionManager.stop();
        restAlertHandler.onTripStop();
        return true;
    }

    /**
     * Converts m/s to km/h. For example, 5 m/s is 18 km/h, which is above 15 and flags the
     * detector, while 4 m/s is 14.4 km/h and does nothing.
     */
    public void setTriggeredOnGeofenceSpeed(Location loc) {
        double speedInKmph = loc.getSpeed() * 3.6;
        if (speedInKmph > GEOFENCE_EXIT_SPEED_DETECTION_THRESHOLD) {
           vehicleDetector.setGeofenceTriggeredOnSpeed();
        }
        return;
    }

    /**
     * Runs one evaluation pass. It syncs configuration and notifications, handles a manual start
     * request, then either runs the active trip checks or the start checks.
     */
    public void testTripConditions() {

        tripManagerConfiguration.syncWithPreferences();
        uiNotificationsManager.process(trip.isActive());

        // A manual start request with no active trip records the shadow start time and clears the
        // verifier flags. The start-detection branch below can still run in the same call.
        if (uiEventsListener.fetchIsStartTripManuallyRequested() && ! trip.isActive()) {
            shadowTripStartedTS = System.currentTimeMillis();
            doPreStartTripActions();
        }

        if (trip.isActive()) {
            updateScore();

            if (RestAlertHandlerHelper.INSTANCE.isRestAlertAddonAvailable()) {
                restAlertHandler.alertIfNeeded();
            }

            testTripEnd();

        } else {
            // The timestamp is taken before the checks, so shadowTripStartedTS holds the time this
            // pass began, not the time detection finished.
            long timestamp = System.currentTimeMillis();
            if (checkTripPreConditions()) {
                if (testTripStart()) {
                    shadowTripStartedTS = timestamp;
                }
            }
        }

    }

    /**
     * Returns unmet trip conditions as string codes, or an empty list when none apply. An
     * unregistered user gets only 409 and nothing else is checked.
     */
    public ArrayList<String> tripPreconditionErrors(){
        ArrayList<String> errors = new ArrayList<>();


        boolean isDemoUser = tripManagerConfiguration.isDemoUser();
        boolean isRegistered = Configurator.get().getBoolean("registered");
        if (!isRegistered){
            errors.add("409");
            return errors;
        }
        // Code 418 can come from this demo branch or from the non-demo branch below. The two are
        // exclusive, so it appears at most once.
        if (isDemoUser && vehiclesManager.getAssociatedVehicle() == null){
            errors.add("418");
        }

        // Vehicle and Bluetooth checks apply only to non-demo users with no active trip and no
        // associated vehicle for the demo-user lookup. That matches the exemption in
        // checkTripPreConditions.
        if (!isDemoUser && (trip != null && !trip.isActive())) {
            boolean isInAssociatedVehicle = vehiclesManager.getAssociatedVehicle() != null;
            boolean isInAssociatedVehicleForBleUser = vehiclesManager.getAssociatedVehicleForDemoUser() != null;
            if (!isInAssociatedVehicleForBleUser) {

                if (MobileDutyStateEnum.isCurrentUserPassengerMode()) {
                    errors.add("420");
                }
                if (!bluetoothListener.isBluetoothEnabled()) {
                    errors.add("414");
                }

                if (vehiclesManager.getAssociatedVehicle() == null) {
                    errors.add("418");
                }
            }
        }



        // The device checks below apply to every registered user, whether or not a trip is active.
        if (!gpsListener.isGPSProviderEnabled()){
            errors.add("410");
        }

        // Code 413 is added only for a critical battery that is also not charging, the same rule
        // checkTripPreConditions uses.
        if (powerListener.isInCriticalBattery() && powerListener.isNotCharging(0)){
            errors.add("413");
        }
        if (!criticalConditionsInfo.isIgnoringBatteryOptimisation()){
            errors.add("415");
        }
        if (!PermissionsManager.INSTANCE.isLocationPermissionGranted()){
            errors.add("417");
        }
        if (!trip.getLocationProcessor().isPositionValid()){
            errors.add("421");
        }

        // 3 is the high accuracy GPS mode
        if (criticalConditionsInfo.getGpsAccuracyMode() != 3 && !configurator.getBoolean("isInPlaybackMode")){
            errors.add("416");

        }

        return errors;

    }

}
