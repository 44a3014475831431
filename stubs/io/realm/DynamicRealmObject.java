/*
 * Stand-in for Realm's io.realm.DynamicRealmObject (part of the plain-Java replacement of io.realm
 * in stubs/io/realm): one stored object, read and written by field name during a migration.
 */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class DynamicRealmObject {
    private final RealmObjectSchema schema;
    private final JsonObject row;

    DynamicRealmObject(RealmObjectSchema schema, JsonObject row) {
        this.schema = schema;
        this.row = row;
    }

    /** A managed object of the app's model classes, read by field name (its values as they are now). */
    public DynamicRealmObject(RealmModel object) {
        this(((RealmObject) object).realm$store.schema.get(ModelInfo.of(object.getClass()).name), new JsonObject());
        for (java.lang.reflect.Field f : ModelInfo.of(object.getClass()).fields.values()) {
            row.add(f.getName(), RealmStore.encodeValue(ModelInfo.get(f, object)));
        }
    }

    private JsonElement value(String fieldName) {
        JsonElement v = row.get(fieldName);
        if (v == null && !schema.getFieldNames().contains(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + schema.getClassName() + "': " + fieldName);
        }
        return v == null || v.isJsonNull() ? null : v;
    }

    public int getInt(String fieldName) {
        JsonElement v = value(fieldName);
        return v == null ? 0 : v.getAsInt();
    }

    public long getLong(String fieldName) {
        JsonElement v = value(fieldName);
        return v == null ? 0L : v.getAsLong();
    }

    public boolean getBoolean(String fieldName) {
        JsonElement v = value(fieldName);
        return v != null && v.getAsBoolean();
    }

    public String getString(String fieldName) {
        JsonElement v = value(fieldName);
        return v == null ? null : v.getAsString();
    }

    /** A list of values (strings, numbers, booleans), or null when the object holds none. */
    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        JsonElement v = value(fieldName);
        if (v == null) {
            return null;
        }
        RealmList<E> list = new RealmList<>();
        for (JsonElement e : v.getAsJsonArray()) {
            list.add((E) RealmStore.decodeValue(e, primitiveType));
        }
        return list;
    }

    public void setInt(String fieldName, int value) {
        row.addProperty(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        row.addProperty(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        row.addProperty(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        row.addProperty(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        row.add(fieldName, value == null ? null : new JsonPrimitive(value));
    }

    /** Sets a field to a value of any stored kind. */
    public void set(String fieldName, Object value) {
        row.add(fieldName, RealmStore.encodeValue(value));
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        JsonArray a = new JsonArray();
        for (E e : list) {
            a.add(RealmStore.encodeValue(e));
        }
        row.add(fieldName, a);
    }
}
