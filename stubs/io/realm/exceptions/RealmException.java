// Stand-in for Realm Java's io.realm.exceptions.RealmException (Realm is native and cannot run on the JVM).
package io.realm.exceptions;

/** A failure inside the Realm store. */
public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
