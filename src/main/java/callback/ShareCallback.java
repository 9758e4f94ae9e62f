package callback;

import androidx.annotation.Nullable;

/** Result of a third-party share. */
public interface ShareCallback {
    void onSuccess();

    void onCancel();

    void onFailed(int code, @Nullable String msg);
}
