/*
 * Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener (part of the plain-Java replacement of io.realm in stubs/io/realm): called when a watched RealmResults changes.
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
