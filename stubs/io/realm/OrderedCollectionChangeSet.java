/*
 * Stand-in for Realm's io.realm.OrderedCollectionChangeSet (part of the plain-Java replacement of io.realm in stubs/io/realm): handed to a collection listener with each change.
 */
package io.realm;

public interface OrderedCollectionChangeSet {
}
