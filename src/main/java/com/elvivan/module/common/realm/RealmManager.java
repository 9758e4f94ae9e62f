package com.elvivan.module.common.realm;

import io.realm.Realm;

/**
 * Static helpers run transactions on Realm's default instance. The single instance counts nested
 * open()/close() calls.
 */
public class RealmManager {
    // Nesting depth of open()/close() pairs on the shared instance
    private int refCount = 0;

    public interface Transaction {
        void execute(Realm realm);
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    /**
     * Neither callback is passed, so success and errors from this transaction are not reported
     * anywhere.
     */
    public static void execute(Transaction transaction) {
        executeAsync(transaction, null, null);
    }

    public static void execute(Transaction transaction, SuccessCallback successCallback) {
        executeAsync(transaction, successCallback, null);
    }

    /**
     * Any argument may be null, and a null transaction or callback is skipped. The lock covers
     * only submitting the async transaction.
     */
    public static synchronized void executeAsync(Transaction transaction, SuccessCallback successCallback, ErrorCallback errorCallback) {
        Realm.getDefaultInstance().executeTransactionAsync(
                realm -> runTransaction(transaction, realm),
                () -> notifySuccess(successCallback),
                error -> notifyError(errorCallback, error)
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
     * Returns true only when the transaction returns normally; exceptions are printed and give
     * false. The transaction must not be null.
     */
    public static synchronized boolean executeSafely(Transaction transaction) {
        if (Realm.getDefaultInstance().isInTransaction()) {
            Realm.getDefaultInstance().commitTransaction();
        }
        getInstance().open();
        try {
            transaction.execute(getInstance().getRealm());
            getInstance().close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (getInstance().getRealm().isClosed()) {
                getInstance().getRealm().cancelTransaction();
                getInstance().getRealm().isClosed();
            }
        }
        return false;
    }

    /**
     * Exceptions from the transaction reach the caller here. The transaction must not be null.
     */
    public static synchronized void update(Transaction transaction) {
        if (Realm.getDefaultInstance().isInTransaction()) {
            Realm.getDefaultInstance().commitTransaction();
        }
        Realm.getDefaultInstance().beginTransaction();
        transaction.execute(Realm.getDefaultInstance());
        Realm.getDefaultInstance().commitTransaction();
    }

    public synchronized void open() {
        // Only the outermost open() does the setup; nested calls just count.
        if (refCount == 0) {
            if (Realm.getDefaultInstance().isInTransaction()) {
                Realm.getDefaultInstance().commitTransaction();
            }
            Realm.getDefaultInstance().beginTransaction();
            refCount = 0;
        }
        refCount++;
    }

    public synchronized void close() {
        refCount--;
        Realm.getDefaultInstance().commitTransaction();
        // Two opens then one close leave refCount at 1, so the Realm stays open.
        if (refCount <= 0) {
            Realm.getDefaultInstance().close();
        }
        if (Realm.getDefaultInstance().isClosed()) {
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

    /**
     * Private so the holder's instance is the only one.
     */
    private RealmManager() {
    }
}
