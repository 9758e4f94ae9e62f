// Stand-in for Realm Java's io.realm.RealmAsyncTask (Realm is native and cannot run on the JVM).
package io.realm;

/** Handle of an asynchronous transaction. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
