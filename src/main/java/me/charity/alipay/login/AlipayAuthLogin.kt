/*
 * Runs Alipay authorization on a background thread and delivers the outcome to the caller's
 * LoginCallback on the main thread. login stores the callback before it starts the worker, which
 * calls the SDK and posts the raw result map to the handler. The handler maps the status to
 * success, cancel or failure and then drops the stored callback.
 */
package me.charity.alipay.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import callback.LoginCallback
import com.alipay.sdk.app.AuthTask
import errors.errorCode
import errors.errorMessage
import thirdparty.LoginLauncher

class AlipayAuthLogin : LoginLauncher<AlipayAuthParams> {
    /**
     * Bound to the main looper, so callbacks run on the UI thread even though the result comes
     * from a worker thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                authFlag -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = AuthResult(msg.obj as Map<String, String>, true)
                    // resultStatus 为9000且resultCode为200代表登录授权成功，6001代表取消，否则代表登录授权失败
                    when {
                        // Success needs both values, so status 9000 with any code other than 200
                        // falls through to onFailed.
                        TextUtils.equals(result.resultStatus(), "9000")
                                && TextUtils.equals(result.resultCode(), "200") -> {
                            callback?.onSuccess(result.result())
                        }
                        TextUtils.equals(result.resultStatus(), "6001") -> callback?.onCancel()
                        else -> result.resultStatus().run { callback?.onFailed(errorCode(this), errorMessage(this)) }
                    }
                    // Clearing after dispatch keeps a repeated message from notifying the same
                    // caller twice.
                    if (callback != null) {
                        callback = null
                    }
                }
            }
        }
    }

    /** The third-party callback to use */
    private var callback: LoginCallback? = null

    override fun login(activity: Activity, loginInfo: AlipayAuthParams, loginCallback: LoginCallback) {
        callback = loginCallback
        // authV2 blocks until the user finishes, so it must not run on the main thread.
        Thread { runAuth(activity, loginInfo) }.start()
    }

    private fun runAuth(activity: Activity, loginInfo: AlipayAuthParams) {
        val authTask = AuthTask(activity)
        // The request string sent to the SDK is whatever loginInfo.toString() produces.
        val result = authTask.authV2(loginInfo.toString(), true)
        val msg = Message()
        msg.what = authFlag
        msg.obj = result
        handler.sendMessage(msg)
    }

    companion object {
        /**
         * Tag that handleMessage matches; other message codes are ignored.
         */
        private const val authFlag = 2
    }
}
