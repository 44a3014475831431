/*
 * Binds the DvirSubmitForm model to a Realm table row with seven columns: six scalar columns and
 * one list of links to DvirSubmitFormElement rows. Each instance reads and writes its row through
 * proxyState and the column keys held in columnInfo. Both are filled by realm$injectObjectContext
 * from the thread-local object context, which newProxyInstance sets just before it constructs a
 * proxy. The static methods move whole objects in and out of the database: copyOrUpdate and copy
 * build managed copies through OsObjectBuilder, insert and insertOrUpdate write native rows
 * directly, and createDetachedCopy builds unmanaged copies down to a depth limit. Each of them
 * passes a caller-supplied identity cache into the element proxy's matching method, so an element
 * reached twice is written or copied once.
 */
package io.realm;

import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement;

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
 * Managed subclass of DvirSubmitForm: each overridden accessor goes to the database row instead of
 * a Java field, and equality and hashing are by row identity instead of by field values.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy extends DvirSubmitForm
    implements RealmObjectProxy, com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface {

    /**
     * Caches the column key of each DvirSubmitForm property for one schema, so that accessors can
     * address columns by key instead of looking them up by name on every call.
     */
    static final class DvirSubmitFormColumnInfo extends ColumnInfo {
        long idColKey;
        long formVersionIdColKey;
        long formTypeIdColKey;
        long mobileDeviceIdColKey;
        long elementsColKey;
        long submitTimeColKey;
        long validFormTimeInMinutesColKey;

        /**
         * Resolves each key from the "DvirSubmitForm" object schema; the two name arguments are
         * the Java field name and the column name, and here they are always the same.
         */
        DvirSubmitFormColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 7 matches the seven addColumnDetails calls below and the seven
            // properties declared in createExpectedObjectSchemaInfo, so a column added in one
            // place must be added in all three.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DvirSubmitForm");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.formVersionIdColKey = addColumnDetails("formVersionId", "formVersionId", objectSchemaInfo);
            this.formTypeIdColKey = addColumnDetails("formTypeId", "formTypeId", objectSchemaInfo);
            this.mobileDeviceIdColKey = addColumnDetails("mobileDeviceId", "mobileDeviceId", objectSchemaInfo);
            this.elementsColKey = addColumnDetails("elements", "elements", objectSchemaInfo);
            this.submitTimeColKey = addColumnDetails("submitTime", "submitTime", objectSchemaInfo);
            this.validFormTimeInMinutesColKey = addColumnDetails("validFormTimeInMinutes", "validFormTimeInMinutes", objectSchemaInfo);
        }

        /**
         * Copies every key from one column info to another so that existing holders of the
         * destination pick up refreshed keys; a field left out here would keep a stale key after a
         * refresh.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DvirSubmitFormColumnInfo src = (DvirSubmitFormColumnInfo) rawSrc;
            final DvirSubmitFormColumnInfo dst = (DvirSubmitFormColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.formVersionIdColKey = src.formVersionIdColKey;
            dst.formTypeIdColKey = src.formTypeIdColKey;
            dst.mobileDeviceIdColKey = src.mobileDeviceIdColKey;
            dst.elementsColKey = src.elementsColKey;
            dst.submitTimeColKey = src.submitTimeColKey;
            dst.validFormTimeInMinutesColKey = src.validFormTimeInMinutesColKey;
        }
    }

    /**
     * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it.
     */
    private DvirSubmitFormColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row and the construction flags. It stays null until
     * realm$injectObjectContext sets it, and the constructor body already calls into it.
     */
    private ProxyState<DvirSubmitForm> proxyState;
    /**
     * Lazily created wrapper around the row's native link list, kept so that repeated
     * realmGet$elements calls return the same RealmList instance.
     */
    private RealmList<DvirSubmitFormElement> elementsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance, reading the context that newProxyInstance fills before it calls this
     * constructor. After setConstructionFinished, the setters stop treating writes as default
     * values.
     */
    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction options out of the thread's current
     * object context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState is already set, so a second call cannot replace the row
        // this proxy is bound to.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the values read here are whatever newProxyInstance set
        // on this thread just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DvirSubmitFormColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DvirSubmitForm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded-field list only matter while the proxy is under
        // construction; the setters consult them only in that phase.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid runs before the row is read, so a read on a closed realm or from another
        // thread fails before it reaches the native row.
        proxyState.getRealm$realm().checkIfValid();
        // The string column is declared required in the schema, and both setter paths reject null,
        // so the stored value is never null in normal use.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is under construction, any assignment in the model's constructor or
        // field initializers arrives here. It is either dropped or written through the table with
        // the final flag set to true, which marks it as a default value, instead of going through
        // the ordinary row setter.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so proxies made by copy and by row
            // wrapping ignore initializer values and keep whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // Unlike the path below, this write skips checkIfValid, because the proxy is still
            // being set up on the thread that created it.
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, every write first checks that the realm is open and is on the
        // current thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$formVersionId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the narrowing cast keeps only its low 32 bits: a stored
        // 4294967297 would read back as 1. Values written through the int setter always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.formVersionIdColKey);
    }

    @Override
    public void realmSet$formVersionId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The same construction-time default handling as realmSet$id, without the null check
            // because the value is a primitive.
            row.getTable().setLong(columnInfo.formVersionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.formVersionIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$formTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.formTypeIdColKey);
    }

    @Override
    public void realmSet$formTypeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.formTypeIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.formTypeIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$mobileDeviceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mobileDeviceIdColKey);
    }

    @Override
    public void realmSet$mobileDeviceId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mobileDeviceIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mobileDeviceIdColKey, value);
    }

    /**
     * Returns a live list over the row's link column, not a snapshot: adding to or removing from
     * the returned RealmList changes the stored links directly.
     */
    @Override
    public RealmList<DvirSubmitFormElement> realmGet$elements() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (elementsRealmList != null) {
            return elementsRealmList;
        } else {
            // getModelList returns the native list of object keys for the column, and the
            // RealmList built on it resolves those keys to DvirSubmitFormElement objects of this
            // realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.elementsColKey);
            elementsRealmList = new RealmList<DvirSubmitFormElement>(DvirSubmitFormElement.class, osList, proxyState.getRealm$realm());
            return elementsRealmList;
        }
    }

    /**
     * Replaces the row's link list with the contents of value. A null value leaves the list empty,
     * and a value that is the same length as the stored list is rewritten slot by slot instead of
     * being rebuilt.
     */
    @Override
    public void realmSet$elements(RealmList<DvirSubmitFormElement> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list keeps its current links while the proxy is under
            // construction.
            if (proxyState.getExcludeFields$realm().contains("elements")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Only the construction-time path converts unmanaged items. Each unmanaged element
                // is copied into the realm with copyToRealm, while null and already managed items
                // are kept as they are, so the loop below only has to deal with managed rows.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DvirSubmitFormElement> original = value;
                value = new RealmList<DvirSubmitFormElement>();
                for (DvirSubmitFormElement item : original) {
                    // Items are kept in their original order, so their positions in the stored
                    // list follow the positions in value.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // The construction path does not return at this point; it falls through to here, so the
        // converted list is written by the same code as a normal assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.elementsColKey);
        // Example: a stored list of 3 links and a new value of 3 elements gives three setRow
        // calls, one per slot. A new value of 2 or 4 elements takes the else branch, which clears
        // the list and appends each element.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: overwrite each element in place
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                DvirSubmitFormElement linkedObject = value.get(i);
                // checkValidObject is called on each element before its object key is read,
                // because only a row that belongs to this realm has a key that can be stored in
                // the link list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The list is cleared before the null check, so assigning null empties the stored link
            // list instead of leaving the old links in place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                DvirSubmitFormElement linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$submitTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.submitTimeColKey);
    }

    @Override
    public void realmSet$submitTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.submitTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.submitTimeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$validFormTimeInMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.validFormTimeInMinutesColKey);
    }

    @Override
    public void realmSet$validFormTimeInMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.validFormTimeInMinutesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.validFormTimeInMinutesColKey, value);
    }

    /**
     * Declares the table layout the proxy expects: one required string column, five required
     * integer columns and one list of links to DvirSubmitFormElement. No column is a primary key
     * or indexed.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the public name (empty), the class name, not embedded, room for 7
        // persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DvirSubmitForm", false, 7, 0);
        // The three trailing booleans say that the column is not a primary key, is not indexed,
        // and is required. This is why the setters reject null for id.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "formVersionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "formTypeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "mobileDeviceId", RealmFieldType.INTEGER, false, false, true);
        // The list property names its target class, so the schema ties this column to the
        // DvirSubmitFormElement table.
        builder.addPersistedLinkProperty("", "elements", RealmFieldType.LIST, "DvirSubmitFormElement");
        builder.addPersistedProperty("", "submitTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "validFormTimeInMinutes", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Lets the schema setup compare its declared tables with this class's expected layout.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key cache for the given schema; the accessors of proxies created for
     * that schema then read their keys from it.
     */
    public static DvirSubmitFormColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DvirSubmitFormColumnInfo(schemaInfo);
    }

    /**
     * Makes a managed version of object in realm. A live object that is already managed by a realm
     * at the same path is returned as it is; otherwise the result comes from the cache or from
     * copy. The update flag does not change how this form is matched; it is only passed down to
     * the element copies.
     */
    @SuppressWarnings("cast")
    public static DvirSubmitForm copyOrUpdate(Realm realm, DvirSubmitFormColumnInfo columnInfo, DvirSubmitForm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their realm, so an object owned by a
                // realm on another thread is rejected before any field of it is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are compared by file path: an object from another realm instance on the
                // same file needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in this operation, so an object
        // met twice, or through a cycle, gives the same managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DvirSubmitForm) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy for it. Scalars are written
     * first, the proxy is cached next, and links are filled last.
     */
    public static DvirSubmitForm copy(Realm realm, DvirSubmitFormColumnInfo columnInfo, DvirSubmitForm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DvirSubmitForm) cachedRealmObject;
        }

        // The builder collects all scalar values so the row is created with them in one step,
        // instead of a separate write for each field.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(DvirSubmitForm.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.formVersionIdColKey, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$formVersionId());
        builder.addInteger(columnInfo.formTypeIdColKey, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$formTypeId());
        builder.addInteger(columnInfo.mobileDeviceIdColKey, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$mobileDeviceId());
        builder.addInteger(columnInfo.submitTimeColKey, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$submitTime());
        builder.addInteger(columnInfo.validFormTimeInMinutesColKey, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$validFormTimeInMinutes());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is created with default values disabled, so the builder's values are not
        // replaced by the model's initializers.
        com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the copy before the elements are visited means any path back to newObject reuses
        // this copy instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<DvirSubmitFormElement> elementsList = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) newObject).realmGet$elements();
        // A null source list leaves the new row's list as created; a non-null list is copied in
        // order.
        if (elementsList != null) {
            RealmList<DvirSubmitFormElement> elementsRealmList = realmObjectCopy.realmGet$elements();
            // Clearing first makes sure the copied list holds exactly the source items.
            elementsRealmList.clear();
            for (int i = 0; i < elementsList.size(); i++) {
                DvirSubmitFormElement elementsItem = elementsList.get(i);
                // An element already copied in this operation is linked again instead of being
                // copied twice, so two slots holding the same element point at one row.
                DvirSubmitFormElement cacheelements = (DvirSubmitFormElement) cache.get(elementsItem);
                if (cacheelements != null) {
                    elementsRealmList.add(cacheelements);
                } else {
                    // Uncached elements go through the element proxy's own copyOrUpdate with the
                    // same cache and flags, so that element's links are resolved the same way.
                    elementsRealmList.add(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.DvirSubmitFormElementColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitFormElement.class), elementsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table without building a proxy and returns the new row's
     * object key, or the existing key if object is already managed by a realm at the same path.
     */
    public static long insert(Realm realm, DvirSubmitForm object, Map<RealmModel,Long> cache) {
        // Frozen managed objects are not treated as already stored, and get a new row like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy  = (RealmObjectProxy) object;
            BaseRealm proxyRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DvirSubmitForm.class);
        long tableNativePtr = table.getNativePtr();
        DvirSubmitFormColumnInfo columnInfo = (DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class);
        // A fresh row is created each time; since the schema has no primary key, nothing is looked
        // up to match an existing row.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the element list is written, so an element that leads back to
        // this form resolves to this row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$id();
        // A null id is skipped here, so the column keeps the value it was given when the row was
        // created.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.formVersionIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formVersionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formTypeIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formTypeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$mobileDeviceId(), false);

        // Each element is looked up in the cache first and otherwise inserted through the element
        // proxy, and its key is appended. The new row's list starts empty, so appending is enough.
        RealmList<DvirSubmitFormElement> elementsList = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$elements();
        if (elementsList != null) {
            OsList elementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementsColKey);
            for (DvirSubmitFormElement elementsItem : elementsList) {
                // The cache is shared with the element inserts, so one element object placed in
                // several forms gets a single row.
                Long cacheItemIndexelements = cache.get(elementsItem);
                if (cacheItemIndexelements == null) {
                    cacheItemIndexelements = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, elementsItem, cache);
                }
                elementsOsList.addRow(cacheItemIndexelements);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.submitTimeColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$submitTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validFormTimeInMinutesColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$validFormTimeInMinutes(), false);
        return rowIndex;
    }

    /**
     * Bulk version of insert. It reads the table, table pointer and column info once and applies
     * the single-object steps to every object from the iterator. Keys go only into the cache,
     * since nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DvirSubmitForm.class);
        long tableNativePtr = table.getNativePtr();
        DvirSubmitFormColumnInfo columnInfo = (DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class);
        DvirSubmitForm object = null;
        while (objects.hasNext()) {
            object = (DvirSubmitForm) objects.next();
            // An object already in the cache, whether repeated in the iterator or inserted earlier
            // through a link, is skipped, so each object gets at most one row per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm proxyRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // An object already stored in this realm file has its existing key recorded
                    // instead of a new row, so later links to it point to the original row.
                    if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.formVersionIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formVersionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.formTypeIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formTypeId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$mobileDeviceId(), false);

                RealmList<DvirSubmitFormElement> elementsList = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$elements();
                if (elementsList != null) {
                    OsList elementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementsColKey);
                    for (DvirSubmitFormElement elementsItem : elementsList) {
                        Long cacheItemIndexelements = cache.get(elementsItem);
                        if (cacheItemIndexelements == null) {
                            cacheItemIndexelements = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, elementsItem, cache);
                        }
                        elementsOsList.addRow(cacheItemIndexelements);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.submitTimeColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$submitTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.validFormTimeInMinutesColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$validFormTimeInMinutes(), false);
            }
        }
    }

    /**
     * Like insert, but a null id is written as an explicit null, element rows are added through
     * the element proxy's insertOrUpdate, and the link list is set with replace logic. A new row
     * is still created every time for an object that is not already managed here.
     */
    public static long insertOrUpdate(Realm realm, DvirSubmitForm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy  = (RealmObjectProxy) object;
            BaseRealm proxyRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DvirSubmitForm.class);
        long tableNativePtr = table.getNativePtr();
        DvirSubmitFormColumnInfo columnInfo = (DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class);
        // Without a primary key there is no existing row to update, so update only affects how
        // elements are written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$id();
        // Both branches write the id column, so the cell's value is set explicitly whether or not
        // id is null.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.formVersionIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formVersionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.formTypeIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formTypeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$mobileDeviceId(), false);

        // The list is taken from the row just created, so its size is 0 at this point.
        OsList elementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementsColKey);
        RealmList<DvirSubmitFormElement> elementsList = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$elements();
        // Because the stored list is empty, the in-place branch only runs for an empty source
        // list, and then loops zero times. Example: a source list of 2 elements takes the else
        // branch, which clears the already empty list and appends 2 keys.
        if (elementsList != null && elementsList.size() == elementsOsList.size()) {
            // Lists of equal length: overwrite each element in place
            int objects = elementsList.size();
            for (int i = 0; i < objects; i++) {
                DvirSubmitFormElement elementsItem = elementsList.get(i);
                Long cacheItemIndexelements = cache.get(elementsItem);
                if (cacheItemIndexelements == null) {
                    cacheItemIndexelements = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                }
                elementsOsList.setRow(i, cacheItemIndexelements);
            }
        } else {
            // The else branch also handles a null source list: it clears the list and adds
            // nothing.
            elementsOsList.removeAll();
            if (elementsList != null) {
                for (DvirSubmitFormElement elementsItem : elementsList) {
                    Long cacheItemIndexelements = cache.get(elementsItem);
                    if (cacheItemIndexelements == null) {
                        cacheItemIndexelements = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                    }
                    elementsOsList.addRow(cacheItemIndexelements);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.submitTimeColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$submitTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validFormTimeInMinutesColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$validFormTimeInMinutes(), false);
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the same skip rules as the bulk insert: objects already
     * in the cache are ignored, and objects already stored in this file only have their keys
     * cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DvirSubmitForm.class);
        long tableNativePtr = table.getNativePtr();
        DvirSubmitFormColumnInfo columnInfo = (DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class);
        DvirSubmitForm object = null;
        while (objects.hasNext()) {
            object = (DvirSubmitForm) objects.next();
            // The containsKey check also covers objects that reached the cache as elements or
            // earlier items, so no object is written twice in one call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm proxyRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.formVersionIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formVersionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.formTypeIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$formTypeId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceIdColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$mobileDeviceId(), false);

                OsList elementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementsColKey);
                RealmList<DvirSubmitFormElement> elementsList = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$elements();
                if (elementsList != null && elementsList.size() == elementsOsList.size()) {
                    int objectsCount = elementsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DvirSubmitFormElement elementsItem = elementsList.get(i);
                        Long cacheItemIndexelements = cache.get(elementsItem);
                        if (cacheItemIndexelements == null) {
                            cacheItemIndexelements = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                        }
                        elementsOsList.setRow(i, cacheItemIndexelements);
                    }
                } else {
                    elementsOsList.removeAll();
                    if (elementsList != null) {
                        for (DvirSubmitFormElement elementsItem : elementsList) {
                            Long cacheItemIndexelements = cache.get(elementsItem);
                            if (cacheItemIndexelements == null) {
                                cacheItemIndexelements = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                            }
                            elementsOsList.addRow(cacheItemIndexelements);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.submitTimeColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$submitTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.validFormTimeInMinutesColKey, rowIndex, ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) object).realmGet$validFormTimeInMinutes(), false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled so that the
     * constructor's realm$injectObjectContext binds this row, with default values turned off and
     * no excluded fields.
     */
    static com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for accept-default means initializer assignments made during construction
        // are dropped, so they cannot overwrite the row's stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DvirSubmitForm.class), false, Collections.<String> emptyList());
        com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy obj = new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy();
        // The context is cleared after construction so its realm and row are not picked up by a
        // later, unrelated proxy construction on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Builds an unmanaged DvirSubmitForm with the field values of a managed one. Links are
     * followed down to maxDepth, and a form past that depth, or a null one, gives null. The cache
     * records each object's copy together with the smallest depth at which it was filled.
     */
    public static DvirSubmitForm createDetachedCopy(DvirSubmitForm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the form at depth 0 has its elements copied at depth 1, and
        // those elements stop following their own links because they are already at the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DvirSubmitForm unmanagedObject;
        // First visit: a new unmanaged object is cached with the current depth before its fields
        // are filled, so any cycle back to this form reuses it.
        if (cachedObject == null) {
            unmanagedObject = new DvirSubmitForm();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DvirSubmitForm)cachedObject.object;
            }
            // When this object is reached again at a smaller depth than before, for example at 1
            // after first being copied at 2, the same instance is filled again so it gains the
            // deeper links that the new depth allows.
            unmanagedObject = (DvirSubmitForm) cachedObject.object;
            // Recording the smaller depth stops later visits at the same or a greater depth from
            // filling the instance yet again.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$id(((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$id());
        ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$formVersionId(((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$formVersionId());
        ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$formTypeId(((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$formTypeId());
        ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$mobileDeviceId(((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$mobileDeviceId());

        // Deep copy of elements
        if (currentDepth == maxDepth) {
            ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$elements(null);
        } else {
            // Below the depth limit, a fresh unmanaged list is assigned, and each element is
            // detached at depth plus one and added in order. At the limit, the branch above sets
            // elements to null instead.
            RealmList<DvirSubmitFormElement> managedelementsList = ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$elements();
            RealmList<DvirSubmitFormElement> unmanagedelementsList = new RealmList<DvirSubmitFormElement>();
            ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$elements(unmanagedelementsList);
            int nextDepth = currentDepth + 1;
            int size = managedelementsList.size();
            for (int i = 0; i < size; i++) {
                DvirSubmitFormElement item = com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createDetachedCopy(managedelementsList.get(i), nextDepth, maxDepth, cache);
                unmanagedelementsList.add(item);
            }
        }

        ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$submitTime(((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$submitTime());
        ((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) unmanagedObject).realmSet$validFormTimeInMinutes(((com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxyInterface) realmObject).realmGet$validFormTimeInMinutes());
        return unmanagedObject;
    }

    /**
     * Describes the proxy by its field values, shows the element list only by its size, and
     * returns a fixed text for a deleted or closed object instead of reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DvirSubmitForm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formVersionId:");
        stringBuilder.append(realmGet$formVersionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formTypeId:");
        stringBuilder.append(realmGet$formTypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileDeviceId:");
        stringBuilder.append(realmGet$mobileDeviceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elements:");
        // Only the element count is printed, so formatting a form does not walk or format the
        // element rows.
        stringBuilder.append("RealmList<DvirSubmitFormElement>[").append(realmGet$elements().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submitTime:");
        stringBuilder.append(realmGet$submitTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validFormTimeInMinutes:");
        stringBuilder.append(realmGet$validFormTimeInMinutes());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by realm path, table name and object key, the same identity that equals compares. The
     * version and frozen state that equals also checks are left out, which still keeps equal
     * objects on equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its halves. Example: key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, and its int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, their realms share a path, frozen
     * state and version, and they point at the same table and object key. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy aDvirSubmitForm = (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy)o;

        BaseRealm otherRealm = aDvirSubmitForm.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String thisRealmPath = thisRealm.getPath();
        if (otherRealmPath == null ? thisRealmPath != null : !otherRealmPath.equals(thisRealmPath)) return false;
        // A frozen proxy and a live proxy of the same row are not equal, even when every other
        // identity part matches.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Realm versions are compared so that proxies reading different snapshots of the file are
        // treated as different objects.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDvirSubmitForm.proxyState.getRow$realm().getTable().getName();
        if (otherTableName == null ? tableName != null : !otherTableName.equals(tableName)) return false;

        // Object keys are compared last, once realm and table are known to match, because a key
        // only identifies a row within one table.
        if (proxyState.getRow$realm().getObjectKey() != aDvirSubmitForm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
