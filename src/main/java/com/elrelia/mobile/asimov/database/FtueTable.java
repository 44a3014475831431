/*
 * Realm-persisted record of one user's FTUE progress flags, keyed by user id as the primary key,
 * with static helpers that each open a Realm from CommonDB, do one operation and close it in a
 * finally block. getFtueDataByUserId returns a detached copy or null, saveToDb upserts a whole
 * record inside a transaction, and resetTableForAllUsers deletes every record. Each helper catches
 * and logs its own exceptions instead of throwing, so callers see a failure only as a null result
 * or an unchanged database.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *
 * This table is used to hold data related to the FTUE requirements/process
 */

public class FtueTable extends RealmObject {

    /**
     * Primary key: saving a record whose userId is already stored replaces that row instead of
     * adding a second one, and lookups go through this field.
     */
    @PrimaryKey
    private int userId;
    private boolean isAfterOnBoarding;
    /**
     * Public, unlike the other fields; the realmGet$ and realmSet$ methods at the end of the class
     * read and write it directly.
     */
    public int numberOfTimesSeenDashboard;
    public boolean approvedToSeeGuide;
    private boolean expenseReportShown;
    private boolean dutyStateShown;
    private boolean aShowen;
    private boolean bShowen;
    private boolean cShowen;
    private boolean dShowen;
    private boolean eShowen;

    public int getUserId()
    {
        return this.userId;
    }

    public boolean isAfterOnBoarding()
    {
        return this.isAfterOnBoarding;
    }

    public boolean isDutyStateShown()
    {
        return this.dutyStateShown;
    }

    public boolean isExpenseReportShown()
    {
        return this.expenseReportShown;
    }

    public boolean isaShowen()
    {
        return this.aShowen;
    }

    public boolean isbShowen()
    {
        return this.bShowen;
    }

    public boolean iscShowen()
    {
        return this.cShowen;
    }

    public boolean isdShowen()
    {
        return this.dShowen;
    }

    public boolean iseShowen()
    {
        return this.eShowen;
    }

    public void setAfterOnBoarding(boolean isAfterOnBoarding)
    {
        this.isAfterOnBoarding = isAfterOnBoarding;
    }

    public void setDutyStateShown(boolean dutyStateShown)
    {
        this.dutyStateShown = dutyStateShown;
    }

    public void setExpenseReportShown(boolean expenseReportShown)
    {
        this.expenseReportShown = expenseReportShown;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public void setaShowen(boolean aShowen)
    {
        this.aShowen = aShowen;
    }

    public void setbShowen(boolean bShowen)
    {
        this.bShowen = bShowen;
    }

    public void setcShowen(boolean cShowen)
    {
        this.cShowen = cShowen;
    }

    public void setdShowen(boolean dShowen)
    {
        this.dShowen = dShowen;
    }

    public void seteShowen(boolean eShowen)
    {
        this.eShowen = eShowen;
    }

    /**
     * Returns null both when no row matches userId and when the query throws, so callers cannot
     * tell the two apart.
     */
    public static FtueTable getFtueDataByUserId(int userId) {
        FtueTable result = null;
        try
        {
            Realm realm = CommonDB.getRealm();
            try {
                FtueTable ftueFromDB = realm.where(FtueTable.class).equalTo("userId", userId).findFirst();
                if(ftueFromDB != null) {
                    // copyFromRealm detaches the object, which is needed because a managed object
                    // cannot be read after realm.close() runs in the finally block; edits to the
                    // copy reach the database only through saveToDb.
                    result = realm.copyFromRealm(ftueFromDB);
                }
            }
            finally {
                realm.close();
            }
        }
        catch (Exception e) {
            Logger.log("Ftue", "Failed to retrieve FTUE data from Realm DB with exception: " + e.getMessage() , Logger.ERROR);
        }

        return result;
    }

    public static void resetTableForAllUsers() {
        try {
            Realm realm = CommonDB.getRealm();
            try {
                // Removes every FtueTable row whatever its userId; the deletion runs inside a
                // transaction because Realm only allows writes within one.
                realm.executeTransaction(insider -> {
                    insider.where(FtueTable.class).findAll().deleteAllFromRealm();
                });
            }
            finally {
                realm.close();
            }
        }
        catch (Exception e) {
            Logger.log("Ftue", "Failed to delete data from Realm DB with exception: " + e.getMessage() , Logger.ERROR);
        }
    }

    /**
     * The row written is keyed by data's own userId field; the userId parameter appears only in
     * the error log message.
     */
    public static void saveToDb(int userId, FtueTable data) {
        try {
            Realm realm = CommonDB.getRealm();
            try {
                realm.executeTransaction(insider -> {
                    // insertOrUpdate matches on the userId primary key, so saving over an existing
                    // user overwrites every stored field, including flags that are still false in
                    // data.
                    insider.insertOrUpdate(data);
                });
            }
            finally {
                realm.close();
            }
        }
        catch (Exception e) {
            Logger.log("Ftue", "Failed to update Ftue data for userId: " + userId + " with exception: " + e.getMessage() , Logger.ERROR);
        }
    }

    // Realm's accessors of the fields that other classes use.
    public int realmGet$numberOfTimesSeenDashboard() {
        return numberOfTimesSeenDashboard;
    }

    public void realmSet$numberOfTimesSeenDashboard(int value) {
        this.numberOfTimesSeenDashboard = value;
    }

    public void realmSet$approvedToSeeGuide(boolean value) {
        this.approvedToSeeGuide = value;
    }
}
