/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (part of the plain-Java replacement of io.realm
 * in stubs/io/realm): the fields of one class of a Realm file. Inside a migration each change is
 * also made to the stored rows of the class.
 */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    /** A change made to each object of a class during a migration. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    static final class Property {
        final RealmFieldType type;
        /** The class an object or list field links to. */
        String link;
        boolean required;

        Property(RealmFieldType type, String link, boolean required) {
            this.type = type;
            this.link = link;
            this.required = required;
        }
    }

    private final RealmSchema owner;
    String name;
    /** The Java class behind it, when it was made from one. */
    final String javaClass;
    private final Map<String, Property> properties = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(RealmSchema owner, String name, String javaClass) {
        this.owner = owner;
        this.name = name;
        this.javaClass = javaClass;
    }

    public String getClassName() {
        return name;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(properties.keySet());
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(name + " doesn't have a primary key.");
        }
        return primaryKey;
    }

    public boolean isPrimaryKey(String fieldName) {
        return fieldName.equals(primaryKey);
    }

    public RealmFieldType getFieldType(String fieldName) {
        return property(fieldName).type;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Only PRIMARY_KEY and REQUIRED are read; an INDEXED attribute is ignored here, whereas
        // Realm builds a search index for it.
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        boolean pk = attrs.contains(FieldAttribute.PRIMARY_KEY);
        boolean required = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED);
        return add(fieldName, new Property(RealmFieldType.of(fieldType), null, required), pk);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new Property(RealmFieldType.OBJECT, objectSchema.getClassName(), false), false);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new Property(RealmFieldType.LIST, objectSchema.getClassName(), false), false);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return add(fieldName, new Property(RealmFieldType.listOf(primitiveType), null, false), false);
    }

    public RealmObjectSchema removeField(String fieldName) {
        property(fieldName);
        properties.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (JsonObject row : rows()) {
            row.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        property(currentFieldName);
        if (properties.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + newFieldName);
        }
        Map<String, Property> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, Property> e : properties.entrySet()) {
            renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
        }
        properties.clear();
        properties.putAll(renamed);
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (JsonObject row : rows()) {
            JsonElement v = row.remove(currentFieldName);
            if (v != null) {
                row.add(newFieldName, v);
            }
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        property(fieldName);
        // The key is set without Realm's checks: a class that already has a primary key gets it
        // replaced instead of an IllegalStateException, and stored rows with duplicate values in
        // the field are not refused.
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        Property p = property(fieldName);
        p.required = !nullable;
        if (p.required) {
            for (JsonObject row : rows()) {
                if (!row.has(fieldName) || row.get(fieldName).isJsonNull()) {
                    row.add(fieldName, defaultValue(p));
                }
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (JsonObject row : rows()) {
            function.apply(new DynamicRealmObject(this, row));
        }
        return this;
    }

    private RealmObjectSchema add(String fieldName, Property p, boolean pk) {
        if (properties.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + fieldName);
        }
        properties.put(fieldName, p);
        if (pk) {
            primaryKey = fieldName;
        }
        for (JsonObject row : rows()) {
            row.add(fieldName, defaultValue(p));
        }
        return this;
    }

    private Property property(String fieldName) {
        Property p = properties.get(fieldName);
        if (p == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + name + "': " + fieldName);
        }
        return p;
    }

    private List<JsonObject> rows() {
        List<JsonObject> rows = owner.rows(name);
        return rows == null ? java.util.Collections.emptyList() : rows;
    }

    /** What a new field holds in the rows that are already stored. */
    private static JsonElement defaultValue(Property p) {
        switch (p.type) {
            case OBJECT:
                return JsonNull.INSTANCE;
            case INTEGER:
            case FLOAT:
            case DOUBLE:
            case DATE:
                return p.required ? new JsonPrimitive(0) : JsonNull.INSTANCE;
            case BOOLEAN:
                return p.required ? new JsonPrimitive(false) : JsonNull.INSTANCE;
            case STRING:
            case BINARY:
                return p.required ? new JsonPrimitive("") : JsonNull.INSTANCE;
            default:
                return new JsonArray();
        }
    }

    void putField(String fieldName, RealmFieldType type, String link, boolean required, boolean pk) {
        properties.put(fieldName, new Property(type, link, required));
        if (pk) {
            primaryKey = fieldName;
        }
    }

    void renameLinks(String oldClassName, String newClassName) {
        for (Property p : properties.values()) {
            if (oldClassName.equals(p.link)) {
                p.link = newClassName;
            }
        }
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (javaClass != null) {
            o.addProperty("class", javaClass);
        }
        if (primaryKey != null) {
            o.addProperty("pk", primaryKey);
        }
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, Property> e : properties.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("type", e.getValue().type.name());
            if (e.getValue().link != null) {
                f.addProperty("link", e.getValue().link);
            }
            f.addProperty("required", e.getValue().required);
            fields.add(e.getKey(), f);
        }
        o.add("fields", fields);
        return o;
    }

    static RealmObjectSchema fromJson(RealmSchema owner, String name, JsonObject o) {
        RealmObjectSchema s = new RealmObjectSchema(owner, name, o.has("class") ? o.get("class").getAsString() : null);
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("fields").entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject();
            s.putField(e.getKey(), RealmFieldType.valueOf(f.get("type").getAsString()),
                    f.has("link") ? f.get("link").getAsString() : null, f.get("required").getAsBoolean(), false);
        }
        if (o.has("pk")) {
            s.primaryKey = o.get("pk").getAsString();
        }
        return s;
    }
}
