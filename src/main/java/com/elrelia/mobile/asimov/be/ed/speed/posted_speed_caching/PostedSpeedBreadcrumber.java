/*
 * Singleton that, while started, records GPS breadcrumbs for places missing from the posted-speed
 * cache, then sends them in batches to the server and stores the returned speed limits in a Realm
 * cache. start() registers for Dal updates, and update() routes each fix to handleLocationChange.
 * Network events trigger prefillCache only on Wi-Fi; it sends up to 200 stored breadcrumbs and
 * then deletes them. getGeoHashFromServer serves single on-demand lookups for the cache manager.
 * All work runs as tasks on one fixed pool of 10 threads; each task opens and closes its own
 * Realm, and the tasks share lastLocation.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import android.location.Location;

import ch.hsr.geohash.GeoHash;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedRequest;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PostedSpeedBreadcrumber implements DalUpdatableInterface {
    private static final String TAG = "PostedSpeedBreadcrumber";
    /**
     * Created on the first get() call.
     */
    private static PostedSpeedBreadcrumber instance;

    private boolean started = false;
    /**
     * Read once at construction; used both for the cache lookup key and for matching the original
     * hash in getGeoHashFromServer.
     */
    private final int hashLength = Configurator.get().getInteger("postedSpeedHashLength");


    ExecutorService executorService = Executors.newFixedThreadPool(10);

    /**
     * Last fix that was not in the cache, used to add midpoints between consecutive uncached
     * fixes. It is reset to null when a cached fix arrives, so no midpoints are drawn across a
     * stretch that is already cached.
     */
    private volatile Location lastLocation;

    private PostedSpeedBreadcrumber() {
    }

    public static PostedSpeedBreadcrumber get() {
        if (instance == null) {
            instance = new PostedSpeedBreadcrumber();
        }
        return instance;
    }

    /**
     * Requests are built on the pool. On success, processServerResponse stores the data and
     * reports to the callback; on network failure the callback gets false.
     */
    private void getGeoHashesFromServer(Set<Location> locations, DoneCallback doneCallback) {
        executorService.execute(() -> {
            List<PostedSpeedRequest> requestFromLocations = PostedSpeedRequest.getRequestFromLocations(locations);
            Dal.getInstance().getNetworkManager().getGeoHashSpeedLimit(requestFromLocations, new NetworkManager.GeneralNetworkCallback<List<PostedSpeedResponse>>() {
                @Override
                public void onSuccess(List<PostedSpeedResponse> response) {
                    processServerResponse(response, doneCallback);
                }

                @Override
                public void onFail(Throwable t) {
                    if (doneCallback != null) {
                        doneCallback.done(false);
                    }
                }
            });
        });
    }

    private void handleLocationChange(final Location location) {
        // Fixes less accurate than 25 meters are dropped.
        if (location.getAccuracy() > 25) {
            return;
        }

        executorService.execute(() -> {
            try {
                Realm realm = PostedSpeedDB.getRealm();


                try {

                    // The key is the heading quadrant digit followed by the geohash, and it is
                    // matched against the stored "hashWithHeading" field.
                    String hash = GeoHashUtils.hashForLocationWithHeadingPrefix(new Position(location.getLatitude(), location.getLongitude(), location.getAccuracy()), location.getBearing(), hashLength);

                    PostedSpeedCacheItem speedCacheItem = realm.where(PostedSpeedCacheItem.class).equalTo("hashWithHeading", hash).findFirst();
                    realm.close();
                    if (speedCacheItem != null) {
                        //We already have it in the cache. no need
                        lastLocation = null;
                        return;
                    }

                    saveLocation(location);
                    // Copies the volatile field once, so the check and the use see the same value
                    // even if another pool task writes it in between.
                    Location lastLocationCache = lastLocation;

                    if (lastLocationCache != null) {
                        try {
                            Location lastLocationAsYouGo = location;
                            // Adds the midpoint between the new and previous fix, then the quarter
                            // points between each end and that midpoint. midPoint saves every
                            // point it builds, so each uncached fix can add up to three extra
                            // breadcrumbs. Failures here are ignored.
                            Location midPoint = midPoint(lastLocationAsYouGo, lastLocationCache);
                            midPoint(lastLocationAsYouGo, midPoint);
                            midPoint(lastLocationCache, midPoint);
                        } catch (Exception e) {
                            //not interested, midpoints.
                        }
                    }

                    lastLocation = location;
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Writes every response item as a cache item in one transaction, then reports true. Any
     * exception is sent to the crash reporter and reported as false.
     */
    private void processServerResponse(List<PostedSpeedResponse> speedResponse, DoneCallback callback) {
        executorService.execute(() -> {
            try {
                Realm realm = PostedSpeedDB.getRealm();
                try {
                    // A null response throws here, before the transaction starts, and ends up in
                    // the catch as a false result.
                    speedResponse.size();

                    realm.executeTransaction((r) -> {
                        for (PostedSpeedResponse item : speedResponse) {
                            r.insertOrUpdate(new PostedSpeedCacheItem(item));
                        }
                    });

                    realm.close();

                    if (callback != null) {
                        callback.done(true);
                    }
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);

                if (callback != null) {
                    callback.done(false);
                }
            }
        });
    }

    /**
     * Saving runs as its own pool task. The key passed is the location's toString(), which is also
     * the value prefillCache matches against "locationHash" when it deletes sent breadcrumbs.
     */
    private void saveLocation(final Location location) {
        executorService.execute(() -> {
            try {
                Realm realm = PostedSpeedDB.getRealm();
                try {

                    realm.executeTransaction((r) -> r.insertOrUpdate(new PostedSpeedBreadcrumberItem(location.toString(), location)));

                    realm.where(PostedSpeedBreadcrumberItem.class).findAll().size();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        });


    }

    /**
     * Makes a single-point request. The response is cached with no completion callback, then
     * turned into one result for psci.
     */
    public void getGeoHashFromServer(final Position pos, final double direction, final double maxSpeed, final PostedSpeedCacheManager.PostedSpeedCacheInterface psci) {
        executorService.execute(() -> {
            PostedSpeedRequest postedSpeedRequest = new PostedSpeedRequest(pos, direction, maxSpeed);
            List<PostedSpeedRequest> postedSpeedRequests = new ArrayList<>();
            postedSpeedRequests.add(postedSpeedRequest);
            final String origHash = GeoHash.geoHashStringWithCharacterPrecision(pos.getLatitude(), pos.getLongitude(), hashLength);

            Dal.getInstance().getNetworkManager().getGeoHashSpeedLimit(postedSpeedRequests, new NetworkManager.GeneralNetworkCallback<List<PostedSpeedResponse>>() {
                @Override
                public void onSuccess(List<PostedSpeedResponse> response) {
                    processServerResponse(response, null);

                    if (FeatureFlag.getInstance().isPostedSpeedGetMaxReading()) {
                        // Takes the highest limit across all response items. Starting at -3 means
                        // an empty response reports -3 as the limit.
                        int mPsMaxSpeedLimit = -3;
                        for (PostedSpeedResponse postedSpeedResponse : response) {
                            if (postedSpeedResponse.getSpeedLimit() > mPsMaxSpeedLimit) {
                                mPsMaxSpeedLimit = postedSpeedResponse.getSpeedLimit();
                            }
                        }
                        psci.responseAvailable(new ReturnedPostedSpeedData(mPsMaxSpeedLimit, Configurator.get().getInteger("psThreshold"), Configurator.get().getBoolean("psThresholdIsPercent"), 0, System.currentTimeMillis()));
                    } else {
                        //Finding geo hash response for originated geo hash
                        for (PostedSpeedResponse postedSpeedResponse : response) {
                            // The match is case-insensitive against the plain geohash, with no
                            // heading prefix. If no item matches, the error is -1; a network
                            // failure gives -10.
                            if (postedSpeedResponse.getGeoHash().equalsIgnoreCase(origHash)) {
                                psci.responseAvailable(new ReturnedPostedSpeedData(postedSpeedResponse.getSpeedLimit(), Configurator.get().getInteger("psThreshold"), Configurator.get().getBoolean("psThresholdIsPercent"), 0, System.currentTimeMillis()));
                                return;
                            }
                        }
                        ReturnedPostedSpeedData errorData = new ReturnedPostedSpeedData();
                        errorData.setError(-1);
                        psci.responseAvailable(errorData);
                    }

                }

                @Override
                public void onFail(Throwable t) {
                    ReturnedPostedSpeedData errorData = new ReturnedPostedSpeedData();
                    errorData.setError(-10);
                    psci.responseAvailable(errorData);
                }
            });
        });
    }

    /**
     * Great-circle midpoint. Example: a at (0,0) and b at (0,10) give x = cos 10°, y = sin 10°,
     * lat 0 and lon atan2(sin 10°, 1 + cos 10°) = 5°, so the result is (0,5). Speed and bearing
     * are copied from a, and the point is saved as a breadcrumb. It returns null on an exception.
     */
    public Location midPoint(Location a, Location b) {
        try {
            double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());

            double aLatR = Math.toRadians(a.getLatitude());
            double bLatR = Math.toRadians(b.getLatitude());
            double aLonR = Math.toRadians(a.getLongitude());

            //convert to carteisan
            double x = Math.cos(bLatR) * Math.cos(dLon);
            double y = Math.cos(bLatR) * Math.sin(dLon);

            //calculate latitude
            double lat3 = Math.atan2(Math.sin(aLatR) + Math.sin(bLatR), Math.sqrt((Math.cos(aLatR) + x) * (Math.cos(aLatR) + x) + y * y));

            //calculate longitude
            double lon3 = aLonR + Math.atan2(y, Math.cos(aLatR) + x);

            Location loc = new Location("");
            loc.setLongitude(Math.toDegrees(lon3));
            loc.setLatitude(Math.toDegrees(lat3));
            loc.setSpeed(a.getSpeed());
            loc.setBearing(a.getBearing());
            saveLocation(loc);

            return loc;
        } catch (Exception e) {
            return null;
        }
    }

    public void prefillCache() {
        executorService.execute(() -> {
            Set<Location> savedLocations = new HashSet<>();
            Set<String> locationStrings = new HashSet<>();

            try {
                Realm realm = PostedSpeedDB.getRealm();
                try {
                    final RealmResults<PostedSpeedBreadcrumberItem> results = realm.where(PostedSpeedBreadcrumberItem.class).findAll();
                    results.size();

                    Iterator<PostedSpeedBreadcrumberItem> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        PostedSpeedBreadcrumberItem currentItem = iterator.next();

                        // The check runs before adding, so at most 200 locations go into one
                        // batch.
                        if (savedLocations.size() == 200) {
                            break;
                        }

                        Location nextLocation = currentItem.getLocation();

                        savedLocations.add(nextLocation);
                        locationStrings.add(nextLocation.toString());
                    }
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
                // If reading the breadcrumbs fails, no request is sent.
                return;
            }

            // The sent breadcrumbs are deleted whether the callback reports success or failure.
            getGeoHashesFromServer(savedLocations, (success) -> {
                try {
                    Realm realm = PostedSpeedDB.getRealm();
                    try {

                        RealmResults<PostedSpeedBreadcrumberItem> results = realm.where(PostedSpeedBreadcrumberItem.class).in("locationHash", locationStrings.toArray(new String[locationStrings.size()])).findAll();
                        results.size();

                        realm.beginTransaction();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.reportCrash(e);

                }
            });
        });
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks the Dal to deliver updates on a worker thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

    public void start() {
        // Does nothing when the feature is disabled in configuration or the breadcrumber is
        // already started.
        if (!Configurator.get().getBoolean("postedSpeedEnabled") || started) {
            return;
        }

        started = true;

        //listen to location and network changes
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsLocationChange, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.WakeFromBackgroundWithNetwork, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
    }

    /**
     * Only the GPS registration is removed, so the two network events still reach update() and can
     * start prefillCache after stop.
     */
    public void stop() {
        Dal.getInstance().unregister(DalDataTypeEnum.GpsLocationChange, this);
        started = false;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object object) {
        switch (dataType) {
            case GpsLocationChange:
                if (object instanceof Location) {
                    handleLocationChange((Location) object);
                }
                break;
            case WakeFromBackgroundWithNetwork:
            case NetworkConnectivityChangedState:
                // Prefill runs only on Wi-Fi, so batch uploads wait for such a connection.
                if (NetworkUtils.get().isWiFiConnection()) {
                    prefillCache();
                }
                break;
        }
    }

    /**
     * Reports whether a batch request and its storage finished successfully.
     */
    private interface DoneCallback {
        void done(boolean success);
    }
}
