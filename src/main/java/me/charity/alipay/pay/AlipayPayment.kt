/*
 * Runs an Alipay payment on a background thread and reports the result to a PayCallback on the
 * main thread. pay stores the callback, the worker calls payV2 and posts the result map to the
 * handler, and the handler turns its status into success, cancel or failure before dropping the
 * callback.
 */
package me.charity.alipay.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import callback.PayCallback
import com.alipay.sdk.app.PayTask
import errors.errorCode
import errors.errorMessage
import thirdparty.PayLauncher

class AlipayPayment : PayLauncher<AlipayOrderParams> {
    /**
     * Main-looper handler, so callbacks reach the caller on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payFlag -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    // parse is called before resultStatus is read.
                    payResult.parse()
                    val resultStatus = payResult.resultStatus()
                    when {
                        // Unlike authorization, status 9000 alone counts as success; there is no
                        // result-code check.
                        TextUtils.equals(resultStatus, "9000") -> callback?.onSuccess()
                        TextUtils.equals(resultStatus, "6001") -> callback?.onCancel()
                        else -> callback?.onFailed(errorCode(resultStatus), errorMessage(resultStatus))
                    }
                    // Dropping the callback after one result keeps the caller from being notified
                    // twice.
                    if (callback != null) {
                        callback = null
                    }
                }
            }
        }
    }

    /** The third-party callback to use */
    private var callback: PayCallback? = null

    override fun pay(activity: Activity, payInfo: AlipayOrderParams, payCallback: PayCallback) {
        callback = payCallback
        Thread { runPay(activity, payInfo) }.start()
    }

    private fun runPay(activity: Activity, payInfo: AlipayOrderParams) {
        val task = PayTask(activity)
        // payV2 blocks until the payment UI closes, which is why it runs off the main thread.
        val result = task.payV2(payInfo.getOrderInfo(), true)
        val msg = Message()
        msg.what = payFlag
        msg.obj = result
        handler.sendMessage(msg)
    }

    companion object {
        private const val payFlag = 1
    }
}
