/*
 * Maps the Vehicle model onto a Realm table: a proxy instance reads and writes one native row
 * through column keys in VehicleColumnInfo, with the string field identifier as primary key.
 * copyOrUpdate chooses between copy (a new row via OsObjectBuilder, with links then set through
 * the proxy's setters) and update (overwrite the row already holding that key). insert and
 * insertOrUpdate write rows with native Table calls and return object keys. createDetachedCopy
 * builds plain Vehicle objects down to a depth limit. Each of these threads a cache map through
 * the linked types' proxies, so repeated or cyclic links resolve to one row or one copy.
 */
package io.realm;

import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the model class so a proxy can be handed out wherever a Vehicle is expected, while the
 * overridden realmGet$/realmSet$ accessors send field access to the native row instead of Java
 * fields.
 */
public class com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy extends com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle
        implements RealmObjectProxy, com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface {

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. It is filled by realm$injectObjectContext
     * from the thread-local context and read by every accessor, so no accessor can work before
     * injection.
     */
    private VehicleColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded field names for this
     * object. It stays null until realm$injectObjectContext runs, and that method uses the null
     * check to do its work at most once.
     */
    private ProxyState<com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle> proxyState;
    /**
     * Cached wrapper over the native list column. It is created on the first
     * realmGet$vehicleParameters call and returned unchanged afterwards, so all callers share one
     * live list.
     */
    private RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersRealmList;

    /**
     * Holds one native column key per persisted field, resolved by name against the "Vehicle"
     * object schema of an open realm. The accessors and the static insert paths use these keys,
     * never column positions, to address the row.
     */
    static final class VehicleColumnInfo extends ColumnInfo {
        long identifierColKey;
        long userIdColKey;
        long lastSeenTimestampColKey;
        long lastRefreshTimestampColKey;
        long vehicleInfoColKey;
        long vehicleParametersColKey;
        long associatedBeaconColKey;
        long associatedBluetoothNetworkColKey;

        VehicleColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight columns registered below.
            super(8);
            // Each addColumnDetails call looks the field up in this object schema and returns its
            // column key. The first argument is the Java field name and the second the stored
            // column name; they are identical for all eight fields here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Vehicle");
            this.identifierColKey = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.lastSeenTimestampColKey = addColumnDetails("lastSeenTimestamp", "lastSeenTimestamp", objectSchemaInfo);
            this.lastRefreshTimestampColKey = addColumnDetails("lastRefreshTimestamp", "lastRefreshTimestamp", objectSchemaInfo);
            this.vehicleInfoColKey = addColumnDetails("vehicleInfo", "vehicleInfo", objectSchemaInfo);
            this.vehicleParametersColKey = addColumnDetails("vehicleParameters", "vehicleParameters", objectSchemaInfo);
            this.associatedBeaconColKey = addColumnDetails("associatedBeacon", "associatedBeacon", objectSchemaInfo);
            this.associatedBluetoothNetworkColKey = addColumnDetails("associatedBluetoothNetwork", "associatedBluetoothNetwork", objectSchemaInfo);
        }

        /**
         * Overwrites all eight keys of dst with those of src. Both arguments must really be
         * VehicleColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleColumnInfo src = (VehicleColumnInfo) rawSrc;
            final VehicleColumnInfo dst = (VehicleColumnInfo) rawDst;
            dst.identifierColKey = src.identifierColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.lastSeenTimestampColKey = src.lastSeenTimestampColKey;
            dst.lastRefreshTimestampColKey = src.lastRefreshTimestampColKey;
            dst.vehicleInfoColKey = src.vehicleInfoColKey;
            dst.vehicleParametersColKey = src.vehicleParametersColKey;
            dst.associatedBeaconColKey = src.associatedBeaconColKey;
            dst.associatedBluetoothNetworkColKey = src.associatedBluetoothNetworkColKey;
        }
    }

    /**
     * The body relies on proxyState already being filled by realm$injectObjectContext from
     * BaseRealm.objectContext, so the callers shown here set that context before new and clear it
     * afterwards. Once setConstructionFinished runs, the setters stop taking their
     * under-construction branch.
     */
    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Returns early when the object is already injected, so repeated calls never rebind an
        // object to another realm or row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and was filled by whoever is constructing this proxy. Its
        // values are copied into a fresh ProxyState, including the acceptDefaultValue flag and the
        // excludeFields that the setters consult while construction is under way.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$identifier() {
        // Each getter validates the realm first, so a closed realm, or one used from the wrong
        // thread, fails here rather than in the native read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.identifierColKey);
    }

    /**
     * A write to identifier is a silent no-op during construction. On a finished managed object
     * the call validates the realm and then throws RealmException, because the row is located by
     * this key.
     */
    @Override
    public void realmSet$identifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key was already set when the row was created
            return;
        }
        // This is a primary key field, so a special message is thrown.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'identifier' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer; the cast keeps the low 32 bits, so a value written
        // through this int setter reads back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(int value) {
        // While the object is still being constructed, the write is dropped when
        // acceptDefaultValue is false, leaving the stored value. When the flag is true, the value
        // is written through the table with the trailing true flag, which marks it as a default
        // value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction this is a plain row write, which needs an open write transaction on
        // the realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @Override
    public long realmGet$lastSeenTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Returned exactly as stored; no unit or range is enforced by this proxy.
        return proxyState.getRow$realm().getLong(columnInfo.lastSeenTimestampColKey);
    }

    @Override
    public void realmSet$lastSeenTimestamp(long value) {
        // Follows the same construction rule as realmSet$userId: the value is dropped unless
        // acceptDefaultValue is set, and otherwise written as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastSeenTimestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastSeenTimestampColKey, value);
    }

    @Override
    public long realmGet$lastRefreshTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.lastRefreshTimestampColKey);
    }

    @Override
    public void realmSet$lastRefreshTimestamp(long value) {
        // Follows the same construction rule as the other scalar setters before falling back to a
        // checked row write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastRefreshTimestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastRefreshTimestampColKey, value);
    }

    @Override
    public com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData realmGet$vehicleInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is reported as null instead of asking the realm for a proxy of a missing
        // row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.vehicleInfoColKey)) {
            return null;
        }
        // Returns a VehicleData proxy for the linked object key, requested with default values off
        // and no excluded fields.
        return proxyState.getRealm$realm().get(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class, proxyState.getRow$realm().getLink(columnInfo.vehicleInfoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$vehicleInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData value) {
        // During construction, an unmanaged VehicleData is first saved with copyToRealmOrUpdate so
        // that there is a row to link to. A value that is already managed is linked as it is, and
        // null clears the link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is left untouched, and so is its current link.
            if (!proxyState.getExcludeFields$realm().contains("vehicleInfo")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    vehicleInfoObj = (com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData) realm.copyToRealmOrUpdate(value);
                }

                Row row = proxyState.getRow$realm();
                if (vehicleInfoObj == null) {
                    row.nullifyLink(columnInfo.vehicleInfoColKey);
                } else {
                    proxyState.checkValidObject(vehicleInfoObj);
                    // The trailing true writes the link as a default value, matching the
                    // construction path of the scalar setters.
                    row.getTable().setLink(columnInfo.vehicleInfoColKey, row.getObjectKey(), ((RealmObjectProxy)vehicleInfoObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Outside construction the value must already be a managed object. checkValidObject
        // inspects it before its object key is read, and an unmanaged VehicleData is not copied in
        // here as it is during construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vehicleInfoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.vehicleInfoColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> realmGet$vehicleParameters() {
        // The realm is validated on every call, even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        if (vehicleParametersRealmList != null) {
            return vehicleParametersRealmList;
        } else {
            // getModelList reads this row's list column. The RealmList built on it is a managed
            // list, so changes callers make through it reach the database without calling the
            // setter.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vehicleParametersColKey);
            vehicleParametersRealmList = new RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter>(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class, osList, proxyState.getRealm$realm());
            return vehicleParametersRealmList;
        }
    }

    @Override
    public void realmSet$vehicleParameters(RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> value) {
        // During construction the list follows the same flag and exclusion checks as the single
        // links. Unlike them, execution then falls through to the write below instead of
        // returning.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vehicleParameters")) {
                return;
            }
            // An unmanaged list is rebuilt as managedList in the same order. Null items and
            // already managed items are kept as they are, and unmanaged ones are saved with
            // copyToRealmOrUpdate. A managed list is used directly.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IdentifiedVehicleParameter> managedList = new RealmList<IdentifiedVehicleParameter>();
                Iterator<IdentifiedVehicleParameter> it = value.iterator();
                IdentifiedVehicleParameter item = null;
                while (it.hasNext()) {
                    item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        managedList.add(item);
                    } else {
                        managedList.add(realm.copyToRealmOrUpdate(item));
                    }
                }
                value = managedList;
            }
        }

        // From here on, the same reconciliation runs whether or not the object is under
        // construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.vehicleParametersColKey);
        // Lists of the same length are overwritten slot by slot with setRow; otherwise the stored
        // list is emptied and rebuilt. Example: 3 stored and 3 given makes three setRow calls. 3
        // stored and 2 given removes all 3 and appends 2. A null value removes everything and
        // appends nothing.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IdentifiedVehicleParameter linkedObject = value.get(i);
                // Each element is passed to checkValidObject before its object key is read and
                // written into slot i.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    IdentifiedVehicleParameter linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    // After removeAll, elements are appended in the order of value, so the stored
                    // order follows the given list.
                    links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    @Override
    public GRBeacon realmGet$associatedBeacon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.associatedBeaconColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(GRBeacon.class, proxyState.getRow$realm().getLink(columnInfo.associatedBeaconColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$associatedBeacon(GRBeacon value) {
        // Follows the same flow as realmSet$vehicleInfo, applied to the GRBeacon link: an
        // unmanaged value is copied in during construction, and otherwise a managed one is
        // required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("associatedBeacon")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                GRBeacon associatedBeaconObj = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    associatedBeaconObj = (GRBeacon) realm.copyToRealmOrUpdate(value);
                }

                Row row = proxyState.getRow$realm();
                if (associatedBeaconObj == null) {
                    row.nullifyLink(columnInfo.associatedBeaconColKey);
                } else {
                    proxyState.checkValidObject(associatedBeaconObj);
                    row.getTable().setLink(columnInfo.associatedBeaconColKey, row.getObjectKey(), ((RealmObjectProxy)associatedBeaconObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.associatedBeaconColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.associatedBeaconColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public BluetoothNetwork realmGet$associatedBluetoothNetwork() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.associatedBluetoothNetworkColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BluetoothNetwork.class, proxyState.getRow$realm().getLink(columnInfo.associatedBluetoothNetworkColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$associatedBluetoothNetwork(BluetoothNetwork value) {
        // Follows the same flow as realmSet$vehicleInfo, applied to the BluetoothNetwork link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("associatedBluetoothNetwork")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                BluetoothNetwork associatedBluetoothNetworkObj = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    associatedBluetoothNetworkObj = (BluetoothNetwork) realm.copyToRealmOrUpdate(value);
                }

                Row row = proxyState.getRow$realm();
                if (associatedBluetoothNetworkObj == null) {
                    row.nullifyLink(columnInfo.associatedBluetoothNetworkColKey);
                } else {
                    proxyState.checkValidObject(associatedBluetoothNetworkObj);
                    row.getTable().setLink(columnInfo.associatedBluetoothNetworkColKey, row.getObjectKey(), ((RealmObjectProxy)associatedBluetoothNetworkObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.associatedBluetoothNetworkColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.associatedBluetoothNetworkColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the Vehicle table this model needs: eight persisted properties (capacity 8) and no
     * computed ones (capacity 0).
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Vehicle", false, 8, 0);
        // identifier is the primary key and is not REQUIRED, so a null key is allowed. That is why
        // every primary-key lookup in this class branches to a null search when the value is null.
        builder.addPersistedProperty("", "identifier", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The three integer fields are REQUIRED, so their columns never hold null, which matches
        // their primitive Java types.
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lastSeenTimestamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lastRefreshTimestamp", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Each link property names its target class. vehicleParameters is a LIST of
        // IdentifiedVehicleParameter, and the other three are single OBJECT links.
        builder.addPersistedLinkProperty("", "vehicleInfo", RealmFieldType.OBJECT, "VehicleData");
        builder.addPersistedLinkProperty("", "vehicleParameters", RealmFieldType.LIST, "IdentifiedVehicleParameter");
        builder.addPersistedLinkProperty("", "associatedBeacon", RealmFieldType.OBJECT, "GRBeacon");
        builder.addPersistedLinkProperty("", "associatedBluetoothNetwork", RealmFieldType.OBJECT, "BluetoothNetwork");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema anew on each call.
     */
    public static VehicleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleColumnInfo(schemaInfo);
    }

    // Wraps an existing row in a new proxy without applying default values.
    static com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set immediately before new, so the constructor's injection picks up this
        // realm and row. It is cleared right after, so a later construction on this thread cannot
        // see them.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Vehicle.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy proxyObject = new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed Vehicle for object, in one of four ways: the object itself when it already
     * lives in this realm, a proxy made earlier from cache, the existing row updated when update
     * is true and the key is present, or otherwise a new row from copy.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle copyOrUpdate(Realm realm, VehicleColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are treated as data to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live object from a realm opened on another thread is refused before anything
                // is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same thread and the same file path mean the object already lives here, so it
                // is returned untouched. A different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them in this run, so an object
        // reached twice through links yields only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle) cachedRealmObject;
        }

        com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row has this primary key,
        // which turns the request into a plain copy. copy still receives the original update flag,
        // so its linked objects are still upserted. Example: update true with identifier "a"
        // absent leads to copy(..., update = true).
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
            long pkColumnKey = columnInfo.identifierColKey;
            String value = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface) object).realmGet$identifier();
            long rowIndex = Table.NO_MATCH;
            // A null identifier is searched for as null, since the key column is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Builds a proxy on the existing row with defaults off and records it in cache
                    // before update runs, so a link cycle back to this source object reuses it.
                    // The finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy();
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
     * Creates a new row from newObject. Scalar fields and the primary key go in through
     * OsObjectBuilder; the row is then wrapped and links are assigned through realmSet$ calls on
     * the finished proxy. Those calls take the post-construction path, so each linked object is
     * first resolved to a managed one.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle copy(Realm realm, VehicleColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source was already copied earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface) newObject;

        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain fields go through the builder; links are set on the created proxy afterwards.
        builder.addString(columnInfo.identifierColKey, realmObjectSource.realmGet$identifier());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.lastSeenTimestampColKey, realmObjectSource.realmGet$lastSeenTimestamp());
        builder.addInteger(columnInfo.lastRefreshTimestampColKey, realmObjectSource.realmGet$lastRefreshTimestamp());

        // builder.createNewObject inserts the row, and newProxyInstance wraps it with defaults
        // off.
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before any link is followed, so a linked object that points back to newObject
        // finds this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // Each single link has three cases: null clears the link, a cached source reuses its
        // proxy, and anything else goes to that type's copyOrUpdate with the same update flag and
        // cache.
        com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = realmObjectSource.realmGet$vehicleInfo();
        if (vehicleInfoObj == null) {
            realmObjectCopy.realmSet$vehicleInfo(null);
        } else {
            com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData cachevehicleInfo = (com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData) cache.get(vehicleInfoObj);
            if (cachevehicleInfo != null) {
                realmObjectCopy.realmSet$vehicleInfo(cachevehicleInfo);
            } else {
                realmObjectCopy.realmSet$vehicleInfo(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.VehicleDataColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class), vehicleInfoObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as created. Otherwise the managed list is
        // cleared and refilled in source order, each element resolved through the cache or
        // IdentifiedVehicleParameterRealmProxy.copyOrUpdate.
        RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersList = realmObjectSource.realmGet$vehicleParameters();
        if (vehicleParametersList != null) {
            RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersRealmList = realmObjectCopy.realmGet$vehicleParameters();
            vehicleParametersRealmList.clear();
            for (int i = 0; i < vehicleParametersList.size(); i++) {
                com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem = vehicleParametersList.get(i);
                com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter cachevehicleParameters = (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter) cache.get(vehicleParametersItem);
                if (cachevehicleParameters != null) {
                    vehicleParametersRealmList.add(cachevehicleParameters);
                } else {
                    vehicleParametersRealmList.add(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.IdentifiedVehicleParameterColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class), vehicleParametersItem, update, cache, flags));
                }
            }
        }

        // The beacon link is resolved with the same three cases as vehicleInfo.
        GRBeacon associatedBeaconObj = realmObjectSource.realmGet$associatedBeacon();
        if (associatedBeaconObj == null) {
            realmObjectCopy.realmSet$associatedBeacon(null);
        } else {
            GRBeacon cacheassociatedBeacon = (GRBeacon) cache.get(associatedBeaconObj);
            if (cacheassociatedBeacon != null) {
                realmObjectCopy.realmSet$associatedBeacon(cacheassociatedBeacon);
            } else {
                realmObjectCopy.realmSet$associatedBeacon(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(GRBeacon.class), associatedBeaconObj, update, cache, flags));
            }
        }

        // The BluetoothNetwork link is resolved with the same three cases as vehicleInfo.
        BluetoothNetwork associatedBluetoothNetworkObj = realmObjectSource.realmGet$associatedBluetoothNetwork();
        if (associatedBluetoothNetworkObj == null) {
            realmObjectCopy.realmSet$associatedBluetoothNetwork(null);
        } else {
            BluetoothNetwork cacheassociatedBluetoothNetwork = (BluetoothNetwork) cache.get(associatedBluetoothNetworkObj);
            if (cacheassociatedBluetoothNetwork != null) {
                realmObjectCopy.realmSet$associatedBluetoothNetwork(cacheassociatedBluetoothNetwork);
            } else {
                realmObjectCopy.realmSet$associatedBluetoothNetwork(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.BluetoothNetworkColumnInfo) realm.getSchema().getColumnInfo(BluetoothNetwork.class), associatedBluetoothNetworkObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with native calls and returns its object key, without building a
     * proxy. A live object already managed under this realm's path is not written again; its key
     * is returned as it is.
     */
    public static long insert(Realm realm, com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The raw table pointer is fetched once and used by every native call in this method.
        long tableNativePtr = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        long pkColumnKey = columnInfo.identifierColKey;

        // create a row with the given primary key; an existing row with that key throws
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$identifier();
        // A null identifier is looked up with nativeFindFirstNull, so a second null-keyed Vehicle
        // is rejected like any other duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class), pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are written, so a cycle leading back to object reuses this row key
        // instead of inserting again.
        cache.put(object, rowIndex);
        // The final false makes these ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastSeenTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastRefreshTimestamp(), false);

        com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleInfo();
        // Null links are skipped, since the row is new and its link columns start empty. A linked
        // object not yet in cache is inserted recursively, and the key it returns is linked.
        if (vehicleInfoObj != null) {
            Long cachevehicleInfo = cache.get(vehicleInfoObj);
            if (cachevehicleInfo == null) {
                cachevehicleInfo = com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, vehicleInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vehicleInfoColKey, rowIndex, cachevehicleInfo, false);
        }

        RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersList = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleParameters();
        if (vehicleParametersList != null) {
            // An OsList over the new row's list column. Items are appended in source order, each
            // resolved through the cache or a recursive insert, and nothing is removed because a
            // fresh row's list starts empty.
            OsList vehicleParametersOsList = new OsList(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getUncheckedRow(rowIndex), columnInfo.vehicleParametersColKey);
            for (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem : vehicleParametersList) {
                Long cachevehicleParameters = cache.get(vehicleParametersItem);
                if (cachevehicleParameters == null) {
                    cachevehicleParameters = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, vehicleParametersItem, cache);
                }
                vehicleParametersOsList.addRow(cachevehicleParameters);
            }
        }

        GRBeacon associatedBeaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBeacon();
        if (associatedBeaconObj != null) {
            Long cacheassociatedBeacon = cache.get(associatedBeaconObj);
            if (cacheassociatedBeacon == null) {
                cacheassociatedBeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, associatedBeaconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.associatedBeaconColKey, rowIndex, cacheassociatedBeacon, false);
        }

        BluetoothNetwork associatedBluetoothNetworkObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBluetoothNetwork();
        if (associatedBluetoothNetworkObj != null) {
            Long cacheassociatedBluetoothNetwork = cache.get(associatedBluetoothNetworkObj);
            if (cacheassociatedBluetoothNetwork == null) {
                cacheassociatedBluetoothNetwork = com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, associatedBluetoothNetworkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.associatedBluetoothNetworkColKey, rowIndex, cacheassociatedBluetoothNetwork, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column info are fetched once for the whole
     * iterator, and each element goes through the same per-row steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        long pkColumnKey = columnInfo.identifierColKey;
        com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle) objects.next();
            // Elements already in cache are skipped, including one that appears twice in the
            // iterator, so nothing is written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live object already managed by this realm only has its existing key recorded,
                // which lets later links to it resolve without a write.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // create a row with the given primary key; an existing row with that key throws
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$identifier();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class), pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a duplicate key throws here; rows for elements handled
                // earlier in the loop have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastSeenTimestamp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastRefreshTimestamp(), false);

            com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleInfo();
            if (vehicleInfoObj != null) {
                Long cachevehicleInfo = cache.get(vehicleInfoObj);
                if (cachevehicleInfo == null) {
                    cachevehicleInfo = com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, vehicleInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vehicleInfoColKey, rowIndex, cachevehicleInfo, false);
            }

            RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersList = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleParameters();
            if (vehicleParametersList != null) {
                OsList vehicleParametersOsList = new OsList(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getUncheckedRow(rowIndex), columnInfo.vehicleParametersColKey);
                for (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem : vehicleParametersList) {
                    Long cachevehicleParameters = cache.get(vehicleParametersItem);
                    if (cachevehicleParameters == null) {
                        cachevehicleParameters = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, vehicleParametersItem, cache);
                    }
                    vehicleParametersOsList.addRow(cachevehicleParameters);
                }
            }

            GRBeacon associatedBeaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBeacon();
            if (associatedBeaconObj != null) {
                Long cacheassociatedBeacon = cache.get(associatedBeaconObj);
                if (cacheassociatedBeacon == null) {
                    cacheassociatedBeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, associatedBeaconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.associatedBeaconColKey, rowIndex, cacheassociatedBeacon, false);
            }

            BluetoothNetwork associatedBluetoothNetworkObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBluetoothNetwork();
            if (associatedBluetoothNetworkObj != null) {
                Long cacheassociatedBluetoothNetwork = cache.get(associatedBluetoothNetworkObj);
                if (cacheassociatedBluetoothNetwork == null) {
                    cacheassociatedBluetoothNetwork = com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, associatedBluetoothNetworkObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.associatedBluetoothNetworkColKey, rowIndex, cacheassociatedBluetoothNetwork, false);
            }

        }
    }

    /**
     * Works like insert, except that a row already holding this primary key is reused and
     * overwritten instead of rejected. Every link column is rewritten, so null links and a null
     * list clear what the existing row held.
     */
    public static long insertOrUpdate(Realm realm, com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long tableNativePtr = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        long pkColumnKey = columnInfo.identifierColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$identifier();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A row is created only when no row has the key; otherwise rowIndex points at the existing
        // row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class), pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastSeenTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastRefreshTimestamp(), false);

        com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleInfo();
        if (vehicleInfoObj != null) {
            Long cachevehicleInfo = cache.get(vehicleInfoObj);
            if (cachevehicleInfo == null) {
                cachevehicleInfo = com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, vehicleInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vehicleInfoColKey, rowIndex, cachevehicleInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vehicleInfoColKey, rowIndex);
        }

        OsList vehicleParametersOsList = new OsList(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getUncheckedRow(rowIndex), columnInfo.vehicleParametersColKey);
        RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersList = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleParameters();
        // Example: the stored row links 2 parameters. A source list of 2 gives two setRow calls; a
        // source of 0, or null, removes both and adds none; a source of 5 removes both and appends
        // 5.
        if (vehicleParametersList != null && vehicleParametersList.size() == vehicleParametersOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = vehicleParametersList.size();
            for (int i = 0; i < objects; i++) {
                com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem = vehicleParametersList.get(i);
                Long cachevehicleParameters = cache.get(vehicleParametersItem);
                if (cachevehicleParameters == null) {
                    // Linked parameters are upserted as well, with insertOrUpdate rather than
                    // insert, so a parameter whose key already exists is overwritten instead of
                    // raising a duplicate error.
                    cachevehicleParameters = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, vehicleParametersItem, cache);
                }
                vehicleParametersOsList.setRow(i, cachevehicleParameters);
            }
        } else {
            vehicleParametersOsList.removeAll();
            if (vehicleParametersList != null) {
                for (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem : vehicleParametersList) {
                    Long cachevehicleParameters = cache.get(vehicleParametersItem);
                    if (cachevehicleParameters == null) {
                        cachevehicleParameters = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, vehicleParametersItem, cache);
                    }
                    vehicleParametersOsList.addRow(cachevehicleParameters);
                }
            }
        }

        GRBeacon associatedBeaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBeacon();
        if (associatedBeaconObj != null) {
            Long cacheassociatedBeacon = cache.get(associatedBeaconObj);
            if (cacheassociatedBeacon == null) {
                cacheassociatedBeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, associatedBeaconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.associatedBeaconColKey, rowIndex, cacheassociatedBeacon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.associatedBeaconColKey, rowIndex);
        }

        BluetoothNetwork associatedBluetoothNetworkObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBluetoothNetwork();
        if (associatedBluetoothNetworkObj != null) {
            Long cacheassociatedBluetoothNetwork = cache.get(associatedBluetoothNetworkObj);
            if (cacheassociatedBluetoothNetwork == null) {
                cacheassociatedBluetoothNetwork = com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, associatedBluetoothNetworkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.associatedBluetoothNetworkColKey, rowIndex, cacheassociatedBluetoothNetwork, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.associatedBluetoothNetworkColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-row steps. Elements already in cache are
     * skipped, and live objects managed by this realm only have their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        long pkColumnKey = columnInfo.identifierColKey;
        com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle object = null;
        while (objects.hasNext()) {
            object = (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$identifier();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class), pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastSeenTimestamp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshTimestampColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$lastRefreshTimestamp(), false);

            com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleInfo();
            if (vehicleInfoObj != null) {
                Long cachevehicleInfo = cache.get(vehicleInfoObj);
                if (cachevehicleInfo == null) {
                    cachevehicleInfo = com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, vehicleInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vehicleInfoColKey, rowIndex, cachevehicleInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.vehicleInfoColKey, rowIndex);
            }

            // The OsList is built before the source list is read, so its current size can decide
            // between overwriting and rebuilding.
            OsList vehicleParametersOsList = new OsList(realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class).getUncheckedRow(rowIndex), columnInfo.vehicleParametersColKey);
            RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersList = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$vehicleParameters();
            if (vehicleParametersList != null && vehicleParametersList.size() == vehicleParametersOsList.size()) {
                // Lists of equal length are overwritten element by element.
                int objectsSize = vehicleParametersList.size();
                for (int i = 0; i < objectsSize; i++) {
                    com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem = vehicleParametersList.get(i);
                    Long cachevehicleParameters = cache.get(vehicleParametersItem);
                    if (cachevehicleParameters == null) {
                        cachevehicleParameters = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, vehicleParametersItem, cache);
                    }
                    vehicleParametersOsList.setRow(i, cachevehicleParameters);
                }
            } else {
                vehicleParametersOsList.removeAll();
                if (vehicleParametersList != null) {
                    for (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter vehicleParametersItem : vehicleParametersList) {
                        Long cachevehicleParameters = cache.get(vehicleParametersItem);
                        if (cachevehicleParameters == null) {
                            cachevehicleParameters = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, vehicleParametersItem, cache);
                        }
                        vehicleParametersOsList.addRow(cachevehicleParameters);
                    }
                }
            }

            GRBeacon associatedBeaconObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBeacon();
            if (associatedBeaconObj != null) {
                Long cacheassociatedBeacon = cache.get(associatedBeaconObj);
                if (cacheassociatedBeacon == null) {
                    cacheassociatedBeacon = com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, associatedBeaconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.associatedBeaconColKey, rowIndex, cacheassociatedBeacon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.associatedBeaconColKey, rowIndex);
            }

            BluetoothNetwork associatedBluetoothNetworkObj = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface)object).realmGet$associatedBluetoothNetwork();
            if (associatedBluetoothNetworkObj != null) {
                Long cacheassociatedBluetoothNetwork = cache.get(associatedBluetoothNetworkObj);
                if (cacheassociatedBluetoothNetwork == null) {
                    cacheassociatedBluetoothNetwork = com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, associatedBluetoothNetworkObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.associatedBluetoothNetworkColKey, rowIndex, cacheassociatedBluetoothNetwork, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.associatedBluetoothNetworkColKey, rowIndex);
            }
        }
    }

    /**
     * Produces a plain Vehicle holding this row's values, following links down to maxDepth. It
     * returns null for a null object or one reached past maxDepth, which is how links beyond the
     * limit come out empty.
     */
    public static com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle createDetachedCopy(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and to the smallest depth it has been
        // copied at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle)cachedObject.object;
            }
            // Example with maxDepth 2: a Vehicle first met at depth 2 has its links copied at
            // depth 3, which return null. Met again at depth 1, 1 is below minDepth 2, so the same
            // instance is refilled and its links are now copied at depth 2.
            unmanagedObject = (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface) realmObject;
        // Scalar fields are copied by value through the plain object's setters.
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$lastSeenTimestamp(realmSource.realmGet$lastSeenTimestamp());
        unmanagedCopy.realmSet$lastRefreshTimestamp(realmSource.realmGet$lastRefreshTimestamp());

        // Deep copy of vehicleInfo
        unmanagedCopy.realmSet$vehicleInfo(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.createDetachedCopy(realmSource.realmGet$vehicleInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vehicleParameters
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$vehicleParameters(null);
        } else {
            RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> managedvehicleParametersList = realmSource.realmGet$vehicleParameters();
            RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> unmanagedvehicleParametersList = new RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter>();
            // The new list is attached before it is filled; since it is the same object, the items
            // added below still end up on the copy.
            unmanagedCopy.realmSet$vehicleParameters(unmanagedvehicleParametersList);
            int nextDepth = currentDepth + 1;
            int size = managedvehicleParametersList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied one level further down and share the cache, so a parameter
                // reachable by several paths reuses its existing copy, subject to the depth rule
                // above.
                com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter item = com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.createDetachedCopy(managedvehicleParametersList.get(i), nextDepth, maxDepth, cache);
                unmanagedvehicleParametersList.add(item);
            }
        }

        // Deep copy of associatedBeacon
        unmanagedCopy.realmSet$associatedBeacon(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createDetachedCopy(realmSource.realmGet$associatedBeacon(), currentDepth + 1, maxDepth, cache));

        // Deep copy of associatedBluetoothNetwork
        unmanagedCopy.realmSet$associatedBluetoothNetwork(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.createDetachedCopy(realmSource.realmGet$associatedBluetoothNetwork(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row already bound to realmObject with every field of newObject, collected in
     * an OsObjectBuilder and applied in one updateExistingTopLevelObject call; realmObject itself
     * is returned. Linked objects are upserted with update fixed to true, whatever flag reached
     * copyOrUpdate.
     */
    static com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle update(Realm realm, VehicleColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle realmObject, com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface) newObject;
        Table table = realm.getTable(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written too, and it carries the same value copyOrUpdate used to find
        // this row.
        builder.addString(columnInfo.identifierColKey, realmObjectSource.realmGet$identifier());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.lastSeenTimestampColKey, realmObjectSource.realmGet$lastSeenTimestamp());
        builder.addInteger(columnInfo.lastRefreshTimestampColKey, realmObjectSource.realmGet$lastRefreshTimestamp());

        com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData vehicleInfoObj = realmObjectSource.realmGet$vehicleInfo();
        // A null link is written as null, so an update clears a link the stored row had.
        if (vehicleInfoObj == null) {
            builder.addNull(columnInfo.vehicleInfoColKey);
        } else {
            com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData cachevehicleInfo = (com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData) cache.get(vehicleInfoObj);
            if (cachevehicleInfo != null) {
                builder.addObject(columnInfo.vehicleInfoColKey, cachevehicleInfo);
            } else {
                builder.addObject(columnInfo.vehicleInfoColKey, com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.VehicleDataColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class), vehicleInfoObj, true, cache, flags));
            }
        }

        RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersList = realmObjectSource.realmGet$vehicleParameters();
        // Each element is resolved to a managed object, either a cached proxy or a copyOrUpdate
        // result, before the whole list is handed to the builder in source order.
        if (vehicleParametersList != null) {
            RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter> vehicleParametersManagedCopy = new RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter>();
            for (int i = 0; i < vehicleParametersList.size(); i++) {
                com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter linkedvehicleParameters = vehicleParametersList.get(i);
                com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter cachevehicleParameters = (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter) cache.get(linkedvehicleParameters);
                if (cachevehicleParameters != null) {
                    vehicleParametersManagedCopy.add(cachevehicleParameters);
                } else {
                    vehicleParametersManagedCopy.add(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.IdentifiedVehicleParameterColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class), linkedvehicleParameters, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.vehicleParametersColKey, vehicleParametersManagedCopy);
        } else {
            // A null source list is stored as an empty list, which removes every link the row had.
            builder.addObjectList(columnInfo.vehicleParametersColKey, new RealmList<com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter>());
        }


        GRBeacon associatedBeaconObj = realmObjectSource.realmGet$associatedBeacon();
        if (associatedBeaconObj == null) {
            builder.addNull(columnInfo.associatedBeaconColKey);
        } else {
            GRBeacon cacheassociatedBeacon = (GRBeacon) cache.get(associatedBeaconObj);
            if (cacheassociatedBeacon != null) {
                builder.addObject(columnInfo.associatedBeaconColKey, cacheassociatedBeacon);
            } else {
                builder.addObject(columnInfo.associatedBeaconColKey, com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(GRBeacon.class), associatedBeaconObj, true, cache, flags));
            }
        }

        BluetoothNetwork associatedBluetoothNetworkObj = realmObjectSource.realmGet$associatedBluetoothNetwork();
        if (associatedBluetoothNetworkObj == null) {
            builder.addNull(columnInfo.associatedBluetoothNetworkColKey);
        } else {
            BluetoothNetwork cacheassociatedBluetoothNetwork = (BluetoothNetwork) cache.get(associatedBluetoothNetworkObj);
            if (cacheassociatedBluetoothNetwork != null) {
                builder.addObject(columnInfo.associatedBluetoothNetworkColKey, cacheassociatedBluetoothNetwork);
            } else {
                builder.addObject(columnInfo.associatedBluetoothNetworkColKey, com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.BluetoothNetworkColumnInfo) realm.getSchema().getColumnInfo(BluetoothNetwork.class), associatedBluetoothNetworkObj, true, cache, flags));
            }
        }

        // The Vehicle row itself changes only in this call, after all linked objects above have
        // been resolved.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the per-object state; the setters and static methods in this class read other
     * proxies' realm and row key through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same file, seen in the same frozen state and at the same realm version; field values are
     * never compared. A live object and a frozen copy of it are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy aVehicle = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy)o;

        BaseRealm otherRealm = aVehicle.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Matching paths and frozen state are not enough; both realms must also report the same
        // version id.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVehicle.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aVehicle.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Hashes the file path, table name and object key, leaving out version and frozen state. Equal
     * proxies agree on all three values, so equal objects still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its high half into its low half; for key 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
