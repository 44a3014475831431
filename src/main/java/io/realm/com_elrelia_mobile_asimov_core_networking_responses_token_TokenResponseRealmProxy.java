/*
 * Stores TokenResponse objects as rows of the TokenResponse table in a Realm database, and exposes
 * each of the fourteen persisted fields through realmGet$/realmSet$ accessors that read and write
 * the row directly. TokenResponseColumnInfo resolves the column keys from the live schema, and
 * every accessor addresses its column through those keys; createExpectedObjectSchemaInfo describes
 * the table that schema must contain. Before each proxy is constructed here, a shared object
 * context is filled with the realm, row, column info and a default-value flag, which
 * realm$injectObjectContext copies into proxyState before the constructor marks construction
 * finished. The static copy, update, insert and insertOrUpdate paths move unmanaged objects into
 * the table keyed by the id primary key, each using a caller-supplied cache so an object met twice
 * is handled once, and createDetachedCopy reads a row back into a plain TokenResponse.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;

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
 * A managed TokenResponse: every getter and setter goes through proxyState's row instead of Java
 * fields, so values are read from and written to the database at the moment they are accessed. A
 * proxy stays bound to one realm and one row, and equals and hashCode use that identity rather
 * than field values.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy extends TokenResponse
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxyInterface {

    /**
     * Holds the key of each TokenResponse column as found in a given schema. Keys are numeric
     * handles looked up at run time, so accessors read them from here rather than using fixed
     * values. The fourteen fields match the fourteen properties declared in
     * createExpectedObjectSchemaInfo.
     */
    static final class TokenResponseColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate and all four insert methods search on it.
         */
        long idColKey;
        long access_tokenColKey;
        long token_typeColKey;
        /**
         * Key of the only nullable integer column; its getter tests isNull before reading.
         */
        long expires_inColKey;
        long refresh_tokenColKey;
        long client_idColKey;
        long userNameColKey;
        long dateIssuedUtcColKey;
        long dateExpiresUtcColKey;
        long errorColKey;
        long error_descriptionColKey;
        /**
         * Keys of the three required boolean columns, whose accessors have no null branch.
         */
        long shouldChangePasswordColKey;
        long isForbiddenChangePasswordColKey;
        long isVirtualDriverColKey;

        TokenResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 14 columns registered below; the count and the list of
            // addColumnDetails calls go together.
            super(14);
            // Finds the table description by its internal name; each addColumnDetails call then
            // locates one property in it and returns that column's key. The Java name and the
            // stored name are the same for every column here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TokenResponse");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.access_tokenColKey = addColumnDetails("access_token", "access_token", objectSchemaInfo);
            this.token_typeColKey = addColumnDetails("token_type", "token_type", objectSchemaInfo);
            this.expires_inColKey = addColumnDetails("expires_in", "expires_in", objectSchemaInfo);
            this.refresh_tokenColKey = addColumnDetails("refresh_token", "refresh_token", objectSchemaInfo);
            this.client_idColKey = addColumnDetails("client_id", "client_id", objectSchemaInfo);
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.dateIssuedUtcColKey = addColumnDetails("dateIssuedUtc", "dateIssuedUtc", objectSchemaInfo);
            this.dateExpiresUtcColKey = addColumnDetails("dateExpiresUtc", "dateExpiresUtc", objectSchemaInfo);
            this.errorColKey = addColumnDetails("error", "error", objectSchemaInfo);
            this.error_descriptionColKey = addColumnDetails("error_description", "error_description", objectSchemaInfo);
            this.shouldChangePasswordColKey = addColumnDetails("shouldChangePassword", "shouldChangePassword", objectSchemaInfo);
            this.isForbiddenChangePasswordColKey = addColumnDetails("isForbiddenChangePassword", "isForbiddenChangePassword", objectSchemaInfo);
            this.isVirtualDriverColKey = addColumnDetails("isVirtualDriver", "isVirtualDriver", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final TokenResponseColumnInfo src1 = (TokenResponseColumnInfo) src;
            final TokenResponseColumnInfo dst1 = (TokenResponseColumnInfo) dst;
            dst1.idColKey = src1.idColKey;
            dst1.access_tokenColKey = src1.access_tokenColKey;
            dst1.token_typeColKey = src1.token_typeColKey;
            dst1.expires_inColKey = src1.expires_inColKey;
            dst1.refresh_tokenColKey = src1.refresh_tokenColKey;
            dst1.client_idColKey = src1.client_idColKey;
            dst1.userNameColKey = src1.userNameColKey;
            dst1.dateIssuedUtcColKey = src1.dateIssuedUtcColKey;
            dst1.dateExpiresUtcColKey = src1.dateExpiresUtcColKey;
            dst1.errorColKey = src1.errorColKey;
            dst1.error_descriptionColKey = src1.error_descriptionColKey;
            dst1.shouldChangePasswordColKey = src1.shouldChangePasswordColKey;
            dst1.isForbiddenChangePasswordColKey = src1.isForbiddenChangePasswordColKey;
            dst1.isVirtualDriverColKey = src1.isVirtualDriverColKey;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both are set only by realm$injectObjectContext; until it runs they are null and every
     * accessor fails with NullPointerException.
     */
    private TokenResponseColumnInfo columnInfo;
    private ProxyState<TokenResponse> proxyState;

    /**
     * Relies on proxyState having already been filled from the object context.
     * setConstructionFinished ends the phase in which setters obey the default-value flag, so any
     * later setter call writes straight to the row.
     */
    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TokenResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TokenResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key cannot be edited. During construction the assigned value is dropped;
     * afterwards every call throws RealmException, even when the new value equals the stored one.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so on a closed realm that failure surfaces instead of the
        // RealmException.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * String columns are nullable in the schema, so this returns null when nothing is stored.
     */
    public String realmGet$access_token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.access_tokenColKey);
    }

    /**
     * Setters have two modes. Under construction, the value is written only if the context allowed
     * defaults, and then through the table with the trailing true marking it as a default value;
     * otherwise it is dropped, so construction cannot overwrite stored data. After construction
     * the value goes through the row, with null mapped to setNull.
     */
    public void realmSet$access_token(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate both pass false for this flag, so on those paths
            // every setter called during construction returns here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null value cannot go through setString, so it takes the setNull path; the column
            // is declared nullable, which makes this allowed.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.access_tokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.access_tokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        // The same validity check as the getters, done before any write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.access_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.access_tokenColKey, value);
    }

    /**
     * Nullable string column read as is; null comes back as null.
     */
    public String realmGet$token_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.token_typeColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token, applied to the token_type column.
     */
    public void realmSet$token_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.token_typeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.token_typeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.token_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.token_typeColKey, value);
    }

    /**
     * Returns a boxed Long so a stored null reaches the caller as null; the isNull test comes
     * first so an empty cell is not read as a number.
     */
    public Long realmGet$expires_in() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expires_inColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.expires_inColKey);
    }

    /**
     * Same two-mode pattern as the string setters, but a non-null Long is written with setLong.
     */
    public void realmSet$expires_in(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.expires_inColKey, row$realm.getObjectKey(), true);
                return;
            }
            // The value is unboxed here; the null case has already returned above, so unboxing
            // cannot throw.
            row$realm.getTable().setLong(columnInfo.expires_inColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expires_inColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.expires_inColKey, value);
    }

    /**
     * Nullable string read from the refresh_token column.
     */
    public String realmGet$refresh_token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refresh_tokenColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token, for refresh_token.
     */
    public void realmSet$refresh_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.refresh_tokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.refresh_tokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refresh_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.refresh_tokenColKey, value);
    }

    /**
     * Nullable string read from the client_id column.
     */
    public String realmGet$client_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.client_idColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token, for client_id.
     */
    public void realmSet$client_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.client_idColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.client_idColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.client_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.client_idColKey, value);
    }

    /**
     * Nullable string read from the userName column.
     */
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token, for userName.
     */
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.userNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
    }

    /**
     * Stored as plain text, not as a date column, so no parsing or time-zone handling happens
     * here.
     */
    public String realmGet$dateIssuedUtc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateIssuedUtcColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token; the text is stored exactly as given.
     */
    public void realmSet$dateIssuedUtc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dateIssuedUtcColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dateIssuedUtcColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIssuedUtcColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateIssuedUtcColKey, value);
    }

    /**
     * Stored as plain text like dateIssuedUtc; nothing here compares it with the current time.
     */
    public String realmGet$dateExpiresUtc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateExpiresUtcColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token; the text is stored exactly as given.
     */
    public void realmSet$dateExpiresUtc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dateExpiresUtcColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dateExpiresUtcColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateExpiresUtcColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateExpiresUtcColKey, value);
    }

    /**
     * Nullable string read from the error column.
     */
    public String realmGet$error() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token, for error.
     */
    public void realmSet$error(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.errorColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.errorColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.errorColKey, value);
    }

    /**
     * Nullable string read from the error_description column.
     */
    public String realmGet$error_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.error_descriptionColKey);
    }

    /**
     * Same two-mode pattern as realmSet$access_token, for error_description.
     */
    public void realmSet$error_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.error_descriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.error_descriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.error_descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.error_descriptionColKey, value);
    }

    /**
     * Required column, so getBoolean is read directly with no null test.
     */
    public boolean realmGet$shouldChangePassword() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldChangePasswordColKey);
    }

    /**
     * A primitive boolean cannot be null, so unlike the string setters neither mode has a setNull
     * branch.
     */
    public void realmSet$shouldChangePassword(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.shouldChangePasswordColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.shouldChangePasswordColKey, value);
    }

    /**
     * Required boolean read directly, like shouldChangePassword.
     */
    public boolean realmGet$isForbiddenChangePassword() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isForbiddenChangePasswordColKey);
    }

    /**
     * Same two-mode pattern as realmSet$shouldChangePassword, for this column.
     */
    public void realmSet$isForbiddenChangePassword(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isForbiddenChangePasswordColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isForbiddenChangePasswordColKey, value);
    }

    /**
     * Required boolean read directly, like shouldChangePassword.
     */
    public boolean realmGet$isVirtualDriver() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVirtualDriverColKey);
    }

    /**
     * Same two-mode pattern as realmSet$shouldChangePassword, for this column.
     */
    public void realmSet$isVirtualDriver(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isVirtualDriverColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVirtualDriverColKey, value);
    }

    /**
     * Describes the table the database must hold for TokenResponse. In each addPersistedProperty
     * call the three flags are primary key, indexed and required: id is the required primary key,
     * every string and expires_in are optional, and the three booleans are required, which is the
     * null handling the accessors above assume.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 14 matches the fourteen addPersistedProperty calls below; 0 declares no computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TokenResponse", false, 14, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "access_token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "token_type", RealmFieldType.STRING, false, false, false);
        // Declared as an optional INTEGER, which is why its accessors use a boxed Long.
        builder.addPersistedProperty("", "expires_in", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "refresh_token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "client_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dateIssuedUtc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dateExpiresUtc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "error", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "error_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shouldChangePassword", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isForbiddenChangePassword", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isVirtualDriver", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the description built once at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema; keys come from that schema, so info from one
     * schema does not fit another.
     */
    public static TokenResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TokenResponseColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled, the constructor copies it
     * through realm$injectObjectContext, and the context is then cleared so the next construction
     * cannot pick up this realm and row.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from otherRealm's own schema, so the keys match the row being
        // wrapped; defaults are refused and no fields are excluded.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(TokenResponse.class), false, Collections.<String>emptyList());
        io.realm.com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy obj = new io.realm.com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TokenResponse for object in realm. An unfrozen proxy from a realm on
     * another thread is rejected; one from the same file is returned as it is, with no update
     * applied. Otherwise the cache is checked, and with update true the id is looked up: a match
     * is overwritten through update, while no match or update false goes to copy, which creates a
     * new row.
     */
    public static TokenResponse copyOrUpdate(Realm realm, TokenResponseColumnInfo columnInfo, TokenResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and always go on to the copy or update by id, even when
        // they come from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread test comes before the path test, so an object from the same file but
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object already handled in this operation
        // maps to the proxy made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TokenResponse) cachedRealmObject;
        }

        TokenResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TokenResponse.class);
            long pkColumnKey = columnInfo.idColKey;
            // Returns the key of the row whose id equals the object's id, or Table.NO_MATCH; that
            // key is what getUncheckedRow takes below.
            long colKey = table.findFirstLong(pkColumnKey, object.realmGet$id());
            // Example: update is true but no row has id 42, so canUpdate becomes false and copy
            // inserts a new row with id 42.
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are refused (false) so constructing the proxy cannot overwrite the
                    // row before update writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy();
                    // Cached before update runs, so the mapping already holds for the rest of this
                    // operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // In a finally block so the shared context is cleared even if construction
                    // throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // update returns the proxy built above; copy returns a proxy over a newly created row.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a row from newObject's current values and returns a proxy over it. All fourteen
     * values are staged in an OsObjectBuilder and written when createNewObject runs, and the flags
     * are handed to the builder unchanged.
     */
    public static TokenResponse copy(Realm realm, TokenResponseColumnInfo columnInfo, TokenResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup because copy is public and can be called directly, not only
        // from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TokenResponse) cachedRealmObject;
        }

        Table table = realm.getTable(TokenResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, Long.valueOf(newObject.realmGet$id()));
        // Null strings and a null expires_in are staged as null; id is boxed with Long.valueOf
        // because it comes from a primitive getter.
        builder.addString(columnInfo.access_tokenColKey, newObject.realmGet$access_token());
        builder.addString(columnInfo.token_typeColKey, newObject.realmGet$token_type());
        builder.addInteger(columnInfo.expires_inColKey, newObject.realmGet$expires_in());
        builder.addString(columnInfo.refresh_tokenColKey, newObject.realmGet$refresh_token());
        builder.addString(columnInfo.client_idColKey, newObject.realmGet$client_id());
        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.addString(columnInfo.dateIssuedUtcColKey, newObject.realmGet$dateIssuedUtc());
        builder.addString(columnInfo.dateExpiresUtcColKey, newObject.realmGet$dateExpiresUtc());
        builder.addString(columnInfo.errorColKey, newObject.realmGet$error());
        builder.addString(columnInfo.error_descriptionColKey, newObject.realmGet$error_description());
        // Booleans are primitive, so all three are always staged.
        builder.addBoolean(columnInfo.shouldChangePasswordColKey, newObject.realmGet$shouldChangePassword());
        builder.addBoolean(columnInfo.isForbiddenChangePasswordColKey, newObject.realmGet$isForbiddenChangePassword());
        builder.addBoolean(columnInfo.isVirtualDriverColKey, newObject.realmGet$isVirtualDriver());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached so that later lookups of newObject in this operation reuse managedCopy instead of
        // creating a second row.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns its row key. A proxy already
     * stored in this same file is not rewritten; its existing key is returned. Otherwise the id
     * must not exist yet: a match raises a duplicate primary key error, so insert never overwrites
     * a row. Every native set call passes false for the default flag.
     */
    public static long insert(Realm realm, TokenResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TokenResponse.class);
        // The native table pointer is fetched once and used by every native set call below.
        long tableNativePtr = table.getNativePtr();
        TokenResponseColumnInfo columnInfo = (TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class);
        long pkColumnKey = columnInfo.idColKey;
        Long primaryKeyValue = null;
        primaryKeyValue = object.realmGet$id();
        // Example: inserting two different unmanaged objects that both have id 7 creates the row
        // for the first; for the second this search finds that row and the duplicate branch is
        // taken.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes; the cache maps each source object to its row key for
        // the caller.
        cache.put(object, rowIndex);
        // A null string is skipped, leaving the column of the just-created row as created;
        // insertOrUpdate writes null instead because its row may already hold a value.
        String realmGet$access_token = object.realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, rowIndex, realmGet$access_token, false);
        }
        String realmGet$token_type = object.realmGet$token_type();
        if (realmGet$token_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, rowIndex, realmGet$token_type, false);
        }
        // Read as a Number and unboxed with longValue only after the null test.
        Number realmGet$expires_in = object.realmGet$expires_in();
        if (realmGet$expires_in != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, rowIndex, realmGet$expires_in.longValue(), false);
        }
        String realmGet$refresh_token = object.realmGet$refresh_token();
        if (realmGet$refresh_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, rowIndex, realmGet$refresh_token, false);
        }
        String realmGet$client_id = object.realmGet$client_id();
        if (realmGet$client_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_idColKey, rowIndex, realmGet$client_id, false);
        }
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        }
        String realmGet$dateIssuedUtc = object.realmGet$dateIssuedUtc();
        if (realmGet$dateIssuedUtc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIssuedUtcColKey, rowIndex, realmGet$dateIssuedUtc, false);
        }
        String realmGet$dateExpiresUtc = object.realmGet$dateExpiresUtc();
        if (realmGet$dateExpiresUtc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateExpiresUtcColKey, rowIndex, realmGet$dateExpiresUtc, false);
        }
        String realmGet$error = object.realmGet$error();
        if (realmGet$error != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorColKey, rowIndex, realmGet$error, false);
        }
        String realmGet$error_description = object.realmGet$error_description();
        if (realmGet$error_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.error_descriptionColKey, rowIndex, realmGet$error_description, false);
        }
        // Booleans have no null state, so all three are written whatever their value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldChangePasswordColKey, rowIndex, object.realmGet$shouldChangePassword(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isForbiddenChangePasswordColKey, rowIndex, object.realmGet$isForbiddenChangePassword(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualDriverColKey, rowIndex, object.realmGet$isVirtualDriver(), false);
        return rowIndex;
    }

    /**
     * Applies the same rules as the single insert to every object from the iterator, looking up
     * the table pointer and column info once for the whole batch. Nothing is returned; each
     * object's row key goes into cache. A duplicate id stops the loop, and rows created for
     * earlier objects are not removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TokenResponse.class);
        long tableNativePtr = table.getNativePtr();
        TokenResponseColumnInfo columnInfo = (TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class);
        long pkColumnKey = columnInfo.idColKey;
        Long primaryKeyValue = null;
        while (objects.hasNext()) {
            TokenResponse object = (TokenResponse) objects.next();
            // Skips objects already mapped, such as the same instance appearing twice in the
            // iterator, so it is not inserted again and does not trip the duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy from this same file is only recorded with its existing key; its row
                    // is not rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Holds the current id so the duplicate error can report it.
            primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$access_token = object.realmGet$access_token();
            if (realmGet$access_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, rowIndex, realmGet$access_token, false);
            }
            String realmGet$token_type = object.realmGet$token_type();
            if (realmGet$token_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, rowIndex, realmGet$token_type, false);
            }
            Number realmGet$expires_in = object.realmGet$expires_in();
            if (realmGet$expires_in != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, rowIndex, realmGet$expires_in.longValue(), false);
            }
            String realmGet$refresh_token = object.realmGet$refresh_token();
            if (realmGet$refresh_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, rowIndex, realmGet$refresh_token, false);
            }
            String realmGet$client_id = object.realmGet$client_id();
            if (realmGet$client_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.client_idColKey, rowIndex, realmGet$client_id, false);
            }
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
            }
            String realmGet$dateIssuedUtc = object.realmGet$dateIssuedUtc();
            if (realmGet$dateIssuedUtc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIssuedUtcColKey, rowIndex, realmGet$dateIssuedUtc, false);
            }
            String realmGet$dateExpiresUtc = object.realmGet$dateExpiresUtc();
            if (realmGet$dateExpiresUtc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateExpiresUtcColKey, rowIndex, realmGet$dateExpiresUtc, false);
            }
            String realmGet$error = object.realmGet$error();
            if (realmGet$error != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorColKey, rowIndex, realmGet$error, false);
            }
            String realmGet$error_description = object.realmGet$error_description();
            if (realmGet$error_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.error_descriptionColKey, rowIndex, realmGet$error_description, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldChangePasswordColKey, rowIndex, object.realmGet$shouldChangePassword(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isForbiddenChangePasswordColKey, rowIndex, object.realmGet$isForbiddenChangePassword(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualDriverColKey, rowIndex, object.realmGet$isVirtualDriver(), false);
        }
    }

    /**
     * Like insert, but a row that already has the same id is reused and every column overwritten,
     * so each call ends with exactly one row for that id. Returns the row key.
     */
    public static long insertOrUpdate(Realm realm, TokenResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TokenResponse.class);
        long tableNativePtr = table.getNativePtr();
        TokenResponseColumnInfo columnInfo = (TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class);
        long pkColumnKey = columnInfo.idColKey;
        object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // No match creates the row; a match keeps the found key and falls through to overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$access_token = object.realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, rowIndex, realmGet$access_token, false);
        } else {
            // Null is written explicitly because the row may be an existing one. Example: the row
            // with id 7 holds an access_token and the new object's is null; without this branch
            // the stored value would survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.access_tokenColKey, rowIndex, false);
        }
        String realmGet$token_type = object.realmGet$token_type();
        if (realmGet$token_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, rowIndex, realmGet$token_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.token_typeColKey, rowIndex, false);
        }
        // Same explicit null handling for the optional integer column.
        Number realmGet$expires_in = object.realmGet$expires_in();
        if (realmGet$expires_in != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, rowIndex, realmGet$expires_in.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expires_inColKey, rowIndex, false);
        }
        String realmGet$refresh_token = object.realmGet$refresh_token();
        if (realmGet$refresh_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, rowIndex, realmGet$refresh_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refresh_tokenColKey, rowIndex, false);
        }
        String realmGet$client_id = object.realmGet$client_id();
        if (realmGet$client_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_idColKey, rowIndex, realmGet$client_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.client_idColKey, rowIndex, false);
        }
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String realmGet$dateIssuedUtc = object.realmGet$dateIssuedUtc();
        if (realmGet$dateIssuedUtc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIssuedUtcColKey, rowIndex, realmGet$dateIssuedUtc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIssuedUtcColKey, rowIndex, false);
        }
        String realmGet$dateExpiresUtc = object.realmGet$dateExpiresUtc();
        if (realmGet$dateExpiresUtc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateExpiresUtcColKey, rowIndex, realmGet$dateExpiresUtc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateExpiresUtcColKey, rowIndex, false);
        }
        String realmGet$error = object.realmGet$error();
        if (realmGet$error != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorColKey, rowIndex, realmGet$error, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorColKey, rowIndex, false);
        }
        String realmGet$error_description = object.realmGet$error_description();
        if (realmGet$error_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.error_descriptionColKey, rowIndex, realmGet$error_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.error_descriptionColKey, rowIndex, false);
        }
        // Booleans are overwritten every time, since the row may hold earlier values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldChangePasswordColKey, rowIndex, object.realmGet$shouldChangePassword(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isForbiddenChangePasswordColKey, rowIndex, object.realmGet$isForbiddenChangePassword(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualDriverColKey, rowIndex, object.realmGet$isVirtualDriver(), false);
        return rowIndex;
    }

    /**
     * Upserts each object from the iterator by id with the same column rules as the single
     * insertOrUpdate, looking up the table and column keys once. Objects already in cache are
     * skipped, so an instance repeated in the iterator is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TokenResponse.class);
        long tableNativePtr = table.getNativePtr();
        TokenResponseColumnInfo columnInfo = (TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            TokenResponse object = (TokenResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy from this same file is only mapped to its current key; its row is
                    // not rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            // Example: two distinct unmanaged objects with id 3 in one batch: the first creates
            // the row, the second finds it and overwrites every column, so the last one's values
            // remain.
            cache.put(object, rowIndex);
            String realmGet$access_token = object.realmGet$access_token();
            if (realmGet$access_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, rowIndex, realmGet$access_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.access_tokenColKey, rowIndex, false);
            }
            String realmGet$token_type = object.realmGet$token_type();
            if (realmGet$token_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, rowIndex, realmGet$token_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.token_typeColKey, rowIndex, false);
            }
            Number realmGet$expires_in = object.realmGet$expires_in();
            if (realmGet$expires_in != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, rowIndex, realmGet$expires_in.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expires_inColKey, rowIndex, false);
            }
            String realmGet$refresh_token = object.realmGet$refresh_token();
            if (realmGet$refresh_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, rowIndex, realmGet$refresh_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.refresh_tokenColKey, rowIndex, false);
            }
            String realmGet$client_id = object.realmGet$client_id();
            if (realmGet$client_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.client_idColKey, rowIndex, realmGet$client_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.client_idColKey, rowIndex, false);
            }
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
            }
            String realmGet$dateIssuedUtc = object.realmGet$dateIssuedUtc();
            if (realmGet$dateIssuedUtc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIssuedUtcColKey, rowIndex, realmGet$dateIssuedUtc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIssuedUtcColKey, rowIndex, false);
            }
            String realmGet$dateExpiresUtc = object.realmGet$dateExpiresUtc();
            if (realmGet$dateExpiresUtc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateExpiresUtcColKey, rowIndex, realmGet$dateExpiresUtc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateExpiresUtcColKey, rowIndex, false);
            }
            String realmGet$error = object.realmGet$error();
            if (realmGet$error != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorColKey, rowIndex, realmGet$error, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.errorColKey, rowIndex, false);
            }
            String realmGet$error_description = object.realmGet$error_description();
            if (realmGet$error_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.error_descriptionColKey, rowIndex, realmGet$error_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.error_descriptionColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldChangePasswordColKey, rowIndex, object.realmGet$shouldChangePassword(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isForbiddenChangePasswordColKey, rowIndex, object.realmGet$isForbiddenChangePassword(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualDriverColKey, rowIndex, object.realmGet$isVirtualDriver(), false);
        }
    }

    /**
     * Copies a managed object's values into a plain TokenResponse. currentDepth and maxDepth limit
     * how deep a graph is copied: past maxDepth, or for null input, the result is null. Example:
     * with maxDepth 0 the object passed at depth 0 is copied, but a call at depth 1 returns null.
     * The cache maps each managed object to its copy and the smallest depth at which it was
     * copied.
     */
    public static TokenResponse createDetachedCopy(TokenResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TokenResponse unmanagedObject;
        if (cachedObject == null) {
            // A new copy is cached with its depth before its fields are filled.
            unmanagedObject = new TokenResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or a shallower one, so the existing copy is returned
                // unchanged.
                return (TokenResponse)cachedObject.object;
            }
            // Reached only when this visit is shallower than the cached one: the same instance is
            // refilled and its minDepth lowered, so holders of it see the fresh values. Example:
            // first copied at depth 2, met again at depth 1, minDepth becomes 1 and the fields are
            // copied again.
            unmanagedObject = (TokenResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TokenResponse unmanagedCopy = unmanagedObject;
        TokenResponse realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed source's getters, so each read checks realm
        // validity, and a closed realm fails partway through the copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$access_token(realmSource.realmGet$access_token());
        unmanagedCopy.realmSet$token_type(realmSource.realmGet$token_type());
        unmanagedCopy.realmSet$expires_in(realmSource.realmGet$expires_in());
        unmanagedCopy.realmSet$refresh_token(realmSource.realmGet$refresh_token());
        unmanagedCopy.realmSet$client_id(realmSource.realmGet$client_id());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$dateIssuedUtc(realmSource.realmGet$dateIssuedUtc());
        unmanagedCopy.realmSet$dateExpiresUtc(realmSource.realmGet$dateExpiresUtc());
        unmanagedCopy.realmSet$error(realmSource.realmGet$error());
        unmanagedCopy.realmSet$error_description(realmSource.realmGet$error_description());
        unmanagedCopy.realmSet$shouldChangePassword(realmSource.realmGet$shouldChangePassword());
        unmanagedCopy.realmSet$isForbiddenChangePassword(realmSource.realmGet$isForbiddenChangePassword());
        unmanagedCopy.realmSet$isVirtualDriver(realmSource.realmGet$isVirtualDriver());

        return unmanagedObject;
    }

    /**
     * Writes every value of newObject through a builder on the table and returns realmObject.
     * realmObject itself is never passed to the builder; the row changed follows from the staged
     * id, the same id copyOrUpdate used to find realmObject.
     */
    static TokenResponse update(Realm realm, TokenResponseColumnInfo columnInfo, TokenResponse realmObject, TokenResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        TokenResponse realmObjectSource = newObject;
        Table table = realm.getTable(TokenResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is staged too, so the builder can identify which row updateExistingTopLevelObject
        // writes.
        builder.addInteger(columnInfo.idColKey, Long.valueOf(realmObjectSource.realmGet$id()));
        builder.addString(columnInfo.access_tokenColKey, realmObjectSource.realmGet$access_token());
        builder.addString(columnInfo.token_typeColKey, realmObjectSource.realmGet$token_type());
        builder.addInteger(columnInfo.expires_inColKey, realmObjectSource.realmGet$expires_in());
        builder.addString(columnInfo.refresh_tokenColKey, realmObjectSource.realmGet$refresh_token());
        builder.addString(columnInfo.client_idColKey, realmObjectSource.realmGet$client_id());
        builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.dateIssuedUtcColKey, realmObjectSource.realmGet$dateIssuedUtc());
        builder.addString(columnInfo.dateExpiresUtcColKey, realmObjectSource.realmGet$dateExpiresUtc());
        builder.addString(columnInfo.errorColKey, realmObjectSource.realmGet$error());
        builder.addString(columnInfo.error_descriptionColKey, realmObjectSource.realmGet$error_description());
        builder.addBoolean(columnInfo.shouldChangePasswordColKey, realmObjectSource.realmGet$shouldChangePassword());
        builder.addBoolean(columnInfo.isForbiddenChangePasswordColKey, realmObjectSource.realmGet$isForbiddenChangePassword());
        builder.addBoolean(columnInfo.isVirtualDriverColKey, realmObjectSource.realmGet$isVirtualDriver());

        // Values are written only here, after all fourteen are staged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the usual seed and multiplier for combining several hashes into one.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 gives 5 ^ 0 = 5; key 4294967297 (2^32 +
        // 1) gives 0x100000001 ^ 1 = 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only this proxy class can match, never a plain
        // TokenResponse.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy aTokenResponse = (com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTokenResponse.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same file are never equal, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the same file are unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTokenResponse.proxyState.getRow$realm().getTable().getName();
        // Same null-tolerant test as for the paths above.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: within one table and version, the row key alone identifies the object.
        if (proxyState.getRow$realm().getObjectKey() != aTokenResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
