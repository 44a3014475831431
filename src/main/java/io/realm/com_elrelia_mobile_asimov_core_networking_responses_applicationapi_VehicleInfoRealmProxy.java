/*
 * Maps the VehicleInfo model onto one row of a Realm table. Each realmGet$ and realmSet$ accessor
 * reads or writes a single column through the shared ProxyState, using column keys that
 * VehicleInfoColumnInfo looks up by name in the schema. A proxy works only after
 * realm$injectObjectContext has pulled the realm, row, column info and default-value settings from
 * the thread-local object context, which newProxyInstance and copyOrUpdate fill just before
 * construction and clear just after. The static copyOrUpdate, copy and update methods turn plain
 * objects into managed rows through OsObjectBuilder, while insert and insertOrUpdate write columns
 * with native table calls and return object keys. createDetachedCopy goes the other way, and the
 * copy, insert and detach paths hand the vehicleTypeCategory link to the VehicleTypeCategory proxy
 * class with the same cache map.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory;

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
 * Subclass of VehicleInfo whose accessors are overridden to reach the database row instead of
 * plain fields. An instance is bound to one row of one realm from injection on, and every getter
 * first calls checkIfValid on that realm before reading.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy extends VehicleInfo
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxyInterface {

    /**
     * Holds one column key per persisted property, fourteen in all, matching the count passed to
     * super. Keys are looked up by property name, so a renamed property must be changed both in
     * these lookups and in createExpectedObjectSchemaInfo, or the two will disagree.
     */
    static final class VehicleInfoColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate searches it with findFirstLong and the
         * insert methods search it with nativeFindFirstInt.
         */
        long idColKey;
        long labelColKey;
        long registrationPlateColKey;
        long unitIdColKey;
        long integrationIDColKey;
        long vehicleIdentifierColKey;
        /**
         * This is a link column rather than a value column: it is read with isNullLink and getLink
         * and written with setLink or nullifyLink, never with a plain value setter.
         */
        long vehicleTypeCategoryColKey;
        long vinColKey;
        long profileIdColKey;
        long coreParamIdColKey;
        long isMotorcycleColKey;
        long useSensorsProcessorGravityColKey;
        long gravityCorrectorV2EnabledColKey;
        long vehicleIconIdColKey;

        /**
         * Resolves every key at runtime from the VehicleInfo entry of the given schema rather than
         * fixing them in the code, so the accessors depend on this object and not on constant
         * numbers.
         */
        VehicleInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VehicleInfo");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.labelColKey = addColumnDetails("label", "label", objectSchemaInfo);
            this.registrationPlateColKey = addColumnDetails("registrationPlate", "registrationPlate", objectSchemaInfo);
            this.unitIdColKey = addColumnDetails("unitId", "unitId", objectSchemaInfo);
            this.integrationIDColKey = addColumnDetails("integrationID", "integrationID", objectSchemaInfo);
            this.vehicleIdentifierColKey = addColumnDetails("vehicleIdentifier", "vehicleIdentifier", objectSchemaInfo);
            this.vehicleTypeCategoryColKey = addColumnDetails("vehicleTypeCategory", "vehicleTypeCategory", objectSchemaInfo);
            this.vinColKey = addColumnDetails("vin", "vin", objectSchemaInfo);
            this.profileIdColKey = addColumnDetails("profileId", "profileId", objectSchemaInfo);
            this.coreParamIdColKey = addColumnDetails("coreParamId", "coreParamId", objectSchemaInfo);
            this.isMotorcycleColKey = addColumnDetails("isMotorcycle", "isMotorcycle", objectSchemaInfo);
            this.useSensorsProcessorGravityColKey = addColumnDetails("useSensorsProcessorGravity", "useSensorsProcessorGravity", objectSchemaInfo);
            this.gravityCorrectorV2EnabledColKey = addColumnDetails("gravityCorrectorV2Enabled", "gravityCorrectorV2Enabled", objectSchemaInfo);
            this.vehicleIconIdColKey = addColumnDetails("vehicleIconId", "vehicleIconId", objectSchemaInfo);
        }

        /**
         * Lets one VehicleInfoColumnInfo take on another's keys field by field. Adding a column
         * means adding a field, a lookup in the constructor and a line here, or copies keep a
         * stale key for the new column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subtype.
            final VehicleInfoColumnInfo src = (VehicleInfoColumnInfo) rawSrc;
            final VehicleInfoColumnInfo dst = (VehicleInfoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.labelColKey = src.labelColKey;
            dst.registrationPlateColKey = src.registrationPlateColKey;
            dst.unitIdColKey = src.unitIdColKey;
            dst.integrationIDColKey = src.integrationIDColKey;
            dst.vehicleIdentifierColKey = src.vehicleIdentifierColKey;
            dst.vehicleTypeCategoryColKey = src.vehicleTypeCategoryColKey;
            dst.vinColKey = src.vinColKey;
            dst.profileIdColKey = src.profileIdColKey;
            dst.coreParamIdColKey = src.coreParamIdColKey;
            dst.isMotorcycleColKey = src.isMotorcycleColKey;
            dst.useSensorsProcessorGravityColKey = src.useSensorsProcessorGravityColKey;
            dst.gravityCorrectorV2EnabledColKey = src.gravityCorrectorV2EnabledColKey;
            dst.vehicleIconIdColKey = src.vehicleIconIdColKey;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; each accessor finds its column in
     * the row through it.
     */
    private VehicleInfoColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy. It is null until realm$injectObjectContext
     * runs, so any accessor called before that throws NullPointerException.
     */
    private ProxyState<VehicleInfo> proxyState;

    /**
     * proxyState has no initializer and is set only by realm$injectObjectContext, so that method
     * must already have run by the time this body executes, reading the context that
     * newProxyInstance or copyOrUpdate set up. Marking construction finished switches every setter
     * from its default-value branch to its normal write branch.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy. It runs at most once per
     * instance: the null check makes later calls do nothing, so a proxy can never be moved to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must be filled on the same thread right before
        // construction and cleared afterwards, which is what newProxyInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VehicleInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction reach the row; see the setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are consulted only by realmSet$vehicleTypeCategory, and only
        // while construction is still under way.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int, which keeps only the low 32
     * bits: a stored 4294967297 would read back as 1. Values written by this class come from int
     * fields and so always fit.
     */
    @Override
    public int realmGet$coreParamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.coreParamIdColKey);
    }

    /**
     * Required boolean column, so a plain boolean is returned with no null case.
     */
    @Override
    public boolean realmGet$gravityCorrectorV2Enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.gravityCorrectorV2EnabledColKey);
    }

    /**
     * Primary key. Like the other int columns it is stored as a long and narrowed on read.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The schema declares this string optional, so null can come back and callers must handle it.
     */
    @Override
    public String realmGet$integrationID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.integrationIDColKey);
    }

    /**
     * Each boolean getter checks the realm before reading, so a call on a proxy whose realm is
     * closed fails rather than returning a stale value.
     */
    @Override
    public boolean realmGet$isMotorcycle() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMotorcycleColKey);
    }

    @Override
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.labelColKey);
    }

    /**
     * The only long property, read without narrowing, so its full 64-bit range round-trips.
     */
    @Override
    public long realmGet$profileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.profileIdColKey);
    }

    /**
     * Optional string; null is a stored value here, not an error.
     */
    @Override
    public String realmGet$registrationPlate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.registrationPlateColKey);
    }

    /**
     * Optional string column, read as is with no trimming or default.
     */
    @Override
    public String realmGet$unitId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.unitIdColKey);
    }

    @Override
    public boolean realmGet$useSensorsProcessorGravity() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useSensorsProcessorGravityColKey);
    }

    /**
     * Narrowed from the stored long like the other int columns.
     */
    @Override
    public int realmGet$vehicleIconId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vehicleIconIdColKey);
    }

    @Override
    public String realmGet$vehicleIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vehicleIdentifierColKey);
    }

    /**
     * Returns null for an empty link. Otherwise the linked row is wrapped through realm.get with
     * default values off and no excluded fields, the same settings newProxyInstance uses, so the
     * caller receives a managed VehicleTypeCategory.
     */
    @Override
    public VehicleTypeCategory realmGet$vehicleTypeCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vehicleTypeCategoryColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VehicleTypeCategory.class, proxyState.getRow$realm().getLink(columnInfo.vehicleTypeCategoryColKey), false, Collections.<String>emptyList());
    }

    /**
     * Optional string; null comes back when the column holds null.
     */
    @Override
    public String realmGet$vin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vinColKey);
    }

    /**
     * Setter calls made while the VehicleInfo part of this object is still being constructed reach
     * the row only if acceptDefaultValue is set, and are then written through the table with the
     * trailing true marking them as defaults. After construction the realm is checked and the
     * value is written straight to the row.
     */
    @Override
    public void realmSet$coreParamId(int value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate both pass false here, so for proxies built by this
            // class such calls are dropped and the row keeps whatever the builder or table already
            // held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Written through the table by object key rather than through the row accessor; the
            // int is widened to long without loss.
            row.getTable().setLong(columnInfo.coreParamIdColKey, row.getObjectKey(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any int written here comes back unchanged from realmGet$coreParamId, since the value is
        // widened to long without loss.
        proxyState.getRow$realm().setLong(columnInfo.coreParamIdColKey, (long) value);
    }

    /**
     * Same two-branch pattern as the other setters; a boolean needs no null handling because the
     * column is required.
     */
    @Override
    public void realmSet$gravityCorrectorV2Enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.gravityCorrectorV2EnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.gravityCorrectorV2EnabledColKey, value);
    }

    /**
     * After construction the primary key is read-only. The builders in this class set id through
     * addInteger instead of calling this setter, and createDetachedCopy calls it only on the plain
     * VehicleInfo it creates.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // This is the primary key and it has already been set
            return;
        }
        // The realm check comes first, so on a closed realm that failure is reported instead of
        // the primary-key exception.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Null goes through setNull rather than setString because the column is optional. Both
     * branches follow the same null test; the construction branch writes through the table and
     * flags the value as a default.
     */
    @Override
    public void realmSet$integrationID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.integrationIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.integrationIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.integrationIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.integrationIDColKey, value);
    }

    /**
     * Required boolean; during construction the value is written only when defaults are accepted.
     */
    @Override
    public void realmSet$isMotorcycle(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMotorcycleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMotorcycleColKey, value);
    }

    /**
     * Optional string: null clears the column and any other value, including an empty string, is
     * stored as given.
     */
    @Override
    public void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.labelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelColKey, value);
    }

    /**
     * Long value, so it is stored as given with no widening step.
     */
    @Override
    public void realmSet$profileId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.profileIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.profileIdColKey, value);
    }

    /**
     * Optional string with the same null split as the other string setters.
     */
    @Override
    public void realmSet$registrationPlate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.registrationPlateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.registrationPlateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registrationPlateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.registrationPlateColKey, value);
    }

    /**
     * During construction with defaults accepted, null is written as a default null rather than
     * skipped.
     */
    @Override
    public void realmSet$unitId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitIdColKey, value);
    }

    /**
     * Required boolean written by the same pattern as isMotorcycle.
     */
    @Override
    public void realmSet$useSensorsProcessorGravity(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.useSensorsProcessorGravityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.useSensorsProcessorGravityColKey, value);
    }

    /**
     * int widened to long before the write; no range check is needed in this direction.
     */
    @Override
    public void realmSet$vehicleIconId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vehicleIconIdColKey, row.getObjectKey(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vehicleIconIdColKey, (long) value);
    }

    /**
     * Optional string; null becomes an explicit null in the row.
     */
    @Override
    public void realmSet$vehicleIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleIdentifierColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vehicleIdentifierColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleIdentifierColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vehicleIdentifierColKey, value);
    }

    /**
     * The realm is cast to Realm up front because the construction branch may need copyToRealm on
     * it.
     */
    @Override
    public void realmSet$vehicleTypeCategory(VehicleTypeCategory value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Exclusion applies only during construction. newProxyInstance and copyOrUpdate pass
            // an empty list, so nothing is excluded for proxies built in this class.
            if (proxyState.getExcludeFields$realm().contains("vehicleTypeCategory")) {
                return;
            }

            // An unmanaged category has no row key to link to, so it is first copied into this
            // realm and the managed copy is linked instead; an already managed value is used as
            // is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link, leaving the column empty instead of pointing at a
                // row.
                row.nullifyLink(columnInfo.vehicleTypeCategoryColKey);
            } else {
                // checkValidObject vets the value before its row key is read through its proxy
                // state; the final true marks this link as a default write.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.vehicleTypeCategoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Unlike the construction branch nothing is copied into the realm here, so the value is
        // expected to be managed already. checkValidObject runs before the cast to
        // RealmObjectProxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vehicleTypeCategoryColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.vehicleTypeCategoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Optional string; the after-construction branch validates the realm before touching the row.
     */
    @Override
    public void realmSet$vin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vinColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vinColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vinColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vinColKey, value);
    }

    /**
     * Declares the table the realm file must match: fourteen persisted properties and no computed
     * ones. The three flags after each type are primary key, indexed and required, so id is the
     * required primary key, the six strings are optional, and the integers and booleans are
     * required.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VehicleInfo", false, 14, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "registrationPlate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "unitId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "integrationID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vehicleIdentifier", RealmFieldType.STRING, false, false, false);
        // Object link to the VehicleTypeCategory table. It has no required flag, which is why each
        // path in this class treats a missing category as an empty link.
        builder.addPersistedLinkProperty("", "vehicleTypeCategory", RealmFieldType.OBJECT, "VehicleTypeCategory");
        builder.addPersistedProperty("", "vin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "profileId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "coreParamId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isMotorcycle", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "useSensorsProcessorGravity", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "gravityCorrectorV2Enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "vehicleIconId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh set of keys from the given schema.
     */
    public static VehicleInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleInfoColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row. The context is filled, the constructor reads it through
     * realm$injectObjectContext, and the context is cleared so the next proxy built on this thread
     * does not pick up this row.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column keys come from the realm's schema rather than from a new createColumnInfo call.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VehicleInfo.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VehicleInfo for object. It hands back an object already managed in this
     * realm file, reuses a cached copy, updates the row with the same id when update is on and
     * such a row exists, and otherwise creates a new row through copy.
     */
    public static VehicleInfo copyOrUpdate(Realm realm, VehicleInfoColumnInfo columnInfo, VehicleInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied as plain data, even when they belong to
        // this realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when it lives in this same realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so it is
                // returned unchanged and the cache is left alone. A proxy from another realm file
                // falls through and is copied as data.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met twice while copying one graph of objects maps to one managed copy, which
        // also stops the copy from looping on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleInfo) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // Update mode needs an existing row with the same id. When none exists, update is switched
        // off for this object only, and copy still receives the caller's update flag for the
        // nested category.
        if (canUpdate) {
            Table table = realm.getTable(VehicleInfo.class);
            long objKey = table.findFirstLong(columnInfo.idColKey, object.realmGet$id());
            // findFirstLong gives -1 when no row holds this id.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // A proxy over the found row is built with defaults off and cached before
                    // update runs; the finally block clears the thread-local context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObjectCopy = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and id 7 absent, canUpdate becomes false and copy creates a
        // new row while still passing update true on for the category. With id 7 present, update
        // rewrites that row through the cached proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject, which is assumed not to be in the table yet, and returns a
     * proxy for it. Scalar columns go in first through the builder; the link is set afterwards
     * through the managed proxy.
     */
    public static VehicleInfo copy(Realm realm, VehicleInfoColumnInfo columnInfo, VehicleInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VehicleInfo) cachedRealmObject;
        }

        Table table = realm.getTable(VehicleInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        // Strings are passed as they are, nulls included, so optional columns receive null rather
        // than being skipped.
        builder.addString(columnInfo.labelColKey, newObject.realmGet$label());
        builder.addString(columnInfo.registrationPlateColKey, newObject.realmGet$registrationPlate());
        builder.addString(columnInfo.unitIdColKey, newObject.realmGet$unitId());
        builder.addString(columnInfo.integrationIDColKey, newObject.realmGet$integrationID());
        builder.addString(columnInfo.vehicleIdentifierColKey, newObject.realmGet$vehicleIdentifier());
        builder.addString(columnInfo.vinColKey, newObject.realmGet$vin());
        builder.addInteger(columnInfo.profileIdColKey, newObject.realmGet$profileId());
        builder.addInteger(columnInfo.coreParamIdColKey, newObject.realmGet$coreParamId());
        builder.addBoolean(columnInfo.isMotorcycleColKey, newObject.realmGet$isMotorcycle());
        builder.addBoolean(columnInfo.useSensorsProcessorGravityColKey, newObject.realmGet$useSensorsProcessorGravity());
        builder.addBoolean(columnInfo.gravityCorrectorV2EnabledColKey, newObject.realmGet$gravityCorrectorV2Enabled());
        builder.addInteger(columnInfo.vehicleIconIdColKey, newObject.realmGet$vehicleIconId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built over the row the builder just created, with default values off, so no
        // setter call inside VehicleInfo's constructor can overwrite the values just written.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy managedCopy = newProxyInstance(realm, row);
        // Keyed by the plain source object, so later references to the same instance resolve to
        // this managed copy.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        VehicleTypeCategory vehicleTypeCategoryObj = newObject.realmGet$vehicleTypeCategory();
        // A null category is written as an empty link through the managed setter, which is past
        // construction by now and so writes straight to the row.
        if (vehicleTypeCategoryObj == null) {
            managedCopy.realmSet$vehicleTypeCategory(null);
        } else {
            // The same category instance reached from several vehicles during one copy ends up as
            // one managed object.
            VehicleTypeCategory cachevehicleTypeCategory = (VehicleTypeCategory) cache.get(vehicleTypeCategoryObj);
            if (cachevehicleTypeCategory != null) {
                managedCopy.realmSet$vehicleTypeCategory(cachevehicleTypeCategory);
            } else {
                // The nested copyOrUpdate receives this call's update flag, cache and import
                // flags, and its managed result is linked through the setter.
                managedCopy.realmSet$vehicleTypeCategory(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.VehicleTypeCategoryColumnInfo) realm.getSchema().getColumnInfo(VehicleTypeCategory.class), vehicleTypeCategoryObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes the object's columns straight to the native table without building proxies and
     * returns the object key. An id already present in the table is treated as an error, not an
     * update.
     */
    public static long insert(Realm realm, VehicleInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live managed object of the same file is not written again; its existing key is
            // returned and nothing is added to the cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VehicleInfo.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoColumnInfo columnInfo = (VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.realmGet$id();
        // nativeFindFirstInt returns -1 when the id is free. Any other key means the id is taken,
        // and throwDuplicatePrimaryKeyException is reached with the boxed id for its message; for
        // example, inserting id 12 twice fails on the second call.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the link is followed, so a chain of objects that leads back to
        // this vehicle finds the key instead of inserting it again.
        cache.put(object, objKey);
        String labelValue = object.realmGet$label();
        // Null strings are skipped and the fresh row keeps its initial value; insertOrUpdate
        // writes null explicitly instead, because it may be overwriting an existing row.
        if (labelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, objKey, labelValue, false);
        }
        String registrationPlateValue = object.realmGet$registrationPlate();
        if (registrationPlateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, objKey, registrationPlateValue, false);
        }
        String unitIdValue = object.realmGet$unitId();
        if (unitIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIdColKey, objKey, unitIdValue, false);
        }
        String integrationIDValue = object.realmGet$integrationID();
        if (integrationIDValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.integrationIDColKey, objKey, integrationIDValue, false);
        }
        String vehicleIdentifierValue = object.realmGet$vehicleIdentifier();
        if (vehicleIdentifierValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleIdentifierColKey, objKey, vehicleIdentifierValue, false);
        }

        // The link is written only for a non-null category; otherwise the new row keeps an empty
        // link.
        VehicleTypeCategory vehicleTypeCategoryObj = object.realmGet$vehicleTypeCategory();
        if (vehicleTypeCategoryObj != null) {
            // A category already written in this batch is linked by its cached key; otherwise it
            // is inserted now and the returned key is used.
            Long cachevehicleTypeCategory = cache.get(vehicleTypeCategoryObj);
            if (cachevehicleTypeCategory == null) {
                cachevehicleTypeCategory = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, vehicleTypeCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vehicleTypeCategoryColKey, objKey, cachevehicleTypeCategory, false);
        }
        String vinValue = object.realmGet$vin();
        if (vinValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, objKey, vinValue, false);
        }
        // Integer and boolean columns are required, so they are written every time, even when they
        // hold 0 or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.profileIdColKey, objKey, object.realmGet$profileId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, objKey, object.realmGet$coreParamId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, objKey, object.realmGet$isMotorcycle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, objKey, object.realmGet$useSensorsProcessorGravity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, objKey, object.realmGet$gravityCorrectorV2Enabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconIdColKey, objKey, object.realmGet$vehicleIconId(), false);
        return objKey;
    }

    /**
     * Performs the same column writes as the single-object insert, but the table, native pointer
     * and column keys are looked up once for the whole batch instead of per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VehicleInfo.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoColumnInfo columnInfo = (VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            VehicleInfo object = (VehicleInfo) objects.next();
            // Objects already in the cache, either repeated in the iterator or already written as
            // a link, are skipped, so the same instance is written only once instead of failing as
            // a duplicate.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is recorded under its existing key, so later
                    // links to it resolve, and is not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                // An object whose id is already in the table, and that was not matched in the
                // cache above, stops the whole batch here; objects written before it stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its own link is followed, for the same cycle reason as in the
            // single-object insert.
            cache.put(object, objKey);
            String labelValue = object.realmGet$label();
            if (labelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, objKey, labelValue, false);
            }
            String registrationPlateValue = object.realmGet$registrationPlate();
            if (registrationPlateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, objKey, registrationPlateValue, false);
            }
            String unitIdValue = object.realmGet$unitId();
            if (unitIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitIdColKey, objKey, unitIdValue, false);
            }
            String integrationIDValue = object.realmGet$integrationID();
            if (integrationIDValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.integrationIDColKey, objKey, integrationIDValue, false);
            }
            String vehicleIdentifierValue = object.realmGet$vehicleIdentifier();
            if (vehicleIdentifierValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleIdentifierColKey, objKey, vehicleIdentifierValue, false);
            }

            // Category handling matches the single-object insert and shares the same batch-wide
            // cache.
            VehicleTypeCategory vehicleTypeCategoryObj = object.realmGet$vehicleTypeCategory();
            if (vehicleTypeCategoryObj != null) {
                Long cachevehicleTypeCategory = cache.get(vehicleTypeCategoryObj);
                if (cachevehicleTypeCategory == null) {
                    cachevehicleTypeCategory = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, vehicleTypeCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vehicleTypeCategoryColKey, objKey, cachevehicleTypeCategory, false);
            }
            String vinValue = object.realmGet$vin();
            if (vinValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, objKey, vinValue, false);
            }
            // Required numeric and boolean columns are written for every object.
            Table.nativeSetLong(tableNativePtr, columnInfo.profileIdColKey, objKey, object.realmGet$profileId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, objKey, object.realmGet$coreParamId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, objKey, object.realmGet$isMotorcycle(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, objKey, object.realmGet$useSensorsProcessorGravity(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, objKey, object.realmGet$gravityCorrectorV2Enabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconIdColKey, objKey, object.realmGet$vehicleIconId(), false);
        }
    }

    /**
     * Upserts by id: an existing row is reused, and every non-key column, nullable ones and the
     * link included, is overwritten, so nothing of the old row's values survives except its key
     * and id.
     */
    public static long insertOrUpdate(Realm realm, VehicleInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Live managed objects of this file are returned by key without being written, as in
            // insert.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VehicleInfo.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoColumnInfo columnInfo = (VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        object.realmGet$id();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // A new row is created only for a missing id; unlike insert, a found id is reused rather
        // than rejected.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        // Cached before the link is resolved so a cycle back to this object reuses this key.
        cache.put(object, objKey);
        String labelValue = object.realmGet$label();
        if (labelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, objKey, labelValue, false);
        } else {
            // Null is written explicitly so a value left from an earlier write to this row is
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, objKey, false);
        }
        String registrationPlateValue = object.realmGet$registrationPlate();
        if (registrationPlateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, objKey, registrationPlateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registrationPlateColKey, objKey, false);
        }
        String unitIdValue = object.realmGet$unitId();
        if (unitIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIdColKey, objKey, unitIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdColKey, objKey, false);
        }
        String integrationIDValue = object.realmGet$integrationID();
        if (integrationIDValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.integrationIDColKey, objKey, integrationIDValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.integrationIDColKey, objKey, false);
        }
        String vehicleIdentifierValue = object.realmGet$vehicleIdentifier();
        if (vehicleIdentifierValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicleIdentifierColKey, objKey, vehicleIdentifierValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicleIdentifierColKey, objKey, false);
        }

        VehicleTypeCategory vehicleTypeCategoryObj = object.realmGet$vehicleTypeCategory();
        if (vehicleTypeCategoryObj != null) {
            Long cachevehicleTypeCategory = cache.get(vehicleTypeCategoryObj);
            if (cachevehicleTypeCategory == null) {
                // The nested category is upserted rather than inserted, matching this method's
                // mode.
                cachevehicleTypeCategory = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, vehicleTypeCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vehicleTypeCategoryColKey, objKey, cachevehicleTypeCategory, false);
        } else {
            // An empty link is cleared explicitly so an existing row loses its previous category.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vehicleTypeCategoryColKey, objKey);
        }
        String vinValue = object.realmGet$vin();
        if (vinValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, objKey, vinValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vinColKey, objKey, false);
        }
        // Required columns are overwritten unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.profileIdColKey, objKey, object.realmGet$profileId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, objKey, object.realmGet$coreParamId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, objKey, object.realmGet$isMotorcycle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, objKey, object.realmGet$useSensorsProcessorGravity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, objKey, object.realmGet$gravityCorrectorV2Enabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconIdColKey, objKey, object.realmGet$vehicleIconId(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate; the table, pointer and keys are fetched once and each object
     * gets the same overwrite-all treatment.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VehicleInfo.class);
        long tableNativePtr = table.getNativePtr();
        VehicleInfoColumnInfo columnInfo = (VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            VehicleInfo object = (VehicleInfo) objects.next();
            // Objects already handled in this batch, by identity through the cache, are not
            // written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object of this file only has its key recorded so that links to it can
                // be resolved.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            // A found id is updated in place; only a missing one creates a row.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, objKey);
            String labelValue = object.realmGet$label();
            if (labelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, objKey, labelValue, false);
            } else {
                // Explicit null clears values left from an earlier write to a reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, objKey, false);
            }
            String registrationPlateValue = object.realmGet$registrationPlate();
            if (registrationPlateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, objKey, registrationPlateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.registrationPlateColKey, objKey, false);
            }
            String unitIdValue = object.realmGet$unitId();
            if (unitIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitIdColKey, objKey, unitIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitIdColKey, objKey, false);
            }
            String integrationIDValue = object.realmGet$integrationID();
            if (integrationIDValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.integrationIDColKey, objKey, integrationIDValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.integrationIDColKey, objKey, false);
            }
            String vehicleIdentifierValue = object.realmGet$vehicleIdentifier();
            if (vehicleIdentifierValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vehicleIdentifierColKey, objKey, vehicleIdentifierValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vehicleIdentifierColKey, objKey, false);
            }

            VehicleTypeCategory vehicleTypeCategoryObj = object.realmGet$vehicleTypeCategory();
            if (vehicleTypeCategoryObj != null) {
                Long cachevehicleTypeCategory = cache.get(vehicleTypeCategoryObj);
                if (cachevehicleTypeCategory == null) {
                    cachevehicleTypeCategory = com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, vehicleTypeCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vehicleTypeCategoryColKey, objKey, cachevehicleTypeCategory, false);
            } else {
                // Clearing the link keeps a reused row from pointing at a category the new data no
                // longer has.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.vehicleTypeCategoryColKey, objKey);
            }
            String vinValue = object.realmGet$vin();
            if (vinValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vinColKey, objKey, vinValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vinColKey, objKey, false);
            }
            // Remaining required columns are overwritten for every object in the batch.
            Table.nativeSetLong(tableNativePtr, columnInfo.profileIdColKey, objKey, object.realmGet$profileId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, objKey, object.realmGet$coreParamId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, objKey, object.realmGet$isMotorcycle(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, objKey, object.realmGet$useSensorsProcessorGravity(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, objKey, object.realmGet$gravityCorrectorV2Enabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.vehicleIconIdColKey, objKey, object.realmGet$vehicleIconId(), false);
        }
    }

    /**
     * Builds a plain, unmanaged VehicleInfo from a managed one, following links until maxDepth.
     * The cache maps each managed object to its copy and to the shallowest depth at which that
     * copy was filled.
     */
    public static VehicleInfo createDetachedCopy(VehicleInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input and a depth past the limit both yield null, which is how a link below
        // maxDepth ends up empty in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VehicleInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VehicleInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or a shallower one is returned as is. Re-filling
            // is needed only when the object is now reached at a smaller depth, where more of its
            // links fit under maxDepth. Example with maxDepth 1: first reached at depth 1, its
            // category at depth 2 is cut to null; reached again at depth 0, minDepth 1 is greater
            // than 0, so it is filled again and the category at depth 1 is copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (VehicleInfo) cachedObject.object;
            }
            unmanagedObject = (VehicleInfo) cachedObject.object;
            // minDepth is lowered before re-filling so a cycle back to this object at the same
            // depth returns the copy instead of filling it again.
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$registrationPlate(realmObject.realmGet$registrationPlate());
        unmanagedObject.realmSet$unitId(realmObject.realmGet$unitId());
        unmanagedObject.realmSet$integrationID(realmObject.realmGet$integrationID());
        unmanagedObject.realmSet$vehicleIdentifier(realmObject.realmGet$vehicleIdentifier());

        // Deep copy of vehicleTypeCategory
        unmanagedObject.realmSet$vehicleTypeCategory(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.createDetachedCopy(realmObject.realmGet$vehicleTypeCategory(), currentDepth + 1, maxDepth, cache));
        // Scalar values are copied as read; the ints were already narrowed by the getters.
        unmanagedObject.realmSet$vin(realmObject.realmGet$vin());
        unmanagedObject.realmSet$profileId(realmObject.realmGet$profileId());
        unmanagedObject.realmSet$coreParamId(realmObject.realmGet$coreParamId());
        unmanagedObject.realmSet$isMotorcycle(realmObject.realmGet$isMotorcycle());
        unmanagedObject.realmSet$useSensorsProcessorGravity(realmObject.realmGet$useSensorsProcessorGravity());
        unmanagedObject.realmSet$gravityCorrectorV2Enabled(realmObject.realmGet$gravityCorrectorV2Enabled());
        unmanagedObject.realmSet$vehicleIconId(realmObject.realmGet$vehicleIconId());

        return unmanagedObject;
    }

    /**
     * Rewrites an existing row in place from newObject. realmObject must be the proxy for the row
     * with the same id, and that same proxy is returned rather than a new one.
     */
    static VehicleInfo update(Realm realm, VehicleInfoColumnInfo columnInfo, VehicleInfo realmObject, VehicleInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(VehicleInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Every column, the link included, goes into one builder before any write, unlike copy,
        // which sets the link after the row exists.
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.labelColKey, newObject.realmGet$label());
        builder.addString(columnInfo.registrationPlateColKey, newObject.realmGet$registrationPlate());
        builder.addString(columnInfo.unitIdColKey, newObject.realmGet$unitId());
        builder.addString(columnInfo.integrationIDColKey, newObject.realmGet$integrationID());
        builder.addString(columnInfo.vehicleIdentifierColKey, newObject.realmGet$vehicleIdentifier());

        VehicleTypeCategory vehicleTypeCategoryObj = newObject.realmGet$vehicleTypeCategory();
        // Null is added as a null link value so the update clears any previous category.
        if (vehicleTypeCategoryObj == null) {
            builder.addNull(columnInfo.vehicleTypeCategoryColKey);
        } else {
            VehicleTypeCategory cachevehicleTypeCategory = (VehicleTypeCategory) cache.get(vehicleTypeCategoryObj);
            // A cached category was created earlier in this same copy, so the link reuses that
            // managed object.
            if (cachevehicleTypeCategory != null) {
                builder.addObject(columnInfo.vehicleTypeCategoryColKey, cachevehicleTypeCategory);
            } else {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.VehicleTypeCategoryColumnInfo vehicleTypeCategoryColumnInfo = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.VehicleTypeCategoryColumnInfo) realm.getSchema().getColumnInfo(VehicleTypeCategory.class);

                // update is passed as true, matching the mode that leads to this method, with the
                // same cache and flags.
                builder.addObject(columnInfo.vehicleTypeCategoryColKey, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.copyOrUpdate(realm, vehicleTypeCategoryColumnInfo, vehicleTypeCategoryObj, true, cache, flags));
            }
        }

        // Remaining columns are added in the same way as in copy, nulls included for the optional
        // string.
        builder.addString(columnInfo.vinColKey, newObject.realmGet$vin());
        builder.addInteger(columnInfo.profileIdColKey, newObject.realmGet$profileId());
        builder.addInteger(columnInfo.coreParamIdColKey, newObject.realmGet$coreParamId());
        builder.addBoolean(columnInfo.isMotorcycleColKey, newObject.realmGet$isMotorcycle());
        builder.addBoolean(columnInfo.useSensorsProcessorGravityColKey, newObject.realmGet$useSensorsProcessorGravity());
        builder.addBoolean(columnInfo.gravityCorrectorV2EnabledColKey, newObject.realmGet$gravityCorrectorV2Enabled());
        builder.addInteger(columnInfo.vehicleIconIdColKey, newObject.realmGet$vehicleIconId());

        // Applies all collected values to the existing row; realmObject is returned as is.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads every column through the getters, so it needs a valid realm; the isValid guard returns
     * a fixed text instead. The link is shown only by its type name, not its contents, for example
     * VehicleInfo = proxy[{id:5},{label:null},...,{vehicleTypeCategory:VehicleTypeCategory},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VehicleInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        // Each nullable string is read twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationPlate:");
        stringBuilder.append(realmGet$registrationPlate() != null ? realmGet$registrationPlate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitId:");
        stringBuilder.append(realmGet$unitId() != null ? realmGet$unitId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{integrationID:");
        stringBuilder.append(realmGet$integrationID() != null ? realmGet$integrationID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleIdentifier:");
        stringBuilder.append(realmGet$vehicleIdentifier() != null ? realmGet$vehicleIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleTypeCategory:");
        // Printing only the type name keeps this from walking into the linked object's own fields.
        stringBuilder.append(realmGet$vehicleTypeCategory() != null ? "VehicleTypeCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vin:");
        stringBuilder.append(realmGet$vin() != null ? realmGet$vin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileId:");
        stringBuilder.append(realmGet$profileId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coreParamId:");
        stringBuilder.append(realmGet$coreParamId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMotorcycle:");
        stringBuilder.append(realmGet$isMotorcycle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useSensorsProcessorGravity:");
        stringBuilder.append(realmGet$useSensorsProcessorGravity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gravityCorrectorV2Enabled:");
        stringBuilder.append(realmGet$gravityCorrectorV2Enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleIconId:");
        stringBuilder.append(realmGet$vehicleIconId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the copy, insert and setter code use to tell whether an object is
     * managed and by which realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm path, table name and object key, all of which equals also compares, so
     * equal proxies hash alike. Column values play no part, so the hash does not change when
     * fields are written.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xor of its halves: key 5 gives 5, and key
        // 4294967296, which is 1 << 32, gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file, seen with the same frozen state and at the same version. Two proxies for
     * one row read at different versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain VehicleInfo is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy aVehicleInfo = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aVehicleInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs of the underlying shared realms must match, so a frozen snapshot and a live
        // view of the same row differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVehicleInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared as numbers; together with path and table name they identify a
        // single row.
        if (proxyState.getRow$realm().getObjectKey() != aVehicleInfo.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
