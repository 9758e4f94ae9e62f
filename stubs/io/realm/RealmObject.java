// Stand-in for Realm Java's io.realm.RealmObject (Realm is native and cannot run on the JVM).
package io.realm;

/**
 * Base class of stored models. An instance is managed once a Realm holds it (createObject,
 * copyToRealm..., or being linked from a managed object); copies made by copyFromRealm are not.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this managed object from its Realm; it must be called inside a write transaction. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** False once the object has been deleted from its Realm; unmanaged objects are always valid. */
    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            if (RealmStore.isDeleted(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWritable();
        store.delete(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !RealmStore.isDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.storeOf(object) != null;
    }
}
