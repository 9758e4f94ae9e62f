// Stand-in for Realm Java's io.realm.RealmQuery (Realm is native and cannot run on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** Conditions (all must hold) and sort orders over the stored objects of one model class. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Object[]> sorts = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field f = RealmStore.field(clazz, fieldName);
        conditions.add(row -> test.test(RealmStore.read(f, row)));
        return this;
    }

    static boolean same(Object stored, Object value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof Number && value instanceof Number) {
            if (stored instanceof Float || stored instanceof Double || value instanceof Float || value instanceof Double) {
                return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
            }
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored.equals(value);
    }

    private static boolean sameText(Object stored, String value, Case casing) {
        if (stored == null || value == null) {
            return stored == value;
        }
        return casing == Case.INSENSITIVE ? stored.toString().equalsIgnoreCase(value) : stored.equals(value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> sameText(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> !sameText(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v != null && value != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : v.toString().contains(value)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> {
            for (String value : values) {
                if (sameText(v, value, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inNumbers(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inNumbers(fieldName, values);
    }

    private RealmQuery<E> inNumbers(String fieldName, Object[] values) {
        return where(fieldName, v -> {
            for (Object value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        sorts.add(new Object[]{fieldName, sortOrder});
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        // Pairs each name with the order at the same index, so a sortOrders array shorter than
        // fieldNames ends in ArrayIndexOutOfBoundsException and extra orders are ignored, whereas
        // Realm throws IllegalArgumentException when the two lengths differ.
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> run(List<Predicate<Object>> conditions, List<Object[]> sorts) {
        List<E> rows = new ArrayList<>();
        for (Object row : realm.store().rows(clazz)) {
            boolean match = true;
            for (Predicate<Object> c : conditions) {
                if (!c.test(row)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                rows.add((E) row);
            }
        }
        // the first sort given is the main order, later ones break its ties
        for (int i = sorts.size() - 1; i >= 0; i--) {
            rows.sort(RealmResults.comparator(rows, (String) sorts.get(i)[0], (Sort) sorts.get(i)[1]));
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<Predicate<Object>> c = new ArrayList<>(conditions);
        List<Object[]> s = new ArrayList<>(sorts);
        return new RealmResults<>(realm.store(), () -> run(c, s));
    }

    /**
     * Runs the query at once on the calling thread, so the result is loaded when it returns,
     * unlike Realm, where findAllAsync queries in the background and the result fills in later.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The first object that matches, or null. */
    public E findFirst() {
        realm.checkOpen();
        realm.store().adoptAll();
        List<E> rows = run(conditions, sorts);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkOpen();
        realm.store().adoptAll();
        return run(conditions, sorts).size();
    }
}
