/*
 * Models one past trip as a Realm object keyed by tripSessionId that Gson fills from JSON, and
 * wraps the local trip-history table in static helpers. saveToDbNow inserts or updates a batch,
 * removeTheseFromDb deletes by id, clearFromDb empties the table and clearFromDbByDate deletes one
 * date range. getTripHistoryByDateUnmanaged and getTripsHistoryByPeriod read a date range,
 * optionally filtered by trip mode and sorted by start time, and copy the results out of Realm so
 * the list outlives the closed instance. Date strings go through one shared yyyy-MM-dd formatter.
 * Each database helper opens the default Realm and closes it at the end of its normal path.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import android.util.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.utilities.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Instances sort by startTime through compareTo. equals and hashCode use only tripSessionId,
 * safetyLevel, distanceInKm, startTime and endTime, so two trips that differ only in mode, names
 * or the export flag are equal.
 */
public class TripHistoryResponse extends RealmObject implements Comparable<TripHistoryResponse>,
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface {

    /**
     * Parses just the day part, so a parsed bound is midnight at the start of that day in the
     * device's default time zone.
     */
    private static final SimpleDateFormat dateFormatToGetTripsByDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    @Expose
    @SerializedName("tripSessionId")
    @PrimaryKey
    public long tripSessionId;
    @Expose
    @SerializedName("safetyLevel")
    public int safetyLevel;
    @Expose
    @SerializedName("distanceInKm")
    public Double distanceInKm;
    /**
     * The range queries below filter on this field and on endTime together.
     */
    @Expose
    @SerializedName("startTime")
    public Date startTime;
    @Expose
    @SerializedName("endTime")
    public Date endTime;
    @Expose
    @SerializedName("canGenerateExpenseReport")
    public boolean canGenerateExpenseReport;
    /**
     * The JSON key is "tripMode" but the field name is tripModeType, and the Realm queries below
     * must use the field name.
     */
    @Expose
    @SerializedName("tripMode")
    private int tripModeType;
    @Expose
    @SerializedName("vehicleName")
    private String vehicleName;
    @Expose
    @SerializedName("driverName")
    private String driverName;

    /**
     * No-argument constructor, which Realm requires and which Gson can use before it fills fields
     * from JSON.
     */
    public TripHistoryResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults for a trip whose data gives no mode or names: mode -1 and empty strings.
        realmSet$tripModeType(-1);
        realmSet$vehicleName("");
        realmSet$driverName("");
    }

    /**
     * safetyLevel is unboxed when stored, so a null Integer here throws NullPointerException;
     * mode, names and the export flag keep their defaults.
     */
    public TripHistoryResponse(long tripSessionId, Integer safetyLevel, Double distanceInKm, Date startTime, Date endTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tripModeType(-1);
        realmSet$vehicleName("");
        realmSet$driverName("");
        realmSet$tripSessionId(tripSessionId);
        realmSet$safetyLevel(safetyLevel);
        realmSet$distanceInKm(distanceInKm);
        realmSet$startTime(startTime);
        realmSet$endTime(endTime);
    }


    /**
     * Copies all nine fields from a list item model, including the mode, names and export flag
     * that the five-argument constructor leaves at their defaults.
     */
    public TripHistoryResponse(TripHistoryItemModel tripHistoryItemModel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tripModeType(-1);
        realmSet$vehicleName("");
        realmSet$driverName("");
        realmSet$tripSessionId(tripHistoryItemModel.getTripId());
        realmSet$safetyLevel(tripHistoryItemModel.getSafetyLevel());
        realmSet$distanceInKm(tripHistoryItemModel.getDistanceRaw());
        realmSet$startTime(tripHistoryItemModel.getStartDate());
        realmSet$endTime(tripHistoryItemModel.getEndDate());
        realmSet$canGenerateExpenseReport(tripHistoryItemModel.canBeExported());
        realmSet$tripModeType(tripHistoryItemModel.getTripTypeMode());
        realmSet$vehicleName(tripHistoryItemModel.getVehicleName());
        realmSet$driverName(tripHistoryItemModel.getDriverName());
    }

    /**
     * Clear local DB
     */
    public static void clearFromDb() {
        Realm realm = Realm.getDefaultInstance();
        // Deletes every stored trip in one transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(TripHistoryResponse.class).findAll().deleteAllFromRealm();
            }
        });

        realm.close();
    }

    /**
     * Clear local DB by dates
     */
    public static void clearFromDbByDate(String from, String to) {
        Realm realm = Realm.getDefaultInstance();

        Date finalFromDate = null;
        Date finalToDate = null;

        try {
            finalFromDate = dateFormatToGetTripsByDate.parse(from);
            finalToDate = dateFormatToGetTripsByDate.parse(to);
        } catch (ParseException e) {
            Logger.log("TripHistoryResponse", "Failed to parse from/to dates into Date object with exception: " + e.getMessage());
        }
        // If either string fails to parse, the exception is logged, a bound stays null and nothing
        // is deleted.
        if (finalFromDate != null && finalToDate != null) {
            // Copied into new locals because the anonymous Transaction can capture only
            // effectively final variables, and the originals are reassigned in the try block.
            Date finalFromDate1 = finalFromDate;
            Date finalToDate1 = finalToDate;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A trip matches only when both its start and its end lie inside [from, to],
                    // inclusive. Because to is midnight at the start of its day, a trip starting
                    // at 09:00 on that day is left in place, and so is one that began before from
                    // and ended inside the range.
                    realm.where(TripHistoryResponse.class)
                            .greaterThanOrEqualTo("startTime", finalFromDate1).lessThanOrEqualTo("startTime", finalToDate1)
                            .greaterThanOrEqualTo("endTime", finalFromDate1).lessThanOrEqualTo("endTime", finalToDate1)
                            .findAll().deleteAllFromRealm();
                }
            });
        }

        realm.close();
    }

    @Override
    public int compareTo(TripHistoryResponse compareTrip) {
        // A null start on either side gives 0, so such pairs count as equal in ordering.
        if (this.realmGet$startTime() != null && compareTrip.realmGet$startTime() != null) {
            return this.realmGet$startTime().compareTo(compareTrip.realmGet$startTime());
        } else {
            return 0;
        }
    }

    public String getDriverName() {
        // Returns "" instead of null so callers can use the name directly.
        if (this.realmGet$driverName() == null) {
            return "";
        }
        return this.realmGet$driverName();
    }

    public static List<TripHistoryResponse> getTripHistoryByDateUnmanaged(String from, String to, int tripTypeMode) {
        // Returned unchanged when a date fails to parse, giving an empty list rather than null.
        List<TripHistoryResponse> tripHistoryResponses = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        Date finalFromDate = null;
        Date finalToDate = null;
        try {
            finalFromDate = dateFormatToGetTripsByDate.parse(from);
            finalToDate = dateFormatToGetTripsByDate.parse(to);
        } catch (ParseException e) {
            Logger.log("TripHistoryResponse", "Failed to parse from/to dates into Date object with exception: " + e.getMessage());
        }

        if (finalFromDate != null && finalToDate != null) {
            Date finalFromDate1 = finalFromDate;
            Date finalToDate1 = finalToDate;
            List<TripHistoryResponse> tripHistoryResponses1;
            // The All filter skips the mode condition; any other value must equal the stored
            // tripModeType exactly.
            if (tripTypeMode == TripHistoryTypeFilter.All.getIdentifier()) {
                // copyFromRealm detaches the sorted results so the list stays readable after
                // realm.close() below; the same inclusive range rule as clearFromDbByDate applies.
                tripHistoryResponses1 = realm.copyFromRealm(realm.where(TripHistoryResponse.class)
                        .greaterThanOrEqualTo("startTime", finalFromDate1).lessThanOrEqualTo("startTime", finalToDate1)
                        .greaterThanOrEqualTo("endTime", finalFromDate1).lessThanOrEqualTo("endTime", finalToDate1)
                        .sort("startTime").findAll()
                );
            } else {
                tripHistoryResponses1 = realm.copyFromRealm(realm.where(TripHistoryResponse.class)
                        .greaterThanOrEqualTo("startTime", finalFromDate1).lessThanOrEqualTo("startTime", finalToDate1)
                        .greaterThanOrEqualTo("endTime", finalFromDate1).lessThanOrEqualTo("endTime", finalToDate1)
                        .equalTo("tripModeType", tripTypeMode)
                        .sort("startTime").findAll()
                );
            }
            tripHistoryResponses = tripHistoryResponses1;
        }
        realm.close();
        return tripHistoryResponses;
    }

    public static List<TripHistoryResponse> getTripsHistoryByPeriod(int period, int tripModeFilter) {
        // DateUtils turns the period code into a from/to string pair; the pair must parse under
        // the yyyy-MM-dd pattern, or the result is empty.
        Pair<String, String> fromAndToFormattedDateRange = DateUtils.convertPeriodToFromAndToRange(period);
        return getTripHistoryByDateUnmanaged(fromAndToFormattedDateRange.first, fromAndToFormattedDateRange.second, tripModeFilter);
    }

    public static void removeTheseFromDb(ArrayList<Long> listOfTripSessionIdsToRemoveFromLocalDb) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Each id is looked up separately; ids with no stored trip are skipped, and all
                // deletions commit together when the transaction ends.
                for (Long tripSessionIdToRemoveFromLocalDb : listOfTripSessionIdsToRemoveFromLocalDb) {
                    TripHistoryResponse tripHistoryResponse = realm.where(TripHistoryResponse.class).equalTo("tripSessionId", tripSessionIdToRemoveFromLocalDb).findFirst();
                    if (tripHistoryResponse != null) {
                        tripHistoryResponse.deleteFromRealm();
                    }
                }
            }
        });

        realm.close();
    }

    public static void saveToDbNow(List<TripHistoryResponse> response) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Because tripSessionId is the primary key, trips already stored are overwritten
                // with the new values and new ids are added.
                realm.insertOrUpdate(response);
            }
        });

        realm.close();

    }

    public long getDrivingTime() {
        // Milliseconds between start and end, for example 1,800,000 for a trip from 09:00 to
        // 09:30; both dates must be non-null.
        return this.realmGet$endTime().getTime() - this.realmGet$startTime().getTime();
    }

    public int getTripModeType() {
        return this.realmGet$tripModeType();
    }

    /**
     * Stores null as given; getDriverName turns null into "" on read.
     */
    public void setDriverName(String driverName) {
        this.realmSet$driverName(driverName);
    }

    /**
     * Unlike getDriverName, this returns null when the stored name is null.
     */
    public String getVehicleName() {
        return this.realmGet$vehicleName();
    }

    /**
     * Null distances or dates are equal only to null, through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TripHistoryResponse that = (TripHistoryResponse) o;

        if (realmGet$tripSessionId() != that.realmGet$tripSessionId()) return false;
        if (realmGet$safetyLevel() != that.realmGet$safetyLevel()) return false;
        if (!Objects.equals(realmGet$distanceInKm(), that.realmGet$distanceInKm())) return false;
        if (!Objects.equals(realmGet$startTime(), that.realmGet$startTime())) return false;
        return Objects.equals(realmGet$endTime(), that.realmGet$endTime());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its two halves, then mixes in each field with
        // factor 31. For example, id 5 and safetyLevel 2 give 31*5+2 = 157 before the distance and
        // dates are added.
        int result = (int) (realmGet$tripSessionId() ^ (realmGet$tripSessionId() >>> 32));
        result = 31 * result + realmGet$safetyLevel();
        result = 31 * result + (realmGet$distanceInKm() != null ? realmGet$distanceInKm().hashCode() : 0);
        result = 31 * result + (realmGet$startTime() != null ? realmGet$startTime().hashCode() : 0);
        result = 31 * result + (realmGet$endTime() != null ? realmGet$endTime().hashCode() : 0);
        return result;
    }

    /**
     * Accessor pairs required by the Realm proxy interface; on an unmanaged copy they read and
     * write the plain fields.
     */
    @Override
    public boolean realmGet$canGenerateExpenseReport() {
        return this.canGenerateExpenseReport;
    }

    @Override
    public Double realmGet$distanceInKm() {
        return this.distanceInKm;
    }

    @Override
    public String realmGet$driverName() {
        return this.driverName;
    }

    @Override
    public Date realmGet$endTime() {
        return this.endTime;
    }

    @Override
    public int realmGet$safetyLevel() {
        return this.safetyLevel;
    }

    @Override
    public Date realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public int realmGet$tripModeType() {
        return this.tripModeType;
    }

    @Override
    public long realmGet$tripSessionId() {
        return this.tripSessionId;
    }

    @Override
    public String realmGet$vehicleName() {
        return this.vehicleName;
    }

    @Override
    public void realmSet$canGenerateExpenseReport(boolean canGenerateExpenseReport) {
        this.canGenerateExpenseReport = canGenerateExpenseReport;
    }

    @Override
    public void realmSet$distanceInKm(Double distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    @Override
    public void realmSet$driverName(String driverName) {
        this.driverName = driverName;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$safetyLevel(int safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$tripModeType(int tripModeType) {
        this.tripModeType = tripModeType;
    }

    @Override
    public void realmSet$tripSessionId(long tripSessionId) {
        this.tripSessionId = tripSessionId;
    }

    @Override
    public void realmSet$vehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }
}
