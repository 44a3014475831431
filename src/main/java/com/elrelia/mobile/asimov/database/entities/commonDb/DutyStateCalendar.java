/*
 * Stores per-driver calendar entries in the common Realm database, each holding start and end
 * dates, start and end times, and the current driver's user id. Static helpers save entries
 * asynchronously, read them back as detached copies, expand each entry into its list of dates
 * keyed by entry key, delete one entry by key, and purge entries that ended over a month ago.
 * Every query filters on the user id from the current driver info. Reads return null, or an empty
 * map, when that info is absent. Each helper opens its own Realm in try-with-resources and logs
 * exceptions instead of throwing them.
 */
package com.elrelia.mobile.asimov.database.entities.commonDb;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.utilities.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutyStateCalendar extends RealmObject {

    /**
     * Reports the outcome of the asynchronous saveToDb; onSuccess receives the same entity
     * instance that was passed in.
     */
    public interface RealmInsertionResult {
        void onSuccess(DutyStateCalendar entry);

        void onFail();
    }

    /**
     * Built from the two dates, so entries with equal start and end dates share a key; with no
     * primary key, lookups by key take the first match.
     */
    private String key;
    private Date startDate;
    private Date endDate;
    private Date startTime;
    private Date endTime;
    private int userId;
    @Ignore
    private RealmInsertionResult realmInsertionResult;

    public DutyStateCalendar(){}

    public DutyStateCalendar(Date startDate, Date endDate, Date startTime, Date endTime){
        // Needs Dal to already hold driver info, because unlike the static helpers this
        // constructor does not check it for null.
        this.userId = Dal.getInstance().getDriverInfo().getUserId();
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.key = createKey(startDate,endDate);
    }

    /**
     * Date.toString renders to the second in the default time zone, so two dates differing only in
     * milliseconds yield the same key.
     */
    private String createKey( Date startDate , Date endDate){
        return startDate.toString() + ":" + endDate.toString();
    }

    /**
     * Delegates to DateUtils; getCalendarDateRanges uses it to expand each stored entry.
     */
    public static List<Date> fillGapBetweenDates(Date startDate , Date endDate){
        return DateUtils.fillGapBetweenDates(startDate , endDate);
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getKey() {
        return key;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Uses a plain insert, not insert-or-update, so saving two entities with the same key stores
     * both rows. A null entity returns silently and triggers no callback. The transaction runs in
     * the background, and the listener hears back only through the success or error callbacks.
     */
    public static void saveToDb(final DutyStateCalendar entity , final RealmInsertionResult realmInsertionResult){
        if (entity == null){
            return;
        }
        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(entity);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (realmInsertionResult != null){
                        realmInsertionResult.onSuccess(entity);
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if (realmInsertionResult != null){
                        realmInsertionResult.onFail();
                    }
                };
            });
        }catch (Exception e){
            // Only failures in opening the Realm or scheduling the transaction land here; errors
            // inside the transaction go to onError.
            Logger.log("DutyStateCalendar" , "Failed to save to realm with exception: " + e.getMessage(),Logger.ERROR);
        }
    }

    /**
     * Returns null when there is no driver info, no entry with this key for the driver, or the
     * query throws.
     */
    public static DutyStateCalendar getCalendarDataByKey(String key){
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null){
            return null;
        }

        DutyStateCalendar calendarDataByKey = null;
        try (Realm realm = CommonDB.getRealm()) {
            DutyStateCalendar realmObject = realm.where(DutyStateCalendar.class)
                    .equalTo("userId", driverInfo.getUserId())
                    .equalTo("key", key)
                    .findFirst();

            if (realmObject != null) {
                // The copy is detached, so it stays readable after try-with-resources closes the
                // Realm.
                calendarDataByKey = realm.copyFromRealm(realmObject);
            }
        } catch (Exception e) {
            Logger.log("DutyStateCalendar", "Failed to obtain DutyStateCalendar by key: " + key + " from realm with exception: "
                    + e.getMessage(), Logger.ERROR);
        }

        return calendarDataByKey;
    }

    /**
     * Returns null rather than an empty list when the driver has no entries.
     */
    public static List<DutyStateCalendar> getCalendarData(){
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null) {
            return null;
        }

        List<DutyStateCalendar> calendarsList = null;
        try (Realm realm = CommonDB.getRealm()) {
            RealmResults<DutyStateCalendar> realmObjects = realm.where(DutyStateCalendar.class).equalTo("userId", driverInfo.getUserId()).findAll();
            if (realmObjects.size() > 0) {
                calendarsList = realm.copyFromRealm(realmObjects);
            }
        } catch (Exception e) {
            Logger.log("DutyStateCalendar", "Failed to obtain DutyStateCalendar from realm with exception: "
                    + e.getMessage(), Logger.ERROR);
        }

        return calendarsList;
    }

    /**
     * When several entries share a key, each put overwrites the previous one, so the last entry
     * iterated wins that key.
     */
    public static Map<String,List<Date>> getCalendarDateRanges(){
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null) {
            return new HashMap<>();
        }

        Map<String,List<Date>> calendarsRanges = new HashMap<>();
        try (Realm realm = CommonDB.getRealm()) {
            RealmResults<DutyStateCalendar> realmObjects = realm.where(DutyStateCalendar.class).equalTo("userId", driverInfo.getUserId()).findAll();
            if (realmObjects.size() > 0) {
                for (DutyStateCalendar dutyStateCalendar : realmObjects) {
                    List<Date> betweenDates = fillGapBetweenDates(dutyStateCalendar.getStartDate() , dutyStateCalendar.getEndDate());
                    calendarsRanges.put(dutyStateCalendar.getKey() , betweenDates);
                }
            }
        } catch (Exception e) {
            Logger.log("DutyStateCalendar", "Failed to obtain DutyStateCalendar from realm with exception: "
                    + e.getMessage(), Logger.ERROR);
        }

        return calendarsRanges;
    }

    /**
     * Runs synchronously and removes only the first entry matching the driver and key; any
     * duplicates with the same key remain.
     */
    public static void deleteFromDB(final String keyToRemoveFromDb){
        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null) {
            return;
        }

        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    DutyStateCalendar realmObject = realm.where(DutyStateCalendar.class)
                            .equalTo("userId", driverInfo.getUserId())
                            .equalTo("key" , keyToRemoveFromDb)
                            .findFirst();

                    if (realmObject != null){
                        realmObject.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("DutyStateCalendar", "Failed to delete from realm with exception: "
                    + e.getMessage(), Logger.ERROR);
        }
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The cutoff is midnight today moved back one calendar month, and only entries whose endDate
     * is strictly earlier are deleted. On the 15th, an entry ending at midnight of the previous
     * month's 15th is kept. On the 31st after a 30-day month, Calendar clamps the cutoff to the
     * 30th.
     */
    public static void houseKeepDbData(){
        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null) {
            return;
        }
        try (Realm realm = CommonDB.getRealm()) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Computed inside the transaction body, so the cutoff is taken when the
                    // background transaction runs, not when it is scheduled.
                    Date today = DateUtils.setMidnight(new Date());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(today);
                    calendar.add(Calendar.MONTH , -1);

                    RealmResults<DutyStateCalendar> realmObjects = realm.where(DutyStateCalendar.class)
                            .equalTo("userId", driverInfo.getUserId())
                            .lessThan("endDate" , calendar.getTime())
                            .findAll();
                    if (realmObjects.size() > 0) {
                        realmObjects.deleteAllFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("DutyStateCalendar", "House keeping - Failed to delete past dates from realm with exception: "
                    + e.getMessage(), Logger.ERROR);
        }
    }

}
