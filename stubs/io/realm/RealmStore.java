/*
 * The engine of the plain-Java replacement of io.realm in stubs/io/realm (it stands in for Realm's
 * native core): one Realm file. Its model objects live in memory, by class, while any Realm
 * instance of the file is open; each commit writes them all to the file (JSON, AES-GCM encrypted
 * with the configuration's key), so they are read back when the file is opened again. An older
 * file is brought up to the configuration's schema version by its migration.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RealmStore {
    /** The files that have an open Realm instance, by path. */
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ROW_ID = "@id";
    private static final String LINK = "#";

    final RealmConfiguration config;
    private final File file;
    private final ReentrantLock writeLock = new ReentrantLock();
    RealmSchema schema;
    /** The managed objects of each class, in the order they were stored. */
    private final Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<String, Map<Object, RealmObject>> byPrimaryKey = new HashMap<>();
    private final Map<Long, RealmObject> byRow = new HashMap<>();
    private final Map<String, Class<?>> classes = new HashMap<>();
    /** Rows of classes that no model class of this app stands for: kept as they are. */
    private final Map<String, JsonArray> foreignTables = new LinkedHashMap<>();
    /** The file's content at the last commit, to roll back to. */
    private JsonObject committed;
    private long nextRow = 1;
    private volatile long changes;
    private int refs;
    private volatile boolean closed;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private static final class Listener {
        final Realm realm;
        final Object owner;
        final Object listener;
        final Handler handler;

        Listener(Realm realm, Object owner, Object listener) {
            this.realm = realm;
            this.owner = owner;
            this.listener = listener;
            Looper looper = Looper.myLooper();
            // Without a looper on the calling thread, the listener is delivered on the main
            // thread. Realm instead throws an IllegalStateException when a change listener is
            // added on a thread that has no looper.
            this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }
    }

    private RealmStore(RealmConfiguration config) {
        this.config = config;
        this.file = new File(config.getPath());
    }

    // ---- opening and closing ----

    static RealmStore acquire(RealmConfiguration config) {
        synchronized (OPEN) {
            RealmStore store = OPEN.get(config.getPath());
            if (store == null) {
                store = new RealmStore(config);
                store.open();
                OPEN.put(config.getPath(), store);
            }
            store.refs++;
            return store;
        }
    }

    void release() {
        synchronized (OPEN) {
            if (--refs == 0) {
                closed = true;
                OPEN.remove(config.getPath());
            }
        }
    }

    boolean isClosed() {
        return closed;
    }

    static boolean delete(RealmConfiguration config) {
        synchronized (OPEN) {
            // An open store is dropped, its instances report closed, and its file is deleted
            // anyway. Realm.deleteRealm throws an IllegalStateException as long as any instance of
            // the file is still open.
            RealmStore store = OPEN.remove(config.getPath());
            if (store != null) {
                store.closed = true;
            }
            File f = new File(config.getPath());
            return !f.exists() || f.delete();
        }
    }

    private void open() {
        long target = config.getSchemaVersion();
        JsonObject tree = file.exists() ? read(file, config.getEncryptionKey()) : null;
        boolean write = tree == null;
        if (tree != null) {
            long stored = tree.get("version").getAsLong();
            if (stored > target) {
                throw new IllegalArgumentException("Provided schema version " + target + " is less than last set version " + stored + ".");
            }
            if (stored < target) {
                if (config.shouldDeleteRealmIfMigrationNeeded()) {
                    tree = null;
                } else if (config.getMigration() == null) {
                    throw new RealmMigrationNeededException("Migration is required due to the schema version of " + file + ": " + stored + " < " + target);
                } else {
                    migrate(tree, stored, target);
                }
                write = true;
            }
        }
        schema = tree == null ? new RealmSchema(null) : RealmSchema.fromJson(tree.getAsJsonObject("schema"), null);
        for (Class<?> c : config.getRealmObjectClasses()) {
            ModelInfo info = ModelInfo.of(c);
            classes.put(info.name, c);
            tables.put(info.name, new ArrayList<>());
            // The model classes' schemas are put over the stored ones without comparing them. A
            // field added or removed under the same schema version therefore opens without error
            // here, where Realm throws RealmMigrationNeededException.
            schema.put(info.schema(schema));
        }
        if (tree != null) {
            nextRow = tree.get("next").getAsLong();
            load(tree, false);
        }
        if (write) {
            save();
        } else {
            committed = tree;
        }
    }

    private void migrate(JsonObject tree, long oldVersion, long newVersion) {
        Map<String, List<JsonObject>> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> t : tree.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : t.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            data.put(t.getKey(), rows);
        }
        RealmSchema dynamicSchema = RealmSchema.fromJson(tree.getAsJsonObject("schema"), data);
        config.getMigration().migrate(new DynamicRealm(dynamicSchema), oldVersion, newVersion);
        JsonObject tables = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> t : data.entrySet()) {
            JsonArray rows = new JsonArray();
            t.getValue().forEach(rows::add);
            tables.add(t.getKey(), rows);
        }
        tree.add("schema", dynamicSchema.toJson());
        tree.add("tables", tables);
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        writeLock.lock();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void commit() {
        checkWrite();
        try {
            synchronized (this) {
                adopt();
                changes++;
                save();
            }
        } finally {
            writeLock.unlock();
        }
        // Every listener is posted after every commit, whether or not the object or results it
        // watches changed. Realm notifies object and collection listeners only when the data they
        // watch has changed.
        for (Listener l : listeners) {
            l.handler.post(() -> fire(l));
        }
    }

    void cancel() {
        checkWrite();
        try {
            synchronized (this) {
                load(committed, true);
                changes++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    long changes() {
        return changes;
    }

    // ---- change listeners ----

    void addListener(Realm realm, Object owner, Object listener, boolean now) {
        Listener l = new Listener(realm, owner, listener);
        listeners.add(l);
        if (now) {
            l.handler.post(() -> fire(l));
        }
    }

    void removeListeners(Realm realm, Object owner, Object listener) {
        listeners.removeIf(l -> l.realm == realm && (owner == null || l.owner == owner) && (listener == null || l.listener == listener));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fire(Listener l) {
        if (l.realm.isClosed() || !listeners.contains(l)) {
            return;
        }
        // Collection listeners get an anonymous change set that adds nothing of its own, so it
        // describes none of the inserted, deleted or changed positions that Realm reports.
        if (l.listener instanceof RealmChangeListener) {
            ((RealmChangeListener) l.listener).onChange(l.owner);
        } else {
            ((OrderedRealmCollectionChangeListener) l.listener).onChange(l.owner, new OrderedCollectionChangeSet() {
            });
        }
    }

    // ---- reading ----

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> objects(Class<E> type) {
        List<RealmObject> t = tables.get(ModelInfo.of(type).name);
        return t == null ? new ArrayList<>() : new ArrayList<>((List<E>) t);
    }

    synchronized Set<String> classNames() {
        return tables.keySet();
    }

    // ---- writing ----

    /** Stores a copy of an unmanaged object (with the objects it links to); with update, replaces the one with its primary key. */
    synchronized <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, Object> copies) {
        checkWrite();
        return copyObject(object, update, copies);
    }

    @SuppressWarnings("unchecked")
    private <E> E copyObject(E source, boolean update, Map<Object, Object> copies) {
        if (source == null) {
            return null;
        }
        if (source instanceof RealmObject && ((RealmObject) source).realm$store == this && ((RealmObject) source).realm$row > 0) {
            return source;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (E) done;
        }
        ModelInfo info = ModelInfo.of(source.getClass());
        RealmObject target = null;
        if (info.primaryKey != null) {
            Object pk = info.primaryKeyOf(source);
            target = find(info, pk);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + pk + " .(" + info.name + ")");
            }
        }
        if (target == null) {
            target = (RealmObject) info.allocate();
            if (info.primaryKey != null) {
                ModelInfo.set(info.primaryKey, target, info.primaryKeyOf(source));
            }
            register(target);
        }
        copies.put(source, target);
        for (Field f : info.fields.values()) {
            ModelInfo.set(f, target, copyValueIn(ModelInfo.get(f, source), update, copies));
        }
        return (E) target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyValueIn(Object v, boolean update, Map<Object, Object> copies) {
        if (v instanceof RealmModel) {
            return copyObject(v, update, copies);
        }
        if (v instanceof List) {
            RealmList list = new RealmList();
            for (Object e : (List) v) {
                list.add(copyValueIn(e, update, copies));
            }
            return list;
        }
        return ModelInfo.copyValue(v);
    }

    synchronized <E extends RealmModel> E createObject(Class<E> type, Object primaryKey) {
        checkWrite();
        ModelInfo info = ModelInfo.of(type);
        if (info.primaryKey == null) {
            throw new IllegalStateException(info.name + " has no primary key defined");
        }
        if (find(info, primaryKey) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey + " .(" + info.name + ")");
        }
        RealmObject o = (RealmObject) info.newInstance();
        ModelInfo.set(info.primaryKey, o, primaryKey);
        register(o);
        return type.cast(o);
    }

    /** Removes the objects, and every link to them from the other objects. */
    synchronized void delete(Collection<? extends RealmModel> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel m : objects) {
            if (m instanceof RealmObject && ((RealmObject) m).realm$store == this && ((RealmObject) m).realm$row > 0) {
                RealmObject o = (RealmObject) m;
                ModelInfo info = ModelInfo.of(o.getClass());
                byRow.remove(o.realm$row);
                if (info.primaryKey != null) {
                    byPrimaryKey.get(info.name).remove(key(info.primaryKeyOf(o)));
                }
                o.realm$row = -1;
                gone.add(o);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(gone::contains);
            for (RealmObject o : table) {
                for (Field f : ModelInfo.of(o.getClass()).links) {
                    Object v = ModelInfo.get(f, o);
                    if (v instanceof List) {
                        ((List<?>) v).removeIf(gone::contains);
                    } else if (gone.contains(v)) {
                        ModelInfo.set(f, o, null);
                    }
                }
            }
        }
        changes++;
    }

    synchronized void deleteAll(Class<?> type) {
        List<RealmObject> t = tables.get(ModelInfo.of(type).name);
        if (t != null) {
            delete(new ArrayList<>(t));
        }
    }

    synchronized void deleteAll() {
        checkWrite();
        List<RealmObject> all = new ArrayList<>();
        tables.values().forEach(all::addAll);
        delete(all);
        foreignTables.clear();
    }

    private void register(RealmObject o) {
        ModelInfo info = ModelInfo.of(o.getClass());
        // A class missing from the configuration is added to the file's tables and schema here.
        // Realm refuses to store an object whose class is not part of the Realm's schema.
        if (!classes.containsKey(info.name)) {
            classes.put(info.name, o.getClass());
            tables.putIfAbsent(info.name, new ArrayList<>());
            if (schema.get(info.name) == null) {
                schema.put(info.schema(schema));
            }
        }
        o.realm$store = this;
        o.realm$row = nextRow++;
        tables.get(info.name).add(o);
        byRow.put(o.realm$row, o);
        index(info, o);
        changes++;
    }

    private void index(ModelInfo info, RealmObject o) {
        if (info.primaryKey != null) {
            byPrimaryKey.computeIfAbsent(info.name, k -> new HashMap<>()).put(key(info.primaryKeyOf(o)), o);
        }
    }

    private RealmObject find(ModelInfo info, Object pk) {
        Map<Object, RealmObject> m = byPrimaryKey.get(info.name);
        return m == null ? null : m.get(key(pk));
    }

    /** Primary keys compare by value: 5, 5L and (short) 5 are one key. */
    private static Object key(Object pk) {
        if (pk instanceof Number && !(pk instanceof Double) && !(pk instanceof Float)) {
            return ((Number) pk).longValue();
        }
        return pk == null ? JsonNull.INSTANCE : pk;
    }

    /** Objects that a managed object was given (a new link, or an element added to its list) are stored with it. */
    private void adopt() {
        // Unmanaged objects put into a managed link or list are stored only here, at commit, and
        // stay the same Java objects. Realm copies them in when the link is set or the element is
        // added, and holds the managed copy. Until the commit, queries in the transaction do not
        // see them.
        boolean again = true;
        while (again) {
            again = false;
            for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                for (int i = 0; i < table.size(); i++) {
                    RealmObject o = table.get(i);
                    for (Field f : ModelInfo.of(o.getClass()).links) {
                        Object v = ModelInfo.get(f, o);
                        for (Object e : v instanceof List ? (List<?>) v : Collections.singletonList(v)) {
                            if (e instanceof RealmObject && ((RealmObject) e).realm$store == null) {
                                register((RealmObject) e);
                                again = true;
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- the file ----

    private void save() {
        JsonObject tree = new JsonObject();
        tree.addProperty("version", config.getSchemaVersion());
        tree.addProperty("next", nextRow);
        tree.add("schema", schema.toJson());
        JsonObject t = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject o : table.getValue()) {
                JsonObject row = new JsonObject();
                row.addProperty(ROW_ID, o.realm$row);
                for (Field f : ModelInfo.of(o.getClass()).fields.values()) {
                    row.add(f.getName(), encodeValue(ModelInfo.get(f, o)));
                }
                rows.add(row);
            }
            t.add(table.getKey(), rows);
        }
        foreignTables.forEach(t::add);
        tree.add("tables", t);
        write(file, tree);
        committed = tree;
    }

    void writeCopyTo(File destination) {
        synchronized (this) {
            write(destination, committed);
        }
    }

    /** Builds the objects from the file's content; on a rollback the objects already in memory take their stored values again. */
    private void load(JsonObject tree, boolean reuse) {
        Map<Long, RealmObject> previous = reuse ? new HashMap<>(byRow) : new HashMap<>();
        byRow.clear();
        byPrimaryKey.clear();
        foreignTables.clear();
        for (List<RealmObject> table : tables.values()) {
            table.clear();
        }
        List<Object[]> filled = new ArrayList<>();
        for (Map.Entry<String, JsonElement> t : tree.getAsJsonObject("tables").entrySet()) {
            Class<?> type = classFor(t.getKey());
            if (type == null) {
                foreignTables.put(t.getKey(), t.getValue().getAsJsonArray());
                continue;
            }
            ModelInfo info = ModelInfo.of(type);
            List<RealmObject> table = tables.computeIfAbsent(t.getKey(), k -> new ArrayList<>());
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                long id = row.get(ROW_ID).getAsLong();
                RealmObject o = previous.remove(id);
                if (o == null) {
                    o = (RealmObject) info.allocate();
                }
                o.realm$store = this;
                o.realm$row = id;
                table.add(o);
                byRow.put(id, o);
                filled.add(new Object[]{o, info, row});
            }
        }
        for (Object[] f : filled) {
            ModelInfo info = (ModelInfo) f[1];
            JsonObject row = (JsonObject) f[2];
            for (Field field : info.fields.values()) {
                JsonElement v = row.get(field.getName());
                if (v != null) {
                    ModelInfo.set(field, f[0], decodeField(v, field));
                }
            }
            index(info, (RealmObject) f[0]);
        }
        for (RealmObject o : previous.values()) {
            o.realm$row = -1;
        }
    }

    private Class<?> classFor(String name) {
        Class<?> c = classes.get(name);
        if (c == null) {
            RealmObjectSchema s = schema.get(name);
            if (s != null && s.javaClass != null) {
                try {
                    c = Class.forName(s.javaClass, false, RealmStore.class.getClassLoader());
                    classes.put(name, c);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        }
        return c;
    }

    private Object decodeField(JsonElement v, Field f) {
        if (List.class.isAssignableFrom(f.getType())) {
            if (v.isJsonNull()) {
                return null;
            }
            RealmList<Object> list = new RealmList<>();
            Class<?> element = ModelInfo.elementType(f);
            for (JsonElement e : v.getAsJsonArray()) {
                Object value = decode(e, element);
                if (value != null || !(e.isJsonObject())) {
                    list.add(value);
                }
            }
            return list;
        }
        return decode(v, f.getType());
    }

    private Object decode(JsonElement v, Class<?> type) {
        if (v.isJsonObject()) {
            return byRow.get(v.getAsJsonObject().get(LINK).getAsLong());
        }
        return decodeValue(v, type);
    }

    /** A stored value as the given field type: numbers, booleans, strings, dates (as milliseconds) and bytes (as Base64). */
    static Object decodeValue(JsonElement v, Class<?> type) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (type == null || type == Object.class) {
            return p.isBoolean() ? Boolean.valueOf(p.getAsBoolean()) : p.isNumber() ? (Object) p.getAsNumber() : p.getAsString();
        }
        if (type == int.class || type == Integer.class) return p.getAsInt();
        if (type == long.class || type == Long.class) return p.getAsLong();
        if (type == short.class || type == Short.class) return p.getAsShort();
        if (type == byte.class || type == Byte.class) return p.getAsByte();
        if (type == double.class || type == Double.class) return p.getAsDouble();
        if (type == float.class || type == Float.class) return p.getAsFloat();
        if (type == boolean.class || type == Boolean.class) return p.getAsBoolean();
        if (type == Date.class) return new Date(p.getAsLong());
        if (type == byte[].class) return Base64.getDecoder().decode(p.getAsString());
        return p.getAsString();
    }

    /** A value as it is stored; a link to a managed object is its row, a link to a deleted one is null. */
    static JsonElement encodeValue(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof RealmObject) {
            long row = ((RealmObject) v).realm$row;
            if (row <= 0) {
                return JsonNull.INSTANCE;
            }
            JsonObject link = new JsonObject();
            link.addProperty(LINK, row);
            return link;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object e : (List<?>) v) {
                JsonElement encoded = encodeValue(e);
                if (!(e instanceof RealmObject) || !encoded.isJsonNull()) {
                    a.add(encoded);
                }
            }
            return a;
        }
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Date) return new JsonPrimitive(((Date) v).getTime());
        if (v instanceof byte[]) return new JsonPrimitive(Base64.getEncoder().encodeToString((byte[]) v));
        return new JsonPrimitive(v.toString());
    }

    private static JsonObject read(File file, byte[] key) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (key != null) {
                Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(bytes, 12));
                bytes = cipher.doFinal(bytes, 12, bytes.length - 12);
            }
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            throw new RealmFileException("Unable to open a realm at path '" + file + "': " + e.getMessage(), e);
        }
    }

    private void write(File destination, JsonObject tree) {
        try {
            byte[] bytes = tree.toString().getBytes(StandardCharsets.UTF_8);
            byte[] key = config.getEncryptionKey();
            if (key != null) {
                byte[] iv = new byte[12];
                RANDOM.nextBytes(iv);
                byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(bytes);
                bytes = new byte[iv.length + sealed.length];
                System.arraycopy(iv, 0, bytes, 0, iv.length);
                System.arraycopy(sealed, 0, bytes, iv.length, sealed.length);
            }
            File parent = destination.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            File tmp = new File(parent, destination.getName() + ".tmp");
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException | GeneralSecurityException e) {
            throw new RealmFileException("Unable to write a realm at path '" + destination + "': " + e.getMessage(), e);
        }
    }

    /** AES-256-GCM with the first 32 bytes of the 64-byte Realm key. */
    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // Only the key's first 32 bytes are used and the other 32 are ignored. Realm uses the
        // whole 64-byte key, one half for AES-256 encryption and the other for HMAC-SHA224
        // verification.
        c.init(mode, new SecretKeySpec(key, 0, 32, "AES"), new GCMParameterSpec(128, iv));
        return c;
    }
}
