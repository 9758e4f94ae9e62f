package callback;

import androidx.annotation.Nullable;

/** Result of a third-party sign-in (WeChat, Alipay): the auth result, a cancel, or a failure. */
public interface LoginCallback {
    void onSuccess(@Nullable String result);

    void onCancel();

    void onFailed(int code, @Nullable String msg);

    /** Older name of {@link #onFailed}. */
    default void onFailure(int state, @Nullable String msg) {
        onFailed(state, msg);
    }
}
