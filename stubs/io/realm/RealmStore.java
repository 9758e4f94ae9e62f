// Part of the stand-in for Realm Java (io.realm; Realm is native and cannot run on the JVM): the in-memory
// store behind one RealmConfiguration. Objects are the app's own model instances, read and written by
// reflection over their fields.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Every managed object, with the store that holds it. */
    private static final Map<Object, RealmStore> MANAGED = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Objects deleted from a store; they stay invalid. */
    private static final Set<Object> DELETED = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String name;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    private Snapshot snapshot;

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore get(RealmConfiguration configuration) {
        // Stores are keyed by file name alone, so two configurations naming the same file in
        // different folders share one store here, while Realm keeps a separate file for each full
        // path.
        return STORES.computeIfAbsent(configuration.getRealmFileName(), RealmStore::new);
    }

    /** A new application has its own files folder, so none of the stores held so far is in it. */
    static synchronized void forgetAll() {
        STORES.clear();
    }

    /** Drops every object of the named store (Realm.deleteRealm). */
    static synchronized boolean drop(RealmConfiguration configuration) {
        RealmStore store = STORES.remove(configuration.getRealmFileName());
        if (store == null) {
            return false;
        }
        synchronized (store) {
            for (List<Object> rows : store.tables.values()) {
                for (Object row : rows) {
                    MANAGED.remove(row);
                    DELETED.add(row);
                }
            }
            store.tables.clear();
        }
        return true;
    }

    static RealmStore storeOf(Object object) {
        return object == null ? null : MANAGED.get(object);
    }

    static boolean isDeleted(Object object) {
        return DELETED.contains(object);
    }

    boolean isManagedHere(Object object) {
        return MANAGED.get(object) == this;
    }

    void checkWritable() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- fields -------------------------------------------------------------------------------

    /** Stored fields of a model class: all instance fields up to RealmObject, less transient and @Ignore. */
    static synchronized List<Field> fields(Class<?> type) {
        List<Field> list = FIELDS.get(type);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(type, list);
        }
        return list;
    }

    /** The stored field of that name; "isX" also finds a field named "x". */
    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        // Here a name like isDone also finds a field named done; Realm looks a query field up by
        // the field name and throws IllegalArgumentException for a getter-style name like this.
        if (name.startsWith("is") && name.length() > 2) {
            String bare = Character.toLowerCase(name.charAt(2)) + name.substring(3);
            for (Field f : fields(type)) {
                if (f.getName().equals(bare)) {
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + f.getName(), e);
        }
    }

    static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + f.getName(), e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + type.getName() + " (a no-argument constructor is required)", e);
        }
    }

    // ---- rows ---------------------------------------------------------------------------------

    /** The managed objects of a class, in insertion order (a copy). */
    synchronized List<Object> rows(Class<?> type) {
        List<Object> rows = tables.get(type);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    private synchronized void add(Object object) {
        tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        MANAGED.put(object, this);
        DELETED.remove(object);
    }

    synchronized Object findByPrimaryKey(Class<?> type, Object key) {
        Field pk = primaryKey(type);
        if (pk == null) {
            return null;
        }
        List<Object> rows = tables.get(type);
        if (rows != null) {
            for (Object row : rows) {
                Object value = read(pk, row);
                if (value == null ? key == null : value.equals(key)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** createObject: a new managed object with its primary key set. */
    <E> E create(Class<E> type, Object key, boolean withKey) {
        checkWritable();
        Field pk = primaryKey(type);
        if (withKey && pk == null) {
            throw new IllegalStateException(type.getSimpleName() + " has no primary key defined");
        }
        if (!withKey && pk != null) {
            throw new RealmException("'" + type.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = newInstance(type);
        if (pk != null) {
            if (findByPrimaryKey(type, key) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
            write(pk, object, key);
        }
        add(object);
        adoptLinks(object);
        return object;
    }

    /**
     * copyToRealm / copyToRealmOrUpdate / insert...: stores an unmanaged object graph and returns the
     * managed object. With update, an object with the same primary key takes the new values.
     */
    synchronized Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        if (isManagedHere(source)) {
            return source;
        }
        if (isDeleted(source)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied to Realm.");
        }
        Object copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        Class<?> type = source.getClass();
        Field pk = primaryKey(type);
        Object target = pk == null ? null : findByPrimaryKey(type, read(pk, source));
        if (target != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + read(pk, source) + " .");
        }
        boolean fresh = target == null;
        if (fresh) {
            target = newInstance(type);
        }
        done.put(source, target);
        for (Field f : fields(type)) {
            Object value = read(f, source);
            if (value == null && f.getType() == RealmList.class) {
                value = new RealmList<>();
            }
            if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) read(f, target);
                if (list == null || list == value) {
                    list = new RealmList<>();
                }
                List<Object> items = new ArrayList<>((RealmList<?>) value);
                list.clearQuietly();
                for (Object item : items) {
                    list.addQuietly(item instanceof RealmModel ? copyIn(item, update, done) : item);
                }
                list.store = this;
                value = list;
            }
            write(f, target, value);
        }
        if (fresh) {
            add(target);
        }
        return target;
    }

    /**
     * Links set on managed objects through their plain setters (a list or an object that Realm has
     * not seen yet) are taken into the store, as Realm does when such a value is assigned.
     */
    synchronized void adoptAll() {
        // Nothing is adopted unless the current thread holds the write lock, so a link set through
        // a plain setter stays an unmanaged object until a query or commit runs inside a write
        // transaction, whereas Realm's managed setters copy such an object in when it is assigned.
        if (!writeLock.isHeldByCurrentThread()) {
            return;
        }
        for (List<Object> rows : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(rows)) {
                adoptLinks(row);
            }
        }
    }

    private synchronized void adoptLinks(Object row) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Field f : fields(row.getClass())) {
            Object value = read(f, row);
            if (value == null && f.getType() == RealmList.class) {
                // a managed object's list is never null in Realm
                value = new RealmList<>();
                write(f, row, value);
            }
            if (value instanceof RealmModel && !isManagedHere(value) && !isDeleted(value)) {
                write(f, row, copyIn(value, true, done));
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (item instanceof RealmModel && !isManagedHere(item)) {
                        list.setQuietly(i, copyIn(item, true, done));
                    }
                }
                list.store = this;
            }
        }
    }

    synchronized boolean isEmpty() {
        for (List<Object> rows : tables.values()) {
            if (!rows.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    synchronized void deleteAll() {
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                MANAGED.remove(row);
                DELETED.add(row);
            }
            rows.clear();
        }
    }

    /** Removes an object and every link to it. */
    synchronized void delete(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    break;
                }
            }
        }
        MANAGED.remove(object);
        DELETED.add(object);
        for (List<Object> table : tables.values()) {
            for (Object row : table) {
                for (Field f : fields(row.getClass())) {
                    Object value = read(f, row);
                    if (value == object) {
                        write(f, row, null);
                    } else if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i) == object) {
                                list.removeQuietly(i);
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- deep copies out of the store ----------------------------------------------------------

    static Object copyOut(Object source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        Object target = newInstance(source.getClass());
        done.put(source, target);
        for (Field f : fields(source.getClass())) {
            Object value = read(f, source);
            if (value == null && f.getType() == RealmList.class) {
                value = new RealmList<>();
            }
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.addQuietly(item instanceof RealmModel ? copyOut(item, done) : item);
                }
                value = list;
            }
            write(f, target, value);
        }
        return target;
    }

    // ---- transactions ----------------------------------------------------------------------------

    /** Remembers every stored value, so that cancelTransaction can put them back. */
    synchronized void begin() {
        if (writeLock.getHoldCount() == 1) {
            snapshot = new Snapshot();
        }
    }

    synchronized void commit() {
        adoptAll();
        if (writeLock.getHoldCount() == 1) {
            snapshot = null;
        }
    }

    synchronized void rollback() {
        if (snapshot != null && writeLock.getHoldCount() == 1) {
            snapshot.restore();
            snapshot = null;
        }
    }

    private final class Snapshot {
        private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Object, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmList<Object>, List<Object>> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object row : e.getValue()) {
                    List<Field> fs = fields(row.getClass());
                    Object[] v = new Object[fs.size()];
                    for (int i = 0; i < v.length; i++) {
                        v[i] = read(fs.get(i), row);
                        if (v[i] instanceof RealmList) {
                            lists.put((RealmList<Object>) v[i], new ArrayList<>((RealmList<?>) v[i]));
                        }
                    }
                    values.put(row, v);
                }
            }
        }

        void restore() {
            for (List<Object> rows : tables.values()) {
                for (Object row : rows) {
                    MANAGED.remove(row);
                    DELETED.add(row);
                }
            }
            tables.clear();
            for (Map.Entry<Class<?>, List<Object>> e : savedTables.entrySet()) {
                tables.put(e.getKey(), e.getValue());
                for (Object row : e.getValue()) {
                    MANAGED.put(row, RealmStore.this);
                    DELETED.remove(row);
                }
            }
            for (Map.Entry<Object, Object[]> e : values.entrySet()) {
                List<Field> fs = fields(e.getKey().getClass());
                for (int i = 0; i < fs.size(); i++) {
                    write(fs.get(i), e.getKey(), e.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<Object>, List<Object>> e : lists.entrySet()) {
                e.getKey().clearQuietly();
                for (Object item : e.getValue()) {
                    e.getKey().addQuietly(item);
                }
            }
        }
    }
}
