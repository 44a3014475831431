/*
 * Backs a FtueTable with a row in a Realm database. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys that FtueTableColumnInfo
 * resolves from the schema. The static methods move plain FtueTable objects into a Realm.
 * copyOrUpdate and copy go through OsObjectBuilder and return a managed proxy, while the insert
 * and insertOrUpdate variants write columns straight into the native table and return object keys.
 * createDetachedCopy goes the other way, filling a plain FtueTable from a managed row. userId is
 * the primary key: it cannot change once the row exists, insert rejects a userId already present,
 * and insertOrUpdate and copyOrUpdate with update reuse the matching row.
 */
package io.realm;

import com.elrelia.mobile.asimov.database.FtueTable;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extending FtueTable lets a proxy stand wherever a FtueTable is expected. The accessor interface
 * lets the copy code call the same realmGet$/realmSet$ methods on plain and managed objects alike;
 * createDetachedCopy casts a newly built FtueTable to this interface.
 */
public class com_elrelia_mobile_asimov_database_FtueTableRealmProxy extends com.elrelia.mobile.asimov.database.FtueTable
    implements RealmObjectProxy, com_elrelia_mobile_asimov_database_FtueTableRealmProxyInterface {

    /**
     * Holds the column key for each of the 11 persisted properties, resolved once per schema so
     * that accessors need no lookups by name. The 11 passed to super must match the number of
     * addColumnDetails calls below and the property count given to the builder in
     * createExpectedObjectSchemaInfo.
     */
    static final class FtueTableColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The getter uses it, and so do the row lookups in
         * copyOrUpdate, insert and insertOrUpdate.
         */
        long userIdColKey;
        long aShowenColKey;
        long bShowenColKey;
        long cShowenColKey;
        long dShowenColKey;
        long eShowenColKey;
        long dutyStateShownColKey;
        long expenseReportShownColKey;
        long isAfterOnBoardingColKey;
        long approvedToSeeGuideColKey;
        long numberOfTimesSeenDashboardColKey;

        /**
         * Each addColumnDetails call maps a Java field name to a column name, here the same
         * string, and returns that column's key in the "FtueTable" object schema. Adding a field
         * means adding a key field, a line here, a line in copy and a property in
         * createExpectedObjectSchemaInfo, or the key stays unset.
         */
        FtueTableColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FtueTable");
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.aShowenColKey = addColumnDetails("aShowen", "aShowen", objectSchemaInfo);
            this.bShowenColKey = addColumnDetails("bShowen", "bShowen", objectSchemaInfo);
            this.cShowenColKey = addColumnDetails("cShowen", "cShowen", objectSchemaInfo);
            this.dShowenColKey = addColumnDetails("dShowen", "dShowen", objectSchemaInfo);
            this.eShowenColKey = addColumnDetails("eShowen", "eShowen", objectSchemaInfo);
            this.dutyStateShownColKey = addColumnDetails("dutyStateShown", "dutyStateShown", objectSchemaInfo);
            this.expenseReportShownColKey = addColumnDetails("expenseReportShown", "expenseReportShown", objectSchemaInfo);
            this.isAfterOnBoardingColKey = addColumnDetails("isAfterOnBoarding", "isAfterOnBoarding", objectSchemaInfo);
            this.approvedToSeeGuideColKey = addColumnDetails("approvedToSeeGuide", "approvedToSeeGuide", objectSchemaInfo);
            this.numberOfTimesSeenDashboardColKey = addColumnDetails("numberOfTimesSeenDashboard", "numberOfTimesSeenDashboard", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src. Both arguments must be
         * FtueTableColumnInfo, or the casts throw ClassCastException. Any key left out here keeps
         * its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final FtueTableColumnInfo srcInfo = (FtueTableColumnInfo) src;
            final FtueTableColumnInfo dstInfo = (FtueTableColumnInfo) dst;
            dstInfo.userIdColKey = srcInfo.userIdColKey;
            dstInfo.aShowenColKey = srcInfo.aShowenColKey;
            dstInfo.bShowenColKey = srcInfo.bShowenColKey;
            dstInfo.cShowenColKey = srcInfo.cShowenColKey;
            dstInfo.dShowenColKey = srcInfo.dShowenColKey;
            dstInfo.eShowenColKey = srcInfo.eShowenColKey;
            dstInfo.dutyStateShownColKey = srcInfo.dutyStateShownColKey;
            dstInfo.expenseReportShownColKey = srcInfo.expenseReportShownColKey;
            dstInfo.isAfterOnBoardingColKey = srcInfo.isAfterOnBoardingColKey;
            dstInfo.approvedToSeeGuideColKey = srcInfo.approvedToSeeGuideColKey;
            dstInfo.numberOfTimesSeenDashboardColKey = srcInfo.numberOfTimesSeenDashboardColKey;
        }
    }

    /**
     * Built once, when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread's object context. Until then it is null,
     * so any accessor on a proxy built without a context throws NullPointerException.
     */
    private FtueTableColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default-value flag and the excluded fields for this
     * proxy. realm$injectObjectContext relies on it being null to know it has not run yet.
     */
    private ProxyState<com.elrelia.mobile.asimov.database.FtueTable> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * the time this runs. Marking construction as finished moves every setter off its construction
     * branch and onto the branch that checks the realm and writes the row.
     */
    com_elrelia_mobile_asimov_database_FtueTableRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy. The early return on a non-null proxyState
     * makes the method run only once, so a later call cannot swap in another row. Callers set the
     * context before constructing and clear it afterwards, as newProxyInstance and copyOrUpdate
     * do.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so whoever called objectContext.set on this thread decides
        // which realm, row and column info this proxy binds to.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FtueTableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.database.FtueTable>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first checks the realm, so reading from a closed realm or from the wrong thread
     * fails before any row access. The integer column is read as a long and cast to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * During construction the call is ignored, because the key was already written when the row
     * was created. After construction, any call throws RealmException once the realm check passes,
     * even if the value equals the current one.
     */
    @Override
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the object is created.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$aShowen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.aShowenColKey);
    }

    /**
     * Each setter has two paths. During construction it writes only when the context accepted
     * default values; otherwise the value is dropped and the column keeps what creation gave it.
     * After construction it checks the realm and writes the row directly.
     */
    @Override
    public void realmSet$aShowen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            // The construction path writes through the table by object key and skips checkIfValid.
            // The trailing true marks the write as a default value, unlike the normal path below.
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.aShowenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.aShowenColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$bShowen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.bShowenColKey);
    }

    /**
     * Follows the same two-path pattern as realmSet$aShowen, with bShowenColKey.
     */
    @Override
    public void realmSet$bShowen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.bShowenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.bShowenColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$cShowen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cShowenColKey);
    }

    @Override
    public void realmSet$cShowen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.cShowenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.cShowenColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$dShowen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dShowenColKey);
    }

    /**
     * Follows the same pattern; the only difference between these boolean setters is the column
     * key they pass.
     */
    @Override
    public void realmSet$dShowen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.dShowenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.dShowenColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$eShowen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.eShowenColKey);
    }

    @Override
    public void realmSet$eShowen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.eShowenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.eShowenColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$dutyStateShown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dutyStateShownColKey);
    }

    /**
     * Follows the same pattern for dutyStateShownColKey. A dropped construction-time write leaves
     * the value the row was created with.
     */
    @Override
    public void realmSet$dutyStateShown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.dutyStateShownColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.dutyStateShownColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$expenseReportShown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.expenseReportShownColKey);
    }

    @Override
    public void realmSet$expenseReportShown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.expenseReportShownColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.expenseReportShownColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isAfterOnBoarding() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAfterOnBoardingColKey);
    }

    @Override
    public void realmSet$isAfterOnBoarding(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAfterOnBoardingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isAfterOnBoardingColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$approvedToSeeGuide() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.approvedToSeeGuideColKey);
    }

    @Override
    public void realmSet$approvedToSeeGuide(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.approvedToSeeGuideColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.approvedToSeeGuideColKey, value);
        }
    }

    /**
     * The integer column is read as a long and cast back to int, as for userId.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$numberOfTimesSeenDashboard() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfTimesSeenDashboardColKey);
    }

    /**
     * Same two-path pattern as the boolean setters, but with setLong. The int widens to long, so
     * every int value is stored exactly.
     */
    @Override
    public void realmSet$numberOfTimesSeenDashboard(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numberOfTimesSeenDashboardColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.numberOfTimesSeenDashboardColKey, value);
        }
    }

    /**
     * The builder is given a capacity of 11 persisted properties and 0 computed ones, and the 11
     * must match the addPersistedProperty calls below. The column order here matches the order in
     * which FtueTableColumnInfo resolves keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FtueTable", false, 11, 0);
        // Arguments after the type: isPrimaryKey, isIndexed, isRequired.
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, true, false, true);
        // Every column other than userId is neither primary key nor indexed, and all are required.
        // This fits the primitive boolean and int values these accessors pass, which cannot be
        // null.
        builder.addPersistedProperty("", "aShowen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "bShowen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "cShowen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "dShowen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "eShowen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "dutyStateShown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "expenseReportShown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isAfterOnBoarding", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "approvedToSeeGuide", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "numberOfTimesSeenDashboard", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, so every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh FtueTableColumnInfo on each call, resolving keys against the given schema.
     */
    public static FtueTableColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FtueTableColumnInfo(schemaInfo);
    }

    /**
     * Points the thread's object context at otherRealm and row, with default values not accepted
     * and no excluded fields. It then constructs the proxy, so realm$injectObjectContext picks up
     * that context, and clears the context so the next proxy built on this thread does not bind to
     * the same row.
     */
    static com_elrelia_mobile_asimov_database_FtueTableRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.FtueTable.class), false, Collections.<String>emptyList());
        io.realm.com_elrelia_mobile_asimov_database_FtueTableRealmProxy obj = new io.realm.com_elrelia_mobile_asimov_database_FtueTableRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Resolves to a managed FtueTable in four ways. A live proxy already in this realm's file is
     * returned as it is. A live proxy from another thread throws IllegalArgumentException. A
     * source already in cache returns its earlier result. With update set and a row holding the
     * same userId, that row is wrapped and overwritten; otherwise copy creates a new row. Example:
     * update true, userId 7, no row with 7, so canUpdate becomes false and copy runs.
     */
    public static com.elrelia.mobile.asimov.database.FtueTable copyOrUpdate(Realm realm, FtueTableColumnInfo columnInfo, com.elrelia.mobile.asimov.database.FtueTable object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain objects skip these checks and are always copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a proxy from another thread is
                // rejected even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives here, so nothing is
                // written and the cache is left untouched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made for it during this
        // operation, so one source yields only one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.database.FtueTable) cachedRealmObject;
        }

        com.elrelia.mobile.asimov.database.FtueTable realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
            long pkColumnKey = columnInfo.userIdColKey;
            // Returns the key of the first row whose userId equals the source's, or Table.NO_MATCH
            // when there is none.
            long colKey = table.findFirstLong(pkColumnKey, object.realmGet$userId());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // Clearing in finally keeps the thread's context from staying bound to this row if
                // building the proxy throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_database_FtueTableRealmProxy();
                    // The proxy is cached before update writes the values, so a repeated lookup of
                    // the same source returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns the cached result when the source was already handled. Otherwise it collects all 11
     * values into one OsObjectBuilder, creates the row in a single step, wraps it with
     * newProxyInstance and caches it under the source. The update argument is accepted but not
     * read here.
     */
    public static com.elrelia.mobile.asimov.database.FtueTable copy(Realm realm, FtueTableColumnInfo columnInfo, com.elrelia.mobile.asimov.database.FtueTable newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.database.FtueTable) cachedRealmObject;
        }

        Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
        // flags are passed to the builder unchanged, and any import behaviour they select is
        // applied there.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdColKey, newObject.realmGet$userId());
        builder.addBoolean(columnInfo.aShowenColKey, newObject.realmGet$aShowen());
        builder.addBoolean(columnInfo.bShowenColKey, newObject.realmGet$bShowen());
        builder.addBoolean(columnInfo.cShowenColKey, newObject.realmGet$cShowen());
        builder.addBoolean(columnInfo.dShowenColKey, newObject.realmGet$dShowen());
        builder.addBoolean(columnInfo.eShowenColKey, newObject.realmGet$eShowen());
        builder.addBoolean(columnInfo.dutyStateShownColKey, newObject.realmGet$dutyStateShown());
        builder.addBoolean(columnInfo.expenseReportShownColKey, newObject.realmGet$expenseReportShown());
        builder.addBoolean(columnInfo.isAfterOnBoardingColKey, newObject.realmGet$isAfterOnBoarding());
        builder.addBoolean(columnInfo.approvedToSeeGuideColKey, newObject.realmGet$approvedToSeeGuide());
        builder.addInteger(columnInfo.numberOfTimesSeenDashboardColKey, newObject.realmGet$numberOfTimesSeenDashboard());

        // The row already holds every value when it is created, so the proxy built next can read
        // them at once.
        UncheckedRow row = builder.createNewObject();
        io.realm.com_elrelia_mobile_asimov_database_FtueTableRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the native table without building a proxy, and returns its
     * object key. A live proxy already in this file returns its own key and writes nothing.
     * Otherwise the userId decides the outcome: if no row has it, a row is created with that key;
     * if one exists, throwDuplicatePrimaryKeyException is called. Example: inserting two objects
     * with userId 5 fails on the second.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.database.FtueTable object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
        // The native handle that the static Table.native* setters below use for every write.
        long tableNativePtr = table.getNativePtr();
        FtueTableColumnInfo columnInfo = (FtueTableColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.FtueTable.class);
        long pkColumnKey = columnInfo.userIdColKey;
        Integer primaryKeyValue = object.realmGet$userId();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$userId());
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$userId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are written.
        cache.put(object, objKey);
        // The trailing false writes each value as a normal value, not a default. All ten non-key
        // columns are written, so none keeps a stale value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.aShowenColKey, objKey, object.realmGet$aShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bShowenColKey, objKey, object.realmGet$bShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cShowenColKey, objKey, object.realmGet$cShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dShowenColKey, objKey, object.realmGet$dShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.eShowenColKey, objKey, object.realmGet$eShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dutyStateShownColKey, objKey, object.realmGet$dutyStateShown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.expenseReportShownColKey, objKey, object.realmGet$expenseReportShown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAfterOnBoardingColKey, objKey, object.realmGet$isAfterOnBoarding(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.approvedToSeeGuideColKey, objKey, object.realmGet$approvedToSeeGuide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTimesSeenDashboardColKey, objKey, object.realmGet$numberOfTimesSeenDashboard(), false);
        return objKey;
    }

    /**
     * Applies the single-object insert logic to each element, sharing one table handle and one
     * column info. Elements already in cache are skipped, so the same instance is written only
     * once. Two distinct objects with the same userId reach throwDuplicatePrimaryKeyException on
     * the second. An element that is not a FtueTable fails the cast with ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
        long tableNativePtr = table.getNativePtr();
        FtueTableColumnInfo columnInfo = (FtueTableColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.FtueTable.class);
        long pkColumnKey = columnInfo.userIdColKey;
        com.elrelia.mobile.asimov.database.FtueTable object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.database.FtueTable) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy already in this file is recorded with its existing key, and
                        // continue skips writing its columns.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Integer primaryKeyValue = object.realmGet$userId();
                long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$userId());
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$userId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.aShowenColKey, objKey, object.realmGet$aShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bShowenColKey, objKey, object.realmGet$bShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cShowenColKey, objKey, object.realmGet$cShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dShowenColKey, objKey, object.realmGet$dShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.eShowenColKey, objKey, object.realmGet$eShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dutyStateShownColKey, objKey, object.realmGet$dutyStateShown(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.expenseReportShownColKey, objKey, object.realmGet$expenseReportShown(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAfterOnBoardingColKey, objKey, object.realmGet$isAfterOnBoarding(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.approvedToSeeGuideColKey, objKey, object.realmGet$approvedToSeeGuide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTimesSeenDashboardColKey, objKey, object.realmGet$numberOfTimesSeenDashboard(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same userId is reused instead of rejected, and its ten other
     * columns are overwritten. Example: a row with userId 3 and aShowen false, given an object
     * with userId 3 and aShowen true, keeps the same key and ends with aShowen true.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.database.FtueTable object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
        long tableNativePtr = table.getNativePtr();
        FtueTableColumnInfo columnInfo = (FtueTableColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.FtueTable.class);
        long pkColumnKey = columnInfo.userIdColKey;
        object.realmGet$userId();
        // A match returns that row's key. On no match a new row is created with this userId, and
        // the columns below are written either way.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$userId());
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$userId());
        }
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.aShowenColKey, objKey, object.realmGet$aShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bShowenColKey, objKey, object.realmGet$bShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cShowenColKey, objKey, object.realmGet$cShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dShowenColKey, objKey, object.realmGet$dShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.eShowenColKey, objKey, object.realmGet$eShowen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dutyStateShownColKey, objKey, object.realmGet$dutyStateShown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.expenseReportShownColKey, objKey, object.realmGet$expenseReportShown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAfterOnBoardingColKey, objKey, object.realmGet$isAfterOnBoarding(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.approvedToSeeGuideColKey, objKey, object.realmGet$approvedToSeeGuide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTimesSeenDashboardColKey, objKey, object.realmGet$numberOfTimesSeenDashboard(), false);
        return objKey;
    }

    /**
     * Runs the insertOrUpdate logic for each element not yet in cache. When two distinct elements
     * share a userId, both write the same row and the later element's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
        long tableNativePtr = table.getNativePtr();
        FtueTableColumnInfo columnInfo = (FtueTableColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.FtueTable.class);
        long pkColumnKey = columnInfo.userIdColKey;
        com.elrelia.mobile.asimov.database.FtueTable object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.database.FtueTable) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                object.realmGet$userId();
                long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$userId());
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$userId());
                }
                cache.put(object, objKey);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.aShowenColKey, objKey, object.realmGet$aShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bShowenColKey, objKey, object.realmGet$bShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cShowenColKey, objKey, object.realmGet$cShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dShowenColKey, objKey, object.realmGet$dShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.eShowenColKey, objKey, object.realmGet$eShowen(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dutyStateShownColKey, objKey, object.realmGet$dutyStateShown(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.expenseReportShownColKey, objKey, object.realmGet$expenseReportShown(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAfterOnBoardingColKey, objKey, object.realmGet$isAfterOnBoarding(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.approvedToSeeGuideColKey, objKey, object.realmGet$approvedToSeeGuide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTimesSeenDashboardColKey, objKey, object.realmGet$numberOfTimesSeenDashboard(), false);
            }
        }
    }

    /**
     * Builds a plain FtueTable holding the managed row's current values. It returns null when
     * currentDepth exceeds maxDepth or the source is null. The cache records each source with the
     * shallowest depth at which it was seen: a hit at the same or a deeper level returns the
     * cached copy, and a hit at a shallower level refills that same copy and lowers minDepth.
     * Example: first seen at depth 2, then at depth 0, it is refilled and minDepth becomes 0.
     */
    public static com.elrelia.mobile.asimov.database.FtueTable createDetachedCopy(com.elrelia.mobile.asimov.database.FtueTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elrelia.mobile.asimov.database.FtueTable unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its values are filled in.
            unmanagedObject = new com.elrelia.mobile.asimov.database.FtueTable();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elrelia.mobile.asimov.database.FtueTable) cachedObject.object;
            }
            unmanagedObject = (com.elrelia.mobile.asimov.database.FtueTable) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a newly constructed FtueTable, not a proxy; it goes through the same
        // interface so the realmSet$ calls below can fill it.
        com_elrelia_mobile_asimov_database_FtueTableRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_database_FtueTableRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_database_FtueTableRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_database_FtueTableRealmProxyInterface) realmObject;
        // Each source getter runs checkIfValid, so the source's realm must be open and usable on
        // this thread. The source must be a managed proxy, or the cast a few lines above fails.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$aShowen(realmSource.realmGet$aShowen());
        unmanagedCopy.realmSet$bShowen(realmSource.realmGet$bShowen());
        unmanagedCopy.realmSet$cShowen(realmSource.realmGet$cShowen());
        unmanagedCopy.realmSet$dShowen(realmSource.realmGet$dShowen());
        unmanagedCopy.realmSet$eShowen(realmSource.realmGet$eShowen());
        unmanagedCopy.realmSet$dutyStateShown(realmSource.realmGet$dutyStateShown());
        unmanagedCopy.realmSet$expenseReportShown(realmSource.realmGet$expenseReportShown());
        unmanagedCopy.realmSet$isAfterOnBoarding(realmSource.realmGet$isAfterOnBoarding());
        unmanagedCopy.realmSet$approvedToSeeGuide(realmSource.realmGet$approvedToSeeGuide());
        unmanagedCopy.realmSet$numberOfTimesSeenDashboard(realmSource.realmGet$numberOfTimesSeenDashboard());
        return unmanagedObject;
    }

    /**
     * Writes every column from newObject, userId included, onto the existing row through
     * updateExistingTopLevelObject. It returns realmObject, the proxy copyOrUpdate already bound
     * to that row, which then reads the new values.
     */
    static com.elrelia.mobile.asimov.database.FtueTable update(Realm realm, FtueTableColumnInfo columnInfo, com.elrelia.mobile.asimov.database.FtueTable realmObject, com.elrelia.mobile.asimov.database.FtueTable newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.FtueTable.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.userIdColKey, newObject.realmGet$userId());
        builder.addBoolean(columnInfo.aShowenColKey, newObject.realmGet$aShowen());
        builder.addBoolean(columnInfo.bShowenColKey, newObject.realmGet$bShowen());
        builder.addBoolean(columnInfo.cShowenColKey, newObject.realmGet$cShowen());
        builder.addBoolean(columnInfo.dShowenColKey, newObject.realmGet$dShowen());
        builder.addBoolean(columnInfo.eShowenColKey, newObject.realmGet$eShowen());
        builder.addBoolean(columnInfo.dutyStateShownColKey, newObject.realmGet$dutyStateShown());
        builder.addBoolean(columnInfo.expenseReportShownColKey, newObject.realmGet$expenseReportShown());
        builder.addBoolean(columnInfo.isAfterOnBoardingColKey, newObject.realmGet$isAfterOnBoarding());
        builder.addBoolean(columnInfo.approvedToSeeGuideColKey, newObject.realmGet$approvedToSeeGuide());
        builder.addInteger(columnInfo.numberOfTimesSeenDashboardColKey, newObject.realmGet$numberOfTimesSeenDashboard());
        // All eleven values are written in one builder step rather than one setter call per
        // column.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * A proxy whose object has become invalid returns "Invalid object" instead of reading its
     * columns. Example output: FtueTable =
     * proxy[{userId:7},{aShowen:true},...,{numberOfTimesSeenDashboard:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FtueTable = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aShowen:");
        stringBuilder.append(realmGet$aShowen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bShowen:");
        stringBuilder.append(realmGet$bShowen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cShowen:");
        stringBuilder.append(realmGet$cShowen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dShowen:");
        stringBuilder.append(realmGet$dShowen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eShowen:");
        stringBuilder.append(realmGet$eShowen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dutyStateShown:");
        stringBuilder.append(realmGet$dutyStateShown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenseReportShown:");
        stringBuilder.append(realmGet$expenseReportShown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAfterOnBoarding:");
        stringBuilder.append(realmGet$isAfterOnBoarding());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvedToSeeGuide:");
        stringBuilder.append(realmGet$approvedToSeeGuide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfTimesSeenDashboard:");
        stringBuilder.append(realmGet$numberOfTimesSeenDashboard());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers use this to reach the realm and row of an object they only know as a
     * RealmModel or a FtueTable.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, which are fields that equals also
     * compares, so equal proxies hash alike; column values play no part. The 64-bit key is folded
     * by XOR of its high and low halves. Example: objKey 1 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Compares identity, not contents: same class, same realm path, same frozen state, same
     * version, same table and same object key. Two proxies of different rows with identical values
     * are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_database_FtueTableRealmProxy aFtueTable = (com_elrelia_mobile_asimov_database_FtueTableRealmProxy)o;

        BaseRealm otherRealm = aFtueTable.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different versions are unequal. hashCode ignores the
        // version, which still keeps the two consistent, since equals is only stricter.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFtueTable.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test, after the path and table checks have narrowed both
        // proxies to the same table.
        if (proxyState.getRow$realm().getObjectKey() != aFtueTable.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
