/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (part of the plain-Java replacement of io.realm in stubs/io/realm): the generated proxies' interface, which the models test for in their constructors. No object implements it here: the model fields hold the data.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
