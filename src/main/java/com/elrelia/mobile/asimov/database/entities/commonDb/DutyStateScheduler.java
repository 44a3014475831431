/*
 * Stores one weekly schedule per driver in the common Realm: a start time, an end time and seven
 * flags marking which day indexes are selected. The user id is the primary key, so saveToDb's
 * insertOrUpdate replaces any earlier schedule for that driver. Selected days travel as a set of
 * index strings; the constructor turns them into flags and getSelectedDays turns them back.
 * getPossibleMigratedSchedulerData builds a schedule from shared-preference values but does not
 * save it.
 */
package com.elrelia.mobile.asimov.database.entities.commonDb;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.utilities.DateUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DutyStateScheduler extends RealmObject {

    @PrimaryKey
    private int userId;
    private Date startTime;
    private Date endTime;
    /**
     * Always sized to seven slots, indexes 0 to 6, by initDaysList when built through the full
     * constructor.
     */
    private RealmList<Boolean> days;

    public DutyStateScheduler() {
    }

    public DutyStateScheduler(int userId, Date startTime, Date endTime, Set<String> selectedDays) {
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        // Must run before the loop, because RealmList.set only replaces existing slots and would
        // throw on an empty list.
        initDaysList();
        // Each string must parse to 0 through 6; a non-number throws NumberFormatException and an
        // out-of-range index throws from set. For {"0","3"}, slots 0 and 3 become true and
        // duplicates are harmless.
        for (String index : selectedDays) {
            int iIndex = Integer.parseInt(index);
            days.set(iIndex, true);
        }
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Runs synchronously; because userId is the primary key, this is an upsert rather than an
     * added row.
     */
    public static void saveToDb(final DutyStateScheduler entity){
        if (entity == null){
            return;
        }
        try (Realm realm = CommonDB.getRealm()){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(entity);
                }
            });
        }catch (Exception e){
                Logger.log("DutyStateScheduler" , "Failed to save to realm with exception: " + e.getMessage(),Logger.ERROR);
        }
    }

    /**
     * Returns a detached copy, or null when there is no driver info, no stored schedule or the
     * query throws.
     */
    public static DutyStateScheduler getSchedulerData(){
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null){
            return null;
        }
        DutyStateScheduler dataObject = null;
        try (Realm realm = CommonDB.getRealm()){
            DutyStateScheduler realmObject = realm.where(DutyStateScheduler.class)
                    .equalTo("userId", driverInfo.getUserId())
                    .findFirst();
            if (realmObject != null) {
                dataObject = realm.copyFromRealm(realmObject);
            }
        }catch (Exception e){
            Logger.log("DutyStateScheduler" , "Failed to obtain DutyStateScheduler from realm with exception: "
                    + e.getMessage(),Logger.ERROR);
        }
        return dataObject;
    }

    private void initDaysList() {
        this.days = new RealmList<>();
        for (int i = 0; i < 7; i++) {
            days.add(false);
        }
    }

    /**
     * Uses findAll, though the primary key allows at most one schedule per user.
     */
    public static void deleteFromDB() {
        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if(driverInfo == null){
            return;
        }
        try (Realm realm = CommonDB.getRealm()){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<DutyStateScheduler> realmObjects = realm.where(DutyStateScheduler.class).equalTo("userId", driverInfo.getUserId()).findAll();
                    if (realmObjects.size() > 0) {
                        realmObjects.deleteAllFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("DutyStateScheduler", "Failed to delete from realm with exception: "
                    + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * A null flag counts as unselected. Flags true at 1 and 5 give {"1","5"}, and the HashSet
     * keeps no order.
     */
    public Set<String> getSelectedDays() {
        Set<String> selectedDaysSet = new HashSet<>();
        for (int i = 0; i < this.days.size(); i++) {
            Boolean value = this.days.get(i);
            if (value != null && value) {
                selectedDaysSet.add(String.valueOf(i));
            }
        }
        return selectedDaysSet;
    }

    /**
     * Returns null when prefs or driver info is missing, either time string is null or empty, or
     * the selectedDays set is absent. Parse errors and bad day indexes from the constructor are
     * also caught, printed and turned into null.
     */
    public static DutyStateScheduler getPossibleMigratedSchedulerData(SharedPreferences mPrefs){
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (mPrefs == null || driverInfo == null){
            return null;
        }

        DutyStateScheduler dutyStateScheduler = null;
        try {
            DateFormat dateFormat = DateUtils.get24HourTimeFormatter();
            String startTime = mPrefs.getString("startTime", null);
            String endTime = mPrefs.getString("endTime", null);
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return null;
            }
            Date startTimeFormattedDate = dateFormat.parse(startTime);
            Date endTimeFormattedDate = dateFormat.parse(endTime);
            Set<String> selectedDaysSet = mPrefs.getStringSet("selectedDays", null);
            if (selectedDaysSet != null){
                dutyStateScheduler = new DutyStateScheduler(driverInfo.getUserId() , startTimeFormattedDate
                        , endTimeFormattedDate , selectedDaysSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dutyStateScheduler;
    }

}
