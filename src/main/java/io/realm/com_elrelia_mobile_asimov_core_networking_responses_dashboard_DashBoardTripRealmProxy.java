/*
 * Backs the DashBoardTrip model with a row in a Realm table, so that reading or writing a field on
 * a managed instance goes straight to a database column. DashBoardTripColumnInfo holds the nine
 * column keys and the static schema description declares those columns. Each realmGet$/realmSet$
 * pair combines one key with the row held in proxyState. newProxyInstance, copy, insert and
 * insertOrUpdate move data from plain instances into the table, handing the two linked objects to
 * the StartPosition and EndPosition proxies and sharing a cache map so a source object is written
 * once per operation. createDetachedCopy goes the other way, building plain objects from a managed
 * one down to a depth limit, and a proxy works only after realm$injectObjectContext has filled
 * proxyState and columnInfo.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition;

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
 * The class a managed trip actually is at runtime. Every persisted accessor is overridden to read
 * and write the database row, so for a managed instance the model's own field storage is not what
 * these accessors use.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy extends com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface {

    /**
     * Column keys for the nine persisted properties. They are looked up by name in the schema once
     * and then read by every accessor and by the bulk writers.
     */
    static final class DashBoardTripColumnInfo extends ColumnInfo {
        long idColKey;
        long startTimeColKey;
        long endTimeColKey;
        long safetylevelColKey;
        long topSpeedColKey;
        long vehicleColKey;
        long startPositionColKey;
        long endPositionColKey;
        long distanceColKey;

        /**
         * super(9) sizes the base for exactly nine columns, which must match the number of
         * addColumnDetails calls below and the count given to the schema builder, so adding a
         * persisted field means changing all three. Each call takes the Java field name and the
         * stored column name, identical here, and returns the key found in the object schema named
         * "DashBoardTrip".
         */
        DashBoardTripColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashBoardTrip");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.safetylevelColKey = addColumnDetails("safetylevel", "safetylevel", objectSchemaInfo);
            this.topSpeedColKey = addColumnDetails("topSpeed", "topSpeed", objectSchemaInfo);
            this.vehicleColKey = addColumnDetails("vehicle", "vehicle", objectSchemaInfo);
            this.startPositionColKey = addColumnDetails("startPosition", "startPosition", objectSchemaInfo);
            this.endPositionColKey = addColumnDetails("endPosition", "endPosition", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src. Both arguments are cast, so
         * both must be DashBoardTripColumnInfo or a ClassCastException is thrown. A new key field
         * that is not copied here would keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DashBoardTripColumnInfo src = (DashBoardTripColumnInfo) rawSrc;
            final DashBoardTripColumnInfo dst = (DashBoardTripColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.safetylevelColKey = src.safetylevelColKey;
            dst.topSpeedColKey = src.topSpeedColKey;
            dst.vehicleColKey = src.vehicleColKey;
            dst.startPositionColKey = src.startPositionColKey;
            dst.endPositionColKey = src.endPositionColKey;
            dst.distanceColKey = src.distanceColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * all callers share this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by this instance's accessors, taken from the object context in
     * realm$injectObjectContext and null until then.
     */
    private DashBoardTripColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row, and the construction-time flags. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip> proxyState;

    /**
     * proxyState must already be non-null when this body runs, which requires
     * realm$injectObjectContext to have been called with the thread's object context populated, as
     * newProxyInstance arranges. Marking construction finished moves the setters out of the branch
     * that can drop constructor-time writes and into the branch that writes to the row.
     */
    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: the early return keeps whatever context was injected first. It reads the context
     * that newProxyInstance sets just before constructing a proxy and clears right after, so this
     * must run while that context is set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is read with get(), giving the context of the current thread, so
        // constructions on other threads do not see this one's row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashBoardTripColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field list matter only to the setters, and only
        // while construction is unfinished.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Getter for a nullable integer column. A null cell becomes a Java null, otherwise the stored
     * long is narrowed to int. checkIfValid comes first so the read fails with an exception when
     * the Realm can no longer be used here, instead of touching the row.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong returns a primitive long and cannot signal absence, so the null test has to come
        // first for the Integer to ever be null.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // Example: a stored 120 comes back as Integer 120. The setters only accept Integer, so
        // values written through them fit in int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While the object is under construction, a write is dropped unless the context accepts
     * default values. If it is accepted, the write goes through the table with a trailing true
     * flag instead of through the row. After construction, the write checks that the Realm is
     * usable and then sets or clears the cell. A null argument clears the column rather than
     * storing zero.
     */
    @Override
    public void realmSet$id(Integer value) {
        // Any setter call made from the model's own constructor lands here before
        // setConstructionFinished runs, which is why this branch exists.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            // Integer unboxes to long here. The null case returned above, so unboxing cannot
            // throw.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the same validity check as the getters guards the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Returns whatever getString yields for the cell, including null for a null cell, so no
     * separate isNull test is made as for the integer columns.
     */
    @Override
    public String realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startTimeColKey);
    }

    /**
     * Same two-phase logic as realmSet$id, but for a string column. Null clears the cell, and any
     * other string, including an empty one, is stored as given.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.startTimeColKey, value);
        }
    }

    /**
     * Reads the endTime string column. Like startTime, the value is returned exactly as stored,
     * with no parsing or format check.
     */
    @Override
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endTimeColKey);
    }

    /**
     * Mirrors realmSet$startTime on the endTime column. No ordering between startTime and endTime
     * is checked.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.endTimeColKey, value);
        }
    }

    /**
     * Same null-then-narrow pattern as realmGet$id, on the safetylevel column. No range check is
     * applied to the level.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$safetylevel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.safetylevelColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.safetylevelColKey);
    }

    /**
     * Same phases as realmSet$id. Any int, including zero or a negative value, is stored, and only
     * null clears the cell.
     */
    @Override
    public void realmSet$safetylevel(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.safetylevelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.safetylevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.safetylevelColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.safetylevelColKey, value);
        }
    }

    /**
     * A null cell gives null rather than 0, so callers can tell an unset top speed from a speed of
     * zero.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$topSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.topSpeedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.topSpeedColKey);
    }

    /**
     * Same phases as realmSet$id, for the topSpeed column. Nothing in this class records the
     * value's units.
     */
    @Override
    public void realmSet$topSpeed(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topSpeedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.topSpeedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topSpeedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.topSpeedColKey, value);
        }
    }

    /**
     * vehicle is stored as plain text in its own column, not as a link to another object.
     */
    @Override
    public String realmGet$vehicle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vehicleColKey);
    }

    /**
     * Same two-phase string setter as realmSet$startTime, applied to the vehicle column.
     */
    @Override
    public void realmSet$vehicle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vehicleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vehicleColKey, value);
        }
    }

    /**
     * Link getter. An empty link yields null. Otherwise the linked row's key is resolved through
     * the Realm into a managed StartPosition bound to that row.
     */
    @Override
    public com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition realmGet$startPosition() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is the link counterpart of isNull. Testing it first avoids resolving a key
        // for a link that is not set.
        if (proxyState.getRow$realm().isNullLink(columnInfo.startPositionColKey)) {
            return null;
        }
        // The false and the empty list mean the returned object is built with default values not
        // accepted and no excluded fields.
        return proxyState.getRealm$realm().get(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class, proxyState.getRow$realm().getLink(columnInfo.startPositionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the write is dropped if defaults are not accepted or if "startPosition"
     * is in the excluded-field list. An unmanaged value is first copied into this Realm with
     * copyToRealm, because a link stores the key of an existing row, so the link then points at
     * that copy, not at the caller's object. After construction no copy is made, and the value is
     * passed to checkValidObject as it is.
     */
    @Override
    public void realmSet$startPosition(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Both the default-value check and this exclusion check must pass for a
            // constructor-time link write to happen.
            if (proxyState.getExcludeFields$realm().contains("startPosition")) {
                return;
            }
            // Managed values are linked as they are; only unmanaged ones are copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast requires the owning instance to be a typed Realm, since copyToRealm is
                // called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.startPositionColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's object key, read from its own proxy state. value must
            // therefore be a RealmObjectProxy by this point, which the copy step above provides
            // for unmanaged input.
            row.getTable().setLink(columnInfo.startPositionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.startPositionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // After construction, the same key-based link is written through the row, with no copy
        // step and no default-value or exclusion checks.
        proxyState.getRow$realm().setLink(columnInfo.startPositionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same as realmGet$startPosition, for the endPosition link, resolved into a managed
     * EndPosition.
     */
    @Override
    public com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition realmGet$endPosition() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.endPositionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class, proxyState.getRow$realm().getLink(columnInfo.endPositionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$startPosition, with "endPosition" as the excluded-field name. The two
     * links are independent, so one may be set while the other is null.
     */
    @Override
    public void realmSet$endPosition(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("endPosition")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.endPositionColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.endPositionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.endPositionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.endPositionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * distance follows the nullable-integer pattern: a null cell gives null, otherwise the long is
     * narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.distanceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.distanceColKey);
    }

    /**
     * Same phases as realmSet$id, for the distance column.
     */
    @Override
    public void realmSet$distance(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.distanceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distanceColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.distanceColKey, value);
        }
    }

    /**
     * Returns the shared schema description built when the class loads; it is not rebuilt or
     * copied per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the table "DashBoardTrip" with nine persisted properties and no computed ones,
     * matching the 9 and 0 passed to the builder. Each plain property passes false for its three
     * flags, so none is a primary key, none is indexed, and all are nullable, which is why every
     * setter accepts null. The two link properties point at the StartPosition and EndPosition
     * tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DashBoardTrip", false, 9, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "safetylevel", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "topSpeed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "vehicle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "startPosition", RealmFieldType.OBJECT, "StartPosition");
        builder.addPersistedLinkProperty("", "endPosition", RealmFieldType.OBJECT, "EndPosition");
        builder.addPersistedProperty("", "distance", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Builds a fresh key set from the given schema on each call. The lookups happen in the
     * DashBoardTripColumnInfo constructor.
     */
    public static DashBoardTripColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashBoardTripColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The row, its Realm and this class's column info are placed
     * in the thread's object context, the constructor picks them up through
     * realm$injectObjectContext, and the context is cleared right after. Defaults are not accepted
     * and no fields are excluded, so setter calls from the model's constructor leave the row
     * untouched.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy proxyObject = new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns object unchanged when it is a live managed object of a Realm at the same path. It
     * throws when object belongs to a Realm on another thread. Otherwise it reuses a copy recorded
     * in cache, or makes a new one with copy. Frozen objects skip the ownership checks and are
     * always taken from the cache or copied.
     */
    public static com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip copyOrUpdate(Realm realm, DashBoardTripColumnInfo columnInfo, com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies already made in this operation, so a
        // trip reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. Scalar columns go into one OsObjectBuilder, the row is
     * created in a single step, and a proxy is wrapped around it and recorded in cache before the
     * two links are resolved. Each link is set to null, to a copy already in cache, or to the
     * result of the target proxy's copyOrUpdate, all sharing the same cache. In this method the
     * update flag is used only in those linked calls.
     */
    public static com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip copy(Realm realm, DashBoardTripColumnInfo columnInfo, com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) cachedRealmObject;
        } else {
            Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Values are read through newObject's own accessors, so a managed source from another
            // Realm is read from that Realm's rows.
            builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
            builder.addString(columnInfo.startTimeColKey, newObject.realmGet$startTime());
            builder.addString(columnInfo.endTimeColKey, newObject.realmGet$endTime());
            builder.addInteger(columnInfo.safetylevelColKey, newObject.realmGet$safetylevel());
            builder.addInteger(columnInfo.topSpeedColKey, newObject.realmGet$topSpeed());
            builder.addString(columnInfo.vehicleColKey, newObject.realmGet$vehicle());
            // distance is added with the other scalars even though the schema lists it after the
            // links, because link columns are set only after the row exists.
            builder.addInteger(columnInfo.distanceColKey, newObject.realmGet$distance());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This is needed for cyclic references in objects. This is safe because we already checked if this
            // Object is in the cache and we do not populate the relational field. This will be updated later in the
            // setters.
            com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);

            // The cast requires newObject, plain or managed, to implement the proxy interface, and
            // both getters are reached through it.
            com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition startPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) newObject).realmGet$startPosition();
            if (startPositionObj == null) {
                ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObjectCopy).realmSet$startPosition(null);
            } else {
                // A hit means this StartPosition was already copied in the current operation.
                // Reusing it keeps every trip that shares it linked to the same row.
                com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition cachestartPosition = (com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition) cache.get(startPositionObj);
                if (cachestartPosition != null) {
                    ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObjectCopy).realmSet$startPosition(cachestartPosition);
                } else {
                    // Column info for the linked class is fetched from the schema only on a cache
                    // miss, right before handing the copy to the StartPosition proxy.
                    final com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.StartPositionColumnInfo startPositionColumnInfo = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.StartPositionColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class);
                    ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObjectCopy).realmSet$startPosition(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.copyOrUpdate(realm, startPositionColumnInfo, startPositionObj, update, cache, flags));
                }
            }

            // endPosition is resolved the same way as startPosition, independently of it.
            com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition endPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) newObject).realmGet$endPosition();
            if (endPositionObj == null) {
                ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObjectCopy).realmSet$endPosition(null);
            } else {
                com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition cacheendPosition = (com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition) cache.get(endPositionObj);
                if (cacheendPosition != null) {
                    ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObjectCopy).realmSet$endPosition(cacheendPosition);
                } else {
                    final com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.EndPositionColumnInfo endPositionColumnInfo = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.EndPositionColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class);
                    ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObjectCopy).realmSet$endPosition(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.copyOrUpdate(realm, endPositionColumnInfo, endPositionObj, update, cache, flags));
                }
            }

            // The returned proxy is already in cache and both links are set, so anything that
            // reaches this trip again in the same operation gets the finished copy.
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into a new row with native setters and returns its object key, without
     * building a proxy. An object already managed by a Realm at the same path is not written
     * again; its existing key is returned. Null scalars and null links are skipped, so those cells
     * keep whatever the new row starts with. Linked objects found in cache reuse their key, and
     * missing ones are inserted through their own proxy's insert.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState proxyState = proxy.realmGet$proxyState();
            // Paths are compared, not instances, so another open instance of the same file counts
            // as the same Realm here.
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        // The native table pointer is read once and reused for every setter call below.
        long tableNativePtr = table.getNativePtr();
        DashBoardTripColumnInfo columnInfo = (DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        long objKey = OsObject.createRow(table);
        // Recording the key before following links lets anything in this operation that reaches
        // this trip again through cache get this key instead of a new row.
        cache.put(object, objKey);
        Integer realmGetterresult$id = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$id();
        if (realmGetterresult$id != null) {
            // The null test above keeps the Integer from being unboxed when it is null.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterresult$id, false);
        }
        String realmGetterresult$startTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startTime();
        if (realmGetterresult$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, objKey, realmGetterresult$startTime, false);
        }
        String realmGetterresult$endTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endTime();
        if (realmGetterresult$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, objKey, realmGetterresult$endTime, false);
        }
        Integer realmGetterresult$safetylevel = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$safetylevel();
        if (realmGetterresult$safetylevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.safetylevelColKey, objKey, realmGetterresult$safetylevel, false);
        }
        Integer realmGetterresult$topSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$topSpeed();
        if (realmGetterresult$topSpeed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topSpeedColKey, objKey, realmGetterresult$topSpeed, false);
        }
        String realmGetterresult$vehicle = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$vehicle();
        if (realmGetterresult$vehicle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGetterresult$vehicle, false);
        }

        com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition startPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startPosition();
        if (startPositionObj != null) {
            Long cachestartPosition = cache.get(startPositionObj);
            if (cachestartPosition == null) {
                // Only cache misses recurse. A hit means this StartPosition already has a row from
                // earlier in the same operation.
                cachestartPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, startPositionObj, cache);
            }
            // The link column stores the StartPosition row's key, whether it came from cache or
            // from the insert just made.
            Table.nativeSetLink(tableNativePtr, columnInfo.startPositionColKey, objKey, cachestartPosition, false);
        }

        com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition endPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endPosition();
        if (endPositionObj != null) {
            Long cacheendPosition = cache.get(endPositionObj);
            if (cacheendPosition == null) {
                cacheendPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, endPositionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endPositionColKey, objKey, cacheendPosition, false);
        }

        Integer realmGetterresult$distance = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$distance();
        if (realmGetterresult$distance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, realmGetterresult$distance, false);
        }
        // Example: inserting an unmanaged trip with only id 7 and a new start position creates the
        // trip row, writes 7 to id, inserts the start position, links it, and returns the trip's
        // key, with every other write skipped.
        return objKey;
    }

    /**
     * Batch form of insert. The table, its pointer and the column info are looked up once for all
     * objects. Objects already in cache are skipped, and managed objects of a Realm at the same
     * path only record their existing key, so neither is written again. The remaining steps per
     * object match the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardTripColumnInfo columnInfo = (DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        // object is declared outside the loop and reassigned on each pass. Every element must be a
        // DashBoardTrip, or the cast throws ClassCastException.
        com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) objects.next();
            // Uses containsKey rather than a null test on get, so any entry counts as already
            // handled, whatever key it holds.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState proxyState = proxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key means a later occurrence of the same object in
                    // the iterator is skipped by the containsKey check.
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Integer realmGetterresult$id = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$id();
            if (realmGetterresult$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterresult$id, false);
            }
            String realmGetterresult$startTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startTime();
            if (realmGetterresult$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, objKey, realmGetterresult$startTime, false);
            }
            String realmGetterresult$endTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endTime();
            if (realmGetterresult$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, objKey, realmGetterresult$endTime, false);
            }
            Integer realmGetterresult$safetylevel = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$safetylevel();
            if (realmGetterresult$safetylevel != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.safetylevelColKey, objKey, realmGetterresult$safetylevel, false);
            }
            Integer realmGetterresult$topSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$topSpeed();
            if (realmGetterresult$topSpeed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.topSpeedColKey, objKey, realmGetterresult$topSpeed, false);
            }
            String realmGetterresult$vehicle = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$vehicle();
            if (realmGetterresult$vehicle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGetterresult$vehicle, false);
            }

            // Links are resolved inside the loop for each object, and positions already in the
            // shared cache are reused rather than inserted again.
            com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition startPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startPosition();
            if (startPositionObj != null) {
                Long cachestartPosition = cache.get(startPositionObj);
                if (cachestartPosition == null) {
                    cachestartPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, startPositionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.startPositionColKey, objKey, cachestartPosition, false);
            }

            com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition endPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endPosition();
            if (endPositionObj != null) {
                Long cacheendPosition = cache.get(endPositionObj);
                if (cacheendPosition == null) {
                    cacheendPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, endPositionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.endPositionColKey, objKey, cacheendPosition, false);
            }

            Integer realmGetterresult$distance = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$distance();
            if (realmGetterresult$distance != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, realmGetterresult$distance, false);
            }
        }
    }

    /**
     * Same flow as insert, except that every scalar column is written even when null, using
     * nativeSetNull, and a null link is cleared with nativeNullifyLink. Linked objects go through
     * their proxies' insertOrUpdate. A new row is created for every object that is not already
     * managed by a Realm at the same path.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardTripColumnInfo columnInfo = (DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Integer realmGetterresult$id = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$id();
        if (realmGetterresult$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterresult$id, false);
        } else {
            // Writing null explicitly makes the stored cell follow the source exactly, instead of
            // depending on what the new row starts with as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGetterresult$startTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startTime();
        if (realmGetterresult$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, objKey, realmGetterresult$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, objKey, false);
        }
        String realmGetterresult$endTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endTime();
        if (realmGetterresult$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, objKey, realmGetterresult$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
        }
        Integer realmGetterresult$safetylevel = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$safetylevel();
        if (realmGetterresult$safetylevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.safetylevelColKey, objKey, realmGetterresult$safetylevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.safetylevelColKey, objKey, false);
        }
        Integer realmGetterresult$topSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$topSpeed();
        if (realmGetterresult$topSpeed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topSpeedColKey, objKey, realmGetterresult$topSpeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topSpeedColKey, objKey, false);
        }
        String realmGetterresult$vehicle = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$vehicle();
        if (realmGetterresult$vehicle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGetterresult$vehicle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleColKey, objKey, false);
        }

        com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition startPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startPosition();
        if (startPositionObj != null) {
            Long cachestartPosition = cache.get(startPositionObj);
            if (cachestartPosition == null) {
                // Nested writes use the linked proxy's insertOrUpdate, matching the mode of the
                // outer call.
                cachestartPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, startPositionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startPositionColKey, objKey, cachestartPosition, false);
        } else {
            // Clearing the link explicitly makes a null source link show up as null in the stored
            // row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.startPositionColKey, objKey);
        }

        com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition endPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endPosition();
        if (endPositionObj != null) {
            Long cacheendPosition = cache.get(endPositionObj);
            if (cacheendPosition == null) {
                cacheendPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, endPositionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endPositionColKey, objKey, cacheendPosition, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.endPositionColKey, objKey);
        }

        Integer realmGetterresult$distance = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$distance();
        if (realmGetterresult$distance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, realmGetterresult$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceColKey, objKey, false);
        }
        // Returns the new row's key. An already-managed object took the early return with its
        // existing key instead.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert. Cached
     * objects are passed over and same-path managed objects record their existing key. Every other
     * object gets a new row with all columns, including nulls and both links, written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardTripColumnInfo columnInfo = (DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState proxyState = proxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Creating the row and caching its key before following links lets any later
            // occurrence of this object, in the iterator or through the shared cache, resolve to
            // the same key.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Integer realmGetterresult$id = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$id();
            if (realmGetterresult$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterresult$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGetterresult$startTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startTime();
            if (realmGetterresult$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColKey, objKey, realmGetterresult$startTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, objKey, false);
            }
            String realmGetterresult$endTime = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endTime();
            if (realmGetterresult$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, objKey, realmGetterresult$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
            }
            Integer realmGetterresult$safetylevel = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$safetylevel();
            if (realmGetterresult$safetylevel != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.safetylevelColKey, objKey, realmGetterresult$safetylevel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.safetylevelColKey, objKey, false);
            }
            Integer realmGetterresult$topSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$topSpeed();
            if (realmGetterresult$topSpeed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.topSpeedColKey, objKey, realmGetterresult$topSpeed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.topSpeedColKey, objKey, false);
            }
            String realmGetterresult$vehicle = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$vehicle();
            if (realmGetterresult$vehicle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleColKey, objKey, realmGetterresult$vehicle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vehicleColKey, objKey, false);
            }

            // Links are written between vehicle and distance, following the schema's property
            // order. Each write targets its own column, so the order does not change the stored
            // result.
            com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition startPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$startPosition();
            if (startPositionObj != null) {
                Long cachestartPosition = cache.get(startPositionObj);
                if (cachestartPosition == null) {
                    cachestartPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, startPositionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.startPositionColKey, objKey, cachestartPosition, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.startPositionColKey, objKey);
            }

            com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition endPositionObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$endPosition();
            if (endPositionObj != null) {
                Long cacheendPosition = cache.get(endPositionObj);
                if (cacheendPosition == null) {
                    cacheendPosition = com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, endPositionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.endPositionColKey, objKey, cacheendPosition, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.endPositionColKey, objKey);
            }

            Integer realmGetterresult$distance = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) object).realmGet$distance();
            if (realmGetterresult$distance != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, realmGetterresult$distance, false);
            } else {
                // A null distance is written explicitly here, where the batch insert would skip
                // it.
                Table.nativeSetNull(tableNativePtr, columnInfo.distanceColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged DashBoardTrip from a managed one. Scalars are copied directly, and the
     * two links are passed to the linked proxies with currentDepth + 1. cache maps each managed
     * source to its unmanaged copy plus the smallest depth it was reached at. A repeat visit at
     * the same or greater depth returns the existing copy, while a shallower visit refills that
     * copy so more of the graph below it fits. Example: currentDepth 2 with maxDepth 1 returns
     * null at once.
     */
    public static com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip createDetachedCopy(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source yields null, so a caller can pass an unset link straight through.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip unmanagedObject;
        if (cachedObject == null) {
            // The new object is cached before its fields are filled, so a cycle that leads back to
            // this trip returns this same copy instead of recursing again.
            unmanagedObject = new com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: if the trip was first reached at depth 2 and is now reached at depth 1, the
            // test 1 >= 2 fails, so the copy is refilled and minDepth drops to 1. If it is then
            // reached at depth 3, 3 >= 1 holds and the existing copy is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) cachedObject.object;
            }
            unmanagedObject = (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setter calls go through the interface on a plain instance, so the model's own accessors
        // run rather than this class's row-backed ones, while the reads from realmSource hit the
        // database.
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        unmanagedCopy.realmSet$safetylevel(realmSource.realmGet$safetylevel());
        unmanagedCopy.realmSet$topSpeed(realmSource.realmGet$topSpeed());
        unmanagedCopy.realmSet$vehicle(realmSource.realmGet$vehicle());

        // Deep copy of startPosition
        unmanagedCopy.realmSet$startPosition(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.createDetachedCopy(realmSource.realmGet$startPosition(), currentDepth + 1, maxDepth, cache));

        // Deep copy of endPosition
        unmanagedCopy.realmSet$endPosition(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.createDetachedCopy(realmSource.realmGet$endPosition(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());

        // The returned object is the one held in cache, so other paths to this trip in the same
        // call share it.
        return unmanagedObject;
    }

    /**
     * Exposes the row binding so copy helpers and other proxies can read this object's Realm and
     * object key, as the link setters here do with the objects they link to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash from the Realm file path, the table name and the object key, which equals also
     * compares, so equal proxies hash alike. Version and frozen state are left out, which is
     * allowed because unequal objects may share a hash. Example: if both names were null, the
     * result would be 17*31*31 = 16337 plus the folded key, so objKey 5 gives 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR folds the high 32 bits into the low ones before the int cast, so keys that differ
        // only above bit 31 still affect the hash.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share Realm path, frozen state,
     * Realm version, table name and object key. Because the version is compared, handles to the
     * same row read at different versions compare unequal. A frozen handle and a live handle never
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain DashBoardTrip is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy aDashBoardTrip = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aDashBoardTrip.proxyState.getRealm$realm();
        String path = otherRealm.getPath();
        String otherPath = thisRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDashBoardTrip.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDashBoardTrip.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
