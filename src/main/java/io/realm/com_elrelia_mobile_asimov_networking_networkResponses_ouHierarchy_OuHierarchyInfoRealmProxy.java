/*
 * Maps OuHierarchyInfo objects onto rows of a Realm table with three columns: an integer primary
 * key ouId, a nullable string ouName and an integer parentId. The accessors read and write the
 * bound row through a ProxyState, which realm$injectObjectContext fills from the thread-local
 * object context. newProxyInstance and copyOrUpdate set that context just before calling the
 * constructor and clear it right after. copyOrUpdate, copy and update move objects into the store
 * through OsObjectBuilder, while the insert and insertOrUpdate variants write straight to the
 * native table and record each object's key in a caller-supplied cache. createDetachedCopy goes
 * the other way and builds a plain in-memory copy of a managed object.
 */
package io.realm;

import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy extends com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo
    implements RealmObjectProxy, com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface {

    /**
     * Holds the native column key for each of the three persisted fields, looked up by name in the
     * schema, so that accessors can address columns without string lookups.
     */
    static final class OuHierarchyInfoColumnInfo extends ColumnInfo {
        long ouIdColKey;
        long ouNameColKey;
        long parentIdColKey;

        OuHierarchyInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below.
            super(3);
            // The class name used here must match the one given to the builder in
            // createExpectedObjectSchemaInfo, or the column lookups fail.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OuHierarchyInfo");
            this.ouIdColKey = addColumnDetails("ouId", "ouId", objectSchemaInfo);
            this.ouNameColKey = addColumnDetails("ouName", "ouName", objectSchemaInfo);
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OuHierarchyInfoColumnInfo src = (OuHierarchyInfoColumnInfo) rawSrc;
            final OuHierarchyInfoColumnInfo dst = (OuHierarchyInfoColumnInfo) rawDst;
            dst.ouIdColKey = src.ouIdColKey;
            dst.ouNameColKey = src.ouNameColKey;
            dst.parentIdColKey = src.parentIdColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it without a
     * check.
     */
    private OuHierarchyInfoColumnInfo columnInfo;
    private ProxyState<OuHierarchyInfo> proxyState;

    /**
     * proxyState must already be set through realm$injectObjectContext when this body runs, which
     * needs a filled object context; otherwise setConstructionFinished hits a null reference.
     */
    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Running it again is a no-op, so a proxy stays bound to its first realm and row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column keys, default-value flag and excluded fields that the
        // caller stored in the thread-local context before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OuHierarchyInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OuHierarchyInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$ouId() {
        // Each getter validates the owning Realm before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the int cast keeps only its low 32 bits; values written
        // through realmSet$ouId or the insert paths come from an int, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ouIdColKey);
    }

    public void realmSet$ouId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When default values are not accepted, the value assigned by the field
                // initializer is ignored and the row keeps what the builder wrote.
                return;
            }
        } else {
            // Once construction has finished the primary key is immutable: after the validity
            // check this branch always throws RealmException.
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new io.realm.exceptions.RealmException("Primary key field 'ouId' cannot be changed after object was created.");
        }
    }

    public String realmGet$ouName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ouNameColKey);
    }

    public void realmSet$ouName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with a trailing true flag,
            // which marks it as a default value, and a null clears the nullable column.
            if (value == null) {
                Row row = proxyState.getRow$realm();
                row.getTable().setNull(columnInfo.ouNameColKey, row.getObjectKey(), true);
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.ouNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, writes are validated and then applied to the row; null is allowed
        // because ouName is not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ouNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ouNameColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parentIdColKey);
    }

    public void realmSet$parentId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An int widens losslessly to the long column; for example, 42 is stored as 42L and
            // read back as 42.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Unlike ouId, parentId can be changed at any time after construction.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentIdColKey, value);
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares one class with three persisted properties and no computed ones, and false marks
        // it as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OuHierarchyInfo", false, 3, 0);
        // The flags are primary key, indexed and required: ouId is the required primary key.
        builder.addPersistedProperty("", "ouId", RealmFieldType.INTEGER,  true, false, true);
        // ouName is the only field that is not required, so it may hold null.
        builder.addPersistedProperty("", "ouName", RealmFieldType.STRING,  false, false, false);
        // parentId is required but is neither a key nor indexed.
        builder.addPersistedProperty("", "parentId", RealmFieldType.INTEGER,  false, false, true);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OuHierarchyInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OuHierarchyInfoColumnInfo(schemaInfo);
    }

    /**
     * Binds a new proxy to an existing row with defaults rejected and no excluded fields; clear()
     * then resets the context so the next construction on this thread does not inherit it.
     */
    static com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OuHierarchyInfo.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy proxyObject = new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns an object that is already live and unfrozen in the same Realm file unchanged,
     * rejects one from another thread, and returns a cached result when the same source appears
     * again. With update set, it looks up ouId: for example, if ouId 7 exists it rebinds to that
     * row and overwrites its fields; if it does not exist, or update is false, it creates a new
     * object through copy.
     */
    public static OuHierarchyInfo copyOrUpdate(Realm realm, OuHierarchyInfoColumnInfo columnInfo, OuHierarchyInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are copied by value like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives here, so nothing
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed proxy, so one source met twice in a
        // single import yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OuHierarchyInfo) cachedRealmObject;
        }

        OuHierarchyInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OuHierarchyInfo.class);
            long pkColumnKey = columnInfo.ouIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$ouId());
            // No row has this key, so the code switches to creating one even though an update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The finally block clears the context even if construction throws, so a stale
                    // row cannot leak into a later proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy();
                    // Caching happens before update runs, so later references to the same source
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all three fields from the source through the interface cast, so plain objects and
     * proxies from other Realms work alike.
     */
    public static OuHierarchyInfo copy(Realm realm, OuHierarchyInfoColumnInfo columnInfo, OuHierarchyInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OuHierarchyInfo) cachedRealmObject;
        }

        Table table = realm.getTable(OuHierarchyInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.ouIdColKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) newObject).realmGet$ouId());
        builder.addString(columnInfo.ouNameColKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) newObject).realmGet$ouName());
        builder.addInteger(columnInfo.parentIdColKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) newObject).realmGet$parentId());

        // createNewObject inserts the row with all three values, then a proxy is bound to it.
        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the row key of the object's row. An object already live in this Realm file returns
     * its existing key; otherwise a row is created for its ouId.
     */
    public static long insert(Realm realm, OuHierarchyInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching is by file path alone, and frozen objects fall through to be inserted by
            // value.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OuHierarchyInfo.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyInfoColumnInfo columnInfo = (OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class);
        long pkColumnKey = columnInfo.ouIdColKey;
        Integer primaryKeyValue = (Integer) object.realmGet$ouId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long)((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
        } else {
            // An existing row with the same ouId makes plain insert fail instead of overwriting;
            // insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the field writes, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$ouName = ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouName();
        // A null ouName is skipped, which leaves the new row's column at its initial value.
        if (realmGet$ouName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
        }
        // parentId is always written, because the int getter cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$parentId(), false);
        return rowIndex;
    }

    /**
     * Applies single-object insert to each element while sharing one table pointer and column
     * info; table and columns are resolved once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OuHierarchyInfo.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyInfoColumnInfo columnInfo = (OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class);
        long pkColumnKey = columnInfo.ouIdColKey;
        OuHierarchyInfo object = null;
        while (objects.hasNext()) {
            object = (OuHierarchyInfo) objects.next();
            // An object already in the cache is skipped, so repeating the same instance inside the
            // iterator does not trigger a duplicate-key failure.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this Realm file only has its existing key
                        // recorded; none of its fields are written.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Integer primaryKeyValue = (Integer) object.realmGet$ouId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long)((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ouName = ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouName();
                if (realmGet$ouName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$parentId(), false);
            }
        }
    }

    /**
     * Like insert, but a matching ouId reuses the existing row and overwrites its fields. For
     * example, inserting ouId 5 twice leaves a single row that holds the second object's values.
     */
    public static long insertOrUpdate(Realm realm, OuHierarchyInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OuHierarchyInfo.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyInfoColumnInfo columnInfo = (OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class);
        long pkColumnKey = columnInfo.ouIdColKey;
        object.realmGet$ouId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long)((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
        }
        cache.put(object, rowIndex);
        String realmGet$ouName = ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouName();
        if (realmGet$ouName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ouNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$parentId(), false);
        return rowIndex;
    }

    /**
     * Applies single-object insertOrUpdate to each element not yet in the cache; a later element
     * with an already-stored ouId overwrites that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OuHierarchyInfo.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyInfoColumnInfo columnInfo = (OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class);
        long pkColumnKey = columnInfo.ouIdColKey;
        OuHierarchyInfo object = null;
        while (objects.hasNext()) {
            object = (OuHierarchyInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                object.realmGet$ouId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long)((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouId());
                }
                cache.put(object, rowIndex);
                String realmGet$ouName = ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$ouName();
                if (realmGet$ouName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ouNameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) object).realmGet$parentId(), false);
            }
        }
    }

    /**
     * Returns null when the depth exceeds maxDepth or the input is null. The cache records the
     * shallowest depth at which each source was seen; for example, a source first copied at depth
     * 2 and met again at depth 1 has its copy refilled and its minDepth set to 1.
     */
    public static OuHierarchyInfo createDetachedCopy(OuHierarchyInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OuHierarchyInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OuHierarchyInfo();
            // The copy is cached before its fields are filled, so a repeat encounter at the same
            // or greater depth returns it at once.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OuHierarchyInfo) cachedObject.object;
            }
            unmanagedObject = (OuHierarchyInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        OuHierarchyInfo realmObjectSource = realmObject;
        OuHierarchyInfo realmObjectCopy = unmanagedObject;
        ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) realmObjectCopy).realmSet$ouId(((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) realmObjectSource).realmGet$ouId());
        ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) realmObjectCopy).realmSet$ouName(((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) realmObjectSource).realmGet$ouName());
        ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) realmObjectCopy).realmSet$parentId(((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) realmObjectSource).realmGet$parentId());

        return unmanagedObject;
    }

    /**
     * Writes all three fields of newObject onto the row realmObject is bound to, which
     * copyOrUpdate found by the same ouId, so the key value itself does not change. It returns the
     * bound proxy, not newObject.
     */
    static OuHierarchyInfo update(Realm realm, OuHierarchyInfoColumnInfo columnInfo, OuHierarchyInfo realmObject, OuHierarchyInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(OuHierarchyInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.ouIdColKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) newObject).realmGet$ouId());
        builder.addString(columnInfo.ouNameColKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) newObject).realmGet$ouName());
        builder.addInteger(columnInfo.parentIdColKey, ((com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface) newObject).realmGet$parentId());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Deleted or closed objects print a marker instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OuHierarchyInfo = proxy[");
        stringBuilder.append("{ouId:");
        stringBuilder.append(realmGet$ouId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ouName:");
        stringBuilder.append(realmGet$ouName() != null ? realmGet$ouName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the file path, table name and row key, the same identity that equals
        // compares. Frozen state and version are left out, which still gives equal objects equal
        // hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: the high half is XORed onto the low half before the
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of this exact proxy class can be equal; a plain OuHierarchyInfo never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy aOuHierarchyInfo = (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOuHierarchyInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the Realm are unequal even when they point at the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOuHierarchyInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, state, version and table all match, the object key decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aOuHierarchyInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
