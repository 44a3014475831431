/*
 * Backs the DashBoardResponse model with a Realm database row: the proxy subclass overrides each
 * realmGet$/realmSet$ accessor so that it reads and writes columns of that row, using column keys
 * held in DashBoardResponseColumnInfo. Static helpers move data the other way. copyOrUpdate and
 * copy build a managed copy of a plain object graph, insert and insertOrUpdate write rows directly
 * through native table calls, and createDetachedCopy turns a managed object back into an unmanaged
 * one down to a depth limit. Each of these graph walks takes a cache keyed by source object, so
 * shared or cyclic links are handled only once. A proxy takes its realm, row and column keys from
 * a thread-local context that newProxyInstance fills just before construction and clears right
 * after.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy extends DashBoardResponse
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface {

    /**
     * Caches the table column key for each of the nine persisted properties, so accessors can
     * address columns by key instead of looking names up on every call.
     */
    static final class DashBoardResponseColumnInfo extends ColumnInfo {
        /**
         * Each key is resolved once from the live schema in the constructor. It is only valid for
         * the schema it came from, which is why copy can replace all of them together.
         */
        long safetyScoreColKey;
        long safetyScoreMtdColKey;
        long safetyRankingColKey;
        long oUSafetyScoreColKey;
        long idlingRateColKey;
        long tripsColKey;
        long tipColKey;
        long isFleetEliteColKey;
        long versionColKey;

        /**
         * Resolves every column key by property name against the "DashBoardResponse" object schema
         * of the opened file.
         */
        DashBoardResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 reserves room for exactly the nine addColumnDetails calls below. Adding a
            // property means raising this count as well as adding a call.
            super(9);
            // Looks up the stored class by its schema name, which must match the name passed to
            // the builder in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashBoardResponse");
            this.safetyScoreColKey = addColumnDetails("safetyScore", "safetyScore", objectSchemaInfo);
            this.safetyScoreMtdColKey = addColumnDetails("safetyScoreMtd", "safetyScoreMtd", objectSchemaInfo);
            this.safetyRankingColKey = addColumnDetails("safetyRanking", "safetyRanking", objectSchemaInfo);
            this.oUSafetyScoreColKey = addColumnDetails("oUSafetyScore", "oUSafetyScore", objectSchemaInfo);
            this.idlingRateColKey = addColumnDetails("idlingRate", "idlingRate", objectSchemaInfo);
            this.tripsColKey = addColumnDetails("trips", "trips", objectSchemaInfo);
            this.tipColKey = addColumnDetails("tip", "tip", objectSchemaInfo);
            this.isFleetEliteColKey = addColumnDetails("isFleetElite", "isFleetElite", objectSchemaInfo);
            this.versionColKey = addColumnDetails("version", "version", objectSchemaInfo);
        }

        /**
         * Overwrites all nine keys of rawDst with those of rawSrc, so an existing ColumnInfo
         * instance can be refreshed in place. Both arguments must really be
         * DashBoardResponseColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The base class passes plain ColumnInfo references, so both casts are needed to reach
            // the typed key fields.
            final DashBoardResponseColumnInfo src = (DashBoardResponseColumnInfo) rawSrc;
            final DashBoardResponseColumnInfo dst = (DashBoardResponseColumnInfo) rawDst;
            dst.safetyScoreColKey = src.safetyScoreColKey;
            dst.safetyScoreMtdColKey = src.safetyScoreMtdColKey;
            dst.safetyRankingColKey = src.safetyRankingColKey;
            dst.oUSafetyScoreColKey = src.oUSafetyScoreColKey;
            dst.idlingRateColKey = src.idlingRateColKey;
            dst.tripsColKey = src.tripsColKey;
            dst.tipColKey = src.tipColKey;
            dst.isFleetEliteColKey = src.isFleetEliteColKey;
            dst.versionColKey = src.versionColKey;
        }
    }

    /**
     * Built once when the class initializes. The same instance is handed out by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context. It stays null on an object
     * that never went through that path.
     */
    private DashBoardResponseColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this managed instance. A non-null
     * value also marks the proxy as already injected.
     */
    private ProxyState<DashBoardResponse> proxyState;
    /**
     * Lazily created wrapper around the native trips list. It is kept so that repeated
     * realmGet$trips calls return the same RealmList instance.
     */
    private RealmList<DashBoardTrip> tripsRealmList;

    /**
     * The body assumes proxyState is already populated from the thread-local context before it
     * runs; otherwise this call would throw NullPointerException. Once construction is marked
     * finished, the setters stop taking their default-value branch.
     */
    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and construction flags from BaseRealm's thread-local object
     * context into this proxy. It is a no-op once proxyState exists, so calling it more than once
     * cannot swap the backing row.
     */
    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection idempotent. A second call keeps the original realm and row
        // instead of reading a possibly cleared context.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it must have been set on this same thread, as
        // newProxyInstance does immediately before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashBoardResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DashBoardResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction (field defaults) are written to
        // the row or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of properties whose defaults must not be written during construction. Only the
        // link and list setters consult this set.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the linked SafetyScore as a managed proxy, or null when the link column is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public SafetyScore realmGet$safetyScore() {
        // Throws if the realm is closed or is used from a thread other than its own, before any
        // row access is attempted.
        proxyState.getRealm$realm().checkIfValid();
        // A null link has no target row, so the method returns null instead of building a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.safetyScoreColKey)) {
            return null;
        }
        // Materialises a proxy for the linked row's object key, with default values off and
        // nothing excluded, so the linked object is read exactly as stored.
        return proxyState.getRealm$realm().get(SafetyScore.class, proxyState.getRow$realm().getLink(columnInfo.safetyScoreColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes or clears the safetyScore link. It has two paths: one while the proxy is still being
     * constructed (default values from field initialisers), and one for ordinary writes after
     * construction.
     */
    @Override
    public void realmSet$safetyScore(SafetyScore value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction the realm is not validity-checked, and writes go through the table
        // with the default flag set.
        if (proxyState.isUnderConstruction()) {
            // Skips the default if defaults are disabled (as newProxyInstance sets them) or if the
            // caller excluded this property, so no unwanted linked object is created.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("safetyScore")) {
                return;
            }
            // A link can only point at a managed row, so an unmanaged default value is first
            // copied into the realm and its managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.safetyScoreColKey);
                return;
            }
            // Rejects a value that belongs to another realm or is no longer valid, before its
            // object key is used.
            proxyState.checkValidObject(value);
            // The trailing true marks this write as a default value on the table, unlike the plain
            // row.setLink used after construction.
            row.getTable().setLink(columnInfo.safetyScoreColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Ordinary writes require an open realm on its owning thread. This path does not copy
        // unmanaged values, so value must already be managed.
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.safetyScoreColKey);
        } else {
            proxyState.checkValidObject(value);
            // Points the link at the value's row by object key. Any previous target row is left in
            // the realm; only the reference changes.
            row.setLink(columnInfo.safetyScoreColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same link read as realmGet$safetyScore, applied to the safetyScoreMtd column and returning a
     * SafetyScoreMtd proxy or null.
     */
    @SuppressWarnings("cast")
    @Override
    public SafetyScoreMtd realmGet$safetyScoreMtd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.safetyScoreMtdColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SafetyScoreMtd.class, proxyState.getRow$realm().getLink(columnInfo.safetyScoreMtdColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path link write as realmSet$safetyScore. The construction branch checks the exclude
     * set for "safetyScoreMtd" and copies unmanaged values in first.
     */
    @Override
    public void realmSet$safetyScoreMtd(SafetyScoreMtd value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("safetyScoreMtd")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Replacing value with the managed copy matters: the object key used below must
                // come from a row that exists in this realm.
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.safetyScoreMtdColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The default flag true records this as a construction-time default for the
            // safetyScoreMtd column.
            row.getTable().setLink(columnInfo.safetyScoreMtdColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.safetyScoreMtdColKey);
        } else {
            proxyState.checkValidObject(value);
            row.setLink(columnInfo.safetyScoreMtdColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the safetyRanking link and returns null when the column holds no target row.
     */
    @SuppressWarnings("cast")
    @Override
    public SafetyRanking realmGet$safetyRanking() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.safetyRankingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SafetyRanking.class, proxyState.getRow$realm().getLink(columnInfo.safetyRankingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Two-path link write for safetyRanking. During construction it honours acceptDefaultValue and
     * the "safetyRanking" exclusion, and after construction it writes straight to the row.
     */
    @Override
    public void realmSet$safetyRanking(SafetyRanking value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("safetyRanking")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.safetyRankingColKey);
                return;
            }
            // Throws before linking if the value is not a valid managed object of this realm.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.safetyRankingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.safetyRankingColKey);
        } else {
            proxyState.checkValidObject(value);
            row.setLink(columnInfo.safetyRankingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the oUSafetyScore link, returning an OUSafetyScore proxy or null.
     */
    @SuppressWarnings("cast")
    @Override
    public OUSafetyScore realmGet$oUSafetyScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.oUSafetyScoreColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OUSafetyScore.class, proxyState.getRow$realm().getLink(columnInfo.oUSafetyScoreColKey), false, Collections.<String>emptyList());
    }

    /**
     * Two-path link write for oUSafetyScore, following the same rules as the other single-link
     * setters in this class.
     */
    @Override
    public void realmSet$oUSafetyScore(OUSafetyScore value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("oUSafetyScore")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.oUSafetyScoreColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.oUSafetyScoreColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        // Passing null clears the link, leaving the previously linked object in place in the
        // realm.
        if (value == null) {
            row.nullifyLink(columnInfo.oUSafetyScoreColKey);
        } else {
            proxyState.checkValidObject(value);
            row.setLink(columnInfo.oUSafetyScoreColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the nullable integer column. A null column maps to a null Integer rather than 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$idlingRate() {
        proxyState.getRealm$realm().checkIfValid();
        // Null must be tested first, because getLong on a null integer column does not yield a
        // Java null.
        if (proxyState.getRow$realm().isNull(columnInfo.idlingRateColKey)) {
            return null;
        }
        // Integers are stored as 64-bit longs. The cast keeps the low 32 bits, which round-trips
        // any value written by realmSet$idlingRate since it only accepts an Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idlingRateColKey);
    }

    /**
     * Writes or nulls the idlingRate column. Unlike the link setters, the construction branch
     * checks only acceptDefaultValue and not the exclude set.
     */
    @Override
    public void realmSet$idlingRate(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is written as a real column null with the default flag set, so a null
                // default is stored rather than skipped.
                row.getTable().setNull(columnInfo.idlingRateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idlingRateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the realm must be valid and confined to its thread before the row is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idlingRateColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idlingRateColKey, value);
        }
    }

    /**
     * Returns the live list of linked trips. The wrapper is created on first call and reused
     * afterwards, and edits through it write straight to the row's list column.
     */
    @Override
    public RealmList<DashBoardTrip> realmGet$trips() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tripsRealmList != null) {
            return tripsRealmList;
        } else {
            // getModelList gives the native list bound to this row and column. RealmList only
            // wraps it and does not copy its items.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripsColKey);
            tripsRealmList = new RealmList<DashBoardTrip>(DashBoardTrip.class, osList, proxyState.getRealm$realm());
            return tripsRealmList;
        }
    }

    /**
     * Replaces the contents of the trips column with value. It never replaces the cached RealmList
     * object, so a list previously returned by realmGet$trips stays bound to the same column.
     */
    @Override
    public void realmSet$trips(RealmList<DashBoardTrip> value) {
        if (proxyState.isUnderConstruction()) {
            // Returns early only when defaults are disabled or "trips" is excluded. Otherwise the
            // construction branch falls through to the normal write path below.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("trips")) {
                return;
            }
            // replace unmanaged items with managed copies
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DashBoardTrip> original = value;
                // A new list is built so the caller's list is left untouched. Managed items and
                // null items are added unchanged, and unmanaged ones are swapped for their managed
                // copies.
                value = new RealmList<DashBoardTrip>();
                for (DashBoardTrip item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.copyToRealm(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        // Both construction and normal writes end here, so the realm is validated even for
        // defaults.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripsColKey);
        // When the sizes match, items are overwritten in place by index. Example: a stored list of
        // 3 and a new list of 3 gives three setRow calls, while a new list of 2 clears the stored
        // list and appends 2.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DashBoardTrip linkedObject = value.get(i);
                // Each item must be a valid managed object of this realm before its object key is
                // stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // On a size mismatch or a null value the column is emptied first. A null value
            // therefore leaves an empty list, not a null one.
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    DashBoardTrip linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Reads the tip link and returns a Tip proxy, or null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public Tip realmGet$tip() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tipColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Tip.class, proxyState.getRow$realm().getLink(columnInfo.tipColKey), false, Collections.<String>emptyList());
    }

    /**
     * Two-path link write for tip. During construction it copies an unmanaged Tip into the realm
     * before linking, and it skips the write when "tip" is excluded.
     */
    @Override
    public void realmSet$tip(Tip value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("tip")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tipColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The default flag distinguishes this construction-time link from a later explicit
            // assignment.
            row.getTable().setLink(columnInfo.tipColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.tipColKey);
        } else {
            proxyState.checkValidObject(value);
            row.setLink(columnInfo.tipColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the nullable boolean column, mapping a column null to a null Boolean instead of false.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isFleetElite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFleetEliteColKey)) {
            return null;
        }
        // Only reached when the column is non-null, so the primitive returned by getBoolean is
        // never misread as a null.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFleetEliteColKey);
    }

    /**
     * Writes or nulls isFleetElite. Like the other scalar setters, its construction branch ignores
     * the exclude set and checks only acceptDefaultValue.
     */
    @Override
    public void realmSet$isFleetElite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFleetEliteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isFleetEliteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFleetEliteColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isFleetEliteColKey, value);
        }
    }

    /**
     * Reads the version string column after the usual validity check. No separate null test is
     * made before getString.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.versionColKey);
    }

    /**
     * Writes or nulls the version column. A null value becomes a column null on both the
     * construction path and the normal path.
     */
    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.versionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.versionColKey, value);
        }
    }

    /**
     * Describes the schema this class expects: nine persisted properties, none flagged as primary
     * key, indexed or required, so every scalar column can hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 must equal the number of persisted properties added below. The class name given
        // here is the one the ColumnInfo constructor looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DashBoardResponse", false, 9, 0);
        // Single object links name their target class. Here and on the following lines, each
        // target must itself be a class in the same schema.
        builder.addPersistedLinkProperty("", "safetyScore", RealmFieldType.OBJECT, "SafetyScore");
        builder.addPersistedLinkProperty("", "safetyScoreMtd", RealmFieldType.OBJECT, "SafetyScoreMtd");
        builder.addPersistedLinkProperty("", "safetyRanking", RealmFieldType.OBJECT, "SafetyRanking");
        builder.addPersistedLinkProperty("", "oUSafetyScore", RealmFieldType.OBJECT, "OUSafetyScore");
        // The three false flags mean not primary key, not indexed, not required. Not required is
        // what lets idlingRate hold null.
        builder.addPersistedProperty("", "idlingRate", RealmFieldType.INTEGER, false, false, false);
        // LIST marks trips as an ordered list of links to DashBoardTrip rows, not a single link.
        builder.addPersistedLinkProperty("", "trips", RealmFieldType.LIST, "DashBoardTrip");
        builder.addPersistedLinkProperty("", "tip", RealmFieldType.OBJECT, "Tip");
        builder.addPersistedProperty("", "isFleetElite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "version", RealmFieldType.STRING, false, false, false);
        // Freezes the description into the immutable schema object that is stored in the static
        // field.
        return builder.build();
    }

    /**
     * Exposes the cached schema description without building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh set of column keys resolved against the given schema. Each call looks all
     * nine names up again.
     */
    public static DashBoardResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashBoardResponseColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed DashBoardResponse for object. An object already managed by a realm at the
     * same path comes back unchanged, one already copied during this operation comes from cache,
     * and anything else is copied. The update flag is passed on to the linked types, not used
     * here.
     */
    public static DashBoardResponse copyOrUpdate(Realm realm, DashBoardResponseColumnInfo columnInfo, DashBoardResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are thread-confined, so reading a source that lives on another
            // thread is refused outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means it is already managed in this realm, so no copy is made and the
            // same instance is returned.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DashBoardResponse) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject, fills its three scalar columns, then links or copies each
     * referenced object. The managed proxy is returned, and the cache is updated so later
     * references reuse it.
     */
    public static DashBoardResponse copy(Realm realm, DashBoardResponseColumnInfo columnInfo, DashBoardResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because this method can also be reached without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DashBoardResponse) cachedRealmObject;
        }

        // Reads the source through the accessor interface, which works for both plain instances
        // and proxies.
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface unmanagedSource = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(DashBoardResponse.class);
        // The builder collects scalar values and writes them when the row is created, within the
        // caller's write transaction.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idlingRateColKey, unmanagedSource.realmGet$idlingRate());
        // Null Boolean and String values are handed to the builder as-is, leaving those columns
        // null on the new row.
        builder.addBoolean(columnInfo.isFleetEliteColKey, unmanagedSource.realmGet$isFleetElite());
        builder.addString(columnInfo.versionColKey, unmanagedSource.realmGet$version());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy here means a linked object that refers back to newObject will find
        // this copy instead of recursing into copy again without end.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        SafetyScore safetyScoreObj = unmanagedSource.realmGet$safetyScore();
        if (safetyScoreObj == null) {
            managedCopy.realmSet$safetyScore(null);
        } else {
            // A hit means the SafetyScore was already copied earlier in this same operation, for
            // example because it is shared by two parents.
            SafetyScore cacheSafetyScore = (SafetyScore) cache.get(safetyScoreObj);
            if (cacheSafetyScore != null) {
                managedCopy.realmSet$safetyScore(cacheSafetyScore);
            } else {
                // Recursion uses the SafetyScore column keys from this realm's schema and passes
                // the same cache and flags down.
                managedCopy.realmSet$safetyScore(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.SafetyScoreColumnInfo) realm.getSchema().getColumnInfo(SafetyScore.class), safetyScoreObj, update, cache, flags));
            }
        }

        // Same null / cached / recursive-copy sequence as safetyScore, for the safetyScoreMtd
        // link.
        SafetyScoreMtd safetyScoreMtdObj = unmanagedSource.realmGet$safetyScoreMtd();
        if (safetyScoreMtdObj == null) {
            managedCopy.realmSet$safetyScoreMtd(null);
        } else {
            SafetyScoreMtd cacheSafetyScoreMtd = (SafetyScoreMtd) cache.get(safetyScoreMtdObj);
            if (cacheSafetyScoreMtd != null) {
                managedCopy.realmSet$safetyScoreMtd(cacheSafetyScoreMtd);
            } else {
                managedCopy.realmSet$safetyScoreMtd(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.SafetyScoreMtdColumnInfo) realm.getSchema().getColumnInfo(SafetyScoreMtd.class), safetyScoreMtdObj, update, cache, flags));
            }
        }

        // Same sequence for the safetyRanking link.
        SafetyRanking safetyRankingObj = unmanagedSource.realmGet$safetyRanking();
        if (safetyRankingObj == null) {
            managedCopy.realmSet$safetyRanking(null);
        } else {
            SafetyRanking cacheSafetyRanking = (SafetyRanking) cache.get(safetyRankingObj);
            if (cacheSafetyRanking != null) {
                managedCopy.realmSet$safetyRanking(cacheSafetyRanking);
            } else {
                managedCopy.realmSet$safetyRanking(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.SafetyRankingColumnInfo) realm.getSchema().getColumnInfo(SafetyRanking.class), safetyRankingObj, update, cache, flags));
            }
        }

        // Same sequence for the oUSafetyScore link.
        OUSafetyScore oUSafetyScoreObj = unmanagedSource.realmGet$oUSafetyScore();
        if (oUSafetyScoreObj == null) {
            managedCopy.realmSet$oUSafetyScore(null);
        } else {
            OUSafetyScore cacheoUSafetyScore = (OUSafetyScore) cache.get(oUSafetyScoreObj);
            if (cacheoUSafetyScore != null) {
                managedCopy.realmSet$oUSafetyScore(cacheoUSafetyScore);
            } else {
                managedCopy.realmSet$oUSafetyScore(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.OUSafetyScoreColumnInfo) realm.getSchema().getColumnInfo(OUSafetyScore.class), oUSafetyScoreObj, update, cache, flags));
            }
        }

        // A null source list is skipped entirely, so the managed list keeps its state from row
        // creation.
        RealmList<DashBoardTrip> tripsUnmanagedList = unmanagedSource.realmGet$trips();
        if (tripsUnmanagedList != null) {
            // Goes through the proxy getter so items are added to the row's live list column.
            RealmList<DashBoardTrip> tripsManagedList = managedCopy.realmGet$trips();
            // Clearing first makes the managed list an exact copy of the source, in the same
            // order, with no leftover items.
            tripsManagedList.clear();
            for (int i = 0; i < tripsUnmanagedList.size(); i++) {
                DashBoardTrip tripsUnmanagedItem = tripsUnmanagedList.get(i);
                // Items already copied during this operation are linked again rather than
                // duplicated. Example: the same trip appearing twice in the source yields two
                // links to one managed row.
                DashBoardTrip cacheTrips = (DashBoardTrip) cache.get(tripsUnmanagedItem);
                if (cacheTrips != null) {
                    tripsManagedList.add(cacheTrips);
                } else {
                    // Uncached items are copied through DashBoardTrip's own copyOrUpdate, which
                    // adds them to the shared cache.
                    tripsManagedList.add(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(DashBoardTrip.class), tripsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Same null / cached / recursive-copy sequence for the tip link.
        Tip tipObj = unmanagedSource.realmGet$tip();
        if (tipObj == null) {
            managedCopy.realmSet$tip(null);
        } else {
            Tip cacheTip = (Tip) cache.get(tipObj);
            if (cacheTip != null) {
                managedCopy.realmSet$tip(cacheTip);
            } else {
                managedCopy.realmSet$tip(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.TipColumnInfo) realm.getSchema().getColumnInfo(Tip.class), tipObj, update, cache, flags));
            }
        }

        // The returned value is the managed proxy, not newObject; newObject stays unmanaged.
        return managedCopy;
    }

    /**
     * Writes object as a new row using native table calls and returns its object key, without
     * creating proxy objects. Null fields are simply not written, so those columns keep whatever
     * the new row starts with.
     */
    public static long insert(Realm realm, DashBoardResponse object, Map<RealmModel, Long> cache) {
        // An object already managed in this realm is not inserted again; its existing row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)&& ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DashBoardResponse.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardResponseColumnInfo columnInfo = (DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class);
        // The row is created before any links are set, so its key is available to store in the
        // cache.
        long objKey = OsObject.createRow(table);
        // Caching the key before recursing lets a linked object that points back here reuse this
        // row instead of inserting a duplicate.
        cache.put(object, objKey);
        SafetyScore safetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScore();
        // Each linked object is resolved to a row key, either from the cache or by inserting it
        // through its own proxy's insert, and then that key is stored in the link column.
        if (safetyScoreObj != null) {
            Long cacheSafetyScore = cache.get(safetyScoreObj);
            if (cacheSafetyScore == null) {
                cacheSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, safetyScoreObj, cache);
            }
            // The final false means the value is a normal write, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreColKey, objKey, cacheSafetyScore, false);
        }
        SafetyScoreMtd safetyScoreMtdObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScoreMtd();
        if (safetyScoreMtdObj != null) {
            Long cacheSafetyScoreMtd = cache.get(safetyScoreMtdObj);
            if (cacheSafetyScoreMtd == null) {
                cacheSafetyScoreMtd = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, safetyScoreMtdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreMtdColKey, objKey, cacheSafetyScoreMtd, false);
        }
        SafetyRanking safetyRankingObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyRanking();
        if (safetyRankingObj != null) {
            Long cacheSafetyRanking = cache.get(safetyRankingObj);
            if (cacheSafetyRanking == null) {
                cacheSafetyRanking = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, safetyRankingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.safetyRankingColKey, objKey, cacheSafetyRanking, false);
        }
        OUSafetyScore oUSafetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$oUSafetyScore();
        if (oUSafetyScoreObj != null) {
            Long cacheoUSafetyScore = cache.get(oUSafetyScoreObj);
            if (cacheoUSafetyScore == null) {
                cacheoUSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, oUSafetyScoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.oUSafetyScoreColKey, objKey, cacheoUSafetyScore, false);
        }
        // The Integer is unboxed only after the null check, so a null idlingRate is never unboxed.
        Integer idlingRate = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$idlingRate();
        if (idlingRate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idlingRateColKey, objKey, idlingRate, false);
        }

        RealmList<DashBoardTrip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$trips();
        if (tripsList != null) {
            // Binds a native list to the new row's trips column. Items are appended in iteration
            // order.
            OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
            for (DashBoardTrip tripsItem : tripsList) {
                Long cacheItemIndexTrips = cache.get(tripsItem);
                if (cacheItemIndexTrips == null) {
                    cacheItemIndexTrips = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, tripsItem, cache);
                }
                // Each trip contributes its row key. A trip seen earlier in this call contributes
                // the same key again.
                tripsOsList.addRow(cacheItemIndexTrips);
            }
        }

        Tip tipObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$tip();
        if (tipObj != null) {
            Long cacheTip = cache.get(tipObj);
            if (cacheTip == null) {
                cacheTip = com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, tipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tipColKey, objKey, cacheTip, false);
        }
        Boolean isFleetElite = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$isFleetElite();
        if (isFleetElite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFleetEliteColKey, objKey, isFleetElite, false);
        }
        String version = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$version();
        if (version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, version, false);
        }
        // Callers receive the object key of the newly created row.
        return objKey;
    }

    /**
     * Bulk form of insert that shares one table handle and one set of column keys across all
     * objects. Objects already present in the cache, including ones added earlier in this loop,
     * are skipped, so duplicates in the iterator produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashBoardResponse.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardResponseColumnInfo columnInfo = (DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class);
        DashBoardResponse object = null;
        while (objects.hasNext()) {
            object = (DashBoardResponse) objects.next();
            // containsKey is checked before anything else, so an object reached both directly and
            // as a link is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is only recorded with its existing key and is not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)&& ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on each object follows the same steps as the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            SafetyScore safetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScore();
            if (safetyScoreObj != null) {
                Long cacheSafetyScore = cache.get(safetyScoreObj);
                if (cacheSafetyScore == null) {
                    cacheSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, safetyScoreObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreColKey, objKey, cacheSafetyScore, false);
            }
            SafetyScoreMtd safetyScoreMtdObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScoreMtd();
            if (safetyScoreMtdObj != null) {
                Long cacheSafetyScoreMtd = cache.get(safetyScoreMtdObj);
                if (cacheSafetyScoreMtd == null) {
                    cacheSafetyScoreMtd = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, safetyScoreMtdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreMtdColKey, objKey, cacheSafetyScoreMtd, false);
            }
            SafetyRanking safetyRankingObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyRanking();
            if (safetyRankingObj != null) {
                Long cacheSafetyRanking = cache.get(safetyRankingObj);
                if (cacheSafetyRanking == null) {
                    cacheSafetyRanking = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, safetyRankingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.safetyRankingColKey, objKey, cacheSafetyRanking, false);
            }
            OUSafetyScore oUSafetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$oUSafetyScore();
            if (oUSafetyScoreObj != null) {
                Long cacheoUSafetyScore = cache.get(oUSafetyScoreObj);
                if (cacheoUSafetyScore == null) {
                    cacheoUSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, oUSafetyScoreObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.oUSafetyScoreColKey, objKey, cacheoUSafetyScore, false);
            }
            Integer idlingRate = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$idlingRate();
            if (idlingRate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idlingRateColKey, objKey, idlingRate, false);
            }

            RealmList<DashBoardTrip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$trips();
            if (tripsList != null) {
                OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
                for (DashBoardTrip tripsItem : tripsList) {
                    Long cacheItemIndexTrips = cache.get(tripsItem);
                    if (cacheItemIndexTrips == null) {
                        cacheItemIndexTrips = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, tripsItem, cache);
                    }
                    tripsOsList.addRow(cacheItemIndexTrips);
                }
            }

            Tip tipObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$tip();
            if (tipObj != null) {
                Long cacheTip = cache.get(tipObj);
                if (cacheTip == null) {
                    cacheTip = com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, tipObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tipColKey, objKey, cacheTip, false);
            }
            Boolean isFleetElite = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$isFleetElite();
            if (isFleetElite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFleetEliteColKey, objKey, isFleetElite, false);
            }
            String version = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$version();
            if (version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, version, false);
            }
        }
    }

    /**
     * Like insert, but every column is written explicitly: null fields clear links or set column
     * nulls, and linked objects go through their own insertOrUpdate. Managed objects of this realm
     * return their existing key untouched.
     */
    public static long insertOrUpdate(Realm realm, DashBoardResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)&& ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DashBoardResponse.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardResponseColumnInfo columnInfo = (DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class);
        // A new row is always created here, since this class has no primary key to match against
        // an existing row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        SafetyScore safetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScore();
        if (safetyScoreObj != null) {
            Long cacheSafetyScore = cache.get(safetyScoreObj);
            if (cacheSafetyScore == null) {
                cacheSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, safetyScoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreColKey, objKey, cacheSafetyScore, false);
        } else {
            // Explicitly clearing the link keeps the row's column in step with a null field in the
            // source.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.safetyScoreColKey, objKey);
        }
        SafetyScoreMtd safetyScoreMtdObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScoreMtd();
        if (safetyScoreMtdObj != null) {
            Long cacheSafetyScoreMtd = cache.get(safetyScoreMtdObj);
            if (cacheSafetyScoreMtd == null) {
                cacheSafetyScoreMtd = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, safetyScoreMtdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreMtdColKey, objKey, cacheSafetyScoreMtd, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.safetyScoreMtdColKey, objKey);
        }
        SafetyRanking safetyRankingObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyRanking();
        if (safetyRankingObj != null) {
            Long cacheSafetyRanking = cache.get(safetyRankingObj);
            if (cacheSafetyRanking == null) {
                cacheSafetyRanking = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, safetyRankingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.safetyRankingColKey, objKey, cacheSafetyRanking, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.safetyRankingColKey, objKey);
        }
        OUSafetyScore oUSafetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$oUSafetyScore();
        if (oUSafetyScoreObj != null) {
            Long cacheoUSafetyScore = cache.get(oUSafetyScoreObj);
            if (cacheoUSafetyScore == null) {
                cacheoUSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, oUSafetyScoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.oUSafetyScoreColKey, objKey, cacheoUSafetyScore, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.oUSafetyScoreColKey, objKey);
        }
        Integer idlingRate = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$idlingRate();
        if (idlingRate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idlingRateColKey, objKey, idlingRate, false);
        } else {
            // The final false marks this null as a normal write rather than a default.
            Table.nativeSetNull(tableNativePtr, columnInfo.idlingRateColKey, objKey, false);
        }

        // The list is bound before the source is read so its current size can be compared with the
        // source size below.
        OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
        RealmList<DashBoardTrip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$trips();
        // Equal sizes are overwritten by index through setRow. Otherwise the native list is
        // emptied and refilled in source order, which is the same rule realmSet$trips uses.
        if (tripsList != null && tripsList.size() == tripsOsList.size()) {
            int objects = tripsList.size();
            for (int i = 0; i < objects; i++) {
                DashBoardTrip tripsItem = tripsList.get(i);
                Long cacheItemIndexTrips = cache.get(tripsItem);
                if (cacheItemIndexTrips == null) {
                    cacheItemIndexTrips = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                }
                tripsOsList.setRow(i, cacheItemIndexTrips);
            }
        } else {
            // A null source list leaves the column as an empty list.
            tripsOsList.removeAll();
            if (tripsList != null) {
                for (DashBoardTrip tripsItem : tripsList) {
                    Long cacheItemIndexTrips = cache.get(tripsItem);
                    if (cacheItemIndexTrips == null) {
                        cacheItemIndexTrips = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                    }
                    tripsOsList.addRow(cacheItemIndexTrips);
                }
            }
        }

        Tip tipObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$tip();
        if (tipObj != null) {
            Long cacheTip = cache.get(tipObj);
            if (cacheTip == null) {
                cacheTip = com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, tipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tipColKey, objKey, cacheTip, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tipColKey, objKey);
        }
        Boolean isFleetElite = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$isFleetElite();
        if (isFleetElite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFleetEliteColKey, objKey, isFleetElite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFleetEliteColKey, objKey, false);
        }
        String version = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$version();
        if (version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: objects are written in iterator order, and cache hits and
     * already-managed objects are skipped just as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashBoardResponse.class);
        long tableNativePtr = table.getNativePtr();
        DashBoardResponseColumnInfo columnInfo = (DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class);
        DashBoardResponse object = null;
        while (objects.hasNext()) {
            object = (DashBoardResponse) objects.next();
            // Objects already handled in this call, directly or as links, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm has its key recorded so later links can reach it, and
            // it is then skipped.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)&& ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            SafetyScore safetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScore();
            if (safetyScoreObj != null) {
                Long cacheSafetyScore = cache.get(safetyScoreObj);
                if (cacheSafetyScore == null) {
                    cacheSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, safetyScoreObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreColKey, objKey, cacheSafetyScore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.safetyScoreColKey, objKey);
            }
            SafetyScoreMtd safetyScoreMtdObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyScoreMtd();
            if (safetyScoreMtdObj != null) {
                Long cacheSafetyScoreMtd = cache.get(safetyScoreMtdObj);
                if (cacheSafetyScoreMtd == null) {
                    cacheSafetyScoreMtd = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, safetyScoreMtdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.safetyScoreMtdColKey, objKey, cacheSafetyScoreMtd, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.safetyScoreMtdColKey, objKey);
            }
            SafetyRanking safetyRankingObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$safetyRanking();
            if (safetyRankingObj != null) {
                Long cacheSafetyRanking = cache.get(safetyRankingObj);
                if (cacheSafetyRanking == null) {
                    cacheSafetyRanking = com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, safetyRankingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.safetyRankingColKey, objKey, cacheSafetyRanking, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.safetyRankingColKey, objKey);
            }
            OUSafetyScore oUSafetyScoreObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$oUSafetyScore();
            if (oUSafetyScoreObj != null) {
                Long cacheoUSafetyScore = cache.get(oUSafetyScoreObj);
                if (cacheoUSafetyScore == null) {
                    cacheoUSafetyScore = com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, oUSafetyScoreObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.oUSafetyScoreColKey, objKey, cacheoUSafetyScore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.oUSafetyScoreColKey, objKey);
            }
            Integer idlingRate = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$idlingRate();
            if (idlingRate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idlingRateColKey, objKey, idlingRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idlingRateColKey, objKey, false);
            }

            // Same in-place or clear-and-refill rule for trips as the single-object
            // insertOrUpdate.
            OsList tripsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tripsColKey);
            RealmList<DashBoardTrip> tripsList = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$trips();
            if (tripsList != null && tripsList.size() == tripsOsList.size()) {
                int objectCounttrips = tripsList.size();
                for (int i = 0; i < objectCounttrips; i++) {
                    DashBoardTrip tripsItem = tripsList.get(i);
                    Long cacheItemIndexTrips = cache.get(tripsItem);
                    if (cacheItemIndexTrips == null) {
                        cacheItemIndexTrips = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                    }
                    tripsOsList.setRow(i, cacheItemIndexTrips);
                }
            } else {
                tripsOsList.removeAll();
                if (tripsList != null) {
                    for (DashBoardTrip tripsItem : tripsList) {
                        Long cacheItemIndexTrips = cache.get(tripsItem);
                        if (cacheItemIndexTrips == null) {
                            cacheItemIndexTrips = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                        }
                        tripsOsList.addRow(cacheItemIndexTrips);
                    }
                }
            }

            Tip tipObj = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$tip();
            if (tipObj != null) {
                Long cacheTip = cache.get(tipObj);
                if (cacheTip == null) {
                    cacheTip = com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, tipObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tipColKey, objKey, cacheTip, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.tipColKey, objKey);
            }
            Boolean isFleetElite = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$isFleetElite();
            if (isFleetElite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFleetEliteColKey, objKey, isFleetElite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isFleetEliteColKey, objKey, false);
            }
            String version = ((com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) object).realmGet$version();
            if (version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, objKey, version, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, objKey, false);
            }
        }
    }

    /**
     * Builds a proxy bound to row. It fills the thread-local context that the constructor reads
     * during construction, then clears it.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes acceptDefaultValue false and no excluded fields, so setter calls made during
        // construction write nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DashBoardResponse.class), false, Collections.<String>emptyList());
        // Construction must happen between set and clear, on this thread, so that
        // realm$injectObjectContext finds the context.
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy();
        // Clearing stops a later, unrelated construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a managed object into a plain DashBoardResponse, following links to at most maxDepth.
     * Links beyond the limit become null. The cache ensures each managed object yields one
     * unmanaged instance across the whole graph.
     */
    public static DashBoardResponse createDetachedCopy(DashBoardResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, nothing is copied and the caller stores null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry remembers the shallowest depth at which its object has been copied so
        // far.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DashBoardResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DashBoardResponse();
            // The entry is stored before fields are copied, so a cycle back to this object finds
            // it and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same depth or deeper, the existing copy already holds at
                // least as much of the graph, so it is returned unchanged.
                return (DashBoardResponse) cachedObject.object;
            }
            // Reached at a shallower depth, the same instance is refilled with the larger depth
            // budget. Example: with maxDepth 2, first reached at depth 2 its trips were null;
            // reached again at depth 1, its links are recopied down to depth 2.
            unmanagedObject = (DashBoardResponse) cachedObject.object;
            // Recording the shallower depth stops further refills unless the object is reached at
            // an even shallower depth.
            cachedObject.minDepth = currentDepth;
        }
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every linked object is copied one level deeper than this one.
        int nextDepth = currentDepth + 1;

        // Deep copy of safetyScore
        unmanagedCopy.realmSet$safetyScore(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.createDetachedCopy(realmSource.realmGet$safetyScore(), nextDepth, maxDepth, cache));

        // Deep copy of safetyScoreMtd
        unmanagedCopy.realmSet$safetyScoreMtd(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.createDetachedCopy(realmSource.realmGet$safetyScoreMtd(), nextDepth, maxDepth, cache));

        // Deep copy of safetyRanking
        unmanagedCopy.realmSet$safetyRanking(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.createDetachedCopy(realmSource.realmGet$safetyRanking(), nextDepth, maxDepth, cache));

        // Deep copy of oUSafetyScore
        unmanagedCopy.realmSet$oUSafetyScore(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.createDetachedCopy(realmSource.realmGet$oUSafetyScore(), nextDepth, maxDepth, cache));
        // Scalars are copied by value at any depth; only links and lists are cut off by the limit.
        unmanagedCopy.realmSet$idlingRate(realmSource.realmGet$idlingRate());

        // Deep copy of trips
        if (currentDepth == maxDepth) {
            // At the last allowed level the list is set to null rather than to a list of nulls,
            // because every item would be past the limit.
            unmanagedCopy.realmSet$trips(null);
        } else {
            // Reads the live managed list; items are copied one at a time in index order.
            RealmList<DashBoardTrip> managedtripsList = realmSource.realmGet$trips();
            RealmList<DashBoardTrip> unmanagedtripsList = new RealmList<DashBoardTrip>();
            // The unmanaged list is attached before it is filled, which works because it is the
            // same list object being added to.
            unmanagedCopy.realmSet$trips(unmanagedtripsList);
            int objects = managedtripsList.size();
            for (int i = 0; i < objects; i++) {
                DashBoardTrip item = managedtripsList.get(i);
                // Each trip is copied through its own createDetachedCopy with the shared cache, so
                // a trip also reached elsewhere becomes the same unmanaged instance.
                DashBoardTrip unmanagedItem = com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedtripsList.add(unmanagedItem);
            }
        }

        // Deep copy of tip
        unmanagedCopy.realmSet$tip(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.createDetachedCopy(realmSource.realmGet$tip(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$isFleetElite(realmSource.realmGet$isFleetElite());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());

        // The result is always unmanaged, and reading it does not touch the realm.
        return unmanagedObject;
    }

    /**
     * Gives code outside this class access to the realm and row behind this proxy, for example in
     * copyOrUpdate's same-realm check.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the realm path, table name and object key. Objects that equals treats as
     * equal therefore share a hash, even though frozen state and version are not included.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation. With a null path and a null table name, only the key term
        // adds to 31 * 31 * 17.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Example: key 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, realm path, frozen state, realm
     * version, table name and object key. Two handles on the same row from different versions are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an unmanaged DashBoardResponse is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy aDashBoardResponse = (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDashBoardResponse.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live instance of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version of each shared realm, so the same row seen at two different
        // transaction versions is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDashBoardResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With the realm and table already matched, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aDashBoardResponse.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
