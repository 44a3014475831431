/*
 * Binds the RealmInteger model, a single nullable integer column named "integer", to a Realm table
 * row, and copies such objects into and out of a Realm. The column info resolves that column's key
 * from the schema. A proxy reads and writes the column through its ProxyState, whose realm, row
 * and column info come from the thread-local object context that newProxyInstance fills before
 * construction and clears afterward. copy and copyOrUpdate build managed copies through an
 * OsObjectBuilder, the insert and insertOrUpdate variants write rows directly through the native
 * table pointer, and createDetachedCopy goes the other way, into a plain unmanaged object. Each of
 * these copy paths records the objects it has handled in a caller-supplied cache map, so an object
 * met twice in one pass is handled once.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger;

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
 * Managed form of RealmInteger: each accessor checks the owning Realm and then reads or writes the
 * bound row's column, so the value lives in the database rather than in this Java object.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy extends com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface {

    /**
     * Holds the table column key for the "integer" property; super(1) sizes the info for exactly
     * one column, matching the single addColumnDetails call below.
     */
    static final class RealmIntegerColumnInfo extends ColumnInfo {

        long integerColKey;

        RealmIntegerColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmInteger");
            // The same name is passed as both the Java field name and the internal column name, so
            // the two are identical for this model.
            this.integerColKey = addColumnDetails("integer", "integer", objectSchemaInfo);
        }

        /**
         * Copies the column key from another instance; both arguments are cast, so a ColumnInfo of
         * a different model type throws ClassCastException here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmIntegerColumnInfo src = (RealmIntegerColumnInfo) rawSrc;
            final RealmIntegerColumnInfo dst = (RealmIntegerColumnInfo) rawDst;
            dst.integerColKey = src.integerColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields start null and are filled only by realm$injectObjectContext; every accessor, and
     * toString, hashCode and equals, dereference them.
     */
    private RealmIntegerColumnInfo columnInfo;
    private ProxyState<com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger> proxyState;

    /**
     * Package-private; instances are made through newProxyInstance. proxyState must already be set
     * when this line runs, otherwise it throws NullPointerException.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy once, from whatever the thread-local context currently holds; a second call
     * returns early, so an already bound proxy keeps its row. The context therefore has to be set
     * first, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmIntegerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public Integer realmGet$integer() {
        // Fails before touching the row if the Realm instance is not usable on this thread or is
        // closed.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.integerColKey)) {
            return null;
        }
        // The cell holds a long that is narrowed to int, so an out-of-range value written by other
        // means wraps: 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.integerColKey);
    }

    @Override
    public void realmSet$integer(Integer value) {
        // While construction is unfinished, writes go straight to the table with the trailing
        // default flag set to true and skip the validity check. After construction, the ordinary
        // row setters are used instead.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.integerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.integerColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // The validity check comes before either write, so a set on a closed Realm throws instead
        // of writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.integerColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.integerColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: no public name, internal class name "RealmInteger", not embedded, room for
        // one persisted property and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmInteger", false, 1, 0);
        // The three false flags mean not a primary key, not indexed and not required; because the
        // column is not required it is nullable, which is why the getter and setters handle null.
        builder.addPersistedProperty("", "integer", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmIntegerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmIntegerColumnInfo(schemaInfo);
    }

    /**
     * Makes an unmanaged copy, returning null for a null object or when currentDepth exceeds
     * maxDepth. The cache maps each managed object to its copy and the shallowest depth it was
     * copied at. For example, if the object is met at depth 2 while its cached minDepth is 1, the
     * cached copy is returned unchanged. If it is met at depth 0, the same instance is reused,
     * minDepth drops to 0 and its field is filled again.
     */
    public static com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger createDetachedCopy(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) cachedObject.object;
            }
            unmanagedObject = (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies the value, null included, from the managed object into the unmanaged one.
        unmanagedObject.realmSet$integer(realmObject.realmGet$integer());
        return unmanagedObject;
    }

    /**
     * Returns the object itself when it is an unfrozen managed object from a Realm at the same
     * path. It throws IllegalArgumentException for one owned by a Realm on another thread; the
     * thread check runs before the path check, so a same-path object from another thread also
     * throws. Otherwise it returns the proxy already cached for the object, or makes a new one
     * with copy.
     */
    public static com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger copyOrUpdate(Realm realm, RealmIntegerColumnInfo columnInfo, com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState realmObjectProxyProxyState = realmObjectProxy.realmGet$proxyState();
            if (realmObjectProxyProxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxyProxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Returns the cached proxy if this object was already copied in this pass. Otherwise it
     * creates one new row holding the single field, binds a proxy to it and caches the proxy under
     * the source object.
     */
    public static com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger copy(Realm realm, RealmIntegerColumnInfo columnInfo, com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) realmObjectProxy;
        }

        // The builder is tied to this model's table and is given the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.integerColKey, newObject.realmGet$integer());

        // createNewObject inserts the row with the values added above; newProxyInstance then wraps
        // that row.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching under the source object lets a later reference to the same object in this pass
        // resolve to this proxy instead of a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row and returns its object key. An unfrozen managed object from a
     * Realm at the same path is not copied; its existing key is returned. The cache is written but
     * not consulted here, so two calls with the same unmanaged object create two rows.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        // The row is created and its key cached before the field is written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Integer realmGet$integer = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface) object).realmGet$integer();
        // For null, nothing is written, so the cell keeps whatever a fresh row holds;
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$integer != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.integerColKey, objKey, realmGet$integer.longValue(), false);
        }
        return objKey;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole batch. It skips any
     * object already a key in the cache, so an object repeated in the iterator yields one row.
     * Same-Realm managed objects only get their existing key recorded and are not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Integer realmGet$integer = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface) object).realmGet$integer();
                if (realmGet$integer != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.integerColKey, objKey, realmGet$integer.longValue(), false);
                }
            }
        }
    }

    /**
     * Same path as the single insert, except that a null value is written explicitly as null.
     * Because the schema has no primary key, there is nothing to match an existing row against,
     * and every unmanaged object gets a new row.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Integer realmGet$integer = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface) object).realmGet$integer();
        if (realmGet$integer != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.integerColKey, objKey, realmGet$integer.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.integerColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: same cache skipping and same-Realm handling as the batch
     * insert, with explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Integer realmGet$integer = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface) object).realmGet$integer();
                if (realmGet$integer != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.integerColKey, objKey, realmGet$integer.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.integerColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Loads the realm, row and this model's column info into the thread-local context, with
     * default values refused and no excluded fields. The proxy is then constructed and the context
     * cleared, so the values cannot bind a later, unrelated construction. The context has to be
     * set before the constructor runs, because the proxy's state is read from it by
     * realm$injectObjectContext.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class), false, Collections.<String> emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as "Invalid object" rather than
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmInteger = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("integer");
        stringBuilder.append(":");
        // For example, value 7 gives "RealmInteger = proxy[{integer:7}]" and a null cell gives
        // "RealmInteger = proxy[{integer:null}]".
        stringBuilder.append(realmGet$integer() != null ? realmGet$integer() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and object key, the identity that equals also compares, so
     * equal proxies hash alike. The stored integer is not used. Version and frozen state, which
     * equals does check, are left out; this only lets more objects share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half; key
        // 0x100000002 gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of a Realm
     * with the same path, frozen state and version. The stored integer is never compared, so two
     * rows holding the same value are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy aRealmInteger = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy)o;

        BaseRealm otherRealm = aRealmInteger.proxyState.getRealm$realm();
        BaseRealm currentRealm = this.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // A frozen object and a live one, or two snapshots at different versions, are unequal even
        // when they refer to the same row.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return  false;
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmInteger.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aRealmInteger.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
