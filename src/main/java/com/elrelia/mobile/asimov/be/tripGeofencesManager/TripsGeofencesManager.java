/*
 * Keeps a per-user set of geohash geofences in Realm and checks GPS fixes against them while a
 * trip runs. A backend fetch delivers responses through update(), and injectGeoFences replaces
 * every stored entity with them. Trip state changes start or stop GPS listening, and start clears
 * each entity's shown flag. Location checks and inserts run on one worker thread, which also owns
 * lastCheckGeohash. The constructor subscribes to trip changes, while start and reset add and
 * remove the GPS subscription.
 */
package com.elrelia.mobile.asimov.be.tripGeofencesManager;

import android.location.Location;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.GeoHashUtils;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.networking.networkResponses.tripGeofences.TripGeofenceResponse;
import com.elrelia.mobile.asimov.utilities.PrimaryKeyGeneratorForRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class TripsGeofencesManager implements DalUpdatableInterface {

    //region Members

    private static int DEJAVU_GEOHASH_LENGTH = 5;

    /**
     * Last matched stored geohash; written only inside executor tasks, so the single worker
     * serializes access to it.
     */
    private String lastCheckGeohash;

    /**
     * One worker thread runs database writes and geohash checks in submission order.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);

    private static TripsGeofencesManager instance;

    /**
     * Guards start so that repeated ACTIVE or STARTED events neither reset the flags nor register
     * for GPS twice.
     */
    private AtomicBoolean isStarted = new AtomicBoolean();

    //endregion Members

    public static TripsGeofencesManager getInstance() {
        // Created on first call; construction also subscribes to trip state changes.
        if (instance == null) {
            instance = new TripsGeofencesManager();
        }

        return instance;
    }

    private TripsGeofencesManager() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
    }


    private void checkForInterest(Position position, float bearing) {
        // The hash uses heading 0 and seven characters of precision, and is computed on the caller
        // thread before the hand-off.
        String currentPositionGeoHash = GeoHashUtils.hashForLocationWithHeadingPrefix(position, 0.0f, 7);
        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {


                Integer userId = Dal.getInstance().getDriverInfo().realmGet$userId();
                RealmResults<TripGeofenceEntity> tripGeofenceEntities = realm.where(TripGeofenceEntity.class)
                        .equalTo("userId", userId)
                        .findAll();
                if (tripGeofenceEntities.isEmpty()) {
                    return;
                }
                for (TripGeofenceEntity entity : tripGeofenceEntities) {
                    // Substring test: a stored hash matches whenever its characters appear
                    // anywhere inside the current hash.
                    if (currentPositionGeoHash.contains(entity.getGeoHash())) {
                        // Returning here ends the whole scan, not just this entity, when the same
                        // hash matched last time.
                        if (entity.getGeoHash().equalsIgnoreCase(lastCheckGeohash)) {
                            return;
                        }
                        lastCheckGeohash = entity.getGeoHash();

                        // the stored type is resolved, but no geofence type triggers an action
                        entity.getGeoFenceType();
                    }
                }
            } catch (Exception ex) {
                Logger.log("TripGeofencesManager", "Failed to process Geofences response with exception: " + ex.getMessage(), Logger.FILE_ONLY);
            }
        });

    }

    /**
     * ACTIVE and STARTED both start tracking, FINISHED resets, and other values are ignored.
     */
    private void handleTripChanged(Trip.TripStateChanged.TripChangeEnum tripChange) {
        switch (tripChange) {
            case ACTIVE:
            case STARTED: {
                start();
                break;

            }
            case FINISHED:
                reset();
                break;
        }
    }

    private void handleLocationChanged(Location location) {
        // Only latitude, longitude and accuracy go into Position; the bearing is passed
        // separately.
        Position newLocation = new Position(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        float bearing = location.getBearing();
        checkForInterest(newLocation, bearing);

    }

    /**
     * Clearing the flag lets the next trip start run start's body again.
     */
    private void reset() {
        Dal.getInstance().unregister(DalDataTypeEnum.GpsLocationChange, this);
        isStarted.set(false);
    }

    private void resetTripGeofenceEntitiesShown() {
        try (Realm realm = CommonDB.getRealm()) {
            // Clears every shown flag of the current user in one transaction; a failure is only
            // logged, and tracking still starts.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmObject) {
                    Integer userId = Dal.getInstance().getDriverInfo().realmGet$userId();
                    RealmResults<TripGeofenceEntity> tripGeofenceEntities = realmObject.where(TripGeofenceEntity.class)
                            .equalTo("userId", userId)
                            .findAll();
                    for (TripGeofenceEntity entity : tripGeofenceEntities) {
                        entity.setWasShown(false);
                    }
                }
            });
        } catch (Exception ex) {
            Logger.log("TripGeofencesManager", "Failed to reset shown value for entities with exception: " + ex.getMessage(), Logger.INFO);
        }
        // Cleared on the executor, so it runs after any queued checks and the first match of the
        // new trip is not suppressed.
        executorService.execute(() -> lastCheckGeohash = null);
    }

    private void start() {
        // compareAndSet lets only the first call after a reset proceed.
        if (isStarted.compareAndSet(false, true)) {
            resetTripGeofenceEntitiesShown();
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsLocationChange, this);
        }
    }


    //region Public Methods

    public void injectGeoFences(final List<TripGeofenceResponse> results) {
        // Runs on the same single thread as location checks, so a check never runs in the middle
        // of this replacement.
        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {
                realm.executeTransaction(realmObject -> {
                    // Every user's entities are deleted, not only the current user's; the new rows
                    // get the current driver's id.
                    RealmResults<TripGeofenceEntity> allTripGeofenceEntities = realmObject.where(TripGeofenceEntity.class).findAll();
                    long size = allTripGeofenceEntities.size();
                    if (size > 0) {
                        allTripGeofenceEntities.deleteAllFromRealm();
                        // The key counter restarts once the table is emptied.
                        PrimaryKeyGeneratorForRealm.resetPrimaryKeyValueForTable("CommonEncrypted.realm", TripGeofenceEntity.class);
                    }
                    List<TripGeofenceEntity> geofencesToInsert = new ArrayList<>();
                    // A null list throws here; Realm then cancels the transaction, the old rows
                    // stay, and the error is logged.
                    for (TripGeofenceResponse entity : results) {
                        // Each response hash is combined with heading N before it is stored.
                        String hashWithHeading = GeoHashUtils.hashForGeoHashWithHeading(entity.getHash(), "N");
                        long updatedAt = System.currentTimeMillis();
                        TripGeofenceEntity tripGeofenceEntity = new TripGeofenceEntity(entity.getGeoFenceType(), hashWithHeading, updatedAt);
                        // Joining the hash with a counter value gives distinct keys even when two
                        // responses carry the same hash.
                        tripGeofenceEntity.setPrimaryKey(hashWithHeading + "_" + PrimaryKeyGeneratorForRealm.nextKey("CommonEncrypted.realm", TripGeofenceEntity.class));
                        geofencesToInsert.add(tripGeofenceEntity);
                    }
                    realmObject.insertOrUpdate(geofencesToInsert);
                });
            } catch (Exception ex) {
                Logger.log("TripGeofencesManager", "Failed to process Geofences response with exception: " + ex.getMessage(), Logger.FILE_ONLY);
            }
        });
    }

    //endregion Public Methods

    //region Firebase

    public void queryTripsGeoFencesFromFirebase() {
    }

    //endregion Firebase

    //region BackEnd

    public void queryTripsGeoFencesFromBackend() {
        // Subscribes before requesting, so the reply reaches update, which then drops this
        // one-shot subscription.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripGeoFences, this);
        Dal.getInstance().getTripsGeoFencesFromBackend();
    }
    //endregion BackEnd

    //region DalUpdatableInterface Methods

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Dispatches by data type; each cast assumes the payload matching that type, for example a
     * Location for GpsLocationChange.
     */
    @Override
    public void update(DalDataTypeEnum dataType, Object objectUpdated) {
        switch (dataType) {
            case GpsLocationChange:
                handleLocationChanged((Location) objectUpdated);
                break;
            case TripStateChange:
                handleTripChanged((Trip.TripStateChanged.TripChangeEnum) objectUpdated);
                break;
            case TripGeoFences:
                // A DalOutcomes payload is skipped and anything else is treated as the geofence
                // list; either way the subscription is removed.
                if (!(objectUpdated instanceof DalOutcomes))
                    injectGeoFences((List<TripGeofenceResponse>) objectUpdated);
                Dal.getInstance().unregister(DalDataTypeEnum.TripGeoFences, this);

        }
    }

    //endregion DalUpdatableInterface Methods
}
