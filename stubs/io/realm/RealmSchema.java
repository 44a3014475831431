/*
 * Stand-in for Realm's io.realm.RealmSchema (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): the classes of a Realm file. Inside a migration it also edits the stored rows.
 */
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();
    /** The rows of each class while a migration runs; null for the schema of an open Realm. */
    final Map<String, List<JsonObject>> data;

    RealmSchema(Map<String, List<JsonObject>> data) {
        this.data = data;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public Set<RealmObjectSchema> getAll() {
        return new LinkedHashSet<>(classes.values());
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema s = new RealmObjectSchema(this, className, null);
        put(s);
        return s;
    }

    public void remove(String className) {
        // Links that other classes hold to the removed class are neither checked nor dropped here;
        // Realm throws IllegalStateException while other classes still point to it.
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        if (data != null) {
            data.remove(className);
        }
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema s = classes.remove(oldClassName);
        if (s == null) {
            throw new IllegalArgumentException("Cannot rename class because it is not in this Realm: " + oldClassName);
        }
        s.name = newClassName;
        // A class already held under the new name is overwritten here, whereas Realm refuses to
        // rename onto an existing class.
        classes.put(newClassName, s);
        if (data != null) {
            data.put(newClassName, data.remove(oldClassName));
        }
        for (RealmObjectSchema other : classes.values()) {
            other.renameLinks(oldClassName, newClassName);
        }
        return s;
    }

    void put(RealmObjectSchema s) {
        classes.put(s.getClassName(), s);
        if (data != null) {
            data.putIfAbsent(s.getClassName(), new ArrayList<>());
        }
    }

    List<JsonObject> rows(String className) {
        return data == null ? null : data.get(className);
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        for (RealmObjectSchema s : classes.values()) {
            o.add(s.getClassName(), s.toJson());
        }
        return o;
    }

    static RealmSchema fromJson(JsonObject json, Map<String, List<JsonObject>> data) {
        RealmSchema schema = new RealmSchema(data);
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            schema.put(RealmObjectSchema.fromJson(schema, e.getKey(), e.getValue().getAsJsonObject()));
        }
        return schema;
    }
}
