/*
 * Stand-in for Realm's io.realm.RealmObject (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): the base class of the app's models. A managed object is the very instance that
 * its Realm file keeps; its own fields hold the data.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The Realm file that keeps this object, or null while it is unmanaged. */
    transient RealmStore realm$store;
    /** Its row in that file: 0 before it is stored, -1 once it was deleted. */
    transient long realm$row;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObject)) {
            return object != null;
        }
        RealmObject o = (RealmObject) object;
        return o.realm$store == null || (o.realm$row > 0 && !o.realm$store.isClosed());
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmObject o = (RealmObject) object;
        if (!isValid(object)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        o.realm$store.delete(java.util.Collections.singletonList(o));
    }
}
