/*
 * Callback that receives a Realm and runs its work against it.
 */
package com.elrelia.mobile.asimov.database;

import io.realm.Realm;

public interface RealmFunc {
    void exec(Realm realm);
}
