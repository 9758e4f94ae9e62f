package callback;

/** Answer of a service request: the value, or the error (ignored unless overridden). */
public interface SuccessCallback<T> {
    void onSuccess(T data);

    default void onError(Throwable e) {
    }
}
