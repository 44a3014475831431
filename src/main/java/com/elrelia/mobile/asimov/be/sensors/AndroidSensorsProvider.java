/*
 * Collects location and motion data into a working SensorAllValues and publishes a copy through
 * getValue. Location updates are started and stopped by runnables posted to a dedicated GPS
 * HandlerThread. The triggers are onStart/onStop, the DAL StartLocationUpdates/StopLocationUpdates
 * events and a granted GPS permission request. next() reads the Drive SDK's last known location
 * and runs it through updateLocation, which decides validity and the hasGpsFix state.
 * feedDataAsync copies SDK sensor snapshots on a single-thread executor, and both paths write
 * under the shared mLockObj. The static capability checks depend on initSensors having set the
 * static SensorManager first.
 */
package com.elrelia.mobile.asimov.be.sensors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.core.lang.TriState;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsRequestResult;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.elrelia.mobile.asimov.v5.support.DoubleUtil;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample;
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType;
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICriticalEventObserver;
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILocationChangedObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class AndroidSensorsProvider extends AbstractComponent implements SensorProvider, DalUpdatableInterface {

    /**
     * Set only by initSensors; hasCompass, hasProximity and logSensorsInfo dereference it, so
     * calling them before initSensors throws a NullPointerException.
     */
    private static SensorManager mSensorsManager;
    /**
     * Stays false until initSensors runs, and is also false when the gyroscope's name contains
     * "pseudo" in any letter case.
     */
    private static boolean _hasGyroscope;


    /**
     * Staleness limit of 10,000 ms, measured on mNow timestamps since the last accepted location;
     * used by updateLocation to switch hasGpsFix to FALSE.
     */
    private static final int MAX_GPS_AGE = (int) TimeUnit.SECOND.toMillis(10);
    /**
     * Shared sentinel that has no accuracy, speed or bearing, with time 0 and latitude/longitude
     * 0. Each of updatePosition, updateSpeed and updateBearing therefore takes its invalid branch,
     * and updateLocation's time-zero branch catches it.
     */
    private static final Location INVALID_LOCATION = createInvalidLocation();


    private static Location createInvalidLocation() {
        Location invalid = new Location("gps");
        invalid.removeSpeed();
        invalid.removeAccuracy();
        invalid.removeBearing();
        return invalid;
    }


    public static final String TAG = AndroidSensorsProvider.class.getSimpleName();
    /**
     * Static lock, so it is shared by every instance. It keeps next()'s updateLocation plus copyTo
     * and feedData's copies from interleaving on mCurrentSensorValues.
     */
    private static final Object mLockObj = new Object();

    /**
     * Static handlers that each constructor reassigns, so the most recently built instance's
     * threads serve later posts.
     */
    protected static Handler sensorsHandler = null;
    protected static Handler gpsHandler = null;


    @Inject
    private LocationProcessor mLocationProcessor;
    @Inject
    private Now mNow;
    @Inject
    private Trip mTrip;
    @Inject
    private TripManagement tripManagement;


    private boolean mIsNetworkProviderEnabled;
    private SensorManager mSensorManager;
    /**
     * Minimum gap in milliseconds between location pushes to the DAL from
     * iLocationChangedObserver; the comparison is strict.
     */
    private final long TIME_BETWEEN_DAL_UPDATES = 1000;
    private LocationManager mLocationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE);
    /**
     * Location time (Location.getTime) of the last accepted location; 0 means "reset", and the
     * next timestamped location is then only recorded, not accepted.
     */
    private long mLastGoodLocationTimestamp = 0;
    /**
     * mNow time at which the last location was accepted; compared with MAX_GPS_AGE to detect a
     * stalled stream.
     */
    private long mLastSystemGoodLocationTimestamp = 0;
    protected boolean mGpsEnabled = false;
    private GpsStatus mLastGpsStatus = null;
    private boolean mAreSensorsConnected = false;
    private boolean mAreLocationUpdatesStarted = false;
    private boolean wasGpsNotFixedMonitorMessageSent = false;

    private boolean isLocationNullLog = false;
    private boolean locationHasRawSpeedLog = false;
    private boolean locationValidLog = false;
    /**
     * One-shot log gates: true means the next matching event is logged, after which the flag is
     * cleared until the opposite condition re-arms it.
     */
    private boolean locationHasSpeedLog = true;
    private boolean validLocationThresholdLog = true;
    private boolean validLocationLog = true;
    // To avoid reporting Location TimeStamp == 0 every time
    private boolean locationTimeStamp0Sent = false;
    // To avoid reporting Last Known Location is null every time
    private boolean lastKnownLocationSentLog = false;

    /**
     * Working values written by updateLocation and feedData; readers get mLastSensorValues, which
     * is filled from this by copyTo in next().
     */
    private SensorAllValues mCurrentSensorValues = new SensorAllValues();
    private SensorAllValues mLastSensorValues = new SensorAllValues();
    private Location mLastLocation = new Location(LocationManager.GPS_PROVIDER);

    /**
     * Passed to copyTo in next(); reset to false by both onStart and onStop.
     */
    private boolean isRecording = false;
    private long lastSensorChangedTimestamp = 0;
    /**
     * Starts as UNDEF and is changed only inside updateLocation, which pushes each change to the
     * DAL.
     */
    private TriState hasGpsFix = TriState.UNDEF;
    /**
     * Volatile so that a count written by onSatelliteStatusChanged is seen by updateSpeed and
     * getGpsNumberOfSatellites on other threads.
     */
    protected volatile int satellites = 0;
    private long lastDalLocationUpdate = 0;
    private SensorAverageCalculator accAverageCalculator = new SensorAverageCalculator();
    private SensorAverageCalculator gyroAverageCalculator = new SensorAverageCalculator();
    private SensorAverageCalculator magnetometerAverageCalculator = new SensorAverageCalculator();
    private GpsProviderStatusDispatcher gpsProviderStatusDispatcher = new GpsProviderStatusDispatcher(this);

    /**
     * One worker thread, so feedData calls run one at a time and in the order feedDataAsync
     * submitted them.
     */
    private final ExecutorService feedDataExecutorService = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "FeedDataExecutor"));

    /**
     * Ignores locations with no accuracy or with both coordinates within 1e-6 of zero, and ignores
     * all locations in playback mode. Otherwise it throttles DAL pushes by elapsedRealtime: a push
     * at 0 ms blocks one at 1000 ms but allows one at 1001 ms.
     */
    private ILocationChangedObserver iLocationChangedObserver = location -> {
        if (location.hasAccuracy() && (!(DoubleUtil.equals(location.getLatitude(), 0d, 1E-6) && DoubleUtil.equals(location.getLongitude(), 0d, 1E-6)))) {
            if (Configurator.get().getBoolean("isInPlaybackMode")) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (now - lastDalLocationUpdate > TIME_BETWEEN_DAL_UPDATES) {
                Dal.getInstance().onLocationChanged(location);
                lastDalLocationUpdate = now;
            }
        }
    };
    /**
     * Mirrors the SDK's provider on/off events into the configuration, the local flags, the
     * DataLogger accuracy label and, for the GPS cases, the status dispatcher.
     */
    private final ICriticalEventObserver iCriticalConditionEventObserver = new ICriticalEventObserver() {
        @Override
        public void criticalEvent(CriticalEventType criticalEventType) {
            switch (criticalEventType) {
                case GpsEnabled:
                    Configurator.get().updateConfigurationAndSyncToDB("isGpsEnabled", true);
                    mGpsEnabled = true;
                    updateDataLoggerWithLocationAccuracyProvider();
                    gpsProviderStatusDispatcher.update(true);
                    break;
                case GpsDisabled:
                    Configurator.get().updateConfigurationAndSyncToDB("isGpsEnabled", false);
                    mGpsEnabled = false;
                    updateDataLoggerWithLocationAccuracyProvider();
                    gpsProviderStatusDispatcher.update(false);
                    break;
                case NetworkGpsEnabled:
                    Configurator.get().updateConfigurationAndSyncToDB("isGpsEnabled", true);
                    mIsNetworkProviderEnabled = true;
                    updateDataLoggerWithLocationAccuracyProvider();
                    break;
                case NetworkGpsDisabled:
                    // The network provider going off does not mean location is off, so the stored
                    // setting is re-read from the real GPS provider state.
                    Configurator.get().updateConfigurationAndSyncToDB("isGpsEnabled", isGpsProviderEnabled());
                    mIsNetworkProviderEnabled = false;
                    updateDataLoggerWithLocationAccuracyProvider();
                    break;
            }
        }
    };

    protected HandlerThread sensorsHandlerThread = null;
    protected HandlerThread gpsHandlerThread = null;

    public static boolean hasCompass() {
        Sensor sensor = mSensorsManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        return (sensor != null);
    }

    public static boolean hasGyroscope() {
        return _hasGyroscope;
    }

    public static boolean hasProximity() {
        Sensor sensor = mSensorsManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        return (sensor != null);
    }

    /**
     * Starts two daemon, max-priority looper threads; gpsHandler must exist before
     * startLocationUpdates or stopLocationUpdates post to it.
     */
    public AndroidSensorsProvider() {
        super();
        sensorsHandlerThread = new HandlerThread("SensorsThread");
        sensorsHandlerThread.setDaemon(true);
        sensorsHandlerThread.setPriority(Thread.MAX_PRIORITY);
        sensorsHandlerThread.start();
        sensorsHandler = new Handler(sensorsHandlerThread.getLooper());

        gpsHandlerThread = new HandlerThread("GPS_Thread");
        gpsHandlerThread.setDaemon(true);
        gpsHandlerThread.setPriority(Thread.MAX_PRIORITY);
        gpsHandlerThread.start();
        gpsHandler = new Handler(gpsHandlerThread.getLooper());
    }

    /**
     * Must run before the static capability queries; it caches the gyroscope decision and logs
     * each sensor's minimum delay.
     */
    public static void initSensors(Context context) {
        mSensorsManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyro = mSensorsManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyro == null) {
            _hasGyroscope = false;
            Logger.log(TAG, "Device has gyro = " + _hasGyroscope + ", sensor name: null, vendor: null", Logger.FILE_ONLY);
        } else {
            if (StringUtils.containsIgnoreCase(gyro.getName(), "pseudo")) {
                // A pseudo gyroscope is not treated as a real one
                _hasGyroscope = false;
                Logger.log(TAG, "Device has gyro = " + _hasGyroscope + ", sensor name: " + gyro.getName() + ", vendor: " + gyro.getVendor(), Logger.FILE_ONLY);
            } else {
                _hasGyroscope = true;
                Logger.log(TAG, "Device has gyro = " + _hasGyroscope + ", sensor name: " + gyro.getName() + ", vendor: " + gyro.getVendor(), Logger.FILE_ONLY);
            }
        }
        // Sensor types whose minimum delay is logged by logSensorsInfo.
        ArrayList<Integer> sensorsToCheck = new ArrayList<>(Arrays.asList(Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ACCELEROMETER));
        logSensorsInfo(sensorsToCheck);
    }

    private boolean isGpsPermissionAvailable() {
        return PermissionsManager.INSTANCE.isLocationPermissionGranted();
    }

    /**
     * The started flag is read and cleared on the GPS thread, so this stop and any start posted
     * earlier run in posting order. The DAL is told of a status change only when updates were
     * actually running.
     */
    private void stopLocationUpdates() {
        gpsHandler.post(new Runnable() {
            @Override
            public void run() {
                log("In gpsHandler about to call doStopLocationUpdates() with mAreLocationUpdatesStarted [" + mAreLocationUpdatesStarted + "]");
                // Stop location updates if needed
                if (mAreLocationUpdatesStarted) {
                    doStopLocationUpdates();
                    mAreLocationUpdatesStarted = false;
                    Logger.log(TAG, "GPS Stopped", Logger.INFO);
                    Dal.getInstance().onGPSUpdatesStatus(mAreLocationUpdatesStarted);
                }
            }
        });
    }

    /**
     * doStartLocationUpdates sets mAreLocationUpdatesStarted itself. If permission is missing it
     * returns with the flag still false, and the DAL then receives false. An exception is logged
     * and reported, and the flag keeps its prior value.
     */
    private void startLocationUpdates() {
        gpsHandler.post(new Runnable() {
            @Override
            public void run() {
                log("In gpsHandler about to call doStartLocationUpdates() with mAreLocationUpdatesStarted [" + mAreLocationUpdatesStarted + "]");
                // Update location if needed
                if (!mAreLocationUpdatesStarted) {
                    try {
                        doStartLocationUpdates();
                        log("GPS Started");
                        Dal.getInstance().onGPSUpdatesStatus(mAreLocationUpdatesStarted);
                    } catch (Exception e) {
                        Logger.log(TAG, "Failed to start location updates with exception: " + e.getMessage(), Logger.ERROR);
                        CrashReporter.reportCrash(new Throwable("UerId [" + Dal.getInstance().getDriverUserId() + "] Failed to start location updates with exception: " + e.toString()));
                    }

                }
            }
        });
    }

    /**
     * Package-level static helpers that give other classes in this package access to this
     * instance's private state and private methods.
     */
    static void refreshDataLoggerAccuracy(AndroidSensorsProvider instance) {
        instance.updateDataLoggerWithLocationAccuracyProvider();
    }

    static boolean isLocationUpdatesStarted(AndroidSensorsProvider instance) {
        return instance.mAreLocationUpdatesStarted;
    }

    static void logMessage(AndroidSensorsProvider instance, String message) {
        instance.log(message);
    }

    static void setNetworkProviderEnabled(AndroidSensorsProvider instance, boolean networkProviderEnabled) {
        instance.mIsNetworkProviderEnabled = networkProviderEnabled;
    }

    static void setLocationUpdatesStarted(AndroidSensorsProvider instance, boolean mAreLocationUpdatesStarted) {
        instance.mAreLocationUpdatesStarted = mAreLocationUpdatesStarted;
    }

    static void stopLocationUpdatesOn(AndroidSensorsProvider instance) {
        instance.doStopLocationUpdates();
    }

    static GpsProviderStatusDispatcher getGpsProviderStatusDispatcher(AndroidSensorsProvider instance) {
        return instance.gpsProviderStatusDispatcher;
    }

    private void logWithFeatureLog(String message) {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.DrivingScreen, "AndroidSensorsProvider", message, 0);
    }

    /**
     * getDefaultSensor returns null for an absent sensor, and the resulting exception is caught
     * and logged as "Sensor is null". getMinDelay is in microseconds, so the division gives
     * milliseconds: 5000 becomes 5.0.
     */
    public static void logSensorsInfo(ArrayList<Integer> sensorsToCheck) {
        for (Integer sensorId : sensorsToCheck) {
            try {
                Sensor sensor = mSensorsManager.getDefaultSensor(sensorId);
                FeatureLogger.INSTANCE.log(FeatureLoggerType.SensorInfo, TAG, "Sensor min delay " + sensor.getStringType() + " = " + sensor.getMinDelay() / 1000d, 0);
            } catch (Exception e) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.SensorInfo, TAG, "Sensor is null " + sensorId, 0);
            }
        }
    }

    /**
     * Unregisters the SDK location observer; the only guard is that mLocationManager is non-null.
     */
    private void doStopLocationUpdates() {
        if (mLocationManager != null) {
            log("Stopping location Updates");
            Drive.INSTANCE.removeLocationChangedObserver(iLocationChangedObserver);
        }
    }

    /**
     * Uses the same validity test as the location observer. Valid input fills every position
     * field, pushes the accuracy to the DAL and sets numOfSatellites to -1. Invalid input zeroes
     * all fields, empties the provider and marks the status invalid.
     */
    private void updatePosition(Location location) {
        if (location.hasAccuracy() && (!(DoubleUtil.equals(location.getLatitude(), 0d, 1E-6) && DoubleUtil.equals(location.getLongitude(), 0d, 1E-6)))) {
            mCurrentSensorValues.position.timestamp = location.getTime();
            mCurrentSensorValues.position.latitude = location.getLatitude();
            mCurrentSensorValues.position.longitude = location.getLongitude();
            mCurrentSensorValues.position.altitude = location.getAltitude();
            mCurrentSensorValues.position.numOfSatellites = -1;
            mCurrentSensorValues.position.provider = location.getProvider();
            mCurrentSensorValues.position.status = SensorValueStatus.ValueStatusValid;
            mCurrentSensorValues.position.sampleTimeStamp = SystemUtils.getDoubleFromLongInNanoSeconds(location.getElapsedRealtimeNanos());
            mCurrentSensorValues.position.horizontalAccuracy = location.getAccuracy();
            float accuracy = location.getAccuracy();
            Dal.getInstance().onGpsAccuracyChanged(accuracy);
            mCurrentSensorValues.position.accuracy = accuracy;
            mCurrentSensorValues.position.confidence = Position.getConfidence(location);
        } else {
            // invalid
            mCurrentSensorValues.position.timestamp = 0;
            mCurrentSensorValues.position.latitude = 0;
            mCurrentSensorValues.position.longitude = 0;
            mCurrentSensorValues.position.altitude = 0;
            mCurrentSensorValues.position.numOfSatellites = 0;
            mCurrentSensorValues.position.status = SensorValueStatus.ValueStatusInvalid;
            mCurrentSensorValues.position.confidence = 0;
            mCurrentSensorValues.position.accuracy = 0;
            mCurrentSensorValues.position.horizontalAccuracy = 0;
            mCurrentSensorValues.position.provider = "";
            mCurrentSensorValues.position.sampleTimeStamp = 0;
        }
    }

    /**
     * Speed is converted from m/s to km/h, so 10 m/s gives about 36 km/h. A missing speed is
     * stored as -1 with an invalid status. The satellite count is copied in both cases.
     */
    private void updateSpeed(Location location) {
        if (location.hasSpeed()) {
            locationHasSpeedLog = true;
            mCurrentSensorValues.speed.timestamp = location.getTime();
            // m/s to km/h
            mCurrentSensorValues.speed.speed = (location.getSpeed() * 3.5999999046325684);
            mCurrentSensorValues.speed.rawSpeed = (location.getSpeed() * 3.5999999046325684);
            mCurrentSensorValues.speed.confidence = Position.getConfidence(location);
            mCurrentSensorValues.speed.status = SensorValueStatus.ValueStatusValid;
            mCurrentSensorValues.speed.sampleTimeStamp = SystemUtils.getDoubleFromLongInNanoSeconds(location.getElapsedRealtimeNanos());
            float speedAccuracy = location.getSpeedAccuracyMetersPerSecond();
            mCurrentSensorValues.speed.speedAccuracy = speedAccuracy;
        } else {
            if (this.locationHasSpeedLog && mAreLocationUpdatesStarted) {
                locationHasSpeedLog = false;
                log("Location does not have speed");
            }

            mCurrentSensorValues.speed.timestamp = 0;
            mCurrentSensorValues.speed.speed = -1;
            mCurrentSensorValues.speed.rawSpeed = -1;
            mCurrentSensorValues.speed.confidence = 0;
            mCurrentSensorValues.speed.status = SensorValueStatus.ValueStatusInvalid;
            mCurrentSensorValues.speed.sampleTimeStamp = 0;
        }
        mCurrentSensorValues.speed.satellites = satellites;
    }

    /**
     * A missing bearing is stored as -1 with zero confidence and an invalid status.
     */
    private void updateBearing(Location location) {
        if (location.hasBearing()) {
            mCurrentSensorValues.bearing.timestamp = location.getTime();
            mCurrentSensorValues.bearing.bearing = location.getBearing();
            mCurrentSensorValues.bearing.confidence = Position.getConfidence(location);
            mCurrentSensorValues.bearing.status = SensorValueStatus.ValueStatusValid;
            mCurrentSensorValues.bearing.courseAccuracy = location.getBearingAccuracyDegrees();
            mCurrentSensorValues.bearing.sampleTimeStamp = SystemUtils.getDoubleFromLongInNanoSeconds(location.getElapsedRealtimeNanos());
        } else {
            // mark bearing invalid
            mCurrentSensorValues.bearing.timestamp = 0;
            mCurrentSensorValues.bearing.bearing = -1;
            mCurrentSensorValues.bearing.confidence = 0;
            mCurrentSensorValues.bearing.status = SensorValueStatus.ValueStatusInvalid;
            mCurrentSensorValues.bearing.courseAccuracy = 0;
            mCurrentSensorValues.bearing.sampleTimeStamp = 0;
        }
    }

    /**
     * Maps the two provider flags to one of four DataLogger labels; both flags on gives "network +
     * gps".
     */
    private void updateDataLoggerWithLocationAccuracyProvider() {
        if (mGpsEnabled && mIsNetworkProviderEnabled) {
            DataLogger.getInstance().setLocationAccuracy("network + gps");
        } else if (mIsNetworkProviderEnabled) {
            DataLogger.getInstance().setLocationAccuracy("network");
        } else if (mGpsEnabled) {
            DataLogger.getInstance().setLocationAccuracy("gps");
        } else {
            DataLogger.getInstance().setLocationAccuracy("na");
        }
    }

    /**
     * Decides whether a location is new, stale or not yet trustworthy. Trace after a reset: the
     * first location at time T is only recorded and treated as invalid. A later one at T+1000 is
     * accepted, sets hasGpsFix TRUE and stamps the system time. Repeats of T+1000 leave all values
     * untouched until more than 10,000 ms of mNow time pass, and then the sentinel is written and
     * hasGpsFix becomes FALSE.
     */
    private void updateLocation(Location newLocation) {

        long now = mNow.getTimestamp();
        TriState newGpsFixedStatus = hasGpsFix;
        // Get location provider and if it is enabled.
        if (newLocation == null) {
            // Null input and a disabled GPS provider both become the sentinel, whose time is 0, so
            // they flow through the time-zero branch below.
            newLocation = INVALID_LOCATION;
        }

        mGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!mGpsEnabled) {
            newLocation = INVALID_LOCATION;
        }
        // A location without a timestamp is treated as invalid
        if (newLocation.getTime() == 0) {
            newLocation = INVALID_LOCATION;
            if (!this.locationTimeStamp0Sent) {
                this.locationTimeStamp0Sent = true;
                this.logWithFeatureLog("Location received has time == 0. INVALID_LOCATION");
            }
        } else {
            this.locationTimeStamp0Sent = false;
            if (mLastGoodLocationTimestamp == 0) {
                // The first location after a reset is not trusted; only its timestamp is kept.
                mLastGoodLocationTimestamp = newLocation.getTime();
                newLocation = INVALID_LOCATION;
                this.logWithFeatureLog("mLastGoodLocationTimestamp == 0. INVALID_LOCATION");
            } else if (newLocation.getTime() > mLastGoodLocationTimestamp) {
                // Got good location - set timestamp.
                mLastGoodLocationTimestamp = newLocation.getTime();
                mLastSystemGoodLocationTimestamp = now;
                newGpsFixedStatus = TriState.TRUE;
                tripManagement.hasGpsFix(true);
                wasGpsNotFixedMonitorMessageSent = false;
                this.validLocationThresholdLog = true;
                if (this.validLocationLog) {
                    this.validLocationLog = false;
                    this.logWithFeatureLog("VALID_LOCATION received. newGpsFixedStatus = TRUE");
                }
            } else if ((now - mLastSystemGoodLocationTimestamp) > MAX_GPS_AGE) {
                if (this.validLocationThresholdLog && mAreLocationUpdatesStarted) {
                    this.validLocationThresholdLog = false;
                    this.logWithFeatureLog("Last time we got a VALID_LOCATION was over 5 seconds ago (threshold) | mAreLocationUpdatesStarted [" + mAreLocationUpdatesStarted + "]. INVALID_LOCATION");
                }
                // else GPS took too long to get good location. Mark false but keep current time stamp so
                // if we get older GPS we know to ignore it.
                newLocation = INVALID_LOCATION;
                newGpsFixedStatus = TriState.FALSE;
                tripManagement.hasGpsFix(false);
                this.validLocationLog = true;
            } else {
                // No newer location yet and the last good one is still recent: keep the current values.
                return;
            }
        }
        // The DAL hears only about transitions, not about every call.
        if (hasGpsFix != newGpsFixedStatus) {
            hasGpsFix = newGpsFixedStatus;
            Dal.getInstance().setHasGpsFix(hasGpsFix.getBoolean());
        }
        // All three blocks are filled from the same chosen location, so they agree on validity.
        updatePosition(newLocation);
        updateBearing(newLocation);
        updateSpeed(newLocation);

    }


    @SuppressLint("MissingPermission")
    public void doStartLocationUpdates() {

        if (mLocationManager == null) {
            mLocationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE);
        }

        if (!mAreLocationUpdatesStarted) {

            if (!isGpsPermissionAvailable()) {
                log("No GPS Permission Available. Registering to GPSPermissionRequest. mAreLocationUpdatesStarted is still FALSE");
                Dal.getInstance().registerForUpdates(DalDataTypeEnum.GPSPermissionRequest, this);
                return;
            }

            if (mLocationManager.getProvider(LocationManager.GPS_PROVIDER) == null) {
                log(" **** Device does not have a GPS provider... Aborting doStartLocationUpdates *** ");
                return;
            }

            log("Requesting location updates from SDK");
            Drive.INSTANCE.addLocationChangedObserver(iLocationChangedObserver, null);
            Drive.INSTANCE.addCriticalConditionsObserver(iCriticalConditionEventObserver);

            // intentionally not in the if - call everytime data logger gps is enabled/disabled
            if (mLocationManager != null) {
                mGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            // The GPS enabled flag is handed to the DataLogger on every successful start.
            DataLogger.getInstance().setGpsEnable(mGpsEnabled);

            mIsNetworkProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            mLastGoodLocationTimestamp = 0;
            mLastSystemGoodLocationTimestamp = 0;
            mAreLocationUpdatesStarted = true;
            log("Completed doStartLocationUpdates. mAreLocationUpdatesStarted is TRUE");
        } else {
            log("Completed doStartLocationUpdates. mAreLocationUpdatesStarted already set to TRUE");

        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object updatedObject) {
        switch (dataType) {
            case StartLocationUpdates:
                log("Calling startLocationUpdates() in AndroidSensorsProvider dal.update()");
                startLocationUpdates();
                break;
            case StopLocationUpdates:
                log("Calling stopLocationUpdates() in AndroidSensorsProvider dal.update()");
                stopLocationUpdates();
                break;
            case GPSPermissionRequest:
                // Location updates start only when the permission result is granted; a denial does
                // nothing.
                PermissionsRequestResult permissionGPSRequestResult = (PermissionsRequestResult) updatedObject;
                if (permissionGPSRequestResult.isGranted()) {
                    startLocationUpdates();
                }
                break;
        }
    }

    /**
     * Queries the GPS provider through a freshly fetched LocationManager instead of the
     * mLocationManager field.
     */
    public boolean isGpsProviderEnabled() {
        return ((LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean hasGpsFix() {
        return hasGpsFix.getBoolean();
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean next() {
        mCurrentSensorValues.timestamp = System.currentTimeMillis();
        Location lastKnownLoc;
        try {
            if (PermissionsManager.INSTANCE.isLocationPermissionGrantedCache()) {
                lastKnownLoc = Drive.INSTANCE.getLastLocation();
            } else {
                return false;
            }
        } catch (Exception e) {
            log("Exception when getting lastKnownLocation. Setting newLocation to null. Ex: " + e.getMessage());
            lastKnownLoc = null;
        }
        synchronized (mLockObj) {
        if (lastKnownLoc != null) {
            this.lastKnownLocationSentLog = false;
            mLastLocation.set(lastKnownLoc);
            updateLocation(mLastLocation);
        } else {
            if (!this.lastKnownLocationSentLog) {
                log("LastKnownLocation is null. Calling updateLocation with INVALID_LOCATION.");
                this.lastKnownLocationSentLog = true;
            }
            updateLocation(INVALID_LOCATION);
        }
            mCurrentSensorValues.copyTo(mLastSensorValues, isRecording);
        }
        return true;
    }

    /**
     * With the timestamp back at 0, the next timestamped location is only recorded, not accepted.
     */
    public void resetLastGoodGpsLocationTS() {
        mLastGoodLocationTimestamp = 0;
    }

    @Override
    protected boolean onStart() {
        DI.getRootInjector().injectMembers(this);
        if (mLocationManager == null)
            mLocationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE);
        // The flag is checked on the GPS thread after any stop posted by onStop.
        log("Calling startLocationUpdates() in AndroidSensorsProvider onStart()");
        startLocationUpdates();
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.StartLocationUpdates, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.StopLocationUpdates, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.StartSensorsUpdates, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.StopSensorsUpdates, this);
        isRecording = false;
        return true;
    }

    @Override
    protected boolean onStop() {
        // The flag is checked on the GPS thread after any start posted by onStart.
        log("Calling stopLocationUpdates() in AndroidSensorsProvider onStop()");
        // Only posts the stop; the DAL registrations made in onStart stay in place.
        stopLocationUpdates();
        isRecording = false;
        return true;
    }

    @Override
    public SensorAllValues getValue() {
        // Returns the same object on every call; next() overwrites its contents through copyTo.
        return mLastSensorValues;
    }

    public void setRecord(boolean record) {
        isRecording = record;
    }

    public int getGpsNumberOfSatellites() {
        return satellites;
    }


    private void log(String message) {
        Logger.log(TAG, message, Logger.FILE_ONLY);
    }

    public boolean isLocationUpdatesEnabled() {
        return mAreLocationUpdatesStarted;
    }

    /**
     * The SDK's GPS component events set mGpsEnabled directly, although updateLocation overwrites
     * it from the provider state on its next run.
     */
    public void onGpsComponentStarted() {
        this.log("GPS_EVENT_STARTED");
        this.mGpsEnabled = true;
    }

    public void onGpsComponentStopped() {
        this.log("GPS_EVENT_STOPPED");
        this.mGpsEnabled = false;
    }

    public void onGpsFirstFix(int timeTaken) {
        Dal.getInstance().realTimeGpsOnGPSFix();
        this.log("GPS_EVENT_FIRST_FIX after [" + timeTaken + "] ms");
    }

    /**
     * Only a changed count is stored and sent to the DAL.
     */
    public void onSatelliteStatusChanged(int satellitesInUse) {
        if (this.satellites != satellitesInUse) {
            this.satellites = satellitesInUse;
            Dal.getInstance().onGpsNumberOfSatellitesChanged(this.satellites);
        }
    }

    /**
     * Sends a tampering report only when no trip is active and driver info exists. It uses the
     * location processor's latest values and the trip distance, passed twice as identical groups
     * with the current wall-clock time.
     */
    public void reportGpsDisabledTampering() {
        if (!mTrip.isActive() && Persistence.get().getDriverInfo() != null) {
            double latitude = mLocationProcessor.getLatitude();
            double longitude = mLocationProcessor.getLongitude();
            double lastSpeed = mLocationProcessor.getLastSpeed();
            double bearing = mLocationProcessor.getBearing();
            long gpsTimeStamp = System.currentTimeMillis();
            double gpsTripDistance = mTrip.getState().tripDistance;
            V5CommFactory.getAppToEventAdapter().sendTampering(1, Persistence.get().getDriverInfo().realmGet$userId(), latitude, longitude, lastSpeed, bearing,
                    gpsTripDistance, gpsTimeStamp, latitude, longitude, lastSpeed, bearing, gpsTripDistance, gpsTimeStamp);
        }
    }

    /**
     * Work submitted after the executor has shut down is silently dropped.
     */
    public void feedDataAsync(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues sensorAllValues) {
        if (feedDataExecutorService != null && !feedDataExecutorService.isShutdown()) {
            feedDataExecutorService.execute(() -> feedData(sensorAllValues));
        }
    }

    /**
     * Copies each SDK block into the working values and rebuilds both sample buffers from new
     * SensorSample objects. Later changes to the SDK's queues therefore do not reach
     * mCurrentSensorValues, and the previous buffers are replaced rather than appended to.
     */
    private void feedData(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues sensorAllValues) {
        synchronized (mLockObj) {
        mCurrentSensorValues.acceleration.copyFromSdkValue(sensorAllValues.acceleration);
        mCurrentSensorValues.rotation.copyFromSdkValue(sensorAllValues.rotation);
        mCurrentSensorValues.position.copyFromSdkValue(sensorAllValues.position);
        mCurrentSensorValues.bearing.copyFromSdkValue(sensorAllValues.bearing);
        mCurrentSensorValues.speed.copyFromSdkValue(sensorAllValues.speed);
        mCurrentSensorValues.deviceMotion.copyFromSdkValue(sensorAllValues.deviceMotion);
        mCurrentSensorValues.battery.copyFromSdkValue(sensorAllValues.battery);
        mCurrentSensorValues.activityDetector.copyFromSdkValue(sensorAllValues.activityDetector);
        mCurrentSensorValues.magnetometer.copyFromSdkValue(sensorAllValues.magnetometer);
        mCurrentSensorValues.sensorsSystemClock.copyFromSdkValue(sensorAllValues.sensorsSystemClock);
        mCurrentSensorValues.sensorTripState.copyFromSdkValue(sensorAllValues.sensorTripState);

        mCurrentSensorValues.accelSensorsBuffer = new ConcurrentLinkedQueue<>();
        for (SensorSample sensorSample : sensorAllValues.accelSensorsBuffer) {
            mCurrentSensorValues.accelSensorsBuffer.add(new SensorSample(sensorSample.getX(), sensorSample.getY(), sensorSample.getZ(), sensorSample.getTimeStamp()));
        }
        mCurrentSensorValues.gyroSensorsBuffer = new ConcurrentLinkedQueue<>();
        for (SensorSample sensorSample : sensorAllValues.gyroSensorsBuffer) {
            mCurrentSensorValues.gyroSensorsBuffer.add(new SensorSample(sensorSample.getX(), sensorSample.getY(), sensorSample.getZ(), sensorSample.getTimeStamp()));
        }
        }
    }
}
