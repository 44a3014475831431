// Stand-in for the Firebase Realtime Database (com.google.firebase.database, not served; a remote
// service): the data at a location when it was read: null, a String, Boolean,
// Long, Double, a Map of children, or a List when the child keys are 0, 1, 2 ...
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public boolean exists() { return value != null; }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new DataSnapshot(last, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public Object getValue() {
        return plain(value);
    }

    /** The value converted to a String, Boolean, Long, Integer or Double, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        Object plain = plain(value);
        if (plain == null || type.isInstance(plain)) return (T) plain;
        if (plain instanceof Number) {
            Number n = (Number) plain;
            if (type == Long.class) return (T) Long.valueOf(n.longValue());
            if (type == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (type == Double.class) return (T) Double.valueOf(n.doubleValue());
        }
        if (type == String.class) return (T) String.valueOf(plain);
        throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + type.getName());
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        boolean sequential = !map.isEmpty();
        int i = 0;
        for (Object k : map.keySet()) if (!String.valueOf(i++).equals(k)) sequential = false;
        if (sequential) {
            List<Object> list = new ArrayList<>();
            for (Object v : map.values()) list.add(plain(v));
            return list;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put(String.valueOf(e.getKey()), plain(e.getValue()));
        return copy;
    }
}
