/*
 * Binds a GpsList object to a Realm row with two columns: a link to a GpsLocation object and a
 * nullable timeStamp string. Column keys are resolved once per schema into GpsListColumnInfo. Each
 * proxy keeps those keys plus a ProxyState holding its realm, row and construction flags, which
 * realm$injectObjectContext fills from the thread-local object context that newProxyInstance
 * prepares. Accessors read and write the row directly, with a separate path while the object is
 * still being built. Static helpers copy unmanaged objects in (copyOrUpdate, copy), bulk-write
 * them with native table calls (insert, insertOrUpdate), or copy managed ones out
 * (createDetachedCopy), sharing a cache map so an object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation;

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

public class com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy extends GpsList
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxyInterface {

    /**
     * Holds the native column keys for the two columns, and the accessors address columns only
     * through them. Adding a column means changing the count passed to super, the schema-reading
     * constructor and copy(ColumnInfo, ColumnInfo) together.
     */
    static final class GpsListColumnInfo extends ColumnInfo {
        long gpsColKey;
        long timeStampColKey;

        /**
         * Looks up the "GpsList" object schema and records the key of each column. The Java field
         * name and the stored column name are the same for both columns.
         */
        GpsListColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GpsList");
            this.gpsColKey = addColumnDetails("gps", "gps", objectSchemaInfo);
            this.timeStampColKey = addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
        }

        /**
         * The base constructor copies its own state, then copy(src, this) adds the two keys, so
         * the new instance addresses the same columns as src.
         */
        GpsListColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GpsListColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume GpsListColumnInfo arguments; any other ColumnInfo subclass throws
            // ClassCastException here.
            final GpsListColumnInfo src = (GpsListColumnInfo) rawSrc;
            final GpsListColumnInfo dst = (GpsListColumnInfo) rawDst;
            dst.gpsColKey = src.gpsColKey;
            dst.timeStampColKey = src.timeStampColKey;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, so every accessor dereferences it on the
     * assumption that injection has already happened.
     */
    private GpsListColumnInfo columnInfo;
    private ProxyState<GpsList> proxyState;
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with
     * the object context set, as newProxyInstance arranges; otherwise this throws
     * NullPointerException.
     */
    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless: a proxy that is already bound never
        // switches to another row.
        if (this.proxyState != null) {
            return;
        }
        // The proxy keeps its own references to the realm, row, default-value flag and
        // excluded-field list read here, so the context can be cleared right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GpsListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GpsList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public GpsLocation realmGet$gps() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without a lookup; otherwise the linked key is wrapped as a
        // GpsLocation with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.gpsColKey)) {
            return null;
        }
        return (GpsLocation) proxyState.getRealm$realm().get(GpsLocation.class, proxyState.getRow$realm().getLink(columnInfo.gpsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$gps(GpsLocation value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // While the object is still being built, the write is applied only when the context
        // accepts default values and "gps" is not in the excluded-field list; newProxyInstance
        // passes false, so proxies made through it skip these writes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("gps")) {
                return;
            }
            // An unmanaged target is first copied into this realm so that it has a row key to link
            // to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.gpsColKey);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the table with true as the last argument, the same flag every
                // construction-time write in this file uses.
                row.getTable().setLink(columnInfo.gpsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.gpsColKey);
                return;
            }
            // Rejects a target that is not a valid object managed by this realm before its row key
            // is used for the link.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.gpsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$timeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeStampColKey);
    }

    @Override
    public void realmSet$timeStamp(String value) {
        // Unlike gps, this path checks only the accept-default flag, not the excluded-field list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeStampColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.timeStampColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Null is stored as a column null, which the schema allows because timeStamp is
            // declared not required.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timeStampColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.timeStampColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the object with two persisted properties and zero computed ones, matching the
        // two properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GpsList", false, 2, 0);
        builder.addPersistedLinkProperty("", "gps", RealmFieldType.OBJECT, "GpsLocation");
        // The three false flags make timeStamp neither primary key, indexed nor required, so it
        // may hold null.
        builder.addPersistedProperty("", "timeStamp", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static GpsListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GpsListColumnInfo(schemaInfo);
    }

    /**
     * Returns the existing key when the object is a live proxy of a realm at the same path.
     * Otherwise it always creates a new row and writes only non-null fields, leaving null ones at
     * the new row's defaults.
     */
    public static long insert(Realm realm, GpsList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GpsList.class);
        long tableNativePtr = table.getNativePtr();
        GpsListColumnInfo columnInfo = (GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class);
        long objectKey = OsObject.createRow(table);
        // The key is cached before the link is followed, so if the same object is reached again
        // during this call its key is reused instead of a second row being created.
        cache.put(object, objectKey);
        GpsLocation realmGet$gps = object.realmGet$gps();
        if (realmGet$gps != null) {
            // A GpsLocation already written during this call reuses its cached key; otherwise it
            // is inserted recursively with the same cache.
            Long cacheFirstrealmGet$gps = cache.get(realmGet$gps);
            if (cacheFirstrealmGet$gps == null) {
                cacheFirstrealmGet$gps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, realmGet$gps, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objectKey, cacheFirstrealmGet$gps, false);
        }
        String realmGet$timeStamp = object.realmGet$timeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStampColKey, objectKey, realmGet$timeStamp, false);
        }
        return objectKey;
    }

    /**
     * Same early return and new-row creation as insert, but null fields are written explicitly as
     * a null link or a null string instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, GpsList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GpsList.class);
        long tableNativePtr = table.getNativePtr();
        GpsListColumnInfo columnInfo = (GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        GpsLocation realmGet$gps = object.realmGet$gps();
        if (realmGet$gps != null) {
            Long cacheFirstrealmGet$gps = cache.get(realmGet$gps);
            if (cacheFirstrealmGet$gps == null) {
                cacheFirstrealmGet$gps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, realmGet$gps, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objectKey, cacheFirstrealmGet$gps, false);
        } else {
            // Clears the link explicitly, in contrast to insert, which leaves it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.gpsColKey, objectKey);
        }
        String realmGet$timeStamp = object.realmGet$timeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStampColKey, objectKey, realmGet$timeStamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeStampColKey, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator instead of
     * once per object. Objects already in the cache are skipped; live proxies of a realm at the
     * same path are cached with their existing keys and not written. Every other object gets a new
     * row, filled as in single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GpsList.class);
        long tableNativePtr = table.getNativePtr();
        GpsListColumnInfo columnInfo = (GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class);
        GpsList object = null;
        while (objects.hasNext()) {
            object = (GpsList) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);
            GpsLocation realmGet$gps = object.realmGet$gps();
            if (realmGet$gps != null) {
                Long cacheFirstrealmGet$gps = cache.get(realmGet$gps);
                if (cacheFirstrealmGet$gps == null) {
                    cacheFirstrealmGet$gps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, realmGet$gps, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objectKey, cacheFirstrealmGet$gps, false);
            }
            String realmGet$timeStamp = object.realmGet$timeStamp();
            if (realmGet$timeStamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeStampColKey, objectKey, realmGet$timeStamp, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate: the same skipping and caching as the batch insert, with null
     * fields written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GpsList.class);
        long tableNativePtr = table.getNativePtr();
        GpsListColumnInfo columnInfo = (GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class);
        GpsList object = null;
        while (objects.hasNext()) {
            object = (GpsList) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);
            GpsLocation realmGet$gps = object.realmGet$gps();
            if (realmGet$gps != null) {
                Long cacheFirstrealmGet$gps = cache.get(realmGet$gps);
                if (cacheFirstrealmGet$gps == null) {
                    cacheFirstrealmGet$gps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, realmGet$gps, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objectKey, cacheFirstrealmGet$gps, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.gpsColKey, objectKey);
            }
            String realmGet$timeStamp = object.realmGet$timeStamp();
            if (realmGet$timeStamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeStampColKey, objectKey, realmGet$timeStamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeStampColKey, objectKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to its copy
     * and the shallowest depth at which that copy was filled. Example with maxDepth 1: an object
     * first reached at depth 1 gets its gps copied at depth 2, which yields null; reached again at
     * depth 0, minDepth drops to 0 and the same copy is refilled, now with gps copied at depth 1.
     */
    public static GpsList createDetachedCopy(GpsList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GpsList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GpsList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or a deeper level cannot reach further than the earlier fill,
            // so the cached copy is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (GpsList)cachedObject.object;
            }
            unmanagedObject = (GpsList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The link is copied one level deeper, so the depth limit cuts off chains of links.
        unmanagedObject.realmSet$gps(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createDetachedCopy(realmObject.realmGet$gps(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());
        return unmanagedObject;
    }

    static com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because construction reads it
        // through realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GpsList.class), false, Collections.<String> emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy();
        // Clearing the context keeps this row and realm from being picked up by the next object
        // constructed on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Throws when the object is live in a realm on another thread and returns it unchanged when it
     * is live in a realm at the same path. Frozen objects skip both checks. Otherwise a copy
     * already made in this pass is returned, or a new one is made by copy.
     */
    public static GpsList copyOrUpdate(Realm realm, GpsListColumnInfo columnInfo, GpsList object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GpsList) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The timeStamp value goes into the row when it is created; the gps link is set afterwards on
     * the finished proxy, so it takes the normal write path.
     */
    public static GpsList copy(Realm realm, GpsListColumnInfo columnInfo, GpsList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GpsList) cachedRealmObject;
        }
        Table table = realm.getTable(GpsList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.timeStampColKey, newObject.realmGet$timeStamp());
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the link is handled, so if recursion reaches newObject again it gets this
        // proxy instead of making another row.
        cache.put(newObject, realmObjectCopy);

        GpsLocation realmGet$gps = newObject.realmGet$gps();
        if (realmGet$gps == null) {
            ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxyInterface) realmObjectCopy).realmSet$gps(null);
        } else {
            // A GpsLocation already copied in this pass is linked as is; otherwise it goes through
            // its own copyOrUpdate with the same update flag, cache and flags.
            GpsLocation cachegps = (GpsLocation) cache.get(realmGet$gps);
            if (cachegps != null) {
                ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxyInterface) realmObjectCopy).realmSet$gps(cachegps);
            } else {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo columnInfogps = (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo) realm.getSchema().getColumnInfo(GpsLocation.class);
                ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxyInterface) realmObjectCopy).realmSet$gps(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.copyOrUpdate(realm, columnInfogps, realmGet$gps, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when their realms share path, frozen state and version, and they
     * point at the same table and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy aGpsList = (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy)o;

        BaseRealm otherRealm = aGpsList.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String otherPath = otherRealm.getPath();
        String path = thisRealm.getPath();
        if (otherPath != null ? !otherPath.equals(path) : path != null) {
            return false;
        }
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Comparing versions keeps proxies of the same row read at different versions apart.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String otherTableName = aGpsList.proxyState.getRow$realm().getTable().getName();
        String tableName = proxyState.getRow$realm().getTable().getName();
        if (otherTableName != null ? !otherTableName.equals(tableName) : tableName != null) return false;

        if (aGpsList.proxyState.getRow$realm().getObjectKey() != this.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes the realm path, table name and object key; equal proxies always share these three, so
     * they get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowObjectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for example, key 5
        // contributes 5.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }
}
