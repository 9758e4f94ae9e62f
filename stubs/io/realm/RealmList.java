// Stand-in for Realm Java's io.realm.RealmList (Realm is native and cannot run on the JVM).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;

/**
 * A to-many link of a model. Unmanaged it is a plain list; once its owner is stored, objects added
 * to it are copied into the Realm (or update the stored object with the same primary key), and
 * changes need a write transaction.
 */
public class RealmList<E> extends ArrayList<E> {
    /** The store of the managed object that owns this list; null while unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(this, objects);
    }

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        return true;
    }

    @SuppressWarnings("unchecked")
    private E managed(E object) {
        if (store == null) {
            return object;
        }
        store.checkWritable();
        if (object instanceof RealmModel) {
            return (E) store.copyIn(object, true, new IdentityHashMap<>());
        }
        return object;
    }

    private void checkWritable() {
        if (store != null) {
            store.checkWritable();
        }
    }

    @Override
    public boolean add(E object) {
        return super.add(managed(object));
    }

    @Override
    public void add(int index, E object) {
        super.add(index, managed(object));
    }

    @Override
    public boolean addAll(Collection<? extends E> objects) {
        for (E object : objects) {
            add(object);
        }
        return !objects.isEmpty();
    }

    @Override
    public E set(int index, E object) {
        return super.set(index, managed(object));
    }

    @Override
    public E remove(int index) {
        checkWritable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object object) {
        checkWritable();
        return super.remove(object);
    }

    @Override
    public void clear() {
        checkWritable();
        super.clear();
    }

    public void move(int oldPos, int newPos) {
        checkWritable();
        super.add(newPos, super.remove(oldPos));
    }

    /** Removes the object at that position from the list and deletes it from the Realm. */
    public void deleteFromRealm(int location) {
        checkManaged();
        E object = get(location);
        store.checkWritable();
        store.delete(object);
        if (location < size() && get(location) == object) {
            super.remove(location);
        }
    }

    public boolean deleteAllFromRealm() {
        checkManaged();
        store.checkWritable();
        for (E object : new ArrayList<>(this)) {
            if (RealmStore.storeOf(object) == store) {
                store.delete(object);
            }
        }
        super.clear();
        return true;
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (isEmpty()) {
            return false;
        }
        deleteFromRealm(size() - 1);
        return true;
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    /** A sorted view of this list; only managed lists can be sorted. */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, () -> new ArrayList<>(this)).sort(fieldName, sortOrder);
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    // used by the store, which must not copy or check
    void addQuietly(E object) {
        super.add(object);
    }

    void setQuietly(int index, E object) {
        super.set(index, object);
    }

    void removeQuietly(int index) {
        super.remove(index);
    }

    void clearQuietly() {
        super.clear();
    }
}
