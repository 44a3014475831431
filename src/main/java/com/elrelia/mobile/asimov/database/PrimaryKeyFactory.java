/*
 * Hands out rising integer primary keys for Realm model classes from in-memory counters. init must
 * run first: it seeds one counter for each class that has an integer primary key, using that key's
 * current maximum. nextKey then increments the counter, and reset clears the map so that init can
 * run again.
 */
package com.elrelia.mobile.asimov.database;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PrimaryKeyFactory {

    private static Map<Class<? extends RealmModel>, AtomicLong> keyMap;

    public static synchronized void init(Realm realm) {
        if (keyMap != null) { throw new IllegalStateException("Factory has already been initialized. Call reset() before initializing again."); }

        RealmSchema schema = realm.getSchema();
        Map<Class<? extends RealmModel>, AtomicLong> map = new HashMap<>();

        for (Class<? extends RealmModel> modelClass : realm.getConfiguration().getRealmObjectClasses()) {
            RealmObjectSchema realmSchema = schema.get(modelClass.getSimpleName());

            if (realmSchema.hasPrimaryKey()){
                String primaryKey = realmSchema.getPrimaryKey();

                if (realmSchema.getFieldType(primaryKey) == RealmFieldType.INTEGER) { // only integer keys are tracked

                    Number currentIdNum = realm.where(modelClass).max(primaryKey);
                    // An empty table has no maximum, so the counter starts at -1 and the first key
                    // handed out is 0. With a stored maximum of 41, the next key is 42.
                    long nextId = (currentIdNum == null) ? -1L : currentIdNum.longValue();

                    map.put(modelClass, new AtomicLong(nextId));
                }
            }
        }

        keyMap = map;
    }

    /**
     * Requires init to have run and the class to be tracked; otherwise keyMap or its entry is null
     * and a NullPointerException follows. The AtomicLong keeps keys unique across threads.
     */
    public static long nextKey(Class<? extends RealmObject> modelClass) {
        return keyMap.get(modelClass).incrementAndGet();
    }

    public static synchronized void reset() {
        keyMap = null;
    }

}
