/*
 * Stand-in for Realm's io.realm.FieldAttribute (part of the plain-Java replacement of io.realm in stubs/io/realm): what a migration adds with a field.
 */
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
