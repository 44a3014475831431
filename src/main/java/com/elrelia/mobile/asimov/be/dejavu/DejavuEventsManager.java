/*
 * Remembers map cells where the current driver had driving events and warns on approach when a
 * cell's record counts stay high. Trip start registers for GPS fixes and trip end drops them; each
 * fix becomes a heading-prefixed geohash that is checked once per cell, and leaving a cell without
 * a new event counts as a prevention there. logEvent records new events, and the inject methods
 * replace stored fleet hotspots with records that qualify at once. Every Realm read and write runs
 * in submission order on one background thread, while the dedupe geohashes, counters and warning
 * time live in fields of the single shared instance.
 */
package com.elrelia.mobile.asimov.be.dejavu;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.GeoHashUtils;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.domain.DrivingEventCategory;
import com.elrelia.mobile.asimov.enums.HotspotType;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.Hotspot;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DejavuEventsManager implements DalUpdatableInterface {

    /**
     * Precision passed to GeoHashUtils for every cell, so logged events, checks and injected
     * hotspots all compare at the same length.
     */
    private static int DejavuGeohashLenght = 7;

    private static volatile DejavuEventsManager mInstance = null;
    private static final String TAG = "DejavuEventsManager";
    /**
     * A record warns only when occurrences minus preventions exceeds this, so at least 3
     * unprevented occurrences are needed.
     */
    private static int DejavuMinEventsForWarning = 2;
    private static int DejavuVersion = 3;
    /**
     * Compared against differences of Date.getTime() values, which are milliseconds, so warnings
     * may come as little as 60 ms apart.
     */
    private static int DejavuTimeGraceFromLastWarning = 60; // Milliseconds


    /**
     * One thread makes Realm jobs run strictly in the order they were queued, e.g. a prevention
     * update before the check queued after it.
     */
    private ExecutorService executorService;

    private int numberOfEvents = 0;
    private int numberOfCheckedGeohashes = 0;
    private int numberOfPreventions = 0;

    /**
     * Last cell handed to the check; repeat fixes in the same cell return early, so each cell is
     * checked once per stay.
     */
    private String lastCheckGeohash;

    /**
     * Set synchronously in logEvent so later fixes in that cell are neither checked nor counted as
     * a prevention.
     */
    private String lastLoggedEventGeohash;

    /**
     * Starts at 0, so the first qualifying cell always passes the grace test.
     */
    private long lastWarningDate;

    /**
     * Only trip changes are subscribed here; GPS fixes arrive only between a STARTED and a
     * FINISHED trip state.
     */
    private DejavuEventsManager() {

        executorService = Executors.newFixedThreadPool(1);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
    }

    private void checkForEvent(Position position, float heading) {

        String geohash = GeoHashUtils.hashForLocationWithHeadingPrefix(position, heading, DejavuGeohashLenght);
        // Same cell as the previous check: nothing to do, and no counter moves.
        if (!TextUtils.isEmpty(lastCheckGeohash) && geohash.equalsIgnoreCase(lastCheckGeohash)) {
            return;
        } else {
            numberOfCheckedGeohashes++;
        }

        // Returning here leaves lastCheckGeohash unchanged, so every later fix in this cell passes
        // the first test again and bumps numberOfCheckedGeohashes again.
        if (!TextUtils.isEmpty(lastLoggedEventGeohash) &&
                geohash.equalsIgnoreCase(lastLoggedEventGeohash)) {
            return;
        }
        // Must run before lastCheckGeohash is overwritten: it hands over the cell just left, which
        // counts as a prevention unless an event was logged there.
        updatePreventionStatsForGeohash(lastCheckGeohash);
        this.lastCheckGeohash = geohash;
        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {
                Integer userId = Dal.getInstance().getDriverInfo().realmGet$userId();
                RealmResults<DejavuEvent> events = realm.where(DejavuEvent.class)
                        .equalTo("userID", userId.intValue())
                        .equalTo("geohash", geohash)
                        .findAll();
                if (!events.isEmpty()) {
                    realm.beginTransaction();
                    // Defaults to Personal and switches to the type of any record whose
                    // description differs, so a Fleet record in the cell selects the fleet sound;
                    // a null description throws and ends up in the catch.
                    HotspotType hotspotType = HotspotType.Personal;
                    for (DejavuEvent event : events) {
                        event.realmSet$visitsCount(event.realmGet$visitsCount() + 1);
                        if(!event.realmGet$hotSpotTypeDescription().equals(hotspotType.name()))
                        {
                            hotspotType = event.getHotSpotyType();
                        }
                        realm.insertOrUpdate(event);
                    }
                    realm.commitTransaction();
                    // The visit increments above are committed whether or not a warning follows.
                    if (isAreaQualifiedForWarningForPastEvents(events, geohash)) {
                        long currentTime = new Date().getTime();
                        long timeElapsedSinceLastWarning = currentTime - lastWarningDate;
                        if (timeElapsedSinceLastWarning >= DejavuTimeGraceFromLastWarning) {
                            // Updated before the config check, so the grace window restarts even
                            // when no sound is played.
                            lastWarningDate = currentTime;
                            if(Configurator.get().getBoolean("personalHotspotAddonEnabled")) {
                                if(hotspotType == HotspotType.Personal) {
                                    Sound.APPROACHING_PERSONAL_HIGH_RISK_AREA.play(NotificationCategory.SAFETY);
                                }
                                else if(hotspotType == HotspotType.Fleet) {
                                    Sound.APPROACHING_FLEET_HIGH_RISK_AREA.play(NotificationCategory.SAFETY);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(TAG, "Dejavu: checkForEvent " + geohash + " failed: " + e, Logger.DEBUG);
            }
        });
    }

    private boolean isAreaQualifiedForWarningForPastEvents(RealmResults<DejavuEvent> events, String geohash) {
        for (DejavuEvent event : events) {
            Logger.log(TAG,
                    String.format(Locale.ENGLISH, "Dejavu: checkDejavuForLocation %s: eventOccurencesCount %d, eventPreventedCount %d",
                            geohash, event.realmGet$eventOccurencesCount(), event.realmGet$eventPreventedCount()), Logger.DEBUG);
            // For example 3 occurrences and 0 preventions give 3 > 2 and qualify, while 3 and 1
            // give 2 and do not; one qualifying record is enough.
            if ((event.realmGet$eventOccurencesCount() - event.realmGet$eventPreventedCount()) > DejavuMinEventsForWarning) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only the counters; the dedupe geohashes and lastWarningDate carry over between trips.
     */
    private void reset() {
        numberOfEvents = 0;
        numberOfPreventions = 0;
        numberOfCheckedGeohashes = 0;
    }

    private void start() {
        reset();
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsLocationChange, this);
    }

    private void stop() {
        Dal.getInstance().unregister(DalDataTypeEnum.GpsLocationChange, this);
    }

    private void updatePreventionStatsForGeohash(String geohash) {

        // Null or empty input, as on the first fix of a run, means no cell was left yet.
        if (TextUtils.isEmpty(geohash)) {
            return;
        }

        // An event was logged in the cell just left, so the pass counts as a failed prevention and
        // no record changes.
        if (!TextUtils.isEmpty(lastLoggedEventGeohash) &&
                lastLoggedEventGeohash.equalsIgnoreCase(geohash)) {
            Logger.log(TAG,
                    String.format(Locale.ENGLISH, "Dejavu: updatePreventionStatsForGeohash %s: event occurent. prevention failed",
                            geohash), Logger.DEBUG);
            return;
        }

        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {
                Integer userId = Dal.getInstance().getDriverInfo().realmGet$userId();
                RealmResults<DejavuEvent> events = realm.where(DejavuEvent.class)
                        .equalTo("userID", userId.intValue())
                        .equalTo("geohash", geohash)
                        .findAll();

                // numberOfPreventions grows only when the left cell has stored records.
                if (events.size() != 0) {
                    numberOfPreventions++;
                    Logger.log(TAG,
                            String.format(Locale.ENGLISH, "Dejavu: updatePreventionStatsForGeohash %s: event occurent. prevention success",
                                    geohash), Logger.DEBUG);
                    realm.beginTransaction();
                    for (DejavuEvent event : events) {
                        event.realmSet$eventPreventedCount(event.realmGet$eventPreventedCount() + 1);
                        // A record is deleted once preventions reach its occurrences, e.g. 3
                        // occurrences and a third prevention removes it; otherwise it is saved
                        // with the new count.
                        if (event.realmGet$eventPreventedCount() >= event.realmGet$eventOccurencesCount()) {
                            event.deleteFromRealm();
                        } else {
                            realm.insertOrUpdate(event);
                        }
                    }
                    realm.commitTransaction();
                }
            }
            catch (Exception e) {
                Logger.log(TAG, "Dejavu: updatePreventionStatsForGeohash " + geohash + " failed: " + e, Logger.DEBUG);
            }
        });
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Reports WorkerThread as the delivery mode for this listener's update callbacks.
        return DalCallbackReturnMethod.WorkerThread;
    }

    @Override
    public void update(DalDataTypeEnum dalDataTypeEnum, Object object) {

        if (dalDataTypeEnum == DalDataTypeEnum.GpsLocationChange) {

            // Fixes that are not Location objects are ignored.
            if (object instanceof Location) {

                Location location = (Location) object;
                // The fix's bearing becomes the heading that prefixes the geohash.
                Position position = new Position(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                checkForEvent(position, location.getBearing());
            }

        } else if (dalDataTypeEnum == DalDataTypeEnum.TripStateChange) {
            // The cast throws ClassCastException if the payload is not a TripChangeEnum.
            handleTripChanged((Trip.TripStateChanged.TripChangeEnum) object);
        }
    }

    private void handleTripChanged(Trip.TripStateChanged.TripChangeEnum state) {
        // Only STARTED and FINISHED act; other states leave registration as it is, and a null
        // state throws in the switch.
        switch (state) {
            case STARTED:
                start();
                break;
            case FINISHED:
                stop();
                // start() resets again anyway, so this only clears counters earlier when at least
                // one cell was checked.
                if (numberOfCheckedGeohashes > 0) {
                    reset();
                }
                break;
        }
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static DejavuEventsManager getInstance() {

        if (mInstance == null) {
            synchronized (DejavuEventsManager.class) {
                if (mInstance == null) {
                    mInstance = new DejavuEventsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses the same geohash scheme as checkForEvent, so an event and a later fix in that cell and
     * heading give equal strings.
     */
    public void logEvent(int eventType, Position position, float heading) {
        String geohash = GeoHashUtils.hashForLocationWithHeadingPrefix(position, heading, DejavuGeohashLenght);
        this.lastLoggedEventGeohash = geohash;
        numberOfEvents++;
        Logger.log(TAG, String.format(Locale.ENGLISH, "Dejavu: logEventType %d, geohash %s",
                eventType, geohash), Logger.DEBUG);
        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {
                Integer userId = Dal.getInstance().getDriverInfo().realmGet$userId();
                RealmResults<DejavuEvent> events = realm.where(DejavuEvent.class)
                        .equalTo("userID", userId.intValue())
                        .equalTo("geohash", geohash)
                        .findAll();
                // With no record in the cell, a new Personal record is created with counts 1, 1
                // and 0.
                if (events.size() == 0) {
                    realm.beginTransaction();
                    DejavuEvent event = new DejavuEvent(eventType, geohash);
                    event.setHotspotType(HotspotType.Personal);
                    realm.insertOrUpdate(event);
                    realm.commitTransaction();
                } else {
                    realm.beginTransaction();
                    // Every record in the cell gains a visit, but only records of the same event
                    // type gain an occurrence; a different type adds no new record.
                    for (DejavuEvent event : events) {
                        event.realmSet$visitsCount(event.realmGet$visitsCount() + 1);
                        if (event.realmGet$eventType() == eventType) {
                            event.realmSet$eventOccurencesCount(event.realmGet$eventOccurencesCount() + 1);
                        }
                        realm.insertOrUpdate(event);
                    }
                    realm.commitTransaction();
                }
            } catch (Exception e) {
                Logger.log(TAG, "Dejavu: logEvent " + geohash + " failed: " + e, Logger.DEBUG);
            }
        });
    }

    /**
     * Replaces all Fleet records of every user with one record per given hotspot; heading 0 fixes
     * the geohash prefix, and 3 occurrences let each qualify for a warning at once.
     */
    public void injectOuHotSpots(List<Hotspot> hotspots) {
        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {

                // Delete previously fleet recommendations.
                realm.executeTransaction(tempRealm -> {
                    RealmResults<DejavuEvent> events = tempRealm.where(DejavuEvent.class).equalTo("hotSpotTypeDescription",HotspotType.Fleet.name()).findAll();
                    if(events.size() > 0) {
                        events.deleteAllFromRealm();
                    }
                });

                // Insert all hotspots.
                realm.executeTransaction(tempRealm -> {
                    for(Hotspot hotspot : hotspots) {
                        String geohash = GeoHashUtils.hashForLocationWithHeadingPrefix(hotspot.getHotSpotPosition(), 0, DejavuGeohashLenght);
                        DejavuEvent event = new DejavuEvent();
                        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
                        // Falls back to user id -1 when no driver info is loaded; such records
                        // match no positive user id in the queries.
                        event.realmSet$userID(driverInfo != null ? driverInfo.realmGet$userId().intValue() : -1);
                        // Keys come from System.nanoTime(), so two hotspots given the same key
                        // would overwrite each other through insertOrUpdate.
                        event.realmSet$primaryKey(String.valueOf(System.nanoTime()));
                        event.realmSet$geohash(geohash);
                        event.realmSet$eventType(DrivingEventCategory.UNKNOWN.getCategory());
                        event.realmSet$visitsCount(0);
                        event.realmSet$eventOccurencesCount(3);
                        event.realmSet$eventPreventedCount(0);
                        event.realmSet$hotSpotTypeDescription(HotspotType.Fleet.name());
                        tempRealm.insertOrUpdate(event);
                    }
                });

            }
        });

    }

    /**
     * Deletes every stored record, personal and fleet, for every user, then adds Fleet braking
     * records for a fixed list of coordinates.
     */
    public void injectTestData() {
        executorService.execute(() -> {
            try (Realm realm = CommonDB.getRealm()) {

                realm.executeTransaction(tempRealm -> {
                    RealmResults<DejavuEvent> events = tempRealm.where(DejavuEvent.class).findAll();
                    if(events.size() > 0) {
                        events.deleteAllFromRealm();
                    }
                });


                List<LatLng> locations = new ArrayList<>();

                locations.add(new LatLng(32.063493, 34.828431));
                locations.add(new LatLng(32.059132, 34.828124));
                locations.add(new LatLng(32.056181, 34.833692));
                locations.add(new LatLng(32.050920,34.831614));
                locations.add(new LatLng(32.043746, 34.829527));
                locations.add(new LatLng(32.002712,34.802348));
                locations.add(new LatLng(32.007387, 34.797756));

                realm.executeTransaction(tempRealm -> {
                    for(LatLng location : locations) {
                        // One record per heading value 0, 90, 180 and 270, giving 7 locations
                        // times 4 headings, 28 inserts in all.
                        for (int i=0;i<4;i+=1) {
                            String geohash = GeoHashUtils.hashForLocationWithHeadingPrefix(new Position(location.latitude, location.longitude, 0f), i*90, DejavuGeohashLenght);
                            DejavuEvent event = new DejavuEvent();
                            event.realmSet$userID(Dal.getInstance().getDriverInfo().realmGet$userId());
                            event.realmSet$primaryKey(String.valueOf(System.nanoTime()));
                            event.realmSet$geohash(geohash);
                            event.realmSet$eventType(DrivingEventCategory.BRAKING.getCategory());
                            event.realmSet$visitsCount(0);
                            // 3 occurrences with no preventions pass the warning threshold on the
                            // first visit.
                            event.realmSet$eventOccurencesCount(3);
                            event.realmSet$eventPreventedCount(0);
                            event.realmSet$hotSpotTypeDescription(HotspotType.Fleet.name());
                            tempRealm.insertOrUpdate(event);
                        }
                    }
                });
            }
            catch(Exception e)
            {
                Logger.log(TAG, "Dejavu: injectTestData failed: " + e, Logger.DEBUG);
            }
        });
    }
}
