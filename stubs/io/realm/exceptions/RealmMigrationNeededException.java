/*
 * Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (part of the plain-Java replacement of io.realm in stubs/io/realm): a file of an older schema version with no migration to bring it up.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String message) {
        super(message);
    }
}
