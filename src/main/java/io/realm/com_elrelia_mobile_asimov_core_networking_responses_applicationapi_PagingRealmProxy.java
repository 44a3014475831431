/*
 * Backs a Paging object with a row in a Realm table that has four required integer columns:
 * pageNo, pageSize, pageCount and totalRecordCount. PagingColumnInfo looks up the column keys.
 * newProxyInstance puts a realm and row into a thread-local context, and realm$injectObjectContext
 * reads that context during construction; after that, the getters and setters work on the row
 * directly. The static copy, copyOrUpdate and insert methods move unmanaged objects into a realm,
 * using caller-supplied maps so each source object is written only once. createDetachedCopy goes
 * the other way, producing an unmanaged Paging from a managed one.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging;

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

/**
 * Subclass of Paging whose accessors read and write the row held in proxyState rather than any
 * inherited state.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy extends Paging
        implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxyInterface {

    /**
     * Maps each of the four Paging properties to its column key in a given schema, so the
     * accessors can address row cells by key instead of by name.
     */
    static final class PagingColumnInfo extends ColumnInfo {
        long pageNoColKey;
        long pageSizeColKey;
        long pageCountColKey;
        long totalRecordCountColKey;

        PagingColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the column map for the four properties registered below; adding a property
            // means raising this count.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Paging");
            // Both name arguments are equal because the Java field name and the stored column name
            // are the same.
            this.pageNoColKey = this.addColumnDetails("pageNo", "pageNo", objectSchemaInfo);
            this.pageSizeColKey = this.addColumnDetails("pageSize", "pageSize", objectSchemaInfo);
            this.pageCountColKey = this.addColumnDetails("pageCount", "pageCount", objectSchemaInfo);
            this.totalRecordCountColKey = this.addColumnDetails("totalRecordCount", "totalRecordCount", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PagingColumnInfo src = (PagingColumnInfo) rawSrc;
            final PagingColumnInfo dst = (PagingColumnInfo) rawDst;
            dst.pageNoColKey = src.pageNoColKey;
            dst.pageSizeColKey = src.pageSizeColKey;
            dst.pageCountColKey = src.pageCountColKey;
            dst.totalRecordCountColKey = src.totalRecordCountColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; until then it is null and every accessor would fail.
     */
    private PagingColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<Paging> proxyState;

    @SuppressWarnings("all")
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy() {
        // proxyState has no initializer, so it must already have been set by
        // realm$injectObjectContext when this body runs, or this call throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first realm and row instead of
        // reading whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance set on this thread just before constructing, so
        // this must run while that context is still populated.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PagingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Paging>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$pageCount() {
        // Throws if the realm is closed or used from another thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Values are stored as long and the cast keeps only the low 32 bits; a stored 4294967297
        // would read as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageCountColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$pageNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Same validity check and int cast as realmGet$pageCount.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageNoColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$pageSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageSizeColKey);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$totalRecordCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Same validity check and int cast as realmGet$pageCount.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalRecordCountColKey);
    }

    @Override
    public void realmSet$pageCount(int value) {
        // During construction, the value is written straight to the table, flagged as a default,
        // and only when defaults are accepted; newProxyInstance turns acceptance off, so
        // assignments made while constructing are dropped and the stored value survives. After
        // construction, the realm is checked and the row is updated in place.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageCountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pageCountColKey, value);
        }
    }

    @Override
    public void realmSet$pageNo(int value) {
        // Same construction-time rule as realmSet$pageCount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageNoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pageNoColKey, value);
        }
    }

    @Override
    public void realmSet$pageSize(int value) {
        // Same construction-time rule as realmSet$pageCount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageSizeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pageSizeColKey, value);
        }
    }

    @Override
    public void realmSet$totalRecordCount(int value) {
        // Same construction-time rule as realmSet$pageCount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalRecordCountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalRecordCountColKey, value);
        }
    }

    @SuppressWarnings("all")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("all")
    public static PagingColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new PagingColumnInfo(osSchemaInfo);
    }

    @SuppressWarnings("all")
    public static Paging createDetachedCopy(Paging realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for null input or when the depth limit is passed; for example, maxDepth 0
        // with currentDepth 1 gives null. The cache keeps one unmanaged copy for each managed
        // source, together with the shallowest depth at which it was reached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Paging unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Paging();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Cached at depth 1, a visit at depth 2 returns the copy unchanged; a visit at depth 0
            // falls through, lowers minDepth to 0 and fills the fields again.
            if (currentDepth >= cachedObject.minDepth) {
                return (Paging) cachedObject.object;
            }
            // Reuse the cached object, now reached at a lower depth.
            unmanagedObject = (Paging) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a RealmObjectProxy here, or the cast throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Each source getter checks its realm, so the managed source must still be valid on this
        // thread.
        unmanagedObject.realmSet$pageNo(((Paging)realmObject).realmGet$pageNo());
        unmanagedObject.realmSet$pageSize(((Paging)realmObject).realmGet$pageSize());
        unmanagedObject.realmSet$pageCount(((Paging)realmObject).realmGet$pageCount());
        unmanagedObject.realmSet$totalRecordCount(((Paging)realmObject).realmGet$totalRecordCount());
        return unmanagedObject;
    }

    @SuppressWarnings("all")
    public static Paging copyOrUpdate(Realm realm, PagingColumnInfo columnInfo, Paging object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose realm is on another thread throws IllegalArgumentException, and
        // one whose realm has the same path is returned untouched. Frozen and unmanaged objects go
        // on to the cache check and then to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the managed copy already made for this source earlier in the same operation, so
        // a source reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Paging) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("all")
    public static Paging copy(Realm realm, PagingColumnInfo columnInfo, Paging newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Reads the four values from newObject, builds one new row with OsObjectBuilder under the
        // given import flags, and wraps that row in a proxy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Paging) cachedRealmObject;
        }

        Table table = realm.getTable(Paging.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.pageNoColKey, newObject.realmGet$pageNo());
        builder.addInteger(columnInfo.pageSizeColKey, newObject.realmGet$pageSize());
        builder.addInteger(columnInfo.pageCountColKey, newObject.realmGet$pageCount());
        builder.addInteger(columnInfo.totalRecordCountColKey, newObject.realmGet$totalRecordCount());

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation, so later lookups for the same source in copy or copyOrUpdate
        // return this proxy instead of inserting again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Paging object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy that already lives in a realm with the same path returns its existing
        // object key and nothing is written; any other object gets a new row with the four columns
        // set, and the new key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Paging.class);
        long tableNativePtr = table.getNativePtr();
        PagingColumnInfo columnInfo = (PagingColumnInfo) realm.getSchema().getColumnInfo(Paging.class);
        long objKey = OsObject.createRow(table);
        // The source is mapped to its new key before the column values are written.
        cache.put(object, objKey);
        // Writes through the raw table pointer with the default flag false, bypassing the Row
        // wrapper that the setters use.
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNoColKey, objKey, object.realmGet$pageNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageSizeColKey, objKey, object.realmGet$pageSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageCountColKey, objKey, object.realmGet$pageCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalRecordCountColKey, objKey, object.realmGet$totalRecordCount(), false);
        return objKey;
    }

    public static long insertOrUpdate(Realm realm, Paging object, Map<RealmModel, Long> cache) {
        // Follows the same steps as insert: a managed object of the same realm returns its key,
        // and anything else gets a new row; no existing row is looked up by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Paging.class);
        long tableNativePtr = table.getNativePtr();
        PagingColumnInfo columnInfo = (PagingColumnInfo) realm.getSchema().getColumnInfo(Paging.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNoColKey, objKey, object.realmGet$pageNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageSizeColKey, objKey, object.realmGet$pageSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageCountColKey, objKey, object.realmGet$pageCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalRecordCountColKey, objKey, object.realmGet$totalRecordCount(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Resolves the table, its pointer and the column info once for the whole batch. Every
        // element must be a Paging, or the cast throws ClassCastException.
        Table table = realm.getTable(Paging.class);
        long tableNativePtr = table.getNativePtr();
        PagingColumnInfo columnInfo = (PagingColumnInfo) realm.getSchema().getColumnInfo(Paging.class);
        Paging object = null;
        while (objects.hasNext()) {
            object = (Paging) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator produces
            // one row only; proxies of the same realm just record their existing key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.pageNoColKey, objKey, ((Paging) object).realmGet$pageNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pageSizeColKey, objKey, ((Paging) object).realmGet$pageSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pageCountColKey, objKey, ((Paging) object).realmGet$pageCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRecordCountColKey, objKey, ((Paging) object).realmGet$totalRecordCount(), false);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Same loop as the batch insert: cached objects are skipped, proxies of the same realm
        // record their key, and every other object gets a new row.
        Table table = realm.getTable(Paging.class);
        long tableNativePtr = table.getNativePtr();
        PagingColumnInfo columnInfo = (PagingColumnInfo) realm.getSchema().getColumnInfo(Paging.class);
        Paging object = null;
        while (objects.hasNext()) {
            object = (Paging) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.pageNoColKey, objKey, ((Paging) object).realmGet$pageNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pageSizeColKey, objKey, ((Paging) object).realmGet$pageSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pageCountColKey, objKey, ((Paging) object).realmGet$pageCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRecordCountColKey, objKey, ((Paging) object).realmGet$totalRecordCount(), false);
            }
        }
    }

    /**
     * The context has to be set before the constructor runs, because realm$injectObjectContext
     * reads it from the thread-local during construction; clearing it afterwards stops a later
     * construction on this thread from picking up this row.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Paging.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the class Paging and reserves room for four persisted and zero computed
        // properties. Each property is an INTEGER that is not a primary key, not indexed and
        // required, so no column can hold null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Paging", false, 4, 0);
        builder.addPersistedProperty("", "pageNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pageSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pageCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "totalRecordCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Gives "Invalid object" once the object is deleted or its realm is closed. Otherwise
        // pageNo 2, pageSize 20, pageCount 3 and totalRecordCount 55 give Paging =
        // proxy[{pageNo:2},{pageSize:20},{pageCount:3},{totalRecordCount:55}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Paging = proxy[");
        stringBuilder.append("{pageNo:");
        stringBuilder.append(realmGet$pageNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageSize:");
        stringBuilder.append(realmGet$pageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageCount:");
        stringBuilder.append(realmGet$pageCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalRecordCount:");
        stringBuilder.append(realmGet$totalRecordCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity (realm path, table name and object key) rather than its
        // values, so the hash stays stable when fields change and agrees with equals, which checks
        // the same three items.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 4294967297 has a high word of 1 and a low word of
        // 1, so the XOR gives 4294967296, which casts to 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact same class, the same realm path, frozen state and version, the
        // same table and the same object key; field values are never compared, so two rows holding
        // identical values are still unequal.
        if (o == null || getClass() != o.getClass()) return false;
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy aPaging = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy)o;

        BaseRealm otherRealm = aPaging.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen views of one row taken at different versions are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPaging.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPaging.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
