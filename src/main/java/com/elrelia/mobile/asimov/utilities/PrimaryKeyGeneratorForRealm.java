/*
 * Issues increasing long primary keys per Realm file and model class, kept in memory. init scans
 * every model class in a Realm's configuration and gives each class with an integer or string
 * primary key an AtomicLong counter. An integer key is seeded from its current maximum, a string
 * key from the row count, and an empty table from -1. nextKey increments a counter and returns it,
 * and getCurrentTopKey reads it without changing it. The counters are static, so init must run for
 * a path before keys come from its counters.
 */
package com.elrelia.mobile.asimov.utilities;

import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PrimaryKeyGeneratorForRealm {

    // key - realm name, value - map of all the { primary_key_type -> highest_value_in_table_of_type }
    private static Map<String, Map<Class<? extends RealmModel>,AtomicLong>> keysPerRealm = Collections.synchronizedMap(new HashMap<String, Map<Class<? extends RealmModel>,AtomicLong>>());

    /**
     * Calling init again for the same path replaces that path's whole map, reseeding every counter
     * from the data then in the Realm.
     */
    public synchronized void init(String realmFilePath, Realm realm) {
        /*
        *  Initialize for each realm class the last primary key supplied
        */

        RealmSchema schema = realm.getSchema();
        Map<Class<? extends io.realm.RealmModel>, AtomicLong> mapForThisRealm = new HashMap<>();

        for (Class<?> realmModelClass : realm.getConfiguration().getRealmObjectClasses()) {
            // Schemas are found by simple class name. Classes with no schema, no primary key, or a
            // key that is neither integer nor string get no counter.
            RealmObjectSchema realmObjectSchema = schema.get(realmModelClass.getSimpleName());
            String primaryKey = null;
            if (realmObjectSchema != null && realmObjectSchema.hasPrimaryKey()) {
                primaryKey = realmObjectSchema.getPrimaryKey();
            }
            RealmFieldType primaryKeyType = primaryKey != null ? realmObjectSchema.getFieldType(primaryKey) : null;

            if (primaryKeyType == RealmFieldType.INTEGER) {
                @SuppressWarnings("unchecked")
                Number maxValue = realm.where((Class<? extends io.realm.RealmModel>) realmModelClass).max(primaryKey);
                // An empty table has a null max and is seeded with -1, so its first nextKey is 0.
                // A table whose highest id is 41 is seeded with 41, so the next key is 42.
                long currentMaxKey = maxValue == null ? -1L : maxValue.longValue();
                mapForThisRealm.put((Class<? extends RealmModel>) realmModelClass, new AtomicLong(currentMaxKey));
            }
            else if (primaryKeyType == RealmFieldType.STRING) {

                @SuppressWarnings("unchecked")
                long count = realm.where((Class<? extends io.realm.RealmModel>) realmModelClass).count();
                // String-keyed tables are seeded from their row count. Five rows give 5, so the
                // next key is 6; zero rows give -1, so the next key is 0.
                long currentMaxKey =  (count != 0) ? count : -1L;

                mapForThisRealm.put((Class<? extends RealmModel>) realmModelClass, new AtomicLong(currentMaxKey));
            }
        }
        keysPerRealm.put(realmFilePath, mapForThisRealm);
    }

    /**
     * Returns the last issued or seeded value, or -1 when the path or class has no counter.
     */
    public static long getCurrentTopKey(String realmPath, Class<? extends RealmObject> modelClass) {
        Map<Class<? extends RealmModel>,AtomicLong> mapForThisRealm = keysPerRealm.get(realmPath);

        AtomicLong currentTopKeyForThisType = null;
        if (mapForThisRealm != null) {
            currentTopKeyForThisType = mapForThisRealm.get(modelClass);
            if (currentTopKeyForThisType != null)
                return currentTopKeyForThisType.get();
        }
        return -1L;
    }

    /**
     * incrementAndGet is atomic, so concurrent callers receive distinct values. Without a counter
     * the method returns 0 and records nothing, so repeated calls all return 0.
     */
    public static long nextKey(String realmPath, Class<? extends RealmObject> modelClass) {
        Map<Class<? extends RealmModel>,AtomicLong> mapForThisRealm = keysPerRealm.get(realmPath);
        AtomicLong currentTopKeyForThisType;
        if (mapForThisRealm != null) {
            currentTopKeyForThisType = mapForThisRealm.get(modelClass);
            if (currentTopKeyForThisType != null)
                return currentTopKeyForThisType.incrementAndGet();
        }
        return 0;
    }

    /**
     * Setting -1 makes the next key 0, as for an empty table.
     */
    public static void resetPrimaryKeyValueForTable(String realmPath, Class<? extends RealmObject> modelClass) {
        AtomicLong currentTopKeyForThisType;
        Map<Class<? extends RealmModel>,AtomicLong> mapForThisRealm = keysPerRealm.get(realmPath);
        if (mapForThisRealm != null) {
            currentTopKeyForThisType = mapForThisRealm.get(modelClass);
            if (currentTopKeyForThisType != null)
                currentTopKeyForThisType.set(-1);
        }
    }

    @SuppressWarnings("all")
    public static void setPrimaryKeyInAtomicGenerator(String realmPath, Class<Landmark> modelClass, long val) {
        AtomicLong currentTopKeyForThisType;
        Map<Class<? extends RealmModel>,AtomicLong> mapForThisRealm = keysPerRealm.get(realmPath);
        if (mapForThisRealm != null) {
            currentTopKeyForThisType = mapForThisRealm.get(modelClass);
            if (currentTopKeyForThisType != null)
                currentTopKeyForThisType.set(val);
        }
    }
}
