/*
 * Realm migration tied to a user id; migrate prints the schema and makes no changes to it.
 */
package com.elrelia.mobile.asimov.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

class RealmUserMigration implements RealmMigration {
    private int userId;

    public RealmUserMigration(int userId) {
        this.userId = userId;
    }

    /**
     * Equality and hash both depend only on userId, so migrations built for the same user compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof RealmUserMigration && ((RealmUserMigration) o).userId == userId;
    }

    @Override
    public int hashCode() {
        return userId;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        RealmUtils.get().printSchema(schema);
        RealmUtils.get().printSchema(schema);

    }
}
