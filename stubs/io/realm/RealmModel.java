// Stand-in for Realm Java's io.realm.RealmModel (Realm is native and cannot run on the JVM).
package io.realm;

/** Marker for classes stored in a Realm. */
public interface RealmModel {
}
