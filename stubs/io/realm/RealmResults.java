/*
 * Stand-in for Realm's io.realm.RealmResults (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): the objects a query found. Like Realm's, the results are live: after a change to
 * the Realm file the query runs again; iterating walks a snapshot, so deleting while iterating is
 * safe.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final boolean async;
    private final boolean frozen;
    private List<E> rows;
    private long seen = -1;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query, boolean async) {
        this(realm, clazz, query, async, false);
    }

    private RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query, boolean async, boolean frozen) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.async = async;
        this.frozen = frozen;
    }

    private synchronized List<E> rows() {
        long changes = realm.store.changes();
        if (rows == null || (!frozen && changes != seen)) {
            rows = query.get();
            seen = changes;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(rows()));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public E first() {
        List<E> all = rows();
        if (all.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return all.get(0);
    }

    /** A snapshot that later changes of the Realm file leave as it is. */
    public RealmResults<E> freeze() {
        List<E> snapshot = new ArrayList<>(rows());
        // Only the row list is fixed: unlike Realm's frozen results, these can still delete
        // objects and take change listeners, which Realm refuses with an IllegalStateException.
        return new RealmResults<>(realm, clazz, () -> snapshot, false, true);
    }

    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        realm.store.checkWrite();
        List<E> all = new ArrayList<>(rows());
        if (all.isEmpty()) {
            return false;
        }
        List<RealmModel> models = new ArrayList<>();
        for (E e : all) {
            models.add((RealmModel) e);
        }
        realm.store.delete(models);
        return true;
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm((RealmModel) get(location));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(realm, this, listener, async);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(realm, this, listener, async);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.removeListeners(realm, this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.removeListeners(realm, this, listener);
    }
}
