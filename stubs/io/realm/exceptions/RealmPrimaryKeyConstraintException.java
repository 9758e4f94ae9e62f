// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm is native).
package io.realm.exceptions;

/** Thrown when an object is added with a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
