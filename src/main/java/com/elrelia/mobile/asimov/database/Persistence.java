/*
 * Wraps the app's locally stored data behind one lazily created singleton that keeps no state of
 * its own; the data methods open a Realm, run a query or transaction and close it again through
 * try-with-resources. Two stores are used: the default Realm holds driver info, settings, live
 * vehicles, the DVIR form, trip approval, OU data, asset mappings, search history and last
 * location, while the common Realm from CommonDB holds vehicles, pending beacons, landmarks, login
 * history, vehicle parameters and app-rating rows. Reads that return stored objects hand back
 * copies made with copyFromRealm, so callers can use them after the Realm closes. Most methods log
 * failures and return a fallback instead of throwing. Most vehicle and beacon methods first load
 * the driver from the default Realm and scope their common-Realm queries by that user id.
 */
package com.elrelia.mobile.asimov.database;

import android.location.Location;
import android.text.TextUtils;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.appRate.db.AppRaterEntity;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.entities.RemoteAssetsMapping;
import com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Persistence {

    /**
     * Single shared instance, created lazily by get(); the class has no other fields, so every
     * data call opens and closes its own Realm.
     */
    private static Persistence instance;

    /**
     * Private so that get() is the only way to obtain the instance.
     */
    private Persistence() {
        /* Do nothing */
    }

    /**
     * Synchronized so two threads making the first call cannot both construct an instance; the
     * lock is still taken on later calls, which only read the field.
     */
    public static synchronized Persistence get() {
        if (instance == null) {
            instance = new Persistence();
        }
        return instance;
    }

    /**
     * Removes the pending-beacon rows that belong to vehicles already stored for the current
     * driver, matching them by the identifier strings built below.
     */
    public  void clearHandledPendingBeacons() {
        List<Vehicle> detectedVehicles = this.getDetectedVehicles();
        // getDetectedVehicles returns null when no driver is stored, and then nothing is deleted.
        if(detectedVehicles != null){
            // One identifier per detected vehicle: driver user id, a dash, then the associated
            // beacon's MAC address, or nothing after the dash when the vehicle has no beacon. For
            // user 42 and MAC AA:BB the string is 42-AA:BB; without a beacon it is 42-.
            // getDriverInfo is read again for every vehicle, and each read opens the default
            // Realm.
            List<String> identfiers = GRCollections.transform(detectedVehicles, v -> this.getDriverInfo().realmGet$userId() + "-" + (v.realmGet$associatedBeacon() != null ? v.realmGet$associatedBeacon().realmGet$macAddress() : ""));
            if(identfiers != null && !identfiers.isEmpty()){
                // Pending beacons live in the common Realm, not in the default Realm that holds
                // the driver.
                try (Realm realm = getCommonRealm()) {
                    realm.executeTransaction(r -> {
                        // RealmQuery.in takes an array, so the list is converted; one transaction
                        // deletes every match and is rolled back as a whole if it throws.
                        RealmResults<GRPendingBeacon> beacons = r.where(GRPendingBeacon.class).in("identifier", identfiers.toArray(new String[identfiers.size()])).findAll();
                        beacons.deleteAllFromRealm();
                    });
                } catch (Exception e) {
                    Logger.log("Persistence", "Failed clear handled pending beacons from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
                }
            }
        }
    }

    /**
     * Deletes the pending-beacon rows for one beacon; the GRPendingBeacon is built only to get the
     * identifier, using the same constructor and arguments that upsertPendingBeacon stores.
     */
    public void clearPendingBeacon(GRBeacon beacon) {
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(r -> {
                // getDriverInfo runs inside the transaction, opening the default Realm while the
                // common Realm write is in progress; any exception cancels the transaction and
                // reaches the catch below.
                GRPendingBeacon pendingBeacon = new GRPendingBeacon(getDriverInfo().realmGet$userId(), beacon);
                RealmResults<GRPendingBeacon> results = r.where(GRPendingBeacon.class).equalTo("identifier", pendingBeacon.getIdentifier()).findAll();
                results.deleteAllFromRealm();
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to clear pending beaacons from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Deletes every stored vehicle of the current driver from the common Realm; vehicles under
     * other user ids are kept. Does nothing when no driver is stored.
     */
    public void clearVehicleWhiteList() {
        DriverInfo info = this.getDriverInfo();
        if(info == null) return;
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<Vehicle> vehicles = r.where(Vehicle.class).equalTo("userId", info.realmGet$userId()).findAll();
                vehicles.deleteAllFromRealm();
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to clear vehicles white list from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Empties the DVIR form slot that saveNextDvirForm fills. There is no catch here, so a Realm
     * failure propagates to the caller.
     */
    public void deleteDvirSubmitForm() {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<DvirSubmitForm> results = r.where(DvirSubmitForm.class).findAll();
                // The check skips the delete call when the slot is already empty; the transaction
                // still commits.
                if (!results.isEmpty()) {
                    results.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Removes only the first trip-approval row; saveNextTripApproved and saveNextTripDeclined
     * clear the table before inserting, so they leave a single row.
     */
    public void deleteNextTripApproval() {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                TripApprovalTable table = r.where(TripApprovalTable.class).findFirst();
                if (table != null) {
                    table.deleteFromRealm();
                }
            });
        } catch (Exception e) {
            Logger.log("TripApprovalTable", "Failed to delete next trip approval entity from realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Clears all OuEntity rows, which saveOrUpdateSearchHistoryEntity uses as its search-history
     * list and clears before writing the reordered list back.
     */
    public void deleteSearchEntities() {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                r.delete(OuEntity.class);
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to delete search entities from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Both conditions are ANDed, so only the current driver's vehicle with this identifier is
     * removed; a vehicle with the same identifier under another user id survives.
     */
    public void deleteVehicleByIdentifier(String identifier) {
        DriverInfo info = this.getDriverInfo();
        if(info == null) return;
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<Vehicle> vehicles = r.where(Vehicle.class).equalTo("identifier", identifier).equalTo("userId", info.realmGet$userId()).findAll();
                vehicles.deleteAllFromRealm();
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to delete vehicle by identifier from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Removes the current driver's vehicles last seen at or before ts; the bound is inclusive, so
     * a vehicle seen exactly at ts is removed too.
     */
    public void deleteVehiclesBeforeTS(long ts) {
        DriverInfo info = this.getDriverInfo();
        if(info == null) return;
        try (Realm realm = getCommonRealm()) {
            // The query runs before the transaction opens, and its live results are then deleted
            // inside the transaction on the same Realm instance.
            RealmResults<Vehicle> vehicles = realm.where(Vehicle.class).equalTo("userId", info.realmGet$userId()).lessThanOrEqualTo("lastSeenTimestamp", ts).findAll();
            if (vehicles != null) {
                realm.executeTransaction(r -> {
                    vehicles.deleteAllFromRealm();
                });
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to delete vehicles before ts from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }


    /**
     * Looks up the app-rating row of the driver id reported by Dal in the common Realm and returns
     * its last positive BI timestamp, or 0 when the row is missing or the read fails.
     */
    public long getAppRatingLastPositiveBITimeStamp() {
        long lastPositiveBITimeStamp = 0;
        try (Realm realm = CommonDB.getRealm()) {
            int driverId = Dal.getInstance().getDriverUserId();
            AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
            if (appRaterEntity != null) {
                lastPositiveBITimeStamp = appRaterEntity.getLastPositiveBITimeStamp();
            }
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to get last positive BI timestamp from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return lastPositiveBITimeStamp;
    }

    /**
     * The fallback here is -1, while the other app-rating getters fall back to 0; the stored value
     * is written by saveAppRatingSafetyScoreTrend.
     */
    public int getAppRatingLastSafetyScoreTrend() {
        int safetyScoreTrend = -1;
        try (Realm realm = CommonDB.getRealm()) {
            int driverId = Dal.getInstance().getDriverUserId();
            AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
            if (appRaterEntity != null) {
                safetyScoreTrend = appRaterEntity.getSafetyScoreTrend();
            }
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to get last safety score trend from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return safetyScoreTrend;
    }

    /**
     * Returns the popup-seen timestamp written by resetAndSaveAppRatingPopupSeenTimeStamp, or 0
     * when there is no row or the read fails.
     */
    public long getAppRatingLastSeenPopupTimeStamp() {
        long lastSeenPopupTimeStamp = 0;
        try (Realm realm = CommonDB.getRealm()) {
            int driverId = Dal.getInstance().getDriverUserId();
            AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
            if (appRaterEntity != null) {
                lastSeenPopupTimeStamp = appRaterEntity.getLastTimeSeenTS();
            }
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to get last seen popup timestamp from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return lastSeenPopupTimeStamp;
    }

    /**
     * Returns the trip-summary view counter that increaseUserEnteredTripSummary raises and
     * resetAppRatingTripSummarySeenCount clears, or 0 when missing or on failure.
     */
    public int getAppRatingTripSummarySeenCountPerMonth() {
        int tripSummarySeenCount = 0;
        try (Realm realm = CommonDB.getRealm()) {
            int driverId = Dal.getInstance().getDriverUserId();
            AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
            if (appRaterEntity != null) {
                tripSummarySeenCount = appRaterEntity.getTripSummarySeenCount();
            }
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to get trip summary seen count from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return tripSummarySeenCount;
    }

    /**
     * Like getDetectedVehicles but keeps only vehicles whose vehicleInfo link is set. Returns null
     * when no driver is stored, and the initial empty list when the query throws before results
     * are assigned.
     */
    public List<Vehicle> getAssociatedVehicles() {
        DriverInfo info = this.getDriverInfo();
        if(info == null) return null;
        List<Vehicle> vehicles = new ArrayList<>();
        try (Realm realm = getCommonRealm()) {
            vehicles = realm.where(Vehicle.class).equalTo("userId", info.realmGet$userId()).isNotNull("vehicleInfo").findAll();
            if(vehicles != null){
                // Copies are needed because the Realm closes when the try block exits, after which
                // managed objects can no longer be read.
                vehicles = realm.copyFromRealm(vehicles);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get assocaited vehicles from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return vehicles;
    }

    /**
     * Hands out an open Realm; every caller in this class closes it with try-with-resources, and
     * other callers need to close it as well.
     */
    public Realm getCommonRealm() {
        return CommonDB.getRealm();
    }

    /**
     * The store used by the DriverInfo, settings, live-vehicle, DVIR and trip-approval methods.
     */
    public Realm getDefaultRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Returns copies of every vehicle stored for the current driver in the common Realm, or null
     * when no driver is stored; clearHandledPendingBeacons builds its identifiers from this list.
     */
    public List<Vehicle> getDetectedVehicles() {
        DriverInfo info = this.getDriverInfo();
        if(info == null) return null;
        List<Vehicle> vehicles = new ArrayList<>();
        try (Realm realm = getCommonRealm()) {
            vehicles = realm.where(Vehicle.class).equalTo("userId", info.realmGet$userId()).findAll();
            if(vehicles != null){
                vehicles = realm.copyFromRealm(vehicles);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get detected vehicles from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return vehicles;
    }

    /**
     * Reads the first DriverInfo row of the default Realm, with no sort, and returns a copy, or
     * null when none exists or the read fails. Many methods call it first and use its user id to
     * scope vehicle and beacon rows in the common Realm.
     */
    public DriverInfo getDriverInfo() {
        // The local named DriverInfo does not hide the type in DriverInfo.class, since a class
        // literal always names a type.
        DriverInfo DriverInfo = null;
        try (Realm realm = getDefaultRealm()) {
            DriverInfo = realm.where(DriverInfo.class).findFirst();
            if (DriverInfo != null) {
                DriverInfo = realm.copyFromRealm(DriverInfo);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get driver info from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return DriverInfo;
    }

    /**
     * Returns a copy of the first stored dynamic-attributes metadata object, or null;
     * saveDynamicAttributesMetaData writes it with insertOrUpdate into the same default Realm.
     */
    public DynamicAttributesMetadataResponse getDynamicAttributesMetaData() {
        try (Realm realm = Realm.getDefaultInstance()) {
            DynamicAttributesMetadataResponse attributeResponse = realm.where(DynamicAttributesMetadataResponse.class).findFirst();

            if (attributeResponse != null) {
                return realm.copyFromRealm(attributeResponse);
            }
        } catch (Exception e) {
            Logger.log("DynamicAttributesMetaData", "Failed to retreive dynamic attributes meta data from realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return null;
    }

    /**
     * Case-insensitive substring search on landmark names within one ouId: "depot" matches "Main
     * Depot" in that OU but no row of another OU. Gives an immutable empty list on failure.
     */
    public List<Landmark> getLandmarksBySearchTerm(String searchTerm, int ouId) {
        try (Realm realm = getCommonRealm()) {
            return realm.copyFromRealm(realm.where(Landmark.class).equalTo("ouId", ouId).contains("name", searchTerm, Case.INSENSITIVE).findAll());
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to get Landmarks by search term with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return Collections.emptyList();
    }

    /**
     * The location is stored as a LocationRealm row; the first row is copied and converted with
     * toLocation, giving null when none is stored or the read fails.
     */
    public Location getLastLocation() {
        Location location = null;
        try (Realm realm = getDefaultRealm()) {
            LocationRealm locationRealm = realm.where(LocationRealm.class).findFirst();
            if (locationRealm != null) {
                locationRealm = realm.copyFromRealm(locationRealm);
                location = locationRealm.toLocation();
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get last location from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return location;
    }

    /**
     * Returns copies of all cached live vehicles, or the immutable Collections.emptyList() when
     * none are cached or the read fails, so callers cannot add to that fallback.
     */
    public List<LiveVehicleResponse> getLiveVehicles() {
        try (Realm realm = getDefaultRealm()) {
            RealmResults<LiveVehicleResponse> results = realm.where(LiveVehicleResponse.class).findAll();
            if (results.size() > 0) {
                return realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to retrieve live vehicles from realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return Collections.emptyList();
    }

    /**
     * Filters cached live vehicles by one dashboard state and a case-insensitive substring of
     * either the driver's full name or the vehicle name, optionally limited to a set of OU ids.
     */
    public List<LiveVehicleResponse> getLiveVehiclesByTypeAndSearchTerm(LiveMapDashboardState type, String searchTerm, boolean byDriverName, List<Integer> ouIds) {
        try (Realm realm = getDefaultRealm()) {
            // byDriverName picks the column: true searches driverFullName, false searches
            // vehicleName; "ann" with true matches a driver named Joanna.
            String field = byDriverName ? "driverFullName" : "vehicleName";
            RealmQuery<LiveVehicleResponse> query = realm.where(LiveVehicleResponse.class);
            // The state is compared through getServerType(), so vehicleState holds that code
            // rather than the enum itself.
            query.contains(field, searchTerm, Case.INSENSITIVE).equalTo("vehicleState", type.getServerType());

            // A null or empty OU list adds no OU condition, so every OU matches rather than none.
            if (ouIds != null && ouIds.size() > 0) {
                Integer[] ouIdsArray = new Integer[ouIds.size()];
                ouIds.toArray(ouIdsArray);
                query.in("ouId", ouIdsArray);
            }

            return realm.copyFromRealm(query.findAll());
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to retrieve live location vehicles with exception: " + e.getMessage(), Logger.FILE_ONLY);
            return Collections.emptyList();
        }
    }

    /**
     * Same as the single-state variant but accepts several dashboard states, ORed together by in()
     * on their server codes: states with codes 1 and 3 give in("vehicleState", [1, 3]).
     */
    public List<LiveVehicleResponse> getLiveVehiclesByTypeAndSearchTermAndSubOus(Set<LiveMapDashboardState> types, String searchTerm, boolean byDriverName, ArrayList<Integer> ouIds) {
        try (Realm realm = getDefaultRealm()) {
            String field = byDriverName ? "driverFullName" : "vehicleName";
            RealmQuery<LiveVehicleResponse> query = realm.where(LiveVehicleResponse.class);
            query.contains(field, searchTerm, Case.INSENSITIVE);
            // The array is sized from the set and filled in iteration order; order does not matter
            // to in().
            Integer[] typesArray= new Integer[types.size()];
            int i = 0;
            for (LiveMapDashboardState type : types) {
                typesArray[i] = type.getServerType();
                i++;
            }
            query.in("vehicleState", typesArray);

            if (ouIds != null && ouIds.size() > 0) {
                Integer[] ouIdsArray = new Integer[ouIds.size()];
                ouIds.toArray(ouIdsArray);
                query.in("ouId", ouIdsArray);
            }

            return realm.copyFromRealm(query.findAll());
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to retrieve live location vehicles with exception: " + e.getMessage(), Logger.FILE_ONLY);
            return Collections.emptyList();
        }
    }

    /**
     * Returns cached live vehicles limited to the given OU ids when the list is non-empty, or an
     * immutable empty list when nothing matches or the read fails.
     */
    public List<LiveVehicleResponse> getLiveVehiclesWithOuFilter(List<Integer> ouIds) {
        try (Realm realm = getDefaultRealm()) {
            RealmQuery<LiveVehicleResponse> query = realm.where(LiveVehicleResponse.class);

            if (ouIds != null && ouIds.size() > 0) {
                Integer[] ouIdsArray = new Integer[ouIds.size()];
                int i = 0;
                // Each Integer is unboxed into an int and boxed again; a null element throws
                // during unboxing, and the catch turns that into an empty result.
                for (int id : ouIds) {
                    ouIdsArray[i] = id;
                    i++;
                }
                query.in("ouId", ouIdsArray);
            }

            RealmResults<LiveVehicleResponse> results = query.findAll();
            if (results.size() > 0) {
                return realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to retrieve live vehicles from realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return Collections.emptyList();
    }

    /**
     * Returns a copy of the single pending DVIR form kept by saveNextDvirForm, or null when none
     * is stored or the read fails.
     */
    public DvirSubmitForm getNextDvirSubmitForm() {
        try (Realm realm = getDefaultRealm()){
            DvirSubmitForm form = realm.where(DvirSubmitForm.class).findFirst();
            if (form != null) {
                return realm.copyFromRealm(form);
            }
        } catch (Exception e) {
            Logger.log("DvirForm", "Failed to get DVIR form from db with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return null;
    }

    /**
     * Returns a copy of the stored trip-approval decision, or null when no decision is saved or
     * the read fails.
     */
    public TripApprovalTable getNextTripApproval() {
        try (Realm realm = getDefaultRealm()) {
            TripApprovalTable table = realm.where(TripApprovalTable.class).findFirst();
            if (table != null) {
                return realm.copyFromRealm(table);
            }
        } catch (Exception e) {
            Logger.log("TripApprovalTable", "Failed to retrieve next Trip Approval state with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return null;
    }

    /**
     * Returns a copy of the OU hierarchy last written by saveOuHierarchyTree, or null.
     */
    public OuHierarchyResponse getOuHierarchyTree() {
        try (Realm realm = getDefaultRealm()) {
            OuHierarchyResponse hierarchyResponse = realm.where(OuHierarchyResponse.class).findFirst();
            if (hierarchyResponse != null) {
                return realm.copyFromRealm(hierarchyResponse);
            }
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to get ou hierarchy from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return null;
    }

    /**
     * Returns a copy of the first stored OuInfo row, or null when none exists or the read fails.
     */
    public OuInfo getOuInfo() {
        OuInfo liveVehicles = null;
        try (Realm realm = getDefaultRealm()) {
            liveVehicles = realm.where(OuInfo.class).findFirst();
            if (liveVehicles != null) {
                liveVehicles = realm.copyFromRealm(liveVehicles);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get ou info from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return liveVehicles;
    }

    /**
     * Returns every pending beacon in the common Realm, for all user ids, unwrapped from
     * GRPendingBeacon via getBeacon; the result is null, not empty, when the read fails.
     */
    public List<GRBeacon> getPendingBeacons() {
        List<GRBeacon> beacons = null;
        try (Realm realm = getCommonRealm()) {
            RealmResults<GRPendingBeacon> rResults = realm.where(GRPendingBeacon.class).findAll();

            if(rResults != null){
                List<GRPendingBeacon> results = realm.copyFromRealm(rResults);
                beacons = GRCollections.transform(results, GRPendingBeacon::getBeacon);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get pending beacons from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return beacons;
    }

    /**
     * Finds the mapping row whose assetId equals drawableId and returns its asset URL hash, or
     * null when no mapping exists or the query fails; failures are logged at ERROR rather than
     * file-only level.
     */
    public Long getRemoteAssetFilePath(int drawableId) {
        Long result = null;
        try (Realm realm = getDefaultRealm()) {
            RemoteAssetsMapping r = realm.where(RemoteAssetsMapping.class).equalTo("assetId", drawableId).findFirst();
            if (r != null) {
                r = realm.copyFromRealm(r);
                result = r.getAssetUrlHash();
            }

        } catch (Exception e) {
            Logger.log("GRAssetsManager", "Failed to query realm for remote asset mapping for assetId [" + drawableId + "] with exception: " + e.getMessage(), Logger.ERROR);
        }
        return result;
    }

    /**
     * Returns copies of every OuEntity row, the search-history list, or null on failure;
     * saveOrUpdateSearchHistoryEntity then skips saving.
     */
    public List<OuEntity> getSafetyEntities() {
        List<OuEntity> safetyEntities = null;
        try (Realm realm = getDefaultRealm()) {
            RealmResults<OuEntity> results = realm.where(OuEntity.class).findAll();

            if (results != null) {
                safetyEntities = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get ou safety entities from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return safetyEntities;
    }

    /**
     * Returns when the trip summary was last seen, as stamped by increaseUserEnteredTripSummary,
     * or 0 when missing or on failure.
     */
    public long getTripSummaryLastSeenTimeStamp() {
        long tripSummaryLastSeenTimeStamp = 0;
        try (Realm realm = CommonDB.getRealm()) {
            int driverId = Dal.getInstance().getDriverUserId();
            AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
            if (appRaterEntity != null) {
                tripSummaryLastSeenTimeStamp = appRaterEntity.getTripSummaryLastSeenTS();
            }
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to get last seen popup timestamp from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return tripSummaryLastSeenTimeStamp;
    }

    /**
     * Returns login-history user names, newest login first. Names are copied out while the Realm
     * is open because the managed rows become unreadable once it closes; with no history the list
     * is empty.
     */
    public List<String> getUserLoginHistoryNames() {
        List<String> loginHistory = new ArrayList<>();
        try (Realm realm = getCommonRealm()) {
            RealmResults<UserLoginHistory> results = realm.where(UserLoginHistory.class).sort("lastLoginTimeStamp", Sort.DESCENDING).findAll();
            if (results.size() > 0) {
                for (UserLoginHistory name : results) {
                    loginHistory.add(name.getUserName());
                }
            }
        } catch (Exception e) {
            Logger.log("UserLoginHistory", "Failed to get user login history from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return loginHistory;
    }

    /**
     * Returns a copy of the first UserSettings row, or null when none exists or the read fails.
     */
    public UserSettings getUserSettings() {
        UserSettings settings = null;
        try (Realm realm = getDefaultRealm()) {
            settings = realm.where(UserSettings.class).findFirst();
            if (settings != null) {
                settings = realm.copyFromRealm(settings);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get user settings from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return settings;
    }

    /**
     * Returns a copy of the current driver's vehicle with this identifier; null when no driver or
     * user id is stored, when identifier is null or empty, when nothing matches, or when the query
     * fails.
     */
    public Vehicle getVehicleByIdentifier(String identifier) {
        Vehicle vehicle = null;
        DriverInfo info = this.getDriverInfo();
        if(info == null || info.realmGet$userId() == null) return vehicle;
        try (Realm realm = getCommonRealm()) {
            // refresh moves this instance to the newest committed version, so writes made from
            // other threads are visible to the query.
            realm.refresh();
            if(!TextUtils.isEmpty(identifier)){
                vehicle = realm.where(Vehicle.class).equalTo("userId", info.realmGet$userId()).equalTo("identifier", identifier).findFirst();
                if(vehicle != null){
                    vehicle = realm.copyFromRealm(vehicle);
                }
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get vehicle by identifer from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return vehicle;
    }

    /**
     * Returns copies of all vehicle parameters in the common Realm, not scoped to a driver;
     * upsertCommonDB logs each parameter it stores.
     */
    public List<VehicleParameter> getVehicleParameters() {
        List<VehicleParameter> parameters = new ArrayList<>();
        try (Realm realm = getCommonRealm()) {
            parameters = realm.where(VehicleParameter.class).findAll();
            if(parameters != null){
                parameters = realm.copyFromRealm(parameters);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get vehicle paramters from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return parameters;
    }

    /**
     * Maps beacons to the current driver's stored vehicles by matching beacon identifiers against
     * Vehicle.identifier. beacons must not be null, since isEmpty runs outside the try; an empty
     * list or a missing driver gives null.
     */
    public List<Vehicle> getVehiclesForBeacons(List<GRBeacon> beacons) {
        DriverInfo driverInfo = this.getDriverInfo();
        if (driverInfo == null || beacons.isEmpty()) return null;

        // Only vehicles whose identifier appears among the beacon identifiers come back, not
        // necessarily in the beacons' order; a beacon with no stored vehicle is simply absent.
        List<String> beaconMacs = GRCollections.transform(beacons, GRBeacon::getIdentifier);
        List<Vehicle> vehicles = new ArrayList<>();

        try (Realm realm = getCommonRealm()) {
            realm.refresh();
            vehicles = realm.where(Vehicle.class).equalTo("userId", driverInfo.realmGet$userId()).in("identifier", beaconMacs.toArray(new String[beaconMacs.size()])).findAll();
            if(vehicles != null){
                vehicles = realm.copyFromRealm(vehicles);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get vehicles for beacons from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return vehicles;
    }

    /**
     * Returns copies of the current driver's vehicles whose lastRefreshTimestamp is at or before
     * ts, inclusive; null when no driver is stored.
     */
    public List<Vehicle> getVehiclesRefreshedBeforeTS(long ts) {
        DriverInfo info = this.getDriverInfo();
        if(info == null) return null;
        List<Vehicle> vehicles = new ArrayList<>();
        try (Realm realm = getCommonRealm()) {
            vehicles = realm.where(Vehicle.class).equalTo("userId", info.realmGet$userId()).lessThanOrEqualTo("lastRefreshTimestamp", ts).findAll();
            if(vehicles != null){
                vehicles = realm.copyFromRealm(vehicles);
            }
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to get vehicle refreshed before ts from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        return vehicles;
    }

    /**
     * Records one more trip-summary view for the Dal driver: creates the app-rating row when
     * absent, stamps the current time and increments the counter, so a count of 2 becomes 3.
     */
    public void increaseUserEnteredTripSummary() {
        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransaction(r -> {
                int driverId = Dal.getInstance().getDriverUserId();
                // Inside executeTransaction, realm and r are the same instance, so this lookup
                // runs within the open transaction.
                AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
                if (appRaterEntity == null) {
                    appRaterEntity = new AppRaterEntity();
                    appRaterEntity.setUserId(driverId);
                }
                appRaterEntity.setTripSummaryLastSeenTS(System.currentTimeMillis());
                appRaterEntity.setTripSummarySeenCount(appRaterEntity.getTripSummarySeenCount() + 1);
                // insertOrUpdate handles both cases in one call: a newly created unmanaged row or
                // the modified managed one.
                r.insertOrUpdate(appRaterEntity);
            });
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to save user entered and scrolled trip summary to Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Upserts one object into the default Realm and reports the outcome as a boolean; the failure
     * log names only the object's class, not the exception.
     */
    public boolean saveOrUpdate(RealmObject o) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(o);
            });
            return true;
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to saveOrUpdate: " + o.getClass().getSimpleName(), Logger.FILE_ONLY);
            return false;
        }
    }

    /**
     * All objects go in one transaction, so either every one is written or none; failures are only
     * logged, not reported to the caller.
     */
    public void saveOrUpdate(List<? extends RealmObject> objects) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(objects);
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to saveOrUpdate: " + objects.getClass().getSimpleName(), Logger.FILE_ONLY);
        }
    }

    /**
     * Replaces the whole remote-asset mapping table with data inside one transaction, so readers
     * see either the old rows or the new ones, never a mix.
     */
    public void insertToRemoteAssetsMapping(RealmList<RemoteAssetsMapping> data) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<RemoteAssetsMapping> rlt = realm.where(RemoteAssetsMapping.class).findAll();
                    if (rlt.size() > 0) {
                        rlt.deleteAllFromRealm();
                    }
                    realm.insert(data);
                }
            });

        } catch (Exception e) {
            Logger.log("GRAssetsManager", "Failed to insert remote assets data into realm with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * Deletes every object in the default Realm only; the common Realm with vehicles, pending
     * beacons, login history, landmarks, vehicle parameters and app-rating rows stays intact
     * across logout.
     */
    public void logout() {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                realm.deleteAll();
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to conduct logout from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Replaces the driver's app-rating row with a fresh one holding only the user id and the given
     * popup timestamp, so the trip-summary counter, safety trend and other fields return to
     * whatever a new AppRaterEntity holds.
     */
    public void resetAndSaveAppRatingPopupSeenTimeStamp(long timeStamp) {
        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransaction(r -> {
                int driverId = Dal.getInstance().getDriverUserId();
                AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
                if (appRaterEntity != null) {
                    // Deleting the old row first keeps none of its earlier values in the new
                    // object.
                    appRaterEntity.deleteFromRealm();
                }
                appRaterEntity = new AppRaterEntity();
                appRaterEntity.setUserId(driverId);
                appRaterEntity.setLastTimeSeenTS(timeStamp);
                r.insertOrUpdate(appRaterEntity);
            });
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to save app rating last seen popup timestamp to Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Sets the trip-summary counter back to 0 and keeps the other fields; does nothing when the
     * driver has no row yet.
     */
    public void resetAppRatingTripSummarySeenCount() {
        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransaction(r -> {
                int driverId = Dal.getInstance().getDriverUserId();
                AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
                if (appRaterEntity != null) {
                    appRaterEntity.setTripSummarySeenCount(0);
                    r.insertOrUpdate(appRaterEntity);
                }
            });
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to reset trip summary seen count in Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Stores the safety score trend for the Dal driver, creating the row when none exists;
     * getAppRatingLastSafetyScoreTrend reads it back.
     */
    public void saveAppRatingSafetyScoreTrend(final int safetyScoreTrend) {
        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransaction(r -> {
                int driverId = Dal.getInstance().getDriverUserId();
                AppRaterEntity appRaterEntity = realm.where(AppRaterEntity.class).equalTo("userId", driverId).findFirst();
                if (appRaterEntity == null) {
                    appRaterEntity = new AppRaterEntity();
                    appRaterEntity.setUserId(driverId);
                }
                appRaterEntity.setSafetyScoreTrend(safetyScoreTrend);
                r.insertOrUpdate(appRaterEntity);
            });
        } catch (Exception e) {
            Logger.log("AppRater", "Failed to save safety score trend to Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Upserts the metadata object into the default Realm, where getDynamicAttributesMetaData reads
     * the first stored one.
     */
    public void saveDynamicAttributesMetaData(final DynamicAttributesMetadataResponse dynamicAttributesMetadataResponse) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(dynamicAttributesMetadataResponse);
                }
            });
        } catch (Exception e) {
            Logger.log("DynamicAttributesMetaData", "Failed to update dynamic attributes meta data in realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Replaces all cached live vehicles in a background transaction, after which Realm calls
     * onSuccess or onError. Errors inside the transaction go to onError; the catch here only
     * covers opening the Realm or scheduling the work.
     */
    public void saveLiveVehiclesAsync(List<LiveVehicleResponse> vehicles, Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransactionAsync(r -> {
                //Always delete old live vehicle and replace with the new one
                RealmResults<LiveVehicleResponse> results = r.where(LiveVehicleResponse.class).findAll();
                // Deleting before inserting drops vehicles missing from the new list, which
                // insertOrUpdate alone would leave in place.
                results.deleteAllFromRealm();

                r.insertOrUpdate(vehicles);

            }, onSuccess, onError);
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to save live location response with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Keeps a single pending DVIR form: existing forms are removed and the new one inserted in the
     * same transaction, so a failure leaves the previous form in place.
     */
    public void saveNextDvirForm(DvirSubmitForm form) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<DvirSubmitForm> results = r.where(DvirSubmitForm.class).findAll();
                if (!results.isEmpty()) {
                    results.deleteAllFromRealm();
                }
                realm.insert(form);
            });
        } catch (Exception e) {
            Logger.log("DvirForm", "Failed to save DVIR form with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Stores a single trip-approval decision marked approved with the current time, replacing any
     * earlier one in the same transaction.
     */
    public void saveNextTripApproved() {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<TripApprovalTable> results = r.where(TripApprovalTable.class).findAll();
                if (!results.isEmpty()) {
                    results.deleteAllFromRealm();
                }
                TripApprovalTable table = new TripApprovalTable();
                table.setApproved(true);
                table.setTimeStamp(System.currentTimeMillis());
                r.insertOrUpdate(table);
            });
        } catch (Exception e) {
            Logger.log("TripApprovalTable", "Failed to save next Trip Approved state with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Same as saveNextTripApproved but records a declined decision.
     */
    public void saveNextTripDeclined() {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                RealmResults<TripApprovalTable> results = r.where(TripApprovalTable.class).findAll();
                if (!results.isEmpty()) {
                    results.deleteAllFromRealm();
                }
                TripApprovalTable table = new TripApprovalTable();
                table.setApproved(false);
                table.setTimeStamp(System.currentTimeMillis());
                r.insertOrUpdate(table);
            });
        } catch (Exception e) {
            Logger.log("TripApprovalTable", "Failed to save next Trip Declined state with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Keeps a most-recently-used search history of OuEntity rows capped at five: a known entity
     * moves to the front, a new one is prepended and entries past five are dropped. Nothing is
     * saved when the current history cannot be read.
     */
    public void saveOrUpdateSearchHistoryEntity(OuEntity entity) {
        List<OuEntity> entities = getSafetyEntities();
        if (entities != null) {
            final ArrayList<OuEntity> searchHistoryList = new ArrayList<>(entities);

            // Membership uses OuEntity.equals, so whether a repeated search counts as known
            // depends on that method.
            if (searchHistoryList.contains(entity)) {
                // Move the existing entity to the front
                int index = searchHistoryList.indexOf(entity);
                // Rotating the prefix up to and including the match by one moves the match to the
                // front and shifts earlier entries back: for [A, B, C, D] with C at index 2, [A,
                // B, C] becomes [C, A, B], giving [C, A, B, D]. The size is unchanged, so no
                // trimming is needed here.
                Collections.rotate(searchHistoryList.subList(0, index + 1), 1);
            } else {
                searchHistoryList.add(0, entity);

                //Allow no more that 5 entities
                final int realmDataLimit = 5;
                // Only this branch grows the list; with five stored entries the new one makes six,
                // and the last, oldest entry is removed.
                while (searchHistoryList.size() > realmDataLimit) {
                    searchHistoryList.remove(searchHistoryList.size() - 1);
                }
            }

            // The old rows are cleared first so entries dropped from the list do not survive; the
            // delete and the save run as two separate transactions.
            deleteSearchEntities();
            saveOrUpdate(searchHistoryList);
        }
    }

    /**
     * Replaces the stored OU hierarchy in a background transaction, deleting the previous tree
     * before inserting result so only one remains; onSuccess and onError report the outcome.
     */
    public void saveOuHierarchyTree(OuHierarchyResponse result, Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransactionAsync(r -> {
                //Always delete old ou hierarchy and replace with the new one
                RealmResults<OuHierarchyResponse> results = r.where(OuHierarchyResponse.class).findAll();
                results.deleteAllFromRealm();

                r.insertOrUpdate(result);

            }, onSuccess, onError);
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to get ou hierarchy from Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Upserts a login entry in the common Realm, then trims the history to the five most recent
     * logins by lastLoginTimeStamp.
     */
    public void saveUserLoginHistory(final UserLoginHistory userLoginHistory) {
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(userLoginHistory);
                }
            });

            Logger.log("UserLoginHistory", "Login with username: " + userLoginHistory.getUserName(), Logger.FILE_ONLY);

            //Delete old entities
            final int limit = 5;
            // Sorted newest first, so indices from limit upward are the entries to discard; the
            // query runs after the first transaction committed, so it includes the new entry.
            RealmResults<UserLoginHistory> results = realm.where(UserLoginHistory.class).sort("lastLoginTimeStamp", Sort.DESCENDING).findAll();
            if (results.size() > limit) {
                Logger.log("UserLoginHistory", "Removing entries due to count: " + results.size(), Logger.FILE_ONLY);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Walking from the last index down to limit deletes the oldest entries;
                        // with seven entries, indices 6 and 5 go and five remain.
                        for (int i = results.size() - 1; i >= limit; i--) {
                            UserLoginHistory entryToDelete = results.get(i);
                            if (entryToDelete != null) {
                                Logger.log("UserLoginHistory", String.format(Locale.ENGLISH, "Removed username [%s] | lastLoginTimeStamp [%d]", entryToDelete.getUserName(), entryToDelete.getLastLoginTimeStamp()), Logger.FILE_ONLY);
                                entryToDelete.deleteFromRealm();
                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
            Logger.log("UserLoginHistory", "Failed to add user login history to Realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Upserts one live vehicle without touching the others, unlike saveLiveVehiclesAsync, which
     * replaces the whole set.
     */
    public void updateLiveVehicle(LiveVehicleResponse vehicle) {
        try (Realm realm = getDefaultRealm()) {
            realm.executeTransaction(r -> {
                realm.insertOrUpdate(vehicle);
            });
        } catch (Exception e) {
            Logger.log("LiveVehicles", "Failed to update live vehicle id [" + vehicle.realmGet$vehicleId() + "] with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Upserts any Realm object into the common Realm; when it is a VehicleParameter, its name and
     * value are logged at DEBUG level inside the same transaction.
     */
    public void upsertCommonDB(final RealmObject realmObject) {
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(realmObject);

                if (realmObject instanceof VehicleParameter) {
                    final VehicleParameter vehicleParameter = (VehicleParameter) realmObject;
                    Logger.log("Persistence", "Finished update DB with new remote param: " + vehicleParameter.realmGet$name() + ":" + vehicleParameter.realmGet$value(), Logger.DEBUG);
                }
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to upsert object into common DB with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Collection variant of upsertCommonDB: one transaction for all objects and no per-item
     * logging.
     */
    public void upsertCommonDB(final Collection<? extends RealmObject> realmObjects) {
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(realmObjects);
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Failed to upsert common DB with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Records a beacon as pending for the current driver by wrapping it with the user id in a
     * GRPendingBeacon; does nothing when no driver is stored. clearPendingBeacon and
     * clearHandledPendingBeacons remove these entries.
     */
    public void upsertPendingBeacon(GRBeacon beacon) {
        DriverInfo driverInfo = this.getDriverInfo();
        if (driverInfo == null) return;
        try (Realm realm = getCommonRealm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(new GRPendingBeacon(driverInfo.realmGet$userId(), beacon));
            });
        } catch (Exception e) {
            Logger.log("Persistence", "Updating pending beacon failed: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }
}
