package callback;

/**
 * Answer of a request that also drives a loading indicator; each caller overrides the steps it
 * handles.
 */
public interface ResultCallback<T> {
    default void onSuccess(T data) {
    }

    default void onError(Throwable e) {
    }

    default void hideLoading() {
    }

    /** A plain result, e.g. whether a started page returned RESULT_OK. */
    default void onResult(T result) {
    }
}
