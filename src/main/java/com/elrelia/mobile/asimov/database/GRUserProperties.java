/*
 * Singleton that reads per-user settings and remote requests from a Firebase Realtime Database and
 * applies them locally. requestUpdatesFromFireBase, reached through start, runs on one background
 * thread, brings the connection online and registers one-shot listeners on the configuration node
 * for the driver's guid, on per-user request nodes for Realm database upload and posted speed
 * cache clearing, on a shared area-clearing node and on the root OU's notification list. Each
 * listener forwards its snapshot through a static on...Snapshot method to an instance handler that
 * updates in-memory flags, FeatureDebug switches, the posted speed cache or stored
 * NotificationEntity rows. The guid kept from the last pass lets the two setters write changes
 * back, and stop takes the connection offline until the next start.
 */
package com.elrelia.mobile.asimov.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;
import com.elrelia.mobile.asimov.utilities.SupportUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * Entity who handles all the properties received from the firebase
 * The User Configs are stored in the database using the GUID
 */
public class GRUserProperties {

    private static final String TAG = "GRUserProperties";
    private static GRUserProperties instance;

    /**
     * Keys and path segments in the Firebase tree; request nodes are read under key/userId, and a
     * sentDate child written there marks a request as already handled.
     */
    private static final String CONFIGURATION_NAME = "configuration";
    private static final String DRIVING_SCREEN_OVERLAY = "drivingScreenOverlay";
    private static final String LANDMARK_SCREEN_OVERLAY = "landmarkScreenOverlay";
    private static final String debugActivityDetector = "debugActivityDetector";
    private static final String debugTripManagement = "debugTripManagement";
    private static final String debugBluetoothDetection = "debugBluetoothDetection";
    private static final String isMotionDetectorEnabledKey = "isMotionDetectorEnabled";
    private static final String LOG_REQUEST = "logRequest";
    private static final String REALM_DBs_REQUEST = "realmDBsRequest";
    private static final String NOTIFICATIONS_KEY = "Notifications";
    private static final String ROOT_OU_ID_PREFIX = "rootOuId_";
    private static final String CLEAR_POSTED_SPEED_CACHE = "postedSpeedResetCacheRequest";
    private static final String CLEAR_POSTED_SPEED_SPECIFIC_AREA_CACHE = "postedSpeedAreaClearRequest";

    /**
     * Local flag values, overwritten by updateConfigurationSnapshot and by the setters below;
     * before any snapshot arrives the motion detector counts as enabled and the driving overlay as
     * disabled.
     */
    private boolean drivingScreenOverlay = false;
    private boolean shouldShowLandmarksInDrivingScreen;
    private boolean isMotionDetectorEnabled = true;

    /**
     * One worker thread, so overlapping calls to requestUpdatesFromFireBase run one after another
     * instead of concurrently.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private DatabaseReference ref;
    /**
     * Guid seen by the last requestUpdatesFromFireBase pass that had driver info; while it is null
     * the setters change only the local flag.
     */
    private String guid;


    /**
     * Static forwarders used by the anonymous listeners; each passes the snapshot to the matching
     * private handler of the given instance.
     */
    static void onRealmDBsRequestSnapshot(GRUserProperties grUserProperties, DataSnapshot snapshot) {
        grUserProperties.updateRealmDBsRequestSnapshot(snapshot);
    }

    static void onConfigurationSnapshot(GRUserProperties grUserProperties, DataSnapshot snapshot) {
        grUserProperties.updateConfigurationSnapshot(snapshot);
    }

    static void onPostedSpeedClearCacheSnapshot(GRUserProperties grUserProperties, DataSnapshot snapshot) {
        grUserProperties.updatePostedSpeedClearCacheRequest(snapshot);
    }

    static void onPostedSpeedClearAreaSnapshot(GRUserProperties grUserProperties, DataSnapshot snapshot) {
        grUserProperties.updatePostedSpeedClearSpecificAreaFromCache(snapshot);
    }

    static void onNotificationsSnapshot(GRUserProperties grUserProperties, DataSnapshot snapshot) {
        grUserProperties.handleFBNotifications(snapshot);
    }

    /**
     * Deletes every stored NotificationEntity whose notificationId contains the text fb_, leaving
     * all other notifications; errors are logged and swallowed.
     */
    private void clearFirebaseInsightsFromDB() {
        try
        {
            Realm realm = Realm.getDefaultInstance();
            try
            {
                realm.executeTransaction(insider -> {

                    RealmResults<NotificationEntity> result = insider.where(NotificationEntity.class).contains("notificationId", "fb_").findAll();
                    if (!result.isEmpty())
                    {
                        result.deleteAllFromRealm();
                    }
                });
            }
            finally {
                realm.close();
            }
        }
        catch (Exception e) {
            Logger.log(TAG, "Failed to remove Corona insight from DB: " + e.getMessage(), Logger.ERROR);
        }
    }

    private GRUserProperties() {
        ref = FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one Firebase
     * reference.
     */
    public static synchronized GRUserProperties getInstance() {
        if (instance == null) {
            instance = new GRUserProperties();
        }
        return instance;
    }

    private void handleFBNotifications(DataSnapshot snapshot) {
        // Clearing all FB information from the DB
        // For current and coming calls of the notification list
        // Each call should be with full information in Notifications list in Firebase
        clearFirebaseInsightsFromDB();

        Object value = snapshot.getValue();

        // The snapshot value is treated as a list of maps, one per notification; a null value or
        // an empty list goes to the else branch.
        if(value != null && ((List<HashMap>) value).size() > 0) {
            List<HashMap> notifications = (List<HashMap>) snapshot.getValue();
            List<NotificationEntity> notificationEntities = new ArrayList<>();

            for (HashMap notification: notifications) {
                // Numeric fields are cast to long, matching the Long that Firebase gives for whole
                // numbers; a missing key gives null, and unboxing it throws, so the exception
                // reaches the catch in the listener of updateNotificationCenterMessages after the
                // old rows were already cleared.
                long category = (long) notification.get("category");
                String link = (String) notification.get("link");
                String description = (String) notification.get("description");
                String title = (String) notification.get("title");
                long notificationId = (long) notification.get("type");
                long timeCreated = (long) notification.get("notificationId");
                String iconUrl = (String) notification.get("iconUrl");

                NotificationEntity notificationEntity = new NotificationEntity(timeCreated, title, description, notificationId, category, link, iconUrl);
                notificationEntities.add(notificationEntity);
            }

            // Saved as one batch only after every entry is parsed, so an exception on any entry
            // saves none of them.
            NotificationEntity.saveToDb(notificationEntities);
        }
        else {
            // Empty list received from Firebase, clear all FB from DB
            clearFirebaseInsightsFromDB();
        }
    }

    /**
     * Each overlay key and the motion key fall back to a fixed value when their Boolean value is
     * absent: false for both overlays, true for the motion detector.
     */
    private void updateConfigurationSnapshot(DataSnapshot snapshot) {
        if (snapshot.child(DRIVING_SCREEN_OVERLAY) != null) {
            if (snapshot.child(DRIVING_SCREEN_OVERLAY).getValue(Boolean.class) != null) {
                drivingScreenOverlay = snapshot.child(DRIVING_SCREEN_OVERLAY).getValue(Boolean.class);
            } else {
                drivingScreenOverlay = false;
            }
        }

        if (snapshot.child(LANDMARK_SCREEN_OVERLAY) != null) {
            if (snapshot.child(LANDMARK_SCREEN_OVERLAY).getValue(Boolean.class) != null) {
                shouldShowLandmarksInDrivingScreen = snapshot.child(LANDMARK_SCREEN_OVERLAY).getValue(Boolean.class);
            } else {
                shouldShowLandmarksInDrivingScreen = false;
            }
        }

        // Changed only when the key holds a value, so removing a debug key from Firebase leaves
        // the current FeatureDebug switch as it was.
        if (snapshot.child(debugActivityDetector) != null && snapshot.child(debugActivityDetector).getValue(Boolean.class) != null) {
            FeatureDebug.debugActivityDetector = snapshot.child(debugActivityDetector).getValue(Boolean.class);
        }

        if (snapshot.child(debugTripManagement) != null && snapshot.child(debugTripManagement).getValue(Boolean.class) != null) {
            FeatureDebug.debugTripManagement = snapshot.child(debugTripManagement).getValue(Boolean.class);
        }

        if (snapshot.child(debugBluetoothDetection) != null && snapshot.child(debugBluetoothDetection).getValue(Boolean.class) != null) {
            FeatureDebug.debugBluetoothDetection = snapshot.child(debugBluetoothDetection).getValue(Boolean.class);
        }

        if (snapshot.child(isMotionDetectorEnabledKey) != null) {
            if (snapshot.child(isMotionDetectorEnabledKey).getValue(Boolean.class) != null) {
                isMotionDetectorEnabled = snapshot.child(isMotionDetectorEnabledKey).getValue(Boolean.class);
            }
            else {
                isMotionDetectorEnabled = true;
            }
        }
    }

    /**
     * Reads the notification list once from Notifications/rootOuId_ followed by the root OU id
     * held in Persistence.
     */
    private void updateNotificationCenterMessages() {
        OuInfo ouInfo = Persistence.get().getOuInfo();

        try {
            ref.child(NOTIFICATIONS_KEY).child(ROOT_OU_ID_PREFIX + ouInfo.realmGet$rootOuId()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Parsing errors must be caught here because this callback runs later, outside
                    // the try block around the listener registration.
                    try {
                        onNotificationsSnapshot(GRUserProperties.this, dataSnapshot);
                    }
                    catch (Exception e) {
                        Logger.log(TAG, "Failed to parse Firebase Notification object with exception: " + e.getMessage() , Logger.ERROR);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
        catch (Exception e) {
            // Reached if building the path or registering the listener throws, for example when
            // getOuInfo returned null and realmGet$rootOuId was called on it.
            Logger.log(TAG, "Failed to get Notification center list with exception: " + e.getMessage(), Logger.ERROR);
            // Clearing the table once try has failed receiving the FB list which will contain the corona status update
            clearFirebaseInsightsFromDB();
        }
    }

    /**
     * Handles each request once: a node with children but no sentDate gets a timestamp written to
     * its sentDate child and the whole posted speed cache is cleared; on later passes that
     * sentDate makes this check fail until the node is replaced.
     */
    private void updatePostedSpeedClearCacheRequest(DataSnapshot dataSnapshot) {
        if(dataSnapshot.hasChildren() && !dataSnapshot.hasChild("sentDate")) {
            String userId = Dal.getInstance().getDriverInfo().realmGet$userId().toString();

            ref.child(CLEAR_POSTED_SPEED_CACHE).child(userId).child("sentDate").setValue(new Date().toString());
            PostedSpeedCacheManager.get().clearCache();
        }
    }

    /**
     * No sentDate guard: the shared node is read on every pass, and its whole value goes to the
     * cache manager whenever it has children, so the same areas are cleared again each time.
     */
    private void updatePostedSpeedClearSpecificAreaFromCache(DataSnapshot dataSnapshot) {
        if(dataSnapshot.hasChildren()) {
            PostedSpeedCacheManager.get().clearSpecificAreaFromCache(dataSnapshot.getValue());
        }
    }

    /**
     * Same once-only pattern as the cache request; missing caseNumber or description become "-",
     * so caseNumber 42 gives the title "Realm DB remote request for case 42" and no case number
     * gives "...case -".
     */
    private void updateRealmDBsRequestSnapshot(DataSnapshot dataSnapshot) {
        if(dataSnapshot.hasChildren() && !dataSnapshot.hasChild("sentDate")) {
            String caseNumber = dataSnapshot.hasChild("caseNumber") ? String.valueOf(dataSnapshot.child("caseNumber").getValue()) : "-";
            String comments = dataSnapshot.hasChild("description") ? String.valueOf(dataSnapshot.child("description").getValue()) : "-";
            String userId = Dal.getInstance().getDriverInfo().realmGet$userId().toString();

            // Written before the files are sent, so a failure while sending still leaves the
            // request marked as handled.
            ref.child(REALM_DBs_REQUEST).child(userId).child("sentDate").setValue(new Date().toString());

            final String SUPPORT_REQUEST_TITLE = "Realm DB remote request for case ";

            String emailTitle = SUPPORT_REQUEST_TITLE + caseNumber;

            SupportUtils.sendRealmDBsFilesToSupport(Application.getContextFromApplicationClass(), emailTitle , comments, new Date());
        }
    }

    public boolean isDrivingScreenOverlay() {
        return drivingScreenOverlay;
    }

    /**
     * Not read from Firebase: the Configurator value is looked up on every call.
     */
    public boolean isLaneHandlingEnabled() {
        return Configurator.get().getBoolean("shouldShowLaneHandlingInUi");
    }

    public boolean isMotionDetectorEnabled() {
        if(Configurator.get().getBoolean("isInPlaybackMode")) { // The motion detector should never run in playback mode
            return false;
        }
        else {
            return isMotionDetectorEnabled;
        }
    }

    /**
     * sync with firebase last GRUserProperties updates
     */
    public void requestUpdatesFromFireBase() {
        // The whole pass runs on the executor thread, and the listener callbacks fire later, so
        // this method returns before any snapshot is handled.
        executorService.execute(() -> {
            DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
            // Without driver info there is no user id or guid to build paths from, so nothing is
            // requested and guid keeps its previous value.
            if (driverInfo == null) {
                return;
            }
            String userId = driverInfo.realmGet$userId().toString();
            // Reopens the connection that stop closes with goOffline, so listeners registered
            // after a stop can receive data.
            ref.getDatabase().goOnline();

            // A driver with no guid leaves this null and skips only the configuration read; the
            // request, cache and notification reads below still run.
            guid = driverInfo.realmGet$guid();
            if (guid != null) {
                ref.child(CONFIGURATION_NAME).child(guid).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Logger.log(TAG, databaseError.toString(), Logger.ERROR);
                        databaseError.toException().printStackTrace();
                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        onConfigurationSnapshot(GRUserProperties.this, dataSnapshot);
                    }
                });
            }

            ref.child(REALM_DBs_REQUEST).child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Logger.log(TAG, databaseError.toString(), Logger.ERROR);
                    databaseError.toException().printStackTrace();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    onRealmDBsRequestSnapshot(GRUserProperties.this, dataSnapshot);
                }
            });

            ref.child(CLEAR_POSTED_SPEED_CACHE).child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Logger.log(TAG, databaseError.toString(), Logger.ERROR);
                    databaseError.toException().printStackTrace();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    onPostedSpeedClearCacheSnapshot(GRUserProperties.this, dataSnapshot);
                }
            });

            // Not scoped by user id: every device reads the same area-clearing node.
            ref.child(CLEAR_POSTED_SPEED_SPECIFIC_AREA_CACHE).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Logger.log(TAG, databaseError.toString(), Logger.ERROR);
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    onPostedSpeedClearAreaSnapshot(GRUserProperties.this, dataSnapshot);
                }
            });

            // Called right after the listeners are registered; it does not wait for any of their
            // results.
            updateNotificationCenterMessages();
        });
    }

    /**
     * Updates the local value immediately and writes it to the configuration path of the guid
     * stored by the last update pass, if one was stored.
     */
    public void setDrivingScreenOverlayFromDevelopersScreen(boolean drivingScreenOverlay) {
        this.drivingScreenOverlay = drivingScreenOverlay;
        // Read once into a local so the null check and the write use the same value even if a pass
        // on the executor thread changes guid in between.
        String currentGuid = guid;
        if (currentGuid != null) {
            ref.child(CONFIGURATION_NAME).child(currentGuid).child(DRIVING_SCREEN_OVERLAY).setValue(drivingScreenOverlay);
        }
    }

    public void setShouldShowLandmarksInDrivingScreen(boolean shouldShowLandmarksInDrivingScreen) {
        // As with the driving overlay, the local flag changes at once, and a later configuration
        // snapshot can overwrite it.
        this.shouldShowLandmarksInDrivingScreen = shouldShowLandmarksInDrivingScreen;
        String currentGuid = guid;
        if (currentGuid != null) {
            ref.child(CONFIGURATION_NAME).child(currentGuid).child(LANDMARK_SCREEN_OVERLAY).setValue(shouldShowLandmarksInDrivingScreen);
        }
    }

    public boolean shouldShowLandmarksInDrivingScreen() {
        return shouldShowLandmarksInDrivingScreen;
    }

    public void start() {
        Logger.log(TAG, "Requesting updates from Firebase DB", Logger.DEBUG);
        requestUpdatesFromFireBase();
    }

    public void stop() {
        // Takes the whole Firebase database connection offline; start brings it back through
        // goOnline in requestUpdatesFromFireBase.
        ref.getDatabase().goOffline();
    }


    public interface OpenLogRequestCallback {
        void done(boolean isWaitingForLog);
    }
}
