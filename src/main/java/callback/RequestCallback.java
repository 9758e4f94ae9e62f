package callback;

/** Answer of a request: the value, or the error (ignored unless overridden). */
public interface RequestCallback<T> {
    void onSuccess(T data);

    default void onError(Throwable e) {
    }
}
