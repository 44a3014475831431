package com.elrelia.mobile.asimov.networking.mobileServer;

import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class defines a PrimaryKey factory so each RealmObject class is guaranteed to have unique keys.
 * It works per-DB
 * <p>
 * Supported field types: {@link RealmFieldType#INTEGER}  and   {@link RealmFieldType#STRING}
 */
public class PrimaryKeyGeneratorForRealm {

    /**
     * Keyed by realm name, then by model class. Each counter holds the last key issued, not the
     * next one.
     */
    private static Map<String, Map<Class<? extends RealmModel>, AtomicLong>> keysPerRealm = new HashMap<>();

    /**
     * Initialize key values per class per realm
     *
     * @param realmName name of realm
     * @param realm     a Realm instance
     */
    public static synchronized void init(String realmName, Realm realm) {
        RealmSchema schema = realm.getSchema();
        Map<Class<? extends RealmModel>, AtomicLong> keys = new HashMap<>();
        // Classes missing from the schema, or without a primary key, get no counter, so nextKey
        // returns 0 for them.
        for (Class<? extends RealmModel> clazz : realm.getConfiguration().getRealmObjectClasses()) {
            RealmObjectSchema classSchema = schema.get(clazz.getSimpleName());

            if (classSchema != null  && classSchema.hasPrimaryKey()) {
                final String primaryKey = classSchema.getPrimaryKey();
                // Starting at -1 makes the first incrementAndGet on an empty table return 0.
                long max = -1;
                RealmFieldType type = classSchema.getFieldType(primaryKey);

                if (type == RealmFieldType.INTEGER) {
                    // If the largest stored id is 41, the next key is 42.
                    Number number = realm.where(clazz).max(primaryKey);
                    if (number != null)
                        max = number.longValue();
                    keys.put(clazz, new AtomicLong(max));

                } else if (type == RealmFieldType.STRING) {
                    // String keys are seeded from the row count, raised to the largest numeric key
                    // stored: with 3 rows keyed below 3 the next key is 4, and with none it is 0.
                    max = realm.where(clazz).count();
                    if (max == 0)
                        max = -1;
                    for (RealmModel row : realm.where(clazz).findAll()) {
                        String value = new DynamicRealmObject(row).getString(primaryKey);
                        if (value == null)
                            continue;
                        try {
                            max = Math.max(max, Long.parseLong(value));
                        } catch (NumberFormatException ignored) {
                            // Non-numeric keys cannot collide with generated keys.
                        }
                    }
                    keys.put(clazz, new AtomicLong(max));
                }
            }
        }

        // Calling init again for the same name replaces all counters for that realm.
        keysPerRealm.put(realmName, keys);
    }

    /**
     * Generate the next key for the provided class
     *
     * @param realmName name of realm
     * @param clazz     RealmObject container class
     * @return next key value
     */
    public static long nextKey(String realmName, Class<? extends RealmObject> clazz) {
        Map<Class<? extends RealmModel>, AtomicLong> keys = keysPerRealm.get(realmName);

        if (keys != null) {
            AtomicLong key = keys.get(clazz);
            if (key != null)
                return key.incrementAndGet();
        }

        // Also returned for an uninitialized realm or untracked class, which matches the first key
        // of an empty table.
        return 0;
    }

    public static void resetPrimaryKeyValueForTable(String realmName, Class<? extends RealmObject> clazz) {
        Map<Class<? extends RealmModel>, AtomicLong> keys = keysPerRealm.get(realmName);
        if (keys != null) {
            AtomicLong key = keys.get(clazz);
            if (key != null) {
                // After a reset the next key issued is 0.
                key.set(-1);
            }
        }
    }
}
