/*
 * Maps the Event model onto a row of the "Event" table: the proxy subclass reads and writes each
 * field directly on the underlying Row, using column keys looked up once per schema in
 * EventColumnInfo. Static helpers move Event objects into and out of a Realm. copyOrUpdate and
 * copy build a managed copy through OsObjectBuilder, the insert and insertOrUpdate pairs write
 * rows through native table calls, and createDetachedCopy builds an unmanaged graph limited by
 * depth. Every path keeps a cache keyed by source object, so an object reached twice is handled
 * once, and each path hands the gps link to the GpsLocation proxy's matching helper. proxyState is
 * assigned only in realm$injectObjectContext, which reads the thread-local context that
 * newProxyInstance fills just before constructing.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation;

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

@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy extends Event
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface {

    /**
     * Column keys for the nine Event columns, resolved by name against a given schema so the
     * accessors never look up columns by string at run time.
     */
    static final class EventColumnInfo extends ColumnInfo {
        /**
         * Opaque key returned by addColumnDetails for this column. Accessors pass it to Row or
         * Table calls to address the column.
         */
        long idColKey;
        long gpsColKey;
        long severityColKey;
        long eventTypeColKey;
        long durationColKey;
        long categoryColKey;
        long timeColKey;
        long eventSpeedColKey;
        long speedLimitColKey;

        /**
         * Fetches the "Event" object schema and asks it for the key of each column, matching the
         * Java field name to the stored column name (identical here). A field added to Event needs
         * a key field, a lookup here and a line in copy.
         */
        EventColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine is the number of columns this info tracks, and it must equal the number of
            // addColumnDetails calls below.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Event");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.gpsColKey = addColumnDetails("gps", "gps", objectSchemaInfo);
            this.severityColKey = addColumnDetails("severity", "severity", objectSchemaInfo);
            this.eventTypeColKey = addColumnDetails("eventType", "eventType", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
            this.timeColKey = addColumnDetails("time", "time", objectSchemaInfo);
            this.eventSpeedColKey = addColumnDetails("eventSpeed", "eventSpeed", objectSchemaInfo);
            this.speedLimitColKey = addColumnDetails("speedLimit", "speedLimit", objectSchemaInfo);
        }

        /**
         * Overwrites each key in dst with the one in src so an existing info object can take newer
         * keys. Both arguments must really be EventColumnInfo or the casts throw
         * ClassCastException; a key left out here keeps its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EventColumnInfo src_ = (EventColumnInfo) src;
            final EventColumnInfo dst_ = (EventColumnInfo) dst;
            dst_.idColKey = src_.idColKey;
            dst_.gpsColKey = src_.gpsColKey;
            dst_.severityColKey = src_.severityColKey;
            dst_.eventTypeColKey = src_.eventTypeColKey;
            dst_.durationColKey = src_.durationColKey;
            dst_.categoryColKey = src_.categoryColKey;
            dst_.timeColKey = src_.timeColKey;
            dst_.eventSpeedColKey = src_.eventSpeedColKey;
            dst_.speedLimitColKey = src_.speedLimitColKey;
        }
    }

    /**
     * Column keys for the schema this object's Realm uses, taken from the object context at
     * injection instead of being computed per object.
     */
    private EventColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the default-value flag and the excluded field names. It stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<Event> proxyState;

    /**
     * Built once when the class loads, and handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private: instances come from newProxyInstance, which must set the object context
     * first, because the body dereferences proxyState.
     */
    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy() {
        // Ends the construction phase, so setters called from now on skip the default-value branch
        // and write through the checked managed path.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and options held in the thread-local object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is set makes repeat calls harmless and keeps the first
        // binding.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must be filled on this thread right before the proxy is
        // built, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Event>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With this flag false, which is what newProxyInstance passes, assignments made while the
        // object is still under construction are dropped instead of overwriting the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null cell and otherwise the stored long, boxed. checkIfValid runs first
     * so a Realm in an unusable state fails before the row is read.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null is tested before reading the number; otherwise a null
        // cell could not be told apart from a stored value.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Two paths. While the object is under construction, a value is written only if default values
     * are accepted, and it goes through Table with the default flag set. After construction it is
     * written through the Row once the Realm passes checkIfValid.
     */
    @Override
    public void realmSet$id(Long value) {
        // Under construction means the constructor has not yet called setConstructionFinished.
        // Assignments at that stage come from field initializers rather than from callers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value instead of an explicit
                // change.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Only the post-construction path checks validity; the construction path writes to the row
        // it was given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it builds a managed GpsLocation for the
     * linked object key, with default values off and no excluded fields, so reading the link
     * alters nothing.
     */
    @Override
    public GpsLocation realmGet$gps() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.gpsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(GpsLocation.class, proxyState.getRow$realm().getLink(columnInfo.gpsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, an unmanaged GpsLocation is first copied into this Realm so the link has
     * a row to point to; a field in the excluded set is skipped. After construction the value must
     * already be a valid managed object of this Realm, and null clears the link.
     */
    @Override
    public void realmSet$gps(GpsLocation value) {
        // The cast needs the owning Realm to be a Realm, because copyToRealm below is called on
        // it.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }

            // Unmanaged Realm or detached object. Try to co-opt the object into the Realm instance.
            if (!proxyState.getExcludeFields$realm().contains("gps")) {
                GpsLocation gpsObj = value;
                // A managed value is linked as is; only an unmanaged one gets copied, and that
                // copy is the object linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    gpsObj = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (gpsObj == null) {
                    row.nullifyLink(columnInfo.gpsColKey);
                } else {
                    // Rejects an object that cannot be linked from this row before its key is
                    // read.
                    proxyState.checkValidObject(gpsObj);
                    // The link stores the target's object key, read from the target proxy's own
                    // row, and the true flag marks it as a default value.
                    row.getTable().setLink(columnInfo.gpsColKey, row.getObjectKey(), ((RealmObjectProxy) gpsObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link with nullifyLink; it neither deletes nor changes the GpsLocation
        // row that was linked.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.gpsColKey);
            return;
        }
        // An unmanaged value is not copied on this path. It is rejected here, so callers must pass
        // a managed object of this Realm or null.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.gpsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same read pattern as id. The stored long is narrowed with an int cast, so a stored value
     * outside int range would wrap: 4294967297 reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$severity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.severityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.severityColKey);
    }

    /**
     * Same two-phase write as realmSet$id. The Integer is widened to long for setLong, so every
     * int value is stored exactly.
     */
    @Override
    public void realmSet$severity(Integer value) {
        // Under construction, the value is written only when the context accepted default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.severityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.severityColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.severityColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.severityColKey, value);
        }
    }

    /**
     * Nullable integer read: null for a null cell, otherwise the long narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$eventType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventTypeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventTypeColKey);
    }

    /**
     * Writes null or the widened int, using the default-flagged Table call during construction and
     * the checked Row call afterwards.
     */
    @Override
    public void realmSet$eventType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.eventTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Validity is checked before either a null or a number is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventTypeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.eventTypeColKey, value);
        }
    }

    /**
     * Same nullable-integer read as severity; the int cast drops the high 32 bits of the stored
     * long.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.durationColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    /**
     * Same pattern as realmSet$severity; during construction the write happens only when default
     * values are accepted.
     */
    @Override
    public void realmSet$duration(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationColKey, row.getObjectKey(), true);
            } else {
                // The Integer unboxes here, which is why the null case is handled on its own just
                // above.
                row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
        }
    }

    /**
     * Nullable integer read; checkIfValid runs before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.categoryColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryColKey);
    }

    /**
     * Same two-phase write; null becomes setNull instead of a number.
     */
    @Override
    public void realmSet$category(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.categoryColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.categoryColKey, value);
        }
    }

    /**
     * Unlike the integer getters there is no separate null test; whatever the row's getString
     * returns for the cell is passed through.
     */
    @Override
    public String realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeColKey);
    }

    /**
     * Same two-phase write as the integer setters, but through setString. Null goes through
     * setNull, so a null value and an empty string remain distinct.
     */
    @Override
    public void realmSet$time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeColKey, value);
        }
    }

    /**
     * Nullable integer read, narrowed to int like the other Integer fields.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$eventSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventSpeedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventSpeedColKey);
    }

    /**
     * Same pattern: writes are dropped during construction unless default values are accepted, and
     * otherwise go through the checked Row path.
     */
    @Override
    public void realmSet$eventSpeed(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventSpeedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.eventSpeedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSpeedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.eventSpeedColKey, value);
        }
    }

    /**
     * Nullable integer read with the same int narrowing: a stored 4294967297 comes back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$speedLimit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.speedLimitColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.speedLimitColKey);
    }

    /**
     * Same two-phase write as the other Integer setters.
     */
    @Override
    public void realmSet$speedLimit(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not needed.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.speedLimitColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.speedLimitColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.speedLimitColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.speedLimitColKey, value);
        }
    }

    /**
     * Describes the table this class expects: nine persisted properties and no computed ones,
     * matching the nine add calls below. Each scalar is added with every flag false, and all the
     * getters treat these columns as nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The third argument is false, and 9 and 0 size the builder for nine persisted and zero
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Event", false, 9, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        // gps is stored as an object link whose target table is the GpsLocation class.
        builder.addPersistedLinkProperty("", "gps", RealmFieldType.OBJECT, "GpsLocation");
        builder.addPersistedProperty("", "severity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "eventType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "category", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "eventSpeed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "speedLimit", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds keys from the given schema every time it is called. Callers may then refresh an older
     * info from it through EventColumnInfo.copy.
     */
    public static EventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread-local context, constructs the proxy so it binds to that row, then clears the
     * context so a later construction on this thread cannot pick up this row.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means field initializers that run during construction
        // do not overwrite the row's stored data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Event.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy obj = new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy();
        // Clearing happens after construction has finished reading the context; clearing first
        // would leave the new proxy unbound.
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed object from the same Realm file comes back unchanged, and one from another
     * thread is rejected. Everything else, including frozen objects and objects from other files,
     * is copied unless the cache already holds a copy of it.
     */
    public static Event copyOrUpdate(Realm realm, EventColumnInfo columnInfo, Event object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the ownership checks, so even a frozen object from this same file
        // goes on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Proxies are bound to the thread of their Realm; reading another thread's object
                // here would fail, so this throws IllegalArgumentException up front.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file path counts as the same Realm, so no copy is made and the object
                // itself is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an Event reached twice in one graph
        // ends up as a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding the scalar fields, wraps it in a proxy, records it in the cache,
     * and only then resolves the gps link, so a graph that leads back to this Event reuses the
     * copy. Each call makes a new row; update only travels on to the GpsLocation copy.
     */
    public static Event copy(Realm realm, EventColumnInfo columnInfo, Event newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // Repeats the cache check for callers that come here without going through copyOrUpdate.
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }

        Table table = realm.getTable(Event.class);
        // The builder collects the column values and writes them in a single step in
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.severityColKey, newObject.realmGet$severity());
        builder.addInteger(columnInfo.eventTypeColKey, newObject.realmGet$eventType());
        builder.addInteger(columnInfo.durationColKey, newObject.realmGet$duration());
        builder.addInteger(columnInfo.categoryColKey, newObject.realmGet$category());
        builder.addString(columnInfo.timeColKey, newObject.realmGet$time());
        builder.addInteger(columnInfo.eventSpeedColKey, newObject.realmGet$eventSpeed());
        builder.addInteger(columnInfo.speedLimitColKey, newObject.realmGet$speedLimit());

        // createNewObject makes the row with the scalar values already set, and newProxyInstance
        // binds a proxy to it with default values off.
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the link is copied is what stops a loop: a cycle back to newObject finds
        // this copy rather than recursing again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        GpsLocation gpsObj = newObject.realmGet$gps();
        // The proxy is fully constructed, so these realmSet$gps calls take the managed path and
        // require a managed GpsLocation or null.
        if (gpsObj == null) {
            realmObjectCopy.realmSet$gps(null);
        } else {
            // A GpsLocation already copied earlier in this operation is linked again rather than
            // duplicated.
            GpsLocation cachegps = (GpsLocation) cache.get(gpsObj);
            if (cachegps != null) {
                realmObjectCopy.realmSet$gps(cachegps);
            } else {
                // The GpsLocation helper returns a managed object, which is what the managed
                // setter requires.
                realmObjectCopy.realmSet$gps(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo) realm.getSchema().getColumnInfo(GpsLocation.class), gpsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Event as a new row and returns its object key. A live managed object of the same
     * file is not written again; its existing key is returned. Null fields are skipped, not
     * written.
     */
    public static long insert(Realm realm, Event object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching is by file path, so a managed object from another file is inserted as a
            // fresh row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        // The row is created before any field is set so its key can be cached and used for each
        // write.
        long objKey = OsObject.createRow(table);
        // The key is cached before the gps link is followed, so a GpsLocation that leads back to
        // this Event finds the key and does not insert it twice.
        cache.put(object, objKey);
        Long objectId = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id();
        // Null values are skipped here, leaving the new row's cell as it was created.
        if (objectId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id(), false);
        }

        GpsLocation gpsObj = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$gps();
        if (gpsObj != null) {
            // A GpsLocation inserted earlier in this pass is linked by its cached key instead of
            // being inserted again.
            Long cachegps = cache.get(gpsObj);
            if (cachegps == null) {
                // The recursive insert adds the GpsLocation row, records it in the same cache, and
                // returns its key for the link.
                cachegps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, gpsObj, cache);
            }
            // Links the new Event row to the GpsLocation row by key; a null gps leaves the link
            // unset.
            Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objKey, cachegps, false);
        }

        Integer severity = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity();
        if (severity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.severityColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity(), false);
        }

        Integer eventType = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType();
        if (eventType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType(), false);
        }

        Integer duration = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration();
        if (duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration(), false);
        }

        Integer category = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category();
        if (category != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category(), false);
        }

        // time is read once and passed as is; a null string is simply not written.
        String time = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$time();
        if (time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, objKey, time, false);
        }

        Integer eventSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed();
        if (eventSpeed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventSpeedColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed(), false);
        }

        Integer speedLimit = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit();
        if (speedLimit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit(), false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table pointer and column keys are looked up once for the whole
     * iterator, and each element must be an Event or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            // An object already in the cache was written earlier, possibly as a child of another
            // object, so it is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live managed object of the same file is only recorded with its existing
                    // key; no row is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            // The key is cached before following gps, as in the single-object insert, so cycles
            // end.
            cache.put(object, objKey);
            Long objectId = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id();
            if (objectId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id(), false);
            }

            GpsLocation gpsObj = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$gps();
            if (gpsObj != null) {
                // GpsLocation objects shared across the batch are inserted once and linked by
                // their cached key afterwards.
                Long cachegps = cache.get(gpsObj);
                if (cachegps == null) {
                    cachegps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, gpsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objKey, cachegps, false);
            }

            Integer severity = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity();
            if (severity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.severityColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity(), false);
            }

            Integer eventType = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType();
            if (eventType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType(), false);
            }

            Integer duration = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration();
            if (duration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration(), false);
            }

            Integer category = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category();
            if (category != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category(), false);
            }

            String time = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$time();
            if (time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, objKey, time, false);
            }

            Integer eventSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed();
            if (eventSpeed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventSpeedColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed(), false);
            }

            Integer speedLimit = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit();
            if (speedLimit != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit(), false);
            }
        }
    }

    /**
     * Like insert, but every column is written, with nulls set explicitly and a null gps unlinked,
     * and GpsLocation goes through its own insertOrUpdate. No existing Event row is looked up, so
     * each unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, Event object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        // A new row is created on each call; no field is used to find an existing Event row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Long objectId = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id();
        if (objectId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id(), false);
        } else {
            // Unlike insert, a null id is written as an explicit null, so each column of the row
            // comes from the source.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }

        GpsLocation gpsObj = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$gps();
        if (gpsObj != null) {
            Long cachegps = cache.get(gpsObj);
            if (cachegps == null) {
                // Child objects are written with insertOrUpdate so the update semantics reach the
                // GpsLocation as well.
                cachegps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, gpsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objKey, cachegps, false);
        } else {
            // A null gps clears the link explicitly instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.gpsColKey, objKey);
        }

        Integer severity = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity();
        if (severity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.severityColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity(), false);
        } else {
            // Each nullable scalar below follows the same rule: a value writes a number, null
            // writes an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.severityColKey, objKey, false);
        }

        Integer eventType = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType();
        if (eventType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeColKey, objKey, false);
        }

        Integer duration = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration();
        if (duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
        }

        Integer category = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category();
        if (category != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, objKey, false);
        }

        String time = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$time();
        if (time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, objKey, time, false);
        } else {
            // For time, null becomes setNull while a string, even an empty one, is written as a
            // string.
            Table.nativeSetNull(tableNativePtr, columnInfo.timeColKey, objKey, false);
        }

        Integer eventSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed();
        if (eventSpeed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventSpeedColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSpeedColKey, objKey, false);
        }

        Integer speedLimit = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit();
        if (speedLimit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.speedLimitColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, combining the cache and same-file skips of the batch insert
     * with the explicit null writes of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            // Objects already handled in this pass, for example as links from an earlier object,
            // are not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Same-file live managed objects only add their existing key to the cache.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Long objectId = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id();
            if (objectId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$id(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }

            GpsLocation gpsObj = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$gps();
            if (gpsObj != null) {
                Long cachegps = cache.get(gpsObj);
                if (cachegps == null) {
                    // A GpsLocation not yet seen is written through its own insertOrUpdate and
                    // linked by the key it returns.
                    cachegps = com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, gpsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gpsColKey, objKey, cachegps, false);
            } else {
                // With no gps, the link is cleared explicitly on the new row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.gpsColKey, objKey);
            }

            Integer severity = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity();
            if (severity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.severityColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$severity(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.severityColKey, objKey, false);
            }

            Integer eventType = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType();
            if (eventType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventType(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeColKey, objKey, false);
            }

            Integer duration = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration();
            if (duration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$duration(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
            }

            Integer category = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category();
            if (category != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$category(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, objKey, false);
            }

            String time = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$time();
            if (time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, objKey, time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeColKey, objKey, false);
            }

            Integer eventSpeed = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed();
            if (eventSpeed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventSpeedColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$eventSpeed(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventSpeedColKey, objKey, false);
            }

            Integer speedLimit = ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit();
            if (speedLimit != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, objKey, ((com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface)object).realmGet$speedLimit(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.speedLimitColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged Event holding the source's values, copying links only down to maxDepth.
     * The cache records the smallest depth at which each source was met. With maxDepth 1, an Event
     * first met at depth 1 gets a null gps, since the link sits at depth 2; met again at depth 0,
     * it is refilled and its gps is copied at depth 1.
     */
    public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null; that is how links past the
        // limit become null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Event unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Event();
            // The new copy is cached before its fields are filled, so a cycle back to this source
            // returns the same instance and recursion stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Event) cachedObject.object;
            }
            unmanagedObject = (Event) cachedObject.object;
            // Recording the shallower depth and refilling the same instance lets deeper links be
            // copied without making a second object.
            cachedObject.minDepth = currentDepth;
        }
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of gps
        unmanagedCopy.realmSet$gps(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createDetachedCopy(realmSource.realmGet$gps(), currentDepth + 1, maxDepth, cache));

        // Scalar fields are copied at every depth; only links depend on the depth limit.
        unmanagedCopy.realmSet$severity(realmSource.realmGet$severity());
        unmanagedCopy.realmSet$eventType(realmSource.realmGet$eventType());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$eventSpeed(realmSource.realmGet$eventSpeed());
        unmanagedCopy.realmSet$speedLimit(realmSource.realmGet$speedLimit());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes only what identifies the row: the file path, the table name and the object key.
     * Proxies that equals accepts therefore hash the same. The 17 and 31 scheme mixes the three
     * values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. Key 5 gives 5, while
        // 4294967297 gives 4294967296, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, the same file path, the same frozen
     * state, the same Realm version, the same table and the same object key. So the same row seen
     * at two versions counts as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an unmanaged Event is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy aEvent = (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aEvent.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware comparison: two null paths match, while a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of one row taken from different versions can hold different data, so the
        // version has to match as well.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, version and table, so the object key alone decides whether both proxies point
        // at one row.
        return proxyState.getRow$realm().getObjectKey() == aEvent.proxyState.getRow$realm().getObjectKey();
    }
}
