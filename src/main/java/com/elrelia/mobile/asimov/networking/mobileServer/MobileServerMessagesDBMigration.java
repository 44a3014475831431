package com.elrelia.mobile.asimov.networking.mobileServer;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of MobileServerMessagesDB. The file is still at its first schema version (0), so
 * there is no step yet; a new schema version adds its step here.
 */
public class MobileServerMessagesDBMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
