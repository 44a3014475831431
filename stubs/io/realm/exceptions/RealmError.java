/*
 * Stand-in for Realm's io.realm.exceptions.RealmError (part of the plain-Java replacement of io.realm in stubs/io/realm): an unrecoverable Realm failure.
 */
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String message, Throwable cause) {
        super(message, cause);
    }
}
