/*
 * Turns app-side events (trip start and end, GPS, battery, idling, ignition, speeding, tampering,
 * logs, monitor data and parameter replies) into V5 message objects and queues them in the comm
 * DB. Each public send method fills the shared fields from Configurator, the DI-provided Trip and
 * Persistence: unit id, a trip id built from unit id plus a timestamp, the trip sequence number
 * and the driver guid. It then hands the message to pushToDbUsingGson. On one background thread,
 * that method stamps a persisted, incrementing sequence number, serializes the message with Gson,
 * wraps it with its unit id and class name, and pushes it into the DB from V5CommFactory.
 * Real-time GPS takes a priority path that first clears older real-time messages.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer;

import com.google.gson.Gson;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEventData;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageAggregatedGps;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageBase;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageBattery;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageDriverKey;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageEndTrip;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageEndTripStats;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageGps;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageIdling;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageIgnition;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageLog;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageManeuver;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageMonitor;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessagePostedSpeed;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageReadParamReply;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageReadParamsReply;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageRealTimeGPS;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageRestAlert;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageStartTrip;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageTampering;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageVSPReply;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWriteParamReply;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5TripMode;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.AnchorGps;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.Delta;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;
import com.elrelia.mobile.asimov.utilities.annotations.DoNotStrip;
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IgnitionEvent;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance is created by V5CommFactory and reached through
 * V5CommFactory.getAppToEventAdapter().
 */
@DoNotStrip
@Instrumented
public class V5AppToEventAdapter {
    /**
     * Uses US locale so the digits and the numeric zone offset written by "ZZZZ" do not follow the
     * device locale. Formatting is synchronized, since events arrive on several threads.
     */
    private static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US) {
        // DateFormat.format(Date) routes through this three-argument overload, so every
        // serverDateFormat.format(...) call in this class passes through this lock.
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    };
    public final String TAG = "SJA";
    private final Gson gSon = new Gson();
    /**
     * One worker thread runs the queued pushes in submission order, so within this adapter the
     * read-increment-write of "msgSSN" never interleaves with another push.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Filled lazily by getTrip(); use that method rather than this field so the DI lookup happens.
     */
    private Trip trip;

    /**
     * Normal-priority push; passes no batch priority id.
     */
    private void pushToDbUsingGson(final V5MessageBase v5Message) {
        pushToDbUsingGson(v5Message, null);
    }
    /**
     * The unit id is read on the caller's thread from the already-built message, before the task
     * is queued. The message is dropped before it takes a sequence number if the unit id is 0 or
     * the app is in UI test mode.
     */
    private void pushToDbUsingGson(final V5MessageBase v5Message, Long messageIdForHigherPriorityInBatch) {
        long unitId = v5Message.getUnitId();
        if (unitId == 0) {
            Logger.log(TAG, "pushToDb: Unit id is 0. This is not allowed. Application is not logged in.", Logger.FILE_ONLY);
            return;
        }
        if (Application.IS_IN_UI_TEST_MODE.get()) {
            return; // Don't push messages in UI test mode
        }
        // Everything below runs on the worker thread; any exception is caught and only logged, so
        // a failed push loses that message without telling the caller.
        executorService.execute(() -> {
            try {
                // The sequence number is set on the message before serialization so it appears in
                // the JSON. It is saved at once, so a later failure still uses up the number.
                // Example: stored 41 gives this message 42, and 42 is written back.
                long msgSsn = Configurator.get().getLong("msgSSN");
                v5Message.setSequenceNumber(msgSsn + 1);
                Configurator.get().updateConfigurationAndSyncToDBNow("msgSSN", v5Message.getSequenceNumber());

                String json;
                if (gSon == null) {
                    json = gSon.toJson(v5Message);
                } else {
                    json = GsonInstrumentation.toJson(gSon, v5Message);
                }
                // The wrapper takes the unit id the message took when it was made.
                V5MessageWrapper v5MessageWrapper = new V5MessageWrapper(unitId, json, v5Message.getClass().getName());
                // Only real-time GPS passes a non-null id (-1). Existing real-time messages are
                // removed from the DB first, so only the newest one stays queued, and the wrapper
                // carries the id used when batches are made.
                if (messageIdForHigherPriorityInBatch != null) {
                    V5CommFactory.getCommDBObserver().removeRealTimeMessagesFromDB();
                    v5MessageWrapper.setMessageIdForHigherPriorityInBatchMaking(messageIdForHigherPriorityInBatch);
                    Logger.log(TAG, "Pushing new V5 message: " + json + " into DB with higher priority messageId: " + messageIdForHigherPriorityInBatch, Logger.FILE_ONLY);
                } else{
                    Logger.log(TAG, "Pushing new V5 message: " + json + " into DB", Logger.FILE_ONLY);
                }
                // The DB comes from the factory singleton; the push is the hand-off point after
                // which the DB side owns the wrapper.
                V5CommFactory.getCommDB().push(v5MessageWrapper);
            } catch (Exception e) {
                Logger.log(TAG, "Failed to execute call to push V5 message to Realm DB with exception: " + e.getMessage(), Logger.FILE_ONLY);
            }
        });
    }

    /**
     * Idling session counter kept in configuration, separate from "sessionNumber" read in
     * sendIdlingEvent.
     */
    private int getIdlingSessionNumber() {
        return Configurator.get().getInteger("idlingSessionNumber");
    }

    /**
     * Trip id is the unit id added to a millisecond timestamp. Example: unit 500 with timestamp
     * 2,000,000 gives 2,000,500. Most callers pass the current time; start, end and trip-mode
     * messages pass a stored timestamp.
     */
    private long getTripId(long timestamp) {
        return getUnitId() + timestamp;
    }

    /**
     * Returns 0 when no Trip instance is available; sendAggregatedGpsMessage treats 0 as "no
     * trip".
     */
    private int getTripSN() {
        Trip trip = getTrip();
        if (trip != null){
            return trip.getState().tripSN;
        }
        return 0;
    }

    /**
     * Resolved from the root injector on first use and then reused for this adapter's lifetime.
     */
    private Trip getTrip() {
        if(trip == null){
            trip = DI.getRootInjector().getInstance(Trip.class);
        }
        return trip;
    }

    /**
     * Unit id selection: a BLE user with no active trip gets "mobileDeviceInternalId". Everyone
     * else, including a BLE user mid-trip, gets "unitId". A result of 0 makes pushToDbUsingGson
     * drop the message.
     */
    private int getUnitId() { //Returning different unit id for BLE user
        //In device user case - regular flow
        // In BLE user case, if trip is not active - the unit id will be the mobile device internal id
        if(Configurator.get().getBoolean("isBleUser")) {
            if (!getTrip().isActive()) {
                return Configurator.get().getInteger("mobileDeviceInternalId");
            } else {
                return Configurator.get().getInteger("unitId");
            }
        } else {
            return Configurator.get().getInteger("unitId");
        }
    }

    /**
     * "N_A" is sent in the guid field when no driver info is stored.
     */
    private String getUserGuid() {
        if (Persistence.get().getDriverInfo() == null) {
            return "N_A";
        }
        return Persistence.get().getDriverInfo().realmGet$guid();
    }

    /**
     * Unlike the other senders, this one refuses to queue anything while the trip sequence number
     * is 0, logging through FeatureLogger instead.
     */
    public void sendAggregatedGpsMessage(AnchorGps anchor, List<Delta> deltas, int totalSent, int droppedPoints, int modulusCounter) {
        int tripSn = getTripSN();
        if (tripSn == 0) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "V5AppToEventAdapter", "tripSN return 0, aborting AggregatedGPS message", 0);
            return;
        }
        pushToDbUsingGson(new V5MessageAggregatedGps(getUserGuid(), getUnitId(), getTripId(System.currentTimeMillis()), tripSn, anchor, new Date(), totalSent, deltas, modulusCounter, droppedPoints));
    }

    public void sendBatteryLevel(String batteryLevel, int chargingState) {
        pushToDbUsingGson(new V5MessageBattery(new Date(), getUnitId(), getTripId(System.currentTimeMillis()), chargingState, batteryLevel, getTripSN()));
    }

    public void sendDriverKey(long driverKey) {
        pushToDbUsingGson(new V5MessageDriverKey(new Date(), getUnitId(), getTripId(System.currentTimeMillis()), driverKey, getTripSN(), getUserGuid()));
    }

    /**
     * Trip id comes from the state's end timestamp, and the maneuver sequence number is taken from
     * that state, not from the cached Trip.
     */
    public void sendEndTrip(Position endPosition, TripState tripState, int tripFlags, long tripDuration, EndTripReason endTripReason, double tripDistance) {
        pushToDbUsingGson(new V5MessageEndTrip(endPosition, tripDistance, tripDuration, getUserGuid(), getTripId(tripState.endTimestamp), endTripReason.getValue(), tripState, new Date(), getUnitId(), getTripSN(), tripState.maneuverSN, tripFlags));
    }

    /**
     * Sends an end trip message built from the given stored trip values instead of the current trip state.
     *
     * @param reason - The reason for ending the trip
     * @param unitId - The unit id the message is sent with
     */
    public void sendEndTripAfterAppKill(String userGuid,
                                        long endTimestamp,
                                        int tripSn,
                                        int startManeuverSn,
                                        int tripFlags,
                                        double tripDistance,
                                        long tripDuration,
                                        Position endPosition,
                                        EndTripReason reason,
                                        int unitId) {
        // Only end position and end timestamp are filled; every other TripState field keeps its
        // default. The message is dated at the end timestamp rather than now, and it uses the
        // given unitId, while the trip id still adds getUnitId() to the timestamp.
        TripState tripState = new TripState();
        tripState.endPosition = endPosition;
        tripState.endTimestamp = endTimestamp;
        pushToDbUsingGson(new V5MessageEndTrip(endPosition, tripDistance, tripDuration, userGuid, getTripId(endTimestamp), reason.getValue(), tripState, new Date(endTimestamp), unitId, tripSn, startManeuverSn, tripFlags));
    }

    /**
     * @param currentNumberOfOverSpeedEventsForTrip   - Overall number of speeding events
     * @param maxSpeed                                - Maximum speed reached during the trip
     * @param currentTripIdleTimeMillis               - Idling time for the trip
     * @param averageDrivingSpeed                     - Average speed driven during the trip (driving state only)
     * @param tripDistance                            - The distance of the passed trip
     */
    public void sendEndTripStats(int currentNumberOfOverSpeedEventsForTrip, double maxSpeed, double currentTripIdleTimeMillis, double averageDrivingSpeed, double tripDistance) {
        // All stats are passed through unchanged; the trip id uses the current time.
        pushToDbUsingGson(new V5MessageEndTripStats(new Date(), getUnitId(), getUserGuid(), tripDistance, getTripId(System.currentTimeMillis()), getTripSN(), maxSpeed, averageDrivingSpeed, currentTripIdleTimeMillis, currentNumberOfOverSpeedEventsForTrip));
    }

    /**
     * Ends a speeding episode by sending the stored speed event data with the state's severity
     * value through sendIvpsEvent.
     */
    public void sendFleetSpeedEventEnded(DrivingEventState drivingEventState) {
        sendIvpsEvent(drivingEventState.speedEvent, drivingEventState.severity.getValue());
    }

    /**
     * A speeding start is sent as a maneuver of type OVERSPEED_START, with the current time as the
     * event timestamp argument.
     */
    public void sendFleetSpeedEventStarted(int postedSpeed, int speed, int maxOverSpeed, double avgSpeed, double sumOfExceedingAboveThreshold,
                                           double overSpeedValue, double exceedingValue, double thresholdValue,
                                           Position position, double eventDuration, long eventTimestamp, double tripAccelerate) {
        sendManeuver(System.currentTimeMillis(), postedSpeed, DrivingEventType.OVERSPEED_START.getId(), speed, maxOverSpeed, avgSpeed, sumOfExceedingAboveThreshold,
                overSpeedValue, exceedingValue, thresholdValue,
                position, eventDuration, eventTimestamp, tripAccelerate);
    }

    /**
     * The trip state is embedded whole in the GPS message.
     */
    public void sendGps(TripState tripState) {
        pushToDbUsingGson(new V5MessageGps(new Date(), getUnitId(), tripState, getTripId(System.currentTimeMillis()), getTripSN()));
    }

    public void sendIdlingEvent(IdlingEvent idlingEvent) {
        // coordinates are sent scaled by 1e6
        GPSInfo gpsInfo = new GPSInfo();
        // Latitude and longitude are scaled to integer-like micro-degrees, e.g. 32.5 becomes
        // 32,500,000. Heading is copied unscaled.
        gpsInfo.heading = idlingEvent.getHeading();
        gpsInfo.latitude = idlingEvent.getLat() * 1000000d;
        gpsInfo.longitude = idlingEvent.getLong() * 1000000d;
        // The GPS time is the time of sending, formatted in server format, not a time taken from
        // the idling event.
        gpsInfo.time = serverDateFormat.format(new Date(System.currentTimeMillis()));

        final int sessionNumber = Configurator.get().getInteger("sessionNumber");

        // Carries both the idling session number and the general "sessionNumber".
        pushToDbUsingGson(new V5MessageIdling(new Date(), getUnitId(), idlingEvent.getIdlingStatus(), getIdlingSessionNumber(), sessionNumber, idlingEvent.getDuration(), gpsInfo));
    }

    public void sendIgnitionEvent(IgnitionEvent ignitionEvent) {
        // coordinates are sent scaled by 1e6
        GPSInfo gpsInfo = new GPSInfo();
        gpsInfo.heading = ignitionEvent.getHeading();
        gpsInfo.latitude = ignitionEvent.getLat() * 1000000d;
        gpsInfo.longitude = ignitionEvent.getLong() * 1000000d;
        // As in idling, the GPS time is the send time; the event's own detection time is passed
        // separately to the message.
        gpsInfo.time = serverDateFormat.format(new Date(System.currentTimeMillis()));

        final int sessionNumber = Configurator.get().getInteger("sessionNumber");

        pushToDbUsingGson(new V5MessageIgnition(new Date(), getUnitId(), ignitionEvent.getIgnitionStatus(), ignitionEvent.getSource(), sessionNumber, ignitionEvent.getDetectionTime(), gpsInfo));
    }

    public void sendIvpsEvent(SpeedEventData speedEventData, int severity) {
        // Type choice: a non-zero landmarkId marks a landmark speed event end, otherwise a plain
        // overspeed end.
        int maneuverType = (speedEventData.landmarkId != 0) ? DrivingEventType.LANDMARK_FS_EVENT_END.getId() : DrivingEventType.OVERSPEED_END.getId();
        // The pre-increment changes the shared trip state. Example: maneuverSN 7 becomes 8, and 8
        // is both stored and sent. This runs on the caller's thread before queuing.
        pushToDbUsingGson(new V5MessagePostedSpeed(new Date(), getUnitId(), getTripSN(), ++getTrip().getState().maneuverSN, maneuverType, speedEventData, severity));
    }

    public void sendLog(String logTxt) {
        pushToDbUsingGson(new V5MessageLog(new Date(), getUnitId(), logTxt, getTripSN()));
    }

    public void sendManeuver(long eventTimestamp, int postedSpeed, int maneuverType, int speed, int maxOverSpeed,
                             double avgOverSpeed, double sumOfExceedingAboveThreshold, double overSpeedValue, double exceedingValue, double thresholdValue,
                             Position position, double eventDuration, long tripDuration, double tripTotalIdleTime) {
        pushToDbUsingGson(new V5MessageManeuver(new Date(), getUnitId(), getTripSN(), getTripId(System.currentTimeMillis()), maneuverType,
                postedSpeed, speed, maxOverSpeed, avgOverSpeed, sumOfExceedingAboveThreshold, overSpeedValue, exceedingValue, thresholdValue,
                position, eventDuration, tripDuration, tripTotalIdleTime));
    }

    /**
     * A null or empty payload is replaced with a new map. A non-empty one is changed in place, and
     * any existing "ouId" or "rootOuId" entries are overwritten.
     */
    public void sendMonitorMessage(int monitorType, HashMap<String, String>  payload) {
        if (payload == null || payload.size() == 0)
        {
            payload =  new HashMap<>();
        }

        payload.put("ouId", Configurator.get().getString("ouId"));
        payload.put("rootOuId", Configurator.get().getString("rootOuId"));

        pushToDbUsingGson(new V5MessageMonitor(new Date(), getUnitId(), monitorType, getUserGuid(), getTripId(System.currentTimeMillis()), payload, getTripSN()));
    }

    public void sendReadParamReply(int messageId, String driverId, String data) {
        pushToDbUsingGson(new V5MessageReadParamReply(new Date(), getUnitId(), messageId, driverId, data));
    }

    public void sendReadParamsReply(ArrayList<String> data) {
        pushToDbUsingGson(new V5MessageReadParamsReply(new Date(), getUnitId(), data));
    }

    public void sendRealTimeGps(V5MessageRealTimeGPS realTimeGps) {
        // -1 routes the message through the priority path in pushToDbUsingGson, which removes
        // older real-time messages first.
        pushToDbUsingGson(realTimeGps, -1L); // RT GPS messages have higher priority than regular messages
    }

    public void sendRestAlert(long startTimestamp, long endTimestamp, double duration, double heading, double latitude, double longitude) {
        // coordinates are sent scaled by 1e6
        GPSInfo gpsInfo = new GPSInfo();
        gpsInfo.heading = heading;
        // Same 1e6 scaling as the idling and ignition messages; the time is the send time, not
        // startTimestamp or endTimestamp.
        gpsInfo.latitude = latitude * 1000000d;
        gpsInfo.longitude = longitude * 1000000d;
        gpsInfo.time = serverDateFormat.format(new Date(System.currentTimeMillis()));

        pushToDbUsingGson(new V5MessageRestAlert(new Date(), getUnitId(), getTripSN(), startTimestamp, endTimestamp, gpsInfo, getTripId(System.currentTimeMillis())));
    }

    public void sendStartTrip(TripState startTripState, int tripFlags) {
        // The trip id comes from the trip's start timestamp, and the maneuver sequence number
        // comes from the given start state.
        pushToDbUsingGson(new V5MessageStartTrip(new Date(), getUnitId(), getUserGuid(), 1, getTripId(startTripState.startTimestamp), getTripSN(), startTripState, startTripState.maneuverSN, tripFlags));
    }

    public void sendTripMode(long timestamp, int tripMode) {
        // The trip id uses the given timestamp rather than the current time.
        pushToDbUsingGson(new V5TripMode(new Date(), getUnitId(), getTripSN(), tripMode, getTripId(timestamp)));
    }

    public void sendTampering(int tamperingType, int tamperingStatus,
                              double firstGpsLatitude, double firstGpsLongitude, double firstGpsHeading, double firstGpsSpeed, double firstGpsHdop, long firstGpsTimestamp,
                              double secondGpsLatitude, double secondGpsLongitude, double secondGpsHeading, double secondGpsSpeed, double secondGpsHdop, long secondGpsTimestamp) {
        // Unlike idling, ignition and rest alerts, these coordinates are passed unscaled. Each GPS
        // time is formatted from its own timestamp.
        GPSInfo firstGpsInfo = new GPSInfo(firstGpsLatitude, firstGpsLongitude, serverDateFormat.format(new Date(firstGpsTimestamp)), firstGpsHeading, firstGpsSpeed, firstGpsHdop, false);
        GPSInfo lastGpsInfo = new GPSInfo(secondGpsLatitude, secondGpsLongitude, serverDateFormat.format(new Date(secondGpsTimestamp)), secondGpsHeading, secondGpsSpeed, secondGpsHdop, false);
        pushToDbUsingGson(new V5MessageTampering(new Date(), getUnitId(), getUserGuid(), getTripId(System.currentTimeMillis()), firstGpsInfo, tamperingStatus, tamperingType, new Date(secondGpsTimestamp), lastGpsInfo, new Date(firstGpsTimestamp), getTripSN()));
    }

    /**
     * A prebuilt message is queued as-is, so its unit id, which pushToDbUsingGson checks for 0,
     * comes from the caller.
     */
    public void sendTampering(V5MessageTampering message) {
        pushToDbUsingGson(message);
    }

    /**
     * Parameter and VSP replies carry no trip id, trip sequence number or driver guid, only the
     * unit id and the request's message id.
     */
    public void sendVspReply(int messageId, int vspValue) {
        pushToDbUsingGson(new V5MessageVSPReply(new Date(), getUnitId(), messageId, vspValue));
    }

    public void sendWriteParamReply(int messageId, int status, int setValue) {
        pushToDbUsingGson(new V5MessageWriteParamReply(new Date(), getUnitId(), messageId, status, setValue));
    }
}
