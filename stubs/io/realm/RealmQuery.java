/*
 * Stand-in for Realm's io.realm.RealmQuery (part of the plain-Java replacement of io.realm in
 * stubs/io/realm): conditions on the fields of one model class, joined by AND, with or() between
 * alternatives and not() before a condition, then sorted, counted or aggregated.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ModelInfo info;
    private final Supplier<List<E>> source;
    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private boolean negateNext;
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.info = ModelInfo.of(clazz);
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field f = info.field(fieldName);
        Predicate<Object> condition = o -> test.test(ModelInfo.get(f, o));
        if (negateNext) {
            condition = condition.negate();
            negateNext = false;
        }
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        // The value's type is not checked against the field here; a mismatch such as a String
        // against a number field only throws from compare when the query runs, while Realm rejects
        // it as the condition is added.
        return add(fieldName, v -> v == null ? value == null : value != null && compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE) {
            return equal(fieldName, value);
        }
        // This and contains with Case.INSENSITIVE fold case over all of Unicode, whereas Realm's
        // case-insensitive matching covers only Latin-1 characters.
        return add(fieldName, v -> v == null ? value == null : value != null && ((String) v).equalsIgnoreCase(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> anyOf(String fieldName, Object[] values) {
        return add(fieldName, v -> {
            for (Object value : values) {
                if (v == null ? value == null : value != null && compare(v, value) == 0) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values);
    }

    private RealmQuery<E> range(String fieldName, Object value, int min, int max) {
        return add(fieldName, v -> {
            if (v == null) {
                return false;
            }
            int c = Integer.signum(compare(v, value));
            return c >= min && c <= max;
        });
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return range(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return range(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return range(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return range(fieldName, value, -1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return range(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return range(fieldName, value, 0, 1);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).startsWith(value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE) {
            return contains(fieldName, value);
        }
        String lower = value.toLowerCase(Locale.ROOT);
        return add(fieldName, v -> v != null && ((String) v).toLowerCase(Locale.ROOT).contains(lower));
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        order = ordering(info, fieldNames, sortOrders);
        return this;
    }

    /** Realm's order: null first, then ascending values; DESCENDING reverses it. */
    static Comparator<Object> ordering(ModelInfo info, String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field f = info.field(fieldNames[i]);
            Comparator<Object> c = (a, b) -> {
                Object x = ModelInfo.get(f, a);
                Object y = ModelInfo.get(f, b);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
            };
            if (sortOrders[i] == Sort.DESCENDING) {
                c = c.reversed();
            }
            order = order == null ? c : order.thenComparing(c);
        }
        return order;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    List<E> evaluate() {
        if (alternatives.size() > 1 && alternatives.stream().anyMatch(List::isEmpty)) {
            throw new UnsupportedOperationException("Missing left-hand or right-hand side of OR");
        }
        List<E> out = new ArrayList<>();
        for (E o : source.get()) {
            for (List<Predicate<Object>> all : alternatives) {
                if (all.stream().allMatch(p -> p.test(o))) {
                    out.add(o);
                    break;
                }
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, this::evaluate, false);
    }

    /** The rows are there at once; a change listener added to the results is called once they are. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, clazz, this::evaluate, true);
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    public Number max(String fieldName) {
        return aggregate(info, evaluate(), fieldName, 1);
    }

    public Number min(String fieldName) {
        return aggregate(info, evaluate(), fieldName, -1);
    }

    public double average(String fieldName) {
        Field f = info.field(fieldName);
        double sum = 0;
        int n = 0;
        for (E o : evaluate()) {
            Object v = ModelInfo.get(f, o);
            if (v != null) {
                sum += ((Number) v).doubleValue();
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** The largest (sign 1) or smallest (sign -1) value, as Long, Double or Float by the field's type; null when there is none. */
    static Number aggregate(ModelInfo info, List<?> objects, String fieldName, int sign) {
        Field f = info.field(fieldName);
        Number best = null;
        for (Object o : objects) {
            Number v = (Number) ModelInfo.get(f, o);
            if (v != null && (best == null || Integer.signum(compare(v, best)) == sign)) {
                best = v;
            }
        }
        if (best == null || best instanceof Double || best instanceof Float) {
            return best;
        }
        return best.longValue();
    }
}
