/*
 * Stand-in for Realm's io.realm.Case (part of the plain-Java replacement of io.realm in stubs/io/realm): how string conditions compare letters.
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
