/*
 * Stand-in for Realm's io.realm.RealmChangeListener (part of the plain-Java replacement of io.realm in stubs/io/realm): called after a commit to the Realm it watches.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
