/*
 * Collects device and trip state and sends it as monitoring messages through the app-to-event
 * adapter, each tagged with a MonitorType server value. Callers push condition flags through the
 * trigger methods, which remember the last values and return true only when a value changes into a
 * failing state. Snapshot methods fill three small-state maps, and sendTripFailMessage merges
 * those maps with the remembered flags into one "trip not started" report. General events are
 * built off the caller's thread from the DataLogger status line. Trip start, trip end and data
 * consumption share timestamps and a byte counter, so they are meant to run in that order.
 */
package com.elrelia.mobile.asimov.analytics;

import android.text.TextUtils;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheManager;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedDB;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.MonitoringGeneralEventEntity;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Single shared instance, obtained through getInstance; it registers with Dal for ready-to-drive
 * updates between onStart and onStop.
 */
public class MonitorMessageManager implements DalUpdatableInterface {
    public static final String GPS_DISABLED = "GPS is disabled";
    public static final String ONLY_MANUAL_START_TRIP = "User is set to requireAlwaysLocationPermission false, only manual trip will work";
    public static final String BT_OFF = "Bluetooth is off";
    public static final String BT_PERMISSION_DENIED = "Bluetooth permission is denied";
    public static final String NO_LOCATION_PERMISSION = "User did not grant permission to use device Location service";
    public static final String CRITICAL_BAT = "Battery is less than 11%";
    public static final String NOT_CONNECTED_TO_CHARGER_CRITICAL_BAT = "Device is not connected to charger and battery is lower than 11%";
    public static final String NOT_INSIDE_VEHICLE = "Device is reporting that it is NOT inside a vehicle";
    public static final String NO_MOVEMENT = "Application did not detect movement for at least 1 seconds. This is required to determine vehicle is moving";
    public static final String NO_MOVEMENT2 = "Vehicle is not moving and is stationary";
    public static final String NO_GPS_SIGNAL = "GPS Signal accuracy is not good enough and reported vehicle movement is considered as stationary";
    public static final String NO_VALID_BEACONS_IN_AREA = "Device is reporting there are no valid beacons in the area";
    public static final String OFF_DUTY = "Duty state is set to OFF DUTY";
    public static final String NOT_IN_WHITE_LIST = "Application is NOT white listed in device settings and is being battery - optimized";
    public static final String NOT_ASSOCIATED_TO_VEHICLE = "Application is not associated to a vehicle. User configuration error!";
    public static final String LOCATION_MOD_NOT_HIGH = "Location Mode is not set to HIGH. BG trips might not start appropriately";
    public static final String PASSENGER_TRIP_IN_BEACON_USER = "Passenger mode not supported in Beacon mode";

    /**
     * The number in brackets, not the declaration order, is what goes to the server as the message
     * type.
     */
    public enum MonitorType {
        TripStart(0),
        NoTripStarting(1),
        TripEnd(2),
        InTripPerformance(3),
        SafetyEvent(4),
        DataConsumption(5),
        GeneralEvent(8),
        UserConfigurationChanged(9);

        /**
         * Passed as the first argument of sendMonitorMessage by every send method below.
         */
        public final int serverValue;

        MonitorType(int val) {
            this.serverValue = val;
        }
    }

    /**
     * Filled by the root injector in the constructor; increaseDataConsumptionCounter reads it.
     */
    @Inject
    private Trip trip;

    /**
     * A null here means no value has been seen yet, so the next matching trigger call always
     * counts as a change.
     */
    private Boolean notInVehicleForLog = null;
    private Boolean isAssociatedToVehicleForLog = null;
    private Boolean isInMotionForLog = null;
    /**
     * These start at false rather than null, so the first triggerTripPreConditionsState call with
     * all-false inputs counts as no change for them.
     */
    private Boolean isGpsProviderEnabledLog = false;
    private Boolean isDeviceBluetoothEnabledLog = false;
    private boolean isInPassengerModeLog;
    private Boolean isInCriticalBatteryLog = false;
    private Boolean isChargingLog = false;
    private Boolean isDemoUSerLog = false;
    /**
     * Left null until the first precondition check; sendTripFailMessage reads null as false
     * through Boolean.TRUE.equals.
     */
    private Boolean isIgnoringBatteryOptimisationLog;
    private Boolean isGpsAccuracyModeHighLog;

    /**
     * Summed only while the injected trip is active, and cleared by sendTripStart.
     */
    private int dataConsumptionForThisTrip;

    /**
     * Each of these three maps holds flag values as text plus at most one "Description" entry,
     * merged into the not-started report.
     */
    private final HashMap<String, String> detectedVehicleSmallStates = new HashMap<>();
    private final HashMap<String, String> associatedVehicleSmallStates = new HashMap<>();
    private final HashMap<String, String> isInMotionSmallStates = new HashMap<>();
    /**
     * A single worker runs the general-event jobs one at a time, in the order they were submitted.
     */
    private final ExecutorService executorService=Executors.newSingleThreadExecutor();

    public void sendGeneralEvent(String type) {
        sendGeneralEvent(type, "", null);
    }

    /**
     * Private so that only the lazy holder creates the instance; member injection here sets the
     * trip field before first use.
     */
    private MonitorMessageManager() {
        DI.getRootInjector().injectMembers(this);
    }

    public void sendGeneralEvent(String type, String additionalData) {
        sendGeneralEvent(type, additionalData, null);
    }

    /**
     * A non-null isForeground replaces the foreground value parsed from the status line; null
     * keeps the parsed one.
     */
    public void sendGeneralEvent(String type, String additionalData, Boolean isForeground) {
        executorService.execute(() -> {
            List<String> splittedStatus = new ArrayList<>();
            try {
                // With no driver info yet, the event is dropped without any report.
                if (Dal.getInstance().getDriverInfo() == null) return;

                // The status is a comma-separated list of "label:value" tokens; the first token is
                // skipped and only the values are kept.
                String fullStatus = DataLogger.getInstance().getStatus();
                String[] values = fullStatus.split(",");

                List<String> fullList = new ArrayList<>();
                Collections.addAll(fullList, values);
                fullList.remove(0);

                // For a status of "hdr,Time: 5,Id: 7" the list becomes ["5", "7"]. A value of only
                // spaces is stored as a single space so that the positions stay fixed.
                for (String token : fullList) {
                    // Only the text between the first and second colon is kept. A token ending in
                    // a colon splits into one element, so this index throws and the whole event
                    // goes to the catch below.
                    String value = token.split(":")[1];
                    if (TextUtils.isEmpty(value.trim())) {
                        splittedStatus.add(" ");
                    } else {
                        splittedStatus.add(value.trim());
                    }
                }
                // The fixed positions 0 to 35 map parsed values to fields; a status with fewer
                // values throws here and lands in the catch.
                String timeStamp = splittedStatus.get(0);
                String driverID = splittedStatus.get(1);
                String latitude = splittedStatus.get(2);
                String longitude = splittedStatus.get(3);
                String hdop = splittedStatus.get(4);
                String vdop = splittedStatus.get(5);
                String latitude2 = splittedStatus.get(6);
                String longitude2 = splittedStatus.get(7);
                String speed = splittedStatus.get(8);
                String accuracyInMet = splittedStatus.get(9);
                String accuracyInSec = splittedStatus.get(10);
                String heading = splittedStatus.get(11);
                String headingAcc = splittedStatus.get(12);
                String trust = splittedStatus.get(13);
                String XAcceleration = splittedStatus.get(14);
                String YAcceleration = splittedStatus.get(15);
                String isForegound = isForeground != null ? (isForeground ? "on" : "off") : splittedStatus.get(16);
                String ZAcceleration = splittedStatus.get(17);
                String detectedDistance = splittedStatus.get(18);
                String isCriticalBattary = splittedStatus.get(19);
                String isDeviceScreenOn = splittedStatus.get(20);
                String activityRecognition = splittedStatus.get(21);
                String curTripState = splittedStatus.get(22);
                String curCfgLvl = splittedStatus.get(23);
                String cfgTripF = splittedStatus.get(24);
                String criticalEvent = splittedStatus.get(25);
                String criticalEventHp = splittedStatus.get(26);
                String beaconStatus = splittedStatus.get(27);
                String gpuRequest = splittedStatus.get(28);
                String vehicleIdentifier = splittedStatus.get(29);
                String licenseIdentifier = splittedStatus.get(30);
                String cfgUserManualTrip = splittedStatus.get(31);
                String cfgUserTripDetectMode = splittedStatus.get(32);
                String isTripInfoAvailable = splittedStatus.get(33);
                String timeFromLastGps = splittedStatus.get(34);
                String indexOfMessage = splittedStatus.get(35);

                // Permission fields default to "not granted" and are upgraded by the checks below;
                // the always-location value is the constant "granted(auto)" in every case.
                String isLocationPermissionGranted = "not granted";
                String isLocationAlwaysPermissionGranted = "granted(auto)";
                String isActivityRecognitionGranted = "not granted";

                if (PermissionsManager.INSTANCE.isLocationPermissionGranted())
                    isLocationPermissionGranted = "granted";
                if (PermissionsManager.INSTANCE.isActivityRecognitionPermissionGranted())
                    isActivityRecognitionGranted = "granted";

                String batteryPercentage = String.valueOf(GRPowerManager.INSTANCE.getBatteryLevel());

                String isBluetoothScanGranted = "not granted";
                if (PermissionsManager.INSTANCE.isBluetoothScanPermissionGranted())
                    isBluetoothScanGranted = "granted";

                // The argument order must match the MonitoringGeneralEventEntity constructor
                // exactly, since every field is a plain String.
                MonitoringGeneralEventEntity data = new MonitoringGeneralEventEntity(timeStamp,
                        driverID, latitude, longitude, hdop, vdop, latitude2, longitude2, speed,
                        accuracyInMet, accuracyInSec, heading, headingAcc, trust, XAcceleration,
                        YAcceleration, isForegound, ZAcceleration, detectedDistance, isCriticalBattary,
                        isDeviceScreenOn, activityRecognition, curTripState, curCfgLvl, cfgTripF,
                        criticalEvent, criticalEventHp, beaconStatus, gpuRequest, vehicleIdentifier,
                        licenseIdentifier, cfgUserManualTrip, cfgUserTripDetectMode, isTripInfoAvailable,
                        timeFromLastGps, indexOfMessage, type, isLocationPermissionGranted,
                        isLocationAlwaysPermissionGranted, isActivityRecognitionGranted,
                        batteryPercentage, isBluetoothScanGranted, additionalData);

                // The caller's type string and extra data travel inside the map; the message type
                // itself is always GeneralEvent.
                V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.GeneralEvent.serverValue, data.getDataMap());
            } catch (Exception ex) {
                // Any failure in parsing or sending is reported instead of thrown, along with the
                // values parsed so far, so the worker thread keeps running.
                CrashReporter.reportCrash(ex);
                CrashReporter.enhanceCrashWithLog("sendGeneralEvent: " + splittedStatus);
            }
        });
    }

    public static MonitorMessageManager getInstance() {
        return MonitorMessageManagerLazyHolder.getInstance();
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates the instance exactly once.
     */
    private static class MonitorMessageManagerLazyHolder {
        private static final MonitorMessageManager INSTANCE = new MonitorMessageManager();

        static MonitorMessageManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Clears the vehicle, association and motion memories to null and the first five precondition
     * flags to false. Battery optimisation, accuracy mode and passenger mode keep their last
     * values.
     */
    private void resetMonitorFlags() {
        notInVehicleForLog = null;
        isAssociatedToVehicleForLog = null;
        isInMotionForLog = null;

        isGpsProviderEnabledLog = false;
        isDeviceBluetoothEnabledLog = false;
        isInCriticalBatteryLog = false;
        isChargingLog = false;
        isDemoUSerLog = false;
    }

    /**
     * Set by sendTripStart and sendTripEnd; sendDataConsumption uses their difference.
     */
    private long tripStartTS;
    private long tripEndTS;
    /**
     * These hold the time and text of the last not-started report actually sent, and they drive
     * the 2000 ms duplicate filter.
     */
    private long lastNoTripStartMonitoringMessageTimeStamp = 0;
    private String lastNoTripStartMonitoringMessageDescription = "";
    private long lastNoTripThrottlePeriod = 2000;

    /**
     * Builds the not-started report: each flag goes into the map as "true" or "false", and each
     * failing condition adds a fixed reason followed by " | " to the description.
     */
    private void sendNoTripStartedReasonBasicRequirements(boolean isGpsEnabled,
                                                          boolean isBluetoothEnabled,
                                                          boolean isInCriticalBattary,
                                                          boolean isCharging,
                                                          boolean isDemoUser,
                                                          boolean isIgnoringBatteryOptimisation,
                                                          boolean isGpsAccuracyModeHigh,
                                                          boolean isInPassengerMode) {

        HashMap<String, String> data = new HashMap<>();
        data.put("IsGpsEnabled", String.valueOf(isGpsEnabled));
        data.put("IsInCriticalBattery", String.valueOf(isInCriticalBattary));
        data.put("IsCharging", String.valueOf(isCharging));
        data.put("IsBTEnabled", String.valueOf(isBluetoothEnabled));
        data.put("IsDemoUser", String.valueOf(isDemoUser));
        data.put("IsIgnoringBatteryOptimisation", String.valueOf(isIgnoringBatteryOptimisation));
        data.put("IsGpsAccuracyModeHigh", String.valueOf(isGpsAccuracyModeHigh));
        data.put("isInPassengerMode", String.valueOf(isInPassengerMode));

        StringBuilder description = new StringBuilder();

        if (!isGpsEnabled) {
            description.append(GPS_DISABLED).append(" | ");
        }
        // Critical battery gives one of two reasons, depending on whether the device is charging;
        // neither is added when the battery is not critical.
        if (isInCriticalBattary) {
            if (!isCharging) {
                description.append(NOT_CONNECTED_TO_CHARGER_CRITICAL_BAT).append(" | ");
            } else {
                description.append(CRITICAL_BAT).append(" | ");
            }
        }
        if (!isIgnoringBatteryOptimisation) {
            description.append(NOT_IN_WHITE_LIST).append(" | ");
        }

        if (!isGpsAccuracyModeHigh) {
            description.append(LOCATION_MOD_NOT_HIGH).append(" | ");
        }

        // Passenger, Bluetooth-off and scan-permission reasons apply only to non-demo users. The
        // scan permission is read live rather than from a stored flag.
        if (!isDemoUser && isInPassengerMode) {
            description.append(PASSENGER_TRIP_IN_BEACON_USER).append(" | ");
        }

        if (!isDemoUser && !isBluetoothEnabled) {
            description.append(BT_OFF).append(" | ");
        }

        if (!isDemoUser && !PermissionsManager.INSTANCE.isBluetoothScanPermissionGranted()) {
            description.append(BT_PERMISSION_DENIED).append(" | ");
        }

        // Merge order is detected vehicle, motion, then association. A small-state description is
        // appended only if the text built so far does not already contain it, and every other
        // entry is copied into the data map.
        for (Map.Entry<String, String> set : detectedVehicleSmallStates.entrySet()) {
            if (set.getKey().equals("Description")) {
                if (!description.toString().contains(set.getValue()))
                    description.append(set.getValue());
            } else
                data.put(set.getKey(), set.getValue());
        }
        for (Map.Entry<String, String> set : isInMotionSmallStates.entrySet()) {
            if (set.getKey().equals("Description")) {
                if (!description.toString().contains(set.getValue()))
                    description.append(set.getValue());
            } else
                data.put(set.getKey(), set.getValue());
        }
        for (Map.Entry<String, String> set : associatedVehicleSmallStates.entrySet()) {
            if (set.getKey().equals("Description")) {
                if (!description.toString().contains(set.getValue()))
                    description.append(set.getValue());
            } else
                data.put(set.getKey(), set.getValue());
        }
        // The map's "Description" holds the combined text, which is also the key for duplicate
        // filtering.
        data.put("Description", description.toString());
        sendTripNotStartedAdvanced(data, description.toString(), isGpsEnabled);
    }

    /**
     * Drops a report whose description equals the last sent one within lastNoTripThrottlePeriod.
     * For example, with a report sent at 10,000 ms, an identical one at 11,500 ms is skipped, a
     * different one is sent, and an identical one at 12,100 ms is sent.
     */
    private void sendTripNotStartedAdvanced(HashMap<String, String> data, String description, boolean isGpsEnabled) {
        if ((System.currentTimeMillis() - lastNoTripStartMonitoringMessageTimeStamp) <= lastNoTripThrottlePeriod) {
            if (description.equals(lastNoTripStartMonitoringMessageDescription)) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "MonitorMessageManager", "Skip identical monitoring message: " + description, 0);
                return;
            }
        }
        // The timestamp moves only when a report is actually sent, so a run of skipped duplicates
        // cannot extend the window.
        lastNoTripStartMonitoringMessageTimeStamp = System.currentTimeMillis();
        lastNoTripStartMonitoringMessageDescription = description;

        // Each sent report goes out twice: as a NoTripStarting message with the full map, and as a
        // general event that carries only the description.
        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.NoTripStarting.serverValue, data);
        sendGeneralEvent("TripStartedFailed", description, null);
    }

    /**
     * Replaces the detected-vehicle map with a fresh snapshot. triggerNotInVehicle may later
     * overwrite its Description.
     */
    private void setDetectedVehicleSnapshot(boolean isInVehicleActivityMonitor, int detectedBeaconsCount, boolean isBluetoothAssociationEnabled) {
        detectedVehicleSmallStates.clear();

        detectedVehicleSmallStates.put("isInVehicleActivityMonitor", String.valueOf(isInVehicleActivityMonitor));
        detectedVehicleSmallStates.put("detectedBeaconsCount", String.valueOf(detectedBeaconsCount));
        detectedVehicleSmallStates.put("isBluetoothAssociationEnabled", String.valueOf(isBluetoothAssociationEnabled));

        StringBuilder description = new StringBuilder();

        if (!isInVehicleActivityMonitor) {
            description.append(NOT_INSIDE_VEHICLE).append(" | ");
        }

        // The beacon reason depends on the demo flag stored by the last
        // triggerTripPreConditionsState call, not on a value passed in here.
        if (!isDemoUSerLog && detectedBeaconsCount == 0) {
            description.append(NO_VALID_BEACONS_IN_AREA).append(" | ");
        }

        detectedVehicleSmallStates.put("Description", description.toString());
    }


    /**
     * Returns true only when the value changes and is false; it then adds the flag and reason to
     * the association map. An unchanged value or a change to true adds nothing.
     */
    private boolean triggerIsAssociatedToVehicle(boolean isAssociated) {
        // The stored Boolean is unboxed for the comparison, and the null check above keeps that
        // from running on null.
        if (isAssociatedToVehicleForLog == null || isAssociatedToVehicleForLog != isAssociated) {
            isAssociatedToVehicleForLog = isAssociated;

            if (!isAssociated) {
                associatedVehicleSmallStates.put("IsVehicleAssociated", String.valueOf(false));
                associatedVehicleSmallStates.put("Description", NOT_ASSOCIATED_TO_VEHICLE);
                return true;
            }
        }
        return false;
    }

    /**
     * When the passed flag changes and is true, IsInVehicle "false" and the not-inside reason
     * replace the map's Description, and the method returns true. Otherwise only the stored value
     * is updated.
     */
    private boolean triggerNotInVehicle(boolean isInVehicle) {
        if (notInVehicleForLog == null || notInVehicleForLog != isInVehicle) {
            notInVehicleForLog = isInVehicle;

            if (isInVehicle) {
                StringBuilder description = new StringBuilder();

                detectedVehicleSmallStates.put("IsInVehicle", String.valueOf(false));
                description.append(NOT_INSIDE_VEHICLE).append(" | ");

                detectedVehicleSmallStates.put("Description", description.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * The counter ignores data used while no trip is active.
     */
    public void increaseDataConsumptionCounter(int increase) {
        if (trip.isActive()) dataConsumptionForThisTrip += increase;
    }

    /**
     * After this, each EnterReadyToDriveState update clears the monitor flags through update.
     */
    public void onStart() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.EnterReadyToDriveState, this);
    }

    public void onStop() {
        Dal.getInstance().unregister(this);
    }

    /**
     * Forces the next triggerIsNotInMotion call to count as a change.
     */
    public void resetIsInMotionState() {
        isInMotionForLog = null;
    }

    public void resetNotInVehicleState() {
        notInVehicleForLog = null;
    }

    /**
     * Dal delivers update on a worker thread, so the flag reset in update does not run on the
     * caller of the trigger methods.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        if (type == DalDataTypeEnum.EnterReadyToDriveState) {
            resetMonitorFlags();
        }
    }

    /**
     * Reports data used per minute of the last trip; it reads the timestamps set by sendTripStart
     * and sendTripEnd, so it belongs after both.
     */
    public void sendDataConsumption() {
        // Milliseconds become whole minutes by integer division. For example, 150,000 ms gives 150
        // s and then 2 minutes, and anything under 60 s gives 0.
        long duration = TimeUnit.MILLISECONDS.toSeconds(tripEndTS - tripStartTS) / 60;
        long dataPerMinuteInKB;
        if (duration > 0) {
            // The counter is divided by 1024 for KB and then by the minutes. For example,
            // 3,000,000 becomes 2929 and then 1464 over 2 minutes; a zero duration reports 0
            // instead of dividing.
            dataPerMinuteInKB = (dataConsumptionForThisTrip / 1024) / duration;
        } else {
            dataPerMinuteInKB = 0;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("DataConsumptionPerMinuteInKB", String.format(Locale.ENGLISH, "%d", dataPerMinuteInKB));
        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.DataConsumption.serverValue, map);
    }

    /**
     * The report of the app's own force processing, which has no cradle calibration counters.
     */
    public void sendInTripPerformanceA(String percentageOOP, String percentageNoGPS, String percentageCalibration,
                                       String percentageSamplingRateAccuracy, String percentageAccRateAccuracy,
                                       String percentageGFPTripRunningTime) {
        sendInTripPerformanceA(percentageOOP, percentageNoGPS, percentageCalibration, percentageSamplingRateAccuracy,
                percentageAccRateAccuracy, percentageGFPTripRunningTime, null, null);
    }

    /**
     * Sends the in-trip performance percentages together with the posted-speed database file size,
     * then resets the posted-speed cache statistics.
     */
    public void sendInTripPerformanceA(String percentageOOP,
                                       String percentageNoGPS,
                                       String percentageCalibration,
                                       String percentageSamplingRateAccuracy,
                                       String percentageAccRateAccuracy,
                                       String percentageGFPTripRunningTime,
                                       String cradleGravityCalibrationCounter,
                                       String cradleBearingCalibrationCounter) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PercentageOOPAccelerometer", percentageOOP);
        map.put("PercentageNoGpsReception", percentageNoGPS);
        map.put("PercentageCalibration", percentageCalibration);
        map.put("PercentageSamplingRateAccuracy", percentageSamplingRateAccuracy);
        map.put("PercentageAccelerometerRateAccuracy", percentageAccRateAccuracy);
        // String.valueOf turns a null here into the text "null", while the other percentages are
        // stored as given, including null.
        map.put("PercentageGFPTripRunningTime", String.valueOf(percentageGFPTripRunningTime));
        map.put("cradleGravityCalibrationCounter", cradleGravityCalibrationCounter);
        map.put("cradleBearingCalibrationCounter", cradleBearingCalibrationCounter);

        try {
            // Try-with-resources closes the Realm after its path is read. If opening it or reading
            // its size fails, the size key is left out and the message is still sent.
            try (Realm postedSpeedDB = PostedSpeedDB.getRealm()) {
                // The file length in bytes is divided by 1024 for KB. A result outside the int
                // range makes parseInt throw into the catch below.
                map.put("PostedSpeedDBSizeInKB", String.valueOf(Integer.parseInt(String.valueOf(new File(postedSpeedDB.getPath()).length() / 1024))));
            }
        } catch (Exception e) {
            Logger.log("RealmUtils", "Failed to obtain realm size with exception: " + e.getMessage(), 0x320);
        }

        // Statistics are reset before sending, whether or not the size lookup succeeded.
        PostedSpeedCacheManager.resetStatistics();
        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.InTripPerformance.serverValue, map);
    }

    /**
     * Sends the five safety-event counts as decimal strings under fixed keys.
     */
    public void sendSafetyEvent(int speeding,
                                int acceleration,
                                int cornering,
                                int braking,
                                int laneHandling) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SpeedingEvent", String.valueOf(speeding));
        map.put("AccelerationEvent", String.valueOf(acceleration));
        map.put("CorneringEvent", String.valueOf(cornering));
        map.put("BrakingEvent", String.valueOf(braking));
        map.put("LaneHandlingEvent", String.valueOf(laneHandling));

        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.SafetyEvent.serverValue, map);
    }

    /**
     * Records the end time used by sendDataConsumption, then sends the reason by its enum name.
     */
    public void sendTripEnd(EndTripReason reason) {
        tripEndTS = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("EndTripReason", reason.name());
        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.TripEnd.serverValue, map);
    }

    /**
     * Builds the not-started report from the flags stored by the last precondition check, together
     * with the current small-state maps.
     */
    public void sendTripFailMessage() {
        sendNoTripStartedReasonBasicRequirements(isGpsProviderEnabledLog, isDeviceBluetoothEnabledLog, isInCriticalBatteryLog, isChargingLog, isDemoUSerLog, Boolean.TRUE.equals(isIgnoringBatteryOptimisationLog), Boolean.TRUE.equals(isGpsAccuracyModeHighLog), isInPassengerModeLog);
    }

    /**
     * Marks the start of a trip: it stores the time, clears the data counter and sends an empty
     * TripStart message.
     */
    public void sendTripStart() {
        tripStartTS = System.currentTimeMillis();
        dataConsumptionForThisTrip = 0;
        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.TripStart.serverValue, new HashMap<>());
    }

    /**
     * The caller's map is passed straight through as the message payload.
     */
    public void sendUserConfigurationChanged(HashMap<String, String> map) {
        V5CommFactory.getAppToEventAdapter().sendMonitorMessage(MonitorType.UserConfigurationChanged.serverValue, map);
    }

    /**
     * Clearing first means any earlier association Description is dropped until
     * triggerIsAssociatedToVehicle adds it again.
     */
    public void setAssociatedVehicleForBeaconsSnapshot(int beaconsValidCount) {
        associatedVehicleSmallStates.clear();
        associatedVehicleSmallStates.put("DetectedVehiclesByDetectedBeacons", String.valueOf(beaconsValidCount));
    }

    /**
     * Replaces the motion map with the three flags plus a reason for each flag that is false;
     * triggerIsNotInMotion may later overwrite the Description.
     */
    public void setIsInMotionSnapshot(boolean isInMotionFor3Second, boolean isMovementValidForSpeeding, boolean inVehicleActivityMonitor) {
        isInMotionSmallStates.clear();

        isInMotionSmallStates.put("isInMotionFor3Seconds", String.valueOf(isInMotionFor3Second));
        isInMotionSmallStates.put("isMotionValid", String.valueOf(isMovementValidForSpeeding));
        isInMotionSmallStates.put("inVehicleActivityMonitor", String.valueOf(inVehicleActivityMonitor));

        StringBuilder description = new StringBuilder();

        if (!isInMotionFor3Second) {
            description.append(NO_MOVEMENT).append(" | ");
        }
        if (!isMovementValidForSpeeding) {
            description.append(NO_GPS_SIGNAL).append(" | ");
        }
        if (!inVehicleActivityMonitor) {
            description.append(NOT_INSIDE_VEHICLE).append(" | ");
        }

        isInMotionSmallStates.put("Description", description.toString());
    }

    /**
     * The snapshot clears the association map before the trigger may add its reason, so this order
     * keeps the reason from being wiped.
     */
    public boolean triggerAssociatedVehicleFromSdk(boolean isAssociatedToVehicle, int detectedValidAssociated) {
        setAssociatedVehicleForBeaconsSnapshot(detectedValidAssociated);
        return triggerIsAssociatedToVehicle(isAssociatedToVehicle);
    }

    /**
     * Returns true only when the requirement result changes to not passed; it then replaces the
     * motion Description with the stationary reason.
     */
    public boolean triggerIsNotInMotion(boolean isMotionRequirementPassed) {
        if (isInMotionForLog == null || isInMotionForLog != isMotionRequirementPassed) {
            isInMotionForLog = isMotionRequirementPassed;

            if (!isMotionRequirementPassed) {
                StringBuilder description = new StringBuilder();

                isInMotionSmallStates.put("IsInMotion", String.valueOf(false));
                description.append(NO_MOVEMENT2).append(" | ");

                isInMotionSmallStates.put("Description", description.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * The detected-vehicle snapshot is taken first so that a firing trigger's Description replaces
     * it and is not cleared by it.
     */
    public boolean triggerNotInVehicleFromSDK(boolean notInVehicle, boolean isInVehicleActivityMonitor, int detectedBeaconsCount, boolean isBluetoothAssociationEnabled) {
        setDetectedVehicleSnapshot(isInVehicleActivityMonitor, detectedBeaconsCount, isBluetoothAssociationEnabled);
        return triggerNotInVehicle(notInVehicle);
    }

    /**
     * Returns true only when at least one input differs from the stored value and the new
     * combination fails a start requirement. Identical repeated calls return false, so a failure
     * is signalled once per change.
     */
    public boolean triggerTripPreConditionsState(boolean isGpsEnabled,
                                                 boolean isBluetoothEnabled,
                                                 boolean isInCriticalBattary,
                                                 boolean isCharging,
                                                 boolean isDemoUser,
                                                 boolean isIgnoringBatteryOptimisation,
                                                 boolean isGpsAccuracyModeHigh,
                                                 boolean isInPassengerMode) {
        // The boxed fields are unboxed against the primitives here. Battery optimisation and
        // accuracy mode use equals because they may still be null, so the first call always counts
        // as a change for them.
        if ((isGpsProviderEnabledLog != isGpsEnabled) ||
                (isDeviceBluetoothEnabledLog != isBluetoothEnabled) ||
                (isInCriticalBatteryLog != isInCriticalBattary) ||
                (isChargingLog != isCharging) ||
                (isDemoUSerLog != isDemoUser) ||
                !Boolean.valueOf(isIgnoringBatteryOptimisation).equals(isIgnoringBatteryOptimisationLog) ||
                !Boolean.valueOf(isGpsAccuracyModeHigh).equals(isGpsAccuracyModeHighLog) ||
                (this.isInPassengerModeLog != isInPassengerMode)
        ) {
            isGpsProviderEnabledLog = isGpsEnabled;
            isDeviceBluetoothEnabledLog = isBluetoothEnabled;
            isInCriticalBatteryLog = isInCriticalBattary;
            isChargingLog = isCharging;
            isDemoUSerLog = isDemoUser;
            isIgnoringBatteryOptimisationLog = isIgnoringBatteryOptimisation;
            isGpsAccuracyModeHighLog = isGpsAccuracyModeHigh;
            this.isInPassengerModeLog = isInPassengerMode;


            // The requirements are GPS and Bluetooth on, battery not critical unless charging,
            // passenger mode only for demo users, and battery optimisation ignored with high
            // accuracy mode. For example, GPS on, Bluetooth on, critical and not charging fails,
            // so the method returns true.
            if (!(isGpsProviderEnabledLog && isDeviceBluetoothEnabledLog &&
                    (!isInCriticalBatteryLog || isChargingLog) &&
                    (isDemoUSerLog || !this.isInPassengerModeLog) &&
                    isIgnoringBatteryOptimisationLog && isGpsAccuracyModeHighLog)) {

                return true;
            }
        }
        return false;
    }
}
