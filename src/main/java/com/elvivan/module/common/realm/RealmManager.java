/*
 * Runs write transactions on the default Realm in three ways: asynchronously with optional
 * callbacks, synchronously with cancel on failure, and through one shared instance whose nested
 * open()/close() pairs share a single transaction. The static methods lock on the class, while
 * open() and close() lock on the singleton, so the two locks do not exclude each other. Each path
 * fetches its own default instance and closes it when done.
 */
package com.elvivan.module.common.realm;

import io.realm.Realm;

public class RealmManager {
    // Nesting depth of open()/close() pairs on the shared instance
    private int refCount = 0;
    // Reference held from the outermost open() until the matching close()
    private Realm realm;

    public interface Transaction {
        void execute(Realm realm);
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    public static void execute(Transaction transaction) {
        executeAsync(transaction, null, null);
    }

    public static void execute(Transaction transaction, SuccessCallback successCallback) {
        executeAsync(transaction, successCallback, null);
    }

    /**
     * Both completion callbacks close the captured instance before notifying. Null callbacks are
     * skipped, and a null transaction commits an empty write.
     */
    public static synchronized void executeAsync(Transaction transaction, SuccessCallback successCallback, ErrorCallback errorCallback) {
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(
                realm -> runTransaction(transaction, realm),
                () -> {
                    defaultRealm.close();
                    notifySuccess(successCallback);
                },
                error -> {
                    defaultRealm.close();
                    notifyError(errorCallback, error);
                }
        );
    }

    private static void runTransaction(Transaction transaction, Realm realm) {
        if (transaction != null) {
            transaction.execute(realm);
        }
    }

    private static void notifySuccess(SuccessCallback successCallback) {
        if (successCallback != null) {
            successCallback.onSuccess();
        }
    }

    private static void notifyError(ErrorCallback errorCallback, Throwable error) {
        if (errorCallback != null) {
            errorCallback.onError(error);
        }
    }

    /**
     * Cancels any transaction left open on this thread, then runs the work inside the singleton's
     * transaction. It returns true after the committing close, or false after printing the error,
     * cancelling the transaction and closing.
     */
    public static synchronized boolean executeSafely(Transaction transaction) {
        Realm current = Realm.getDefaultInstance();
        if (current.isInTransaction()) {
            current.cancelTransaction();
        }
        current.close();
        getInstance().open();
        try {
            transaction.execute(getInstance().realm);
            getInstance().close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (getInstance().realm.isInTransaction()) {
                getInstance().realm.cancelTransaction();
            }
            getInstance().close();
        }
        return false;
    }

    /**
     * Discards any pending transaction before beginning a new one. If the work or the commit
     * throws, the finally block cancels the still-open transaction and closes the instance, and
     * the exception still reaches the caller.
     */
    public static synchronized void update(Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.beginTransaction();
            transaction.execute(realm);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Only the outermost call fetches an instance, commits any open transaction and begins a new
     * one. Nested calls only raise the count, so open, open leaves refCount at 2 with one shared
     * transaction.
     */
    public synchronized void open() {
        if (refCount == 0) {
            realm = Realm.getDefaultInstance();
            if (realm.isInTransaction()) {
                realm.commitTransaction();
            }
            realm.beginTransaction();
            refCount = 0;
        }
        refCount++;
    }

    /**
     * Commits and releases only when the count reaches zero, so open, open, close, close commits
     * once, on the last close.
     */
    public synchronized void close() {
        refCount--;
        if (refCount <= 0) {
            if (realm.isInTransaction()) {
                realm.commitTransaction();
            }
            realm.close();
            realm = null;
            refCount = 0;
        }
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    private static class InstanceHolder {
        static final RealmManager instance = new RealmManager();
    }

    public static RealmManager getInstance() {
        return InstanceHolder.instance;
    }

    private RealmManager() {
    }
}
