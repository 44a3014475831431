/*
 * Stand-in for Realm's io.realm.Sort (part of the plain-Java replacement of io.realm in stubs/io/realm).
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
