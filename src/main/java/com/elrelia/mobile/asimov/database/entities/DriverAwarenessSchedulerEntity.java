/*
 * Stores one Realm row per driver awareness issue type, keyed by the enum's ordinal, and tracks
 * when the issue started, how often it was shown and when it was last shown. Static helpers open a
 * Realm for each call, through Persistence except in one read that uses Realm.getDefaultInstance.
 * Reads return copies detached with copyFromRealm, so results stay usable after the Realm closes,
 * and writes go through transactions. insertToDbIfNeeded adds a row once per type,
 * updateOccurenceByType then increments its count, and the remove methods delete one or all rows.
 * Failures inside the try blocks are logged or ignored rather than rethrown.
 */
package com.elrelia.mobile.asimov.database.entities;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.DriverAwarenessIssueType;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverAwarenessSchedulerEntity extends RealmObject {

    /**
     * Holds DriverAwarenessIssueType.ordinal() and is mapped back with values()[issueType], so
     * reordering the enum constants would point stored rows at different types.
     */
    @PrimaryKey
    private int issueType;
    private Date issueStartDate;
    private int issueShownCount;
    private Date lastShownDate;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DriverAwarenessSchedulerEntity() {
    }

    /**
     * A new issue starts with a count of 0 and a lastShownDate equal to its start date.
     */
    public DriverAwarenessSchedulerEntity(int issueType, Date issueStartDate) {
        this.issueType = issueType;
        this.issueStartDate = issueStartDate;
        this.lastShownDate = issueStartDate;
        this.issueShownCount = 0;
    }

    public int getIssueShownCount() {
        return issueShownCount;
    }

    public Date getIssueStartDate() {
        return issueStartDate;
    }

    public int getIssueType() {
        return issueType;
    }

    public Date getLastShownDate() {
        return lastShownDate;
    }

    /**
     * Returns a detached copy of the row whose issueType equals the type's ordinal, or null when
     * no row exists or any exception occurs; the copy is made before try-with-resources closes the
     * Realm.
     */
    public static DriverAwarenessSchedulerEntity getDriverAwarenessSchedulerByTypeUnmannaged(DriverAwarenessIssueType issueType) {
        DriverAwarenessSchedulerEntity driverAwarenessScheduler = null;
        try (Realm readRealm = Persistence.get().getDefaultRealm()) {
            DriverAwarenessSchedulerEntity scheduler = readRealm.where(DriverAwarenessSchedulerEntity.class)
                    .equalTo("issueType", issueType.ordinal())
                    .findFirst();

            if (scheduler != null) {
                driverAwarenessScheduler = readRealm.copyFromRealm(scheduler);
            }
        } catch (Exception e) {
            // Do nothing
        }

        return driverAwarenessScheduler;
    }

    /**
     * Returns detached copies of every row, or an empty list when the read throws.
     */
    public static List<DriverAwarenessSchedulerEntity> getDriverAwarenessSchedulerUnmanaged() {
        List<DriverAwarenessSchedulerEntity> items = new ArrayList<>();
        try (Realm readRealm = Realm.getDefaultInstance()) {
            RealmResults<DriverAwarenessSchedulerEntity> schedulerDaviewItems = readRealm.where(DriverAwarenessSchedulerEntity.class).findAll();
            if (schedulerDaviewItems != null)
                items = readRealm.copyFromRealm(schedulerDaviewItems);
        } catch (Exception e) {
            // Do nothing
        }

        return items;
    }

    /**
     * Looks for an existing row outside the transaction, then writes inside a synchronous one. The
     * listener runs inside the transaction, before commit, and only when the type is first
     * inserted; an existing row only produces a log line. An exception from the listener or an
     * out-of-range issueType cancels the transaction and is caught and logged.
     */
    public static void insertToDbIfNeeded(DriverAwarenessSchedulerEntity item, RealmFirstInsertionListener listener) {
        try (Realm writeRealm = Persistence.get().getDefaultRealm()) {
            DriverAwarenessSchedulerEntity itemInDb = writeRealm.where(DriverAwarenessSchedulerEntity.class)
                    .equalTo("issueType", item.getIssueType())
                    .findFirst();
            if (itemInDb == null) {
                writeRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        DriverAwarenessSchedulerEntity result = realm.copyToRealmOrUpdate(item);
                        if (result != null) {
                            listener.onSuccess(DriverAwarenessIssueType.values()[item.getIssueType()]);
                        }
                    }
                });
            } else {
                Logger.log("DriverAwarenessSchedulerEntity", "Issue type: " + DriverAwarenessIssueType.values()[item.getIssueType()].name() + " already in DB.", Logger.DEBUG);
            }

        } catch (Exception e) {
            Logger.log("DriverAwarenessSchedulerEntity", "Failed to save DriverAwarenessSchedulerEntity data to DB with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * The row must already exist, because the copy is dereferenced before the try block. The count
     * goes up by one (for example from 2 to 3), lastShownDate becomes now, and insertOrUpdate
     * replaces the row that has the same primary key.
     */
    public static void updateOccurenceByType(DriverAwarenessIssueType type) {
        DriverAwarenessSchedulerEntity driverAwarenessSchedulerByTypeUnmannaged = getDriverAwarenessSchedulerByTypeUnmannaged(type);
        driverAwarenessSchedulerByTypeUnmannaged.issueShownCount = driverAwarenessSchedulerByTypeUnmannaged.issueShownCount + 1;
        driverAwarenessSchedulerByTypeUnmannaged.lastShownDate = new Date();
        try (Realm writeRealm = Persistence.get().getDefaultRealm()) {
            writeRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(driverAwarenessSchedulerByTypeUnmannaged);
                }
            });
        } catch (Exception e) {
            Logger.log("DriverAwarenessSchedulerEntity", "Failed to update item: " + type.name() + " in DB with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * The deletion runs asynchronously, so this method returns before the row is gone, and a
     * missing row is skipped silently. On a thread without a Looper, Realm rejects the async call,
     * and the catch logs that.
     */
    public static void removeIssueByType(DriverAwarenessIssueType type) {
        try (Realm writeRealm = Persistence.get().getDefaultRealm()) {
            writeRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    DriverAwarenessSchedulerEntity issueToBeDeleted = realm.where(DriverAwarenessSchedulerEntity.class)
                            .equalTo("issueType", type.ordinal())
                            .findFirst();
                    if (issueToBeDeleted != null) {
                        issueToBeDeleted.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("DriverAwarenessSchedulerEntity", "Failed to remove type: " + type.name() + " from DB with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * Deletes every row in one synchronous transaction; on an empty table this does nothing.
     */
    public static void removeAllIssues() {
        try (Realm writeRealm = Persistence.get().getDefaultRealm()) {
            writeRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<DriverAwarenessSchedulerEntity> issuesToBeDeleted = realm.where(DriverAwarenessSchedulerEntity.class).findAll();
                    issuesToBeDeleted.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            Logger.log("DriverAwarenessSchedulerEntity", "Failed to clean all issues from DB with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * Called with the issue type only when insertToDbIfNeeded creates a row for that type.
     */
    public interface RealmFirstInsertionListener {
        void onSuccess(DriverAwarenessIssueType type);
    }
}
