/*
 * Backs the GRPendingBeacon model with a row in a Realm table, where the nullable string column
 * "identifier" is the primary key and the "beacon" column links to a GRBeacon row. Before the
 * constructor runs, the caller must fill the thread-local object context.
 * realm$injectObjectContext then copies the realm, row and column keys from it into proxyState,
 * which every accessor reads. copyOrUpdate, copy and update turn unmanaged objects into managed
 * proxies, while insert and insertOrUpdate write rows straight through native table calls and
 * return object keys. createDetachedCopy goes the other way, and nested beacons are handed to the
 * GRBeacon proxy's matching method with the same cache map, so a source object already in the map
 * is reused rather than written twice.
 */
package io.realm;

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

@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy extends com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon
    implements RealmObjectProxy, com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface {

    /**
     * Holds the column keys resolved for the two persisted fields, so accessors address columns by
     * key instead of looking them up by name on each call.
     */
    static final class GRPendingBeaconColumnInfo extends ColumnInfo {
        long identifierColKey;
        long beaconColKey;

        /**
         * Passes the field count 2 to the base class, then resolves each field's key from the
         * "GRPendingBeacon" object schema; the internal and public names are the same here.
         */
        GRPendingBeaconColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GRPendingBeacon");
            this.identifierColKey = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.beaconColKey = addColumnDetails("beacon", "beacon", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to this class, so passing any other ColumnInfo subclass throws
         * ClassCastException; only the two keys are copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GRPendingBeaconColumnInfo src = (GRPendingBeaconColumnInfo) rawSrc;
            final GRPendingBeaconColumnInfo dst = (GRPendingBeaconColumnInfo) rawDst;
            dst.identifierColKey = src.identifierColKey;
            dst.beaconColKey = src.beaconColKey;
        }
    }

    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it without a
     * null check.
     */
    private GRPendingBeaconColumnInfo columnInfo;
    /**
     * Owns the realm, row and construction flags that every accessor consults; also exposed to
     * other proxies through realmGet$proxyState.
     */
    private ProxyState<com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon> proxyState;

    /**
     * proxyState is not assigned in this constructor, so it must already be non-null here or this
     * line throws NullPointerException. newProxyInstance and copyOrUpdate set the thread's object
     * context before calling new so that realm$injectObjectContext can fill it. Until
     * setConstructionFinished runs, both setters take their under-construction paths.
     */
    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the realm and row bound the first time are kept even if
        // the context has changed since.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that the caller filled just before construction; the cast
        // assumes it carries GRPendingBeacon column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GRPendingBeaconColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // The realm is validated before the row is read, so a read through a closed or otherwise
        // unusable realm fails here rather than inside the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.identifierColKey);
    }

    @Override
    public void realmSet$identifier(String value) {
        // While under construction the setter does nothing, so an identifier assigned by the
        // model's own constructor cannot overwrite the key already stored in the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Once construction has finished, any call throws, even one that passes the current value.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'identifier' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon realmGet$beacon() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is answered with null without asking the realm for a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.beaconColKey)) {
            return null;
        }
        // Turns the stored object key into a GRBeacon proxy from the same realm, with no excluded
        // fields.
        return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) proxyState.getRealm$realm().get(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class, proxyState.getRow$realm().getLink(columnInfo.beaconColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$beacon(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon value) {
        // The cast throws ClassCastException if the proxy belongs to a BaseRealm that is not a
        // Realm.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        // The construction path only writes when default values are accepted and "beacon" is not
        // in the excluded fields. An unmanaged beacon is first copied in with copyToRealmOrUpdate
        // so that it has an object key to link to.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("beacon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.beaconColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.beaconColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction an unmanaged beacon is not copied in; it goes straight to
        // checkValidObject before its object key is linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.beaconColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.beaconColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings({"cast", "unchecked"})
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class named "GRPendingBeacon" with two persisted properties and
        // no computed ones, matching the count passed to GRPendingBeaconColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GRPendingBeacon", false, 2, 0);
        // The flags mark identifier as the primary key and nullable, which is why the lookups
        // below search with findFirstNull when the key is null.
        builder.addPersistedProperty("", "identifier", RealmFieldType.STRING, true, false, false);
        // beacon is a single-object link whose target class is "GRBeacon".
        builder.addPersistedLinkProperty("", "beacon", RealmFieldType.OBJECT, "GRBeacon");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static GRPendingBeaconColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GRPendingBeaconColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed GRPendingBeacon for object. Same-realm proxies are returned as they are,
     * and a proxy already recorded in cache is reused. Otherwise, when update is true and a row
     * with the same identifier exists, that row is overwritten through update; in every other case
     * a new row is made through copy.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon copyOrUpdate(Realm realm, GRPendingBeaconColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied. A live proxy from another thread
        // throws, and one whose realm has the same path is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them during this call
        // tree, so shared or circular references resolve to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) cachedRealmObject;
        }

        com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and identifier "A" already stored, the existing row is wrapped
        // and handed to update. If "A" is absent, canUpdate turns false and copy creates a new
        // row. A null identifier is matched against a stored null key.
        if (canUpdate) {
            Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
            long pkColumnKey = columnInfo.identifierColKey;
            String value = object.realmGet$identifier();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only around the constructor and cleared in finally, so a
                    // failing construction does not leave a stale row in the thread-local.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy();
                    // The proxy is cached before update follows the beacon link, so a reference
                    // back to this object resolves to the same proxy.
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
     * Creates a new row from newObject and returns a proxy for it. If newObject is already cached,
     * the cached proxy is returned and nothing is written.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon copy(Realm realm, GRPendingBeaconColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) cachedRealmObject;
        }

        // The builder collects column values first, and createNewObject then writes them as one
        // new row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) newObject).realmGet$identifier());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Binds a proxy to the new row; caching it right after makes recursive calls below see
        // this copy.
        io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The beacon is resolved in a fixed order: null clears the link, a cached proxy is reused,
        // and anything else goes through GRBeacon's copyOrUpdate with the same update flag, cache
        // and flags.
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon beaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) newObject).realmGet$beacon();
        if (beaconObj == null) {
            realmObjectCopy.realmSet$beacon(null);
        } else {
            com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon cachebeacon = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) cache.get(beaconObj);
            if (cachebeacon != null) {
                realmObjectCopy.realmSet$beacon(cachebeacon);
            } else {
                com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon copybeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class), beaconObj, update, cache, flags);
                realmObjectCopy.realmSet$beacon(copybeacon);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a row without building proxies and returns its object key; cache collects
     * the keys of everything written. If a row with the same identifier already exists,
     * Table.throwDuplicatePrimaryKeyException is called instead of reusing that row.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, there is no thread check here: a proxy from a realm with the
            // same path just returns its own key.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRPendingBeaconColumnInfo columnInfo = (GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long pkColumnKey = columnInfo.identifierColKey;
        String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key set, so the lookup above and this creation
            // use the same identifier value, null included.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the beacon is followed, so a cycle leading back to this
        // object finds it in the cache.
        cache.put(object, rowIndex);

        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon beaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$beacon();
        // A null beacon writes nothing, leaving the new row's link at its initial value.
        if (beaconObj != null) {
            Long cacheFieldbeacon = cache.get(beaconObj);
            if (cacheFieldbeacon == null) {
                cacheFieldbeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, beaconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.beaconColKey, rowIndex, cacheFieldbeacon, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key column are resolved once for all
     * objects. Objects already in the cache are skipped, and same-path proxies only record their
     * existing key. Every element is cast to GRPendingBeacon, so an element of another model type
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRPendingBeaconColumnInfo columnInfo = (GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long pkColumnKey = columnInfo.identifierColKey;
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$identifier();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon beaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$beacon();
            if (beaconObj != null) {
                Long cacheFieldbeacon = cache.get(beaconObj);
                if (cacheFieldbeacon == null) {
                    cacheFieldbeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, beaconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.beaconColKey, rowIndex, cacheFieldbeacon, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same identifier is reused and overwritten
     * rather than rejected, and a null beacon clears the link.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRPendingBeaconColumnInfo columnInfo = (GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long pkColumnKey = columnInfo.identifierColKey;
        String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$identifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No duplicate check here: when the lookup finds a row, that row's key is kept and its
            // fields are rewritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon beaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$beacon();
        if (beaconObj != null) {
            Long cacheFieldbeacon = cache.get(beaconObj);
            if (cacheFieldbeacon == null) {
                cacheFieldbeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, beaconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.beaconColKey, rowIndex, cacheFieldbeacon, false);
        } else {
            // Clearing is needed because the row may be an existing one that still links to an
            // older beacon.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.beaconColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are passed over and same-path proxies contribute only their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRPendingBeaconColumnInfo columnInfo = (GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        long pkColumnKey = columnInfo.identifierColKey;
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$identifier();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon beaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) object).realmGet$beacon();
            if (beaconObj != null) {
                Long cacheFieldbeacon = cache.get(beaconObj);
                if (cacheFieldbeacon == null) {
                    cacheFieldbeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, beaconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.beaconColKey, rowIndex, cacheFieldbeacon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.beaconColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, copying the beacon one level deeper with
     * currentDepth + 1. It returns null when realmObject is null or currentDepth exceeds maxDepth.
     * cache maps each source to its copy and the shallowest depth at which that copy was filled.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon createDetachedCopy(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already filled at this depth or a shallower one, so the existing
                // copy is returned without being refilled.
                return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) cachedObject.object;
            }
            // The object is now reached at a shallower depth than before, so the same instance is
            // refilled and its beacon is copied again with a larger depth budget. Example: first
            // seen at depth 3, now seen at depth 1, minDepth drops from 3 to 1.
            unmanagedObject = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());

        // Deep copy of beacon
        unmanagedCopy.realmSet$beacon(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createDetachedCopy(realmSource.realmGet$beacon(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a proxy by setting the thread's object context just for the
     * constructor, with default values not accepted and no excluded fields.
     */
    static com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy proxyObject = new com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values and returns
     * realmObject itself. A beacon that is not cached goes through GRBeacon's copyOrUpdate with
     * update forced to true, whatever the caller passed.
     */
    static com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon update(Realm realm, GRPendingBeaconColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon realmObject, com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) newObject).realmGet$identifier());

        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon beaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface) newObject).realmGet$beacon();
        if (beaconObj == null) {
            // A null beacon is written as an explicit null, so an old link on the existing row is
            // cleared.
            builder.addNull(columnInfo.beaconColKey);
        } else {
            com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon cachebeacon = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) cache.get(beaconObj);
            if (cachebeacon != null) {
                builder.addObject(columnInfo.beaconColKey, cachebeacon);
            } else {
                builder.addObject(columnInfo.beaconColKey, com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class), beaconObj, true, cache, flags));
            }
        }

        // The collected identifier and beacon values are applied to the existing object in one
        // step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported as text instead of having its row read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GRPendingBeacon = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beacon:");
        // Only the type name of a linked beacon is printed, not its contents, so the output does
        // not recurse into GRBeacon.
        stringBuilder.append(realmGet$beacon() != null ? "GRBeacon" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines realm path, table name and object key. The key's two halves are folded
     * together: for key 0x100000001, 1 is XORed in to give 0x100000000, whose int cast is 0. It
     * does not include the version or frozen state that equals checks, so proxies unequal for
     * those reasons still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, frozen state,
     * realm version, table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy aGRPendingBeacon = (com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aGRPendingBeacon.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row taken at different realm versions count as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGRPendingBeacon.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGRPendingBeacon.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
