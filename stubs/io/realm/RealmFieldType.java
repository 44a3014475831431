/*
 * Stand-in for Realm's io.realm.RealmFieldType (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): the kinds of stored fields.
 */
package io.realm;

import java.util.Date;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST,
    INTEGER_LIST, BOOLEAN_LIST, STRING_LIST, BINARY_LIST, DATE_LIST, FLOAT_LIST, DOUBLE_LIST;

    static RealmFieldType of(Class<?> t) {
        if (t == boolean.class || t == Boolean.class) return BOOLEAN;
        if (t == float.class || t == Float.class) return FLOAT;
        if (t == double.class || t == Double.class) return DOUBLE;
        if (t == String.class) return STRING;
        if (t == Date.class) return DATE;
        if (t == byte[].class) return BINARY;
        // Besides whole-number types, char and Number classes such as BigDecimal also count as
        // INTEGER here; Realm supports neither.
        if (t.isPrimitive() || Number.class.isAssignableFrom(t)) return INTEGER;
        throw new IllegalArgumentException("Realm doesn't support this field type: " + t.getName());
    }

    static RealmFieldType listOf(Class<?> element) {
        switch (of(element)) {
            case BOOLEAN: return BOOLEAN_LIST;
            case FLOAT: return FLOAT_LIST;
            case DOUBLE: return DOUBLE_LIST;
            case STRING: return STRING_LIST;
            case DATE: return DATE_LIST;
            case BINARY: return BINARY_LIST;
            default: return INTEGER_LIST;
        }
    }
}
