/*
 * Maps the GRBeacon model onto a Realm table row: a proxy subclass reads and writes each of the
 * seven fields straight through to the row, and static helpers move unmanaged GRBeacon objects
 * into a Realm or back out. A per-Realm GRBeaconColumnInfo supplies the column keys, and the
 * thread-local BaseRealm.objectContext carries Realm, row and column info into a new proxy, so
 * that context must be set before construction and cleared after it. Writes from outside go
 * through copyOrUpdate, which picks update or copy, or through the insert and insertOrUpdate
 * families, which write fields natively and return object keys. copyOrUpdate (when updating),
 * insert and insertOrUpdate find existing rows by the macAddress primary key. createDetachedCopy
 * turns a managed object back into an unmanaged GRBeacon, and equals and hashCode identify a proxy
 * by Realm path, table name and object key.
 */
package io.realm;

import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;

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

/**
 * The proxy keeps no field values of its own: every getter and setter goes to the row held in
 * proxyState, using keys from columnInfo. Both fields stay null until realm$injectObjectContext
 * runs.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy extends com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon
    implements RealmObjectProxy, com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface {

    /**
     * Holds the column key of each GRBeacon property for one Realm's schema, so accessors can
     * address columns by key instead of looking them up by name on every call.
     */
    static final class GRBeaconColumnInfo extends ColumnInfo {
        /**
         * Each key is resolved from the schema by property name in the constructor and can later
         * be overwritten by copy.
         */
        long macAddressColKey;
        long uuidColKey;
        long majorColKey;
        long minorColKey;
        long rssiColKey;
        long batteryLevelColKey;
        long detectedTSColKey;

        GRBeaconColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the superclass matches the seven addColumnDetails calls below.
            super(7);
            // Looks up the table schema by the internal class name "GRBeacon", the same name used
            // in createExpectedObjectSchemaInfo; both places must use the same name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GRBeacon");
            // addColumnDetails takes the Java field name and the internal column name, identical
            // here, and returns the column key that is stored in the field.
            this.macAddressColKey = addColumnDetails("macAddress", "macAddress", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.majorColKey = addColumnDetails("major", "major", objectSchemaInfo);
            this.minorColKey = addColumnDetails("minor", "minor", objectSchemaInfo);
            this.rssiColKey = addColumnDetails("rssi", "rssi", objectSchemaInfo);
            this.batteryLevelColKey = addColumnDetails("batteryLevel", "batteryLevel", objectSchemaInfo);
            this.detectedTSColKey = addColumnDetails("detectedTS", "detectedTS", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GRBeaconColumnInfo src = (GRBeaconColumnInfo) rawSrc;
            final GRBeaconColumnInfo dst = (GRBeaconColumnInfo) rawDst;
            dst.macAddressColKey = src.macAddressColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.majorColKey = src.majorColKey;
            dst.minorColKey = src.minorColKey;
            dst.rssiColKey = src.rssiColKey;
            dst.batteryLevelColKey = src.batteryLevelColKey;
            dst.detectedTSColKey = src.detectedTSColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * receives the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so the proxy cannot
     * be used before injection.
     */
    private GRBeaconColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and records whether construction is still in progress,
     * which the setters use to tell default-value assignments apart from real writes.
     */
    private ProxyState<com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon> proxyState;

    /**
     * proxyState has no initializer and is never assigned here, so it must already have been
     * filled by realm$injectObjectContext before this line; otherwise setConstructionFinished
     * throws NullPointerException. Until this call, setters treat assignments as default values.
     */
    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot replace the row and column info the
        // proxy already uses.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance or copyOrUpdate filled just before
        // constructing this proxy; it is only meaningful between their set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GRBeaconColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // These two values decide how the setters behave while the proxy is under construction;
        // newProxyInstance and copyOrUpdate both pass false and an empty list.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$macAddress() {
        // The validity check runs before the row read, so reading through a Realm that fails it
        // throws before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.macAddressColKey);
    }

    @Override
    public void realmSet$macAddress(String value) {
        // During construction the primary key assignment is silently dropped, because the row was
        // already created with its key before this proxy wraps it.
        if (proxyState.isUnderConstruction()) {
            // Primary keys cannot be set to default
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction any attempt to change macAddress fails, even when the value equals
        // the current key, after first checking that the Realm is still valid.
        throw new RealmException("Primary key field 'macAddress' cannot be changed after object was created.");
    }

    /**
     * May return null, since uuid is a nullable column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        // While under construction, an assignment from a field initializer is written only if
        // acceptDefaultValue is true, and then through the table with the default flag set (last
        // argument true) rather than through the row accessor.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            // uuid is nullable in the schema (isRequired false), so null is stored as a real null
            // instead of being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, writes go straight to the row, again only after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$major() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer; the setters in this class only ever write int values
        // here, so the narrowing cast returns them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.majorColKey);
    }

    /**
     * Same two-phase rule as realmSet$uuid, without a null branch because major is a required int
     * column.
     */
    @Override
    public void realmSet$major(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.majorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.majorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$minor() {
        // Same validity check and int narrowing as realmGet$major.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minorColKey);
    }

    @Override
    public void realmSet$minor(int value) {
        // Same two-phase write as realmSet$major: a default during construction, a row write
        // afterwards.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$rssi() {
        // Same validity check and int narrowing as realmGet$major.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rssiColKey);
    }

    @Override
    public void realmSet$rssi(int value) {
        // Same two-phase write as realmSet$major, for the required rssi column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rssiColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rssiColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$batteryLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // batteryLevel is a long on both sides, so the cast changes nothing and no range is lost.
        return (long) proxyState.getRow$realm().getLong(columnInfo.batteryLevelColKey);
    }

    @Override
    public void realmSet$batteryLevel(long value) {
        // Same two-phase write as the int setters, but with the full long range.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.batteryLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.batteryLevelColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$detectedTS() {
        proxyState.getRealm$realm().checkIfValid();
        // detectedTS is read as a full long, like batteryLevel.
        return (long) proxyState.getRow$realm().getLong(columnInfo.detectedTSColKey);
    }

    @Override
    public void realmSet$detectedTS(long value) {
        // Same two-phase write as realmSet$batteryLevel.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.detectedTSColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.detectedTSColKey, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy state to the static helpers here, such as copyOrUpdate and insert,
        // which use it to find an object's Realm and row.
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects: seven persisted properties and no computed ones,
        // with an empty public name for each property.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GRBeacon", false, 7, 0);
        // The three flags are primary key, indexed and required: macAddress is the primary key but
        // not required, so a null key is allowed, which is why the lookups below have a
        // findFirstNull branch.
        builder.addPersistedProperty("", "macAddress", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, false);
        // The integer columns are required, matching the primitive int and long fields, which can
        // never hold null.
        builder.addPersistedProperty("", "major", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "minor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "rssi", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "batteryLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "detectedTS", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; each call returns a new object.
     */
    public static GRBeaconColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GRBeaconColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy over an existing row by loading the thread-local context, running the
     * constructor, which injects it, and clearing the context afterwards so that a later
     * construction on this thread does not pick up this row.
     */
    static com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false means field initializers in the model cannot overwrite values
        // already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class), false, Collections.<String>emptyList());
        io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy obj = new io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon copyOrUpdate(Realm realm, GRBeaconColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from a Realm with the same path on the same thread is returned unchanged; a
        // frozen object is never short-circuited and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from another thread is rejected
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already produced in this operation,
        // so the same source appearing twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Only when updating is the table searched for an existing row with the same macAddress;
        // with update false the object always goes to copy.
        if (canUpdate) {
            Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
            long pkColumnKey = columnInfo.macAddressColKey;
            String value = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$macAddress();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull because the key column is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No existing row means there is nothing to update, so the call falls back to copy,
            // which creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row in a proxy and caches it before update runs, with the
                    // same set-construct-clear pattern as newProxyInstance; the finally block
                    // clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with a row keyed "k" already present goes to update; update true
        // without such a row, or update false, goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon copy(Realm realm, GRBeaconColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the proxy created earlier in this operation instead of inserting a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) cachedRealmObject;
        }

        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        // OsObjectBuilder collects every column value first so the row is created in one step with
        // all fields set; the import flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.macAddressColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$macAddress());
        // Values are read through the source's accessors, so the source may itself be a proxy from
        // another Realm or a frozen object.
        builder.addString(columnInfo.uuidColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$uuid());
        builder.addInteger(columnInfo.majorColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$major());
        builder.addInteger(columnInfo.minorColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$minor());
        builder.addInteger(columnInfo.rssiColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$rssi());
        builder.addInteger(columnInfo.batteryLevelColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$batteryLevel());
        builder.addInteger(columnInfo.detectedTSColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$detectedTS());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so later encounters in the same operation reuse this
        // managed copy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object straight into the table with native calls and returns its object key,
     * creating no proxy. A row that already has the same key is an error here.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path needs no write; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            ProxyState proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRBeaconColumnInfo columnInfo = (GRBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long pkColumnKey = columnInfo.macAddressColKey;
        String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$macAddress();
        long rowIndex = Table.NO_MATCH;
        // Null and non-null keys use different native searches because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing key creates a new row holding only the key; a present key raises a duplicate
        // primary key exception instead of overwriting the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache is filled before the field writes; the iterator version checks it to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$uuid();
        // A null uuid is skipped rather than written, leaving whatever value the freshly created
        // row holds.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
        }
        // The final false marks each write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.majorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$major(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$minor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$rssi(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.batteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$batteryLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detectedTSColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$detectedTS(), false);
        // Returns the key produced by createRowWithPrimaryKey, which callers can use to refer to
        // the new row.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once and reused
     * for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRBeaconColumnInfo columnInfo = (GRBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long pkColumnKey = columnInfo.macAddressColKey;
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon object = null;
        while (objects.hasNext()) {
            // Every element is cast to GRBeacon, so an iterator that yields another model class
            // throws ClassCastException.
            object = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) objects.next();
            // Objects already in the cache, from this batch or an earlier call sharing the map,
            // are skipped, so an object repeated in the iterator is written once instead of
            // tripping the duplicate key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    ProxyState proxyState = proxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same Realm path is recorded with its existing
                        // key and not written again.
                        cache.put(object, proxyState.getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$macAddress();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // As in the single insert, an existing key stops the batch at this element with a
                // duplicate primary key exception.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.majorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$major(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$minor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$rssi(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.batteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$batteryLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.detectedTSColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$detectedTS(), false);
            }
        }
    }

    /**
     * Upsert form of insert: an existing row with the same macAddress is overwritten field by
     * field instead of causing an error.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            ProxyState proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRBeaconColumnInfo columnInfo = (GRBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long pkColumnKey = columnInfo.macAddressColKey;
        String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$macAddress();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Here a found row is reused; only a missing key creates a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$uuid = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$uuid();
        // uuid is set to null explicitly when the source has none, because the target row may
        // already hold an older uuid that skipping the write would leave in place.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowIndex, false);
        }
        // All five integer columns are overwritten every time; stored values are not compared
        // first.
        Table.nativeSetLong(tableNativePtr, columnInfo.majorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$major(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$minor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$rssi(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.batteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$batteryLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detectedTSColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$detectedTS(), false);
        return rowIndex;
    }

    /**
     * Batch upsert with the same skip and reuse rules as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long tableNativePtr = table.getNativePtr();
        GRBeaconColumnInfo columnInfo = (GRBeaconColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        long pkColumnKey = columnInfo.macAddressColKey;
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) objects.next();
            // The cache check keeps an object that repeats in the iterator from being written
            // twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    ProxyState proxyState = proxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxyState.getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$macAddress();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing row is reused, so two different source objects with the same key end
                // up in one row, with the later one's values winning.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$uuid = ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$uuid();
                // Same null rule as the single insertOrUpdate: a missing uuid clears the stored
                // one.
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.majorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$major(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$minor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$rssi(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.batteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$batteryLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.detectedTSColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) object).realmGet$detectedTS(), false);
            }
        }
    }

    /**
     * Produces an unmanaged GRBeacon holding the managed object's values. The depth parameters
     * limit recursion through linked objects; GRBeacon has no link fields, so only the top-level
     * check applies.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon createDetachedCopy(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 0 copies, while a call with currentDepth 1 returns
        // null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon unmanagedObject;
        // The first visit creates a new unmanaged object and records the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A later visit at the same or a greater depth reuses the earlier copy; a visit at a
            // smaller depth, for example cached at 2 and now reached at 1, refills the same object
            // and lowers minDepth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) cachedObject.object;
            }
            unmanagedObject = (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is a plain GRBeacon, not this proxy class, so the primary key setter's throw
        // shown above does not apply to it.
        unmanagedObject.realmSet$macAddress(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$macAddress());
        unmanagedObject.realmSet$uuid(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$uuid());
        unmanagedObject.realmSet$major(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$major());
        unmanagedObject.realmSet$minor(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$minor());
        unmanagedObject.realmSet$rssi(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$rssi());
        unmanagedObject.realmSet$batteryLevel(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$batteryLevel());
        unmanagedObject.realmSet$detectedTS(((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) realmObject).realmGet$detectedTS());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row with the values of newObject and returns the
     * proxy passed in as realmObject, which now shows the new values.
     */
    static com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon update(Realm realm, GRBeaconColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon realmObject, com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is included although it matches the found row, since copyOrUpdate
        // located that row by this same value.
        builder.addString(columnInfo.macAddressColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$macAddress());
        builder.addString(columnInfo.uuidColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$uuid());
        builder.addInteger(columnInfo.majorColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$major());
        builder.addInteger(columnInfo.minorColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$minor());
        builder.addInteger(columnInfo.rssiColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$rssi());
        builder.addInteger(columnInfo.batteryLevelColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$batteryLevel());
        builder.addInteger(columnInfo.detectedTSColKey, ((com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxyInterface) newObject).realmGet$detectedTS());
        // Writes all collected values in one step onto the existing object with this primary key
        // instead of creating a new object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Hashes only the Realm path, table name and object key, all of which equals also compares, so
     * equal proxies always share a hash code.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combining: each part multiplies the running result by 31 and adds its own
        // hash, with 0 for a null string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half; for key 5
        // the high half is 0 and the contribution is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same Realm file, at the
     * same version and frozen state; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a proxy is never equal to an unmanaged GRBeacon
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy aGRBeacon = (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aGRBeacon.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the Realm are unequal even when they refer to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGRBeacon.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once Realm and table match, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aGRBeacon.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
