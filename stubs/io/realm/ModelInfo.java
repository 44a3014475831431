/*
 * Stand-in for Realm's generated proxies and column infos (part of the plain-Java replacement of
 * io.realm in stubs/io/realm): what a model class stores, read by reflection over its fields.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The stored fields of one model class: every instance field that is not static, transient or @Ignore. */
final class ModelInfo {
    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    /** The class name in the schema: the simple name, as Realm names its tables. */
    final String name;
    final Map<String, Field> fields = new LinkedHashMap<>();
    final Field primaryKey;
    /** The fields that hold a model object or a list. */
    final List<Field> links = new ArrayList<>();
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        Field pk = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                fields.put(f.getName(), f);
                if (RealmModel.class.isAssignableFrom(f.getType()) || List.class.isAssignableFrom(f.getType())) {
                    links.add(f);
                }
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
            }
        }
        primaryKey = pk;
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " must declare a public constructor with no arguments", e);
        }
    }

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + type.getName(), e);
        }
    }

    /**
     * A stored object, made without running its constructor: all its stored fields are then set
     * from the object copied in or from the file, and a constructor with side effects (drawing a
     * key, reaching the app's singletons) runs only where Realm would run it, for objects that
     * createObject and copyFromRealm hand out.
     */
    Object allocate() {
        try {
            return ALLOCATE.invoke(UNSAFE, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + type.getName(), e);
        }
    }

    private static final Object UNSAFE = unsafe();
    private static final java.lang.reflect.Method ALLOCATE = allocator();

    private static java.lang.reflect.Method allocator() {
        try {
            return UNSAFE.getClass().getMethod("allocateInstance", Class.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object unsafe() {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    Field field(String fieldName) {
        Field f = fields.get(fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in class " + name);
        }
        return f;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) {
                return;
            }
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyOf(Object o) {
        return primaryKey == null ? null : get(primaryKey, o);
    }

    /** The element type of a list field, or null when the list is raw. */
    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof java.lang.reflect.WildcardType) {
                Type[] upper = ((java.lang.reflect.WildcardType) arg).getUpperBounds();
                if (upper.length == 1 && upper[0] instanceof Class) {
                    return (Class<?>) upper[0];
                }
            }
        }
        return null;
    }

    /** The schema this class gives a new Realm file. */
    RealmObjectSchema schema(RealmSchema owner) {
        RealmObjectSchema s = new RealmObjectSchema(owner, name, type.getName());
        for (Field f : fields.values()) {
            Class<?> t = f.getType();
            RealmFieldType ft;
            String link = null;
            if (RealmModel.class.isAssignableFrom(t)) {
                ft = RealmFieldType.OBJECT;
                link = t.getSimpleName();
            } else if (List.class.isAssignableFrom(t)) {
                Class<?> e = elementType(f);
                if (e == null || RealmModel.class.isAssignableFrom(e)) {
                    ft = RealmFieldType.LIST;
                    link = e == null ? null : e.getSimpleName();
                } else {
                    ft = RealmFieldType.listOf(e);
                }
            } else {
                ft = RealmFieldType.of(t);
            }
            s.putField(f.getName(), ft, link, t.isPrimitive(), f == primaryKey);
        }
        return s;
    }

    /** Values as Realm hands them out: a Date or byte[] is never shared between two objects. */
    static Object copyValue(Object v) {
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        }
        return v;
    }
}
