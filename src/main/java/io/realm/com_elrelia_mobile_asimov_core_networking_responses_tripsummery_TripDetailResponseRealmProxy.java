/*
 * Maps the TripDetailResponse model onto a Realm table with three columns: a list of links to Trip
 * objects, a list of links to TripDetailError objects, and a nullable version string. A proxy
 * instance reads and writes its own row through proxyState. Its column keys come from
 * TripDetailResponseColumnInfo, and newProxyInstance passes both in through a thread-local context
 * before construction. The static copy, insert and insertOrUpdate paths write unmanaged objects
 * into a Realm and recurse into the Trip and TripDetailError proxies for list items. They share
 * one identity cache so that an object reached twice maps to a single row. createDetachedCopy goes
 * the other way and builds unmanaged objects from managed ones, up to a depth limit.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse;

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

/**
 * Each instance is bound to one row of one Realm. Getters and setters go to that row, not to
 * fields inherited from TripDetailResponse.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy extends TripDetailResponse
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface {

    /**
     * Holds the column keys that the accessors use, looked up by property name in the live schema.
     * Keys can differ between Realm files, so they are read at runtime rather than fixed.
     */
    static final class TripDetailResponseColumnInfo extends ColumnInfo {
        /**
         * Keys for the two link-list columns and the string column; they stay zero until the
         * constructor or copy assigns them.
         */
        long tripsColKey;
        long errorsColKey;
        long versionColKey;

        TripDetailResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns registered below and must stay in step with them.
            super(3);
            // Looks up the schema entry for the "TripDetailResponse" table. The property names
            // below must match those in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripDetailResponse");
            this.tripsColKey = addColumnDetails("trips", "trips", objectSchemaInfo);
            this.errorsColKey = addColumnDetails("errors", "errors", objectSchemaInfo);
            this.versionColKey = addColumnDetails("version", "version", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TripDetailResponseColumnInfo src = (TripDetailResponseColumnInfo) rawSrc;
            final TripDetailResponseColumnInfo dst = (TripDetailResponseColumnInfo) rawDst;
            dst.tripsColKey = src.tripsColKey;
            dst.errorsColKey = src.errorsColKey;
            dst.versionColKey = src.versionColKey;
        }
    }

    /**
     * Built once when the class loads, then handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor needs it, so calling one before
     * injection throws NullPointerException.
     */
    private TripDetailResponseColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null check to run its setup
     * only once.
     */
    private ProxyState<TripDetailResponse> proxyState;
    /**
     * Lazily created wrappers around the native link lists, reused by the getters so each call
     * returns the same RealmList instance.
     */
    private RealmList<Trip> tripsRealmList;
    private RealmList<TripDetailError> errorsRealmList;

    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy() {
        // The constructor reads proxyState without assigning it, so proxyState must already be
        // non-null when this body runs. Marking construction finished moves the setters out of
        // their under-construction branch from here on.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TripDetailResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TripDetailResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so every setter call made while construction is
        // still open returns without writing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Trip> realmGet$trips() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tripsRealmList != null) {
            return tripsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripsColKey);
            tripsRealmList = new RealmList<Trip>(Trip.class, osList, proxyState.getRealm$realm());
            return tripsRealmList;
        }
    }

    @Override
    public void realmSet$trips(RealmList<Trip> value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are dropped unless default values are accepted and "trips"
            // is not an excluded field.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("trips")) {
                return;
            }
            // A managed list already holds Realm objects and passes through. An unmanaged one is
            // rebuilt into a fresh list, so the caller's list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Trip> original = value;
                value = new RealmList<Trip>();
                for (Trip item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm puts a managed copy of the unmanaged Trip into the new list.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Every path that reaches the native list checks validity first, including the one that
        // just came out of the construction branch.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.tripsColKey);
        // For lists of equal lengths, set each element directly instead of clearing the receiver list.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Trip linkedObject = value.get(i);
                // Each element is checked before the cast to RealmObjectProxy below, which needs a
                // managed proxy to reach its row's object key.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            // A null value still empties the stored list, because removeAll has already run; null
            // therefore means "no trips", not "leave unchanged".
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Trip linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TripDetailError> realmGet$errors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (errorsRealmList != null) {
            return errorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.errorsColKey);
            errorsRealmList = new RealmList<TripDetailError>(TripDetailError.class, osList, proxyState.getRealm$realm());
            return errorsRealmList;
        }
    }

    @Override
    public void realmSet$errors(RealmList<TripDetailError> value) {
        if (proxyState.isUnderConstruction()) {
            // The field name checked against the excluded set is "errors", matching the column
            // name.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("errors")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TripDetailError> original = value;
                value = new RealmList<TripDetailError>();
                for (TripDetailError item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.errorsColKey);
        // For lists of equal lengths, set each element directly instead of clearing the receiver list.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TripDetailError linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TripDetailError linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionColKey);
    }

    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value is stored as a null in the column, not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.versionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.versionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction, the row setters are used and the Realm is validated first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.versionColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: two list links, to the "Trip" and "TripDetailError"
     * tables, and a string property. The 3 passed to the builder matches the three properties
     * added here.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TripDetailResponse", false, 3, 0);
        builder.addPersistedLinkProperty("", "trips", RealmFieldType.LIST, "Trip");
        builder.addPersistedLinkProperty("", "errors", RealmFieldType.LIST, "TripDetailError");
        // The version column holds a STRING; the three false flags are passed through to the
        // schema as they are.
        builder.addPersistedProperty("", "version", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the Realm's schema information to build the column-key holder for this table.
     */
    public static TripDetailResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripDetailResponseColumnInfo(schemaInfo);
    }

    /**
     * Places the realm, row and column info in the thread-local context, constructs the proxy so
     * that realm$injectObjectContext picks them up, then clears the context. Because the
     * default-value flag is false and the exclude list is empty, any setter call made during
     * construction writes nothing.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TripDetailResponse.class), false, Collections.EMPTY_LIST);
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy();
        // Clearing the context keeps its realm and row from being picked up by a later
        // construction on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TripDetailResponse for the given object. Live proxies from another thread
     * are rejected. Live proxies from a Realm at the same path are returned as they are. Otherwise
     * it returns the copy already in the cache, or makes one.
     */
    public static TripDetailResponse copyOrUpdate(Realm realm, TripDetailResponseColumnInfo columnInfo, TripDetailResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Comparing thread ids throws IllegalArgumentException for objects owned by a
                // Realm instance on another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The path comparison decides whether the object already lives in the target Realm
                // file.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so the same object seen twice
        // during one copy produces only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripDetailResponse) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding the version string, wraps it in a proxy, then fills both link
     * lists by copying or reusing each item. The update flag and import flags are not used here
     * directly; they are passed on to the child copyOrUpdate calls.
     */
    public static TripDetailResponse copy(Realm realm, TripDetailResponseColumnInfo columnInfo, TripDetailResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripDetailResponse) cachedRealmObject;
        }

        Table table = realm.getTable(TripDetailResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.versionColKey, newObject.realmGet$version());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the lists are filled means any later lookup of newObject in this cache,
        // during the child copies below, finds this copy instead of making a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Trip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) newObject).realmGet$trips();
        // A null source list leaves the new row's trips list empty.
        if (tripsList != null) {
            RealmList<Trip> tripsRealmList = realmObjectCopy.realmGet$trips();
            // Clears the list before appending, so only the source items end up in it.
            tripsRealmList.clear();
            for (int i = 0; i < tripsList.size(); i++) {
                Trip tripsItem = tripsList.get(i);
                // A Trip already copied earlier in this operation is linked again instead of
                // copied again; the same applies to duplicates within this list.
                Trip cachetripsList = (Trip) cache.get(tripsItem);
                if (cachetripsList != null) {
                    tripsRealmList.add(cachetripsList);
                } else {
                    // Copying of uncached items is delegated to the Trip proxy, which uses the
                    // same cache, update flag and import flags.
                    tripsRealmList.add(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(Trip.class), tripsItem, update, cache, flags));
                }
            }
        }

        // The errors list follows the same steps as trips, with TripDetailError and its own proxy.
        RealmList<TripDetailError> errorsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) newObject).realmGet$errors();
        if (errorsList != null) {
            RealmList<TripDetailError> errorsRealmList = realmObjectCopy.realmGet$errors();
            errorsRealmList.clear();
            for (int i = 0; i < errorsList.size(); i++) {
                TripDetailError errorsItem = errorsList.get(i);
                TripDetailError cacheerrorsList = (TripDetailError) cache.get(errorsItem);
                if (cacheerrorsList != null) {
                    errorsRealmList.add(cacheerrorsList);
                } else {
                    errorsRealmList.add(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.TripDetailErrorColumnInfo) realm.getSchema().getColumnInfo(TripDetailError.class), errorsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key. A live proxy from a Realm at the
     * same path is not rewritten; its existing key is returned. Children are inserted through the
     * Trip and TripDetailError proxies, sharing the key cache.
     */
    public static long insert(Realm realm, TripDetailResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(TripDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripDetailResponseColumnInfo columnInfo = (TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are written, so a later lookup of this object during
        // the child inserts finds the row already made.
        cache.put(object, objKey);

        RealmList<Trip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$trips();
        if (tripsList != null) {
            // The OsList is bound to the new row's trips column; appending to it adds links in the
            // order of the source list.
            OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
            for (Trip tripsItem : tripsList) {
                // A cache hit reuses the key of an item already inserted in this operation, so the
                // same Trip appearing twice links to one row.
                Long cacheItemIndextrips = cache.get(tripsItem);
                if (cacheItemIndextrips == null) {
                    cacheItemIndextrips = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, tripsItem, cache);
                }
                tripsOsList.addRow(cacheItemIndextrips);
            }
        }

        RealmList<TripDetailError> errorsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$errors();
        if (errorsList != null) {
            OsList errorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsColKey);
            for (TripDetailError errorsItem : errorsList) {
                Long cacheItemIndexerrors = cache.get(errorsItem);
                if (cacheItemIndexerrors == null) {
                    cacheItemIndexerrors = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, errorsItem, cache);
                }
                errorsOsList.addRow(cacheItemIndexerrors);
            }
        }

        String realmGet$version = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$version();
        // A null version is skipped here, so the new row keeps whatever value a fresh row has in
        // that column.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, realmGet$version, false);
        }
        return objKey;
    }

    /**
     * Same as insert, except that children go through insertOrUpdate and a null version is written
     * explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, TripDetailResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(TripDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripDetailResponseColumnInfo columnInfo = (TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        // The row was created just above, so its list starts empty. Example: 0 incoming trips
        // means the sizes match and nothing is written. 2 incoming trips gives 2 against 0, so the
        // else branch clears the list and appends both keys.
        OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
        RealmList<Trip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$trips();
        if (tripsList != null && tripsList.size() == tripsOsList.size()) {
            int objects = tripsList.size();
            for (int i = 0; i < objects; i++) {
                Trip tripsItem = tripsList.get(i);
                Long cacheItemIndextrips = cache.get(tripsItem);
                if (cacheItemIndextrips == null) {
                    cacheItemIndextrips = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                }
                tripsOsList.setRow(i, cacheItemIndextrips);
            }
        } else {
            // The list is cleared before any appends, so a null source list ends with an empty
            // stored list.
            tripsOsList.removeAll();
            if (tripsList != null) {
                for (Trip tripsItem : tripsList) {
                    Long cacheItemIndextrips = cache.get(tripsItem);
                    if (cacheItemIndextrips == null) {
                        cacheItemIndextrips = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                    }
                    tripsOsList.addRow(cacheItemIndextrips);
                }
            }
        }

        OsList errorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsColKey);
        RealmList<TripDetailError> errorsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$errors();
        if (errorsList != null && errorsList.size() == errorsOsList.size()) {
            int objects = errorsList.size();
            for (int i = 0; i < objects; i++) {
                TripDetailError errorsItem = errorsList.get(i);
                Long cacheItemIndexerrors = cache.get(errorsItem);
                if (cacheItemIndexerrors == null) {
                    cacheItemIndexerrors = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                }
                errorsOsList.setRow(i, cacheItemIndexerrors);
            }
        } else {
            errorsOsList.removeAll();
            if (errorsList != null) {
                for (TripDetailError errorsItem : errorsList) {
                    Long cacheItemIndexerrors = cache.get(errorsItem);
                    if (cacheItemIndexerrors == null) {
                        cacheItemIndexerrors = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                    }
                    errorsOsList.addRow(cacheItemIndexerrors);
                }
            }
        }

        String realmGet$version = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, realmGet$version, false);
        } else {
            // Unlike insert, a null version is stored explicitly as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole batch. Every element is cast to TripDetailResponse, so a mixed iterator throws
     * ClassCastException on the first element of another type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripDetailResponseColumnInfo columnInfo = (TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class);
        TripDetailResponse object = null;
        while (objects.hasNext()) {
            object = (TripDetailResponse) objects.next();
            // An object already in the cache, from an earlier element or from a child insert, is
            // skipped, so duplicates in the iterator give one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                        // A live proxy from a Realm at the same path contributes its existing key
                        // to the cache, and no row is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on, each new element goes through the same steps as the single-object
                // insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                RealmList<Trip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$trips();
                if (tripsList != null) {
                    OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
                    for (Trip tripsItem : tripsList) {
                        Long cacheItemIndextrips = cache.get(tripsItem);
                        if (cacheItemIndextrips == null) {
                            cacheItemIndextrips = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, tripsItem, cache);
                        }
                        tripsOsList.addRow(cacheItemIndextrips);
                    }
                }

                RealmList<TripDetailError> errorsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$errors();
                if (errorsList != null) {
                    OsList errorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsColKey);
                    for (TripDetailError errorsItem : errorsList) {
                        Long cacheItemIndexerrors = cache.get(errorsItem);
                        if (cacheItemIndexerrors == null) {
                            cacheItemIndexerrors = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, errorsItem, cache);
                        }
                        errorsOsList.addRow(cacheItemIndexerrors);
                    }
                }

                String realmGet$version = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, realmGet$version, false);
                }
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-element cache check and same-path shortcut as
     * the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripDetailResponseColumnInfo columnInfo = (TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class);
        TripDetailResponse object = null;
        while (objects.hasNext()) {
            object = (TripDetailResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                // Each element gets a brand-new row, so, as in the single-object form, the
                // in-place branch only runs when the incoming list is empty.
                OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
                RealmList<Trip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$trips();
                if (tripsList != null && tripsList.size() == tripsOsList.size()) {
                    int objectCount = tripsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Trip tripsItem = tripsList.get(i);
                        Long cacheItemIndextrips = cache.get(tripsItem);
                        if (cacheItemIndextrips == null) {
                            cacheItemIndextrips = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                        }
                        tripsOsList.setRow(i, cacheItemIndextrips);
                    }
                } else {
                    tripsOsList.removeAll();
                    if (tripsList != null) {
                        for (Trip tripsItem : tripsList) {
                            Long cacheItemIndextrips = cache.get(tripsItem);
                            if (cacheItemIndextrips == null) {
                                cacheItemIndextrips = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                            }
                            tripsOsList.addRow(cacheItemIndextrips);
                        }
                    }
                }

                OsList errorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsColKey);
                RealmList<TripDetailError> errorsList = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$errors();
                if (errorsList != null && errorsList.size() == errorsOsList.size()) {
                    int objectCount = errorsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TripDetailError errorsItem = errorsList.get(i);
                        Long cacheItemIndexerrors = cache.get(errorsItem);
                        if (cacheItemIndexerrors == null) {
                            cacheItemIndexerrors = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                        }
                        errorsOsList.setRow(i, cacheItemIndexerrors);
                    }
                } else {
                    errorsOsList.removeAll();
                    if (errorsList != null) {
                        for (TripDetailError errorsItem : errorsList) {
                            Long cacheItemIndexerrors = cache.get(errorsItem);
                            if (cacheItemIndexerrors == null) {
                                cacheItemIndexerrors = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                            }
                            errorsOsList.addRow(cacheItemIndexerrors);
                        }
                    }
                }

                String realmGet$version = ((com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, realmGet$version, false);
                } else {
                    // A null version is written as an explicit null, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth. The
     * cache maps each managed object to its unmanaged copy and the shallowest depth it was reached
     * at, so shared or cyclic references resolve to one copy.
     */
    public static TripDetailResponse createDetachedCopy(TripDetailResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the top object at depth 0 gets its lists copied, items at
        // depth 1 are copied with null lists, and anything requested at depth 2 comes back as
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TripDetailResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TripDetailResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TripDetailResponse)cachedObject.object;
            }
            unmanagedObject = (TripDetailResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TripDetailResponseRealmProxyInterfaceAlias:
        {
        }
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // At the depth limit the lists are set to null, not to empty lists, which marks them as
        // not loaded.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$trips(null);
        } else {
            RealmList<Trip> managedtripsList = realmSource.realmGet$trips();
            RealmList<Trip> unmanagedtripsList = new RealmList<Trip>();
            // The new list is attached before it is filled, so a cyclic reference reaching this
            // object through the cache sees a copy whose list is already in place.
            unmanagedCopy.realmSet$trips(unmanagedtripsList);
            int nextDepth = currentDepth + 1;
            int size = managedtripsList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper and share the cache; currentDepth is below
                // maxDepth here, so nextDepth never exceeds it.
                Trip item = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.createDetachedCopy(managedtripsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtripsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$errors(null);
        } else {
            RealmList<TripDetailError> managederrorsList = realmSource.realmGet$errors();
            RealmList<TripDetailError> unmanagederrorsList = new RealmList<TripDetailError>();
            // The errors list follows the same depth rules as trips.
            unmanagedCopy.realmSet$errors(unmanagederrorsList);
            int nextDepth = currentDepth + 1;
            int size = managederrorsList.size();
            for (int i = 0; i < size; i++) {
                TripDetailError item = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.createDetachedCopy(managederrorsList.get(i), nextDepth, maxDepth, cache);
                unmanagederrorsList.add(item);
            }
        }
        // The scalar version is copied at every depth, including the depth limit.
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        return unmanagedObject;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy aTripDetailResponse = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aTripDetailResponse.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row taken at different versions of the Realm are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTripDetailResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after the path, frozen state, snapshot version and
        // table name all match.
        if (proxyState.getRow$realm().getObjectKey() != aTripDetailResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
