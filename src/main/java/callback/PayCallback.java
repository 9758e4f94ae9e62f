package callback;

import androidx.annotation.Nullable;

/** Result of a third-party payment (WeChat, Alipay): paid, cancelled, or failed. */
public interface PayCallback {
    void onSuccess();

    void onCancel();

    void onFailed(int code, @Nullable String msg);
}
