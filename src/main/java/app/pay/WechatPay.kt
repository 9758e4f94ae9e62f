/*
 * Starts a WeChat payment and reports the outcome to one stored PayCallback. pay saves the
 * callback, copies the order fields into a PayReq and sends it. It exits early through
 * dispatchResult on a missing app id, an empty order field, or a device without WeChat.
 * dispatchResult maps ERR_OK to success, ERR_USER_CANCEL to cancel and anything else to failure,
 * then clears the callback.
 */
package app.pay

import android.app.Activity
import android.text.TextUtils
import app.wechat.error.WxErrorMessages
import callback.PayCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import me.charity.wx.util.WxApiManager
import thirdparty.PayLauncher

object WechatPay : PayLauncher<PayInfo> {

    private var pendingCallback: PayCallback? = null

    fun dispatchResult(errorCode: Int, errorMsg: String?) {
        // With nothing pending the call is ignored, for example a second dispatch after the
        // callback was cleared.
        val callback = pendingCallback ?: return
        when (errorCode) {
            BaseResp.ErrCode.ERR_OK -> callback.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
            else -> callback.onFailed(errorCode, errorMsg)
        }
        pendingCallback = null
    }

    override fun pay(activity: Activity, payInfo: PayInfo, payCallback: PayCallback) {
        pendingCallback = payCallback

        if (payInfo.appId.isNullOrEmpty()) {
            dispatchResult(1003, WxErrorMessages.getMessage(1003))
            return
        }
        // All six fields must be non-empty; a single empty value fails with code 1001 before
        // WxApiManager is initialized.
        if (TextUtils.isEmpty(payInfo.partnerId) ||
            TextUtils.isEmpty(payInfo.prepayId) ||
            TextUtils.isEmpty(payInfo.packageValue) ||
            TextUtils.isEmpty(payInfo.nonceStr) ||
            TextUtils.isEmpty(payInfo.timeStamp) ||
            TextUtils.isEmpty(payInfo.sign)
        ) {
            dispatchResult(1001, WxErrorMessages.getMessage(1001))
            return
        }

        val wxApiManager = WxApiManager
        wxApiManager.initialize(activity.application, payInfo.appId!!)
        if (!wxApiManager.api().isWXAppInstalled) {
            dispatchResult(1000, WxErrorMessages.getMessage(1000))
            return
        }


        val request = PayReq().apply {
            appId = payInfo.appId
            partnerId = payInfo.partnerId
            prepayId = payInfo.prepayId
            packageValue = payInfo.packageValue
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timeStamp
            sign = payInfo.sign
        }
        wxApiManager.api().sendReq(request)
    }
}
