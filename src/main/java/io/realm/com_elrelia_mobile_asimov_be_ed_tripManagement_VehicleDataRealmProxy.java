/*
 * Backs managed VehicleData objects, whose 30 persisted fields are read from and written to a
 * native Realm row rather than to Java fields. VehicleDataColumnInfo resolves each field name to a
 * column key, and every accessor reaches the row through proxyState, which
 * realm$injectObjectContext fills from a thread-local context set just before construction. Static
 * helpers move data in and out of the store: copyOrUpdate, copy and update build or refresh rows
 * through OsObjectBuilder, insert and insertOrUpdate write rows by native table pointer keyed on
 * the string primary key, and createDetachedCopy reads a row into a plain object. Maps supplied by
 * the caller cache results per source object.
 */
package io.realm;

import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData;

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
 * Proxy mediator for the VehicleData RealmObject.
 *
 * @see VehicleData
 */
public class com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy
    extends VehicleData implements RealmObjectProxy,
                                   com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface {
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the class name, the 30 properties, their types and their flags, so the store can be matched
     * against or created from this description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the open Realm, taken from the thread-local context in
     * realm$injectObjectContext; every getter and setter indexes the row with these keys. Neither
     * this field nor proxyState has an initialiser, so Java field initialisation does not
     * overwrite values that were set before the constructor body runs.
     */
    private VehicleDataColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the construction flag, and the default-value and
     * excluded-field settings for this instance. It stays null until realm$injectObjectContext
     * runs, and every accessor, hashCode and equals dereference it.
     */
    private ProxyState<VehicleData> proxyState;

    /**
     * Caches the native column key of each persisted property, so accessors never look a column up
     * by name on a read or write. There is one long per property, 30 in all, in the same order as
     * the schema built in createExpectedObjectSchemaInfo.
     */
    static final class VehicleDataColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary key column; copyOrUpdate, insert and insertOrUpdate search
         * this column to decide whether a row for an object already exists.
         */
        long primaryKeyColKey;
        long VehicleIdColKey;
        long UnitIdColKey;
        long ProfileIdColKey;
        long VehicleIdentMethodColKey;
        long LabelColKey;
        long RegistrationPlateColKey;
        long VINColKey;
        long SensitivityColKey;
        long BlindProfileColKey;
        long SpeedAlertColKey;
        long UUIDColKey;
        long MajorColKey;
        long MinorColKey;
        long rssiColKey;
        long TypeColKey;
        long DeviceIdentifierColKey;
        long ProtocolTypeColKey;
        long ShortcodeColKey;
        long mBatteryLevelColKey;
        long beaconStartTripSignalStrengthColKey;
        long gPSTrackingIntervalKeyColKey;
        long minLogLevelKeyColKey;
        long psEventRegistrationGracePeriodColKey;
        long enabledSensorsColKey;
        long accelQueryFrequencyColKey;
        long isMotorcycleColKey;
        long useSensorsProcessorGravityColKey;
        long gravityCorrectorV2EnabledColKey;
        long coreParamIdColKey;

        /**
         * Looks up the VehicleData class in the schema and resolves each property by name into a
         * column key. The Java name and the stored name are passed as the same string for all 30
         * properties, so renaming a field requires changing both strings here as well as in
         * createExpectedObjectSchemaInfo, or the lookup fails.
         */
        VehicleDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity hint for the column details registered below; it equals the 30
            // addColumnDetails calls that follow.
            super(30);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VehicleData");
            // addColumnDetails records the property under its name and returns its key. Because
            // each key is resolved by name, the order of these calls does not have to follow the
            // physical column order of the table.
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.VehicleIdColKey = addColumnDetails("VehicleId", "VehicleId", objectSchemaInfo);
            this.UnitIdColKey = addColumnDetails("UnitId", "UnitId", objectSchemaInfo);
            this.ProfileIdColKey = addColumnDetails("ProfileId", "ProfileId", objectSchemaInfo);
            this.VehicleIdentMethodColKey = addColumnDetails("VehicleIdentMethod", "VehicleIdentMethod", objectSchemaInfo);
            this.LabelColKey = addColumnDetails("Label", "Label", objectSchemaInfo);
            this.RegistrationPlateColKey = addColumnDetails("RegistrationPlate", "RegistrationPlate", objectSchemaInfo);
            this.VINColKey = addColumnDetails("VIN", "VIN", objectSchemaInfo);
            this.SensitivityColKey = addColumnDetails("Sensitivity", "Sensitivity", objectSchemaInfo);
            this.BlindProfileColKey = addColumnDetails("BlindProfile", "BlindProfile", objectSchemaInfo);
            this.SpeedAlertColKey = addColumnDetails("SpeedAlert", "SpeedAlert", objectSchemaInfo);
            this.UUIDColKey = addColumnDetails("UUID", "UUID", objectSchemaInfo);
            this.MajorColKey = addColumnDetails("Major", "Major", objectSchemaInfo);
            this.MinorColKey = addColumnDetails("Minor", "Minor", objectSchemaInfo);
            this.rssiColKey = addColumnDetails("rssi", "rssi", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.DeviceIdentifierColKey = addColumnDetails("DeviceIdentifier", "DeviceIdentifier", objectSchemaInfo);
            this.ProtocolTypeColKey = addColumnDetails("ProtocolType", "ProtocolType", objectSchemaInfo);
            this.ShortcodeColKey = addColumnDetails("Shortcode", "Shortcode", objectSchemaInfo);
            this.mBatteryLevelColKey = addColumnDetails("mBatteryLevel", "mBatteryLevel", objectSchemaInfo);
            this.beaconStartTripSignalStrengthColKey = addColumnDetails("beaconStartTripSignalStrength", "beaconStartTripSignalStrength", objectSchemaInfo);
            this.gPSTrackingIntervalKeyColKey = addColumnDetails("gPSTrackingIntervalKey", "gPSTrackingIntervalKey", objectSchemaInfo);
            this.minLogLevelKeyColKey = addColumnDetails("minLogLevelKey", "minLogLevelKey", objectSchemaInfo);
            this.psEventRegistrationGracePeriodColKey = addColumnDetails("psEventRegistrationGracePeriod", "psEventRegistrationGracePeriod", objectSchemaInfo);
            this.enabledSensorsColKey = addColumnDetails("enabledSensors", "enabledSensors", objectSchemaInfo);
            this.accelQueryFrequencyColKey = addColumnDetails("accelQueryFrequency", "accelQueryFrequency", objectSchemaInfo);
            this.isMotorcycleColKey = addColumnDetails("isMotorcycle", "isMotorcycle", objectSchemaInfo);
            this.useSensorsProcessorGravityColKey = addColumnDetails("useSensorsProcessorGravity", "useSensorsProcessorGravity", objectSchemaInfo);
            this.gravityCorrectorV2EnabledColKey = addColumnDetails("gravityCorrectorV2Enabled", "gravityCorrectorV2Enabled", objectSchemaInfo);
            this.coreParamIdColKey = addColumnDetails("coreParamId", "coreParamId", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst, so dst ends up with the columns of another instance of
         * the same layout. Both casts assume VehicleDataColumnInfo, and any other ColumnInfo
         * subclass throws ClassCastException. A property added to the model must also get a line
         * here, or dst keeps a stale key for it.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final VehicleDataColumnInfo src_ = (VehicleDataColumnInfo) src;
            final VehicleDataColumnInfo dst_ = (VehicleDataColumnInfo) dst;
            dst_.primaryKeyColKey = src_.primaryKeyColKey;
            dst_.VehicleIdColKey = src_.VehicleIdColKey;
            dst_.UnitIdColKey = src_.UnitIdColKey;
            dst_.ProfileIdColKey = src_.ProfileIdColKey;
            dst_.VehicleIdentMethodColKey = src_.VehicleIdentMethodColKey;
            dst_.LabelColKey = src_.LabelColKey;
            dst_.RegistrationPlateColKey = src_.RegistrationPlateColKey;
            dst_.VINColKey = src_.VINColKey;
            dst_.SensitivityColKey = src_.SensitivityColKey;
            dst_.BlindProfileColKey = src_.BlindProfileColKey;
            dst_.SpeedAlertColKey = src_.SpeedAlertColKey;
            dst_.UUIDColKey = src_.UUIDColKey;
            dst_.MajorColKey = src_.MajorColKey;
            dst_.MinorColKey = src_.MinorColKey;
            dst_.rssiColKey = src_.rssiColKey;
            dst_.TypeColKey = src_.TypeColKey;
            dst_.DeviceIdentifierColKey = src_.DeviceIdentifierColKey;
            dst_.ProtocolTypeColKey = src_.ProtocolTypeColKey;
            dst_.ShortcodeColKey = src_.ShortcodeColKey;
            dst_.mBatteryLevelColKey = src_.mBatteryLevelColKey;
            dst_.beaconStartTripSignalStrengthColKey = src_.beaconStartTripSignalStrengthColKey;
            dst_.gPSTrackingIntervalKeyColKey = src_.gPSTrackingIntervalKeyColKey;
            dst_.minLogLevelKeyColKey = src_.minLogLevelKeyColKey;
            dst_.psEventRegistrationGracePeriodColKey = src_.psEventRegistrationGracePeriodColKey;
            dst_.enabledSensorsColKey = src_.enabledSensorsColKey;
            dst_.accelQueryFrequencyColKey = src_.accelQueryFrequencyColKey;
            dst_.isMotorcycleColKey = src_.isMotorcycleColKey;
            dst_.useSensorsProcessorGravityColKey = src_.useSensorsProcessorGravityColKey;
            dst_.gravityCorrectorV2EnabledColKey = src_.gravityCorrectorV2EnabledColKey;
            dst_.coreParamIdColKey = src_.coreParamIdColKey;
        }
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context by the time this line runs. Marking construction finished
     * moves every setter from its default-value path to the checked write path, so assignments
     * made during construction follow different rules from later ones.
     */
    @SuppressWarnings("all")
    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from BaseRealm.objectContext, which newProxyInstance and
     * copyOrUpdate set just before they construct a proxy. The early return means only the first
     * call in an object's life takes effect, and repeat calls leave the wired state untouched.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this sees only values that were set on the constructing
        // thread before construction began.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to the concrete column info type; a context prepared for a different model class
        // fails here with ClassCastException.
        this.columnInfo = (VehicleDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VehicleData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction may write. Both newProxyInstance and
        // copyOrUpdate pass false, so on those paths any setter call made while the object is
        // being built is dropped and the stored row values stand.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names excluded from processing, taken from the context; both construction paths
        // shown here pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string. The column is not required in the schema, so null is a
     * possible result. checkIfValid runs first, so a closed Realm, or one used from another
     * thread, fails before the native row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * Once construction is finished, every call throws RealmException after the validity check,
     * even when value equals the stored key. Code that copies values into a managed instance field
     * by field must therefore leave this setter out, which is why update and copy pass the key
     * through OsObjectBuilder instead.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is written when the row is created, so nothing is set here.
            return;
        } else {
            // Validity is checked before the exception is raised, so a closed Realm reports that
            // problem rather than the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key cannot be changed after object was created.
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    /**
     * VehicleId is a required INTEGER column; getLong returns a long and the cast narrows it to
     * int. Values normally arrive through the int setter and fit, but a stored value outside int
     * range would wrap, for example 4294967297 reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$VehicleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.VehicleIdColKey);
    }

    /**
     * Two write paths. While the object is still being built, the value is written only if default
     * values are accepted, and it goes through the table with the final flag true, marking a
     * default write. Afterwards the Realm is checked and the row is written directly, which Realm
     * allows only inside a write transaction.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$VehicleId(int value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value with no error; with acceptDefaultValue false,
            // assignments made during construction never reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setter is called with the row's object key instead of the row-level
            // setLong, because only the table form takes the trailing default flag passed as true
            // here.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.VehicleIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.VehicleIdColKey, value);
        }
    }

    /**
     * UnitId is an optional STRING column, so null comes back when nothing was stored; the cast to
     * String does not change getString's result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UnitId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UnitIdColKey);
    }

    /**
     * String setters add a null branch to the two-path pattern: setNull clears the cell and
     * setString writes the text, both during construction (through the table, with the default
     * flag true) and afterwards (through the row).
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$UnitId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The schema marks UnitId as not required, so setNull is accepted for this column.
            if (value == null) {
                row.getTable().setNull(columnInfo.UnitIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UnitIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            // Same null split on the live row, after the validity check; the write needs the Realm
            // to be in a write transaction.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.UnitIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.UnitIdColKey, value);
            }
        }
    }

    /**
     * Reads the required integer ProfileId; the int cast keeps the low 32 bits, which loses
     * nothing for values that came in through the int setter.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ProfileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ProfileIdColKey);
    }

    /**
     * The parameter is a primitive int, so there is no null branch. During construction with
     * defaults not accepted the value is dropped; otherwise it overwrites the required integer
     * cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$ProfileId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ProfileIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.ProfileIdColKey, value);
        }
    }

    /**
     * Returns the stored number as it is; no translation into a named method and no range check
     * happen here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$VehicleIdentMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.VehicleIdentMethodColKey);
    }

    /**
     * Any int, zero and negatives included, is stored without validation, following the same
     * construction gate as the other integer setters.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$VehicleIdentMethod(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.VehicleIdentMethodColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.VehicleIdentMethodColKey, value);
        }
    }

    /**
     * Label may be null because its column is not required in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Label() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LabelColKey);
    }

    /**
     * Follows the UnitId pattern for the Label column: construction-time writes are flagged as
     * defaults, later writes go straight to the row, and null clears the cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$Label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LabelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LabelColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LabelColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.LabelColKey, value);
            }
        }
    }

    /**
     * RegistrationPlate is returned exactly as stored; no formatting or normalisation happens in
     * the proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$RegistrationPlate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RegistrationPlateColKey);
    }

    /**
     * Writes the text unchanged, so two spellings that differ only in case or spacing are stored
     * as two different values.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$RegistrationPlate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RegistrationPlateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.RegistrationPlateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.RegistrationPlateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.RegistrationPlateColKey, value);
            }
        }
    }

    /**
     * VIN is read from an optional STRING column; null means no value was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VIN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VINColKey);
    }

    /**
     * No length or character check is made before the VIN string is stored or cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$VIN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VINColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VINColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.VINColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.VINColKey, value);
            }
        }
    }

    /**
     * Sensitivity is a STRING column in the schema, so it comes back as text and any numeric use
     * is up to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Sensitivity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SensitivityColKey);
    }

    /**
     * Null clears the Sensitivity cell; on the construction path the value is written as a default
     * only when defaults are accepted.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$Sensitivity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SensitivityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SensitivityColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SensitivityColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.SensitivityColKey, value);
            }
        }
    }

    /**
     * BlindProfile is optional text; callers receive null when it is unset.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$BlindProfile() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BlindProfileColKey);
    }

    /**
     * Same null-aware two-path write as the other string setters, aimed at the BlindProfile
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$BlindProfile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlindProfileColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BlindProfileColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.BlindProfileColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.BlindProfileColKey, value);
            }
        }
    }

    /**
     * SpeedAlert is stored as STRING, not as a number or a flag, so readers must parse or compare
     * it as text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$SpeedAlert() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SpeedAlertColKey);
    }

    /**
     * Writes SpeedAlert text or null; nothing checks that the text has any particular form.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$SpeedAlert(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SpeedAlertColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SpeedAlertColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SpeedAlertColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.SpeedAlertColKey, value);
            }
        }
    }

    /**
     * UUID is kept in an optional STRING column, not a native UUID type, so the value is returned
     * as the exact text that was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UUID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UUIDColKey);
    }

    /**
     * No format check is made: any string, or null, is accepted for UUID.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$UUID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UUIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UUIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.UUIDColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.UUIDColKey, value);
            }
        }
    }

    /**
     * Major is a required INTEGER; the int cast is exact for values written through the int
     * setter.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Major() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MajorColKey);
    }

    /**
     * Stores Major as given; with a required column and a primitive parameter there is no way to
     * clear it to null.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$Major(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MajorColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.MajorColKey, value);
        }
    }

    /**
     * Minor mirrors Major: a required INTEGER read back through getLong and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Minor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MinorColKey);
    }

    /**
     * Writes Minor; the handling of default values during construction matches the other integer
     * setters.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$Minor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MinorColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.MinorColKey, value);
        }
    }

    /**
     * rssi is a required INTEGER; negative values keep their sign because the cast only drops bits
     * above the low 32.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$rssi() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rssiColKey);
    }

    /**
     * Stores rssi unchanged: for example -70 is written as the long -70 and getLong followed by
     * the int cast reads back -70.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$rssi(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rssiColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.rssiColKey, value);
        }
    }

    /**
     * Type comes back as a raw int; no mapping to named kinds takes place in this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.TypeColKey);
    }

    /**
     * Writes the raw Type number; nothing limits it to a known set of values.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$Type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.TypeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.TypeColKey, value);
        }
    }

    /**
     * DeviceIdentifier is optional text; a null result means it was never set or was cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DeviceIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DeviceIdentifierColKey);
    }

    /**
     * Null-aware write for DeviceIdentifier, following the same construction and live-row paths as
     * the other string setters.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$DeviceIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DeviceIdentifierColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DeviceIdentifierColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DeviceIdentifierColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.DeviceIdentifierColKey, value);
            }
        }
    }

    /**
     * ProtocolType is a STRING column, so it is returned and must be compared as text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ProtocolType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ProtocolTypeColKey);
    }

    /**
     * Writes ProtocolType text, or clears the cell when value is null.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$ProtocolType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProtocolTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ProtocolTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ProtocolTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ProtocolTypeColKey, value);
            }
        }
    }

    /**
     * Shortcode is optional text; null means unset.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Shortcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ShortcodeColKey);
    }

    /**
     * Writes Shortcode through the same construction-time and live-row paths as the other strings.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$Shortcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ShortcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ShortcodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ShortcodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ShortcodeColKey, value);
            }
        }
    }

    /**
     * mBatteryLevel is a required INTEGER read through getLong; the int cast brings it back to the
     * declared type.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$mBatteryLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mBatteryLevelColKey);
    }

    /**
     * No bounds are applied; any int is stored as given.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$mBatteryLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mBatteryLevelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.mBatteryLevelColKey, value);
        }
    }

    /**
     * beaconStartTripSignalStrength is a STRING column, unlike rssi, which is an integer, so this
     * value is returned as text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$beaconStartTripSignalStrength() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beaconStartTripSignalStrengthColKey);
    }

    /**
     * Writes the text form; comparing it numerically with rssi needs the caller to parse it first.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$beaconStartTripSignalStrength(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beaconStartTripSignalStrengthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.beaconStartTripSignalStrengthColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.beaconStartTripSignalStrengthColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.beaconStartTripSignalStrengthColKey, value);
            }
        }
    }

    /**
     * gPSTrackingIntervalKey is optional text, null when unset.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$gPSTrackingIntervalKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gPSTrackingIntervalKeyColKey);
    }

    /**
     * Same null-aware two-path string write, applied to gPSTrackingIntervalKey.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$gPSTrackingIntervalKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gPSTrackingIntervalKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.gPSTrackingIntervalKeyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.gPSTrackingIntervalKeyColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.gPSTrackingIntervalKeyColKey, value);
            }
        }
    }

    /**
     * minLogLevelKey is optional text, null when unset.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$minLogLevelKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minLogLevelKeyColKey);
    }

    /**
     * Writes minLogLevelKey text, or clears it when value is null.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$minLogLevelKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minLogLevelKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.minLogLevelKeyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.minLogLevelKeyColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.minLogLevelKeyColKey, value);
            }
        }
    }

    /**
     * psEventRegistrationGracePeriod is a STRING column, so the value is returned as text, not as
     * a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$psEventRegistrationGracePeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.psEventRegistrationGracePeriodColKey);
    }

    /**
     * Any text or null is accepted; no parsing or range check is applied before the write.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$psEventRegistrationGracePeriod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.psEventRegistrationGracePeriodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.psEventRegistrationGracePeriodColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.psEventRegistrationGracePeriodColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.psEventRegistrationGracePeriodColKey, value);
            }
        }
    }

    /**
     * enabledSensors is a required BOOLEAN; getBoolean yields a primitive, so there is no null
     * state and the cast changes nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$enabledSensors() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enabledSensorsColKey);
    }

    /**
     * Boolean setters call setBoolean on the table during construction and on the row afterwards,
     * behind the same default-acceptance gate as the integer setters.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$enabledSensors(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enabledSensorsColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setBoolean(columnInfo.enabledSensorsColKey, value);
        }
    }

    /**
     * accelQueryFrequency is a required INTEGER, narrowed to int on read.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$accelQueryFrequency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.accelQueryFrequencyColKey);
    }

    /**
     * Stores the frequency as given; zero and negative values are written without complaint.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$accelQueryFrequency(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.accelQueryFrequencyColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.accelQueryFrequencyColKey, value);
        }
    }

    /**
     * isMotorcycle is a required BOOLEAN column, so it always reads as true or false.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMotorcycle() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMotorcycleColKey);
    }

    /**
     * Writes the flag; during construction it is dropped unless default values are accepted.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$isMotorcycle(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMotorcycleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setBoolean(columnInfo.isMotorcycleColKey, value);
        }
    }

    /**
     * useSensorsProcessorGravity is a required BOOLEAN read straight from its column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$useSensorsProcessorGravity() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useSensorsProcessorGravityColKey);
    }

    /**
     * Same gated boolean write as the other flags, for useSensorsProcessorGravity.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$useSensorsProcessorGravity(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.useSensorsProcessorGravityColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setBoolean(columnInfo.useSensorsProcessorGravityColKey, value);
        }
    }

    /**
     * gravityCorrectorV2Enabled is a required BOOLEAN read straight from its column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$gravityCorrectorV2Enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.gravityCorrectorV2EnabledColKey);
    }

    /**
     * Same gated boolean write, for gravityCorrectorV2Enabled.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$gravityCorrectorV2Enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.gravityCorrectorV2EnabledColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setBoolean(columnInfo.gravityCorrectorV2EnabledColKey, value);
        }
    }

    /**
     * coreParamId is the last of the 30 columns, a required INTEGER; here it is a plain number,
     * not a link to another stored object.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$coreParamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.coreParamIdColKey);
    }

    /**
     * Writes coreParamId; nothing checks that the number matches any other stored record.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$coreParamId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coreParamIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(columnInfo.coreParamIdColKey, value);
        }
    }

    /**
     * Describes VehicleData to the store: the class name, not embedded, 30 persisted and 0
     * computed properties. Each addPersistedProperty call passes a type and three flags: primary
     * key, indexed, required. Only primaryKey is the primary key, nothing is indexed, the 10
     * INTEGER and 4 BOOLEAN properties are required, and the 16 STRING properties, primaryKey
     * among them, are optional.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VehicleData", false, 30, 0);
        // primaryKey is the primary key but not required, so one row may hold a null key, which is
        // why copyOrUpdate, insert and insertOrUpdate each have a branch that searches for a null
        // key.
        builder.addPersistedProperty("", "primaryKey", RealmFieldType.STRING, true, false, false);
        // Integer and boolean properties are declared required, matching Java primitive types that
        // cannot hold null.
        builder.addPersistedProperty("", "VehicleId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "UnitId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ProfileId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "VehicleIdentMethod", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "RegistrationPlate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "VIN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Sensitivity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BlindProfile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SpeedAlert", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Major", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Minor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "rssi", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "DeviceIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ProtocolType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Shortcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mBatteryLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "beaconStartTripSignalStrength", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gPSTrackingIntervalKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "minLogLevelKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "psEventRegistrationGracePeriod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enabledSensors", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "accelQueryFrequency", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isMotorcycle", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "useSensorsProcessorGravity", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "gravityCorrectorV2Enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "coreParamId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys come from the schema passed in, so two Realm files can yield different keys for the
     * same property; each schema gets its own VehicleDataColumnInfo.
     */
    public static VehicleDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleDataColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. It primes the thread-local context with the Realm, the row
     * and the column info, runs the constructor, which picks them up through
     * realm$injectObjectContext, and then clears the context so a later construction on this
     * thread does not reuse this row. acceptDefaultValue is false, so setter calls during
     * construction are dropped and the stored values stand.
     */
    static com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is fetched from the Realm's schema for VehicleData rather than passed in by
        // the caller.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VehicleData.class), false, Collections.<String> emptyList());
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy obj = new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any VehicleData into one managed by realm. Live proxies already in the same Realm file
     * are returned as they are, and those from a Realm on another thread are rejected. With update
     * true and a row already holding the same primary key, that row is overwritten from object;
     * otherwise copy creates a new row. cache maps source objects to their managed results.
     */
    public static VehicleData copyOrUpdate(Realm realm, VehicleDataColumnInfo columnInfo, VehicleData object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks, so even a frozen object from this same file goes on to
        // the cache, update or copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm is handled like a plain object and falls through to the copy
            // logic.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread comparison comes first, so an object from another thread is rejected
                // even when its file path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this Realm, so no copy is
                // made and the caller gets back the very same instance.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already handled earlier in the same operation, so that
        // result is reused instead of writing again; a list holding one VehicleData twice
        // therefore yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleData) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, so update only
        // ever receives a proxy for an existing row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VehicleData.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            String value = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$primaryKey();
            long objKey = Table.NO_MATCH;
            // A null key is valid for this nullable column, so the row whose primary key is null
            // is searched for instead of a string match.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No matching row: the call falls back to creating one through copy even though update
            // was requested.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy for the found row is built inside try so that finally clears the
                // context even if construction throws; otherwise the thread-local context would
                // still hold this row for the next construction on the thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy();
                    // Recorded before update runs, so any later lookup of the same source object
                    // in this operation returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values. Each of the 30 properties is added to an
     * OsObjectBuilder under its column key, the builder creates the object, and newProxyInstance
     * wraps the resulting row. flags are handed to the builder unchanged.
     */
    public static VehicleData copy(Realm realm, VehicleDataColumnInfo columnInfo, VehicleData newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and can be reached directly as well as through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VehicleData) cachedRealmObject;
        }

        // Values are read through the proxy interface accessors, so a managed source from another
        // Realm and a plain source are read the same way.
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface unmanagedSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) newObject;

        Table table = realm.getTable(VehicleData.class);
        // The builder only collects values at this stage; the row itself is created when
        // createNewObject runs below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key goes into the builder with the other values, so the row is created
        // already carrying its key and the proxy's key setter is never needed.
        builder.addString(columnInfo.primaryKeyColKey, unmanagedSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.VehicleIdColKey, unmanagedSource.realmGet$VehicleId());
        builder.addString(columnInfo.UnitIdColKey, unmanagedSource.realmGet$UnitId());
        builder.addInteger(columnInfo.ProfileIdColKey, unmanagedSource.realmGet$ProfileId());
        builder.addInteger(columnInfo.VehicleIdentMethodColKey, unmanagedSource.realmGet$VehicleIdentMethod());
        builder.addString(columnInfo.LabelColKey, unmanagedSource.realmGet$Label());
        builder.addString(columnInfo.RegistrationPlateColKey, unmanagedSource.realmGet$RegistrationPlate());
        builder.addString(columnInfo.VINColKey, unmanagedSource.realmGet$VIN());
        builder.addString(columnInfo.SensitivityColKey, unmanagedSource.realmGet$Sensitivity());
        builder.addString(columnInfo.BlindProfileColKey, unmanagedSource.realmGet$BlindProfile());
        builder.addString(columnInfo.SpeedAlertColKey, unmanagedSource.realmGet$SpeedAlert());
        builder.addString(columnInfo.UUIDColKey, unmanagedSource.realmGet$UUID());
        builder.addInteger(columnInfo.MajorColKey, unmanagedSource.realmGet$Major());
        builder.addInteger(columnInfo.MinorColKey, unmanagedSource.realmGet$Minor());
        builder.addInteger(columnInfo.rssiColKey, unmanagedSource.realmGet$rssi());
        builder.addInteger(columnInfo.TypeColKey, unmanagedSource.realmGet$Type());
        builder.addString(columnInfo.DeviceIdentifierColKey, unmanagedSource.realmGet$DeviceIdentifier());
        builder.addString(columnInfo.ProtocolTypeColKey, unmanagedSource.realmGet$ProtocolType());
        builder.addString(columnInfo.ShortcodeColKey, unmanagedSource.realmGet$Shortcode());
        builder.addInteger(columnInfo.mBatteryLevelColKey, unmanagedSource.realmGet$mBatteryLevel());
        builder.addString(columnInfo.beaconStartTripSignalStrengthColKey, unmanagedSource.realmGet$beaconStartTripSignalStrength());
        builder.addString(columnInfo.gPSTrackingIntervalKeyColKey, unmanagedSource.realmGet$gPSTrackingIntervalKey());
        builder.addString(columnInfo.minLogLevelKeyColKey, unmanagedSource.realmGet$minLogLevelKey());
        builder.addString(columnInfo.psEventRegistrationGracePeriodColKey, unmanagedSource.realmGet$psEventRegistrationGracePeriod());
        // Booleans use addBoolean and integers addInteger, matching the column types declared in
        // createExpectedObjectSchemaInfo.
        builder.addBoolean(columnInfo.enabledSensorsColKey, unmanagedSource.realmGet$enabledSensors());
        builder.addInteger(columnInfo.accelQueryFrequencyColKey, unmanagedSource.realmGet$accelQueryFrequency());
        builder.addBoolean(columnInfo.isMotorcycleColKey, unmanagedSource.realmGet$isMotorcycle());
        builder.addBoolean(columnInfo.useSensorsProcessorGravityColKey, unmanagedSource.realmGet$useSensorsProcessorGravity());
        builder.addBoolean(columnInfo.gravityCorrectorV2EnabledColKey, unmanagedSource.realmGet$gravityCorrectorV2Enabled());
        builder.addInteger(columnInfo.coreParamIdColKey, unmanagedSource.realmGet$coreParamId());

        // createNewObject returns the new row, and newProxyInstance wraps it with construction
        // defaults off, so later reads see exactly the values just added.
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached so that further references to newObject in the same operation reuse this copy
        // instead of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns its object key. A live proxy
     * already in this file just returns its own key and nothing is written. Otherwise the primary
     * key is searched for; an existing row raises a duplicate-key error, so this method never
     * overwrites. All other fields are then written through static native calls on the table
     * pointer.
     */
    public static long insert(Realm realm, VehicleData object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from this same file is answered with its existing key; the check
            // compares file paths only.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VehicleData.class);
        // The native pointer is fetched once and reused by every static nativeSet call below.
        final long tableNativePtr = table.getNativePtr();
        // Column info comes from this Realm's schema, so the keys used below match this file's
        // table.
        VehicleDataColumnInfo columnInfo = (VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // nativeFindFirstNull locates the row whose key is null, matching the nullable primary
            // key; NO_MATCH means no such row exists yet.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row already holding the key, which is why the
            // field writes below never touch primaryKey.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key raises the duplicate-key exception, so a second insert
            // of a different object keyed "a" fails instead of replacing the first row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its new key before any field is written.
        cache.put(object, rowIndex);
        // Integer writes pass the int straight to nativeSetLong, widening it to long; the final
        // false marks these as ordinary values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleId(), false);
        String realmGet$UnitId = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UnitId();
        // Null strings are skipped rather than written: the row was just created, so its nullable
        // columns already hold null and need no write.
        if (realmGet$UnitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UnitIdColKey, rowIndex, realmGet$UnitId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ProfileIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProfileId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdentMethodColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleIdentMethod(), false);
        String realmGet$Label = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Label();
        if (realmGet$Label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, rowIndex, realmGet$Label, false);
        }
        String realmGet$RegistrationPlate = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$RegistrationPlate();
        if (realmGet$RegistrationPlate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegistrationPlateColKey, rowIndex, realmGet$RegistrationPlate, false);
        }
        String realmGet$VIN = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VIN();
        if (realmGet$VIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
        }
        String realmGet$Sensitivity = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Sensitivity();
        if (realmGet$Sensitivity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SensitivityColKey, rowIndex, realmGet$Sensitivity, false);
        }
        String realmGet$BlindProfile = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$BlindProfile();
        if (realmGet$BlindProfile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlindProfileColKey, rowIndex, realmGet$BlindProfile, false);
        }
        String realmGet$SpeedAlert = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$SpeedAlert();
        if (realmGet$SpeedAlert != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SpeedAlertColKey, rowIndex, realmGet$SpeedAlert, false);
        }
        String realmGet$UUID = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UUID();
        if (realmGet$UUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UUIDColKey, rowIndex, realmGet$UUID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.MajorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Major(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MinorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Minor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$rssi(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.TypeColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Type(), false);
        String realmGet$DeviceIdentifier = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$DeviceIdentifier();
        if (realmGet$DeviceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
        }
        String realmGet$ProtocolType = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProtocolType();
        if (realmGet$ProtocolType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProtocolTypeColKey, rowIndex, realmGet$ProtocolType, false);
        }
        String realmGet$Shortcode = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Shortcode();
        if (realmGet$Shortcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ShortcodeColKey, rowIndex, realmGet$Shortcode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$mBatteryLevel(), false);
        String realmGet$beaconStartTripSignalStrength = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$beaconStartTripSignalStrength();
        if (realmGet$beaconStartTripSignalStrength != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beaconStartTripSignalStrengthColKey, rowIndex, realmGet$beaconStartTripSignalStrength, false);
        }
        String realmGet$gPSTrackingIntervalKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gPSTrackingIntervalKey();
        if (realmGet$gPSTrackingIntervalKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gPSTrackingIntervalKeyColKey, rowIndex, realmGet$gPSTrackingIntervalKey, false);
        }
        String realmGet$minLogLevelKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$minLogLevelKey();
        if (realmGet$minLogLevelKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minLogLevelKeyColKey, rowIndex, realmGet$minLogLevelKey, false);
        }
        String realmGet$psEventRegistrationGracePeriod = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$psEventRegistrationGracePeriod();
        if (realmGet$psEventRegistrationGracePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.psEventRegistrationGracePeriodColKey, rowIndex, realmGet$psEventRegistrationGracePeriod, false);
        }
        // Booleans use nativeSetBoolean; like the integers they are primitives, so there is no
        // null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledSensorsColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$enabledSensors(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.accelQueryFrequencyColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$accelQueryFrequency(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$isMotorcycle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$useSensorsProcessorGravity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gravityCorrectorV2Enabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$coreParamId(), false);
        // The returned key is the new row's object key, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once for the whole
     * iterator, then each element goes through the same find, create-or-throw and write steps. A
     * duplicate primary key throws in the middle of the loop, and rows already written for earlier
     * elements are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VehicleData.class);
        final long tableNativePtr = table.getNativePtr();
        VehicleDataColumnInfo columnInfo = (VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        VehicleData object = null;
        while (objects.hasNext()) {
            // Every element is cast to VehicleData, so an iterator holding another model class
            // throws ClassCastException here.
            object = (VehicleData) objects.next();
            // Elements already in cache, from this run or an earlier call sharing the map, are
            // skipped, so the same instance appearing twice in the iterator is written once
            // instead of raising a duplicate-key error.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already in this file is recorded with its existing key and not
                    // written again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Two distinct source objects with the same key both reach this point: the first
                // creates the row and the second throws. For example, elements A and B both keyed
                // "x" give one row from A, then an exception on B.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleId(), false);
            String realmGet$UnitId = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UnitId();
            if (realmGet$UnitId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UnitIdColKey, rowIndex, realmGet$UnitId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ProfileIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProfileId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdentMethodColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleIdentMethod(), false);
            String realmGet$Label = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Label();
            if (realmGet$Label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, rowIndex, realmGet$Label, false);
            }
            String realmGet$RegistrationPlate = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$RegistrationPlate();
            if (realmGet$RegistrationPlate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RegistrationPlateColKey, rowIndex, realmGet$RegistrationPlate, false);
            }
            String realmGet$VIN = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VIN();
            if (realmGet$VIN != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
            }
            String realmGet$Sensitivity = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Sensitivity();
            if (realmGet$Sensitivity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SensitivityColKey, rowIndex, realmGet$Sensitivity, false);
            }
            String realmGet$BlindProfile = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$BlindProfile();
            if (realmGet$BlindProfile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlindProfileColKey, rowIndex, realmGet$BlindProfile, false);
            }
            String realmGet$SpeedAlert = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$SpeedAlert();
            if (realmGet$SpeedAlert != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SpeedAlertColKey, rowIndex, realmGet$SpeedAlert, false);
            }
            String realmGet$UUID = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UUID();
            if (realmGet$UUID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UUIDColKey, rowIndex, realmGet$UUID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.MajorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Major(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.MinorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Minor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$rssi(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.TypeColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Type(), false);
            String realmGet$DeviceIdentifier = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$DeviceIdentifier();
            if (realmGet$DeviceIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
            }
            String realmGet$ProtocolType = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProtocolType();
            if (realmGet$ProtocolType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ProtocolTypeColKey, rowIndex, realmGet$ProtocolType, false);
            }
            String realmGet$Shortcode = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Shortcode();
            if (realmGet$Shortcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ShortcodeColKey, rowIndex, realmGet$Shortcode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$mBatteryLevel(), false);
            String realmGet$beaconStartTripSignalStrength = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$beaconStartTripSignalStrength();
            if (realmGet$beaconStartTripSignalStrength != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beaconStartTripSignalStrengthColKey, rowIndex, realmGet$beaconStartTripSignalStrength, false);
            }
            String realmGet$gPSTrackingIntervalKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gPSTrackingIntervalKey();
            if (realmGet$gPSTrackingIntervalKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gPSTrackingIntervalKeyColKey, rowIndex, realmGet$gPSTrackingIntervalKey, false);
            }
            String realmGet$minLogLevelKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$minLogLevelKey();
            if (realmGet$minLogLevelKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minLogLevelKeyColKey, rowIndex, realmGet$minLogLevelKey, false);
            }
            String realmGet$psEventRegistrationGracePeriod = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$psEventRegistrationGracePeriod();
            if (realmGet$psEventRegistrationGracePeriod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.psEventRegistrationGracePeriodColKey, rowIndex, realmGet$psEventRegistrationGracePeriod, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledSensorsColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$enabledSensors(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.accelQueryFrequencyColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$accelQueryFrequency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$isMotorcycle(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$useSensorsProcessorGravity(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gravityCorrectorV2Enabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$coreParamId(), false);
        }
    }

    /**
     * Like insert, except that an existing row with the same primary key is overwritten instead of
     * rejected. Because that row may already hold data, null strings are written as explicit nulls
     * so old values are cleared; insert can skip them only because its rows are always new.
     */
    public static long insertOrUpdate(Realm realm, VehicleData object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VehicleData.class);
        final long tableNativePtr = table.getNativePtr();
        VehicleDataColumnInfo columnInfo = (VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No throwing branch here: a found row is reused as it is, and every field below is
        // rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the fields are written, as in insert, mapping the source object to the key
        // of the row it now fills.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleId(), false);
        String realmGet$UnitId = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UnitId();
        if (realmGet$UnitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UnitIdColKey, rowIndex, realmGet$UnitId, false);
        } else {
            // An explicit null write: if the existing row held a UnitId and object has none, the
            // stored value is cleared, so "u1" becomes null.
            Table.nativeSetNull(tableNativePtr, columnInfo.UnitIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ProfileIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProfileId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdentMethodColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleIdentMethod(), false);
        String realmGet$Label = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Label();
        if (realmGet$Label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, rowIndex, realmGet$Label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LabelColKey, rowIndex, false);
        }
        String realmGet$RegistrationPlate = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$RegistrationPlate();
        if (realmGet$RegistrationPlate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegistrationPlateColKey, rowIndex, realmGet$RegistrationPlate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RegistrationPlateColKey, rowIndex, false);
        }
        String realmGet$VIN = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VIN();
        if (realmGet$VIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VINColKey, rowIndex, false);
        }
        String realmGet$Sensitivity = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Sensitivity();
        if (realmGet$Sensitivity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SensitivityColKey, rowIndex, realmGet$Sensitivity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SensitivityColKey, rowIndex, false);
        }
        String realmGet$BlindProfile = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$BlindProfile();
        if (realmGet$BlindProfile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlindProfileColKey, rowIndex, realmGet$BlindProfile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlindProfileColKey, rowIndex, false);
        }
        String realmGet$SpeedAlert = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$SpeedAlert();
        if (realmGet$SpeedAlert != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SpeedAlertColKey, rowIndex, realmGet$SpeedAlert, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SpeedAlertColKey, rowIndex, false);
        }
        String realmGet$UUID = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UUID();
        if (realmGet$UUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UUIDColKey, rowIndex, realmGet$UUID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UUIDColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.MajorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Major(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MinorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Minor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$rssi(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.TypeColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Type(), false);
        String realmGet$DeviceIdentifier = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$DeviceIdentifier();
        if (realmGet$DeviceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, false);
        }
        String realmGet$ProtocolType = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProtocolType();
        if (realmGet$ProtocolType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProtocolTypeColKey, rowIndex, realmGet$ProtocolType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProtocolTypeColKey, rowIndex, false);
        }
        String realmGet$Shortcode = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Shortcode();
        if (realmGet$Shortcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ShortcodeColKey, rowIndex, realmGet$Shortcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ShortcodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$mBatteryLevel(), false);
        String realmGet$beaconStartTripSignalStrength = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$beaconStartTripSignalStrength();
        if (realmGet$beaconStartTripSignalStrength != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beaconStartTripSignalStrengthColKey, rowIndex, realmGet$beaconStartTripSignalStrength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beaconStartTripSignalStrengthColKey, rowIndex, false);
        }
        String realmGet$gPSTrackingIntervalKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gPSTrackingIntervalKey();
        if (realmGet$gPSTrackingIntervalKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gPSTrackingIntervalKeyColKey, rowIndex, realmGet$gPSTrackingIntervalKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gPSTrackingIntervalKeyColKey, rowIndex, false);
        }
        String realmGet$minLogLevelKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$minLogLevelKey();
        if (realmGet$minLogLevelKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minLogLevelKeyColKey, rowIndex, realmGet$minLogLevelKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minLogLevelKeyColKey, rowIndex, false);
        }
        String realmGet$psEventRegistrationGracePeriod = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$psEventRegistrationGracePeriod();
        if (realmGet$psEventRegistrationGracePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.psEventRegistrationGracePeriodColKey, rowIndex, realmGet$psEventRegistrationGracePeriod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.psEventRegistrationGracePeriodColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledSensorsColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$enabledSensors(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.accelQueryFrequencyColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$accelQueryFrequency(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$isMotorcycle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$useSensorsProcessorGravity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gravityCorrectorV2Enabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$coreParamId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-element skips as the batch insert. Two
     * elements sharing a primary key both write into one row, so the later element's values win; A
     * then B keyed "x" leave B's fields in that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VehicleData.class);
        final long tableNativePtr = table.getNativePtr();
        VehicleDataColumnInfo columnInfo = (VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        VehicleData object = null;
        while (objects.hasNext()) {
            object = (VehicleData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object in this file is only recorded, not rewritten, even though this
                    // is the update path.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached per source instance, so two distinct instances with one key are both cached,
            // each pointing at the same row key.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleId(), false);
            String realmGet$UnitId = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UnitId();
            if (realmGet$UnitId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UnitIdColKey, rowIndex, realmGet$UnitId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UnitIdColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ProfileIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProfileId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.VehicleIdentMethodColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VehicleIdentMethod(), false);
            String realmGet$Label = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Label();
            if (realmGet$Label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, rowIndex, realmGet$Label, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LabelColKey, rowIndex, false);
            }
            String realmGet$RegistrationPlate = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$RegistrationPlate();
            if (realmGet$RegistrationPlate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RegistrationPlateColKey, rowIndex, realmGet$RegistrationPlate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RegistrationPlateColKey, rowIndex, false);
            }
            String realmGet$VIN = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$VIN();
            if (realmGet$VIN != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VINColKey, rowIndex, false);
            }
            String realmGet$Sensitivity = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Sensitivity();
            if (realmGet$Sensitivity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SensitivityColKey, rowIndex, realmGet$Sensitivity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SensitivityColKey, rowIndex, false);
            }
            String realmGet$BlindProfile = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$BlindProfile();
            if (realmGet$BlindProfile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlindProfileColKey, rowIndex, realmGet$BlindProfile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BlindProfileColKey, rowIndex, false);
            }
            String realmGet$SpeedAlert = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$SpeedAlert();
            if (realmGet$SpeedAlert != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SpeedAlertColKey, rowIndex, realmGet$SpeedAlert, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SpeedAlertColKey, rowIndex, false);
            }
            String realmGet$UUID = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$UUID();
            if (realmGet$UUID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UUIDColKey, rowIndex, realmGet$UUID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UUIDColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.MajorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Major(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.MinorColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Minor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rssiColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$rssi(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.TypeColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Type(), false);
            String realmGet$DeviceIdentifier = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$DeviceIdentifier();
            if (realmGet$DeviceIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, false);
            }
            String realmGet$ProtocolType = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$ProtocolType();
            if (realmGet$ProtocolType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ProtocolTypeColKey, rowIndex, realmGet$ProtocolType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ProtocolTypeColKey, rowIndex, false);
            }
            String realmGet$Shortcode = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$Shortcode();
            if (realmGet$Shortcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ShortcodeColKey, rowIndex, realmGet$Shortcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ShortcodeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$mBatteryLevel(), false);
            String realmGet$beaconStartTripSignalStrength = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$beaconStartTripSignalStrength();
            if (realmGet$beaconStartTripSignalStrength != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beaconStartTripSignalStrengthColKey, rowIndex, realmGet$beaconStartTripSignalStrength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beaconStartTripSignalStrengthColKey, rowIndex, false);
            }
            String realmGet$gPSTrackingIntervalKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gPSTrackingIntervalKey();
            if (realmGet$gPSTrackingIntervalKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gPSTrackingIntervalKeyColKey, rowIndex, realmGet$gPSTrackingIntervalKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gPSTrackingIntervalKeyColKey, rowIndex, false);
            }
            String realmGet$minLogLevelKey = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$minLogLevelKey();
            if (realmGet$minLogLevelKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minLogLevelKeyColKey, rowIndex, realmGet$minLogLevelKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minLogLevelKeyColKey, rowIndex, false);
            }
            String realmGet$psEventRegistrationGracePeriod = ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$psEventRegistrationGracePeriod();
            if (realmGet$psEventRegistrationGracePeriod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.psEventRegistrationGracePeriodColKey, rowIndex, realmGet$psEventRegistrationGracePeriod, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.psEventRegistrationGracePeriodColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledSensorsColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$enabledSensors(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.accelQueryFrequencyColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$accelQueryFrequency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMotorcycleColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$isMotorcycle(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useSensorsProcessorGravityColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$useSensorsProcessorGravity(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gravityCorrectorV2EnabledColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$gravityCorrectorV2Enabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coreParamIdColKey, rowIndex, ((com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) object).realmGet$coreParamId(), false);
        }
    }

    /**
     * Reads a managed object into a plain VehicleData. currentDepth and maxDepth bound how deep
     * copying goes; this model has no link fields, so depth only decides whether a copy is made
     * and whether a cached one is reused. cache maps managed objects to CacheData holding the copy
     * and the shallowest depth it was made at.
     */
    @SuppressWarnings("unchecked")
    public static VehicleData createDetachedCopy(VehicleData realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit, or given null, the result is null: with maxDepth 0, a call at depth 0
        // copies while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData unmanagedObject;
        // First visit: a new plain object is cached at this depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, cached at minDepth 1 and now reached at depth 3: the cached copy is
                // returned without reading the row again.
                return (com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData)cachedObject.object;
            }
            // Reached at a shallower depth, say 0 after minDepth 2: the same instance is refilled
            // and minDepth lowered to 0, so every holder of that instance sees the refreshed
            // values.
            unmanagedObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a plain VehicleData built with new, not this proxy, so the setters below do
        // not go through this class's row writes; that is why setting primaryKey on it does not
        // throw.
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) unmanagedObject;
        // Each getter below runs on the managed source, so every read checks the source Realm and
        // fails if it has been closed.
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$VehicleId(realmSource.realmGet$VehicleId());
        unmanagedCopy.realmSet$UnitId(realmSource.realmGet$UnitId());
        unmanagedCopy.realmSet$ProfileId(realmSource.realmGet$ProfileId());
        unmanagedCopy.realmSet$VehicleIdentMethod(realmSource.realmGet$VehicleIdentMethod());
        unmanagedCopy.realmSet$Label(realmSource.realmGet$Label());
        unmanagedCopy.realmSet$RegistrationPlate(realmSource.realmGet$RegistrationPlate());
        unmanagedCopy.realmSet$VIN(realmSource.realmGet$VIN());
        unmanagedCopy.realmSet$Sensitivity(realmSource.realmGet$Sensitivity());
        unmanagedCopy.realmSet$BlindProfile(realmSource.realmGet$BlindProfile());
        unmanagedCopy.realmSet$SpeedAlert(realmSource.realmGet$SpeedAlert());
        unmanagedCopy.realmSet$UUID(realmSource.realmGet$UUID());
        unmanagedCopy.realmSet$Major(realmSource.realmGet$Major());
        unmanagedCopy.realmSet$Minor(realmSource.realmGet$Minor());
        unmanagedCopy.realmSet$rssi(realmSource.realmGet$rssi());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$DeviceIdentifier(realmSource.realmGet$DeviceIdentifier());
        unmanagedCopy.realmSet$ProtocolType(realmSource.realmGet$ProtocolType());
        unmanagedCopy.realmSet$Shortcode(realmSource.realmGet$Shortcode());
        unmanagedCopy.realmSet$mBatteryLevel(realmSource.realmGet$mBatteryLevel());
        unmanagedCopy.realmSet$beaconStartTripSignalStrength(realmSource.realmGet$beaconStartTripSignalStrength());
        unmanagedCopy.realmSet$gPSTrackingIntervalKey(realmSource.realmGet$gPSTrackingIntervalKey());
        unmanagedCopy.realmSet$minLogLevelKey(realmSource.realmGet$minLogLevelKey());
        unmanagedCopy.realmSet$psEventRegistrationGracePeriod(realmSource.realmGet$psEventRegistrationGracePeriod());
        unmanagedCopy.realmSet$enabledSensors(realmSource.realmGet$enabledSensors());
        unmanagedCopy.realmSet$accelQueryFrequency(realmSource.realmGet$accelQueryFrequency());
        unmanagedCopy.realmSet$isMotorcycle(realmSource.realmGet$isMotorcycle());
        unmanagedCopy.realmSet$useSensorsProcessorGravity(realmSource.realmGet$useSensorsProcessorGravity());
        unmanagedCopy.realmSet$gravityCorrectorV2Enabled(realmSource.realmGet$gravityCorrectorV2Enabled());
        unmanagedCopy.realmSet$coreParamId(realmSource.realmGet$coreParamId());
        // Returns the filled plain object; it is not bound to a row, so later changes to it do not
        // reach the store.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, the primary key
     * included, then returns realmObject itself. The builder collects all 30 values and
     * updateExistingTopLevelObject applies them to the existing object identified by that key, so
     * the key written must be the one copyOrUpdate found.
     */
    static com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData update(Realm realm, VehicleDataColumnInfo columnInfo, com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData realmObject, com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface) newObject;
        Table table = realm.getTable(VehicleData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.VehicleIdColKey, realmObjectSource.realmGet$VehicleId());
        builder.addString(columnInfo.UnitIdColKey, realmObjectSource.realmGet$UnitId());
        builder.addInteger(columnInfo.ProfileIdColKey, realmObjectSource.realmGet$ProfileId());
        builder.addInteger(columnInfo.VehicleIdentMethodColKey, realmObjectSource.realmGet$VehicleIdentMethod());
        builder.addString(columnInfo.LabelColKey, realmObjectSource.realmGet$Label());
        builder.addString(columnInfo.RegistrationPlateColKey, realmObjectSource.realmGet$RegistrationPlate());
        builder.addString(columnInfo.VINColKey, realmObjectSource.realmGet$VIN());
        builder.addString(columnInfo.SensitivityColKey, realmObjectSource.realmGet$Sensitivity());
        builder.addString(columnInfo.BlindProfileColKey, realmObjectSource.realmGet$BlindProfile());
        builder.addString(columnInfo.SpeedAlertColKey, realmObjectSource.realmGet$SpeedAlert());
        builder.addString(columnInfo.UUIDColKey, realmObjectSource.realmGet$UUID());
        builder.addInteger(columnInfo.MajorColKey, realmObjectSource.realmGet$Major());
        builder.addInteger(columnInfo.MinorColKey, realmObjectSource.realmGet$Minor());
        builder.addInteger(columnInfo.rssiColKey, realmObjectSource.realmGet$rssi());
        builder.addInteger(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.DeviceIdentifierColKey, realmObjectSource.realmGet$DeviceIdentifier());
        builder.addString(columnInfo.ProtocolTypeColKey, realmObjectSource.realmGet$ProtocolType());
        builder.addString(columnInfo.ShortcodeColKey, realmObjectSource.realmGet$Shortcode());
        builder.addInteger(columnInfo.mBatteryLevelColKey, realmObjectSource.realmGet$mBatteryLevel());
        builder.addString(columnInfo.beaconStartTripSignalStrengthColKey, realmObjectSource.realmGet$beaconStartTripSignalStrength());
        builder.addString(columnInfo.gPSTrackingIntervalKeyColKey, realmObjectSource.realmGet$gPSTrackingIntervalKey());
        builder.addString(columnInfo.minLogLevelKeyColKey, realmObjectSource.realmGet$minLogLevelKey());
        builder.addString(columnInfo.psEventRegistrationGracePeriodColKey, realmObjectSource.realmGet$psEventRegistrationGracePeriod());
        builder.addBoolean(columnInfo.enabledSensorsColKey, realmObjectSource.realmGet$enabledSensors());
        builder.addInteger(columnInfo.accelQueryFrequencyColKey, realmObjectSource.realmGet$accelQueryFrequency());
        builder.addBoolean(columnInfo.isMotorcycleColKey, realmObjectSource.realmGet$isMotorcycle());
        builder.addBoolean(columnInfo.useSensorsProcessorGravityColKey, realmObjectSource.realmGet$useSensorsProcessorGravity());
        builder.addBoolean(columnInfo.gravityCorrectorV2EnabledColKey, realmObjectSource.realmGet$gravityCorrectorV2Enabled());
        builder.addInteger(columnInfo.coreParamIdColKey, realmObjectSource.realmGet$coreParamId());
        // The flags passed in by the caller were given to the builder when it was created and
        // govern how this update is applied.
        builder.updateExistingTopLevelObject();
        // The proxy found by copyOrUpdate is returned rather than a new one; its reads now show
        // newObject's values.
        return realmObject;
    }

    /**
     * Exposes the per-instance state to the static helpers in this class, which read other
     * proxies' Realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the row's object key with the usual 17 and
     * 31 multipliers, so two proxies for the same row in the same file hash alike. It reads
     * proxyState with no null check, so proxyState must already be set.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 4294967298, that is 2^32 +
        // 2, gives 2 XOR 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, share a Realm file path, agree on
     * frozen state and on the Realm version, and point at the same table and object key. The same
     * row seen through a frozen and a live Realm, or through frozen snapshots of different
     * versions, therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain VehicleData never equals a proxy, even when every
        // field value matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy aVehicleData = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVehicleData.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different transaction versions are not equal, even within the
        // same file.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVehicleData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key decides the final match: different rows of the same table differ here
        // even when their field values are equal.
        if (proxyState.getRow$realm().getObjectKey() != aVehicleData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
