/*
 * Maps the MobileMetaDataV4 model onto a Realm table of eleven required columns, nine strings and
 * two integers, so that managed instances read and write that table directly.
 * MobileMetaDataV4ColumnInfo resolves each field to a column key once per schema. Every getter and
 * setter then goes through proxyState, whose realm and row come from the thread-local object
 * context that newProxyInstance fills just before it constructs a proxy. The static copy, insert
 * and insertOrUpdate methods move unmanaged objects into a realm, sharing a cache map so that an
 * object seen twice gets one row. createDetachedCopy goes the other way and fills a plain
 * MobileMetaDataV4 from a managed one.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4;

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
 * Each instance stands for one row of the MobileMetaDataV4 table. The overridden
 * realmGet$/realmSet$ accessors replace field access with reads and writes on that row, so a proxy
 * holds no field values of its own. Because the class extends the model, callers can use it
 * wherever a MobileMetaDataV4 is expected.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy extends MobileMetaDataV4
        implements RealmObjectProxy,
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved against a concrete schema. Accessors and
     * bulk writers look keys up here instead of searching by name on every access, so an instance
     * is only valid for the schema it was built from.
     */
    static final class MobileMetaDataV4ColumnInfo extends ColumnInfo {
        /**
         * Each key is the value addColumnDetails returned for the field of the same name; the
         * seven keys from here through awsServerNameColKey, plus privacyUrlColKey and the last
         * one, address string columns.
         */
        long dataServerUrlColKey;
        long dataServerUrlFallbackColKey;
        long logServerUrlColKey;
        long logServerUrlFallbackColKey;
        long mobileServerUrlColKey;
        long awsCookieNameColKey;
        long awsServerNameColKey;
        /**
         * These two keys address the INTEGER columns; they are the only ones read with getLong and
         * written with setLong or nativeSetLong.
         */
        long criticalConditionMinNotificationGapInMinutesColKey;
        long onOffDutyMinNotificationGapInMinutesColKey;
        long privacyUrlColKey;
        long whatsappSupportPhoneNumberColKey;

        /**
         * Builds the key table for one schema; callers reach this through createColumnInfo.
         */
        MobileMetaDataV4ColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 11 equals the number of addColumnDetails calls below, one per
            // persisted property.
            super(11);
            // The lookup uses the internal class name, which must match the name passed to the
            // builder in createExpectedObjectSchemaInfo, or no object schema is found for these
            // columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MobileMetaDataV4");
            // addColumnDetails takes the Java field name, then the internal column name, and
            // returns the column key; the two names are identical for every field here, so
            // renaming one side alone would break the mapping.
            this.dataServerUrlColKey = addColumnDetails("dataServerUrl", "dataServerUrl", objectSchemaInfo);
            this.dataServerUrlFallbackColKey = addColumnDetails("dataServerUrlFallback", "dataServerUrlFallback", objectSchemaInfo);
            this.logServerUrlColKey = addColumnDetails("logServerUrl", "logServerUrl", objectSchemaInfo);
            this.logServerUrlFallbackColKey = addColumnDetails("logServerUrlFallback", "logServerUrlFallback", objectSchemaInfo);
            this.mobileServerUrlColKey = addColumnDetails("mobileServerUrl", "mobileServerUrl", objectSchemaInfo);
            this.awsCookieNameColKey = addColumnDetails("awsCookieName", "awsCookieName", objectSchemaInfo);
            this.awsServerNameColKey = addColumnDetails("awsServerName", "awsServerName", objectSchemaInfo);
            this.criticalConditionMinNotificationGapInMinutesColKey = addColumnDetails("criticalConditionMinNotificationGapInMinutes", "criticalConditionMinNotificationGapInMinutes", objectSchemaInfo);
            this.onOffDutyMinNotificationGapInMinutesColKey = addColumnDetails("onOffDutyMinNotificationGapInMinutes", "onOffDutyMinNotificationGapInMinutes", objectSchemaInfo);
            this.privacyUrlColKey = addColumnDetails("privacyUrl", "privacyUrl", objectSchemaInfo);
            this.whatsappSupportPhoneNumberColKey = addColumnDetails("whatsappSupportPhoneNumber", "whatsappSupportPhoneNumber", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src, so an existing instance can
         * take over another's resolved keys without being rebuilt.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be MobileMetaDataV4ColumnInfo, or these casts throw
            // ClassCastException before any key is copied.
            final MobileMetaDataV4ColumnInfo srcInfo = (MobileMetaDataV4ColumnInfo) src;
            final MobileMetaDataV4ColumnInfo dstInfo = (MobileMetaDataV4ColumnInfo) dst;
            // Each of the eleven keys is assigned; a key added to the class but left out here
            // would keep its stale value in dst.
            dstInfo.dataServerUrlColKey = srcInfo.dataServerUrlColKey;
            dstInfo.dataServerUrlFallbackColKey = srcInfo.dataServerUrlFallbackColKey;
            dstInfo.logServerUrlColKey = srcInfo.logServerUrlColKey;
            dstInfo.logServerUrlFallbackColKey = srcInfo.logServerUrlFallbackColKey;
            dstInfo.mobileServerUrlColKey = srcInfo.mobileServerUrlColKey;
            dstInfo.awsCookieNameColKey = srcInfo.awsCookieNameColKey;
            dstInfo.awsServerNameColKey = srcInfo.awsServerNameColKey;
            dstInfo.criticalConditionMinNotificationGapInMinutesColKey = srcInfo.criticalConditionMinNotificationGapInMinutesColKey;
            dstInfo.onOffDutyMinNotificationGapInMinutesColKey = srcInfo.onOffDutyMinNotificationGapInMinutesColKey;
            dstInfo.privacyUrlColKey = srcInfo.privacyUrlColKey;
            dstInfo.whatsappSupportPhoneNumberColKey = srcInfo.whatsappSupportPhoneNumberColKey;
        }
    }

    /**
     * Built once when the class initializes and then shared, so every call to
     * getExpectedObjectSchemaInfo returns the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread-local context; every accessor
     * dereferences it, so it must be set before any getter or setter runs.
     */
    private MobileMetaDataV4ColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the excluded fields for this proxy;
     * it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<MobileMetaDataV4> proxyState;

    /**
     * Package-private so that instances are created only through newProxyInstance, which prepares
     * the thread-local context first.
     */
    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy() {
        // proxyState must already be set when this body runs, by realm$injectObjectContext reading
        // the context that newProxyInstance filled. Marking construction finished turns the
        // setters below from their default-value branch to their normal branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags from the thread-local context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when state already exists makes repeat calls harmless and keeps a proxy
        // from being rebound to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees values set by newProxyInstance on the same
        // thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold column info for this class, which newProxyInstance
        // supplies from realm.getSchema().getColumnInfo(MobileMetaDataV4.class).
        this.columnInfo = (MobileMetaDataV4ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MobileMetaDataV4>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while construction is still in progress are
        // written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the dataServerUrl column of this proxy's row on each call; nothing is cached on the
     * Java side.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$dataServerUrl() {
        // checkIfValid throws if the realm is closed or is used from a thread other than the one
        // that opened it, so reads never touch a released native handle.
        proxyState.getRealm$realm().checkIfValid();
        // The column key comes from columnInfo, so the read is a direct keyed lookup on the row
        // with no name search.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataServerUrlColKey);
    }

    /**
     * Writes dataServerUrl to the row, with two paths: one for calls made during construction and
     * one for ordinary writes on a finished proxy.
     */
    @Override
    public void realmSet$dataServerUrl(String value) {
        // Setter calls made while the proxy is still being built come from field initializers or
        // the model's constructor, not from application code after creation.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When default values are not accepted, as newProxyInstance arranges, the
                // initializer's value is dropped and the row keeps what is already stored, so a
                // proxy over an existing row is not overwritten.
                return;
            }
            // During construction the write goes through the row's table with the object key
            // instead of through the row itself.
            final Row row = proxyState.getRow$realm();
            // The column is declared required, so null is rejected on both paths before anything
            // is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataServerUrl' to null.");
            }
            // The final true flags this write as a default value rather than an explicit change.
            row.getTable().setString(columnInfo.dataServerUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        // On the normal path the realm is checked first, so a closed realm or a call from the
        // wrong thread fails before the null check runs.
        proxyState.getRealm$realm().checkIfValid();
        // An empty string is accepted; only null is refused, and an IllegalArgumentException
        // leaves the stored value unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'dataServerUrl' to null.");
        }
        // The write happens on the row directly and is not flagged as a default.
        proxyState.getRow$realm().setString(columnInfo.dataServerUrlColKey, value);
    }

    /**
     * Reads the dataServerUrlFallback column the same way as realmGet$dataServerUrl, with the same
     * validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$dataServerUrlFallback() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataServerUrlFallbackColKey);
    }

    /**
     * Follows the same two-path pattern as realmSet$dataServerUrl; only the column key and the
     * error text differ.
     */
    @Override
    public void realmSet$dataServerUrlFallback(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Construction-time values are discarded when defaults are not accepted.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is required, so null fails on both paths.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataServerUrlFallback' to null.");
            }
            row.getTable().setString(columnInfo.dataServerUrlFallbackColKey, row.getObjectKey(), value, true);
            return;
        }
        // From here on the path is the ordinary write on a finished proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'dataServerUrlFallback' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.dataServerUrlFallbackColKey, value);
    }

    /**
     * Reads the logServerUrl column of the bound row after checking that the realm is still valid.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$logServerUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logServerUrlColKey);
    }

    /**
     * Writes logServerUrl by the same rules as the other required string setters: drop or write as
     * default during construction, otherwise validate and write.
     */
    @Override
    public void realmSet$logServerUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is rejected during construction as well, so a model field initializer of null
            // would fail here when defaults are accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logServerUrl' to null.");
            }
            row.getTable().setString(columnInfo.logServerUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        // The realm check runs before the null check, so a closed realm reports that failure
        // first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logServerUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.logServerUrlColKey, value);
    }

    /**
     * Reads logServerUrlFallback from the row, failing fast if the realm is no longer usable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$logServerUrlFallback() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logServerUrlFallbackColKey);
    }

    /**
     * Writes logServerUrlFallback with the shared pattern; any change to required-ness must also
     * change createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$logServerUrlFallback(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logServerUrlFallback' to null.");
            }
            // The true argument marks the stored value as a default, just as in the other
            // construction-time branches.
            row.getTable().setString(columnInfo.logServerUrlFallbackColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logServerUrlFallback' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.logServerUrlFallbackColKey, value);
    }

    /**
     * Reads mobileServerUrl from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mobileServerUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobileServerUrlColKey);
    }

    /**
     * Writes mobileServerUrl, with null rejected before any write on either path.
     */
    @Override
    public void realmSet$mobileServerUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobileServerUrl' to null.");
            }
            // Writes through the table by object key, because this path runs before construction
            // is marked finished.
            row.getTable().setString(columnInfo.mobileServerUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mobileServerUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.mobileServerUrlColKey, value);
    }

    /**
     * Reads the cookie-name string column from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$awsCookieName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.awsCookieNameColKey);
    }

    /**
     * Writes the cookie-name column under the same rules as the other required strings.
     */
    @Override
    public void realmSet$awsCookieName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'awsCookieName' to null.");
            }
            row.getTable().setString(columnInfo.awsCookieNameColKey, row.getObjectKey(), value, true);
            return;
        }
        // On the normal path, the validity check comes before the null check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'awsCookieName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.awsCookieNameColKey, value);
    }

    /**
     * Reads the server-name string column from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$awsServerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.awsServerNameColKey);
    }

    /**
     * Writes the server-name column, with no null allowed on either path.
     */
    @Override
    public void realmSet$awsServerName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'awsServerName' to null.");
            }
            row.getTable().setString(columnInfo.awsServerNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'awsServerName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.awsServerNameColKey, value);
    }

    /**
     * Reads an INTEGER column, which the row returns as a long.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$criticalConditionMinNotificationGapInMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        // The long is narrowed to int. Values written through the setter below always fit, but a
        // stored value outside the int range would wrap: for example, 4294967301 becomes 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.criticalConditionMinNotificationGapInMinutesColKey);
    }

    /**
     * The int is widened to long for storage. No null check is needed because the parameter is
     * primitive, so only the construction and validity rules apply.
     */
    @Override
    public void realmSet$criticalConditionMinNotificationGapInMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // As with the string setters, construction-time values are dropped unless defaults
                // are accepted.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The true flag records this write as a default value.
            row.getTable().setLong(columnInfo.criticalConditionMinNotificationGapInMinutesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The ordinary path writes the widened value straight to the row.
        proxyState.getRow$realm().setLong(columnInfo.criticalConditionMinNotificationGapInMinutesColKey, value);
    }

    /**
     * Reads the second INTEGER column and narrows it to int, the same way as the getter above.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$onOffDutyMinNotificationGapInMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.onOffDutyMinNotificationGapInMinutesColKey);
    }

    /**
     * Mirrors the other integer setter: dropped or written as a default during construction, and
     * written directly after a validity check otherwise.
     */
    @Override
    public void realmSet$onOffDutyMinNotificationGapInMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.onOffDutyMinNotificationGapInMinutesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.onOffDutyMinNotificationGapInMinutesColKey, value);
    }

    /**
     * Reads privacyUrl from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$privacyUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyUrlColKey);
    }

    /**
     * Writes privacyUrl; null throws IllegalArgumentException whether or not construction has
     * finished.
     */
    @Override
    public void realmSet$privacyUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privacyUrl' to null.");
            }
            // The construction-time write is flagged as a default, like the others.
            row.getTable().setString(columnInfo.privacyUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'privacyUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.privacyUrlColKey, value);
    }

    /**
     * Reads the support-phone string column from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$whatsappSupportPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.whatsappSupportPhoneNumberColKey);
    }

    /**
     * Writes the support-phone column under the required-string rules shared by every string
     * setter here.
     */
    @Override
    public void realmSet$whatsappSupportPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'whatsappSupportPhoneNumber' to null.");
            }
            row.getTable().setString(columnInfo.whatsappSupportPhoneNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        // This is the last accessor; like the rest, it validates the realm before the null check
        // and the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'whatsappSupportPhoneNumber' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.whatsappSupportPhoneNumberColKey, value);
    }

    /**
     * Describes the table shape this class expects: one class and eleven properties, each in the
     * same order that MobileMetaDataV4ColumnInfo registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 11 persisted properties and 0 computed ones; the internal class
        // name must match the one used in MobileMetaDataV4ColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MobileMetaDataV4", false, 11, 0);
        // The three booleans after the type mark the property as not a primary key, not indexed,
        // and required, which is why the string setters refuse null.
        builder.addPersistedProperty("", "dataServerUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "dataServerUrlFallback", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "logServerUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "logServerUrlFallback", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "mobileServerUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "awsCookieName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "awsServerName", RealmFieldType.STRING, false, false, true);
        // The two gap columns are INTEGER and also required; they are the only non-string
        // properties.
        builder.addPersistedProperty("", "criticalConditionMinNotificationGapInMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "onOffDutyMinNotificationGapInMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "privacyUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "whatsappSupportPhoneNumber", RealmFieldType.STRING, false, false, true);
        // The result is stored once in expectedObjectSchemaInfo and is not rebuilt on later calls.
        return builder.build();
    }

    /**
     * Returns the shared schema description built when the class initialized.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against the given schema; each call creates a new instance.
     */
    public static MobileMetaDataV4ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MobileMetaDataV4ColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing the
     * proxy, and clearing the context again, in that order.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused (the false argument) and no fields are excluded, so field
        // initializers run during construction cannot overwrite the row's stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MobileMetaDataV4.class), false, Collections.<String>emptyList());
        // The constructor path reads the context just set, which binds this proxy to the given
        // realm and row.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy();
        // Clearing right after construction stops a later proxy on the same thread from picking up
        // this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MobileMetaDataV4 for the given object. If it is already managed by the
     * same realm file it is returned unchanged; if it is already in the cache the cached copy is
     * returned; otherwise copy creates a new row.
     */
    public static MobileMetaDataV4 copyOrUpdate(Realm realm, MobileMetaDataV4ColumnInfo columnInfo, MobileMetaDataV4 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are always copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unmanaged object has no realm in its proxy state, so it also falls through to the
            // copy below.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are refused outright instead of being read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no new row
                // is made; an object from a different file on the same thread is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object that appears twice
        // in one operation becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MobileMetaDataV4) cachedRealmObject;
        }

        // The update flag and the import flags are handed on unchanged to copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from an unmanaged object's field values and returns a proxy bound to it,
     * unless the cache already holds a copy.
     */
    public static MobileMetaDataV4 copy(Realm realm, MobileMetaDataV4ColumnInfo columnInfo, MobileMetaDataV4 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This repeats the cache lookup so that direct callers also avoid making a second row for
        // the same source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MobileMetaDataV4) cachedRealmObject;
        }

        Table table = realm.getTable(MobileMetaDataV4.class);
        // The builder collects every value first and creates the object in one step, using the
        // import flags given by the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through the source's realmGet$ accessors, so a proxy from another realm
        // is read through its own row.
        builder.addString(columnInfo.dataServerUrlColKey, newObject.realmGet$dataServerUrl());
        builder.addString(columnInfo.dataServerUrlFallbackColKey, newObject.realmGet$dataServerUrlFallback());
        builder.addString(columnInfo.logServerUrlColKey, newObject.realmGet$logServerUrl());
        builder.addString(columnInfo.logServerUrlFallbackColKey, newObject.realmGet$logServerUrlFallback());
        builder.addString(columnInfo.mobileServerUrlColKey, newObject.realmGet$mobileServerUrl());
        builder.addString(columnInfo.awsCookieNameColKey, newObject.realmGet$awsCookieName());
        builder.addString(columnInfo.awsServerNameColKey, newObject.realmGet$awsServerName());
        // Integer values are added as integers, matching the two INTEGER columns in the schema.
        builder.addInteger(columnInfo.criticalConditionMinNotificationGapInMinutesColKey, newObject.realmGet$criticalConditionMinNotificationGapInMinutes());
        builder.addInteger(columnInfo.onOffDutyMinNotificationGapInMinutesColKey, newObject.realmGet$onOffDutyMinNotificationGapInMinutes());
        builder.addString(columnInfo.privacyUrlColKey, newObject.realmGet$privacyUrl());
        builder.addString(columnInfo.whatsappSupportPhoneNumberColKey, newObject.realmGet$whatsappSupportPhoneNumber());

        // Create the underlying object and cache it.
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy goes into the cache only after the row exists, keyed by the original source
        // object.
        cache.put(newObject, realmObjectCopy);

        // The returned object is a managed proxy, not the argument.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row with native calls and returns its object key. If the object
     * is already managed by this realm file, its existing key is returned and nothing is written.
     */
    public static long insert(Realm realm, MobileMetaDataV4 object, Map<RealmModel,Long> cache) {
        // As in copyOrUpdate, frozen objects skip the shortcut and are written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the realm path is compared here, with no thread check, unlike copyOrUpdate.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table and its native pointer are looked up on every call; the bulk overload below
        // looks them up once for all objects.
        Table table = realm.getTable(MobileMetaDataV4.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own schema, so they match the table just fetched.
        MobileMetaDataV4ColumnInfo columnInfo = (MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class);
        // The row is created empty first, and each field is then set on it by object key.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the mapping exists even if a later
        // write throws.
        cache.put(object, objKey);
        // Each string is read once into a local so the null check and the write use the same
        // value.
        String realmGet$dataServerUrl = object.realmGet$dataServerUrl();
        if (realmGet$dataServerUrl != null) {
            // Null strings are skipped, leaving whatever the freshly created row already holds;
            // the final false marks the write as explicit, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlColKey, objKey, realmGet$dataServerUrl, false);
        }
        String realmGet$dataServerUrlFallback = object.realmGet$dataServerUrlFallback();
        if (realmGet$dataServerUrlFallback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlFallbackColKey, objKey, realmGet$dataServerUrlFallback, false);
        }
        String realmGet$logServerUrl = object.realmGet$logServerUrl();
        if (realmGet$logServerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlColKey, objKey, realmGet$logServerUrl, false);
        }
        String realmGet$logServerUrlFallback = object.realmGet$logServerUrlFallback();
        if (realmGet$logServerUrlFallback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlFallbackColKey, objKey, realmGet$logServerUrlFallback, false);
        }
        String realmGet$mobileServerUrl = object.realmGet$mobileServerUrl();
        if (realmGet$mobileServerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileServerUrlColKey, objKey, realmGet$mobileServerUrl, false);
        }
        String realmGet$awsCookieName = object.realmGet$awsCookieName();
        if (realmGet$awsCookieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsCookieNameColKey, objKey, realmGet$awsCookieName, false);
        }
        String realmGet$awsServerName = object.realmGet$awsServerName();
        if (realmGet$awsServerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsServerNameColKey, objKey, realmGet$awsServerName, false);
        }
        // Integers have no null case, so both are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionMinNotificationGapInMinutesColKey, objKey, object.realmGet$criticalConditionMinNotificationGapInMinutes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.onOffDutyMinNotificationGapInMinutesColKey, objKey, object.realmGet$onOffDutyMinNotificationGapInMinutes(), false);
        String realmGet$privacyUrl = object.realmGet$privacyUrl();
        if (realmGet$privacyUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColKey, objKey, realmGet$privacyUrl, false);
        }
        String realmGet$whatsappSupportPhoneNumber = object.realmGet$whatsappSupportPhoneNumber();
        if (realmGet$whatsappSupportPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whatsappSupportPhoneNumberColKey, objKey, realmGet$whatsappSupportPhoneNumber, false);
        }
        // The key returned is that of the new row, the same value stored in the cache.
        return objKey;
    }

    /**
     * Bulk form of insert: it walks the iterator, writes each unseen object as a new row, and
     * records every object's key in the cache without returning any.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MobileMetaDataV4.class);
        long tableNativePtr = table.getNativePtr();
        MobileMetaDataV4ColumnInfo columnInfo = (MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class);
        MobileMetaDataV4 object = null;
        // Each element must be a MobileMetaDataV4, or the cast below throws ClassCastException
        // partway through the batch, after earlier rows have been created.
        while (objects.hasNext()) {
            object = (MobileMetaDataV4) objects.next();
            // Objects already in the cache, such as a duplicate later in the same iterator, are
            // skipped, so each one gets at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already managed by this realm file is recorded with its existing key rather
            // than copied.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing key lets later duplicates of this object be skipped by
                    // the check above.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // New objects get a fresh empty row, filled field by field below.
            long objKey = OsObject.createRow(table);
            // As in the single-object form, the key is recorded before any field is written.
            cache.put(object, objKey);
            // Values are read through the proxy interface, so both plain model objects and proxies
            // from other realms go through the same accessors.
            String realmGet$dataServerUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$dataServerUrl();
            if (realmGet$dataServerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlColKey, objKey, realmGet$dataServerUrl, false);
            }
            String realmGet$dataServerUrlFallback = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$dataServerUrlFallback();
            if (realmGet$dataServerUrlFallback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlFallbackColKey, objKey, realmGet$dataServerUrlFallback, false);
            }
            String realmGet$logServerUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$logServerUrl();
            if (realmGet$logServerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlColKey, objKey, realmGet$logServerUrl, false);
            }
            String realmGet$logServerUrlFallback = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$logServerUrlFallback();
            if (realmGet$logServerUrlFallback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlFallbackColKey, objKey, realmGet$logServerUrlFallback, false);
            }
            String realmGet$mobileServerUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$mobileServerUrl();
            if (realmGet$mobileServerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileServerUrlColKey, objKey, realmGet$mobileServerUrl, false);
            }
            String realmGet$awsCookieName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$awsCookieName();
            if (realmGet$awsCookieName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awsCookieNameColKey, objKey, realmGet$awsCookieName, false);
            }
            String realmGet$awsServerName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$awsServerName();
            if (realmGet$awsServerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awsServerNameColKey, objKey, realmGet$awsServerName, false);
            }
            // The integer columns are written unconditionally for every new row.
            Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionMinNotificationGapInMinutesColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$criticalConditionMinNotificationGapInMinutes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.onOffDutyMinNotificationGapInMinutesColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$onOffDutyMinNotificationGapInMinutes(), false);
            String realmGet$privacyUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$privacyUrl();
            if (realmGet$privacyUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColKey, objKey, realmGet$privacyUrl, false);
            }
            String realmGet$whatsappSupportPhoneNumber = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$whatsappSupportPhoneNumber();
            if (realmGet$whatsappSupportPhoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.whatsappSupportPhoneNumberColKey, objKey, realmGet$whatsappSupportPhoneNumber, false);
            }
        }
    }

    /**
     * Writes one object by the same flow as insert, but a null string is written as an explicit
     * null instead of being skipped. A new row is created each time, because the schema declares
     * no primary key to match against.
     */
    public static long insertOrUpdate(Realm realm, MobileMetaDataV4 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this realm file returns its existing key and nothing is
            // rewritten.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MobileMetaDataV4.class);
        long tableNativePtr = table.getNativePtr();
        MobileMetaDataV4ColumnInfo columnInfo = (MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class);
        // Like insert, it creates the row first and caches its key before setting fields.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Each string is read once and then stored, or set to null.
        String realmGet$dataServerUrl = object.realmGet$dataServerUrl();
        if (realmGet$dataServerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlColKey, objKey, realmGet$dataServerUrl, false);
        } else {
            // The else branch writes null explicitly, where insert would leave the field as the
            // new row holds it.
            Table.nativeSetNull(tableNativePtr, columnInfo.dataServerUrlColKey, objKey, false);
        }
        String realmGet$dataServerUrlFallback = object.realmGet$dataServerUrlFallback();
        if (realmGet$dataServerUrlFallback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlFallbackColKey, objKey, realmGet$dataServerUrlFallback, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataServerUrlFallbackColKey, objKey, false);
        }
        String realmGet$logServerUrl = object.realmGet$logServerUrl();
        if (realmGet$logServerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlColKey, objKey, realmGet$logServerUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logServerUrlColKey, objKey, false);
        }
        String realmGet$logServerUrlFallback = object.realmGet$logServerUrlFallback();
        if (realmGet$logServerUrlFallback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlFallbackColKey, objKey, realmGet$logServerUrlFallback, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logServerUrlFallbackColKey, objKey, false);
        }
        String realmGet$mobileServerUrl = object.realmGet$mobileServerUrl();
        if (realmGet$mobileServerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileServerUrlColKey, objKey, realmGet$mobileServerUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileServerUrlColKey, objKey, false);
        }
        String realmGet$awsCookieName = object.realmGet$awsCookieName();
        if (realmGet$awsCookieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsCookieNameColKey, objKey, realmGet$awsCookieName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsCookieNameColKey, objKey, false);
        }
        String realmGet$awsServerName = object.realmGet$awsServerName();
        if (realmGet$awsServerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awsServerNameColKey, objKey, realmGet$awsServerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awsServerNameColKey, objKey, false);
        }
        // The integer columns have no null case and are written directly.
        Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionMinNotificationGapInMinutesColKey, objKey, object.realmGet$criticalConditionMinNotificationGapInMinutes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.onOffDutyMinNotificationGapInMinutesColKey, objKey, object.realmGet$onOffDutyMinNotificationGapInMinutes(), false);
        String realmGet$privacyUrl = object.realmGet$privacyUrl();
        if (realmGet$privacyUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColKey, objKey, realmGet$privacyUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyUrlColKey, objKey, false);
        }
        String realmGet$whatsappSupportPhoneNumber = object.realmGet$whatsappSupportPhoneNumber();
        if (realmGet$whatsappSupportPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whatsappSupportPhoneNumberColKey, objKey, realmGet$whatsappSupportPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.whatsappSupportPhoneNumberColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: the same per-object rules, with the table, pointer and column
     * keys resolved once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MobileMetaDataV4.class);
        long tableNativePtr = table.getNativePtr();
        MobileMetaDataV4ColumnInfo columnInfo = (MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class);
        MobileMetaDataV4 object = null;
        while (objects.hasNext()) {
            object = (MobileMetaDataV4) objects.next();
            // Objects seen earlier, in this batch or in an earlier call sharing the same cache,
            // are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Already-managed objects in this realm file are recorded by their existing key,
                // not copied.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row, whose key is cached before its fields are set.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$dataServerUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$dataServerUrl();
            if (realmGet$dataServerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlColKey, objKey, realmGet$dataServerUrl, false);
            } else {
                // Null strings become explicit nulls in the row, matching the single-object form.
                Table.nativeSetNull(tableNativePtr, columnInfo.dataServerUrlColKey, objKey, false);
            }
            String realmGet$dataServerUrlFallback = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$dataServerUrlFallback();
            if (realmGet$dataServerUrlFallback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataServerUrlFallbackColKey, objKey, realmGet$dataServerUrlFallback, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataServerUrlFallbackColKey, objKey, false);
            }
            String realmGet$logServerUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$logServerUrl();
            if (realmGet$logServerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlColKey, objKey, realmGet$logServerUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logServerUrlColKey, objKey, false);
            }
            String realmGet$logServerUrlFallback = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$logServerUrlFallback();
            if (realmGet$logServerUrlFallback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logServerUrlFallbackColKey, objKey, realmGet$logServerUrlFallback, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logServerUrlFallbackColKey, objKey, false);
            }
            String realmGet$mobileServerUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$mobileServerUrl();
            if (realmGet$mobileServerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileServerUrlColKey, objKey, realmGet$mobileServerUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobileServerUrlColKey, objKey, false);
            }
            String realmGet$awsCookieName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$awsCookieName();
            if (realmGet$awsCookieName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awsCookieNameColKey, objKey, realmGet$awsCookieName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.awsCookieNameColKey, objKey, false);
            }
            String realmGet$awsServerName = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$awsServerName();
            if (realmGet$awsServerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awsServerNameColKey, objKey, realmGet$awsServerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.awsServerNameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionMinNotificationGapInMinutesColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$criticalConditionMinNotificationGapInMinutes(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.onOffDutyMinNotificationGapInMinutesColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$onOffDutyMinNotificationGapInMinutes(), false);
            String realmGet$privacyUrl = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$privacyUrl();
            if (realmGet$privacyUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColKey, objKey, realmGet$privacyUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.privacyUrlColKey, objKey, false);
            }
            String realmGet$whatsappSupportPhoneNumber = ((com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) object).realmGet$whatsappSupportPhoneNumber();
            if (realmGet$whatsappSupportPhoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.whatsappSupportPhoneNumberColKey, objKey, realmGet$whatsappSupportPhoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.whatsappSupportPhoneNumberColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged MobileMetaDataV4 holding the current field values of a managed one. The
     * cache maps each source object to its copy and to the shallowest depth at which that copy was
     * filled.
     */
    public static MobileMetaDataV4 createDetachedCopy(MobileMetaDataV4 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, yields null; for example, currentDepth 1 with
        // maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry means this source object was already copied during the same call tree.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MobileMetaDataV4 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MobileMetaDataV4();
            // A first sighting creates a plain model object and records it at the current depth
            // before the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the entry was filled at the same or a shallower depth, it is reused as is;
                // for example, an entry at minDepth 1 met again at depth 3 is returned unchanged.
                return (MobileMetaDataV4)cachedObject.object;
            }
            // If the entry was filled deeper, for example minDepth 3 and now met at depth 1, the
            // same instance is refilled and its minDepth is lowered to 1.
            unmanagedObject = (MobileMetaDataV4) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The source must be a proxy, or this cast throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface) realmObject;
        // Values move through the interface accessors. On the plain copy these calls act as field
        // setters, so no realm write happens.
        unmanagedCopy.realmSet$dataServerUrl(realmSource.realmGet$dataServerUrl());
        unmanagedCopy.realmSet$dataServerUrlFallback(realmSource.realmGet$dataServerUrlFallback());
        unmanagedCopy.realmSet$logServerUrl(realmSource.realmGet$logServerUrl());
        unmanagedCopy.realmSet$logServerUrlFallback(realmSource.realmGet$logServerUrlFallback());
        unmanagedCopy.realmSet$mobileServerUrl(realmSource.realmGet$mobileServerUrl());
        unmanagedCopy.realmSet$awsCookieName(realmSource.realmGet$awsCookieName());
        unmanagedCopy.realmSet$awsServerName(realmSource.realmGet$awsServerName());
        // The integer fields are copied the same way as the strings.
        unmanagedCopy.realmSet$criticalConditionMinNotificationGapInMinutes(realmSource.realmGet$criticalConditionMinNotificationGapInMinutes());
        unmanagedCopy.realmSet$onOffDutyMinNotificationGapInMinutes(realmSource.realmGet$onOffDutyMinNotificationGapInMinutes());
        unmanagedCopy.realmSet$privacyUrl(realmSource.realmGet$privacyUrl());
        unmanagedCopy.realmSet$whatsappSupportPhoneNumber(realmSource.realmGet$whatsappSupportPhoneNumber());

        // The returned object is the same instance stored in the cache, so callers sharing the
        // cache see one copy per source.
        return unmanagedObject;
    }

    /**
     * Renders the row's current values for debugging, reading each column through its getter at
     * the moment of the call.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row or realm is no longer valid prints a fixed marker instead of throwing
        // from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like MobileMetaDataV4 =
        // proxy[{dataServerUrl:value},{dataServerUrlFallback:value},...], with one brace group per
        // column in schema order.
        StringBuilder stringBuilder = new StringBuilder("MobileMetaDataV4 = proxy[");
        stringBuilder.append("{dataServerUrl:");
        stringBuilder.append(realmGet$dataServerUrl());
        stringBuilder.append("}");
        // A comma separates groups; none follows the last one.
        stringBuilder.append(",");
        stringBuilder.append("{dataServerUrlFallback:");
        stringBuilder.append(realmGet$dataServerUrlFallback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logServerUrl:");
        stringBuilder.append(realmGet$logServerUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logServerUrlFallback:");
        stringBuilder.append(realmGet$logServerUrlFallback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileServerUrl:");
        stringBuilder.append(realmGet$mobileServerUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsCookieName:");
        stringBuilder.append(realmGet$awsCookieName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awsServerName:");
        stringBuilder.append(realmGet$awsServerName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{criticalConditionMinNotificationGapInMinutes:");
        stringBuilder.append(realmGet$criticalConditionMinNotificationGapInMinutes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onOffDutyMinNotificationGapInMinutes:");
        stringBuilder.append(realmGet$onOffDutyMinNotificationGapInMinutes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyUrl:");
        stringBuilder.append(realmGet$privacyUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whatsappSupportPhoneNumber:");
        stringBuilder.append(realmGet$whatsappSupportPhoneNumber());
        stringBuilder.append("}");
        // The closing bracket ends the list that the opening line began.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers use to find this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes on the realm path, table name and object key, matching the identity that equals
     * compares, not the field values.
     */
    @Override
    public int hashCode() {
        // The path and table name are read on every call, so they require a proxy that has its
        // realm and row set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combines the three parts with the usual 17 and 31 multipliers; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves: key 4294967298 (high
        // 1, low 2) gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row: the same realm file, frozen state,
     * realm version, table and object key.
     */
    @Override
    public boolean equals(Object o) {
        // An object is always equal to itself, without the checks below.
        if (this == o) return true;
        // The exact class is required, so a plain MobileMetaDataV4 never equals a proxy even when
        // its values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy aMobileMetaDataV4 = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy)o;

        BaseRealm otherRealm = aMobileMetaDataV4.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Different realm file paths mean different rows; two null paths count as matching.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy over the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies taken at different versions of the realm are also unequal, even for the same
        // row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared null-safely, in the same way as the paths above.
        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aMobileMetaDataV4.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key is the last check; only when it also matches are the two proxies equal.
        if (proxyState.getRow$realm().getObjectKey() != aMobileMetaDataV4.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
