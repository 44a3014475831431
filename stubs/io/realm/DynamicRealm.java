/*
 * Stand-in for Realm's io.realm.DynamicRealm (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): the Realm file as a migration sees it, by class and field names.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
