// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk): one-key login is unavailable here,
// so the number pre-fetch and the login both answer failure (never 1022 / 1000).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public class OneKeyLoginManager {
    /** Pre-fetch of the phone number failed. */
    public static final int CODE_PHONE_INFO_FAILED = 1023;
    /** One-key login failed. */
    public static final int CODE_LOGIN_FAILED = 1023;

    private static final String UNAVAILABLE = "{\"innerCode\":-1,\"innerDesc\":\"one-key login unavailable\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            main.post(() -> listener.getPhoneInfoStatus(CODE_PHONE_INFO_FAILED, UNAVAILABLE));
        }
    }

    public void loginAuth(OneKeyLoginListener listener) {
        if (listener != null) {
            main.post(() -> listener.getOneKeyLoginStatus(CODE_LOGIN_FAILED, UNAVAILABLE));
        }
    }

    /** No number is cached, so there is nothing to clear. */
    public void clearScripCache(Context context) {
    }
}
