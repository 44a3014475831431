/*
 * Dispatches Realm's schema and object operations for a module whose only model class is
 * MessageObject to the static methods of that class's generated proxy. Most methods first resolve
 * the model class, stepping from a managed proxy instance up to its superclass. They then compare
 * it with MessageObject and either delegate to the proxy or throw the exception built by
 * getMissingProxyClassException. The only state held is the unmodifiable MODEL_CLASSES set, fixed
 * in the static initializer. newInstance fills a shared object context before building a proxy and
 * clears it afterwards.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class RealmAsimovProtocolV5ModuleMediator extends RealmProxyMediator {

    /**
     * Built once at class load and wrapped as unmodifiable, so getModelClasses can return the same
     * instance on every call without callers being able to add or remove classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(com.elrelia.mobile.asimov.v5.realm.MessageObject.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of the proxy subclass, so its superclass is the model
        // class. For example, a managed MessageObject resolves to MessageObject here, and an
        // unmanaged one already is MessageObject. Without this step, proxies would never match and
        // would fall into the missing-proxy branch.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            // Returns the long produced by the proxy's insert, and passes the caller's cache
            // straight through so several calls can share it.
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, (com.elrelia.mobile.asimov.v5.realm.MessageObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            // Same class resolution and dispatch as insert, but it calls the proxy's
            // insertOrUpdate, so an existing row may be updated instead of a new one being added.
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.v5.realm.MessageObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single-object insert and the
        // iterator-based insert below, so both calls see the same entries. For an empty collection
        // hasNext is false at once and nothing is written.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // the first object is inserted on its own, the rest through the iterator
            object = iterator.next();
            // Only the first element's class decides which proxy is used. The remaining elements
            // go to the same proxy method through the iterator, already advanced past the first,
            // without a class check here.
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, (com.elrelia.mobile.asimov.v5.realm.MessageObject) object, cache);
                if (iterator.hasNext()) {
                    if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                        com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Mirrors the collection insert above, calling insertOrUpdate both for the first element
        // and for the rest.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // the first object is inserted on its own, the rest through the iterator
            object = iterator.next();
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.v5.realm.MessageObject) object, cache);
                if (iterator.hasNext()) {
                    if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                        com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (realmObject instanceof RealmObjectProxy ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            // The column info is looked up from the realm's schema and cast to the proxy's own
            // MessageObjectColumnInfo subtype, which is the type the proxy's copyOrUpdate takes.
            com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.MessageObjectColumnInfo columnInfo = (com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.MessageObjectColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.v5.realm.MessageObject.class);
            // The update flag, cache and import flags pass through unchanged, and the proxy's
            // result is cast back to the caller's type E.
            return (E) clazz.cast(com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.copyOrUpdate(realm, columnInfo, (com.elrelia.mobile.asimov.v5.realm.MessageObject) realmObject, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the comparison, so its validation applies before the
        // missing-proxy exception can be reached.
        checkClass(clazz);
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken with no instanceof test, so the argument must be a managed
        // proxy. A plain unmanaged MessageObject has a superclass other than MessageObject, so it
        // fails the comparison and throws.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) realmObject.getClass().getSuperclass();
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            // Copying starts at depth 0, with maxDepth as the limit on following references, and
            // the caller's cache is shared with the proxy.
            return (E) clazz.cast(com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.createDetachedCopy((com.elrelia.mobile.asimov.v5.realm.MessageObject) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);
        // Matches the simple name "MessageObject", the same string getSimpleClassNameImpl returns,
        // so the two methods map back and forth.
        if (className.equals("MessageObject")) {
            return com.elrelia.mobile.asimov.v5.realm.MessageObject.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, holding the single expected schema entry supplied by
        // the proxy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
        map.put(com.elrelia.mobile.asimov.v5.realm.MessageObject.class, com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            return "MessageObject";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Returns false for any class, without the checkClass call or the class comparison that
        // the other methods perform.
        return false;
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Unknown classes throw instead of returning false.
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the proxy is constructed, so it is in place during
            // construction. The finally block clears it even when checkClass or the missing-proxy
            // branch throws, so it does not carry over to a later instance.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Every path throws. MessageObject is declared not embedded by isEmbedded, so updating it
        // as an embedded object is rejected, and any other class has no proxy here.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedObject.getClass().getSuperclass();
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.v5.realm.MessageObject");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
