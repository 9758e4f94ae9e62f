package callback;

/** Answer of an async job; each caller overrides the steps it handles. */
public interface Callback<T> {
    default void onSuccess(T data) {
    }

    default void onFailure(Throwable e) {
    }

    /** A plain result, e.g. the local path of a finished download. */
    default void onCall(T result) {
    }
}
