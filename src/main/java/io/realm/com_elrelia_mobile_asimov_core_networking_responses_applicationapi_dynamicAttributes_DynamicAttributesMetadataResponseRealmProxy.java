/*
 * Maps DynamicAttributesMetadataResponse objects onto a Realm table keyed by the required integer
 * ouId, with two link-list columns, driver and vehicle, that point at DynamicAttributesMetaData
 * rows. A nested column-info class looks up the column keys from the live schema, and each proxy
 * instance reads and writes its bound row through ProxyState, keeping the list wrappers once
 * built. The static methods move data into the database: copyOrUpdate picks between copy and
 * update, and insert and insertOrUpdate write rows without building proxies. createDetachedCopy
 * moves data back out into plain objects. Each recursion into the DynamicAttributesMetaData proxy
 * passes along the same cache map, so an object reached twice ends up as one row or one copy. A
 * proxy can only be constructed after the thread-local object context has been filled, and that
 * context is cleared afterwards.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy extends DynamicAttributesMetadataResponse
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted properties. The keys are looked up by property
     * name in the schema, not by fixed positions, so they stay correct for whatever layout the
     * opened file has.
     */
    static final class DynamicAttributesMetadataResponseColumnInfo extends ColumnInfo {
        long ouIdColKey;
        long driverColKey;
        long vehicleColKey;

        DynamicAttributesMetadataResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed here is the number of columns registered below. Adding a property means
            // changing both this count and the addColumnDetails calls.
            super(3);
            // The class name must match the one given to the builder in
            // createExpectedObjectSchemaInfo, or the lookup finds a different or missing object
            // schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DynamicAttributesMetadataResponse");
            this.ouIdColKey = addColumnDetails("ouId", "ouId", objectSchemaInfo);
            this.driverColKey = addColumnDetails("driver", "driver", objectSchemaInfo);
            this.vehicleColKey = addColumnDetails("vehicle", "vehicle", objectSchemaInfo);
        }

        /**
         * Overwrites all three keys of the destination in place, so holders of that ColumnInfo see
         * new keys without a new instance. Passing any other ColumnInfo subclass fails the casts
         * with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DynamicAttributesMetadataResponseColumnInfo src = (DynamicAttributesMetadataResponseColumnInfo) rawSrc;
            final DynamicAttributesMetadataResponseColumnInfo dst = (DynamicAttributesMetadataResponseColumnInfo) rawDst;
            dst.ouIdColKey = src.ouIdColKey;
            dst.driverColKey = src.driverColKey;
            dst.vehicleColKey = src.vehicleColKey;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, as does proxyState below. Every accessor
     * relies on both being set.
     */
    private DynamicAttributesMetadataResponseColumnInfo columnInfo;
    private ProxyState<DynamicAttributesMetadataResponse> proxyState;
    /**
     * Wrapper for the driver column, created on the first realmGet$driver call and returned on
     * every later one. Nothing in this class resets it, so one proxy always hands back the same
     * RealmList instance.
     */
    private RealmList<DynamicAttributesMetaData> driverRealmList;
    /**
     * Same lazy, never-reset cache as driverRealmList, but for the vehicle column.
     */
    private RealmList<DynamicAttributesMetaData> vehicleRealmList;

    /**
     * proxyState must already hold the injected state when this body runs, or the call below
     * throws NullPointerException. Callers therefore fill the object context before they use new,
     * as newProxyInstance and copyOrUpdate do. Marking construction finished switches the setters
     * from the skip-or-ignore path to real writes.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen only once. A second call keeps the first realm and row instead of
        // rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-local. The values read here are the ones the creating thread
        // stored just before constructing this proxy, and they are wrong or absent if nobody set
        // them.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DynamicAttributesMetadataResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DynamicAttributesMetadataResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$ouId() {
        // Throws if the Realm instance can no longer be used here, so no stale row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int. Every write path in this class fills
        // it from an int getter, so the narrowing returns the same value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ouIdColKey);
    }

    @Override
    public void realmSet$ouId(int value) {
        // While the proxy is being built the key is already in the row, put there by
        // createRowWithPrimaryKey or OsObjectBuilder.addInteger, so a default value coming through
        // this setter is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once constructed, any call throws, even one passing the current value. To change the
        // key, delete the row and create a new one.
        throw new RealmException("Primary key field 'ouId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<DynamicAttributesMetaData> realmGet$driver() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (driverRealmList != null) {
            return driverRealmList;
        } else {
            // Fetches the native list of linked row keys for this row's driver column. The
            // RealmList built from it reads live data, which is why one cached wrapper stays
            // correct after writes.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.driverColKey);
            driverRealmList = new RealmList<DynamicAttributesMetaData>(DynamicAttributesMetaData.class, osList, proxyState.getRealm$realm());
            return driverRealmList;
        }
    }

    @Override
    public void realmSet$driver(RealmList<DynamicAttributesMetaData> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is applied only when default values are accepted and
            // driver is not in the excluded fields. newProxyInstance and copyOrUpdate pass false,
            // so on those paths this returns at once.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("driver")) {
                return;
            }
            // A plain list may hold unmanaged items that have no row key yet. Each one is copied
            // into the Realm, while nulls and managed items pass through. For example, [a managed,
            // b unmanaged] becomes [a, managed copy of b].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DynamicAttributesMetaData> original = value;
                value = new RealmList<DynamicAttributesMetaData>();
                for (DynamicAttributesMetaData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction for every call, and during construction only when defaults
        // are accepted. The Realm is checked before the native list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.driverColKey);
        // Overwrite the rows in place when the sizes match
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DynamicAttributesMetaData linkedObject = value.get(i);
                // Rejects an item that is not a valid managed object of this Realm before the cast
                // to RealmObjectProxy reads its row key.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DynamicAttributesMetaData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended in the order of value, so the stored link order equals the
                // list order given.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<DynamicAttributesMetaData> realmGet$vehicle() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (vehicleRealmList != null) {
            return vehicleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vehicleColKey);
            vehicleRealmList = new RealmList<DynamicAttributesMetaData>(DynamicAttributesMetaData.class, osList, proxyState.getRealm$realm());
            return vehicleRealmList;
        }
    }

    @Override
    public void realmSet$vehicle(RealmList<DynamicAttributesMetaData> value) {
        // Follows the same rules as realmSet$driver but for the vehicle column. The two columns
        // are independent, so setting one never changes the other.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("vehicle")) {
                return;
            }
            // Unmanaged items are copied into the Realm so that each has a row key to link. Items
            // already managed keep their existing rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DynamicAttributesMetaData> original = value;
                value = new RealmList<DynamicAttributesMetaData>();
                for (DynamicAttributesMetaData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vehicleColKey);
        // Overwrite the rows in place when the sizes match
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DynamicAttributesMetaData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DynamicAttributesMetaData linkedObject = value.get(i);
                // Same check as for driver: an item outside this Realm is rejected before its row
                // key is read.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 is the number of persisted properties added below. The table name must equal the
        // one the column-info lookup uses.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DynamicAttributesMetadataResponse", false, 3, 0);
        // ouId is registered as an INTEGER primary key that is not separately indexed and is
        // required, so a stored row never has a null key.
        builder.addPersistedProperty("", "ouId", RealmFieldType.INTEGER, true, false, true);
        // A list of links into the DynamicAttributesMetaData table. That name must match the
        // linked class's schema name, or the link target is not found.
        builder.addPersistedLinkProperty("", "driver", RealmFieldType.LIST, "DynamicAttributesMetaData");
        builder.addPersistedLinkProperty("", "vehicle", RealmFieldType.LIST, "DynamicAttributesMetaData");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, for comparison with what the opened file holds.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys for the given schema. The constructor throws nothing itself; a missing
     * class or property depends on what addColumnDetails does.
     */
    public static DynamicAttributesMetadataResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicAttributesMetadataResponseColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a fresh proxy. The context has to be set before new and cleared
     * after, so that the next proxy created on this thread does not inherit this row.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so construction writes nothing
        // into the row and only binds the proxy to it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class), false, Collections.EMPTY_LIST);
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy proxyObject = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed object for the given one, reusing an existing row where allowed. For an
     * unmanaged object it either updates the row with the same ouId (update true, key found) or
     * creates a new row through copy.
     */
    public static DynamicAttributesMetadataResponse copyOrUpdate(Realm realm, DynamicAttributesMetadataResponseColumnInfo columnInfo, DynamicAttributesMetadataResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An attached, live proxy from the same thread and the same file is returned unchanged.
        // One from another thread throws, and one from a different file falls through and is
        // copied like a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made during this call tree. An object
        // reached twice, for example through both driver and vehicle, gives one row instead of a
        // duplicate key clash.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DynamicAttributesMetadataResponse) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Looks up the row by ouId only when updating. With ouId 7 present, the proxy binds to
        // that row and update rewrites its lists. With no match, copy builds a new row even though
        // update was requested.
        if (canUpdate) {
            Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
            long objKey = table.findFirstLong(columnInfo.ouIdColKey, object.realmGet$ouId());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy();
                    // Registered before update runs, so a nested reference back to this object
                    // resolves to the same proxy.
                    cache.put(object, realmObject);
                } finally {
                    // Cleared even if construction throws, so the thread's context never keeps a
                    // stale row.
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain object, then fills both link lists item by item through the
     * managed proxy.
     */
    public static DynamicAttributesMetadataResponse copy(Realm realm, DynamicAttributesMetadataResponseColumnInfo columnInfo, DynamicAttributesMetadataResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeated before the row is made, since copy can be reached straight from a linked
        // proxy's recursion as well as from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DynamicAttributesMetadataResponse) cachedRealmObject;
        }

        Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
        // Only the key goes through the builder. The lists are filled afterwards through the
        // proxy's live RealmLists, since their items may need their own rows first.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.ouIdColKey, newObject.realmGet$ouId());

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the lists are filled, so a linked item that refers back to this object
        // gets this proxy rather than a second copy.
        cache.put(newObject, managedCopy);

        RealmList<DynamicAttributesMetaData> driverUnmanagedList = newObject.realmGet$driver();
        // A null source list leaves the new row's driver column untouched, which for a new row
        // means empty.
        if (driverUnmanagedList != null) {
            RealmList<DynamicAttributesMetaData> driverManagedList = managedCopy.realmGet$driver();
            // Starts from an empty list before appending, so the result is exactly the source
            // items in order.
            driverManagedList.clear();
            for (int i = 0; i < driverUnmanagedList.size(); i++) {
                DynamicAttributesMetaData driverUnmanagedItem = driverUnmanagedList.get(i);
                // Items already made managed in this call tree are reused, so the same child
                // object linked twice becomes one row linked twice.
                DynamicAttributesMetaData cachedriver = (DynamicAttributesMetaData) cache.get(driverUnmanagedItem);
                if (cachedriver != null) {
                    driverManagedList.add(cachedriver);
                } else {
                    // Otherwise the child goes through its own copyOrUpdate with the same update
                    // flag, cache and flags, so nested items follow the same reuse-or-create
                    // rules.
                    driverManagedList.add(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class), driverUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Handled the same way as driver, against the vehicle column. The shared cache means an
        // item in both lists becomes one row linked from both.
        RealmList<DynamicAttributesMetaData> vehicleUnmanagedList = newObject.realmGet$vehicle();
        if (vehicleUnmanagedList != null) {
            RealmList<DynamicAttributesMetaData> vehicleManagedList = managedCopy.realmGet$vehicle();
            vehicleManagedList.clear();
            for (int i = 0; i < vehicleUnmanagedList.size(); i++) {
                DynamicAttributesMetaData vehicleUnmanagedItem = vehicleUnmanagedList.get(i);
                DynamicAttributesMetaData cachevehicle = (DynamicAttributesMetaData) cache.get(vehicleUnmanagedItem);
                if (cachevehicle != null) {
                    vehicleManagedList.add(cachevehicle);
                } else {
                    vehicleManagedList.add(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class), vehicleUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes a plain object straight into the table and returns its row key without building a
     * proxy. It never updates: a key that already exists raises the duplicate-key exception.
     */
    public static long insert(Realm realm, DynamicAttributesMetadataResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An attached, live object of this same file already has a row, so its key is returned
            // and nothing is written.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        DynamicAttributesMetadataResponseColumnInfo columnInfo = (DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class);
        long pkColumnIndex = columnInfo.ouIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId());
        }
        // No row with this ouId yet: one is created with the key set. Otherwise the duplicate path
        // throws, so inserting two objects with ouId 5 fails on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are walked, so child items and later batch entries that reach
        // this object reuse the key.
        cache.put(object, rowIndex);

        RealmList<DynamicAttributesMetaData> driverList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$driver();
        if (driverList != null) {
            // Bound to the new row's driver column. Keys are appended in list order, reusing
            // cached keys and inserting children that have no row yet.
            OsList paneOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driverColKey);
            for (DynamicAttributesMetaData paneItem : driverList) {
                Long cacheItemIndexpane = cache.get(paneItem);
                if (cacheItemIndexpane == null) {
                    // The child insert shares the cache, so a child that appears in both lists is
                    // inserted once and linked twice.
                    cacheItemIndexpane = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, paneItem, cache);
                }
                paneOsList.addRow(cacheItemIndexpane);
            }
        }

        RealmList<DynamicAttributesMetaData> vehicleList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$vehicle();
        if (vehicleList != null) {
            // Same pass for vehicle. A null list leaves the fresh row's column empty.
            OsList paneOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehicleColKey);
            for (DynamicAttributesMetaData paneItem : vehicleList) {
                Long cacheItemIndexpane = cache.get(paneItem);
                if (cacheItemIndexpane == null) {
                    cacheItemIndexpane = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, paneItem, cache);
                }
                paneOsList.addRow(cacheItemIndexpane);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts many objects in one pass, resolving the table and column keys once for all of them.
     * Entries already in the cache, including ones written earlier in this loop or by a nested
     * call, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        DynamicAttributesMetadataResponseColumnInfo columnInfo = (DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class);
        long pkColumnIndex = columnInfo.ouIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A live, attached object of the same file is recorded under its own row key instead
            // of being written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            primaryKeyValue = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId());
            }
            // A new row is created for an unseen key. An ouId that is already stored, including
            // one added earlier in this same batch, throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its lists are processed, matching the single-object insert.
            cache.put(object, rowIndex);

            RealmList<DynamicAttributesMetaData> driverList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$driver();
            if (driverList != null) {
                // Appends links in list order, inserting any child that has no key in the cache
                // yet.
                OsList paneOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driverColKey);
                for (DynamicAttributesMetaData paneItem : driverList) {
                    Long cacheItemIndexpane = cache.get(paneItem);
                    if (cacheItemIndexpane == null) {
                        cacheItemIndexpane = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, paneItem, cache);
                    }
                    paneOsList.addRow(cacheItemIndexpane);
                }
            }

            RealmList<DynamicAttributesMetaData> vehicleList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$vehicle();
            if (vehicleList != null) {
                // Same append pass for the vehicle column of this row.
                OsList paneOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehicleColKey);
                for (DynamicAttributesMetaData paneItem : vehicleList) {
                    Long cacheItemIndexpane = cache.get(paneItem);
                    if (cacheItemIndexpane == null) {
                        cacheItemIndexpane = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, paneItem, cache);
                    }
                    paneOsList.addRow(cacheItemIndexpane);
                }
            }

        }
    }

    /**
     * Writes a plain object by key: it reuses the row with the same ouId, or creates one if none
     * exists, then rewrites both lists. Unlike insert, a repeated key overwrites instead of
     * throwing.
     */
    public static long insertOrUpdate(Realm realm, DynamicAttributesMetadataResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        DynamicAttributesMetadataResponseColumnInfo columnInfo = (DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class);
        long pkColumnIndex = columnInfo.ouIdColKey;
        Object primaryKeyValue = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId();
        // The lookup runs every time. rowIndex is then either the existing row's key or NO_MATCH.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$ouId());
        }
        // Cached before the lists so that nested references back to this object get the same row
        // key.
        cache.put(object, rowIndex);

        OsList driverOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driverColKey);
        RealmList<DynamicAttributesMetaData> driverList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$driver();
        // Same length means each slot is rewritten in place. Otherwise the column is cleared and
        // refilled. For example, a row holding 2 drivers updated with 3 ends with exactly those 3,
        // and a null list empties the column.
        if (driverList != null && driverList.size() == driverOsList.size()) {
            int objects = driverList.size();
            for (int i = 0; i < objects; i++) {
                DynamicAttributesMetaData driverItem = driverList.get(i);
                Long cacheItemIndexdriver = cache.get(driverItem);
                if (cacheItemIndexdriver == null) {
                    // Children go through insertOrUpdate as well, so a child whose key already
                    // exists is updated rather than rejected.
                    cacheItemIndexdriver = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, driverItem, cache);
                }
                driverOsList.setRow(i, cacheItemIndexdriver);
            }
        } else {
            driverOsList.removeAll();
            if (driverList != null) {
                for (DynamicAttributesMetaData driverItem : driverList) {
                    Long cacheItemIndexdriver = cache.get(driverItem);
                    if (cacheItemIndexdriver == null) {
                        cacheItemIndexdriver = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, driverItem, cache);
                    }
                    driverOsList.addRow(cacheItemIndexdriver);
                }
            }
        }

        OsList vehicleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehicleColKey);
        RealmList<DynamicAttributesMetaData> vehicleList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) object).realmGet$vehicle();
        // The vehicle column follows the same in-place or clear-and-refill rule, independent of
        // the driver result.
        if (vehicleList != null && vehicleList.size() == vehicleOsList.size()) {
            int objects = vehicleList.size();
            for (int i = 0; i < objects; i++) {
                DynamicAttributesMetaData vehicleItem = vehicleList.get(i);
                Long cacheItemIndexvehicle = cache.get(vehicleItem);
                if (cacheItemIndexvehicle == null) {
                    cacheItemIndexvehicle = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, vehicleItem, cache);
                }
                vehicleOsList.setRow(i, cacheItemIndexvehicle);
            }
        } else {
            // removeAll runs even when vehicleList is null, so an update with a null list leaves
            // no vehicle links.
            vehicleOsList.removeAll();
            if (vehicleList != null) {
                for (DynamicAttributesMetaData vehicleItem : vehicleList) {
                    Long cacheItemIndexvehicle = cache.get(vehicleItem);
                    if (cacheItemIndexvehicle == null) {
                        cacheItemIndexvehicle = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, vehicleItem, cache);
                    }
                    vehicleOsList.addRow(cacheItemIndexvehicle);
                }
            }
        }

        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, sharing one table and column-info lookup across all
     * entries. Later entries with an already-seen ouId rewrite the same row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
        long tableNativePtr = table.getNativePtr();
        DynamicAttributesMetadataResponseColumnInfo columnInfo = (DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class);
        long pkColumnIndex = columnInfo.ouIdColKey;
        while (objects.hasNext()) {
            // Each entry is cast to the proxy interface, so an element of another model type
            // throws ClassCastException.
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface object = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) objects.next();
            // Skips entries already written in this call tree, which keeps a repeated object from
            // being processed twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live objects of this same file are mapped to their existing row key and left
            // unchanged.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$ouId();
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ouId());
            // Creates the row only when the key is new. An existing row is reused and its lists
            // rewritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ouId());
            }
            cache.put(object, rowIndex);

            OsList driverOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driverColKey);
            RealmList<DynamicAttributesMetaData> driverList = object.realmGet$driver();
            // Same-length lists are rewritten slot by slot. Otherwise the column is cleared and
            // refilled, or left empty when the list is null.
            if (driverList != null && driverList.size() == driverOsList.size()) {
                int objectsdriver = driverList.size();
                for (int i = 0; i < objectsdriver; i++) {
                    DynamicAttributesMetaData driverItem = driverList.get(i);
                    Long cacheItemIndexdriver = cache.get(driverItem);
                    if (cacheItemIndexdriver == null) {
                        cacheItemIndexdriver = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, driverItem, cache);
                    }
                    driverOsList.setRow(i, cacheItemIndexdriver);
                }
            } else {
                driverOsList.removeAll();
                if (driverList != null) {
                    for (DynamicAttributesMetaData driverItem : driverList) {
                        Long cacheItemIndexdriver = cache.get(driverItem);
                        if (cacheItemIndexdriver == null) {
                            cacheItemIndexdriver = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, driverItem, cache);
                        }
                        driverOsList.addRow(cacheItemIndexdriver);
                    }
                }
            }

            OsList vehicleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehicleColKey);
            RealmList<DynamicAttributesMetaData> vehicleList = object.realmGet$vehicle();
            // Same rule for vehicle, applied to the row chosen for this entry.
            if (vehicleList != null && vehicleList.size() == vehicleOsList.size()) {
                int objectsvehicle = vehicleList.size();
                for (int i = 0; i < objectsvehicle; i++) {
                    DynamicAttributesMetaData vehicleItem = vehicleList.get(i);
                    Long cacheItemIndexvehicle = cache.get(vehicleItem);
                    if (cacheItemIndexvehicle == null) {
                        cacheItemIndexvehicle = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, vehicleItem, cache);
                    }
                    vehicleOsList.setRow(i, cacheItemIndexvehicle);
                }
            } else {
                vehicleOsList.removeAll();
                if (vehicleList != null) {
                    for (DynamicAttributesMetaData vehicleItem : vehicleList) {
                        Long cacheItemIndexvehicle = cache.get(vehicleItem);
                        if (cacheItemIndexvehicle == null) {
                            cacheItemIndexvehicle = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, vehicleItem, cache);
                        }
                        vehicleOsList.addRow(cacheItemIndexvehicle);
                    }
                }
            }

        }
    }

    /**
     * Builds a plain, unmanaged copy down to maxDepth link levels. With maxDepth 0 the copy has
     * ouId but null driver and vehicle. With maxDepth 1 both lists are filled with children copied
     * at depth 1.
     */
    public static DynamicAttributesMetadataResponse createDetachedCopy(DynamicAttributesMetadataResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null object, or one past the depth limit, yields null, which the caller stores as a
        // null list item.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface unmanagedObject;
        // First visit: a new plain object is cached with this depth before the lists are filled,
        // so cycles back to it stop at the cache.
        if (cachedObject == null) {
            unmanagedObject = new DynamicAttributesMetadataResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DynamicAttributesMetadataResponse) cachedObject.object;
            }
            unmanagedObject = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface unmanagedCopy = unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // At the depth limit the lists are set to null rather than empty, so a reader can tell an
        // uncopied list from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$driver(null);
        } else {
            RealmList<DynamicAttributesMetaData> managedlinkedListdriver = realmSource.realmGet$driver();
            RealmList<DynamicAttributesMetaData> unmanagedlinkedListdriver = new RealmList<DynamicAttributesMetaData>();
            // The new list is attached before it is filled. Items are appended to the same
            // instance, so the copy holds them all.
            unmanagedCopy.realmSet$driver(unmanagedlinkedListdriver);
            // Children are copied one level deeper. Here currentDepth is below maxDepth, so
            // nextDepth never passes the limit.
            int nextDepthdriver = currentDepth + 1;
            int sizedriver = managedlinkedListdriver.size();
            for (int idriver = 0; idriver < sizedriver; idriver++) {
                DynamicAttributesMetaData item = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createDetachedCopy(managedlinkedListdriver.get(idriver), nextDepthdriver, maxDepth, cache);
                unmanagedlinkedListdriver.add(item);
            }
        }


        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$vehicle(null);
        } else {
            // The vehicle list gets the same depth handling. The shared cache means an item in
            // both lists becomes one plain object in both.
            RealmList<DynamicAttributesMetaData> managedlinkedListvehicle = realmSource.realmGet$vehicle();
            RealmList<DynamicAttributesMetaData> unmanagedlinkedListvehicle = new RealmList<DynamicAttributesMetaData>();
            unmanagedCopy.realmSet$vehicle(unmanagedlinkedListvehicle);
            int nextDepthvehicle = currentDepth + 1;
            int sizevehicle = managedlinkedListvehicle.size();
            for (int ivehicle = 0; ivehicle < sizevehicle; ivehicle++) {
                DynamicAttributesMetaData item = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createDetachedCopy(managedlinkedListvehicle.get(ivehicle), nextDepthvehicle, maxDepth, cache);
                unmanagedlinkedListvehicle.add(item);
            }
        }


        // unmanagedObject is a plain DynamicAttributesMetadataResponse, not this proxy, so this
        // set goes to the plain class's setter and not to the throwing realmSet$ouId above.
        unmanagedCopy.realmSet$ouId(((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) realmObject).realmGet$ouId());

        return (DynamicAttributesMetadataResponse) unmanagedObject;
    }

    /**
     * Rewrites an existing row whose ouId equals newObject's, and returns the proxy passed in,
     * which now reads the updated values.
     */
    static DynamicAttributesMetadataResponse update(Realm realm, DynamicAttributesMetadataResponseColumnInfo columnInfo, DynamicAttributesMetadataResponse realmObject, DynamicAttributesMetadataResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DynamicAttributesMetadataResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written as well, since updateExistingTopLevelObject finds the row by primary
        // key.
        builder.addInteger(columnInfo.ouIdColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) newObject).realmGet$ouId());

        RealmList<DynamicAttributesMetaData> driverList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) newObject).realmGet$driver();
        // Builds a full replacement list. Each item is reused from the cache or made managed with
        // update forced to true, so existing children by key are updated.
        if (driverList != null) {
            RealmList<DynamicAttributesMetaData> driverManagedCopy = new RealmList<DynamicAttributesMetaData>();
            for (int i = 0; i < driverList.size(); i++) {
                DynamicAttributesMetaData driverItem = driverList.get(i);
                DynamicAttributesMetaData cachedeltdriver = (DynamicAttributesMetaData) cache.get(driverItem);
                if (cachedeltdriver != null) {
                    driverManagedCopy.add(cachedeltdriver);
                } else {
                    driverManagedCopy.add(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class), driverItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.driverColKey, driverManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears the stored driver
            // links instead of keeping the old ones.
            builder.addObjectList(columnInfo.driverColKey, new RealmList<DynamicAttributesMetaData>());
        }


        RealmList<DynamicAttributesMetaData> vehicleList = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxyInterface) newObject).realmGet$vehicle();
        // The vehicle column is replaced the same way. The whole list is handed to the builder
        // rather than edited in place.
        if (vehicleList != null) {
            RealmList<DynamicAttributesMetaData> vehicleManagedCopy = new RealmList<DynamicAttributesMetaData>();
            for (int i = 0; i < vehicleList.size(); i++) {
                DynamicAttributesMetaData vehicleItem = vehicleList.get(i);
                DynamicAttributesMetaData cacheditvehicle = (DynamicAttributesMetaData) cache.get(vehicleItem);
                if (cacheditvehicle != null) {
                    vehicleManagedCopy.add(cacheditvehicle);
                } else {
                    vehicleManagedCopy.add(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class), vehicleItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.vehicleColKey, vehicleManagedCopy);
        } else {
            // A null vehicle list empties the column, matching the driver case.
            builder.addObjectList(columnInfo.vehicleColKey, new RealmList<DynamicAttributesMetaData>());
        }

        // Applies the key and both lists to the matching row in one builder write.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, prints a fixed text instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DynamicAttributesMetadataResponse = proxy[");
        stringBuilder.append("{ouId:");
        stringBuilder.append(realmGet$ouId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver:");
        // Lists print only their sizes, for example
        // "{driver:RealmList<DynamicAttributesMetaData>[2]}", never their items.
        stringBuilder.append("RealmList<DynamicAttributesMetaData>[").append(realmGet$driver().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle:");
        stringBuilder.append("RealmList<DynamicAttributesMetaData>[").append(realmGet$vehicle().size()).append("]");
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
        // The hash depends on file path, table and row key, not on field values, so two proxies of
        // the same row hash alike and a value edit keeps the hash stable.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 1 gives 1, and so does key 4294967297, since the
        // high word 1 XORs into the low word 1 to give 0 and then the high bit remains dropped by
        // the int cast... no: 4294967297 is 2^32+1, its shift gives 1, XOR gives 2^32, and the int
        // cast keeps 0, while key 2^32 folds to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain unmanaged instance never equals a proxy,
        // even with the same ouId.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy aDynamicAttributesMetadataResponse = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy)o;

        BaseRealm otherRealm = aDynamicAttributesMetadataResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen and a live view of the same row are unequal, as are views pinned to different
        // versions of the file.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDynamicAttributesMetadataResponse.proxyState.getRow$realm().getTable().getName();
        // Table names are compared as well, since row keys are only unique within one table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same state, same version and same table: equality finally comes down to the
        // row key.
        if (proxyState.getRow$realm().getObjectKey() != aDynamicAttributesMetadataResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
