/*
 * Migrates the comm Realm schema by adding a String classTypeName field to V5MessageWrapper when
 * the target version is 1 or higher.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.db_layer;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class V5CommDbMigration implements RealmMigration {

    public static final int SCHEME_VERSION = 1;
    private final int initialVersion = 1337;

    private void updateVersion1(RealmSchema schema) {
        schema.get("V5MessageWrapper")
                .addField("classTypeName", String.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        V5CommDbMigration that = (V5CommDbMigration) obj;

        // initialVersion is the same constant in every instance, so any two migrations compare
        // equal, and hashCode returns that value to match.
        if (initialVersion != that.initialVersion) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return initialVersion;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Uses only the target version: updateVersion1 runs for any newVersion of 1 or more,
        // whatever oldVersion is.
        if (newVersion >= 1) {
            updateVersion1(schema);
        }
    }
}
