/*
 * Tracks geofenced landmarks for the current driver's organisational unit while a trip runs, and
 * turns them into speed checks and spoken or in-app alerts. start() registers for trip-state and
 * landmark-download updates from Dal. A trip start resets the shared state and subscribes to
 * location and landmark-event updates, and a trip finish unsubscribes from them. On each location
 * fix the manager may request downloads for nearby geohash cells, at most once per five minutes.
 * It builds, once per reset, an unmanaged copy of the stored landmarks inside a large box around
 * the position. It then gives a snapshot of that list to the speed processor and to the event
 * processor, each on its own single-thread executor. Downloaded responses trigger a rebuild of the
 * list, which runs queued on the events executor.
 */
package com.elrelia.mobile.asimov.managers.landmarks;

import android.location.Location;
import android.location.LocationManager;
import android.util.Pair;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.Trip.TripStateChanged.TripChangeEnum;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.enums.LandmarkType;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarksResponse;
import com.elrelia.mobile.asimov.services.TextToSpeechService;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;
import com.elrelia.mobile.asimov.v5.support.DoubleUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Process-wide singleton reached through getInstance(). It is also registered with Dal as the
 * update listener, so every subscribed data type arrives in update().
 */
public class LandmarkManager implements DalUpdatableInterface {

    public static final String TAG = "LandmarkManager";
    /**
     * Single-thread executor for speed checks, so checks run one at a time in the order the
     * location fixes arrived.
     */
    private final ExecutorService executorServiceLandmarkFS;
    /**
     * Single-thread executor shared by event checks, landmark DB writes and list rebuilds, so
     * these tasks run strictly in submission order.
     */
    private final ExecutorService executorServiceLandmarkEvents;
    private final AtomicBoolean isStarted;
    /**
     * Unmanaged copies of the landmarks near the last processed position. Writers clear and refill
     * it under the write lock of landmarkHandlingLock, and update() copies it under the read lock
     * before handing it to the processors.
     */
    private final List<Landmark> currentLandmarksList = new RealmList<>();
    private final InAppNotificationPublisher inAppNotificationPublisher;
    /**
     * True once initLandmarksList has built the list, or has found nothing stored for the unit. It
     * makes later calls return early until a trip start or a landmark response clears it.
     */
    private final AtomicBoolean isBigBoxCreated;
    /**
     * Lets a location update start at most one list build per reset. It is set by compareAndSet in
     * update() and cleared on trip start and on each landmark response.
     */
    private final AtomicBoolean isProcessingBoxCreation;
    /**
     * Epoch millis of the last download check, used to space checks 300000 ms (5 minutes) apart.
     * Zero lets the first fix after a trip start check at once.
     */
    private long lastDownloadTime = 0;
    /**
     * Base32 geohashes that have been requested but have had no response yet. An entry is added
     * before the Dal request and removed in the Landmarks case of update(), so a cell is not
     * requested twice at the same time.
     */
    private final Set<String> geohashDownloadsInProgress = Collections.synchronizedSet(new HashSet<>());
    private final ReadWriteLock landmarkHandlingLock = new ReentrantReadWriteLock();
    private TextToSpeechService textToSpeech;
    /**
     * Last trip state acted on, used to ignore repeated STARTED/ACTIVE or FINISHED notifications.
     */
    private TripChangeEnum tripState = TripChangeEnum.INIT;
    private Trip trip;
    private TripManagement tripManagement;
    private final LandmarkFSProcessor landmarkFSProcessor;
    private final LandmarkEventsProcessor landmarkEventsProcessor;

    /**
     * Holder idiom: INSTANCE is built when getInstance() first touches this class, and the JVM's
     * class-initialisation guarantees make that construction happen once.
     */
    private static class LandmarkPsManagerLazyHolder {
        private static final LandmarkManager INSTANCE = new LandmarkManager();
    }

    /**
     * Requests landmarks for the position's geohash cell and for any neighbour cell whose boundary
     * lies within the configured distance. A cell is skipped if LandmarkArea already has it from
     * today or a request for it is still pending.
     */
    private void checkIfNeedToLoadLandmarks(Position position) {
        int geohashLength = LandmarkArea.getLandmarkPrecision();
        double distanceThreshold = LandmarkArea.Companion.getGeohashDistanceThreshold();
        ArrayList<GeoHash> geohashesToFetch = geohashesNearToLocationGeohashBoundaries(position.getLatitude(), position.getLongitude(),
                geohashLength, distanceThreshold);

        // A null result means the precision or the threshold was not positive, so nothing is
        // requested.
        if (geohashesToFetch == null) {
            logToFile("geohashesNearToLocationGeohashBoundaries returned null");
            return;
        }

        //Extra log code
        ArrayList<String> geohashesToFetchAsString = new ArrayList<>();
        for (GeoHash geohash : geohashesToFetch) {
            geohashesToFetchAsString.add(geohash.toBase32());
        }
        logToFile("should fetch landmarks: " + geohashesToFetchAsString +
                ", geohashLength: " + geohashLength +
                " distanceThreshold: " + distanceThreshold);
        //Extra code end
        for (GeoHash geoHash : geohashesToFetch) {
            if (LandmarkArea.isGeohashFromToday(geoHash.toBase32())) {
                //geohash already fetched - don't do it again
                continue;
            }

            if (geohashDownloadsInProgress.contains(geoHash.toBase32())) {
                logToFile("already downloading geohash: " + geoHash.toBase32());
                continue;
            }

            logToFile("downloading geohash: " + geoHash.toBase32());
            // Marked as pending before the request so that a fix arriving before the response does
            // not request the same cell again.
            geohashDownloadsInProgress.add(geoHash.toBase32());

            // The request is centred on the cell's bounding-box centre rather than on the driver,
            // so every request for one cell carries the same location.
            WGS84Point geohashPoint = geoHash.getBoundingBoxCenter();
            Location geohashLocation = new Location("");
            geohashLocation.setLatitude(geohashPoint.getLatitude());
            geohashLocation.setLongitude(geohashPoint.getLongitude());

            Dal.getInstance().getLandmarks(geohashLocation);
        }
    }

    /**
     * Returns the cell containing (latitude, longitude) at the given character precision, followed
     * by each of its eight neighbours whose edge or corner is within zoneIntersectingRange
     * kilometres of the point. Returns null when the length or the range is not positive. Example:
     * with a range of 2 km and a point 1.5 km from its cell's south edge and more than 2 km from
     * every other edge and corner, the result is the cell and its southern neighbour.
     */
    public static ArrayList<GeoHash> geohashesNearToLocationGeohashBoundaries(double latitude, double longitude, int geohashLength, double zoneIntersectingRange) {
        ArrayList<GeoHash> geohashesList = new ArrayList<>();

        // zoneIntersectingRange must be a positive value
        if (geohashLength <= 0 || zoneIntersectingRange <= 0) {
            return null;
        }

        // The hash is encoded to a string and decoded back, so geoHash describes the whole cell of
        // that precision and its bounding box gives the cell edges.
        String currentGeohash = GeoHash.geoHashStringWithCharacterPrecision(latitude, longitude, geohashLength);
        GeoHash geoHash = GeoHash.fromGeohashString(currentGeohash);

        //get current geohash distances to boundaries
        Location currentLocation = new Location(LocationManager.GPS_PROVIDER);
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);

        // Edge points share the current point's longitude or latitude, so each distance is
        // measured straight across to that edge. Corner points use both cell bounds.
        Location locationSouth = new Location(LocationManager.GPS_PROVIDER);
        locationSouth.setLatitude(geoHash.getBoundingBox().getSouthLatitude());
        locationSouth.setLongitude(longitude); //longitude is kept the same

        Location locationNorth = new Location(LocationManager.GPS_PROVIDER);
        locationNorth.setLatitude(geoHash.getBoundingBox().getNorthLatitude());
        locationNorth.setLongitude(longitude); //longitude is kept the same

        Location locationWest = new Location(LocationManager.GPS_PROVIDER);
        locationWest.setLatitude(latitude); //latitude is kept the same
        locationWest.setLongitude(geoHash.getBoundingBox().getWestLongitude());

        Location locationEast = new Location(LocationManager.GPS_PROVIDER);
        locationEast.setLatitude(latitude); //latitude is kept the same
        locationEast.setLongitude(geoHash.getBoundingBox().getEastLongitude());

        Location locationSouthWest = new Location(LocationManager.GPS_PROVIDER);
        locationSouthWest.setLatitude(geoHash.getBoundingBox().getSouthLatitude());
        locationSouthWest.setLongitude(geoHash.getBoundingBox().getWestLongitude());

        Location locationSouthEast = new Location(LocationManager.GPS_PROVIDER);
        locationSouthEast.setLatitude(geoHash.getBoundingBox().getSouthLatitude());
        locationSouthEast.setLongitude(geoHash.getBoundingBox().getEastLongitude());

        Location locationNorthWest = new Location(LocationManager.GPS_PROVIDER);
        locationNorthWest.setLatitude(geoHash.getBoundingBox().getNorthLatitude());
        locationNorthWest.setLongitude(geoHash.getBoundingBox().getWestLongitude());

        Location locationNorthEast = new Location(LocationManager.GPS_PROVIDER);
        locationNorthEast.setLatitude(geoHash.getBoundingBox().getNorthLatitude());
        locationNorthEast.setLongitude(geoHash.getBoundingBox().getEastLongitude());

        // distances in kilometers
        double dSouth = locationSouth.distanceTo(currentLocation) / 1000;
        double dNorth = locationNorth.distanceTo(currentLocation) / 1000;
        double dWest = locationWest.distanceTo(currentLocation) / 1000;
        double dEast = locationEast.distanceTo(currentLocation) / 1000;
        double dSouthWest = locationSouthWest.distanceTo(currentLocation) / 1000;
        double dSouthEast = locationSouthEast.distanceTo(currentLocation) / 1000;
        double dNorthWest = locationNorthWest.distanceTo(currentLocation) / 1000;
        double dNorthEast = locationNorthEast.distanceTo(currentLocation) / 1000;

        // collects the distances for a single log line
        String logMsg = "distanceThreshold: " + zoneIntersectingRange + ", ";

        //////////////////////////////////////////////////
        // add neighbours (and self) bases on distances //
        //////////////////////////////////////////////////

        // always add self to geohashesList
        geohashesList.add(geoHash);
        logMsg += "dSouth " + dSouth + ", ";
        if (dSouth <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getSouthernNeighbour());
        }
        logMsg += "dNorth " + dNorth + ", ";
        if (dNorth <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getNorthernNeighbour());
        }
        logMsg += "dWest " + dWest + ", ";
        if (dWest <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getWesternNeighbour());
        }
        logMsg += "dEast " + dEast + ", ";
        if (dEast <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getEasternNeighbour());
        }
        logMsg += "dSouthWest " + dSouthWest + ", ";
        if (dSouthWest <= zoneIntersectingRange) {
            // Diagonal neighbours are found by stepping to the edge neighbour and then sideways
            // from it.
            geohashesList.add(geoHash.getSouthernNeighbour().getWesternNeighbour());
        }
        logMsg += "dSouthEast " + dSouthEast + ", ";
        if (dSouthEast <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getSouthernNeighbour().getEasternNeighbour());
        }
        logMsg += "dNorthWest " + dNorthWest + ", ";
        if (dNorthWest <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getNorthernNeighbour().getWesternNeighbour());
        }
        logMsg += "dNorthEast " + dNorthEast + ", ";
        if (dNorthEast <= zoneIntersectingRange) {
            geohashesList.add(geoHash.getNorthernNeighbour().getEasternNeighbour());
        }

        FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, logMsg, 1000);

        return geohashesList;
    }

    /**
     * Creates a new speech service on each trip start. It is shut down on trip finish.
     */
    private void initTextToSpeech() {
        textToSpeech = new TextToSpeechService();
    }

    private void shutDownTextToSpeech() {
        if (textToSpeech != null) {
            textToSpeech.shutDown();
        }
    }

    /**
     * Runs for each LandmarkEventNeeded update. With the silentModeAddon setting on it returns
     * before both the speech and the notification. Otherwise it always publishes the in-app
     * notification, and speaks only when the extra conditions below all hold.
     */
    private void handleLandmarkEventNeeded(LandmarkEventEntity landmarkEventEntity) {

        if (Configurator.get().getBoolean("silentModeAddon")) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, "TextToSpeech", "handleLandmarkEventNeeded: Silent mode is enabled, not playing anything", 0);
            return;
        }

        String tts;
        FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, "TextToSpeech", String.format("TextToSpeech will play [%s] for landmark [%s]", landmarkEventEntity.getAlertString(), landmarkEventEntity.getLandmark().getName()), 900);
        tts = landmarkEventEntity.getAlertString();
        String ttsSymbol = landmarkEventEntity.getAlertLanguageSymbol();

        // Speech needs the geofenceSoundEffects setting, an active trip that is not a shadow trip,
        // a user who is not in passenger mode and the blindProfile setting off. If any of these
        // fails, only the notification goes out.
        if (Configurator.get().getBoolean("geofenceSoundEffects") && getTrip() != null && getTrip().isActive() &&
                getTripManagement() != null && getTripManagement().getTripManager() != null && !getTripManagement().getTripManager().isInShadowTrip() &&
                !MobileDutyStateEnum.isCurrentUserPassengerMode() && !Configurator.get().getBoolean("blindProfile")) {
            //should play TTS only on active trip and regular mode
            if (textToSpeech != null) {
                textToSpeech.speechWithLanguageSymbol(tts, ttsSymbol);
            } else {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, "TextToSpeech", "TextToSpeech is null... not playing anything", 1000);
            }
        }

        //send the in-app notification of the event always
        inAppNotificationPublisher.sendLandmarkEventNotification(tts);
    }

    /**
     * Runs on the events executor inside one Realm transaction, and only touches landmarks of the
     * current unit. With deleteAll it removes all of them. Otherwise it removes those whose
     * createdAt is more than 86400000 ms (24 hours) old. createdAt is stamped by injectLandmarks.
     */
    public void deleteOldLandmarks(boolean deleteAll) {
        executorServiceLandmarkEvents.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {
                realm.executeTransaction(realm1 -> {
                    RealmResults<Landmark> allLandmarks = realm1.where(Landmark.class)
                            .equalTo("ouId", Dal.getInstance().getCurrentOuInfo().realmGet$ouId())
                            .findAll();
                    if (allLandmarks.size() > 0) {
                        if (!deleteAll) {
                            for (Landmark landmark : allLandmarks) {
                                if (landmark.getCreatedAt() < (System.currentTimeMillis() - 86400000L)) {
                                    landmark.deleteFromRealm();
                                }
                            }
                        } else {
                            allLandmarks.deleteAllFromRealm();
                        }
                    }
                });
            } catch (Exception e) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, "Failed to upsert Landmarks into DB with exception: " + e.getMessage(), 1000);
            }
        });
    }

    /**
     * Splits list into consecutive subList views of at most batchSize elements. batchSize must be
     * positive for the index to advance. Example: 250 items with batch size 100 give ranges
     * [0,100), [100,200) and [200,250). An empty list gives no batches.
     */
    private <T> List<List<T>> getAListOfBatchesFromList(List<T> list, int batchSize) {
        List<List<T>> batches = new ArrayList<>();
        int i = 0;

        while (i < list.size()) {
            int nextInd = i + batchSize;
            batches.add(list.subList(i, Math.min(nextInd, list.size())));
            i = nextInd;
        }

        return batches;
    }

    /**
     * Rebuilds currentLandmarksList from the stored landmarks of the current unit whose outer
     * bounding box overlaps a box about 250 km from the position to each corner. When position is
     * null it falls back to the trip's start position. It does nothing while landmark processing
     * is disabled or the list is already built.
     */
    private void initLandmarksList(Position position) {

        if (Configurator.get().getBoolean("shouldDisableLandmarkProcessing")) {
            return;
        }

        if (isBigBoxCreated.get()) {
            return;
        }

        if (position == null) {
            Trip trip = DI.getRootInjector().getInstance(Trip.class);
            if (trip != null) {
                position = trip.getState().startPosition;
            }
        }

        try (Realm realm = CommonDB.getRealm()) {
            RealmResults<Landmark> landmarkList = realm.where(Landmark.class)
                    .equalTo("ouId", Dal.getInstance().getCurrentOuInfo().realmGet$ouId())
                    .findAll();

            // With nothing stored the list counts as built, so later fixes skip the query until a
            // reset or a landmark response clears the flag.
            if (landmarkList.isEmpty()) {
                logToFile(String.format(Locale.ENGLISH, "Persisted landmarks list is empty for ouId [%d]", Dal.getInstance().getCurrentOuInfo().realmGet$ouId()));
                isBigBoxCreated.set(true);
                return;
            }

            List<Landmark> tmpLandmarksList = new RealmList<>();

            // With an invalid position the filter is skipped, tmpLandmarksList stays empty and
            // isBigBoxCreated stays false.
            if (isValidToProcessPosition(position)) {
                // computeOffset moves 250000 m along bearings 45 and 225, giving north-east and
                // south-west corners of a box centred on the position. Each half-side is about
                // 250/√2 ≈ 177 km.
                LatLng northEastCorner = SphericalUtil.computeOffset(new LatLng(position.getLatitude(), position.getLongitude()), 250000, 45);
                LatLng southWestCorner = SphericalUtil.computeOffset(new LatLng(position.getLatitude(), position.getLongitude()), 250000, 225);
                for (Landmark landmark : landmarkList) {
                    // The four outer-box values are passed to isOverlapping as north, east, south
                    // and west, in that index order.
                    RealmList<Double> boundingBox = landmark.getBoundingBoxOuter();
                    if (boundingBox == null || boundingBox.size() != 4 || (boundingBox.get(0) == null || boundingBox.get(1) == null || boundingBox.get(2) == null || boundingBox.get(3) == null)) {
                        // skip landmarks without a complete outer bounding box
                        continue;
                    }
                    try {
                        if (isOverlapping(northEastCorner.latitude, northEastCorner.longitude, southWestCorner.latitude, southWestCorner.longitude,
                                boundingBox.get(0), boundingBox.get(1), boundingBox.get(2), boundingBox.get(3))) {
                            tmpLandmarksList.add(landmark);
                        }
                    } catch (Exception e) {
                        // If any overlap test throws, the entries collected so far are dropped and
                        // the loop carries on with the remaining landmarks.
                        tmpLandmarksList.clear();
                    }
                }
                isBigBoxCreated.set(true);
            }

            if (!tmpLandmarksList.isEmpty()) {
                // Copies go out in batches of 100 through copyFromRealm. The result is detached
                // objects that stay readable after this Realm is closed at the end of the try
                // block.
                List<List<Landmark>> tmpLandmarksBatches = getAListOfBatchesFromList(tmpLandmarksList, 100);
                // The write lock covers both the clear and the refill, so a reader in update()
                // never copies a half-filled list.
                landmarkHandlingLock.writeLock().lock();
                try {
                    currentLandmarksList.clear();
                    for (List<Landmark> tmpLandmarksBatch : tmpLandmarksBatches) {
                        List<Landmark> unmanagedList = realm.copyFromRealm(tmpLandmarksBatch);
                        currentLandmarksList.addAll(unmanagedList);
                    }
                } finally {
                    landmarkHandlingLock.writeLock().unlock();
                }

                logToFile(String.format(Locale.ENGLISH, "Landmarks list created with [%d] elements", currentLandmarksList.size()));

                StringBuilder landmarkNames = new StringBuilder();
                for (Landmark l : currentLandmarksList) {
                    landmarkNames.append(l.getLandmarkId()).append(":").append(l.getName()).append(", ");
                }
                logToFile("Landmarks list: " + landmarkNames.toString());

            }

        } catch (OutOfMemoryError oOME) {
            isBigBoxCreated.set(false);
            Configurator.get().updateConfigurationAndSyncToDBNow("shouldDisableLandmarkProcessing", true);
            try {
                DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
                int driverUserId = driverInfo != null ? driverInfo.realmGet$userId() : -1;
                CrashReporter.reportCrash(new Throwable("Device encountered OutOfMemoryError when copying from realm landmarks for processing. Setting SHOULD_DISABLE_LANDMARKS_PROCESSING flag to TRUE [" + driverUserId + "]"));
                log("Device encountered OutOfMemoryError when copying from realm landmarks for processing. Setting SHOULD_DISABLE_LANDMARKS_PROCESSING flag to TRUE [" + driverUserId + "]");
            } catch (Exception ee) {
                log("Device encountered OutOfMemoryError when copying from realm landmarks for processing. Setting SHOULD_DISABLE_LANDMARKS_PROCESSING flag to TRUE");
            }
        } catch (Exception e) {
            isBigBoxCreated.set(false);
            log("Failed to complete landmark process with new location with exception: " + e.getMessage());
        }
    }

    /**
     * A position at (0,0), within 0.000001 degrees on both axes, counts as invalid, as does a null
     * or invalid position.
     */
    private boolean isValidToProcessPosition(Position currentPosition) {
        // return true if position is valid and not (0,0)
        return currentPosition != null && currentPosition.isValid() &&
                !(DoubleUtil.equals(currentPosition.getLatitude(), 0, 0.000001) && DoubleUtil.equals(currentPosition.getLongitude(), 0, 0.000001));
    }

    /**
     * For registered devices, resets the landmark event states once at least 12 hours (43200000
     * ms) have passed since the stored last12HPeriodicUpdate time, then stores the current time.
     * Trip start also stores the time, so the 12 hours run from the trip start or the last reset.
     * Failures are logged and do not stop location handling.
     */
    private void perform12HPeriodicUpdateIfNeeded() {
        try {
            if (Configurator.get().getBoolean("registered")) {
                long lastPeriodicUpdateMillis = Configurator.get().getLong("last12HPeriodicUpdate");
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastPeriodicUpdateMillis) >= TimeUnit.HOURS.toMillis(12)) {
                    initLandmarkEventStates();
                    Configurator.get().updateConfigurationAndSyncToDB("last12HPeriodicUpdate", currentTime);
                }
            }
        } catch (Exception e) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, "12 Hours Periodic update failed with exception: " + e.getMessage(), 900);
        }
    }

    /**
     * Stores downloaded landmarks on the events executor in one transaction. Each is validated and
     * stamped with the current unit ids and creation time. It also gets the bounding boxes for its
     * shape, which initLandmarksList later filters on. An exception from any landmark is logged
     * and ends the whole transaction.
     */
    public void injectLandmarks(List<Landmark> landmarksList) {
        executorServiceLandmarkEvents.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {
                realm.executeTransaction(realm1 -> {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, "Injecting " + landmarksList.size() + " landmarks", 0);
                    for (Landmark landmark : landmarksList) {
                        landmark.assertValidValues();
                        landmark.setRootOuId(Dal.getInstance().getCurrentOuInfo().realmGet$rootOuId());
                        landmark.setOuId(Dal.getInstance().getCurrentOuInfo().realmGet$ouId());
                        landmark.setCreatedAt(System.currentTimeMillis());
                        if (LandmarkType.isTypeCircle(landmark.getType())) {
                            landmark.generateBoundingBoxesForCircle();
                        } else {
                            landmark.generateBoundingBoxesForPolygon();
                        }

                        realm1.insertOrUpdate(landmark);
                    }
                });
            } catch (Exception e) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, "Failed to inject Landmarks into DB with exception: " + e.getMessage(), 0);
            }
        });
    }

    public static LandmarkManager getInstance() {
        return LandmarkPsManagerLazyHolder.INSTANCE;
    }

    /**
     * Returns the shared list itself rather than a snapshot, so reading it does not take
     * landmarkHandlingLock.
     */
    public List<Landmark> getCurrentLandmarksList() {
        return currentLandmarksList;
    }

    /**
     * With FeatureDebug.debugLandmarkSpeed on, returns a new list holding one fixed circular
     * landmark with id -100 whose speed value comes from FeatureDebug. Otherwise it returns the
     * shared list.
     */
    public List<Landmark> getLandMark() {
        // debug Pointless Landmark
        if (FeatureDebug.debugLandmarkSpeed) {
            Center center = new Center(32.00129900366778, 34.82096576332429);
            return new ArrayList<>(Collections.singletonList(new Landmark(-100, "POINTLESS", "CIRCLE", null, center, 1000, FeatureDebug.debugLandmarkSpeedValue, new RealmList<LandmarkAlertTypes>())));
        }
        return currentLandmarksList;
    }

    /**
     * The first four arguments are the query box's north-east corner (LAT1, LON1) and south-west
     * corner (LAT2, LON2). The box is taken to overlap unless it lies wholly south, north, west or
     * east of the landmark box, and shared edges count as overlapping. Example: query N 10, E 20,
     * S 8, W 18 against landmark N 9.5, E 19, S 9, W 18.5 passes all four tests and returns true.
     */
    public boolean isOverlapping(double LAT1, double LON1, double LAT2, double LON2, double BIG_box_north, double BIG_box_east, double BIG_box_south, double BIG_box_west) {

        if (LAT1 < BIG_box_south) {
            return false;
        }
        if (LAT2 > BIG_box_north) {
            return false;
        }
        if (LON1 < BIG_box_west) {
            return false;
        }
        if (LON2 > BIG_box_east) {
            return false;
        }

        return true;
    }

    /**
     * Private, so getInstance() is the only way to obtain an instance. Each processor gets its own
     * executor.
     */
    private LandmarkManager() {
        executorServiceLandmarkFS = Executors.newSingleThreadExecutor();
        executorServiceLandmarkEvents = Executors.newSingleThreadExecutor();
        isStarted = new AtomicBoolean();
        isBigBoxCreated = new AtomicBoolean();
        isProcessingBoxCreation = new AtomicBoolean();
        landmarkFSProcessor = new LandmarkFSProcessor();
        landmarkEventsProcessor = new LandmarkEventsProcessor();
        inAppNotificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * compareAndSet makes repeated calls register only once. Here only trip-state and
     * landmark-download updates are subscribed. Location and event updates are added when a trip
     * starts. The geohash distance threshold and area length for the driver are pushed into
     * LandmarkArea before any location can be processed.
     */
    public void start() {
        if (isStarted.compareAndSet(false, true)) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, "Module started", 0);
            tripState = TripChangeEnum.INIT;
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.Landmarks, this);
            landmarkFSProcessor.initModule();
            LandmarkArea.Companion.setGeohashDistanceThreshold(DeviceMetadata.Companion.getGeohashDistanceThreshold(Dal.getInstance().getDriverUserId()));
            LandmarkArea.Companion.setGeohashAreaLength(DeviceMetadata.Companion.getGeohashAreaLength(Dal.getInstance().getDriverUserId()));
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, "Module already started", 0);
        }
    }

    /**
     * Unregisters every subscription of this listener at once, including any per-trip location and
     * event subscriptions.
     */
    public void stop() {
        if (isStarted.compareAndSet(true, false)) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, "Module stopped", 0);
            tripState = TripChangeEnum.INIT;
            Dal.getInstance().unregister(this);
            landmarkFSProcessor.initModule();
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, "Module already stopped", 0);
        }
    }

    //<region Trip calculators lazy init>
    public Trip getTrip() {
        // Resolved from DI on first use and cached after that.
        if (trip == null) {
            trip = DI.getRootInjector().getInstance(Trip.class);
        }

        return trip;
    }

    public TripManagement getTripManagement() {
        if (tripManagement == null) {
            tripManagement = DI.getRootInjector().getInstance(TripManagement.class);
        }

        return tripManagement;
    }
    //</region>


    public void initLandmarkEventStates() {
        // Called on the 12-hour timer and available to other callers. It delegates the reset to
        // the events processor.
        if (landmarkEventsProcessor != null) {
            landmarkEventsProcessor.resetLandmarkEventStates();
        }
    }

    @Override
    public void update(DalDataTypeEnum updatedData, Object data) {
        // Dispatch for every Dal data type this listener subscribes to.
        switch (updatedData) {
            case TripStateChange:
                TripChangeEnum newTripState = (TripChangeEnum) data;
                FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, "TripStateChange event [" + newTripState.name() + "]", 0);

                // STARTED and ACTIVE count as the same running state. Example: ACTIVE right after
                // STARTED returns here, so the reset below runs once per trip. A repeated FINISHED
                // is ignored in the same way.
                switch (newTripState) {
                    case STARTED:
                    case ACTIVE:
                        if (tripState == TripChangeEnum.ACTIVE || tripState == TripChangeEnum.STARTED) {
                            return;
                        }
                        // continue with module start
                        break;
                    case FINISHED:
                        if (tripState == TripChangeEnum.FINISHED) {
                            return;
                        }
                        break;
                }

                // we will handle this event only if a trip changed
                if (tripState != newTripState) {
                    tripState = newTripState;

                    switch (tripState) {
                        case STARTED:
                        case ACTIVE:
                            log("Resetting currentLandmarkList");
                            landmarkHandlingLock.writeLock().lock();

                            try {
                                currentLandmarksList.clear();
                            } finally {
                                landmarkHandlingLock.writeLock().unlock();
                            }

                            // Clearing these flags lets the next fix rebuild the list. A zero
                            // lastDownloadTime lets that fix request downloads at once.
                            isBigBoxCreated.set(false);
                            isProcessingBoxCreation.set(false);
                            geohashDownloadsInProgress.clear();
                            lastDownloadTime = 0;
                            initTextToSpeech();
                            landmarkFSProcessor.initModule();
                            landmarkEventsProcessor.onStartTrip();
                            Configurator.get().updateConfigurationAndSyncToDB("last12HPeriodicUpdate", System.currentTimeMillis()); //set time on start trip

                            // The location source depends on this user property, and FINISHED
                            // reads the same property to unregister the source chosen here.
                            if (GRUserProperties.getInstance().shouldShowLandmarksInDrivingScreen()){
                                Dal.getInstance().registerForUpdates(DalDataTypeEnum.DrivingMapLocationUpdateFromBuffer, this);
                            }
                            else{
                                Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsLocationChange, this);
                            }

                            Dal.getInstance().registerForUpdates(DalDataTypeEnum.LandmarkEventNeeded, this);
                            break;
                        case FINISHED:
                            landmarkFSProcessor.initModule();
                            if (GRUserProperties.getInstance().shouldShowLandmarksInDrivingScreen()){
                                Dal.getInstance().unregister(DalDataTypeEnum.DrivingMapLocationUpdateFromBuffer, this);
                            }
                            else{
                                Dal.getInstance().unregister(DalDataTypeEnum.GpsLocationChange, this);
                            }
                            Dal.getInstance().unregister(DalDataTypeEnum.LandmarkEventNeeded, this);
                            shutDownTextToSpeech();
                            break;
                        default:
                            break;
                    }
                }
                break;
            // Both location sources feed the same path: a 12-hour reset check, a throttled
            // download check, a single list build per reset, and then processing.
            case GpsLocationChange:
            case DrivingMapLocationUpdateFromBuffer:
                if (!(data instanceof Location)) {
                    return;
                }
                // Periodic update every 12 hours
                perform12HPeriodicUpdateIfNeeded();
                Location location = (Location) data;
                Position glp = new Position(location.getLatitude(), location.getLongitude(), location.getAccuracy());

                // Downloads are checked only when one of the two addons is on, and only if more
                // than 300000 ms (5 minutes) have passed. The time is stored before checking, so a
                // failing check still waits out the interval.
                if ((Configurator.get().getBoolean("landmarkFsAddon") || // We only want to query the API if one of the addons is on
                        Configurator.get().getBoolean("landmarkEventsAddon")) &&
                        ((System.currentTimeMillis() - lastDownloadTime) > 300000L)) {
                    lastDownloadTime = System.currentTimeMillis();
                    checkIfNeedToLoadLandmarks(glp);
                }

                // Only the first fix after a reset starts a build. Later fixes skip it until a
                // trip start or a landmark response clears the flag.
                if (isProcessingBoxCreation.compareAndSet(false, true)) {
                    initLandmarksList(glp);
                }

                if (currentLandmarksList.isEmpty()) {
                    return;
                }

                // Handle Landmarks Processors
                landmarkHandlingLock.readLock().lock();

                try {
                    // The processors get their own copy made under the read lock, so a rebuild
                    // that clears the shared list cannot change the data they are still checking
                    // on their executors.
                    List<Landmark> landmarksSnapshot = new ArrayList<>(currentLandmarksList);
                    if (Configurator.get().getBoolean("landmarkFsAddon")) {

                        executorServiceLandmarkFS.execute(() -> landmarkFSProcessor.checkForSpeedingEvent(glp, landmarksSnapshot));

                    }

                    if (Configurator.get().getBoolean("landmarkEventsAddon")) {
                        executorServiceLandmarkEvents.execute(() -> landmarkEventsProcessor.checkForEvent(glp, landmarksSnapshot));
                    }
                } finally {
                    landmarkHandlingLock.readLock().unlock();
                }

                break;
            case LandmarkEventNeeded:
                handleLandmarkEventNeeded((LandmarkEventEntity) data);
                break;
            case Landmarks:
                // A DalOutcomes value marks a failed download. Setting lastDownloadTime 240000 ms
                // back means 300000 − 240000 = 60000 ms, so the next check comes one minute later
                // instead of five. The geohash entry stays in geohashDownloadsInProgress here.
                if (data instanceof DalOutcomes) {
                    //unsuccessful download
                    log("Getting Landmarks failed with a network error.");
                    lastDownloadTime = System.currentTimeMillis() - 240000L;
                    return;
                }
                // Queued on the events executor behind this response's deleteOldLandmarks and
                // injectLandmarks, so the rebuild finds the downloaded landmarks stored.
                executorServiceLandmarkEvents.execute(() -> {
                    try {
                        // A successful response is a Pair whose first element carries the
                        // requested geohash. Removing it frees that cell for later checks.
                        // Clearing both flags then forces a fresh build from the trip's current
                        // position.
                        String accessLessAdminGeohash = ((Pair<LandmarksResponse, ?>) data).first.getGeohash();
                        geohashDownloadsInProgress.remove(accessLessAdminGeohash);
                        isProcessingBoxCreation.set(false);
                        isBigBoxCreated.set(false);
                        initLandmarksList(getTripManagement().getTrip().getState().currentPosition);
                    } catch (Exception e) {
                        log("Failed to remove geohash from downloadsInProgress with exception: " + e.getMessage());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same fixed debug landmark as getLandMark when the debug flag is on. Otherwise it
     * returns whatever the speed processor reports.
     */
    public Landmark getSlowestLandmark() {
        if (FeatureDebug.debugLandmarkSpeed) {
            Center center = new Center(32.00129900366778, 34.82096576332429);
            return new Landmark(-100, "POINTLESS", "CIRCLE", null, center, 1000, FeatureDebug.debugLandmarkSpeedValue, new RealmList<LandmarkAlertTypes>());
        }
        return landmarkFSProcessor.getSlowestLandmark();
    }

    /**
     * Same as logToFile except that it passes 900 instead of 0 as the last FeatureLogger argument.
     */
    private void log(String msg) {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, msg, 900);
    }

    private void logToFile(String msg) {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarksManager, TAG, msg, 0);
    }
}
