/*
 * Maps the TripHistoryResponse model onto a Realm table of nine columns whose primary key is the
 * long tripSessionId. TripHistoryResponseColumnInfo looks up each column key once per schema.
 * Every managed instance then reads and writes its row through a ProxyState, which
 * realm$injectObjectContext fills from the object context that newProxyInstance and copyOrUpdate
 * set just before construction and clear afterwards. copyOrUpdate sends a source object either to
 * update, which overwrites the row already holding its key, or to copy, which builds a new row
 * with OsObjectBuilder. insert and insertOrUpdate write field values straight through native table
 * calls, and createDetachedCopy reads a managed row back into a plain TripHistoryResponse.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A managed view of one TripHistoryResponse row. It subclasses the model so it can be handed out
 * wherever the model type is expected, and every field accessor is overridden to go to the bound
 * row rather than to Java fields. Instances are built only at the two construction sites in this
 * class, and both set the object context first.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy
        extends TripHistoryResponse
        implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface {

    /**
     * Holds the table's column key for each of the nine persisted fields. The accessors and the
     * copy, update and insert paths all address cells through these keys instead of through column
     * names.
     */
    static final class TripHistoryResponseColumnInfo extends ColumnInfo {
        /**
         * Each key is found by property name in the "TripHistoryResponse" object schema. A key
         * stays as resolved until the copy method below overwrites it.
         */
        long tripSessionIdColKey;
        long safetyLevelColKey;
        long distanceInKmColKey;
        long startTimeColKey;
        long endTimeColKey;
        long canGenerateExpenseReportColKey;
        long tripModeTypeColKey;
        long vehicleNameColKey;
        long driverNameColKey;

        TripHistoryResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 is the number of columns registered below. Adding a persisted field means
            // changing this count, adding an addColumnDetails call, extending copy and adding a
            // property in createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripHistoryResponse");
            // tripSessionId is the primary key column. copyOrUpdate, insert and insertOrUpdate
            // search this key to decide whether a row already exists.
            this.tripSessionIdColKey = addColumnDetails("tripSessionId", "tripSessionId", objectSchemaInfo);
            this.safetyLevelColKey = addColumnDetails("safetyLevel", "safetyLevel", objectSchemaInfo);
            this.distanceInKmColKey = addColumnDetails("distanceInKm", "distanceInKm", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.canGenerateExpenseReportColKey = addColumnDetails("canGenerateExpenseReport", "canGenerateExpenseReport", objectSchemaInfo);
            this.tripModeTypeColKey = addColumnDetails("tripModeType", "tripModeType", objectSchemaInfo);
            this.vehicleNameColKey = addColumnDetails("vehicleName", "vehicleName", objectSchemaInfo);
            this.driverNameColKey = addColumnDetails("driverName", "driverName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts require the arguments to be instances of this nested class; anything else
            // throws ClassCastException.
            final TripHistoryResponseColumnInfo src = (TripHistoryResponseColumnInfo) rawSrc;
            final TripHistoryResponseColumnInfo dst = (TripHistoryResponseColumnInfo) rawDst;
            dst.tripSessionIdColKey = src.tripSessionIdColKey;
            dst.safetyLevelColKey = src.safetyLevelColKey;
            dst.distanceInKmColKey = src.distanceInKmColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.canGenerateExpenseReportColKey = src.canGenerateExpenseReportColKey;
            dst.tripModeTypeColKey = src.tripModeTypeColKey;
            dst.vehicleNameColKey = src.vehicleNameColKey;
            dst.driverNameColKey = src.driverNameColKey;
        }
    }

    /**
     * Built once when the class initialises and shared by every caller of
     * getExpectedObjectSchemaInfo, so the nine properties are described in a single place.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * proxyState, so any accessor called before injection throws NullPointerException.
     */
    private TripHistoryResponseColumnInfo columnInfo;
    private ProxyState<TripHistoryResponse> proxyState;

    /**
     * Package-private, and called in this class only after objectContext.set. proxyState must
     * already be set by realm$injectObjectContext when this body runs, or this line throws. Setter
     * calls made before this point take the isUnderConstruction branches.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once, so a proxy stays bound to the row
        // and realm it got first.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that the caller placed in the shared object
        // context right before construction. That is why both construction sites set the context
        // first and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TripHistoryResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TripHistoryResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls during construction are written to the
        // row or dropped. Both construction sites in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stores the excluded-field list from the context; both construction sites here pass an
        // empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$tripSessionId() {
        // Every getter checks that the owning realm is still usable before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        // The primary key column is a 64-bit integer, so the value is returned without narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.tripSessionIdColKey);
    }

    @Override
    public void realmSet$tripSessionId(long value) {
        // During construction the assignment is silently ignored, so it never touches the key
        // column of the row being bound.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, this setter always throws after the validity check. A
        // different tripSessionId therefore needs a different row, for example through copy or
        // insert.
        throw new RealmException("Primary key field 'tripSessionId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$safetyLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer but the field is an int, so the cast keeps only the
        // low 32 bits; a stored 2^31 would read back as -2^31.
        return (int) proxyState.getRow$realm().getLong(columnInfo.safetyLevelColKey);
    }

    @Override
    public void realmSet$safetyLevel(int value) {
        // While the proxy is being built, the assignment is dropped unless the context accepted
        // default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // When defaults are accepted, the value goes through the table by object key with the
            // trailing flag true. The native writes in insert and insertOrUpdate pass false in
            // that place.
            row.getTable().setLong(columnInfo.safetyLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the realm is validated and the value goes directly to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.safetyLevelColKey, value);
    }

    @Override
    public Double realmGet$distanceInKm() {
        proxyState.getRealm$realm().checkIfValid();
        // distanceInKm is a nullable column, so a null cell becomes Java null. Otherwise the
        // stored double is boxed, for example 12.5 becomes Double 12.5.
        if (proxyState.getRow$realm().isNull(columnInfo.distanceInKmColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceInKmColKey);
    }

    @Override
    public void realmSet$distanceInKm(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Java null is stored as a null cell. Any other value is unboxed and written as a
            // double.
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceInKmColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.distanceInKmColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The same null split as in the construction branch, applied through the row once
        // construction is over.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distanceInKmColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.distanceInKmColKey, value);
        }
    }

    @Override
    public Date realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        // A null startTime cell returns null; otherwise the row's date value is returned.
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startTimeColKey);
    }

    @Override
    public void realmSet$startTime(Date value) {
        // Same construction rule as the other setters: dropped unless defaults are accepted,
        // otherwise written by object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null Date clears the cell, and a non-null Date is stored as a date value.
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.startTimeColKey, value);
        }
    }

    @Override
    public Date realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        // endTime follows the same nullable date handling as startTime.
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endTimeColKey);
    }

    @Override
    public void realmSet$endTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null and non-null endTime values are split here exactly as in realmSet$startTime.
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.endTimeColKey, value);
        }
    }

    @Override
    public boolean realmGet$canGenerateExpenseReport() {
        proxyState.getRealm$realm().checkIfValid();
        // canGenerateExpenseReport is declared required in the schema, so there is no null check
        // and a plain boolean is returned.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canGenerateExpenseReportColKey);
    }

    @Override
    public void realmSet$canGenerateExpenseReport(boolean value) {
        // Construction-time writes follow the same acceptDefaultValue rule as the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canGenerateExpenseReportColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canGenerateExpenseReportColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$tripModeType() {
        proxyState.getRealm$realm().checkIfValid();
        // tripModeType is also kept in a 64-bit column and narrowed to int, with the same
        // low-32-bit truncation as safetyLevel.
        return (int) proxyState.getRow$realm().getLong(columnInfo.tripModeTypeColKey);
    }

    @Override
    public void realmSet$tripModeType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written by object key during construction, and through the row at the lower branch
            // once construction is over.
            row.getTable().setLong(columnInfo.tripModeTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tripModeTypeColKey, value);
    }

    @Override
    public String realmGet$vehicleName() {
        proxyState.getRealm$realm().checkIfValid();
        // Unlike the Double and Date getters there is no isNull check here; whatever the row
        // returns for the column is passed through.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleNameColKey);
    }

    @Override
    public void realmSet$vehicleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null name clears the cell, and a non-null name is stored as a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.vehicleNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vehicleNameColKey, value);
        }
    }

    @Override
    public String realmGet$driverName() {
        proxyState.getRealm$realm().checkIfValid();
        // driverName is read like vehicleName, with no isNull check.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverNameColKey);
    }

    @Override
    public void realmSet$driverName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same null split as vehicleName: null clears the cell and anything else is stored as
            // a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.driverNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.driverNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driverNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.driverNameColKey, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null before injection. copyOrUpdate, insert and insertOrUpdate read the owning
        // realm and row through this to tell whether an object is already managed.
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 matches the nine addPersistedProperty calls below; the class name must match the
        // one looked up in the column info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TripHistoryResponse", false, 9, 0);
        // From the calls below, the flags after the field type read as primary key, indexed and
        // required. tripSessionId is the only primary key, and no property is indexed.
        builder.addPersistedProperty("", "tripSessionId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "safetyLevel", RealmFieldType.INTEGER, false, false, true);
        // distanceInKm, startTime, endTime, vehicleName and driverName are not required, which is
        // what lets their setters store null. The int and boolean fields are required.
        builder.addPersistedProperty("", "distanceInKm", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "endTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "canGenerateExpenseReport", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "tripModeType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "vehicleName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "driverName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Every caller gets the same static instance built at class initialisation.
        return expectedObjectSchemaInfo;
    }

    public static TripHistoryResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column keys against a concrete schema. Unlike the static expected schema, the
        // result depends on the realm's actual table layout.
        return new TripHistoryResponseColumnInfo(schemaInfo);
    }

    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the row with acceptDefaultValue false and no excluded fields, so any setter calls
        // made during construction write nothing to the fresh row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TripHistoryResponse.class), false, Collections.EMPTY_LIST);
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy();
        // Clearing the context straight after construction keeps these values from reaching the
        // next object built from it.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TripHistoryResponse for the given object. A live object already owned by a
     * realm on the same path is returned unchanged; otherwise the object is matched by primary key
     * and then copied or updated. Frozen and unmanaged objects skip the ownership check and go on
     * to the copy or update path.
     */
    public static TripHistoryResponse copyOrUpdate(Realm realm, TripHistoryResponseColumnInfo columnInfo, TripHistoryResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live managed object owned by a realm on another thread is rejected before anything
            // is read from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A realm with the same path on the same thread already holds this row, so no copy is
            // made. A different path on the same thread continues into the copy or update path.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source instance, so an object met twice in one operation maps to
        // the single proxy produced the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripHistoryResponse) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy realmObject = null;
        // An update request on a key that has no row turns into a copy. For example, update true
        // with tripSessionId 42 absent from the table sends the object to copy, which creates row
        // 42.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TripHistoryResponse.class);
            long objKey = table.findFirstLong(columnInfo.tripSessionIdColKey, object.realmGet$tripSessionId());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a new proxy to the found row, using the same context protocol as
                    // newProxyInstance.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy();
                    // The proxy is cached before update runs, so later lookups of this source
                    // object in the same operation reuse it.
                    cache.put(object, realmObject);
                } finally {
                    // The finally block clears the context even if constructing the proxy throws.
                    objectContext.clear();
                }
            }
        }

        // With canUpdate true, realmObject was set above, so update always gets a bound proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TripHistoryResponse copy(Realm realm, TripHistoryResponseColumnInfo columnInfo, TripHistoryResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This check repeats the one in copyOrUpdate because copy is public and can be called
        // directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripHistoryResponse) cachedRealmObject;
        }

        Table table = realm.getTable(TripHistoryResponse.class);
        // The builder collects all nine values and creates the row in a single createNewObject
        // call, with the import flags passed through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key goes in with the other values; copyOrUpdate reaches here only after it
        // either skipped the key lookup (update false) or found no row with this key.
        builder.addInteger(columnInfo.tripSessionIdColKey, newObject.realmGet$tripSessionId());
        builder.addInteger(columnInfo.safetyLevelColKey, newObject.realmGet$safetyLevel());
        // The nullable fields are passed as their boxed or reference values, including null.
        builder.addDouble(columnInfo.distanceInKmColKey, newObject.realmGet$distanceInKm());
        builder.addDate(columnInfo.startTimeColKey, newObject.realmGet$startTime());
        builder.addDate(columnInfo.endTimeColKey, newObject.realmGet$endTime());
        builder.addBoolean(columnInfo.canGenerateExpenseReportColKey, newObject.realmGet$canGenerateExpenseReport());
        builder.addInteger(columnInfo.tripModeTypeColKey, newObject.realmGet$tripModeType());
        builder.addString(columnInfo.vehicleNameColKey, newObject.realmGet$vehicleName());
        builder.addString(columnInfo.driverNameColKey, newObject.realmGet$driverName());

        // createNewObject returns the new row, and newProxyInstance binds a fresh proxy to it.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the result lets later references to the same source object in this operation
        // resolve to this managed copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object as a new row without creating a proxy and returns the row's object key. A
     * live object already in a realm on this path is not written again; its existing key is
     * returned.
     */
    public static long insert(Realm realm, TripHistoryResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TripHistoryResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripHistoryResponseColumnInfo columnInfo = (TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class);
        long pkColumnKey = columnInfo.tripSessionIdColKey;
        // The boxed key is used only as the argument to the duplicate-key exception below.
        Long value = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId();
        // Looks up the key first. A missing key creates a row with it; an existing key throws, so
        // insert never overwrites. For example, inserting tripSessionId 7 when row 7 exists throws
        // with value 7.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The key is recorded in the cache before the remaining columns are written.
        cache.put(object, objKey);
        // The int and boolean fields are written unconditionally because their columns are
        // required.
        Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$safetyLevel(), false);
        Double distanceInKm = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$distanceInKm();
        // A null nullable field is skipped, not written as null, so the new row keeps the value it
        // was created with in that column.
        if (distanceInKm != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceInKmColKey, objKey, distanceInKm, false);
        }
        java.util.Date startTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$startTime();
        if (startTime != null) {
            // Dates are written as Date.getTime(), milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, objKey, startTime.getTime(), false);
        }
        java.util.Date endTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$endTime();
        if (endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeColKey, objKey, endTime.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenerateExpenseReportColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$canGenerateExpenseReport(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tripModeTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripModeType(), false);
        String vehicleName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$vehicleName();
        if (vehicleName != null) {
            // vehicleName and driverName follow the same rule: written when non-null, left
            // untouched when null.
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, objKey, vehicleName, false);
        }
        String driverName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$driverName();
        if (driverName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverNameColKey, objKey, driverName, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table pointer, column info and key column are resolved once and
     * reused for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TripHistoryResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripHistoryResponseColumnInfo columnInfo = (TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class);
        long pkColumnKey = columnInfo.tripSessionIdColKey;
        TripHistoryResponse object = null;
        while (objects.hasNext()) {
            // Each element is cast to TripHistoryResponse; any other type throws
            // ClassCastException.
            object = (TripHistoryResponse) objects.next();
            // A source instance that appears twice in the iterator is written only once. Two
            // distinct instances with the same tripSessionId still hit the duplicate-key
            // exception.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object already in this realm is recorded with its existing key and
                // skipped.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Long value = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
            } else {
                // As in single insert, an existing key throws instead of overwriting the row.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$safetyLevel(), false);
            Double distanceInKm = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$distanceInKm();
            // The per-field writes match single insert: required fields always, nullable ones only
            // when non-null.
            if (distanceInKm != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceInKmColKey, objKey, distanceInKm, false);
            }
            java.util.Date startTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$startTime();
            if (startTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, objKey, startTime.getTime(), false);
            }
            java.util.Date endTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$endTime();
            if (endTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeColKey, objKey, endTime.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenerateExpenseReportColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$canGenerateExpenseReport(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tripModeTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripModeType(), false);
            String vehicleName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$vehicleName();
            if (vehicleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, objKey, vehicleName, false);
            }
            String driverName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$driverName();
            if (driverName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverNameColKey, objKey, driverName, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same tripSessionId is reused and
     * overwritten rather than rejected. Returns the key of the row written.
     */
    public static long insertOrUpdate(Realm realm, TripHistoryResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TripHistoryResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripHistoryResponseColumnInfo columnInfo = (TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class);
        long pkColumnKey = columnInfo.tripSessionIdColKey;
        // The NO_MATCH start value is replaced by the lookup on the next line.
        long objKey = Table.NO_MATCH;
        Number value = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId();
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
        // A row is created only when the key is absent; otherwise objKey points at the existing
        // row, whose columns are all rewritten below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$safetyLevel(), false);
        Double distanceInKm = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$distanceInKm();
        if (distanceInKm != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceInKmColKey, objKey, distanceInKm, false);
        } else {
            // Nulls are written explicitly here because the row may already exist. For example, if
            // row 7 holds vehicleName "X" and the object's vehicleName is null, the cell is
            // cleared; skipping it as insert does would leave "X".
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceInKmColKey, objKey, false);
        }
        java.util.Date startTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$startTime();
        if (startTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, objKey, startTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, objKey, false);
        }
        java.util.Date endTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$endTime();
        if (endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeColKey, objKey, endTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenerateExpenseReportColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$canGenerateExpenseReport(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tripModeTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripModeType(), false);
        String vehicleName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$vehicleName();
        if (vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, objKey, vehicleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameColKey, objKey, false);
        }
        String driverName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$driverName();
        if (driverName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverNameColKey, objKey, driverName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverNameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. Two distinct instances sharing a key both resolve to one row,
     * and the later one's values win, because its lookup finds the row the earlier one created.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TripHistoryResponse.class);
        long tableNativePtr = table.getNativePtr();
        TripHistoryResponseColumnInfo columnInfo = (TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class);
        long pkColumnKey = columnInfo.tripSessionIdColKey;
        TripHistoryResponse object = null;
        while (objects.hasNext()) {
            object = (TripHistoryResponse) objects.next();
            // The same instance met again is skipped, so it is not written a second time.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects from this realm contribute only their existing key.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            Number value = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId();
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
            if (objKey == Table.NO_MATCH) {
                // Same find-or-create step as single insertOrUpdate.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripSessionId());
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$safetyLevel(), false);
            Double distanceInKm = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$distanceInKm();
            if (distanceInKm != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceInKmColKey, objKey, distanceInKm, false);
            } else {
                // Each nullable field is written as null when absent, the same way as in single
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.distanceInKmColKey, objKey, false);
            }
            java.util.Date startTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$startTime();
            if (startTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, objKey, startTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, objKey, false);
            }
            java.util.Date endTime = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$endTime();
            if (endTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeColKey, objKey, endTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenerateExpenseReportColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$canGenerateExpenseReport(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tripModeTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$tripModeType(), false);
            String vehicleName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$vehicleName();
            if (vehicleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, objKey, vehicleName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameColKey, objKey, false);
            }
            String driverName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) object).realmGet$driverName();
            if (driverName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverNameColKey, objKey, driverName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverNameColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged TripHistoryResponse. A null object or a depth
     * past maxDepth yields null. The cache records the shallowest depth at which each source was
     * copied, so a shared object is copied once and refreshed only when it turns up closer to the
     * root.
     */
    public static TripHistoryResponse createDetachedCopy(TripHistoryResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For example, a source first copied at depth 2 and later met at depth 1 is copied again
        // and its minDepth becomes 1. A later visit at depth 3 returns the cached copy unchanged.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TripHistoryResponse unmanagedObject;
        if (cachedObject == null) {
            // The unmanaged copy is cached before its fields are filled.
            unmanagedObject = new TripHistoryResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TripHistoryResponse)cachedObject.object;
            }
            // The existing unmanaged instance is reused and overwritten rather than replaced, so
            // references already handed out still point at it.
            unmanagedObject = (TripHistoryResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of tripSessionId
        unmanagedCopy.realmSet$tripSessionId(realmSource.realmGet$tripSessionId());
        // Deep copy of safetyLevel
        unmanagedCopy.realmSet$safetyLevel(realmSource.realmGet$safetyLevel());
        // Deep copy of distanceInKm
        unmanagedCopy.realmSet$distanceInKm(realmSource.realmGet$distanceInKm());
        // Deep copy of startTime
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        // Deep copy of endTime
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        // Deep copy of canGenerateExpenseReport
        unmanagedCopy.realmSet$canGenerateExpenseReport(realmSource.realmGet$canGenerateExpenseReport());
        // Deep copy of tripModeType
        unmanagedCopy.realmSet$tripModeType(realmSource.realmGet$tripModeType());
        // Deep copy of vehicleName
        unmanagedCopy.realmSet$vehicleName(realmSource.realmGet$vehicleName());
        // Deep copy of driverName
        unmanagedCopy.realmSet$driverName(realmSource.realmGet$driverName());

        // The returned object carries all nine values read from the row.
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the row that copyOrUpdate found by primary key, and
     * returns the proxy bound to that row. newObject itself is not changed, and the cache argument
     * is not read here.
     */
    static TripHistoryResponse update(Realm realm, TripHistoryResponseColumnInfo columnInfo, TripHistoryResponse realmObject, TripHistoryResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(TripHistoryResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written back with the value that was just matched, so the row keeps
        // its key.
        builder.addInteger(columnInfo.tripSessionIdColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$tripSessionId());
        builder.addInteger(columnInfo.safetyLevelColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$safetyLevel());
        // Nullable fields go to the builder as is, so a null in newObject is part of the update.
        builder.addDouble(columnInfo.distanceInKmColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$distanceInKm());
        builder.addDate(columnInfo.startTimeColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$startTime());
        builder.addDate(columnInfo.endTimeColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$endTime());
        builder.addBoolean(columnInfo.canGenerateExpenseReportColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$canGenerateExpenseReport());
        builder.addInteger(columnInfo.tripModeTypeColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$tripModeType());
        builder.addString(columnInfo.vehicleNameColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$vehicleName());
        builder.addString(columnInfo.driverNameColKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface) newObject).realmGet$driverName());
        // realmObject is not handed to the builder. The builder has only the table, the flags and
        // the values, the primary key among them.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted row or a closed realm gives the fixed text instead of reading cells.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as "TripHistoryResponse =
        // proxy[{tripSessionId:7},{safetyLevel:2},{distanceInKm:null},...]", with the nine fields
        // in schema order.
        StringBuilder stringBuilder = new StringBuilder("TripHistoryResponse = proxy[");
        stringBuilder.append("{tripSessionId:");
        stringBuilder.append(realmGet$tripSessionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{safetyLevel:");
        stringBuilder.append(realmGet$safetyLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distanceInKm:");
        // Each nullable field is read twice, once for the null check and once for the value, and
        // prints as "null" when empty.
        stringBuilder.append(realmGet$distanceInKm() != null ? realmGet$distanceInKm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canGenerateExpenseReport:");
        stringBuilder.append(realmGet$canGenerateExpenseReport());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripModeType:");
        stringBuilder.append(realmGet$tripModeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleName:");
        stringBuilder.append(realmGet$vehicleName() != null ? realmGet$vehicleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverName:");
        stringBuilder.append(realmGet$driverName() != null ? realmGet$driverName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
