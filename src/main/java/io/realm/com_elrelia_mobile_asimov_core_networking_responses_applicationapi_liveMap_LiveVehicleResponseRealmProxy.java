/*
 * Maps LiveVehicleResponse objects onto rows of a Realm table, and copies data between plain Java
 * objects and that table. LiveVehicleResponseColumnInfo looks up the 15 column keys once from the
 * schema, and every accessor reads or writes the current row through proxyState using those keys.
 * The static helpers copy unmanaged objects in (copyOrUpdate, copy, update), write them in bulk
 * through native table calls (insert, insertOrUpdate), or copy managed rows back out to plain
 * objects (createDetachedCopy). Each helper follows the location link into the matching helper of
 * the LiveVehicleLocationResponse proxy. A proxy gets its realm, row and column info from the
 * thread-local BaseRealm.objectContext, so that context must be set before a proxy is constructed
 * and cleared afterwards.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;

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
 * A managed view of one LiveVehicleResponse row. Every realmGet$/realmSet$ override reads or
 * writes the database row rather than Java fields, and first calls checkIfValid so that a closed
 * or invalid realm fails before the row is touched. The static members do the conversions between
 * unmanaged objects and rows for this type.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy extends LiveVehicleResponse
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxyInterface {

    /**
     * Holds the native column key of each persisted property, looked up by property name in the
     * "LiveVehicleResponse" object schema. One instance is shared by every proxy of the same
     * schema; proxies read their keys from it on every access.
     */
    static final class LiveVehicleResponseColumnInfo extends ColumnInfo {
        long vehicleIdColKey;
        long vehicleStateColKey;
        long driverIdColKey;
        long ouIdColKey;
        long vehicleNameColKey;
        long driverFirstNameColKey;
        long driverLastNameColKey;
        long driverPhoneNumberColKey;
        long vehicleIconColKey;
        long locationTimeColKey;
        long speedKmhColKey;
        long locationColKey;
        long ouNameColKey;
        long dutyStatusColKey;
        long driverFullNameColKey;

        LiveVehicleResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class is 15, one slot for each addColumnDetails call
            // below. If a property is added or removed, this count must change with it.
            super(15);
            // The class name looked up here must match the name given to the builder in
            // createExpectedObjectSchemaInfo, or the column lookups below have no schema to
            // search.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LiveVehicleResponse");
            // The same string is passed as both the Java name and the stored name, so a field is
            // stored under exactly its Java name. The returned key is what every getter and setter
            // for vehicleId passes to the Row.
            this.vehicleIdColKey = addColumnDetails("vehicleId", "vehicleId", objectSchemaInfo);
            this.vehicleStateColKey = addColumnDetails("vehicleState", "vehicleState", objectSchemaInfo);
            this.driverIdColKey = addColumnDetails("driverId", "driverId", objectSchemaInfo);
            this.ouIdColKey = addColumnDetails("ouId", "ouId", objectSchemaInfo);
            this.vehicleNameColKey = addColumnDetails("vehicleName", "vehicleName", objectSchemaInfo);
            this.driverFirstNameColKey = addColumnDetails("driverFirstName", "driverFirstName", objectSchemaInfo);
            this.driverLastNameColKey = addColumnDetails("driverLastName", "driverLastName", objectSchemaInfo);
            this.driverPhoneNumberColKey = addColumnDetails("driverPhoneNumber", "driverPhoneNumber", objectSchemaInfo);
            this.vehicleIconColKey = addColumnDetails("vehicleIcon", "vehicleIcon", objectSchemaInfo);
            this.locationTimeColKey = addColumnDetails("locationTime", "locationTime", objectSchemaInfo);
            this.speedKmhColKey = addColumnDetails("speedKmh", "speedKmh", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.ouNameColKey = addColumnDetails("ouName", "ouName", objectSchemaInfo);
            this.dutyStatusColKey = addColumnDetails("dutyStatus", "dutyStatus", objectSchemaInfo);
            this.driverFullNameColKey = addColumnDetails("driverFullName", "driverFullName", objectSchemaInfo);
        }

        /**
         * Copies every column key from one instance into another, so an existing ColumnInfo can be
         * refreshed in place when the schema's keys change, without replacing the object that
         * proxies already hold.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo for another
            // model class. This method assumes both sides describe LiveVehicleResponse.
            final LiveVehicleResponseColumnInfo src = (LiveVehicleResponseColumnInfo) rawSrc;
            final LiveVehicleResponseColumnInfo dst = (LiveVehicleResponseColumnInfo) rawDst;
            dst.vehicleIdColKey = src.vehicleIdColKey;
            dst.vehicleStateColKey = src.vehicleStateColKey;
            dst.driverIdColKey = src.driverIdColKey;
            dst.ouIdColKey = src.ouIdColKey;
            dst.vehicleNameColKey = src.vehicleNameColKey;
            dst.driverFirstNameColKey = src.driverFirstNameColKey;
            dst.driverLastNameColKey = src.driverLastNameColKey;
            dst.driverPhoneNumberColKey = src.driverPhoneNumberColKey;
            dst.vehicleIconColKey = src.vehicleIconColKey;
            dst.locationTimeColKey = src.locationTimeColKey;
            dst.speedKmhColKey = src.speedKmhColKey;
            dst.locationColKey = src.locationColKey;
            dst.ouNameColKey = src.ouNameColKey;
            dst.dutyStatusColKey = src.dutyStatusColKey;
            dst.driverFullNameColKey = src.driverFullNameColKey;
        }
    }

    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * with no null check.
     */
    private LiveVehicleResponseColumnInfo columnInfo;
    private ProxyState<LiveVehicleResponse> proxyState;

    /**
     * Package-private, so proxies are made only by newProxyInstance or copyOrUpdate. The only
     * assignment to proxyState is in realm$injectObjectContext, so that method must already have
     * run when this body executes, or the call below throws NullPointerException. Once
     * construction is marked finished, the setters stop taking their under-construction branch.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded-field list
     * that the current thread placed in BaseRealm.objectContext. The early return makes a second
     * call a no-op, so the proxy's binding is never replaced once set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must call set on the same thread just before
        // constructing the proxy. Otherwise this reads whatever that thread last stored, or empty
        // values after clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LiveVehicleResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LiveVehicleResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The row stores integers as long, and the cast keeps only the low 32 bits. A stored
     * 4294967297 would read back as 1. Values written through the int setters always round-trip
     * unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$vehicleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vehicleIdColKey);
    }

    /**
     * vehicleId is the primary key, so it can only be set while the row is being created.
     */
    @Override
    public void realmSet$vehicleId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the call always fails: checkIfValid throws first if the realm is
        // invalid, otherwise the RealmException below is thrown, whatever value was passed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'vehicleId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$vehicleState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vehicleStateColKey);
    }

    /**
     * During construction, the write happens only when acceptDefaultValue is set in the context,
     * and it goes through the Table with the object key and a trailing true flag. After
     * construction, the write goes straight to the Row once the realm passes checkIfValid. The
     * same two-path shape is repeated in every setter below.
     */
    @Override
    public void realmSet$vehicleState(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for storage. For example, 3 is stored as 3L, and
            // realmGet$vehicleState casts it back to 3.
            row.getTable().setLong(columnInfo.vehicleStateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.vehicleStateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$driverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.driverIdColKey);
    }

    /**
     * Same two-path write as realmSet$vehicleState, into the driverId column.
     */
    @Override
    public void realmSet$driverId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.driverIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.driverIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$ouId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ouIdColKey);
    }

    /**
     * Same two-path write as realmSet$vehicleState, into the ouId column.
     */
    @Override
    public void realmSet$ouId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ouIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ouIdColKey, value);
        }
    }

    /**
     * The column is nullable (its required flag is false in the schema), so this can return null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$vehicleName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleNameColKey);
    }

    /**
     * String setters handle null separately: null clears the column with setNull, and any other
     * value is written with setString. Both the construction path and the normal path split this
     * way.
     */
    @Override
    public void realmSet$vehicleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction path must return after setNull; falling through would call
            // setString with a null value.
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vehicleNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.vehicleNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.vehicleNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$driverFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverFirstNameColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$vehicleName, into the driverFirstName column.
     */
    @Override
    public void realmSet$driverFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverFirstNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.driverFirstNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.driverFirstNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.driverFirstNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$driverLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverLastNameColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$vehicleName, into the driverLastName column.
     */
    @Override
    public void realmSet$driverLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverLastNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.driverLastNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.driverLastNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.driverLastNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$driverPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverPhoneNumberColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$vehicleName, into the driverPhoneNumber column.
     */
    @Override
    public void realmSet$driverPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverPhoneNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.driverPhoneNumberColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.driverPhoneNumberColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.driverPhoneNumberColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$vehicleIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vehicleIconColKey);
    }

    /**
     * Same two-path integer write as realmSet$vehicleState, into the vehicleIcon column.
     */
    @Override
    public void realmSet$vehicleIcon(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vehicleIconColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.vehicleIconColKey, value);
        }
    }

    /**
     * locationTime is stored as a plain nullable string column. The code does no parsing or
     * validation of its contents.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$locationTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationTimeColKey);
    }

    @Override
    public void realmSet$locationTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationTimeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.locationTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.locationTimeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$speedKmh() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.speedKmhColKey);
    }

    /**
     * Same two-path integer write as realmSet$vehicleState, into the speedKmh column.
     */
    @Override
    public void realmSet$speedKmh(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.speedKmhColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.speedKmhColKey, value);
        }
    }

    /**
     * Follows the object link. If the link is null, the getter returns null. Otherwise it asks the
     * realm for a LiveVehicleLocationResponse proxy bound to the linked object key, with
     * acceptDefaultValue false and no excluded fields, so a new proxy is produced on each call.
     */
    @Override
    public LiveVehicleLocationResponse realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LiveVehicleLocationResponse.class, proxyState.getRow$realm().getLink(columnInfo.locationColKey), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm before any branch, because the construction path may need
     * copyToRealm.
     */
    @Override
    public void realmSet$location(LiveVehicleLocationResponse value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the context's excluded list is left untouched during construction,
            // even when defaults are accepted.
            if (proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            // During construction, an unmanaged location is first copied into the realm, so that
            // it has an object key the link can point to. A managed value is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationColKey);
            } else {
                // checkValidObject runs before the cast to RealmObjectProxy, whose row supplies
                // the object key stored in the link column.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.locationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction, there is no copyToRealm step. The value goes straight to
            // checkValidObject and is then cast to RealmObjectProxy, so here it must already be a
            // proxy.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.locationColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.locationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ouName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ouNameColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$vehicleName, into the ouName column.
     */
    @Override
    public void realmSet$ouName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ouNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ouNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ouNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.ouNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$dutyStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dutyStatusColKey);
    }

    /**
     * Same two-path integer write as realmSet$vehicleState, into the dutyStatus column.
     */
    @Override
    public void realmSet$dutyStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dutyStatusColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dutyStatusColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$driverFullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverFullNameColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$vehicleName, into the driverFullName column.
     */
    @Override
    public void realmSet$driverFullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverFullNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.driverFullNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.driverFullNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.driverFullNameColKey, value);
        }
    }

    /**
     * Describes the table this class expects: 15 persisted properties and 0 computed ones, in the
     * same order as the column keys above. vehicleId is the only property with the first flag set,
     * matching its use as the primary key in copyOrUpdate and insert. Integer properties have the
     * last (required) flag true, and string properties have it false, which is why only the string
     * setters accept null.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LiveVehicleResponse", false, 15, 0);
        builder.addPersistedProperty("", "vehicleId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "vehicleState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "driverId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ouId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "vehicleName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "driverFirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "driverLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "driverPhoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vehicleIcon", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "locationTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "speedKmh", RealmFieldType.INTEGER, false, false, true);
        // location is a link to the LiveVehicleLocationResponse class, not a value column. The
        // copy helpers therefore treat it separately and delegate it to that class's proxy.
        builder.addPersistedLinkProperty("", "location", RealmFieldType.OBJECT, "LiveVehicleLocationResponse");
        builder.addPersistedProperty("", "ouName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dutyStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "driverFullName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map from the given schema; the constructor does the column lookups.
     */
    public static LiveVehicleResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LiveVehicleResponseColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread-local context, constructs the proxy so that it binds itself to the row, and
     * then clears the context, so the next construction on this thread does not reuse these
     * values. The flags passed here are acceptDefaultValue false and no excluded fields.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LiveVehicleResponse.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed LiveVehicleResponse for the given object. A live proxy from a realm
     * instance with the same path is returned as it is. A live proxy from another thread is
     * rejected. An object already in the cache returns its earlier copy. Otherwise, with update
     * true and an existing row with the same vehicleId, the row is overwritten through update; in
     * every other case a new row is made through copy.
     */
    public static LiveVehicleResponse copyOrUpdate(Realm realm, LiveVehicleResponseColumnInfo columnInfo, LiveVehicleResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are copied like unmanaged objects, even if they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread
                // fails even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole copy operation. It
        // lets shared or circular references resolve to a single row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (LiveVehicleResponse) realmObject;
        }

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LiveVehicleResponse.class);
            long pkColumnKey = columnInfo.vehicleIdColKey;
            // Looks up an existing row by primary key. For example, with update true and vehicleId
            // 42 already stored, the proxy built below wraps that row. If 42 is absent, canUpdate
            // turns false and a new row is created instead.
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$vehicleId());
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally, so a failure while constructing the proxy
                // does not leave this thread's context set.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy();
                    // The existing row is put in the cache before update runs, so nested copies
                    // that point back at this object resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            // update is still passed on unchanged, so the linked location is also copied with
            // update semantics when the caller asked for them.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. All value columns go into an OsObjectBuilder,
     * the row is created, and the location link is set last through the new proxy. An object
     * already in the cache returns its earlier copy without writing anything.
     */
    public static LiveVehicleResponse copy(Realm realm, LiveVehicleResponseColumnInfo columnInfo, LiveVehicleResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LiveVehicleResponse) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(LiveVehicleResponse.class), flags);
    
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.vehicleIdColKey, newObject.realmGet$vehicleId());
        builder.addInteger(columnInfo.vehicleStateColKey, newObject.realmGet$vehicleState());
        builder.addInteger(columnInfo.driverIdColKey, newObject.realmGet$driverId());
        builder.addInteger(columnInfo.ouIdColKey, newObject.realmGet$ouId());
        builder.addString(columnInfo.vehicleNameColKey, newObject.realmGet$vehicleName());
        builder.addString(columnInfo.driverFirstNameColKey, newObject.realmGet$driverFirstName());
        builder.addString(columnInfo.driverLastNameColKey, newObject.realmGet$driverLastName());
        builder.addString(columnInfo.driverPhoneNumberColKey, newObject.realmGet$driverPhoneNumber());
        builder.addInteger(columnInfo.vehicleIconColKey, newObject.realmGet$vehicleIcon());
        builder.addString(columnInfo.locationTimeColKey, newObject.realmGet$locationTime());
        builder.addInteger(columnInfo.speedKmhColKey, newObject.realmGet$speedKmh());
        builder.addString(columnInfo.ouNameColKey, newObject.realmGet$ouName());
        builder.addInteger(columnInfo.dutyStatusColKey, newObject.realmGet$dutyStatus());
        builder.addString(columnInfo.driverFullNameColKey, newObject.realmGet$driverFullName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created after the row exists and has construction finished, so the
        // realmSet$location calls below take the normal path: checkIfValid, then a direct link
        // write.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add any object references
        LiveVehicleLocationResponse locationObj = newObject.realmGet$location();
        if (locationObj == null) {
            realmObjectCopy.realmSet$location(null);
        } else {
            // A location already copied earlier in this operation is reused from the cache. For
            // example, two vehicles sharing one location object end up linked to a single row.
            LiveVehicleLocationResponse cachelocation = (LiveVehicleLocationResponse) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectCopy.realmSet$location(cachelocation);
            } else {
                // An uncached location is copied by the location proxy's copyOrUpdate, using the
                // same cache, flags and update choice.
                realmObjectCopy.realmSet$location(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.LiveVehicleLocationResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleLocationResponse.class), locationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites every column of an existing row with the values from newObject, including the
     * primary key and the location link, in one builder pass. It then returns the same managed
     * proxy it was given, which now reflects the new values.
     */
    static LiveVehicleResponse update(Realm realm, LiveVehicleResponseColumnInfo columnInfo, LiveVehicleResponse realmObject, LiveVehicleResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(LiveVehicleResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.vehicleIdColKey, newObject.realmGet$vehicleId());
        builder.addInteger(columnInfo.vehicleStateColKey, newObject.realmGet$vehicleState());
        builder.addInteger(columnInfo.driverIdColKey, newObject.realmGet$driverId());
        builder.addInteger(columnInfo.ouIdColKey, newObject.realmGet$ouId());
        builder.addString(columnInfo.vehicleNameColKey, newObject.realmGet$vehicleName());
        builder.addString(columnInfo.driverFirstNameColKey, newObject.realmGet$driverFirstName());
        builder.addString(columnInfo.driverLastNameColKey, newObject.realmGet$driverLastName());
        builder.addString(columnInfo.driverPhoneNumberColKey, newObject.realmGet$driverPhoneNumber());
        builder.addInteger(columnInfo.vehicleIconColKey, newObject.realmGet$vehicleIcon());
        builder.addString(columnInfo.locationTimeColKey, newObject.realmGet$locationTime());
        builder.addInteger(columnInfo.speedKmhColKey, newObject.realmGet$speedKmh());

        LiveVehicleLocationResponse locationObj = newObject.realmGet$location();
        // A null location is written as null, so the update clears any link the row had before.
        if (locationObj == null) {
            builder.addNull(columnInfo.locationColKey);
        } else {
            LiveVehicleLocationResponse cachelocation = (LiveVehicleLocationResponse) cache.get(locationObj);
            if (cachelocation != null) {
                builder.addObject(columnInfo.locationColKey, cachelocation);
            } else {
                // Unlike copy, this always passes true, so a linked location that has a
                // primary-key match is updated rather than duplicated.
                builder.addObject(columnInfo.locationColKey, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.LiveVehicleLocationResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleLocationResponse.class), locationObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.ouNameColKey, newObject.realmGet$ouName());
        builder.addInteger(columnInfo.dutyStatusColKey, newObject.realmGet$dutyStatus());
        builder.addString(columnInfo.driverFullNameColKey, newObject.realmGet$driverFullName());

        // Applies the collected values to the existing row that has the same primary key; the
        // builder writes no new object here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls, with no proxy created, and returns
     * the written object's key. A live proxy from a realm instance with the same path is not
     * written again; its key is returned instead. If a row with this vehicleId already exists,
     * throwDuplicatePrimaryKeyException is called and no row is created.
     */
    public static long insert(Realm realm, LiveVehicleResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LiveVehicleResponse.class);
        long tableNativePtr = table.getNativePtr();
        LiveVehicleResponseColumnInfo columnInfo = (LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class);
        long pkColumnKey = columnInfo.vehicleIdColKey;
        // Kept as a boxed value only so it can be reported by the duplicate-key exception.
        Object primaryKeyValue = object.realmGet$vehicleId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$vehicleId());
        // For example, inserting vehicleId 7 into a table with no 7 creates a row keyed by 7.
        // Inserting a second object with vehicleId 7 reaches the duplicate-key branch instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$vehicleId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching this object's key before the links are written lets a nested insert that refers
        // back to this object find its key rather than insert it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleStateColKey, rowIndex, object.realmGet$vehicleState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.driverIdColKey, rowIndex, object.realmGet$driverId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
        String realmGet$vehicleName = object.realmGet$vehicleName();
        // Null strings are skipped rather than written, so those columns keep whatever value the
        // new row started with.
        if (realmGet$vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, rowIndex, realmGet$vehicleName, false);
        }
        String realmGet$driverFirstName = object.realmGet$driverFirstName();
        if (realmGet$driverFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverFirstNameColKey, rowIndex, realmGet$driverFirstName, false);
        }
        String realmGet$driverLastName = object.realmGet$driverLastName();
        if (realmGet$driverLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverLastNameColKey, rowIndex, realmGet$driverLastName, false);
        }
        String realmGet$driverPhoneNumber = object.realmGet$driverPhoneNumber();
        if (realmGet$driverPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneNumberColKey, rowIndex, realmGet$driverPhoneNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconColKey, rowIndex, object.realmGet$vehicleIcon(), false);
        String realmGet$locationTime = object.realmGet$locationTime();
        if (realmGet$locationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationTimeColKey, rowIndex, realmGet$locationTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, rowIndex, object.realmGet$speedKmh(), false);

        LiveVehicleLocationResponse locationObj = object.realmGet$location();
        // A null location writes no link. When the location is not yet cached, the location
        // proxy's insert writes it first and returns its key.
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
        }
        String realmGet$ouName = object.realmGet$ouName();
        if (realmGet$ouName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dutyStatusColKey, rowIndex, object.realmGet$dutyStatus(), false);
        String realmGet$driverFullName = object.realmGet$driverFullName();
        if (realmGet$driverFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, rowIndex, realmGet$driverFullName, false);
        }

        return rowIndex;
    }

    /**
     * Inserts a sequence of LiveVehicleResponse objects using one table handle and one column map.
     * Objects already in the cache are skipped; same-realm live proxies only record their existing
     * key. Each remaining object follows the single-object insert rules. A duplicate vehicleId
     * throws while the loop is running, after earlier objects have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LiveVehicleResponse.class);
        long tableNativePtr = table.getNativePtr();
        LiveVehicleResponseColumnInfo columnInfo = (LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class);
        long pkColumnKey = columnInfo.vehicleIdColKey;
        LiveVehicleResponse object = null;
        while (objects.hasNext()) {
            // Every element is cast to LiveVehicleResponse, so an iterator holding any other model
            // type fails with ClassCastException.
            object = (LiveVehicleResponse) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator, or was
            // already written as another object's link, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = object.realmGet$vehicleId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$vehicleId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$vehicleId());
            } else {
                // For example, two unmanaged objects both with vehicleId 7: the first creates the
                // row, and the second finds it and throws here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleStateColKey, rowIndex, object.realmGet$vehicleState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.driverIdColKey, rowIndex, object.realmGet$driverId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
            String realmGet$vehicleName = object.realmGet$vehicleName();
            if (realmGet$vehicleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, rowIndex, realmGet$vehicleName, false);
            }
            String realmGet$driverFirstName = object.realmGet$driverFirstName();
            if (realmGet$driverFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverFirstNameColKey, rowIndex, realmGet$driverFirstName, false);
            }
            String realmGet$driverLastName = object.realmGet$driverLastName();
            if (realmGet$driverLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverLastNameColKey, rowIndex, realmGet$driverLastName, false);
            }
            String realmGet$driverPhoneNumber = object.realmGet$driverPhoneNumber();
            if (realmGet$driverPhoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneNumberColKey, rowIndex, realmGet$driverPhoneNumber, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconColKey, rowIndex, object.realmGet$vehicleIcon(), false);
            String realmGet$locationTime = object.realmGet$locationTime();
            if (realmGet$locationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationTimeColKey, rowIndex, realmGet$locationTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, rowIndex, object.realmGet$speedKmh(), false);

            LiveVehicleLocationResponse locationObj = object.realmGet$location();
            // Null location writes no link. An uncached location is written by the location
            // proxy's insert, sharing the cache.
            if (locationObj != null) {
                Long cachelocation = cache.get(locationObj);
                if (cachelocation == null) {
                    cachelocation = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, locationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
            }
            String realmGet$ouName = object.realmGet$ouName();
            if (realmGet$ouName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dutyStatusColKey, rowIndex, object.realmGet$dutyStatus(), false);
            String realmGet$driverFullName = object.realmGet$driverFullName();
            if (realmGet$driverFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, rowIndex, realmGet$driverFullName, false);
            }
        }
    }

    /**
     * Like insert, but it creates a row only when no row has this vehicleId and otherwise reuses
     * the existing one, with no duplicate-key error. It returns the row's key. Because the row may
     * already hold older values, null strings are written as null and a null location clears the
     * link, instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, LiveVehicleResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LiveVehicleResponse.class);
        long tableNativePtr = table.getNativePtr();
        LiveVehicleResponseColumnInfo columnInfo = (LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class);
        long pkColumnKey = columnInfo.vehicleIdColKey;
        object.realmGet$vehicleId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$vehicleId());
        // For example, if vehicleId 7 already exists with vehicleName set and the object's
        // vehicleName is null, the column below becomes null; the whole row is rewritten from the
        // object.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$vehicleId());
        }
        // Cached before any field is written, so links that lead back to this object find its key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleStateColKey, rowIndex, object.realmGet$vehicleState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.driverIdColKey, rowIndex, object.realmGet$driverId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
        String realmGet$vehicleName = object.realmGet$vehicleName();
        if (realmGet$vehicleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, rowIndex, realmGet$vehicleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameColKey, rowIndex, false);
        }
        String realmGet$driverFirstName = object.realmGet$driverFirstName();
        if (realmGet$driverFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverFirstNameColKey, rowIndex, realmGet$driverFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverFirstNameColKey, rowIndex, false);
        }
        String realmGet$driverLastName = object.realmGet$driverLastName();
        if (realmGet$driverLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverLastNameColKey, rowIndex, realmGet$driverLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverLastNameColKey, rowIndex, false);
        }
        String realmGet$driverPhoneNumber = object.realmGet$driverPhoneNumber();
        if (realmGet$driverPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneNumberColKey, rowIndex, realmGet$driverPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneNumberColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconColKey, rowIndex, object.realmGet$vehicleIcon(), false);
        String realmGet$locationTime = object.realmGet$locationTime();
        if (realmGet$locationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationTimeColKey, rowIndex, realmGet$locationTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, rowIndex, object.realmGet$speedKmh(), false);

        LiveVehicleLocationResponse locationObj = object.realmGet$location();
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                // Linked locations use the location proxy's insertOrUpdate, so an existing
                // location row with the same key is updated rather than rejected.
                cachelocation = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
        } else {
            // Clearing the link removes any location the existing row pointed to when the object
            // has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationColKey, rowIndex);
        }
        String realmGet$ouName = object.realmGet$ouName();
        if (realmGet$ouName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ouNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dutyStatusColKey, rowIndex, object.realmGet$dutyStatus(), false);
        String realmGet$driverFullName = object.realmGet$driverFullName();
        if (realmGet$driverFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, rowIndex, realmGet$driverFullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverFullNameColKey, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cached objects and same-realm live proxies are skipped, as in
     * the batch insert. Every other object creates or reuses the row with its vehicleId and
     * overwrites all columns, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LiveVehicleResponse.class);
        long tableNativePtr = table.getNativePtr();
        LiveVehicleResponseColumnInfo columnInfo = (LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class);
        long pkColumnKey = columnInfo.vehicleIdColKey;
        LiveVehicleResponse object = null;
        while (objects.hasNext()) {
            object = (LiveVehicleResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            object.realmGet$vehicleId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$vehicleId());
            // No else branch: when the primary key is found, the existing row is simply
            // overwritten, so repeated vehicleIds in one batch end with the last object's values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$vehicleId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleStateColKey, rowIndex, object.realmGet$vehicleState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.driverIdColKey, rowIndex, object.realmGet$driverId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
            String realmGet$vehicleName = object.realmGet$vehicleName();
            if (realmGet$vehicleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleNameColKey, rowIndex, realmGet$vehicleName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vehicleNameColKey, rowIndex, false);
            }
            String realmGet$driverFirstName = object.realmGet$driverFirstName();
            if (realmGet$driverFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverFirstNameColKey, rowIndex, realmGet$driverFirstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverFirstNameColKey, rowIndex, false);
            }
            String realmGet$driverLastName = object.realmGet$driverLastName();
            if (realmGet$driverLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverLastNameColKey, rowIndex, realmGet$driverLastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverLastNameColKey, rowIndex, false);
            }
            String realmGet$driverPhoneNumber = object.realmGet$driverPhoneNumber();
            if (realmGet$driverPhoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneNumberColKey, rowIndex, realmGet$driverPhoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneNumberColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconColKey, rowIndex, object.realmGet$vehicleIcon(), false);
            String realmGet$locationTime = object.realmGet$locationTime();
            if (realmGet$locationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationTimeColKey, rowIndex, realmGet$locationTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, rowIndex, object.realmGet$speedKmh(), false);

            LiveVehicleLocationResponse locationObj = object.realmGet$location();
            if (locationObj != null) {
                Long cachelocation = cache.get(locationObj);
                if (cachelocation == null) {
                    cachelocation = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, locationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
            } else {
                // As in the single-object form, a null location clears any existing link.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.locationColKey, rowIndex);
            }
            String realmGet$ouName = object.realmGet$ouName();
            if (realmGet$ouName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ouNameColKey, rowIndex, realmGet$ouName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ouNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dutyStatusColKey, rowIndex, object.realmGet$dutyStatus(), false);
            String realmGet$driverFullName = object.realmGet$driverFullName();
            if (realmGet$driverFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, rowIndex, realmGet$driverFullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverFullNameColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged LiveVehicleResponse, following links down to
     * maxDepth. It returns null when the depth is exceeded or the input is null. The cache holds
     * each copy with the smallest depth it was reached at, so shared objects map to one copy.
     */
    public static LiveVehicleResponse createDetachedCopy(LiveVehicleResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LiveVehicleResponse unmanagedObject;
        // For example, with maxDepth 1, an object first reached at depth 1 gets a null location,
        // because its link would sit at depth 2. If it is reached again at depth 0, then 0 < 1, so
        // the same copy is refilled and its location is copied at depth 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LiveVehicleResponse) cachedObject.object;
            }
            unmanagedObject = (LiveVehicleResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // New copies are cached before their fields are filled, so a link chain that leads
            // back to this object returns this copy instead of recursing further.
            unmanagedObject = new LiveVehicleResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Both casts rely on LiveVehicleResponse and this proxy sharing the proxy interface. The
        // setters called on unmanagedCopy are the model's own, not the database setters above.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$vehicleId(realmSource.realmGet$vehicleId());
        unmanagedCopy.realmSet$vehicleState(realmSource.realmGet$vehicleState());
        unmanagedCopy.realmSet$driverId(realmSource.realmGet$driverId());
        unmanagedCopy.realmSet$ouId(realmSource.realmGet$ouId());
        unmanagedCopy.realmSet$vehicleName(realmSource.realmGet$vehicleName());
        unmanagedCopy.realmSet$driverFirstName(realmSource.realmGet$driverFirstName());
        unmanagedCopy.realmSet$driverLastName(realmSource.realmGet$driverLastName());
        unmanagedCopy.realmSet$driverPhoneNumber(realmSource.realmGet$driverPhoneNumber());
        unmanagedCopy.realmSet$vehicleIcon(realmSource.realmGet$vehicleIcon());
        unmanagedCopy.realmSet$locationTime(realmSource.realmGet$locationTime());
        unmanagedCopy.realmSet$speedKmh(realmSource.realmGet$speedKmh());

        // Deep copy of location
        unmanagedCopy.realmSet$location(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.createDetachedCopy(realmSource.realmGet$location(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$ouName(realmSource.realmGet$ouName());
        unmanagedCopy.realmSet$dutyStatus(realmSource.realmGet$dutyStatus());
        unmanagedCopy.realmSet$driverFullName(realmSource.realmGet$driverFullName());

        return unmanagedObject;
    }

    /**
     * Formats each field as {name:value} inside "LiveVehicleResponse = proxy[...]". An invalid
     * object prints "Invalid object" instead, because every getter would fail its validity check.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LiveVehicleResponse = proxy[");
        stringBuilder.append("{vehicleId:");
        stringBuilder.append(realmGet$vehicleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleState:");
        stringBuilder.append(realmGet$vehicleState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverId:");
        stringBuilder.append(realmGet$driverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ouId:");
        stringBuilder.append(realmGet$ouId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleName:");
        // Each nullable getter is read twice: once for the null test and once for the value.
        stringBuilder.append(realmGet$vehicleName() != null ? realmGet$vehicleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverFirstName:");
        stringBuilder.append(realmGet$driverFirstName() != null ? realmGet$driverFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverLastName:");
        stringBuilder.append(realmGet$driverLastName() != null ? realmGet$driverLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverPhoneNumber:");
        stringBuilder.append(realmGet$driverPhoneNumber() != null ? realmGet$driverPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleIcon:");
        stringBuilder.append(realmGet$vehicleIcon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationTime:");
        stringBuilder.append(realmGet$locationTime() != null ? realmGet$locationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{speedKmh:");
        stringBuilder.append(realmGet$speedKmh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Only the linked type name, or "null", is printed; the location's own fields are not
        // read.
        stringBuilder.append(realmGet$location() != null ? "LiveVehicleLocationResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ouName:");
        stringBuilder.append(realmGet$ouName() != null ? realmGet$ouName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dutyStatus:");
        stringBuilder.append(realmGet$dutyStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverFullName:");
        stringBuilder.append(realmGet$driverFullName() != null ? realmGet$driverFullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 31-multiplier scheme. The
     * key is folded as key ^ (key >>> 32): for key 5 this adds 5, but for key 4294967297 the XOR
     * gives 4294967296, whose int cast is 0. The realm version is not included, so proxies for one
     * row at different versions get the same hash.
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
     * Two proxies are equal only if they have the same class and the same realm path, frozen
     * state, version, table name and object key. So the same row seen through a frozen and a live
     * realm, or at two versions, compares unequal. Every field used by hashCode is checked here,
     * so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy aLiveVehicleResponse = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLiveVehicleResponse.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != aLiveVehicleResponse.proxyState.getRealm$realm().isFrozen()) return false;
        // The version check goes through sharedRealm on each side, so both proxies must still have
        // their realm open for this comparison.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aLiveVehicleResponse.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLiveVehicleResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLiveVehicleResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
