/*
 * Binds the MobileDevice model to one row of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, using column keys resolved once into
 * MobileDeviceColumnInfo. The static helpers move unmanaged objects into a Realm: insert and
 * insertOrUpdate write cells directly through native Table calls, while copyOrUpdate, copy and
 * update go through OsObjectBuilder and return a managed proxy. createDetachedCopy goes the other
 * way and copies row values back into a plain MobileDevice. The integer id column is the primary
 * key and is looked up by value before any write. A proxy works only after
 * realm$injectObjectContext has filled columnInfo and proxyState from the thread-local object
 * context, which newProxyInstance and copyOrUpdate set just before constructing a proxy and clear
 * right after.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;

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
 * Subclass of MobileDevice in which every accessor overridden below goes to the Realm row through
 * proxyState instead of to a Java field, so a value is visible only once it is written to the row.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy extends MobileDevice
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxyInterface {

    /**
     * Holds the 13 column keys of the MobileDevice table, one long per persisted property,
     * resolved by property name from the schema the instance is built with; keys are only
     * meaningful against that schema.
     */
    static final class MobileDeviceColumnInfo extends ColumnInfo {
        long idColKey;
        long mobileDeviceInternalIdColKey;
        long deviceIdColKey;
        long deviceTypeIdColKey;
        long deviceOsTypeIdColKey;
        long mobileOsVersionColKey;
        long deviceModelColKey;
        long accelerometerTypeColKey;
        long btLeSupportColKey;
        long gyroSupportColKey;
        long proximitySupportColKey;
        long compassSupportColKey;
        long frontCameraSupportColKey;

        MobileDeviceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 is the number of addColumnDetails calls below and must change together with
            // them and with the count passed to the builder in createExpectedObjectSchemaInfo.
            super(13);
            // Looks up the object schema under the name "MobileDevice", the same class name that
            // createExpectedObjectSchemaInfo registers, so the two strings must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MobileDevice");
            // The Java field name and the stored column name are passed as the same string; each
            // call returns the column key that the accessors then use for every read and write of
            // that property.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.mobileDeviceInternalIdColKey = addColumnDetails("mobileDeviceInternalId", "mobileDeviceInternalId", objectSchemaInfo);
            this.deviceIdColKey = addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            this.deviceTypeIdColKey = addColumnDetails("deviceTypeId", "deviceTypeId", objectSchemaInfo);
            this.deviceOsTypeIdColKey = addColumnDetails("deviceOsTypeId", "deviceOsTypeId", objectSchemaInfo);
            this.mobileOsVersionColKey = addColumnDetails("mobileOsVersion", "mobileOsVersion", objectSchemaInfo);
            this.deviceModelColKey = addColumnDetails("deviceModel", "deviceModel", objectSchemaInfo);
            this.accelerometerTypeColKey = addColumnDetails("accelerometerType", "accelerometerType", objectSchemaInfo);
            this.btLeSupportColKey = addColumnDetails("btLeSupport", "btLeSupport", objectSchemaInfo);
            this.gyroSupportColKey = addColumnDetails("gyroSupport", "gyroSupport", objectSchemaInfo);
            this.proximitySupportColKey = addColumnDetails("proximitySupport", "proximitySupport", objectSchemaInfo);
            this.compassSupportColKey = addColumnDetails("compassSupport", "compassSupport", objectSchemaInfo);
            this.frontCameraSupportColKey = addColumnDetails("frontCameraSupport", "frontCameraSupport", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst so dst matches a refreshed schema; both arguments are
         * cast to MobileDeviceColumnInfo, and a key left out of this list would keep its old value
         * in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MobileDeviceColumnInfo src = (MobileDeviceColumnInfo) rawSrc;
            final MobileDeviceColumnInfo dst = (MobileDeviceColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.mobileDeviceInternalIdColKey = src.mobileDeviceInternalIdColKey;
            dst.deviceIdColKey = src.deviceIdColKey;
            dst.deviceTypeIdColKey = src.deviceTypeIdColKey;
            dst.deviceOsTypeIdColKey = src.deviceOsTypeIdColKey;
            dst.mobileOsVersionColKey = src.mobileOsVersionColKey;
            dst.deviceModelColKey = src.deviceModelColKey;
            dst.accelerometerTypeColKey = src.accelerometerTypeColKey;
            dst.btLeSupportColKey = src.btLeSupportColKey;
            dst.gyroSupportColKey = src.gyroSupportColKey;
            dst.proximitySupportColKey = src.proximitySupportColKey;
            dst.compassSupportColKey = src.compassSupportColKey;
            dst.frontCameraSupportColKey = src.frontCameraSupportColKey;
        }
    }

    /**
     * Built once when the class loads and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it to pick a column.
     */
    private MobileDeviceColumnInfo columnInfo;
    /**
     * Carries the Realm, row, construction flag, default-value flag and excluded fields for this
     * proxy; also null until injection.
     */
    private ProxyState<MobileDevice> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs; setConstructionFinished ends the phase in which the setters take
     * their isUnderConstruction branch.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once per proxy: a second call keeps the first context and returns
        // without reading the thread-local context again.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance or copyOrUpdate filled through
        // objectContext.set immediately before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info was produced by createColumnInfo for
        // MobileDevice, as both shown set calls arrange.
        this.columnInfo = (MobileDeviceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MobileDevice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both shown objectContext.set calls pass false here, so setters invoked during
        // construction return without writing anything to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Both shown set calls pass an empty list, so no fields are excluded for proxies made in
        // this class.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Validates the Realm instance before touching the row, so a read from an unusable
        // instance fails here rather than deep inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps only the low 32 bits, which round-trips exactly
        // for values written through the int paths in this class, for example 42 is stored as 42L
        // and read back as 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Accepts a value only while the proxy is under construction, and then ignores it; any later
     * call fails, so the primary key is fixed by whichever creation path made the row.
     */
    @Override
    public void realmSet$id(int value) {
        // During construction the id is silently dropped because the row already got its key when
        // it was created with createRowWithPrimaryKey or the builder.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when the new value equals the current one; checkIfValid runs first so an
        // unusable Realm reports that problem instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Integer realmGet$mobileDeviceInternalId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mobileDeviceInternalIdColKey)) {
            return null;
        }
        // Narrowed to int the same way as id; a stored 7L returns Integer 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.mobileDeviceInternalIdColKey);
    }

    /**
     * Every nullable setter below follows this shape: while under construction it writes through
     * the Table with the row's object key, otherwise through the Row after checkIfValid, and a
     * null argument clears the cell.
     */
    @Override
    public void realmSet$mobileDeviceInternalId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false for every proxy built in this class, so in practice this
            // branch returns here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table-level writes pass true as the last argument, unlike the false used by the
                // native writes in insert and insertOrUpdate.
                row.getTable().setNull(columnInfo.mobileDeviceInternalIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.mobileDeviceInternalIdColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        // Outside construction the Realm is validated before writing, so a write on an unusable
        // instance fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileDeviceInternalIdColKey);
        } else {
            // intValue unboxes and widens to long for storage; Integer 7 becomes 7L, and getLong
            // then narrows it back.
            proxyState.getRow$realm().setLong(columnInfo.mobileDeviceInternalIdColKey, value.intValue());
        }
    }

    @Override
    public String realmGet$deviceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceIdColKey);
    }

    @Override
    public void realmSet$deviceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deviceIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceIdColKey);
        } else {
            // Null was handled just above, so only a non-null string reaches setString.
            proxyState.getRow$realm().setString(columnInfo.deviceIdColKey, value);
        }
    }

    @Override
    public Integer realmGet$deviceTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deviceTypeIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceTypeIdColKey);
    }

    /**
     * Mirrors the mobileDeviceInternalId setter for the deviceTypeId column: null clears the cell,
     * a number is stored as a long.
     */
    @Override
    public void realmSet$deviceTypeId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceTypeIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.deviceTypeIdColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceTypeIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deviceTypeIdColKey, value.intValue());
        }
    }

    @Override
    public Integer realmGet$deviceOsTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deviceOsTypeIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceOsTypeIdColKey);
    }

    /**
     * Identical pattern for deviceOsTypeId; passing null after construction clears the stored
     * value.
     */
    @Override
    public void realmSet$deviceOsTypeId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceOsTypeIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.deviceOsTypeIdColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceOsTypeIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deviceOsTypeIdColKey, value.intValue());
        }
    }

    @Override
    public String realmGet$mobileOsVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobileOsVersionColKey);
    }

    @Override
    public void realmSet$mobileOsVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileOsVersionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mobileOsVersionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileOsVersionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobileOsVersionColKey, value);
        }
    }

    @Override
    public String realmGet$deviceModel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceModelColKey);
    }

    @Override
    public void realmSet$deviceModel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceModelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deviceModelColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceModelColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deviceModelColKey, value);
        }
    }

    @Override
    public String realmGet$accelerometerType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accelerometerTypeColKey);
    }

    @Override
    public void realmSet$accelerometerType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accelerometerTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.accelerometerTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accelerometerTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accelerometerTypeColKey, value);
        }
    }

    /**
     * Boolean columns are nullable too, so three states come back: null, TRUE or FALSE; isNull is
     * checked before getBoolean.
     */
    @Override
    public Boolean realmGet$btLeSupport() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.btLeSupportColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.btLeSupportColKey);
    }

    @Override
    public void realmSet$btLeSupport(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.btLeSupportColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.btLeSupportColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btLeSupportColKey);
        } else {
            // Unboxing happens here and is reached only for non-null values, because null took the
            // setNull branch.
            proxyState.getRow$realm().setBoolean(columnInfo.btLeSupportColKey, value);
        }
    }

    @Override
    public Boolean realmGet$gyroSupport() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gyroSupportColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.gyroSupportColKey);
    }

    @Override
    public void realmSet$gyroSupport(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gyroSupportColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.gyroSupportColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gyroSupportColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.gyroSupportColKey, value);
        }
    }

    @Override
    public Boolean realmGet$proximitySupport() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.proximitySupportColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.proximitySupportColKey);
    }

    @Override
    public void realmSet$proximitySupport(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.proximitySupportColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.proximitySupportColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.proximitySupportColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.proximitySupportColKey, value);
        }
    }

    @Override
    public Boolean realmGet$compassSupport() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.compassSupportColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.compassSupportColKey);
    }

    @Override
    public void realmSet$compassSupport(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.compassSupportColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.compassSupportColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.compassSupportColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.compassSupportColKey, value);
        }
    }

    @Override
    public Boolean realmGet$frontCameraSupport() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.frontCameraSupportColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.frontCameraSupportColKey);
    }

    @Override
    public void realmSet$frontCameraSupport(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frontCameraSupportColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.frontCameraSupportColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frontCameraSupportColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.frontCameraSupportColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState<?>) proxyState;
    }

    /**
     * Returns the schema built once by createExpectedObjectSchemaInfo; no new instance is made per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new set of column keys for the given schema on each call.
     */
    public static MobileDeviceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MobileDeviceColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Registers the class name "MobileDevice" with room for the 13 persisted properties added
        // below; the order of additions matches the fields in MobileDeviceColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MobileDevice", false, 13, 0);
        // id is INTEGER and its three flags are true, false, true: primary key, not separately
        // indexed, required. Every other property below passes false, false, false, so all of them
        // are nullable, which is why their accessors handle null.
        builder.addPersistedProperty("", "id", io.realm.RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "mobileDeviceInternalId", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deviceId", io.realm.RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deviceTypeId", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deviceOsTypeId", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "mobileOsVersion", io.realm.RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deviceModel", io.realm.RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "accelerometerType", io.realm.RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "btLeSupport", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "gyroSupport", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "proximitySupport", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "compassSupport", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "frontCameraSupport", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Writes one unmanaged object as a new row using native Table calls and returns its object
     * key; it creates no proxy.
     */
    public static long insert(Realm realm, MobileDevice object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in the Realm at the same path is returned by key without
        // writing; frozen objects skip this shortcut and are written as values.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Realms are compared by file path, so a proxy from a different file falls through and
            // its values are copied into this table.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table, native pointer and column info are fetched for each single insert; the batch
        // version fetches them once for all objects.
        Table table = realm.getTable(MobileDevice.class);
        long tableNativePtr = table.getNativePtr();
        MobileDeviceColumnInfo columnInfo = (MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.realmGet$id();
        // Looks up an existing row by id before writing; for example, inserting id 5 when id 5 is
        // already stored finds that row.
        long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // No row has this id, so a new row is created with the key already set and the other
        // columns at their defaults.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // A matching id means the key is already taken; this path throws instead of
            // overwriting, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row key so later writes in the same operation can find it.
        cache.put(object, rowKey);
        // Each nullable field is written only when non-null; a null field leaves the freshly
        // created row's default in place.
        Integer realmGet$mobileDeviceInternalId = object.realmGet$mobileDeviceInternalId();
        if (realmGet$mobileDeviceInternalId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceInternalIdColKey, rowKey, realmGet$mobileDeviceInternalId, false);
        }
        String realmGet$deviceId = object.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowKey, realmGet$deviceId, false);
        }
        Integer realmGet$deviceTypeId = object.realmGet$deviceTypeId();
        if (realmGet$deviceTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIdColKey, rowKey, realmGet$deviceTypeId, false);
        }
        Integer realmGet$deviceOsTypeId = object.realmGet$deviceOsTypeId();
        if (realmGet$deviceOsTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceOsTypeIdColKey, rowKey, realmGet$deviceOsTypeId, false);
        }
        String realmGet$mobileOsVersion = object.realmGet$mobileOsVersion();
        if (realmGet$mobileOsVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileOsVersionColKey, rowKey, realmGet$mobileOsVersion, false);
        }
        String realmGet$deviceModel = object.realmGet$deviceModel();
        if (realmGet$deviceModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceModelColKey, rowKey, realmGet$deviceModel, false);
        }
        String realmGet$accelerometerType = object.realmGet$accelerometerType();
        if (realmGet$accelerometerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accelerometerTypeColKey, rowKey, realmGet$accelerometerType, false);
        }
        Boolean realmGet$btLeSupport = object.realmGet$btLeSupport();
        if (realmGet$btLeSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.btLeSupportColKey, rowKey, realmGet$btLeSupport, false);
        }
        Boolean realmGet$gyroSupport = object.realmGet$gyroSupport();
        if (realmGet$gyroSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gyroSupportColKey, rowKey, realmGet$gyroSupport, false);
        }
        Boolean realmGet$proximitySupport = object.realmGet$proximitySupport();
        if (realmGet$proximitySupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.proximitySupportColKey, rowKey, realmGet$proximitySupport, false);
        }
        Boolean realmGet$compassSupport = object.realmGet$compassSupport();
        if (realmGet$compassSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.compassSupportColKey, rowKey, realmGet$compassSupport, false);
        }
        Boolean realmGet$frontCameraSupport = object.realmGet$frontCameraSupport();
        if (realmGet$frontCameraSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.frontCameraSupportColKey, rowKey, realmGet$frontCameraSupport, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insert: looks up the table, pointer and column info once and then handles each
     * object in iterator order.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MobileDevice.class);
        long tableNativePtr = table.getNativePtr();
        MobileDeviceColumnInfo columnInfo = (MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class);
        long pkColumnKey = columnInfo.idColKey;
        MobileDevice object = null;
        while (objects.hasNext()) {
            object = (MobileDevice) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or that was written earlier in the same operation, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy from the same Realm path is recorded with its existing key
                        // and nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Integer primaryKeyValue = object.realmGet$id();
                // Same id lookup as the single insert; a second object carrying an id already
                // present in the table throws here.
                long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, mirroring the single-object version.
                cache.put(object, rowKey);
                Integer realmGet$mobileDeviceInternalId = object.realmGet$mobileDeviceInternalId();
                if (realmGet$mobileDeviceInternalId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceInternalIdColKey, rowKey, realmGet$mobileDeviceInternalId, false);
                }
                String realmGet$deviceId = object.realmGet$deviceId();
                if (realmGet$deviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowKey, realmGet$deviceId, false);
                }
                Integer realmGet$deviceTypeId = object.realmGet$deviceTypeId();
                if (realmGet$deviceTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIdColKey, rowKey, realmGet$deviceTypeId, false);
                }
                Integer realmGet$deviceOsTypeId = object.realmGet$deviceOsTypeId();
                if (realmGet$deviceOsTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceOsTypeIdColKey, rowKey, realmGet$deviceOsTypeId, false);
                }
                String realmGet$mobileOsVersion = object.realmGet$mobileOsVersion();
                if (realmGet$mobileOsVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileOsVersionColKey, rowKey, realmGet$mobileOsVersion, false);
                }
                String realmGet$deviceModel = object.realmGet$deviceModel();
                if (realmGet$deviceModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceModelColKey, rowKey, realmGet$deviceModel, false);
                }
                String realmGet$accelerometerType = object.realmGet$accelerometerType();
                if (realmGet$accelerometerType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accelerometerTypeColKey, rowKey, realmGet$accelerometerType, false);
                }
                Boolean realmGet$btLeSupport = object.realmGet$btLeSupport();
                if (realmGet$btLeSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.btLeSupportColKey, rowKey, realmGet$btLeSupport, false);
                }
                Boolean realmGet$gyroSupport = object.realmGet$gyroSupport();
                if (realmGet$gyroSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.gyroSupportColKey, rowKey, realmGet$gyroSupport, false);
                }
                Boolean realmGet$proximitySupport = object.realmGet$proximitySupport();
                if (realmGet$proximitySupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.proximitySupportColKey, rowKey, realmGet$proximitySupport, false);
                }
                Boolean realmGet$compassSupport = object.realmGet$compassSupport();
                if (realmGet$compassSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.compassSupportColKey, rowKey, realmGet$compassSupport, false);
                }
                Boolean realmGet$frontCameraSupport = object.realmGet$frontCameraSupport();
                if (realmGet$frontCameraSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.frontCameraSupportColKey, rowKey, realmGet$frontCameraSupport, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is overwritten
     * instead of throwing.
     */
    public static long insertOrUpdate(Realm realm, MobileDevice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MobileDevice.class);
        long tableNativePtr = table.getNativePtr();
        MobileDeviceColumnInfo columnInfo = (MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class);
        long pkColumnKey = columnInfo.idColKey;
        object.realmGet$id();
        // Finds the row by id; when one exists, its key is reused and the values below replace the
        // old ones.
        long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // Only a missing id creates a row; there is no duplicate branch in this path.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        // Maps the object to the row key whether the row is new or reused.
        cache.put(object, rowKey);
        Integer realmGet$mobileDeviceInternalId = object.realmGet$mobileDeviceInternalId();
        if (realmGet$mobileDeviceInternalId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceInternalIdColKey, rowKey, realmGet$mobileDeviceInternalId, false);
        } else {
            // Null is written explicitly, unlike in insert, so stale data is cleared: a row with
            // id 3 and deviceModel "X", overwritten by an object with id 3 and a null deviceModel,
            // ends up with a null deviceModel.
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileDeviceInternalIdColKey, rowKey, false);
        }
        String realmGet$deviceId = object.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowKey, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdColKey, rowKey, false);
        }
        Integer realmGet$deviceTypeId = object.realmGet$deviceTypeId();
        if (realmGet$deviceTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIdColKey, rowKey, realmGet$deviceTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIdColKey, rowKey, false);
        }
        Integer realmGet$deviceOsTypeId = object.realmGet$deviceOsTypeId();
        if (realmGet$deviceOsTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceOsTypeIdColKey, rowKey, realmGet$deviceOsTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceOsTypeIdColKey, rowKey, false);
        }
        String realmGet$mobileOsVersion = object.realmGet$mobileOsVersion();
        if (realmGet$mobileOsVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileOsVersionColKey, rowKey, realmGet$mobileOsVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileOsVersionColKey, rowKey, false);
        }
        String realmGet$deviceModel = object.realmGet$deviceModel();
        if (realmGet$deviceModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceModelColKey, rowKey, realmGet$deviceModel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceModelColKey, rowKey, false);
        }
        String realmGet$accelerometerType = object.realmGet$accelerometerType();
        if (realmGet$accelerometerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accelerometerTypeColKey, rowKey, realmGet$accelerometerType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accelerometerTypeColKey, rowKey, false);
        }
        Boolean realmGet$btLeSupport = object.realmGet$btLeSupport();
        if (realmGet$btLeSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.btLeSupportColKey, rowKey, realmGet$btLeSupport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btLeSupportColKey, rowKey, false);
        }
        Boolean realmGet$gyroSupport = object.realmGet$gyroSupport();
        if (realmGet$gyroSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gyroSupportColKey, rowKey, realmGet$gyroSupport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gyroSupportColKey, rowKey, false);
        }
        Boolean realmGet$proximitySupport = object.realmGet$proximitySupport();
        if (realmGet$proximitySupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.proximitySupportColKey, rowKey, realmGet$proximitySupport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proximitySupportColKey, rowKey, false);
        }
        Boolean realmGet$compassSupport = object.realmGet$compassSupport();
        if (realmGet$compassSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.compassSupportColKey, rowKey, realmGet$compassSupport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.compassSupportColKey, rowKey, false);
        }
        Boolean realmGet$frontCameraSupport = object.realmGet$frontCameraSupport();
        if (realmGet$frontCameraSupport != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.frontCameraSupportColKey, rowKey, realmGet$frontCameraSupport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frontCameraSupportColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate with one table lookup; each uncached object either updates the
     * row holding its id or creates one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MobileDevice.class);
        long tableNativePtr = table.getNativePtr();
        MobileDeviceColumnInfo columnInfo = (MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class);
        long pkColumnKey = columnInfo.idColKey;
        MobileDevice object = null;
        while (objects.hasNext()) {
            object = (MobileDevice) objects.next();
            // The cache check stops an object repeated in the iterator from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Live proxies from the same Realm path are only recorded, never
                        // rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                object.realmGet$id();
                long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                if (rowKey == Table.NO_MATCH) {
                    // A new row is created only when no row has this id; otherwise the existing
                    // key is reused.
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                }
                cache.put(object, rowKey);
                Integer realmGet$mobileDeviceInternalId = object.realmGet$mobileDeviceInternalId();
                if (realmGet$mobileDeviceInternalId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mobileDeviceInternalIdColKey, rowKey, realmGet$mobileDeviceInternalId, false);
                } else {
                    // Explicit nulls clear stale values, exactly as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobileDeviceInternalIdColKey, rowKey, false);
                }
                String realmGet$deviceId = object.realmGet$deviceId();
                if (realmGet$deviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowKey, realmGet$deviceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdColKey, rowKey, false);
                }
                Integer realmGet$deviceTypeId = object.realmGet$deviceTypeId();
                if (realmGet$deviceTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIdColKey, rowKey, realmGet$deviceTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIdColKey, rowKey, false);
                }
                Integer realmGet$deviceOsTypeId = object.realmGet$deviceOsTypeId();
                if (realmGet$deviceOsTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceOsTypeIdColKey, rowKey, realmGet$deviceOsTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceOsTypeIdColKey, rowKey, false);
                }
                String realmGet$mobileOsVersion = object.realmGet$mobileOsVersion();
                if (realmGet$mobileOsVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileOsVersionColKey, rowKey, realmGet$mobileOsVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobileOsVersionColKey, rowKey, false);
                }
                String realmGet$deviceModel = object.realmGet$deviceModel();
                if (realmGet$deviceModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceModelColKey, rowKey, realmGet$deviceModel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceModelColKey, rowKey, false);
                }
                String realmGet$accelerometerType = object.realmGet$accelerometerType();
                if (realmGet$accelerometerType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accelerometerTypeColKey, rowKey, realmGet$accelerometerType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accelerometerTypeColKey, rowKey, false);
                }
                Boolean realmGet$btLeSupport = object.realmGet$btLeSupport();
                if (realmGet$btLeSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.btLeSupportColKey, rowKey, realmGet$btLeSupport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.btLeSupportColKey, rowKey, false);
                }
                Boolean realmGet$gyroSupport = object.realmGet$gyroSupport();
                if (realmGet$gyroSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.gyroSupportColKey, rowKey, realmGet$gyroSupport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gyroSupportColKey, rowKey, false);
                }
                Boolean realmGet$proximitySupport = object.realmGet$proximitySupport();
                if (realmGet$proximitySupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.proximitySupportColKey, rowKey, realmGet$proximitySupport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.proximitySupportColKey, rowKey, false);
                }
                Boolean realmGet$compassSupport = object.realmGet$compassSupport();
                if (realmGet$compassSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.compassSupportColKey, rowKey, realmGet$compassSupport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.compassSupportColKey, rowKey, false);
                }
                Boolean realmGet$frontCameraSupport = object.realmGet$frontCameraSupport();
                if (realmGet$frontCameraSupport != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.frontCameraSupportColKey, rowKey, realmGet$frontCameraSupport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frontCameraSupportColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy: the context is set with the row and schema, the
     * constructor runs injection from it, and clear runs afterwards so a later construction on
     * this thread cannot pick up this row.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false disables default values and the empty list excludes no fields, so setters called
        // during construction do not write to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MobileDevice.class), false, Collections.<String>emptyList());
        io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy obj = new io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MobileDevice for the given object, in this order: the object itself when
     * it already lives in this Realm, a proxy from the cache, the existing row updated when update
     * is true and the id exists, or a newly copied row.
     */
    public static MobileDevice copyOrUpdate(Realm realm, MobileDeviceColumnInfo columnInfo, MobileDevice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are refused with
                // IllegalArgumentException before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm file and thread means the object is already managed here, so it is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied in this operation returns the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MobileDevice) cachedRealmObject;
        }

        MobileDevice realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MobileDevice.class);
            long pkColumnKey = columnInfo.idColKey;
            // Only reached when update is true; looks up the row holding the object's id.
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The finally block clears the context even if constructing the proxy throws,
                    // so the thread is not left holding this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy();
                    // Cached before update runs, so a later lookup of the same object in this
                    // operation finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the object is copied as new even though update was
                // requested; for example, update=true with id 9 absent creates the row for 9.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // The proxy made above is passed in and returned after its row is rewritten.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object through OsObjectBuilder, wraps it in a proxy and
     * caches it; a cached proxy for the same object is returned without writing again.
     */
    public static MobileDevice copy(Realm realm, MobileDeviceColumnInfo columnInfo, MobileDevice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (MobileDevice) realmObject;
        }

        Table table = realm.getTable(MobileDevice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column, including id and any nulls, is collected into the builder before the row
        // is created in one step by createNewObject.
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.mobileDeviceInternalIdColKey, newObject.realmGet$mobileDeviceInternalId());
        builder.addString(columnInfo.deviceIdColKey, newObject.realmGet$deviceId());
        builder.addInteger(columnInfo.deviceTypeIdColKey, newObject.realmGet$deviceTypeId());
        builder.addInteger(columnInfo.deviceOsTypeIdColKey, newObject.realmGet$deviceOsTypeId());
        builder.addString(columnInfo.mobileOsVersionColKey, newObject.realmGet$mobileOsVersion());
        builder.addString(columnInfo.deviceModelColKey, newObject.realmGet$deviceModel());
        builder.addString(columnInfo.accelerometerTypeColKey, newObject.realmGet$accelerometerType());
        builder.addBoolean(columnInfo.btLeSupportColKey, newObject.realmGet$btLeSupport());
        builder.addBoolean(columnInfo.gyroSupportColKey, newObject.realmGet$gyroSupport());
        builder.addBoolean(columnInfo.proximitySupportColKey, newObject.realmGet$proximitySupport());
        builder.addBoolean(columnInfo.compassSupportColKey, newObject.realmGet$compassSupport());
        builder.addBoolean(columnInfo.frontCameraSupportColKey, newObject.realmGet$frontCameraSupport());

        // createNewObject makes the row and newProxyInstance wraps it, so the returned object
        // reads straight from the stored data.
        io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy proxy = (io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy) newProxyInstance(realm, builder.createNewObject());
        // Caching the proxy means a repeated copy of the same source object in this operation
        // returns this proxy.
        cache.put(newObject, proxy);
        return proxy;
    }

    /**
     * Rewrites the row that realmObject already wraps with every value of newObject, nulls
     * included, and returns realmObject itself.
     */
    static MobileDevice update(Realm realm, MobileDeviceColumnInfo columnInfo, MobileDevice realmObject, MobileDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(MobileDevice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is added as well; copyOrUpdate found the row by this same id, so the builder locates
        // that row again.
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.mobileDeviceInternalIdColKey, newObject.realmGet$mobileDeviceInternalId());
        builder.addString(columnInfo.deviceIdColKey, newObject.realmGet$deviceId());
        builder.addInteger(columnInfo.deviceTypeIdColKey, newObject.realmGet$deviceTypeId());
        builder.addInteger(columnInfo.deviceOsTypeIdColKey, newObject.realmGet$deviceOsTypeId());
        builder.addString(columnInfo.mobileOsVersionColKey, newObject.realmGet$mobileOsVersion());
        builder.addString(columnInfo.deviceModelColKey, newObject.realmGet$deviceModel());
        builder.addString(columnInfo.accelerometerTypeColKey, newObject.realmGet$accelerometerType());
        builder.addBoolean(columnInfo.btLeSupportColKey, newObject.realmGet$btLeSupport());
        builder.addBoolean(columnInfo.gyroSupportColKey, newObject.realmGet$gyroSupport());
        builder.addBoolean(columnInfo.proximitySupportColKey, newObject.realmGet$proximitySupport());
        builder.addBoolean(columnInfo.compassSupportColKey, newObject.realmGet$compassSupport());
        builder.addBoolean(columnInfo.frontCameraSupportColKey, newObject.realmGet$frontCameraSupport());
        // Writes the collected values onto the existing top-level row rather than creating a new
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds an unmanaged MobileDevice holding the row's current values, so it stays readable
     * independently of the Realm instance.
     */
    public static MobileDevice createDetachedCopy(MobileDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null; with currentDepth 3 and
        // maxDepth 2 nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth at which that copy
        // was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MobileDevice unmanagedObject;
        // First visit: a new object is created and cached at this depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new MobileDevice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level than now.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at depth 1 is reused as-is when the object is met
                // again at depth 2.
                return (MobileDevice) cachedObject.object;
            }
            unmanagedObject = (MobileDevice) cachedObject.object;
            // Met at a shallower depth than before, so the same copy is refilled and recorded at
            // the new, smaller depth.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is copied from the managed object to the plain one through the accessors,
        // nulls included.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$mobileDeviceInternalId(realmObject.realmGet$mobileDeviceInternalId());
        unmanagedObject.realmSet$deviceId(realmObject.realmGet$deviceId());
        unmanagedObject.realmSet$deviceTypeId(realmObject.realmGet$deviceTypeId());
        unmanagedObject.realmSet$deviceOsTypeId(realmObject.realmGet$deviceOsTypeId());
        unmanagedObject.realmSet$mobileOsVersion(realmObject.realmGet$mobileOsVersion());
        unmanagedObject.realmSet$deviceModel(realmObject.realmGet$deviceModel());
        unmanagedObject.realmSet$accelerometerType(realmObject.realmGet$accelerometerType());
        unmanagedObject.realmSet$btLeSupport(realmObject.realmGet$btLeSupport());
        unmanagedObject.realmSet$gyroSupport(realmObject.realmGet$gyroSupport());
        unmanagedObject.realmSet$proximitySupport(realmObject.realmGet$proximitySupport());
        unmanagedObject.realmSet$compassSupport(realmObject.realmGet$compassSupport());
        unmanagedObject.realmSet$frontCameraSupport(realmObject.realmGet$frontCameraSupport());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm gives the fixed text "Invalid object" instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, MobileDevice =
        // proxy[{id:4},{mobileDeviceInternalId:null},{deviceId:...},...] with one brace group per
        // column in schema order.
        StringBuilder stringBuilder = new StringBuilder("MobileDevice = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileDeviceInternalId:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // every call reads the row again.
        stringBuilder.append(realmGet$mobileDeviceInternalId() != null ? realmGet$mobileDeviceInternalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceTypeId:");
        stringBuilder.append(realmGet$deviceTypeId() != null ? realmGet$deviceTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceOsTypeId:");
        stringBuilder.append(realmGet$deviceOsTypeId() != null ? realmGet$deviceOsTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileOsVersion:");
        stringBuilder.append(realmGet$mobileOsVersion() != null ? realmGet$mobileOsVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceModel:");
        stringBuilder.append(realmGet$deviceModel() != null ? realmGet$deviceModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accelerometerType:");
        stringBuilder.append(realmGet$accelerometerType() != null ? realmGet$accelerometerType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btLeSupport:");
        stringBuilder.append(realmGet$btLeSupport() != null ? realmGet$btLeSupport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gyroSupport:");
        stringBuilder.append(realmGet$gyroSupport() != null ? realmGet$gyroSupport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{proximitySupport:");
        stringBuilder.append(realmGet$proximitySupport() != null ? realmGet$proximitySupport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compassSupport:");
        stringBuilder.append(realmGet$compassSupport() != null ? realmGet$compassSupport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frontCameraSupport:");
        stringBuilder.append(realmGet$frontCameraSupport() != null ? realmGet$frontCameraSupport() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hash is built from the Realm path, table name and object key, which equals also
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves; key 5 contributes 5, and key
        // 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain MobileDevice is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy aMobileDevice = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMobileDevice.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken at different versions are unequal even if the row's data
        // did not change; this check has no counterpart in hashCode.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMobileDevice.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within the table that was compared just above.
        if (proxyState.getRow$realm().getObjectKey() != aMobileDevice.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

}
