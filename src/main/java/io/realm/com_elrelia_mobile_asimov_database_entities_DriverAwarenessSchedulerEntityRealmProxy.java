/*
 * Maps the DriverAwarenessSchedulerEntity model onto a Realm table with four columns: an int
 * primary key issueType, two optional dates issueStartDate and lastShownDate, and a required int
 * issueShownCount. The nested column-info class looks up each column's key by name once, and every
 * accessor and bulk method then reads or writes rows through those keys. A proxy instance is bound
 * to a realm and a row through a thread-local object context, which must be set before
 * construction and cleared after it, as newProxyInstance and copyOrUpdate do. The static copy,
 * update, insert and insertOrUpdate paths move objects into a realm, while createDetachedCopy
 * builds a plain object from a managed one.
 */
package io.realm;

import com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of the entity. Its getters and setters read and write the bound row instead of
 * Java fields, and equality and hashing follow the row's identity rather than its field values.
 */
public class com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy extends com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity
    implements RealmObjectProxy, com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface {

    /**
     * Holds the native column keys for the four properties, looked up by name in the
     * DriverAwarenessSchedulerEntity schema. The keys are only meaningful for the schema they were
     * resolved against.
     */
    static final class DriverAwarenessSchedulerEntityColumnInfo extends ColumnInfo {
        long issueTypeColKey;
        long issueStartDateColKey;
        long lastShownDateColKey;
        long issueShownCountColKey;

        DriverAwarenessSchedulerEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below; adding a persisted field needs
            // both a new key field here and a larger count.
            super(4);
            // The class name looked up here must equal the one registered in
            // createExpectedObjectSchemaInfo, or no column keys can be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DriverAwarenessSchedulerEntity");
            this.issueTypeColKey = addColumnDetails("issueType", "issueType", objectSchemaInfo);
            this.issueStartDateColKey = addColumnDetails("issueStartDate", "issueStartDate", objectSchemaInfo);
            this.lastShownDateColKey = addColumnDetails("lastShownDate", "lastShownDate", objectSchemaInfo);
            this.issueShownCountColKey = addColumnDetails("issueShownCount", "issueShownCount", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final DriverAwarenessSchedulerEntityColumnInfo srcInfo = (DriverAwarenessSchedulerEntityColumnInfo) src;
            final DriverAwarenessSchedulerEntityColumnInfo dstInfo = (DriverAwarenessSchedulerEntityColumnInfo) dst;
            dstInfo.issueTypeColKey = srcInfo.issueTypeColKey;
            dstInfo.issueStartDateColKey = srcInfo.issueStartDateColKey;
            dstInfo.lastShownDateColKey = srcInfo.lastShownDateColKey;
            dstInfo.issueShownCountColKey = srcInfo.issueShownCountColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so they must be set before any getter or setter is called.
     */
    private DriverAwarenessSchedulerEntityColumnInfo columnInfo;
    private ProxyState<com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity> proxyState;

    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy() {
        // proxyState must already be non-null here. realm$injectObjectContext is the only method
        // shown that assigns it, reading from the thread's object context that newProxyInstance
        // and copyOrUpdate fill before calling this constructor.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the values that objectContext.set stored on this same thread, so the caller must
        // set the context before constructing the proxy and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DriverAwarenessSchedulerEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Keeping this flag lets the setters decide, while construction is still running, whether
        // initial field values of the entity may be written into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$issueType() {
        // checkIfValid runs before every read and write, so access through a realm that is no
        // longer usable fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. Values written through this class come from int fields, so
        // narrowing back to int returns them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.issueTypeColKey);
    }

    public void realmSet$issueType(int value) {
        // During construction the call is ignored and the row keeps the key it was created with.
        // Any later call checks the realm and then always throws, because a managed object's
        // primary key cannot change.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'issueType' cannot be changed after object was created.");
    }

    public java.util.Date realmGet$issueStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        // issueStartDate is an optional column, so an empty cell is checked first and returned as
        // null rather than read as a date.
        if (proxyState.getRow$realm().isNull(columnInfo.issueStartDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.issueStartDateColKey);
    }

    public void realmSet$issueStartDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // While the proxy is still being constructed, the write happens only when the context
            // accepts default values. newProxyInstance and copyOrUpdate pass false, so the
            // entity's initial field values are dropped and the row's stored value is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes go through the table with true as the final argument,
                // marking them as default-value writes, instead of the Row setters used after
                // construction.
                row.getTable().setNull(columnInfo.issueStartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.issueStartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the cell and any other date overwrites it; both require
        // the realm check above to pass.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.issueStartDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.issueStartDateColKey, value);
        }
    }

    public java.util.Date realmGet$lastShownDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as issueStartDate: an empty cell of this optional date column comes
        // back as null.
        if (proxyState.getRow$realm().isNull(columnInfo.lastShownDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.lastShownDateColKey);
    }

    public void realmSet$lastShownDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // Same construction rule as realmSet$issueStartDate: ignored unless defaults are
            // accepted, and then written as a default value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastShownDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.lastShownDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastShownDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastShownDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$issueShownCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as realmGet$issueType; values written through the int setter come back
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.issueShownCountColKey);
    }

    public void realmSet$issueShownCount(int value) {
        // No null branch is needed here, because issueShownCount is a required integer column and
        // a primitive int always has a value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.issueShownCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.issueShownCountColKey, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is given the class name, false for not embedded, and room for 4 persisted
        // and 0 computed properties; the 4 must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DriverAwarenessSchedulerEntity", false, 4, 0);
        // issueType is the required primary key, which is why copyOrUpdate and the insert methods
        // look rows up by it and why its setter refuses changes after construction.
        builder.addPersistedProperty("", "issueType", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        // Both date columns are optional, so the accessors and insertOrUpdate handle null for
        // them; issueShownCount below is required and has no null path.
        builder.addPersistedProperty("", "issueStartDate", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "lastShownDate", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "issueShownCount", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the same shared description on every call, so the realm's stored schema can be
     * compared against this fixed layout.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema it is given, so keys come from the schema of the
     * realm that will use them.
     */
    public static DriverAwarenessSchedulerEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DriverAwarenessSchedulerEntityColumnInfo(schemaInfo);
    }

    /**
     * Binds a fresh proxy to an existing row: the context is filled with the realm's column info,
     * defaults off and no excluded fields, the constructor reads them through
     * realm$injectObjectContext, and the context is cleared again.
     */
    static com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is being constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy obj = new com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy();
        // Clearing right after construction keeps the next proxy built on this thread from picking
        // up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given entity: the object itself when it is already managed
     * in this realm file, an earlier result from the cache, the existing row updated in place when
     * update is true and the primary key is found, and a new row otherwise.
     */
    public static com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity copyOrUpdate(Realm realm, DriverAwarenessSchedulerEntityColumnInfo columnInfo, com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects do not take this shortcut and continue to the cache check and the copy or
        // update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // A managed object belonging to a realm on another thread is rejected rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives in this realm, so it is
                // returned without copying. A managed object from a different file falls through
                // and is read field by field like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one operation, so an object reached
        // twice is copied once and both references end up on the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
            // Finds the row whose issueType equals the source's: for example, a source with
            // issueType 3 and an existing row keyed 3 takes the update path, while no match sets
            // canUpdate to false.
            long objKey = table.findFirstLong(columnInfo.issueTypeColKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the found row with defaults off, so the entity's
                    // initial field values do not overwrite the stored ones; the finally clears
                    // the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy();
                    // Caching before update runs makes any later lookup of the same source in this
                    // operation return this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // When update was requested but no row matched, canUpdate is false and copy creates a new
        // row instead.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity copy(Realm realm, DriverAwarenessSchedulerEntityColumnInfo columnInfo, com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already handled earlier in the operation returns its existing managed copy and
        // creates no second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface unmanagedSource = (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        // All four values are collected on the builder before the row exists, and the caller's
        // import flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.issueTypeColKey, unmanagedSource.realmGet$issueType());
        builder.addDate(columnInfo.issueStartDateColKey, unmanagedSource.realmGet$issueStartDate());
        builder.addDate(columnInfo.lastShownDateColKey, unmanagedSource.realmGet$lastShownDate());
        builder.addInteger(columnInfo.issueShownCountColKey, unmanagedSource.realmGet$issueShownCount());

        // copyOrUpdate reaches this with update false without searching for the key, so row
        // creation itself decides what happens when the issueType is already stored.
        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is cached under the source so repeated references within this operation
        // reuse it.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object's values directly into the table through native calls, without building a
     * proxy, and returns the object key of its row. An object already managed in this realm file
     * returns its own key and writes nothing.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long tableNativePtr = table.getNativePtr();
        DriverAwarenessSchedulerEntityColumnInfo columnInfo = (DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long pkColumnKey = columnInfo.issueTypeColKey;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed so the same value can be handed to the duplicate-key error below.
        Object primaryKeyValue = (Object) ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType();
        if (primaryKeyValue != null) {
            // Searches the primary key column; NO_MATCH means no row holds this issueType yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created already holding its primary key, so the remaining columns are
            // set on a row that exists.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
        } else {
            // An existing key is an error for plain insert: inserting issueType 5 a second time
            // throws instead of overwriting the first row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key for this source object, so later lookups in the same operation find
        // the row already written.
        cache.put(object, rowIndex);
        long colKey = 0;
        java.util.Date realmGet$issueStartDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueStartDate();
        // A null date is skipped, leaving the new row's cell as created; insertOrUpdate writes
        // null explicitly instead because it may reuse an older row.
        if (realmGet$issueStartDate != null) {
            colKey = columnInfo.issueStartDateColKey;
            // getTime passes milliseconds since the epoch; false marks an ordinary write rather
            // than a default value.
            Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$issueStartDate.getTime(), false);
        }
        java.util.Date realmGet$lastShownDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$lastShownDate();
        if (realmGet$lastShownDate != null) {
            colKey = columnInfo.lastShownDateColKey;
            Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$lastShownDate.getTime(), false);
        }
        colKey = columnInfo.issueShownCountColKey;
        // issueShownCount is always written, because it is a required primitive column.
        Table.nativeSetLong(tableNativePtr, colKey, rowIndex, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueShownCount(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a row already holding the same issueType is reused and each of the other
     * columns overwritten, instead of raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long tableNativePtr = table.getNativePtr();
        DriverAwarenessSchedulerEntityColumnInfo columnInfo = (DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long pkColumnKey = columnInfo.issueTypeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = (Object) ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
        }
        // Only a missing key creates a row; a found key falls through with rowIndex pointing at
        // the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
        }
        cache.put(object, rowIndex);
        long colKey;
        java.util.Date realmGet$issueStartDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueStartDate();
        // Both branches write the cell: a reused row may still hold an older date, which would
        // survive if a null source value were simply skipped.
        if (realmGet$issueStartDate != null) {
            colKey = columnInfo.issueStartDateColKey;
            Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$issueStartDate.getTime(), false);
        } else {
            colKey = columnInfo.issueStartDateColKey;
            Table.nativeSetNull(tableNativePtr, colKey, rowIndex, false);
        }
        java.util.Date realmGet$lastShownDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$lastShownDate();
        // Same explicit null write as issueStartDate, for the same reason.
        if (realmGet$lastShownDate != null) {
            colKey = columnInfo.lastShownDateColKey;
            Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$lastShownDate.getTime(), false);
        } else {
            colKey = columnInfo.lastShownDateColKey;
            Table.nativeSetNull(tableNativePtr, colKey, rowIndex, false);
        }
        colKey = columnInfo.issueShownCountColKey;
        // The count is always overwritten, so a reused row takes the source's value even when it
        // is 0.
        Table.nativeSetLong(tableNativePtr, colKey, rowIndex, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueShownCount(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each object from the iterator, looking up the
     * table, its native pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long tableNativePtr = table.getNativePtr();
        DriverAwarenessSchedulerEntityColumnInfo columnInfo = (DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long pkColumnKey = columnInfo.issueTypeColKey;
        com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) objects.next();
            // Objects already in the cache were written earlier in this operation, so a source
            // that appears twice in the iterator produces one row and no duplicate-key error.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this realm file is only recorded with its
                    // existing row key and is not written again.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = (Object) ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
            } else {
                // Any other object whose issueType is already stored stops the batch here with an
                // exception; rows written for earlier objects are not undone by this method.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            long colKey = 0;
            java.util.Date realmGet$issueStartDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueStartDate();
            // As in the single insert, a null date leaves the newly created cell untouched.
            if (realmGet$issueStartDate != null) {
                colKey = columnInfo.issueStartDateColKey;
                Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$issueStartDate.getTime(), false);
            }
            java.util.Date realmGet$lastShownDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$lastShownDate();
            if (realmGet$lastShownDate != null) {
                colKey = columnInfo.lastShownDateColKey;
                Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$lastShownDate.getTime(), false);
            }
            colKey = columnInfo.issueShownCountColKey;
            Table.nativeSetLong(tableNativePtr, colKey, rowIndex, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueShownCount(), false);
        }
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert, except that a
     * stored issueType is reused: two different source objects with key 4 leave the later one's
     * values in the row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long tableNativePtr = table.getNativePtr();
        DriverAwarenessSchedulerEntityColumnInfo columnInfo = (DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        long pkColumnKey = columnInfo.issueTypeColKey;
        com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = (Object) ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
            }
            // A key not yet stored creates a row; otherwise the matching row is overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueType());
            }
            cache.put(object, rowIndex);
            long colKey;
            java.util.Date realmGet$issueStartDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueStartDate();
            // Null dates are written explicitly so a reused row does not keep its previous value.
            if (realmGet$issueStartDate != null) {
                colKey = columnInfo.issueStartDateColKey;
                Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$issueStartDate.getTime(), false);
            } else {
                colKey = columnInfo.issueStartDateColKey;
                Table.nativeSetNull(tableNativePtr, colKey, rowIndex, false);
            }
            java.util.Date realmGet$lastShownDate = ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$lastShownDate();
            if (realmGet$lastShownDate != null) {
                colKey = columnInfo.lastShownDateColKey;
                Table.nativeSetTimestamp(tableNativePtr, colKey, rowIndex, realmGet$lastShownDate.getTime(), false);
            } else {
                colKey = columnInfo.lastShownDateColKey;
                Table.nativeSetNull(tableNativePtr, colKey, rowIndex, false);
            }
            colKey = columnInfo.issueShownCountColKey;
            Table.nativeSetLong(tableNativePtr, colKey, rowIndex, ((com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) object).realmGet$issueShownCount(), false);
        }
    }

    @SuppressWarnings("cast")
    public static com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity createDetachedCopy(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused; one first made deeper is
            // refilled and its minDepth lowered. For example, a copy cached at depth 2 is returned
            // for a request at depth 3 but refreshed for one at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) cachedObject.object;
            }
            unmanagedObject = (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter runs on the managed source, so its realm must still be valid while the
        // values are copied.
        unmanagedCopy.realmSet$issueType(realmSource.realmGet$issueType());
        unmanagedCopy.realmSet$issueStartDate(realmSource.realmGet$issueStartDate());
        unmanagedCopy.realmSet$lastShownDate(realmSource.realmGet$lastShownDate());
        unmanagedCopy.realmSet$issueShownCount(realmSource.realmGet$issueShownCount());
        return unmanagedObject;
    }

    /**
     * Writes the source's four values onto the already existing row through a builder and returns
     * the managed target, not the source. The issueType written is the key the row was found by,
     * so the row's identity stays the same.
     */
    static com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity update(Realm realm, DriverAwarenessSchedulerEntityColumnInfo columnInfo, com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity realmObject, com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface realmObjectTarget = (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) realmObject;
        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.issueTypeColKey, realmObjectSource.realmGet$issueType());
        builder.addDate(columnInfo.issueStartDateColKey, realmObjectSource.realmGet$issueStartDate());
        builder.addDate(columnInfo.lastShownDateColKey, realmObjectSource.realmGet$lastShownDate());
        builder.addInteger(columnInfo.issueShownCountColKey, realmObjectSource.realmGet$issueShownCount());
        // Applies the collected values to the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DriverAwarenessSchedulerEntity = proxy[");
        stringBuilder.append("{issueType:");
        stringBuilder.append(realmGet$issueType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueStartDate:");
        stringBuilder.append(realmGet$issueStartDate() != null ? realmGet$issueStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastShownDate:");
        stringBuilder.append(realmGet$lastShownDate() != null ? realmGet$lastShownDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueShownCount:");
        stringBuilder.append(realmGet$issueShownCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy aDriverAwarenessSchedulerEntity = (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDriverAwarenessSchedulerEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.getRealm$realm().isFrozen() != aDriverAwarenessSchedulerEntity.proxyState.getRealm$realm().isFrozen()) return false;
        // Comparing version IDs means proxies of one row read at different versions, such as a
        // frozen snapshot and a live object, are not equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDriverAwarenessSchedulerEntity.proxyState.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDriverAwarenessSchedulerEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the realm and table checks have confirmed both keys
        // belong to the same table.
        if (proxyState.getRow$realm().getObjectKey() != aDriverAwarenessSchedulerEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
