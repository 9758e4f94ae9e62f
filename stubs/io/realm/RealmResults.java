// Stand-in for Realm Java's io.realm.RealmResults (Realm is native and cannot run on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * The result of a query. Like Realm's, it is live: every read runs the query again, so objects
 * deleted or changed since are seen; an iterator walks the result as it was when it started.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final Supplier<List<E>> source;

    RealmResults(RealmStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
    }

    private List<E> rows() {
        if (store != null) {
            store.adoptAll();
        }
        List<E> rows = new ArrayList<>();
        for (E row : source.get()) {
            if (!RealmStore.isDeleted(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E first(E defaultValue) {
        List<E> rows = rows();
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    public E last() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> rows = rows();
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** A new result with the same objects in that order; this one keeps its order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, () -> {
            List<E> rows = new ArrayList<>(source.get());
            rows.sort(comparator(rows, fieldName, sortOrder));
            return rows;
        });
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        RealmResults<E> results = this;
        for (int i = fieldNames.length - 1; i >= 0; i--) {
            results = results.sort(fieldNames[i], sortOrders[i]);
        }
        return results;
    }

    /** Deletes every object of this result from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            return false;
        }
        checkWritable();
        for (E row : rows) {
            RealmStore owner = RealmStore.storeOf(row);
            if (owner != null) {
                owner.delete(row);
            }
        }
        return true;
    }

    public void deleteFromRealm(int location) {
        E row = rows().get(location);
        checkWritable();
        RealmStore owner = RealmStore.storeOf(row);
        if (owner != null) {
            owner.delete(row);
        }
    }

    public boolean deleteFirstFromRealm() {
        if (rows().isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        int size = size();
        if (size == 0) {
            return false;
        }
        deleteFromRealm(size - 1);
        return true;
    }

    private void checkWritable() {
        if (store != null) {
            store.checkWritable();
        }
    }

    /**
     * Realm's order: null first, then values in natural order (strings by character), booleans false
     * first; a stable sort, so earlier orders break ties.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> comparator(List<E> rows, String fieldName, Sort sortOrder) {
        if (rows.isEmpty()) {
            return (a, b) -> 0;
        }
        Field f = RealmStore.field(rows.get(0).getClass(), fieldName);
        Comparator<E> c = (a, b) -> {
            Object x = RealmStore.read(f, a);
            Object y = RealmStore.read(f, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof Number && y instanceof Number && !(x instanceof Comparable && x.getClass() == y.getClass())) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return ((Comparable) x).compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? c.reversed() : c;
    }
}
