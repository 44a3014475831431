/*
 * Stand-in for Realm's io.realm.RealmList (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): the list a model field holds, of model objects or of plain values. In a managed
 * object it is the stored list itself; objects added to it are stored with the next commit.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** Deletes the managed objects of the list from their Realm and empties the list. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E e : new ArrayList<>(this)) {
            if (e instanceof RealmObject && RealmObject.isValid((RealmObject) e) && RealmObject.isManaged((RealmObject) e)) {
                RealmObject.deleteFromRealm((RealmObject) e);
            }
        }
        clear();
        return true;
    }
}
