/*
 * Routes every storage operation for four model classes, SafeJourneyModelItem, SafeJourneyModel,
 * TosPendingBundle and Configurator, to the static methods or constructor of each class's
 * RealmProxy type. Most methods pick the model class and then walk the same four-way equals chain.
 * A new model therefore needs a branch in every chain, an entry in MODEL_CLASSES and in the schema
 * map, and a name in both name mappings. Class arguments outside the four end in
 * getMissingProxyClassException, except in hasPrimaryKeyImpl, which returns false for them. Batch
 * inserts share one cache across all elements, and newInstance fills and then clears a shared
 * object context around proxy construction.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem;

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

/**
 * Declared as a Realm module; every method below answers only for the four model classes listed in
 * MODEL_CLASSES.
 */
@RealmModule
class ConfigurationModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the four model classes, built once when the class loads and returned as-is by
     * getModelClasses, so each caller gets the same instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 4 matches the four classes added below; being a HashSet, its
        // iteration order is unspecified and need not follow the order of the add calls.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.database.Configurator.class);
        // The unmodifiable wrapper makes add or remove calls on the returned set throw, so no
        // caller can change which classes the module reports.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a proxy class whose direct superclass is the model
        // class, while an unmanaged object is the model class itself; mapping both to the model
        // class lets one equals chain serve both. Example: a managed Configurator has
        // ConfiguratorRealmProxy as its runtime class, and getSuperclass yields Configurator.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // The chain uses exact class equality, so an instance of some other subclass of a model
        // class matches no branch and reaches the exception.
        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            // The proxy's insert result is returned unchanged, and the caller's cache map is
            // handed on so that one map can be shared by several calls.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.database.Configurator) object, cache);
        } else {
            // Reached for any class outside the four, so the method throws instead of returning.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the model class the same way as insert; only the proxy method called differs.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) obj, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) obj, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) obj, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.database.Configurator) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared: after the first element is taken here, the same iterator carries
        // the remaining elements to the proxy's bulk overload.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache sized to the collection serves the first element and the rest, so both proxy
        // calls see what the other wrote into it. A null collection fails at the iterator call
        // above.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so nothing is inserted and no exception is raised.
        if (iterator.hasNext()) {
            object = iterator.next();
            // Only the first element's class is checked; it alone decides which proxy handles
            // every later element, and later elements are not checked here.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) object, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) object, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) object, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.database.Configurator) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skips the bulk overload when the first element was the only one. Example: for three
            // elements, the first goes through the single-object insert above and the other two
            // through the iterator overload below.
            if (iterator.hasNext()) {
                if (clazz.equals (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals (com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals (com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached for a class that passed the first chain, since both chains
                    // test the same four classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Same flow as the bulk insert: the first element picks the proxy and the shared iterator
        // passes the rest on.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache covers the whole batch, as in the bulk insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing.
        if (iterator.hasNext()) {
            object = iterator.next();
            // Only the first element's class is examined; later elements go to the same proxy
            // unchecked.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) object, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) object, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) object, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.database.Configurator) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection only the single-object insertOrUpdate above runs.
            if (iterator.hasNext()) {
                if (clazz.equals (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals (com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals (com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each branch reads the ColumnInfo for the class from the realm's schema and casts it to
        // that proxy's column info type before the copy. The update flag, cache and import flags
        // are passed on unchanged, and clazz.cast gives the result back as type E.
        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.SafeJourneyModelItemColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class), (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) obj, update, cache, flags));
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.SafeJourneyModelColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class), (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) obj, update, cache, flags));
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.TosPendingBundleColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class), (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) obj, update, cache, flags));
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.ConfiguratorColumnInfo) realm.getSchema().getColumnInfo(com.elrelia.mobile.asimov.core.database.Configurator.class), (com.elrelia.mobile.asimov.core.database.Configurator) obj, update, cache, flags));
        } else {
            // Classes outside the four throw before any schema lookup takes place.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain, ahead of any branch.
        checkClass(clazz);

        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            // Each branch builds the column info from the given schema info alone; the class
            // argument only selects the branch.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            // The current depth starts at 0 and is passed with maxDepth, so the proxy copies from
            // the root object down to the requested depth; the cache goes to the proxy unchanged.
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.createDetachedCopy((com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.createDetachedCopy((com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.createDetachedCopy((com.elrelia.mobile.asimov.screens.models.TosPendingBundle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.createDetachedCopy((com.elrelia.mobile.asimov.core.database.Configurator) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before any comparison is made.
        checkClassName(className);

        // Matching is exact and case-sensitive through String.equals. These four names are the
        // same strings getSimpleClassNameImpl returns, so the two methods map back and forth.
        if (className.equals("SafeJourneyModelItem")) {
            return com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class;
        } else if (className.equals("SafeJourneyModel")) {
            return com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class;
        } else if (className.equals("TosPendingBundle")) {
            return com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class;
        } else if (className.equals("Configurator")) {
            return com.elrelia.mobile.asimov.core.database.Configurator.class;
        } else {
            // An unknown name throws rather than returning null.
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, holding one entry per model class, each filled by that
        // proxy's getExpectedObjectSchemaInfo.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class, com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class, com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class, com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrelia.mobile.asimov.core.database.Configurator.class, com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs before the chain.
        checkClass(clazz);

        // These branches compare against the imported simple class names, which name the same four
        // classes as the fully qualified names used elsewhere.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            return "SafeJourneyModelItem";
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return "SafeJourneyModel";
        } else if (clazz.equals(TosPendingBundle.class)) {
            return "TosPendingBundle";
        } else if (clazz.equals(Configurator.class)) {
            return "Configurator";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is true for Configurator and for any subclass of it, so a proxy class
        // passed in also reports a primary key. It is false for the other three model classes and
        // for unknown classes, and it never throws.
        return Configurator.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // All four classes answer false; only a class outside the four throws.
        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            return false;
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return false;
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return false;
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz
            , Object baseRealm
            , Row row
            , ColumnInfo columnInfo
            , boolean acceptDefaultValue
            , List<String> excludeFields) {

        // The context comes from BaseRealm.objectContext and holds the realm, row, column info,
        // default-value flag and excluded fields while the proxy is built.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the class check and the constructor call. Both sit
            // inside the try, so the finally clause runs even when either one throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            checkClass(clazz);

            if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                // Each branch builds a new proxy with its no-argument constructor and casts it to
                // E.
                return clazz.cast(new com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy());
            } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy());
            } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy());
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the row and realm of this call out of any later
            // newInstance call, including after a missing-class exception.
            objectContext.clear();
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true, whatever the model classes are.
        return true;
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unManagedParent, E unManagedUpdates,
                                                            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) unManagedUpdates.getClass().getSuperclass();

        // None of the four classes is embedded, so every matching branch throws the not-embedded
        // exception with the full class name, and the method never returns normally.
        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem");
        } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel");
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.models.TosPendingBundle");
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.database.Configurator");
        } else {
            // Classes outside the four get the missing-proxy exception instead.
            throw getMissingProxyClassException(clazz);
        }
    }
}
