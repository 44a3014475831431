/*
 * Maps the EventsDetails model onto rows of a Realm table named "EventsDetails". Each accessor
 * reads or writes the backing row through a column key held in EventsDetailsColumnInfo, not
 * through a Java field. A proxy takes its realm, row and column info from BaseRealm.objectContext,
 * which newProxyInstance and copyOrUpdate fill in just before they construct one and clear right
 * after. The static helpers move objects into the database in two ways: copyOrUpdate, copy and
 * update build rows through OsObjectBuilder, while insert and insertOrUpdate write through native
 * table calls. These helpers recurse into the EventVideo and EventProperty proxies for the two
 * link lists and share an identity cache, so each source object is written once.
 * createDetachedCopy goes the other way and builds unmanaged copies down to a chosen depth.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails;

import io.realm.exceptions.RealmException;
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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The accessor overrides never call super, so for a managed instance the values live only in the
 * native row. Callers that hold a plain EventsDetails reference get row-backed reads and writes
 * without knowing about the proxy.
 */
public class com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy extends EventsDetails
    implements RealmObjectProxy, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface {

    /**
     * Holds the native column keys for the EventsDetails table, looked up by property name from
     * the schema. Accessors and the bulk insert helpers index rows with these keys, never with
     * names, so every key must match a property declared in createExpectedObjectSchemaInfo.
     */
    static final class EventsDetailsColumnInfo extends ColumnInfo {
        /**
         * Each key here belongs to the property whose name prefixes it. The sixteen keys line up
         * one-to-one with the sixteen properties built into the expected schema.
         */
        long eventIdColKey;
        long eventCategoryIdColKey;
        long eventTypeIdColKey;
        long safetyLevelColKey;
        long eventTimeColKey;
        long locationStartLatColKey;
        long locationStartLongColKey;
        long locationEndLatColKey;
        long locationEndLongColKey;
        long headingColKey;
        long eventShouldHaveVideoColKey;
        long eventVideosColKey;
        long eventPropertiesColKey;
        long speedKmhColKey;
        long durationInMilliSecColKey;
        long eventAddressColKey;

        EventsDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 16 equals the number of addColumnDetails calls below; adding or
            // removing a property means changing both.
            super(16);
            // Every column key is resolved against this one object schema, so a rename in the
            // schema must be matched in the name strings below or the lookup will not find the
            // column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventsDetails");
            this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.eventCategoryIdColKey = addColumnDetails("eventCategoryId", "eventCategoryId", objectSchemaInfo);
            this.eventTypeIdColKey = addColumnDetails("eventTypeId", "eventTypeId", objectSchemaInfo);
            this.safetyLevelColKey = addColumnDetails("safetyLevel", "safetyLevel", objectSchemaInfo);
            this.eventTimeColKey = addColumnDetails("eventTime", "eventTime", objectSchemaInfo);
            this.locationStartLatColKey = addColumnDetails("locationStartLat", "locationStartLat", objectSchemaInfo);
            this.locationStartLongColKey = addColumnDetails("locationStartLong", "locationStartLong", objectSchemaInfo);
            this.locationEndLatColKey = addColumnDetails("locationEndLat", "locationEndLat", objectSchemaInfo);
            this.locationEndLongColKey = addColumnDetails("locationEndLong", "locationEndLong", objectSchemaInfo);
            this.headingColKey = addColumnDetails("heading", "heading", objectSchemaInfo);
            this.eventShouldHaveVideoColKey = addColumnDetails("eventShouldHaveVideo", "eventShouldHaveVideo", objectSchemaInfo);
            this.eventVideosColKey = addColumnDetails("eventVideos", "eventVideos", objectSchemaInfo);
            this.eventPropertiesColKey = addColumnDetails("eventProperties", "eventProperties", objectSchemaInfo);
            this.speedKmhColKey = addColumnDetails("speedKmh", "speedKmh", objectSchemaInfo);
            this.durationInMilliSecColKey = addColumnDetails("durationInMilliSec", "durationInMilliSec", objectSchemaInfo);
            this.eventAddressColKey = addColumnDetails("eventAddress", "eventAddress", objectSchemaInfo);
        }

        /**
         * Overwrites every key in the destination with the key from the source. Both arguments are
         * cast to this subclass, so passing column info for any other table fails with a
         * ClassCastException. A property added to the class must also get a line here, or its key
         * goes stale when column info is refreshed.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventsDetailsColumnInfo src = (EventsDetailsColumnInfo) rawSrc;
            final EventsDetailsColumnInfo dst = (EventsDetailsColumnInfo) rawDst;
            dst.eventIdColKey = src.eventIdColKey;
            dst.eventCategoryIdColKey = src.eventCategoryIdColKey;
            dst.eventTypeIdColKey = src.eventTypeIdColKey;
            dst.safetyLevelColKey = src.safetyLevelColKey;
            dst.eventTimeColKey = src.eventTimeColKey;
            dst.locationStartLatColKey = src.locationStartLatColKey;
            dst.locationStartLongColKey = src.locationStartLongColKey;
            dst.locationEndLatColKey = src.locationEndLatColKey;
            dst.locationEndLongColKey = src.locationEndLongColKey;
            dst.headingColKey = src.headingColKey;
            dst.eventShouldHaveVideoColKey = src.eventShouldHaveVideoColKey;
            dst.eventVideosColKey = src.eventVideosColKey;
            dst.eventPropertiesColKey = src.eventPropertiesColKey;
            dst.speedKmhColKey = src.speedKmhColKey;
            dst.durationInMilliSecColKey = src.durationInMilliSecColKey;
            dst.eventAddressColKey = src.eventAddressColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller compares against the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it without a null check,
     * so a proxy is unusable until that injection has happened.
     */
    private EventsDetailsColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the excluded-field list for this
     * instance. It also tracks whether construction has finished, which decides how each setter
     * behaves.
     */
    private ProxyState<EventsDetails> proxyState;
    /**
     * Lazily created wrapper over the native link list. After the first read, every later read
     * returns this same RealmList instance.
     */
    private RealmList<EventVideo> eventVideosRealmList;
    /**
     * Lazy cache for the eventProperties list wrapper; it follows the same rules as
     * eventVideosRealmList.
     */
    private RealmList<EventProperty> eventPropertiesRealmList;

    /**
     * The field has no initializer, so the body below works only if realm$injectObjectContext has
     * already filled proxyState before it runs. If it has not, this line throws
     * NullPointerException. Until setConstructionFinished runs, setters take their
     * under-construction branch.
     */
    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent, so a second call cannot rebind an existing
        // proxy to whatever row the shared context currently holds.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that the factory methods set just before calling the constructor. Here
        // the column info is cast to this class's type, the realm and row are bound, and the
        // default-value flag and excluded-field list are captured for use by the setters while the
        // object is being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventsDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventsDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$eventId() {
        // Each accessor first asks the owning realm to validate itself, so a read on a closed or
        // unusable realm fails here and never touches the native row.
        proxyState.getRealm$realm().checkIfValid();
        // The primary key is stored as a 64-bit integer column, so the full long range round-trips
        // with no narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.eventIdColKey);
    }

    @Override
    public void realmSet$eventId(long value) {
        // During construction the request is dropped without error, because the key was already
        // written when the row was created with it. Once the object is built, any call reaches the
        // exception below, even one that passes the same value it already holds.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs before the throw, so on a closed realm the caller sees that
        // error rather than the primary-key message.
        throw new RealmException("Primary key field 'eventId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$eventCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        // Integer properties sit in 64-bit columns. Every write path in this class stores this
        // field from an int, so the narrowing cast gives back the value unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventCategoryIdColKey);
    }

    @Override
    public void realmSet$eventCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as newProxyInstance and
            // copyOrUpdate do, writes made while the object is still being constructed are thrown
            // away. This keeps them from overwriting values the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // This writes through the table with the row's object key, not through the usual row
            // setter, and it skips the validity check used after construction.
            row.getTable().setLong(columnInfo.eventCategoryIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the write goes straight to the row. The realm must be in a write
        // transaction for this to succeed, which the row layer enforces.
        proxyState.getRow$realm().setLong(columnInfo.eventCategoryIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$eventTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        // eventTypeId follows the same int-stored-in-long-column pattern as eventCategoryId,
        // including the narrowing cast on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventTypeIdColKey);
    }

    @Override
    public void realmSet$eventTypeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventTypeIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventTypeIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$safetyLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // safetyLevel is read the same way. No range is enforced here, so any int a caller stores
        // comes back as is.
        return (int) proxyState.getRow$realm().getLong(columnInfo.safetyLevelColKey);
    }

    @Override
    public void realmSet$safetyLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.safetyLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.safetyLevelColKey, value);
    }

    @Override
    public Date realmGet$eventTime() {
        proxyState.getRealm$realm().checkIfValid();
        // eventTime is the nullable date column. The explicit null check returns null for an unset
        // value instead of handing a null cell to getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.eventTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.eventTimeColKey);
    }

    @Override
    public void realmSet$eventTime(Date value) {
        // A null date becomes an explicit null cell and any other value is stored as a date. The
        // same split appears in both the construction and the normal branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.eventTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Clearing the time means writing null, and this is allowed because the schema declares
        // eventTime as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.eventTimeColKey, value);
        }
    }

    @Override
    public double realmGet$locationStartLat() {
        proxyState.getRealm$realm().checkIfValid();
        // The coordinate columns are required doubles, so no null handling is needed; an unset
        // coordinate reads as the column's default.
        return proxyState.getRow$realm().getDouble(columnInfo.locationStartLatColKey);
    }

    @Override
    public void realmSet$locationStartLat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction each double setter writes through the table by object key, in
            // the same way as the integer setters above.
            row.getTable().setDouble(columnInfo.locationStartLatColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the value goes straight to the row. Every double property from here
        // through heading follows this same two-branch shape.
        proxyState.getRow$realm().setDouble(columnInfo.locationStartLatColKey, value);
    }

    @Override
    public double realmGet$locationStartLong() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.locationStartLongColKey);
    }

    @Override
    public void realmSet$locationStartLong(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationStartLongColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.locationStartLongColKey, value);
    }

    @Override
    public double realmGet$locationEndLat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.locationEndLatColKey);
    }

    @Override
    public void realmSet$locationEndLat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationEndLatColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.locationEndLatColKey, value);
    }

    @Override
    public double realmGet$locationEndLong() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.locationEndLongColKey);
    }

    @Override
    public void realmSet$locationEndLong(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationEndLongColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.locationEndLongColKey, value);
    }

    @Override
    public double realmGet$heading() {
        proxyState.getRealm$realm().checkIfValid();
        // heading is read back exactly as stored. No normalisation of angles or range check
        // happens here.
        return proxyState.getRow$realm().getDouble(columnInfo.headingColKey);
    }

    @Override
    public void realmSet$heading(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.headingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.headingColKey, value);
    }

    @Override
    public boolean realmGet$eventShouldHaveVideo() {
        proxyState.getRealm$realm().checkIfValid();
        // The boolean column is required, so the getter never has to handle null.
        return proxyState.getRow$realm().getBoolean(columnInfo.eventShouldHaveVideoColKey);
    }

    @Override
    public void realmSet$eventShouldHaveVideo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes made while the object is being constructed go through the table in the same
            // way as for the numeric fields, and only when default values are accepted.
            row.getTable().setBoolean(columnInfo.eventShouldHaveVideoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.eventShouldHaveVideoColKey, value);
    }

    @Override
    public RealmList<EventVideo> realmGet$eventVideos() {
        // The validity check runs on every call, even when the cached wrapper is returned, so a
        // closed realm is still reported.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventVideosRealmList != null) {
            return eventVideosRealmList;
        } else {
            // The native list is fetched once and wrapped. Changes made through the returned
            // RealmList go straight to the row's link column, so no separate save step is needed.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventVideosColKey);
            eventVideosRealmList = new RealmList<EventVideo>(EventVideo.class, osList, proxyState.getRealm$realm());
            return eventVideosRealmList;
        }
    }

    @Override
    public void realmSet$eventVideos(RealmList<EventVideo> value) {
        if (proxyState.isUnderConstruction()) {
            // Besides the default-value flag, the field is skipped while it appears in the
            // excluded-field list. This lets a caller building the object leave this link list
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("eventVideos")) {
                return;
            }
            // An unmanaged list can hold unmanaged items that have no row yet. Each such item is
            // copied into the realm first, while null entries and items that are already managed
            // are kept as they are. The realm is cast to Realm because copyToRealm is called on
            // it.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EventVideo> original = value;
                value = new RealmList<EventVideo>();
                for (EventVideo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the under-construction branch falls through, so the converted
        // list is still written below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventVideosColKey);
        // A null list is treated as size zero. Example: the stored list has 3 links and the new
        // list has 3 items, so each index is overwritten in place; if the stored list had 5 links,
        // it is emptied and the 3 items are appended.
        int objects = (value != null) ? value.size() : 0;
        if (value != null && objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                EventVideo linkedObject = value.get(i);
                // Each item must pass checkValidObject before its proxy is read for an object key.
                // The cast that follows assumes the item is managed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A size mismatch, or a null value, first removes every existing link. A null value
            // then returns, which leaves the stored list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                EventVideo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<EventProperty> realmGet$eventProperties() {
        // Same caching rule as eventVideos: the wrapper is built on the first read and reused
        // afterwards, with the validity check still done on each call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventPropertiesRealmList != null) {
            return eventPropertiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventPropertiesColKey);
            eventPropertiesRealmList = new RealmList<EventProperty>(EventProperty.class, osList, proxyState.getRealm$realm());
            return eventPropertiesRealmList;
        }
    }

    @Override
    public void realmSet$eventProperties(RealmList<EventProperty> value) {
        if (proxyState.isUnderConstruction()) {
            // The excluded-field name checked here must match the schema property name exactly, or
            // the exclusion has no effect.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("eventProperties")) {
                return;
            }
            // Unmanaged EventProperty items are copied into the realm one by one, in the same way
            // as the video list, so every element has a row before its key is linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EventProperty> original = value;
                value = new RealmList<EventProperty>();
                for (EventProperty item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventPropertiesColKey);
        int objects = (value != null) ? value.size() : 0;
        // When the sizes match, the links are replaced index by index; otherwise the list is
        // rebuilt. A null value clears the list in the branch below.
        if (value != null && objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                EventProperty linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                EventProperty linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$speedKmh() {
        proxyState.getRealm$realm().checkIfValid();
        // speedKmh is held as an int in a 64-bit column, so the cast gives back exactly the int
        // that was written.
        return (int) proxyState.getRow$realm().getLong(columnInfo.speedKmhColKey);
    }

    @Override
    public void realmSet$speedKmh(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.speedKmhColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.speedKmhColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$durationInMilliSec() {
        proxyState.getRealm$realm().checkIfValid();
        // durationInMilliSec is a true long property, so unlike the int fields its value keeps all
        // 64 bits on the way in and out.
        return (long) proxyState.getRow$realm().getLong(columnInfo.durationInMilliSecColKey);
    }

    @Override
    public void realmSet$durationInMilliSec(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationInMilliSecColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationInMilliSecColKey, value);
    }

    @Override
    public String realmGet$eventAddress() {
        proxyState.getRealm$realm().checkIfValid();
        // eventAddress is declared not required, so this getter can hand back null for an address
        // that was never set or was cleared.
        return proxyState.getRow$realm().getString(columnInfo.eventAddressColKey);
    }

    @Override
    public void realmSet$eventAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null becomes an explicit null cell and any other string is stored as is. An empty
            // string stays distinct from null.
            if (value == null) {
                row.getTable().setNull(columnInfo.eventAddressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.eventAddressColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventAddressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventAddressColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder expects 16 persisted properties and 0 computed ones; this must stay in step
        // with the column info and with the property list below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EventsDetails", false, 16, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "eventId", RealmFieldType.INTEGER, true, false, true);
        // Every primitive property is declared required, while eventId alone carries the
        // primary-key flag.
        builder.addPersistedProperty("", "eventCategoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventTypeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "safetyLevel", RealmFieldType.INTEGER, false, false, true);
        // eventTime and eventAddress are the two nullable value columns, and they are the ones
        // whose setters and insert paths handle null.
        builder.addPersistedProperty("", "eventTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "locationStartLat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "locationStartLong", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "locationEndLat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "locationEndLong", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "heading", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "eventShouldHaveVideo", RealmFieldType.BOOLEAN, false, false, true);
        // The two list properties link to the EventVideo and EventProperty tables by class name
        // and carry no required or index flags of their own.
        builder.addPersistedLinkProperty("", "eventVideos", RealmFieldType.LIST, "EventVideo");
        builder.addPersistedLinkProperty("", "eventProperties", RealmFieldType.LIST, "EventProperty");
        builder.addPersistedProperty("", "speedKmh", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "durationInMilliSec", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventAddress", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Lets the schema layer compare this description with the table found in the file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info each time it is called, resolving keys against the schema that is
     * passed in.
     */
    public static EventsDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventsDetailsColumnInfo(schemaInfo);
    }

    /**
     * Fills the shared context with this row, the column info registered for EventsDetails, no
     * default values and no excluded fields, then constructs the proxy so that
     * realm$injectObjectContext binds to it.
     */
    static com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventsDetails.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy proxyObject = new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy();
        // Clearing straight after construction stops the next proxy built on this thread from
        // picking up this row by mistake.
        objectContext.clear();
        return proxyObject;
    }

    public static EventsDetails copyOrUpdate(Realm realm, EventsDetailsColumnInfo columnInfo, EventsDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to some realm gets special handling, while frozen
        // objects and unmanaged ones skip this block and are copied. A proxy from a realm on
        // another thread is rejected, and one from a realm with the same path is returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread but a different file path falls through, so the object is copied into
            // this realm as a new row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts. A repeated object, or a
        // reference cycle back to one already handled, gets the existing copy instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventsDetails) cachedRealmObject;
        }

        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Update mode looks up the source's primary key first. Example: update is true and eventId
        // 42 already exists at object key 7, so a proxy is bound to that row and update overwrites
        // it. If 42 is absent, the lookup yields -1 and the object is copied.
        if (canUpdate) {
            Table table = realm.getTable(EventsDetails.class);
            long objKey = table.findFirstLong(columnInfo.eventIdColKey, object.realmGet$eventId());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy built here gets the existing row and no default values. The try
                    // and finally make sure the shared context is cleared even if construction
                    // fails.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy();
                    // Caching before update runs means nested references back to this object
                    // during the update resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The choice depends on canUpdate, not on update, so a missing primary key drops to copy.
        // The original update flag is still passed on, so children are handled in update mode.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static EventsDetails copy(Realm realm, EventsDetailsColumnInfo columnInfo, EventsDetails newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy for an object already in the cache, so the same source never
        // produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventsDetails) cachedRealmObject;
        }

        Table table = realm.getTable(EventsDetails.class);
        // Only scalar values go into the builder. The link lists are filled in after the row
        // exists, because the items need a parent row to link from.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.eventIdColKey, newObject.realmGet$eventId());
        builder.addInteger(columnInfo.eventCategoryIdColKey, newObject.realmGet$eventCategoryId());
        builder.addInteger(columnInfo.eventTypeIdColKey, newObject.realmGet$eventTypeId());
        builder.addInteger(columnInfo.safetyLevelColKey, newObject.realmGet$safetyLevel());
        builder.addDate(columnInfo.eventTimeColKey, newObject.realmGet$eventTime());
        builder.addDouble(columnInfo.locationStartLatColKey, newObject.realmGet$locationStartLat());
        builder.addDouble(columnInfo.locationStartLongColKey, newObject.realmGet$locationStartLong());
        builder.addDouble(columnInfo.locationEndLatColKey, newObject.realmGet$locationEndLat());
        builder.addDouble(columnInfo.locationEndLongColKey, newObject.realmGet$locationEndLong());
        builder.addDouble(columnInfo.headingColKey, newObject.realmGet$heading());
        builder.addBoolean(columnInfo.eventShouldHaveVideoColKey, newObject.realmGet$eventShouldHaveVideo());
        builder.addInteger(columnInfo.speedKmhColKey, newObject.realmGet$speedKmh());
        builder.addInteger(columnInfo.durationInMilliSecColKey, newObject.realmGet$durationInMilliSec());
        builder.addString(columnInfo.eventAddressColKey, newObject.realmGet$eventAddress());

        // createNewObject inserts the row with every collected value, including the primary key,
        // before any list items are handled.
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the new proxy before the lists are walked lets a child that points back to this
        // source resolve to managedCopy rather than recurse without end.
        cache.put(newObject, managedCopy);

        // A null source list leaves the new row's list empty. Otherwise the managed list is
        // cleared and refilled in source order, using cached copies where they exist and
        // copyOrUpdate on the EventVideo proxy for the rest.
        RealmList<EventVideo> eventVideosUnmanagedList = newObject.realmGet$eventVideos();
        if (eventVideosUnmanagedList != null) {
            RealmList<EventVideo> eventVideosManagedList = managedCopy.realmGet$eventVideos();
            eventVideosManagedList.clear();
            for (int i = 0; i < eventVideosUnmanagedList.size(); i++) {
                EventVideo eventVideosUnmanagedItem = eventVideosUnmanagedList.get(i);
                EventVideo cacheeventVideos = (EventVideo) cache.get(eventVideosUnmanagedItem);
                if (cacheeventVideos != null) {
                    eventVideosManagedList.add(cacheeventVideos);
                } else {
                    eventVideosManagedList.add(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.EventVideoColumnInfo) realm.getSchema().getColumnInfo(EventVideo.class), eventVideosUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The property list is rebuilt in the same way as the video list, with each item resolved
        // through the cache or copied by the EventProperty proxy under the same update flag and
        // import flags.
        RealmList<EventProperty> eventPropertiesUnmanagedList = newObject.realmGet$eventProperties();
        if (eventPropertiesUnmanagedList != null) {
            RealmList<EventProperty> eventPropertiesManagedList = managedCopy.realmGet$eventProperties();
            eventPropertiesManagedList.clear();
            for (int i = 0; i < eventPropertiesUnmanagedList.size(); i++) {
                EventProperty eventPropertiesUnmanagedItem = eventPropertiesUnmanagedList.get(i);
                EventProperty cacheeventProperties = (EventProperty) cache.get(eventPropertiesUnmanagedItem);
                if (cacheeventProperties != null) {
                    eventPropertiesManagedList.add(cacheeventProperties);
                } else {
                    eventPropertiesManagedList.add(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.EventPropertyColumnInfo) realm.getSchema().getColumnInfo(EventProperty.class), eventPropertiesUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, EventsDetails object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not inserted again; its
        // existing object key is returned. Frozen objects skip this shortcut.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventsDetails.class);
        long tableNativePtr = table.getNativePtr();
        EventsDetailsColumnInfo columnInfo = (EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class);
        long pkColumnKey = columnInfo.eventIdColKey;
        // The boxed copy of the key is kept only so it can be handed to the duplicate-key error
        // below.
        Long primaryKeyValue = object.realmGet$eventId();
        // Plain insert refuses to overwrite. If the primary key already exists, the duplicate-key
        // error is raised; otherwise a new row is created with the key set at creation.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$eventId());
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$eventId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are walked, so a child that refers back to this
        // object reuses this row.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventCategoryIdColKey, objKey, object.realmGet$eventCategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeIdColKey, objKey, object.realmGet$eventTypeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, object.realmGet$safetyLevel(), false);
        // A null time is simply left unwritten, so the new row keeps its column default.
        // insertOrUpdate, by contrast, writes an explicit null.
        Date realmGet$eventTime = object.realmGet$eventTime();
        if (realmGet$eventTime != null) {
            // The timestamp is passed as epoch milliseconds from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.eventTimeColKey, objKey, realmGet$eventTime.getTime(), false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLatColKey, objKey, object.realmGet$locationStartLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLongColKey, objKey, object.realmGet$locationStartLong(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLatColKey, objKey, object.realmGet$locationEndLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLongColKey, objKey, object.realmGet$locationEndLong(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.headingColKey, objKey, object.realmGet$heading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.eventShouldHaveVideoColKey, objKey, object.realmGet$eventShouldHaveVideo(), false);

        // For each list item, the cached key is reused when present; otherwise the child proxy's
        // insert is called, which creates the row and records its key. Links are appended in list
        // order. A null list adds no links.
        RealmList<EventVideo> eventVideosList = object.realmGet$eventVideos();
        if (eventVideosList != null) {
            OsList eventVideosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventVideosColKey);
            for (EventVideo eventVideosItem : eventVideosList) {
                Long cacheItemIndexeventVideos = cache.get(eventVideosItem);
                if (cacheItemIndexeventVideos == null) {
                    cacheItemIndexeventVideos = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, eventVideosItem, cache);
                }
                eventVideosOsList.addRow(cacheItemIndexeventVideos);
            }
        }

        RealmList<EventProperty> eventPropertiesList = object.realmGet$eventProperties();
        if (eventPropertiesList != null) {
            OsList eventPropertiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventPropertiesColKey);
            for (EventProperty eventPropertiesItem : eventPropertiesList) {
                Long cacheItemIndexeventProperties = cache.get(eventPropertiesItem);
                if (cacheItemIndexeventProperties == null) {
                    cacheItemIndexeventProperties = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, eventPropertiesItem, cache);
                }
                eventPropertiesOsList.addRow(cacheItemIndexeventProperties);
            }
        }
        // The remaining scalars are written after the lists. Order makes no difference here
        // because each call targets its own column on the same object key.
        Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, objKey, object.realmGet$speedKmh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationInMilliSecColKey, objKey, object.realmGet$durationInMilliSec(), false);
        // A null address is left unwritten, matching the handling of eventTime above.
        String realmGet$eventAddress = object.realmGet$eventAddress();
        if (realmGet$eventAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAddressColKey, objKey, realmGet$eventAddress, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert that reuses one table handle and one column-info lookup for every
     * object. The iterator must yield only EventsDetails instances, since each element is cast.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EventsDetails.class);
        long tableNativePtr = table.getNativePtr();
        EventsDetailsColumnInfo columnInfo = (EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class);
        long pkColumnKey = columnInfo.eventIdColKey;
        EventsDetails object = null;
        while (objects.hasNext()) {
            object = (EventsDetails) objects.next();
            // An object already in the cache was written earlier in this batch or reached through
            // another object's links, so it is skipped rather than reported as a duplicate key.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm are only recorded in the cache with their
            // existing keys, so later links to them resolve without a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Two different instances with the same eventId in one batch cause the second to hit
            // the duplicate-key error. The same instance appearing twice is caught by the cache
            // check above.
            Long primaryKeyValue = object.realmGet$eventId();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$eventId());
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$eventId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventCategoryIdColKey, objKey, object.realmGet$eventCategoryId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeIdColKey, objKey, object.realmGet$eventTypeId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, object.realmGet$safetyLevel(), false);
            Date realmGet$eventTime = object.realmGet$eventTime();
            if (realmGet$eventTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.eventTimeColKey, objKey, realmGet$eventTime.getTime(), false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLatColKey, objKey, object.realmGet$locationStartLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLongColKey, objKey, object.realmGet$locationStartLong(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLatColKey, objKey, object.realmGet$locationEndLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLongColKey, objKey, object.realmGet$locationEndLong(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.headingColKey, objKey, object.realmGet$heading(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.eventShouldHaveVideoColKey, objKey, object.realmGet$eventShouldHaveVideo(), false);

            // Each new row gets its link lists filled by appending keys, inserting children that
            // have not been seen yet through the child proxy's insert.
            RealmList<EventVideo> eventVideosList = object.realmGet$eventVideos();
            if (eventVideosList != null) {
                OsList eventVideosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventVideosColKey);
                for (EventVideo eventVideosItem : eventVideosList) {
                    Long cacheItemIndexeventVideos = cache.get(eventVideosItem);
                    if (cacheItemIndexeventVideos == null) {
                        cacheItemIndexeventVideos = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, eventVideosItem, cache);
                    }
                    eventVideosOsList.addRow(cacheItemIndexeventVideos);
                }
            }

            RealmList<EventProperty> eventPropertiesList = object.realmGet$eventProperties();
            if (eventPropertiesList != null) {
                OsList eventPropertiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventPropertiesColKey);
                for (EventProperty eventPropertiesItem : eventPropertiesList) {
                    Long cacheItemIndexeventProperties = cache.get(eventPropertiesItem);
                    if (cacheItemIndexeventProperties == null) {
                        cacheItemIndexeventProperties = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, eventPropertiesItem, cache);
                    }
                    eventPropertiesOsList.addRow(cacheItemIndexeventProperties);
                }
            }
            // As in the single insert, null time and address cells are left unwritten on a new
            // row.
            Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, objKey, object.realmGet$speedKmh(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationInMilliSecColKey, objKey, object.realmGet$durationInMilliSec(), false);
            String realmGet$eventAddress = object.realmGet$eventAddress();
            if (realmGet$eventAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventAddressColKey, objKey, realmGet$eventAddress, false);
            }
        }
    }

    /**
     * Unlike insert, an existing primary key is reused, and every column of the found or newly
     * created row is rewritten from the source object.
     */
    public static long insertOrUpdate(Realm realm, EventsDetails object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventsDetails.class);
        long tableNativePtr = table.getNativePtr();
        EventsDetailsColumnInfo columnInfo = (EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class);
        long pkColumnKey = columnInfo.eventIdColKey;
        // A lookup result of -1 creates the row; any other key is the row to overwrite in place.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$eventId());
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$eventId());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventCategoryIdColKey, objKey, object.realmGet$eventCategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeIdColKey, objKey, object.realmGet$eventTypeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, object.realmGet$safetyLevel(), false);
        // The explicit null write clears a time left from an earlier version of the row, which a
        // plain skip would keep.
        Date realmGet$eventTime = object.realmGet$eventTime();
        if (realmGet$eventTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.eventTimeColKey, objKey, realmGet$eventTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTimeColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLatColKey, objKey, object.realmGet$locationStartLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLongColKey, objKey, object.realmGet$locationStartLong(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLatColKey, objKey, object.realmGet$locationEndLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLongColKey, objKey, object.realmGet$locationEndLong(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.headingColKey, objKey, object.realmGet$heading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.eventShouldHaveVideoColKey, objKey, object.realmGet$eventShouldHaveVideo(), false);

        // The native list is opened before the source list is read so their sizes can be compared.
        // With equal sizes the links are replaced index by index; otherwise the list is emptied
        // and rebuilt. A null source list therefore leaves the stored list empty.
        OsList eventVideosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventVideosColKey);
        RealmList<EventVideo> eventVideosList = object.realmGet$eventVideos();
        if (eventVideosList != null && eventVideosList.size() == eventVideosOsList.size()) {
            // same size, so the links are replaced in place
            int objectCount = eventVideosList.size();
            for (int i = 0; i < objectCount; i++) {
                EventVideo eventVideosItem = eventVideosList.get(i);
                Long cacheItemIndexeventVideos = cache.get(eventVideosItem);
                if (cacheItemIndexeventVideos == null) {
                    // Children go through the child proxy's insertOrUpdate, so a linked video
                    // whose key already exists is overwritten rather than rejected.
                    cacheItemIndexeventVideos = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, eventVideosItem, cache);
                }
                eventVideosOsList.setRow(i, cacheItemIndexeventVideos);
            }
        } else {
            eventVideosOsList.removeAll();
            if (eventVideosList != null) {
                for (EventVideo eventVideosItem : eventVideosList) {
                    Long cacheItemIndexeventVideos = cache.get(eventVideosItem);
                    if (cacheItemIndexeventVideos == null) {
                        cacheItemIndexeventVideos = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, eventVideosItem, cache);
                    }
                    eventVideosOsList.addRow(cacheItemIndexeventVideos);
                }
            }
        }

        // The property list follows the same compare, replace or rebuild rule as the video list,
        // including clearing the list when the source list is null.
        OsList eventPropertiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventPropertiesColKey);
        RealmList<EventProperty> eventPropertiesList = object.realmGet$eventProperties();
        if (eventPropertiesList != null && eventPropertiesList.size() == eventPropertiesOsList.size()) {
            // same size, so the links are replaced in place
            int objectCount = eventPropertiesList.size();
            for (int i = 0; i < objectCount; i++) {
                EventProperty eventPropertiesItem = eventPropertiesList.get(i);
                Long cacheItemIndexeventProperties = cache.get(eventPropertiesItem);
                if (cacheItemIndexeventProperties == null) {
                    cacheItemIndexeventProperties = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, eventPropertiesItem, cache);
                }
                eventPropertiesOsList.setRow(i, cacheItemIndexeventProperties);
            }
        } else {
            eventPropertiesOsList.removeAll();
            if (eventPropertiesList != null) {
                for (EventProperty eventPropertiesItem : eventPropertiesList) {
                    Long cacheItemIndexeventProperties = cache.get(eventPropertiesItem);
                    if (cacheItemIndexeventProperties == null) {
                        cacheItemIndexeventProperties = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, eventPropertiesItem, cache);
                    }
                    eventPropertiesOsList.addRow(cacheItemIndexeventProperties);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, objKey, object.realmGet$speedKmh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationInMilliSecColKey, objKey, object.realmGet$durationInMilliSec(), false);
        // A null address is written as an explicit null so any stored address is cleared.
        String realmGet$eventAddress = object.realmGet$eventAddress();
        if (realmGet$eventAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAddressColKey, objKey, realmGet$eventAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventAddressColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It skips cached objects and records objects already managed by
     * this realm, then upserts each remaining object by primary key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EventsDetails.class);
        long tableNativePtr = table.getNativePtr();
        EventsDetailsColumnInfo columnInfo = (EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class);
        long pkColumnKey = columnInfo.eventIdColKey;
        EventsDetails object = null;
        while (objects.hasNext()) {
            object = (EventsDetails) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // The lookup either finds the row to overwrite or returns -1, in which case a row is
            // created. No duplicate-key error is possible here.
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$eventId());
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$eventId());
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventCategoryIdColKey, objKey, object.realmGet$eventCategoryId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventTypeIdColKey, objKey, object.realmGet$eventTypeId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.safetyLevelColKey, objKey, object.realmGet$safetyLevel(), false);
            // The nullable time column is cleared explicitly when the source has none, exactly as
            // in the single-object form.
            Date realmGet$eventTime = object.realmGet$eventTime();
            if (realmGet$eventTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.eventTimeColKey, objKey, realmGet$eventTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventTimeColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLatColKey, objKey, object.realmGet$locationStartLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationStartLongColKey, objKey, object.realmGet$locationStartLong(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLatColKey, objKey, object.realmGet$locationEndLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationEndLongColKey, objKey, object.realmGet$locationEndLong(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.headingColKey, objKey, object.realmGet$heading(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.eventShouldHaveVideoColKey, objKey, object.realmGet$eventShouldHaveVideo(), false);

            // Link lists for each object are replaced in place or rebuilt depending on size, with
            // children upserted through their own proxy.
            OsList eventVideosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventVideosColKey);
            RealmList<EventVideo> eventVideosList = object.realmGet$eventVideos();
            if (eventVideosList != null && eventVideosList.size() == eventVideosOsList.size()) {
                // same size, so the links are replaced in place
                int objectCount = eventVideosList.size();
                for (int i = 0; i < objectCount; i++) {
                    EventVideo eventVideosItem = eventVideosList.get(i);
                    Long cacheItemIndexeventVideos = cache.get(eventVideosItem);
                    if (cacheItemIndexeventVideos == null) {
                        cacheItemIndexeventVideos = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, eventVideosItem, cache);
                    }
                    eventVideosOsList.setRow(i, cacheItemIndexeventVideos);
                }
            } else {
                eventVideosOsList.removeAll();
                if (eventVideosList != null) {
                    for (EventVideo eventVideosItem : eventVideosList) {
                        Long cacheItemIndexeventVideos = cache.get(eventVideosItem);
                        if (cacheItemIndexeventVideos == null) {
                            cacheItemIndexeventVideos = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, eventVideosItem, cache);
                        }
                        eventVideosOsList.addRow(cacheItemIndexeventVideos);
                    }
                }
            }

            // The property links are reconciled in the same way for every object in the batch.
            OsList eventPropertiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventPropertiesColKey);
            RealmList<EventProperty> eventPropertiesList = object.realmGet$eventProperties();
            if (eventPropertiesList != null && eventPropertiesList.size() == eventPropertiesOsList.size()) {
                // same size, so the links are replaced in place
                int objectCount = eventPropertiesList.size();
                for (int i = 0; i < objectCount; i++) {
                    EventProperty eventPropertiesItem = eventPropertiesList.get(i);
                    Long cacheItemIndexeventProperties = cache.get(eventPropertiesItem);
                    if (cacheItemIndexeventProperties == null) {
                        cacheItemIndexeventProperties = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, eventPropertiesItem, cache);
                    }
                    eventPropertiesOsList.setRow(i, cacheItemIndexeventProperties);
                }
            } else {
                eventPropertiesOsList.removeAll();
                if (eventPropertiesList != null) {
                    for (EventProperty eventPropertiesItem : eventPropertiesList) {
                        Long cacheItemIndexeventProperties = cache.get(eventPropertiesItem);
                        if (cacheItemIndexeventProperties == null) {
                            cacheItemIndexeventProperties = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, eventPropertiesItem, cache);
                        }
                        eventPropertiesOsList.addRow(cacheItemIndexeventProperties);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.speedKmhColKey, objKey, object.realmGet$speedKmh(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationInMilliSecColKey, objKey, object.realmGet$durationInMilliSec(), false);
            // The address column is written or cleared for every object, so no value from a
            // previous version of the row can survive.
            String realmGet$eventAddress = object.realmGet$eventAddress();
            if (realmGet$eventAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventAddressColKey, objKey, realmGet$eventAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventAddressColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null for a null object or a depth beyond maxDepth. Depth counts link hops from the
     * top-level object passed by the caller, so maxDepth 0 copies only the scalar fields.
     */
    public static EventsDetails createDetachedCopy(EventsDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each managed object was copied. Reaching
        // it again at the same or a greater depth reuses the earlier copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventsDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventsDetails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventsDetails) cachedObject.object;
            }
            unmanagedObject = (EventsDetails) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The setters on an unmanaged instance plainly store values, so each field is copied from
        // the managed source, including the primary key.
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$eventCategoryId(realmSource.realmGet$eventCategoryId());
        unmanagedCopy.realmSet$eventTypeId(realmSource.realmGet$eventTypeId());
        unmanagedCopy.realmSet$safetyLevel(realmSource.realmGet$safetyLevel());
        unmanagedCopy.realmSet$eventTime(realmSource.realmGet$eventTime());
        unmanagedCopy.realmSet$locationStartLat(realmSource.realmGet$locationStartLat());
        unmanagedCopy.realmSet$locationStartLong(realmSource.realmGet$locationStartLong());
        unmanagedCopy.realmSet$locationEndLat(realmSource.realmGet$locationEndLat());
        unmanagedCopy.realmSet$locationEndLong(realmSource.realmGet$locationEndLong());
        unmanagedCopy.realmSet$heading(realmSource.realmGet$heading());
        unmanagedCopy.realmSet$eventShouldHaveVideo(realmSource.realmGet$eventShouldHaveVideo());

        // Deep copy of eventVideos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$eventVideos(null);
        } else {
            RealmList<EventVideo> managedeventVideosList = realmSource.realmGet$eventVideos();
            RealmList<EventVideo> unmanagedeventVideosList = new RealmList<EventVideo>();
            // The new list is attached before it is filled, so the copy already points at it while
            // children are being detached.
            unmanagedCopy.realmSet$eventVideos(unmanagedeventVideosList);
            // Each child is detached one level deeper. For example, with currentDepth 0 and
            // maxDepth 1, children are copied at depth 1, the limit that applies to their own
            // links.
            int nextDepth = currentDepth + 1;
            int size = managedeventVideosList.size();
            for (int i = 0; i < size; i++) {
                EventVideo item = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.createDetachedCopy(managedeventVideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedeventVideosList.add(item);
            }
        }

        // Deep copy of eventProperties
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$eventProperties(null);
        } else {
            RealmList<EventProperty> manancedeventPropertiesList = realmSource.realmGet$eventProperties();
            RealmList<EventProperty> unmanancedeventPropertiesList = new RealmList<EventProperty>();
            unmanagedCopy.realmSet$eventProperties(unmanancedeventPropertiesList);
            int nextDepth = currentDepth + 1;
            int size = manancedeventPropertiesList.size();
            for (int i = 0; i < size; i++) {
                EventProperty item = com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.createDetachedCopy(manancedeventPropertiesList.get(i), nextDepth, maxDepth, cache);
                unmanancedeventPropertiesList.add(item);
            }
        }
        // The remaining scalars are copied after the lists; the order has no effect because the
        // unmanaged setters do not interact.
        unmanagedCopy.realmSet$speedKmh(realmSource.realmGet$speedKmh());
        unmanagedCopy.realmSet$durationInMilliSec(realmSource.realmGet$durationInMilliSec());
        unmanagedCopy.realmSet$eventAddress(realmSource.realmGet$eventAddress());

        // The returned instance is the one registered in the cache, so repeated references within
        // one detach call share it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject is bound to with every value from newObject.
     * Both link lists are fully replaced, and realmObject is returned to the caller.
     */
    static EventsDetails update(Realm realm, EventsDetailsColumnInfo columnInfo, EventsDetails realmObject, EventsDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxyInterface) newObject;
        Table table = realm.getTable(EventsDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written along with the other fields; it is the same key that located
        // the row in copyOrUpdate.
        builder.addInteger(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addInteger(columnInfo.eventCategoryIdColKey, realmObjectSource.realmGet$eventCategoryId());
        builder.addInteger(columnInfo.eventTypeIdColKey, realmObjectSource.realmGet$eventTypeId());
        builder.addInteger(columnInfo.safetyLevelColKey, realmObjectSource.realmGet$safetyLevel());
        builder.addDate(columnInfo.eventTimeColKey, realmObjectSource.realmGet$eventTime());
        builder.addDouble(columnInfo.locationStartLatColKey, realmObjectSource.realmGet$locationStartLat());
        builder.addDouble(columnInfo.locationStartLongColKey, realmObjectSource.realmGet$locationStartLong());
        builder.addDouble(columnInfo.locationEndLatColKey, realmObjectSource.realmGet$locationEndLat());
        builder.addDouble(columnInfo.locationEndLongColKey, realmObjectSource.realmGet$locationEndLong());
        builder.addDouble(columnInfo.headingColKey, realmObjectSource.realmGet$heading());
        builder.addBoolean(columnInfo.eventShouldHaveVideoColKey, realmObjectSource.realmGet$eventShouldHaveVideo());

        // Each list item is turned into a managed object, either from the cache or through the
        // child proxy's copyOrUpdate with update true, so linked children are upserted as well.
        RealmList<EventVideo> eventVideosList = realmObjectSource.realmGet$eventVideos();
        if (eventVideosList != null) {
            RealmList<EventVideo> eventVideosManagedCopy = new RealmList<EventVideo>();
            for (int i = 0; i < eventVideosList.size(); i++) {
                EventVideo eventVideosItem = eventVideosList.get(i);
                EventVideo cacheeventVideos = (EventVideo) cache.get(eventVideosItem);
                if (cacheeventVideos != null) {
                    eventVideosManagedCopy.add(cacheeventVideos);
                } else {
                    eventVideosManagedCopy.add(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.EventVideoColumnInfo) realm.getSchema().getColumnInfo(EventVideo.class), eventVideosItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.eventVideosColKey, eventVideosManagedCopy);
        } else {
            builder.addObjectList(columnInfo.eventVideosColKey, new RealmList<EventVideo>());
        }

        RealmList<EventProperty> eventPropertiesList = realmObjectSource.realmGet$eventProperties();
        if (eventPropertiesList != null) {
            RealmList<EventProperty> eventPropertiesManagedCopy = new RealmList<EventProperty>();
            for (int i = 0; i < eventPropertiesList.size(); i++) {
                EventProperty eventPropertiesItem = eventPropertiesList.get(i);
                EventProperty cacheeventProperties = (EventProperty) cache.get(eventPropertiesItem);
                if (cacheeventProperties != null) {
                    eventPropertiesManagedCopy.add(cacheeventProperties);
                } else {
                    eventPropertiesManagedCopy.add(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.EventPropertyColumnInfo) realm.getSchema().getColumnInfo(EventProperty.class), eventPropertiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.eventPropertiesColKey, eventPropertiesManagedCopy);
        } else {
            // As with videos, a missing property list on the source empties the stored list.
            builder.addObjectList(columnInfo.eventPropertiesColKey, new RealmList<EventProperty>());
        }
        builder.addInteger(columnInfo.speedKmhColKey, realmObjectSource.realmGet$speedKmh());
        builder.addInteger(columnInfo.durationInMilliSecColKey, realmObjectSource.realmGet$durationInMilliSec());
        builder.addString(columnInfo.eventAddressColKey, realmObjectSource.realmGet$eventAddress());

        // Writes all collected values onto the row that already has this primary key; no new row
        // is created.
        builder.updateExistingTopLevelObject();
        // The proxy passed in is already bound to the updated row, so it reflects the new values
        // without being rebuilt.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row was deleted or whose realm was closed,
        // prints a fixed marker instead of reading columns that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventsDetails = proxy[");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventCategoryId:");
        stringBuilder.append(realmGet$eventCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventTypeId:");
        stringBuilder.append(realmGet$eventTypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{safetyLevel:");
        stringBuilder.append(realmGet$safetyLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventTime:");
        // Nullable fields print the literal text null, so a missing time cannot be confused with a
        // formatted date.
        stringBuilder.append(realmGet$eventTime() != null ? realmGet$eventTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationStartLat:");
        stringBuilder.append(realmGet$locationStartLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationStartLong:");
        stringBuilder.append(realmGet$locationStartLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationEndLat:");
        stringBuilder.append(realmGet$locationEndLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationEndLong:");
        stringBuilder.append(realmGet$locationEndLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading:");
        stringBuilder.append(realmGet$heading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventShouldHaveVideo:");
        stringBuilder.append(realmGet$eventShouldHaveVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventVideos:");
        // Link lists show only their element type and size, which keeps the output short and
        // avoids walking into linked objects.
        stringBuilder.append("RealmList<EventVideo>[").append(realmGet$eventVideos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventProperties:");
        stringBuilder.append("RealmList<EventProperty>[").append(realmGet$eventProperties().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{speedKmh:");
        stringBuilder.append(realmGet$speedKmh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationInMilliSec:");
        stringBuilder.append(realmGet$durationInMilliSec());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventAddress:");
        // eventAddress gets the same null-to-text handling as eventTime.
        stringBuilder.append(realmGet$eventAddress() != null ? realmGet$eventAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers and other proxies reach this object's realm and row, for example to
     * read its object key when linking it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, the table name and the object key, which are
        // exactly the identity fields that equals checks. It ignores the version, but objects that
        // are equal still hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // A standard 17/31 mix is used. The 64-bit object key is folded to an int by XORing its
        // high and low halves; for example, key 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, share realm path, frozen state and
     * realm version, and point to the same table and object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an unmanaged EventsDetails never equals a proxy, even one
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy aEventsDetails = (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEventsDetails.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row count as different objects, even at the same
        // path.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal. For example, the same
        // row seen before and after a write on another instance compares false.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventsDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path, version and table checks pass, the object key alone decides identity.
        if (proxyState.getRow$realm().getObjectKey() != aEventsDetails.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
