/*
 * Stores NotificationEntity values in a Realm table keyed by the nullable string notificationId,
 * and moves them between table rows and plain objects. Column keys are looked up by name into
 * NotificationEntityColumnInfo. A proxy takes that info, its Realm and its Row from the thread's
 * object context in realm$injectObjectContext; after that, each accessor checks Realm validity and
 * then reads or writes the row. copyOrUpdate picks copy (a new row through OsObjectBuilder) or
 * update (overwrite the row with the same key). insert and insertOrUpdate write through native
 * table calls and return object keys, and createDetachedCopy fills a plain object from a managed
 * one.
 */
package io.realm;

import com.elrelia.mobile.asimov.entities.NotificationEntity;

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
 * Managed view of one NotificationEntity row. It subclasses the entity so callers see the same
 * type, and it overrides the realmGet$/realmSet$ pair of each of the 23 persisted fields so that
 * they reach the row instead of Java fields. An instance only works once realm$injectObjectContext
 * has filled columnInfo and proxyState.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy extends NotificationEntity
    implements RealmObjectProxy, com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxyInterface {

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo. It
     * describes the columns, types and flags that the copy, insert and accessor code in this class
     * assumes.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. They are taken from the thread's object
     * context in realm$injectObjectContext and read by every accessor, so they must be set before
     * any realmGet$ or realmSet$ runs.
     */
    private NotificationEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the construction flag, acceptDefaultValue and the excluded fields
     * for this instance. It has no initializer, so a value assigned while the superclass
     * constructor runs is kept when this class's constructor body starts.
     */
    private ProxyState<NotificationEntity> proxyState;

    /**
     * Maps each persisted property of NotificationEntity to its column key in one concrete Realm
     * file. Keys are plain longs looked up by name, so the accessors never depend on column order.
     */
    @SuppressWarnings("unused")
    static final class NotificationEntityColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key. insert, insertOrUpdate and copyOrUpdate all search this
         * column to decide whether a row already exists.
         */
        long notificationIdColKey;
        long notificationIconUrlColKey;
        long notificationTitleColKey;
        long notificationSubTitleColKey;
        long typeColKey;
        long categoryColKey;
        long exposedColKey;
        long readColKey;
        long languageDisplayNameColKey;
        long timestampColKey;
        long bottomColorColKey;
        long backgroundImageUrlColKey;
        long bodyTextColKey;
        long buttonTextColKey;
        long headerTextColKey;
        long buttonLinkColKey;
        long mainImageUrlColKey;
        long templateTypeColKey;
        long driverFullNameColKey;
        long driverUserIdColKey;
        long ouIdColKey;
        long criticalConditionImageResIdColKey;
        long unixTimeStampColKey;

        /**
         * Resolves all 23 column keys from the schema of the opened Realm. Each addColumnDetails
         * call takes the Java field name, the stored name (identical here) and the object schema,
         * and returns the key the accessors use.
         */
        NotificationEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 matches the number of addColumnDetails calls below and the property count in
            // createExpectedObjectSchemaInfo. Adding a field means raising all three and extending
            // copy as well.
            super(23);
            // Looks the class up by its stored name, NotificationEntity, which must match the name
            // given to the schema builder in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationEntity");
            this.notificationIdColKey = addColumnDetails("notificationId", "notificationId", objectSchemaInfo);
            this.notificationIconUrlColKey = addColumnDetails("notificationIconUrl", "notificationIconUrl", objectSchemaInfo);
            this.notificationTitleColKey = addColumnDetails("notificationTitle", "notificationTitle", objectSchemaInfo);
            this.notificationSubTitleColKey = addColumnDetails("notificationSubTitle", "notificationSubTitle", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
            this.exposedColKey = addColumnDetails("exposed", "exposed", objectSchemaInfo);
            this.readColKey = addColumnDetails("read", "read", objectSchemaInfo);
            this.languageDisplayNameColKey = addColumnDetails("languageDisplayName", "languageDisplayName", objectSchemaInfo);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.bottomColorColKey = addColumnDetails("bottomColor", "bottomColor", objectSchemaInfo);
            this.backgroundImageUrlColKey = addColumnDetails("backgroundImageUrl", "backgroundImageUrl", objectSchemaInfo);
            this.bodyTextColKey = addColumnDetails("bodyText", "bodyText", objectSchemaInfo);
            this.buttonTextColKey = addColumnDetails("buttonText", "buttonText", objectSchemaInfo);
            this.headerTextColKey = addColumnDetails("headerText", "headerText", objectSchemaInfo);
            this.buttonLinkColKey = addColumnDetails("buttonLink", "buttonLink", objectSchemaInfo);
            this.mainImageUrlColKey = addColumnDetails("mainImageUrl", "mainImageUrl", objectSchemaInfo);
            this.templateTypeColKey = addColumnDetails("templateType", "templateType", objectSchemaInfo);
            this.driverFullNameColKey = addColumnDetails("driverFullName", "driverFullName", objectSchemaInfo);
            this.driverUserIdColKey = addColumnDetails("driverUserId", "driverUserId", objectSchemaInfo);
            this.ouIdColKey = addColumnDetails("ouId", "ouId", objectSchemaInfo);
            this.criticalConditionImageResIdColKey = addColumnDetails("criticalConditionImageResId", "criticalConditionImageResId", objectSchemaInfo);
            this.unixTimeStampColKey = addColumnDetails("unixTimeStamp", "unixTimeStamp", objectSchemaInfo);
        }

        /**
         * Overwrites each key in the destination with the source's key, field by field. A column
         * added to this class must also be added here, or the destination keeps a stale key for
         * it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo built for another model class is
            // passed in.
            final NotificationEntityColumnInfo src = (NotificationEntityColumnInfo) rawSrc;
            final NotificationEntityColumnInfo dst = (NotificationEntityColumnInfo) rawDst;
            dst.notificationIdColKey = src.notificationIdColKey;
            dst.notificationIconUrlColKey = src.notificationIconUrlColKey;
            dst.notificationTitleColKey = src.notificationTitleColKey;
            dst.notificationSubTitleColKey = src.notificationSubTitleColKey;
            dst.typeColKey = src.typeColKey;
            dst.categoryColKey = src.categoryColKey;
            dst.exposedColKey = src.exposedColKey;
            dst.readColKey = src.readColKey;
            dst.languageDisplayNameColKey = src.languageDisplayNameColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.bottomColorColKey = src.bottomColorColKey;
            dst.backgroundImageUrlColKey = src.backgroundImageUrlColKey;
            dst.bodyTextColKey = src.bodyTextColKey;
            dst.buttonTextColKey = src.buttonTextColKey;
            dst.headerTextColKey = src.headerTextColKey;
            dst.buttonLinkColKey = src.buttonLinkColKey;
            dst.mainImageUrlColKey = src.mainImageUrlColKey;
            dst.templateTypeColKey = src.templateTypeColKey;
            dst.driverFullNameColKey = src.driverFullNameColKey;
            dst.driverUserIdColKey = src.driverUserIdColKey;
            dst.ouIdColKey = src.ouIdColKey;
            dst.criticalConditionImageResIdColKey = src.criticalConditionImageResIdColKey;
            dst.unixTimeStampColKey = src.unixTimeStampColKey;
        }
    }

    /**
     * Package-private. The static factories below create instances only after filling the thread's
     * object context, from which the proxy takes its state.
     */
    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy() {
        // Dereferences proxyState, so it must already be set when this body runs. Every call site
        // here fills BaseRealm.objectContext before calling new, and realm$injectObjectContext
        // builds proxyState from that context. Once construction is marked finished, setters write
        // through the Row and realmSet$notificationId starts throwing.
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a brand-new row holding every field of newObject and returns a proxy bound to it. If
     * newObject was already copied during this operation, the earlier proxy is returned, so one
     * source instance never produces two rows.
     */
    public static NotificationEntity copy(Realm realm, NotificationEntityColumnInfo columnInfo, NotificationEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is shared across one copy operation. When the same source instance is seen
        // twice, it maps to a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationEntity) cachedRealmObject;
        }

        Table table = realm.getTable(NotificationEntity.class);
        // The builder stages values per column key and writes them together at createNewObject.
        // flags are handed to the builder as given.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.notificationIdColKey, newObject.realmGet$notificationId());
        // The string columns and the timestamp are nullable in the schema, so a null getter value
        // is passed on as is. The int, long and boolean columns are required and always carry a
        // value, because their getters return primitives.
        builder.addString(columnInfo.notificationIconUrlColKey, newObject.realmGet$notificationIconUrl());
        builder.addString(columnInfo.notificationTitleColKey, newObject.realmGet$notificationTitle());
        builder.addString(columnInfo.notificationSubTitleColKey, newObject.realmGet$notificationSubTitle());
        builder.addInteger(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addInteger(columnInfo.categoryColKey, newObject.realmGet$category());
        builder.addBoolean(columnInfo.exposedColKey, newObject.realmGet$exposed());
        builder.addBoolean(columnInfo.readColKey, newObject.realmGet$read());
        builder.addString(columnInfo.languageDisplayNameColKey, newObject.realmGet$languageDisplayName());
        builder.addDate(columnInfo.timestampColKey, newObject.realmGet$timestamp());
        builder.addString(columnInfo.bottomColorColKey, newObject.realmGet$bottomColor());
        builder.addString(columnInfo.backgroundImageUrlColKey, newObject.realmGet$backgroundImageUrl());
        builder.addString(columnInfo.bodyTextColKey, newObject.realmGet$bodyText());
        builder.addString(columnInfo.buttonTextColKey, newObject.realmGet$buttonText());
        builder.addString(columnInfo.headerTextColKey, newObject.realmGet$headerText());
        builder.addString(columnInfo.buttonLinkColKey, newObject.realmGet$buttonLink());
        builder.addString(columnInfo.mainImageUrlColKey, newObject.realmGet$mainImageUrl());
        builder.addInteger(columnInfo.templateTypeColKey, newObject.realmGet$templateType());
        builder.addString(columnInfo.driverFullNameColKey, newObject.realmGet$driverFullName());
        builder.addString(columnInfo.driverUserIdColKey, newObject.realmGet$driverUserId());
        builder.addInteger(columnInfo.ouIdColKey, newObject.realmGet$ouId());
        builder.addInteger(columnInfo.criticalConditionImageResIdColKey, newObject.realmGet$criticalConditionImageResId());
        // unixTimeStamp is a long and goes into addInteger unchanged; the int fields above are
        // widened to long by the same call.
        builder.addInteger(columnInfo.unixTimeStampColKey, newObject.realmGet$unixTimeStamp());

        // Creates the object with all staged values, primary key included, and returns its row.
        Row row = builder.createNewObject();
        // newProxyInstance resolves column info from the Realm's own schema rather than from the
        // columnInfo argument of this method.
        com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded only after the row exists, so a failure in createNewObject leaves no cache
        // entry for newObject.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Entry point for bringing a NotificationEntity into realm. A live managed object of the same
     * file is returned untouched, and a source that is already cached returns its earlier result.
     * Otherwise update chooses between overwriting the row that has the same notificationId and
     * creating a new row. Example: with update true and a stored row with id "n1", that row is
     * refreshed from object; with update true and no such row, the call falls back to copy.
     */
    public static NotificationEntity copyOrUpdate(Realm realm, NotificationEntityColumnInfo columnInfo, NotificationEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose Realm is null is treated like an unmanaged object and copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Compares the thread ids of the two Realm instances. A live object from another
                // thread's instance is rejected with IllegalArgumentException before any of its
                // fields is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means object is already managed here, so it is
                // returned without copying or updating. A proxy from a different file falls
                // through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Thread-local context that the proxy constructor reads. Below it is filled just before
        // new and cleared right after.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked after the managed-object shortcut, so a source copied earlier in this operation
        // returns that proxy without another primary key lookup.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationEntity) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy realmObject = null;
        // Only with update does the method look for an existing row; without it the call goes
        // straight to copy.
        if (update) {
            Table table = realm.getTable(NotificationEntity.class);
            long pkColumnKey = columnInfo.notificationIdColKey;
            String value = object.realmGet$notificationId();
            long objKey = Table.NO_MATCH;
            // notificationId is a nullable primary key, so null is a valid key value and is
            // matched with findFirstNull rather than a string search.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // Table.NO_MATCH marks a missing row; any other value is the object key of the row to
            // overwrite.
            if (objKey != Table.NO_MATCH) {
                try {
                    // Passes acceptDefaultValue false and no excluded fields. The new proxy
                    // therefore ignores writes made while it is under construction, and the row
                    // keeps its stored values until update overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy();
                    // Cached before update runs, so later lookups of the same source in this
                    // operation resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    // Placed in finally so the thread-local context is cleared even if
                    // constructing the proxy throws. A leftover context would be read by the next
                    // realm$injectObjectContext on this thread.
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the call downgrades to a plain copy, which creates the
                // row.
                update = false;
            }
        }

        // At this point update is true only when a matching row was found, which also means
        // realmObject is non-null.
        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds an unmanaged NotificationEntity holding the current values of a managed one. The
     * depths limit how far nested objects are followed. This class has no object fields, so depth
     * only decides between returning null, a cached copy or a refreshed copy. Example: with
     * maxDepth 0, currentDepth 0 copies the fields and currentDepth 1 returns null.
     */
    public static NotificationEntity createDetachedCopy(NotificationEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also yields null, so callers can pass optional references straight
        // through.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy and to the smallest depth at
        // which it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationEntity unmanagedObject;
        // First visit: the plain object is created and recorded with the current depth before any
        // field is copied.
        if (cachedObject == null) {
            unmanagedObject = new NotificationEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already reached at this depth or a shallower one, so the earlier copy is
                // returned unchanged.
                return (NotificationEntity)cachedObject.object;
            }
            // Seen before only at a deeper level. The same instance is refilled and its minDepth
            // lowered, so every holder of that instance sees the result. Example: first reached at
            // depth 3 and now at depth 1, the fields are copied again and minDepth becomes 1.
            unmanagedObject = (NotificationEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        NotificationEntity unmanagedCopy = unmanagedObject;

        final Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each getter on the managed source first calls checkIfValid on its Realm, so copying
        // stops with that check's error if the Realm can no longer be read.
        unmanagedCopy.realmSet$notificationId(realmObject.realmGet$notificationId());
        unmanagedCopy.realmSet$notificationIconUrl(realmObject.realmGet$notificationIconUrl());
        unmanagedCopy.realmSet$notificationTitle(realmObject.realmGet$notificationTitle());
        unmanagedCopy.realmSet$notificationSubTitle(realmObject.realmGet$notificationSubTitle());
        unmanagedCopy.realmSet$type(realmObject.realmGet$type());
        unmanagedCopy.realmSet$category(realmObject.realmGet$category());
        unmanagedCopy.realmSet$exposed(realmObject.realmGet$exposed());
        unmanagedCopy.realmSet$read(realmObject.realmGet$read());
        unmanagedCopy.realmSet$languageDisplayName(realmObject.realmGet$languageDisplayName());
        // timestamp may be null; the managed getter reports an empty column as null instead of
        // reading a date.
        unmanagedCopy.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedCopy.realmSet$bottomColor(realmObject.realmGet$bottomColor());
        unmanagedCopy.realmSet$backgroundImageUrl(realmObject.realmGet$backgroundImageUrl());
        unmanagedCopy.realmSet$bodyText(realmObject.realmGet$bodyText());
        unmanagedCopy.realmSet$buttonText(realmObject.realmGet$buttonText());
        unmanagedCopy.realmSet$headerText(realmObject.realmGet$headerText());
        unmanagedCopy.realmSet$buttonLink(realmObject.realmGet$buttonLink());
        unmanagedCopy.realmSet$mainImageUrl(realmObject.realmGet$mainImageUrl());
        unmanagedCopy.realmSet$templateType(realmObject.realmGet$templateType());
        unmanagedCopy.realmSet$driverFullName(realmObject.realmGet$driverFullName());
        unmanagedCopy.realmSet$driverUserId(realmObject.realmGet$driverUserId());
        unmanagedCopy.realmSet$ouId(realmObject.realmGet$ouId());
        unmanagedCopy.realmSet$criticalConditionImageResId(realmObject.realmGet$criticalConditionImageResId());
        unmanagedCopy.realmSet$unixTimeStamp(realmObject.realmGet$unixTimeStamp());

        // unmanagedCopy and unmanagedObject are the same instance, returned whether it was just
        // created or refilled.
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row, using the column info from the Realm's own schema. The context
     * must be set before construction because the proxy takes its state from it rather than from
     * constructor arguments.
     */
    static com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so writes made while the entity constructs are dropped and
        // the row's stored values stand.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NotificationEntity.class), false, Collections.<String>emptyList());
        io.realm.com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy obj = new io.realm.com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy();
        // Cleared so the next proxy created on this thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every non-reference column of the existing object with newObject's values. It
     * returns realmObject, the proxy that copyOrUpdate bound to the row with the same
     * notificationId. The primary key is staged too, carrying the same value the row was found by.
     */
    static NotificationEntity update(Realm realm, NotificationEntityColumnInfo columnInfo, NotificationEntity realmObject, NotificationEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(NotificationEntity.class);
        // A fresh builder for the same table that carries newObject's values, not realmObject's.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.notificationIdColKey, newObject.realmGet$notificationId());
        builder.addString(columnInfo.notificationIconUrlColKey, newObject.realmGet$notificationIconUrl());
        builder.addString(columnInfo.notificationTitleColKey, newObject.realmGet$notificationTitle());
        builder.addString(columnInfo.notificationSubTitleColKey, newObject.realmGet$notificationSubTitle());
        builder.addInteger(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addInteger(columnInfo.categoryColKey, newObject.realmGet$category());
        builder.addBoolean(columnInfo.exposedColKey, newObject.realmGet$exposed());
        builder.addBoolean(columnInfo.readColKey, newObject.realmGet$read());
        builder.addString(columnInfo.languageDisplayNameColKey, newObject.realmGet$languageDisplayName());
        builder.addDate(columnInfo.timestampColKey, newObject.realmGet$timestamp());
        builder.addString(columnInfo.bottomColorColKey, newObject.realmGet$bottomColor());
        builder.addString(columnInfo.backgroundImageUrlColKey, newObject.realmGet$backgroundImageUrl());
        builder.addString(columnInfo.bodyTextColKey, newObject.realmGet$bodyText());
        builder.addString(columnInfo.buttonTextColKey, newObject.realmGet$buttonText());
        builder.addString(columnInfo.headerTextColKey, newObject.realmGet$headerText());
        builder.addString(columnInfo.buttonLinkColKey, newObject.realmGet$buttonLink());
        builder.addString(columnInfo.mainImageUrlColKey, newObject.realmGet$mainImageUrl());
        builder.addInteger(columnInfo.templateTypeColKey, newObject.realmGet$templateType());
        builder.addString(columnInfo.driverFullNameColKey, newObject.realmGet$driverFullName());
        builder.addString(columnInfo.driverUserIdColKey, newObject.realmGet$driverUserId());
        builder.addInteger(columnInfo.ouIdColKey, newObject.realmGet$ouId());
        builder.addInteger(columnInfo.criticalConditionImageResIdColKey, newObject.realmGet$criticalConditionImageResId());
        builder.addInteger(columnInfo.unixTimeStampColKey, newObject.realmGet$unixTimeStamp());

        // Applies the staged values to the existing top-level object instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        // The same proxy instance is returned, so callers see the updated row through it.
        return realmObject;
    }

    /**
     * Returns the schema built at class initialisation; every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column-info object for the given schema, resolving keys by name.
     */
    public static NotificationEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationEntityColumnInfo(schemaInfo);
    }

    /**
     * Declares the stored layout. The strings and the timestamp are nullable, while the ints, the
     * long and the booleans are required. type, category and exposed are indexed, and
     * notificationId is the primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 23 matches the addPersistedProperty calls below and the 23 in
        // NotificationEntityColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NotificationEntity", false, 23, 0);
        // Arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("", "notificationId", RealmFieldType.STRING, true, false, false);
        // Plain nullable string: not a primary key, not indexed, not required.
        builder.addPersistedProperty("", "notificationIconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationSubTitle", RealmFieldType.STRING, false, false, false);
        // type and category are indexed and required; being required matches the Java fields,
        // which are primitive ints and cannot hold null.
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "category", RealmFieldType.INTEGER, false, true, true);
        // exposed is the only indexed boolean; read, next, is required but not indexed.
        builder.addPersistedProperty("", "exposed", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("", "read", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "languageDisplayName", RealmFieldType.STRING, false, false, false);
        // DATE column for java.util.Date. It is nullable, which is why realmGet$timestamp checks
        // isNull before reading.
        builder.addPersistedProperty("", "timestamp", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "bottomColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "backgroundImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bodyText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "buttonText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "headerText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "buttonLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mainImageUrl", RealmFieldType.STRING, false, false, false);
        // templateType, ouId and criticalConditionImageResId hold ints and unixTimeStamp holds a
        // long. All four use INTEGER columns that are required and not indexed.
        builder.addPersistedProperty("", "templateType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "driverFullName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "driverUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ouId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "criticalConditionImageResId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "unixTimeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Inserts one object with raw native calls and returns its object key, without creating a
     * proxy. An object already managed by this Realm file is not written again; its existing key
     * is returned instead. A stored row with the same notificationId makes the call throw, so this
     * method only ever adds rows.
     */
    public static long insert(Realm realm, NotificationEntity object, Map<RealmModel,Long> cache) {
        // A frozen object is written as a new row even if it came from this file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Compares file paths only; unlike copyOrUpdate, there is no thread check here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NotificationEntity.class);
        // The native pointer is fetched once and reused by every Table.native* call below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the Realm's schema, and the cast assumes that schema holds
        // NotificationEntity column info.
        NotificationEntityColumnInfo columnInfo = (NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class);
        long pkColumnKey = columnInfo.notificationIdColKey;
        String primaryKeyValue = object.realmGet$notificationId();
        long objKey;
        // A null id is a legal key value and is looked up with the null-specific search.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No existing row, so one is created with the key already set. Example: if id "n1" is
        // absent, a new row gets notificationId "n1"; if "n1" is present, the else branch below
        // throws.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Throws, so the field writes below never run for a duplicate key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes. If one of them throws, the cache already holds the key
        // of the partly filled row.
        cache.put(object, objKey);
        // Null strings are skipped rather than written, leaving whatever the newly created row
        // holds in that column.
        String notificationIconUrlValue = object.realmGet$notificationIconUrl();
        if (notificationIconUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationIconUrlColKey, objKey, notificationIconUrlValue, false);
        }
        String notificationTitleValue = object.realmGet$notificationTitle();
        if (notificationTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, objKey, notificationTitleValue, false);
        }
        String notificationSubTitleValue = object.realmGet$notificationSubTitle();
        if (notificationSubTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationSubTitleColKey, objKey, notificationSubTitleValue, false);
        }
        // Required columns are written without a null check; the int getters widen to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, object.realmGet$category(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exposedColKey, objKey, object.realmGet$exposed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readColKey, objKey, object.realmGet$read(), false);
        String languageDisplayNameValue = object.realmGet$languageDisplayName();
        if (languageDisplayNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageDisplayNameColKey, objKey, languageDisplayNameValue, false);
        }
        // A non-null Date is stored through getTime(), that is as milliseconds since the epoch.
        // For example, a Date of 1000 ms is passed as 1000.
        Date timestampValue = object.realmGet$timestamp();
        if (timestampValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, objKey, timestampValue.getTime(), false);
        }
        String bottomColorValue = object.realmGet$bottomColor();
        if (bottomColorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomColorColKey, objKey, bottomColorValue, false);
        }
        String backgroundImageUrlValue = object.realmGet$backgroundImageUrl();
        if (backgroundImageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, objKey, backgroundImageUrlValue, false);
        }
        String bodyTextValue = object.realmGet$bodyText();
        if (bodyTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyTextColKey, objKey, bodyTextValue, false);
        }
        String buttonTextValue = object.realmGet$buttonText();
        if (buttonTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, objKey, buttonTextValue, false);
        }
        String headerTextValue = object.realmGet$headerText();
        if (headerTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerTextColKey, objKey, headerTextValue, false);
        }
        String buttonLinkValue = object.realmGet$buttonLink();
        if (buttonLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonLinkColKey, objKey, buttonLinkValue, false);
        }
        String mainImageUrlValue = object.realmGet$mainImageUrl();
        if (mainImageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainImageUrlColKey, objKey, mainImageUrlValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.templateTypeColKey, objKey, object.realmGet$templateType(), false);
        String driverFullNameValue = object.realmGet$driverFullName();
        if (driverFullNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, objKey, driverFullNameValue, false);
        }
        String driverUserIdValue = object.realmGet$driverUserId();
        if (driverUserIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverUserIdColKey, objKey, driverUserIdValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, objKey, object.realmGet$ouId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionImageResIdColKey, objKey, object.realmGet$criticalConditionImageResId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unixTimeStampColKey, objKey, object.realmGet$unixTimeStamp(), false);
        // The key of the created row, which is the same value that was put into the cache.
        return objKey;
    }

    /**
     * Batch form of insert. The table, the pointer and the column keys are looked up once and
     * shared by every element. Each element gets the same checks and writes as the single-object
     * insert. A notificationId already in the table ends the batch at that element with an
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationEntity.class);
        long tableNativePtr = table.getNativePtr();
        NotificationEntityColumnInfo columnInfo = (NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class);
        long pkColumnKey = columnInfo.notificationIdColKey;
        NotificationEntity object = null;
        while (objects.hasNext()) {
            // Every element must be a NotificationEntity, or this cast throws ClassCastException.
            object = (NotificationEntity) objects.next();
            // Skips any object already handled through this cache, so an instance listed twice is
            // written once. Two distinct instances with the same id still collide at the duplicate
            // check.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file only has its existing key recorded; nothing is
                    // written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$notificationId();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Same create-or-throw rule as the single insert: the first duplicate id ends the loop
            // by exception.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields are written, as in the single insert.
            cache.put(object, objKey);
            String notificationIconUrlValue = object.realmGet$notificationIconUrl();
            if (notificationIconUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationIconUrlColKey, objKey, notificationIconUrlValue, false);
            }
            String notificationTitleValue = object.realmGet$notificationTitle();
            if (notificationTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, objKey, notificationTitleValue, false);
            }
            String notificationSubTitleValue = object.realmGet$notificationSubTitle();
            if (notificationSubTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationSubTitleColKey, objKey, notificationSubTitleValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, object.realmGet$category(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.exposedColKey, objKey, object.realmGet$exposed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readColKey, objKey, object.realmGet$read(), false);
            String languageDisplayNameValue = object.realmGet$languageDisplayName();
            if (languageDisplayNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageDisplayNameColKey, objKey, languageDisplayNameValue, false);
            }
            Date timestampValue = object.realmGet$timestamp();
            if (timestampValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, objKey, timestampValue.getTime(), false);
            }
            String bottomColorValue = object.realmGet$bottomColor();
            if (bottomColorValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bottomColorColKey, objKey, bottomColorValue, false);
            }
            String backgroundImageUrlValue = object.realmGet$backgroundImageUrl();
            if (backgroundImageUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, objKey, backgroundImageUrlValue, false);
            }
            String bodyTextValue = object.realmGet$bodyText();
            if (bodyTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyTextColKey, objKey, bodyTextValue, false);
            }
            String buttonTextValue = object.realmGet$buttonText();
            if (buttonTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, objKey, buttonTextValue, false);
            }
            String headerTextValue = object.realmGet$headerText();
            if (headerTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headerTextColKey, objKey, headerTextValue, false);
            }
            String buttonLinkValue = object.realmGet$buttonLink();
            if (buttonLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonLinkColKey, objKey, buttonLinkValue, false);
            }
            String mainImageUrlValue = object.realmGet$mainImageUrl();
            if (mainImageUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainImageUrlColKey, objKey, mainImageUrlValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.templateTypeColKey, objKey, object.realmGet$templateType(), false);
            String driverFullNameValue = object.realmGet$driverFullName();
            if (driverFullNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, objKey, driverFullNameValue, false);
            }
            String driverUserIdValue = object.realmGet$driverUserId();
            if (driverUserIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverUserIdColKey, objKey, driverUserIdValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, objKey, object.realmGet$ouId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionImageResIdColKey, objKey, object.realmGet$criticalConditionImageResId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unixTimeStampColKey, objKey, object.realmGet$unixTimeStamp(), false);
        }
    }

    /**
     * Upsert of one object with native calls: it reuses the row with the same notificationId or
     * creates one, then writes every column. Unlike insert, null strings and a null timestamp are
     * written as nulls, so values from earlier writes are cleared. Example: if the stored bodyText
     * is "old" and the object's bodyText is null, the column is null after the call.
     */
    public static long insertOrUpdate(Realm realm, NotificationEntity object, Map<RealmModel,Long> cache) {
        // A live managed object of this file is returned by key without a rewrite, because its
        // values already live in that row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(NotificationEntity.class);
        long tableNativePtr = table.getNativePtr();
        NotificationEntityColumnInfo columnInfo = (NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class);
        long pkColumnKey = columnInfo.notificationIdColKey;
        String primaryKeyValue = object.realmGet$notificationId();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check: an existing row is reused and overwritten.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded for both new and reused rows.
        cache.put(object, objKey);
        String notificationIconUrlValue = object.realmGet$notificationIconUrl();
        if (notificationIconUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationIconUrlColKey, objKey, notificationIconUrlValue, false);
        } else {
            // An explicit null, so a value left from an earlier write does not survive the upsert.
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationIconUrlColKey, objKey, false);
        }
        String notificationTitleValue = object.realmGet$notificationTitle();
        if (notificationTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, objKey, notificationTitleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationTitleColKey, objKey, false);
        }
        String notificationSubTitleValue = object.realmGet$notificationSubTitle();
        if (notificationSubTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationSubTitleColKey, objKey, notificationSubTitleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationSubTitleColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, object.realmGet$category(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exposedColKey, objKey, object.realmGet$exposed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readColKey, objKey, object.realmGet$read(), false);
        String languageDisplayNameValue = object.realmGet$languageDisplayName();
        if (languageDisplayNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageDisplayNameColKey, objKey, languageDisplayNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageDisplayNameColKey, objKey, false);
        }
        Date timestampValue = object.realmGet$timestamp();
        if (timestampValue != null) {
            // A non-null timestamp is stored as milliseconds from getTime(), and the else branch
            // clears the column.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, objKey, timestampValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, objKey, false);
        }
        String bottomColorValue = object.realmGet$bottomColor();
        if (bottomColorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomColorColKey, objKey, bottomColorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bottomColorColKey, objKey, false);
        }
        String backgroundImageUrlValue = object.realmGet$backgroundImageUrl();
        if (backgroundImageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, objKey, backgroundImageUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageUrlColKey, objKey, false);
        }
        String bodyTextValue = object.realmGet$bodyText();
        if (bodyTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyTextColKey, objKey, bodyTextValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyTextColKey, objKey, false);
        }
        String buttonTextValue = object.realmGet$buttonText();
        if (buttonTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, objKey, buttonTextValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextColKey, objKey, false);
        }
        String headerTextValue = object.realmGet$headerText();
        if (headerTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerTextColKey, objKey, headerTextValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerTextColKey, objKey, false);
        }
        String buttonLinkValue = object.realmGet$buttonLink();
        if (buttonLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonLinkColKey, objKey, buttonLinkValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonLinkColKey, objKey, false);
        }
        String mainImageUrlValue = object.realmGet$mainImageUrl();
        if (mainImageUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainImageUrlColKey, objKey, mainImageUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mainImageUrlColKey, objKey, false);
        }
        // templateType is required, so it is always overwritten and has no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.templateTypeColKey, objKey, object.realmGet$templateType(), false);
        String driverFullNameValue = object.realmGet$driverFullName();
        if (driverFullNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, objKey, driverFullNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverFullNameColKey, objKey, false);
        }
        String driverUserIdValue = object.realmGet$driverUserId();
        if (driverUserIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverUserIdColKey, objKey, driverUserIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverUserIdColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, objKey, object.realmGet$ouId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionImageResIdColKey, objKey, object.realmGet$criticalConditionImageResId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unixTimeStampColKey, objKey, object.realmGet$unixTimeStamp(), false);
        return objKey;
    }

    /**
     * Batch upsert. Table and column lookups are shared across elements, and each element follows
     * the single-object insertOrUpdate rules with no exception for ids already stored. When two
     * different instances in the batch share an id, both write the same row and the later one's
     * values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NotificationEntity.class);
        long tableNativePtr = table.getNativePtr();
        NotificationEntityColumnInfo columnInfo = (NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class);
        long pkColumnKey = columnInfo.notificationIdColKey;
        NotificationEntity object = null;
        while (objects.hasNext()) {
            object = (NotificationEntity) objects.next();
            // An instance listed twice is written once. The check also skips objects handled by an
            // earlier call that shared this map.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file only contributes its existing key.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$notificationId();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Reuse or create; this loop never throws for an id that is already stored.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String notificationIconUrlValue = object.realmGet$notificationIconUrl();
            if (notificationIconUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationIconUrlColKey, objKey, notificationIconUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationIconUrlColKey, objKey, false);
            }
            String notificationTitleValue = object.realmGet$notificationTitle();
            if (notificationTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, objKey, notificationTitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationTitleColKey, objKey, false);
            }
            String notificationSubTitleValue = object.realmGet$notificationSubTitle();
            if (notificationSubTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationSubTitleColKey, objKey, notificationSubTitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationSubTitleColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, object.realmGet$category(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.exposedColKey, objKey, object.realmGet$exposed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readColKey, objKey, object.realmGet$read(), false);
            String languageDisplayNameValue = object.realmGet$languageDisplayName();
            if (languageDisplayNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageDisplayNameColKey, objKey, languageDisplayNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageDisplayNameColKey, objKey, false);
            }
            Date timestampValue = object.realmGet$timestamp();
            if (timestampValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampColKey, objKey, timestampValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, objKey, false);
            }
            String bottomColorValue = object.realmGet$bottomColor();
            if (bottomColorValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bottomColorColKey, objKey, bottomColorValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bottomColorColKey, objKey, false);
            }
            String backgroundImageUrlValue = object.realmGet$backgroundImageUrl();
            if (backgroundImageUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, objKey, backgroundImageUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageUrlColKey, objKey, false);
            }
            String bodyTextValue = object.realmGet$bodyText();
            if (bodyTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyTextColKey, objKey, bodyTextValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyTextColKey, objKey, false);
            }
            String buttonTextValue = object.realmGet$buttonText();
            if (buttonTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, objKey, buttonTextValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextColKey, objKey, false);
            }
            String headerTextValue = object.realmGet$headerText();
            if (headerTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headerTextColKey, objKey, headerTextValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.headerTextColKey, objKey, false);
            }
            String buttonLinkValue = object.realmGet$buttonLink();
            if (buttonLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonLinkColKey, objKey, buttonLinkValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonLinkColKey, objKey, false);
            }
            String mainImageUrlValue = object.realmGet$mainImageUrl();
            if (mainImageUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainImageUrlColKey, objKey, mainImageUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mainImageUrlColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.templateTypeColKey, objKey, object.realmGet$templateType(), false);
            String driverFullNameValue = object.realmGet$driverFullName();
            if (driverFullNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverFullNameColKey, objKey, driverFullNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverFullNameColKey, objKey, false);
            }
            String driverUserIdValue = object.realmGet$driverUserId();
            if (driverUserIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverUserIdColKey, objKey, driverUserIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverUserIdColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, objKey, object.realmGet$ouId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.criticalConditionImageResIdColKey, objKey, object.realmGet$criticalConditionImageResId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unixTimeStampColKey, objKey, object.realmGet$unixTimeStamp(), false);
        }
    }

    /**
     * Copies the thread's object context into columnInfo and proxyState. It returns at once when
     * proxyState is already set, so repeated calls keep the first binding. It must run before any
     * accessor, because the accessors dereference both fields.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. newProxyInstance and copyOrUpdate fill it right before they
        // construct a proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast assumes the context holds NotificationEntity column info; column info of
        // another model would throw ClassCastException.
        this.columnInfo = (NotificationEntityColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<NotificationEntity>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // newProxyInstance and copyOrUpdate both pass false here, which makes the setters drop
        // writes made during construction.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        // Both call sites in this class pass an empty list.
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. Like every accessor here, it calls checkIfValid
     * on the owning Realm before touching the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$notificationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationIdColKey);
    }

    /**
     * The primary key is fixed once the proxy exists. During construction a call is silently
     * ignored; afterwards it throws RealmException. The key is set only when the row is created,
     * by createRowWithPrimaryKey or by the object builder.
     */
    public void realmSet$notificationId(String value) {
            if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs first, so an unusable Realm surfaces as that check's error instead
            // of this message.
            throw new RealmException("Primary key field 'notificationId' cannot be changed after object was created.");
            }
    }

    @SuppressWarnings("cast")
    public String realmGet$notificationIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationIconUrlColKey);
    }

    /**
     * Shows the shape shared by each nullable-column setter. During construction, writes go
     * through the Table with a final true argument, and only when acceptDefaultValue is set; after
     * construction, they go through the Row. In both branches a null value turns into setNull
     * instead of a string write.
     */
    public void realmSet$notificationIconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // Every proxy created in this class carries false here, so writes made during
            // construction are dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write addresses the row by table and object key; the Row's
            // own setters are used only after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationIconUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationIconUrlColKey, row.getObjectKey(), value, true);
        } else {
            // After construction, writes are validated first and then applied to the bound row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.notificationIconUrlColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.notificationIconUrlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$notificationTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationTitleColKey);
    }

    public void realmSet$notificationTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationTitleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.notificationTitleColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.notificationTitleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$notificationSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationSubTitleColKey);
    }

    public void realmSet$notificationSubTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationSubTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationSubTitleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.notificationSubTitleColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.notificationSubTitleColKey, value);
        }
    }

    /**
     * The value is stored as a 64-bit integer and narrowed to int. A stored value outside the int
     * range would wrap; for example, 2147483648 would read as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * Int setters have no null branch because the column is required; the int widens to long for
     * setLong.
     */
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryColKey);
    }

    public void realmSet$category(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.categoryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.categoryColKey, value);
        }
    }

    /**
     * Indexed boolean column, read the same way as the other required values.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$exposed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.exposedColKey);
    }

    public void realmSet$exposed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.exposedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.exposedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$read() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.readColKey);
    }

    public void realmSet$read(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.readColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.readColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageDisplayNameColKey);
    }

    public void realmSet$languageDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageDisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageDisplayNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.languageDisplayNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.languageDisplayNameColKey, value);
        }
    }

    /**
     * The timestamp column is nullable, so isNull is tested first and an empty column returns null
     * without calling getDate.
     */
    @SuppressWarnings("cast")
    public Date realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this test an empty column would reach getDate; the getter's contract is to hand
        // back null for it.
        if (proxyState.getRow$realm().isNull(columnInfo.timestampColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.timestampColKey);
    }

    /**
     * Null clears the column in either branch; otherwise the Date is passed on to the table or row
     * setter.
     */
    public void realmSet$timestamp(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.timestampColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timestampColKey);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.timestampColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$bottomColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bottomColorColKey);
    }

    public void realmSet$bottomColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bottomColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bottomColorColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bottomColorColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bottomColorColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$backgroundImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backgroundImageUrlColKey);
    }

    public void realmSet$backgroundImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundImageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.backgroundImageUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.backgroundImageUrlColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.backgroundImageUrlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$bodyText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyTextColKey);
    }

    public void realmSet$bodyText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyTextColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bodyTextColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bodyTextColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$buttonText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonTextColKey);
    }

    public void realmSet$buttonText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buttonTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.buttonTextColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.buttonTextColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.buttonTextColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$headerText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.headerTextColKey);
    }

    public void realmSet$headerText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headerTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headerTextColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.headerTextColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.headerTextColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$buttonLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonLinkColKey);
    }

    public void realmSet$buttonLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buttonLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.buttonLinkColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.buttonLinkColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.buttonLinkColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mainImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mainImageUrlColKey);
    }

    public void realmSet$mainImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mainImageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mainImageUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mainImageUrlColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.mainImageUrlColKey, value);
        }
    }

    /**
     * templateType is narrowed from the stored long in the same way as type and category.
     */
    @SuppressWarnings("cast")
    public int realmGet$templateType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.templateTypeColKey);
    }

    public void realmSet$templateType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.templateTypeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.templateTypeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$driverFullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverFullNameColKey);
    }

    /**
     * Nullable string setter with the same construction and null handling as
     * realmSet$notificationIconUrl.
     */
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

    @SuppressWarnings("cast")
    public String realmGet$driverUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driverUserIdColKey);
    }

    public void realmSet$driverUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverUserIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.driverUserIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.driverUserIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.driverUserIdColKey, value);
        }
    }

    /**
     * ouId is narrowed from the stored long like the other int columns, so values beyond the int
     * range would wrap.
     */
    @SuppressWarnings("cast")
    public int realmGet$ouId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ouIdColKey);
    }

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
     * criticalConditionImageResId is stored in a required INTEGER column and narrowed to int on
     * read.
     */
    @SuppressWarnings("cast")
    public int realmGet$criticalConditionImageResId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.criticalConditionImageResIdColKey);
    }

    public void realmSet$criticalConditionImageResId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.criticalConditionImageResIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.criticalConditionImageResIdColKey, value);
        }
    }

    /**
     * unixTimeStamp keeps the full 64 bits; unlike the int getters, this cast loses nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$unixTimeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.unixTimeStampColKey);
    }

    /**
     * Stores the long unchanged. The column is required, so there is no null case.
     */
    public void realmSet$unixTimeStamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unixTimeStampColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.unixTimeStampColKey, value);
        }
    }

    /**
     * Exposes the binding, so the static helpers above can tell whether an object is managed, and
     * by which Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the path, table name and object key, all of which equals also
     * compares, so equal proxies always hash alike. Two proxies for the same row in the same file
     * hash the same even across versions and frozen states.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Object key of the row, folded to 32 bits below.
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation: the path hash, then the table name hash, then the key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key by XORing its two halves. Example: key 0x100000002 XOR 0x1 gives
        // 0x100000003, which casts to int as 3; key 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key, in the same table and the same
     * file, at the same version and frozen state. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so a plain NotificationEntity with identical values
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy aNotificationEntity = (com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNotificationEntity.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison; two proxies with null paths count as matching here.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live object of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions differ even when they refer to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aNotificationEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last check: the same row key within the matching table.
        if (proxyState.getRow$realm().getObjectKey() != aNotificationEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
