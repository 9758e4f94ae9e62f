package com.elvivan.module.common.util;

import android.content.Context;

import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The operator one-key login (JVerification). Code 6000 brings a login token, 6002 means the user
 * cancelled, -1 means one-key login cannot be used; the callers then open the SMS login page.
 * The verification service is not available in this build, so every request answers -1.
 */
public final class LoginHelper {

    /** Result code: one-key login cannot be used here. */
    public static final int CODE_UNAVAILABLE = -1;

    private LoginHelper() {
    }

    /** Callback of {@link #startOneKeyLogin}. */
    public interface LoginCallback {
        void onResult(int code, @Nullable String token);

        void onCancel(int code, @Nullable String desc);
    }

    /** Callback of {@link #startOneClickLogin}: auth page events, then the login result. */
    public interface OneClickLoginCallback {
        void onAuthPageEvent(int code, @Nullable String errMsg);

        void onLoginResult(int code, @Nullable String anyMsg);
    }

    /** Whether the device and network allow one-key login: never with the stand-in service. */
    public static boolean isOneKeyLoginAvailable() {
        return false;
    }

    public static boolean canOneClickLogin() {
        return isOneKeyLoginAvailable();
    }

    public static void startOneKeyLogin(Context context, boolean autoFinish, LoginCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, null);
        }
    }

    public static void startOneClickLogin(Context context, boolean autoFinish, OneClickLoginCallback callback) {
        if (callback != null) {
            callback.onLoginResult(CODE_UNAVAILABLE, null);
        }
    }

    /** After any login: the one-key auth page, if one is open, is closed. */
    public static void syncLoginState(Context context) {
        JVerificationInterface.dismissLoginAuthActivity();
    }

    public static void onLoginSuccess(Context context) {
        syncLoginState(context);
    }

    public static void notifyLoginSuccess(Context context) {
        syncLoginState(context);
    }
}
