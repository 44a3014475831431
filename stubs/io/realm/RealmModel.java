/*
 * Stand-in for Realm's io.realm.RealmModel (part of the plain-Java replacement of io.realm in stubs/io/realm): the marker of a stored model class.
 */
package io.realm;

public interface RealmModel {
}
