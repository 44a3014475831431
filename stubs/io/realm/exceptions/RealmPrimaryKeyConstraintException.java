/*
 * Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException (part of the plain-Java replacement of io.realm in stubs/io/realm): a second object with a primary key already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
