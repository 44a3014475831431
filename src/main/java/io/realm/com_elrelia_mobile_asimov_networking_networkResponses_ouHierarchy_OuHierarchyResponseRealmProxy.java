/*
 * Backs the OuHierarchyResponse model with a Realm row. A nested column-key holder resolves the
 * two link columns, accessor overrides read and write the row through proxyState, and static
 * helpers copy, insert or detach whole object graphs. Each object holds one link to an
 * OuHierarchyInfo and a list of links to further OuHierarchyResponse objects, so the data forms a
 * recursive tree. Every copy, insert and detach path walks that tree depth-first and hands the
 * ouInfo side to the OuHierarchyInfo proxy. The copy and insert helpers share a cache keyed by the
 * source object and store each new row in it before following links, so repeated or cyclic
 * references resolve to one row.
 */
package io.realm;

import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;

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
 * Extends the model class, so code holding an OuHierarchyResponse can get row-backed accessors;
 * each instance is tied to one Realm and one row through proxyState.
 */
public class com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy extends OuHierarchyResponse
    implements RealmObjectProxy, com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface {

    /**
     * Holds the keys of the two link columns, found by name in the OuHierarchyResponse object
     * schema; accessors and insert helpers pass these keys to every row and table call.
     */
    static final class OuHierarchyResponseColumnInfo extends ColumnInfo {
        long ouInfoColKey;
        long subOusColKey;

        OuHierarchyResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of two matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OuHierarchyResponse");
            this.ouInfoColKey = this.addColumnDetails("ouInfo", "ouInfo", objectSchemaInfo);
            this.subOusColKey = this.addColumnDetails("subOus", "subOus", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to duplicate the keys of src into a new holder with the requested
         * mutability.
         */
        OuHierarchyResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OuHierarchyResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OuHierarchyResponseColumnInfo src = (OuHierarchyResponseColumnInfo) rawSrc;
            final OuHierarchyResponseColumnInfo dst = (OuHierarchyResponseColumnInfo) rawDst;
            dst.ouInfoColKey = src.ouInfoColKey;
            dst.subOusColKey = src.subOusColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread-local object context.
     */
    private OuHierarchyResponseColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; carries the Realm, row, default-value flag
     * and excluded field names that every accessor consults.
     */
    private ProxyState<OuHierarchyResponse> proxyState;
    /**
     * Built on the first realmGet$subOus call and reused afterwards; it wraps the row's OsList, so
     * it reflects later changes to the list column.
     */
    private RealmList<OuHierarchyResponse> subOusRealmList;

    /**
     * Dereferences proxyState directly, so realm$injectObjectContext must already have filled it
     * from the context that newProxyInstance prepares.
     */
    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OuHierarchyResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OuHierarchyResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public OuHierarchyInfo realmGet$ouInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ouInfoColKey)) {
            return null;
        }
        return (OuHierarchyInfo) proxyState.getRealm$realm().get(OuHierarchyInfo.class, proxyState.getRow$realm().getLink(columnInfo.ouInfoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$ouInfo(OuHierarchyInfo value) {
        // While the proxy is still being built, writes go straight to the row and skip
        // checkIfValid; this path ends with its own return.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("ouInfo")) {
                return;
            }
            Realm realmObj = (Realm) proxyState.getRealm$realm();
            // Makes sure the input is a managed object.
            if (value != null && !RealmObject.isManaged(value)) {
                // A link can only point at a row, so an unmanaged value is first stored through
                // copyToRealmOrUpdate and the managed result is linked instead.
                value = realmObj.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ouInfoColKey);
            } else {
                // Checks that value is a valid object for this proxy's Realm before its row key is
                // read.
                proxyState.checkValidObject(value);
                row.getTable()
                    .setLink(columnInfo.ouInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }

            return;
        }

        // Outside construction, the Realm must still be valid before the link is changed.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ouInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target's object key; the OuHierarchyInfo row itself is not copied.
        proxyState.getRow$realm().setLink(columnInfo.ouInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<OuHierarchyResponse> realmGet$subOus() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subOusRealmList != null) {
            return subOusRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subOusColKey);
            subOusRealmList = new RealmList<OuHierarchyResponse>(OuHierarchyResponse.class, osList, proxyState.getRealm$realm());
            return subOusRealmList;
        }
    }

    @Override
    public void realmSet$subOus(RealmList<OuHierarchyResponse> value) {
        // During construction, an unmanaged list is first rebuilt from managed items. Unlike
        // realmSet$ouInfo, this branch does not return and falls through to the shared write code
        // below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("subOus")) {
                return;
            }
            // Null entries and already managed entries are kept as they are; each other entry is
            // stored with copyToRealm so the write loops below can read its row key.
            if (value != null && !value.isManaged()) {
                final Realm realmObj = (Realm) proxyState.getRealm$realm();
                final RealmList<OuHierarchyResponse> original = value;
                value = new RealmList<OuHierarchyResponse>();
                for (Iterator<OuHierarchyResponse> it = original.iterator(); it.hasNext();) {
                    final OuHierarchyResponse item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realmObj.copyToRealm(item));
                    }
                }
            }
        }

        // Shared by both paths: the row's OsList is rewritten from value, whose entries must by
        // now all be managed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subOusColKey);
        int objects = (value == null) ? 0 : value.size();
        // When the sizes match, each position is overwritten in place. For example, with 3 stored
        // links and a 3-item value, indices 0 to 2 are reset; with a 2-item value, the else branch
        // clears the list and appends 2 links.
        if (value != null && value.size() == osList.size()) {
            // Update Mode
            OuHierarchyResponse linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing comes first, so a null value leaves the list empty rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Add all elements into the Row
            for (int i = 0; i < objects; i++) {
                OuHierarchyResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy aOuHierarchyResponse = (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aOuHierarchyResponse.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A version mismatch, for example a frozen copy taken before a later write, makes
        // otherwise identical rows unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOuHierarchyResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOuHierarchyResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowObjectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves; a key of 5 stays 5, while a key
        // of 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OuHierarchyResponse = proxy[");
        stringBuilder.append("{ouInfo:");
        stringBuilder.append(realmGet$ouInfo() != null ? "OuHierarchyInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subOus:");
        stringBuilder.append("RealmList<OuHierarchyResponse>[").append(realmGet$subOus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class as OuHierarchyResponse with room for two persisted properties and
        // none computed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OuHierarchyResponse", false, 2, 0);
        builder.addPersistedLinkProperty("", "ouInfo", RealmFieldType.OBJECT, "OuHierarchyInfo");
        // The list links back to OuHierarchyResponse itself, which is what lets the data nest to
        // any depth.
        builder.addPersistedLinkProperty("", "subOus", RealmFieldType.LIST, "OuHierarchyResponse");
        return builder.build();
    }

    /**
     * Called with the live schema to resolve the column keys that the accessors use.
     */
    public static OuHierarchyResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OuHierarchyResponseColumnInfo(schemaInfo);
    }

    /**
     * Order matters: the context must be set before the constructor runs, because
     * realm$injectObjectContext reads it during construction. It is cleared right after, so later
     * constructions on this thread cannot pick up this row.
     */
    static com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting defaults with no excluded fields, so setters called on the
        // new proxy take the normal write path.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OuHierarchyResponse.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy proxyObject = new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    public static OuHierarchyResponse copyOrUpdate(Realm realm, OuHierarchyResponseColumnInfo columnInfo, OuHierarchyResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a Realm is never copied: a different thread is
        // rejected and the same file path returns the object unchanged. Frozen or unmanaged
        // objects go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns its earlier copy, so shared children
        // are stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OuHierarchyResponse) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and fills its links, recursing through copyOrUpdate for
     * children that are not yet cached; update and flags are forwarded unchanged to every nested
     * call.
     */
    public static OuHierarchyResponse copy(Realm realm, OuHierarchyResponseColumnInfo columnInfo, OuHierarchyResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OuHierarchyResponse) cachedRealmObject;
        }

        Table table = realm.getTable(OuHierarchyResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // If a source A lists itself in subOus, for example, the recursive copyOrUpdate finds A
        // here and links the new row to itself instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        OuHierarchyInfo ouInfoObj = newObject.realmGet$ouInfo();
        if (ouInfoObj == null) {
            realmObjectCopy.realmSet$ouInfo(null);
        } else {
            OuHierarchyInfo cacheouInfo = (OuHierarchyInfo) cache.get(ouInfoObj);
            if (cacheouInfo != null) {
                realmObjectCopy.realmSet$ouInfo(cacheouInfo);
            } else {
                // Looks up the OuHierarchyInfo column info from the schema, since this class only
                // knows its own columns.
                realmObjectCopy.realmSet$ouInfo(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class), ouInfoObj, update, cache, flags));
            }
        }

        RealmList<OuHierarchyResponse> subOusList = newObject.realmGet$subOus();
        if (subOusList != null) {
            RealmList<OuHierarchyResponse> subOusRealmList = realmObjectCopy.realmGet$subOus();
            // Clears the copy's list before appending, so it ends up holding exactly the source's
            // entries in source order.
            subOusRealmList.clear();
            for (int i = 0; i < subOusList.size(); i++) {
                OuHierarchyResponse item = subOusList.get(i);
                OuHierarchyResponse cachesubOus = (OuHierarchyResponse) cache.get(item);
                if (cachesubOus != null) {
                    subOusRealmList.add(cachesubOus);
                } else {
                    // Recursing through copyOrUpdate rather than copy keeps the same-Realm and
                    // cache shortcuts for each child.
                    subOusRealmList.add(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and everything it links to as new rows without creating proxies, and returns
     * the new or existing object key. The cache maps each source to its key, so a child reached
     * twice is linked twice but inserted once.
     */
    public static long insert(Realm realm, OuHierarchyResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OuHierarchyResponse.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyResponseColumnInfo columnInfo = (OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class);
        // The key is cached before links are followed, so a cycle back to object resolves to this
        // row instead of recursing without end.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OuHierarchyInfo ouInfoObj = object.realmGet$ouInfo();
        // A null ouInfo leaves the new row's link unset; there is nothing to clear on a freshly
        // created row.
        if (ouInfoObj != null) {
            Long cacheouInfo = cache.get(ouInfoObj);
            if (cacheouInfo == null) {
                cacheouInfo = com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, ouInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ouInfoColKey, objKey, cacheouInfo, false);
        }

        RealmList<OuHierarchyResponse> subOusList = object.realmGet$subOus();
        if (subOusList != null) {
            OsList subOusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subOusColKey);
            for (OuHierarchyResponse subOusItem : subOusList) {
                Long cacheItemIndexsubOus = cache.get(subOusItem);
                if (cacheItemIndexsubOus == null) {
                    // Uncached children go through the single-object insert, which applies the
                    // same same-Realm shortcut and caching to each of them.
                    cacheItemIndexsubOus = insert(realm, subOusItem, cache);
                }
                subOusOsList.addRow(cacheItemIndexsubOus);
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert that looks up the table, native pointer and column info once for all
     * objects. Every element must be an OuHierarchyResponse, or the cast fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OuHierarchyResponse.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyResponseColumnInfo columnInfo = (OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class);
        OuHierarchyResponse object = null;
        while (objects.hasNext()) {
            object = (OuHierarchyResponse) objects.next();
            // Skips objects that an earlier element already inserted as a child, so a shared child
            // is not stored twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm are only recorded with their existing key, so
                    // later children that link to them reuse that row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OuHierarchyInfo ouInfoObj = object.realmGet$ouInfo();
            if (ouInfoObj != null) {
                Long cacheouInfo = cache.get(ouInfoObj);
                if (cacheouInfo == null) {
                    cacheouInfo = com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, ouInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ouInfoColKey, objKey, cacheouInfo, false);
            }

            RealmList<OuHierarchyResponse> subOusList = object.realmGet$subOus();
            if (subOusList != null) {
                OsList subOusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subOusColKey);
                for (OuHierarchyResponse subOusItem : subOusList) {
                    Long cacheItemIndexsubOus = cache.get(subOusItem);
                    if (cacheItemIndexsubOus == null) {
                        cacheItemIndexsubOus = insert(realm, subOusItem, cache);
                    }
                    subOusOsList.addRow(cacheItemIndexsubOus);
                }
            }

        }
    }

    /**
     * Same flow as insert, but also writes explicit empty states: a null ouInfo nullifies the link
     * and the list is rewritten. Nested objects go through insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, OuHierarchyResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OuHierarchyResponse.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyResponseColumnInfo columnInfo = (OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class);
        // A new row is created here too, so the update-style steps below act on an empty row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OuHierarchyInfo ouInfoObj = object.realmGet$ouInfo();
        if (ouInfoObj != null) {
            Long cacheouInfo = cache.get(ouInfoObj);
            if (cacheouInfo == null) {
                cacheouInfo = com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, ouInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ouInfoColKey, objKey, cacheouInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ouInfoColKey, objKey);
        }

        OsList subOusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subOusColKey);
        RealmList<OuHierarchyResponse> subOusList = object.realmGet$subOus();

        // On the fresh row the stored list is empty, so the in-place branch runs only for an empty
        // incoming list; a 3-item list compares 3 against 0, clears the list and appends 3 keys.
        if (subOusList != null && subOusList.size() == subOusOsList.size()) {
            int objects = subOusList.size();
            for (int i = 0; i < objects; i++) {
                OuHierarchyResponse subOusItem = subOusList.get(i);
                Long cacheItemIndexsubOus = cache.get(subOusItem);
                if (cacheItemIndexsubOus == null) {
                    cacheItemIndexsubOus = insertOrUpdate(realm, subOusItem, cache);
                }
                subOusOsList.setRow(i, cacheItemIndexsubOus);
            }
        } else {
            // For a null incoming list, clearing and skipping the loop leaves the list empty.
            subOusOsList.removeAll();
            if (subOusList != null) {
                for (OuHierarchyResponse subOusItem : subOusList) {
                    Long cacheItemIndexsubOus = cache.get(subOusItem);
                    if (cacheItemIndexsubOus == null) {
                        cacheItemIndexsubOus = insertOrUpdate(realm, subOusItem, cache);
                    }
                    subOusOsList.addRow(cacheItemIndexsubOus);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate; it reuses cached and same-Realm objects as the batch insert
     * does, and elements must all be OuHierarchyResponse.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OuHierarchyResponse.class);
        long tableNativePtr = table.getNativePtr();
        OuHierarchyResponseColumnInfo columnInfo = (OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class);
        OuHierarchyResponse object = null;
        while (objects.hasNext()) {
            object = (OuHierarchyResponse) objects.next();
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OuHierarchyInfo ouInfoObj = object.realmGet$ouInfo();
            if (ouInfoObj != null) {
                Long cacheouInfo = cache.get(ouInfoObj);
                if (cacheouInfo == null) {
                    cacheouInfo = com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, ouInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ouInfoColKey, objKey, cacheouInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ouInfoColKey, objKey);
            }

            OsList subOusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.subOusColKey);
            RealmList<OuHierarchyResponse> subOusList = object.realmGet$subOus();

            // The same size check as in the single-object form: with a new row, only an empty
            // incoming list takes the in-place path.
            if (subOusList != null && subOusList.size() == subOusOsList.size()) {
                int objects2 = subOusList.size();
                for (int i = 0; i < objects2; i++) {
                    OuHierarchyResponse subOusItem = subOusList.get(i);
                    Long cacheItemIndexsubOus = cache.get(subOusItem);
                    if (cacheItemIndexsubOus == null) {
                        cacheItemIndexsubOus = insertOrUpdate(realm, subOusItem, cache);
                    }
                    subOusOsList.setRow(i, cacheItemIndexsubOus);
                }
            } else {
                subOusOsList.removeAll();
                if (subOusList != null) {
                    for (OuHierarchyResponse subOusItem : subOusList) {
                        Long cacheItemIndexsubOus = cache.get(subOusItem);
                        if (cacheItemIndexsubOus == null) {
                            cacheItemIndexsubOus = insertOrUpdate(realm, subOusItem, cache);
                        }
                        subOusOsList.addRow(cacheItemIndexsubOus);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy that goes down at most maxDepth link levels. The root is at
     * currentDepth, and links beyond the limit become null. The cache remembers, for each managed
     * source, its copy and the shallowest depth at which it was copied.
     */
    public static OuHierarchyResponse createDetachedCopy(OuHierarchyResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OuHierarchyResponse unmanagedObject;
        // A source seen before is reused, not duplicated, so a shared child stays one object in
        // the detached graph.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // With maxDepth 3, an object first copied at depth 2 and met again at depth 3 is
                // returned as is. If it is met again at depth 1, it is refilled so its children
                // get the extra levels.
                return (OuHierarchyResponse) cachedObject.object;
            }
            unmanagedObject = (OuHierarchyResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new OuHierarchyResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of ouInfo
        unmanagedCopy.realmSet$ouInfo(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.createDetachedCopy(realmSource.realmGet$ouInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of subOus
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$subOus(null);
        } else {
            RealmList<OuHierarchyResponse> managedsubOusList = realmSource.realmGet$subOus();
            RealmList<OuHierarchyResponse> unmanagedsubOusList = new RealmList<OuHierarchyResponse>();
            // The list is attached before it is filled; it is the same instance, so items added
            // below appear in the copy.
            unmanagedCopy.realmSet$subOus(unmanagedsubOusList);
            int nextDepth = currentDepth + 1;
            int size = managedsubOusList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper. With maxDepth 1 and the root at 0,
                // children at depth 1 keep null subOus, and their ouInfo, at depth 2, is null.
                OuHierarchyResponse item = com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.createDetachedCopy(managedsubOusList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubOusList.add(item);
            }
        }

        return unmanagedObject;
    }

}
