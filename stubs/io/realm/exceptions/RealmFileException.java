/*
 * Stand-in for Realm's io.realm.exceptions.RealmFileException (part of the plain-Java replacement of io.realm in stubs/io/realm): a Realm file that cannot be read, e.g. opened with another encryption key.
 */
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
