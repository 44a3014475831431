/*
 * Local posted-speed cache layer over the Realm database from PostedSpeedDB: location lookups,
 * saving server results, age- and size-based housekeeping, full clears, and clears of specific
 * geohash areas pushed as data snapshots. Each public operation is queued on a shared pool of ten
 * threads and opens its own Realm there, so callers return at once and lookup results arrive later
 * through PostedSpeedCacheInterface on a pool thread. Lookup and save keys are made by
 * GeoHashUtils from position, heading and the configured hash length. Static counters track
 * lookups and hits for getLastStatistics.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import android.text.TextUtils;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.PostedSpeedError;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.GRUserProperties;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PostedSpeedCacheManager {

    /**
     *
     * PostedSpeedCacheManager -
     * This class serves as an abstraction layer between the Local Posted Speed Database (LPSD), and any other class that
     * needs to interact with it (by retrieving data or saving into the DB)
     *
     */

    private static final String TAG = "PostedSpeedCacheManager";
    /**
     * Created lazily by the first call to get and reused afterwards.
     */
    private static PostedSpeedCacheManager instance;
    /**
     * Read once when the singleton is built, so later configuration changes to the hash length do
     * not affect keys made by this instance.
     */
    private int hashLength = Configurator.get().getInteger("postedSpeedHashLength");
    /**
     * Up to ten tasks may run at once, so there is no ordering between, for example, a save and a
     * later lookup for the same spot.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(10);

    /**
     * Entries whose createdAt is older than now minus seven days are removed by housekeeping step
     * 1, and the same value bounds the step-2 day loop.
     */
    private static int CACHE_ENTRY_EXPIRATION_IN_DAYS = 7;
    /**
     * Upper bound on cache entries, six million, above which housekeeping evicts the least-hit
     * entries day by day.
     */
    private static int CACHE_TOTAL_ALLOWED_ENTRIES = 6 * 1000 * 1000;

    /**
     * Statistics tracking variables
     */
    public static int lastSuccessReqCount, lastTotalReqCount = 0;

    // private Constructor
    // implement as a singleton class
    private PostedSpeedCacheManager() { }

    /**
     * Each call after the first returns the same instance, so the executor, hash length and
     * publisher are shared by all callers.
     */
    public static PostedSpeedCacheManager get() {
        if (instance == null) {
            instance = new PostedSpeedCacheManager();
        }
        return instance;
    }

    /**
     * Example: 3 hits out of 4 lookups gives "PS Cache: 3/4 75.00%"; with no lookups the
     * percentage is omitted, giving "PS Cache: 0/0 ".
     */
    public static String getLastStatistics() {
        String res = "PS Cache: " + lastSuccessReqCount + "/" + lastTotalReqCount + " ";
        res += (lastTotalReqCount > 0 ? String.format(Locale.ENGLISH, "%.2f", ((double) (lastSuccessReqCount) / (double) (lastTotalReqCount)) * 100) + "%" : "");

        return res;
    }
    public static int getLastSuccessReqCount() {
        return lastSuccessReqCount;
    }

    public static int getLastTotalReqCount() {
        return lastTotalReqCount;
    }

    /**
     * Receives the cached data on a hit or null on a miss; it is called on a pool thread.
     */
    public interface PostedSpeedCacheInterface {
        void responseAvailable(ReturnedPostedSpeedData postedSpeedData);
    }


    /**
     * Resolved from the dependency injector when the singleton is built; each use checks it for
     * null first.
     */
    private InAppNotificationPublisher notificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);

    public void cacheHouseKeeping() {

        // Checks if configurator allows calling housekeeping.
        if(!Configurator.get().getBoolean("shouldDoHouseKeepingPsCache")) {
            return;
        }

        // Housekeeping runs asynchronously in one write transaction; any exception rolls the
        // transaction back and is sent to CrashReporter.
        executorService.execute(new Runnable() {
            @Override
            public void run() {

                try(Realm realm = PostedSpeedDB.getRealm()) {

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The total is counted before step 1 deletes anything and is refreshed
                            // only inside the step-2 loop, so the step-2 check compares the
                            // pre-cleanup count.
                            long totalEntries = realm.where(PostedSpeedCacheItem.class).count();
                            long expirationDate = TimeUnit.DAYS.toMillis(CACHE_ENTRY_EXPIRATION_IN_DAYS);
                            // Example: with seven days, any entry created more than 7×86,400,000
                            // ms before now falls below this cutoff and is deleted.
                            long createdAtMaxDate = System.currentTimeMillis() - expirationDate;

                            /**
                             * Cache Housekeeping - Step #1 (the easy part) :
                             * Perform Cache cleanup - delete all entries older than today minus X number of days
                             */
                            RealmResults<PostedSpeedCacheItem> entriesForDeletion = realm.where(PostedSpeedCacheItem.class)
                                    .lessThan("createdAt", createdAtMaxDate).findAll();
                            int numOfEntriesDeleted = entriesForDeletion.size();
                            if (entriesForDeletion.size() > 0) {
                                entriesForDeletion.deleteAllFromRealm();
                            }

                            Logger.log(TAG, "cacheHouseKeeping. total - " + totalEntries + ", deleted old - " + numOfEntriesDeleted, Logger.DEBUG);

                            /**
                             * Cache Housekeeping - Step #2 (the hard part) :
                             * Check if we still have more than the allowed number of entries (number is set in CACHE_TOTAL_ALLOWED_ENTRIES).
                             * In case that we do - perform cleanup - delete the LEAST popular entries (those with the lowest hitCount).
                             * We should iterate - and keep removing items for each day, from CACHE_ENTRY_EXPIRATION_IN_DAYS (which
                             * we know is the first day to delete items from (because we have already deleted all items that are before
                             * CACHE_ENTRY_EXPIRATION_IN_DAYS in step 1)
                             */
                            if (totalEntries > CACHE_TOTAL_ALLOWED_ENTRIES) {

                                //determine how many days to go back (e.g go back to yesterday, to the day before yesterday, etc')
                                int currentCacheExpirationDay = 0;

                                /**
                                 * Keep on cleaning up on a daily basis, until we are under the maximum allowed number of entries.
                                 * The day counter is bounded as a secondary quit condition, to avoid an infinite loop.
                                 */
                                while ((totalEntries > CACHE_TOTAL_ALLOWED_ENTRIES) && (currentCacheExpirationDay < CACHE_ENTRY_EXPIRATION_IN_DAYS)) {
                                    // Days run 1 to 7, so the loop ends after at most seven passes
                                    // even if the total never drops under the limit.
                                    currentCacheExpirationDay++;

                                    // Example: on day 1 the window spans now minus 7 days to now
                                    // minus 6 days; on day 7 it spans now minus 1 day to now, so
                                    // the oldest surviving entries are examined first.
                                    long cacheExpirationDateForCurrentDay = TimeUnit.DAYS.toMillis(CACHE_ENTRY_EXPIRATION_IN_DAYS - currentCacheExpirationDay);
                                    long oneDayInMillis = TimeUnit.DAYS.toMillis(1);
                                    long cacheExpirationDateForPreviousDay = cacheExpirationDateForCurrentDay + oneDayInMillis;

                                    Date tillDate = new Date(System.currentTimeMillis() - cacheExpirationDateForCurrentDay);
                                    Date fromDate = new Date(System.currentTimeMillis() - cacheExpirationDateForPreviousDay);

                                    // Get all items from day that we are examining (fromDate),
                                    // sorted ascending, so the LEAST popular item will be first
                                    RealmResults<PostedSpeedCacheItem> historyToClean = realm.where(PostedSpeedCacheItem.class)
                                            .between("createdAt", fromDate, tillDate)
                                            .findAll()
                                            .sort("hitRate", Sort.ASCENDING);

                                    // Note: the query might be empty, we are anyway checking its size before using it
                                    if (historyToClean.size() > 0) {
                                        // The first element of the ascending sort carries the
                                        // lowest hit count of this day's window, which sets the
                                        // eviction tier.
                                        PostedSpeedCacheItem leastPopularHashItem = historyToClean.where().findFirst();
                                        int lowestCountHitInTheHistoryToCLean = leastPopularHashItem.realmGet$hitCount();

                                        // In the selected current day, delete all entries that are the least popular
                                        for (PostedSpeedCacheItem hitItem : historyToClean) {
                                            // Only entries tied at that lowest count are targeted
                                            // in this pass; entries with more hits in the same day
                                            // survive until a later pass or day.
                                            if (hitItem.realmGet$hitCount() == lowestCountHitInTheHistoryToCLean) {
                                                int currentIndex = historyToClean.indexOf(hitItem);
                                                historyToClean.deleteFromRealm(currentIndex);
                                            }
                                        }
                                    }

                                    // Refresh number of total entries
                                    totalEntries = realm.where(PostedSpeedCacheItem.class).count();
                                }
                            }

                        }
                    });
                }
                catch (Exception ex) {
                    // Reported rather than rethrown, so a failed housekeeping run leaves the cache
                    // as it was and the pool thread keeps working.
                    CrashReporter.reportCrash(ex);
                }
            }
        });
    }

    /**
     * Deletes every PostedSpeedCacheItem but leaves the PostedSpeedClearAreaCacheItem records, so
     * area clears already applied are still skipped later.
     */
    public void clearCache() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
            Realm realm = PostedSpeedDB.getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<PostedSpeedCacheItem> psItems = realm.where(PostedSpeedCacheItem.class).findAll();
                        if (psItems.size() > 0) {
                            // The log and the delete happen only when there is something to
                            // remove, while the notification below is shown regardless of how many
                            // entries were deleted.
                            Logger.log(TAG, String.format(Locale.ENGLISH, "Posted Speed Geo Cache reset. Total entries reset - %s", psItems.size()), Logger.DEBUG);
                            psItems.deleteAllFromRealm();
                        }
                    }
                });

                realm.close();

                // Show notification when posted speed cache was cleared, only with the driving screen overlay
                if(GRUserProperties.getInstance().isDrivingScreenOverlay()) {
                    if (notificationPublisher != null)
                        notificationPublisher.showPostedSpeedResetCacheNotification();
                }
            }
        });
    }

    /**
     * Each (geohash, stamp) pair in the snapshot is applied at most once: pairs already recorded
     * in PostedSpeedClearAreaCacheItem are skipped, and new ones trigger an area delete and are
     * then recorded.
     */
    public void clearSpecificAreaFromCache(final Object dataSnapshot) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (dataSnapshot == null) {
                    return;
                }

                // dataSnapshot expected format: ArrayList of HashMaps keyed by "geohash" and "stamp"
                try (Realm realm = PostedSpeedDB.getRealm()) {
                    List<PostedSpeedClearAreaCacheItem> itemsToPersistInLocalDb = new ArrayList<>();
                    // A snapshot that is not a list of maps throws ClassCastException here, which
                    // the catch below logs, stopping the remaining items.
                    for (Object item : (ArrayList<Object>) dataSnapshot) {
                        HashMap<String, Object> areaToDelete = (HashMap<String, Object>) item;

                        // area to delete is sent as a geohash (e.g k2)
                        String geohash = (String) areaToDelete.get("geohash");
                        // String.valueOf turns a missing stamp into the text "null", which is not
                        // empty and so passes the check below.
                        String remarks = String.valueOf(areaToDelete.get("stamp"));

                        if (!TextUtils.isEmpty(geohash) && !TextUtils.isEmpty(remarks)) {

                            boolean isInSeenRemarksTable = false;
                            // The seen check is skipped on a closed Realm, which makes the pair
                            // count as unseen.
                            if (!realm.isClosed()) {
                                isInSeenRemarksTable = (realm.where(PostedSpeedClearAreaCacheItem.class)
                                        .equalTo("geohash", geohash)
                                        .equalTo("stamp", remarks)
                                        .count() > 0);
                            }

                            if (!isInSeenRemarksTable) {
                                // The area is deleted at once in its own transaction, but the pair
                                // is only recorded after the loop; if that later write fails, the
                                // same pair is applied again on the next snapshot.
                                itemsToPersistInLocalDb.add(new PostedSpeedClearAreaCacheItem(geohash, remarks, new Date()));
                                // clean particular area (i.e geohash) in local cache
                                removeSpecificArea(geohash);
                            }
                        }
                    }

                    // Persist new items to local db
                    if (itemsToPersistInLocalDb.size() > 0) {
                        // All newly applied pairs are stored in a single transaction, and the
                        // notification reports how many were applied.
                        realm.executeTransaction(_realm -> {
                            _realm.insertOrUpdate(itemsToPersistInLocalDb);
                        });
                        // Show notification when posted speed cache was cleared for specific areas,
                        // only with the driving screen overlay
                        if (GRUserProperties.getInstance().isDrivingScreenOverlay()) {
                            if (notificationPublisher != null)
                                notificationPublisher.showPostedSpeedClearAreaCacheNotification(itemsToPersistInLocalDb.size());
                        }

                    }
                }
                catch (Exception ex) {
                    Logger.log(TAG, "Caught exception when attempting to clearSpecificAreaFromCache: " +
                            ex.getMessage(), Logger.ERROR);
                }
            }
        });
    }

    /**
     * Runs on the calling pool thread. Builds four keys from the geohash, one each for headings N,
     * E, S and W, and deletes every cache entry whose key begins with any of them, all in one
     * transaction; failures are logged, not rethrown.
     */
    private void removeSpecificArea(final String geoHashToRemove) {
        String[] removeUs = new String[4];
        removeUs[0] = GeoHashUtils.hashForGeoHashWithHeading(geoHashToRemove, "N");
        removeUs[1] = GeoHashUtils.hashForGeoHashWithHeading(geoHashToRemove, "E");
        removeUs[2] = GeoHashUtils.hashForGeoHashWithHeading(geoHashToRemove, "S");
        removeUs[3] = GeoHashUtils.hashForGeoHashWithHeading(geoHashToRemove, "W");

        try(Realm realm = PostedSpeedDB.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    int counter = 0;
                    for (String geoHashForRemoval: removeUs) {
                        RealmResults<PostedSpeedCacheItem> psItems = realm.where(PostedSpeedCacheItem.class).beginsWith("hashWithHeading", geoHashForRemoval).findAll();
                        // The counter is cumulative across headings, so the log below can appear
                        // up to four times with a growing total.
                        counter += psItems.size();
                        if (psItems.size() > 0) {
                            psItems.deleteAllFromRealm();
                        }
                        if (counter > 0) {
                            Logger.log(TAG, String.format(Locale.ENGLISH, "Posted Speed Geo CacheResetInArea request. GeoHashToRemove --> %s. Total removed - %s", geoHashToRemove, counter), Logger.DEBUG);
                        }
                    }
                }
            });

        } catch (Exception ex) {
            Logger.log(TAG, "Failed to remove specific geohash: " + geoHashToRemove + " with exception: " + ex.getMessage(), Logger.WARNING);
        }
    }

    /**
     * Resets the counters shown by getLastStatistics.
     */
    public static void resetStatistics() {
        lastTotalReqCount = 0;
        lastSuccessReqCount = 0;
    }

    /**
     * Counts the request, builds the key from position, raw heading and hashLength, and looks for
     * an exact match. On a hit it counts a success, builds the returned data, then bumps the
     * entry's hit count in a transaction. The handler gets the data or null, but is not called at
     * all if an exception is thrown.
     */
    public void getForLocation(final Position pos, final int m_degRaw, final PostedSpeedCacheInterface handler) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The counters are static and updated from several pool threads, so increments
                // lock on the class.
                synchronized (PostedSpeedCacheManager.class) {
                    lastTotalReqCount++;
                }
                try(Realm realm = PostedSpeedDB.getRealm()) {
                    String geoHashWithHeading = GeoHashUtils.hashForLocationWithHeadingPrefix(pos, m_degRaw, hashLength);
                    final PostedSpeedCacheItem item = realm.where(PostedSpeedCacheItem.class).equalTo("hashWithHeading", geoHashWithHeading).findFirst();


                    ReturnedPostedSpeedData data = null;
                    if (item != null) {
                        synchronized (PostedSpeedCacheManager.class) {
                            lastSuccessReqCount++;
                        }
                        // The data is built before the hit count is incremented; it does not
                        // include the hit count.
                        data = item.getAsReturnedPostedSpeedData();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                item.incrementHitCount();
                            }
                        });

                        String str = "Current PS value retrieved from local DB. GeoHashWithHeading: (%s) ||| Created at: (%s)";
                        Logger.log(TAG, String.format(Locale.ENGLISH, str, item.realmGet$hashWithHeading(), item.realmGet$createdAt()), Logger.DEBUG);

                    }
                    handler.responseAvailable(data);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Stores the server's threshold settings in Configurator first, then caches the limit under
     * the key for this position and heading with zero hits and a fresh createdAt.
     */
    public void save(final ReturnedPostedSpeedData data, final Position pos, final int m_degRaw) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The threshold settings are updated even when the data is then discarded below,
                // so later cache hits report them.
                Configurator.get().updateConfigurations("psThreshold", data.getThreshold());
                Configurator.get().updateConfigurations("psThresholdIsPercent", data.getIsPercent());
                Configurator.get().persistConfigToDBAsync();

                // Data is dropped only when it has an error and a negative limit; an errored
                // result with limit 0 or more, or an error-free one with a negative limit, is
                // still cached.
                if (data.getError() != PostedSpeedError.PS_ERROR_NO_ERROR && data.getLimit() < 0) {
                    return;
                }

                try(Realm realm = PostedSpeedDB.getRealm()) {

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            String geoHashWithHeading = GeoHashUtils.hashForLocationWithHeadingPrefix(pos, m_degRaw, hashLength);
                            PostedSpeedCacheItem psItem = new PostedSpeedCacheItem(geoHashWithHeading, 0, data.getLimit());
                            realm.insertOrUpdate(psItem);
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }
}
