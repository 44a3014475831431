/*
 * Stand-in for Realm's io.realm.Realm (part of the plain-Java replacement of io.realm in
 * stubs/io/realm; the real library's native core runs on Android devices only). An instance is one
 * open handle on a Realm file (RealmStore): queries, write transactions, copies in and out.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ExecutorService ASYNC_TRANSACTIONS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RealmAsyncTransaction");
        t.setDaemon(true);
        return t;
    });

    final RealmStore store;
    private final RealmConfiguration configuration;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.acquire(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Takes the app's context (its files folder holds the Realm files) and the default configuration. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        // Each call replaces the default configuration, so one set earlier with
        // setDefaultConfiguration is lost; Realm sets it only on the first init.
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A new instance on each call, where Realm hands back the thread's cached instance and
        // counts references; here each instance must be closed on its own.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store.inTransaction()) {
                store.cancel();
            }
            throw e;
        }
        if (store.inTransaction()) {
            commitTransaction();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction on a background thread with its own Realm; the callbacks come on this thread's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        Looper looper = Looper.myLooper();
        // A thread without a looper falls back to the main looper here, while Realm throws there
        // when a callback is given.
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        ASYNC_TRANSACTIONS.execute(() -> {
            try (Realm background = Realm.getInstance(configuration)) {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                if (onError != null) {
                    handler.post(() -> onError.onError(e));
                } else {
                    // Only logged here; Realm rethrows the failure on the calling thread when no
                    // error callback is given.
                    Log.e("Realm", "Async transaction failed", e);
                }
                return;
            }
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    // ---- writes ----

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public void insert(RealmModel object) {
        copyIn(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (RealmModel o : objects) {
            store.copyIn(checkObject(o), false, copies);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyIn(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (RealmModel o : objects) {
            store.copyIn(checkObject(o), true, copies);
        }
    }

    private <E extends RealmModel> E copyIn(E object, boolean update) {
        return store.copyIn(checkObject(object), update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> E checkObject(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.createObject(clazz, primaryKeyValue);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkWrite();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    // ---- reads ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.objects(clazz));
    }

    /** A deep copy that no Realm manages. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        // No checks here: a null gives null, and an unmanaged object or a closed Realm is copied
        // anyway, where Realm throws IllegalArgumentException for null or unmanaged objects and
        // IllegalStateException for a closed Realm.
        return copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E o : realmObjects) {
            copies.add(copyOut(o, done));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    static <E> E copyOut(E source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object copy = done.get(source);
        if (copy != null) {
            return (E) copy;
        }
        ModelInfo info = ModelInfo.of(source.getClass());
        copy = info.newInstance();
        done.put(source, copy);
        for (java.lang.reflect.Field f : info.fields.values()) {
            Object v = ModelInfo.get(f, source);
            if (v instanceof RealmModel) {
                v = copyOut(v, done);
            } else if (v instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (List<?>) v) {
                    list.add(e instanceof RealmModel ? copyOut(e, done) : ModelInfo.copyValue(e));
                }
                v = list;
            } else {
                v = ModelInfo.copyValue(v);
            }
            ModelInfo.set(f, copy, v);
        }
        return (E) copy;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** Writes the committed content to another file, encrypted with the same key. */
    public void writeCopyTo(File destination) {
        checkOpen();
        store.writeCopyTo(destination);
    }

    /** Every instance sees the last commit at once, so there is nothing to refresh. */
    public void refresh() {
        checkOpen();
    }

    // ---- listeners and lifetime ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkOpen();
        store.addListener(this, this, listener, false);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListeners(this, this, listener);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        if (store.inTransaction()) {
            store.cancel();
        }
        store.removeListeners(this, null, null);
        store.release();
    }

    /**
     * Checks only that the instance is open; Realm also throws when an instance is used from a
     * thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
