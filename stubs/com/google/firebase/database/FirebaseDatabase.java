// Stand-in for the Firebase Realtime Database (com.google.firebase.database, not served; a remote
// service): the database, kept on this device: a tree of values stored as JSON
// in the app's files folder (firebase-database.json), read and written through DatabaseReference.
// goOffline/goOnline only switch the connection flag, since there is no server to sync with.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Loads the whole tree into memory on the first read or write, then keeps every later read and
 * write on that in-memory tree under the instance's lock, rewriting the whole file after each
 * write.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, Object> root;
    private volatile boolean online = true;

    private FirebaseDatabase(Context context) {
        this.file = new File(context.getFilesDir(), "firebase-database.json");
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || !instance.file.equals(new File(context.getFilesDir(), "firebase-database.json"))) instance = new FirebaseDatabase(context);
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public void goOnline() { online = true; }

    public void goOffline() { online = false; }

    public boolean isOnline() { return online; }

    /**
     * Only the local copy is read, so the value is always what this process or an earlier run on
     * this device wrote.
     */
    void read(String path, Consumer<Object> reader) {
        Object value;
        synchronized (this) {
            value = node(path);
        }
        main.post(() -> reader.accept(value));
    }

    /**
     * The returned Task is already complete when this method returns, after the file has been
     * written, whereas the service completes it once the server has committed the write.
     */
    Task<Void> write(String path, Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            synchronized (this) {
                Map<String, Object> parent = tree();
                String[] parts = path.split("/");
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = parent.get(parts[i]);
                    if (!(child instanceof Map)) parent.put(parts[i], child = new LinkedHashMap<String, Object>());
                    @SuppressWarnings("unchecked") Map<String, Object> next = (Map<String, Object>) child;
                    parent = next;
                }
                Object stored = toTree(value);
                if (stored == null) parent.remove(parts[parts.length - 1]); else parent.put(parts[parts.length - 1], stored);
                save();
            }
            source.setResult(null);
        } catch (IOException | RuntimeException e) {
            source.setException(e instanceof RuntimeException ? (RuntimeException) e : new DatabaseException(e.toString()));
        }
        return source.getTask();
    }

    private Object node(String path) {
        Object node = tree();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    private Map<String, Object> tree() {
        if (root == null) {
            root = new LinkedHashMap<>();
            if (file.exists()) {
                try {
                    Object parsed = fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                    @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) parsed;
                    root = map;
                } catch (IOException | JSONException e) {
                    throw new DatabaseException("Unreadable database file " + file + ": " + e);
                }
            }
        }
        return root;
    }

    private void save() throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), toJson(root).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), toTree(e.getValue()));
            return map;
        }
        if (value instanceof Collection) {
            Map<String, Object> map = new LinkedHashMap<>();
            int i = 0;
            for (Object item : (Collection<?>) value) map.put(String.valueOf(i++), toTree(item));
            return map;
        }
        throw new DatabaseException("Unsupported value type " + value.getClass().getName());
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) map.put(String.valueOf(i), fromJson(array.get(i)));
            return map;
        }
        if (json == JSONObject.NULL) return null;
        if (json instanceof Integer) return ((Integer) json).longValue();
        return json;
    }

    private static JSONObject toJson(Map<String, Object> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                @SuppressWarnings("unchecked") Object v = e.getValue() instanceof Map ? toJson((Map<String, Object>) e.getValue()) : e.getValue();
                object.put(e.getKey(), v);
            }
        } catch (JSONException ex) {
            throw new DatabaseException(ex.toString());
        }
        return object;
    }
}
