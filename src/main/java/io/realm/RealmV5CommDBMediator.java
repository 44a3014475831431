/*
 * Routes each model-specific Realm operation to the static helpers of the proxy class for
 * V5MessageWrapper, the only model class this module registers. Most methods first find the model
 * class of their argument, compare it with V5MessageWrapper, and then either delegate to the
 * matching proxy method or throw the base class's missing-proxy exception. The methods share no
 * mutable state; MODEL_CLASSES is built once when the class loads and cannot be changed
 * afterwards. newInstance fills a per-thread object context before it constructs a proxy and
 * clears it afterwards.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The RealmModule annotation marks this class as a schema module, and the classes it covers are
 * the ones getModelClasses reports.
 */
@io.realm.annotations.RealmModule
class RealmV5CommDBMediator extends RealmProxyMediator {

    /**
     * Wrapped as unmodifiable so that callers of getModelClasses cannot change which classes the
     * schema contains; it holds exactly one class.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<>(1);
        modelClasses.add(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel, Long> cache) {
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class, while an unmanaged object is already the model class; both a managed and an
        // unmanaged V5MessageWrapper resolve to V5MessageWrapper.
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            // The caller's cache goes to the proxy unchanged, so one map can be shared across
            // several calls; the long returned is whatever the proxy's insert returns.
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) object, cache);
        } else {
            // Any class other than V5MessageWrapper ends here, so an unregistered model is
            // rejected before anything is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, java.util.Map<RealmModel, Long> cache) {
        // Resolves the class the same way insert does, but delegates to the proxy's
        // insertOrUpdate.
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
            // An empty collection skips every branch below, so nothing is written and nothing is
            // thrown.
            Iterator<? extends RealmModel> iterator = objects.iterator();
            RealmModel object = null;
            // Built once per batch and passed to both proxy calls, so the bulk call can see the
            // first object that was already written.
            java.util.Map<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
            if (iterator.hasNext()) {
                //  access the first element to figure out the clazz for the routing below
                object = iterator.next();
                // Only the first element is checked here; the class found for it then decides the
                // route for the whole batch.
                Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

                if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) object, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
                // The iterator has already moved past the first element, so the bulk call receives
                // only the remaining objects. Those objects are not type-checked one by one in
                // this method.
                if (iterator.hasNext()) {
                    // Reuse the clazz from the first object.
                    if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                        com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
            // Follows the same batch steps as insert, with the first object and the remainder sent
            // to insertOrUpdate.
            Iterator<? extends RealmModel> iterator = objects.iterator();
            RealmModel object = null;
            java.util.Map<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
            if (iterator.hasNext()) {
                //  access the first element to figure out the clazz for the routing below
                object = iterator.next();
                Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

                if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) object, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
                if (iterator.hasNext()) {
                    // Reuse the clazz from the first object.
                    if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                        com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            }
    }

    /**
     * The update flag, cache and import flags pass straight through to the proxy, and clazz.cast
     * turns the proxy's result back into the caller's type E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<?> clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            // The column info is looked up from this realm's schema on every call and is not kept
            // in this class.
            com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.V5MessageWrapperColumnInfo columnInfo = (com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.V5MessageWrapperColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class);
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.copyOrUpdate(realm, columnInfo, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * checkClass runs before the comparison. Any class other than V5MessageWrapper then throws
     * instead of returning column info.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This method expects a managed proxy, because it takes the superclass without first checking
     * for RealmObjectProxy. An unmanaged V5MessageWrapper would resolve to its own superclass,
     * fail the match and throw.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is
        // generated by RealmProxy, so its superclass is the model class
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.createDetachedCopy((com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The match uses String.equals, so it is exact and case-sensitive: only "V5MessageWrapper"
     * resolves, and any other name throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("V5MessageWrapper")) {
            return com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map with a single entry is created on each call, linking the model class to the
        // schema the proxy expects.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(1);
        infoMap.put(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class, com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Does the reverse of getClazzImpl by returning the same simple name that getClazzImpl
     * accepts.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            return "V5MessageWrapper";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Uses isAssignableFrom, so this is true for V5MessageWrapper and any subclass of it, and
        // false for any other class. Unlike the other lookups in this class, it never throws.
        return (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class.isAssignableFrom(clazz));
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        boolean result;

        // An unknown class throws here rather than returning false.
        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            result = false;
        } else {
            throw getMissingProxyClassException(clazz);
        }

        return result;
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per thread, so filling it does not affect constructions that run at the
        // same time on other threads.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and the class test. Because of this, the
            // finally block clears it even when the class is rejected, and a later proxy
            // construction on this thread cannot pick up a stale row or realm.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy());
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

    /**
     * There is no path that returns normally: the one model is not embedded, so it gets the
     * not-embedded exception naming its fully qualified class, and any other class gets the
     * missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E realmObject, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<?> clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
