/*
 * Records what is needed to report an app kill and sends the deferred messages on a later run.
 * Each save method writes a JSON snapshot to a private SharedPreferences file and then raises a
 * Configurator flag. Each matching send method checks that flag, reads and parses the snapshot,
 * sends, and then resets the flag and clears the file. There are two such pairs: a location
 * snapshot sent as a tampering event, and driving-event counters sent as trip-end, safety and
 * data-consumption monitor messages. The trip-end message itself is delegated to Trip. All public
 * operations are synchronized on the single lazily created instance.
 */
package com.elrelia.mobile.asimov;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.analytics.EventsAnalyticsHelper;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5AppToEventAdapter;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class U2HMessagesRecoveryHandler {
    /**
     * Preferences file and key that hold the monitor-counter snapshot. They are public, so other
     * code can reach the same storage.
     */
    public static final String MONITOR_MESSAGE_DURING_TRIP_DATA_SP_FILE_NAME = "MONITOR_MESSAGE_DURING_TRIP_DATA_SP_FILE_NAME";
    public static final String MONITOR_MESSAGE_DURING_TRIP_DATA_SP_KEY = "MONITOR_MESSAGE_DURING_TRIP_DATA_SP_KEY";

    private static U2HMessagesRecoveryHandler instance;

    @Inject private LocationProcessor locationProcessor;
    @Inject private Trip trip;
    private Gson gson = new Gson();

    /**
     * Injection fills locationProcessor and trip, which are otherwise null.
     */
    private U2HMessagesRecoveryHandler() {
        DI.getRootInjector().injectMembers(this);;
    }

    public static U2HMessagesRecoveryHandler getInstance() {
        if (instance == null) {
            instance = new U2HMessagesRecoveryHandler();
        }

        return instance;
    }

    /**
     * The snapshot is written with commit, which is synchronous, before the flag is raised, so the
     * data is stored by the time the flag is set. The distance comes from the static
     * Trip.tripDistancePatch, not from locationProcessor.
     */
    public synchronized void saveAppKillMobileTamperingMessageData() {
        Logger.log("U2HMessagesRecoveryHandler", "B1 About to save App killed from RECENT tampering message", Logger.DEBUG);
        double startLat = locationProcessor.getLatitude();
        double startLang = locationProcessor.getLongitude();
        double startSpeed = locationProcessor.getLastSpeed();
        double startHeading = locationProcessor.getBearing();
        long timeStamp = System.currentTimeMillis();
        //Use the patched trip distance value.
        double startDistance = Trip.tripDistancePatch;

        // The constructor takes timeStamp before startDistance, unlike the field order, so the
        // argument order matters here.
        KillCommandData killCommandData = new KillCommandData(startLat, startLang, startSpeed, startHeading, timeStamp, startDistance);
        String jsonIn = GsonInstrumentation.toJson(gson, killCommandData);
        SharedPreferences spInner = Application.getContextFromApplicationClass().getSharedPreferences("KILL_APP_DATA_FILE_NAME", Context.MODE_PRIVATE);
        spInner.edit().putString("APP_KILL_DATA_SP", jsonIn).commit();
        Configurator.get().updateConfigurationAndSyncToDB("shouldSendAppKillTamperingMessage", true);
        Logger.log("U2HMessagesRecoveryHandler", "B1 Saved App killed from RECENT tampering message", Logger.DEBUG);
    }

    /**
     * Counters are read from EventsAnalyticsHelper at call time. The key names written here must
     * match the ones read in sendKillAppMonitorMessageDuringTripIfNeeded.
     */
    public synchronized void saveAppKillMonitorMessageDuringTrip() {
        Logger.log("U2HMessagesRecoveryHandler", "E1 About to save Monitor Message data during trip", Logger.DEBUG);
        int overspeedEvents = EventsAnalyticsHelper.INSTANCE.getOverSpeedEvents();
        int accelerationEvents = EventsAnalyticsHelper.INSTANCE.getAccelerationEvents();
        int turningEvents = EventsAnalyticsHelper.INSTANCE.getTurningEvents();
        int brakingEvents = EventsAnalyticsHelper.INSTANCE.getBrakingEvents();
        int laneChangeEvents = EventsAnalyticsHelper.INSTANCE.getLaneChangeEvents();

        MonitorMessageData monitorMessageData = new MonitorMessageData(overspeedEvents, accelerationEvents, turningEvents, brakingEvents, laneChangeEvents);
        String jsonIn = GsonInstrumentation.toJson(gson, monitorMessageData);
        SharedPreferences spInner = Application.getContextFromApplicationClass().getSharedPreferences(MONITOR_MESSAGE_DURING_TRIP_DATA_SP_FILE_NAME, Context.MODE_PRIVATE);
        spInner.edit().putString(MONITOR_MESSAGE_DURING_TRIP_DATA_SP_KEY, jsonIn).commit();
        Configurator.get().updateConfigurationAndSyncToDB("shouldSendAppKillDuringTripMonitorMessages", true);
        Logger.log("U2HMessagesRecoveryHandler", "D1 Saved App killed monitoring data", Logger.DEBUG);
    }

    /**
     * Whether a trip-end message is needed is decided entirely by Trip. If trip was not injected,
     * nothing is done.
     */
    public synchronized void sendKillAppDuringTripMessageIfNeeded() {
        if (trip != null) {
            trip.checkTripEndMessageNeededDueToAppKill();
        }
    }

    /**
     * Sends only when driver info exists. Without it, the flag and the saved file are both
     * cleared, so the snapshot is never sent later.
     */
    public synchronized void sendKillAppMobileTamperingMessageIfNeeded() {
        //App Was killed from Recent tampering message - if needed will send it
        if (Persistence.get().getDriverInfo() != null) {
            if (Configurator.get().getBoolean("shouldSendAppKillTamperingMessage")) {

                SharedPreferences spInner = Application.getContextFromApplicationClass().getSharedPreferences("KILL_APP_DATA_FILE_NAME", Context.MODE_PRIVATE);
                String jsonOut = spInner.getString("APP_KILL_DATA_SP", "");
                // A missing entry reads as the empty string, which Gson parses to null. The method
                // then returns early and the flag stays set.
                KillCommandData killCommandData = GsonInstrumentation.fromJson(gson, jsonOut, KillCommandData.class);

                if (killCommandData == null) {
                    return;
                }

                V5AppToEventAdapter eventAdapter = V5CommFactory.getAppToEventAdapter();


                // The one snapshot is passed as both the start and the end values of the tampering
                // event.
                int userId = Dal.getInstance().getDriverInfo().realmGet$userId();
                // send tampering message
                eventAdapter.sendTampering(4, userId, killCommandData.startLat, killCommandData.startLang,
                        killCommandData.startSpeed, killCommandData.startHeading, killCommandData.startDistance, killCommandData.timeStamp,
                        killCommandData.startLat, killCommandData.startLang,
                        killCommandData.startSpeed, killCommandData.startHeading, killCommandData.startDistance, killCommandData.timeStamp);

                //Tampering message was sent, clear flag
                Configurator.get().updateConfigurationAndSyncToDB("shouldSendAppKillTamperingMessage", false);
                // The flag is reset before the file is cleared. apply writes asynchronously,
                // unlike the commit used when saving.
                Application.getContextFromApplicationClass().getSharedPreferences("KILL_APP_DATA_FILE_NAME", Context.MODE_PRIVATE).edit().clear().apply();
            }
        } else { //No driver info - clear any data
            Configurator.get().updateConfigurationAndSyncToDB("shouldSendAppKillTamperingMessage", false);
            Application.getContextFromApplicationClass().getSharedPreferences("KILL_APP_DATA_FILE_NAME", Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * The send order is trip end, then the safety event with the saved counters, then data
     * consumption. After that the flag is reset and the file cleared. An empty or missing snapshot
     * returns early with the flag still set.
     */
    public synchronized void sendKillAppMonitorMessageDuringTripIfNeeded() {
        if (Configurator.get().getBoolean("shouldSendAppKillDuringTripMonitorMessages")) {

            SharedPreferences spInner = Application.getContextFromApplicationClass().getSharedPreferences(MONITOR_MESSAGE_DURING_TRIP_DATA_SP_FILE_NAME, Context.MODE_PRIVATE);
            String jsonOut = spInner.getString(MONITOR_MESSAGE_DURING_TRIP_DATA_SP_KEY, "");
            MonitorMessageData monitorMessageData = GsonInstrumentation.fromJson(gson, jsonOut, MonitorMessageData.class);

            if (monitorMessageData == null) {
                return;
            }

            //Send trip end
            MonitorMessageManager.getInstance().sendTripEnd(EndTripReason.APP_KILL_DURING_TRIP);
            //Send safety event with the saved event counters
            MonitorMessageManager.getInstance().sendSafetyEvent(monitorMessageData.overspeedEvents, monitorMessageData.accelerationEvents, monitorMessageData.turningEvents,
                    monitorMessageData.brakingEvents, monitorMessageData.laneChangeEvents);
            //Send Data Consumption
            MonitorMessageManager.getInstance().sendDataConsumption();

            //Clear sent data
            Configurator.get().updateConfigurationAndSyncToDB("shouldSendAppKillDuringTripMonitorMessages", false);
            Application.getContextFromApplicationClass().getSharedPreferences(MONITOR_MESSAGE_DURING_TRIP_DATA_SP_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();

        }
    }

    /**
     * Sets a separate configuration key from the two used above and records the event through
     * FeatureLogger.
     */
    public synchronized void setAppWasKilledDuringTripFlag() {
        Configurator.get().updateConfigurationAndSyncToDB("shouldSendAppKillDuringTripMessageBackup ", true);
        FeatureLogger.INSTANCE.log(FeatureLoggerType.AppKillDuringTrip, ExtensionsKt.getTAG(this), "Setting flag: app was killed during trip", 0);
    }

    /**
     * Gson serializes by field name, so renaming a field stops earlier saved JSON from filling it.
     */
    private static class KillCommandData {
        double startLat;
        double startLang;
        double startSpeed;
        double startHeading;
        double startDistance;
        long timeStamp;

        public KillCommandData(double startLat,
                               double startLang,
                               double startSpeed,
                               double startHeading,
                               long timeStamp,
                               double startDistance) {
            this.startLat = startLat;
            this.startLang = startLang;
            this.startSpeed = startSpeed;
            this.startHeading = startHeading;
            this.timeStamp = timeStamp;
            this.startDistance = startDistance;

        }
    }
    /**
     * Public record handed to TripEndSender. The constructor reads the driver guid from
     * Persistence, so driver info must exist or construction throws.
     */
    public static class KillCommandDuringTripData {
        public long timestamp;
        public int tripSN;
        public int maneuverSN;
        public int validSamplesNum;
        public double tripDistance;
        public long idlingTime;
        public Position endPosition;
        public EndTripReason tripEndReason;
        public int unitId;
        public String uuid;
        public double heading;

        public KillCommandDuringTripData(double heading, long timestamp, int tripSN, int maneuverSN, int validSamplesNum, double tripDistance, long idlingTime, Position endPosition, EndTripReason tripEndReason, int unitId) {
            this.timestamp = timestamp;
            this.tripSN = tripSN;
            this.maneuverSN = maneuverSN;
            this.validSamplesNum = validSamplesNum;
            this.tripDistance = tripDistance;
            this.idlingTime = idlingTime;
            this.endPosition = endPosition;
            this.tripEndReason = tripEndReason;
            this.unitId = unitId;
            this.heading = heading;
            uuid = Persistence.get().getDriverInfo().realmGet$guid();
        }
    }

    /**
     * Counter snapshot stored as JSON. As with KillCommandData, field names are the persisted
     * keys.
     */
    private static class MonitorMessageData {
        int overspeedEvents;
        int accelerationEvents;
        int turningEvents;
        int brakingEvents;
        int laneChangeEvents;

        public MonitorMessageData(int overspeedEvents, int accelerationEvents, int turningEvents, int brakingEvents, int laneChangeEvents) {
            this.overspeedEvents = overspeedEvents;
            this.accelerationEvents = accelerationEvents;
            this.turningEvents = turningEvents;
            this.brakingEvents = brakingEvents;
            this.laneChangeEvents = laneChangeEvents;
        }
    }
}
