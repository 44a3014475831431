/*
 * Maps Landmark objects onto rows of a Realm "Landmark" table. The proxy subclass reads and writes
 * each field directly against its row, and static helpers copy, insert, update or detach whole
 * object graphs. Column keys are resolved once per schema in LandmarkColumnInfo and shared through
 * columnInfo, while proxyState holds the Realm, the row, the default-value flag and the excluded
 * fields. A proxy must be constructed while BaseRealm.objectContext holds those values, because
 * realm$injectObjectContext reads them from that thread-local context. Linked Polygon, Center and
 * LandmarkAlertTypes objects go through their own proxy classes, with a shared cache map so each
 * source object is written only once.
 */
package io.realm;

import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Proxy subclass of Landmark whose getters and setters go to a native row instead of Java fields.
 * Every accessor first checks that the owning Realm is still valid. While the object is still
 * being constructed, setters follow a separate path that writes default values only when the
 * context allows it.
 */
@SuppressWarnings("all")
public class com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy extends Landmark
    implements RealmObjectProxy, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface {

    /**
     * Holds the native column key for each of the 15 Landmark columns. Accessors and the static
     * copy and insert helpers index the row with these keys, so the same instance is shared by
     * every proxy of one schema.
     */
    static final class LandmarkColumnInfo extends ColumnInfo {
        long rootOuIdColKey;
        long colorColKey;
        long landmarkIdColKey;
        long nameColKey;
        long typeColKey;
        long polygonColKey;
        long centerColKey;
        long radiusInMeterColKey;
        long speedLimitColKey;
        long alertsColKey;
        long boundingBoxOuterColKey;
        long boundingBoxActualColKey;
        long ouIdColKey;
        long createdAtColKey;
        long notificationLanguageSymbolColKey;

        /**
         * Looks up each column by name in the "Landmark" object schema. The 15 passed to super
         * matches the 15 addColumnDetails calls, and both must change together when a field is
         * added.
         */
        LandmarkColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Landmark");
            this.rootOuIdColKey = addColumnDetails("rootOuId", "rootOuId", objectSchemaInfo);
            this.colorColKey = addColumnDetails("color", "color", objectSchemaInfo);
            this.landmarkIdColKey = addColumnDetails("landmarkId", "landmarkId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.polygonColKey = addColumnDetails("polygon", "polygon", objectSchemaInfo);
            this.centerColKey = addColumnDetails("center", "center", objectSchemaInfo);
            this.radiusInMeterColKey = addColumnDetails("radiusInMeter", "radiusInMeter", objectSchemaInfo);
            this.speedLimitColKey = addColumnDetails("speedLimit", "speedLimit", objectSchemaInfo);
            this.alertsColKey = addColumnDetails("alerts", "alerts", objectSchemaInfo);
            this.boundingBoxOuterColKey = addColumnDetails("boundingBoxOuter", "boundingBoxOuter", objectSchemaInfo);
            this.boundingBoxActualColKey = addColumnDetails("boundingBoxActual", "boundingBoxActual", objectSchemaInfo);
            this.ouIdColKey = addColumnDetails("ouId", "ouId", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.notificationLanguageSymbolColKey = addColumnDetails("notificationLanguageSymbol", "notificationLanguageSymbol", objectSchemaInfo);
        }

        /**
         * Copies every one of the 15 keys from src to dst field by field. A new column must be
         * added here as well, or dst would keep its old key for that column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LandmarkColumnInfo src = (LandmarkColumnInfo) rawSrc;
            final LandmarkColumnInfo dst = (LandmarkColumnInfo) rawDst;
            dst.rootOuIdColKey = src.rootOuIdColKey;
            dst.colorColKey = src.colorColKey;
            dst.landmarkIdColKey = src.landmarkIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.typeColKey = src.typeColKey;
            dst.polygonColKey = src.polygonColKey;
            dst.centerColKey = src.centerColKey;
            dst.radiusInMeterColKey = src.radiusInMeterColKey;
            dst.speedLimitColKey = src.speedLimitColKey;
            dst.alertsColKey = src.alertsColKey;
            dst.boundingBoxOuterColKey = src.boundingBoxOuterColKey;
            dst.boundingBoxActualColKey = src.boundingBoxActualColKey;
            dst.ouIdColKey = src.ouIdColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.notificationLanguageSymbolColKey = src.notificationLanguageSymbolColKey;
        }
    }

    /**
     * Built once when the class loads, and returned by getExpectedObjectSchemaInfo to describe the
     * table this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the thread's object context. Every accessor
     * depends on it, so it must be filled before any field is read or written.
     */
    private LandmarkColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. Its construction-finished flag decides which path each setter takes.
     */
    private ProxyState<Landmark> proxyState;
    /**
     * The four list fields below are filled lazily by their getters. Once a list is cached, the
     * same wrapper over the row's native list is returned on later reads.
     */
    private RealmList<Polygon> polygonRealmList;
    private RealmList<LandmarkAlertTypes> alertsRealmList;
    private RealmList<Double> boundingBoxOuterRealmList;
    private RealmList<Double> boundingBoxActualRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it.
     * Marking construction finished moves every setter off the default-value path and onto normal
     * checked writes.
     */
    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context that newProxyInstance or copyOrUpdate set just before constructing. If
     * proxyState already exists, it returns early so the binding is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LandmarkColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Landmark>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the column as a long and narrows it to int. A stored value outside the int range would
     * come back truncated.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$rootOuId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rootOuIdColKey);
    }

    /**
     * Each primitive setter follows the same two paths. During construction it either ignores the
     * value or writes it as a default. After construction it validates the Realm and writes to the
     * row.
     */
    @Override
    public void realmSet$rootOuId(int value) {
        if (proxyState.isUnderConstruction()) {
            // A false acceptDefaultValue means the row already holds real data, as with
            // newProxyInstance. A field initializer running during construction must then not
            // overwrite it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the trailing true flag, which marks the value as a
            // default rather than an ordinary change.
            row.getTable().setLong(columnInfo.rootOuIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Throws if the Realm is closed or used from the wrong thread, before any native write
        // happens.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rootOuIdColKey, value);
    }

    @Override
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorColKey);
    }

    /**
     * Null is written as an explicit null cell rather than passed to setString. The same null
     * handling repeats in the name, type and notificationLanguageSymbol setters.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$landmarkId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.landmarkIdColKey);
    }

    /**
     * landmarkId is the primary key. A value assigned during construction is dropped, because the
     * row already received its key when it was created.
     */
    @Override
    public void realmSet$landmarkId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any write after construction is refused, even one that repeats the current value. The
        // validity check runs first, so a closed Realm reports that problem instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'landmarkId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same default-value and null handling as realmSet$color, applied to the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same default-value and null handling as realmSet$color, applied to the type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * The wrapper is built on the first call and cached. It views the row's live native list, so
     * later changes to the row show up without rebuilding it.
     */
    @Override
    public RealmList<Polygon> realmGet$polygon() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (polygonRealmList != null) {
            return polygonRealmList;
        } else {
            // getModelList returns the link list of Polygon object keys stored in this column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.polygonColKey);
            polygonRealmList = new RealmList<Polygon>(Polygon.class, osList, proxyState.getRealm$realm());
            return polygonRealmList;
        }
    }

    /**
     * Replaces the whole polygon link list. During construction, unmanaged items are first copied
     * into the Realm. Afterwards, every item must already be a valid managed object.
     */
    @Override
    public void realmSet$polygon(RealmList<Polygon> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the context's exclude set keeps whatever the row already has.
            if (proxyState.getExcludeFields$realm().contains("polygon")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Polygon> original = value;
                value = new RealmList<Polygon>();
                for (Polygon item: original) {
                    // Null entries and objects that are already managed are kept as they are. Only
                    // unmanaged Polygon objects are copied with copyToRealm, so the final list
                    // holds only row-backed objects.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity is checked here on both paths, including the construction path that fell
        // through from above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.polygonColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list has 2 entries and value has 2, so index 0 and index 1 are
            // overwritten in place. If value has 3, the list is cleared and all 3 are appended.
            for (int i = 0; i < value.size(); i++) {
                Polygon linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value also lands here and leaves the link list empty.
            osList.removeAll();
            if (value != null) {
                for (int i = 0; i < value.size(); i++) {
                    Polygon linkedObject = value.get(i);
                    this.proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Unlike the list getters, no cache is kept here. Each call builds a fresh Center proxy for
     * the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center realmGet$center() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.centerColKey)) {
            return null;
        }
        // The linked object key is read from the column. The false and empty-list arguments build
        // the Center proxy without applying defaults and with no excluded fields.
        return (Center) proxyState.getRealm$realm().get(Center.class, proxyState.getRow$realm().getLink(columnInfo.centerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a Center row, or clears the link for null. Only during construction is an
     * unmanaged Center copied into the Realm first.
     */
    @Override
    public void realmSet$center(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("center")) {
                return;
            }
            // if the object is unmanaged, convert it to managed
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            // set the object to the field
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.centerColKey);
                return;
            } else {
                // checkValidObject runs before the link is written, because the object key is read
                // from the value's own proxy state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.centerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link instead of storing a key.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.centerColKey);
            return;
        }
        // Outside construction there is no copy step, so value must already be a managed Center
        // proxy for the cast below to succeed.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.centerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public double realmGet$radiusInMeter() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.radiusInMeterColKey);
    }

    /**
     * Same two-path pattern as realmSet$rootOuId, writing a double column.
     */
    @Override
    public void realmSet$radiusInMeter(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.radiusInMeterColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.radiusInMeterColKey, value);
    }

    /**
     * Stored as a long and narrowed to int on read, like rootOuId.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$speedLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.speedLimitColKey);
    }

    /**
     * Same two-path pattern as realmSet$rootOuId, applied to the speedLimit column.
     */
    @Override
    public void realmSet$speedLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.speedLimitColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.speedLimitColKey, value);
    }

    /**
     * Cached like realmGet$polygon, with the wrapper built over the alerts link list of
     * LandmarkAlertTypes rows.
     */
    @Override
    public RealmList<LandmarkAlertTypes> realmGet$alerts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (alertsRealmList != null) {
            return alertsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.alertsColKey);
            alertsRealmList = new RealmList<LandmarkAlertTypes>(LandmarkAlertTypes.class, osList, proxyState.getRealm$realm());
            return alertsRealmList;
        }
    }

    /**
     * Same flow as realmSet$polygon for LandmarkAlertTypes: unmanaged items are copied into the
     * Realm during construction, then the list is updated in place when the sizes match and
     * rebuilt when they do not.
     */
    @Override
    public void realmSet$alerts(RealmList<LandmarkAlertTypes> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("alerts")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LandmarkAlertTypes> original = value;
                value = new RealmList<LandmarkAlertTypes>();
                for (LandmarkAlertTypes item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.alertsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < value.size(); i++) {
                LandmarkAlertTypes linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                for (int i = 0; i < value.size(); i++) {
                    LandmarkAlertTypes linkedObject = value.get(i);
                    this.proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Uses getValueList with DOUBLE_LIST because this column stores doubles directly rather than
     * links to other rows.
     */
    @Override
    public RealmList<Double> realmGet$boundingBoxOuter() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (boundingBoxOuterRealmList != null) {
            return boundingBoxOuterRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.boundingBoxOuterColKey, RealmFieldType.DOUBLE_LIST);
            boundingBoxOuterRealmList = new RealmList<Double>(Double.class, osList, proxyState.getRealm$realm());
            return boundingBoxOuterRealmList;
        }
    }

    /**
     * Replaces the stored doubles. Unlike the link-list setters, there is no copy step, because
     * the values are plain doubles.
     */
    @Override
    public void realmSet$boundingBoxOuter(RealmList<Double> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("boundingBoxOuter")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.boundingBoxOuterColKey, RealmFieldType.DOUBLE_LIST);
        // The list is always cleared before refilling, so a null value leaves it empty. A list
        // with 4 doubles produces 4 entries in the same order.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null elements are stored as null entries, which the schema allows because this list is
        // declared with isRequired false.
        for (Double item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addDouble((double) item);
            }
        }
    }

    /**
     * Cached wrapper over the second double list, built the same way as realmGet$boundingBoxOuter.
     */
    @Override
    public RealmList<Double> realmGet$boundingBoxActual() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (boundingBoxActualRealmList != null) {
            return boundingBoxActualRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.boundingBoxActualColKey, RealmFieldType.DOUBLE_LIST);
            boundingBoxActualRealmList = new RealmList<Double>(Double.class, osList, proxyState.getRealm$realm());
            return boundingBoxActualRealmList;
        }
    }

    /**
     * Same clear-then-append behaviour as realmSet$boundingBoxOuter, applied to boundingBoxActual.
     */
    @Override
    public void realmSet$boundingBoxActual(RealmList<Double> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("boundingBoxActual")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.boundingBoxActualColKey, RealmFieldType.DOUBLE_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Double item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addDouble((double) item);
            }
        }
    }

    /**
     * Read as a long and narrowed to int, like the other int columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ouId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ouIdColKey);
    }

    /**
     * Same two-path pattern as realmSet$rootOuId, applied to the ouId column.
     */
    @Override
    public void realmSet$ouId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ouIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ouIdColKey, value);
    }

    /**
     * Stored and returned as a full long, with no narrowing.
     */
    @Override
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    /**
     * Same two-path pattern as the int setters, but the value keeps its full long width.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
    }

    /**
     * Reads the string column, which may hold null.
     */
    @Override
    public String realmGet$notificationLanguageSymbol() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationLanguageSymbolColKey);
    }

    /**
     * Same default-value and null handling as realmSet$color, applied to
     * notificationLanguageSymbol.
     */
    @Override
    public void realmSet$notificationLanguageSymbol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationLanguageSymbolColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationLanguageSymbolColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationLanguageSymbolColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationLanguageSymbolColKey, value);
    }

    /**
     * Describes the 15 persisted properties and their types, primary key, index and nullability,
     * in the same order as LandmarkColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts are 15 persisted properties and 0 computed ones. The false flag marks
        // Landmark as a top-level type rather than an embedded one.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Landmark", false, 15, 0);
        builder.addPersistedProperty("", "rootOuId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "color", RealmFieldType.STRING, false, false, false);
        // landmarkId is the only property with the primary-key flag set, which is why the insert
        // and update helpers look rows up by it. rootOuId and ouId set the index flag instead.
        builder.addPersistedProperty("", "landmarkId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "polygon", RealmFieldType.LIST, "Polygon");
        builder.addPersistedLinkProperty("", "center", RealmFieldType.OBJECT, "Center");
        builder.addPersistedProperty("", "radiusInMeter", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "speedLimit", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "alerts", RealmFieldType.LIST, "LandmarkAlertTypes");
        // The trailing false leaves the list elements nullable, which matches the addNull calls in
        // the setters and insert helpers.
        builder.addPersistedValueListProperty("", "boundingBoxOuter", RealmFieldType.DOUBLE_LIST, false);
        builder.addPersistedValueListProperty("", "boundingBoxActual", RealmFieldType.DOUBLE_LIST, false);
        builder.addPersistedProperty("", "ouId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notificationLanguageSymbol", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from the given schema.
     */
    public static LandmarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LandmarkColumnInfo(schemaInfo);
    }

    // Creates a proxy bound to the given row, ignoring default values
    static com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so field initializers running inside the constructor leave
        // the row's stored values alone. The empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Landmark.class), false, Collections.<String>emptyList());
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy proxyObject = new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy();
        // The thread-local context is cleared right after construction so the next proxy does not
        // pick up this row.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed Landmark for object, either the object itself, a cached copy, an updated
     * existing row or a new row. With update set, landmarkId decides whether the row already
     * exists.
     */
    public static Landmark copyOrUpdate(Realm realm, LandmarkColumnInfo columnInfo, Landmark object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this check and fall through to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is rejected outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already stored in a Realm with the same file path is returned unchanged,
            // with no copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy operation,
        // so an object reached twice through links is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Landmark) cachedRealmObject;
        }

        Landmark realmObject = null;
        // canUpdate drops back to false when no row has this landmarkId. Example: update is true
        // and landmarkId 42 is absent, so copy creates a new row with key 42.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Landmark.class);
            long pkColumnKey = columnInfo.landmarkIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$landmarkId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The row is found by primary key, and the proxy is built under a context with
                    // defaults disabled. The finally block clears the context even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy();
                    // The source is cached before update runs, so a link cycle that leads back to
                    // this Landmark resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row. copy creates a new row, passing update through so
        // linked objects are matched by their own keys when it is set.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in two phases. Plain and value-list columns, including the
     * primary key, are set first. Links are added after the row exists and is cached.
     */
    public static Landmark copy(Realm realm, LandmarkColumnInfo columnInfo, Landmark newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the managed copy already made for this source object earlier in the same
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Landmark) cachedRealmObject;
        }

        // Values are read through the proxy interface, which works for both plain and managed
        // sources.
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface) newObject;

        Table table = realm.getTable(Landmark.class);
        // The builder collects column values and writes them together when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.rootOuIdColKey, realmObjectSource.realmGet$rootOuId());
        builder.addString(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        // The primary key is set in the same batch as the other columns, so the row is created
        // with its key.
        builder.addInteger(columnInfo.landmarkIdColKey, realmObjectSource.realmGet$landmarkId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.radiusInMeterColKey, realmObjectSource.realmGet$radiusInMeter());
        builder.addInteger(columnInfo.speedLimitColKey, realmObjectSource.realmGet$speedLimit());
        // Double lists are passed whole to the builder, unlike the object lists, which need their
        // items copied first.
        builder.addDoubleList(columnInfo.boundingBoxOuterColKey, realmObjectSource.realmGet$boundingBoxOuter());
        builder.addDoubleList(columnInfo.boundingBoxActualColKey, realmObjectSource.realmGet$boundingBoxActual());
        builder.addInteger(columnInfo.ouIdColKey, realmObjectSource.realmGet$ouId());
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.notificationLanguageSymbolColKey, realmObjectSource.realmGet$notificationLanguageSymbol());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Binds a proxy to the new row with defaults disabled, so the values just written are
        // kept.
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Polygon> polygonList = realmObjectSource.realmGet$polygon();
        // A null source list leaves the new row's list empty.
        if (polygonList != null) {
            RealmList<Polygon> polygonRealmList = realmObjectCopy.realmGet$polygon();
            // Clearing makes the result depend only on the source list.
            polygonRealmList.clear();
            for (int i = 0; i < polygonList.size(); i++) {
                Polygon polygonItem = polygonList.get(i);
                // An item already copied earlier in this operation is reused instead of copied
                // again.
                Polygon cachepolygon = (Polygon) cache.get(polygonItem);
                if (cachepolygon != null) {
                    polygonRealmList.add(cachepolygon);
                } else {
                    // Otherwise the item is copied or updated through PolygonRealmProxy, sharing
                    // the same cache and flags.
                    polygonRealmList.add(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.PolygonColumnInfo) realm.getSchema().getColumnInfo(Polygon.class), polygonItem, update, cache, flags));
                }
            }
        }

        Center centerObj = realmObjectSource.realmGet$center();
        // A null Center is written as a cleared link through the proxy setter.
        if (centerObj == null) {
            realmObjectCopy.realmSet$center(null);
        } else {
            Center cachecenter = (Center) cache.get(centerObj);
            if (cachecenter != null) {
                realmObjectCopy.realmSet$center(cachecenter);
            } else {
                // A Center not yet in the cache is copied or updated through CenterRealmProxy, and
                // the resulting managed object is linked.
                realmObjectCopy.realmSet$center(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.CenterColumnInfo) realm.getSchema().getColumnInfo(Center.class), centerObj, update, cache, flags));
            }
        }

        // Same copy-or-reuse walk as the polygon list, using LandmarkAlertTypesRealmProxy for
        // uncached items.
        RealmList<LandmarkAlertTypes> alertsList = realmObjectSource.realmGet$alerts();
        if (alertsList != null) {
            RealmList<LandmarkAlertTypes> alertsRealmList = realmObjectCopy.realmGet$alerts();
            alertsRealmList.clear();
            for (int i = 0; i < alertsList.size(); i++) {
                LandmarkAlertTypes alertsItem = alertsList.get(i);
                LandmarkAlertTypes cachealerts = (LandmarkAlertTypes) cache.get(alertsItem);
                if (cachealerts != null) {
                    alertsRealmList.add(cachealerts);
                } else {
                    alertsRealmList.add(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.LandmarkAlertTypesColumnInfo) realm.getSchema().getColumnInfo(LandmarkAlertTypes.class), alertsItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy bound to the new row, not the source object.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through low-level table calls and returns its object key. Unlike
     * copy, no proxy is built for the result.
     */
    public static long insert(Realm realm, Landmark object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with the same path is not written again, and its
        // existing key is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Landmark.class);
        long tableNativePtr = table.getNativePtr();
        LandmarkColumnInfo columnInfo = (LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class);
        long pkColumnKey = columnInfo.landmarkIdColKey;
        // The boxed key is kept only to build the duplicate-key report below.
        Integer primaryKeyValue = object.realmGet$landmarkId();
        // Looks up an existing row with the same landmarkId.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$landmarkId());
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$landmarkId());
        } else {
            // An existing row with this landmarkId goes to throwDuplicatePrimaryKeyException
            // instead of being overwritten. insertOrUpdate is the variant that reuses such a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded before links are written, so linked objects that point back to this
        // Landmark find it in the cache.
        cache.put(object, rowIndex);
        long rootOuIdColKey = columnInfo.rootOuIdColKey;
        Table.nativeSetLong(tableNativePtr, rootOuIdColKey, rowIndex, object.realmGet$rootOuId(), false);
        String realmGet$color = object.realmGet$color();
        // A null string is skipped rather than written. The row has just been created, so the
        // column holds no earlier value to clear.
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, rowIndex, realmGet$color, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        RealmList<Polygon> polygonList = object.realmGet$polygon();
        if (polygonList != null) {
            // Wraps the new row's polygon link list. Items are appended without clearing, because
            // a row created just above holds no earlier entries.
            OsList polygonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.polygonColKey);
            // Each item is looked up in the cache first. Otherwise PolygonRealmProxy.insert writes
            // it, and its returned key is appended.
            for (Polygon polygonItem : polygonList) {
                Long cacheItemIndexpolygon = cache.get(polygonItem);
                if (cacheItemIndexpolygon == null) {
                    cacheItemIndexpolygon = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, polygonItem, cache);
                }
                polygonOsList.addRow(cacheItemIndexpolygon);
            }
        }

        // With a null Center, no link is written.
        Center centerObj = object.realmGet$center();
        if (centerObj != null) {
            Long cachecenter = cache.get(centerObj);
            if (cachecenter == null) {
                cachecenter = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, centerObj, cache);
            }
            // Links the Center row by the object key from the cache or from
            // CenterRealmProxy.insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.centerColKey, rowIndex, cachecenter, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.radiusInMeterColKey, rowIndex, object.realmGet$radiusInMeter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, rowIndex, object.realmGet$speedLimit(), false);

        RealmList<LandmarkAlertTypes> alertsList = object.realmGet$alerts();
        if (alertsList != null) {
            OsList alertsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.alertsColKey);
            for (LandmarkAlertTypes alertsItem : alertsList) {
                Long cacheItemIndexalerts = cache.get(alertsItem);
                if (cacheItemIndexalerts == null) {
                    cacheItemIndexalerts = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, alertsItem, cache);
                }
                alertsOsList.addRow(cacheItemIndexalerts);
            }
        }

        // Double lists are appended element by element, with null entries kept as nulls.
        RealmList<Double> boundingBoxOuterList = object.realmGet$boundingBoxOuter();
        if (boundingBoxOuterList != null) {
            OsList boundingBoxOuterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxOuterColKey);
            for (Double boundingBoxOuterItem : boundingBoxOuterList) {
                if (boundingBoxOuterItem == null) {
                    boundingBoxOuterOsList.addNull();
                } else {
                    boundingBoxOuterOsList.addDouble((double) boundingBoxOuterItem);
                }
            }
        }

        RealmList<Double> boundingBoxActualList = object.realmGet$boundingBoxActual();
        if (boundingBoxActualList != null) {
            OsList boundingBoxActualOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxActualColKey);
            for (Double boundingBoxActualItem : boundingBoxActualList) {
                if (boundingBoxActualItem == null) {
                    boundingBoxActualOsList.addNull();
                } else {
                    boundingBoxActualOsList.addDouble((double) boundingBoxActualItem);
                }
            }
        }
        // The remaining primitive columns are written last. Column order does not matter here
        // because every write goes to the same row.
        Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
        String realmGet$notificationLanguageSymbol = object.realmGet$notificationLanguageSymbol();
        if (realmGet$notificationLanguageSymbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationLanguageSymbolColKey, rowIndex, realmGet$notificationLanguageSymbol, false);
        }
        // Returns the key of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of Landmark objects. The table, column info and
     * primary-key column are resolved once, outside the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Landmark.class);
        long tableNativePtr = table.getNativePtr();
        LandmarkColumnInfo columnInfo = (LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class);
        long pkColumnKey = columnInfo.landmarkIdColKey;
        Landmark object = null;
        while (objects.hasNext()) {
            object = (Landmark) objects.next();
            // Skips an object written earlier in the batch, whether it appeared twice in the
            // iterator or was reached as a link of another object.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already stored in this Realm's file only has its existing key recorded.
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Same primary-key check as the single insert. A landmarkId already in the table is
            // reported as a duplicate.
            Integer primaryKeyValue = object.realmGet$landmarkId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$landmarkId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$landmarkId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The body from here on writes the same columns, in the same order, as the
            // single-object insert.
            cache.put(object, rowIndex);
            long rootOuIdColKey = columnInfo.rootOuIdColKey;
            Table.nativeSetLong(tableNativePtr, rootOuIdColKey, rowIndex, object.realmGet$rootOuId(), false);
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, rowIndex, realmGet$color, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }

            RealmList<Polygon> polygonList = object.realmGet$polygon();
            if (polygonList != null) {
                OsList polygonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.polygonColKey);
                for (Polygon polygonItem : polygonList) {
                    Long cacheItemIndexpolygon = cache.get(polygonItem);
                    if (cacheItemIndexpolygon == null) {
                        cacheItemIndexpolygon = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, polygonItem, cache);
                    }
                    polygonOsList.addRow(cacheItemIndexpolygon);
                }
            }

            Center centerObj = object.realmGet$center();
            if (centerObj != null) {
                Long cachecenter = cache.get(centerObj);
                if (cachecenter == null) {
                    cachecenter = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, centerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.centerColKey, rowIndex, cachecenter, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.radiusInMeterColKey, rowIndex, object.realmGet$radiusInMeter(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, rowIndex, object.realmGet$speedLimit(), false);

            RealmList<LandmarkAlertTypes> alertsList = object.realmGet$alerts();
            if (alertsList != null) {
                OsList alertsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.alertsColKey);
                for (LandmarkAlertTypes alertsItem : alertsList) {
                    Long cacheItemIndexalerts = cache.get(alertsItem);
                    if (cacheItemIndexalerts == null) {
                        cacheItemIndexalerts = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, alertsItem, cache);
                    }
                    alertsOsList.addRow(cacheItemIndexalerts);
                }
            }

            RealmList<Double> boundingBoxOuterList = object.realmGet$boundingBoxOuter();
            if (boundingBoxOuterList != null) {
                OsList boundingBoxOuterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxOuterColKey);
                for (Double boundingBoxOuterItem : boundingBoxOuterList) {
                    if (boundingBoxOuterItem == null) {
                        boundingBoxOuterOsList.addNull();
                    } else {
                        boundingBoxOuterOsList.addDouble((double) boundingBoxOuterItem);
                    }
                }
            }

            RealmList<Double> boundingBoxActualList = object.realmGet$boundingBoxActual();
            if (boundingBoxActualList != null) {
                OsList boundingBoxActualOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxActualColKey);
                for (Double boundingBoxActualItem : boundingBoxActualList) {
                    if (boundingBoxActualItem == null) {
                        boundingBoxActualOsList.addNull();
                    } else {
                        boundingBoxActualOsList.addDouble((double) boundingBoxActualItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
            String realmGet$notificationLanguageSymbol = object.realmGet$notificationLanguageSymbol();
            if (realmGet$notificationLanguageSymbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationLanguageSymbolColKey, rowIndex, realmGet$notificationLanguageSymbol, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same landmarkId is reused and every column is
     * overwritten. Nulls, empty links and shorter lists therefore replace old data.
     */
    public static long insertOrUpdate(Realm realm, Landmark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Landmark.class);
        long tableNativePtr = table.getNativePtr();
        LandmarkColumnInfo columnInfo = (LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class);
        long pkColumnKey = columnInfo.landmarkIdColKey;
        object.realmGet$landmarkId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$landmarkId());
        // Only a missing key creates a row. A matching row is taken over without a duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$landmarkId());
        }
        // The row is cached before its links are written, so link cycles resolve to it.
        cache.put(object, rowIndex);
        long rootOuIdColKey = columnInfo.rootOuIdColKey;
        Table.nativeSetLong(tableNativePtr, rootOuIdColKey, rowIndex, object.realmGet$rootOuId(), false);
        // Null strings are written as explicit nulls here, because a reused row may still hold an
        // old value.
        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorColKey, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }

        // The link list is opened on the row before the source list is read, so the two sizes can
        // be compared.
        OsList polygonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.polygonColKey);
        RealmList<Polygon> polygonList = object.realmGet$polygon();
        // With equal sizes, each entry is overwritten in place. Example: a stored list of 3 and a
        // new list of 3 gives three setRow calls, while a new list of 2 clears the old one and
        // appends 2.
        if (polygonList != null && polygonList.size() == polygonOsList.size()) {
            int objectCount = polygonList.size();
            for (int i = 0; i < objectCount; i++) {
                Polygon polygonItem = polygonList.get(i);
                Long cacheItemIndexpolygon = cache.get(polygonItem);
                if (cacheItemIndexpolygon == null) {
                    cacheItemIndexpolygon = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, polygonItem, cache);
                }
                polygonOsList.setRow(i, cacheItemIndexpolygon);
            }
        } else {
            // A null source list also ends here, leaving the row with an empty polygon list.
            polygonOsList.removeAll();
            if (polygonList != null) {
                for (Polygon polygonItem : polygonList) {
                    Long cacheItemIndexpolygon = cache.get(polygonItem);
                    if (cacheItemIndexpolygon == null) {
                        cacheItemIndexpolygon = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, polygonItem, cache);
                    }
                    polygonOsList.addRow(cacheItemIndexpolygon);
                }
            }
        }

        // Linked objects are written with insertOrUpdate, so a Center or Polygon that already
        // exists by its own key is updated rather than duplicated.
        Center centerObj = object.realmGet$center();
        if (centerObj != null) {
            Long cachecenter = cache.get(centerObj);
            if (cachecenter == null) {
                cachecenter = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, centerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.centerColKey, rowIndex, cachecenter, false);
        } else {
            // A null Center removes any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.centerColKey, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.radiusInMeterColKey, rowIndex, object.realmGet$radiusInMeter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, rowIndex, object.realmGet$speedLimit(), false);

        // The alerts list is reconciled the same way as the polygon list, using
        // LandmarkAlertTypesRealmProxy.insertOrUpdate for uncached items.
        OsList alertsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.alertsColKey);
        RealmList<LandmarkAlertTypes> alertsList = object.realmGet$alerts();
        if (alertsList != null && alertsList.size() == alertsOsList.size()) {
            int objectCount = alertsList.size();
            for (int i = 0; i < objectCount; i++) {
                LandmarkAlertTypes alertsItem = alertsList.get(i);
                Long cacheItemIndexalerts = cache.get(alertsItem);
                if (cacheItemIndexalerts == null) {
                    cacheItemIndexalerts = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, alertsItem, cache);
                }
                alertsOsList.setRow(i, cacheItemIndexalerts);
            }
        } else {
            alertsOsList.removeAll();
            if (alertsList != null) {
                for (LandmarkAlertTypes alertsItem : alertsList) {
                    Long cacheItemIndexalerts = cache.get(alertsItem);
                    if (cacheItemIndexalerts == null) {
                        cacheItemIndexalerts = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, alertsItem, cache);
                    }
                    alertsOsList.addRow(cacheItemIndexalerts);
                }
            }
        }

        OsList boundingBoxOuterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxOuterColKey);
        // Double lists are always cleared and refilled, whatever their sizes, so a null source
        // list leaves them empty.
        boundingBoxOuterOsList.removeAll();
        RealmList<Double> boundingBoxOuterList = object.realmGet$boundingBoxOuter();
        if (boundingBoxOuterList != null) {
            for (Double boundingBoxOuterItem : boundingBoxOuterList) {
                if (boundingBoxOuterItem == null) {
                    boundingBoxOuterOsList.addNull();
                } else {
                    boundingBoxOuterOsList.addDouble((double) boundingBoxOuterItem);
                }
            }
        }

        OsList boundingBoxActualOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxActualColKey);
        boundingBoxActualOsList.removeAll();
        RealmList<Double> boundingBoxActualList = object.realmGet$boundingBoxActual();
        if (boundingBoxActualList != null) {
            for (Double boundingBoxActualItem : boundingBoxActualList) {
                if (boundingBoxActualItem == null) {
                    boundingBoxActualOsList.addNull();
                } else {
                    boundingBoxActualOsList.addDouble((double) boundingBoxActualItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
        String realmGet$notificationLanguageSymbol = object.realmGet$notificationLanguageSymbol();
        if (realmGet$notificationLanguageSymbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationLanguageSymbolColKey, rowIndex, realmGet$notificationLanguageSymbol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationLanguageSymbolColKey, rowIndex, false);
        }
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate for an iterator of Landmark objects. Each object passes the
     * same cache and managed-object checks as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Landmark.class);
        long tableNativePtr = table.getNativePtr();
        LandmarkColumnInfo columnInfo = (LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class);
        long pkColumnKey = columnInfo.landmarkIdColKey;
        Landmark object = null;
        while (objects.hasNext()) {
            object = (Landmark) objects.next();
            // Objects already in the cache from this batch are skipped, so a repeated object is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already stored in this Realm's file only has its key recorded.
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            object.realmGet$landmarkId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$landmarkId());
            // Same find-or-create step as the single insertOrUpdate. An existing row is
            // overwritten without error.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$landmarkId());
            }
            cache.put(object, rowIndex);
            long rootOuIdColKey = columnInfo.rootOuIdColKey;
            Table.nativeSetLong(tableNativePtr, rootOuIdColKey, rowIndex, object.realmGet$rootOuId(), false);
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, rowIndex, realmGet$color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.colorColKey, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }

            // The link lists are reconciled exactly as in the single-object version: overwritten
            // in place when sizes match, otherwise cleared and refilled.
            OsList polygonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.polygonColKey);
            RealmList<Polygon> polygonList = object.realmGet$polygon();
            if (polygonList != null && polygonList.size() == polygonOsList.size()) {
                int objectCount = polygonList.size();
                for (int i = 0; i < objectCount; i++) {
                    Polygon polygonItem = polygonList.get(i);
                    Long cacheItemIndexpolygon = cache.get(polygonItem);
                    if (cacheItemIndexpolygon == null) {
                        cacheItemIndexpolygon = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, polygonItem, cache);
                    }
                    polygonOsList.setRow(i, cacheItemIndexpolygon);
                }
            } else {
                polygonOsList.removeAll();
                if (polygonList != null) {
                    for (Polygon polygonItem : polygonList) {
                        Long cacheItemIndexpolygon = cache.get(polygonItem);
                        if (cacheItemIndexpolygon == null) {
                            cacheItemIndexpolygon = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, polygonItem, cache);
                        }
                        polygonOsList.addRow(cacheItemIndexpolygon);
                    }
                }
            }

            // A null Center clears the link on a reused row. Otherwise the Center is written or
            // reused by key.
            Center centerObj = object.realmGet$center();
            if (centerObj != null) {
                Long cachecenter = cache.get(centerObj);
                if (cachecenter == null) {
                    cachecenter = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, centerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.centerColKey, rowIndex, cachecenter, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.centerColKey, rowIndex);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.radiusInMeterColKey, rowIndex, object.realmGet$radiusInMeter(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.speedLimitColKey, rowIndex, object.realmGet$speedLimit(), false);

            OsList alertsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.alertsColKey);
            RealmList<LandmarkAlertTypes> alertsList = object.realmGet$alerts();
            if (alertsList != null && alertsList.size() == alertsOsList.size()) {
                int objectCount = alertsList.size();
                for (int i = 0; i < objectCount; i++) {
                    LandmarkAlertTypes alertsItem = alertsList.get(i);
                    Long cacheItemIndexalerts = cache.get(alertsItem);
                    if (cacheItemIndexalerts == null) {
                        cacheItemIndexalerts = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, alertsItem, cache);
                    }
                    alertsOsList.setRow(i, cacheItemIndexalerts);
                }
            } else {
                alertsOsList.removeAll();
                if (alertsList != null) {
                    for (LandmarkAlertTypes alertsItem : alertsList) {
                        Long cacheItemIndexalerts = cache.get(alertsItem);
                        if (cacheItemIndexalerts == null) {
                            cacheItemIndexalerts = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, alertsItem, cache);
                        }
                        alertsOsList.addRow(cacheItemIndexalerts);
                    }
                }
            }

            // Both double lists are cleared and refilled, so a null source leaves them empty.
            OsList boundingBoxOuterOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxOuterColKey);
            boundingBoxOuterOsList.removeAll();
            RealmList<Double> boundingBoxOuterList = object.realmGet$boundingBoxOuter();
            if (boundingBoxOuterList != null) {
                for (Double boundingBoxOuterItem : boundingBoxOuterList) {
                    if (boundingBoxOuterItem == null) {
                        boundingBoxOuterOsList.addNull();
                    } else {
                        boundingBoxOuterOsList.addDouble((double) boundingBoxOuterItem);
                    }
                }
            }

            OsList boundingBoxActualOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.boundingBoxActualColKey);
            boundingBoxActualOsList.removeAll();
            RealmList<Double> boundingBoxActualList = object.realmGet$boundingBoxActual();
            if (boundingBoxActualList != null) {
                for (Double boundingBoxActualItem : boundingBoxActualList) {
                    if (boundingBoxActualItem == null) {
                        boundingBoxActualOsList.addNull();
                    } else {
                        boundingBoxActualOsList.addDouble((double) boundingBoxActualItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ouIdColKey, rowIndex, object.realmGet$ouId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
            String realmGet$notificationLanguageSymbol = object.realmGet$notificationLanguageSymbol();
            if (realmGet$notificationLanguageSymbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationLanguageSymbolColKey, rowIndex, realmGet$notificationLanguageSymbol, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationLanguageSymbolColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Landmark from a managed one. Links are followed up to maxDepth, and the
     * cache shares copies of objects reached more than once. Returns null for a null object or
     * once currentDepth passes maxDepth.
     */
    public static Landmark createDetachedCopy(Landmark realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 1 copies this Landmark at depth 0 and its linked objects at depth 1.
        // Objects two links away come back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry records the shallowest depth at which its source has been copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Landmark unmanagedObject;
        // On the first visit, an empty Landmark is created and cached before its fields are
        // filled, so a cycle back to this object returns the same instance.
        if (cachedObject == null) {
            unmanagedObject = new Landmark();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already followed at least as many
                // links, so it is reused as it is.
                return (Landmark)cachedObject.object;
            }
            // Reached before only at a deeper level. The same instance is refilled from this
            // shallower depth so it can follow more links, and minDepth is lowered.
            unmanagedObject = (Landmark) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // objectRealm is read from the source's proxy state, and the source must be managed for
        // that cast to succeed.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface unmanagedCopy = (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface) unmanagedObject;
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface realmSource = (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$rootOuId(realmSource.realmGet$rootOuId());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$landmarkId(realmSource.realmGet$landmarkId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of polygon
        if (currentDepth == maxDepth) {
            // At the depth limit, both object lists are set to null. The Center call below passes
            // currentDepth + 1, which is then past maxDepth, so the guard above makes it return
            // null as well.
            unmanagedCopy.realmSet$polygon(null);
        } else {
            RealmList<Polygon> managedpolygonList = realmSource.realmGet$polygon();
            // The new list is attached before it is filled, and each item is detached one level
            // deeper. An item past the limit is added as null.
            RealmList<Polygon> unmanagedpolygonList = new RealmList<Polygon>();
            unmanagedCopy.realmSet$polygon(unmanagedpolygonList);
            int nextDepth = currentDepth + 1;
            int size = managedpolygonList.size();
            for (int i = 0; i < size; i++) {
                Polygon item = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.createDetachedCopy(managedpolygonList.get(i), nextDepth, maxDepth, cache);
                unmanagedpolygonList.add(item);
            }
        }

        // Deep copy of center
        unmanagedCopy.realmSet$center(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.createDetachedCopy(realmSource.realmGet$center(), currentDepth + 1, maxDepth, cache));
        // Primitive columns are copied at every depth, since they hold no links.
        unmanagedCopy.realmSet$radiusInMeter(realmSource.realmGet$radiusInMeter());
        unmanagedCopy.realmSet$speedLimit(realmSource.realmGet$speedLimit());

        // Deep copy of alerts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$alerts(null);
        } else {
            // Same depth rule as the polygon list, applied to alerts through
            // LandmarkAlertTypesRealmProxy.createDetachedCopy.
            RealmList<LandmarkAlertTypes> managedalertsList = realmSource.realmGet$alerts();
            RealmList<LandmarkAlertTypes> unmanagedalertsList = new RealmList<LandmarkAlertTypes>();
            unmanagedCopy.realmSet$alerts(unmanagedalertsList);
            int nextDepth = currentDepth + 1;
            int size = managedalertsList.size();
            for (int i = 0; i < size; i++) {
                LandmarkAlertTypes item = com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.createDetachedCopy(managedalertsList.get(i), nextDepth, maxDepth, cache);
                unmanagedalertsList.add(item);
            }
        }
        // The double lists are copied in full whatever the depth, into fresh unmanaged lists, so
        // the copy does not share the managed list.
        unmanagedCopy.realmSet$boundingBoxOuter(new RealmList<Double>());
        unmanagedCopy.realmGet$boundingBoxOuter().addAll(realmSource.realmGet$boundingBoxOuter());
        unmanagedCopy.realmSet$boundingBoxActual(new RealmList<Double>());
        unmanagedCopy.realmGet$boundingBoxActual().addAll(realmSource.realmGet$boundingBoxActual());
        unmanagedCopy.realmSet$ouId(realmSource.realmGet$ouId());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$notificationLanguageSymbol(realmSource.realmGet$notificationLanguageSymbol());

        // Returns the unmanaged copy, or the cached instance that was refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject. Linked objects are
     * copied or updated by their own keys, and the target proxy is returned.
     */
    static Landmark update(Realm realm, LandmarkColumnInfo columnInfo, Landmark realmObject, Landmark newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface realmObjectTarget = (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface) realmObject;
        com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface realmObjectSource = (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface) newObject;
        Table table = realm.getTable(Landmark.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All 15 columns are gathered in the builder, so columns not set from newObject cannot
        // keep old values.
        builder.addInteger(columnInfo.rootOuIdColKey, realmObjectSource.realmGet$rootOuId());
        builder.addString(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.landmarkIdColKey, realmObjectSource.realmGet$landmarkId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        // Polygon items are resolved to managed objects before being handed to the builder. Cached
        // ones are reused, and the rest go through copyOrUpdate with update forced to true.
        RealmList<Polygon> polygonList = realmObjectSource.realmGet$polygon();
        if (polygonList != null) {
            RealmList<Polygon> polygonRealmList = new RealmList<Polygon>();
            for (int i = 0; i < polygonList.size(); i++) {
                Polygon polygonItem = polygonList.get(i);
                Polygon cachepolygon = (Polygon) cache.get(polygonItem);
                if (cachepolygon != null) {
                    polygonRealmList.add(cachepolygon);
                } else {
                    polygonRealmList.add(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.PolygonColumnInfo) realm.getSchema().getColumnInfo(Polygon.class), polygonItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.polygonColKey, polygonRealmList);
        } else {
            // A null source list is written as an empty list, which clears the stored polygon
            // links.
            builder.addObjectList(columnInfo.polygonColKey, new RealmList<Polygon>());
        }

        Center centerObj = realmObjectSource.realmGet$center();
        if (centerObj == null) {
            // A null Center clears the link on the row.
            builder.addNull(columnInfo.centerColKey);
        } else {
            Center cachecenter = (Center) cache.get(centerObj);
            if (cachecenter != null) {
                builder.addObject(columnInfo.centerColKey, cachecenter);
            } else {
                builder.addObject(columnInfo.centerColKey, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.CenterColumnInfo) realm.getSchema().getColumnInfo(Center.class), centerObj, true, cache, flags));
            }
        }
        builder.addDouble(columnInfo.radiusInMeterColKey, realmObjectSource.realmGet$radiusInMeter());
        builder.addInteger(columnInfo.speedLimitColKey, realmObjectSource.realmGet$speedLimit());
        // Alerts follow the same path as polygons: reuse from the cache, otherwise copyOrUpdate
        // with update true, and an empty list for null.
        RealmList<LandmarkAlertTypes> alertsList = realmObjectSource.realmGet$alerts();
        if (alertsList != null) {
            RealmList<LandmarkAlertTypes> alertsRealmList = new RealmList<LandmarkAlertTypes>();
            for (int i = 0; i < alertsList.size(); i++) {
                LandmarkAlertTypes alertsItem = alertsList.get(i);
                LandmarkAlertTypes cachealerts = (LandmarkAlertTypes) cache.get(alertsItem);
                if (cachealerts != null) {
                    alertsRealmList.add(cachealerts);
                } else {
                    alertsRealmList.add(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.LandmarkAlertTypesColumnInfo) realm.getSchema().getColumnInfo(LandmarkAlertTypes.class), alertsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.alertsColKey, alertsRealmList);
        } else {
            builder.addObjectList(columnInfo.alertsColKey, new RealmList<LandmarkAlertTypes>());
        }
        // Double lists are passed to the builder as they are, with no per-item conversion.
        builder.addDoubleList(columnInfo.boundingBoxOuterColKey, realmObjectSource.realmGet$boundingBoxOuter());
        builder.addDoubleList(columnInfo.boundingBoxActualColKey, realmObjectSource.realmGet$boundingBoxActual());
        builder.addInteger(columnInfo.ouIdColKey, realmObjectSource.realmGet$ouId());
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.notificationLanguageSymbolColKey, realmObjectSource.realmGet$notificationLanguageSymbol());
        // Writes the collected values to the existing row that carries this landmarkId, which the
        // builder received along with the other columns.
        builder.updateExistingTopLevelObject();
        // Returns the same proxy passed in, which now reflects the updated row.
        return realmObject;
    }

    /**
     * Exposes this proxy's state so other code can reach its Realm and row. The link setters here
     * use it to read a linked object's key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
