package callback;

/** Answer of a service request: the value, or the error (ignored unless overridden). */
public interface SuccessCallback<T> {
    void onSuccess(T data);

    /** Called before the request starts, for callers that show progress. */
    default void showLoading() {
    }

    default void onError(Throwable e) {
    }
}
