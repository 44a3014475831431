/*
 * Stand-in for Realm's io.realm.RealmMigration (part of the plain-Java replacement of io.realm in stubs/io/realm): run when a Realm file has an older schema version than its configuration.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
